// Stand-in for IGCIAttributeInfo of the web UI framework runtime: attribute metadata with its position in the element.
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IGCIAttributeInfo extends IWDAttributeInfo {
    int getIndex();
}
