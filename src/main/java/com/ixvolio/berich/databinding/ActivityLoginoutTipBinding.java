/*
 * Declares the typed binding for the activity_loginout_tip layout. It exposes three final view
 * references: one button and two text views, set once by the constructor. The bind and inflate
 * overloads without a component look up DataBindingUtil's default component. The deprecated
 * overloads then call ViewDataBinding with this layout's id and cast the result to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public abstract class ActivityLoginoutTipBinding extends ViewDataBinding {
    public final Button btnAgree;
    public final TextView tv2;
    public final TextView tvTop;

    /**
     * Views arrive in the order btnAgree, tv2, tvTop. The subclass passes 0 for localFieldCount.
     */
    public ActivityLoginoutTipBinding(Object component, View view, int localFieldCount, Button btnAgree, TextView tv2, TextView tvTop) {
        super(component, view, localFieldCount);
        this.btnAgree = btnAgree;
        this.tv2 = tv2;
        this.tvTop = tvTop;
    }

    @Deprecated
    public static ActivityLoginoutTipBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from activity_loginout_tip.
        return (ActivityLoginoutTipBinding) ViewDataBinding.bind(component, view, R.layout.activity_loginout_tip);
    }

    public static ActivityLoginoutTipBinding bind(View view) {
        // Delegates with the default component when the layout is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginoutTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (ActivityLoginoutTipBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_loginout_tip, viewGroup, attachToRoot, component);
    }

    @Deprecated
    public static ActivityLoginoutTipBinding inflate(LayoutInflater layoutInflater, Object component) {
        // The parent is null and attachToRoot is false, so the returned root is not attached
        // anywhere.
        return (ActivityLoginoutTipBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_loginout_tip, null, false, component);
    }

    public static ActivityLoginoutTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The root is added to viewGroup only when attachToRoot is true.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginoutTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
