// Stand-in for AbstractList of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/** A list of generated model objects. */
public class AbstractList extends java.util.ArrayList {
    private static final long serialVersionUID = 1L;
}
