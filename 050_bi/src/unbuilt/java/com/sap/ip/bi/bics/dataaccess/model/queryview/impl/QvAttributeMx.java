package com.sap.ip.bi.bics.dataaccess.model.queryview.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Mx class of QvAttribute. Not implemented.
 */
public class QvAttributeMx implements IQvAttribute
{
	/** getter for property attributeContainer.
	 * @see IAttribute:getattributeContainer
	 */
	@Override
	public IAttributeContainer getAttributeContainer()
	{
		// Every reference-typed getter in this class returns null and every boolean returns false,
		// so callers must handle null on each result.
		return null;
	}

	/** getter for property attributePath.
	 * @see IAttribute:getattributePath
	 */
	@Override
	public IUnmodifiableList<IAttribute> getAttributePath()
	{
		// Null, not an empty list. Iterating the result without a null check throws
		// NullPointerException.
		return null;
	}

	/** getter for property baseContainer.
	 * @see IAttribute:getbaseContainer
	 */
	@Override
	public IAttributeContainer getBaseContainer()
	{
		return null;
	}

	/** getter for property segmentCharacteristics.
	 * @see IAttribute:getsegmentCharacteristics
	 */
	@Override
	public IUnmodifiableList<ICharacteristic> getSegmentCharacteristics()
	{
		// Null, consistent with isSegmentAttribute and isSegmentMdAttribute both returning false.
		return null;
	}

	/** indicates whether this IAttribute represents a segment attribute.
	 * @see IAttribute:issegmentAttribute
	 */
	@Override
	public boolean isSegmentAttribute()
	{
		return false;
	}

	/** Check if presentation types are bound
	 * @see IAttribute:arePresentationTypesBoundpresentationType, otherPresentationType
	 */
	@Override
	public boolean arePresentationTypesBound( PresentationType presentationType, PresentationType otherPresentationType )
	{
		// Always false, even right after bindPresentationType with the same pair, because that
		// method stores nothing.
		return false;
	}

	/** Bind presentation types
	 * @see IAttribute:bindPresentationTypepresentationType, otherPresentationType
	 */
	@Override
	public void bindPresentationType( PresentationType presentationType, PresentationType otherPresentationType )
	{
		// nothing to do
	}

	/** creates a literal member from the presentations defined for the attribute.
	 * @see IAttribute:createPresentationLiteralMember
	 */
	@Override
	public ILiteralMember createPresentationLiteralMember()
	{
		// Null, so no literal member is built from the presentations.
		return null;
	}

	/** Creates a new selection component with one or all of the families used to build the exception selection.
	 * @see IAttribute:createSelectionComponentcomponentType
	 */
	@Override
	public IComponent createSelectionComponent( Selection.ComponentType componentType )
	{
		// Null for every component type. Callers that add members to the new component must check
		// for null first.
		return null;
	}

	/** Creates a new component from a master component.
	 * @see IAttribute:createSelectionComponentmasterComponent
	 */
	@Override
	public IComponent createSelectionComponent( IComponent masterComponent )
	{
		// Null whatever master component is passed, including null.
		return null;
	}

	/** Creates a new, empty, selection component list with the families of members that can be selected for this attribute.
	 * @see IAttribute:createSelectionComponentList
	 */
	@Override
	public IComponentList createSelectionComponentList()
	{
		// Null rather than an empty component list.
		return null;
	}

	/** get Presentations for member access requests
	 * @see IAttribute:getMemberAccessPresentations
	 */
	@Override
	public IRestrictedModifiableList<Presentation> getMemberAccessPresentations()
	{
		return null;
	}

	/** getter for property memberExit.
	 * @see IAttribute:getmembersExit
	 */
	@Override
	public IMembersExit getMembersExit( String name )
	{
		// Null for any name, including names that would appear in getMembersExits.
		return null;
	}

	/** getter for property memberExits.
	 * @see IAttribute:getmembersExits
	 */
	@Override
	public List<? extends ISingleMemberExit> getMembersExits()
	{
		return null;
	}

