package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.parameter.IAction;

/**
 * Attributes for getting and setting the Help property.
 *
 */
public interface IAttributeHelp {

	/**
	 * Sets whether the help is shown.
	 *
	 * @param aValue
	 *            <code>true</code> if the help should be shown
	 */
	public void setShowHelp(boolean aValue);

	/**
	 * Flags if the help is shown or not.
	 *
	 * @return <code>true</code> if the help is shown
	 */
	public boolean getShowHelp();

	/**
	 * Defines the action that is triggered for the help.
	 *
	 * @param anAction
	 *            the help action
	 */
	public void setHelpAction(IAction anAction);

}
