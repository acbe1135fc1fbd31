package app.integrity;

public class IntHolder {
    public static int value = 0;
}
