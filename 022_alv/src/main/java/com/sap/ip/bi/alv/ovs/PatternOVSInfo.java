/*
 * Holds one single-attribute OVS registration backed by a CMI query, queued by ALVOVSHelper. The
 * attribute name is an ALV name that is mapped to a node attribute only at registration, and the
 * listener is wrapped in ALVOVSNotificationListener at that point.
 */
package com.sap.ip.bi.alv.ovs;

import com.sap.tc.cmi.model.ICMIQuery;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSNotificationListener;

class PatternOVSInfo implements OVSInfo{
  private String mProviderName = null;
  private String mAttributeName = null;
  private ICMIQuery mCMIQuery = null;
  private IWDOVSNotificationListener mListener = null;
  
  public PatternOVSInfo( String iProviderName, String iAttributeName, ICMIQuery iQuery, IWDOVSNotificationListener iListener) {
    mProviderName = iProviderName;
    mAttributeName = iAttributeName; 
    mCMIQuery = iQuery;
    mListener = iListener;
  }
  
  public String getProviderName() {
    return mProviderName;
  }
  
  public String getAttributeName() {
    return mAttributeName;
  }
  
  public ICMIQuery getCMIQuery() {
    return mCMIQuery;
  }
  
  public IWDOVSNotificationListener getListener() {
    return mListener;
  }
}
