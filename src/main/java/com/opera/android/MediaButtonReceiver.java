/*
 * Routes headset-hook presses to one static listener. register stores the audio manager, this
 * receiver's component and the listener in static fields and registers the component for
 * media-button events; unregister reverses that and clears the fields. Because the fields are
 * static, a second register replaces the first listener.
 */
package com.opera.android;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import unnamed.MediaButtonListener;

public class MediaButtonReceiver extends BroadcastReceiver {
  private static AudioManager audioManager;
  private static ComponentName receiverComponent;
  private static MediaButtonListener callback;

  public static void register(MediaButtonListener callback, Context context) {
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    receiverComponent = new ComponentName(context, MediaButtonReceiver.class);
    MediaButtonReceiver.callback = callback;
    audioManager.registerMediaButtonEventReceiver(receiverComponent);
  }

  public static void unregister() {
    // Does nothing if register was never called or unregister has already run.
    if (audioManager != null) {
      audioManager.unregisterMediaButtonEventReceiver(receiverComponent);
      audioManager = null;
      receiverComponent = null;
      callback = null;
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    assert (intent.getAction() == Intent.ACTION_MEDIA_BUTTON);
    KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
    // Only the key-down of a headset hook reaches the listener, so each press calls it once; when
    // no listener is registered the press is ignored.
    if (event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK &&
        event.getAction() == KeyEvent.ACTION_DOWN) {
      if (callback != null) {
        callback.onMediaButtonPressed();
      }
    }
  }
}
