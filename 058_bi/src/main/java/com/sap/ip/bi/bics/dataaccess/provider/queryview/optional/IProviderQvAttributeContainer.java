/*
 * Extends the selector attribute container with an untyped list of attributes for the result set.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;

import java.util.List;

public abstract interface IProviderQvAttributeContainer
  extends IProviderAttributeContainer
{
  public abstract List getResultSetAttributes();
}
