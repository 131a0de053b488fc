package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;

import java.util.List;

/**
 * Axis of the query view. Its characteristics come back as a raw List.
 */
public interface IProviderQvAxis {
    /**
     * <p>Return the name (ID) of the axis.</p>
     *
     * @return axis name
     */
    public Axis getAxisName();

    /**
     * <p>Return all characteristics of the axis.</p>
     *
     * @return characteristic list
     */
    public List getCharacteristics();
}
