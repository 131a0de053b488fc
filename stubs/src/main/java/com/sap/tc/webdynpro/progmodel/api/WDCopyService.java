// Stand-in for WDCopyService of the web UI framework runtime: copies the values of the attributes two context elements
// have in common (by name) from one to the other.
package com.sap.tc.webdynpro.progmodel.api;

import java.util.Iterator;

public class WDCopyService {
    public WDCopyService() {
    }

    public static void copyCorresponding(IWDNodeElement source, IWDNodeElement target) {
        IWDNodeInfo from = source.node().getNodeInfo();
        for (Iterator it = target.node().getNodeInfo().iterateAttributes(); it.hasNext();) {
            String name = ((IWDAttributeInfo) it.next()).getName();
            if (from.getAttribute(name) != null) {
                target.setAttributeValue(name, source.getAttributeValue(name));
            }
        }
    }
}
