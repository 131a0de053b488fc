/*
 * Keeps the frontend and backend classes a rule converts between and leaves the name and both
 * conversions to subclasses; toString returns ruleName, so a rule prints as its name.
 */
package com.sap.dictionary.types.services;

import java.io.Serializable;

/**
 * Base of the backend conversion rules: a rule converts values of the frontend class to values of
 * the backend class and back.
 */
public abstract class BackendConversionRule implements IBackendConversionRule, Serializable {

    private final Class frontendClass;
    private final Class backendClass;

    protected BackendConversionRule(Class frontendClass, Class backendClass) {
        this.frontendClass = frontendClass;
        this.backendClass = backendClass;
    }

    public Class getFrontendClass() { return frontendClass; }

    public Class getBackendClass() { return backendClass; }

    @Override
    public String toString() {
        return ruleName();
    }
}
