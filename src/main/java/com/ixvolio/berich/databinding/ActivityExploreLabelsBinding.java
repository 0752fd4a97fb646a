/*
 * Exposes typed references to the views of the activity_explore_labels layout, plus static
 * factories that produce such a binding. Each inflate or bind overload ends in one ViewDataBinding
 * call keyed by R.layout.activity_explore_labels. The overloads without a component argument
 * forward DataBindingUtil's default component to the deprecated ones. The nine view fields are
 * final, so the constructor fixes them once.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class ActivityExploreLabelsBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerView2;
    public final TextView tvComplete;
    public final TextView tvLabel;
    public final TextView tvLabelCount;
    public final TextView tvLabelTip;
    public final TextView tvLangCount;
    public final TextView tvTitle;

    /**
     * Arguments after the first three are stored in parameter order, so a subclass must pass the
     * views in exactly this sequence.
     */
    public ActivityExploreLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView recyclerView, RecyclerView recyclerView2, TextView tvComplete, TextView tvLabel, TextView tvLabelCount, TextView tvLabelTip, TextView tvLangCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.tvComplete = tvComplete;
        this.tvLabel = tvLabel;
        this.tvLabelCount = tvLabelCount;
        this.tvLabelTip = tvLabelTip;
        this.tvLangCount = tvLangCount;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only lends
     * layout parameters.
     */
    public static ActivityExploreLabelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExploreLabelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the binding created for this layout id being of this type.
        return (ActivityExploreLabelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_explore_labels, root, attachToRoot, component);
    }

    public static ActivityExploreLabelsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExploreLabelsBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and a false attach flag leave the new tree detached, with no parent layout
        // parameters.
        return (ActivityExploreLabelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_explore_labels, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from this layout rather than inflating again.
     */
    public static ActivityExploreLabelsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExploreLabelsBinding bind(View view, Object component) {
        return (ActivityExploreLabelsBinding) ViewDataBinding.bind(component, view, R.layout.activity_explore_labels);
    }
}
