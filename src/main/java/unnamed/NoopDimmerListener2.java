package unnamed;

import com.opera.android.Dimmer;

/**
 * Dimmer callback whose apply does nothing. Used by applyLoadingState.
 */
class NoopDimmerListener2 implements DimmerCallback {
    final ActivityEventHandler2 host;
    NoopDimmerListener2(ActivityEventHandler2 host) { this.host = host; }
    public void apply(Dimmer dimmer) {
    }
}
