// Robolectric shadow standing in for the natives of unnamed.NativeEngine (the engine library "om"
// is not available here): starting the engine creates the Bream model in the files directory the
// app gives; option values go to the model. The engine's program and debug data (the bream/*
// assets) run nowhere, so their natives keep Robolectric's default (no effect). Named by class
// name so this file compiles while NativeEngine is left out of the build.
// Registered in src/test/resources/robolectric.properties.
package standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "unnamed.NativeEngine", isInAndroidSdk = false)
public class ShadowNativeEngine {
    @Implementation protected int a(String dataDir, String etcDir, String downloadDir) { return new Bream(dataDir).handle; }
    @Implementation protected void a(String name, int value) { Bream.get().options.put(name, value); }
    @Implementation protected static void a(boolean usageStatistics) { Bream.get().options.put("usage_statistics", usageStatistics); }

    /** The delay before the next engine check: the model has no timed work, so none is due. */
    @Implementation protected static int m() { return Integer.MAX_VALUE; }
}
