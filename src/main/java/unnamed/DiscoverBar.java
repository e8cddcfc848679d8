/*
 * Runs the toolbar shown for a discover tab. onInflate builds the toolbar from a view stub once,
 * and the primary and secondary buttons must be set before it runs. attachTab then shows the bar,
 * registers for layout changes and hands the bar to a page listener; detachTab undoes all of this.
 * The menu button is the primary button in tablet layout and the secondary one otherwise, and it
 * is swapped whenever updateButtons runs. Back, whether pressed or reached by a title click,
 * closes an open menu and then posts a back history step.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

public class DiscoverBar implements View.OnClickListener, Dismissable {
    private ActionBarHolder toolbar;
    private DiscoverButton menuButton;
    private DiscoverButton primaryButton;
    private DiscoverButton secondaryButton;
    private View rootView;
    private TabInterface currentTab;
    private PageListener buttonProvider;
    private boolean enabledState;
    /**
     * One subscriber instance is kept so that register and unregister get the same object.
     */
    private final LayoutChangeSubscriber layoutSubscriber = new LayoutChangeSubscriber(this);

    public void onInflate(View baseView) {
        // toolbar also serves as the inflated flag, so later calls do nothing.
        if (toolbar == null) {
            assert primaryButton != null;
            assert secondaryButton != null;

            LayoutInflater inflater = LayoutInflater.from(baseView.getContext());
            ViewStub viewStub = (ViewStub) baseView.findViewById(ResourceIds.discover_stub);
            rootView = viewStub.inflate();
            toolbar = ActionBarHolder.create(0, this, true)
                    .useExternalMenu();
            toolbar.attach(rootView, inflater);
            // updateButtons needs rootView and toolbar, so it can only run once both exist.
            updateButtons();
        }
    }

    public void setPrimaryButton(DiscoverButton button) {
        assert button != null;
        primaryButton = button;
        primaryButton.attach(this);
    }

    public void setSecondaryButton(DiscoverButton button) {
        assert button != null;
        secondaryButton = button;
        secondaryButton.attach(this);
    }

    TabInterface getCurrentTab() {
        return currentTab;
    }

    public void attachTab(TabInterface newTab, PageListener newProvider) {
        assert currentTab == null : "Previous tab was not removed properly";
        assert newTab != null : "New tab must not be null";
        assert buttonProvider == null : "Previous button provider was not removed";

        currentTab = newTab;
        EventBus.register(layoutSubscriber);
        // attachTab requires onInflate to have run first, because updateButtons and the visibility
        // change use rootView and toolbar.
        updateButtons();
        selectTabButton();
        rootView.setVisibility(View.VISIBLE);
        buttonProvider = newProvider;
        buttonProvider.onAttach(this);
    }

    public void detachTab() {
        assert buttonProvider != null;
        currentTab = null;
        if (menuButton.isOpen()) {
            menuButton.hide();
        }
        EventBus.unregister(layoutSubscriber);
        rootView.setVisibility(View.GONE);
        buttonProvider.onDetach(this);
        buttonProvider = null;
    }

    @Override
    public void onDismiss() {
        // Dismissal is routed to the menu button's show, whose effect depends on the button
        // subclass.
        menuButton.show();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        if (menuButton.isOpen()) {
            menuButton.hide();
        }
        // Posted even when a menu was just closed, so one back both closes the menu and navigates
        // back.
        EventBus.post(new HistoryStep(HistoryDirection.BACK));
    }

    private void selectTabButton() {
        // The title becomes the target of the category whose frame matches the selected one; with
        // no match the title is left as it was.
        String currentFrame = DiscoverSdk.getSelectedCategory();
        for (FrameKey frame : DiscoverSdk.getCategories()) {
            if (frame.frame.equals(currentFrame)) {
                toolbar.setTitle(frame.target);
                break;
            }
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        // Only title clicks act; any other view routed here is ignored.
        if (id == ResourceIds.actionbar_title) {
            handleBack();
        }
    }

    boolean isVisibleNow() {
        // False before inflation, while rootView is still null.
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }

    final void updateButtons() {
        boolean primary = SettingsManager.getInstance().isTabletLayout();

        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        if (primary) {
            // A button is inflated only on the first run or when switching to it, so repeated
            // calls with the same layout inflate nothing. For example, going from phone to tablet
            // layout: menuButton was secondaryButton, becomes primaryButton, and is inflated.
            if (menuButton == null || menuButton == secondaryButton) {
                menuButton = primaryButton;
                menuButton.inflate(rootView, inflater);
            }
        } else {
            if (menuButton == null || menuButton == primaryButton) {
                menuButton = secondaryButton;
                menuButton.inflate(rootView, inflater);
            }
        }
        toolbar.getTitleView().setBackgroundResource(menuButton.getBackgroundRes());
        applyEnabledState();
    }

    public void setEnabledState(boolean enabled) {
        if (enabledState != enabled) {
            enabledState = enabled;
            applyEnabledState();
        }
    }

    private void applyEnabledState() {
        // The null checks let setEnabledState run before onInflate; updateButtons applies the
        // stored state later.
        if (toolbar != null) {
            toolbar.setPrivateMode(enabledState);
        }
        if (menuButton != null) {
            menuButton.setActive(enabledState);
        }
    }
}
