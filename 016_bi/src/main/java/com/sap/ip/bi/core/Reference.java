package com.sap.ip.bi.core;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedValue;

/**
 * Reference for TaggedValues with a bi namespace extension.
 * 
 * @model
 */
public interface Reference extends TaggedValue, ModelElement
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "Reference"
  };

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Reference";

}
