package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.ICctUnitBased;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.text.ParseException;

/**
 * <p>
 * This comparator uses the unit code (measure, quantity ...) as a leading key
 * for sorting, where in case of tie the very contents indicates.
 * </p>
 * 
 */
public class CctUnitBasedComparator<T> extends CctCodeComparatorBase<ICctUnitBased>
{
	private static final long serialVersionUID = 2782163576142577347L;

	/**
	 * used to determine the unit code from an element
	 */
	protected String unitCodeComponentPath;

	/**
	 * With this constructor, an empty component path is passed on to formatting.
	 */
	protected CctUnitBasedComparator()
	{
		this("");
	}

	/**
	 * Constructor which accepts the unit code value component of a
	 * {@link ICctUnitBased}.
	 * 
	 * @param unitCodeComponent
	 */
	protected CctUnitBasedComparator(String unitCodeComponent)
	{
		// Set once here; it is read only when formatting by presentation mode.
		unitCodeComponentPath = unitCodeComponent;
	}

	@Override
	public int compare(ICctUnitBased value1, ICctUnitBased value2)
	{
		int result = 0;

		// The unit code is the leading key, so all values of one unit sort together before the
		// next unit begins.
		if (value1 != null && value2 != null)
		{
			CctCode c1 = value1.getUnitCode();
			CctCode c2 = value2.getUnitCode();

			result = compareCode(c1, c2);
		}

		// Reached on equal units or when either value is null; compareContent then decides and
		// puts null first.
		if (result == 0)
		{
			result = compareContent(value1, value2);
		}

		return result;
	}

	@Override
	public int compare(IWDNodeElement elem1, IWDNodeElement elem2, SortCriterion criterion)
	{
		final String fieldName = criterion.getColumnName();
		String presentationMode = criterion.getPresentationMode();
		
		ICctUnitBased value1 = getValue(elem1, fieldName);
		ICctUnitBased value2 = getValue(elem2, fieldName);

		// if presentation mode : not CCT conform ...
		if (!StringUtils.isEmpty(presentationMode))
		{
			// The attribute info comes from the first element's node and is used to format both
			// values.
			IWDAttributeInfo attr1 = CommonUtils.getInternalAttribute(elem1.node().getNodeInfo(), fieldName);
			try
			{
				String formattedValue1 = FormattingUtils.getFormattedValue(attr1, value1, presentationMode, unitCodeComponentPath);
				String formattedValue2 = FormattingUtils.getFormattedValue(attr1, value2, presentationMode, unitCodeComponentPath);
				// Formatted text decides first, so the order follows what is displayed.
				int result = SortComparatorUtils.compare(formattedValue1, formattedValue2);
				if (result != 0)
				{
					return result;
				}
				// Equal display text falls back to raw content, so two values that format to the
				// same text still get ordered.
				return compareContent(value1, value2);
			}
			catch (ParseException pe)
			{
				// On a parse error, the unit-then-content order is used instead.
				return compare(value1, value2);
			}
		}
		return compare(value1, value2);
	}

	@Override
	protected CctCode getCode(ICctUnitBased value)
	{
		// A null value yields a null code, which compareCode sorts first.
		if (value != null)
		{
			return value.getUnitCode();
		}
		return null;
	}
}
