/*
 * Parcelable saved state for UndoBarView that carries the bar's message after the view superclass
 * state. The private Parcel constructor reads the fields back in the same order that writeToParcel
 * writes them.
 */
package com.allavel.libs.undobar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import unnamed.UndoBarSavedStateCreator;
import unnamed.SavedStateMarker;

public class UndoBarView$SavedState extends View.BaseSavedState
{
  public static final Parcelable.Creator CREATOR = new UndoBarSavedStateCreator();
  String message;
  
  /**
   * The marker argument only picks this public constructor, which hands the parcel to the private
   * one.
   */
  public UndoBarView$SavedState(Parcel in, SavedStateMarker marker)
  {
    this(in);
  }
  
  UndoBarView$SavedState(Parcelable superState)
  {
    super(superState);
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);
    dest.writeString(this.message);
  }
  
  private UndoBarView$SavedState(Parcel in)
  {
    super(in);
    this.message = in.readString();
  }
}
