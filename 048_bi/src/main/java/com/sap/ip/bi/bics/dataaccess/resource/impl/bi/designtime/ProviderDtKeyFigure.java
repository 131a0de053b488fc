/*
 * Gives the name-and-text base the key figure interface IProviderDtKeyFigure. All behavior,
 * including toString returning the name, comes from ProviderSimpleObject.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtKeyFigure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ProviderSimpleObject;

/**
 * Design-time key figure a structure member or data cell is based on, known by its name and text.
 */
public class ProviderDtKeyFigure extends ProviderSimpleObject implements IProviderDtKeyFigure {

    public ProviderDtKeyFigure(String name, String text) {
        super(name, text);
    }
}
