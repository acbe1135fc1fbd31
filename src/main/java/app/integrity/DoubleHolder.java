package app.integrity;

public class DoubleHolder {
    public static double value = 0d;
}
