/*
 * Stand-in for the availability monitor's scenario framework (com.sap.util.monitor.grmg): a
 * component of a scenario with its properties (name/value pairs given by the monitor) and the
 * messages the scenario device sets.
 */
package com.sap.util.monitor.grmg;

import java.util.ArrayList;

public class GrmgComponent {

    private final String name;
    private final ArrayList properties = new ArrayList();
    private final ArrayList messages = new ArrayList();

    public GrmgComponent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addProperty(String propertyName, String value) {
        properties.add(new GrmgProperty(propertyName, value));
    }

    /** The property with this name; null if the component has none. */
    public GrmgProperty getPropertyByName(String propertyName) {
        for (int i = 0; i < properties.size(); i++) {
            GrmgProperty property = (GrmgProperty) properties.get(i);
            if (property.getName().equals(propertyName)) {
                return property;
            }
        }
        return null;
    }

    public GrmgMessage addMessage() {
        GrmgMessage message = new GrmgMessage();
        messages.add(message);
        return message;
    }

    public ArrayList getMessages() {
        return messages;
    }
}
