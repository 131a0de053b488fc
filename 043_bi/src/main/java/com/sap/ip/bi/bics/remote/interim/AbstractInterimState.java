/*
 * Immutable name and input string pair that each interim state carries; subclasses add their own
 * fields and must supply toString, which the stores use for display.
 */
package com.sap.ip.bi.bics.remote.interim;

/**
 * Class that stores the data for the interim states
 */
public abstract class AbstractInterimState {

    protected final String name;
    protected final String inputString;

    public AbstractInterimState(final String name, final String inputString) {
        this.name = name;
        this.inputString = inputString;
    }

    public String getInputString() {
        return inputString;
    }

    public String getName() {
        return name;
    }

    public abstract String toString();
}
