/*
 * Reports whether a document query matched exactly, which characteristics matched only loosely,
 * and whether overly specific documents may come back.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import java.util.Set;

public interface IDocumentQueryProperties
{
  boolean isExact();
  
  Set getUnexactCharacteristicNames();
  
  boolean mayReturnTooSpecificDocuments();

}
