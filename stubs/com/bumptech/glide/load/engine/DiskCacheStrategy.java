// Stand-in for Glide's DiskCacheStrategy (Glide is not served by the registry); the stand-in keeps no cache.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {

    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
