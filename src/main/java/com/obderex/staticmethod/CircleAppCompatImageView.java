/*
 * Clips the image to a circle on every draw. The one Path is reset and rebuilt from the current
 * size each time, so the circle follows resizes. The canvas is saved before the clip and restored
 * after, so drawing after this view's own is not clipped.
 */
package com.obderex.staticmethod;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose content is clipped to the largest circle that fits its bounds.
 */
public class CircleAppCompatImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CircleAppCompatImageView(Context context) {
        super(context);
    }

    public CircleAppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        clipPath.reset();
        // The radius is the smaller half-side, so a 200×100 view gets a circle of radius 50
        // centred at (100, 50).
        clipPath.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
