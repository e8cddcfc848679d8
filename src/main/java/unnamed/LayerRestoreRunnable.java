/*
 * Sets a view's layer type back to a saved value through ViewCompat, with a null paint, when the
 * runnable runs. It also keeps the HardwareLayerAnimationListener passed at creation.
 */
package unnamed;

import android.view.View;
import android.support.v4.view.ViewCompat;

class LayerRestoreRunnable implements Runnable {
    final HardwareLayerAnimationListener layerListener;
    final int savedLayerType;
    final View view;

    LayerRestoreRunnable(HardwareLayerAnimationListener layerListener, View view, int savedLayerType) {
        this.layerListener = layerListener;
        this.view = view;
        this.savedLayerType = savedLayerType;
    }

    @Override // java.lang.Runnable
    public void run() {
        ViewCompat.setLayerType(this.view, this.savedLayerType, null);
    }
}
