package com.sap.ip.bi.alv.common.ialv.wdp;

import com.sap.ip.bi.alv.common.api.IAlvApi;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

/**
 * InterfaceController: IALV [public]
 * 
 * This interface controller (hence also every controller implementing it) can import this interface to use
 * external implementations of this Web Dynpro application interface defintion.
 */
public interface IExternalIALV extends IWDExternalControllerInterface
{
    /**
     * Event-Id [Outbound]
     * originating-controller: IALV
     * event: APPL_FUNCTION
     */
    public static final IWDEventId WD_EVENT_APPL_FUNCTION                  = new GCIEventId("ApplFunction", "IALV", "com.sap.ip.bi.alv.common.ialv.IALV");
    /**
     * Event-Id [Outbound]
     * originating-controller: IALV
     * event: CELL_ACTION1
     */
    public static final IWDEventId WD_EVENT_CELL_ACTION1                   = new GCIEventId("CellAction1", "IALV", "com.sap.ip.bi.alv.common.ialv.IALV");
    /**
     * Event-Id [Outbound]
     * originating-controller: IALV
     * event: CELL_MENU_SELECTED1
     */
    public static final IWDEventId WD_EVENT_CELL_MENU_SELECTED1            = new GCIEventId("CellMenuSelected1", "IALV", "com.sap.ip.bi.alv.common.ialv.IALV");
    /**
     * Event-Id [Outbound]
     * originating-controller: IALV
     * event: CELL_NAVIGATE
     */
    public static final IWDEventId WD_EVENT_CELL_NAVIGATE                  = new GCIEventId("CellNavigate", "IALV", "com.sap.ip.bi.alv.common.ialv.IALV");
    /**
     * Event-Id [Outbound]
     * originating-controller: IALV
     * event: CREATE_ROW
     */
    public static final IWDEventId WD_EVENT_CREATE_ROW                     = new GCIEventId("CreateRow", "IALV", "com.sap.ip.bi.alv.common.ialv.IALV");
    /**
     * Event-Id [Outbound]
     * originating-controller: IALV
     * event: LEAD_SELECTION
     */
    public static final IWDEventId WD_EVENT_LEAD_SELECTION                 = new GCIEventId("LeadSelection", "IALV", "com.sap.ip.bi.alv.common.ialv.IALV");

    /**
     * Returns the controller's external API.
     */
	public IWDExternalController wdGetAPI();


	/**
	 * AlvFactory calls this only after the internal initialization call on the same controller.
	 */
	IAlvApi getApi();
	

    /**
     * Implementation employing the Marker-Interface Pattern to access internal (implementation specific) facets of the interface.
     */
    public final class WD
    {
        private WD() {
            // prevent instantiation
        }
        
        /**
         * Cast to IExternalIALV type
         *
         */
        public static IExternalIALV cast(IWDExternalControllerInterface ctrlInterface)
        {
            // The framework helper decides whether the controller exposes IExternalIALV, rather
            // than a plain Java cast. The explicit cast narrows the helper's wider return type.
            return (IExternalIALV) GCIComponentHelper.castTo(ctrlInterface, IExternalIALV.class);
        }

        /**
         * Check for IExternalIALV type
         *
         */
        public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface)
        {
            // A null controller yields false without the helper being called, so isTypeOf never
            // fails on null.
            if (ctrlInterface == null)
            {
                return false;
            }
            
            return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalIALV.class);
        }
    }
}
