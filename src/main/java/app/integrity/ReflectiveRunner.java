package app.integrity;

/** The text UpperCaseTask reads (token) and the upper-cased copy it leaves (placeholder). */
public class ReflectiveRunner {
	public static String token;
	public static String placeholder;
}
