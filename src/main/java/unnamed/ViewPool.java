package unnamed;

import android.os.Build;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * One free list of views per GridItemViewType. Every type gets an empty list up front.
 */
public class ViewPool {
	
	private final Map pools = new HashMap();

	public ViewPool() {
		for(int i = 0; i < GridItemViewType.values().length; i++) {
			pools.put(GridItemViewType.values()[i], new LinkedList());
		}
	}
	
	/**
	 * Views are reset and their animation cleared before reuse; the translation is reset only on
	 * API 11 and up.
	 */
	public void recycle(GridItemViewType type, View v) {
		((LinkedList) pools.get(type)).add(v);
		ViewPropertyAnimator.animate(v).cancel();
		if(Build.VERSION.SDK_INT >= 11) {
			ViewHelper.setTranslationX(v, 0f);
			ViewHelper.setTranslationY(v, 0f);
		}
		v.clearAnimation();
	}

	/**
	 * Oldest recycled view first; null when that type's list is empty.
	 */
	public View obtain(GridItemViewType type) {
		LinkedList views = (LinkedList) pools.get(type);
		if(views.isEmpty()) {
			return null;
		}
		return (View) views.remove(0);
	}

	/**
	 * Keeps the first poolSize views of each list: trim(2) on 5 views keeps the 2 oldest.
	 */
	public void trim(int poolSize) {
		for(Iterator it = pools.values().iterator(); it.hasNext();) {
			LinkedList views = (LinkedList) it.next();
			if(views.size() > poolSize) {
				views.subList(poolSize, views.size()).clear();
			}
		}
	}

}
