/*
 * Declares the typed binding for the activity_login_by_phone layout. It holds five view
 * references: two edit fields and three text views. The constructor sets each one once, and the
 * fields are final, so they never change afterwards. The static bind and inflate methods without a
 * component argument look up DataBindingUtil's default component and pass it to the deprecated
 * overloads. Those overloads call ViewDataBinding.bind or inflateInternal with this layout's id
 * and cast the result to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public abstract class ActivityLoginByPhoneBinding extends ViewDataBinding {
    public final EditText editCode;
    public final EditText editPhone;
    public final TextView tv;
    public final TextView tvGetCode;
    public final TextView tvLogin;

    /**
     * The constructor receives views that the subclass has already located, in the order editCode,
     * editPhone, tv, tvGetCode, tvLogin. The subclass passes 0 for localFieldCount because the
     * layout observes no fields.
     */
    public ActivityLoginByPhoneBinding(Object component, View view, int localFieldCount, EditText editCode, EditText editPhone, TextView tv, TextView tvGetCode, TextView tvLogin) {
        super(component, view, localFieldCount);
        this.editCode = editCode;
        this.editPhone = editPhone;
        this.tv = tv;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
    }

    @Deprecated
    public static ActivityLoginByPhoneBinding bind(View view, Object component) {
        // The cast succeeds only when the view was inflated from activity_login_by_phone, because
        // the layout id chooses which binding class is built.
        return (ActivityLoginByPhoneBinding) ViewDataBinding.bind(component, view, R.layout.activity_login_by_phone);
    }

    public static ActivityLoginByPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginByPhoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (ActivityLoginByPhoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login_by_phone, viewGroup, attachToRoot, component);
    }

    @Deprecated
    public static ActivityLoginByPhoneBinding inflate(LayoutInflater layoutInflater, Object component) {
        // The parent is null and attachToRoot is false, so the root view is created detached and
        // the caller must add it to a container.
        return (ActivityLoginByPhoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login_by_phone, null, false, component);
    }

    public static ActivityLoginByPhoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginByPhoneBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
