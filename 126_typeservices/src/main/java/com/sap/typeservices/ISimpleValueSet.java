package com.sap.typeservices;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A value set provides a set of values and associates a label
 * with each value.
 *
 * @param <T> The type of the associated values.
 */
public interface ISimpleValueSet<T> {
	Locale getLocale();

	int size();

	Set<Map.Entry<T, String>> entrySet();

	Set<T> keySet();

	Collection<String> texts(); 

	Collection<String> texts(Locale loc); 

	String getText(T value);

	String getText(T value, Locale loc);

	T getKey(String enumName); 

	T getKey(String enumName, Locale loc);

	String getText(int position);

	String getText(int position, Locale loc);

	T getKey(int position);

	boolean containsText(String text);

	boolean containsText(String text, Locale loc);

	/**
	 * Takes Object, so a key of any type can be tested without a cast.
	 */
	boolean containsKey(Object key);

	boolean isEmpty();

	/**
	 * Reports a disallowed value by throwing rather than by returning false.
	 */
	void checkValue(T value) throws SimpleValueSetException;

	boolean hasText(T value, Locale loc);

	/**
	 * Returns <code>text</code> in the matching case; only the first char is upper- or lowercased
	 * 
	 * @param text the preferred value regarding case
	 * @return the first character of <code>text</code> is upper- or lowercased to match 
	 * 		   a label of this enumeration <code>text</code>
	 */
	String adjustCase(String text);
}
