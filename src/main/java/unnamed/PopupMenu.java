/*
 * A bubble that shows a list of clickable item views, with an inflated separator between
 * neighbouring items. Selecting an item reports its tag to the selection listener and removes the
 * menu. With animation enabled, attaching fades the menu in and shows the dimmer. Removal then
 * fades it out and hides the dimmer, and the real removal from the parent is deferred to
 * onAnimationEnd.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.opera.android.Dimmer;

import java.util.Iterator;
import java.util.List;

public class PopupMenu extends BubbleLayout implements View.OnClickListener, Animation.AnimationListener, DimmerCallback {

    /**
     * Looked up once per menu, from the root view of the group it is first attached to.
     */
    private Dimmer dimmer;

    /**
     * Found by id in onBubbleViewReady, so it is set only after setBubbleView has run.
     */
    protected LinearLayout itemContainer;
    private boolean animated;
    protected MenuSelectionListener listener;

    /**
     * setBubbleView runs after construction so the subclass hook can find the item container.
     */
    public static PopupMenu create(Context context, int bubbleLayoutResId) {
        PopupMenu menu = new PopupMenu(context);
        menu.setBubbleView(bubbleLayoutResId);
        return menu;
    }


    /**
     * The popup layout's root must be a PopupMenu; it is inflated without a parent.
     */
    public static PopupMenu createWithInflate(Context context, int popupLayoutId, int bubbleLayoutId) {
        PopupMenu popupMenu = (PopupMenu) LayoutInflater.from(context).inflate(popupLayoutId, null);
        popupMenu.setBubbleView(bubbleLayoutId);
        return popupMenu;
    }

    public PopupMenu(Context context) {
        super(context);
    }

    public PopupMenu(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PopupMenu(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public LinearLayout getItemContainer() {
        return itemContainer;
    }

    public void enableAnimation() {
        animated = true;
    }

    @Override
    public void onAttachedToGroup(ViewGroup viewGroup) {
        // Only with animation on does it look up the dimmer (just once, while the field is null)
        // and fade in.
        if (animated) {
            if (dimmer == null) {
                dimmer = (Dimmer) viewGroup.getRootView().findViewById(ResourceIds.main_frame_dimmer);
            }
            animateVisibility(true);
        }
    }

    @Override
    public void removeBubble() {
        // With animation, this only starts the fade-out; the spawner is cleared and the view
        // removed later, in onAnimationEnd through super.removeBubble. dismiss therefore notifies
        // its listener before the menu is gone.
        if (animated) {
            animateVisibility(false);
        } else {
            super.removeBubble();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Only the fade-out animation registers this listener, so reaching here means the hide
     * animation finished.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        super.removeBubble();
    }

    @Override
    public void apply(Dimmer dimmer) {
    }

    @Override
    public void onBubbleViewReady() {
        itemContainer = (LinearLayout) findViewById(ResourceIds.item_container);
    }

    public void setOnEntrySelelectedListener(MenuSelectionListener menuSelectionListener) {
        listener = menuSelectionListener;
    }

    private void addItem(View view) {
        view.setOnClickListener(this);
        itemContainer.addView(view);
    }

    protected void addSeparator(LayoutInflater inflater) {
        inflater.inflate(LayoutIds.popup_menu_separator, itemContainer, true);
    }

    /**
     * An empty list leaves the current items untouched. Otherwise old items are cleared and a
     * separator goes between each pair; for example, three items give item, separator, item,
     * separator, item.
     */
    public void setViews(List<View> itemList) {
        assert itemContainer != null;
        Iterator<View> iter = itemList.iterator();
        if (iter.hasNext()) {
            itemContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View first = iter.next();
            addItem(first);
            while (iter.hasNext()) {
                addSeparator(inflater);
                View item = iter.next();
                addItem(item);
            }
        }
    }

    /**
     * Each item's tag is the value passed to the listener. The menu is removed whether or not a
     * listener is set.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onSelected(view.getTag());
        }
        removeBubble();
    }

    /**
     * Fades alpha from 0 to 1 when showing and from 1 to 0 when hiding, over 200 ms. fillAfter on
     * hide keeps the view transparent until it is removed, and fillBefore on show keeps it
     * transparent before the start. It relies on the dimmer found in onAttachedToGroup.
     */
    private void animateVisibility(boolean show) {
        AlphaAnimation animation =
                new AlphaAnimation((show ? 0f : 1f), 1f - (show ? 0f : 1f));
        animation.setDuration(200);
        animation.setFillBefore(show);
        animation.setFillAfter(!show);
        if (show) {
            dimmer.showWithAlpha(this, 200);
        } else {
            dimmer.hide(this);
            animation.setAnimationListener(this);
        }
        startAnimation(animation);
    }
}
