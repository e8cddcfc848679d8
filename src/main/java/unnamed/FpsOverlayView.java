/*
 * Draws a one-line bar at the top of the window showing the counter's fpsText, and adds it to or
 * removes it from the WindowManager on the UI thread. updateVisibility sets wantsShown and posts
 * OverlayToggler, which calls show or hide. Once shown, an OverlayHider removes the bar after a
 * second without frames. Tapping the bar toggles the counter's highlighted flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

class FpsOverlayView extends View implements View.OnClickListener {

    volatile boolean wantsShown;
    volatile boolean attached;
    private int barHeight;
    private Paint textPaint = new Paint();
    private int baselineY;
    private WindowManager windowManager;
    final FpsCounter fps;
    private final Runnable toggleRunnable = new OverlayToggler(this);

    public FpsOverlayView(FpsCounter counter, Context context) {
        super(context);
        this.fps = counter;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setOnClickListener(this);

        // Convert default font size to device pixels.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics()));

        // Calculate height of text based on font metrics.
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        // Example: leading 0, ascent -15 and descent 4 give textHeight 19, textMargin 3, barHeight
        // 25 and baselineY 18, which leaves equal margins above and below the text.
        int textHeight = metrics.leading - metrics.ascent + metrics.descent;
        int textMargin = (int) (textHeight * 0.2f);
        barHeight = textHeight + textMargin * 2;
        baselineY = metrics.leading - metrics.ascent + textMargin;
    }

    /**
     * Posts a toggle only when the wanted state differs from the attached state; the context must
     * be an Activity for the cast to succeed.
     */
    public void updateVisibility() {
        if (TextUtils.isEmpty(fps.fpsText)) {
            if (attached) {
                wantsShown = false;
                ((Activity) getContext()).runOnUiThread(toggleRunnable);
            }
        } else if (!attached) {
            wantsShown = true;
            ((Activity) getContext()).runOnUiThread(toggleRunnable);
        }
    }

    final void show() {
        if (!attached) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            params.format = PixelFormat.OPAQUE;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
            params.x = 0;
            params.y = 0;
            params.width = WindowManager.LayoutParams.FILL_PARENT;
            params.height = barHeight;
            windowManager.addView(this, params);
            attached = true;
            // Starts the 100 ms polling that hides the bar once frames stop.
            postDelayed(new OverlayHider(this), 100);
        }
    }

    final void hide() {
        if (attached) {
            windowManager.removeView(FpsOverlayView.this);
            attached = false;
            // Clearing the highlight means a re-shown bar starts plain and onFrame stops forcing
            // redraws.
            fps.highlighted = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setColor(fps.highlighted ? Color.YELLOW : Color.WHITE);
        canvas.drawRect(0, 0, getWidth(), getHeight(), textPaint);
        textPaint.setColor(Color.BLACK);
        canvas.drawText(fps.fpsText, 0, baselineY, textPaint);
    }

    @Override
    public void onClick(View v) {
        fps.highlighted = !fps.highlighted;
        invalidate();
        // Also invalidates the measured view, so a new frame is drawn and counted.
        fps.listener.invalidate();
    }
}
