/*
 * Declares one abstract callback taking a String array; i_ is bound natively.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubAd extends NativeBridgeBase {
    @ApiMember public abstract void onSuggestionsReceived(String[] suggestions);

    @Override
    protected native int i_();
}
