package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.components.impl;

import org.w3c.dom.Document;

/**
 * Transforms the document to provide backward compatibility.
 * 
 */
public class ComponentDocumentTransformer {

  /**
   * Transforms the document to provide backward compatibility.
   * 
   * @param doc The document to transform.
   * @param fromVersion Version the document has.
   * @param toVersion Version the document should have.
   * 
   * @return The transformed document.
   */
  public static Document transform(Document doc, double fromVersion, double toVersion) {
    // Equal versions pass this check; only a lower target version is rejected.
    if (fromVersion > toVersion) {
      throw new IllegalArgumentException("Cannot transform a component document into a lower version.");
    }

    // Every accepted call ends with version 0.2 written into the document.
    return transfoorm01to02(doc);
  }

  /**
   * Transforms the document from version 0.1 to version 0.2.
   * 
   * @param doc The document to transform.
   * 
   * @return The transformed document.
   */
  private static Document transfoorm01to02(Document doc) {
    // The document is changed in place and then returned.
    doc = setVersion(doc, 0.2d);

    return doc;
  }

  /**
   * Sets the version of the component document to the given version.
   * 
   * @param doc The document to transform.
   * @param version The version to set.
   * 
   * @return The transformed document.
   */
  private static Document setVersion(Document doc, double version) {
    // The first child must carry a Version attribute, or this line throws a NullPointerException.
    // Double.toString(0.2) writes "0.2".
    doc.getFirstChild().getAttributes().getNamedItem("Version").setNodeValue(Double.toString(version));
    return doc;
  }
}
