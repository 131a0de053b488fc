/*
 * Stand-in for the application server's web-services client runtime: gives the HTTP settings
 * of a port, kept in the port's stub properties (read by the HTTP binding).
 */
package com.sap.engine.services.webservices.espbase.client.api;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;

import java.rmi.Remote;

public class HTTPControlFactory {

    public static final String COMPRESS_RESPONSE = "compressResponse";
    public static final String SOCKET_TIMEOUT = "socketTimeout";

    public static HTTPControlInterface getInterface(Remote port) {
        final BaseGeneratedStub stub = (BaseGeneratedStub) port;
        return new HTTPControlInterface() {
            public void setEndpointURL(String url) {
                stub._setEndpoint(url);
            }

            public void setCompressResponse(boolean compress) {
                stub._setProperty(COMPRESS_RESPONSE, Boolean.valueOf(compress));
            }

            public void setSocketTimeout(long millis) {
                stub._setProperty(SOCKET_TIMEOUT, Long.valueOf(millis));
            }
        };
    }
}
