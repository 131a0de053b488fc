package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctNote;

/**
 * <p>
 * Simple comparison of {@link CctNote} instances, just like
 * {@link CctDescriptionComparator} by their content.
 * </p>
 * 
 */
public class CctNoteComparator extends CctTextualComparatorBase<CctNote>
{
	private static final long serialVersionUID = 3569416709793143821L;

	@Override
	public int compare(CctNote note1, CctNote note2)
	{
		int result = 0;
		if (result == 0)
		{
			// Order depends on content only; the language code takes no part.
			result = compareContent(note1, note2);
		}

		return result;
	}

	@Override
	protected CctCode getCode(CctNote note)
	{
		// A null note yields a null code, which compareCode sorts first.
		if (note != null)
		{
			return note.getLanguageCode();
		}
		return null;
	}

}
