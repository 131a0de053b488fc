package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtKeyFigure;

/**
 * Design-time key figure a structure member or data cell is based on, known by its name and text.
 */
public class ProviderDtKeyFigure implements IProviderDtKeyFigure {
    private final String name;
    private final String text;

    public ProviderDtKeyFigure(String name, String text) {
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
