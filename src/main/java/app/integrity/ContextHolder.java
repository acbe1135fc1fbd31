package app.integrity;

import android.content.Context;

public class ContextHolder {
    public static Context context = null;
}
