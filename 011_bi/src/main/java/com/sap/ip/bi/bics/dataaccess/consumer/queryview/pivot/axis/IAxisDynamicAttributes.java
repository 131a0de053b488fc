package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis;

/***
 * Advanced Data Access Interface
 * IAxisDynamicAttributes has the view dependent declarations for axisInfo (which are on setting resolution)
 * 
 * 
 */
public interface IAxisDynamicAttributes extends IAxisInfo {

    /**
     * @return isTitleVisibile
     */
    boolean isTitleVisible();

    /**
     * @return hasScalingUnitInHeader
     */
    boolean getHasScalingUnitInHeader();

    /**
     * @return noScalingFactor
     */
    boolean getNoScalingFactor();

}
