/*
 * Holds one value entered by the user together with the presentation it was entered in. The name,
 * the text and getValue all report this value, but getValue does so only for that same
 * presentation. For calendar-day info objects, setValue converts the value to JDBC date form
 * before storing it. The numeric, date and time-span getters throw UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util.BAEUtil;

import java.util.Date;

public class BAELiteralMember implements IProviderLiteralMember, IProviderQvCharacteristicMember,
	IProviderPresentationMemberSupport {

    private String value;
    private Presentation presentation;
    protected final IProviderInfoObject infoObject;

    public BAELiteralMember(IProviderInfoObject infoObject) {
	this.infoObject = infoObject;
    }

    public Presentation getPresentation() {
	return this.presentation;
    }

    public void setValue(Presentation presentation, String value) {
	this.presentation = presentation;
	// Only calendar-day values are rewritten; for these the info object must be a BAEInfoObject
	// and the value must not be null.
	if (this.infoObject.getMemberValueType() == ValueType.CALENDAR_DAY) {
	    String pattern = "\\d\\d\\d\\d\\d\\d\\d\\d";
	    if (value.matches(pattern)) {
		// if it looks like a date in the yyyyMMdd format, transform it to the JDBC date format
		// Example: 20161105 becomes 2016-11-05
		value = value.substring(0, 4) + "-" + value.substring(4, 6) + "-" + value.substring(6, 8);
	    }
	    String currentDateFormat = ((BAEInfoObject) this.infoObject).getCurrentDateFormat();
	    // The transformation uses the info object's current date format; a null result keeps the
	    // value from the step before.
	    String transformDate = BAEUtil.transformDateToJDBC(value, currentDateFormat, false);
	    if (transformDate != null) {
		value = transformDate;
	    }
	}

	this.value = value;
    }

    public Date getDate() {
	throw new UnsupportedOperationException();
    }

    public double getDouble() {
	throw new UnsupportedOperationException();
    }

    public IProviderInfoObject getInfoObject() {
	return this.infoObject;
    }

    public int getInt() {
	throw new UnsupportedOperationException();
    }

    public long getTimeSpan() {
	throw new UnsupportedOperationException();
    }

    public MemberType getType() {
	return MemberType.LITERAL_MEMBER;
    }

    public String getAlternativeName() {
	return null;
    }

    public String getName() {
	return this.value;
    }

    public String getText() {
	return this.value;
    }

    public boolean hasAlternativeName() {
	return false;
    }

    @Override
    public String toString() {
	return "Literal member: " + this.value; //$NON-NLS-1$
    }

    public String getValue(Presentation presentation) {
	// The presentation is compared by reference. For example, a value set in key presentation
	// gives null when it is asked for in text presentation.
	if (presentation == this.presentation) {
	    return this.value;
	}
	return null;
    }

    public String getValue(Presentation presentation, PresentationType presentationType) {
	// The presentation type is ignored; only the presentation decides the result.
	return getValue(presentation);
    }

}
