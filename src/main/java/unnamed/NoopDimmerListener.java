/*
 * Dimmer callback that does nothing when applied. DimmerRegistrar uses it for attached bookmarks.
 */
package unnamed;

import com.opera.android.Dimmer;

class NoopDimmerListener
    implements DimmerCallback {

    final DimmerRegistrar registrar;

    NoopDimmerListener(DimmerRegistrar dimmerregistrar) {
        registrar = dimmerregistrar;
    }

    public void apply(Dimmer dimmer) {
    }
}
