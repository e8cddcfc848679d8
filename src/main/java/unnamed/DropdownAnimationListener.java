/*
 * Finishes a dropdown animation. When the animation ends, it sets the animated view, if there is
 * one, to the stored visibility. It also clears the menu's animating flag, which lets wrapped
 * click listeners forward clicks again.
 */
package unnamed;

import android.view.View;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class DropdownAnimationListener extends AnimatorListenerAdapter {
        final DropdownMenu dropdown;
        final View view;
        final int visibility;

        DropdownAnimationListener(DropdownMenu dropdownMenu, View view, int visibility) {
            this.dropdown = dropdownMenu;
            this.view = view;
            this.visibility = visibility;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (view != null) {
                view.setVisibility(visibility);
            }
            dropdown.animating = false;
        }
    }
