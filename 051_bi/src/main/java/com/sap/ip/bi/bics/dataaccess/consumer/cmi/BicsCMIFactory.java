/*
 * Builds CMI-facing objects around a single ISelector: one method returns the metadata description
 * of the generic data access model, and the other builds that model and the data access object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data.BicsCMIDataAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data.BicsCMIDataAccessModel;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata.BicsCMIDataAccessModelInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.tc.cmi.metadata.ICMIModelInfo;

public class BicsCMIFactory
{
  public static ICMIModelInfo getGenericDataAccessModelInfo(ISelector selector)
  {
    return new BicsCMIDataAccessModelInfo(selector);
  }

  public static IBicsCMIDataAccess getGenericDataAccessModelClass(ISelector selector)
  {
    // The model is created first and then passed to the data access object together with the same
    // selector.
    BicsCMIDataAccessModel bicsCmiDataAccessModel = new BicsCMIDataAccessModel(selector);
    return new BicsCMIDataAccess(bicsCmiDataAccessModel, selector);
  }

}
