// Stand-in for Glide's CustomTarget (Glide is not served by the registry).
package com.bumptech.glide.request.target;

public abstract class CustomTarget<Z> implements Target<Z> {
}
