/*
 * A single action run on a Dimmer, stored in each DimmerStep.
 */
package unnamed;

import com.opera.android.Dimmer;

public interface DimmerCallback {
    void apply(Dimmer dimmer);
}
