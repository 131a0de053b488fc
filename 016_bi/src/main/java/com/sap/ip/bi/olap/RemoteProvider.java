/*
 * Model interface for a remote provider, a kind of multidimensional info provider, with paired
 * getters and setters for its RemoteProvType, function module name and associated InfoSourceOld.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.bi.whm.InfoSourceOld;

/**
 *  Remote provider in BW Modeling
 *
 */
public interface RemoteProvider
  extends MultiDimensionalInfoProvider
{
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "RemoteProvider",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.RemoteProvider";

 
  RemoteProvType getType();
  void setType(
    RemoteProvType newValue
  );
 
  String getFunctionModule();
  void setFunctionModule(
    String newValue
  );
 
  InfoSourceOld getInfoSource();
  void setInfoSource(
    InfoSourceOld newValue
  );
}
