package app.integrity;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/** The packages installed on the device (PackageInfoEnumeration, PackageNameEnumeration). */
public class InstalledPackages {
	public static List<PackageInfo> getInstalledPackages(Context context) {
		return context.getPackageManager().getInstalledPackages(0);
	}
}
