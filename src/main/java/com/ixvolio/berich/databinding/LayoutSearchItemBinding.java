/*
 * Exposes the views of the layout_search_item layout as public final fields, and offers static
 * factories to inflate that layout or bind an existing view of it. The work goes through
 * DataBindingUtil or ViewDataBinding, which return the concrete subclass that sets these fields.
 * The user-common section is exposed as a nested binding.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

public abstract class LayoutSearchItemBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView ivChat;

  public final RoundedImageView ivHead;

  /**
   * Nested binding for the included layout_user_common section; reach its views through it.
   */
  public final LayoutUserCommonBinding layoutUserCommon;

  /**
   * Container typed as LinearLayout, so it can be shown, hidden or given children as a group.
   */
  public final LinearLayout llSex;

  public final TextView tvAge;

  /**
   * Typed as a Button, so it takes click listeners and text like any button.
   */
  public final Button tvConcern;

  public final TextView tvIntro;

  public final TextView tvNick;

  /**
   * Usable only by a subclass, with every view already located; _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  public LayoutSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView ivChat, RoundedImageView ivHead,
      LayoutUserCommonBinding layoutUserCommon, LinearLayout llSex, TextView tvAge, Button tvConcern,
      TextView tvIntro, TextView tvNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivChat = ivChat;
    this.ivHead = ivHead;
    this.layoutUserCommon = layoutUserCommon;
    this.llSex = llSex;
    this.tvAge = tvAge;
    this.tvConcern = tvConcern;
    this.tvIntro = tvIntro;
    this.tvNick = tvNick;
  }

  /**
   * Uses the default binding component; the view must be the root of a layout_search_item
   * inflation, or the later cast does not hold.
   */
  public static LayoutSearchItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by this layout's id and casts it to this type.
   */
  @Deprecated
  public static LayoutSearchItemBinding bind(View view, Object bindingComponent) {
    return (LayoutSearchItemBinding) bind(bindingComponent, view, R.layout.layout_search_item);
  }

  @Deprecated
  public static LayoutSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutSearchItemBinding>inflateInternal(inflater, R.layout.layout_search_item, root, attachToRoot, component);
  }

  /**
   * Inflates unattached with no parent, so root layout parameters take effect only once a parent
   * is supplied.
   */
  public static LayoutSearchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutSearchItemBinding>inflateInternal(inflater, R.layout.layout_search_item, null, false, component);
  }
}
