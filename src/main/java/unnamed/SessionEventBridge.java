/*
 * Declares abstract emitters for a timer id, a key event, a session event carrying a
 * SessionBridge, and a resize; i_ is native.
 */
package unnamed;

@ApiMember
public abstract class SessionEventBridge extends NativeBridgeBase {
    @ApiMember public abstract void emit(int timerId);
    @ApiMember public abstract void emitKey(int keyCode, int event);
    /**
     * The session comes first, then player type, event, autoplay, size, url and title.
     */
    @ApiMember public abstract void emitSession(SessionBridge session, int playerType, int event, boolean autoplay, int width, int height, String url, String title);
    @ApiMember public abstract void emitResize(int width, int height);

    @Override
    protected native int i_();
}
