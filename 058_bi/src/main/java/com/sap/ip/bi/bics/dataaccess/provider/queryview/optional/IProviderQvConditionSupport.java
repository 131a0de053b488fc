/*
 * Optional capability that exposes the query view's list of conditions and a factory for creating
 * a new condition.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;

import java.util.List;

public abstract interface IProviderQvConditionSupport
{
  public abstract List<IProviderQvCondition> getConditions();
  
  public abstract IProviderQvCondition createCondition();
}
