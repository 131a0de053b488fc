package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.ICctContainer;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.FormattingOption;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.Collection;

/**
 * <p>
 * Base class for a whole bunch of comparators handling CCT-containers. It
 * contains helper methods providing generic value-, container-content and
 * comparable-based compare and de-refs an instance's value of particular column
 * name with a casting to formal class param.
 * </p>
 * 
 * 
 * @param <T>
 */
public abstract class CctComparatorBase<T extends ICctContainer> implements ICctComparatorBase<T>
{
	/**
	 * <p>
	 * De-reference the instance of an element via field name.
	 * </p>
	 * 
	 * @param element
	 *            instance of element
	 * @param fieldName
	 *            column name
	 * 
	 * @return dereferenced instance of element
	 */
	@SuppressWarnings("unchecked")
	protected T getValue(IWDNodeElement element, String fieldName)
	{
		// The cast is checked only against ICctContainer here, so a container of another concrete
		// type fails later, inside compare.
		return (T) CommonUtils.getInternalAttributeValue(element, fieldName);
	}

	@Override
	public int compare(IWDNodeElement elem1, IWDNodeElement elem2, SortCriterion criterion)
	{
		// The same column is read from both elements, and any presentation mode in the criterion
		// is ignored here.
		final String fieldName = criterion.getColumnName();

		T value1 = getValue(elem1, fieldName);
		T value2 = getValue(elem2, fieldName);

		return compare(value1, value2);
	}

	/**
	 * <p>
	 * Comparison of the formatted content of two CCT containers.
	 * </p>
	 * 
	 * @param attrInfo
	 * @param value1
	 * @param value2
	 * @return
	 */
	protected int compareContent(IWDAttributeInfo attrInfo, T value1, T value2)
	{
		// Both values are formatted with one attribute info, so they compare as displayed strings.
		String formattedValue1 = FormattingUtils.getFormattedValue(attrInfo, value1);
		String formattedValue2 = FormattingUtils.getFormattedValue(attrInfo, value2);

		return compareValue(formattedValue1, formattedValue2);
	}

	/**
	 * <p>
	 * Default comparison implementation for the &quot;content&quot; component
	 * of CCT container.
	 * </p>
	 * 
	 * @param container1
	 * @param container2
	 * @return
	 * 
	 */
	protected int compareContent(T container1, T container2)
	{
		// Null containers sort before non-null ones; a null content inside a non-null container is
		// handled by compareValue.
		if (container1 != null && container2 != null)
		{
			Object value1 = container1.getComponentValue("content");
			Object value2 = container2.getComponentValue("content");

			return compareValue(value1, value2);
		}
		else if (container1 == null && container2 == null)
		{
			return 0;
		}
		else if (container1 == null)
		{
			return -1;
		}
		return 1;
	}

	/**
	 * @param value1
	 * @param value2
	 * @return <ul>
	 *         <li>0, if both values are <code>null</code></li>
	 *         <li>&lt;0, if value1 is <code>null</code> whilst value2 isn't</li>
	 *         <li>&gt;0, if value1 is <i>not</i> <code>null</code> whilst
	 *         value2 is</li>
	 *         <li>the result of {@link SortComparatorUtils}, if both values
	 *         are strings or both are comparable</li>
	 *         <li>0, if two <i>not</i>-<code>null</code> values are neither
	 *         both strings nor both comparable</li>
	 *         </ul>
	 */
	protected int compareValue(Object value1, Object value2)
	{
		if (value1 != null && value2 != null)
		{
			// Strings are checked first so they get the string compare of SortComparatorUtils
			// rather than the generic Comparable one.
			if (value1 instanceof String && value2 instanceof String)
			{
				return SortComparatorUtils.compare((String) value1, (String) value2);
			}
			else if (value1 instanceof Comparable && value2 instanceof Comparable)
			{
				return SortComparatorUtils.compare((Comparable) value1, (Comparable) value2);
			}
			else
			{
				// Values that are neither both strings nor both comparable count as equal, so a
				// stable sort keeps their input order.
				return 0;
			}
		}
		else if (value1 == null && value2 == null)
		{
			return 0;
		}
		else if (value1 == null)
		{
			return -1;
		}
		return 1;
	}

	@Override
	public int compare(T value1, T value2, Collection<FormattingOption> options)
	{
		// Formatting options are ignored by default; subclasses that need them override this
		// method.
		return compare(value1, value2);
	}
}
