/*
 * Write side of a characteristic member for the model layer. Besides the inherited read methods,
 * it has typed value setters for int, date, time span and double, setters for member type, node
 * type id, level number and highlight flag, and keyed presentation strings. Attribute members are
 * returned in the writable IQvAttributeMemberMx form.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;

public interface IQvCharacteristicMemberMx extends IQvCharacteristicMember{

	IQvAttributeMemberMx getAttributeMember(IAttribute attribute);
	
	void setLevelNumber(int member);
	
	void setDefaultPresentationType(PresentationType member);
	
	void setInt(int value);
	void setDate(long value);
	void setTimeSpan(long value);
	void setDouble(double value);
	void setType(MemberType type);
	void setPresentationValue(Presentation baseValue, PresentationType display, String value);
	void setNodeTypeId(int type);

    public PresentationType getDefaultPresentationType();

    public void setIsHighlighted(boolean isHighlighted);
}
