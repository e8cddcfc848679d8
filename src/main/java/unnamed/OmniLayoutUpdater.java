/*
 * Runnable that animates the omni bar's left and right padding from the values in leftSide to
 * those in rightSide. It then schedules the button set for the stored toolbar mode after the same
 * time span. Running it first clears the layout's stored pending updater and then replaces the
 * layout's omni-bar animator with a new one.
 */
package unnamed;

import com.opera.android.ActionBar$OmniLayout;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;

public final class OmniLayoutUpdater implements Runnable {
    final ActionBar$OmniLayout layout;
    /**
     * Used both as the animator duration in milliseconds and as the delay passed to
     * setButtonSetDelayed.
     */
    private final int pageValue;
    private final OmniPadding leftSide;
    private final OmniPadding rightSide;
    private final ToolbarMode mode;

    public static ToolbarMode getMode(OmniLayoutUpdater omniLayoutUpdater) {
        return omniLayoutUpdater.mode;
    }

    public OmniLayoutUpdater(ActionBar$OmniLayout layout, int page, OmniPadding leftSide, OmniPadding rightSide, ToolbarMode mode) {
        this.layout = layout;
        pageValue = page;
        this.leftSide = leftSide;
        this.rightSide = rightSide;
        this.mode = mode;
    }

    @Override
    public void run() {
        ActionBar$OmniLayout.setButtonSetAnimation(layout, (OmniLayoutUpdater) null);
        // The "left side" holder goes from leftSide's left padding to rightSide's left padding,
        // and "right side" does the same for the right paddings. For example, left 0→40 over a
        // page value of 300 runs for 300 ms.
        ActionBar$OmniLayout.setOmniBarAnimation(layout,
                ValueAnimator.ofPropertyValuesHolder(new PropertyValuesHolder[]{
                        PropertyValuesHolder.ofInt("left side", new int[]{OmniPadding.getLeftPadding(leftSide),
                                OmniPadding.getLeftPadding(rightSide)}),
                        PropertyValuesHolder.ofInt("right side", new int[]{OmniPadding.getRightPadding(leftSide),
                                OmniPadding.getRightPadding(rightSide)})
                }));
        ActionBar$OmniLayout.getOmniBarAnimation(layout).setDuration(pageValue);
        ActionBar$OmniLayout.getOmniBarAnimation(layout).start();
        ActionBar$OmniLayout.setButtonSetDelayed(layout, pageValue, mode);
        // Requests a redraw of the layout after the animator has started.
        layout.invalidate();
    }
}
