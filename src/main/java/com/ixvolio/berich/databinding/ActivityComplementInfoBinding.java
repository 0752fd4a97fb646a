/*
 * Gives typed access to the activity_complement_info layout and six of its views: two EditTexts, a
 * RadioGroup with two RadioButtons, and a TextView. The inflate methods build the layout's view
 * tree and bind wraps an existing one; the short overloads supply DataBindingUtil's default
 * component first. The constructor fills the six public final fields once, so the screen can read
 * the entered text and the checked radio button straight from the binding.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityComplementInfoBinding extends ViewDataBinding {
    /**
     * editAge and editNick come from slots 5 and 4 of the subclass's array, in reverse of the
     * field order.
     */
    public final EditText editAge;
    public final EditText editNick;
    /**
     * rbFemale is slot 3 and rbMale is slot 2; the RadioGroup rgSex is slot 1.
     */
    public final RadioButton rbFemale;
    public final RadioButton rbMale;
    public final RadioGroup rgSex;
    /**
     * tvSubmit takes slot 6.
     */
    public final TextView tvSubmit;

    /**
     * Parameters are alphabetical by field name rather than in slot order, so the subclass passes
     * slots out of sequence; any change here must keep its casts in step.
     */
    public ActivityComplementInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editAge,
            EditText editNick, RadioButton rbFemale, RadioButton rbMale, RadioGroup rgSex, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editAge = editAge;
        this.editNick = editNick;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgSex = rgSex;
        this.tvSubmit = tvSubmit;
    }

    /**
     * When attachToRoot is false, root contributes only layout parameters.
     */
    public static ActivityComplementInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplementInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityComplementInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_complement_info, root, attachToRoot, component);
    }

    /**
     * No parent is given; attaching the root view is left to the caller.
     */
    public static ActivityComplementInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplementInfoBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityComplementInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_complement_info, null, false, component);
    }

    /**
     * Requires a view from activity_complement_info; the layout id passed chooses the binding.
     */
    public static ActivityComplementInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplementInfoBinding bind(View view, Object component) {
        return (ActivityComplementInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_complement_info);
    }
}
