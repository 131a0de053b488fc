// Stand-in for JcoMetaData of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/** The RFC metadata of one element of a generated type: its name in the function module and its type. */
public class JcoMetaData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private final String abapName;
    private final Class javaClass;

    JcoMetaData(String abapName, Class javaClass) {
        this.abapName = abapName;
        this.javaClass = javaClass;
    }

    public String getAbapName() {
        return abapName;
    }

    public Class getJavaClass() {
        return javaClass;
    }
}
