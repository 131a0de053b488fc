/*
 * Base for axis tuple elements; its destroy does nothing, and subclasses that hold references
 * override it and call it last.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;

public abstract class ProviderRsAxisTupleElementBase implements IProviderRsAxisTupleElement, IDestructible
{
  public void destroy()
  {
    //do nothing
  }

}
