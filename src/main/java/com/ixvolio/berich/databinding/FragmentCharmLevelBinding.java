/*
 * Gives typed access to the eight views of the fragment_charm_level layout, an image, a
 * ProgressBar and six TextViews, with static factories to inflate the layout or wrap an existing
 * root of it. Short overloads supply DataBindingUtil's default component and forward to the
 * component-taking ones, which call ViewDataBinding with the layout id and cast.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class FragmentCharmLevelBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor; the binding never writes to any of
     * them, so text, image and progress values must be set by the caller.
     */
    public final ImageView imgHead;
    public final ProgressBar progressBar;
    public final TextView tvCurCharm;
    public final TextView tvLevel;
    public final TextView tvLevel1;
    public final TextView tvLevel2;
    public final TextView tvUpdate;
    public final TextView tvUpdateNum;

    /**
     * Parameters follow field names alphabetically, imgHead first and tvUpdateNum last, matching
     * the slot order the subclass passes.
     */
    public FragmentCharmLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgHead, ProgressBar progressBar, TextView tvCurCharm, TextView tvLevel, TextView tvLevel1, TextView tvLevel2, TextView tvUpdate, TextView tvUpdateNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.progressBar = progressBar;
        this.tvCurCharm = tvCurCharm;
        this.tvLevel = tvLevel;
        this.tvLevel1 = tvLevel1;
        this.tvLevel2 = tvLevel2;
        this.tvUpdate = tvUpdate;
        this.tvUpdateNum = tvUpdateNum;
    }

    /**
     * attachToRoot decides whether root adopts the tree or only supplies layout parameters.
     */
    public static FragmentCharmLevelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCharmLevelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentCharmLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charm_level, root, attachToRoot, component);
    }

    /**
     * Produces a detached root, since no parent is given.
     */
    public static FragmentCharmLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCharmLevelBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentCharmLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charm_level, null, false, component);
    }

    /**
     * Accepts only a root inflated from fragment_charm_level, whose layout id is fixed in the
     * two-argument form.
     */
    public static FragmentCharmLevelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCharmLevelBinding bind(View view, Object component) {
        return (FragmentCharmLevelBinding) ViewDataBinding.bind(component, view, R.layout.fragment_charm_level);
    }
}
