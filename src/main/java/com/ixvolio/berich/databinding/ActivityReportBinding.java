/*
 * Typed handle over the report layout, holding an EditText, a TagFlowLayout, a RecyclerView and
 * two TextViews as public final fields set once at construction. The inflate and bind overloads
 * without a component argument forward DataBindingUtil's default component to deprecated twins,
 * which call the library with R.layout.activity_report.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityReportBinding extends ViewDataBinding {
    public final EditText editContent;
    public final TagFlowLayout flowLayout;
    public final RecyclerView rvImg;
    public final TextView tvCount;
    public final TextView tvSave;

    /**
     * The subclass passes 0 observed fields and supplies views cast from its bindings array.
     */
    public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editContent, TagFlowLayout flowLayout, RecyclerView rvImg, TextView tvCount, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContent = editContent;
        this.flowLayout = flowLayout;
        this.rvImg = rvImg;
        this.tvCount = tvCount;
        this.tvSave = tvSave;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    public static ActivityReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id tells the library which concrete binding to build.
        return (ActivityReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent; the caller adds the root to a hierarchy.
     */
    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }

    /**
     * Wraps an existing view tree inflated from activity_report.
     */
    public static ActivityReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportBinding bind(View view, Object component) {
        // The cast relies on the binding being built for this layout id.
        return (ActivityReportBinding) ViewDataBinding.bind(component, view, R.layout.activity_report);
    }
}
