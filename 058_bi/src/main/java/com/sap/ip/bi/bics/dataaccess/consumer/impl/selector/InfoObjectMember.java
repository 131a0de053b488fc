/*
 * Wraps one provider-level member of an info object and serves it to consumers as presentation
 * values, display strings, attribute members, selection-containment results, report-to-report
 * (RRI) sender queries and identifiers. setupInfoObjectMember must run before the other methods,
 * because most of them dereference the info object or the provider member, and destroy clears both
 * again. getValue lets the info object's extensions answer a presentation before falling back to
 * getBaseValue, and getText and getDisplayString are built on getValue. Attribute members, the RRI
 * sender and the global identifier are created lazily and cached per instance.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.formatter.ICalendarDayFormatter;
import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.formatter.INumberFormatter;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.Sender;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainerMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * equals, hashCode, the identifiers and the containment check all branch on getType, which
 * separates result members, nodes and plain members.
 */
public abstract class InfoObjectMember implements IInfoObjectMemberBase {

	private IInfoObjectBase infoObject;
	
	private IProviderInfoObjectMember providerMember;
	
	/**
	 * Stays null until the first attribute member is found; it then holds one wrapped member per
	 * attribute, so repeated lookups return the same object.
	 */
	private Map<IAttribute, IAttributeMember> attributeMembers;
	
	/**
	 * Built on the first RRI query that needs it and shared by all later RRI calls; destroy drops
	 * it.
	 */
	private ISender rriSender;
	
    /**
     * Caches getGlobalMemberIdentifier; destroy does not clear it.
     */
    protected String globalIdentifier;
	
    public InfoObjectMember() {
		
		super();
		
	}

	/**
	 * Leaves the attribute cache and the cached global identifier untouched, so calling it again
	 * on a used instance keeps the old cached values.
	 */
	public void setupInfoObjectMember(final IInfoObjectBase infoObject, final IProviderInfoObjectMember providerMember) {
	
		this.infoObject = infoObject;
		this.providerMember = providerMember;
		
	}

	/**
	 * After this, methods that read infoObject or providerMember throw NullPointerException; the
	 * attribute member cache is kept.
	 */
	public void destroy() {
		
		this.infoObject = null;
		this.providerMember = null;
		this.rriSender = null;
		
	}
	
	public ISessionAnchor getSessionAnchor() {
		
		return infoObject.getSessionAnchor();
	}
	
	public String getBaseValue(final Presentation presentation) {
		
		return getBaseValue(presentation, PresentationType.MEMBER_ACCESS);
		
	}
	
	/**
	 * Custom presentations get "" here, so they can only be served by extensions in getValue. A
	 * provider that supports presentations answers directly; otherwise KEY maps to the name, TEXT
	 * maps to the text, and other presentations are formatted by value type.
	 */
	public String getBaseValue(final Presentation presentation, final PresentationType presentationType) {
		
		String value = null;
		
		if (!presentation.isCustomPresentation()) {
			if (providerMember instanceof IProviderPresentationMemberSupport) {
				value = ((IProviderPresentationMemberSupport)providerMember).getValue(presentation, presentationType);
			} else {
				if (presentation == Presentation.KEY) {
					value = providerMember.getName();
				} else if (presentation == Presentation.TEXT) {
					value = providerMember.getText();
				} else {
					// String-typed members show their raw name. For other types, the info object's
					// formatter is cast to the type matching the value: for an INTEGER member
					// whose getInt is 1234, the number formatter formats 1234.
					ValueType valueType = providerMember.getInfoObject().getMemberValueType();
					if (valueType.isString()) {
						value = providerMember.getName();
					} else {
						IFormatter formatter = infoObject.getMemberFormatter();
						if (valueType == ValueType.INTEGER) {
							value = ((INumberFormatter)formatter).format(getInt());
						} else if (valueType == ValueType.DOUBLE || valueType == ValueType.PERCENT) {
							value = ((INumberFormatter)formatter).format(getDouble());
						} else if (valueType == ValueType.CALENDAR_DAY) {
							value = ((ICalendarDayFormatter)formatter).format(getDate());
						} else if (valueType == ValueType.DATE_TIME) {
							value = ((IDateTimeFormatter)formatter).format(getDate());
						} else if (valueType == ValueType.TIMESPAN) {
							value = ((INumberFormatter)formatter).format(getTimeSpan());
						} else {
							value = providerMember.getName();
						}
					}
				}
			}
		}
		// A null from the provider becomes "", so callers can test length without a null check.
		if (value == null) {
			return "";
		} else {	
			return value;
		}
		
	}
	
