package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctAttachment;

/**
 * <p>
 * Simple generic MIME-type based CCT container comparator which just compares
 * the value component named &quot;content&quot;.
 * </p>
 * 
 */
public class CctAttachmentComparator extends CctComparatorBase<CctAttachment>
{

	private static final long serialVersionUID = -3117057336993421765L;

	@Override
	public int compare(CctAttachment att1, CctAttachment att2)
	{
		// Only the "content" component is compared, and null attachments sort before non-null
		// ones.
		return compareContent(att1, att2);
	}

}
