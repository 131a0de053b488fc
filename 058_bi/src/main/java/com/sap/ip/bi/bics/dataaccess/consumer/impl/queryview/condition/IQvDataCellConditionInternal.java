/*
 * Internal contract for one data-cell term: it is set up with its owning condition, returns that
 * origin, and reads and writes its state as DOM.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition;

import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;

public interface IQvDataCellConditionInternal extends
  IQvDataCellCondition, IStateDomWriter, IStateDomReader {

  public void setup(final IQvConditionInternal origin);

  public IQvConditionInternal getOriginCondition();
}
