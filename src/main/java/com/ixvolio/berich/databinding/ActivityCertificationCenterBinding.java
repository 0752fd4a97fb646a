/*
 * Gives typed access to the activity_certification_center layout and to fourteen of its views:
 * four ConstraintLayouts, seven ImageViews and three TextViews. The inflate methods build the
 * layout's view tree and bind wraps a view already inflated from it. The overloads without a
 * component supply DataBindingUtil's default and then delegate. The constructor fills all fourteen
 * public final fields once, so screen code reaches each view directly instead of calling
 * findViewById.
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

public abstract class ActivityCertificationCenterBinding extends ViewDataBinding {
    /**
     * The four ConstraintLayout fields come from slots 1 to 4 of the array the subclass maps.
     */
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout constraintLayout4;
    /**
     * The seven ImageView fields, from ivAward to ivZhenren, come from slots 5 to 11 in
     * declaration order.
     */
    public final ImageView ivAward;
    public final ImageView ivManNext;
    public final ImageView ivNameNext;
    public final ImageView ivPhone;
    public final ImageView ivPhoneNext;
    public final ImageView ivShiming;
    public final ImageView ivZhenren;
    /**
     * The three TextView fields come from slots 12 to 14.
     */
    public final TextView tvManStatue;
    public final TextView tvNameStatue;
    public final TextView tvPhoneStatue;

    /**
     * Parameter order must match the subclass's casts, because views are passed by position, not
     * by name; swapping two parameters of the same type would silently assign the wrong view.
     */
    public ActivityCertificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView ivAward, ImageView ivManNext, ImageView ivNameNext, ImageView ivPhone, ImageView ivPhoneNext, ImageView ivShiming, ImageView ivZhenren, TextView tvManStatue, TextView tvNameStatue, TextView tvPhoneStatue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.ivAward = ivAward;
        this.ivManNext = ivManNext;
        this.ivNameNext = ivNameNext;
        this.ivPhone = ivPhone;
        this.ivPhoneNext = ivPhoneNext;
        this.ivShiming = ivShiming;
        this.ivZhenren = ivZhenren;
        this.tvManStatue = tvManStatue;
        this.tvNameStatue = tvNameStatue;
        this.tvPhoneStatue = tvPhoneStatue;
    }

    /**
     * With attachToRoot false, root provides only layout parameters and the returned view is
     * detached.
     */
    public static ActivityCertificationCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertificationCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCertificationCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_certification_center, root, attachToRoot, component);
    }

    /**
     * Passes a null parent, so the caller attaches the root view.
     */
    public static ActivityCertificationCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertificationCenterBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityCertificationCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_certification_center, null, false, component);
    }

    /**
     * Expects a view built from activity_certification_center; the layout id passed on chooses the
     * binding.
     */
    public static ActivityCertificationCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertificationCenterBinding bind(View view, Object component) {
        return (ActivityCertificationCenterBinding) ViewDataBinding.bind(component, view, R.layout.activity_certification_center);
    }
}
