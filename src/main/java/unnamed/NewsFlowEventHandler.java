package unnamed;

import com.squareup.otto.Subscribe;

/**
 * Event bus listener for the settings fragment. It is registered in onCreateView and unregistered
 * in onDestroy().
 */
class NewsFlowEventHandler {
    final NewsFlowSettingsFragment fragment;

    NewsFlowEventHandler(NewsFlowSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Subscribe
    public void onSourcesChanged(SettingEvent  event) {
        fragment.updateLanguageButton();
    }

    @Subscribe
    public void onItemUpdated(LibraryDescriptor event) {
        // Only compressed updates redraw the grid. Other updates are ignored.
        if (event.compressed) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onReloadRequested(EmptyStub event) {
        fragment.adapter.refresh();
    }
}
