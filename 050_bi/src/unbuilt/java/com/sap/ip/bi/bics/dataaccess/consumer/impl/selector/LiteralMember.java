/*
 * Wraps a provider literal member so that it can act as a member of an InfoObject that holds one
 * value in one presentation and has no attributes, documents or typed value. setValue passes key
 * values through the owning InfoObject's casing rule before handing them to the provider. Reads
 * return a value only when the requested presentation is the stored one. Equality and hashing rest
 * on the identity of the owning InfoObject and of the stored presentation. The RRI sender is built
 * lazily and shared by the RRI methods.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.Sender;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;

import java.util.Date;
import java.util.List;

/**
 * Literal-Member of an InfoObject
 * 
 * A literal member behaves in many ways like a "normal" member, but has no attributes.
 * Its value is stored on the provider in one of the possible presentations and is only
 * returned for that presentation.
 */
public abstract class LiteralMember implements IStateDomWriter, ILiteralMember, IObjectProviderAccess{

	/**
	 * Holds the stored presentation and value; every read and write of the value is delegated to
	 * this object.
	 */
	private final IProviderLiteralMember providerLiteralMember;
	private final InfoObject infoObject;
	/**
	 * Created by the first call to isRRISender, getRRIReceivers, isGenericRRISender or
	 * processGenericRRI; while it is still null, subComponentsHaveDifferentRRIReceivers answers
	 * false.
	 */
	private ISender rriSender;

	LiteralMember(InfoObject infoObject, IProviderLiteralMember providerLiteralMember)
	{
		this.infoObject = infoObject;
		this.providerLiteralMember = providerLiteralMember;
	}
	
	/**
	 * Has the InfoObject's provider create a fresh presentation literal member; the casts need
	 * that provider object to implement both IProviderInfoObject and IProviderMemberAccessSupport,
	 * or a ClassCastException is thrown.
	 */
	LiteralMember(InfoObject infoObject)
	{
		this.infoObject = infoObject;
		IProviderInfoObject providerinfoObject = (IProviderInfoObject)infoObject.getProviderObject();
		
		this.providerLiteralMember = ((IProviderMemberAccessSupport)providerinfoObject).createPresentationLiteralMember();
	}
	
	public void setValue(Presentation p, String value) {
		// Only key presentations are normalized by the InfoObject's casing rule; text values reach
		// the provider unchanged.
		if (p.isKeyPresentation()) { value = infoObject.applyMemberKeyCasing(value); }
		providerLiteralMember.setValue(p, value);
	}

	public Presentation getPresentation() {
		return providerLiteralMember.getPresentation();
	}

	public MemberType getType() {
		return MemberType.LITERAL_MEMBER;
	}
	
	public String getValue(Presentation p) {
		return getBaseValue(p);
	}
	
	/**
	 * The presentation type is ignored, so this returns the same result as getValue(p).
	 */
	public String getValue(Presentation p, PresentationType presentationType) {
		return getValue(p);
	}

	/**
	 * Returns null whenever p is not the stored presentation, compared by identity. On a match, a
	 * provider with presentation support is asked directly; otherwise text presentations map to
	 * the provider text and all others to the provider name.
	 */
	public String getBaseValue(Presentation p) {
		if(providerLiteralMember.getPresentation() == p)
		{
			if(providerLiteralMember instanceof IProviderPresentationMemberSupport)
			{
				return ((IProviderPresentationMemberSupport) providerLiteralMember).getValue(p);
			}
			else
			{
				if(p.isTextPresentation())
					return providerLiteralMember.getText();
				return providerLiteralMember.getName();
			}
		}
		return null; 
	}
	public String getBaseValue(Presentation p, PresentationType presentationType) {
		return getBaseValue(p);
	}
	
	/**
	 * A literal member has no attributes, so every attribute lookup yields null.
	 */
	public IAttributeMember getAttributeMember(IAttribute attribute){return null;};	

	public IInfoObject getInfoObject() {
		return infoObject;
	}
	
	public boolean hasDocuments() { return false; }
	public IBIResourceList getDocuments() { return null; }
	
	/**
	 * The name is the provider text, not the provider name, so the identifiers and the selection
	 * input string are built from the text.
	 */
	public String getName() {
		return getText();
	}

	public String getText() {
		return providerLiteralMember.getText();
	}
	
	public Object getProviderObject() {
		return providerLiteralMember;
	}
	
	public String getDisplayString() {
		return getDisplayString(PresentationType.MEMBER_ACCESS);
	}
	
	/**
	 * Every display-string variant ends here and returns the text, ignoring the presentation type
	 * and the bracket flag.
	 */
	public String getDisplayString(PresentationType pt) {
		return getText();
	}
	
	public String getDisplayString(boolean attributesInSeparateBrackets) {
		return getDisplayString();
	}
	
	public String getDisplayString(PresentationType pt, boolean attributesInSeparateBrackets) {
		return getDisplayString();
	}
	
