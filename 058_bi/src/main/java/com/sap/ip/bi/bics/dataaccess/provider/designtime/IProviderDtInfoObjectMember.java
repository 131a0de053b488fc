/*
 * Member of an info object: its member type, its value text for a presentation, its owning info
 * object, and typed reads as int, double, date or time span.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import java.util.Date;

public interface IProviderDtInfoObjectMember extends IObject {

	MemberType getType();
	String getValue(Presentation presentation);
	IProviderDtInfoObject<?> getInfoObject();
	int getInt();
	double getDouble();
	Date getDate();
	long getTimeSpan();
}
