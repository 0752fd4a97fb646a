/*
 * Gives typed access to the twenty-four id-bearing views of the fragment_about_person layout.
 * These include label and language containers, two RecyclerViews, verification icons and text
 * views, and a counselor Group, along with a row of text views whose names refer to call duration,
 * height, sign and similar. Static factories either inflate the layout or wrap an already inflated
 * tree. Each one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_about_person and casts the result. Subclasses locate the views and pass them
 * to the constructor, so a fragment reads each view through a final field instead of by id lookup.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class FragmentAboutPersonBinding extends ViewDataBinding {
    public final ConstraintLayout clLabel;
    public final ConstraintLayout clLang;
    public final ConstraintLayout conId;
    /**
     * A ConstraintLayout Group holds no children of its own. It applies settings such as
     * visibility to the views it references, so hiding it hides all of those views at once.
     */
    public final Group groupCounselor;
    public final ImageView imgRealMan;
    public final ImageView imgRealName;
    public final ImageView imgRealPhone;
    public final ImageView ivCounselor;
    /**
     * Spelled labelRecycleView, like langRecycleView below, and not recyclerView.
     */
    public final RecyclerView labelRecycleView;
    public final RecyclerView langRecycleView;
    public final TextView tvAverageCallDuration;
    public final TextView tvCounselor;
    public final TextView tvHeight;
    public final TextView tvId;
    public final TextView tvLabel;
    public final TextView tvLast7CallDuration;
    public final TextView tvLeakageRate;
    public final TextView tvMerry;
    public final TextView tvRealMan;
    public final TextView tvRealName;
    public final TextView tvRealPhone;
    public final TextView tvSex;
    public final TextView tvSign;
    public final TextView tvTotalCallDuration;

    /**
     * The parameter order matches the field order, so a subclass must pass views in exactly this
     * sequence; any mismatch would fail only at run time. Each view is stored once in a final
     * field.
     */
    public FragmentAboutPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clLabel, ConstraintLayout clLang, ConstraintLayout conId, Group groupCounselor, ImageView imgRealMan, ImageView imgRealName, ImageView imgRealPhone, ImageView ivCounselor, RecyclerView labelRecycleView, RecyclerView langRecycleView, TextView tvAverageCallDuration, TextView tvCounselor, TextView tvHeight, TextView tvId, TextView tvLabel, TextView tvLast7CallDuration, TextView tvLeakageRate, TextView tvMerry, TextView tvRealMan, TextView tvRealName, TextView tvRealPhone, TextView tvSex, TextView tvSign, TextView tvTotalCallDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLabel = clLabel;
        this.clLang = clLang;
        this.conId = conId;
        this.groupCounselor = groupCounselor;
        this.imgRealMan = imgRealMan;
        this.imgRealName = imgRealName;
        this.imgRealPhone = imgRealPhone;
        this.ivCounselor = ivCounselor;
        this.labelRecycleView = labelRecycleView;
        this.langRecycleView = langRecycleView;
        this.tvAverageCallDuration = tvAverageCallDuration;
        this.tvCounselor = tvCounselor;
        this.tvHeight = tvHeight;
        this.tvId = tvId;
        this.tvLabel = tvLabel;
        this.tvLast7CallDuration = tvLast7CallDuration;
        this.tvLeakageRate = tvLeakageRate;
        this.tvMerry = tvMerry;
        this.tvRealMan = tvRealMan;
        this.tvRealName = tvRealName;
        this.tvRealPhone = tvRealPhone;
        this.tvSex = tvSex;
        this.tvSign = tvSign;
        this.tvTotalCallDuration = tvTotalCallDuration;
    }

    public static FragmentAboutPersonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component, so fragments can call this with the usual
        // onCreateView arguments.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the layout is added to root; otherwise root only supplies layout
     * parameters.
     */
    @Deprecated
    public static FragmentAboutPersonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentAboutPersonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_person, root, attachToRoot, component);
    }

    /**
     * Uses a null parent and no attachment, so the caller attaches the returned root.
     */
    public static FragmentAboutPersonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAboutPersonBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentAboutPersonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_person, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_about_person layout; the binding wraps its
     * existing views.
     */
    public static FragmentAboutPersonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component goes straight to ViewDataBinding.bind along with the layout id.
     */
    @Deprecated
    public static FragmentAboutPersonBinding bind(View view, Object component) {
        return (FragmentAboutPersonBinding) ViewDataBinding.bind(component, view, R.layout.fragment_about_person);
    }
}
