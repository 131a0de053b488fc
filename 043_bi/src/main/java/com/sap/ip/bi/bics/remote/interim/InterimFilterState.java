/*
 * Interim state for a filter, holding only its inherited name and input string; toString prints
 * both for diagnostics.
 */
package com.sap.ip.bi.bics.remote.interim;

/**
 * Util class for the intermediate filter state
 */
public class InterimFilterState extends AbstractInterimState {

    public InterimFilterState(final String name, final String inputString) {
        super(name, inputString);
    }

    @Override
    public String toString() {
        return "InterimFilterState name="+name+", inputString="+inputString;
    }

}
