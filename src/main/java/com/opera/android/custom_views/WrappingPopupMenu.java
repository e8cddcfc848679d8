/*
 * A popup menu that lays out its labeled items in a row and switches to a column when the row is
 * wider than the bubble placement allows. setItems stores the list and builds one TextView per
 * item in the inherited itemContainer. Each time a placement is computed, updateOrientation
 * compares the first recorded width with placement.maxWidth. When the orientation must change, it
 * rebuilds every item view and remeasures before the base placement runs. Two flags let touch
 * events pass through the popup and let a configuration change dismiss it.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import unnamed.BubblePlacement;
import unnamed.LabeledItem;
import unnamed.LayoutIds;
import unnamed.PopupMenu;

public class WrappingPopupMenu extends PopupMenu {
    private boolean propagateTouchEvents;
    private boolean cancelOnConfigurationChange;
    /**
     * Stays -1 until the first placement, then holds that placement's width; nothing in this class
     * resets it.
     */
    private int referenceWidth = -1;
    /**
     * Raw list whose elements are cast to LabeledItem when item views are built.
     */
    private List items;

    public WrappingPopupMenu(Context context) {
        super(context);
    }

    public WrappingPopupMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrappingPopupMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean isHorizontal() {
        return itemContainer.getOrientation() == LinearLayout.HORIZONTAL;
    }

    @Override
    public void onBubbleViewReady() {
        super.onBubbleViewReady();
        // The wrapping logic expects the item layout to start out horizontal.
        assert (isHorizontal());
    }

    public void setItems(List items) {
        assert(itemContainer != null);
        // Items can be set only once; orientation changes later rebuild the views from this same
        // list.
        assert(this.items == null);
        this.items = items;
        populateItems();
    }

    private void populateItems() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final List<View> views = new LinkedList<>();
        for (int i = 0; i < items.size(); i++) {
            views.add(createItemView(inflater, (LabeledItem) items.get(i), isHorizontal()));
        }
        setViews(views);
    }

    protected View createItemView(LayoutInflater inflater, LabeledItem item, boolean isHorizontal) {
        final int layoutId = isHorizontal
                ? LayoutIds.popup_menu_item_horizontal
                : LayoutIds.popup_menu_item;
        TextView view = (TextView) inflater.inflate(layoutId, itemContainer, false);
        view.setText(item.getLabelId());
        view.setTag(item);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        return view;
    }

    @Override
    protected void addSeparator(LayoutInflater inflater) {
        int layoutId = isHorizontal() ? LayoutIds.popup_menu_separator_horizontal
                : LayoutIds.popup_menu_separator;
        inflater.inflate(layoutId, itemContainer, true);
    }

    private void inflateDecoration(int orientation) {
        itemContainer.setOrientation(orientation);
        // Old item and separator views are cleared first; otherwise the new views would be
        // appended after them.
        itemContainer.removeAllViews();
        populateItems();
    }

    protected void updateOrientation(BubblePlacement placement) {
        if (referenceWidth == -1) {
            // Only the first width is kept, so later checks compare against the row width even
            // while the menu is vertical; e.g. a 500-pixel row with maxWidth 400 goes vertical,
            // and a later maxWidth of 600 switches it back.
            referenceWidth = placement.width;
        }

        // Switch to a vertical list when the horizontal one does not fit, and back when it does
        if (itemContainer.getOrientation() == LinearLayout.HORIZONTAL &&
                referenceWidth > placement.maxWidth) {
            inflateDecoration(LinearLayout.VERTICAL);
            // Remeasures so the base placement uses the size of the rebuilt layout.
            placement.measureViews();
        }
        else if (itemContainer.getOrientation() == LinearLayout.VERTICAL &&
                referenceWidth <= placement.maxWidth) {
            inflateDecoration(LinearLayout.HORIZONTAL);
            placement.measureViews();
        }
    }

    @Override
    public void computePlacement(BubblePlacement placement) {
        updateOrientation(placement);
        // Orientation is settled first so the base class computes the placement from the final
        // layout.
        super.computePlacement(placement);
    }

    public void setPropagateTouchEvents(boolean propagateTouchEvents) {
        this.propagateTouchEvents = propagateTouchEvents;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unconsumed, so it goes back to the parent's handling
        // instead of being taken by the menu.
        return propagateTouchEvents ? false : super.onTouchEvent(ev);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (cancelOnConfigurationChange) {
            dismiss();
        }
    }

    public void setCancelOnConfigurationChange(boolean cancelOnConfigurationChange) {
        this.cancelOnConfigurationChange = cancelOnConfigurationChange;
    }
}
