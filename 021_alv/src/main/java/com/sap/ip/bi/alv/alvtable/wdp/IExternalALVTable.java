/*
 * Declares the external controller interface of the ALV table component. A caller turns a generic
 * external controller into this type through the nested WD helper. It can then read the table's
 * IAlvConfiguration, call refreshList, register value help with addOVS, and subscribe to events
 * identified by the WD_EVENT constants. Each event id combines an event name, the controller name
 * ALVTable and the component's full class name.
 */
package com.sap.ip.bi.alv.alvtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

public interface IExternalALVTable
  extends
    IWDExternalControllerInterface
{
  /**
   * Static helper with a private constructor, so it is never instantiated; its only methods are
   * cast and isTypeOf.
   */
  final static class WD
  {
    private WD()
    {
    }
  
    public static IExternalALVTable cast( IWDExternalControllerInterface controller )
    {
      return (IExternalALVTable) GCIComponentHelper.castTo( controller, IExternalALVTable.class );
    }
  
    public static boolean isTypeOf( IWDExternalControllerInterface controller )
    {
      // A null controller returns false before GCIComponentHelper is reached, so isTypeOf can
      // guard a later cast.
      if ( controller == null )
      {
        return false;
      }
      return GCIComponentHelper.isInstanceOf( controller, IExternalALVTable.class );
    }
  }
  
  IWDExternalController wdGetAPI();

  /**
   * All five event ids share the same controller name and component class, so only the first
   * argument, the event name, tells them apart.
   */
  final static IWDEventId WD_EVENT_APPL_FUNCTION = new GCIEventId("ApplFunction","ALVTable","com.sap.ip.bi.alv.alvtable.ALVTable");

  com.sap.ip.bi.alv.configuration.api.IAlvConfiguration getConfiguration();

  void refreshList();

  final static IWDEventId WD_EVENT_CELL_ACTION = new GCIEventId("CellAction","ALVTable","com.sap.ip.bi.alv.alvtable.ALVTable");

  final static IWDEventId WD_EVENT_CELL_MENU_SELECTED = new GCIEventId("CellMenuSelected","ALVTable","com.sap.ip.bi.alv.alvtable.ALVTable");

  void addOVS(java.lang.String p0, com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo[] p1, com.sap.tc.webdynpro.progmodel.api.IWDNode p2, com.sap.tc.webdynpro.progmodel.api.IWDNode p3, com.sap.tc.webdynpro.progmodel.api.IWDOVSContextNotificationListener p4);

  final static IWDEventId WD_EVENT_CREATE_ROW = new GCIEventId("CreateRow","ALVTable","com.sap.ip.bi.alv.alvtable.ALVTable");

  final static IWDEventId WD_EVENT_LEAD_SELECTION = new GCIEventId("LeadSelection","ALVTable","com.sap.ip.bi.alv.alvtable.ALVTable");

}
