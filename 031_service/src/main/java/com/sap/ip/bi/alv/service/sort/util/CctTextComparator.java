package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctText;

/**
 * <p>
 * Basically as for {@link CctNoteComparator}, compares the content of
 * {@link CctText} instances.
 * </p>
 * 
 */
public class CctTextComparator extends CctTextualComparatorBase<CctText>
{
	private static final long serialVersionUID = 6052102980281943236L;

	@Override
	public int compare(CctText text1, CctText text2)
	{
		int result = 0;
		if (result == 0)
		{
			// Order depends on content only; the language code takes no part.
			result = compareContent(text1, text2);
		}

		return result;
	}

	@Override
	protected CctCode getCode(CctText text)
	{
		// A null text yields a null code, which compareCode sorts first.
		if (text != null)
		{
			return text.getLanguageCode();
		}
		return null;
	}

}
