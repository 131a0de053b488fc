// Stand-in for BaseProxyDescriptorFactory of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/** Creates the descriptors of generated proxies. */
public class BaseProxyDescriptorFactory {
    public static BaseProxyDescriptor createNewBaseProxyDescriptor(String portType, Object[][][] operations, int version, Class proxyClass) {
        return new BaseProxyDescriptor(portType, operations, proxyClass);
    }
}
