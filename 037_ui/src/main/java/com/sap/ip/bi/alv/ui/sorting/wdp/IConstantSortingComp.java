package com.sap.ip.bi.alv.ui.sorting.wdp;

/**
 * Web Dynpro constant interface for a Web Dynpro component.
 */
public interface IConstantSortingComp {

}
