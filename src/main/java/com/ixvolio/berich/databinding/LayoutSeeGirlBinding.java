/*
 * Exposes the views of R.layout.layout_see_girl as public final fields and offers static factories
 * that either inflate that layout or wrap an already inflated root. Every factory ends in a
 * ViewDataBinding call that builds the concrete binding and casts it to this type. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

public abstract class LayoutSeeGirlBinding extends ViewDataBinding {
    public final RoundedImageView iv1;
    public final RoundedImageView iv2;
    public final RoundedImageView iv3;
    public final ImageView ivConversation;
    public final ImageView ivHead;
    /**
     * A binding for the included R.layout.layout_user_common rather than a plain view; its three
     * ImageView fields are reached through it.
     */
    public final LayoutUserCommonBinding layoutUserCommon;
    public final TextView tvActiveTime;
    public final TextView tvNick;
    public final TextView tvSign;
    public final TextView tvWorkAgeHeight;

    /**
     * Takes views already resolved by a subclass; _localFieldCount is the number of observable
     * fields that subclass tracks, and the superclass sizes its listener storage from it.
     */
    public LayoutSeeGirlBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView iv1, RoundedImageView iv2, RoundedImageView iv3, ImageView ivConversation, ImageView ivHead, LayoutUserCommonBinding layoutUserCommon, TextView tvActiveTime, TextView tvNick, TextView tvSign, TextView tvWorkAgeHeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivConversation = ivConversation;
        this.ivHead = ivHead;
        this.layoutUserCommon = layoutUserCommon;
        this.tvActiveTime = tvActiveTime;
        this.tvNick = tvNick;
        this.tvSign = tvSign;
        this.tvWorkAgeHeight = tvWorkAgeHeight;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    public static LayoutSeeGirlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSeeGirlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutSeeGirlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_see_girl, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and gets no parent layout
     * parameters.
     */
    public static LayoutSeeGirlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSeeGirlBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutSeeGirlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_see_girl, null, false, component);
    }

    /**
     * Wraps an existing view, expected to be the root of R.layout.layout_see_girl, instead of
     * inflating a new one.
     */
    public static LayoutSeeGirlBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSeeGirlBinding bind(View view, Object component) {
        return (LayoutSeeGirlBinding) ViewDataBinding.bind(component, view, R.layout.layout_see_girl);
    }
}
