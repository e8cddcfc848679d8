/*
 * Translates audio play states to and from the integers passed through OpJNI. Constants declared
 * without an argument draw from the counter in WebAudioElementPlayState$SwigNext. AudioPlaying,
 * AudioSuspended and AudioInactive therefore get 0, 1 and 2.
 */
package com.opera.android.op;

// The value order is a guess.
public enum WebAudioElementPlayState {
  AudioPlaying,
  AudioSuspended,
  AudioInactive;

  public final int swigValue() {
    return swigValue;
  }

  public static WebAudioElementPlayState swigToEnum(int swigValue) {
    WebAudioElementPlayState[] swigValues = WebAudioElementPlayState.class.getEnumConstants();
    // Values equal to their positions resolve without a scan. Any other value is searched for, and
    // an unmatched value throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (WebAudioElementPlayState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + WebAudioElementPlayState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private WebAudioElementPlayState() {
    this.swigValue = WebAudioElementPlayState$SwigNext.next++;
  }

  /**
   * Setting next to swigValue+1 lets later constants without an argument keep numbering on from an
   * explicit one.
   */
  @SuppressWarnings("unused")
  private WebAudioElementPlayState(int swigValue) {
    this.swigValue = swigValue;
    WebAudioElementPlayState$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private WebAudioElementPlayState(WebAudioElementPlayState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    WebAudioElementPlayState$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
