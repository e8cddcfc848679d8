/*
 * ImageView that shows a thumbnail from a resource id or file path, loading the bitmap lazily
 * through a shared ResourceLoader entry keyed by source, placeholder and view size. The setters
 * only record the source and invalidate. startLoad runs from draw, layout and attachment, and it
 * reuses a ready bitmap, waits on a decode already running, or starts a ThumbnailLoadTask.
 * onResourceReady applies the bitmap only while the finished request still matches the current
 * key.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ThumbnailImageView extends ImageView implements ResourceCallback {
  ThumbnailLoadTask loadTask;
  private int thumbnailResource;
  private String thumbnailPath;
  private int placeholderResource;
  private ColorStateList tintList;

  /**
   * Snapshot of the source and size the current request was made for; null means no request is
   * active.
   */
  private FileSnapshot requestKey;
  ResourceBitmap imageRequest;

  public ThumbnailImageView(Context context) {
    super(context);
    this.readAttributes(context, null);
  }

  public ThumbnailImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.readAttributes(context, attrs);
  }

  public ThumbnailImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.readAttributes(context, attrs);
  }

  /**
   * Sets a new thumbnail resource.
   */
  public void setThumbnailResource(int resource) {
    if (thumbnailResource != resource) {
      // Changing the resource drops the old request and bitmap first, while setting the same id
      // keeps everything.
      reset();

      thumbnailResource = resource;

      this.invalidate();
    }
  }

  /**
   * Sets a new thumbnail path and placeholder resource.
   */
  public void setThumbnailSource(final String path, int placeholderRes) {
    // Unlike setThumbnailResource, this always resets, even for the same path.
    reset();

    placeholderResource = placeholderRes;
    thumbnailPath = path;

    this.invalidate();
  }

  private void cancelLoad() {
    if (loadTask != null) {
      // The decode is cancelled only when no other view waits on the shared request, and the
      // request goes back to INITIAL so a later load can decode it again.
      if (imageRequest.isOnlyCallback(this)) {
        loadTask.cancel(false);
        imageRequest.setState(ResourceBitmapState.INITIAL);
      }
      loadTask = null;
    }
  }

  /**
   * Clear the image view. This will set the resource/file to 0/null, reset the image request, clear the bitmap
   * and stop any pending load task.
   */
  public void reset() {
    cancelLoad();
    if (imageRequest != null) {
      imageRequest.removeCallback(this);
    }
    thumbnailResource = 0;
    placeholderResource = 0;
    thumbnailPath = null;
    imageRequest = null;
    requestKey = null;
    setImageBitmap(null);
  }

  private void startLoad() {
    // Without a measured size or any source there is nothing to load yet, and a later layout or
    // draw tries again.
    if (getWidth() == 0 || getHeight() == 0 ||
            (thumbnailResource == 0 && thumbnailPath == null)) {
      return;
    }

    // The same source and size as the live request means no new load is needed.
    if (requestKey != null && requestKey.matches(thumbnailResource, thumbnailPath, placeholderResource, getWidth(), getHeight())) {
      return;
    }

    cancelLoad();

    if (imageRequest != null) {
      imageRequest.removeCallback(this);
    }

    requestKey = new FileSnapshot(thumbnailResource, thumbnailPath, placeholderResource, getWidth(), getHeight());
    imageRequest = ResourceLoader.getInstance().getOrCreateEntry(requestKey);

    if (imageRequest.isDecoding()) {
      imageRequest.addCallback(this);
    } else if (!imageRequest.isReady()) {
      imageRequest.addCallback(this);
      loadTask = new ThumbnailLoadTask(this);
      // If the task cannot start, the view detaches and clears its key, so the next draw makes a
      // fresh attempt.
      if (!AsyncTaskUtil.executeTask(loadTask, new Integer[0])) {
        imageRequest.removeCallback(this);
        loadTask = null;
        imageRequest = null;
        requestKey = null;
        invalidate();
      }
    } else {
      setImageBitmap(imageRequest.getBitmap());
    }
  }

  @Override
  public void draw(Canvas canvas) {
    startLoad();
    super.draw(canvas);
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    if (tintList != null) {
      // Transparent marks a state with no tint and clears the filter; any other color multiplies
      // over the image.
      int tintColor = tintList.getColorForState(this.getDrawableState(), Color.TRANSPARENT);
      if (tintColor == Color.TRANSPARENT) {
        this.clearColorFilter();
      } else {
        this.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
      }
      this.invalidate();
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    startLoad();
  }

  /**
   * Called when the view is attached to a window.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    startLoad();
  }

  /**
   * Layout requests are ignored.
   */
  @Override
  public void requestLayout() {
  }

  /**
   * Reads the tint attribute of the ThumbnailImageView styleable.
   */
  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.ThumbnailImageView);

    final int indexCount = array.getIndexCount();
    for (int i = 0; i < indexCount; ++i) {
      int attr = array.getIndex(i);
      switch (attr) {
        case 0:
          tintList = array.getColorStateList(attr);
          break;
      }
    }

    array.recycle();
  }

  @Override
  public void onResourceReady(FileSnapshot request, ResourceBitmap loaderRequest) {
    // A callback for an older request is ignored because the key has changed since it was made.
    if (requestKey != null && requestKey.equals(request)) {
      setImageBitmap(imageRequest.getBitmap());
      invalidate();
    }
  }
}
