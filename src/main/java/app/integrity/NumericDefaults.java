package app.integrity;

public class NumericDefaults {
    static {
        defaultCount = 0;
        defaultThreshold = 0.0;
    }

    public static int defaultCount;
    public static double defaultThreshold;
}
