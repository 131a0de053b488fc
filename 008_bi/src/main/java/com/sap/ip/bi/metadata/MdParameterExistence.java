/*
 * Two fixed existence labels, OPTIONAL and MANDATORY; the private constructor allows no others, so
 * == compares them and toString gives the label.
 */
package com.sap.ip.bi.metadata;

public class MdParameterExistence {

    public final static MdParameterExistence OPTIONAL = new MdParameterExistence("Optional");

    public final static MdParameterExistence MANDATORY = new MdParameterExistence("Mandatory");

    private final String m_constant;

    private MdParameterExistence(String constant) {
        m_constant = constant;
    }

    @Override
    public String toString() {
        return m_constant;
    }
}
