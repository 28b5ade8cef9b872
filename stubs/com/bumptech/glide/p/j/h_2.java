// Short (obfuscated) name of Glide 4.11's SimpleTarget, as the app calls it: a(resource,
// transition) is onResourceReady and a(errorDrawable) is onLoadFailed.
package com.bumptech.glide.p.j;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class h_2<Z> extends SimpleTarget<Z> {

    public abstract void a(@NonNull Z resource, @Nullable com.bumptech.glide.p.k.b<? super Z> transition);

    public void a(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        a(resource, null);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        a(errorDrawable);
    }
}
