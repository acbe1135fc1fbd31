package app.integrity;

public class DoubleConfig {
    public static double threshold = 0d;
}
