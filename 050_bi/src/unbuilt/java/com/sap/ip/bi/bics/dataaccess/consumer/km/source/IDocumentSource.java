/*
 * Contract for a document source that answers a selection with a document query result and exposes
 * its configuration and its kind.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.source;

import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryResult;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelection;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.Enumeration;

public abstract interface IDocumentSource extends ISourceCapabilityEnabled
{
  public abstract Type getType();
  
  public abstract ISourceConfiguration getSourceConfiguration();
  
  public abstract IDocumentQueryResult getDocumentQueryResult(ISelection selection)
    throws BIKmBaseException;
  
  /**
   * Source kinds built on Enumeration with integer ids 0 and 1; the protected constructor lets
   * subclasses define further kinds.
   */
  public static class Type
    extends Enumeration
  {
    public static final Type KM_FOLDER = new Type(0);
    public static final Type EXTERNAL = new Type(1);
    
    protected Type(int id)
    {
      super(id);
    }
  }
}
