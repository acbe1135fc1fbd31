// Stand-in for Glide (not served by the registry): the members the app calls. It loads a drawable resource or a
// bitmap file into an ImageView, at once and on the calling thread.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }
}
