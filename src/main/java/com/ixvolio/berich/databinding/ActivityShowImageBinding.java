/*
 * Declares typed fields for the eight views of layout activity_show_image (an image banner, an
 * info panel, four icons, a user-info row and a position label) and the static factories for that
 * layout. A subclass supplies the views once through the constructor; every inflate and bind path
 * forwards to ViewDataBinding with R.layout.activity_show_image, the short ones first adding
 * DataBindingUtil's default component.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.ixvolio.berich.R;

public abstract class ActivityShowImageBinding extends ViewDataBinding {
    /**
     * A BGABanner view from the bgabanner library; its pages are supplied by callers through that
     * library's own API.
     */
    public final BGABanner banner;
    public final ConstraintLayout constraintLayoutDashan;
    /**
     * Four ImageView icons follow, ivBack to ivMore, each a plain handle with no click handling
     * set here.
     */
    public final ImageView ivBack;
    public final ImageView ivFocus;
    public final ImageView ivHead;
    public final ImageView ivMore;
    /**
     * A RelativeLayout container; its children are placed by the layout, not by this class.
     */
    public final RelativeLayout rlUserInfo;
    public final TextView tvPosition;

    /**
     * Parameter order matches field order; passing views in another order puts them in the wrong
     * fields or fails a cast.
     */
    public ActivityShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount, BGABanner banner, ConstraintLayout constraintLayoutDashan, ImageView ivBack, ImageView ivFocus, ImageView ivHead, ImageView ivMore, RelativeLayout rlUserInfo, TextView tvPosition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.constraintLayoutDashan = constraintLayoutDashan;
        this.ivBack = ivBack;
        this.ivFocus = ivFocus;
        this.ivHead = ivHead;
        this.ivMore = ivMore;
        this.rlUserInfo = rlUserInfo;
        this.tvPosition = tvPosition;
    }

    /**
     * Inflates with the default component; attachToRoot true also adds the tree to root.
     */
    public static ActivityShowImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the helper returns the binding class registered for this layout.
        return (ActivityShowImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_image, root, attachToRoot, component);
    }

    /**
     * No parent, so the root view's layout_ attributes are dropped until it is attached elsewhere.
     */
    public static ActivityShowImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowImageBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and false, the same call the short overload expects.
        return (ActivityShowImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_image, null, false, component);
    }

    /**
     * Binds a view tree that already exists, for example one set with setContentView.
     */
    public static ActivityShowImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowImageBinding bind(View view, Object component) {
        // The view must come from activity_show_image for the result to be of this type.
        return (ActivityShowImageBinding) ViewDataBinding.bind(component, view, R.layout.activity_show_image);
    }
}
