// Stand-in for IOVSQueryProvider of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.context;

public interface IOVSQueryProvider {
}
