package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;

import com.nineoldandroids.animation.ValueAnimator;
import com.opera.android.datasavings.DataHistoryView;

public class DataHistoryBar {
  DataHistoryView view;
  boolean showSaved;
  ValueAnimator model;
  public long receivedSize;
  public long originalSize;

  public void draw(int xPos, int width, int height, long max, Canvas canvas) {

    if (max > 0L) {
      // Two pixels are kept for the border. With height 102, max 50 and scale 1, each unit is 2
      // px.
      final float yScale = (height - 2) * getScale() / max;
      final float sSavedHeight = originalSize * yScale;
      // The lower rect shows receivedSize. The upper rect fills from there up to the originalSize
      // height.
      final float yStart = height - 1 - receivedSize * yScale;

      DataHistoryView.getPaint(view).setColor(applyAlpha(DataHistoryView.getOriginalColor(view)));
      canvas.drawRect(xPos, height - 1 - sSavedHeight, xPos + width, yStart, DataHistoryView.getPaint(view));

      DataHistoryView.getPaint(view).setColor(applyAlpha(showSaved ? DataHistoryView.getReceivedTodayColor(view) : DataHistoryView.getReceivedColor(view)));
      canvas.drawRect(xPos, yStart, xPos + width, height, DataHistoryView.getPaint(view));
    }

    DataHistoryView.getPaint(view).setColor(Color.BLACK);
    drawBorder(xPos, 0, xPos + width, height, canvas);

    // Another frame is requested while the animation runs.
    if (model.isRunning() || model.isStarted()) {
      view.invalidate();
    }
  }

  /**
   * Four 1-pixel edges. Top and bottom skip the columns already drawn by left and right.
   */
  private void drawBorder(int sX, int sY, int eX, int eY, Canvas canvas) {
    canvas.drawRect(sX, sY, sX + 1, eY, DataHistoryView.getPaint(view)); // left
    canvas.drawRect(eX - 1, sY, eX, eY, DataHistoryView.getPaint(view)); // right
    canvas.drawRect(sX + 1, sY, eX - 1, sY + 1, DataHistoryView.getPaint(view)); // top
    canvas.drawRect(sX + 1, eY - 1, eX - 1, eY, DataHistoryView.getPaint(view)); // bottom
  }

  float getScale() {
    return showSaved ? DataHistoryView.getInterpolator().getInterpolation(model.getAnimatedFraction()) : 1.0f;
  }
  int applyAlpha(int color) {

    // When not showing saved data, alpha scales by the animated fraction. For example, 255 at 0.5 becomes 127.
    return !showSaved ? Color.argb((int)(Color.alpha(color) * model.getAnimatedFraction()), Color.red(color), Color.green(color), Color.blue(color)) : color;
  }
}
