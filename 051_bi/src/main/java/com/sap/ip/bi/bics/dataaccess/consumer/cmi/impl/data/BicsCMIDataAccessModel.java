/*
 * Implements a minimal CMI model for a selector. It holds a BicsCMIDataAccessModelInfo built from
 * that selector, which BicsCMIBaseClass queries for class metadata by name. It does not create
 * model objects; the wrapper classes take the model in their constructors instead.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata.BicsCMIDataAccessModelInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.tc.cmi.metadata.ICMIModelInfo;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;

public class BicsCMIDataAccessModel implements ICMIModel {

  private final ICMIModelInfo modelInfo;

  public BicsCMIDataAccessModel(ISelector selector) {

    modelInfo = new BicsCMIDataAccessModelInfo(selector);
  }

  /**
   * Both creation overloads throw UnsupportedOperationException for any argument.
   */
  public ICMIModelClass createModelObject(String modelClassName) {
    throw new java.lang.UnsupportedOperationException();
  }

  
  public ICMIModelClass createModelObject(Class modelClassClazz) {
    throw new java.lang.UnsupportedOperationException();
  }

  
  public ICMIModelInfo associatedModelInfo() {
    return modelInfo;
  }
}
