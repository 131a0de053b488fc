// Stand-in for WDAliasResolvingException of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.deployment.api;

public class WDAliasResolvingException extends RuntimeException {
    public WDAliasResolvingException() {
    }
}
