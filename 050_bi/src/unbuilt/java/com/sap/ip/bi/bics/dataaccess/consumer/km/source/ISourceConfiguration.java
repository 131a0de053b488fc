/*
 * Configuration bound to one system alias that lists document sources per document class and names
 * the source used to create new documents.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.source;

import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.DocumentClass;
import com.sap.ip.bi.km.base.NotSupportedException;

import java.util.List;

public abstract interface ISourceConfiguration
{
  public abstract String getSystemAlias();
  
  /**
   * Returns the selection service, whose getSourceConfiguration points back to a configuration, so
   * the two objects reference each other.
   */
  public abstract IDocumentsSelectionService getDocumentsSelectionService();
  
  public abstract List getDocumentSources(DocumentClass documentClass)
    throws BIKmBaseException;
  
  /**
   * Declares only NotSupportedException, so callers can detect a document class for which creation
   * is not offered.
   */
  public abstract IDocumentSource getDocumentSourceForCreation(DocumentClass documentClass)
    throws NotSupportedException;
}
