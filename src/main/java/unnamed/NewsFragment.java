/*
 * Start-page item that hosts the news layout and wires it to the event bus. createView inflates
 * the layout. On attach the news controller is bound to that layout and the handler is registered
 * with the bus; on detach both are undone and the layout reference is nulled. onSave and onRestore
 * toggle the Discover SDK and set visible to true and false respectively, and NewsEventHandler
 * reads that flag to decide whether a pending section scrolls now.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.news.NewsViewLayout;

public class NewsFragment extends StartPageItem {
    private final NewsEventHandler eventHandler = new NewsEventHandler(this);
    NewsViewLayout newsViewLayout;
    String pendingSection;
    boolean visible;

    @Override
    public String getTitle(Context context) {
        return context.getResources().getString(ResourceIds2.discover_heading);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        this.newsViewLayout = (NewsViewLayout) inflater.inflate(LayoutIds.news_view, container, false);
        return this.newsViewLayout;
    }

    @Override
    public void onViewAttached(View view) {
        this.newsViewLayout.getNewsView().attachTo(this.newsViewLayout);
        EventBus.register(this.eventHandler);
    }

    @Override
    public void onViewDetached(View view) {
        EventBus.unregister(this.eventHandler);
        // onSave and setActive test for null after this point.
        this.newsViewLayout = null;
        DiscoverSdk.setSuspended(true);
    }

    @Override
    public void onRestore(boolean z) {
        DiscoverSdk.setEnabled(true);
        this.visible = false;
    }

    @Override
    public void onSave(boolean z) {
        DiscoverSdk.setEnabled(false);
        // Applies a section parked by NewsEventHandler, once, before marking the fragment visible.
        if (this.pendingSection != null && this.newsViewLayout != null) {
            this.newsViewLayout.getNewsView().scrollToSection(this.pendingSection);
            this.pendingSection = null;
        }
        this.visible = true;
    }

    @Override
    public StartPageHeader getFragment() {
        return newsViewLayout;
    }

    @Override
    public void setActive(boolean active) {
        if (active && this.newsViewLayout != null) {
            this.newsViewLayout.getNewsView().reload();
        }
    }
}
