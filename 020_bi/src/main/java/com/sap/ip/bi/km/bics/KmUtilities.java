package com.sap.ip.bi.km.bics;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.bag.IApplicationCacheObject;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorDarkMembers;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bundle.bics.km.Registrator;
import com.sap.ip.bi.km.bics.cache.CharactristicSelectorCacheEntry;
import com.sap.ip.bi.km.common.metadata.InfoProvider;
import com.sap.ip.bi.km.common.metadata.MetaObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Class holding shared functionality of the local name space
 * 
 */
public class KmUtilities {

	/**
	 * Cache bag key for the selector cache entry. getSelectorWithCaching reads and writes under
	 * this same key.
	 */
	private static final String KM_CHARACTERISTIC_SELECTOR = "KmCharacteristicSelector"; //$NON-NLS-1$

	private KmUtilities() {

	}

	public static ISelection getEffectiveSelection(final IQueryView queryView) {
		return queryView.getEffectiveSelection();
	}

	/**
	 * Determines, if a given characteristic is document relevant. Document
	 * relevancy is given, if the characteristic is document revelant AND if the
	 * characteristic is not a structure.
	 * 
	 * @param infoObject
	 *            the characteristic to be checked
	 * @return true, if the characteristic is document relevant and not a
	 *         structure
	 */
	public static boolean isCharaceristicDocumentRelevant(final IMdInfoObject infoObject) {
		return infoObject.isDocumentRelevant() && !(infoObject instanceof IStructure);
	}

