// Stand-in for BaseTypeData of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/** The element values of a generated type, by the indexes of its descriptor. */
public class BaseTypeData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private final BaseTypeDescriptor descriptor;
    private final Object[] values;

    BaseTypeData(BaseTypeDescriptor descriptor) {
        this.descriptor = descriptor;
        this.values = new Object[descriptor.getElementCount()];
    }

    public Object getElementValue(int index) {
        return values[index];
    }

    public void setElementValue(int index, Object value) {
        values[index] = value;
    }

    /** The value of the element of that name; null if the type has no such element. */
    public Object getElementValue(String name) {
        int index = descriptor.indexOf(name);
        return index < 0 ? null : values[index];
    }

    public void setElementValue(String name, Object value) {
        int index = descriptor.indexOf(name);
        if (index >= 0)
            values[index] = value;
    }
}
