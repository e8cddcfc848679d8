/*
 * Runs the start screen: it shows a welcome or main fragment, waits for EULA acceptance, then
 * finishes itself and launches the main activity with every queued intent. Acceptance can come
 * from the accept button, the continue listener or a dismiss-intro event, and all of them funnel
 * into acceptEulaAndProceed and then proceedToStart. When SettingsManager.canStart() is false, one
 * delayed retry is scheduled through ProceedRunnable. The bus subscriber is registered in onCreate
 * and removed in onDestroy.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public abstract class BaseStartActivity
    extends IntentQueueActivity
    implements AcceptListener, ContinueListener {

    private final BusSubscriber busSubscriber = new BusSubscriber(this);

    /**
     * Set by BusSubscriber when the intro is dismissed; once set, it suppresses onCreate's own
     * start attempt.
     */
    boolean introDismissed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.register(busSubscriber);

        setContentView(LayoutIds.activity_opera_start);

        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second one.
        if (savedInstanceState == null) {
            Fragment page;
            if (SettingsManager.getInstance().getBoolean("eula_accepted")) {
                page = createMainFragment();
            } else {
                page = createWelcomeFragment();
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(ResourceIds.fragment_container, page)
                    .commit();
        }

        // On this branch the only way out is the non-cancelable dialog, whose OK button exits the
        // process.
        if (CrashLogger.isInitialized(65536)) {
            String errorMessage = getResources().getString(
                    ResourceIds2.start_fails_install_broken_need_space);
            showErrorDialog(errorMessage);
        } else {
            ProtectedIntentHandler.dispatchProtectedIntent(getIntent());

            // Skipped once the dismiss-intro handler has run, because that handler already tried
            // to proceed; otherwise a failed attempt schedules one delayed retry.
            if (!introDismissed && !proceedToStart(false)) {
                proceedDelayed();
            }
        }
    }

    protected WelcomeFragment createWelcomeFragment() {
        return new WelcomeFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(busSubscriber);
    }

    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(android.R.string.dialog_alert_title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new ExitDialogListener(this));
        builder.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super has already queued the new intent, so a successful start dispatches it along with
        // the earlier ones.
        proceedToStart(false);
    }

    protected boolean acceptEulaAndProceed() {
        // Saved before proceeding so that a recreated activity adds the main fragment instead of
        // the welcome fragment.
        SettingsManager.getInstance().setBoolean("eula_accepted", true);
        return proceedToStart(true);
    }

    /**
     * If start up is possible, finish this activity and launch the main
     * browser activity with the queued intents.
     *
     * @param forceShowMainWindow whether the main fragment should be shown when start up is
     *        not possible
     * @return true if start up was possible
     */
    public boolean proceedToStart(boolean forceShowMainWindow) {
        boolean startEngine = SettingsManager.canStart();
        if (startEngine)  {
            finishActivity(false);
        } else if (forceShowMainWindow) {
            showMainFragment();
        }
        return startEngine;
    }

    private void showMainFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(ResourceIds.fragment_container, createMainFragment());
        transaction.setTransition(4099);
        transaction.commit();
    }

    final void proceedDelayed() {
        // ProceedRunnable calls proceedToStart(false) once and ignores the result, so no further
        // retry follows if start-up is still impossible.
        CrashLogger.schedule(new ProceedRunnable(this),
                ServiceLocator.getClassMapping().getRequestCode());
    }

    @Override
    public void onAcceptClicked() {
        EulaAcceptance.onAccepted(this);
        // Both buttons are disabled first so further taps cannot repeat the acceptance while
        // start-up proceeds.
        findViewById(ResourceIds.back_button).setEnabled(false);
        findViewById(ResourceIds.accept_button).setEnabled(false);
        acceptEulaAndProceed();
    }

    @Override
    public void onContinue() {
        EulaAcceptance.onAccepted(this);
        acceptEulaAndProceed();
    }

    protected abstract Fragment createMainFragment();

    @Override
    protected void startIntent(Intent intent) {
        boolean showIntro = IntroState.shouldShow() && !introDismissed;
        assert !showIntro;
        // Every queued intent keeps its action, data and extras but is redirected to the main
        // activity class from the class mapping.
        intent.setClass(getBaseContext(), ServiceLocator.getClassMapping().getMainActivityClass());
        if (showIntro) {
            // NEW_TASK | CLEAR_TOP | SINGLE_TOP | PREVIOUS_IS_TOP
            intent.addFlags(889192448);
        }
        startActivity(intent);
    }

}
