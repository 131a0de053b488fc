package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

/**
 * Component constants.
 */
public interface IConstantAggregColumnsSelComp
{

	//@@begin constants		
	//@@end
}
