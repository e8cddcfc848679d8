/*
 * Frame layout that lets one object at a time be dragged over its children and dropped onto
 * registered target views. startDrag begins a drag during a touch. While dragging, the intercept
 * and touch handlers record each touch point, dispatchDragMove reports hits to the targets, and
 * dispatchDraw paints the dragged item under the finger. On release, dispatchDrop and endDrag
 * finish the drag. Targets are kept with deeper views and later children first, so where several
 * targets could take an event, the earliest in the list gets it. After a drag, animateToTop or
 * animateToBottom can play the item moving away through AnimationDrawer.
 */
package com.belveza.dragarea;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.LinkedList;
import java.util.List;

import unnamed.AnimationDrawer;
import unnamed.DragItemFrameDrawer;
import unnamed.DragEffect;
import unnamed.DragEvent;
import unnamed.DragItem;
import unnamed.DropListener;
import unnamed.DropTargetEntry;
import unnamed.DimenResources;
import unnamed.Interpolators;

/**
 * A layout to handle the drag of an object.
 */
public class DragArea extends FrameLayout {
    /**
     * Registered targets, kept in the order computed by getDropIndex: descendants come before
     * their ancestors, and higher child indexes come before lower ones.
     */
    private List<DropTargetEntry> dropTargets;

    /**
     * Is a touch currently taking place.
     */
    private boolean touchDown;

    /**
     * Is an object being dragged.
     */
    private boolean dragging;

    /**
     * The object being dragged.
     */
    private Object dragObject;

    /**
     * The item to draw while dragging.
     */
    private DragItem dragItem;

    /**
     * The last X coordinate touched.
     */
    private float lastTouchedX;

    /**
     * The last Y coordinate touched.
     */
    private float lastTouchedY;

    /**
     * The drag drawing animation.
     */
    private AnimationDrawer dragAnimation;

    /**
     * Scratch objects shared by every DragArea instance and reused by hit tests, measuring and
     * getHitPoint instead of being allocated per call. objectSize and objectOffset hold whatever
     * dragItem.measure wrote last.
     */
    private static Rect tempRect = new Rect();
    private static Point hitPoint = new Point();
    private static Point objectSize = new Point();
    private static Point objectOffset = new Point();
    
    /**
     * Every constructor calls this, so the target list exists before any target is added.
     */
    private void initState() {
        dropTargets = new LinkedList<DropTargetEntry>();
        touchDown = false;
        dragging = false;
        lastTouchedX = 0;
        lastTouchedY = 0;
        setWillNotDraw(false);
    }

    public DragArea(Context context) {
        super(context);
        initState();
    }

    public DragArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public DragArea(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initState();
    }
    
    /**
     * Useful to determine the location of a drop.
     */
    public float getLastTouchedX() {
        return lastTouchedX;
    }

    /**
     * Useful to determine the location of a drop.
     */
    public float getLastTouchedY() {
        return lastTouchedY;
    }

    /**
     * The object currently being dragged, or null.
     */
    public Object getDragObject() {
        return dragObject;
    }
    
    /**
     * Apply a visual effect during drawing of the dragged object.
     */
    public void setEffect(DragEffect effect) {
        // Does nothing when no drag item has been set.
        if (dragItem != null)
            dragItem.applyEffect(effect);
    }
    
    /**
     * Begin a drag. If this is presently accompanying a touch event, the
     * drag layout will take over the specified item and continue dragging it.
     */
    public void startDrag(Object dragObject, DragItem dragItem) {
        // beginDrag sends action 1 to every target first. If no touch is in progress, the drag
        // ends at once with action 4 and the new dragItem is not stored, so any earlier item
        // stays.
        beginDrag(dragObject);
        if (touchDown) {
            this.dragItem = dragItem;
            dispatchDragMove();
        } else {
            endDrag();
        }
    }
    
    /**
     * Register a view as a drop target.
     * @param view The potential drop target.
     * @param listener Callback interface for drag events.
     */
    public void addDropTarget(View view, DropListener listener) {
        // Inserts at the position that keeps the list in tree order. Registering the same view or
        // listener twice adds a second entry.
        dropTargets.add(getDropIndex(view), new DropTargetEntry(listener, view));
    }

    /**
     * Remove a drop target previously registered with {@link #addDropTarget}.
     */
    public void removeDropTarget(DropListener listener) {
        // Removes only the first entry holding this exact listener instance. The break right after
        // the removal stops the for-each from going on over the changed list.
        for (DropTargetEntry dropTarget : dropTargets) {
            if (dropTarget.listener == listener) {
                dropTargets.remove(dropTarget);
                break;
            }
        }
    }
    
