/*
 * Exposes the component's external controller interface and a static helper for converting to it.
 * The nested WD class turns a generic external controller interface into this type, or tests
 * whether it is one, by handing the work to GCIComponentHelper.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp;

public interface IExternalWDHierarchyTableInterface extends com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface {
    public com.sap.tc.webdynpro.progmodel.api.IWDExternalController wdGetAPI();  

    public final static class WD {
        /**
         * A private constructor, so WD is used only through its static methods.
         */
        private WD() {
        }
        public static IExternalWDHierarchyTableInterface cast( com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface ctrlInterface ) {
    		// The conversion is done by GCIComponentHelper.castTo against this interface's class
    		// object, not by a plain Java cast alone.
    		return( (IExternalWDHierarchyTableInterface) com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper.castTo( ctrlInterface, IExternalWDHierarchyTableInterface.class ) );
        }
        public static boolean isTypeOf( com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface ctrlInterface ) {
            // A null argument gives false at once, without calling the helper.
            if (ctrlInterface == null) {
                return(false);
            }
            else {
                return( com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper.isInstanceOf( ctrlInterface, IExternalWDHierarchyTableInterface.class ) );
            }
        }
    }
}
