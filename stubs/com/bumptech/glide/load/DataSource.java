// Stand-in for Glide's DataSource (Glide is not served by the registry): where a resource came from.
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL, REMOTE
}