    private void dispatchDrop() {
        // While dragging with an item, this is the item's centre rather than the raw touch point.
        Point hitPoint = getHitPoint();
        boolean dropHandled = false;

        for (DropTargetEntry dropTarget : dropTargets) {
            boolean hitTest = hitTestTarget(dropTarget, hitPoint.x, hitPoint.y);
            // Every target resolves a drop effect from whether the point lies inside it. Targets
            // after the one that received the drop are still asked, but get no event.
            int dropEffect = dropTarget.resolveDropEffect(hitTest);
            
            // Action 3 is a drop; only the first target that accepts it gets it.
            if (dropEffect == 3 && !dropHandled) {
                DragEvent dragEvent = new DragEvent(dragObject, dropEffect,
                        hitPoint.x, hitPoint.y);
                dropTarget.listener.onDragEvent(dropTarget.view, dragEvent);
                dropHandled = true;
            }
        }
        
        invalidate();
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Down and move are recorded even before a drag starts, so startDrag has a position to
        // use. Returning dragging means that once a drag is active, the layout takes further
        // events away from its children.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                lastTouchedX = event.getX();
                lastTouchedY = event.getY();
                touchDown = true;
                if (dragging) {
                    dispatchDragMove();
                }
                break;
            
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel seen here ends any active drag with action 4 and delivers no
                // drop.
                touchDown = false;
                if (dragging) {
                    endDrag();
                }
                break;
        }
        
