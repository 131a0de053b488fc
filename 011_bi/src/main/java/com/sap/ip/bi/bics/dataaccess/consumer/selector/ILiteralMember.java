package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

/**
 * A member whose value the caller sets. It comes from IInfoObject.createPresentationLiteralMember,
 * and getPresentation returns the presentation that setValue was last called with.
 */
public interface ILiteralMember extends IInfoObjectMember {

	/**
	 * Set the value for the Literal Member using the specified Presentation
	 *
	 * @param presentation
	 *            the presentation for the value
	 * @param value
	 *            the member value
	 */
	public void setValue(Presentation presentation, String value);

	/**
	 * Returns the presentation in which the Literal Member was set
	 *
	 * @return the presentation
	 */
	public Presentation getPresentation();

}
