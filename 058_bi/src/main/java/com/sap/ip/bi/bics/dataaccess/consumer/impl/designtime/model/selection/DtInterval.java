/*
 * Represents an interval selection on one info object, storing its low and high bounds as provider
 * members on the wrapped provider range and resolving them back to design-time members on each
 * read. Parsing an input line takes two steps driven by the component list: prepareSetInput queues
 * literal members for both bounds into a shared read-ahead list, and setInput later resolves the
 * bound strings to members, falling back to literal members. getInputSelOptLine turns the bounds
 * back into an including BT line, and getDisplayString shows them as "low - high".
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection;

import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.IDtInfoObjectInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLineBuilder;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptSign;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtRange;

import java.util.Arrays;
import java.util.List;

/**
 * Default implementation of {@link IDtInterval}.
 * 
 */
public class DtInterval extends DtComponent<IProviderDtRange> implements IDtInterval {

	/**
	 * Constructor.
	 */
	public DtInterval(final IDtInfoObjectInternal infoObject, final IProviderDtRange providerRange) {		
		super(infoObject, providerRange);
	}

	@Override
	public IDtInfoObjectMember getSingleMember() {
		if (isSingleMemberSelection(true)) {
			IDtInfoObjectMember member = getLow();
			// A bound that comes from a different info object does not count as a single member of
			// this one.
			if (member != null && member.getInfoObject() == getInfoObject()) {
				return member;
			}
		}

		throw new UnsupportedOperationException();
	}

	@Override
	public List<IDtInfoObjectMember> getSingleMembers() {
		IDtInfoObjectMember member = getSingleMember();
		// Wraps the single member in a one-element list; it throws the same way as getSingleMember
		// when the interval is not a single member.
		return Arrays.asList(member);
	}

	@Override
	public boolean isOnlySingleMembersSelection(boolean allowNodes) {
		return isSingleMemberSelection();
	}

	@Override
	public IDtInfoObjectMember getLow() {
		// A missing provider bound maps to null without a lookup.
		if (providerComponent.getLow() == null) {
			return null;
		}
		return infoObject.getMember(providerComponent.getLow());
	}

	@Override
	public IDtInfoObjectMember getHigh() {
		if (providerComponent.getHigh() == null) {
			return null;
		}
		return infoObject.getMember(providerComponent.getHigh());
	}

	@Override
	public void setLow(final IDtInfoObjectMember member) {
		if (member != null) {
			// Only the provider member is stored, so the member must be a DtInfoObjectMember; null
			// clears the bound.
			providerComponent.setLow((IProviderDtInfoObjectMember)((DtInfoObjectMember)member).getProviderObject());
		} else {
			providerComponent.setLow(null);
		}
	}

	@Override
	public void setHigh(final IDtInfoObjectMember member) {
		if (member != null) {
			providerComponent.setHigh((IProviderDtInfoObjectMember)((DtInfoObjectMember)member).getProviderObject());
		} else {
			providerComponent.setHigh(null);
		}
	}

	@Override
	public boolean isSingleMemberSelection(boolean allowNode) {
		if (getLow() == null) {
			return false;
		}
		
		// Single only for non-compound info objects whose low and high are the same instance, and
		// whose low passes isSingleMember.
		if (!infoObject.isCompound() && getLow() == getHigh() && isSingleMember(getLow(), allowNode)) {
			return true;
		}
		return false;
	}
	
	/**
	 * A hyphen is used to separate low from high (e.g. (Sum(Children)-Sum(Children))). 
	 */
	@Override
	public String getDisplayString(boolean omitAttributes) {
		String result = null;
		
		IDtInfoObjectMember member = getLow();
		// If either bound is missing the whole text is empty, even when the low is set.
		if (member == null) {
			return "";
		}
		
		// Members and formulas of compound info objects show their key without compounding, and
		// all others use their own display string; bounds 1000 and 1999 give "1000 - 1999".
		if (infoObject.isCompound() && (member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA)) {
			result =  member.getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
		} else {
			result = member.getDisplayString(omitAttributes);
		}
		result = result + " - ";
		
		member = getHigh();
		if (member == null) {
			return "";
		}

		if (infoObject.isCompound() && (member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA)) {
			result = result + member.getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
		} else {
			result +=  member.getDisplayString(omitAttributes);
		}

		return result;
	}

