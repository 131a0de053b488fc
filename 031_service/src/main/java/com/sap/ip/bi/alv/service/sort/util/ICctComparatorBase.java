package com.sap.ip.bi.alv.service.sort.util;

import com.sap.ip.bi.alv.common.model.FormattingOption;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;

/**
 * <p>
 * Base interface of a comparator operating CCT containers. It adds
 * ALV-specific compare methods for node elements and for values with
 * formatting options.
 * </p>
 * 
 * 
 * @param <T>
 */
public interface ICctComparatorBase<T> extends Comparator<T>, Serializable
{
	/**
	 * Extends the comparison for sorting for the {@link Comparator#compare}
	 * 
	 * @param elem1
	 *            first instance of an element
	 * @param elem2
	 *            second instance of an element
	 * @param criterion
	 *            sort criterion
	 * @return result of the compare method
	 */
	int compare(IWDNodeElement elem1, IWDNodeElement elem2, SortCriterion criterion);

	/**
	 * Compares two values taking the given formatting options into account.
	 * 
	 * @param c1
	 * @param c2
	 * @param sortingOptions
	 * @return
	 */
	int compare(T c1, T c2, Collection<FormattingOption> sortingOptions);
}
