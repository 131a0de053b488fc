package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.ICctContainer;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

/**
 * <p>
 * Base class for a whole bunch of comparators handling only values of type
 * {@link CctCode}. Actually it's their code-compare methods extracted here for
 * some meaningfulness.
 * </p>
 * 
 */
public abstract class CctCodeComparatorBase<T extends ICctContainer> extends CctComparatorBase<T>
{
	/**
	 * Yields the code that identifies a value; the implementations shown return null for a null
	 * value.
	 */
	protected abstract CctCode getCode(T value);

	/**
	 * <p>
	 * Compares two code containers by their content. <code>null</code>-valued
	 * instances are treated less than non-<code>null</code> values.
	 * </p>
	 * 
	 * @param code1
	 * @param code2
	 * @return
	 */
	protected int compareCode(CctCode code1, CctCode code2)
	{
		// Null codes sort first and two nulls are equal, so swapping the arguments flips the sign
		// of the result.
		if (code1 != null && code2 != null)
		{
			return SortComparatorUtils.compare(code1.getContent(), code2.getContent());
		}
		else if (code1 == null && code2 == null)
		{
			return 0;
		}
		else if (code1 == null)
		{
			return -1;
		}
		return 1;
	}
	
	@Override
	public int compare(IWDNodeElement elem1, IWDNodeElement elem2, SortCriterion criterion)
	{
		final String fieldName = criterion.getColumnName();
		String presentationMode = criterion.getPresentationMode();
		
		T value1 = getValue(elem1, fieldName);
		T value2 = getValue(elem2, fieldName);
		// if presentation mode : not CCT conform ...
		if (!StringUtils.isEmpty(presentationMode))
		{
		}
		// Subclasses that sort by presentation mode override this method.
		return compare(value1, value2);
	}
}
