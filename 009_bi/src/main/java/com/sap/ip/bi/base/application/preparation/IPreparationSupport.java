package com.sap.ip.bi.base.application.preparation;

/**
 * Implemented by objects that take part in preparation steps.
 */
public interface IPreparationSupport {
	/**
	 *
	 * @return true, if this object supports preparation.
	 */
	public boolean supportsPreparation();

	/**
	 * prepare method is called when a registered preparation step of this
	 * interface has been executed
	 *
	 * @param preparationEvent
	 *            the preparation event from the executed preparation step
	 * @param preparationContext
	 *            the preparation context of the executed preparation step
	 */
	public boolean prepareForEvent(PreparationEvent preparationEvent, IPreparationContext preparationContext);
}
