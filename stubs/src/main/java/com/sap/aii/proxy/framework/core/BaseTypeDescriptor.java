// Stand-in for BaseTypeDescriptor of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/**
 * The elements of a generated type (a function module's input or output, a structure, a fault):
 * per index its name in the function module, its Java class and, for tables, the item prototype.
 */
public class BaseTypeDescriptor implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    final String name;
    final String abapName;
    final Class typeClass;
    final String[] elementNames;
    final String[] abapNames;
    final Class[] elementClasses;
    final Object[] prototypes;

    BaseTypeDescriptor(String name, String abapName, Class typeClass, int elementCount) {
        this.name = name;
        this.abapName = abapName;
        this.typeClass = typeClass;
        elementNames = new String[elementCount];
        abapNames = new String[elementCount];
        elementClasses = new Class[elementCount];
        prototypes = new Object[elementCount];
    }

    public String getName() {
        return name;
    }

    public int getElementCount() {
        return elementNames.length;
    }

    /** The index of the element of that name (element or function module name); -1 if none. */
    public int indexOf(String elementName) {
        for (int i = 0; i < elementNames.length; i++) {
            if (elementName.equals(elementNames[i]) || elementName.equals(abapNames[i]))
                return i;
        }
        return -1;
    }
}