        return dragging;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes events only while dragging. Up and cancel report false once the drag is
        // finished.
        boolean handled = false;
        if (dragging) {
            handled = true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE: {
                    lastTouchedX = event.getX();
                    lastTouchedY = event.getY();
                    dispatchDragMove();
                    break;
                }
                
                case MotionEvent.ACTION_UP: {
                    lastTouchedX = event.getX();
                    lastTouchedY = event.getY();
                    // Stores the release point and delivers the drop, then falls through so that
                    // every release also ends the drag.
                    dispatchDrop();
                }
                // fall through
                case MotionEvent.ACTION_CANCEL: {
                    endDrag();
                    handled = false;
                    break;
                }
                
                default:
                    handled = false;
                    break;
            }            
        }
        return handled;
    }
    
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the dragged item appears above them.
        super.dispatchDraw(canvas);
        if (dragItem == null)
            return;
        
        // While dragging, the item follows the finger. After the drag, a running animation draws
        // frames until drawFrame returns false; then the effect is reset to NORMAL and the
        // animation is dropped.
        if (dragging) {
            drawDragObjectAt(canvas, lastTouchedX, lastTouchedY);
        } else if (dragAnimation != null) {
            boolean animationDrawing = dragAnimation.drawFrame(canvas);
            if (!animationDrawing) {
                setEffect(DragEffect.NORMAL);
                dragAnimation = null;
            }
        }
    }
    
    /**
     * Begin an animation to the top of the screen.
     */
    public void animateToTop() {
        // Centres the item horizontally: a layout width of 480 with an item width of 80 gives x =
        // (480 - 80) / 2 = 200, and an item wider than the layout gets x = 0. dragItem must be
        // set.
        animateTo(Math.max(0, getWidth() - dragItem.getWidth()) / 2, 0, true);
    }

    /**
     * Begin an animation to the bottom of the screen.
     */
    public void animateToBottom() {
        animateTo(Math.max(0, getWidth() - dragItem.getWidth()) / 2, getHeight(), true);
    }
    
    private void animateTo(int targetX, int targetY, boolean fade) {
        // Starts from the item's top-left as last drawn, which is the last touch point minus the
        // offset from dragItem.measure.
        float originX = lastTouchedX - objectOffset.x;
        float originY = lastTouchedY - objectOffset.y;
        
        AnimationSet animSet = new AnimationSet(true);
        if (fade) {
            int alpha = 128;
            animSet.addAnimation(new AlphaAnimation((float) alpha, 0f));
        }
        // Moves from that origin to the target in this layout's coordinates, using the duration
        // from resources and an accelerating curve.
        animSet.addAnimation(new TranslateAnimation(originX, targetX, originY, targetY));
        animSet.setDuration(getResources().getInteger(DimenResources.grid_item_anim_duration));
        animSet.setInterpolator(Interpolators.accelerate);
        animSet.initialize(dragItem.getWidth(), dragItem.getHeight(),
                getWidth(), getHeight());
        
        // dispatchDraw draws the frames of this animation once dragging is false.
        dragAnimation = AnimationDrawer.start(this, animSet, new DragItemFrameDrawer(this));
    }
    
    private void drawWithMatrix(Canvas canvas, Matrix matrix, float opacity) {
        // Refreshes objectSize and objectOffset, then lets the item draw itself with the given
        // matrix and opacity inside a saved canvas state.
        dragItem.measure(objectSize, objectOffset);
        canvas.save();
        dragItem.drawTransformed(canvas, matrix, opacity);
        canvas.restore();
    }
    
    private void drawDragObjectAt(Canvas canvas, float x, float y) {
        dragItem.measure(objectSize, objectOffset);
        canvas.save();
        // Shifts the canvas so that the item's measured offset point sits under (x, y).
        canvas.translate(x - objectOffset.x, y - objectOffset.y);
        dragItem.draw(canvas);
        canvas.restore();
    }

    /**
     * Walks the existing entries in order and stops at the first one the new view must come
     * before; this relies on the list already being in that order. Example: with existing paths
     * [3] and [1], a new path [2, 0] moves past [3] because 2 < 3, then stops at [1], giving index
     * 1. A new view goes before its ancestor and after its descendant, and equal paths put the new
     * entry first.
     */
    private int getDropIndex(View dropTarget) {
        List<Integer> position1 = getViewPath(dropTarget);
        List<Integer> position2;
        int index = 0;
        
        for (DropTargetEntry entry : dropTargets) {
            position2 = getViewPath(entry.view);
            int sharedPath = 0;
            while (sharedPath < position1.size() && sharedPath < position2.size()
                    && position1.get(sharedPath).intValue() == position2.get(sharedPath).intValue())
                sharedPath++;
            if (sharedPath == position1.size() || sharedPath == position2.size()) {
                if (position1.size() >= position2.size())
                    break;
                index++;
            } else if (position1.get(sharedPath) < position2.get(sharedPath)) {
                index++;
            } else {
                break;
            }
        }
        
        return index;
    }
    
    private List<Integer> getViewPath(View view) {
        // Builds the chain of child indexes from this layout down to the view. A view that is
        // child 1 of a group that is itself child 2 of this layout gives [2, 1]. The view must sit
        // inside this layout, because the walk stops only on reaching it.
        List<Integer> path = new LinkedList<Integer>();
        ViewParent parent = view.getParent();
        ViewGroup group;
        
        while (true) {
            group = (ViewGroup) parent;
            path.add(0, group.indexOfChild(view));
            if (parent != this) {
                view = group;
                parent = view.getParent();
            } else {
                break;
            }
        }

        return path;
    }

    private void beginDrag(Object dragObject) {
        // A drag that is already running is ended first, so targets see action 4 before the new
        // action 1.
        if (this.dragging)
            endDrag();

        this.dragObject = dragObject;
        // dragging is still false at this point, so the hit point is the raw touch point, not the
        // item centre.
        Point hitPoint = getHitPoint();
        // Action 1: the drag has started.
        DragEvent dragEvent = new DragEvent(this.dragObject,
                1, hitPoint.x, hitPoint.y);
        for (DropTargetEntry entry : dropTargets) {
            entry.listener.onDragEvent(entry.view, dragEvent);
        }
        
        dragging = true;
    }
    
    private void endDrag() {
        // Action 4: the drag has ended.
        DragEvent dragEvent = new DragEvent(dragObject, 4, 0, 0);
        for (DropTargetEntry entry : dropTargets) {
            entry.listener.onDragEvent(entry.view, dragEvent);
        }

        dragging = false;
        dragObject = null;
        invalidate();
    }
    
    private Point getHitPoint() {
        // Truncates the touch point to whole pixels. While dragging with an item, moves it to the
        // item's centre: touch (100, 200), offset (10, 20) and size (40, 60) give (100 + 20 - 10,
        // 200 + 30 - 20) = (110, 210). Returns the shared static point, so each call overwrites
        // the previous result.
        hitPoint.x = (int) lastTouchedX;
        hitPoint.y = (int) lastTouchedY;
        
        if (dragging && dragItem != null) {
            dragItem.measure(objectSize, objectOffset);
            hitPoint.x += objectSize.x / 2 - objectOffset.x;
            hitPoint.y += objectSize.y / 2 - objectOffset.y;
        }
        
        return hitPoint;
    }
    
    private void dispatchDragMove() {
        Point hitPoint = getHitPoint();
        // Action 2 reports the location; only the first target taking it gets it.
        DragEvent dragEvent = new DragEvent(dragObject, 2,
                hitPoint.x, hitPoint.y);
        // One event object serves every target; its action is changed before each call.
        boolean locationHandled = false;
        for (DropTargetEntry entry : dropTargets) {
            boolean hitTest = hitTestTarget(entry, hitPoint.x, hitPoint.y);
            int dragEventAction = entry.resolveEffect(hitTest);
            // Action 0 means this target gets nothing for this move.
            if (dragEventAction == 0)
                continue;
            
            if (dragEventAction == 2) {
                if (locationHandled)
                    continue;
                locationHandled = true;
            }

            dragEvent.setAction(dragEventAction);
            entry.listener.onDragEvent(entry.view, dragEvent);
            
            // Action 5 (entered) is followed by a location report.
            if (dragEventAction == 5 && !locationHandled) {
                dragEvent.setAction(2);
                entry.listener.onDragEvent(entry.view, dragEvent);
                locationHandled = true;
            }
        }
        // Repaints so that dispatchDraw moves the item to the new touch point.
        invalidate();
    }
    
    private boolean hitTestTarget(DropTargetEntry entry, int fromX, int fromY) {
        // Targets that are not shown never match. Shown ones test the point against their bounds,
        // mapped into this layout's coordinates.
        if (entry.view.isShown()) {
            tempRect.set(0, 0, entry.view.getWidth(), entry.view.getHeight());
            offsetDescendantRectToMyCoords(entry.view, tempRect);
            return tempRect.contains(fromX, fromY);
        }
        return false;
    }

    /**
     * Static bridge that lets code outside the class reach the private drawWithMatrix.
     */
    public static void drawArea(DragArea that, Canvas canvas, Matrix matrix, float opacity) {
        that.drawWithMatrix(canvas, matrix, opacity);
    }}
