/*
 * Holds typed references to the views of R.layout.fragment_wealth_level and offers static
 * factories that produce them. The inflate overloads parse the layout, while the bind overloads
 * wrap a view that is already inflated. Each shortcut without a component forwards to its
 * deprecated overload, passing DataBindingUtil's default component. A concrete subclass locates
 * the views and passes them to the constructor.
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

public abstract class FragmentWealthLevelBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned exactly once in the constructor, in the parameter
     * order the subclass uses.
     */
    public final ImageView imgHead;
    public final ProgressBar progressBar;
    public final TextView tvCurWealth;
    public final TextView tvLevel;
    public final TextView tvLevel1;
    public final TextView tvLevel2;
    public final TextView tvUpdate;
    public final TextView tvUpdateNum;

    /**
     * _localFieldCount is the number of observable fields this binding tracks; the subclass shown
     * passes 0.
     */
    public FragmentWealthLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgHead, ProgressBar progressBar, TextView tvCurWealth, TextView tvLevel, TextView tvLevel1, TextView tvLevel2, TextView tvUpdate, TextView tvUpdateNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.progressBar = progressBar;
        this.tvCurWealth = tvCurWealth;
        this.tvLevel = tvLevel;
        this.tvLevel1 = tvLevel1;
        this.tvLevel2 = tvLevel2;
        this.tvUpdate = tvUpdate;
        this.tvUpdateNum = tvUpdateNum;
    }

    public static FragmentWealthLevelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies whatever DataBindingUtil currently holds as the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWealthLevelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout parameters and the views stay detached.
        return (FragmentWealthLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wealth_level, root, attachToRoot, component);
    }

    public static FragmentWealthLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWealthLevelBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and no attach, so the views have no parent and no
        // parent-derived layout parameters.
        return (FragmentWealthLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wealth_level, null, false, component);
    }

    public static FragmentWealthLevelBinding bind(View view) {
        // The view must have been inflated from fragment_wealth_level for the cast in the overload
        // below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWealthLevelBinding bind(View view, Object component) {
        // The binding returned for this layout id is cast to this type, so it must be a subclass
        // of this class.
        return (FragmentWealthLevelBinding) ViewDataBinding.bind(component, view, R.layout.fragment_wealth_level);
    }
}
