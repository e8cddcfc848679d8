/*
 * attachTo makes this the animation's listener. Start and end keep startCount, and savedLayerType
 * is written only on the first start. The wrapped listener is called after the start bookkeeping
 * and before the end bookkeeping, so its end runs while the view is still on a hardware layer.
 * cancel calls ViewUtils.cancelAnimation only while a start is outstanding.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.support.v4.view.ViewCompat;

/**
 * Wraps an optional listener and keeps the view on a hardware layer while any start is still
 * waiting for its end. After the last end it restores the layer type the view had before the first
 * start.
 */
public class HardwareLayerAnimationListener implements Animation.AnimationListener {
    private final Animation.AnimationListener listener;
    private int savedLayerType;
    /**
     * Starts not yet matched by an end. With two overlapping animations it goes 1, 2 on the starts
     * and 1, 0 on the ends, and only reaching 0 posts the restore.
     */
    private int startCount;
    private final View view;

    public HardwareLayerAnimationListener(View view, Animation.AnimationListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void attachTo(Animation animation) {
        animation.setAnimationListener(this);
    }

    /**
     * Does nothing unless at least one start has not yet seen its end.
     */
    public void cancel() {
        if (this.startCount != 0) {
            ViewUtils.cancelAnimation(this.view, this);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        // Only the first of overlapping starts saves the layer type. A later start would otherwise
        // save the hardware type set here.
        if (this.startCount == 0) {
            this.savedLayerType = ViewCompat.getLayerType(this.view);
        }
        this.startCount++;
        // 2 is the platform's hardware layer type.
        ViewCompat.setLayerType(this.view, 2, null);
        if (this.listener != null) {
            this.listener.onAnimationStart(animation);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
        if (this.listener != null) {
            this.listener.onAnimationRepeat(animation);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        if (this.listener != null) {
            this.listener.onAnimationEnd(animation);
        }
        // Every end must pair with an earlier start, or the count would go below zero.
        assert this.startCount > 0;
        this.startCount--;
        if (this.startCount == 0) {
            // The view and the saved type are copied into the runnable when it is posted, so a new
            // start that rewrites savedLayerType before the runnable runs does not change what it
            // receives.
            View view = this.view;
            int layerType = this.savedLayerType;
            // The restore is posted rather than done inline, so it runs after this end callback
            // has returned.
            this.view.post(new LayerRestoreRunnable(this, view, layerType));
        }
    }
}
