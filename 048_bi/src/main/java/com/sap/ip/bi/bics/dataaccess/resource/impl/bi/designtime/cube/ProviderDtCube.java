/*
 * Gives the name-and-text base the cube interface IProviderDtCube. It adds no state or behavior of
 * its own beyond the constructor.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.cube;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.cube.IProviderDtCube;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ProviderSimpleObject;

/**
 * Design-time info provider (cube) of a query, known by its name and text.
 */
public class ProviderDtCube extends ProviderSimpleObject implements IProviderDtCube {

    public ProviderDtCube(String name, String text) {
        super(name, text);
    }
}
