package com.example.util;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView whose image zooms with a two-finger pinch, between its fitted size and 4x. */
public class ZoomableImageView extends ImageView
{
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float currentScale = 1f;

    public ZoomableImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
        {
            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {
                if (getScaleType() != ScaleType.MATRIX)
                {
                    // Start from the fitted image the layout's scale type shows.
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                float newScale = Math.max(1f, Math.min(4f, currentScale * detector.getScaleFactor()));
                float factor = newScale / currentScale;
                currentScale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** The zoom relative to the fitted image: 1 before any pinch. */
    public float getCurrentScale()
    {
        return currentScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
