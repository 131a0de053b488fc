/*
 * Collects value help (OVS) registrations and applies them in one pass when registerAll is given
 * the table's node info. The two addOVSExtension overloads queue PatternOVSInfo or ALVOVSInfo
 * records in a list created on first use. addPatternOVSExtension keeps one provider per attribute
 * name in a map, so a second provider for the same name replaces the first. registerAll maps each
 * ALV attribute name through ALVMapping to an attribute of the node info, hands it to
 * WDValueServices or ValueServices, and logs each success through the ALV controller; entries that
 * do not map are skipped without a log.
 */
package com.sap.ip.bi.alv.ovs;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.cmi.model.ICMIQuery;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSContextNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSProvider;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSSuggester;
import com.sap.tc.webdynpro.progmodel.api.WDValueServices;
import com.sap.tc.webdynpro.progmodel.context.IOVSQueryProvider;
import com.sap.tc.webdynpro.progmodel.valuehelp.ValueServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ALVOVSHelper {
  
  /**
   * Queued registrations in the order they were added; null until the first add.
   */
  private ArrayList<OVSInfo> mOVSList = null;
  /**
   * Providers keyed by ALV attribute name; null until the first addPatternOVSExtension.
   */
  private HashMap<String, Object> mProviderList = null;

  public void addOVSExtension(String iProviderName, String iAttributeName, ICMIQuery iQuery, IWDOVSNotificationListener iListener) {
    PatternOVSInfo info = new PatternOVSInfo(iProviderName, iAttributeName, iQuery, iListener);
    if (mOVSList == null) {
      mOVSList = new ArrayList<OVSInfo>();
    }
    mOVSList.add(info);
  }

  public void addOVSExtension(String iProviderName, IWDAttributeInfo[] startupAttributes, IWDNode queryInputNode,
      IWDNode queryResultNode, IWDOVSContextNotificationListener iListener) {
    ALVOVSInfo info = new ALVOVSInfo(iProviderName, startupAttributes, queryInputNode, queryResultNode, iListener);
    if (mOVSList == null) {
      mOVSList = new ArrayList<OVSInfo>();
    }
    mOVSList.add(info);
  }

  public void addPatternOVSExtension(String iAttributeName, Object provider) {
    if (mProviderList == null) {
      mProviderList = new HashMap<String, Object>();
    }
    mProviderList.put(iAttributeName, provider);
  }
  
  /**
   * List entries are registered first, in add order, followed by map entries in HashMap iteration
   * order, which is unspecified. Nothing is cleared afterwards, so a second call registers every
   * entry again, and OVSInfo entries of any other type are ignored.
   */
  public void registerAll(IWDNodeInfo iNodeInfoTableData, ALVMapping iALVMapping, IPublicALV iALV) {
    if (mOVSList != null) {
      for (OVSInfo oinfo : mOVSList) {
        if (oinfo instanceof PatternOVSInfo) {
          register(iNodeInfoTableData, iALVMapping, iALV, (PatternOVSInfo)oinfo);
        } else if (oinfo instanceof ALVOVSInfo) {
          register(iNodeInfoTableData, iALVMapping, iALV, (ALVOVSInfo)oinfo);
        }
      }
    }
    if (mProviderList != null) {
      Iterator<String> attrIter = mProviderList.keySet().iterator(); 
      while (attrIter.hasNext()) {
        String optionId = attrIter.next();
        Object provider = mProviderList.get(optionId);
        register(iNodeInfoTableData, iALVMapping, iALV, optionId, provider);
      }
    }
  }
  
  /**
   * Registers a CMI-query value help on one attribute. The caller's listener is wrapped in
   * ALVOVSNotificationListener, so its callbacks receive the original node element.
   */
  private void register( IWDNodeInfo iNodeInfoTableData, ALVMapping iALVMapping, IPublicALV iALV, PatternOVSInfo info) {
    String attributeName = info.getAttributeName();
    ICMIQuery cmiQuery = info.getCMIQuery();
    IWDOVSNotificationListener queryListener = info.getListener();
    String providerName = info.getProviderName();
    IWDAttributeInfo[] attrInfos = new IWDAttributeInfo[1];
    String mappedAttr = iALVMapping.getAttribute(attributeName);
    // If the mapping gives no name, or the node info has no such attribute, the method returns
    // without registering or logging.
    attrInfos[0] = mappedAttr == null ? null : iNodeInfoTableData.getAttribute(mappedAttr);
    if (attrInfos[0] == null) {
      return;
    }
    WDValueServices.addOVSExtension(providerName, attrInfos, cmiQuery, new ALVOVSNotificationListener(queryListener));
    log(iALV, 1, "ALVOVSHelper.register(): Added OVS value help to " + attrInfos[0].getName(), 2000);
  }
  
  /**
   * Every startup attribute has to resolve, or nothing is registered. For example, with three
   * attributes and the second unmapped, the loop returns at i=1. The context listener is passed on
   * unwrapped.
   */
  private void register( IWDNodeInfo iNodeInfoTableData, ALVMapping iALVMapping, IPublicALV iALV, ALVOVSInfo info) {
    IWDAttributeInfo[] startupAttributes = info.getStartupAttributes();
    IWDNode queryInputNode = info.getQueryInputNode();
    IWDNode queryResultNode = info.getQueryResultNode();
    IWDOVSContextNotificationListener queryListener = info.getListener();
    String providerName = info.getProviderName();
    IWDAttributeInfo[] attrInfos = new IWDAttributeInfo[startupAttributes.length];
    for (int i=0; i<attrInfos.length; i++) {
      attrInfos[i] = iNodeInfoTableData.getAttribute(iALVMapping.getAttribute(startupAttributes[i].getName()));
      if (attrInfos[i] == null) {
        return;
      }
    }
    WDValueServices.addOVSExtension(providerName, attrInfos, queryInputNode, queryResultNode, queryListener);
    log(iALV, 1, "ALVOVSHelper.register(): Added OVS value help to " + attrInfos[0].getName(), 2000);
  }

  /**
   * An IWDOVSProvider is registered under the fixed provider name "ovs" and doubles as the
   * suggester if it also implements IWDOVSSuggester. An IOVSQueryProvider goes through the
   * ValueServices singleton. Because the IWDOVSProvider check comes first, an object implementing
   * both takes that branch, and any other provider type is neither registered nor logged.
   */
  protected void register( IWDNodeInfo iNodeInfoTableData, ALVMapping iALVMapping, IPublicALV iALV, String iAttributeName, Object provider) {
    IWDAttributeInfo attrInfo = null;
    String mappedAttr = iALVMapping.getAttribute(iAttributeName);
    if (mappedAttr != null) {
      attrInfo = iNodeInfoTableData.getAttribute(mappedAttr);
      if (attrInfo != null) {
        if (provider instanceof IWDOVSProvider) {
          IWDOVSProvider wdOvsQueryProvider = (IWDOVSProvider) provider;
          IWDOVSSuggester suggester = null;
          if (wdOvsQueryProvider instanceof IWDOVSSuggester) {
            suggester = (IWDOVSSuggester) wdOvsQueryProvider;
          }
          WDValueServices.addOVSExtension(
              "ovs",
              new IWDAttributeInfo[] { attrInfo },
              wdOvsQueryProvider,
              suggester);
          log(iALV, 1, "addPatternOVSExtension(): Added OVS value help to " + attrInfo.getName(), 2000);
        } else if (provider instanceof IOVSQueryProvider) {
          IOVSQueryProvider wdOvsQueryProvider = (IOVSQueryProvider) provider;
          ValueServices.getInstance().addOVSExtension(new IWDAttributeInfo[] { attrInfo },
              wdOvsQueryProvider);
          log(iALV, 1, "addPatternOVSExtension(): Added OVS value help to " + attrInfo.getName(), 2000);
        } 
      }
    }
  }

  /**
   * Delegates to the internal API of the ALV's controller; every caller in this class passes type
   * 1 and level 2000, which are passed on unchanged.
   */
  protected void log( IPublicALV alvController, int iType, String iText, int iLevel) {
    IAlvApiInternal internalApi = alvController.getController();
    internalApi.log(iType, iText, iLevel);
  }
  
}
