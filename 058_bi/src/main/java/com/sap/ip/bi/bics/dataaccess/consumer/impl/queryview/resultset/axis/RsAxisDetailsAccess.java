/*
 * Keeps the list of characteristics-detail objects for an axis. The constructor seeds it with
 * start-list details built from the given result set and axis, so it holds one entry right after
 * construction.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;

import java.util.ArrayList;
import java.util.List;

public class RsAxisDetailsAccess
{
  private final List<RsAxisCharacteristicsDetails> m_characteristicsDetails = new ArrayList(10);
  
  public RsAxisDetailsAccess(IResultSetBaseInt resultSet, IQvAxisInternal axis)
  {
    this.m_characteristicsDetails.add(new RsAxisCharacteristicsDetails(resultSet, axis));
  }
  
  /**
   * Returns the internal list itself, so adding or removing entries changes this holder.
   */
  public List<RsAxisCharacteristicsDetails> getDetails() {
    return this.m_characteristicsDetails;
  }
}
