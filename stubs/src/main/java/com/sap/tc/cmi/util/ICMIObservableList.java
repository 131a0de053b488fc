// Stand-in for ICMIObservableList of the common model interface of the web UI framework: a list that tells its listeners of changes.
package com.sap.tc.cmi.util;

public interface ICMIObservableList extends java.util.List {
    void addChangeListener(ICMIObservableListChangeListener listener);
    void removeChangeListener(ICMIObservableListChangeListener listener);
}
