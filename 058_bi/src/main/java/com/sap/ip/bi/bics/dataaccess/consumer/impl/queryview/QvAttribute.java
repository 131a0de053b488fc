/*
 * Adapts a generic attribute to the query-view layer. The static factory gets an instance from the
 * session's object factory and then wires it to its container and provider object. The result-set
 * lists of presentations and attributes are built lazily on first request and subscribed to
 * state-change events. Presentation-type lookups send member-access and selection to inherited
 * lists and every other type to the result-set lists. Member factories wrap provider members in
 * the query-view member classes, and the query view is always reached through the owning
 * container.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IRequestedObjectsBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.PresentationSynchronizer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Attribute;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IRequestedAttributesBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.PresentationAttributeProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.RequestedAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;

import java.util.ArrayList;
import java.util.Arrays;

public class QvAttribute extends Attribute
	implements IQvAttributeInternal {

	/**
	 * The object factory only instantiates, so setupQvAttribute must run before the instance is
	 * used; the session anchor comes from the container's selector.
	 */
	public static IQvAttributeInternal createQvAttribute(IQvAttributeContainerInternal qvAttributeContainer, IProviderQvAttribute providerQvAttribute) {
		ISessionAnchor sessionAnchor = qvAttributeContainer.getSelector().getSessionAnchor();
		IQvAttributeInternal at =
			(IQvAttributeInternal) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, QvAttribute.class);
		at.setupQvAttribute(qvAttributeContainer, providerQvAttribute);
		return at;
	}

	/**
	 * setupAttribute runs first so the base state exists. The container view of the provider is
	 * kept only when the provider also implements IProviderQvAttributeContainer; otherwise it
	 * stays null, and getResultSetAttributes branches on that.
	 */
	public final void setupQvAttribute(IQvAttributeContainerInternal qvAttributeContainer, IProviderQvAttribute providerQvAttribute) {
		setupAttribute(qvAttributeContainer, providerQvAttribute);
		this.providerQvAttribute = providerQvAttribute;
		this.attributeContainer = qvAttributeContainer;
		if (providerQvAttribute instanceof IProviderQvAttributeContainer) {
			providerQvAttributeContainer = (IProviderQvAttributeContainer) providerQvAttribute;
		}
	}

	@Override
	protected IQvAttributeInternal createAttribute(IProviderAttribute providerAttribute) {
		// Child attributes get this attribute as their container, and the cast assumes the
		// provider attribute passed in is a query-view one.
		return createQvAttribute(this, (IProviderQvAttribute) providerAttribute);
	}

	@Override
    protected PresentationAttributeProvider createCustomPresentationProviderAttribute(IInfoObjectExtension infoObjectExtension, Presentation customPresentation) {
		return new QvPresentationAttributeProvider(infoObjectExtension, customPresentation, service.getApplication().getLocalization());
	}

	public IRestrictedModifiableList getResultSetPresentations() {
		// The list is built once; null means it has not been requested yet or destroy has run.
		if (resultSetPresentations == null) {
			IApplication application = getSelector().getApplication();
			// Three cases: a provider with presentation support gets a synchronizer tied to the
			// provider's own lists; otherwise a provider with member texts defaults to TEXT, and
			// any other provider defaults to DISPLAY_KEY.
			if (providerQvAttribute instanceof IProviderQvPresentationSupport) {
				IProviderQvPresentationSupport ps = (IProviderQvPresentationSupport) providerQvAttribute;
				resultSetPresentations = new RequestedObjects<Presentation>(application, getPresentations(), true);
				resultSetPresentations.setSynchronizer(new PresentationSynchronizer(resultSetPresentations, ps.getPresentations(), ps.getResultSetPresentations()));
			} else if (providerQvAttribute.haveMembersText()) {
				resultSetPresentations = RequestedObjects.createRequestedObjects(application, getPresentations(), true, new ArrayList<Presentation>(Arrays.<Presentation>asList(Presentation.TEXT)));
			} else {
				resultSetPresentations = RequestedObjects.createRequestedObjects(application, getPresentations(), true, new ArrayList<Presentation>(Arrays.<Presentation>asList(Presentation.DISPLAY_KEY)));
			}
			// Both listeners are registered on every branch, so this attribute and the type
			// binding controller both hear about state changes.
			resultSetPresentations.registerEventListener(EventTypes.STATE_CHANGED, this);
			resultSetPresentations.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeBindingController);
		}
		return resultSetPresentations;
	}

	public IModifiableList getResultSetAttributes() {
		if (resultSetAttributes == null) {
			// Without a provider container the list starts from an empty provider list, and no
			// state-change listeners are registered for it.
			if (providerQvAttributeContainer == null) {
				resultSetAttributes = RequestedAttributes.createRequestedAttributes(getSessionAnchor(), this.getAttributes(), new ArrayList<IProviderAttribute>(0), true);
			} else {
				resultSetAttributes = RequestedAttributes.createRequestedAttributes(getSessionAnchor(), this.getAttributes(),
					providerQvAttributeContainer.getResultSetAttributes(), true);
				resultSetAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
				resultSetAttributes.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeAttributeBindingController);
			}
		}
		return resultSetAttributes;
	}

	@Override
	public IRestrictedModifiableList getPresentationsForType(PresentationType presentationType) {
		// Any type other than MEMBER_ACCESS or SELECTION, including RESULT_SET, falls through to
		// the result-set presentations.
		if (presentationType == PresentationType.MEMBER_ACCESS) {
			return this.getMemberAccessPresentations();
		} else if (presentationType == PresentationType.SELECTION) {
			return this.getSelectionPresentations();
		}

		return this.getResultSetPresentations();
	}

	@Override
	public IModifiableList getAttributesForPresentationType(PresentationType presentationType) {
		// Same dispatch as getPresentationsForType, with attributes in place of presentations.
		if (presentationType == PresentationType.MEMBER_ACCESS) {
			return this.getMemberAccessAttributes();
		} else if (presentationType == PresentationType.SELECTION) {
			return this.getSelectionAttributes();
		}

		return this.getResultSetAttributes();
	}

	@Override
    public void destroy() {
		// Base cleanup runs first, then the lazy lists and provider references held here are
		// dropped.
		super.destroy();
		resultSetAttributes = null;
		resultSetPresentations = null;
		providerQvAttribute = null;
		providerQvAttributeContainer = null;
	}

	@Override
    public void writeStateIntoDom(IDomWriter domWriter, long ignoredBits) {
		// A serializer is made for each call from this attribute's session anchor, and the
		// attribute is handed to it as a query-view attribute.
		IStateDomSerializer s = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
		s.serializeQvAttribute(this, domWriter, ignoredBits);
	}

	@Override
	public IInfoObjectMember createMember(IProviderInfoObjectMember providerMember) {
		// The cast expects an attribute member from the provider; any other provider member type
		// throws ClassCastException.
		return new QvAttributeMember(this, (IProviderAttributeMember) providerMember);
	}

	@Override
	public IInfoObjectMember createLiteralMember(IProviderLiteralMember providerLiteralMember) {
		return new QvAttributeLiteralMember(this, providerLiteralMember);
	}

	@Override
	public IInfoObjectMember createMembersExit(IProviderMembersExit providerExit) {
		return new QvAttributeMembersExit(this, providerExit);
	}

	@Override
	public IInfoObjectMember createSingleMemberExit(IProviderSingleMemberExit providerExit) {
		return new QvAttributeSingleMemberExit(this, providerExit);
	}

	@Override
	public IQueryViewInternal getQueryView() {
		// All four query-view and selector accessors return the same container's selector base.
		return attributeContainer.getSelectorBase();
	}

	@Override
	public IQueryViewInternal getSelector() {
		return attributeContainer.getSelectorBase();
	}

	public IQueryViewInternal getQueryViewBase(){
		return attributeContainer.getSelectorBase();
	}

	@Override
	public IQueryViewInternal getSelectorBase(){
		return attributeContainer.getSelectorBase();
	}

	/**
	 * Built lazily by getResultSetAttributes and cleared by destroy.
	 */
	protected IRequestedAttributesBase resultSetAttributes;
	protected IRequestedObjectsBase<Presentation> resultSetPresentations;
	/**
	 * Set in setupQvAttribute; providerQvAttributeContainer points to the same object when it also
	 * implements the container interface.
	 */
	protected IProviderQvAttribute providerQvAttribute;
	protected IProviderQvAttributeContainer providerQvAttributeContainer;

	/**
	 * Set once in setupQvAttribute and used by every query-view and selector accessor.
	 */
	private IQvAttributeContainerInternal attributeContainer;
}
