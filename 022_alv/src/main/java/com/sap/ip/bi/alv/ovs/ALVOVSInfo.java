/*
 * Holds one context-based OVS registration: provider name, startup attributes, query input and
 * result nodes, and the context listener. ALVOVSHelper queues it and reads it back in its matching
 * register method.
 */
package com.sap.ip.bi.alv.ovs;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSContextNotificationListener;

class ALVOVSInfo implements OVSInfo {
  private String mProviderName = null;
  /**
   * The array is stored as given, not copied. At registration, each element's name is mapped
   * through ALVMapping, and all of them must resolve.
   */
  private IWDAttributeInfo[] mStartupAttributes = null;
  private IWDNode mQueryInputNode = null;
  private IWDNode mQueryResultNode = null;
  private IWDOVSContextNotificationListener mListener = null;
  
  public ALVOVSInfo(String iProviderName, IWDAttributeInfo[] startupAttributes, IWDNode queryInputNode, IWDNode queryResultNode, IWDOVSContextNotificationListener iListener) {
    mProviderName = iProviderName;
    mStartupAttributes = startupAttributes; 
    mQueryInputNode = queryInputNode;
    mQueryResultNode = queryResultNode;
    mListener = iListener;
  }
  
  public String getProviderName() {
    return mProviderName;
  }
  
  public IWDAttributeInfo[] getStartupAttributes() {
    return mStartupAttributes;
  }
  
  public IWDNode getQueryInputNode() {
    return mQueryInputNode;
  }
  
  public IWDNode getQueryResultNode() {
    return mQueryResultNode;
  }
  
  public IWDOVSContextNotificationListener getListener() {
    return mListener;
  }
}
