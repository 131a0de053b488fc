/*
 * Builds and caches the attributes of an info object from its provider container, wraps each
 * provider attribute as a consumer attribute, and keeps two separately cached requested-attribute
 * lists: one for member access and one for selection. setupAttributeContainer must run before the
 * other methods, because it stores the provider container and creates the presentation type
 * binding controller. The attributes and both requested lists register this container for
 * STATE_CHANGED, and onEvent re-raises each such event as the container's own STATE_CHANGED.
 * Attributes added from exits go into the same cached list, and their providers are kept so that
 * member access can prepare members through them. Custom parameters are stored per namespace in a
 * container that is created on the first write.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AttributeContainer extends InfoObject implements IAttributeContainerBase
{
	/**
	 * Shared empty list that is returned when there is no provider container or the provider
	 * reports no attributes. addCustomAttribute compares against it by identity to tell that no
	 * list of its own exists yet.
	 */
	private static final IModifiableListBase<IAttribute>	EMPTY_UNMODIFIABLE_LIST	= ModifiableList.createEmptyUnmodifiableList();
	private IRequestedAttributesBase						memberAccessAttributes;
	private IRequestedAttributesBase						selectionAttributes;
	/**
	 * Set only when the provider object given to setup also implements
	 * IProviderAttributeContainer. Null means there are no provider attributes, and the getters
	 * fall back to empty lists.
	 */
	private IProviderAttributeContainer						providerContainer;

	// lazy initialisation
	private IModifiableListBase<IAttribute>					supportedAttributes;

	protected PresentationTypeBindingController				presentationTypeAttributeBindingController;
	
	/**
	 * Created on the first setCustomParameters call; the readers treat null as having no
	 * parameters.
	 */
	private CustomParameterContainer customParamterContainer;
	
	/**
	 * Providers of attributes added through addCustomAttribute, kept so
	 * prepareMembersForMemberAccess can tell which requested attributes are custom ones.
	 */
	private List<PresentationAttributeProvider> customPresentationAttributes;

	protected final void setupAttributeContainer(IProviderInfoObject providerObject, ISelectorBase selector)
	{
		// The selector is passed twice, once for each of the first two setupInfoObject parameters.
		setupInfoObject(selector, selector, providerObject); //attributes are added lazyly

		if (providerObject instanceof IProviderAttributeContainer)
		{
			this.providerContainer = (IProviderAttributeContainer) providerObject;
		}
		// The controller receives this object cast to IAttributeContainer, so concrete subclasses
		// must implement that interface.
		this.presentationTypeAttributeBindingController = new PresentationTypeBindingController((IAttributeContainer) this);
	}

	/**
	 * Factory hook used for both provider attributes and custom attributes; a subclass can
	 * override it to create its own attribute type.
	 */
	protected IAttribute createAttribute(IProviderAttribute providerAttribute) {
		return Attribute.createAttribute(this, providerAttribute);
	}
	
	@Override
	public void destroy()
	{
		super.destroy();

		// With both the provider container and the cached list cleared, a later getAttributes call
		// returns the shared empty list.
		this.providerContainer = null;
		this.selector = null;

		if (memberAccessAttributes != null)
		{
			memberAccessAttributes.destroy();
		}
		memberAccessAttributes = null;

		if (supportedAttributes != null)
		{
			this.supportedAttributes.destroy();
		}
		supportedAttributes = null;
	}


	public void bindAttributePresentationType(final PresentationType attributePresentationType, final PresentationType presentationType)
	{
		presentationTypeAttributeBindingController.bindPresentationType(attributePresentationType, presentationType);
	}

	public PresentationType getAttributePresentationTypeBinding(final PresentationType presentationType)
	{
		return presentationTypeAttributeBindingController.getPresentationTypeBinding(presentationType);
	}

	/**
	 * Checks run in order: the cached list first, then a missing provider, then a build. If the
	 * provider returns null or an empty list, nothing is cached and each call asks the provider
	 * again.
	 */
	public IUnmodifiableList<IAttribute> getAttributes()
	{
		if (supportedAttributes != null)
		{
			return supportedAttributes;
		}
		if (providerContainer == null)
		{
			return EMPTY_UNMODIFIABLE_LIST;
		}
		if (supportedAttributes == null)
		{
			List<IProviderAttribute> attributesList = providerContainer.getAttributes();
			if ((attributesList == null) || (attributesList.size() == 0))
			{
				return EMPTY_UNMODIFIABLE_LIST;
			}
			// For a provider with 3 attributes, the list is sized 3 and receives 3 wrapped
			// attributes, each with this container registered for STATE_CHANGED.
			supportedAttributes = UniqueModifiableList.createUniqueModifiableList(this.getSessionAnchor(), attributesList.size());
			// Events are off while the list is filled, so the adds raise no per-item events. The
			// list is locked afterwards, and the selector then prepares the complete list for
			// exits.
			supportedAttributes.setRaiseEvents(false);

			if (attributesList.size() > 0)
			{
				Iterator<IProviderAttribute> iterator = attributesList.iterator();
				while (iterator.hasNext())
				{
					IAttribute attribute = createAttribute(iterator.next());
					attribute.registerEventListener(EventTypes.STATE_CHANGED, this);
					supportedAttributes.add(attribute);
				}
			}

			supportedAttributes.setRaiseEvents(true);
			supportedAttributes.setLocked(true);
			selector.prepareInfoObjectsForExits(supportedAttributes);
		}
		return supportedAttributes;
	}

	/**
	* Derived information objects must implement this functionality as it can be used in exits.
	*/
	@Override
	protected boolean addCustomAttribute(IInfoObjectExtension extension, Presentation customPresentation) {
		// No list of its own exists yet, either because there is no provider or because the
		// provider had no attributes, so a new empty one is created to hold the custom attribute.
		if (this.getAttributes() == EMPTY_UNMODIFIABLE_LIST){
			//create supportedAttributes so that we can add the new attribute.
			supportedAttributes = UniqueModifiableList.createUniqueModifiableList(this.getSessionAnchor(), 0);
		}
		
		// Unlock and silence the list for the single add, then restore events and the lock,
		// mirroring how getAttributes builds it. The method always returns true.
		supportedAttributes.setLocked(false);
		supportedAttributes.setRaiseEvents(false);
		if (customPresentationAttributes == null) {
			customPresentationAttributes = new ArrayList<PresentationAttributeProvider>(5);
		}
		
		PresentationAttributeProvider providerAttribute = createCustomPresentationProviderAttribute(extension, customPresentation);
		IAttribute customAttribute = createAttribute(providerAttribute);
		// The provider is recorded so prepareMembersForMemberAccess can later match it against an
		// attribute's provider object.
		customPresentationAttributes.add(providerAttribute);
		supportedAttributes.add(customAttribute);
		supportedAttributes.setRaiseEvents(true);
		supportedAttributes.setLocked(true);
		
		return true;
	}

	protected PresentationAttributeProvider createCustomPresentationProviderAttribute(IInfoObjectExtension extension,
			Presentation customPresentation) {
		return new PresentationAttributeProvider(extension, customPresentation, service.getApplication().getLocalizationService());
	}

	@Override
	protected void prepareMembersForMemberAccess(Collection<IInfoObjectMember> members) {
		// Does extra work only after a custom attribute has been added. It may build the member
		// access list lazily, then lets each custom provider found in that list prepare the
		// members before the superclass does its own preparation.
		if (customPresentationAttributes != null) {
			IModifiableList<IAttribute> attributes = getMemberAccessAttributes();
			int size = attributes.size();
			for (int i = 0; i < size; i++){
				IAttributeBase attribute = (IAttributeBase) attributes.get(i);
				if (customPresentationAttributes.contains(attribute.getProviderObject())){
					PresentationAttributeProvider provider = (PresentationAttributeProvider) attribute.getProviderAttribute();
					provider.prepareMembersForMemberAccess(members);
				}
			}
		}
		
		super.prepareMembersForMemberAccess(members);
	}
	
	public IModifiableList<IAttribute> getAttributesForPresentationType(PresentationType presentationType)
	{
		// Any type other than SELECTION, including null, selects the member access list.
		if (PresentationType.SELECTION == presentationType)
		{
			return getSelectionAttributes();
		}
		else
		{
			return this.getMemberAccessAttributes();
		}
	}

	public IAttribute getAttribute(String name)
	{
		return getAttributes().get(name);
	}

	/**
	 * Built once, from all attributes plus the provider's member access attributes, or from an
	 * empty list when there is no provider. The binding controller listens only when a provider
	 * exists.
	 */
	public IRestrictedModifiableList<IAttribute> getMemberAccessAttributes()
	{
		if (this.memberAccessAttributes == null)
		{
			if (this.providerContainer == null)
			{
				this.memberAccessAttributes = RequestedAttributes.createRequestedAttributes(this.getSessionAnchor(), getAttributes(), new ArrayList<IProviderAttribute>(), false);
				this.memberAccessAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
			}
			else
			{
				this.memberAccessAttributes = RequestedAttributes.createRequestedAttributes(this.getSessionAnchor(), getAttributes(), providerContainer.getMemberAccessAttributes(), false);
				this.memberAccessAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
				this.memberAccessAttributes.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeAttributeBindingController);
			}

			// Records each attribute's starting index as its original member access position; the
			// first entry gets 0, the second 1, and so on.
			for (int i = 0; i < this.memberAccessAttributes.size(); i++)
			{
				IAttribute next = this.memberAccessAttributes.get(i);
				((IAttributeBase) next).setOriginalMemberAccessPosition(i);
			}
		}
		return this.memberAccessAttributes;
	}

	public IRestrictedModifiableList<IAttribute> getSelectionAttributes()
	{
		if (this.selectionAttributes == null)
		{
			if (this.providerContainer == null)
			{
				this.selectionAttributes = RequestedAttributes.createRequestedAttributes(this.getSessionAnchor(), getAttributes(), new ArrayList<IProviderAttribute>(), false);
				this.selectionAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
			}
			else
			{
				// Unlike the member access list, this passes null rather than a provider list, and
				// no original positions are recorded.
				this.selectionAttributes = RequestedAttributes.createRequestedAttributes(this.getSessionAnchor(), getAttributes(), null, false);
				this.selectionAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
				this.selectionAttributes.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeAttributeBindingController);
			}
		}
		return this.selectionAttributes;
	}

	public IUnmodifiableList<? extends IMdAttribute> getMdAttributes()
	{
		return getAttributes();
	}

	public IMdAttribute getMdAttribute(String name)
	{
		// The cast assumes the attributes created by createAttribute also implement IMdAttribute;
		// getMdAttributes returns the same list under the metadata type.
		return (IMdAttribute) getAttributes().get(name);
	}

	@Override
	public ISelectorBase getSelector()
	{
		return this.selector;
	}

	/**
	 * @see com.sap.ip.bi.base.event.IEventListener#onEvent(com.sap.ip.bi.base.event.IEvent)
	 */
	@Override
	public void onEvent(IEvent event)
	{
		// The incoming event travels as the payload of this container's own STATE_CHANGED, so
		// listeners on the container learn of changes in any attribute, any requested list or the
		// controller.
		raiseEvent(EventTypes.STATE_CHANGED, event);
	}

	@Override
	protected IAttributeContainer getMemberAccessorAttributeContainer()
	{
		return this;
	}
	
	
	public IParameterList getCustomParameters(String nameSpace) {
		// Without a container, each call returns a new empty list, so changes made to it are not
		// stored.
		if (customParamterContainer == null) {
			return ParameterFactory.createParameterList();
		} else {
			return customParamterContainer.getCustomParameters(nameSpace);
		}
		
	}

	public String[] getCustomParameterNamespaces() {
		if (customParamterContainer == null) {
			return new String[0];
		} else {
			return customParamterContainer.getCustomParameterNamespaces();
		}
	}
	
	public ICustomParameterContainerBase getCustomParameterContainer() {
		return customParamterContainer;
	}
	
	public Map<String, IParameterList> getCustomParameters() {
		// Returns null here, unlike the namespace-based getters, which return empty values.
		if (customParamterContainer == null) {
			return null;
		}
		return customParamterContainer.getCustomParameters();
	}

	public void setCustomParameters(String nameSpace, IParameterList parameterList) {
		// parameterList must not be null, since it is copied. CUSTOM_PARAMETERS_CHANGED is raised
		// after every store, with this container as payload.
		if (customParamterContainer == null) {
			customParamterContainer = new CustomParameterContainer();
		}
		customParamterContainer.setCustomParameters(nameSpace, parameterList.copy()); // store a copy, not the caller's list
		raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);		
	}

	public boolean areAttributePresentationTypesBound(PresentationType type1, PresentationType type2){
		// Identical types, including two nulls, count as bound. Otherwise the binding of type1 is
		// followed first, then that of type2. Example: with A bound to C and B bound to C, (A,B)
		// becomes (C,B) and then (C,C), which gives true. Binding chains must end, since a cycle
		// would recurse without stopping.
		if (type1 == type2){
			return true;
		}
		
		if (type1 == null || type2 == null){
			return false;
		}
		else if (getAttributePresentationTypeBinding(type1) != null) {
			return areAttributePresentationTypesBound(getAttributePresentationTypeBinding(type1), type2);
		}
		else if (getAttributePresentationTypeBinding(type2) != null) {
			return areAttributePresentationTypesBound(type1, getAttributePresentationTypeBinding(type2));
		}
		
		return false;
	}
}
