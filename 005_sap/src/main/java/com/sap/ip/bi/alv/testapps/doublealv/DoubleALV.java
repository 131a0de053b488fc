/*
 * On init, the controller adds one Data element per PERSONS row and then creates both list viewer
 * usages through AlvCreator. Each lead-selection handler logs the Data node's lead selection and
 * soft-refreshes the other usage's interface, so neither viewer refreshes itself.
 */
package com.sap.ip.bi.alv.testapps.doublealv;

import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.testapps.doublealv.wdp.IPrivateDoubleALV;
import com.sap.ip.bi.alv.testapps.doublealv.wdp.IPublicDoubleALV;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;

import java.io.Serializable;

/**
 * Component controller of the DoubleALV test: two list viewers, in the usages ALV and ALV1, show
 * the same Data node. When one of them moves the lead selection, the other one is refreshed so
 * that it shows the new lead selection too.
 */
public class DoubleALV implements Serializable
{
  private static final long serialVersionUID = 6620147315903823041L;

  /**
   * Logging location for this class. The lead-selection handlers write to it at info level.
   */
  private static final Location logger = Location.getLocation(DoubleALV.class);

  /**
   * Runs once when the class loads and writes the id string at info level to the
   * ID.com.sap.tc.webdynpro location.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  /**
   * Generated controller this class works through. It supplies the context, the API and both ALV
   * usages and interfaces.
   */
  private final IPrivateDoubleALV wdThis;
  private final IPublicDoubleALV.IContextNode wdContext;
  private final IWDComponent wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Each row holds a name and a first name. wdDoInit copies column 0 into name and column 1 into
   * firstname.
   */
  private static final String[][] PERSONS =
  { { "Homster", "Marc" }, { "DeYork", "Martha" }, { "Huygenes", "Lester" }, { "Portier", "Marcel" },
    { "Marot", "Nadine" } };

  public DoubleALV(IPrivateDoubleALV wdThis)
  {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // The component API is reached from the controller API through getComponent().
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit()
  {
    for (int i = 0; i < PERSONS.length; i++)
    {
      // Five rows give five elements, added in PERSONS order, so element 0 of the node holds
      // PERSONS[0].
      IPublicDoubleALV.IDataElement el = wdContext.createAndAddDataElement();
      el.setName(PERSONS[i][0]);
      el.setFirstname(PERSONS[i][1]);
    }
    // Both usages are created only after the Data node holds all rows.
    AlvCreator.create(wdThis.wdGetALVComponentUsage());
    AlvCreator.create(wdThis.wdGetALV1ComponentUsage());
  }

  public void wdDoExit()
  {
  }

  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
      IWDApplicationStateChangeReturn stateChangeReturn)
  {
  }

  /** Lead selection of the first list viewer: the second one shows it after a refresh. */
  public void onLead1(IWDCustomEvent wdEvent)
  {
    logger.infoT("lead selection " + wdContext.nodeData().getLeadSelection() + " in ALV");
    wdThis.wdGetALV1Interface().refreshSoft();
  }

  /** Lead selection of the second list viewer: the first one shows it after a refresh. */
  public void onLead2(IWDCustomEvent wdEvent)
  {
    logger.infoT("lead selection " + wdContext.nodeData().getLeadSelection() + " in ALV1");
    wdThis.wdGetALVInterface().refreshSoft();
  }
}
