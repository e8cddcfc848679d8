/*
 * An abstract event listener with plain, named and toggle events plus removal by index, and a
 * native i_(). NativeFontEngine's addObserver and removeObserver take this type.
 */
package unnamed;

@ApiMember
public abstract class FontListenerBase extends NativeBridgeBase
{

    @ApiMember
    public abstract void onEvent(int memberId);

    @ApiMember
    public abstract void onEventNamed(int index, String name, boolean value);

    @ApiMember
    public abstract void onToggle(int i, boolean extra);

    @ApiMember
    public abstract void onRemove(int index);

    @Override
    protected native int i_();

}
