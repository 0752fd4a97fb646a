/*
 * Holds typed references to the nine views of the item_level_information layout, and offers static
 * entry points that inflate that layout or attach to a copy that is already inflated. The
 * overloads that take no component fetch DataBindingUtil's default component and forward to
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The constructor fills the view fields once, with views that a concrete
 * subclass has looked up by id.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

public abstract class ItemLevelInformationBinding extends ViewDataBinding {
  /**
   * The view fields are assigned only in the constructor, and they never change after that. The
   * order of the constructor's parameter list decides which argument lands in which field, not the
   * order in the layout.
   */
  @NonNull
  public final RoundedImageView img1;

  @NonNull
  public final ConstraintLayout imgBg;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFavorsNeed;

  @NonNull
  public final TextView tvLe;

  @NonNull
  public final TextView tvLevel;

  /**
   * The first three arguments go straight to ViewDataBinding. The remaining nine are stored
   * exactly as given, with no checks or casts here.
   */
  public ItemLevelInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView img1, ConstraintLayout imgBg, ImageView imgTag, View lineBottom,
      View lineTop, TextView tvContent, TextView tvFavorsNeed, TextView tvLe, TextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.imgBg = imgBg;
    this.imgTag = imgTag;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvContent = tvContent;
    this.tvFavorsNeed = tvFavorsNeed;
    this.tvLe = tvLe;
    this.tvLevel = tvLevel;
  }

  @NonNull
  public static ItemLevelInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and the attach flag pass through unchanged. When attachToRoot is true, the
    // inflated views are added as children of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLevelInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLevelInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemLevelInformationBinding>inflateInternal(inflater, R.layout.item_level_information, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLevelInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemLevelInformationBinding>inflateInternal(inflater, R.layout.item_level_information, null, false, bindingComponent);
  }

  @NonNull
  public static ItemLevelInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view using the given binding component.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLevelInformationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view should be the root of an item_level_information layout. The general binding returned by
    // ViewDataBinding.bind is cast to this type.
    return (ItemLevelInformationBinding)bind(bindingComponent, view, R.layout.item_level_information);
  }
}
