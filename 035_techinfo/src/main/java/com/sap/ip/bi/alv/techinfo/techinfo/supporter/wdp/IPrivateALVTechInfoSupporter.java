package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private component controller interface. It adds access to the supplier usage and the window
 * controller, plus factories for actions.
 */
public interface IPrivateALVTechInfoSupporter extends IPublicALVTechInfoSupporter
{
	/**
	 * access to usage ALVTechInfoSupplier
	 *
	 */
	public IWDComponentUsage wdGetALVTechInfoSupplierComponentUsage();

	/**
	 * access to window controller ALVTechInfoSupporterWindow
	 *
	 */
	public IPublicALVTechInfoSupporterWindow wdGetALVTechInfoSupporterWindowController();

	/**
	 * Handler types for actions of this controller.
	 *
	 */
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		/**
		 * Handler types are instances of this class, and its private constructor means they can
		 * only be declared inside it. None are declared here.
		 */
		private static final long serialVersionUID = 6985344808503414534L;

		/**
		 * @param value identifier of the action
		 * @param isValidating defines if the action should be validating
		 * @param declaredParameters defines the static parameter declarations to be registered with the action
		 */
		private WDActionEventHandler(java.lang.String value, boolean isValidating,
			Object[] declaredParameters)
		{
			// The validating flag and the static parameter declarations are registered with the
			// action by the superclass.
			super(value, isValidating, declaredParameters);
		}
	}

	/**
	 * method to create (unnamed) actions for the given handler.
	 *
	 * @param handler type of action
	 * @param text text of the action
	 */
	public IWDAction wdCreateAction(
		com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp.IPrivateALVTechInfoSupporter.WDActionEventHandler
		handler, java.lang.String text);

	/**
	 * method to create named actions for the given handler.
	 *
	 * @param handler type of action
	 * @param id identifier of the action
	 * @param text text of the action
	 */
	public IWDAction wdCreateNamedAction(
		com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp.IPrivateALVTechInfoSupporter.WDActionEventHandler
		handler, java.lang.String id, java.lang.String text);
}
