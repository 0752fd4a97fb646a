/*
 * Holds three tab labels, tvDotCnt and the ViewPager of the fragment_call_record layout, with
 * static factories that inflate the layout or bind an existing root of it. Overloads without a
 * component argument supply DataBindingUtil's default and forward to the component-taking forms,
 * which call ViewDataBinding and cast the result.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;

public abstract class FragmentCallRecordBinding extends ViewDataBinding {
    /**
     * The three tab TextViews are plain text views; nothing in this class links them to viewpager,
     * so switching pages on a tap has to be wired by whoever uses the binding.
     */
    public final TextView tabAll;
    public final TextView tabFailed;
    public final TextView tabSuccess;
    public final TextView tvDotCnt;
    /**
     * An androidx ViewPager, not ViewPager2, so it is fed by a PagerAdapter.
     */
    public final ViewPager viewpager;

    /**
     * Parameters arrive in field-name order and map one for one onto the assignments below.
     */
    public FragmentCallRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tabAll, TextView tabFailed, TextView tabSuccess, TextView tvDotCnt, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabAll = tabAll;
        this.tabFailed = tabFailed;
        this.tabSuccess = tabSuccess;
        this.tvDotCnt = tvDotCnt;
        this.viewpager = viewpager;
    }

    /**
     * Passing attachToRoot false lets root size the layout without adding it.
     */
    public static FragmentCallRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCallRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentCallRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_call_record, root, attachToRoot, component);
    }

    /**
     * Uses a null parent, so the returned root is detached.
     */
    public static FragmentCallRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCallRecordBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentCallRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_call_record, null, false, component);
    }

    /**
     * The view must come from fragment_call_record, since the layout id is fixed in the
     * two-argument form.
     */
    public static FragmentCallRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCallRecordBinding bind(View view, Object component) {
        return (FragmentCallRecordBinding) ViewDataBinding.bind(component, view, R.layout.fragment_call_record);
    }
}
