// Stand-in for IWDNodeCollectionSupplier of the web UI framework runtime: fills a node when it is read while invalid.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDNodeCollectionSupplier {
    void supplyElements(IWDNode node, IWDNodeElement parentElement);
}
