/*
 * Gives typed access to the three views of the activity_edit_sign layout, an EditText and two
 * TextViews. It also provides static factories that inflate or bind that layout through
 * ViewDataBinding. The views are supplied once through the constructor and stay fixed in final
 * fields.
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

public abstract class ActivityEditSignBinding extends ViewDataBinding {
    /**
     * editSign is R.id.edit_sign, tvSave is R.id.tv_save and tvSignCount is R.id.tv_sign_count, as
     * mapped in ActivityEditSignBindingImpl.
     */
    public final EditText editSign;
    public final TextView tvSave;
    public final TextView tvSignCount;

    /**
     * The parameter order EditText, then the two TextViews by name, must match the slots 1, 2 and
     * 3 that the subclass passes.
     */
    public ActivityEditSignBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editSign, TextView tvSave, TextView tvSignCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSign = editSign;
        this.tvSave = tvSave;
        this.tvSignCount = tvSignCount;
    }

    /**
     * Delegates with the default component. root is the parent used for layout parameters and,
     * when attachToRoot is true, the view the tree is added to.
     */
    public static ActivityEditSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityEditSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_sign, root, attachToRoot, component);
    }

    public static ActivityEditSignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditSignBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityEditSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_sign, null, false, component);
    }

    /**
     * Attaches to an existing activity_edit_sign view tree rather than inflating a new one.
     */
    public static ActivityEditSignBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditSignBinding bind(View view, Object component) {
        return (ActivityEditSignBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_sign);
    }
}
