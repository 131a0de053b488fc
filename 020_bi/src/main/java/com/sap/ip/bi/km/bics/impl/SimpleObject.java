package com.sap.ip.bi.km.bics.impl;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Base of the simple consumer objects of the document layer: an object known only by its name,
 * which is also its text; it has no alternative name.
 */
public abstract class SimpleObject implements IObject {

    //-------------------- fields --------------------

    private final String name;

    //-------------------- constructors --------------------

    protected SimpleObject(final String name) {
        this.name = name;
    }

    //-------------------- IObject interface --------------------

    @Override
    public String getName() {
        return name;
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
    public String getText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
