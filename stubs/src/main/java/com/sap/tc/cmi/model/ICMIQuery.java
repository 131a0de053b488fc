// Stand-in for ICMIQuery of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.model;

public interface ICMIQuery {
}
