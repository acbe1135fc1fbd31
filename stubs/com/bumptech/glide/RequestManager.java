// Stand-in for Glide's RequestManager (Glide is not served by the registry).
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Integer resourceId) {
        return new RequestBuilder(context, resourceId);
    }

    public RequestBuilder asBitmap() {
        return new RequestBuilder(context, 0);
    }
}
