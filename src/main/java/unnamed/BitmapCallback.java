/*
 * Wraps a native bitmap argument in a BitmapRef, passes it to the listener and releases it
 * afterwards; arguments of any other type are ignored.
 */
package unnamed;

import com.opera.android.op.OpArguments;
import com.opera.android.op.OpCallback;
import com.opera.android.op.SkBitmapArgument;

public final class BitmapCallback extends OpCallback {
    final PageLoadCallback listener;
    public BitmapCallback(PageLoadCallback l) {
        listener = l;
    }
    @Override
    public void Run(OpArguments args) {
        if (args instanceof SkBitmapArgument) {
            BitmapRef ref = BitmapRef.fromSource(SkBitmapFactory.createImage(((SkBitmapArgument)args).getBitmap()));
            listener.onBitmapReady(ref);
            // A null ref still reaches the listener but is not released.
            if (ref != null) ref.release();
        }
    }
}
