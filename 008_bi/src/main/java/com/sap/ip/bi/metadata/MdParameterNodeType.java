/*
 * Two fixed node kinds, ROOT and NESTED; the private constructor allows no other instances, and
 * toString returns the label.
 */
package com.sap.ip.bi.metadata;

public class MdParameterNodeType {

    public final static MdParameterNodeType ROOT = new MdParameterNodeType("Root");

    public final static MdParameterNodeType NESTED = new MdParameterNodeType("Nested");

    private final String m_constant;

    private MdParameterNodeType(String constant) {
        m_constant = constant;
    }

    @Override
    public String toString() {
        return m_constant;
    }

}
