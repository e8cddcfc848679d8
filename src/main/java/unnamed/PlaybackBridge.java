/*
 * Declares abstract playback control: play with optional format and mute, stop, state and duration
 * queries, and layout; i_ stays abstract.
 */
package unnamed;

@ApiMember
public abstract class PlaybackBridge extends NativeBridgeBase {
    @ApiMember public abstract void play(String url);
    @ApiMember public abstract void playWith(String url, int format, boolean mute);
    @ApiMember public abstract String state();
    @ApiMember public abstract void stop();
    @ApiMember public abstract void setLayout(int start, int end, int width, int height, int x, int y, boolean fillBackground);
    @ApiMember public abstract int duration();
}