	/** Return presentation type binding
	 * @see IAttribute:getPresentationTypeBinding
	 */
	@Override
	public PresentationType getPresentationTypeBinding( PresentationType presentationType )
	{
		// Null for every presentation type, since no binding is ever recorded.
		return null;
	}

	/** get Presentations for a certain Presentation type
	 * @see IAttribute:getPresentationsForType
	 */
	@Override
	public IRestrictedModifiableList<Presentation> getPresentationsForType( PresentationType presentationType )
	{
		return null;
	}

	/** get Presentations for selection
	 * @see IAttribute:getSelectionPresentations
	 */
	@Override
	public IRestrictedModifiableList<Presentation> getSelectionPresentations()
	{
		return null;
	}

	/** getter for property singleMemberExit.
	 * @see IAttribute:getsingleMemberExit
	 */
	@Override
	public ISingleMemberExit getSingleMemberExit( String name )
	{
		// Null for any name. getSingleMemberExits also returns null rather than an empty list.
		return null;
	}

	/** getter for property singleMemberExits.
	 * @see IAttribute:getsingleMemberExits
	 */
	@Override
	public List<? extends ISingleMemberExit> getSingleMemberExits()
	{
		return null;
	}

	/** getter for property visualizationLevel.
	 * @see IAttribute:getvisualizationLevel
	 */
	@Override
	public VisualizationLevel getVisualizationLevel()
	{
		// Stays null after setVisualizationLevel, which discards its argument.
		// hasDefaultVisualizationLevel also stays false.
		return null;
	}

	/** indicates whether the visualization level has been set explicitly for this object or not.
	 * @see IAttribute:hasDefaultVisualizationLevel
	 */
	@Override
	public boolean hasDefaultVisualizationLevel()
	{
		return false;
	}

	/** Indicates whether an InfoObjectMember of this InfoObject can be assigned to the passed InfoObject.
	 * @see IAttribute:iscompatibleinfoObject
	 */
	@Override
	public boolean isCompatible( IInfoObject infoObject )
	{
		// False for every argument, including this object itself.
		return false;
	}

	/** Retrieves the presentations for the specified members from the back end.
	 * @see IAttribute:retrievePresentationspresentationsList
	 */
	@Override
	public void retrievePresentations( Collection<Presentation> presentations )
	{
		// nothing to do
	}

	/** Retrieves the specified presentations for the specified members from the back-end server.
	 * @see IAttribute:retrievePresentationspresentations, members
	 */
	@Override
	public void retrievePresentations( Collection<Presentation> presentations, Collection<IInfoObjectMember> members )
	{
		// nothing to do
	}

	/** setter for property visualizationLevel.
	 * @see IAttribute:setvisualizationLevelvisualizationLevel
	 */
	@Override
	public void setVisualizationLevel( VisualizationLevel visualizationLevel )
	{
		// nothing to do
	}

	/** getter for property selector.
	 * @see IMdBasicSelector:getselector
	 */
	@Override
	public IQueryView getSelector()
	{
		// Unlike the other getters here, this one throws UnsupportedOperationException instead of
		// returning null. Callers that walk from an attribute to its selector fail here rather
		// than receiving null.
		throw new UnsupportedOperationException();
	}
	/** getter for property eventRegistrations.
	 * @see IEventListenerRegister:geteventRegistrations
	 */
	@Override
	public EventRegistrationEnumeration getEventRegistrations()
	{
		// Null. registerEventListener keeps no listener, so listeners registered here are never
		// called back from this object.
		return null;
	}

	/** Registers as an event listener for the specified event type.
	 * @see IEventListenerRegister:registerEventListenereventType, listener
	 */
	@Override
	public void registerEventListener( EventType eventType, IEventListener listener )
	{
		// nothing to do
	}

	/** Unregisters as an event listener for the specified event type.
	 * @see IEventListenerRegister:unregisterEventListenereventType, listener
	 */
	@Override
	public void unregisterEventListener( EventType eventType, IEventListener listener )
	{
		// nothing to do
	}

