// Short (obfuscated) name of Glide 4.11's Transition, as the app calls it.
package com.bumptech.glide.p.k;

import com.bumptech.glide.request.transition.Transition;

public interface b<R> extends Transition<R> {
}
