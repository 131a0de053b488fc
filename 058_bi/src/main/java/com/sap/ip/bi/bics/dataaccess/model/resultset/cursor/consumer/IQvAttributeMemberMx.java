/*
 * Adds to the consumer attribute member one setter taking a presentation, a presentation type and
 * a string; QvAttributeMemberMx passes it to its presentation storage.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;

public interface IQvAttributeMemberMx extends IQvAttributeMember{
	void setPresentationValue(Presentation baseValue,
			PresentationType display, String value);
}
