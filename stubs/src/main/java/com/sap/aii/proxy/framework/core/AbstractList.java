// Stand-in for AbstractList of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/**
 * A list of generated model objects. A generated typed list (one per line type of a table
 * parameter) names its item type in its element properties.
 */
public class AbstractList extends java.util.ArrayList {
    private static final long serialVersionUID = 1L;

    private XsdlElementProperties elementProperties;

    public AbstractList() {
    }

    protected AbstractList(XsdlElementProperties elementProperties, int version) {
        this.elementProperties = elementProperties;
    }

    /** The list the typed accessors of a generated list work on: this list itself. */
    public java.util.List baseList() {
        return this;
    }

    /** The properties of the items; null for a list that was not generated with them. */
    public XsdlElementProperties elementProperties() {
        return elementProperties;
    }

    protected static XsdlElementProperties createElementProperties(String name, String defaultValue, String fixedValue, String form,
            String typeName, String namespace, boolean nillable, int minOccurs, int maxOccurs, boolean isAttribute, String use,
            String javaName, Class itemClass, Object prototype, String[][] facets, int length1, int length2, int length4,
            int jcoType, String definition) {
        return new XsdlElementProperties(name, javaName, itemClass, typeName);
    }
}
