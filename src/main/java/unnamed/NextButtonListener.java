/*
 * Click handler for the Next button that asks the page's renderer to hold its debug render.
 */
package unnamed;

import android.view.View;

class NextButtonListener implements View.OnClickListener {
	final DiscoverPage page;
	NextButtonListener(DiscoverPage page){
		super();
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		this.page.webController.holdDebugRender();
	}
}
