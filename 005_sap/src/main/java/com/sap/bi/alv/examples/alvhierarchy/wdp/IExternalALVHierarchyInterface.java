/*
 * Gives the ALVHierarchy component's external controller interface a typed form: the nested WD
 * helper checks and narrows a plain IWDExternalControllerInterface to this type through
 * GCIComponentHelper, and wdGetAPI exposes the underlying external controller.
 */
package com.sap.bi.alv.examples.alvhierarchy.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * Externalized ALVHierarchy
 */
public interface IExternalALVHierarchyInterface extends IWDExternalControllerInterface {
	
	final static class WD {
		private  WD() {
			;
		}
		
		public static IExternalALVHierarchyInterface cast(IWDExternalControllerInterface ctrlInterface) {
			return (IExternalALVHierarchyInterface)GCIComponentHelper.castTo(ctrlInterface, IExternalALVHierarchyInterface.class);
		}
		
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// A null interface is reported as not of this type right here, before the helper is
			// consulted.
			if (ctrlInterface == null) {
			  return false;
		  }
		  return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVHierarchyInterface.class);
		}
	}
	
	public IWDExternalController wdGetAPI();
}
