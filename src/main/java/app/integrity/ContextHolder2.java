package app.integrity;

import android.content.Context;

/** The application context NetUtils.getAppContext hands out; FileHelper.touch fills it. */
public class ContextHolder2 {
	public static Context appContext;
}
