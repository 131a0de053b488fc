/*
 * Keeps the list of characteristic details for one axis. The constructor seeds index 0 with the
 * start-list detail built from the result set and axis, and getDetails() returns the live list for
 * callers to extend.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;

import java.util.ArrayList;
import java.util.List;

public class RsAxisDetailsAccess
{
  private final List<RsAxisCharacteristicsDetails> m_characteristicsDetails = new ArrayList(10);

  public RsAxisDetailsAccess(ResultSet rs, QvAxis axis) {
    this.m_characteristicsDetails.add(new RsAxisCharacteristicsDetails(rs, axis));
  }

  public List<RsAxisCharacteristicsDetails> getDetails() {
    return this.m_characteristicsDetails;
  }
}