	/** getter for property baseInfoObjectName.
	 * @see IInfoObject:getbaseInfoObjectName
	 */
	@Override
	public String getBaseInfoObjectName()
	{
		return null;
	}

	/** getter for property businessObjectContext.
	 * @see IInfoObject:getbusinessObjectContext
	 */
	@Override
	public IMdBusinessObjectContext getBusinessObjectContext()
	{
		return null;
	}

	/** getter for property defaultSelectorPresentation.
	 * @see IInfoObject:getdefaultSelectorPresentation
	 */
	@Override
	public Selection.SelectionPresentationType getDefaultSelectorPresentation()
	{
		return null;
	}

	/** getter for property defaultVisualizationLevel.
	 * @see IInfoObject:getdefaultVisualizationLevel
	 */
	@Override
	public VisualizationLevel getDefaultVisualizationLevel()
	{
		return null;
	}

	/** getter for property memberNameValueType.
	 * @see IInfoObject:getmemberNameValueType
	 */
	@Override
	public ValueType getMemberNameValueType()
	{
		return null;
	}

	/** getter for property presentationLength.
	 * @see IInfoObject:getpresentationLengthpresentation
	 */
	@Override
	public int getPresentationLength( Presentation presentation )
	{
		// Zero for every presentation, including null.
		return 0;
	}

	/** getter for property presentations.
	 * @see IInfoObject:getpresentations
	 */
	@Override
	public IUnmodifiableList<Presentation> getPresentations()
	{
		return null;
	}

	/** Indicates whether a business object context is defined for this InfoObject.
	 * @see IInfoObject:hasBusinessObjectContext
	 */
	@Override
	public boolean hasBusinessObjectContext()
	{
		// False, matching getBusinessObjectContext returning null.
		return false;
	}

	/** Indicates whether this InfoObject is a compound InfoObject.
	 * @see IInfoObject:iscompound
	 */
	@Override
	public boolean isCompound()
	{
		return false;
	}

	/** Indicates whether this InfoObject is relevant for documents
	 * @see IInfoObject:isdocumentRelevant
	 */
	@Override
	public boolean isDocumentRelevant()
	{
		// False. hasDocuments is also false and getDocuments returns null.
		return false;
	}

	/** getter for property documents.
	 * @see IDocumentRelevant:getdocuments
	 */
	@Override
	public IBIResourceList getDocuments()
	{
		return null;
	}

	/** Check if InfoObject has documents
	 * @see IDocumentRelevant:hasDocuments
	 */
	@Override
	public boolean hasDocuments()
	{
		return false;
	}

	/** getter for property alternativeName.
	 * @see IBackendObject:getalternativeName
	 */
	@Override
	public String getAlternativeName()
	{
		return null;
	}

	/** getter for property name.
	 * @see IBackendObject:getname
	 */
	@Override
	public String getName()
	{
		// Name is null, so code that keys or compares attributes by name gets a null key here.
		return null;
	}

	/** getter for property text.
	 * @see IBackendObject:gettext
	 */
	@Override
	public String getText()
	{
		return null;
	}

	/** indicates whether this object has an alternative name.
	 * @see IBackendObject:hasAlternativeName
	 */
	@Override
	public boolean hasAlternativeName()
	{
		// False, matching getAlternativeName returning null.
		return false;
	}

	/** getter for property type.
	 * @see IBackendObject:gettype
	 */
	@Override
	public MetaObjectType getType()
	{
		return null;
	}

	/** getter for property createdBy.
	 * @see IPersistenceInfo:getcreatedBy
	 */
	@Override
	public String getCreatedBy()
	{
		return null;
	}

	/** getter for property createdOn.
	 * @see IPersistenceInfo:getcreatedOn
	 */
	@Override
	public Date getCreatedOn()
	{
		return null;
	}

	/** getter for property updatedBy.
	 * @see IPersistenceInfo:getupdatedBy
	 */
	@Override
	public String getUpdatedBy()
	{
		return null;
	}

