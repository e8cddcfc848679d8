/*
 * One hover position in whole pixels, with its time and the HoverDetector passed as its source.
 */
package unnamed;

class HoverSample {
	final HoverDetector source;
	public final int x;
	public final int y;
	public final long timestamp;

	/**
	 * The int casts truncate toward zero, so 99.9 becomes 99.
	 */
	public HoverSample(HoverDetector source, float x, float y, long time) {
		this.source = source;
		this.x = (int) x;
		this.y = (int) y;
		this.timestamp = time;
	}
}
