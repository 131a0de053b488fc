/*
 * Orders CctDuration containers by converting their contents to Duration and comparing those. Null
 * containers sort first, then containers with null content.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.ip.bi.alv.service.aggregation.cct.Duration;

/**
 * <p>
 * A simple comparison of the value elements contained within the CCT for
 * durations.
 * </p>
 * 
 */
public class CctDurationComparator extends CctComparatorBase<CctDuration>
{
	private static final long serialVersionUID = 1L;

	@Override
	public int compare(CctDuration duration1, CctDuration duration2)
	{
		if (duration1 != null && duration2 != null)
		{
			String content1 = duration1.getContent();
			String content2 = duration2.getContent();
			if (content1 == null && content2 == null)
			{
				return 0;
			}
			else if (content1 != null && content2 != null)
			{
				// Conversion happens only when both contents are present, so toDuration never sees
				// a null content here.
				Duration dur1 = Duration.toDuration(duration1);
				Duration dur2 = Duration.toDuration(duration2);
				return dur1.compareTo(dur2);
			}
			else if (content1 == null)
			{
				return -1;
			}
		}
		else if (duration1 == null && duration2 == null)
		{
			return 0;
		}
		else if (duration1 == null)
		{
			return -1;
		}
		// Reached when the first container or its content is non-null and the second's is null, so
		// the first sorts after.
		return 1;
	}

}
