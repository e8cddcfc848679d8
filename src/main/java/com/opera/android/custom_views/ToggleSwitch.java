/*
 * A two-state switch built from an inflated layout with a track, a sliding knob and on and off
 * labels, driven by one position from 0 (off) to 1 (on). Touches on the frame, knob and track all
 * reach onTouch. A tap toggles through performClick, while a horizontal move past the drag
 * threshold makes the knob follow the finger and then snap to the nearer end on release. setState
 * stores the position, and updateViews turns it into the knob's left margin, a knob color blended
 * between the off and on colors, and the choice of visible label. onMeasure fixes the height and
 * the track width from which the drag range is derived.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.ColorResources;
import unnamed.DimensionResources;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.StyleableIds;
import unnamed.ToggleSwitchListener;

public class ToggleSwitch extends FrameLayout implements View.OnTouchListener {

    /**
     * Position at ACTION_DOWN; drag offsets are added to it, and a cancelled drag returns to its
     * side.
     */
    private float pressPosition; // From when user has pressed/touched
    private float position;  // [0..1] Float. 0 is off, 1 is on
    private FrameLayout knob, track;
    private TextView textOnView, textOffView;
    private ToggleSwitchListener listener;
    /**
     * touchStartX is the raw screen x at ACTION_DOWN; dragThreshold is how far the finger must
     * travel before the gesture counts as a drag.
     */
    private float touchStartX, dragThreshold;
    /**
     * Set in onMeasure; the drag range is this minus the knob's measured width.
     */
    private int trackWidth;
    private boolean dragging;

    public ToggleSwitch(Context context) {
        super(context);
        init(context, null);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToggleSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setListener(ToggleSwitchListener listener) {
        this.listener = listener;
    }

    public boolean isOn() {
        return isOnPosition(position);
    }

    public void setOn(boolean on) {
        setState(on ? 1f : 0f);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false while disabled lets the touched view's own touch handling run instead.
        if (!isEnabled())
            return false;

        // Raw screen x is used because the same listener serves the knob, which moves under the
        // finger, as well as the frame and track; view-local x would differ per view.
        float touchX = motionEvent.getRawX();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                assert !dragging;
                touchStartX = touchX;
                pressPosition = position;
                break;

            case MotionEvent.ACTION_MOVE:
                // Below the threshold the gesture stays a possible tap; e.g. with a 10-pixel
                // threshold, a 6-pixel wobble still ends in performClick.
                if (!dragging && Math.abs(touchX - touchStartX) > dragThreshold) {
                    dragging = true;
                    // Stops ancestors from intercepting the rest of the gesture once it is a drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (dragging)
                    setState(positionForTouchX(touchX));
                break;

            case MotionEvent.ACTION_UP:
                // The side at press time is compared with the side after the snap, so the listener
                // hears only real changes; a release without a drag is handled as a tap.
                boolean wasOn = isOnPosition(pressPosition);
                if (dragging) {
                    dragging = false;
                    // Snaps to the nearer end: e.g. from pressPosition 0, a move of 60 percent of
                    // the drag range gives 0.6, which counts as on, so the state becomes 1.
                    setState(isOnPosition(positionForTouchX(touchX)) ? 1.0f : 0.0f);

                    // If we switched states
                    if (wasOn != isOn() && listener != null)
                        listener.onSwitchChanged(this);
                }
                else
                    performClick();
                break;

            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag snaps back to the side it started on and does not notify
                    // the listener.
                    wasOn = isOnPosition(pressPosition);
                    dragging = false;
                    setState(wasOn ? 1.0f : 0.0f);
                }
                break;
        }

        // Consuming every event keeps the MOVE and UP events of the gesture coming to this
        // listener after DOWN.
        return true;
    }

    @Override
    public boolean performClick() {
        // Flips the state and notifies any listener whether or not a drag preceded it, unlike a
        // drag release, which notifies only on a change.
        setState(isOn() ? 0.0f : 1.0f);

        if (listener != null)
            listener.onSwitchChanged(this);

        return super.performClick();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // One listener is set on the frame, knob and track so that a touch on any of them reaches
        // onTouch.
        setOnTouchListener(this);

        knob = (FrameLayout) findViewById(ResourceIds.knob);
        knob.setOnTouchListener(this);

        textOnView = (TextView) findViewById(ResourceIds.text_on);
        textOffView = (TextView) findViewById(ResourceIds.text_off);

        track = (FrameLayout) findViewById(ResourceIds.track);
        track.setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Resources res = getContext().getResources();

        int switchHeight = res.getDimensionPixelSize(DimensionResources.switch_element_height);
        int height = MeasureSpec.makeMeasureSpec(switchHeight, MeasureSpec.EXACTLY);
        // UNSPECIFIED mode ignores the 1000, so the knob measures at its natural width and the
        // fixed switch height.
        knob.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.UNSPECIFIED), height);
        int knobWidth = knob.getMeasuredWidth();
        int moveRange = knobWidth;
        // The knob may travel its own width; e.g. a 40-pixel knob gives an 80-pixel switch and a
        // 40-pixel drag range.
        int preferredWidth = moveRange * 2;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                widthSize = widthSize; //Ignore.
                break;

            case MeasureSpec.AT_MOST:
                // AT_MOST takes the preferred width unless the parent allows less; UNSPECIFIED and
                // any other mode take the preferred width as is.
                widthSize = Math.min(preferredWidth, widthSize);
                break;

            default:
                widthSize = preferredWidth;
                break;
        }

        trackWidth = widthSize;

        track.measure(
                MeasureSpec.makeMeasureSpec(trackWidth, MeasureSpec.EXACTLY), height);
        knob.measure(
                MeasureSpec.makeMeasureSpec(knobWidth, MeasureSpec.EXACTLY), height);

        // The height is the switch_element_height dimension whatever the height spec asked for.
        setMeasuredDimension(widthSize, switchHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The knob margin is set before the children are laid out; no new layout is requested
        // because one is already running.
        updateViews(false);
        super.onLayout(changed, left, top, right, bottom);
    }

    private float getDragRange() {
        // Zero before the first measure pass, since both widths start at 0.
        return trackWidth - knob.getMeasuredWidth();
    }

    protected void init(Context context, AttributeSet attrs) {
        dragThreshold = context.getResources().getDimension(DimensionResources.switch_element_drag_threshold);

        // The switch starts on when the attribute is absent.
        boolean initialOn = true;
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ToggleSwitch);
        int numAttrs = a.getIndexCount();
        for (int i = 0; i < numAttrs; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    initialOn = a.getBoolean(attr, true);
                    break;
            }
        }

        a.recycle();
        position = initialOn ? 1f : 0f;

        // Adds the track, knob and labels as children of this frame.
        LayoutInflater.from(context).inflate(LayoutIds.toggle_switch, this);
    }

    /**
     * Example: a finger 30 pixels right of its start on a 40-pixel drag range adds 0.75; from
     * pressPosition 0.5 the sum 1.25 is clamped to 1.
     */
    private float positionForTouchX(float touchX) {
        // Position of "knob"
        float positionOffset = (touchX - touchStartX) / getDragRange();
        // Add to or subtract from where we started, and crop.
        // Making sure we stay within 0..1 range.
        return Math.max(0.0f, Math.min(1.0f, pressPosition + positionOffset));
    }

    private boolean isOnPosition(float position) {
        assert position >= 0.0f && position <= 1.0f;
        // The knob counts as on from the halfway point
        return position >= 0.5f;
    }

    protected void setState(float position) {
        assert position >= 0.0f && position <= 1.0f;
        // An unchanged position skips the redraw and layout request.
        if (this.position != position) {
            this.position = position;
            updateViews(true);
        }
    }

    private void updateViews(boolean requestLayout) {
        assert position >= 0.0f && position <= 1.0f;

        Resources resources = getContext().getResources();

        int disabledColor = resources.getColor(ColorResources.switch_knob_disabled_color);
        int onColor = resources.getColor(ColorResources.switch_knob_on_color);
        int offColor = resources.getColor(ColorResources.switch_knob_off_color);
        // A disabled switch shows the disabled color whatever its position.
        int knobColor = isEnabled()
                ? blendColors(onColor, offColor, position)
                : disabledColor;
        knob.setBackgroundColor(knobColor);
        textOnView.setVisibility(isOn() ? View.VISIBLE : View.INVISIBLE);
        textOffView.setVisibility(isOn() ? View.INVISIBLE : View.VISIBLE);
        LayoutParams params = (LayoutParams) knob.getLayoutParams();
        // Knob offset in pixels, shadowing the field; e.g. position 0.5 on a 40-pixel drag range
        // puts the knob 20 pixels from the left.
        int position = (int) (this.position * getDragRange());
        params.setMargins(position, 0, 0, 0);
        if (requestLayout) {
            // A new layout pass is what applies the changed knob margin.
            track.requestLayout();
        }
        invalidate();
    }

    private int blendColors(int colorOn, int colorOff, float position) {
        int red_on = Color.red(colorOn);
        int red_off = Color.red(colorOff);
        int green_on = Color.green(colorOn);
        int green_off = Color.green(colorOff);
        int blue_on = Color.blue(colorOn);
        int blue_off = Color.blue(colorOff);

        // Per-channel linear blend; Color.rgb makes the result opaque: e.g. red off 0, red on 200
        // and position 0.25 give 0.75*0 + 0.25*200 = 50.
        float invPosition = 1.0f - position;
        int r = (int)(invPosition * red_off + position * red_on);
        int g = (int)(invPosition * green_off + position * green_on);
        int b = (int)(invPosition * blue_off + position * blue_on);

        return Color.rgb(r, g, b);
    }
}
