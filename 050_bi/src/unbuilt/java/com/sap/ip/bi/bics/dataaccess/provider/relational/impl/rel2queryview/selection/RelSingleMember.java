/*
 * Selects a single member of an info object and keeps a shift and a descendants level with it. set
 * replaces the member, moves this object's STATE_CHANGED listener from the old literal member to
 * the new one, and raises STATE_CHANGED, so changes to a selected literal propagate through this
 * component. containsMember treats an unset member as matching everything.
 * addSelectionsForProvider turns the member into an EQUAL selection on a provider key and chooses
 * the field that the key belongs to. A member must be set before addSelectionsForProvider is
 * called.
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
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;

import java.util.List;

public class RelSingleMember extends RelSelectionComponent implements IProviderSingleMember {

	private IRelInfoObjectMemberBase member;
	private int shift;
	private int focusLevel;
	/**
	 * Constructor for a SingleMember object which lets you
	 * change on which member the selection is made easily.
	 */
	public RelSingleMember(RelInfoObjectBase infoObject) {
		super(infoObject);
	}
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember#get()
	 */
	public IProviderInfoObjectMember get() {
		return member;
	}

    @Override
    public ISessionAnchor getApplication() {
        // The application is taken from the owning info object, not stored here.
        return getInfoObject().getApplication();
    }	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember#set(com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember)
	 */
	public void set(IProviderInfoObjectMember member) {
		// perform set if necessary.
		// unregister listener from old object,
		// register listener on new object and
		// trigger change event.
		if (this.member != member) {

			// Only literal members carry the listener, so only they are unregistered; a deselected
			// literal then no longer triggers events here.
			if (this.member != null) {
				if (this.member.getType() == MemberType.LITERAL_MEMBER) {
					((RelLiteralMember) this.member).unregisterEventListener(EventTypes.STATE_CHANGED, this);
				}
			}

			this.member = (IRelInfoObjectMemberBase) member;

			// The new member is dereferenced here, so null cannot be set.
			if (member.getType() == MemberType.LITERAL_MEMBER) {
				((RelLiteralMember) member).registerEventListener(EventTypes.STATE_CHANGED, this);
			}

			// Raised only when the reference changed, so setting the same member again fires
			// nothing.
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember#getShift()
	 */
	public int getShift() {
		return shift;
	}
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember#setShift(int)
	 */
	public void setShift(int shift) {
		// Setting the current shift again raises no event.
		if (this.shift != shift) {
			this.shift = shift;
		 	raiseEvent(EventTypes.STATE_CHANGED);
		}
	}
	
	public Selection.ComponentType getType() {
		return Selection.ComponentType.SINGLE_MEMBER;
	}
	
	boolean containsMember(IProviderInfoObjectMember member) {
		if (this.member == null) {
			// An unset member restricts nothing, so every member, null included, is contained.
			return true;
		} else {
			if (member == null) {
				return false;
			} else {
				return (compareMembers(this.member, member) == Selection.RangeOperator.EQUAL);
			}
		}
	}

	IField addSelectionsForProvider(List selections) {
		if (infoObject instanceof RelStructure) {
			return null;
		}

		RelProviderSelectionComponent providerSelectionComponent = new RelProviderSelectionComponent();
		// The member's provider key is the default; for literal members it may be replaced by the
		// parsed name below.
		Object key = member.getProviderObjectKey();

		IField field;
		if (member.getType() == MemberType.LITERAL_MEMBER) {
			Presentation presentation = ((IProviderLiteralMember) member).getPresentation();
			// For a DISPLAY_KEY literal with a formatter, the typed name is parsed into a key and
			// matched on the key field; if parsing fails, the provider key is kept and the
			// presentation's own field is used.
			if (presentation == Presentation.DISPLAY_KEY && infoObject.getMemberFormatter() != null) {
				try {
					key = infoObject.getMemberFormatter().parseObject(((IProviderLiteralMember) member).getName());
					field = ((RelInfoObject)infoObject).getRelProviderAttribute().getKeyField();
				} catch (ParseException e) {
					field = ((RelInfoObject)infoObject).getRelProviderAttribute().getPresentationField(presentation);
				}
			} else {
				field = ((RelInfoObject)infoObject).getRelProviderAttribute().getPresentationField(presentation);
			}
		} else {
			field = ((RelInfoObject)infoObject).getRelProviderAttribute().getKeyField();
		}

		// A null key adds no selection, but the field is still returned.
		if (key != null) {
			providerSelectionComponent.setSelection(Selection.RangeOperator.EQUAL, key);
			selections.add(providerSelectionComponent);
		}
		// Casts the info object to RelInfoObject on every path, so only non-structure info objects
		// of that type reach this point.
		return field;	
	}
	public int getDescendantsLevel() {
		return focusLevel;
	}
	public void setDescendantLevel(int level) {
		// Unlike setShift, this setter raises no event.
		focusLevel = level;
	}}
