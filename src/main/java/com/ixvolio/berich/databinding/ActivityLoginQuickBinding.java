/*
 * Declares the typed binding for the activity_login_quick layout. It exposes seven final view
 * references: three images, one linear layout and three text views. The constructor assigns all
 * seven and never changes them. The bind and inflate overloads without a component fetch
 * DataBindingUtil's default component and pass it on. The deprecated overloads call
 * ViewDataBinding with this layout's id and cast the result to this type.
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

public abstract class ActivityLoginQuickBinding extends ViewDataBinding {
    public final ImageView ivPhoneLogin;
    public final ImageView ivProtocol;
    public final ImageView ivWechatLogin;
    public final LinearLayout llProtocol;
    public final TextView tv3;
    public final TextView tvProtocol;
    public final TextView tvQuicklyLogin;

    /**
     * The arguments follow alphabetical field order rather than layout order, so the subclass must
     * pass each view in this exact position.
     */
    public ActivityLoginQuickBinding(Object component, View view, int localFieldCount, ImageView ivPhoneLogin, ImageView ivProtocol, ImageView ivWechatLogin, LinearLayout llProtocol, TextView tv3, TextView tvProtocol, TextView tvQuicklyLogin) {
        super(component, view, localFieldCount);
        this.ivPhoneLogin = ivPhoneLogin;
        this.ivProtocol = ivProtocol;
        this.ivWechatLogin = ivWechatLogin;
        this.llProtocol = llProtocol;
        this.tv3 = tv3;
        this.tvProtocol = tvProtocol;
        this.tvQuicklyLogin = tvQuicklyLogin;
    }

    @Deprecated
    public static ActivityLoginQuickBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from activity_login_quick.
        return (ActivityLoginQuickBinding) ViewDataBinding.bind(component, view, R.layout.activity_login_quick);
    }

    public static ActivityLoginQuickBinding bind(View view) {
        // This is the usual entry point when the layout has already been inflated, for example by
        // setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginQuickBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (ActivityLoginQuickBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login_quick, viewGroup, attachToRoot, component);
    }

    @Deprecated
    public static ActivityLoginQuickBinding inflate(LayoutInflater layoutInflater, Object component) {
        // The parent is null and attachToRoot is false, so the inflated root is returned
        // unattached.
        return (ActivityLoginQuickBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login_quick, null, false, component);
    }

    public static ActivityLoginQuickBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true, the root is also added
        // to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginQuickBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
