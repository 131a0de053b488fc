/*
 * Holds the consumer-side sorting state of an attribute container (sorting type, direction, member
 * presentation, the info object to sort by, a predefined member order) and mirrors it onto an
 * optional provider sorting object. createSorting obtains an instance from the object factory and
 * setupSorting seeds the state from the provider. Direction and type setters change the fields,
 * push them through synchronizeProviderSorting, which records whether the provider accepted the
 * setting, and then raise STATE_CHANGED. isConsumerSortingRequired uses that record and the
 * predefined order to tell callers whether the consumer must sort itself. Changes to the selection
 * state and to the predefined order list reach the object through onEvent.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderSortingCapability;

/**
 * Plugable consumer implementation for simple sorting.
 */
public class Sorting extends EventSource implements ISortingInternal, IEventListener {

	/**
	 * Creates a sorting object.
	 *
	 * @param infoObject
	 *            actually used info object for descriptions (parent/primary for attributes etc)
	 * @param presentationType
	 *            used presentation type per member descriptions
	 * @param baseObject
	 *            object the sorting is created for
	 * @param providerSorting
	 *            provider sorting object to use
	 * @param sortByHierarchy
	 *            currently used date object have hierarchy
	 */
	public static ISortingInternal createSorting(IInfoObjectBase infoObject,
			PresentationType presentationType, IAttributeContainer baseObject,
			IProviderSorting providerSorting, boolean sortByHierarchy) {
		// The instance is created in the session of the info object used for descriptions, not in
		// that of the base object.
		ISessionAnchor sessionAnchor = infoObject.getSessionAnchor();
		// All fields stay null until setupSorting runs, so most methods, including
		// getSessionAnchor, fail on an instance that has not been set up.
		ISortingInternal at = (ISortingInternal) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, Sorting.class);
		at.setupSorting(infoObject, presentationType, baseObject, providerSorting,
				sortByHierarchy);
		return at;
	}

	/**
	 * Initializes the sorting object.
	 *
	 * @param infoObject
	 *            actually used info object for descriptions (parent/primary for attributes etc)
	 * @param presentationType
	 *            used presentation type per member descriptions
	 * @param baseObject
	 *            object the sorting is created for
	 * @param providerSorting
	 *            provider sorting object to use
	 * @param sortByHierarchy
	 *            currently used date object have hierarchy
	 */
	@Override
	public void setupSorting(IInfoObjectBase infoObject,
			PresentationType presentationType, IAttributeContainer baseObject,
			IProviderSorting providerSorting, boolean sortByHierarchy) {
		this.baseObject = baseObject;
		this.baseInfoObject = infoObject;
		this.presentationType = presentationType;
		this.providerSorting = providerSorting;

		// Any provider counts as supporting the current setting at first; the flag is only
		// recomputed when a later synchronization runs.
		currentSettingSupportedByProvider = (this.providerSorting != null);

		if (this.providerSorting != null) {
			currentSortingType = this.providerSorting.getType();
			// The object registers for selection state changes only when the provider can sort by
			// selection, because only then can such a change alter what the provider should be
			// told in onEvent.
			if (this.providerSorting.supports(ProviderSortingCapability.SELECTION)) {
				if (baseInfoObject instanceof ICharacteristic) {
					ICharacteristic characteristic = (ICharacteristic) baseInfoObject;
					if (characteristic.supportsSelectionState()) {
						IComponentList selection = characteristic.getSelectionState();
						if (selection != null) {
							selection.registerListObjectStateChangedListener(this);
						}
					}
				}
			}
		} else if (sortByHierarchy) {
			// Without a provider the type is HIERARCHY or DEFAULT and is never taken from
			// elsewhere.
			currentSortingType = com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.HIERARCHY;
		} else {
			currentSortingType = com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT;
		}

		// This branch can only be reached with a provider, because without one the type set above
		// is HIERARCHY or DEFAULT.
		if (currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS) {
			IProviderInfoObject provObject = this.providerSorting.getInfoObject();
			// The provider names the object it sorts by; when it is the base info object's own
			// provider object that object is used, otherwise the attribute of the same name is
			// looked up on the base object.
			if (provObject == baseInfoObject.getProviderObject()) {
				currentSortByMembersInfoObject = baseInfoObject;
			} else {
				currentSortByMembersInfoObject = this.baseObject.getAttribute(provObject
						.getName());
			}
			currentSortByMembersPresentation = this.providerSorting.getPresentation();
			currentDirection = this.providerSorting.getDirection();
		}

		// Direction stays null unless the provider sorts by members and reports one, so ASCENDING
		// is the default for every other starting case.
		if (currentDirection == null) {
			currentDirection = com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction.ASCENDING;
		}
	}

	@Override
	public IAttributeContainer getBaseObject() {
		return baseObject;
	}

	@Override
	public com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction getDirection() {
		return currentDirection;
	}

	@Override
	public void setDirection(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction direction) {
		// An unchanged direction neither reaches the provider nor raises an event.
		if (currentDirection != direction) {
			currentDirection = direction;
			synchronizeProviderSorting();
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 * Only stored; setting it neither synchronizes the provider nor raises an event.
	 */
	private boolean reverseSortingDirection;

	@Override
	public boolean getReverseSortingDirection() {
		return reverseSortingDirection;
	}

	@Override
	public void setReverseSortingDirection(boolean reverseOrder) {
		this.reverseSortingDirection = reverseOrder;
	}

	/**
	 * Base object the sorting is created for.
	 */
	private IAttributeContainer baseObject;

	/**
	 * Currently for base object used info object (primary for attributes etc).
	 */
	protected IInfoObjectBase baseInfoObject;

	/**
	 * Currently used info bject we are going to sort by members.
	 */
	protected IInfoObject currentSortByMembersInfoObject;

	/**
	 * Created on the first getTypes call, which also seeds it with DEFAULT and MEMBERS.
	 */
	private IModifiableListBase<com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type> supportedTypes;
	private PresentationType presentationType;
	protected com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type currentSortingType;
	private Presentation currentSortByMembersPresentation;
	private com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction currentDirection;
	/**
	 * Result of the latest provider synchronization; isSortingSupportedByProvider falls back to
	 * it.
	 */
	private boolean currentSettingSupportedByProvider;
	private IModifiableListBase<IInfoObjectMember> predefinedMemberOrder;
	protected IProviderSorting providerSorting;
	/**
	 * While set, supportsSortBySelection keeps a stored selection sorting even if the provider
	 * lacks the SELECTION capability.
	 */
	private boolean inReadStateFromDom;

	/**
	 * Set sorting type to internal variable if parameter is not null.
	 *
	 * @param sortingType
	 *            sorting type to use
	 */
	protected void setSortingTypeInternal(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type sortingType) {
		// Rejecting null keeps the later identity checks on the type meaningful and lets getType
		// fail only for an object that was never set up.
		if (sortingType == null) {
			throw new IllegalArgumentException();
		}
		currentSortingType = sortingType;
	}

	/**
	 *
	 * @see ISorting#getType()
	 */
	@Override
	public com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type getType() {
		// Only an object without setup, or one whose provider reported no type, gets here.
		if (currentSortingType == null) {
			throw new IllegalStateException();
		}
		// A stored SELECTION type that can no longer be honored, for example after the selection
		// stopped being single members only, is reported as DEFAULT while the stored type stays
		// SELECTION, so it comes back once selection sorting is possible again. If the provider is
		// still sorting by selection, it is resynchronized so that it falls back to the member
		// presentation sort used for DEFAULT.
		if (currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION && !supportsSortBySelection()) {
			if (providerSorting.supports(ProviderSortingCapability.SELECTION)) {
				if (providerSorting.getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION) {
					synchronizeProviderSorting();
				}
			}
			return com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT;
		}
		return currentSortingType;
	}

	/**
	 * Whether the default sorting has to be performed by the consumer.
	 */
	protected boolean performSortByDefault() {
		// The consumer has to sort for DEFAULT only when a member presentation is still stored
		// from an earlier members sorting or a non-empty predefined order exists.
		return (currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT)
				&& ((currentSortByMembersPresentation != null)
						|| (hasPredefinedMembersOrder()));
	}

	/**
	 *
	 * @see ISortingInternal#setSortByDefault()
	 */
	@Override
	public void setSortByDefault() {
		// Already DEFAULT means no synchronization and no event.
		if (currentSortingType != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT) {
			setSortingTypeInternal(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT);
			synchronizeProviderSorting();
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 *
	 * @see ISortingInternal#setSortBySelection()
	 */
	@Override
	public void setSortBySelection() {
		if (currentSortingType != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION) {
			setSortingTypeInternal(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION);
			// The members info object is cleared while the stored presentation is kept.
			currentSortByMembersInfoObject = null;
			synchronizeProviderSorting();
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 *
	 * @see ISortingInternal#setSortByMembersPresentation(IInfoObject,
	 *      Presentation)
	 */
	@Override
	public void setSortByMembersPresentation(IInfoObject infoObject,
			Presentation presentation) {
		// Re-requesting the current members sorting returns early without a provider call or an
		// event; getType, getInfoObject and getPresentation are used so the comparison reflects
		// the reported, not the stored, state.
		if ((getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS) && (getInfoObject() == infoObject)
				&& (getPresentation() == presentation)) {
			return;
		}

		// The type is switched before the checks below, so an UnsupportedOperationException leaves
		// the type MEMBERS with the earlier info object and presentation, without provider
		// synchronization or event.
		setSortingTypeInternal(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS);
		// The base object is accepted when its descriptive info object offers the presentation; an
		// attribute must offer it itself; any other object is rejected.
		if (infoObject == baseObject) {
			if (baseInfoObject.getPresentations().contains(presentation)) {
				currentSortByMembersPresentation = presentation;
				currentSortByMembersInfoObject = infoObject;
			} else {
				throw new UnsupportedOperationException();
			}
		} else if (infoObject instanceof IAttributeBase) {
			if (((IAttributeBase) infoObject).getPresentations().contains(presentation)) {
				currentSortByMembersPresentation = presentation;
				currentSortByMembersInfoObject = infoObject;
			} else {
				throw new UnsupportedOperationException();
			}
		} else {
			throw new UnsupportedOperationException();
		}
		synchronizeProviderSorting();
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	/**
	 * @see IEventListener#onEvent(IEvent)
	 */
	@Override
	public void onEvent(IEvent event) {
		// Edits of the predefined order list are passed on to this object's listeners as
		// LIST_CHANGED.
		if (event.getSourceObject() == predefinedMemberOrder) {
			raiseEvent(EventTypes.LIST_CHANGED);
		} else if (currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT) {
			setSortByDefault();
		} else if (currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION) {
			// Whether selection sorting is possible depends on the selection, so a selection
			// change may switch the provider between selection and presentation sorting.
			synchronizeProviderSorting();
		}
	}

	/**
	 * Main method to reflect consumer settings to provider object.
	 */
	protected final void synchronizeProviderSorting() {
		if (providerSorting != null) {
			// The provider's acceptance is stored so that isSortingSupportedByProvider and
			// isConsumerSortingRequired can report it without asking again.
			currentSettingSupportedByProvider = synchronizeProviderSorting(providerSorting);
		}
	}

	/**
	 * Sync method. To be overwritten in case of more optional sorting options have to be synced as
	 * well.
	 *
	 * @param providerSorting
	 *            the provider sorting object to be updated
	 *
	 * @return true if provider sorting object has been synchronized with consumer object.
	 */
	protected boolean synchronizeProviderSorting(IProviderSorting providerSorting) {
		// set common optionals
		providerSorting.setDirection(currentDirection);

		// set type-specific settings
		if ((currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION)
				&& providerSorting.supports(ProviderSortingCapability.SELECTION)
				&& supportsSortBySelection()) {
			// Selection sorting goes to the provider only when the type, the provider capability
			// and the current selection all allow it.
			providerSorting.setSortBySelection();
			return true;
		} else if ((currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT)
				|| (currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION)) {
			// DEFAULT, and a SELECTION that cannot be honored, are both expressed to the provider
			// as a member presentation sort on the base info object.
			ValueType valueType = baseInfoObject.getMemberNameValueType();
			Presentation targetPresentation;
			// Numbers and dates sort by KEY; other member names use the first presentation
			// configured for this presentation type, and DISPLAY_KEY when that list is empty.
			if (valueType.isNumber() || valueType.isDateTime()) {
				targetPresentation = Presentation.KEY;
			} else {
				IModifiableList<Presentation> presentations = baseInfoObject
						.getPresentationsForType(presentationType);
				if (presentations.size() > 0) {
					targetPresentation = presentations.get(0);
				} else {
					targetPresentation = Presentation.DISPLAY_KEY;
				}
			}
			IProviderInfoObject providerSortInfoObject = (IProviderInfoObject) baseInfoObject
					.getProviderObject();
			if (providerSorting.getPresentations(providerSortInfoObject).contains(
					targetPresentation)) {
				// The provider is only changed when its type, presentation or info object differs,
				// so repeated synchronization leaves an already matching provider untouched.
				if ((providerSorting.getType() != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS)
						|| (providerSorting.getPresentation() != targetPresentation)
						|| (providerSorting.getInfoObject() != baseInfoObject
								.getProviderObject())) {
					providerSorting.setSortByMembersPresentation(providerSortInfoObject,
							targetPresentation);
				}
				return true;
			} else if ((targetPresentation == Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)
					&& providerSorting.getPresentations(providerSortInfoObject).contains(
							Presentation.DISPLAY_KEY)) {
				targetPresentation = Presentation.DISPLAY_KEY;
				providerSorting.setSortByMembersPresentation(providerSortInfoObject,
						targetPresentation);
				return true;
			} else {
				// false marks the setting as unsupported, so the consumer has to sort.
				return false;
			}
		}

		// set member by presentation sorting
		if (currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS) {
			// For MEMBERS the sort info object must be set and must expose its provider object
			// through IObjectProviderAccess, otherwise the cast fails.
			IProviderInfoObject providerSortInfoObject = (IProviderInfoObject) ((IObjectProviderAccess) currentSortByMembersInfoObject)
					.getProviderObject();
			// The base object only needs the presentation; an attribute must also be one the
			// provider can sort by.
			if (currentSortByMembersInfoObject == baseObject) {
				if (providerSorting.getPresentations(providerSortInfoObject).contains(
						currentSortByMembersPresentation)) {
					providerSorting.setSortByMembersPresentation(providerSortInfoObject,
							currentSortByMembersPresentation);
					return true;
				} else {
					return false;
				}
			} else {
				if (providerSorting.getAttributes().contains(providerSortInfoObject)
						&& providerSorting.getPresentations(providerSortInfoObject)
								.contains(currentSortByMembersPresentation)) {
					providerSorting.setSortByMembersPresentation(providerSortInfoObject,
							currentSortByMembersPresentation);
					// An attribute or presentation the provider does not offer falls through to
					// the final false, as does a HIERARCHY type, which only has its direction
					// pushed.
					return true;
				}
			}
		}

		// here we couldn't synchronize the provider sorting object
		return false;
	}

	/**
	 * Helper method to do type synchronization.
	 *
	 * @param type
	 *            type to check
	 * @param capability
	 *            to check
	 */
	protected void syncSupportedType(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type type, ProviderSortingCapability capability) {
		// Adds the type when the provider has the capability and removes it when not; without a
		// provider the list is left as is. The list is unlocked for the edit and locked again by
		// the next getTypes call.
		if (providerSorting != null) {
			if (providerSorting.supports(capability)) {
				if (!supportedTypes.contains(type)) {
					supportedTypes.setLocked(false);
					supportedTypes.add(type);
				}
			} else {
				if (supportedTypes.contains(type)) {
					supportedTypes.setLocked(false);
					supportedTypes.remove(type);
				}
			}
		}
	}

	/**
	 * Helper method to do type enforcing.
	 *
	 * @param type
	 *            type to check
	 */
	protected void enforceSupportedType(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type type) {
		// The type is added only while HIERARCHY is not among the supported types, and the list is
		// locked again afterwards.
		if (!supportedTypes.contains(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.HIERARCHY)) {
			supportedTypes.setLocked(false);
			supportedTypes.add(type);
			supportedTypes.setLocked(true);
		}
	}

	/**
	 *
	 * @see ISorting#getTypes()
	 */
	@Override
	public IUnmodifiableList<com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type> getTypes() {
		// The same list instance is returned on every call and is re-evaluated for SELECTION each
		// time, since that support depends on the current selection.
		if (supportedTypes == null) {
			supportedTypes = ModifiableList.createModifiableList(getSessionAnchor());

			supportedTypes.add(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT);
			supportedTypes.add(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS);
		}
		supportedTypes.setLocked(false);
		if (supportsSortBySelection()) {
			if (!supportedTypes.contains(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION)) {
				supportedTypes.add(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION);
			}
		} else {
			supportedTypes.remove(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION);
		}
		// Locking before returning keeps callers from editing the supported types.
		supportedTypes.setLocked(true);

		return supportedTypes;
	}

	/*
	 * Helper method to control sorting by selection (provider must provide specific capability)
	 */
	private boolean supportsSortBySelection() {
		// During deserialization a stored selection sorting is kept even when the provider lacks
		// the capability, so loading the state does not drop it.
		if (inReadStateFromDom && (providerSorting != null)
				&& !providerSorting.supports(ProviderSortingCapability.SELECTION)) {
			// we suppose that this kind of sorting was allowed during the
			// creation and we do not
			// any more control here because currently
			// we cannot loss this setting during loading of the dom.
			return true;
		}

		// Only characteristics can sort by selection. A selection state of single members only is
		// enough; otherwise a provider with a native selection space decides through its
		// SELECTION_SPACE capability, and without that the selection space itself must contain
		// single members only.
		if (baseInfoObject instanceof ICharacteristic) {
			ICharacteristic characteristic = (ICharacteristic) baseInfoObject;
			IComponent selection = characteristic.getSelectionState();
			if ((selection != null) && selection.isOnlySingleMembersSelection(false)) {
				return true;
			}

			if ((providerSorting != null)
					&& providerSorting
							.supports(ProviderSortingCapability.NATIVE_SELECTION_SPACE)) {
				return providerSorting.supports(ProviderSortingCapability.SELECTION_SPACE);
			} else {
				selection = characteristic.getSelectionSpace();
				if ((selection != null) && selection.isOnlySingleMembersSelection(false)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 *
	 * @see ISortingInternal#isConsumerSortingRequired(boolean)
	 */
	@Override
	public boolean isConsumerSortingRequired(boolean checkPredefinedMembers) {
		// A predefined order is only considered when the caller asks for it, and then it always
		// requires consumer sorting.
		if (checkPredefinedMembers && hasPredefinedMembersOrder()) {
			return true;
		}
		if (!isSortingSupportedByProvider()) {
			return true;
		}
		return false;
	}

	/**
	 *
	 * @see ISortingInternal#isSortingSupportedByProvider()
	 */
	@Override
	public boolean isSortingSupportedByProvider() {
		// Structures report DEFAULT as supported regardless of the last synchronization; their
		// other types use the stored flag.
		if (baseInfoObject instanceof IStructure) {
			if (currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT) {
				return true;
			}
		} else if ((currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION) && supportsSortBySelection()) {
			// Selection sorting that is currently possible is judged by the provider capability
			// alone, not by the stored flag.
			return providerSorting.supports(ProviderSortingCapability.SELECTION);
		}
		return currentSettingSupportedByProvider;
	}

	/**
	 *
	 * @see ISorting#hasPredefinedMembersOrder()
	 */
	@Override
	public boolean hasPredefinedMembersOrder() {
		// The list is created lazily, so a sorting whose order was never requested has none, and
		// an empty list counts as none too.
		return (predefinedMemberOrder != null) && (predefinedMemberOrder.size() > 0);
	}

	/**
	 *
	 * @see ISorting#getPredefinedSortingType()
	 */
	@Override
	@Deprecated
	public com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.PredefinedSortingType getPredefinedSortingType() {
		// Not supported by this implementation; any call throws.
		throw new UnsupportedOperationException();
	}

	/**
	 *
	 * @see ISorting#getSupportedPredefinedSortingTypes()
	 */
	@Override
	public IUnmodifiableList<com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type> getSupportedPredefinedSortingTypes() {
		// Not supported; any call throws.
		throw new UnsupportedOperationException();
	}

	/**
	 *
	 * @see ISorting#setPredefinedSearchPattern(String)
	 */
	@Override
	public void setPredefinedSearchPattern(String searchPattern) {
		// Not supported; any call throws.
		throw new UnsupportedOperationException();
	}

	/**
	 *
	 * @see ISortingInternal#setPredefinedSortingType(PredefinedSortingType)
	 */
	@Override
	@Deprecated
	public void setPredefinedSortingType(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.PredefinedSortingType type) {
		// Not supported; any call throws.
		throw new UnsupportedOperationException();
	}

	/**
	 *
	 * @see ISorting#getPredefinedMembersOrder()
	 */
	@Override
	public IModifiableList<IInfoObjectMember> getPredefinedMembersOrder() {
		// The listener is registered once, when the list is created, so every later edit reaches
		// onEvent and is re-raised as LIST_CHANGED.
		if (predefinedMemberOrder == null) {
			predefinedMemberOrder = ModifiableList.createModifiableList(getSessionAnchor());
			predefinedMemberOrder.registerEventListener(EventTypes.LIST_CHANGED, this);
		}
		return predefinedMemberOrder;
	}

	/**
	 *
	 * @see ISorting#getAttributes()
	 */
	@Override
	public IUnmodifiableList<IAttribute> getAttributes() {
		// Delegates to the base object, so the attributes offered for sorting are exactly those of
		// the container.
		return baseObject.getAttributes();
	}

	/**
	 *
	 * @see ISorting#getPresentations(IInfoObject)
	 */
	@Override
	public IUnmodifiableList<Presentation> getPresentations(IInfoObject infoObject) {
		// Offers the info object's own presentations, which may differ from what the provider can
		// sort by; unsupported choices show up as false from synchronization.
		return infoObject.getPresentations();
	}

	/**
	 *
	 * @see ISorting#getPresentation()
	 */
	@Override
	public Presentation getPresentation() {
		// getType is used instead of the stored type, so an unusable SELECTION is treated like
		// DEFAULT here.
		if (getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS) {
			return currentSortByMembersPresentation;
		}
		if (getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT) {
			// For DEFAULT this mirrors the provider synchronization: numbers and dates report KEY,
			// structures report null, and other objects report their first member access
			// presentation, or null if there is none.
			if (baseInfoObject.getMemberNameValueType().isDateTime()
					|| baseInfoObject.getMemberNameValueType().isNumber()) {
				return Presentation.KEY;
			}

			// Structures need a special handling, for the rest return the first presentation of
			// the first attribute
			if (baseInfoObject instanceof IStructure) {
				return null;
			}
			if (baseInfoObject.getMemberAccessPresentations().size() > 0) {
				return baseInfoObject.getMemberAccessPresentations().get(0);
			}
		}
		return null;
	}

	/**
	 * Returns the sessionAnchor of the base info object.
	 *
	 * @see IHelpProvider#getSessionAnchor()
	 */
	@Override
	final public ISessionAnchor getSessionAnchor() {
		// Depends on baseInfoObject, so the lazily created lists can only be built after
		// setupSorting.
		return baseInfoObject.getSessionAnchor();
	}

	@Override
	public IInfoObject getInfoObject() {
		// Only a members sorting has a sort info object; every other reported type gives null.
		if (getType() != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS) {
			return null;
		}
		return currentSortByMembersInfoObject;
	}

	@Override
	public IInfoObject getBaseInfoObject() {
		// Returns the info object used for descriptions, which may differ from the base object.
		return baseInfoObject;
	}

	@Override
	public void setInDeserialization(boolean inDeserialization) {
		// Switches the relaxation in supportsSortBySelection on or off; it stays as set until
		// changed again.
		inReadStateFromDom = inDeserialization;
	}

}
