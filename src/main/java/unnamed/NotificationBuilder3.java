/*
 * Builds a notification by passing every field the builder collected, from context and content
 * text to progress state, to NotificationAssembler.assemble.
 */
package unnamed;

import android.app.Notification;

class NotificationBuilder3 extends NotificationBuilder2 {
  @Override
  public Notification build(NotificationBuilder builder) {
    return NotificationAssembler.assemble(builder.context, builder.notification, builder.contentTitle,
        builder.contentText, builder.contentInfo, builder.tickerView, builder.number, builder.contentIntent,
        builder.fullScreenIntent, builder.largeIcon, builder.progressMax, builder.progress,
        builder.progressIndeterminate);
  }
}
