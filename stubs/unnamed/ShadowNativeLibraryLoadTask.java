// Robolectric shadow standing in for the library loading of NativeLibraryLoadTask on the host: the
// main library's natives are answered by the shadows in stubs/, so nothing is mapped with
// System.load; the LibraryLoader step runs as before.
package unnamed;

import android.content.Context;

import java.lang.reflect.Field;

import org.chromium.base.library_loader.LibraryLoader;
import org.chromium.base.library_loader.ProcessInitException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@Implements(NativeLibraryLoadTask.class)
public class ShadowNativeLibraryLoadTask extends ShadowPausedAsyncTask<Void, Void, Boolean> {
    @RealObject
    private NativeLibraryLoadTask real;

    @Implementation
    protected Boolean doInBackground(Void[] params) throws ReflectiveOperationException {
        Field context = NativeLibraryLoadTask.class.getDeclaredField("context");
        context.setAccessible(true);
        try {
            LibraryLoader.b((Context) context.get(real), true);
            return true;
        } catch (ProcessInitException e) {
            return false;
        }
    }
}
