/*
 * Interim state for a variable that adds an integer type code to the inherited name and input
 * string; the code selects how the store converts the input.
 */
package com.sap.ip.bi.bics.remote.interim;

/**
 * Util class for the intermediate variable state
 */
public class InterimVariableState extends AbstractInterimState {

    private final int type;

    public InterimVariableState(final String name, final String inputString, final int type) {
        super(name, inputString);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "InterimVariable name="+name+", type="+type+", inputString="+inputString;
    }

}
