// Stand-in for BaseTypeMetaData of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/** The RFC metadata of the elements of a generated type. */
public class BaseTypeMetaData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private final BaseTypeDescriptor descriptor;

    BaseTypeMetaData(BaseTypeDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public Object getElement(int index) {
        return new JcoMetaData(descriptor.abapNames[index], descriptor.elementClasses[index]);
    }
}
