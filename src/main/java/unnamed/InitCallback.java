/*
 * Handles the engine's initialization result: it records acceptance, frees EngineLauncher for
 * another initialize call, and posts a StartupResult.
 */
package unnamed;

class InitCallback extends BridgeStubZ {

    @Override
    public void onInitialized(boolean accepted) {
        // Read before the state is set to 2, or firstRun would always be false.
        boolean firstRun = SettingsManager.getInstance().getStartupState() == 0;
        if (accepted) {
            SettingsManager.getInstance().setStartupState(2);
        }

        EngineLauncher.listener = null;

        EventBus.post(new StartupResult(accepted, firstRun));
        if (accepted  && firstRun) {
            CrashLogger.logEvent(2048);
        }
    }

}
