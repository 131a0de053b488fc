// Stand-in for IWDRepositoryModelClassInfo of the web UI framework runtime: the metadata of a repository model class.
package com.sap.tc.webdynpro.repository.api;

import com.sap.tc.cmi.metadata.ICMIModelClassInfo;

public interface IWDRepositoryModelClassInfo extends ICMIModelClassInfo {
}
