/*
 * Stand-in for the availability monitor's scenario framework (com.sap.util.monitor.grmg): a
 * property (name and value) of a scenario component.
 */
package com.sap.util.monitor.grmg;

public class GrmgProperty {

    private final String name;
    private final String value;

    public GrmgProperty(String name, String value) {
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
