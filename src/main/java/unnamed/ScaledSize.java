package unnamed;

class ScaledSize {
	final HoverDetector source;
	public final int width;
	public final int height;
	public final long timestamp;

	/**
	 * The int casts truncate toward zero, so 99.9 becomes 99.
	 */
	public ScaledSize(HoverDetector source, float width, float height, long time) {
		this.source = source;
		this.width = (int) width;
		this.height = (int) height;
		this.timestamp = time;
	}
}
