/*
 * Declares eleven abstract callbacks about entries identified by int ids, and binds i_ to native
 * code, so a concrete subclass supplies only the callbacks.
 */
package unnamed;

/**
 * Abstract search engine list callbacks, with the inherited method overridden as native.
 */
@ApiMember
public abstract class BridgeStubAc extends NativeBridgeBase {
    @ApiMember public abstract void onEngineChanged(int id);
    @ApiMember public abstract void onEngineAdded(int id, int after);
    @ApiMember public abstract void onEngineRemoved(int id, int j, int k);
    @ApiMember public abstract void onEngineRenamed(String name, int id);
    @ApiMember public abstract void onQueryUrlSet(String url, int id, String s1, int j);
    /**
     * The id is the fourth argument here, while onQueryUrlSet takes it second.
     */
    @ApiMember public abstract void onQueryFormSet(String url, String query, String s2, int id, String s3, int j);
    @ApiMember public abstract void onUpdateStarted();
    @ApiMember public abstract void onDefaultEngineChanged(int oldId, int newId);
    @ApiMember public abstract void onEngineMoved(int id, int j, int before);
    @ApiMember public abstract void onUpdateFinished();
    @ApiMember public abstract void onLoadDefaults();

    /**
     * Because this override is native, subclasses must not implement i_ in Java.
     */
    @Override
    protected native int i_();
}
