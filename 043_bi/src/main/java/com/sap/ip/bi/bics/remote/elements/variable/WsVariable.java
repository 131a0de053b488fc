/*
 * Describes a variable without holding a value: a numeric type code plus flags for whether it must
 * be filled and whether input is allowed. It extends WsFilterCapableObject with these three plain
 * fields, each read and written through its own getter and setter.
 */
package com.sap.ip.bi.bics.remote.elements.variable;

import com.sap.ip.bi.bics.remote.elements.filter.WsFilterCapableObject;

/**
 * This object holds a description of the actual variable. That means this
 * contains infos like type, is mandatory.
 */
public class WsVariable extends WsFilterCapableObject {

    private int type;

    private boolean isMandatory;

    private boolean inputEnabled;


    public int getType() {
        return this.type;
    }


    public void setType(int type) {
        this.type = type;
    }


    /**
     * The getter is named getMandatory rather than isMandatory, so bean tooling sees the property
     * as "mandatory".
     */
    public boolean getMandatory() {
        return this.isMandatory;
    }


    public void setMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }


    public boolean getInputEnabled() {
        return this.inputEnabled;
    }


    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    @Override
    public String toString() {
        // Puts the parent's toString output first, then appends the three fields in declaration
        // order.
        return "WsVariable: " + super.toString() + " type=" + type
		         + " isMandatory=" + isMandatory
		         + " inputEnabled=" + inputEnabled;
    }

}
