// Stand-in for BaseProxyDescriptor of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/** The operations of a generated proxy: operation, input and output names per function. */
public class BaseProxyDescriptor implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    final String portType;
    final Object[][][] operations;
    final Class proxyClass;

    BaseProxyDescriptor(String portType, Object[][][] operations, Class proxyClass) {
        this.portType = portType;
        this.operations = operations;
        this.proxyClass = proxyClass;
    }
}
