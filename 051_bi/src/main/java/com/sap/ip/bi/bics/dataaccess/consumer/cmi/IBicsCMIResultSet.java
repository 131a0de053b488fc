/*
 * Declares the CMI model class for a result set, with properties for data availability and missing
 * authorization, and access to the wrapped IResultSet.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;

public interface IBicsCMIResultSet extends IBicsCMIModelClass
{
  String MODEL_CLASS = "ResultSet";

  // Properties
  String PROPERTY_DATA_AVAILABLE = "dataAvailable";
  String PROPERTY_NO_AUTHORIZATION = "noAuthorization";

  IResultSet getBicsResultSet();
}
