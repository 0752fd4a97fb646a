/*
 * Declares the typed handle for the lover sign layout, which exposes twenty-one views as public
 * final fields: a button, text views, constraint layouts, a MyCalendar and four
 * ZzHorizontalProgressBar bars from a third-party progress bar library. The constructor stores
 * each argument as given. The static inflate and bind overloads either create the
 * fragment_lover_sign tree or wrap an existing one. Each shorter overload supplies the default
 * binding component before delegating to ViewDataBinding and casting the result to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.MyCalendar;
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public abstract class FragmentLoverSignBinding extends ViewDataBinding {
    public final Button btnDaka;
    /**
     * imgTask1 to imgTask3 are declared as TextView, so callers get text views despite the field
     * names.
     */
    public final TextView imgTask1;
    public final TextView imgTask2;
    public final TextView imgTask3;
    public final ConstraintLayout layoutContinuousClockIn;
    public final ConstraintLayout layoutFreeChatText;
    public final ConstraintLayout layoutFreeChatVideo;
    public final ConstraintLayout layoutFreeChatVoice;
    public final MyCalendar myCalendar;
    /**
     * Four separate bars of the same type are declared: progressBar, progressBar2, progressBar3
     * and progressBarVoice.
     */
    public final ZzHorizontalProgressBar progressBar;
    public final ZzHorizontalProgressBar progressBar2;
    public final ZzHorizontalProgressBar progressBar3;
    public final ZzHorizontalProgressBar progressBarVoice;
    /**
     * This field holds the ConstraintLayout with this id. It is a different parameter from _root,
     * which the superclass keeps as the binding's root view.
     */
    public final ConstraintLayout root;
    public final TextView tvDaka;
    public final TextView tvFreeText;
    public final TextView tvGold;
    public final TextView tvTitle;
    public final TextView tvTitleSecond;
    public final TextView tvVideoFree;
    public final TextView tvVoiceFree;

    /**
     * Twenty-one view arguments must arrive in exactly this order, because the subclass fills them
     * positionally from its bindings array. Passing the wrong slot into a parameter of a different
     * type would fail on the subclass's cast.
     */
    public FragmentLoverSignBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDaka, TextView imgTask1, TextView imgTask2, TextView imgTask3, ConstraintLayout layoutContinuousClockIn, ConstraintLayout layoutFreeChatText, ConstraintLayout layoutFreeChatVideo, ConstraintLayout layoutFreeChatVoice, MyCalendar myCalendar, ZzHorizontalProgressBar progressBar, ZzHorizontalProgressBar progressBar2, ZzHorizontalProgressBar progressBar3, ZzHorizontalProgressBar progressBarVoice, ConstraintLayout root, TextView tvDaka, TextView tvFreeText, TextView tvGold, TextView tvTitle, TextView tvTitleSecond, TextView tvVideoFree, TextView tvVoiceFree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDaka = btnDaka;
        this.imgTask1 = imgTask1;
        this.imgTask2 = imgTask2;
        this.imgTask3 = imgTask3;
        this.layoutContinuousClockIn = layoutContinuousClockIn;
        this.layoutFreeChatText = layoutFreeChatText;
        this.layoutFreeChatVideo = layoutFreeChatVideo;
        this.layoutFreeChatVoice = layoutFreeChatVoice;
        this.myCalendar = myCalendar;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBarVoice = progressBarVoice;
        this.root = root;
        this.tvDaka = tvDaka;
        this.tvFreeText = tvFreeText;
        this.tvGold = tvGold;
        this.tvTitle = tvTitle;
        this.tvTitleSecond = tvTitleSecond;
        this.tvVideoFree = tvVideoFree;
        this.tvVoiceFree = tvVoiceFree;
    }

    public static FragmentLoverSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // In the static factories, root names the parent ViewGroup, not the root field above.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoverSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The new tree is attached to the parent only when attachToRoot is true; otherwise the
        // parent is used only to build layout params.
        return (FragmentLoverSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lover_sign, root, attachToRoot, component);
    }

    public static FragmentLoverSignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoverSignBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached tree.
        return (FragmentLoverSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lover_sign, null, false, component);
    }

    public static FragmentLoverSignBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoverSignBinding bind(View view, Object component) {
        // Wraps a tree that was already inflated from fragment_lover_sign, without inflating
        // again.
        return (FragmentLoverSignBinding) ViewDataBinding.bind(component, view, R.layout.fragment_lover_sign);
    }
}
