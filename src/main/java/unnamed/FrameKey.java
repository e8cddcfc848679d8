/*
 * Identifies a frame by its type and target, with value equality over both, and resolves the
 * frame's URL through DiscoverSdk in one of three modes.
 */
package unnamed;

public class FrameKey {
    public final String frame;
    public final String target;

    @ApiMember static FrameKey create(String type, String id) {
        assert type != null && id != null;
        // the top frame always targets the current top stories heading
        if (type.equals("top")) {
            assert DiscoverSdk.topStoriesHeading != null;
            // The heading is copied when the key is created, so changing it later does not alter
            // keys that already exist.
            id = DiscoverSdk.topStoriesHeading;
        }
        return new FrameKey(type, id);
    }

    private FrameKey(String type, String id) {
        this.frame = type;
        this.target = id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FrameKey)) {
            return false;
        }
        FrameKey f = FrameKey.class.cast(o);
        return this.frame.equals(f.frame) && this.target.equals(f.target);
    }

    @Override
    public int hashCode() {
        // The sum makes the hash symmetric, so swapping the frame and target values gives the same
        // hash without the keys being equal.
        return frame.hashCode() + target.hashCode();
    }

    String getUrl() {
        // Only the frame type reaches resolveUrl; the target plays no part in the URL.
        return DiscoverSdk.resolveUrl(frame, 0);
    }

    /**
     * Secure asks for mode 2 and non-secure for mode 1, while getUrl uses mode 0.
     */
    String getUrlWithMode(boolean secure) {
        int mode;
        if (secure) {
            mode = 2;
        } else {
            mode = 1;
        }
        return DiscoverSdk.resolveUrl(frame, mode);
    }

    public boolean isTop() {
        return frame.equals("top");
    }
}
