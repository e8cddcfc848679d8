// Robolectric shadow standing in for the native-library side of NativeLibraryManager on the host:
// there is no APK to scan and no native library to map, since the engines' natives are answered by
// the shadows in stubs/. init sets the manager up as for an APK with uncompressed libraries (build
// type NOCOMP, libraries under app_libs) without reading anything; loadLibrary maps nothing.
package unnamed;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(NativeLibraryManager.class)
public class ShadowNativeLibraryManager {
    @RealObject
    private NativeLibraryManager real;

    @Implementation
    protected void init(Context context) throws ReflectiveOperationException {
        File dir = context.getDir("libs", 0);
        set("nativeLibDir", dir);
        set("libDir", dir);
        set("buildType", BuildType.NOCOMP);
        ((AtomicBoolean) field("initialized").get(real)).set(true);
    }

    @Implementation
    protected static void loadLibrary(String name) {
    }

    private void set(String name, Object value) throws ReflectiveOperationException {
        field(name).set(real, value);
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = NativeLibraryManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
