/*
 * Declares the typed binding for the activity_loginout_reason layout. It exposes seventeen final
 * view references: four buttons, two edit fields, three frame layouts, five text views and three
 * plain views. The constructor stores each reference once. The bind and inflate overloads without
 * a component fetch DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads call ViewDataBinding with this layout's id and cast the result to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public abstract class ActivityLoginoutReasonBinding extends ViewDataBinding {
    /**
     * Each button sits with the FrameLayout and View of the same number; the subclass takes each
     * group of three from consecutive slots.
     */
    public final Button btn1;
    public final Button btn2;
    public final Button btn3;
    public final Button btnAgree;
    public final EditText editCode;
    public final EditText editPhone;
    public final FrameLayout frm1;
    public final FrameLayout frm2;
    public final FrameLayout frm3;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tvGetCode;
    public final TextView tvGoCustomer;
    public final TextView tvReasonTip;
    public final View view2;
    public final View view3;
    public final View view4;

    /**
     * The parameter order is alphabetical by field name. The subclass supplies views in exactly
     * this sequence, so adding a field means changing both the parameters and the subclass call.
     */
    public ActivityLoginoutReasonBinding(Object component, View view, int localFieldCount, Button btn1, Button btn2, Button btn3, Button btnAgree, EditText editCode, EditText editPhone, FrameLayout frm1, FrameLayout frm2, FrameLayout frm3, TextView tv1, TextView tv2, TextView tvGetCode, TextView tvGoCustomer, TextView tvReasonTip, View view2, View view3, View view4) {
        super(component, view, localFieldCount);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btnAgree = btnAgree;
        this.editCode = editCode;
        this.editPhone = editPhone;
        this.frm1 = frm1;
        this.frm2 = frm2;
        this.frm3 = frm3;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvGetCode = tvGetCode;
        this.tvGoCustomer = tvGoCustomer;
        this.tvReasonTip = tvReasonTip;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Deprecated
    public static ActivityLoginoutReasonBinding bind(View view, Object component) {
        // The cast is valid only when the view came from activity_loginout_reason.
        return (ActivityLoginoutReasonBinding) ViewDataBinding.bind(component, view, R.layout.activity_loginout_reason);
    }

    public static ActivityLoginoutReasonBinding bind(View view) {
        // Use this overload when the view already exists; it delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginoutReasonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The layout id fixes which binding is built; viewGroup only supplies layout parameters
        // unless attachToRoot is true.
        return (ActivityLoginoutReasonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_loginout_reason, viewGroup, attachToRoot, component);
    }

    @Deprecated
    public static ActivityLoginoutReasonBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates without a parent or attachment, so the root's layout parameters come only from
        // the layout itself.
        return (ActivityLoginoutReasonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_loginout_reason, null, false, component);
    }

    public static ActivityLoginoutReasonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the default component to the deprecated overload above.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginoutReasonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
