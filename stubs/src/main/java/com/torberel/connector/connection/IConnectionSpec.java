/*
 * Stand-in for the portal connector framework's IConnectionSpec (com.torberel.connector), which no registry
 * serves: the properties of a connection request.
 */
package com.torberel.connector.connection;

import java.util.Set;

import javax.resource.cci.ConnectionSpec;

public interface IConnectionSpec extends ConnectionSpec {

    Set getAllConnectionProperties();

    IConnectionSpecMetaData retrieveConnectionSpecMetaData();

    Object getPropertyValue(String propertyName);

    void setPropertyValue(String propertyName, Object propertyValue);
}
