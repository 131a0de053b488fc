/*
 * Holds one call site's label and running totals, which CPLog fills in between its start and end
 * calls.
 */
package com.sap.ip.me.utils;

import com.sap.ip.me.api.services.InstanceIdProvider;

/**
 * Used by {@link CPLog}
 */
public final class CPMeasurePoint implements InstanceIdProvider {

  long tStart;
  long tTotal;

  long mStart;
  long mTotal;

  int cnt;
  int gcRuns;

  boolean isOpen;

  /**
   * Stays -1 until CPLog registers the point; then it is the point's position in CPLog's list and
   * its instance id.
   */
  int idx = -1;

  final String str;

  public CPMeasurePoint(Class clazz, String strArg) {
    this.str = clazz.getName() + " / " + strArg;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.me.api.services.InstanceIdProvider#getInstanceId()
   */
  public int getInstanceId() {
    return idx;
  }

  void setInstanceId(int id) {
    if (idx != -1) {
      throw new IllegalStateException(
          "Cannot set instanceId as it has been set already");
    }
    idx = id;
  }
}
