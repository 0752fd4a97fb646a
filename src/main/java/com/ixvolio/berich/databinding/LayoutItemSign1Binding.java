/*
 * Declares the view handles for R.layout.layout_item_sign1, namely an image, a ConstraintLayout
 * and two text views. It also provides static factories that inflate that layout or bind a view
 * already inflated from it. Calls without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Those go through ViewDataBinding and cast the result to
 * this type, and the concrete subclass fills the final fields from its constructor.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public abstract class LayoutItemSign1Binding extends ViewDataBinding {

    @NonNull
    public final ImageView imgSign;

    @NonNull
    public final ConstraintLayout topCon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTop;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of fields the subclass
     * observes.
     */
    public LayoutItemSign1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSign, ConstraintLayout topCon, TextView tvName, TextView tvTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSign = imgSign;
        this.topCon = topCon;
        this.tvName = tvName;
        this.tvTop = tvTop;
    }

    @NonNull
    public static LayoutItemSign1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemSign1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemSign1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutItemSign1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_sign1, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutItemSign1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout's root gets no layout parameters from a
        // container.
        return (LayoutItemSign1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_sign1, null, false, component);
    }

    @NonNull
    public static LayoutItemSign1Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemSign1Binding bind(@NonNull View root, @Nullable Object component) {
        return (LayoutItemSign1Binding) ViewDataBinding.bind(component, root, R.layout.layout_item_sign1);}
}
