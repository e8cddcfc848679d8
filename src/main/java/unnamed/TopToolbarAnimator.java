/*
 * animateIn slides the top toolbars and tab strip up out of view and fades in the drag area drop
 * buttons; animateOut reverses this. Every animation fills after, so each view stays at its end
 * position. All durations come from one resource: the tab strip moves over the full time, while
 * the toolbars and buttons use half of it. In animateIn that half is delayed to the end, and in
 * animateOut it starts at once. animateOut passes the buttons and placeholder to a
 * ToolbarHideListener that runs when the fade ends.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import com.opera.android.dragndrop.DragAreaDropButtons;

class TopToolbarAnimator {
    private final Activity activity;

    TopToolbarAnimator(Activity activity_) {
        activity = activity_;
    }

    void animateIn(FavoritesEntryType callerType) {
        View topBars = activity.findViewById(ResourceIds.top_toolbars_layout);
        View topBarsPlus = activity.findViewById(ResourceIds.top_toolbars_placeholder);
        View tabStrip = activity.findViewById(ResourceIds.start_page_tab_strip);
        DragAreaDropButtons buttons = getButtons();
        Resources resources = activity.getResources();
        int dur = resources.getInteger(DimenResources.favorites_anim_duration);
        // For example, dur 300 gives halfDur 150 and a start offset of 150. An odd 301 gives
        // halfDur 150 and offset 151, so both animations still end at dur.
        int halfDur = dur / 2;

        // The placeholder becomes visible at once; animateOut does not touch it but hands it to
        // the hide listener.
        topBarsPlus.setVisibility(View.VISIBLE);

        // Clearing running animations first makes a new call replace an unfinished animation
        // instead of stacking on it.
        topBars.clearAnimation();
        tabStrip.clearAnimation();
        buttons.clearAnimation();

        // Moves from the bar's top down to minus the combined height of bars and strip. For
        // example, top 0 with heights 56 and 40 moves from 0 to -96.
        TranslateAnimation animIn1 = new TranslateAnimation(0, 0, topBars.getTop(), -topBars.getHeight() - tabStrip.getHeight());
        animIn1.setDuration(halfDur);
        animIn1.setStartOffset(dur - halfDur);
        animIn1.setFillAfter(true);
        topBars.startAnimation(animIn1);

        TranslateAnimation animIn2 = new TranslateAnimation(0, 0, tabStrip.getTop(), -topBars.getHeight() - tabStrip.getHeight());
        animIn2.setDuration(dur);
        animIn2.setFillAfter(true);
        tabStrip.startAnimation(animIn2);

        AlphaAnimation animIn3 = new AlphaAnimation(0.0f, 1.0f);
        animIn3.setDuration(halfDur);
        animIn3.setStartOffset(dur - halfDur);
        animIn3.setFillAfter(true);
        buttons.startAnimation(animIn3);

        buttons.setButtonsState(ButtonState.SHOWN, callerType);
    }

    DragAreaDropButtons getButtons() {
        return (DragAreaDropButtons) activity.findViewById(ResourceIds.drag_area_drop_buttons);
    }

    void animateOut() {
        View topBars = activity.findViewById(ResourceIds.top_toolbars_layout);
        View topBarsPlus = activity.findViewById(ResourceIds.top_toolbars_placeholder);
        View tabStrip = activity.findViewById(ResourceIds.start_page_tab_strip);
        DragAreaDropButtons buttons = getButtons();
        Resources resources = activity.getResources();
        int dur = resources.getInteger(DimenResources.favorites_anim_duration);
        int halfDur = dur / 2;

        topBars.clearAnimation();
        tabStrip.clearAnimation();
        buttons.clearAnimation();

        // Both moves start from the same offset that animateIn ends at and return to 0.
        TranslateAnimation animOut1 = new TranslateAnimation(0, 0, -topBars.getHeight() - tabStrip.getHeight(), 0);
        animOut1.setDuration(halfDur);
        animOut1.setFillAfter(true);
        topBars.startAnimation(animOut1);

        TranslateAnimation animOut2 = new TranslateAnimation(0, 0, -topBars.getHeight() - tabStrip.getHeight(), 0);
        animOut2.setDuration(dur);
        animOut2.setFillAfter(true);
        tabStrip.startAnimation(animOut2);

        AlphaAnimation animOut3 = new AlphaAnimation(1.0f, 0.0f);
        animOut3.setDuration(halfDur);
        animOut3.setFillAfter(true);
        animOut3.setAnimationListener(new ToolbarHideListener(this, buttons, topBarsPlus));
        buttons.startAnimation(animOut3);
    }
}
