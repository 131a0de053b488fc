/*
 * Common view of a recorded change: position, data element and model.
 */
package com.sap.ip.bi.alv.changelist;

import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

public interface IChangeInfo {
        public int getOutputPosition();
		public IWDNodeElement getDataElement();
		public IALVModel getModel ();
	}
