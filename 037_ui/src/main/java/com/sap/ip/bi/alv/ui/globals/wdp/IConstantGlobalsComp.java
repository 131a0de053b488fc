package com.sap.ip.bi.alv.ui.globals.wdp;

/**
 * Enumeration of constants that are not subject to localization e.g. ids.
 */
public interface IConstantGlobalsComp {
	
}
