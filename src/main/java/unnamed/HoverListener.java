/*
 * Coordinates arrive as whole ints, the truncated form that HoverSample keeps.
 */
package unnamed;

/**
 * Receives the position where the pointer has hovered.
 */
public interface HoverListener {
	void onHover(int x, int y);
}
