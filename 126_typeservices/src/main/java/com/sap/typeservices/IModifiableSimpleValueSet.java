package com.sap.typeservices;

import java.util.Comparator;
import java.util.Locale;

/**
 * A value set whose entries, locale and order can be changed after it is created.
 */
public interface IModifiableSimpleValueSet<T> extends ISimpleValueSet<T> {

	//---- add and remove entries -------------
	
	void setLocale(Locale locale);
	
	/**
	 * checks the new <code>value</code> and if it is valid,
	 * it associates the respective <code>label</code> with it
	 * for the locale, that is associated with this value set; 
	 * @param value the new enumeration value; must be not null and of the class that is associated with
	 * 		  this value set's formatting type
	 * @param label the new enumeration label; must be not null
	 * @return the previous label of the given value; null, if the value was not yet contained
	 * @throws SimpleValueSetException if the given value is not allowed 
	 */
	String put(T value, String label);

	/**
	 * @param value
	 * @param label the enumeration label; must be not null
	 * @param locale the locale of the label
	 * @return the previous label of the given value; null, if the value was not yet contained
	 * @throws SimpleValueSetException if the given value is not allowed 
	 */
	String put(T value, String label, Locale locale);


	String removeKey(T key);


	void clear();


	/**
	 * Takes the same flags as the four-argument overload below, but no explicit locale.
	 */
	void sort(boolean byKeys, boolean asc, boolean ignoreCase);
	
	/**
	 * @param byKeys true: sort by keys
	 * @param asc true: sort ascending; otherwise descending
	 * @param ignoreCase true: do not respect differences in case
	 * @param locale the respective locale
	 */
	void sort(boolean byKeys, boolean asc, boolean ignoreCase, Locale locale);
	
	/**
	 * Sorts the values with respect to the given {@link Comparator}
	 * 
	 * @param cmp the comparator
	 */
	void sort(Comparator<? super T> cmp); 
}
