// Stand-in for XsdlElementProperties of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/** The name and the type of the items of a generated list. */
public class XsdlElementProperties implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private final String name;
    private final String javaName;
    private final Class itemClass;
    private final String typeName;

    XsdlElementProperties(String name, String javaName, Class itemClass, String typeName) {
        this.name = name;
        this.javaName = javaName;
        this.itemClass = itemClass;
        this.typeName = typeName;
    }

    public String getName() {
        return name;
    }

    public String getJavaName() {
        return javaName;
    }

    public Class getItemClass() {
        return itemClass;
    }

    public String getTypeName() {
        return typeName;
    }
}
