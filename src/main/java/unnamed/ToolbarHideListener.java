/*
 * Animation listener that sets the drag-area drop buttons to HIDDEN and removes the placeholder
 * from layout when its animation ends. Start and repeat do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.opera.android.dragndrop.DragAreaDropButtons;

/**
 * End of TopToolbarAnimator.animateOut: the drop buttons are hidden and the top bar placeholder
 * shown by animateIn goes away.
 */
class ToolbarHideListener implements Animation.AnimationListener {
    final TopToolbarAnimator animator;
    final DragAreaDropButtons buttons;
    final View placeholder;

    ToolbarHideListener(TopToolbarAnimator animator, DragAreaDropButtons buttons, View placeholder) {
        this.animator = animator;
        this.buttons = buttons;
        this.placeholder = placeholder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        buttons.setButtonsState(ButtonState.HIDDEN, null);
        // GONE rather than INVISIBLE, so the placeholder's space is freed for the views around it.
        placeholder.setVisibility(View.GONE);
    }
}
