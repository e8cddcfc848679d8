package unnamed;

/**
 * Abstract setters, begin, end, finish and two adjust methods, with the inherited method
 * overridden as native.
 */
@ApiMember
public abstract class BridgeStubAc extends NativeBridgeBase {
    @ApiMember public abstract void setVersion(int version);
    @ApiMember public abstract void setState(int keyCode, int state);
    @ApiMember public abstract void setRange(int listenerId, int start, int end);
    @ApiMember public abstract void setType(String eventDispatcher, int type);
    @ApiMember public abstract void setSource(String name, int type, String source, int line);
    /**
     * Three Strings come before the int id; serialNumber is a String and namespaceId is an int.
     */
    @ApiMember public abstract void setEvent(String event, String name, String kind, int id, String serialNumber, int namespaceId);
    @ApiMember public abstract void begin();
    @ApiMember public abstract void adjust(int x, int y);
    @ApiMember public abstract void adjustBy(int to, int type, int amount);
    @ApiMember public abstract void end();
    @ApiMember public abstract void finish();

    @Override
    protected native int i_();
}
