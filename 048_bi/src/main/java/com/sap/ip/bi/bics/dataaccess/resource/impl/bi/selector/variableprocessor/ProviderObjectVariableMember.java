package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Object an object variable can take, known by its name and text.
 */
public class ProviderObjectVariableMember implements IObject {
    private final String name;
    private final String text;

    public ProviderObjectVariableMember(String name, String text) {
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
