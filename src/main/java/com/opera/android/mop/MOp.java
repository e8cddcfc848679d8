/*
 * Declares an empty public class with no fields or methods.
 */
package com.opera.android.mop;

public class MOp {
}
