package app.fab;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * On each frame of a 0..1 animator, fades the button, scales it, and reapplies the image matrix.
 */
public final class FabAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.floatingactionbutton.d impl;
    public final float startAlpha;
    public final float endAlpha;
    public final float startScaleX;
    public final float endScale;
    public final float startScaleY;
    public final float startTranslation;
    public final float endTranslation;
    public final Matrix matrix;

    public FabAnimatorListener(com.google.android.material.floatingactionbutton.d impl, float startAlpha, float endAlpha, float startScaleX, float endScale, float startScaleY, float matrixTransitionY, float matrixTransitionXStart, Matrix matrix) {
        this.impl = impl;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startScaleX = startScaleX;
        this.endScale = endScale;
        this.startScaleY = startScaleY;
        this.startTranslation = matrixTransitionY;
        this.endTranslation = matrixTransitionXStart;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View view = this.impl.r;
        float alpha = this.startAlpha;
        float end = this.endAlpha;
        // Alpha changes only during the first fifth of the animation.
        if (!(floatValue < 0.0f)) {
            if (floatValue > 0.2f) {
                alpha = end;
            } else {
                alpha = androidx.appcompat.graphics.drawable.d.b(end, alpha, (floatValue - 0.0f) / 0.2f, alpha);
            }
        }
        view.setAlpha(alpha);
        // Scale changes linearly over the whole run. Going from 0.4 to 1.0, a value of 0.5 gives
        // 0.7. Both axes end at endScale, but they may start differently.
        this.impl.r.setScaleX(((this.endScale - this.startScaleX) * floatValue) + this.startScaleX);
        this.impl.r.setScaleY(((this.endScale - this.startScaleY) * floatValue) + this.startScaleY);
        com.google.android.material.floatingactionbutton.d impl = this.impl;
        float start = this.startTranslation;
        // The same Matrix instance is handed back to the image view on every frame, after impl has
        // been given the new value.
        float scale = androidx.appcompat.graphics.drawable.d.b(this.endTranslation, start, floatValue, start);
        impl.l = scale;
        impl.a(scale, this.matrix);
        this.impl.r.setImageMatrix(this.matrix);
    }
}
