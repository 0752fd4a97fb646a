/*
 * Typed access to the activity_match_wait layout, exposing twelve child views as final fields:
 * five ImageViews, one LinearLayout, five TextViews and one plain View. The concrete subclass
 * locates these views and passes them to the constructor, which stores each in its field. Static
 * inflate and bind overloads hand R.layout.activity_match_wait to ViewDataBinding and cast the
 * framework's result to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityMatchWaitBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivHead;
    public final ImageView ivResult1;
    public final ImageView ivResult4;
    public final ImageView ivUploadVideo;
    public final LinearLayout llGoOn;
    public final TextView tvEstimatedIncome;
    public final TextView tvGoOn;
    public final TextView tvMatchIntro;
    public final TextView tvTimeCount;
    public final TextView tvTitle;
    /**
     * Declared as plain View, so without a cast callers can use only View methods on it.
     */
    public final View viewMatching;

    /**
     * Each argument is stored unchanged in the field of the same name. The subclass must pass
     * views in this exact order; reordering parameters here requires the matching change where the
     * casts are made.
     */
    public ActivityMatchWaitBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivHead, ImageView ivResult1, ImageView ivResult4, ImageView ivUploadVideo, LinearLayout llGoOn, TextView tvEstimatedIncome, TextView tvGoOn, TextView tvMatchIntro, TextView tvTimeCount, TextView tvTitle, View viewMatching) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivHead = ivHead;
        this.ivResult1 = ivResult1;
        this.ivResult4 = ivResult4;
        this.ivUploadVideo = ivUploadVideo;
        this.llGoOn = llGoOn;
        this.tvEstimatedIncome = tvEstimatedIncome;
        this.tvGoOn = tvGoOn;
        this.tvMatchIntro = tvMatchIntro;
        this.tvTimeCount = tvTimeCount;
        this.tvTitle = tvTitle;
        this.viewMatching = viewMatching;
    }

    public static ActivityMatchWaitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMatchWaitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMatchWaitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_match_wait, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attach; the returned root has to be added to a hierarchy
     * by the caller.
     */
    public static ActivityMatchWaitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMatchWaitBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityMatchWaitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_match_wait, null, false, component);
    }

    public static ActivityMatchWaitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must be the root of an activity_match_wait hierarchy, since the lookup is
     * keyed on that layout id.
     */
    @Deprecated
    public static ActivityMatchWaitBinding bind(View view, Object component) {
        return (ActivityMatchWaitBinding) ViewDataBinding.bind(component, view, R.layout.activity_match_wait);
    }
}
