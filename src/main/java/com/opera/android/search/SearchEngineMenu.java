/*
 * Shows the search engines as a list of rows inside a container, rebuilt by refresh, the
 * Refreshable callback this view registers with SearchEngineManager only while attached to a
 * window. Each row carries its SearchEngine as its tag, so the click and touch handlers read the
 * engine straight from the view. Tapping a row makes that engine current and posts a CLOSE action.
 * A row for a deletable engine can instead be dragged to the right, and releasing it past half its
 * width removes the engine from the manager. Releasing the menu or back key also posts CLOSE.
 */
package com.opera.android.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.List;

import unnamed.ActionConfig;
import unnamed.ActionType;
import unnamed.DimensionResources;
import unnamed.EventBus;
import unnamed.LayoutIds;
import unnamed.Refreshable;
import unnamed.ResourceIds;
import unnamed.SearchEngine;
import unnamed.SearchEngineManager;
import unnamed.SearchEngineViewBinder;

public class SearchEngineMenu extends FrameLayout
        implements View.OnClickListener, View.OnTouchListener, Refreshable {

    /**
     * Created by initAdapter from every constructor; populateEngines relies on it being non-null.
     */
    protected SearchEngineViewBinder adapter;

    /**
     * Row being dragged: set by the move that crosses dragThreshold and cleared on up or cancel;
     * while it is set, touches on other rows are ignored.
     */
    private View draggedView;
    /**
     * Raw screen x of the down event, and the horizontal distance in pixels a finger must travel
     * before a press turns into a drag.
     */
    private float dragStartX, dragThreshold;

    public SearchEngineMenu(Context context) {
        super(context);
        initAdapter();
    }

    public SearchEngineMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter();
    }

    public SearchEngineMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAdapter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SearchEngineManager.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SearchEngineManager.getInstance().removeListener(this);
    }

    protected void initAdapter() {
        adapter = new SearchEngineViewBinder();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
            // Close the menu.
            EventBus.post(new ActionConfig(ActionType.CLOSE));
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void populateEngines(List<SearchEngine> engines) {
        assert adapter != null;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup container = (ViewGroup) findViewById(ResourceIds.search_engine_container);
        // Rows are rebuilt from scratch on each refresh, so no stale rows or separators are left
        // behind.
        container.removeAllViews();

        Iterator<SearchEngine> it = engines.iterator();
        while (it.hasNext()) {
            SearchEngine searchEngine = it.next();

            if (searchEngine.isHidden() == true)
                continue;

            View engineView = adapter.createView(searchEngine, container);
            int insertPoint;
            // The current engine goes to the top and the rest keep list order. For A, B (current),
            // C: A lands at 0 with a separator at 1, then B goes to 0 with its separator at 1,
            // giving B, sep, A, sep, C.
            if (searchEngine.isCurrent()) {
                insertPoint = 0;
            } else {
                insertPoint = container.getChildCount();
            }
            container.addView(engineView, insertPoint);
            engineView.setOnClickListener(this);
            engineView.setTag(searchEngine);
            if (searchEngine.isDeletable()) {
                // Only deletable engines get the swipe handler; because that handler consumes
                // every event, it also takes over selection on tap for those rows.
                engineView.setOnTouchListener(this);
            }

            // The separator goes just after its row, which matters when the row was put at index
            // 0; the last engine in the list gets none.
            if (it.hasNext()) {
                View separator = inflater.inflate(LayoutIds.search_engine_separator, container,
                        false);
                insertPoint++;
                container.addView(separator, insertPoint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        selectEngine((SearchEngine) v.getTag());
    }

    @Override
    public void onFinishInflate() {
        // The drag threshold is read once the layout is inflated and stays 0 until then.
        dragThreshold = getResources().getDimension(DimensionResources.search_engine_drag_threshold);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are handled only when no other row is being dragged and this row is still in its
        // container; true is returned in every case, so no click reaches these rows.
        if ((draggedView == null || draggedView == v) && v.getParent() != null) {
            float x = event.getRawX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    assert draggedView == null;
                    dragStartX = x;
                    v.setPressed(true);
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    if (draggedView == null && Math.abs(x - dragStartX) > dragThreshold) {
                        draggedView = v;
                        // Stops the scrolling parent from taking over the gesture once a
                        // horizontal drag has begun.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (draggedView != null) {
                        // Moves the row so its left edge sits at the finger's distance from the
                        // start, clamped at 0 so it only slides right: a start of 100, a current x
                        // of 160 and a left of 0 give an offset of 60.
                        int dx = (int) (Math.max(0, x - dragStartX) - v.getLeft());
                        v.offsetLeftAndRight(dx);
                        v.invalidate();
                    }
                }
                break;
                case MotionEvent.ACTION_CANCEL: {
                    v.setPressed(false);
                    if (draggedView != null) {
                        draggedView = null;
                        snapBack(v);
                    }
                }
                break;
                case MotionEvent.ACTION_UP: {
                    v.setPressed(false);
                    if (draggedView != null) {
                        draggedView = null;
                        // Deletion needs more than half the row width: on a 400-pixel row a drag
                        // of 200 snaps back and a drag of 201 removes the engine.
                        int dx = (int) (x - dragStartX);
                        if (dx > v.getWidth() / 2) {
                            SearchEngine engine = (SearchEngine) v.getTag();
                            SearchEngineManager.getInstance().removeEngine(engine);
                        } else {
                            snapBack(v);
                        }
                    } else {
                        // A press that never became a drag counts as a tap and selects the engine,
                        // standing in for the click this listener suppresses.
                        selectEngine((SearchEngine) v.getTag());
                    }
                }
                break;
                default: {
                }
                break;
            }
        }
        return true;
    }

    private static void snapBack(View v) {
        // Shifts the row by minus its current left, putting it back at x 0.
        v.offsetLeftAndRight(0 - v.getLeft());
        v.invalidate();
    }

    private void selectEngine(SearchEngine engine) {
        SearchEngineManager.getInstance().setCurrentEngine(engine);
        EventBus.post(new ActionConfig(ActionType.CLOSE));
    }

    @Override
    public void refresh() {
        populateEngines(SearchEngineManager.getInstance().getEngines());
    }

}
