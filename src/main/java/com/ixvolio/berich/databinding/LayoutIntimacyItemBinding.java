/*
 * Declares the view handles for the intimacy item layout, plus static factories that either
 * inflate R.layout.layout_intimacy_item or bind a view already inflated from it. Each public field
 * holds a view, except layoutUserCommon, which holds the binding of an included layout. Overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those call ViewDataBinding, and the concrete subclass returned fills these final
 * fields from its constructor.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

public abstract class LayoutIntimacyItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final LayoutUserCommonBinding layoutUserCommon;

    @NonNull
    public final LinearLayout llSex;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvIntimacy;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvSign;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of fields the subclass
     * observes; the subclass passes 1, for the included binding.
     */
    public LayoutIntimacyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivHead, LayoutUserCommonBinding layoutUserCommon, LinearLayout llSex, TextView tvAge, TextView tvIntimacy, TextView tvNick, TextView tvSign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.layoutUserCommon = layoutUserCommon;
        this.llSex = llSex;
        this.tvAge = tvAge;
        this.tvIntimacy = tvIntimacy;
        this.tvNick = tvNick;
        this.tvSign = tvSign;
    }

    @NonNull
    public static LayoutIntimacyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutIntimacyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutIntimacyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutIntimacyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_intimacy_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutIntimacyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout's root does not get layout parameters from a
        // container.
        return (LayoutIntimacyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_intimacy_item, null, false, component);
    }

    @NonNull
    public static LayoutIntimacyItemBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutIntimacyItemBinding bind(@NonNull View root, @Nullable Object component) {
        return (LayoutIntimacyItemBinding) ViewDataBinding.bind(component, root, R.layout.layout_intimacy_item);}
}
