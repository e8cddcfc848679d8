/*
 * Hover contract: report whether hovering, and enter or leave hover on a view, with or without
 * animation.
 */
package unnamed;

import android.view.View;

public interface HoverHandler {
	
	boolean isHovering();
	
	void onHoverChanged(View view, boolean hovering, boolean animate);
	
}
