/*
 * Clips an image view's drawing to a rounded rectangle. The corner radius is fixed once in the
 * constructor from the screen density. The clip path is rebuilt whenever the view's size changes,
 * and each draw clips to that path before the image is drawn.
 */
package com.example.libbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose content is clipped to a rectangle with rounded corners (8 dp).
 */
public class RoundedImageView extends AppCompatImageView {
  private final Path clipPath = new Path();
  private final RectF bounds = new RectF();
  private final float radius;

  public RoundedImageView(Context context) {
    this(context, null);
  }

  public RoundedImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Converts 8 dp to pixels, so at density 3.0 the radius is 24 px.
    radius = 8 * context.getResources().getDisplayMetrics().density;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    bounds.set(0, 0, w, h);
    // The path must be reset first, or each resize would add another rectangle to it.
    clipPath.reset();
    clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Keeping the save count lets restoreToCount remove only this clip, so drawing after onDraw is
    // not clipped.
    int save = canvas.save();
    canvas.clipPath(clipPath);
    super.onDraw(canvas);
    canvas.restoreToCount(save);
  }
}
