/*
 * Counter that the DownloadState constructors share to number constants declared without values.
 */
package com.opera.android.op;

class DownloadItem$DownloadState$SwigNext {
  static int next = 0;

  private DownloadItem$DownloadState$SwigNext() {
  }
}
