/*
 * Holds typed references to the two Switch views of the activity_notice_setting layout. Its static
 * factories either inflate that layout or wrap a view tree already inflated from it. Each one ends
 * in a ViewDataBinding helper that picks the concrete binding for the layout and returns it cast
 * to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityNoticeSettingBinding extends ViewDataBinding {
    public final Switch switch3;
    public final Switch switch4;

    /**
     * Both Switch references are final and set once here, so they point at the same views for the
     * binding's whole life.
     */
    public ActivityNoticeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch switch3, Switch switch4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switch3 = switch3;
        this.switch4 = switch4;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
     * tree as a child.
     */
    public static ActivityNoticeSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNoticeSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityNoticeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_setting, root, attachToRoot, component);
    }

    public static ActivityNoticeSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNoticeSettingBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the returned root has no parent layout
        // parameters until the caller places it.
        return (ActivityNoticeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_setting, null, false, component);
    }

    public static ActivityNoticeSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNoticeSettingBinding bind(View view, Object component) {
        return (ActivityNoticeSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_notice_setting);
    }
}
