package com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp;

/**
 *  View Message Interface for the 
 *   view P13nInspector 
 *   <br><br>
 *   View message declarations.
 */
public interface IMessageP13nInspector {
}