	/**
	 * Scans extensions from the last index down, so when extensions A and B both list TEXT, B's
	 * value is returned and A is never asked.
	 */
	public String getValue(final Presentation presentation, final PresentationType presentationType) {
		
		IInfoObjectExtension[] extensions = infoObject.getExtensions();
		if (extensions != null) {
			for (int i = extensions.length-1; i >= 0; i--) {
				if (extensions[i].getExitPresentations().contains(presentation)) {
					return extensions[i].getMemberValue(this, presentation);
				}
			}
		}
		
		return getBaseValue(presentation, presentationType);
	}
	
	public String getValue(final Presentation presentation) {
		
		return getValue(presentation, PresentationType.MEMBER_ACCESS);
	}
	
	/**
	 * A cache miss asks a PresentationAttributeProvider with this consumer member, or else asks a
	 * container-capable provider member with the provider attribute. A null answer is not cached,
	 * so later calls retry. The casts require the attribute to implement IAttributeBase and
	 * IInfoObjectBase.
	 */
	public IAttributeMember getAttributeMember(final IAttribute attribute) {
		
		IAttributeMember attributeMember = null;
		if (attributeMembers != null) {
			attributeMember = attributeMembers.get(attribute);              	
		}
		if (attributeMember == null) {
			IProviderAttribute providerAttribute = ((IAttributeBase)attribute).getProviderAttribute();
			IProviderAttributeMember providerAttributeMember = null;
			if (providerAttribute instanceof PresentationAttributeProvider) {
				providerAttributeMember =
					((PresentationAttributeProvider)providerAttribute).getAttributeMember(this);
			} else if (providerMember instanceof IProviderAttributeContainerMember) {
				providerAttributeMember =
					((IProviderAttributeContainerMember)providerMember).getAttributeMember(providerAttribute);
			}
			if (providerAttributeMember != null) {
				if (attributeMembers == null) {
					attributeMembers = new Hashtable<IAttribute, IAttributeMember>();
				}
				// Wrapping goes through the attribute acting as an info object, so the cached
				// member belongs to that attribute.
				attributeMember = (IAttributeMember)((IInfoObjectBase)attribute).getMember(providerAttributeMember);
				attributeMembers.put(attribute, attributeMember);
			}
		}
		return attributeMember;
	}
	
	public IInfoObject getInfoObject() {
		
		return infoObject;
	}
	
	public IProviderInfoObjectMember getProviderMember() {
		
		return providerMember;
	}	
	
	/**
	 * Calls getDocuments, so the selector is consulted on every call.
	 */
	public boolean hasDocuments() {
		
		IBIResourceList documents = getDocuments();
		
		return documents != null && documents.size() > 0;
	}
	
	public IBIResourceList getDocuments() {
		
		return ((SelectionObject)getInfoObject().getSelector()).getDocuments(this);
	}

	public String toString() {
		
		return StateDomConverterServices.getString(this, 1L);
	}
	
