/*
 * Builds a Parcelable.Creator around the given state; on API 13 and up the state is first
 * registered with the Honeycomb helper.
 */
package unnamed;

import android.os.Build;
import android.os.Parcelable;

public class ParcelableCompat
{
  @SuppressWarnings("unchecked")
  public static Parcelable.Creator createCreator(ParcelableState parcelFiller)
  {
    if (Build.VERSION.SDK_INT >= 13)
      ParcelableCompatHoneycomb.register(parcelFiller);
    return new StateCreator(parcelFiller);
  }
}
