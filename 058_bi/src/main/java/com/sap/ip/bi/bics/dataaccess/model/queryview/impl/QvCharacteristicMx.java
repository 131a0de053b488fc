/*
 * Presents a characteristic whose session anchor and name come from a facette query view. Nearly
 * every other query returns a fixed default such as null, false, zero or an empty action. Its only
 * state is two presentation lists built in the constructor against the view's session anchor,
 * which subclasses can fill, as the facette subclass does with the result set presentations.
 * getParentCharacteristic returns null here and is overridden by subclasses. Three methods throw
 * UnsupportedOperationException instead of returning a default, so callers that reach them through
 * the interface get an exception rather than a value.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.base.impl.RestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.base.IDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvSortingInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.IQvFormulaCapabilitiesInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.IQvHierarchyInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IHierarchyBase;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvResultSetAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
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
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQueryViewMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvCharacteristicMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class QvCharacteristicMx implements IQvCharacteristicMx {

    /**
     * View that supplies the session anchor and the name. getName calls getFacette() on it on
     * every call, so the name follows whatever facette the view reports at that moment.
     */
    private final IQueryViewMx facetteQueryView;

    /**
     * Created empty in the constructor, and no method of this class adds to it. getPresentations
     * therefore stays empty unless a subclass or a caller holding the list fills it.
     */
    private final IModifiableListBase<Presentation> presentations;
    /**
     * Kept as the concrete restricted list and returned by getResultSetPresentations. The facette
     * subclass adds DISPLAY_KEY to it in its constructor, so subclasses seed it right after
     * super() returns.
     */
    private final RestrictedModifiableList<Presentation> resultsetPresentations;

    /**
     * The view must be non-null and already able to give a session anchor, because both lists are
     * built from it here. A null view fails with NullPointerException before any list exists.
     */
    public QvCharacteristicMx(IQueryViewMx facetteQueryView) {
        super();
        this.facetteQueryView = facetteQueryView;
        presentations = ModifiableList.<Presentation> createModifiableList(this.facetteQueryView.getSessionAnchor());
        resultsetPresentations = new RestrictedModifiableList<Presentation>(this.facetteQueryView.getSessionAnchor());
    }

    /**
     * Delegates on each call rather than caching the anchor, so it always matches what the view
     * currently returns.
     */
    public ISessionAnchor getSessionAnchor() {
        return facetteQueryView.getSessionAnchor();
    }

    public IQvCharacteristic getParentCharacteristic() {
        // template method
        return null;
    }

    /**
     * Cloning is reported as unsupported by supportsCloning, and both createClone variants return
     * null. isClone, isUsed and isCloneInUse report false, and both releaseClone variants do
     * nothing.
     */
    public IQvCharacteristic createClone() {
        return null;
    }

    public IQvCharacteristicInternal createClone(String cloneName) {
        return null;
    }

    public IQvCharacteristic getCloneParentCharacteristic() {
        return null;
    }

    public boolean isClone() {
        return false;
    }

    public boolean isUsed() {
        return false;
    }

    public boolean isCloneInUse() {
        return false;
    }

    public void releaseClone(IQvCharacteristic clone) {
    }

    public void releaseClone() {
    }

    public boolean supportsCloning() {
        return false;
    }

    /**
     * Not placed on any axis: getAxis gives null and getIndex gives 0. setQvAxis further down
     * stores nothing, so both stay the same after it is called.
     */
    public IQvAxisInternal getAxis() {
        return null;
    }

    public int getIndex() {
        return 0;
    }

    public String getAlternativeName() {
        return null;
    }

    /**
     * Reads the name through the view's facette on every call. If getFacette() returns null, this
     * throws NullPointerException.
     */
    public String getName() {
        return this.facetteQueryView.getFacette().getCharacteristicName();
    }

    public String getText() {
        return null;
    }

    public boolean hasAlternativeName() {
        return false;
    }

    public MetaObjectType getType() {
        return null;
    }

    public String getCreatedBy() {
        return null;
    }

    public Date getCreatedOn() {
        return null;
    }

    public String getUpdatedBy() {
        return null;
    }

    public Date getUpdatedOn() {
        return null;
    }

    public boolean isDocumentRelevant() {
        return false;
    }

    public IBIResourceList getDocuments() {
        return null;
    }

    public boolean hasDocuments() {
        return false;
    }

    /**
     * The result set access mode and sorting group answers false for support and null for the
     * mode, the mode list and the sorting objects.
     */
    public boolean supportsFlatMode() {
        return false;
    }

    public boolean supportsResultSetAccessModes() {
        return false;
    }

    public boolean supportsResultSetSorting() {
        return false;
    }

    public IQvResultSetAccessMode getResultSetAccessMode() {
        return null;
    }

    public IUnmodifiableList<IQvResultSetAccessMode> getResultSetAccessModes() {
        return null;
    }

    public IQvSortingInternal getResultSetSortingBase() {
        return null;
    }

    public IQvSorting getResultSetSorting() {
        return null;
    }

    public Visibility getResultVisibility() {
        return null;
    }

    public IComponentList getVisualSelectionStateForResultSet() {
        return null;
    }

    /**
     * The mode passed in is dropped, so getResultSetAccessMode still returns null after this call.
     */
    public void setResultSetAccessMode(IQvResultSetAccessMode mode) {

    }

    public boolean setResultVisibility(Visibility resultVisibility) {
        return false;
    }

    public IQvResultSetAccessMode getDefaultResultSetAccessMode() {
        return null;
    }

    /**
     * Reports length 0 for any presentation, including null.
     */
    public int getPresentationLength(Presentation presentation) {
        return 0;
    }

    /**
     * Neither retrievePresentations variant loads anything, so the presentations list is left as
     * it was.
     */
    public void retrievePresentations(Collection<Presentation> presentations) {

    }

    public void retrievePresentations(Collection<Presentation> presentations, Collection<IInfoObjectMember> members) {

    }

    /**
     * Returns the field itself, the same instance on each call, typed as unmodifiable. Its
     * contents are whatever has been added to that list since construction.
     */
    public IUnmodifiableList<Presentation> getPresentations() {
        return presentations;
    }

    public boolean arePresentationTypesBound(PresentationType type, PresentationType otherType) {
        return false;
    }

    public void bindPresentationType(PresentationType type, PresentationType otherType) {

    }

    public ILiteralMember createPresentationLiteralMember() {
        return null;
    }

    /**
     * Returns the same instance on each call, so entries added through the returned list persist.
     * This is how the facette subclass sets its key presentation.
     */
    public IRestrictedModifiableList<Presentation> getResultSetPresentations() {
        return resultsetPresentations;
    }

    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        return null;
    }

    public PresentationType getPresentationTypeBinding(PresentationType type) {
        return null;
    }

    public IRestrictedModifiableList<Presentation> getPresentationsForType(PresentationType type) {
        return null;
    }

    public IRestrictedModifiableList<Presentation> getSelectionPresentations() {
        return null;
    }

    public IRestrictedModifiableList<Presentation> getMemberAccessPresentations() {
        return null;
    }

    /**
     * Attribute metadata and attribute lookups return null, and the binding methods neither store
     * nor report any binding.
     */
    public IMdAttribute getMdAttribute(String name) {
        return null;
    }

    public IUnmodifiableList<? extends IMdAttribute> getMdAttributes() {
        return null;
    }

    public boolean areAttributePresentationTypesBound(PresentationType type, PresentationType otherType) {
        return false;
    }

    public void bindAttributePresentationType(PresentationType type, PresentationType otherType) {

    }

    public IAttribute getAttribute(String name) {
        return null;
    }

    public PresentationType getAttributePresentationTypeBinding(PresentationType type) {
        return null;
    }

    public IUnmodifiableList<IAttribute> getAttributes() {
        return null;
    }

    public IModifiableList<IAttribute> getAttributesForPresentationType(PresentationType type) {
        return null;
    }

    /**
     * Builds a new empty list on the session anchor for each call. Entries added to one returned
     * list are not seen by later calls. Unlike the other list getters here, it returns an empty
     * list rather than null.
     */
    public IModifiableList<IQvAttribute> getResultSetAttributes() {
        return ModifiableList.<IQvAttribute> createModifiableList(getSessionAnchor());
    }

    public IRestrictedModifiableList<IAttribute> getMemberAccessAttributes() {
        return null;
    }

    public IRestrictedModifiableList<IAttribute> getSelectionAttributes() {
        return null;
    }

    public IMdAttribute getGisAttribute() {
        return null;
    }

    public Characteristic.GisType getGisType() {
        return null;
    }

    /**
     * Registrations return null and register or unregister do nothing. No listener is kept, so
     * none is ever notified, and onEvent below also ignores what it receives.
     */
    public EventRegistrationEnumeration getEventRegistrations() {
        return null;
    }

    public void registerEventListener(EventType eventType, IEventListener listener) {

    }

    public void unregisterEventListener(EventType eventType, IEventListener listener) {

    }

    /**
     * No hierarchy metadata: every hierarchy getter returns null, including the overload that
     * takes a candidate collection.
     */
    public IUnmodifiableList<IMdHierarchy> getAllMdHierarchies() {
        return null;
    }

    public IMdHierarchy getMdHierarchy(String name) {
        return null;
    }

    public IUnmodifiableList<IDisplayFolderObject<IMdHierarchy>> getMdHierarchyRootDisplayFolders() {
        return null;
    }

    public IUnmodifiableList<IMdHierarchy> getMdHierarchies() {
        return null;
    }

    public IMdHierarchy getMdHierarchy(String name, String version) {
        return null;
    }

    public Date getHierarchyDueDate() {
        return null;
    }

    public IQvHierarchyInternal getHierarchyBase() {
        return null;
    }

    public IQvHierarchy getHierarchy() {
        return null;
    }

    public boolean isHierarchyAssigned() {
        return false;
    }

    /**
     * The hierarchy is dropped. isHierarchyAssigned stays false and getHierarchy stays null after
     * this call, and the same holds for the overload that takes a selection validation.
     */
    public void setHierarchy(IMdHierarchy hierarchy) {

    }

    public void setHierarchyDueDate(Date dueDate) {

    }

    public ValueType getMemberNameValueType() {
        return null;
    }

    /**
     * Member lookup by name and presentation returns null, as do the other getMember overloads
     * except the provider-member one, which throws.
     */
    public IQvCharacteristicMember getMember(String name, Presentation presentation) {
        return null;
    }

    /**
     * Returns true, unlike most boolean queries here. Since the getMember variants here return
     * null or throw, no lookup ever reports an inexact match.
     */
    public boolean isLastGetMemberAccessExact() {
        return true;

    }

    /**
     * Counts 0 whatever restriction or search selection is passed, including null.
     */
    public int countMembers(ISelection spaceRestriction, IComponent searchSelection) {
        return 0;
    }

    public IMemberAccessMode getDefaultMemberAccessMode() {
        return null;
    }

    public IInfoObjectMember getMember(String name) {
        return null;
    }

    public IInfoObjectMember getMember(IInfoObjectMember member) {
        return null;
    }

    public IMemberAccessMode getMemberAccessMode() {
        return null;
    }

    public IUnmodifiableList<IMemberAccessMode> getMemberAccessModes() {
        return null;
    }

    public ISelectionCapabilities getMemberAccessSelectionCapabilities() {
        return null;
    }

    public ISorting getMemberAccessSorting() {
        return null;
    }

    public IInfoObjectMember getMemberByIdentifier(String identifier) {
        return null;
    }

    public IInfoObjectMember getMemberByGlobalIdentifier(String identifier) {
        return null;
    }

    /**
     * Each getMembers overload returns null, not an empty list, so a caller that iterates the
     * result must check for null first.
     */
    public List<IInfoObjectMember> getMembers(List<String> names) {
        return null;
    }

    public List<IInfoObjectMember> getMembers() {
        return null;
    }

    public List<IInfoObjectMember> getMembers(int maxMembers) {
        return null;
    }

    public List<IInfoObjectMember> getMembers(IComponent component) {
        return null;
    }

    public List<IInfoObjectMember> getMembers(IComponent component, int maxMembers) {
        return null;
    }

    public List<IInfoObjectMember> getMembers(ISelection spaceRestriction, IComponent searchSelection) {
        return null;
    }

    public List<IInfoObjectMember> getMembers(ISelection spaceRestriction, IComponent searchSelection, int maxMembers) {
        return null;
    }

    /**
     * Returns null for any index pair. No range check is made, so even a negative or reversed
     * range raises no exception.
     */
    public List<IInfoObjectMember> getMembersSubList(ISelection spaceRestriction, IComponent searchSelection, int fromIndex, int toIndex) {
        return null;
    }

    public void setMemberAccessMode(IMemberAccessMode mode) {
    }

    public boolean supportsMemberAccessModes() {
        return false;
    }

    public boolean supportsMemberSorting() {
        return false;
    }

    public IQvCharacteristicMember getDefaultMemberForResultSetAccess() {
        return null;
    }

    /**
     * Custom parameters are not kept: the setter ignores its list, and the getters, the container
     * and the namespace array all return null.
     */
    public IParameterList getCustomParameters(String namespace) {
        return null;
    }

    public void setCustomParameters(String namespace, IParameterList parameterList) {
    }

    public ICustomParameterContainerBase getCustomParameterContainer() {
        return null;
    }

    public Map<String, IParameterList> getCustomParameters() {
        return null;
    }

    /**
     * Selection state, space and effective selection are all null, and supportsSelectionState
     * reports false. The createSelectionComponent variants and createSelectionComponentList also
     * return null.
     */
    public IComponentList getEffectiveSelection() {
        return null;
    }

    public IComponentList getSelectionSpace() {
        return null;
    }

    public IComponentList getSelectionState() {
        return null;
    }

    public ISelectionCapabilities getSelectionStateCapabilities() {
        return null;
    }

    public boolean supportsSelectionState() {
        return false;
    }

    public IComponent createSelectionComponent(Selection.ComponentType componentType) {
        return null;
    }

    public IComponent createSelectionComponent(IComponent component) {
        return null;
    }

    public IComponentList createSelectionComponentList() {
        return null;
    }

    /**
     * Members exits and single member exits return null for any name and for the full lists.
     */
    public IMembersExit getMembersExit(String name) {
        return null;
    }

    public List<? extends ISingleMemberExit> getMembersExits() {
        return null;
    }

    public ISingleMemberExit getSingleMemberExit(String name) {
        return null;
    }

    public List<? extends ISingleMemberExit> getSingleMemberExits() {
        return null;
    }

    public IQvFormulaCapabilitiesInternal getFormulaCapabilities() {
        return null;
    }

    public boolean supportsAggregation() {
        return false;
    }

    public boolean supportsDrillDown() {
        return false;
    }

    /**
     * Returns null even though a view is held. That view is reached only through getSessionAnchor
     * and getName.
     */
    public IQueryViewInternal getQueryView() {
        return null;
    }

    /**
     * Throws UnsupportedOperationException rather than returning null. getSelectorBase does the
     * same, so callers must not use either on this class.
     */
    public IQueryViewInternal getSelector() {
        throw new UnsupportedOperationException();
    }

    public IQueryViewInternal getQueryViewBase() {
        return null;
    }

    public IQueryViewInternal getSelectorBase() {
        throw new UnsupportedOperationException();
    }

    public VisualizationLevel getVisualizationLevel() {
        return null;
    }

    public boolean hasDefaultVisualizationLevel() {
        return false;
    }

    /**
     * Reports false for any other info object, including this one and null.
     */
    public boolean isCompatible(IInfoObject other) {
        return false;
    }

    public void setVisualizationLevel(VisualizationLevel visualizationLevel) {
    }

    public String getBaseInfoObjectName() {
        return null;
    }

    public IMdBusinessObjectContext getBusinessObjectContext() {
        return null;
    }

    public VisualizationLevel getDefaultVisualizationLevel() {
        return null;
    }

    public boolean hasBusinessObjectContext() {
        return false;
    }

    public boolean isCompound() {
        return false;
    }

    public boolean isSharedCharacteristic() {
        return false;
    }

    public boolean isStructure() {
        return false;
    }

    public String[] getCustomParameterNamespaces() {
        return null;
    }

    /**
     * Throws UnsupportedOperationException, unlike the other getMember overloads, which return
     * null.
     */
    public IQvCharacteristicMember getMember(IProviderInfoObjectMember providerMember) {
        throw new UnsupportedOperationException();
    }

    public SemanticValueType getSemanticalType() {
        return null;
    }

    public boolean hasSemanticalType() {
        return false;
    }

    public IInfoObjectMember getResultMember() {
        return null;
    }

    public String getCloneParentName() {
        return null;
    }

    /**
     * The flag is not stored, so deserialization mode has no effect on any later call.
     */
    public void setInDeserializationMode(boolean inDeserialization) {
    }

    public IProviderQvCharacteristic getProviderQvCharacteristic() {
        return null;
    }

    public IProviderQvCharacteristic getProviderCharacteristic() {
        return null;
    }

    /**
     * Setup and put calls change no state. Provider objects and hierarchies passed in are not
     * retained, and lookupMember returns null.
     */
    public void setupCharacteristic(ISelectorBase selectionObject, IProviderCharacteristic providerCharacteristic) {

    }

    public void putHierarchy(IProviderHierarchy providerHierarchy, IHierarchyBase hierarchy) {

    }

    public ICharacteristicMember lookupMember(IProviderInfoObjectMember providerMember) {
        return null;
    }

    public IMdHierarchy getMdHierarchy(Collection<IMdHierarchy> hierarchies, String name, String version) {
        return null;
    }

    public void onEvent(IEvent event) {
    }

    public IFormatter getMemberFormatter() {
        return null;
    }

    /**
     * Returns 0 on each call, so successive calls do not give distinct ids.
     */
    public int getNewMemberId() {
        return 0;
    }

    public String getInputStringForMember(IInfoObjectMember member) {
        return null;
    }

    public IInfoObjectExtension[] getExtensions() {
        return null;
    }

    public IComponent createSelectionComponent(IComponent component, boolean allowNotExistingValues) {
        return null;
    }

    public ICharacteristic getRootCharacteristic() {
        return null;
    }

    public Object getProviderObject() {
        return null;
    }

    public IInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] components) {
        return null;
    }

    /**
     * Writes nothing to the writer, so serialized state holds nothing for this characteristic.
     */
    public void writeStateIntoDom(IDomWriter domWriter, long mode) {

    }

    public void setQvAxis(IQvAxisInternal qvAxis) {

    }

    public IInfoObjectMember createMember(IProviderInfoObjectMember providerMember) {
        return null;
    }

    public IInfoObjectMember createLiteralMember(IProviderLiteralMember providerLiteralMember) {
        return null;
    }

    public IInfoObjectMember createMembersExit(IProviderMembersExit providerExit) {
        return null;
    }

    public IInfoObjectMember createSingleMemberExit(IProviderSingleMemberExit providerExit) {
        return null;
    }

    /**
     * Returns null rather than the key passed in, so a caller that uses the result as the cased
     * key gets null.
     */
    public String applyMemberKeyCasing(String keyValue) {
        return null;
    }

    public Hierarchy getHierarchy(IProviderHierarchy providerHierarchy) {
        return null;
    }

    public void setupQvCharacteristic(IQueryViewInternal queryView, IProviderQvCharacteristic providerQvCharacteristic) {

    }

    public void setCloneParentName(String name) {

    }

    public boolean setForceRetrieveResults(boolean retrieveResults) {
        return false;
    }

    public void retrieveExitPresentations(Collection members, PresentationType presentationType) {

    }

    /**
     * Reports zero names. getParser and getVisitor return null for any expression.
     */
    public int getNameCount() {
        return 0;
    }

    public ICalculator getParser(String formulaExpression) {
        return null;
    }

    public ICalculatorVisitor getVisitor() {
        return null;
    }

    public void setAliasName(String alias) {

    }

    /**
     * Does nothing: the two presentation lists and the view reference stay in place after destroy.
     */
    public void destroy() {

    }

    public IInfoObjectMember getMemberByGlobalIdentifier(MemberType memberType, String[] components) {
        return null;
    }

    public void setHierarchy(IMdHierarchy hierarchy, ICharacteristic.HierarchySelectionValidation selectionValidation) {

    }

    /**
     * Transient hierarchies are unsupported. Create returns null, and add, update and delete
     * report false for any hierarchy.
     */
    public List<TransientHierarchyDefinitionType> getSupportedTransientHierarchyDefinitions() {
        return null;
    }

    public boolean supportsTransientHierarchies() {
        return false;
    }

    public ITransientHierarchy createTransientHierarchy(String name, String text) {
        return null;
    }

    public boolean deleteTransientHierarchy(ITransientHierarchy transientHierarchy) {
        return false;
    }

    public boolean addTransientHierarchy(ITransientHierarchy transientHierarchy) {
        return false;
    }

    public boolean updateTransientHierarchy(ITransientHierarchy transientHierarchy) {
        return false;
    }

    /**
     * No member cache: returns null for any value and presentation.
     */
    public IInfoObjectMember getCachedMember(String value, Presentation presentation) {
        return null;
    }

	/**
	 * Returns null, so no dimension metadata is exposed.
	 */
	public IMdDimension getMdDimension() {
		return null;
	}

}
