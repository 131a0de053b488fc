package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.parameter.IAction;

/**
 * Attributes for getting and setting the onClick property.
 */
public interface IAttributeOnClick {

	/**
	 * Sets an action for the onClick event of this UIElement.
	 * 
	 * @param anAction
	 *            action for the onClick event.
	 */
	public void setOnClick(IAction anAction);

	/**
	 * Returns the action for the onClick event of this UIElement.
	 *
	 * @return OnClick action.
	 */
	public IAction getOnClick();

}
