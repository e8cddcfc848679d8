/*
 * Runnable posted by UrlPlayer.setCompression that stores the flag as the integer setting
 * "compression": 1 when enabled, 0 when disabled.
 */
package unnamed;

class SetCompressionTask implements Runnable {
	final UrlPlayer player;
	final boolean enabled;

	SetCompressionTask(UrlPlayer urlplayer, boolean flag) {
		player = urlplayer;
		enabled = flag;
	}

	@Override
	public void run() {
		SettingsManager.getInstance().setInt("compression", enabled ? 1 : 0);
	}
}
