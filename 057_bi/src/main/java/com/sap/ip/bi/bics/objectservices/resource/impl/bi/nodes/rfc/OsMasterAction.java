package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

/**
 * Fixed set of action codes. The constructor is private, so CREATE and DELETE are the only
 * instances and can be compared with ==.
 */
public class OsMasterAction {
    private final String m_constant;

    private OsMasterAction(String constant) {
        m_constant = constant;
    }

    /**
     * Returns the code itself, "C" or "D", the same value as getName.
     */
    public String toString() {
        return m_constant;
    }

    /** Possible action values */
    public static final OsMasterAction CREATE = new OsMasterAction("C");
    /** dito */
    public static final OsMasterAction DELETE = new OsMasterAction("D");

    /** Returns the name of this action ie. "C" etc. */
    public String getName() {
        return m_constant;
    }
}
