/*
 * Typed handle over the voice-greeting recording layout. The subclass constructor sets each public
 * final field once. Two fields are ConstraintLayout Groups, which toggle the visibility of the
 * views they reference as a unit, and one field is the app's RecordProgressView. The inflate and
 * bind overloads without a component argument forward DataBindingUtil's default component to
 * deprecated twins, which pass R.layout.activity_record_voice_greet to the library.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.RecordProgressView;

public abstract class ActivityRecordVoiceGreetBinding extends ViewDataBinding {
    public final FrameLayout frmRecording;
    public final Group groupReload;
    public final Group groupSave;
    public final ImageView ivRecordReload;
    public final ImageView ivRecordSave;
    public final ImageView ivState;
    public final RecordProgressView progress;
    public final ImageView recordImg;
    public final TextView tvBottom;
    public final TextView tvTime;

    /**
     * _localFieldCount counts observed fields; the subclass passes 0, and the views come pre-cast
     * from its bindings array.
     */
    public ActivityRecordVoiceGreetBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frmRecording, Group groupReload, Group groupSave, ImageView ivRecordReload, ImageView ivRecordSave, ImageView ivState, RecordProgressView progress, ImageView recordImg, TextView tvBottom, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frmRecording = frmRecording;
        this.groupReload = groupReload;
        this.groupSave = groupSave;
        this.ivRecordReload = ivRecordReload;
        this.ivRecordSave = ivRecordSave;
        this.ivState = ivState;
        this.progress = progress;
        this.recordImg = recordImg;
        this.tvBottom = tvBottom;
        this.tvTime = tvTime;
    }

    /**
     * attachToRoot false means root only provides layout parameters, matching LayoutInflater.
     */
    public static ActivityRecordVoiceGreetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordVoiceGreetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id selects which concrete binding the library builds, which is why the cast
        // to this abstract type holds.
        return (ActivityRecordVoiceGreetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_record_voice_greet, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the caller attaches the returned root itself.
     */
    public static ActivityRecordVoiceGreetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordVoiceGreetBinding inflate(LayoutInflater inflater, Object component) {
        // Passing null and false reproduces the parentless inflate above.
        return (ActivityRecordVoiceGreetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_record_voice_greet, null, false, component);
    }

    /**
     * Use this when the view tree already exists, for example from setContentView.
     */
    public static ActivityRecordVoiceGreetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordVoiceGreetBinding bind(View view, Object component) {
        // The library matches the view to the binding for this layout id before the cast.
        return (ActivityRecordVoiceGreetBinding) ViewDataBinding.bind(component, view, R.layout.activity_record_voice_greet);
    }
}