	@Override
	protected ISelOptLine getInputSelOptLine() {
		// message collecting is suspended while the members are read
		((IMessageProducer)infoObject.getApplication().getMessageManager()).deactivateMessageCollecting();
		// Messages raised while members are read are not collected; the finally block turns
		// collecting back on for every return path.
		try {
			IDtInfoObjectMember lowMember = getLow();
			if (lowMember == null) {
				// A null result means no line can be rebuilt, which makes
				// DtComponentList.getInputString throw.
				return null;
			} 
	
			IDtInfoObjectMember highMember = getHigh();
			if (highMember == null) {
				return null;
			} 
	
			String lowString = null;
			// Members and formulas use their key, without compounding on compound info objects,
			// and literal members use their text; any other type leaves the string null.
			if (lowMember.getType() == MemberType.MEMBER || lowMember.getType() == MemberType.SERVER_BASED_FORMULA) {
				if (lowMember.getInfoObject().isCompound()) {
					lowString = lowMember.getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
				} else {
					lowString = lowMember.getValue(Presentation.DISPLAY_KEY);
				}
			} else if (lowMember.getType() == MemberType.LITERAL_MEMBER) {
				lowString = ((IDtLiteralMember)lowMember).getText();
			}
			if (lowString == null) {
				return null;
			}
	
			String highString = null;
			// Same rules as for the low bound.
			if (highMember.getType() == MemberType.MEMBER || highMember.getType() == MemberType.SERVER_BASED_FORMULA) {
				if (highMember.getInfoObject().isCompound()) {
					highString = highMember.getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
				} else {
					highString = highMember.getValue(Presentation.DISPLAY_KEY);
				}
			} else if (highMember.getType() == MemberType.LITERAL_MEMBER) {
				highString = ((IDtLiteralMember)highMember).getText();
			}
			if (highString == null) {
				return null;
			}
			
			ISelOptLineBuilder builder = ISelOptLineBuilder.FACTORY.instantiateObject(infoObject.getApplication().getSessionAnchor());
			// Always an including BT line, even when low and high are the same member.
			return builder.createSelOptLine(SelOptSign.INCLUDING, SelOptOperator.BT, lowString, highString); 
		} finally {
			((IMessageProducer)infoObject.getApplication().getMessageManager()).activateMessageCollecting();
		}
	}

	@Override
	public void prepareSetInput(ISelOptLine selOptLine, IDtComponentList readAheadSelections) {
		Presentation keyPresentation;
		// Compound info objects use the key without compounding, the same presentation that
		// setInput looks up later.
		if (infoObject.isCompound()) {
			keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
		} else {
			keyPresentation = Presentation.DISPLAY_KEY;
		}
		IDtLiteralMember member = getInfoObject().createPresentationLiteralMember();
		member.setValue(keyPresentation, selOptLine.getLow());
		// Both bounds are queued even when the high is empty, so each interval puts two members
		// into the read-ahead list.
		readAheadSelections.addMember(member);

		member = getInfoObject().createPresentationLiteralMember();
		member.setValue(keyPresentation, selOptLine.getHigh());
		readAheadSelections.addMember(member);
	}

	@Override
	public boolean setInput(ISelOptLine selOptLine) {
		// Only including BT lines are accepted; false makes the component list drop this
		// component.
		if (selOptLine.getSign() == SelOptSign.INCLUDING && selOptLine.getOperator() == SelOptOperator.BT) {
			IDtInfoObjectMember lowMember = null;
			IDtInfoObjectMember highMember = null;

			Presentation keyPresentation;
			if (infoObject.isCompound()) {
				keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
			} else {
				keyPresentation = Presentation.DISPLAY_KEY;
			}
			
			// A key that is not found as a member becomes a literal member holding the raw text,
			// so unknown values are kept.
			lowMember = infoObject.getMember(selOptLine.getLow(), keyPresentation);
			if (lowMember == null) {
				lowMember = infoObject.createPresentationLiteralMember();
				((IDtLiteralMember)lowMember).setValue(keyPresentation, selOptLine.getLow());
			}
			
			// An empty or missing high makes a one-value interval whose high is the low member.
			if (selOptLine.getHigh() == null || selOptLine.getHigh().length() == 0) {
				highMember = lowMember;
			} else {
				highMember = infoObject.getMember(selOptLine.getHigh(), keyPresentation);
				if (highMember == null) {
					highMember = infoObject.createPresentationLiteralMember();
					((IDtLiteralMember)highMember).setValue(keyPresentation, selOptLine.getHigh());
				}
			}

			setLow(lowMember);
			setHigh(highMember);
			return true;
		}
		return false;
	}
}
