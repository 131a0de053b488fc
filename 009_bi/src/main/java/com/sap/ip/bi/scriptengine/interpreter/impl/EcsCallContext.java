package com.sap.ip.bi.scriptengine.interpreter.impl;

/**
 * A <code>CallContext</code> holds the execution state of a call: whether a
 * return has been requested and the return value.
 * 
 */
class EcsCallContext {

    /**
     * Set when a return statement has been executed in this context.
     */
    private boolean m_immediateReturn = false;

    private final boolean m_isMethodContext;
    /**
     * Null until setReturnValue is called.
     */
    private Object m_returnValue;

    /**
     * Constructor
     * 
     * @param isMethod
     *            Indicates whether this call context is used for method frames.
     */
    EcsCallContext(boolean isMethod) {
        m_isMethodContext = isMethod;
    }

    void setImmediateReturn() {
        m_immediateReturn = true;
    }

    boolean isImmediateReturn() {
        return m_immediateReturn;
    }

    boolean isMethodContext() {
        return m_isMethodContext;
    }

    void setReturnValue(Object returnValue) {
        m_returnValue = returnValue;
    }

    Object getReturnValue() {
        return m_returnValue;
    }
}
