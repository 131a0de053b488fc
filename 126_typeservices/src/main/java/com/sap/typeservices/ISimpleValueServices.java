package com.sap.typeservices;

import java.util.Locale;

/**
 * A {@link ISimpleValueServices} combines a {@link ISimpleValueSet
 * value set} and an {@link IProposalList proposal list}.
 * It also contains a {@link Locale} for which language-aware operations
 * must be performed (such as case conversion and text sorting).
 */
public interface ISimpleValueServices<T> {

	ISimpleValueSet<T> getValues(Locale locale);

	ISimpleValueSet<T> getValues();

	boolean validate(String text);
	
	/**
	 * These are separate overloads, so a String argument selects validate(String), not this one.
	 */
	boolean validate(Object value);

	Locale getLocale();


	IModifiableSimpleValueSet<T> getModifiableSimpleValueSet();

	boolean hasProposals();

	IProposalList<T> getProposals();
}
