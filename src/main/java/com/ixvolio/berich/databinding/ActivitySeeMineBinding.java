/*
 * Typed handle over the "see mine" layout. It exposes a button, an image, a ConstraintLayout Group
 * that toggles the visibility of its referenced views together, a RecyclerView inside or beside a
 * SmartRefreshLayout, and three TextViews, each as a public final field set once at construction.
 * The inflate and bind overloads without a component argument forward DataBindingUtil's default
 * component to deprecated twins. Those twins call the library with R.layout.activity_see_mine.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySeeMineBinding extends ViewDataBinding {
    public final Button btnSee;
    public final Group group;
    public final ImageView imgSee;
    public final RecyclerView recyclerview;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tv2;
    public final TextView tvAdd;
    public final TextView tvNum;

    /**
     * _localFieldCount is the number of observed fields, and each view comes pre-cast from the
     * concrete binding's array.
     */
    public ActivitySeeMineBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSee, Group group, ImageView imgSee, RecyclerView recyclerview, SmartRefreshLayout refreshLayout, TextView tv2, TextView tvAdd, TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSee = btnSee;
        this.group = group;
        this.imgSee = imgSee;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.tv2 = tv2;
        this.tvAdd = tvAdd;
        this.tvNum = tvNum;
    }

    /**
     * With attachToRoot false, root contributes only layout parameters.
     */
    public static ActivitySeeMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySeeMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The library selects the concrete binding by this layout id, which keeps the cast valid.
        return (ActivitySeeMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_see_mine, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the caller must add the returned root to a hierarchy.
     */
    public static ActivitySeeMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySeeMineBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySeeMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_see_mine, null, false, component);
    }

    /**
     * Attaches to a view tree already inflated from activity_see_mine.
     */
    public static ActivitySeeMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySeeMineBinding bind(View view, Object component) {
        // The cast depends on the view matching this layout id.
        return (ActivitySeeMineBinding) ViewDataBinding.bind(component, view, R.layout.activity_see_mine);
    }
}