	/**
	 * Members of different types are never equal. Two result members of the same type are equal
	 * whatever their provider members are. Otherwise the other object must expose a provider
	 * object equal to this providerMember.
	 */
	public final boolean equals(final Object obj) {
		
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof IInfoObjectMember)) {
			return false;
		} else {
			IInfoObjectMember other = (IInfoObjectMember)obj;
			if (other.getType() != getType()) {
				return false;
			}
			
			if (other.getType().isResult()) {
				return true;
			}
			
			return obj instanceof IObjectProviderAccess && providerMember.equals(((IObjectProviderAccess)obj).getProviderObject());
		}	
	}

	/**
	 * Every result member hashes to -1, which matches equals treating result members of one type
	 * as equal; others hash like their provider member.
	 */
	public final int hashCode(){
		
		if(getType().isResult()){
			return -1;
		} else {
			return providerMember.hashCode();
		}
	}	
	
    public Object getProviderObject(){
		
		return providerMember;
	}
	
	public String getDisplayString() {
	
		return getDisplayString(PresentationType.MEMBER_ACCESS);
	}
	
	public String getDisplayString(final boolean omitAttributes) {
		
		return getDisplayString(PresentationType.MEMBER_ACCESS, omitAttributes);
	}
	
	/**
	 * Nodes take presentations and attributes from their node type rather than from the info
	 * object. Non-empty presentation values are joined with spaces, then attributes are appended
	 * as "text: display". For example, KEY "1000" and TEXT "Berlin" plus attribute Region showing
	 * "North" give "1000 Berlin, Region: North".
	 */
	public String getDisplayString(final PresentationType presentationType, final boolean omitAttributes) {
	
		String result = null;
		IAttributeContainer attributeContainer = null;
		IInfoObject infoObject;
		if (getType().isNode()) {
			// The cast requires node-typed members to implement INode.
			infoObject = ((INode)this).getNodeType();
			if (infoObject instanceof IAttributeContainer) {
				attributeContainer = (IAttributeContainer)infoObject;
			}
		} else {
			infoObject = this.infoObject;
			if (this.infoObject instanceof IAttributeContainer) {
				attributeContainer = (IAttributeContainer)this.infoObject;
			}
		}
		IUnmodifiableList<Presentation> presentations = infoObject.getPresentationsForType(presentationType);
		int size = presentations.size();
		String value;
		for (int i = 0; i < size; i++) {
			value = getValue(presentations.get(i));
			if (value != null && value.length() > 0) {
				if (result == null || result.length() == 0) {
					result = value;
				} else {
					result += " " + value;
				}
			}
		}
		if (!omitAttributes && attributeContainer != null) {
			IUnmodifiableList<IAttribute> attributes = attributeContainer.getAttributesForPresentationType(presentationType);
			int size1 = attributes.size();
			IAttribute attribute;
			IInfoObjectMember member;
			for (int i = 0; i < size1; i++) {
				attribute = attributes.get(i);
				// Attributes without a member for this instance are skipped rather than shown
				// empty.
				member = getAttributeMember(attribute);
				if (member != null) {
					if (result == null) {
						// The attribute's own display string uses the same presentation type and
						// includes its attributes, since the single-argument overload passes false
						// for omitAttributes.
						result = attribute.getText() + ": " + member.getDisplayString(presentationType);
					} else {
						result += ", " + attribute.getText() + ": " + member.getDisplayString(presentationType);
					}
				}
			}
		}
		// When nothing was produced, the text fallback chain is used instead, so an empty
		// presentation list still yields a label.
		if (result == null || result.length() == 0) {
			result = getText();
		}
		if (result == null) {
			return "";
		} else {
			return result;
		}
	}
	
	public String getDisplayString(final PresentationType presentationType) {
		
		return getDisplayString(presentationType, false);
	}
	
	/**
	 * Tries the provider text first, then only the presentations the info object offers, in this
	 * order: TEXT, LONG_TEXT, MIDDLE_TEXT, SHORT_TEXT, the mixed compound display key,
	 * DISPLAY_KEY, DISPLAY_KEY_NOT_COMPOUND, KEY, KEY_NOT_COMPOUND. The name is the last resort.
	 * Each step goes through getValue, so extensions can supply it.
	 */
	public String getText() {
		
		String result = providerMember.getText();
		if ((result == null || result.length() == 0) && infoObject.getPresentations().contains(Presentation.TEXT)) {
			result = getValue(Presentation.TEXT);
		}
		if ((result == null || result.length() == 0) && infoObject.getPresentations().contains(Presentation.LONG_TEXT)) {
			result = getValue(Presentation.LONG_TEXT);
		}
		if ((result == null || result.length() == 0) && infoObject.getPresentations().contains(Presentation.MIDDLE_TEXT)) {
			result = getValue(Presentation.MIDDLE_TEXT);
		}
		if ((result == null || result.length() == 0) && infoObject.getPresentations().contains(Presentation.SHORT_TEXT)) {
			result = getValue(Presentation.SHORT_TEXT);
		}
		if ((result == null || result.length() == 0)
				&& infoObject.getPresentations().contains(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)) {
			result = getValue(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
		}
		if ((result == null || result.length() == 0) && infoObject.getPresentations().contains(Presentation.DISPLAY_KEY)) {
			result = getValue(Presentation.DISPLAY_KEY);
		}
		if ((result == null || result.length() == 0)
				&& infoObject.getPresentations().contains(Presentation.DISPLAY_KEY_NOT_COMPOUND)) {
			result = getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
		}
		if ((result == null || result.length() == 0) && infoObject.getPresentations().contains(Presentation.KEY)) {
			result = getValue(Presentation.KEY);
		}
		if ((result == null || result.length() == 0)
				&& infoObject.getPresentations().contains(Presentation.KEY_NOT_COMPOUND)) {
			result = getValue(Presentation.KEY_NOT_COMPOUND);
		}
		if (result == null || result.length() == 0) {
			result = getName();
		}
		return result;
	}
	
	public String getName() {
		
		return providerMember.getName();
	}
	
	public boolean hasAlternativeName() {
		
		return providerMember.hasAlternativeName();
	}
	
	public String getAlternativeName() {
		
		return providerMember.getAlternativeName();
	}
	
	public Date getDate(){
    	
    	return providerMember.getDate();
    }
    
    public long getTimeSpan() {
		
		return providerMember.getTimeSpan();
	}
    
    public int getInt(){
    	
    	return providerMember.getInt();
    }
    
    public double getDouble() {
    	
    	return providerMember.getDouble();
    }
    
    /**
     * Returns a fresh single-member selection component from the info object, already set to this
     * member.
     */
    public ISingleMember createSelection() {
		
		ISingleMember selection = (ISingleMember)infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
		selection.set(this);
		return selection;
	}
    
    /**
     * This and the three RRI methods after it create the Sender from the provider member on first
     * use.
     */
    public boolean isRRISender(){
		
    	if (rriSender == null) {
    		rriSender = new Sender(providerMember);
    	}
		return rriSender.isRRISender();
	}
	
	public List<IReceiver> getRRIReceivers(){
		
		if (rriSender == null) {
    		rriSender = new Sender(providerMember);
    	}
		return rriSender.getRRIReceivers();
	}
	
	public boolean isGenericRRISender(){
		
		if (rriSender == null) {
    		rriSender = new Sender(providerMember);
    	}
		return rriSender.isGenericRRISender();
	}
	
	public IResult processGenericRRI() {
		
		if (rriSender == null) {
    		rriSender = new Sender(providerMember);
    	}
		return rriSender.processGenericRRI();

	}
	
	/**
	 * Does not create the sender, so it returns false until another RRI method has run.
	 */
	public boolean subComponentsHaveDifferentRRIReceivers() {
		
		if (rriSender == null) {
			return false;
		}
		return rriSender.subComponentsHaveDifferentRRIReceivers();
	}
	
	public boolean hasInputStringForSelection() {
		//nodes / infoobjects may overwrite 
		return true;
	}
	
	public String getInputStringForSelection() {
		//nodes / infoobjects may overwrite
		return infoObject.getInputStringForMember(this);
		
	}
	
	/**
	 * Result members are identified by their type name alone; other members serialize the type
	 * name with the member name.
	 */
	public String getMemberIdentifier() {
		String identifier = null;
		if (getType().isResult()){
			identifier = getType().getName();
		} else {
			identifier = ComponentSerializer.serialize(getType().getName(), getName());
		}
		return identifier;
	}
	
	/**
	 * Adds the info object name, so equal member names in different info objects get different
	 * identifiers. The value is computed once and then reused.
	 */
	public String getGlobalMemberIdentifier() {
		if (globalIdentifier==null){
			if (getType().isResult()){
				globalIdentifier = getType().getName();
			} else {
				globalIdentifier = ComponentSerializer.serialize(getType().getName(), 
																 getInfoObject().getName(), 
																 getName());
			}
		}
		return globalIdentifier;
	}
	
	public Selection.IntersectionType containedInSelection(final IComponent component){
		
		return containedInSelection(component, null);
	}
	
	/**
	 * CONTAINED when the component holds this member. Plain members and server-based formulas can
	 * otherwise only be NOT_CONTAINED. For other types, a single-member selection of this member
	 * tests whether any selected member lies below it, which gives PARTIALLY_CONTAINED.
	 */
	public Selection.IntersectionType containedInSelection(final IComponent component, final String memberPath){
		
		if (component.containsMember(this, true,memberPath)){
			return Selection.IntersectionType.CONTAINED;
		} else if (getType() == MemberType.MEMBER || getType() == MemberType.SERVER_BASED_FORMULA){
			return Selection.IntersectionType.NOT_CONTAINED;
		} else {
			// partial containment: some selected member lies below this one
			ISingleMember singleMember = (ISingleMember)infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
			singleMember.set(this);
			
			// A purely single-member component is checked against its listed members directly.
			// Otherwise the component is resolved to members through the info object, and those
			// are tested with the flag set to false.
			if (component.isOnlySingleMembersSelection(true)){
				List<IInfoObjectMember> singleMembers = component.getSingleMembers();
				IInfoObjectMember containedMember;
				for (int i=0; i< singleMembers.size(); i++){
					containedMember = singleMembers.get(i);
					if(singleMember.containsMember(containedMember, true)){
						return Selection.IntersectionType.PARTIALLY_CONTAINED;
					}
				}
				return Selection.IntersectionType.NOT_CONTAINED;
			} else {
				// consider member hierarchy
				List<IInfoObjectMember> resolvedMembers = infoObject.getMembers(component);
				IInfoObjectMember member;
				for (int i=0; i< resolvedMembers.size(); i++){
					member = resolvedMembers.get(i);
					if (singleMember.containsMember(member,false)) {
						return Selection.IntersectionType.PARTIALLY_CONTAINED;
					}
				}
				return Selection.IntersectionType.NOT_CONTAINED;
			}
		}
	}
	
	/**
	 * A member is its own perma object; retrievePermaObject only runs the deprecation check before
	 * returning this.
	 */
	public boolean isPermaObject() {
		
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
