/*
 * Describes a closed range of members of one info object, bounded by a low and a high member, and
 * turns it into a BETWEEN selection for the relational provider. A state change of a literal
 * bound, or the replacement of either bound, raises STATE_CHANGED on the interval. Shifts are not
 * kept: the shift getters return 0 and the setters ignore their input.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection;

import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.IRelInfoObjectMemberBase;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;

import java.util.List;

/** An interval used in a selections. It is defined by the first and last
 * selected members. Intervals over structures are not supported */
public class RelInterval extends RelSelectionComponent implements IProviderInterval {

	protected IRelInfoObjectMemberBase low;
	protected IRelInfoObjectMemberBase high;
	
	public RelInterval(RelInfoObjectBase infoObject) {
		super(infoObject);
	}
	
	@Override
	boolean containsMember(IProviderInfoObjectMember member) {
		// A member is inside when it equals either bound, or when compareMembers(low, member) and
		// compareMembers(member, high) both give LESS_THAN, meaning it lies strictly between them.
		Selection.RangeOperator op1=compareMembers(low, member);
		Selection.RangeOperator op2=compareMembers(member, high);
		return (op1 == Selection.RangeOperator.EQUAL
                || op2 == Selection.RangeOperator.EQUAL
                || (op1 == Selection.RangeOperator.LESS_THAN 
                	&& op2 == Selection.RangeOperator.LESS_THAN));
}

	/*** {@inheritDoc} */
	public IProviderInfoObjectMember getLow() {
		return low;
	}
	
	/*** {@inheritDoc} */
	public IProviderInfoObjectMember getHigh() {
		return high;
	}
	
	/*** {@inheritDoc} */
	public void setLow(IProviderInfoObjectMember member) {
		// Replacing a bound first stops listening to an old literal bound, so only the current
		// bounds pass on their changes; setting the same member again raises no event.
		if (this.low != member) {
			if (this.low != null && this.low.getType() == MemberType.LITERAL_MEMBER) {
				((RelLiteralMember)this.low).unregisterEventListener(EventTypes.STATE_CHANGED, this);
			}
			this.low = (IRelInfoObjectMemberBase)member;
			if (member.getType() == MemberType.LITERAL_MEMBER) {
				((RelLiteralMember)member).registerEventListener(EventTypes.STATE_CHANGED, this);
			}
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}
	
	/*** {@inheritDoc} */
	public void setHigh(IProviderInfoObjectMember member) {
		// Same steps as setLow, applied to the upper bound.
		if (this.high != member) {
			if (this.high != null && this.high.getType() == MemberType.LITERAL_MEMBER) {
				((RelLiteralMember)this.high).unregisterEventListener(EventTypes.STATE_CHANGED, this);
			}
			this.high = (IRelInfoObjectMemberBase)member;
			if (member.getType() == MemberType.LITERAL_MEMBER) {
				((RelLiteralMember)member).registerEventListener(EventTypes.STATE_CHANGED, this);
			}
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}
	
	/*** {@inheritDoc} */
	public int getLowShift() {
		return 0;
	}
	
	/*** {@inheritDoc} */
	public void setLowShift(int shift) {
	}

	/*** {@inheritDoc} */
	public int getHighShift() {
		return 0;
	}
	
	/*** {@inheritDoc} */
	public void setHighShift(int shift) {
	}

	/*** {@inheritDoc} */
	public Selection.ComponentType getType() {
		return Selection.ComponentType.INTERVAL;
	}
	
	IField addSelectionsForProvider(List selections) {
		//no range for structs
		if (infoObject instanceof RelStructure)
			return null;
		RelProviderSelectionComponent providerSelectionComponent = new RelProviderSelectionComponent();
		IField fieldLow;
		Object keyLow = low.getProviderObjectKey();
		// A literal in DISPLAY_KEY presentation whose name the info object's formatter can parse
		// is sent as the parsed key on the key field. If parsing fails, or the literal has another
		// presentation, the provider object key is kept and the presentation field is used.
		// Non-literal members always use the key field.
		if (low.getType() == MemberType.LITERAL_MEMBER) {
			Presentation presentation = ((IProviderLiteralMember) low).getPresentation();
			if (presentation == Presentation.DISPLAY_KEY && infoObject.getMemberFormatter() != null) {
				try {
					keyLow = infoObject.getMemberFormatter().parseObject(((IProviderLiteralMember) low).getName());
					fieldLow = ((RelInfoObject)infoObject).getRelProviderAttribute().getKeyField();
				} catch (ParseException e) {
					fieldLow = ((RelInfoObject)infoObject).getRelProviderAttribute().getPresentationField(presentation);
				}
			}
			else {
				fieldLow = ((RelInfoObject)infoObject).getRelProviderAttribute().getPresentationField(presentation);
			}
		}
		else {
			fieldLow = ((RelInfoObject)infoObject).getRelProviderAttribute().getKeyField();
		}
		IField fieldHigh;
		Object keyHigh = high.getProviderObjectKey();
		if (high.getType() == MemberType.LITERAL_MEMBER) {
			Presentation presentation = ((IProviderLiteralMember) high).getPresentation();
			if (presentation == Presentation.DISPLAY_KEY && infoObject.getMemberFormatter() != null) {
				try {
					keyHigh = infoObject.getMemberFormatter().parseObject(((IProviderLiteralMember) high).getName());
					fieldHigh = ((RelInfoObject)infoObject).getRelProviderAttribute().getKeyField();
				} catch (ParseException e) {
					fieldHigh = ((RelInfoObject)infoObject).getRelProviderAttribute().getPresentationField(presentation);
				}
			}
			else {
				fieldHigh = ((RelInfoObject)infoObject).getRelProviderAttribute().getPresentationField(presentation);
			}
		}
		else {
			fieldHigh = ((RelInfoObject)infoObject).getRelProviderAttribute().getKeyField();
		}
		// Fields are compared by identity. Bounds resolved to different fields, such as a parsed
		// key for low and a text presentation for high, cannot form one range, so nothing is added
		// and null is returned.
		if (fieldLow != fieldHigh) {
			return null;
		}
		// A bound without a key still reports its field but adds no selection.
		if (keyLow == null || keyHigh == null)
			return fieldLow;
		providerSelectionComponent.setInterval(keyLow, keyHigh);
		selections.add(providerSelectionComponent);
		return fieldLow;
	}

	@Override
	public void initializeFromProvider(IRelationalSelection providerSelection) {
		// nothing to do
	}
	
}
