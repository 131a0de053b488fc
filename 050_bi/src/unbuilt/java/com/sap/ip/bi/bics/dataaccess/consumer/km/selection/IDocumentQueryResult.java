/*
 * Pairs the documents a query found with the properties describing how closely they match the
 * selection.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;

public interface IDocumentQueryResult {

  IDocumentQueryProperties getDocumentQueryProperties();
  
  IBIResourceList getResourceList();
}
