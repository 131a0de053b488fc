// Stand-in for BaseType of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/** Base of the objects a proxy call sends and receives. */
public interface BaseType {
}