	public void writeStateIntoDom(IDomWriter domWriter, long mode)
	{   
		domWriter.addNode(SeDomConstants.DOM_MEMBER);   
		domWriter.addNodeAttribute("type", getType().getName());
		domWriter.addElement(SeDomConstants.DOM_PRESENTATION, getPresentation().getName());
		// VALUE is read in the member's own presentation, so getBaseValue takes its matching
		// branch.
		domWriter.addElement("VALUE", getValue(this.getPresentation()));
		domWriter.nodeCompleted();  
	}	
	
	public int hashCode() {
		// Mixes the identity hashes of the InfoObject and the presentation but not the text, so
		// members that differ only in value share a hash; with identity hashes 7 and 3 the result
		// is 31*7+3 = 220.
		return 31 * System.identityHashCode(infoObject) + System.identityHashCode(providerLiteralMember.getPresentation());
	}

	/**
	 * Accepts any ILiteralMember. It needs the same InfoObject instance and the same presentation,
	 * then compares this member's text with the other member's value in that presentation. A null
	 * text on this member always gives false.
	 */
	public boolean equals(Object obj) {
		if(obj instanceof ILiteralMember) {
			ILiteralMember m = (ILiteralMember) obj;
			if(infoObject != m.getInfoObject())
				return false;
			if(providerLiteralMember.getPresentation() != m.getPresentation())
				return false;
			if(this.getText() == null) {
				return false;
			}
			return this.getText().equals(m.getValue(providerLiteralMember.getPresentation()));
		}
		return false;
	}
	
	public boolean hasAlternativeName() {
		return false;
	}
	
	public String getAlternativeName(){
		return null;
	}

	public Date getDate() {
		// A literal member carries no typed value, so callers that read a number, date or time
		// span get UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public long getTimeSpan() {
		throw new UnsupportedOperationException();
	}

	public double getDouble() {
		throw new UnsupportedOperationException();
	}

	public int getInt() {
		throw new UnsupportedOperationException();
	}
	
	public ISingleMember createSelection() {
		// Asks the InfoObject for a new single-member selection component and places this member
		// in it.
		ISingleMember result = (ISingleMember)infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
		result.set(this);
		return result;
	}

	public boolean isRRISender() {
		if (rriSender == null)
			rriSender = new Sender(this.providerLiteralMember);
		return rriSender.isRRISender();
	}

	public List getRRIReceivers() {
		if (rriSender == null)
			rriSender = new Sender(this.providerLiteralMember);
		return rriSender.getRRIReceivers();
	}

	public boolean isGenericRRISender() {
		if (rriSender == null)
			rriSender = new Sender(this.providerLiteralMember);
		return rriSender.isGenericRRISender();
	}

	public IResult processGenericRRI() {
		if (rriSender == null)
			rriSender = new Sender(this.providerLiteralMember);
		return rriSender.processGenericRRI();
	}

	public boolean subComponentsHaveDifferentRRIReceivers() {
		if (rriSender == null)
			return false;
		return rriSender.subComponentsHaveDifferentRRIReceivers();
	}

	public boolean hasInputStringForSelection() {
		// A selection input string exists only for a DISPLAY_KEY presentation; a null provider
		// member also gives false.
		return providerLiteralMember != null && providerLiteralMember.getPresentation() == Presentation.DISPLAY_KEY;
	}

	public String getInputStringForSelection() {
		// Returns the name, which is the text, or throws when hasInputStringForSelection is false.
		if (hasInputStringForSelection())
			return this.getName();
		else
			throw new UnsupportedOperationException();
	}
	
	/**
	 * Returns a multi domain identifier for the selection component
	 *
	 * @return selection component identifier
	 */
	public String getMemberIdentifier() {
		// Serializes the literal-member type name, the presentation name (null when there is no
		// presentation) and the name; the global variant below also includes the InfoObject name.
		return ComponentSerializer.serialize(MemberType.LITERAL_MEMBER.getName(), getPresentation() == null ? null : getPresentation().getName(), getName());
	}

	/**
	 * Returns a global domain identifier for the selection component
	 *
	 * @return global selection component identifier
	 */
	public String getGlobalMemberIdentifier() {
		return ComponentSerializer.serialize(new String[] {MemberType.LITERAL_MEMBER.getName(), getInfoObject().getName(), getPresentation() == null ? null : getPresentation().getName(), getName()});
	}

	public Selection.IntersectionType containedInSelection(IComponent component) {
		// Always reports the member as not contained, whatever component is passed.
		return Selection.IntersectionType.NOT_CONTAINED;
	}

	// --------------------------------- permanent object and recreation --------------------------------

	public boolean isPermaObject() {
		// The member is its own permanent object; retrievePermaObject also runs the deprecation
		// check before returning this.
		return true;
	}

	public IInfoObjectMember retrievePermaObject() {
		DeprecationManager.checkRetrievePermaObject();
		return this;
	}
	
	public IInfoObjectMember getPermaObject() {
		return this;
	}
	
}
