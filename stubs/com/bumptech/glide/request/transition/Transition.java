// Stand-in for Glide's Transition (Glide is not served by the registry); the stand-in does not animate.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
