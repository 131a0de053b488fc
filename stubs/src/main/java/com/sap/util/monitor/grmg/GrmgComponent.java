/*
 * Stand-in for the availability monitor's scenario framework (com.sap.util.monitor.grmg): a
 * component of a scenario with its properties (name/value pairs given by the monitor) and the
 * messages the scenario device sets.
 */
package com.sap.util.monitor.grmg;

import java.util.ArrayList;

public class GrmgComponent {

    private final String name;
    private String version = "";
    private String host, instance;
    private final ArrayList properties = new ArrayList();
    private final ArrayList messages = new ArrayList();

    public GrmgComponent(String name) {
        this.name = name;
    }

    public GrmgComponent(String name, String version) {
        this(name);
        this.version = version;
    }

    public String getName() {
        return name;
    }

    /** Host and instance of the tested component, sent back with its messages. */
    public void setHost(String host) {
        this.host = host;
    }

    public void setInst(String instance) {
        this.instance = instance;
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

    /** The last added message, the one being filled; made if there is none. */
    GrmgMessage currentMessage() {
        return messages.isEmpty() ? addMessage() : (GrmgMessage) messages.get(messages.size() - 1);
    }

    void clearMessages() {
        messages.clear();
    }

    String toXml() {
        StringBuffer b = new StringBuffer("<component>");
        GrmgScenario.element(b, "compname", name);
        GrmgScenario.element(b, "compversion", version);
        if (host != null)
            GrmgScenario.element(b, "comphost", host);
        if (instance != null)
            GrmgScenario.element(b, "compinst", instance);
        b.append("<messages>");
        for (int i = 0; i < messages.size(); i++)
            b.append(((GrmgMessage) messages.get(i)).toXml());
        return b.append("</messages></component>").toString();
    }
}
