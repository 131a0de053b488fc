package com.sap.bi.alv.examples.alvcalculatedattributes.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * External interface of the component controller. Apart from what it inherits, it only adds typed
 * access to the controller API.
 */
public interface IExternalALVCalculatedAttributesInterface extends IWDExternalControllerInterface
{


	public IWDExternalController wdGetAPI();

	final static class WD
	{
		/**
		 * Private constructor.
		 */
		private WD()
		{
		}
		/**
		* Helper <code>static cast</code> method to cast to this interface from an object of the type ctrlInterface.
		* @param ctrlInterface an instance of the base type which should be casted.
		* @return the instance of the type of this interface.
		*/
		public static IExternalALVCalculatedAttributesInterface cast(IWDExternalControllerInterface ctrlInterface)
		{
			// The cast is done by GCIComponentHelper instead of a plain Java cast. The result is
			// returned typed as this interface.
			return (IExternalALVCalculatedAttributesInterface) GCIComponentHelper.castTo(ctrlInterface, IExternalALVCalculatedAttributesInterface.class);
		}

		/**
		 * Method to be used to determine if the base controller is of the corresponding type.
		 * @param ctrlInterface an instance of the base type which is checked.
		 * @return <code>true</code> if the cast is possible, <code>false</code> otherwise.
		 */
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface)
		{
			// A null controller is never of this type. Returning early means the helper is never
			// called with null.
			if(ctrlInterface == null) {return false;}
			return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVCalculatedAttributesInterface.class);
		}
	}
}
