/*
 * Holds an info object's attributes on the consumer side. It builds them lazily from the provider
 * container, keeps separate requested-attribute lists for member access and for selection, and
 * records through a binding controller which presentation types share an attribute list.
 * STATE_CHANGED events from the attributes and the requested lists arrive in onEvent and are
 * raised again as this object's own STATE_CHANGED event. writeStateIntoDom emits visualization
 * level, attribute, member access, selection and custom parameter nodes, and readStateFromDomNode
 * dispatches on those node names to read them back. Custom attributes from extensions are appended
 * to the locked attribute list by unlocking it briefly.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class AttributeContainer extends InfoObject implements IDestructible, IAttributeContainer, IEventListener, IStateDomWriter, IStateDomReader {
	
	/**
	 * Shared empty list returned when there is no provider container or the provider has no
	 * attributes. addCustomAttribute compares against it by identity to tell that no real
	 * attribute list exists yet.
	 */
	private static final ModifiableList<IAttribute> EMPTY_UNMODIFIABLE_LIST = ModifiableList.createEmptyUnmodifiableList();
	/**
	 * Created on first call of getMemberAccessAttributes. Both requested lists draw their
	 * candidates from getAttributes().
	 */
	private RequestedAttributes memberAccessAttributes;
	private RequestedAttributes selectionAttributes;
	
	/**
	 * Null until getAttributes or addCustomAttribute first creates it, locked after filling, and
	 * null again after destroy.
	 */
	private UniqueModifiableList<IAttribute> supportedAttributes;
	
	/**
	 * Stays null when the provider object is not an IProviderAttributeContainer. Then
	 * getAttributes yields the shared empty list and both requested lists start from an empty
	 * ArrayList.
	 */
	private IProviderAttributeContainer providerContainer;

	protected PresentationTypeBindingController presentationTypeAttributeBindingController;
	private CustomParameterContainer customParamterContainer;
	/**
	 * Raw list of the PresentationAttributeProvider objects made by addCustomAttribute.
	 * prepareMembersForMemberAccess uses it to pick out which member access attributes are custom.
	 */
	private List customPresentationAttributes;
		
	/**
	 * Keeps the provider object as attribute container only when it implements
	 * IProviderAttributeContainer, and gives the binding controller this container as its owner.
	 */
	public AttributeContainer(IProviderInfoObject providerObject, ISelector selector) {
		super(selector, selector, providerObject);
		if (providerObject instanceof IProviderAttributeContainer) {
			this.providerContainer = (IProviderAttributeContainer)providerObject;
		}
		
		this.presentationTypeAttributeBindingController = new PresentationTypeBindingController(this);
	}
	
	protected Attribute createAttribute(IProviderAttribute providerAttribute){
		return new Attribute(this, providerAttribute);
	}

	/**
	 * Runs the superclass teardown first, then drops the provider and selector references and
	 * destroys the member access and supported lists. After this, getAttributes finds
	 * providerContainer null and returns the shared empty list.
	 */
	public void destroy() {
		super.destroy();
		this.providerContainer = null;
		this.selector = null;
		if (this.memberAccessAttributes != null) {
			this.memberAccessAttributes.destroy();
		}
		this.memberAccessAttributes = null;
		if (this.supportedAttributes != null) {
			this.supportedAttributes.destroy();
		}
		this.supportedAttributes = null;
	}
	
	/**
	 * Binds the attributes of two presentation types.
	 * @param type1
	 * @param type2
	 */
	public void bindAttributePresentationType(PresentationType type1, PresentationType type2) {
		this.presentationTypeAttributeBindingController.bindPresentationType(type1, type2);
	}

	/**
	 * Checks if the attributes of two presentation types are bound together. 
	 * @param type1
	 * @param type2
	 * @return <code>true</code> if the attributes of <code>type1</code> and <code>type2</code> are bound.
	 */
	public boolean areAttributePresentationTypesBound (PresentationType type1, PresentationType type2) {
		// Identity also covers the case where both types are null.
		if (type1 == type2) {
			return true;
		}else if (type1 == null || type2 == null) {
			return false;
		}else if (this.getAttributePresentationTypeBinding(type1) != null) {
			return this.areAttributePresentationTypesBound(this.getAttributePresentationTypeBinding(type1), type2);
		}else if (this.getAttributePresentationTypeBinding(type2) != null) {
			return this.areAttributePresentationTypesBound(type1, this.getAttributePresentationTypeBinding(type2));
		}else {
			return false;
		}
	}
	
	
	/**
	 * Returns the other presentation type to which this one is bound.
	 * @param type
	 * @return the other presentation type or <code>null</code> if <code>type</code> is not bound.
	 */
	public PresentationType getAttributePresentationTypeBinding(PresentationType type) {
		return this.presentationTypeAttributeBindingController.getPresentationTypeBinding(type);
	}

	
	/**
	 * Checks in order: a cached list, then a missing provider container, then builds the list. The
	 * order matters because a list made by addCustomAttribute must be returned even when there is
	 * no provider container.
	 */
	public IUnmodifiableList<IAttribute> getAttributes() {
		if(supportedAttributes != null) {
			return supportedAttributes;
		}
		if(providerContainer == null) {
			return EMPTY_UNMODIFIABLE_LIST;
		}
		if(supportedAttributes == null) {
			List providerAttributes = providerContainer.getAttributes();
			// An empty provider result is not cached, so every later call asks the provider again.
			if( providerAttributes == null || providerAttributes.size() == 0) {
				return EMPTY_UNMODIFIABLE_LIST;
			}
			else {
				supportedAttributes = new UniqueModifiableList<IAttribute>(getApplication(), providerAttributes.size());
				// Events are suppressed while the list is filled, so the individual adds raise
				// nothing. They are turned back on afterwards.
				supportedAttributes.setRaiseEvents(false);
				if(providerAttributes.size() > 0) {
					Iterator iter = providerAttributes.iterator();
					while (iter.hasNext()) {
						Attribute attribute = createAttribute((IProviderAttribute)iter.next());
						// Each attribute reports state changes to this container, which re-raises
						// them in onEvent.
						attribute.registerEventListener(EventTypes.STATE_CHANGED, this);
						supportedAttributes.add(attribute);
					}
				}
				supportedAttributes.setRaiseEvents(true);

// Lock list of supported attributes for now and prepare it for exits later.
				supportedAttributes.setLocked(true);
				// Only a SelectionObject selector receives the freshly locked list for exit
				// preparation.
				if (this.selector instanceof SelectionObject) {
					((SelectionObject)this.selector).prepareInfoObjectsForExits(supportedAttributes);
				}
				
			}
		}
		return supportedAttributes;
	}	

	/**
	 * The identity check also triggers the lazy build. A new, empty unique list is created only
	 * when that build yields the shared empty list, so custom attributes never land in the shared
	 * instance. The list is unlocked and muted just for the add, then locked again. Always returns
	 * true.
	 */
	protected boolean addCustomAttribute(IInfoObjectExtension extension, Presentation customPresentation) {
		
		if (this.getAttributes() == EMPTY_UNMODIFIABLE_LIST) {
			this.supportedAttributes = new UniqueModifiableList<IAttribute>(this.getApplication());
		}
		
		this.supportedAttributes.setLocked(false);
		this.supportedAttributes.setRaiseEvents(false);
		if (this.customPresentationAttributes == null) {
			this.customPresentationAttributes = new ArrayList(5);
		}
		PresentationAttributeProvider providerAttribute = this.createCustomPresentationProviderAttribute(extension, customPresentation);
		Attribute attribute = this.createAttribute(providerAttribute);
		// The provider attribute is remembered so that prepareMembersForMemberAccess can later
		// recognize this attribute as custom.
		this.customPresentationAttributes.add(providerAttribute);
		this.supportedAttributes.add(attribute);
		this.supportedAttributes.setRaiseEvents(true);
		this.supportedAttributes.setLocked(true);
		
		return true;
	}
	
	protected PresentationAttributeProvider createCustomPresentationProviderAttribute(IInfoObjectExtension extension,
			Presentation customPresentation) {
		return new PresentationAttributeProvider(extension, customPresentation, service.getApplication().getLocalization());
	}
	
	/**
	 * For every member access attribute whose provider object is one of the custom providers, that
	 * PresentationAttributeProvider prepares the members first. The superclass preparation then
	 * runs in all cases.
	 */
	protected void prepareMembersForMemberAccess(Collection members) {
		if (this.customPresentationAttributes != null) {
			IModifiableList attributes = this.getMemberAccessAttributes();
			int size = attributes.size();
			for (int i = 0; i < size; i++) {
				Attribute attribute = (Attribute)attributes.get(i);
				if (this.customPresentationAttributes.contains(attribute.getProviderObject())) {
					PresentationAttributeProvider providerAttribute = (PresentationAttributeProvider)attribute.getProviderAttribute();
					providerAttribute.prepareMembersForMemberAccess(members);
				}
			}
		}
		super.prepareMembersForMemberAccess(members);
	}

	/**
	 * Only SELECTION maps to the selection list. Every other value, including null, gets the
	 * member access list.
	 */
	public IModifiableList<IAttribute> getAttributesForPresentationType(
			PresentationType presentationType) {
		if (PresentationType.SELECTION == presentationType) {
			return this.getSelectionAttributes();
		}else {
			return this.getMemberAccessAttributes();
		}
	}

	public IAttribute getAttribute(String name) {
		return (IAttribute)this.getAttributes().get(name);
	}

	/**
	 * With no provider container, the list starts from an empty ArrayList and only this container
	 * listens. Otherwise it starts from the provider's member access attributes, and the binding
	 * controller also listens for STATE_CHANGED.
	 */
	public IRestrictedModifiableList<IAttribute> getMemberAccessAttributes() {
		if (this.memberAccessAttributes == null) {
			if (this.providerContainer == null) {
				this.memberAccessAttributes = new RequestedAttributes(this.getApplication(), this.getAttributes(), new ArrayList());
				this.memberAccessAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
			}else {
				this.memberAccessAttributes = new RequestedAttributes(this.getApplication(), this.getAttributes(), this.providerContainer.getMemberAccessAttributes());
				this.memberAccessAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
				this.memberAccessAttributes.registerEventListener(EventTypes.STATE_CHANGED, this.presentationTypeAttributeBindingController);
			}
		}
		return this.memberAccessAttributes;
	}	
	
	public IRestrictedModifiableList<IAttribute> getSelectionAttributes() {
		if (this.selectionAttributes== null) {
			if (this.providerContainer == null) {
				this.selectionAttributes = new RequestedAttributes(this.getApplication(), this.getAttributes(), new ArrayList());
				this.selectionAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
			}else {
				// Unlike the member access list, no provider-side initial list is passed here,
				// only null.
				this.selectionAttributes = new RequestedAttributes(this.getApplication(), this.getAttributes(), null);
				this.selectionAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
				this.selectionAttributes.registerEventListener(EventTypes.STATE_CHANGED, this.presentationTypeAttributeBindingController);
			}
		}
		return this.selectionAttributes;
	}	
	

	public IUnmodifiableList<? extends IMdAttribute> getMdAttributes() {
		return this.getAttributes();
	}

	public IMdAttribute getMdAttribute(String name) {
		return (IMdAttribute)this.getAttributes().get(name);
	}	

	
	public ISelector getSelector() {
		return selector;
	}	

	/**
	 * Any event received, from an attribute or a requested list, is raised again as STATE_CHANGED
	 * with the original event passed along.
	 */
	public void onEvent(IEvent event) {
		this.raiseEvent(EventTypes.STATE_CHANGED, event);
	}

	/**
	 * Steps into the children and handles each sibling in turn. The results are ORed, so it
	 * returns true if at least one child was recognized by readStateFromDomNode.
	 */
	public boolean readStateFromDom(IDomReader xmlReader, boolean forceReadState) {
		boolean result = false;
		xmlReader.firstChild();
		do {
			result |= this.readStateFromDomNode(xmlReader, forceReadState);
		} while(xmlReader.next());
		xmlReader.childrenCompleted();
		return result;
	}
	
	/**
	 * Returns true for member access, selection, attributes and CUSTOM_PARAMETERS nodes. A
	 * visualization level node is applied but returns false, as does any unknown name.
	 */
	protected boolean readStateFromDomNode(IDomReader xmlReader, boolean forceReadState) {
		String nodeName = xmlReader.getName();
		if (nodeName.equals(SeDomConstants.DOM_MEMBER_ACCESS)) {
		// DoM_MemberAccess/@mode
			if (xmlReader.hasAttribute(SeDomConstants.DOM_ATTRIBUTE_MODE) && this.supportsMemberAccessModes()) {
				// The mode is looked up by name among the supported modes. An unknown name gives
				// null and leaves the current mode unchanged.
				IMemberAccessMode mode = (IMemberAccessMode) this.getMemberAccessModes().get(xmlReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_MODE));
				if(mode != null) {
					this.setMemberAccessMode(mode);
				}
			}
			
			xmlReader.firstChild();
			do {
				nodeName = xmlReader.getName();
				if (nodeName.equals(SeDomConstants.DOM_SORTING)) {
				// DoM_MemberAccess/Sorting
					if (this.supportsMemberSorting()) {
						((IStateDomReader) this.getMemberAccessSorting()).readStateFromDom(xmlReader,forceReadState);
					}
				}else if (nodeName.equals(SeDomConstants.DOM_PRESENTATIONS)) {
				// DoM_MemberAccess/Presentations
					this.readPresentationsFromDom(xmlReader, PresentationType.MEMBER_ACCESS);
				}else if (nodeName.equals(SeDomConstants.DOM_ATTRIBUTES)) {
				// DoM_MemberAccess/Attributes
					PresentationType bindingType = PresentationType.get(xmlReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_BINDING));
					// The binding is set here even when bindingType is null, unlike the selection
					// branch. The explicit attribute list is read only when no binding type was
					// named.
					this.bindAttributePresentationType(PresentationType.MEMBER_ACCESS, bindingType);
					
					if(bindingType == null) {
						// Attribute names in the node are resolved against all attributes and put
						// into the member access list.
						StateDomConverterServices.readListObjectReferences(xmlReader, SeDomConstants.DOM_ATTRIBUTE, this.getMemberAccessAttributes(), this.getAttributes());
					}
				}
			} while (xmlReader.next());
			xmlReader.childrenCompleted();
			return true;
		}else if (nodeName.equals(SeDomConstants.DOM_SELECTION)) {
		// DoM_Selection
			xmlReader.firstChild();
			do {
				nodeName = xmlReader.getName();
				if (nodeName.equals(SeDomConstants.DOM_PRESENTATIONS)) {
				// Selection_Presentations
					this.readPresentationsFromDom(xmlReader, PresentationType.SELECTION);
				} else if (nodeName.equals(SeDomConstants.DOM_ATTRIBUTES)) {
				// Selection_Attributes
					PresentationType bindingType = PresentationType.get(xmlReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_BINDING));
					if (bindingType != null) {
						this.bindAttributePresentationType(PresentationType.SELECTION, bindingType);
					}else {
						StateDomConverterServices.readListObjectReferences(xmlReader, SeDomConstants.DOM_ATTRIBUTE, this.getSelectionAttributes(), this.getAttributes());
					}
				}
			} while (xmlReader.next());
			xmlReader.childrenCompleted();
			return true;
		}else if (nodeName.equals(SeDomConstants.DOM_ATTRIBUTES)) {
		//Characteristic/Attributes
			StateDomConverterServices.readListObjectDetails(xmlReader, forceReadState, SeDomConstants.DOM_ATTRIBUTE, this.getAttributes());
			return true;
		} else if (nodeName.equals("CUSTOM_PARAMETERS")) {
			// A container is created only when one already exists or the node has children, so an
			// empty node on a fresh object creates nothing. CUSTOM_PARAMETERS_CHANGED is raised
			// only when the read reports a change.
			if (this.customParamterContainer != null || xmlReader.hasChildren()) {
				if (this.customParamterContainer == null) {
					this.customParamterContainer = new CustomParameterContainer();
				}
				if (this.customParamterContainer.readStateFromDom(xmlReader, forceReadState)) {
					this.raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED);
				}
				
			}
			return true;
		} else if(nodeName.equals(SeDomConstants.DOM_VISUALIZATION_LEVEL)) {
			// The level is taken from the node's text value.
			this.setVisualizationLevel(VisualizationLevel.get(xmlReader.getString()));
		}
		return false;
	}
	
	/**
	 * When bit value 4 is set in mode, the alternative name, the text and a full presentations
	 * list are written first. The rest is always written, in the node names readStateFromDomNode
	 * dispatches on.
	 */
	public void writeStateIntoDom(IDomWriter xmlWriter, long mode) {
		if ((mode & 4L) > 0) {
			if (this.hasAlternativeName()) {
				xmlWriter.addNodeAttribute("alternativeName", this.getAlternativeName());
			}
			xmlWriter.addNodeAttribute("text", this.getText());

			xmlWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);
			int size = this.getPresentations().size();
			for (int i = 0; i < size; i++) {
				Presentation presentation = (Presentation)this.getPresentations().get(i);
				xmlWriter.addNode(SeDomConstants.DOM_PRESENTATION);
				xmlWriter.addNodeAttribute("text", presentation.getText(this.service.getApplication().getLocalization()));
				xmlWriter.addNodeAttribute("isDisplayPresentation", presentation.isDisplayPresentation());
				xmlWriter.addNodeAttribute("isKeyPresentation", presentation.isKeyPresentation());
				xmlWriter.addNodeAttribute("isTextPresentation", presentation.isTextPresentation());
				xmlWriter.addNodeAttribute("isCustomPresentation", presentation.isCustomPresentation());
				xmlWriter.setNodeValue(presentation.getName());
				xmlWriter.nodeCompleted();
			}
			xmlWriter.nodeCompleted();
		}
		//Serialize the Visualization level
		if (this.hasDefaultVisualizationLevel()){
			xmlWriter.addElement(SeDomConstants.DOM_VISUALIZATION_LEVEL, VisualizationLevel.DEFAULT.getName());
		}else {
			xmlWriter.addElement(SeDomConstants.DOM_VISUALIZATION_LEVEL, this.getVisualizationLevel().getName());
		}
		
		// Attribute details are written only for Characteristic instances. The reader picks them
		// up in its top-level DOM_ATTRIBUTES branch.
		if (this instanceof Characteristic) {
			IUnmodifiableList<IAttribute> attributes = this.getAttributes();
			if(attributes != null && attributes.size() > 0) {
				//Only serialize attributes if some are defined.
				xmlWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);
				StateDomConverterServices.writeListObjectDetails(xmlWriter, mode, SeDomConstants.DOM_ATTRIBUTE, this.getAttributes());
				xmlWriter.nodeCompleted();
			}
		}
		
		// member access
		xmlWriter.addNode(SeDomConstants.DOM_MEMBER_ACCESS);
		if( this.supportsMemberAccessModes()) {
			if(this.getMemberAccessMode() != null) {
				xmlWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_MODE, this.getMemberAccessMode().getName());
			}
		}
		
		xmlWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);
		// A bound presentation type is written as a binding attribute in place of the reference
		// list.
		PresentationType bindingType = this.getPresentationTypeBinding(PresentationType.MEMBER_ACCESS);
		if (bindingType == null) {
			StateDomConverterServices.writeListObjectReferences(xmlWriter, SeDomConstants.DOM_PRESENTATION, this.getMemberAccessPresentations());
		}else {
			xmlWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_BINDING, bindingType.getName());
		}
		xmlWriter.nodeCompleted();
		
		if (this.getAttributes().size() > 0) {
			//Only serialize attributes if some are defined.
			xmlWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);
			// Same pattern for attributes. The reader rebinds from this attribute and reads a list
			// only when it is missing.
			bindingType = this.getAttributePresentationTypeBinding(PresentationType.MEMBER_ACCESS);
			if (bindingType == null) {
				StateDomConverterServices.writeListObjectReferences(xmlWriter, SeDomConstants.DOM_ATTRIBUTE, this.getMemberAccessAttributes());
			}else {
				xmlWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_BINDING, bindingType.getName());
			}
			xmlWriter.nodeCompleted();
		}

		// The Sorting node is always added when sorting is supported, but it stays empty when no
		// sorting type is set.
		if(this.supportsMemberSorting()) {
			ISorting sorting = this.getMemberAccessSorting();
			xmlWriter.addNode(SeDomConstants.DOM_SORTING);
			if (sorting != null && sorting.getType() != null) {
				//Don't write sorting if we don't have any
				((IStateDomWriter)sorting).writeStateIntoDom(xmlWriter, mode);
			}
			xmlWriter.nodeCompleted();
		}
		
		xmlWriter.nodeCompleted();
		
		// selection
		xmlWriter.addNode(SeDomConstants.DOM_SELECTION);
		xmlWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);
		bindingType = this.getPresentationTypeBinding(PresentationType.SELECTION);
		
		if (bindingType == null) {
			StateDomConverterServices.writeListObjectReferences(xmlWriter, SeDomConstants.DOM_PRESENTATION, this.getSelectionPresentations());
		}else {
			xmlWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_BINDING, bindingType.getName());
		}
		xmlWriter.nodeCompleted();
		
		if (this.getAttributes().size() > 0) {
			//Only serialize attributes if some are defined.
			xmlWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);
			bindingType = this.getAttributePresentationTypeBinding(PresentationType.SELECTION);
			if (bindingType == null) {
				StateDomConverterServices.writeListObjectReferences(xmlWriter, SeDomConstants.DOM_ATTRIBUTE, this.getSelectionAttributes());
			}else {
				xmlWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_BINDING, bindingType.getName());
			}
			xmlWriter.nodeCompleted();
		}
		xmlWriter.nodeCompleted();
		
		// The node is always written, even empty. On reading, an empty node creates no container.
		xmlWriter.addNode("CUSTOM_PARAMETERS");
		if (this.customParamterContainer != null) {
			this.customParamterContainer.writeStateIntoDom(xmlWriter, mode);
		}
		xmlWriter.nodeCompleted();
	}
	
	/**
	 * For a given dom node get the corresponding member of this attribute container. Supports recursive
	 * look up, i.e. navigate over a sequence of attributes to find a member with a known value.
	 * @param xmlReader
	 * @return the coresponding IInfoObjectMember or <code>null</code> if we cannot find it.
	 */
	public IInfoObjectMember getAttributeMember(IDomReader xmlReader) {
		// When this is itself an attribute, climbs to the root container and then follows each
		// child DOM_ATTRIBUTE name as a path. Example: children "A" then "B" give
		// root.getAttribute("A").getAttribute("B"), from which attributeName and then memberName
		// are looked up. A break in the path, or an attribute node without children, yields null.
		String memberName = xmlReader.getAttributeString("name");
		String attributeName = xmlReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_ATTRIBUTE);
		
		if (this instanceof IAttribute) {
			if (xmlReader.hasChildren()) {
				IAttributeContainer currentAttributeContainer = this;
				while(currentAttributeContainer instanceof IAttribute) {
					currentAttributeContainer = ((IAttribute)currentAttributeContainer).getAttributeContainer();
				}
				xmlReader.firstChild();
				do {
					if (SeDomConstants.DOM_ATTRIBUTE.equals(xmlReader.getName())){
						String attrName = xmlReader.getString();
						currentAttributeContainer = currentAttributeContainer.getAttribute(attrName);
					}
				} while (xmlReader.next() && currentAttributeContainer != null);
				xmlReader.childrenCompleted();
				if (currentAttributeContainer != null) {
					IAttribute attribute = currentAttributeContainer.getAttribute(attributeName);
					if (attribute != null) {
						return attribute.getMember(memberName);
					}
				}
			}
		}else {
			IAttribute attribute = this.getAttribute(attributeName);
			if (attribute != null) {
				return attribute.getMember(memberName);
			}
		}
		return null;
	}	
	
	/**
	 * This container itself serves as the member accessor's attribute container.
	 */
	protected IAttributeContainer getMemberAccessorAttributeContainer() {
		return this;
	}
	
	/**
	 * Without stored parameters, a new empty list is returned, never null.
	 */
	public IParameterList getCustomParameters(String subModuleName) {
		if (this.customParamterContainer == null) {
			return ParameterFactory.createParameterList();
		}
		return this.customParamterContainer.getCustomParameters(subModuleName);
	}

	public String[] getCustomParameterNamespaces() {
		if (this.customParamterContainer == null) {
			// Without stored parameters, an empty array is returned.
			return new String[] {};
		}
		return this.customParamterContainer.getCustomParameterNamespaces();
	}
	
	/**
	 * Creates the container lazily, stores customParameters.copy(), and always raises
	 * CUSTOM_PARAMETERS_CHANGED with this as argument, whether or not the values differ.
	 */
	public void setCustomParameters(String subModuleNamespace, IParameterList customParameters) {
		if (this.customParamterContainer == null) {
			this.customParamterContainer = new CustomParameterContainer();
		}
		this.customParamterContainer.setCustomParameters(subModuleNamespace, customParameters.copy());
		this.raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);	
	}	

}
