/*
 * Provides the query-view form of a hierarchy node type. It builds on NodeType, keeps the owning
 * hierarchy and, when the provider offers one, its attribute container, and turns provider
 * attributes and members into their query-view counterparts. Result-set presentations and
 * attributes are created lazily on first request, either linked to the provider's own lists or
 * seeded with defaults, and this object listens for their state changes. Lookups by presentation
 * type send member-access and selection requests to inherited lists and every other type to the
 * result-set lists. Every query-view accessor goes through the stored hierarchy, so an instance
 * must be set up through createQvNodeType or setupQvNodeType before use.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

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
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvContextInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvPresentationAttributeProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Attribute;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IRequestedAttributesBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.PresentationAttributeProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.RequestedAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.NodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

import java.util.ArrayList;
import java.util.Arrays;

public class QvNodeType
		extends NodeType
		implements IQvNodeTypeInternal
{

	/**
	 * Set only when the provider node type also implements IProviderQvAttributeContainer, and null
	 * otherwise; getResultSetAttributes uses that null to choose an empty initial list.
	 */
	private IProviderQvAttributeContainer providerQvAttributeContainer;

	private IRequestedAttributesBase resultSetAttributes;

	private IRequestedObjectsBase<Presentation> resultSetPresentation;

	/**
	 * Kept in its query-view type so that getHierarchy and the query-view accessors need no cast
	 * from the base hierarchy.
	 */
	private IQvHierarchyInternal qvHierarchy;

	public static IQvNodeTypeInternal createQvNodeType(IQvHierarchyInternal hierarchy, IProviderNodeType providerNodeType)
	{
		ISessionAnchor sessionAnchor = hierarchy.getSessionAnchor();
		ObjectFactoryService objectFactoryService = (ObjectFactoryService) ObjectFactoryService.getInstance();
		// The factory creates the instance through the hierarchy's session anchor, and it becomes
		// usable only after the setup call below, because the accessors all read the stored
		// hierarchy.
		IQvNodeTypeInternal nt = (IQvNodeTypeInternal) objectFactoryService.instantiateObject(sessionAnchor, QvNodeType.class);
		nt.setupQvNodeType(hierarchy, providerNodeType);
		return nt;
	}

	public final void setupQvNodeType(IQvHierarchyInternal hierarchy, IProviderNodeType providerNodeType)
	{
		// Base setup runs first, so the inherited state is in place before the query-view fields
		// are filled.
		this.setupNodeType(hierarchy, providerNodeType);
		this.qvHierarchy = hierarchy;
		if (providerNodeType instanceof IProviderQvAttributeContainer)
		{
			this.providerQvAttributeContainer = (IProviderQvAttributeContainer) providerNodeType;
		}
	}

	@Override
	protected IAttribute createAttribute(IProviderAttribute providerAttribute)
	{
		// Provider attributes with query-view support become QvAttribute objects, and any other
		// provider attribute falls back to the plain Attribute.
		if (providerAttribute instanceof IProviderQvAttribute)
		{
			IProviderQvAttribute providerQvAttribute = (IProviderQvAttribute) providerAttribute;
			return QvAttribute.createQvAttribute(this, providerQvAttribute);
		}
		else
		{
			return Attribute.createAttribute(this, providerAttribute);
		}
	}

	@Override
	public IQvHierarchyInternal getHierarchy()
	{
		return this.qvHierarchy;
	}

	public IRestrictedModifiableList<Presentation> getResultSetPresentations()
	{
		// The list and its listener registrations are created once, on the first call.
		if (this.resultSetPresentation == null)
		{
			IApplication application = this.getSelector().getApplication();
			// When the provider supports presentations, a PresentationSynchronizer keeps the local
			// list in step with the provider's available and result-set presentations, so no fixed
			// default is used.
			if (this.providerNodeType instanceof IProviderQvPresentationSupport)
			{
				IProviderQvPresentationSupport providerPresentationSupport = (IProviderQvPresentationSupport) this.providerNodeType;
				this.resultSetPresentation = new RequestedObjects<Presentation>(application, this.getPresentations(), true);
				this.resultSetPresentation.setSynchronizer(new PresentationSynchronizer(this.resultSetPresentation, providerPresentationSupport
					.getPresentations(), providerPresentationSupport.getResultSetPresentations()));
			}
			else
			{
				ArrayList<Presentation> defaultPresentation = new ArrayList<Presentation>(Arrays.asList(new Presentation[] { Presentation.TEXT
				}));
				// Without provider support the default is a single presentation: TEXT when the
				// members carry texts, otherwise DISPLAY_KEY, so a node type without texts still
				// shows its keys.
				if (this.providerNodeType.haveMembersText())
				{
					this.resultSetPresentation = RequestedObjects.createRequestedObjects(application, this.getPresentations(), true, defaultPresentation);
				}
				else
				{
					defaultPresentation = new ArrayList<Presentation>(Arrays.asList(new Presentation[] { Presentation.DISPLAY_KEY }));
					this.resultSetPresentation = RequestedObjects.createRequestedObjects(application, this.getPresentations(), true, defaultPresentation);
				}
			}
			// Registered in both branches, so changes to the result-set presentations notify this
			// node type and the presentation type binding controller.
			this.resultSetPresentation.registerEventListener(EventTypes.STATE_CHANGED, this);
			this.resultSetPresentation.registerEventListener(EventTypes.STATE_CHANGED, this.presentationTypeBindingController);
		}
		return this.resultSetPresentation;
	}

	@Override
	public IRestrictedModifiableList<Presentation> getPresentationsForType(PresentationType type)
	{
		// MEMBER_ACCESS and SELECTION map to their own lists, and any other type, including null,
		// gets the result-set presentations.
		if (type == PresentationType.MEMBER_ACCESS)
		{
			return this.getMemberAccessPresentations();
		}
		else if (type == PresentationType.SELECTION)
		{
			return this.getSelectionPresentations();
		}
		return this.getResultSetPresentations();
	}

	@Override
	protected PresentationAttributeProvider createCustomPresentationProviderAttribute(IInfoObjectExtension extension, Presentation customPresentation)
	{
		// Custom presentations use the query-view provider, which also receives the application's
		// localization service.
		return new QvPresentationAttributeProvider(extension, customPresentation, this.service.getApplication().getLocalizationService());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public IModifiableList getAttributesForPresentationType(PresentationType type)
	{
		// Same routing as getPresentationsForType: member access, then selection, otherwise the
		// result set.
		if (type == PresentationType.MEMBER_ACCESS)
		{
			return this.getMemberAccessAttributes();
		}
		else if (type == PresentationType.SELECTION)
		{
			return this.getSelectionAttributes();
		}
		return this.getResultSetAttributes();
	}

	@SuppressWarnings("rawtypes")
	public IModifiableList getResultSetAttributes()
	{
		if (this.resultSetAttributes == null)
		{
			// Without an attribute container the list starts empty and no listener is registered.
			// With one, it starts from the provider's result-set attributes and this node type
			// listens for its state changes.
			if (this.providerQvAttributeContainer == null)
			{
				this.resultSetAttributes = RequestedAttributes.createRequestedAttributes(this.getSessionAnchor(), this.getAttributes(), new ArrayList<>(0),
					true);
			}
			else
			{
				this.resultSetAttributes = RequestedAttributes.createRequestedAttributes(this.getSessionAnchor(), this.getAttributes(), this.providerQvAttributeContainer
					.getResultSetAttributes(), true);
				this.resultSetAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
			}
		}
		return this.resultSetAttributes;
	}

	@Override
	public IQueryViewInternal getQueryView()
	{
		// The four query-view accessors return the same object, the hierarchy's selector, and the
		// hierarchy must implement IQvContextInternal or the cast fails.
		return ((IQvContextInternal) this.qvHierarchy).getSelectorBase();
	}

	@Override
	public IQueryViewInternal getSelector()
	{
		return ((IQvContextInternal) this.qvHierarchy).getSelectorBase();
	}

	public IQueryViewInternal getQueryViewBase()
	{
		return ((IQvContextInternal) this.qvHierarchy).getSelectorBase();
	}

	@Override
	public IQueryViewInternal getSelectorBase()
	{
		return ((IQvContextInternal) this.qvHierarchy).getSelectorBase();
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode)
	{
		// A serializer is obtained from the factory on each call and writes this node type's state
		// in the given mode.
		IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(this.getSessionAnchor());
		serializer.serializeQvNodeType(this, domWriter, mode);
	}

	@Override
	public IInfoObjectMember createMember(IProviderInfoObjectMember providerMember)
	{
		// Provider members that are structure members become QvStructureNode objects and all
		// others become QvNode objects; in either case the provider member must be an
		// IProviderNode for the cast to succeed.
		if (providerMember instanceof IProviderQvStructureMember)
		{
			return new QvStructureNode(this.qvHierarchy, (IProviderNode) providerMember);
		}
		return new QvNode(this.qvHierarchy, (IProviderNode) providerMember);

	}
}
