/*
 * Declares three abstract methods, setValue, reset and setOption, and leaves i_ abstract for
 * subclasses.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubE extends NativeBridgeBase {
    @ApiMember public abstract void setValue(int value);
    @ApiMember public abstract void reset();
    @ApiMember public abstract void setOption(String key, boolean temporary);
}
