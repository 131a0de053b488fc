package com.sap.ip.bi.alv.testapps.hierarchy.wdp;

/**
 * Constants and message information of the controller.
 *
 */
public interface IMessageHierarchyTest {

}
