package com.sap.ip.bi.bics.dataaccess.consumer.km;

/**
 * Interface representing KM Document Types.
 */

public interface IDocumentType
{
  /**
   * Text form of this document type.
   */
  String getStringRepresentation();

	boolean isEmpty();
}
