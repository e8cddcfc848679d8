/*
 * Drives an overlay container and its image view that play a swoosh over a covered tab. show()
 * marks the tab covered, builds a SwooshHider and starts the animations. hide() reverses every
 * step, cancels the hider and any callback, and releases the image. A show must be followed by
 * hide before the next show, as asserted through the hider field.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opera.android.TabMenu;

public class SwooshOverlay {
    private TabMenuAnimator callback;
    final TabMenu menu;
    private final FrameLayout container;
    private final ImageView swooshView;
    private BillboardBitmap image;
    private TabInterface covered;
    private SwooshHider hider;
    private boolean delayed;

    /**
     * The checks in show and setCallback run only when assertions are enabled for TabMenu.
     */
    private static final boolean assertionsDisabled = !TabMenu.class.desiredAssertionStatus();

    public SwooshOverlay(final TabMenu menu, final FrameLayout container) {
        this.menu = menu;
        this.container = container;
        this.swooshView = (ImageView) container.findViewById(ResourceIds.swoosh_image);
    }

    /**
     * The existing params are edited and then reassigned so the layout pass sees them. The
     * container must already hold FrameLayout params.
     */
    public void setBounds(final int width, final int height, final int topMargin) {
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.width = width;
        lp.height = height;
        lp.topMargin = topMargin;
        container.setLayoutParams(lp);
    }

    public void setBackgroundColor(final int color) {
        container.setBackgroundColor(color);
    }

    public void setDelayed(final boolean delayed) {
        this.delayed = delayed;
    }

    public void setImage(final BillboardBitmap image) {
        // Passing the same instance does nothing, so it is not released and reacquired. Each held
        // image gets one acquire, matched by a release when it is replaced or cleared.
        if (image != this.image) {
            if (this.image != null) {
                this.image.release();
            }
            this.image = image;
            if (this.image != null) {
                image.acquire();
                swooshView.setImageBitmap(image.getBitmap());
            } else {
                swooshView.setImageBitmap(null);
            }
        }
    }

    public void show(final TabInterface covered, final Animation swooshStart, final Animation swooshAnim, final boolean hiding) {
        if (!assertionsDisabled && hider != null) {
            throw new AssertionError();
        }
        covered.setCovered(true);
        this.covered = covered;

        // The hider captures the current delayed flag, so a later setDelayed call does not reach
        // this run.
        hider = new SwooshHider(menu, covered, swooshStart, delayed, hiding);
        callback = null;

        // Start the animation and show the overlay
        container.setVisibility(View.VISIBLE);
        container.startAnimation(swooshStart);
        if (swooshAnim != null) {
            swooshView.startAnimation(swooshAnim);
        }
    }

    public void hide() {
        if (covered != null) {
            covered.setCovered(false);
            covered = null;
        }

        if (hider != null) {
            // This must run before clearAnimation below, because clearing makes getAnimation
            // return null.
            hider.cancel(container.getAnimation());
            hider = null;
        }

        container.clearAnimation();
        swooshView.clearAnimation();
        // Color 0 is fully transparent, so a later show starts without the old tint.
        container.setBackgroundColor(0);
        container.setVisibility(View.INVISIBLE);
        if (callback != null) {
            callback.cancel();
            callback = null;
        }

        setImage(null);
    }

    public void setCallback(TabMenuAnimator callback) {
        // Only one callback may be set per show/hide cycle; hide cancels it and resets the field.
        if (!assertionsDisabled && this.callback != null) {
            throw new AssertionError();
        }
        this.callback = callback;
    }
}
