/*
 * Stand-in for the application server's web-services client runtime: one facet (name and value)
 * of a restricted simple type.
 */
package com.sap.engine.services.webservices.espbase.client.dynamic.types;

public class Facet {

    private String name;
    private String value;

    public Facet(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
