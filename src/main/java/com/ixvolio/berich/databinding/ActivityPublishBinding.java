/*
 * Holds typed references to six views of the activity_publish layout: a Button, an EditText, an
 * ImageView, a RecyclerView and two TextViews. Static factories inflate that layout or wrap a tree
 * already inflated from it. Every factory ends in a ViewDataBinding helper that returns the
 * layout's concrete binding cast to this type, using DataBindingUtil's default component unless
 * one is given.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class ActivityPublishBinding extends ViewDataBinding {
    public final Button btnPublish;
    public final EditText editContent;
    public final ImageView imgBack;
    public final RecyclerView recyclerview;
    public final TextView tvCommunityNorms;
    public final TextView tvCount;

    /**
     * Each field is final and assigned once here in parameter order, so it cannot be repointed
     * after construction.
     */
    public ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPublish, EditText editContent, ImageView imgBack, RecyclerView recyclerview, TextView tvCommunityNorms, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPublish = btnPublish;
        this.editContent = editContent;
        this.imgBack = imgBack;
        this.recyclerview = recyclerview;
        this.tvCommunityNorms = tvCommunityNorms;
        this.tvCount = tvCount;
    }

    public static ActivityPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityPublishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, component);
    }

    public static ActivityPublishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPublishBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the returned root carries no parent layout parameters until the caller
        // attaches it.
        return (ActivityPublishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish, null, false, component);
    }

    /**
     * Assumes the view was inflated from activity_publish, since the result is cast to this
     * binding type.
     */
    public static ActivityPublishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPublishBinding bind(View view, Object component) {
        return (ActivityPublishBinding) ViewDataBinding.bind(component, view, R.layout.activity_publish);
    }
}
