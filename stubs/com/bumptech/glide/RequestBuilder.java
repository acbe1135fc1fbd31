// Stand-in for Glide's RequestBuilder (Glide is not served by the registry): sets a drawable resource on a view, or
// loads a bitmap from a URL (at once, on the calling thread) and hands it to a listener or a target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.InputStream;
import java.net.URL;

public final class RequestBuilder {

    private final Context context;
    private int resourceId;
    private String url;
    private RequestListener listener;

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

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    public ImageView into(ImageView view) {
        view.setImageDrawable(context.getResources().getDrawable(resourceId, context.getTheme()));
        return view;
    }

    @SuppressWarnings("unchecked")
    public <T extends Target> T into(T target) {
        Bitmap bitmap = submit();
        if (bitmap != null) target.onResourceReady(bitmap, null);
        return target;
    }

    // Loads the bitmap, tells the listener, and returns it (null when the load failed)
    @SuppressWarnings("unchecked")
    public Bitmap submit() {
        Bitmap bitmap = null;
        Exception cause = null;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            cause = e;
        }
        if (bitmap == null) {
            if (listener != null) listener.onLoadFailed(new GlideException("cannot load " + url, cause), url, null, true);
        } else if (listener != null) {
            listener.onResourceReady(bitmap, url, null, DataSource.REMOTE, true);
        }
        return bitmap;
    }
}
