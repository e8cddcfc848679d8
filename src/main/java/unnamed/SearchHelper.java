package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

/**
 * Picks a file for a page's file input through another app, and reports the chosen content URI
 * (or a failure) to the listener.
 */
public class SearchHelper implements ActivityResultCallback {
    private final OnResultListener listener;
    /** Where the camera writes a captured photo; it hands back no content address of its own. */
    private Uri output;

    private SearchHelper(OnResultListener listener) {
        this.listener = listener;
    }

    public static SearchHelper create(OnResultListener listener) {
        return new SearchHelper(listener);
    }

    /**
     * acceptTypes are the input's MIME types; with capture, the camera or recorder for the first
     * type is asked directly.
     */
    public void apply(String[] acceptTypes, boolean capture, IntentLauncher launcher) {
        String type = TextUtils.isEmpty(acceptTypes[0]) ? "*/*" : acceptTypes[0].trim();
        Intent intent;
        if (capture && type.startsWith("image/")) {
            Context context = launcher.getContext();
            output = new FileProviderUtilImpl().getContentUriFromFile(context,
                    new File(context.getCacheDir(), "capture-" + System.currentTimeMillis() + ".jpg"));
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
        } else if (capture && type.startsWith("video/")) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        } else if (capture && type.startsWith("audio/")) {
            intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type);
            if (acceptTypes.length > 1) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes);
            }
        }
        if (!launcher.launchForResult(intent, this, ResourceIds2.opening_file_error)) {
            listener.onResult(false, null);
        }
    }

    @Override
    public void onResult(IntentLauncher launcher, int resultCode, ContentResolver resolver, Intent data) {
        Uri uri = resultCode != Activity.RESULT_OK ? null : data != null && data.getData() != null ? data.getData() : output;
        listener.onResult(uri != null, uri != null ? uri.toString() : null);
    }
}
