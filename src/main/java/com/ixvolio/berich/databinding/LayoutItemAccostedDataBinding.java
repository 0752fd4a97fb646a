/*
 * Declares the view handles for the accosted-data item, namely a checkbox, a rounded image, a name
 * text view and the root ConstraintLayout. It also provides static factories that inflate
 * R.layout.layout_item_accosted_data or bind a view already inflated from it. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding. The concrete subclass returned fills these final fields from its
 * constructor.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

public abstract class LayoutItemAccostedDataBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final RoundedImageView img;

    /**
     * Holds the layout's root view; in constructors a parameter also named root hides this field,
     * so code there must write this.root to reach it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvName;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields; the
     * subclass passes 0.
     */
    public LayoutItemAccostedDataBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, RoundedImageView img, ConstraintLayout root, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.img = img;
        this.root = root;
        this.tvName = tvName;
    }

    @NonNull
    public static LayoutItemAccostedDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemAccostedDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemAccostedDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutItemAccostedDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_accosted_data, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutItemAccostedDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout's root gets no layout parameters from a
        // container.
        return (LayoutItemAccostedDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_accosted_data, null, false, component);
    }

    @NonNull
    public static LayoutItemAccostedDataBinding bind(@NonNull View root) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemAccostedDataBinding bind(@NonNull View root, @Nullable Object component) {
        return (LayoutItemAccostedDataBinding) ViewDataBinding.bind(component, root, R.layout.layout_item_accosted_data);}
}
