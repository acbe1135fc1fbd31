package app.integrity;

public class DefaultValues {
    static {
        ProgressCounter.count = 0;
        defaultRatio = 0f;
        ScanDefaults.label = "";
    }

    public static String defaultText;
    public static int defaultCount;
    public static float defaultRatio;
}
