// Stand-in for Chromium's NetworkChangeNotifier.ConnectionTypeObserver (Chromium is not available
// here), top-level under the name the code imports. a(type) = onConnectionTypeChanged.
package org.chromium.net;

public interface NetworkChangeNotifier$ConnectionTypeObserver {
    void a(int connectionType);
}
