// Stand-in for IWDColumnLayoutData of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDColumnLayoutData extends com.sap.tc.webdynpro.progmodel.api.IWDLayoutData {
}
