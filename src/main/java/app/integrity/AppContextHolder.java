package app.integrity;

import android.content.Context;

/** The application context NetUtils.getAppContext hands out; FileHelper.touch fills it. */
public class AppContextHolder {
	public static Context appContext;
}
