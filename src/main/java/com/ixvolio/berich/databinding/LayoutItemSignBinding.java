/*
 * Exposes the views of the layout_item_sign layout: the imgSign image, the topCon
 * ConstraintLayout, and the tvName and tvTop texts. The inflate overloads build a new tree from
 * that layout, and the bind overloads wrap an existing one. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which call into
 * ViewDataBinding.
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

public abstract class LayoutItemSignBinding extends ViewDataBinding {
    public final ImageView imgSign;
    public final ConstraintLayout topCon;
    public final TextView tvName;
    public final TextView tvTop;

    /**
     * The four views come in this fixed order from the subclass, and these fields are final.
     */
    public LayoutItemSignBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSign, ConstraintLayout topCon, TextView tvName, TextView tvTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSign = imgSign;
        this.topCon = topCon;
        this.tvName = tvName;
        this.tvTop = tvTop;
    }

    /**
     * attachToRoot true adds the tree to root. false takes only layout parameters from root.
     */
    public static LayoutItemSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.layout_item_sign, and the returned binding is cast to this type.
        return (LayoutItemSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_sign, root, attachToRoot, component);
    }

    /**
     * Creates a parentless, unattached tree.
     */
    public static LayoutItemSignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemSignBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false mean the caller must attach the returned root view.
        return (LayoutItemSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_sign, null, false, component);
    }

    /**
     * For a view already inflated from this layout. Uses the default component.
     */
    public static LayoutItemSignBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemSignBinding bind(View view, Object component) {
        // The binding for the view is cast to LayoutItemSignBinding.
        return (LayoutItemSignBinding) ViewDataBinding.bind(component, view, R.layout.layout_item_sign);
    }
}
