package unnamed;

import android.graphics.Paint;

/**
 * Abstract session bridge; SessionEventBridge.emitSession passes an instance of this type.
 */
@ApiMember
public abstract class SessionBridge extends NativeBridgeBase {
    @ApiMember public abstract void setMode(int mode);
    @ApiMember public abstract void setSize(int width, int height);
    @ApiMember public abstract void setRange(int start, int end, int value, boolean enabled);
    @ApiMember public abstract void addEntry(int type, int id, String name, String value, String url, String title);
    @ApiMember public abstract void setItemFlag(int index, int flag, boolean enabled);
    /**
     * The region comes as x, y, width, height, followed by flags.
     */
    @ApiMember public abstract void addImage(int id, String url, String title, int x, int y, int width, int height, int flags);
    @ApiMember public abstract void addLink(int id, String url, String title, String text, String target);
    @ApiMember public abstract void addData(int id, String name, String type, byte[] data);
    @ApiMember public abstract void setPair(String key, String value);
    @ApiMember public abstract void putEntry(String key, String name, String value);
    /**
     * The text comes first, then four booleans in the order bold, italic, underline, strike, then
     * x, y, width, height and a Paint.
     */
    @ApiMember public abstract void setStyle(String text, boolean bold, boolean italic, boolean underline, boolean strike, int x, int y, int width, int height, Paint paint);
    @ApiMember public abstract void setEnabled(boolean enabled);
    @ApiMember public abstract void setItems(String[] items, boolean multiple, int[] selected);
    @ApiMember public abstract boolean request(String url, int id);
    @ApiMember public abstract void begin();
    @ApiMember public abstract void scrollTo(int x, int y);
    @ApiMember public abstract void setVisible(boolean visible);
    @ApiMember public abstract void commit();
    @ApiMember public abstract void setBusy(boolean busy);
    @ApiMember public abstract void finish();
    @ApiMember public abstract void reset();
    @ApiMember public abstract void clear();
    @ApiMember public abstract void pause();
    @ApiMember public abstract void resume();
    @ApiMember public abstract void stop();

    /**
     * Unlike the abstract members, this body comes from a native library; calling it before that
     * library loads throws UnsatisfiedLinkError.
     */
    @Override
    protected native int i_();

    @ApiMember public abstract void close();
    @ApiMember public abstract void destroy();
    @ApiMember public abstract void release();
    @ApiMember public abstract void update();
    @ApiMember public abstract void setup();
}
