package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * On API 21, elevation and translationZ are set by hand from the view state. Later levels install
 * a StateListAnimator instead.
 */
@RequiresApi(21)
public final class LollipopFabImpl extends com.google.android.material.floatingactionbutton.d {
    @Nullable
    public StateListAnimator stateListAnimator;

    public LollipopFabImpl(FloatingActionButton floatingActionButton, FloatingActionButton.b_2 shadowViewDelegate) {
        super(floatingActionButton, shadowViewDelegate);
    }

    @Override
    public final void i(int[] drawableStateIds) {
        // Only API 21 is driven here. On later levels this method does nothing, because the state
        // list animator reacts to state changes itself.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.r.isEnabled()) {
                this.r.setElevation(this.d_3);
                // Pressed takes precedence over focused or hovered. A disabled button gets no
                // elevation or translationZ at all.
                if (this.r.isPressed()) {
                    this.r.setTranslationZ(this.f);
                } else if (this.r.isFocused() || this.r.isHovered()) {
                    this.r.setTranslationZ(this.e);
                } else {
                    this.r.setTranslationZ(0.0f);
                }
                return;
            }
            this.r.setElevation(0.0f);
            this.r.setTranslationZ(0.0f);
        }
    }

    @Override
    public final void h() {
        o();
        throw null;
    }

    @Override
    public final void l() {
    }

    @Override
    public final void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        if (Build.VERSION.SDK_INT == 21) {
            this.r.refreshDrawableState();
        } else {
            // The animator is rebuilt only if the view still holds the one this class last
            // installed, or if both are null. An animator set from elsewhere is left in place.
            if (this.r.getStateListAnimator() == this.stateListAnimator) {
                StateListAnimator newStateListAnimator = new StateListAnimator();
                // StateListAnimator runs the first state set that matches, so the order of these
                // additions decides which state wins.
                newStateListAnimator.addState(com.google.android.material.floatingactionbutton.d.D, createElevationAnimator(elevation, pressedTranslationZ));
                newStateListAnimator.addState(com.google.android.material.floatingactionbutton.d.E, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                newStateListAnimator.addState(com.google.android.material.floatingactionbutton.d.F, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                newStateListAnimator.addState(com.google.android.material.floatingactionbutton.d.G, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                AnimatorSet set = new AnimatorSet();
                List<Animator> animators = new ArrayList();
                animators.add(ObjectAnimator.ofFloat(this.r, "elevation", new float[]{elevation}).setDuration(0));
                // On API 22 to 24, translationZ is first held at the value it had when this was
                // built, for 100 ms, before dropping to 0. Other levels drop it right away.
                if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                    ImageButton imageButton = this.r;
                    animators.add(ObjectAnimator.ofFloat(imageButton, View.TRANSLATION_Z, new float[]{imageButton.getTranslationZ()}).setDuration(100));
                }
                animators.add(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
                // The steps run in sequence: elevation jumps instantly, then the optional hold,
                // then translationZ falls to 0 over 100 ms.
                set.playSequentially((Animator[]) animators.toArray(new Animator[0]));
                set.setInterpolator(com.google.android.material.floatingactionbutton.d.y);
                newStateListAnimator.addState(com.google.android.material.floatingactionbutton.d.H, set);
                newStateListAnimator.addState(com.google.android.material.floatingactionbutton.d.I, createElevationAnimator(0.0f, 0.0f));
                this.stateListAnimator = newStateListAnimator;
                this.r.setStateListAnimator(newStateListAnimator);
            }
        }
        if (m()) {
            o();
            throw null;
        }
    }

    @Override
    public final float e() {
        return this.r.getElevation();
    }

    @Override
    public final void g() {
    }

    @Override
    public final boolean m() {
        return ((FloatingActionButton.b_2) this.s).this$0.k || (this.b && this.r.getSizeDimension() < 0);
    }

    @Override
    public final void n() {
    }

    @Override
    public final void f(@NonNull Rect rect) {
        if (((FloatingActionButton.b_2) this.s).this$0.k) {
            super.f(rect);
        } else if (this.b && this.r.getSizeDimension() < 0) {
            // A negative size dimension gives equal padding of half its magnitude on every side,
            // so -40 gives 20.
            int sizeDimension = (0 - this.r.getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @NonNull
    public final AnimatorSet createElevationAnimator(float elevation, float z) {
        AnimatorSet set = new AnimatorSet();
        // Elevation jumps with zero duration while translationZ animates over 100 ms, and both
        // start together.
        Animator elevationAnim = ObjectAnimator.ofFloat(this.r, "elevation", new float[]{elevation}).setDuration(0);
        Animator translationZAnim = ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, new float[]{z}).setDuration(100);
        set.play(elevationAnim).with(translationZAnim);
        set.setInterpolator(com.google.android.material.floatingactionbutton.d.y);
        return set;
    }
}
