/*
 * Declares abstract font access: count with index-based getName and isSupported, select by id,
 * measuring against a Paint, and release; i_ stays abstract.
 */
package unnamed;

import android.graphics.Paint;

@ApiMember
public abstract class FontBridge extends NativeBridgeBase {
    @ApiMember public abstract int measure(Paint paint, int height);
    @ApiMember public abstract String getName(int index);
    @ApiMember public abstract void release();
    @ApiMember public abstract void select(int id);
    @ApiMember public abstract int count();
    @ApiMember public abstract boolean isSupported(int index);
}
