/*
 * Runs the tablet popup that lists search engines. It slides down on construction, rebuilds its
 * rows on refresh while registered as a manager listener, and makes an engine current on click. A
 * long press on a deletable engine starts a drag through DragSession; a drop on the trash reaches
 * TrashEventListener, which calls scheduleRemoval. close slides the popup up and drops the drag
 * session, bus subscription and manager listener. A null dragHelper marks the popup as closed, so
 * later close calls only update dismissRequested. The container's enabled flag gates touch, click
 * and long click once closing starts.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.belveza.dragarea.DragArea;

public class SearchPopupController implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, Refreshable, DragEventListener {

    PopupCallback callback;
    final View container;
    final SearchEngineManager manager;
    /**
     * Becomes true once any close call is user-initiated, and this class never resets it to false.
     */
    boolean dismissRequested;

    private final ViewGroup itemContainer;
    private TrashEventListener trashListener;
    private DragSession dragHelper;
    private View dragView;
    private View pressedIconHolder;

    /**
     * Finds the container from the root view, inflating it the first time, while it is still a
     * ViewStub.
     */
    private static View findContainer(View v) {
        View v1 = v.getRootView().findViewById(ResourceIds.tablet_search_engine_container);
        if (v1 instanceof ViewStub) {
            v1 = ((ViewStub) v1).inflate();
        }
        return v1;
    }

    public SearchPopupController(View v, final SearchEngineManager manager) {
        this.manager = manager;
        this.container = findContainer(v);
        this.container.setEnabled(true);
        this.itemContainer = (ViewGroup) this.container.findViewById(ResourceIds.search_engine_item_container);
        this.manager.addListener(this);
        // Mode 0 is UNSPECIFIED, so the rows report their natural height before layout; that
        // height is the start offset of the slide-in.
        int measuresSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.itemContainer.measure(measuresSpec, measuresSpec);
        int duration = this.container.getResources().getInteger(DimenResources.search_popup_anim_duration);
        int currentHeight = this.itemContainer.getMeasuredHeight();
        // Absolute offsets: Y goes from minus the row height to zero, sliding the popup down into
        // place.
        TranslateAnimation animation = new TranslateAnimation(0, 0.0f, 0, 0.0f, 0, -currentHeight, 0, 0.0f);
        animation.setDuration(duration);
        this.container.setVisibility(View.VISIBLE);
        this.container.startAnimation(animation);
        this.trashListener = new TrashEventListener(this);
        EventBus.register(this.trashListener);
        DragArea mDM = (DragArea) v.getRootView().findViewById(ResourceIds.drag_area);
        // The drag session spans the popup container and the shared drag area, and this controller
        // receives its drag callbacks.
        this.dragHelper = DragSession.create(this.container, mDM);
        this.dragHelper.setEventListener(this);
    }

    private boolean isDragStopped() {
        return this.dragHelper == null;
    }

    public void close(boolean userInitiated) {
        this.dismissRequested = (this.dismissRequested | userInitiated);
        if (!isDragStopped()) {
            assert this.dragHelper != null;
            this.dragHelper.release();
            this.dragHelper = null;
            EventBus.unregister(this.trashListener);
            this.trashListener = null;
            this.container.setEnabled(false);
            this.manager.removeListener(this);
            int duration = this.container.getResources().getInteger(DimenResources.search_popup_anim_duration);
            // Reverses the opening slide, using the laid-out height instead of a measured one.
            int currentHeight = this.itemContainer.getHeight();
            TranslateAnimation animation = new TranslateAnimation(0, 0.0f, 0, 0.0f, 0, 0.0f, 0, (float) (-currentHeight));
            animation.setDuration(duration);
            animation.setAnimationListener(new AnimationEndListener(this));
            this.container.startAnimation(animation);
        }
    }

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void refresh() {
        rebuildItems();
    }

    /**
     * Children 0 and the last are kept. Rows in between are reused in order for each engine that
     * is not deletable, and leftovers are removed. childCount counts old rows not yet reused plus
     * the two kept children. Example: with 3 old rows (childCount 5) and 2 engines shown, two rows
     * are reused, childCount drops to 3, and the loop below removes the last old row.
     */
    private void rebuildItems() {
        int count = this.manager.getEngineCount();
        int pos = 1;
        int childCount = this.itemContainer.getChildCount();
        assert childCount >= 2;
        int i = 0;
        while (i < count) {
            View view;
            SearchEngine searchEngine = this.manager.getEngineAt(i);
            if (searchEngine.isDeletable()) {
                i++;
            } else {
                View convertView;
                if (childCount > 2) {
                    convertView = this.itemContainer.getChildAt(pos);
                    convertView.setVisibility(View.VISIBLE);
                    // The old row is removed and its rebuilt view added back at the same position,
                    // so every row before pos is a new one.
                    this.itemContainer.removeViewAt(pos);
                    childCount--;
                } else {
                    convertView = null;
                }
                view = createItemView(i, convertView, this.itemContainer);
                this.itemContainer.addView(view, pos);
                pos++;
                i++;
            }
        }
        while (childCount > 2) {
            this.itemContainer.removeViewAt(pos);
            childCount--;
        }
    }

    /**
     * Clears the press state set in onTouch; does nothing when no icon is pressed.
     */
    private void releasePressedIcon() {
        if (this.pressedIconHolder != null) {
            this.pressedIconHolder.setPressed(false);
            this.pressedIconHolder = null;
        }
    }

    /**
     * Shows the press state on the row's icon holder from down until up or cancel; returning false
     * lets click and long click still fire.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!this.container.isEnabled()) {
            releasePressedIcon();
        } else {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                this.pressedIconHolder = v.findViewById(ResourceIds.search_engine_icon_holder);
                this.pressedIconHolder.setPressed(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                releasePressedIcon();
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (!this.container.isEnabled()) {
            releasePressedIcon();
        } else {
            // The tag is the engine's index in the manager's list, set when the row was built.
            handleClick(this.itemContainer, view, (Integer) view.getTag(), 0);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (!this.container.isEnabled()) {
            releasePressedIcon();
            return false;
        } else {
            return handleLongClick(this.itemContainer, view, (Integer) view.getTag(), 0);
        }
    }

    private void handleClick(ViewGroup viewgroup, View view, int i, long l) {
        SearchEngine searchengine = this.manager.getEngineAt(i);
        this.manager.setCurrentEngine(searchengine);
        // Choosing an engine counts as a user-initiated close.
        close(true);
    }

    private boolean handleLongClick(ViewGroup viewgroup, View view, int i, long l) {
        SearchEngine searchengine = this.manager.getEngineAt(i);
        if (searchengine.isDeletable()) {
            dragView = view;
            // The row is remembered so onDragStart can hide it and onDragCancel can show it again.
            dragHelper.startDrag(view, searchengine);
        } else {
            releasePressedIcon();
        }
        // The long press is consumed even when no drag starts.
        return true;
    }

    private View createItemView(int i, View view, ViewGroup viewgroup) {
        View view1;
        Context context = viewgroup.getContext();
        view1 = view;
        if (view1 == null) {
            LayoutInflater layoutinflater = LayoutInflater.from(context);
            view1 = layoutinflater.inflate(LayoutIds.tablet_search_engine_item, viewgroup, false);
            assert view1 != null;
        }
        ImageView iconView = (ImageView) view1.findViewById(ResourceIds.search_engine_icon);
        TextView nameView = (TextView) view1.findViewById(ResourceIds.search_engine_title);
        ImageView indicatorView = (ImageView) view1.findViewById(ResourceIds.search_engine_check);
        SearchEngine searchengine = this.manager.getEngineAt(i);
        assert !searchengine.isDeletable();
        iconView.setImageDrawable(searchengine.getIconOrDefault(context.getResources()));
        nameView.setText(searchengine.getName());
        // The check mark shows only on the manager's default engine.
        indicatorView.setVisibility(searchengine.equals(this.manager.getDefaultEngine()) ? View.VISIBLE : View.GONE);
        attachItemListeners(view1);
        view1.setTag(i);
        return view1;
    }

    private void attachItemListeners(View view) {
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view.setOnTouchListener(this);
    }

    /**
     * The dragged row is hidden while its engine is dragged and shown again in onDragCancel.
     */
    @Override
    public void onDragStart(DragSession dsession, Object obj, View view, float f, float f1) {
        if ((obj instanceof SearchEngine)) {
            // Tells bus subscribers a search engine drag began; onDragCancel posts the empty spec
            // to undo it.
            EventBus.post(FavoritesEntrySpec.searchEngine());
            assert this.dragView != null;
            this.dragView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDragPrepare(DragSession dsession, Object obj, View view) {
    }

    @Override
    public void onDragLeave(DragSession dsession, Object obj, View view) {
    }

    @Override
    public void onDragMove(DragSession dsession, Object obj, View view, float f, float f1) {
    }

    @Override
    public void onDragDrop(DragSession dsession, Object obj, View view, float f, float f1) {
    }

    @Override
    public void onDragCancel(DragSession dsession, Object obj, View view) {
        if ((obj instanceof SearchEngine)) {
            EventBus.post(FavoritesEntrySpec.empty());
            if (this.dragView != null) {
                this.dragView.setVisibility(View.VISIBLE);
                this.dragView = null;
            }
            releasePressedIcon();
        }
    }

    /**
     * If the drag ends after this call, the cleared dragView keeps onDragCancel from showing the
     * row again. Posting defers the removal until the current event has been handled.
     */
    void scheduleRemoval(SearchEngine searchengine) {
        dragView = null;
        container.post(new EngineRemovalTask(this, searchengine));
    }
}
