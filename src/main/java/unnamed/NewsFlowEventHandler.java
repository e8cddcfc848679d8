package unnamed;

/**
 * Event bus listener for the settings fragment. It is registered in onCreateView and unregistered
 * in u().
 */
class NewsFlowEventHandler {
    final NewsFlowSettingsFragment fragment;

    NewsFlowEventHandler(NewsFlowSettingsFragment fragment){
        this.fragment = fragment;
    }

    @RuntimeMethodMarkerAlt
    public void onSourcesChanged(SettingEvent  event) {
        fragment.updateLanguageButton();
    }

    @RuntimeMethodMarkerAlt
    public void onItemUpdated(LibraryDescriptor event) {
        // Only compressed updates redraw the grid. Other updates are ignored.
        if (event.compressed) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @RuntimeMethodMarkerAlt
    public void onReloadRequested(EmptyStub event) {
        fragment.adapter.refresh();
    }
}
