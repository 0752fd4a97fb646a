// Stand-in for RongCloud CallKit: loads a caller's portrait (round) and the call screen's background with Glide.
package io.rong.callkit;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class CallKitImageEngine {
    public void loadPortrait(Context context, Uri uri, int defaultResId, ImageView imageView) {
        if (imageView == null) return;
        Glide.with(context).load(uri).placeholder(defaultResId).error(defaultResId).circleCrop().into(imageView);
    }

    public void loadBg(Context context, Uri uri, int defaultResId, ImageView imageView) {
        if (imageView == null) return;
        Glide.with(context).load(uri).placeholder(defaultResId).error(defaultResId).centerCrop().into(imageView);
    }
}
