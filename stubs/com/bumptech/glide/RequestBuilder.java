// Stand-in for Glide's RequestBuilder (Glide is not served by the registry): sets the drawable resource on the view.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class RequestBuilder {

    private final Context context;
    private final int resourceId;

    RequestBuilder(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    public RequestBuilder dontAnimate() {
        return this;
    }

    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public ImageView into(ImageView view) {
        view.setImageDrawable(context.getResources().getDrawable(resourceId, context.getTheme()));
        return view;
    }
}
