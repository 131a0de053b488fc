// Stand-in for TargetConfigurationException of the application server's web-services runtime: a web-service client's target destination
// is not configured.
package com.sap.engine.services.webservices.espbase.discovery;

public class TargetConfigurationException extends Exception {
    public TargetConfigurationException(String message) {
        super(message);
    }
}
