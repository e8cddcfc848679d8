/*
 * Cleans up after an omni-layout animation ends. It may hide the menu button in the right
 * container, then clears the view's animation state and the layout's pending-transition mark.
 */
package unnamed;

import android.view.View;

import com.opera.android.ActionBar$OmniLayout;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class OmniLayoutHideListener extends AnimatorListenerAdapter {
    final ActionBar$OmniLayout layout;
    final boolean hideIcon;
    final View view;

    public OmniLayoutHideListener(ActionBar$OmniLayout layout, boolean hideIcon, View view) {
        this.layout = layout;
        this.hideIcon = hideIcon;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With hideIcon false, the menu button keeps its current visibility.
        if (hideIcon) {
            ActionBar$OmniLayout.getRightContainer(layout).findViewById(R.id.opera_menu_button)
                    .setVisibility(View.GONE);
        }
        ViewAnimationUtils.clearAnimationState(view);
        ActionBar$OmniLayout.clearTransitionPending(layout);
    }
}
