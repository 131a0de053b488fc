package com.sap.ip.bi.bics.remote.elements.filter;

import com.sap.ip.bi.bics.remote.elements.WsTechnicalName;

/**
 * Adds an input string to the technical name from WsTechnicalName; toString puts the parent's text
 * between the class prefix and the input string.
 */
public class WsFilter extends WsTechnicalName {

    private String inputString;

    /**
     * Returns the input string.
     *
     * @return inputString input string
     */
    public String getInputString() {
        return inputString;
    }

    /**
     * Sets the input string.
     *
     * @param inputString
     *            input string
     */
    public void setInputString(String inputString) {
        this.inputString = inputString;
    }

    @Override
    public String toString() {
        return "WsFilter: " + super.toString() + ", inputString=" + inputString;
    }
}
