/*
 * Holds one log entry, filled through its setters; type, text and time stamp stay 0, null and 0
 * until they are set.
 */
package com.sap.ip.bi.alv.common.logging;

/**
 * One logging message: its type (0 info, 1 warning, 2 error, 3 data), its text and its time
 * stamp relative to the start of its {@link ALVLogMsgs}.
 */
public class ALVLogMsg {

  private int mType;

  private String mMsg;

  private long mTimeStamp;

  public int getType() {
    return mType;
  }

  /**
   * Nothing checks the value against the four documented types.
   */
  public void setType(final int type) {
    mType = type;
  }

  public String getMsg() {
    return mMsg;
  }

  public void setMsg(final String msg) {
    mMsg = msg;
  }

  public long getTimeStamp() {
    return mTimeStamp;
  }

  public void setTimeStamp(final long timeStamp) {
    mTimeStamp = timeStamp;
  }
}
