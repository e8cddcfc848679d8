/*
 * Dimmer callback that posts a FlagHolder(true) event on the bus when applied. DimmerRegistrar
 * uses it for open folders.
 */
package unnamed;

import com.opera.android.Dimmer;

class ShowDimmerListener
    implements DimmerCallback {

    final DimmerRegistrar registrar;

    ShowDimmerListener(DimmerRegistrar dimmerregistrar) {
        registrar = dimmerregistrar;
    }

    public void apply(Dimmer dimmer) {
        EventBus.post(new FlagHolder(true));
    }
}
