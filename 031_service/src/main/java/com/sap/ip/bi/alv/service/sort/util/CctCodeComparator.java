/*
 * Orders CctCode values by their wrapped content. For table rows it can first render both codes in
 * the criterion's presentation mode and compare the rendered strings instead.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.text.ParseException;

/**
 * <p>
 * Comparator for {@link CctCode}. Just compares the content wrapped by the code
 * container as strings.
 * </p>
 * 
 */
public class CctCodeComparator extends CctCodeComparatorBase<CctCode>
{
	private static final long serialVersionUID = -7693775445660181592L;

	@Override
	public int compare(CctCode code1, CctCode code2)
	{
		// Nulls sort before non-null codes and two nulls tie. Two non-null codes are ordered by
		// their content strings.
		return compareCode(code1, code2);
	}

	@Override
	public int compare(IWDNodeElement elem1, IWDNodeElement elem2, SortCriterion criterion)
	{
		final String fieldName = criterion.getColumnName();
		String presentationMode = criterion.getPresentationMode();

		// The attribute info comes from the first row's node and is used to format both rows'
		// values.
		final IWDAttributeInfo attrInfo = CommonUtils.getInternalAttribute(elem1.node().getNodeInfo(), fieldName);
		
		CctCode value1 = getValue(elem1, fieldName);
		CctCode value2 = getValue(elem2, fieldName);
		// if presentation mode : not CCT conform ...
		if (!StringUtils.isEmpty(presentationMode))
		{
			try
			{
				// Formatting only happens for a non-empty presentation mode. The rendered strings,
				// not the raw codes, then decide the order.
				String formattedValue1 = FormattingUtils.getFormattedValue(attrInfo, value1, presentationMode);
				String formattedValue2 = FormattingUtils.getFormattedValue(attrInfo, value2, presentationMode);
				return SortComparatorUtils.compare(formattedValue1, formattedValue2);
			}
			catch (ParseException pe)
			{
				// If either value cannot be formatted, both rows fall back to the plain content
				// comparison of the codes.
				return compare(value1, value2);
			}
		}
		return compare(value1, value2);
	}

	@Override
	protected CctCode getCode(CctCode value)
	{
		return value;
	}

}
