package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.cube;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.cube.IProviderDtCube;

/**
 * Design-time info provider (cube) of a query, known by its name and text.
 */
public class ProviderDtCube implements IProviderDtCube {
    private final String name;
    private final String text;

    public ProviderDtCube(String name, String text) {
        this.name = name;
        this.text = text;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean hasAlternativeName() {
        return false;
    }

    @Override
    public String getAlternativeName() {
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
