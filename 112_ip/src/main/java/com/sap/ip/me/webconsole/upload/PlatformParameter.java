/*
 * Holds a platform parameter's name, value and description, all set once by the constructor. Only
 * the name and value can be read back.
 */
package com.sap.ip.me.webconsole.upload;

/**
 * One parameter of the platform (name, value, description) that the description file of an
 * uploaded add-on or driver declares.
 */
public class PlatformParameter {

    private String name;
    private String value;
    private String description;

    public PlatformParameter(String name, String value, String description) {
        this.name = name;
        this.value = value;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
