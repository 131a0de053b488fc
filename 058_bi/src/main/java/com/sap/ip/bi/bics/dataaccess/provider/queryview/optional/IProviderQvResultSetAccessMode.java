/*
 * Result set access mode object that exposes a name and a text.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.base.application.base.IObject;

public abstract interface IProviderQvResultSetAccessMode
  extends IObject
{
  public abstract String getName();
  
  public abstract String getText();
}
