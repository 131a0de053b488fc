/*
 * Wraps one provider-side member of an info object for consumers, turning its raw key, text and
 * typed values into presentation strings, display strings and identifiers. Values flow from the
 * provider member through getBaseValue. getValue lets info object extensions override chosen
 * presentations first, and getDisplayString and getText build on getValue. Attribute members and
 * the report-to-report sender are created lazily and kept per instance. Equality and hashing rest
 * on member type plus provider member, so result members of one type all compare equal.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.formatter.ICalendarDayFormatter;
import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.formatter.INumberFormatter;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.Sender;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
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

public abstract class InfoObjectMember implements IInfoObjectMember,
		IDestructible, IStateDomWriter, IObjectProviderAccess,
		ISessionBoundObject {

	/**
	 * Owning info object; it supplies formatters, extensions, presentations and selection
	 * components, and destroy clears it.
	 */
	private InfoObject infoObject;
	private IProviderInfoObjectMember providerMember;
	/**
	 * Cache from attribute to its attribute member, created on the first successful lookup in
	 * getAttributeMember; only found members are stored, so a missing attribute member is looked
	 * up again on each call.
	 */
	private Map attributeMembers;
	/**
	 * Created on first use by the RRI methods and dropped by destroy.
	 */
	private ISender rriSender;
	/**
	 * Built by getGlobalMemberIdentifier on first request and reused afterwards; protected so
	 * subclasses can read or preset it.
	 */
	protected String globalIdentifier;

	public InfoObjectMember(InfoObject infoObject, IProviderInfoObjectMember providerMember) {
		this.infoObject = infoObject;
		this.providerMember = providerMember;
	}

	@Override
	public void destroy() {
		// Drops the references this member holds; any later call that reaches the info object or
		// provider member, such as getName or getValue, would throw a NullPointerException.
		infoObject = null;
		providerMember = null;
		rriSender = null;
	}

	@Override
	public ISessionAnchor getApplication() {
		return infoObject.getApplication();
	}

	@Override
	public int getSessionObjectId() {
	    // The session id is resolved by the application from the owning info object's session id
	    // combined with this member's name.
	    return getApplication().lookup(infoObject.getSessionObjectId(), getName());
	}
	
	public String getBaseValue(Presentation presentation) {
		return getBaseValue(presentation, PresentationType.MEMBER_ACCESS);
	} 

	public String getBaseValue(Presentation presentation, PresentationType presentationType) {

		// Custom presentations are never resolved here and end up as an empty string. Otherwise a
		// provider that supports presentations answers directly. Failing that, KEY maps to the
		// name, TEXT to the text, string-typed members to the name, and other value types are
		// formatted with the info object's member formatter.
		String value = null;
		if (!presentation.isCustomPresentation()) {
		
			if (providerMember instanceof IProviderPresentationMemberSupport) {
				
				value = ((IProviderPresentationMemberSupport) providerMember).getValue(presentation, presentationType);
			}
			else if (presentation == Presentation.KEY) {
				
				value = providerMember.getName();
			}
			else if (presentation == Presentation.TEXT) {
			    
				value = providerMember.getText();
			}
			else {
				
			    ValueType valueType = providerMember.getInfoObject().getMemberValueType();
				if (valueType.isString()) {
					
					value = providerMember.getName();
				}
				else {
					
				    // The formatter is cast to match the value type, so the info object must hand
				    // out a number formatter for INTEGER, DOUBLE, PERCENT and TIMESPAN, a
				    // calendar-day formatter for CALENDAR_DAY and a date-time formatter for
				    // DATE_TIME, or a ClassCastException follows.
				    IFormatter formatter = infoObject.getMemberFormatter();
					if (valueType == ValueType.INTEGER) {
					    
						value = ((INumberFormatter)formatter).format(getInt());
					}
					else if (valueType == ValueType.DOUBLE || valueType == ValueType.PERCENT) {
					    
						value = ((INumberFormatter)formatter).format(getDouble());
					}
					else if (valueType == ValueType.CALENDAR_DAY) {
					    
						value = ((ICalendarDayFormatter)formatter).format(getDate());
					}
					else if (valueType == ValueType.DATE_TIME) {
					    
						value = ((IDateTimeFormatter)formatter).format(getDate());	
					}
					else if (valueType == ValueType.TIMESPAN) {
					    
						value = ((INumberFormatter)formatter).format(getTimeSpan());
					}
					else {
					    
						// Value types without a formatting branch fall back to the raw name.
						value = providerMember.getName();
					}
				}
			}
		}
		// A null from any source becomes "", so callers never receive null from this method.
		if (value == null) {
		    return "";
		}
		return value;
	}

	public String getValue(
			Presentation presentation, 
			PresentationType presentationType) {
	
		// Extensions are scanned from the last to the first, so when several claim the same
		// presentation the one latest in the array is used. An extension receives only the member
		// and presentation, not the presentation type, and its answer is returned unchanged,
		// possibly null.
		IInfoObjectExtension[] extensions = infoObject.getExtensions();
		if (extensions != null) {
			
			for (int i = extensions.length - 1; i >= 0; i--) {
			    
				if (extensions[i].getExitPresentations().contains(
						presentation)) {
					
					return extensions[i].getMemberValue(this,
							presentation);
				}
			}
		}

		return getBaseValue(presentation, presentationType);
	}

	@Override
    public String getValue(Presentation presentation) {
		return getValue(presentation, PresentationType.MEMBER_ACCESS);
	}

	//Provider Access
	@Override
    public IAttributeMember getAttributeMember(IAttribute attribute) {
	    
		// The cache is checked first. On a miss the provider attribute member comes from a
		// presentation attribute provider if the attribute has one, else from this provider member
		// when it is an attribute container member. The attribute must be both an Attribute and an
		// InfoObject, as the casts here assume.
		IAttributeMember attributeMember = null;
		if (attributeMembers != null) {
			
		    attributeMember = (IAttributeMember) attributeMembers.get(attribute);
		}

		if (attributeMember == null) {
		    
		    IProviderAttributeMember providerAttributeMember = null;
		    IProviderAttribute providerAttribute = ((Attribute) attribute).getProviderAttribute();
		    if (providerAttribute instanceof PresentationAttributeProvider) {
		        providerAttributeMember = ((PresentationAttributeProvider) providerAttribute).getAttributeMember(this);
		    }
		    else if (providerMember instanceof IProviderAttributeContainerMember) {
		        providerAttributeMember = ((IProviderAttributeContainerMember) providerMember).getAttributeMember(providerAttribute);
		    }
		    if (providerAttributeMember != null) {
	            
				if (attributeMembers == null) {
					
				    attributeMembers = new Hashtable();
				}
				// The consumer-side wrapper is obtained from the attribute's own info object, so
				// the cached member belongs to the attribute rather than to this member's info
				// object.
				attributeMember = (IAttributeMember) ((InfoObject) attribute).getMember(providerAttributeMember);
				attributeMembers.put(attribute,	attributeMember);
			}
		}

		return attributeMember;
	}

	@Override
    public IInfoObject getInfoObject() {
		return infoObject;
	}

	@Override
    public IProviderInfoObjectMember getProviderMember() {
		return providerMember;
	}

	@Override
    public boolean hasDocuments() {
		IBIResourceList list = getDocuments();
		// An empty list counts as no documents, the same as null.
		return list != null && list.size() > 0;
	}

	@Override
    public IBIResourceList getDocuments() {
		// Documents are looked up by the selector of the owning info object, which must be a
		// SelectionObject.
		return ((SelectionObject) getInfoObject().getSelector())
				.getDocuments(this);
	}
	
    /**
     * Overrwites Object#toString(). 
     * Returns a string representation of this object. 
     *
     */
    @Override
    public String toString() {
    	return StateDomConverterServices.getString(this, 1L);
    }	
    
	protected void writeResultSetInformationIntoDom(IDomWriter domWriter, long mode, IInfoObject infoObject) {

		// Nothing is written unless bit 0x1000000 is set in mode. Presentations come from the info
		// object passed in, while the attribute part checks this member's own field; each must be
		// a query-view type for its part to be written.
		if ((mode & 0x1000000L) > 0) {
		    
		    //Check for presentation for result set access
		    if (infoObject instanceof IQvInfoObject) {
		        
			    IModifiableList presentations = ((IQvInfoObject)infoObject).getResultSetPresentations();
			    domWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);
			    int size = presentations.size();
			    for (int i = 0; i < size; i++) {
			    
			        Presentation presentation = (Presentation)presentations.get(i);
				    // The result-set presentation type is passed so providers can render values
				    // for result-set access differently from member access.
				    String value = getValue(presentation, PresentationType.RESULT_SET);
				    if (value != null) {
					    domWriter.addElement(presentation.toString(), value);
				    }
			    }
			    domWriter.nodeCompleted();
			    
			    //Check for attributes
	            if (this.infoObject instanceof IQvAttributeContainer) {
	                
	                IUnmodifiableList attributesList = ((IQvAttributeContainer)this.infoObject).getResultSetAttributes();
	                // The attributes node is opened only when at least one result-set attribute
	                // exists. Attributes without a member are skipped, so the node can still end
	                // up empty.
	                if (attributesList.size() > 0) {
	                    
	        			domWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);
	        			int size1 = attributesList.size();
	        			for (int i = 0; i < size1; i++) {
	        			    
	        			    IQvAttribute attribute = (IQvAttribute)attributesList.get(i);
	        				AttributeMember attributeMember = (AttributeMember)getAttributeMember(attribute);
	        				if (attributeMember != null) {
	        					
	        				    domWriter.addNode(SeDomConstants.DOM_ATTRIBUTE, attribute.getName());
	        					attributeMember.writeStateIntoDom(domWriter, mode);
	        					domWriter.nodeCompleted();
	        				}
	        			}
	        			domWriter.nodeCompleted();
	                    
	                }
	            }
		    }
		}
	}	
	

    /**
     * Overrwites Object#equals(Object object). Two members are equal if
     * they have the same member type and, unless they are result members,
     * the same provider member.
     *
     * @param obj The object to compare.
     *
     * @return true, if the two objects represent the same member.
     */
    @Override
    public final boolean equals(Object obj) {
    	// Any IInfoObjectMember of the same type can match. Result members of equal type are equal
    	// without looking at provider members, in line with hashCode's constant -1. Other members
    	// need the other object to expose an equal provider object.
    	if(this == obj){
    		return true;
    	}
    	if (obj == null || !(obj instanceof IInfoObjectMember)) {
			return false;
		}
    	final IInfoObjectMember other = (IInfoObjectMember)obj;
    	if (other.getType() != getType()) {
    		return false;
    	}
    	if (other.getType().isResult()){
    		return true;
    	}
    	return obj instanceof IObjectProviderAccess && providerMember.equals(((IObjectProviderAccess) obj).getProviderObject());
    }	

    /**
     * 
     * Overrwites Object#hashCode(). 
     * Returns -1 for result members, otherwise the hash code of the provider member. 
     *
     */
    @Override
    public final int hashCode() {
    	// Result members share the hash -1 because equals treats all result members of one type as
    	// equal; other members hash like their provider member, so equal members hash alike.
    	if (getType().isResult()) {
    		return -1;
    	}
    	return providerMember.hashCode();
    }

	@Override
    public Object getProviderObject() {
		return providerMember;
	}
	
	public String getDisplayString() {
		return getDisplayString(PresentationType.MEMBER_ACCESS);
	} 

    public String getDisplayString(boolean omitAttributes) {
		return getDisplayString(PresentationType.MEMBER_ACCESS, omitAttributes);
	} 

	public String getDisplayString(
			PresentationType presentationType,
			boolean omitAttributes) {
	
		// For a node, presentations and attributes come from the node type instead of this
		// member's info object. Non-empty presentation values are joined with spaces, then
		// attribute members are appended as "text: display" pairs separated by ", ". Example: KEY
		// "1000" and TEXT "Berlin" plus an attribute with text "Country" whose member shows "DE"
		// give "1000 Berlin, Country: DE".
		String result = null;
		IAttributeContainer attributeContainer = null;
		IInfoObject infoObject;
		
		if (getType().isNode()) {
			
			infoObject = ((INode) this).getNodeType();
			if (infoObject instanceof IAttributeContainer) {
				
			    attributeContainer = (IAttributeContainer) infoObject;
			}
		}
		else {
			
			infoObject = this.infoObject;
			if (this.infoObject instanceof IAttributeContainer) {
				
			    attributeContainer = (IAttributeContainer) this.infoObject;
			}
		}

		IUnmodifiableList presentations = infoObject
				.getPresentationsForType(presentationType);

		int size = presentations.size();
		for (int i = 0; i < size; i++) {
			
		    Presentation presentation = (Presentation)presentations.get(i);

			// Values are fetched with member-access presentation type regardless of the argument;
			// presentationType only selects which presentations and attributes are listed.
			String value = getValue(presentation);

			if (value != null && value.length() > 0) {
				
				if(result != null && result.length() != 0){
					
				    result = result + " " + value;
				}else{
					
					result = value;
				}
			}
		}
		if (!omitAttributes && attributeContainer != null) {
			
			IUnmodifiableList attributes = attributeContainer
					.getAttributesForPresentationType(presentationType);
			int size1 = attributes.size();
			for (int i = 0; i < size1; i++) {
				
				IAttribute attribute = (IAttribute) attributes.get(i);
				// Attribute members come through the cached lookup, and each is rendered
				// recursively through its own display string.
				IInfoObjectMember member = getAttributeMember(attribute);
				if (member != null) {
					
				    if (result == null) {
				        
				    	// With no presentation value collected yet, the string starts directly
				    	// with the attribute, e.g. "Country: DE" with no leading separator.
				    	result = attribute.getText() + ": " + member.getDisplayString(presentationType);
				    }
				    else {
				    	
				    	result = result + ", " + attribute.getText() + ": " + member.getDisplayString(presentationType);
				    }
				}
			}
		}
		
        // If nothing was collected, getText supplies the fallback, and a null from it is turned
        // into "".
        if (result == null || result.length() == 0) {
            
            result = getText();
        }
        if (result == null) {
            return "";
        }
		return result;
	}

	@Override
    public String getDisplayString(PresentationType presentationType) {
		return getDisplayString(presentationType, false);
	}	
	
	@Override
    public String getText() {

		// The provider's text is tried first. Then each text-like presentation, from long to short
		// text and then display keys and keys, is tried only if the info object offers it, and the
		// first non-empty value ends the chain. The name is the final fallback, so the result is
		// empty only when the name is.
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
        if ((result == null || result.length() == 0) && 
            infoObject.getPresentations().contains(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)) {

    		result = getValue(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
    	}		
        if ((result == null || result.length() == 0) && infoObject.getPresentations().contains(Presentation.DISPLAY_KEY)) {

    		result = getValue(Presentation.DISPLAY_KEY);
    	}
        if ((result == null || result.length() == 0) && 
            infoObject.getPresentations().contains(Presentation.DISPLAY_KEY_NOT_COMPOUND)) {

    		result = getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
    	}		
    	if ((result == null || result.length() == 0) && infoObject.getPresentations().contains(Presentation.KEY)) {

    		result = getValue(Presentation.KEY);
    	}
        if ((result == null || result.length() == 0) && 
            infoObject.getPresentations().contains(Presentation.KEY_NOT_COMPOUND)) {

    		result = getValue(Presentation.KEY_NOT_COMPOUND);
    	}		    	
		if (result == null || result.length() == 0) {

			result = getName();
		} 
		return result;
	}

	@Override
    public String getName() {
		return providerMember.getName();
	}

    public boolean hasAlternativeName() {
        return providerMember.hasAlternativeName();
    }
    
    public String getAlternativeName() {
        return providerMember.getAlternativeName();
    }

    @Override
    public Date getDate() {
        
        return providerMember.getDate();
    }

    public long getTimeSpan() {
    	
        return providerMember.getTimeSpan();
    }
    
    @Override
    public int getInt() {
        
        return providerMember.getInt();
    }
    
    @Override
    public double getDouble() {
        return providerMember.getDouble();
    }
    
    public ISingleMember createSelection() {
        
        // The component is created by the info object and filled with this member; each call
        // returns a new selection.
        ISingleMember selection = (ISingleMember) infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
        selection.set(this);
        return selection;
    }    

    public boolean isRRISender() {
		// The sender wraps the provider member and is created on first use; the other RRI methods
		// below share the same instance.
		if (rriSender == null) {
			rriSender = new Sender(providerMember);
		}
		return rriSender.isRRISender();
	}

	public List getRRIReceivers() {
		if (rriSender == null) {
			rriSender = new Sender(providerMember);
		}
		return rriSender.getRRIReceivers();
	}

	public boolean isGenericRRISender() {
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

	public boolean subComponentsHaveDifferentRRIReceivers() {
	    
		// Without an existing sender this answers false instead of creating one.
		if (rriSender == null) {
			return false;
		}
		return rriSender.subComponentsHaveDifferentRRIReceivers();
	}
	
    public boolean hasInputStringForSelection() {
        // Reports that an input string exists; the string itself is produced by the info object.
        return true;
    }
    
    public String getInputStringForSelection() {
        return infoObject.getInputStringForMember(this);
    }

    public String getMemberIdentifier() {
        
        String identifier = null;
        // Result members are identified by their type name alone, matching equals, which treats
        // all results of one type as equal; others serialize the type name together with the
        // member name.
        if (getType().isResult()) {
            identifier = getType().getName();
        }
        else {
            identifier = ComponentSerializer.serialize(getType().getName(), getName());
        }
        return identifier;
    }

    public String getGlobalMemberIdentifier() {
        
        // Built once and cached. Unlike getMemberIdentifier, it also serializes the owning info
        // object's name between type name and member name.
        if (globalIdentifier == null) {
            if (getType().isResult()) {
                globalIdentifier = getType().getName();
            }
            else {
                globalIdentifier = ComponentSerializer.serialize(getType().getName(), getInfoObject().getName(), getName());
            }
        }
        return globalIdentifier;
    }

    public Selection.IntersectionType containedInSelection(IComponent component) {
        
        //First check if this member is directly contained in the selection
        if (component.containsMember(this, true)) {
            return Selection.IntersectionType.CONTAINED;
        }
        if (getType() == MemberType.MEMBER || getType() == MemberType.SERVER_BASED_FORMULA) {
            return Selection.IntersectionType.NOT_CONTAINED;
        }
        ISingleMember singleMember = (ISingleMember) infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
        singleMember.set(this);
        
        if (component.isOnlySingleMembersSelection(true)) {
            
            List<IInfoObjectMember> singleMembers = component.getSingleMembers();
            for (int i = 0; i < singleMembers.size(); i++) {
                
                IInfoObjectMember containedMember = singleMembers.get(i);
                if (singleMember.containsMember(containedMember, true)) {
                    return Selection.IntersectionType.PARTIALLY_CONTAINED;
                }
            }
        }
        else {
            
            // Selections that are not plain single-member lists are first resolved by the info
            // object into concrete members.
            List resolvedMembers = infoObject.getMembers(component);
            for (int i = 0; i < resolvedMembers.size(); i++) {
                
                IInfoObjectMember member = (IInfoObjectMember)resolvedMembers.get(i);
                if (singleMember.containsMember(member, false)) {
                    return Selection.IntersectionType.PARTIALLY_CONTAINED;
                }
            }
        }
        return Selection.IntersectionType.NOT_CONTAINED;
    }

	public boolean isPermaObject() {
       
		// Members act as their own perma object, so both getters below return this.
		return true;
    }

	public IInfoObjectMember retrievePermaObject() {
		// The deprecation manager is notified on every call before this is returned.
		DeprecationManager.checkRetrievePermaObject();
    	return this; 
	}

    public IInfoObjectMember getPermaObject() {
    	return this;
    }
}
