/*
 * Turns a layout direction setting for a DirectionClient into a concrete resolved value and caches
 * it until reset. The setting comes from the LayoutDirection styled attribute at construction.
 * Value 2 inherits from the parent client's resolver, or from the context when there is no parent;
 * 3 uses the context's locale resource; any other value is used as it is. When a resolution
 * changes the cached value, listeners are called first, then the client's
 * onLayoutDirectionChanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class DirectionResolver {
    private final DirectionClient client;
    private final Context context;
    /**
     * Starts at 2, meaning inherit; setDirection accepts only 0 to 3, per its assertion.
     */
    private int direction = 2;
    /**
     * 4 means "never resolved"; resolve compares against it to tell the client when a change is
     * the first one.
     */
    private int resolved = 4;
    /**
     * Stays false until resolve runs; reset clears it to force a fresh resolution.
     */
    private boolean valid = false;
    private final List listeners = new ArrayList();

    public DirectionResolver(Context context, DirectionClient client, AttributeSet attrs) {
        this.context = context;
        this.client = client;
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.LayoutDirection);
        // A missing attribute returns the current value 2, so setDirection does nothing. Any other
        // value resolves at once, which calls back into the client from inside this constructor.
        setDirection(array.getInteger(0, getDirection()));
        array.recycle();
    }

    public void addListener(DirectionChangeListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(DirectionChangeListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Returns 1 when the language_is_rtl boolean resource is true and 0 otherwise, which matches
     * the encoding of resolved directions.
     */
    public static int isContextRtl(Context context) {
        Resources res = context.getResources();
        return res.getBoolean(BooleanResources.language_is_rtl) ? 1 : 0;
    }

    public int getDirection() {
        return this.direction;
    }

    public boolean isRtl() {
        return getResolvedDirection() == 1;
    }

    /**
     * Resolves lazily, so the first call may fire the listeners and the client callback.
     */
    public int getResolvedDirection() {
        resolve();
        return this.resolved;
    }

    public void setDirection(int direction) {
        assert direction >= 0 && direction <= 3;
        if (direction != this.direction) {
            this.direction = direction;
            reset();
        }
    }

    /**
     * Drops the cached value and resolves again straight away; callbacks fire only if the new
     * value differs.
     */
    public void reset() {
        this.valid = false;
        resolve();
    }

    private void resolve() {
        if (!this.valid) {
            int oldResolved = this.resolved;
            if (this.direction == 2) {
                DirectionClient parent = this.client.getLayoutDirectionClientParent();
                if (parent != null) {
                    // Recurses up the chain of parent resolvers until one has an explicit setting
                    // or has no parent.
                    this.resolved = parent.getLayoutDirectionResolver().getResolvedDirection();
                } else {
                    this.resolved = isContextRtl(this.context);
                }
            } else if (this.direction == 3) {
                this.resolved = isContextRtl(this.context);
            } else {
                this.resolved = this.direction;
            }
            this.valid = true;
            if (oldResolved != this.resolved) {
                for (DirectionChangeListener listener : (List<DirectionChangeListener>) this.listeners) {
                    listener.onChanged();
                }
                // oldResolved is 4 only on the first resolution, so the client receives true
                // exactly once.
                this.client.onLayoutDirectionChanged(oldResolved == 4);
            }
        }
    }
}
