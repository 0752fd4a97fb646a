/*
 * Exposes the views of the layout_item_sign_last1 layout: the imgSign image, the topCon
 * ConstraintLayout, and the tvName and tvTop texts. The inflate overloads create a fresh tree, and
 * the bind overloads wrap a tree that already exists. Each overload without a component argument
 * delegates with DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which makes
 * the ViewDataBinding call.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class LayoutItemSignLast1Binding extends ViewDataBinding {
    public final ImageView imgSign;
    public final ConstraintLayout topCon;
    public final TextView tvName;
    public final TextView tvTop;

    /**
     * The parameter order decides the field each view lands in, so the subclass must pass image,
     * container, then the two texts.
     */
    public LayoutItemSignLast1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSign, ConstraintLayout topCon, TextView tvName, TextView tvTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSign = imgSign;
        this.topCon = topCon;
        this.tvName = tvName;
        this.tvTop = tvTop;
    }

    /**
     * If attachToRoot is true the tree is added to root. Otherwise root only provides layout
     * parameters.
     */
    public static LayoutItemSignLast1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemSignLast1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.layout_item_sign_last1, and inflateInternal's result is cast to this
        // type.
        return (LayoutItemSignLast1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_sign_last1, root, attachToRoot, component);
    }

    /**
     * Builds the tree with no parent and does not attach it.
     */
    public static LayoutItemSignLast1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemSignLast1Binding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and false, placing the returned root view is left to the caller.
        return (LayoutItemSignLast1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_sign_last1, null, false, component);
    }

    /**
     * Expects a view holding this layout's tree. Uses the default component.
     */
    public static LayoutItemSignLast1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemSignLast1Binding bind(View view, Object component) {
        // The binding for the view is cast to LayoutItemSignLast1Binding.
        return (LayoutItemSignLast1Binding) ViewDataBinding.bind(component, view, R.layout.layout_item_sign_last1);
    }
}
