/*
 * Passes the context and service locator to AppInitializer and overrides initNative with an empty
 * body, so this class's native start step does nothing.
 */
package unnamed;

import android.content.Context;

/**
 * Initializer of the app's other processes: the common part only, without the main process's
 * start step.
 */
public class SimpleAppInitializer extends AppInitializer {

    public SimpleAppInitializer(Context context, ServiceLocator2 serviceLocator2) {
        super(context, serviceLocator2);
    }

    @Override
    protected void initNative() {
    }
}
