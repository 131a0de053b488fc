// Stand-in for CMIAbstractObservableList of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.util;

public class CMIAbstractObservableList {
    public CMIAbstractObservableList() {
    }
}
