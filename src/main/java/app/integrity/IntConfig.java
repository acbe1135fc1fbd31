package app.integrity;

public class IntConfig {
    public static int count = 0;
}
