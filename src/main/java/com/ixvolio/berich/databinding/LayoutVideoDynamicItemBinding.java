/*
 * Gives typed access to the nine views of R.layout.layout_video_dynamic_item, which are TextViews,
 * ImageViews and LinearLayouts, and provides static factories that inflate the layout or bind an
 * existing root. All six factories lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id and cast the result.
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

public abstract class LayoutVideoDynamicItemBinding extends ViewDataBinding {
    public final TextView expandTv;
    public final ImageView ivConversation;
    public final ImageView ivCover;
    public final ImageView ivHead;
    public final LinearLayout linDianzan;
    public final LinearLayout llAddress;
    public final TextView tvAddress;
    public final TextView tvName;
    public final TextView tvOnline;

    /**
     * Each argument is stored unchanged in the field of the same name; the parameter order must
     * match the casts in the subclass's constructor.
     */
    public LayoutVideoDynamicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView expandTv, ImageView ivConversation, ImageView ivCover, ImageView ivHead, LinearLayout linDianzan, LinearLayout llAddress, TextView tvAddress, TextView tvName, TextView tvOnline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandTv = expandTv;
        this.ivConversation = ivConversation;
        this.ivCover = ivCover;
        this.ivHead = ivHead;
        this.linDianzan = linDianzan;
        this.llAddress = llAddress;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; when it is false, only
     * root's layout parameters are used.
     */
    public static LayoutVideoDynamicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant that takes an explicit binding component, which is passed to
     * inflateInternal unchanged.
     */
    @Deprecated
    public static LayoutVideoDynamicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutVideoDynamicItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_dynamic_item, root, attachToRoot, component);
    }

    public static LayoutVideoDynamicItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false.
     */
    @Deprecated
    public static LayoutVideoDynamicItemBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutVideoDynamicItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_dynamic_item, null, false, component);
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent(), which is null unless a default component has
     * been set.
     */
    public static LayoutVideoDynamicItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view should be the root of R.layout.layout_video_dynamic_item; the result is cast to this
     * type.
     */
    @Deprecated
    public static LayoutVideoDynamicItemBinding bind(View view, Object component) {
        return (LayoutVideoDynamicItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_video_dynamic_item);
    }
}
