// Stand-in for WDMessageType of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.message;

public enum WDMessageType {
    ERROR, SUCCESS, WARNING;
}
