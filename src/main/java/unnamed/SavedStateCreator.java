/*
 * Creator for VerticalViewPager.SavedState. The two methods named a forward to createFromParcel
 * and newArray, which build a state from a parcel and class loader or return an array of the given
 * size.
 */
package unnamed;

import android.os.Parcel;

import com.opera.android.custom_views.VerticalViewPager;

public final class SavedStateCreator implements bz {
  @Override
  public Object a(Parcel parcel, ClassLoader loader) {
    return createFromParcel(parcel, loader);
  }

  @Override
  public Object[] a(int size) {
    return newArray(size);
  }

  public VerticalViewPager.SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
    return new VerticalViewPager.SavedState(parcel, loader);
  }

  public VerticalViewPager.SavedState[] newArray(int size) {
    return new VerticalViewPager.SavedState[size];
  }
}
