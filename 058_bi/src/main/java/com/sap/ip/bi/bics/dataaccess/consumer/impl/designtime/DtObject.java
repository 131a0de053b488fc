/*
 * Base for design-time wrappers; it answers each IObject name and text query, and toString, by
 * forwarding it to the provider object it wraps.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Common super class for all design time objects.
 * 
 * @param <E>
 *            the provider's design time object type
 */
public abstract class DtObject<E extends IObject> implements IObject
{

	/**
	 * Every getter dereferences this without a check, so subclasses must pass a non-null provider
	 * object.
	 */
	protected E providerObject;

	protected DtObject(E providerObject)
	{
		this.providerObject = providerObject;
	}

	@Override
	public String getName()
	{
		return this.providerObject.getName();
	}

	@Override
	public boolean hasAlternativeName()
	{
		return this.providerObject.hasAlternativeName();
	}

	@Override
	public String getAlternativeName()
	{
		return this.providerObject.getAlternativeName();
	}

	@Override
	public String getText()
	{
		return this.providerObject.getText();
	}

	@Override
	public String toString()
	{
		return this.providerObject.toString();
	}

	public E getProviderObject()
	{
		return this.providerObject;
	}

}
