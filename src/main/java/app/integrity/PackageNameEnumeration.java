package app.integrity;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Enumeration;
import java.util.Iterator;

public class PackageNameEnumeration implements Enumeration {
    private final Iterator<PackageInfo> packageIterator;

    public PackageNameEnumeration(Context context) {
        packageIterator = InstalledPackages.getInstalledPackages(context).iterator();
    }

    @Override
    public String nextElement() {
        return packageIterator.next().packageName;
    }

    @Override
    public boolean hasMoreElements() {
        return packageIterator.hasNext();
    }
}
