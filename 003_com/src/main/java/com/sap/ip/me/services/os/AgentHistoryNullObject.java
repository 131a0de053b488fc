/*
 * Turns every history call into a no-op: added values are dropped, reset does nothing, and
 * getValues returns AgentPropertyValue.nullArray.
 */
package com.sap.ip.me.services.os;

/**
 * The history of an agent whose history is off: it keeps nothing.
 */
public class AgentHistoryNullObject extends AgentHistory {

    AgentHistoryNullObject() {
        super();
    }

    public AgentPropertyValue[] getValues() {
        return AgentPropertyValue.nullArray;
    }

    public void addValue(final AgentPropertyValue[] aPropertyValues) {
    }

    public void reset() {
    }
}
