/*
 * Declares an abstract status API: one setter, count and code ints, nine boolean queries and three
 * String getters; i_ stays abstract.
 */
package unnamed;

@ApiMember
public abstract class StatusBridge extends NativeBridgeBase {
    /**
     * The only setter; every other method here only returns a value.
     */
    @ApiMember public abstract void setCode(int code);
    @ApiMember public abstract int count();
    @ApiMember public abstract int code();
    @ApiMember public abstract boolean isReady();
    @ApiMember public abstract String label();
    @ApiMember public abstract boolean isActive();
    @ApiMember public abstract boolean isPaused();
    @ApiMember public abstract String name();
    @ApiMember public abstract boolean isConnected();
    @ApiMember public abstract boolean isSecure();
    @ApiMember public abstract boolean isValid();
    @ApiMember public abstract boolean isOpen();
    @ApiMember public abstract boolean isBusy();
    @ApiMember public abstract boolean isEmpty();
    @ApiMember public abstract String description();
}
