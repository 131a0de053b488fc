// Stand-in for IGCIViewDelegate of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.gci;

public interface IGCIViewDelegate {
}
