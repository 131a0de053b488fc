package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.constants;

/**
 * These constants identify XML elements and XML element attributes related to the component structure and component header.
 */

public abstract class DomElements
{
  // This XML element contains the whole document.
    public static final String DOCUMENT = "Document";
  /*
   *  This XML element embraces a set of components.
   */
  public static final String DOM_COMPONENTS = "Components";

  // This XML element embraces one component.
  public static final String COMPONENT = "Component";

  /**
   * Same value as DOM_ATTRIBUTE_INFO_PROVIDER but used as an element name, so changing one does
   * not change the other. QueryViewDomElements.INFO_PROVIDER ("INFO_PROVIDER") differs in case and
   * is a different XML name.
   */
  public static final String INFO_PROVIDER = "InfoProvider";

  //This XML element provides information (e.g. Info Provider) related to a component.
  public static final String DOM_COMPONENT_INFO = "ComponentInfo";

  //This XML attribute identifies the point of time when the component was saved.
  public static final String DOM_ATTRIBUTE_UPDATED_ON = "UpdatedOn";

  /**
   * This XML attribute identifies a timestamp.
   */
  public static final String DOM_ATTRIBUTE_TIME = "Time";

  /**
   * This XML attribute identifies the object in the component structure by unique id.
   */
  public static final String DOM_ATTRIBUTE_UID = "Uid";

  /**
   * This XML attribute identifies the object in the component structure by reference id.
   */
  public static final String DOM_ATTRIBUTE_REFID = "RefId";

  public static final String DOM_ATTRIBUTE_INFO_PROVIDER  = "InfoProvider";
  /**
   * "xmlns" is reserved by XML Namespaces. A namespace-aware DOM treats it as a namespace
   * declaration, not as an ordinary attribute.
   */
  public static final String DOM_ATTRIBUTE_NAME_SPACE     = "xmlns";

  public static final String DOM_ATTRIBUTE_VERSION        = "Version";

}
