// Stand-in for GCIActionEventHandlerEnum of the web UI framework runtime: names an action's event handler.
package com.sap.tc.webdynpro.progmodel.gci.impl;

public class GCIActionEventHandlerEnum implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public static final Object[] NO_PARAMETERS = new Object[0];

    private final String name;
    private final boolean needsValidation;
    private final Object[] parameterNameMapping;

    protected GCIActionEventHandlerEnum(String name, boolean needsValidation, Object[] parameterNameMapping) {
        this.name = name;
        this.needsValidation = needsValidation;
        this.parameterNameMapping = parameterNameMapping;
    }

    public String getName() {
        return name;
    }

    public boolean needsValidation() {
        return needsValidation;
    }

    public Object[] getParameterNameMapping() {
        return parameterNameMapping;
    }

    public String toString() {
        return name;
    }
}
