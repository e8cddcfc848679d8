// Stand-in for Chromium's org.chromium.ui.base.WindowAndroid (Chromium is not available here): the
// window the pages live in. a(...) = onActivityResult; no page here starts an intent through the
// window, so no result belongs to it.
package org.chromium.ui.base;

import android.content.Context;
import android.content.Intent;

public class WindowAndroid {
    protected final Context context;

    public WindowAndroid(Context context) {
        this.context = context;
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