	/**
	 * Determines, if a given component list contributes to the document stack.
	 * Only excluding entries are not contributing to the document stack.
	 * 
	 * @param componentList
	 *            the list of components from a combinatorial expression for a
	 *            given characteristic
	 * @return true, if the given component list contributes to the document stack
	 */
	public static boolean countsAsDocumentSpaceDimension(final IComponentList componentList) {
		// Components are checked in order, and the first single member or interval decides the
		// result. A single member counts only if it is not a RESULT member. An including range
		// returns true, and an excluding range is skipped, so a list of only excluding ranges
		// returns false, as does an empty list.
		for (final Iterator iter = componentList.getComponents().unmodifiableIterator(); iter.hasNext();) {
			final IComponent component = (IComponent) iter.next();
			if (component instanceof ISingleMember) {
				return !KmUtilities.isMemberResultLike(((ISingleMember) component).get());
			} else if (component instanceof IRange) {
				if (!((IRange) component).getSign().equals(Selection.RangeSign.EXCLUDING)) {
					return true;
				} 
			} else if (component instanceof IInterval) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if doc links on result members are supported
	 * 
	 * @param queryView query view
	 * @return true if doc links on result members are supported
	 */
	public static boolean isDocLinksOnResultMembersSupported(final IQueryView queryView) {
		return true;
	}

	/**
	 * Iterates over a given collection and removes the first entry having the same
	 * name as the given object.
	 * 
	 * @param objectsToBeRemoved
	 *            a collection of objects from which the first entry with the given
	 *            name has to be removed
	 * @param object
	 *            the object providing the name of the object to be removed
	 * @return true, if an object has been removed, false otherwise
	 */
	public static boolean removeByName(final Collection objectsToBeRemoved, final IObject object) {
		// Only the first match is removed. Every element must be an IObject, or the cast throws
		// ClassCastException. An element whose name is null throws NullPointerException.
		for (final Iterator<IObject> iter = objectsToBeRemoved.iterator(); iter.hasNext();) {
			final IObject obj = iter.next();
			if (obj.getName().equals(object.getName())) {
				iter.remove();
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes all objects by name from a given collection.
	 * 
	 * @param objectsToBeRemoved
	 *            a collection of objects
	 * @param removeObjects
	 *            for every object contained in this collection, the first entry
	 *            with the same name is removed from the objectsToBeRemoved
	 *            collection.
	 */
	public static void removeAllByName(final Collection objectsToBeRemoved, final Collection removeObjects) {
		// Each entry removes at most one match. If removeObjects holds X twice and the collection
		// holds X three times, one X remains.
		for (final Iterator<IObject> iter = removeObjects.iterator(); iter.hasNext();) {
			final IObject obj = iter.next();
			KmUtilities.removeByName(objectsToBeRemoved, obj);
		}
	}

	/**
	 * Maps a given mdInfoProvider to an IInfoProvider, using the name of its base
	 * info provider if there is one.
	 */
	public static IInfoProvider mdInfoProviderToKmInfoProvider(final IMdInfoProvider mdInfoProvider) {

		// The base provider's name is used when there is one, so a provider built on a base is
		// reported under the base's name.
		final IMdInfoProvider baseInfoProvider = mdInfoProvider.getBaseInfoProvider();
		if (baseInfoProvider == null) {
			return new InfoProvider(mdInfoProvider.getName());
		} else {
			return new InfoProvider(baseInfoProvider.getName());
		}
    
  }
	
  /**
   * Checks, if the type of the specified characteristic member is RESULT
   * 
   * @param charMember the characteristic member for which the check on RESULT should take place
   * @return true, if the type of the given characteristic member is RESULT
   */ 
  public static boolean isMemberResultLike(final IInfoObjectMember charMember) {
    return charMember.getType() == MemberType.RESULT;
  }
  
  /**
   * Method converts a given structure member to a KM keyfigure
   * 
   * @param charMember the member to be converted to a keyfigure
   * @return the keyfigure as meta object, or null if the member has no keyfigure
   */
  public static IMetaObject structureMemberToKeyfigure(final ICharacteristicMember charMember){
	  // Returns null for anything that is not a structure member, for a member without a
	  // keyfigure, and when hasKeyfigure is true but getKeyfigure still returns null.
	  if (!(charMember instanceof IStructureMember))
		return null;
    final IStructureMember structureMember = (IStructureMember) charMember;
    if (!structureMember.hasKeyfigure()) {
    	return null;
    }
	  final IMdKeyfigure mdKeyfigure = structureMember.getKeyfigure();
	  if (mdKeyfigure == null) {
		  return null;
	  }
	  return new MetaObject(mdKeyfigure.getType(), mdKeyfigure.getName());
  }


	public static String getCharacteristicNameFromMemberMasterData(
			ICharacteristicMember characteristicMember) {

		// Resolution order: the base info object name, then the characteristic's own name. For a
		// non-leaf hierarchy node, the node type name overrides both.
		String characteristicNameOfMemberValue = characteristicMember.getCharacteristic().getBaseInfoObjectName();
		
		if (characteristicNameOfMemberValue == null || "".equals(characteristicNameOfMemberValue)) { //$NON-NLS-1$
			// no base info object, fall back to the characteristic's own name
			characteristicNameOfMemberValue = characteristicMember.getCharacteristic().getName();
		}

		final INodeType nodeType = KmUtilities.getNodeType(characteristicMember);
		// Node types 0HIER_NODE and 1HIER_REST do not override, so the characteristic name stays.
		if (nodeType != null && !nodeType.getName().equals("0HIER_NODE") && !nodeType.getName().equals("1HIER_REST")) {  //$NON-NLS-1$//$NON-NLS-2$
	    	characteristicNameOfMemberValue = nodeType.getName();
		}
		return characteristicNameOfMemberValue;
	}
	
	/**
	 * Returns the INodeType object, if the given member points to a non-leaf node of a hierarchy
	 */
	public static INodeType getNodeType(final IInfoObjectMember infoObjectMember ) {
		// Leaves, and members that are not hierarchy nodes, give null.
		if (infoObjectMember instanceof INode) {
			final INode hierarchyNode = (INode) infoObjectMember;
			if (!hierarchyNode.isLeaf()) {
				return hierarchyNode.getNodeType();
			}
		}
		return null;
	}
	
	/**
	 * Returns a selector for the given characteristics and system alias. It reuses one from the
	 * application cache bag when RSWR_ODOC_CACHE_SELECTOR is on, which is the default. owner may
	 * be null.
	 */
	public static ISelector getSelectorWithCaching(final IApplication application, final String systemAlias,
			final IDocumentsSelectionService owner, final List<String> selectorCharacteristics) {
		final ISelectorServiceDescription serviceDescription = ISelector.SERVICE_TYPE_SELECTOR2
				.createServiceDescription(application);
		serviceDescription.setSystemAlias(systemAlias);
		final List<String> chars = serviceDescription.getCharacteristicNames();
		chars.clear();
		String combinedKey = ""; //$NON-NLS-1$
		for (String requestedCharacteristic : selectorCharacteristics) {
			chars.add(requestedCharacteristic);
			// The key is the names in list order, each followed by ';'. For example, [A, B] gives
			// "A;B;", and [B, A] gives the different key "B;A;".
			combinedKey += requestedCharacteristic + ";"; //$NON-NLS-1$
		}
		
		final boolean reuseSelectorService = application.getProperties().getBooleanValue(
				Registrator.RSWR_ODOC_CACHE_SELECTOR, true);
		ISelector selectorService = null;
		IApplicationCacheObject cacheForService = application.getCacheBag().getObject(
				KM_CHARACTERISTIC_SELECTOR);
		if (reuseSelectorService) {
			if (cacheForService != null && cacheForService instanceof CharactristicSelectorCacheEntry) {
				final CharactristicSelectorCacheEntry cacheForServiceFromCache = (CharactristicSelectorCacheEntry) cacheForService;
				if (cacheForServiceFromCache.hasSelector(combinedKey)) {
					selectorService = cacheForServiceFromCache.getSelector(combinedKey);
					// A cached selector is returned only when the entry's alias matches. Otherwise
					// a new selector is created below, and a new entry replaces this one.
					if (cacheForServiceFromCache.getSystemAlias().equals(systemAlias)) {
						return selectorService;
					}
				}
			}
		}

		// if selector application cache is disabled, selector will be cached
		// per document selection service
		Object ownerObject = owner;
		if (reuseSelectorService) {
			// if selector application cache is enabled initially registered
			// selector instance is permanent
			ownerObject = application;
		}
		selectorService = serviceDescription.createService(application, ownerObject);

		// Dark member creation is copied from the owner's current selector so the new selector
		// behaves the same way. This is skipped when owner is null or when either selector is not
		// an ISelectorDarkMembers.
		if (owner != null && owner.getSelector() instanceof ISelectorDarkMembers
				&& selectorService instanceof ISelectorDarkMembers) {
			((ISelectorDarkMembers) selectorService)
					.setDarkMemberCreation(((ISelectorDarkMembers) owner.getSelector()).isDarkMemberCreation());
		}

		if (reuseSelectorService) {
			// On first use, or when the system alias changes, a new entry is created here, and it
			// is stored in the cache bag below.
			if (cacheForService == null || (cacheForService instanceof CharactristicSelectorCacheEntry
					&& !((CharactristicSelectorCacheEntry) cacheForService).getSystemAlias().equals(systemAlias))) {
				cacheForService = new CharactristicSelectorCacheEntry();
			}
			if (cacheForService instanceof CharactristicSelectorCacheEntry) {
				final CharactristicSelectorCacheEntry cacheForServiceFromCache = (CharactristicSelectorCacheEntry) cacheForService;
				cacheForServiceFromCache.setSystemAlias(systemAlias);
				cacheForServiceFromCache.putSelector(combinedKey, selectorService);
				// Each characteristic is also stored alone under "name;". A later request for [A]
				// alone then reuses the selector made for [A, B].
				for (String requestedCharacteristic : selectorCharacteristics) {
					cacheForServiceFromCache.putSelector(requestedCharacteristic + ";", selectorService); //$NON-NLS-1$
				}
			}
			application.getCacheBag().putObject(KM_CHARACTERISTIC_SELECTOR, cacheForService);
		}
		return selectorService;
	}
}
