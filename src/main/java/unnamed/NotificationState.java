/*
 * Records a timestamp at construction, which MediaNotifier then uses as the notification time.
 */
package unnamed;

class NotificationState
{
    public final long timestamp;

    public NotificationState()
    {
        this.timestamp = System.currentTimeMillis();
    }
}