	/** getter for property updatedOn.
	 * @see IPersistenceInfo:getupdatedOn
	 */
	@Override
	public Date getUpdatedOn()
	{
		return null;
	}

	/** Returns the number of relevant InfoObjectMembers for the specified search criteria
	 * @see IInfoObjectMemberAccess:countMembersspaceRestriction, searchSelection
	 */
	@Override
	public int countMembers( ISelection spaceRestriction, IComponent searchSelection )
	{
		// Reports 0 while the getMembers overloads return null rather than an empty list. A zero
		// count does not mean an empty list can be expected.
		return 0;
	}

	/** Returns the default member access mode for this InfoObject.
	 * @see IInfoObjectMemberAccess:getDefaultMemberAccessMode
	 */
	@Override
	public IMemberAccessMode getDefaultMemberAccessMode()
	{
		return null;
	}

	/** Returns the InfoObjectMember with the specified InfoObjectMember name
	 * @see IInfoObjectMemberAccess:getMembermemberName
	 */
	@Override
	public IInfoObjectMember getMember( String memberName )
	{
		return null;
	}

	/** Returns the InfoObjectMember with the specified InfoObjectMember name and presentation.
	 * @see IInfoObjectMemberAccess:getMembermemberName, presentation
	 */
	@Override
	public IInfoObjectMember getMember( String memberName, Presentation presentation )
	{
		return null;
	}

	/** Returns the specified InfoObjectMember
	 * @see IInfoObjectMemberAccess:getMembermember
	 */
	@Override
	public IInfoObjectMember getMember( IInfoObjectMember member )
	{
		return null;
	}

	/** Returns the current member access mode for this InfoObject
	 * @see IInfoObjectMemberAccess:getMemberAccessMode
	 */
	@Override
	public IMemberAccessMode getMemberAccessMode()
	{
		// Stays null after setMemberAccessMode, which ignores its argument.
		// supportsMemberAccessModes is false as well.
		return null;
	}

	/** Returns the supported member access modes for this InfoObject
	 * @see IInfoObjectMemberAccess:getMemberAccessModes
	 */
	@Override
	public IUnmodifiableList<IMemberAccessMode> getMemberAccessModes()
	{
		return null;
	}

	/** Returns the selection capabilities for the specified member access modes
	 * @see IInfoObjectMemberAccess:getMemberAccessSelectionCapabilities
	 */
	@Override
	public ISelectionCapabilities getMemberAccessSelectionCapabilities()
	{
		return null;
	}

	/** Returns the sorting capabilities for the specified member access modes
	 * @see IInfoObjectMemberAccess:getMemberAccessSorting
	 */
	@Override
	public ISorting getMemberAccessSorting()
	{
		return null;
	}

	/** This method returns the globally unique InfoObject member with the given technical name.
	 * @see IInfoObjectMemberAccess:getMemberByIdentifierfullyQualifiedMemberName
	 */
	@Override
	public IInfoObjectMember getMemberByIdentifier( String memberIdentifier )
	{
		// Null for any identifier. The global-identifier lookup below behaves the same way.
		return null;
	}

	/** Returns the InfoObject member with the given global identifier.
	 * @see IInfoObjectMemberAccess:getMemberByGlobalIdentifier
	 */
	@Override
	public IInfoObjectMember getMemberByGlobalIdentifier( String memberIdentifier )
	{
		return null;
	}

	/** Returns the InfoObjectMember's
	 * @see IInfoObjectMemberAccess:getMembersmemberNames
	 */
	@Override
	public List<IInfoObjectMember> getMembers( List<String> names )
	{
		// Null for any list of names, including an empty one, rather than a list with one entry
		// per name.
		return null;
	}

	/** Returns all relevant InfoObjectMembers
	 * @see IInfoObjectMemberAccess:getMembers
	 */
	@Override
	public List<IInfoObjectMember> getMembers()
	{
		return null;
	}

