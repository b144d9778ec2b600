package app.view;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.emoji2.text.s_2;

import app.view.V0_2;
import app.view.o0_2;
import app.view.w_2;

import java.util.WeakHashMap;

/**
 * Applies a background tint to one view, taking it from the view's own tint, an explicit tint or
 * one found for the background resource.
 */
public final class BackgroundTintHelper {
    public final View view;
    public final w_2 drawableManager;
    /**
     * -1 means no background resource is known.
     */
    public int resId = -1;
    public V0_2 tint;
    public V0_2 internalTint;
    public V0_2 tmpInfo;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.drawableManager = w_2.a();
    }

    /**
     * With an internal tint present, a tint list or mode already set on the view wins; the
     * explicit tint is checked next, then the internal one.
     */
    public final void applyBackgroundTint() {
        Drawable bg = this.view.getBackground();
        if (bg != null && this.internalTint != null) {
            if (this.tmpInfo == null) {
                this.tmpInfo = new V0_2();
            }

            // tmpInfo is reused between calls, so all four fields are cleared first to keep a tint
            // from an earlier call out of this one.
            V0_2 tintInfo = this.tmpInfo;
            tintInfo.a = null;
            tintInfo.d = false;
            tintInfo.b = null;
            tintInfo.c = false;
            WeakHashMap weakHashMap = K.X_2.a;
            ColorStateList tintList = K.L_2.g(this.view);
            if (tintList != null) {
                tintInfo.d = true;
                tintInfo.a = tintList;
            }

            Mode mode = K.L_2.h(this.view);
            if (mode != null) {
                tintInfo.c = true;
                tintInfo.b = mode;
            }

            if (tintInfo.d || tintInfo.c) {
                w_2.d(bg, tintInfo, this.view.getDrawableState());
                return;
            }
        }

        if (bg != null) {
            if (this.tint != null) {
                w_2.d(bg, this.tint, this.view.getDrawableState());
            } else if (this.internalTint != null) {
                w_2.d(bg, this.internalTint, this.view.getDrawableState());
            }
        }

    }

    public final ColorStateList getSupportBackgroundTintList() {
        return this.tint != null ? this.tint.a : null;
    }

    public final Mode getSupportBackgroundTintMode() {
        return this.tint != null ? this.tint.b : null;
    }

    /**
     * Attribute index 0 gives the background resource, 1 the tint list and 2 the tint mode.
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        s_2 a = s_2.k(this.view.getContext(), attrs, d.a_2.y, defStyleAttr, 0);

        TypedArray a2 = (TypedArray) a.b;
        K.X_2.k(this.view, this.view.getContext(), d.a_2.y, attrs, (TypedArray) a.b, defStyleAttr);

        try {
            View targetView;
            ColorStateList tint;
            Mode tintMode;
            if (a2.hasValue(0)) {
                this.resId = a2.getResourceId(0, -1);
                // Lookups on drawableManager hold its monitor, the same as in
                // setBackgroundResource.
                synchronized (this.drawableManager) {
                    tint = this.drawableManager.a.h(this.view.getContext(), this.resId);
                }
                if (tint != null) {
                    this.setInternalBackgroundTint(tint);
                }
            }

            if (a2.hasValue(1)) {
                targetView = this.view;
                tint = a.e(1);
                K.L_2.q(targetView, tint);
            }

            if (a2.hasValue(2)) {
                targetView = this.view;
                tintMode = o0_2.b(a2.getInt(2, -1), (Mode) null);
                K.L_2.r(targetView, tintMode);
            }

            return;

        }  finally {
            // Runs even when reading an attribute throws.
            a.m();
        }
    }

    public final void resetBackground() {
        this.resId = -1;
        this.setInternalBackgroundTint(null);
        this.applyBackgroundTint();
    }

    public final void setBackgroundResource(int resId) {
        this.resId = resId;
        ColorStateList tint;
        if (this.drawableManager != null) {
            synchronized (this.drawableManager) {
                tint = this.drawableManager.a.h(this.view.getContext(), resId);
            }
        } else {
            tint = null;
        }
        this.setInternalBackgroundTint(tint);
        this.applyBackgroundTint();
    }

    /**
     * A null tint drops the internal tint completely instead of keeping an empty holder.
     */
    public final void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (this.internalTint == null) {
                this.internalTint = new V0_2();
            }

            this.internalTint.a = tint;
            this.internalTint.d = true;
        } else {
            this.internalTint = null;
        }

        this.applyBackgroundTint();
    }

    /**
     * The list is flagged as set even when it is null, so an explicit null still takes precedence
     * over the internal tint.
     */
    public final void setSupportBackgroundTintList(ColorStateList tint) {
        if (this.tint == null) {
            this.tint = new V0_2();
        }

        this.tint.a = tint;
        this.tint.d = true;
        this.applyBackgroundTint();
    }

    public final void setSupportBackgroundTintMode(Mode tintMode) {
        if (this.tint == null) {
            this.tint = new V0_2();
        }

        this.tint.b = tintMode;
        this.tint.c = true;
        this.applyBackgroundTint();
    }
}
