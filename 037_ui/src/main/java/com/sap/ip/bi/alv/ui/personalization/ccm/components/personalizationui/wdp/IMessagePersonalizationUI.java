package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * Access to all messages defined on your component. 
 * You do not need to implement this interface.
 */
public interface IMessagePersonalizationUI
{
  /**
   * Message with key <code>LayoutPropertiesChange</code> on component <code>PersonalizationUI</code>.
   */
  IWDMessage LAYOUT_PROPERTIES_CHANGE = new GCIMessage(PersonalizationUI.class, "LayoutPropertiesChange",WDMessageType.SUCCESS);
  
  /**
   * Message with key <code>LayoutPropertiesCreate</code> on component <code>PersonalizationUI</code>.
   */
  IWDMessage LAYOUT_PROPERTIES_CREATE = new GCIMessage(PersonalizationUI.class, "LayoutPropertiesCreate",WDMessageType.SUCCESS);
  
  /**
   * Message with key <code>Configuration</code> on component <code>PersonalizationUI</code>.
   */
  IWDMessage CONFIGURATION = new GCIMessage(PersonalizationUI.class, "Configuration",WDMessageType.SUCCESS);
  
  /**
   * Message with key <code>LayoutPropertiesDisplay</code> on component <code>PersonalizationUI</code>.
   */
  IWDMessage LAYOUT_PROPERTIES_DISPLAY = new GCIMessage(PersonalizationUI.class, "LayoutPropertiesDisplay",WDMessageType.SUCCESS);
  
  /**
   * Message with key <code>ViewExists</code> on component <code>PersonalizationUI</code>.
   */
  IWDMessage VIEW_EXISTS = new GCIMessage(PersonalizationUI.class, "ViewExists",WDMessageType.SUCCESS);
}
