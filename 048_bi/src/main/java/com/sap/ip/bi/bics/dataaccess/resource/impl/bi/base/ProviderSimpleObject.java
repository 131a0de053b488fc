/*
 * Base of the backend objects that carry nothing but a name and a text. Both are fixed at
 * construction, no alternative name is ever reported, and toString returns the bare name, so a
 * subclass only adds its constructor and its marker interface.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Object of the backend known only by its name and text, as the backend hands it out in a table
 * row (cube, key figure, target currency, object of an object variable).
 */
public abstract class ProviderSimpleObject implements IObject {
    private final String name;
    private final String text;

    protected ProviderSimpleObject(String name, String text) {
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
