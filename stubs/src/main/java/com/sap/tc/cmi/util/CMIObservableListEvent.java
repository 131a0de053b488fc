// Stand-in for CMIObservableListEvent of the common model interface of the web UI framework: a change of an observable list.
package com.sap.tc.cmi.util;

public class CMIObservableListEvent extends java.util.EventObject {
    public CMIObservableListEvent(ICMIObservableList source) {
        super(source);
    }
}
