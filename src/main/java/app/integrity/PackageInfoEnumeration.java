package app.integrity;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Enumeration;
import java.util.Iterator;

public class PackageInfoEnumeration implements Enumeration {
    private final Iterator<PackageInfo> packageIterator;

    public PackageInfoEnumeration(Context context) {
        packageIterator = InstalledPackages.getInstalledPackages(context).iterator();
    }

    @Override
    public PackageInfo nextElement() {
        return packageIterator.next();
    }

    @Override
    public boolean hasMoreElements() {
        return packageIterator.hasNext();
    }
}
