package app.integrity;

/** The running ratio NetUtils.addElapsed accumulates. */
public class RapidClock {
	public static float defaultRatio;
}
