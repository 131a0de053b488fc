package com.sap.ip.bi.alv.ui.settings.wdp;

import com.sap.ip.bi.alv.ui.settings.SettingsComp;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;

/**
 * Message Texts interface of controller SettingsComp.
 * Implement this message text interface where you
 * want to use message text definitions ({@link com.sap.ip.bi.alv.ui.settings.SettingsComp}).
 */
public interface IMessageSettingsComp
{
  /**
   * Accessor for POP_UP_INFO.
   */
  final IWDText POP_UP_INFO = new GCIText(SettingsComp.class, "popUpInfo");
  
  /**
   * Accessor for OK.
   */
  final IWDText OK = new GCIText(SettingsComp.class, "ok");
  
  /**
   * Accessor for CANCEL.
   */
  final IWDText CANCEL = new GCIText(SettingsComp.class, "cancel");

  /**
   * Accessor for SORT.
   */
  final IWDText SORT = new GCIText(SettingsComp.class, "sort");
  
  /**
   * Accessor for USER_LAYOUT.
   */
  final IWDText USER_LAYOUT = new GCIText(SettingsComp.class, "userLayout");
  
  /**
   * Accessor for ALL_LAYOUT.
   */
  final IWDText ALL_LAYOUT = new GCIText(SettingsComp.class, "allLayout");
  
  /**
   * Accessor for CHECK_NAME.
   */
  final IWDText CHECK_NAME = new GCIText(SettingsComp.class, "checkName");
  
  /**
   * Accessor for SAVE_AS_TITLE.
   */
  final IWDText SAVE_AS_TITLE = new GCIText(SettingsComp.class, "saveAsTitle");
  
  /**
   * Accessor for GROUP_AND_SORT.
   */
  final IWDText GROUP_AND_SORT = new GCIText(SettingsComp.class, "groupAndSort");
  
  /**
   * Accessor for GROUP.
   */
  final IWDText GROUP = new GCIText(SettingsComp.class, "group");

  /**
   * Accessor for RESET_CONFIRMATION_WINDOW_TITLE.
   */
  final IWDText RESET_CONFIRMATION_WINDOW_TITLE = new GCIText(SettingsComp.class, "ResetConfirmationWindowTitle");

}
