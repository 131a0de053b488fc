// Stand-in for IWDMultiSelection of the web UI framework runtime: the selected indexes of a node.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDMultiSelection {
    boolean contains(int index);
    java.util.Iterator iterateIndexes();
}
