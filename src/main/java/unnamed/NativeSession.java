/*
 * Holds the native side of one request, set up with its engine and call type on construction;
 * release must be called to free it.
 */
package unnamed;

/**
 * Attached to a particular bream request.
 */
public class NativeSession {

    final NativeEngine engine;

    @ApiMember
    private int b;

    NativeSession(NativeEngine engine, int callType) {
        this.engine = engine;
        a(engine, callType);
    }

    void release() {
        a(engine);
    }

    private native void a(NativeEngine engine);
    private native void a(NativeEngine engine, int callType);
}
