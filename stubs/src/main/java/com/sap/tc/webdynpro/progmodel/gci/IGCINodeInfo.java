// Stand-in for IGCINodeInfo of the web UI framework runtime: node metadata as generated controllers build it.
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

public interface IGCINodeInfo extends IWDNodeInfo {
}
