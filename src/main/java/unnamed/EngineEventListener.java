package unnamed;

class EngineEventListener {

    final EngineLauncher owner;

    EngineEventListener(EngineLauncher owner) {
        this.owner = owner;
    }

    @RuntimeMethodMarkerAlt
    public void onAddEvent(AddEvent event) {
        handleEvent(event.tab);
    }

    @RuntimeMethodMarkerAlt
    public void onRemoveEvent(RemoveEvent event) {
        handleEvent(event.tab);
    }

    private void handleEvent(TabInterface tab) {
        if (tab.getContent() == null) {
            owner.unregister();
        }
    }

}
