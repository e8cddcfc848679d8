/*
 * Linear layout that adds the private_mode attribute to its drawable state while private mode is
 * on. State-list drawables on it can then change with that mode.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;

public class PrivateModeLinearLayout extends LayoutDirectionLinearLayout {

    private static final int[] PRIVATE_MODE_STATE = new int[]{AttrResources.private_mode};
    private boolean privateMode;


    public PrivateModeLinearLayout(Context context) {
        super(context);
    }

    public PrivateModeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateModeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    /**
     * Refreshes the drawable state only on an actual change, so repeated calls with the same value
     * do nothing.
     */
    public void setPrivateMode(boolean privateMode) {
        if (privateMode != this.privateMode) {
            this.privateMode = privateMode;
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] state;
        if (privateMode) {
            state = super.onCreateDrawableState(PRIVATE_MODE_STATE.length + extraSpace);
            mergeDrawableStates(state, PRIVATE_MODE_STATE);
        } else {
            state = super.onCreateDrawableState(extraSpace);
        }
        return state;
    }
}
