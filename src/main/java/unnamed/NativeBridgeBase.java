/*
 * Common base holding an int handle plus an abstract i_.
 */
package unnamed;

abstract class NativeBridgeBase {
    @ApiMember int handle;

    @ApiMember
    protected abstract int i_();
}
