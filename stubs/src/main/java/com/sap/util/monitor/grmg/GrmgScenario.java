/*
 * Stand-in for the availability monitor's scenario framework (com.sap.util.monitor.grmg): a
 * scenario the monitor posts, with its components in the order given.
 */
package com.sap.util.monitor.grmg;

import java.util.ArrayList;

public class GrmgScenario {

    private final ArrayList components = new ArrayList();

    public void addComponent(GrmgComponent component) {
        components.add(component);
    }

    public ArrayList getComponents() {
        return components;
    }

    public GrmgComponent getComponent(String name) {
        for (int i = 0; i < components.size(); i++) {
            GrmgComponent component = (GrmgComponent) components.get(i);
            if (name.equals(component.getName())) {
                return component;
            }
        }
        return null;
    }
}
