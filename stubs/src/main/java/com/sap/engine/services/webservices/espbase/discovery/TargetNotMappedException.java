// Stand-in for TargetNotMappedException of the application server's web-services runtime: a web-service client's target destination
// is not mapped.
package com.sap.engine.services.webservices.espbase.discovery;

public class TargetNotMappedException extends Exception {
    public TargetNotMappedException(String message) {
        super(message);
    }
}
