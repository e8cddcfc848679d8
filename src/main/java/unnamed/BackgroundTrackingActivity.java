/*
 * Reports each activity start and stop to Analytics and counts started instances in a static field
 * shared by all subclasses; when the count drops to zero it sends a background screen.
 */
package unnamed;

public abstract class BackgroundTrackingActivity extends BaseActivity {
   private static int startedCount = 0;

   @Override
   protected void onStart() {
      super.onStart();
      Analytics.startTracking(this);
      ++startedCount;
   }

   @Override
   protected void onStop() {
      super.onStop();
      Analytics.stopTracking(this);
      --startedCount;
      if(startedCount == 0) {
         Analytics.sendScreen("[background]");
      }

   }
}