	/** Returns the relevant InfoObjectMembers for the specified maximum number of members
	 * @see IInfoObjectMemberAccess:getMembersmaxMembers
	 */
	@Override
	public List<IInfoObjectMember> getMembers( int maxMembers )
	{
		// maxMembers has no effect. Zero or negative values give null like any other value.
		return null;
	}

	/** Returns all relevant InfoObjectMembers for the specified search criterion
	 * @see IInfoObjectMemberAccess:getMembersmemberSearchSelection
	 */
	@Override
	public List<IInfoObjectMember> getMembers( IComponent memberSearchSelection )
	{
		return null;
	}

	/** Returns the relevant InfoObjectMembers for the specified search criterion restricted
	 * @see IInfoObjectMemberAccess:getMembersmemberSearchSelection, maxMembers
	 */
	@Override
	public List<IInfoObjectMember> getMembers( IComponent memberSearchSelection, int maxMembers )
	{
		return null;
	}

	/** Returns all relevant InfoObjectMembers for the specified search criterion
	 * @see IInfoObjectMemberAccess:getMembersspaceRestriction, searchSelection
	 */
	@Override
	public List<IInfoObjectMember> getMembers( ISelection spaceRestriction, IComponent searchSelection )
	{
		return null;
	}

	/** Returns the relevant InfoObjectMembers for the specified search criterion restricted
	 * @see IInfoObjectMemberAccess:getMembersspaceRestriction, searchSelection, maxMembers
	 */
	@Override
	public List<IInfoObjectMember> getMembers( ISelection spaceRestriction, IComponent searchSelection, int maxMembers )
	{
		return null;
	}

	/** Returns a sublist of the relevant InfoObjectMembers for the specified search criterion
	 * @see IInfoObjectMemberAccess:getMembersSubListspaceRestriction, searchSelection, fromIndex, toIndex
	 */
	@Override
	public List<IInfoObjectMember> getMembersSubList( ISelection spaceRestriction, IComponent searchSelection, int fromIndex, int toIndex )
	{
		// fromIndex and toIndex are not checked. Any range, even a negative or inverted one,
		// yields null without an exception.
		return null;
	}

	/** Sets the member access mode to use from now on
	 * @see IInfoObjectMemberAccess:setMemberAccessModeaccessMode
	 */
	@Override
	public void setMemberAccessMode( IMemberAccessMode accessMode )
	{
		// nothing to do
	}

	/** Indicates whether the InfoObject supports a sequence of member access modes
	 * @see IInfoObjectMemberAccess:supportsMemberAccessModes
	 */
	@Override
	public boolean supportsMemberAccessModes()
	{
		return false;
	}

	/** This method indicates whether member access result sets can be sorted.
	 * @see IInfoObjectMemberAccess:supportsMemberSorting
	 */
	@Override
	public boolean supportsMemberSorting()
	{
		// False, and getMemberAccessSorting returns null, so sorted member access is not available
		// here.
		return false;
	}

	/** Returns the parameters for arrangement data in the specified namespace
	 * @see IParameterContainer:getCustomParametersnameSpace
	 */
	@Override
	public IParameterList getCustomParameters( String nameSpace )
	{
		// Null for every namespace. setCustomParameters discards what it is given, so values set
		// are never read back.
		return null;
	}

	/** Sets the parameters for arrangement data in the specified namespace
	 * @see IParameterContainer:setCustomParametersnameSpace, parameterList
	 */
	@Override
	public void setCustomParameters( String nameSpace, IParameterList parameterList )
	{
		// nothing to do
	}

	/**
	 *Return attribute container.
	 */
	@Override
	public IMdAttributeContainer getMdAttributeContainer()
	{
		return null;
	}

	/**
	 *Return of all the characteristics within the same base info object that are relevant
	 */
	@Override
	public IUnmodifiableList<IMdCharacteristic> getSegmentMdCharacteristics()
	{
		return null;
	}

	/**
	 * Returns true if MD attribute will return more than one value.
	 */
	@Override
	public boolean isMultiValueAttribute()
	{
		// False, so this attribute reports itself as single-valued.
		return false;
	}

