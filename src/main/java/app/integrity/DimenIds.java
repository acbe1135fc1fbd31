package app.integrity;

public final class DimenIds {
    private DimenIds() {
    }

    public static final int first = 2131820544;
    public static final int second = 2131820546;
    public static final int third = 2131820547;
    public static final int fourth = 2131820545;
}
