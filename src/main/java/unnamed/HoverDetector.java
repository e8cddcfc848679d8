package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Calls the listener with the latest position once the samples stay inside a small area for
 * timeout ms. It posts itself to the view, so its methods belong on that view's thread.
 */
public class HoverDetector implements Runnable {
        
	/**
	 * Shared by all detectors. Each getBounds call overwrites it.
	 */
	private static final Rect scratchRect;
    private final HoverListener listener;
    private final List samples;
    /**
     * Compared with diagonalSquared so no square root is needed. For example, 40 px gives 1600.
     */
    private final int maxAreaSquared;   
    private final long timeout;
    private final View view;
	
	static {
       scratchRect = new Rect();
    }
	
	private HoverDetector(HoverListener listener, View view, long timeout) {
       this.listener = listener;
       this.view = view;
       this.timeout = timeout;
       this.samples = new LinkedList();
       Resources resources = view.getResources();
       int maxSize = resources.getDimensionPixelSize(DimensionResources.max_hover_area_size);
       this.maxAreaSquared = maxSize * maxSize;
    }
	
	public static HoverDetector create(HoverListener listener, View view, long timeout) {
       return new HoverDetector(listener, view, timeout);
    }
	
	public static HoverDetector create(HoverListener listener, View view) {
	      // The timeout comes from an integer resource.
	      return create(listener, view, (long) view.getResources().getInteger(DimenResources.grid_item_hover_timeout));
	  }
	
	// Returns how long the pointer has stayed inside the hover area, or -1 if it has not moved out of it.
	private long recordSample(float x, float y) {
        HoverSample sample = new HoverSample(this, x, y, SystemClock.elapsedRealtime());
        this.samples.add(sample);
        long elapsed;
        // Elapsed is only computed for the first sample, or after trimming moved the start of the
        // window. Otherwise -1 keeps the pending callback's deadline.
        if(this.samples.size() == 1 || this.trimSamples()) {
           HoverSample newest = (HoverSample) this.samples.get(this.samples.size() - 1);
           HoverSample oldest = (HoverSample) this.samples.get(0);
           elapsed = newest.timestamp - oldest.timestamp;
        } else {
           elapsed = -1L;
        }

        return elapsed;
	}
	
	public void onMove(float x, float y) {
        long elapsed = this.recordSample(x, y);
        if(elapsed >= 0L) {
           this.view.removeCallbacks(this);
           // Fires timeout ms after the oldest kept sample. For example, timeout 500 and elapsed
           // 120 post with a 380 ms delay.
           this.view.postDelayed(this, this.timeout - elapsed);
        }
    }
    
    public final void reset() {
       this.samples.clear();
       this.view.removeCallbacks(this);
    }
    
    @Override
    public void run() {
        assert this.samples.size() > 0;

        if(this.listener != null && this.samples.size() > 0) {
           HoverSample latest = (HoverSample) this.samples.get(this.samples.size() - 1);
           this.listener.onHover(latest.x, latest.y);
        }

        // reset also removes any further pending run.
        this.reset();
     }
    
    // Drops the oldest samples until the remaining ones fit into the hover area.
    private boolean trimSamples() {
       int initialSize = this.samples.size();
 
       // A single sample spans 0, so at least the newest sample always remains. Example with a
       // 1600 limit: x 10 and 45 and y 10 and 30 give 35²+20²=1625, so the oldest is
       // dropped.
       while(diagonalSquared(this.getBounds()) > (float) this.maxAreaSquared) {
          this.samples.remove(0);
       }

       return initialSize != this.samples.size();
    }
 
    private Rect getBounds() {
       Rect bounds = scratchRect;
       // Starts inverted, so the first sample sets both ends. top holds the largest y and
       // bottom the smallest. Squaring makes the sign of height() irrelevant.
       bounds.left = Integer.MAX_VALUE;
       bounds.bottom = Integer.MAX_VALUE;
       bounds.right = Integer.MIN_VALUE;
       bounds.top = Integer.MIN_VALUE;
       Iterator iterator = this.samples.iterator();
 
       while(iterator.hasNext()) {
          HoverSample sample = (HoverSample) iterator.next();
          bounds.left = Math.min(bounds.left, sample.x);
          bounds.bottom = Math.min(bounds.bottom, sample.y);
          bounds.right = Math.max(bounds.right, sample.x);
          bounds.top = Math.max(bounds.top, sample.y);
       }
 
       return bounds;
    }
 
    private float diagonalSquared(Rect rect) {
       return (float) (rect.width() * rect.width() + rect.height() * rect.height());
    }
}
