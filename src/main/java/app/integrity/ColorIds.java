package app.integrity;

public final class ColorIds {
    private ColorIds() {
    }

    public static final int first = 2131689472;
    public static final int second = 2131689474;
    public static final int third = 2131689475;
    public static final int fourth = 2131689473;
}
