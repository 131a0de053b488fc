/*
 * JMI association between Dimension and MultiDimensionalInfoProvider. A provider can hold many
 * dimensions through getBiDimension, while getInfoCube returns the single provider of a dimension.
 */
package com.sap.ip.bi.olap;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface InfoCubeBiDimensions extends RefAssociation {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoCube_BI Dimensions"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoCubeBiDimensions";

    /**
     * Argument order is dimension first and provider second in exists, add and remove alike.
     */
    boolean exists(Dimension biDimensions, MultiDimensionalInfoProvider infoCube);

    Collection getBiDimension(MultiDimensionalInfoProvider infoCube);

    MultiDimensionalInfoProvider getInfoCube(Dimension biDimensions);

    boolean add(Dimension biDimensions, MultiDimensionalInfoProvider infoCube);

    boolean remove(Dimension biDimensions, MultiDimensionalInfoProvider infoCube);

}
