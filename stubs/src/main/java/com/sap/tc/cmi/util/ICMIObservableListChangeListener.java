// Stand-in for ICMIObservableListChangeListener of the common model interface of the web UI framework: is told of changes of an observable list.
package com.sap.tc.cmi.util;

public interface ICMIObservableListChangeListener {
    void complexChange(CMIObservableListEvent event);
}
