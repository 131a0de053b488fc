/*
 * Selects one member of an info object, or every member while no member is set. Setting a member
 * raises STATE_CHANGED and, for a literal member, subscribes this object to that member's
 * STATE_CHANGED events. addSelectionsForProvider turns the member into an EQUAL selection on the
 * key field or on a presentation field, and initializeFromProvider builds the member from a
 * provider single member.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection;

import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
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
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSelection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.util.StringUtils;

import java.util.List;

public class RelSingleMember extends RelSelectionComponent implements IProviderSingleMember {
	/**
	 * set casts any member it receives to this type.
	 */
	private IRelInfoObjectMemberBase member;
	/**
	 * Changes through setShift raise STATE_CHANGED; nothing else shown here reads it besides
	 * getShift.
	 */
	private int shift;
	/**
	 * Read and written by getDescendantsLevel and setDescendantLevel, without raising any event.
	 */
	private int focusLevel;

	public RelSingleMember(RelInfoObjectBase infoObject) {
		super(infoObject);
	}

	public IRelInfoObjectMemberBase get() {
		return member;
	}

	@Override
	public ISessionAnchor getSessionAnchor() {
		return getInfoObject().getSessionAnchor();
	}

	public void set(IProviderInfoObjectMember member) {
		// Only a different reference does work, so setting the same member again raises no event;
		// the old literal member is unsubscribed first, so this object does not stay registered on
		// a member it replaced.
		if (this.member != member) {
			if (this.member != null && this.member.getType() == MemberType.LITERAL_MEMBER)
				((RelLiteralMember) this.member).unregisterEventListener(EventTypes.STATE_CHANGED, this);

			this.member = (IRelInfoObjectMemberBase) member;
			if (member != null && member.getType() == MemberType.LITERAL_MEMBER)
				((RelLiteralMember) member).registerEventListener(EventTypes.STATE_CHANGED, this);
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	public int getShift() {
		return shift;
	}

	public void setShift(int shift) {
		if (this.shift != shift) {
			this.shift = shift;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	@Override
	public Selection.ComponentType getType() {
		return Selection.ComponentType.SINGLE_MEMBER;
	}

	@Override
	boolean containsMember(IProviderInfoObjectMember member) {
		// No member set means every member matches; a null candidate never matches a set member.
		if (this.member == null)
			return true;
		if (member == null)
			return false;

		return compareMembers(this.member, member) == Selection.RangeOperator.EQUAL;
	}

	@Override
	IField addSelectionsForProvider(List selections) {
		if (infoObject instanceof RelStructure)
			return null;

		RelProviderSelectionComponent providerSelectionComponent = new RelProviderSelectionComponent();
		// The key defaults to the member's provider object key; a DISPLAY_KEY literal with a
		// formatter parses its name into a key for the key field, and on a parse failure keeps the
		// default key but targets the presentation field instead.
		Object key = member.getProviderObjectKey();
		IField field;
		// Literal members with any other presentation use that presentation's field; non-literal
		// members always use the key field.
		if (member.getType() == MemberType.LITERAL_MEMBER) {
			Presentation presentation = ((IProviderLiteralMember) member).getPresentation();
			if (presentation == Presentation.DISPLAY_KEY && infoObject.getMemberFormatter() != null) {
				try {
					key = infoObject.getMemberFormatter().parseObject(
							((IProviderLiteralMember) member).getName());
					field = ((RelInfoObject) infoObject).getRelProviderAttribute().getKeyField();
				} catch (ParseException e) {
					field = ((RelInfoObject) infoObject).getRelProviderAttribute().getPresentationField(presentation);
				}
			} else {
				field = ((RelInfoObject) infoObject).getRelProviderAttribute().getPresentationField(presentation);
			}
		} else {
			field = ((RelInfoObject) infoObject).getRelProviderAttribute().getKeyField();
		}

		// With a null key nothing is appended, yet the field is still returned, so the list's
		// focus-field comparison still counts this component.
		if (key != null) {
			providerSelectionComponent.setSelection(Selection.RangeOperator.EQUAL, key);
			selections.add(providerSelectionComponent);
		}

		return field;
	}

	@Override
	public void initializeFromProvider(IRelationalSelection providerSelection) {
		// Other provider selection types are ignored; a provider member is passed through the info
		// object's createMember, so set receives a member of this model.
		if (providerSelection.getType() == Selection.ComponentType.SINGLE_MEMBER) {
			IRelationalSingleMember singleMember = (IRelationalSingleMember) providerSelection;
			if (singleMember.get() == null)
				this.set(null);
			else {
				IRelationalMember member = singleMember.get();
				this.set(infoObject.createMember(member));
			}
		}
	}

	public int getDescendantsLevel() {
		return focusLevel;
	}

	public void setDescendantLevel(int level) {
		this.focusLevel = level;
	}

	@Override
	public String toString() {
		return StringUtils.concatenate("Single Member: ", member.toString());
	}
}
