/*
 * Stand-in for the application server's web-services client runtime: the HTTP settings of a
 * port (endpoint, compressed responses, socket timeout).
 */
package com.sap.engine.services.webservices.espbase.client.api;

public interface HTTPControlInterface {

    void setEndpointURL(String url);

    void setCompressResponse(boolean compress);

    void setSocketTimeout(long millis);
}
