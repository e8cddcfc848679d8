/*
 * Receives bus events for BaseStartActivity: one pushes the EULA page, and the other marks the
 * intro dismissed and starts up.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

class BusSubscriber {

    final BaseStartActivity activity;

    BusSubscriber(BaseStartActivity activity) {
        this.activity = activity;
    }

    @Subscribe
    public void showEula(ShowEulaEvent event) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(ResourceIds.fragment_container,
                        EulaFragment.newInstance(StringIds.eula, true));
        transaction.setTransition(4099);
        // Added to the back stack so the EULA page's back button, which pops the stack, returns to
        // the previous fragment.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Subscribe
    public void onIntroDismissed(DismissIntroEvent event) {
        activity.introDismissed = true;
        // Dismissing the intro counts as accepting the EULA.
        if (!activity.acceptEulaAndProceed()) {
            activity.proceedDelayed();
        }
    }

}