	/**
	 *Returns true if this is an attribute belonging to the segment
	 */
	@Override
	public boolean isSegmentMdAttribute()
	{
		return false;
	}

	/**
	 *Returns the MD attribute with the given name.
	 */
	@Override
	public IMdAttribute getMdAttribute( String attributeName )
	{
		// Null for any name. getMdAttributes likewise returns null rather than an empty list.
		return null;
	}

	/**
	 *Returns the MD attributes.
	 */
	@Override
	public IUnmodifiableList<? extends IMdAttribute> getMdAttributes()
	{
		return null;
	}

	/** Check if attribute presentation types are bound.
	 * @see IAttributeContainer#areAttributePresentationTypesBound(PresentationType presentationType, PresentationType otherPresentationType)
	 */
	@Override
	public boolean areAttributePresentationTypesBound( PresentationType presentationType, PresentationType otherPresentationType )
	{
		// False even right after bindAttributePresentationType with the same pair, because that
		// method stores nothing.
		return false;
	}

	/** Bind attribute presentations.
	 * @see IAttributeContainer#bindAttributePresentationType(PresentationType presentationType, PresentationType otherPresentationType)
	 */
	@Override
	public void bindAttributePresentationType( PresentationType presentationType, PresentationType otherPresentationType )
	{
		// nothing to do
	}

	/** Gets the specified attribute.
	 * @see IAttributeContainer#getAttribute(String attributeName)
	 */
	@Override
	public IAttribute getAttribute( String attributeName )
	{
		// Null for any name, and getAttributes returns null, so no attribute can be reached
		// through this container.
		return null;
	}

	/** Gets the presentation type for the specified attribute presentation type.
	 * @see IAttributeContainer#getAttributePresentationTypeBinding(PresentationType presentationType)
	 */
	@Override
	public PresentationType getAttributePresentationTypeBinding( PresentationType presentationType )
	{
		// Null for every presentation type, since no attribute binding is ever recorded.
		return null;
	}

	/** Gets the available attributes.
	 * @see IAttributeContainer#getAttributes()
	 */
	@Override
	public IUnmodifiableList<IAttribute> getAttributes()
	{
		return null;
	}

	/** Gets the available attributes for the specified PresentationType.
	 * @see IAttributeContainer#getAttributesForPresentationType(PresentationType presentationType)
	 */
	@Override
	public IModifiableList<IAttribute> getAttributesForPresentationType( PresentationType presentationType )
	{
		return null;
	}

	/** Get Attributes for member access requests.
	 * @see IAttributeContainer#getMemberAccessAttributes()
	 */
	@Override
	public IRestrictedModifiableList<IAttribute> getMemberAccessAttributes()
	{
		return null;
	}

	/** Gets the attributes available for selection.
	 * @see IAttributeContainer#getSelectionAttributes()
	 */
	@Override
	public IRestrictedModifiableList<IAttribute> getSelectionAttributes()
	{
		return null;
	}

	/** Get Presentations for result set requests.
	 * @see IAttributeContainer#getResultSetPresentations()
	 */
	@Override
	public IRestrictedModifiableList<Presentation> getResultSetPresentations()
	{
		return null;
	}

	/** getter for property queryView.
	 * @see IAttributeContainer#getQueryView()
	 */
	@Override
	public IQueryView getQueryView()
	{
		// Returns null while getSelector throws, so code that needs the owning query view gets
		// null from this path and an exception from the other.
		return null;
	}

	/** Gets the attributes available for the result set.
	 * @see IAttributeContainer#getResultSetAttributes()
	 */
	@Override
	public IModifiableList<IQvAttribute> getResultSetAttributes()
	{
		// Null. The return type is modifiable, but there is no list to add to.
		return null;
	}

	/** Returns the namespaces of custom parameters for arrangement data
	 * @see IParameterRepository:getCustomParameterNamespaces
	 */
	@Override
	public String[] getCustomParameterNamespaces()
	{
		// Null rather than an empty array, so loops over the namespaces need a null check first.
		return null;
	}
}
