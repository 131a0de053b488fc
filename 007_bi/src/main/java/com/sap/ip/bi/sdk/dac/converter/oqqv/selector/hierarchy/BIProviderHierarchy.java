/*
 * Wraps a level-based hierarchy from the CWM OLAP metadata as the provider hierarchy used by query
 * views, and lets clients read its members. Wrappers are cached per source hierarchy in the object
 * map of the shared BIOqqvInfo, so repeated getInstance calls for one hierarchy return the same
 * object. Levels are built lazily from the hierarchy's level associations and stored in the shared
 * hierarchy-to-level relation. Node lists, minimum and maximum level, and node types all read that
 * relation through getLevel or getLevels. Member access returns the root nodes, and sorting and
 * selection capabilities are taken from the owning characteristic.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderCapability;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderObject;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQvCharacteristic;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQvSorting;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMemberListManager;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.util.BooleanUtils;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.HierarchyLevelAssociation;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;

public class BIProviderHierarchy extends BIProviderObject implements
		IProviderQvHierarchy, IProviderMemberAccessSupport {
	/**
	 * Shared tracer; each traced method calls exiting() in a finally block, so the exit is logged
	 * even when the method throws.
	 */
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService
			.getLocation(BIProviderHierarchy.class);

	/**
	 * Shared context: write.objectMap caches the wrappers, write.qvMdHierarchyOwnsLevel holds this
	 * hierarchy's levels, and write.qvCharacteristicOwnsMdHierarchy links it to its
	 * characteristic.
	 */
	private final BIOqqvInfo info;

	/**
	 * Hierarchy id from BIMetadata; besides being the name and appearing in error messages, it is
	 * the key getHierarchy uses to look the source hierarchy up again, since no reference to that
	 * object is kept.
	 */
	private final String name;

	private final String text;

	/**
	 * Only stored and returned; nothing checks it against the number of levels.
	 */
	private int initialDrillLevel = 0;

	/**
	 * Built on the first getResultSetSorting call and reused afterwards.
	 */
	private IProviderQvHierarchySorting resultSetSorting = null;

	/**
	 * Adds hierarchy sorting to a query-view sorting that wraps an existing sorting.
	 */
	private static class BIProviderQvHierarchySorting extends
			BIProviderQvSorting implements IProviderQvHierarchySorting {

		protected BIProviderQvHierarchySorting(IProviderQvSorting sorting) {
			super(sorting);
		}

		/**
		 * Changes only the sort type to HIERARCHY; everything else comes from the wrapped sorting.
		 */
		public void setSortByHierarchy() {
			setType(Sorting.Type.HIERARCHY);
		}
	}

	/**
	 * Only top node alignment is declared as supported, which matches getNodeAlignment and
	 * setNodeAlignment.
	 */
	private final static CapabilityBase[] SUPPORTED = {
			ProviderMdHierarchyCapability.NODE_ALIGNMENT_TOP };

	/**
	 * Declared unsupported, in line with the null validity and due dates and the fixed TOP
	 * alignment below.
	 */
	private final static CapabilityBase[] NOT_SUPPORTED = {
			ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN,
			ProviderMdHierarchyCapability.IS_TIME_DEPENDENT,
			ProviderMdHierarchyCapability.NONE_UNIQUE_LEAVES,
			ProviderMdHierarchyCapability.NODE_ALIGNMENT_BOTTOM };

	private static final IProviderCapability CAPABILITIES = new BIProviderCapability(
			SUPPORTED, NOT_SUPPORTED);

	/**
	 * Factory keyed by the source hierarchy object: on a cache miss it creates a wrapper and
	 * stores it under that key, so later calls return the stored instance.
	 */
	public static IProviderHierarchy getInstance(BIOqqvInfo info,
			Hierarchy hierarchy) {
		try {
			traceLocation.entering(
					"getInstance(BIOqqvInfo info, Hierarchy hierarchy)",
					new Object[] { info, hierarchy });
			IProviderHierarchy o = (IProviderHierarchy) info.write.objectMap
					.get(hierarchy);
			if (o == null) {
				o = new BIProviderHierarchy(info, hierarchy);
				((Map) info.write.objectMap).put(hierarchy, o);
			}
			return o;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Private, so instances come only from getInstance and stay one per source hierarchy.
	 */
	private BIProviderHierarchy(BIOqqvInfo info, Hierarchy hierarchy) {
		this.name = BIMetadata.getHierarchyId(hierarchy, info);
		this.text = hierarchy.getName();
		this.info = info;
	}

	public List<IProviderCharacteristicMember> getRootNodes() {
		try {
			traceLocation.entering("getRootNodes()");
			// Root nodes are the nodes of level 0, so this throws like getLevel(0) when the
			// hierarchy has no levels.
			return getNodes(0);
		} finally {
			traceLocation.exiting();
		}
	}

	public List<IProviderCharacteristicMember> getNodes(int drillLevel) {
		try {
			traceLocation.entering("getNodes(int drillLevel)",
					new Object[] { new Integer(drillLevel) });
			// getLevel checks the range, so a drill level outside 0..levels-1 raises
			// BIRuntimeExceptionBadArguments instead of an index error.
			return getLevel(drillLevel).getNodes();
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderLevel getMinimumLevel() {
		try {
			traceLocation.entering("getMinimumLevel()");
			return getLevel(0);
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderLevel getMaximumLevel() {
		try {
			traceLocation.entering("getMaximumLevel()");
			// With three levels this asks for getLevel(2). With none it asks for -1, but
			// getLevel's empty check fires first and reports "no levels found".
			return getLevel(getLevels().size() - 1);
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderLevel getLevel(int number) {
		try {
			traceLocation.entering("getLevel(int number)",
					new Object[] { new Integer(number) });
			// getLevels may run up to four times here; each run calls initializeLevels, which
			// builds the levels only while the stored list is empty.
			if (getLevels().isEmpty()) {
				throw new BIRuntimeExceptionBadArguments("Cannot get level "
						+ number + " for " + getName() + " - no levels found");
			}
			// Valid numbers run from 0 to size-1; with three levels, number 3 or -1 is rejected.
			if (number < 0 || getLevels().size() <= number) {
				throw new BIRuntimeExceptionBadArguments("Cannot get level "
						+ number + " for " + getName()
						+ " - there are only " + getLevels().size()
						+ " levels ");
			}
			return (IProviderLevel) getLevels().get(number);
		} finally {
			traceLocation.exiting();
		}
	}

	@SuppressWarnings("unchecked")
	public List getLevels() {
		try {
			traceLocation.entering("getLevels()");
			initializeLevels();
			return Collections.unmodifiableList(info.write.qvMdHierarchyOwnsLevel
					.getLevel(this));
		} finally {
			traceLocation.exiting();
		}
	}

	// builds the provider levels from the hierarchy's level associations on first use
	@SuppressWarnings("unchecked")
	private void initializeLevels() {
		// The empty list is the first-use guard. A hierarchy with no level associations stays
		// empty, so the check repeats on every call and getLevel keeps throwing.
		if (info.write.qvMdHierarchyOwnsLevel.getLevel(this).size() == 0) {
			LevelBasedHierarchy hierarchy = getHierarchy();
			// Level numbers follow the iteration order of the level associations, starting at 0.
			int levelNumber = 0;
			for (Iterator i = hierarchy.getHierarchyLevelAssociation()
					.iterator(); i.hasNext();) {
				Level level = ((HierarchyLevelAssociation) i.next())
						.getCurrentLevel();
				BIProviderLevel providerLevel = BIProviderLevel.getInstance(
						info, level, levelNumber++);
				info.write.qvMdHierarchyOwnsLevel
						.add(this, providerLevel);
			}
		}
	}

	/**
	 * Used by the member-access methods, which cast the result to IProviderMemberAccessSupport.
	 */
	private IProviderQvCharacteristic getCharacteristic() {
		return info.write.qvCharacteristicOwnsMdHierarchy
				.getCharacteristic(this);
	}

	/**
	 * Linear search by name over the node types. A name with no match, including null, ends in
	 * BIRuntimeExceptionBadArguments.
	 */
	public IProviderNodeType getNodeType(String name) {
		try {
			traceLocation.entering("getNodeType(String name)",
					new Object[] { name });

			List nodeTypes = getNodeTypes();
			for (Iterator iter = nodeTypes.iterator(); iter.hasNext();) {
				IProviderNodeType nodeType = (IProviderNodeType) iter.next();
				if (nodeType.getName().equals(name)) {
					return nodeType;
				}
			}
			throw new BIRuntimeExceptionBadArguments("Cannot find nodeType "
					+ name + " for " + getName());
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * The node types are the level objects themselves, so getNodeType casts each level to
	 * IProviderNodeType.
	 */
	public List getNodeTypes() {
		try {
			traceLocation.entering("getNodeTypes()");
			return getLevels();
		} finally {
			traceLocation.exiting();
		}
	}

	public int getInitialDrillLevel() {
		try {
			traceLocation.entering("getInitialDrillLevel()");
			return initialDrillLevel;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Accepts any int without checking it against the levels.
	 */
	public void setInitialDrillLevel(int level) {
		try {
			traceLocation
					.entering("setInitialDrillLevel(int level)",
							new Object[] { new Integer(level) });
			initialDrillLevel = level;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Always 0, whatever initialDrillLevel holds.
	 */
	public int getDefaultDrillLevel() {
		return 0;
	}

	public String getVersion() {
		try {
			traceLocation.entering("getVersion()");
			return null;
		} finally {
			traceLocation.exiting();
		}
	}

	@Override
	public String getName() {
		try {
			traceLocation.entering("getName()");
			return name;
		} finally {
			traceLocation.exiting();
		}
	}

	@Override
	public String getText() {
		try {
			traceLocation.entering("getText()");
			return text;
		} finally {
			traceLocation.exiting();
		}
	}

	public boolean supports(CapabilityBase capability) {
		try {
			traceLocation.entering(
					"supports(CapabilityBase capability)",
					new Object[] { capability });
			return CAPABILITIES.supports(capability);
		} finally {
			traceLocation.exiting();
		}
	}

	public List<CapabilityBase> getSupportedCapabilities() {
		try {
			traceLocation.entering("getSupportedCapabilities()");
			return CAPABILITIES.getSupportedCapabilities();
		} finally {
			traceLocation.exiting();
		}
	}

	public String getHierarchyName() {
		try {
			traceLocation.entering("getHierarchyName()");
			// Same value as getName, the hierarchy id.
			return getName();
		} finally {
			traceLocation.exiting();
		}
	}

	public Date getValidFrom() {
		try {
			traceLocation.entering("getValidFrom()");
			// No validity dates are kept, in line with the time-dependence capabilities declared
			// unsupported.
			return null;
		} finally {
			traceLocation.exiting();
		}
	}

	public Date getValidTo() {
		try {
			traceLocation.entering("getValidTo()");
			return null;
		} finally {
			traceLocation.exiting();
		}
	}

	public Date getDueDate() {
		try {
			traceLocation.entering("getDueDate()");
			return null;
		} finally {
			traceLocation.exiting();
		}
	}

	public boolean isActive() {
		try {
			traceLocation.entering("isActive()");
			// always true in oqqv server
			return true;
		} finally {
			traceLocation.exiting();
		}
	}

	public void setActive(boolean state) {
		try {
			traceLocation.entering("setState(boolean state)",
					new Object[] { BooleanUtils.valueOf(state) });
			// Passing true is accepted and changes nothing, since the hierarchy is always active.
			if (!state) {
				// deactivating a hierarchy is not supported
				throw new BIRuntimeExceptionBadArguments(
						"Cannot disable hierarchy for " + getName()
								+ " because it is not supported");
			}
		} finally {
			traceLocation.exiting();
		}
	}

	public Alignment getNodeAlignment() {
		try {
			traceLocation.entering("getNodeAlignment()");
			return Alignment.TOP;
		} finally {
			traceLocation.exiting();
		}
	}

	public void setNodeAlignment(Alignment alignment) {
		try {
			traceLocation.entering(
					"setNodeAlignment(Alignment alignment)",
					new Object[] { alignment });
			// only top alignment is supported
			if (alignment != Alignment.TOP) {
				// The message says BOTTOM for every value other than TOP, including null.
				throw new BIRuntimeExceptionBadArguments(
						"Cannot set alignment to BOTTOM for " + getName()
								+ " because it is not supported");
			}
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderQvHierarchySorting getResultSetSorting() {
		try {
			traceLocation.entering("getResultSetSorting");

			// Wraps the result set sorting of the characteristic built for this hierarchy's
			// dimension.
			if (resultSetSorting == null) {
				resultSetSorting = new BIProviderQvHierarchySorting(
						BIProviderQvCharacteristic.getInstance(info,
								getHierarchy().getDimension())
								.getResultSetSorting());
			}
			return resultSetSorting;
		} finally {
			traceLocation.exiting();
		}
	}

	private LevelBasedHierarchy getHierarchy() {
		// Looks the source hierarchy up by id on every call and casts it to LevelBasedHierarchy,
		// which initializeLevels needs for the level associations.
		return (LevelBasedHierarchy) BIMetadata.getHierarchy(getName(), info);
	}

	public IProviderInfoObjectMember getMember(String name) {
		try {
			traceLocation.entering("getMember(String name)",
					new Object[] { name });
			// Searches only the root nodes, so a member of a deeper level is not found here.
			return BIMemberListManager.getMember(getMembers(), name);
		} finally {
			traceLocation.exiting();
		}
	}

	public List<ILifeCycleObject> getMembers(List names) {
		try {
			traceLocation.entering("getMembers(List names)",
					new Object[] { names });
			// Picks the named members out of the root nodes.
			return BIMemberListManager.getMembers(getMembers(), names);
		} finally {
			traceLocation.exiting();
		}
	}

	public List<IProviderCharacteristicMember> getMembers() {
		// Members of the hierarchy are its level-0 nodes only; the other member overloads build on
		// this list.
		return getRootNodes();
	}

	public List<IProviderCharacteristicMember> getMembers(int maxMembers) {
		try {
			traceLocation
					.entering(
							"getMembers(int maxMembers, IProviderMemberAccessMode accessMode)",
							new Object[] { new Integer(maxMembers) });
			// BIMemberListManager applies the maxMembers limit to the root node list.
			return BIMemberListManager.getMembers(getMembers(), maxMembers);
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderSorting getMemberAccessSorting() {
		try {
			traceLocation
					.entering("getMemberAccessSorting()");
			// Sorting for member access comes from the owning characteristic, which must implement
			// IProviderMemberAccessSupport or the cast fails.
			return ((IProviderMemberAccessSupport) getCharacteristic())
					.getMemberAccessSorting();
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
		try {
			traceLocation
					.entering("getMemberAccessSelectionCapabilities()");
			// Selection capabilities also come from the owning characteristic, with the same cast.
			return ((IProviderMemberAccessSupport) getCharacteristic())
					.getMemberAccessSelectionCapabilities();
		} finally {
			traceLocation.exiting();
		}
	}

	public List<IProviderCharacteristicMember> getMembers(IProviderComponent selection) {
		try {
			traceLocation
					.entering(
							"getMembers(IProviderComponent selection, IProviderMemberAccessMode accessMode)",
							new Object[] { selection });
			// Passes 0 as the limit; what 0 means is decided by BIMemberListManager.getMembers.
			return getMembers(selection, 0);
		} finally {
			traceLocation.exiting();
		}
	}

	public List<IProviderCharacteristicMember> getMembers(IProviderSelection spaceRestriction,
			IProviderComponent searchSelection) {
		try {
			traceLocation
					.entering(
							"getMembers(IProviderSelection spaceRestriction,IProviderComponent searchSelection)",
							new Object[] { searchSelection });
			// spaceRestriction is ignored; only the search selection is passed on.
			return getMembers(searchSelection);
		} finally {
			traceLocation.exiting();
		}
	}

	public List<IProviderCharacteristicMember> getMembers(IProviderSelection spaceRestriction,
			IProviderComponent searchSelection, int maxMembers) {
		try {
			traceLocation.entering(
					"getMembers(IProviderSelection spaceRestriction,IProviderComponent searchSelection, int maxMembers)",
					new Object[] { searchSelection });
			// spaceRestriction is ignored here as well.
			return getMembers(searchSelection, maxMembers);
		} finally {
			traceLocation.exiting();
		}
	}

	public List<IProviderCharacteristicMember> getMembers(IProviderComponent selection,
			int maxMembers) {
		try {
			traceLocation
					.entering(
							"getMembers(IProviderComponent selection, int maxMembers, IProviderMemberAccessMode accessMode)",
							new Object[] { selection,
									new Integer(maxMembers) });
			// The selection is ignored, so the result is the root node list limited by maxMembers
			// alone.
			return getMembers(maxMembers);
		} finally {
			traceLocation.exiting();
		}
	}

	// Not supported.
	public IProviderComponent createSelectionComponent(
			Selection.ComponentType componentType) {
		// Returns null, so callers must handle a missing selection component.
		return null;
	}

	// Not supported.
	public IProviderComponentList createSelectionComponentList() {
		return null;
	}

	// Not supported.
	public IProviderLiteralMember createPresentationLiteralMember() {
		return null;
	}

	// Not supported.
	public boolean isCompatible(IProviderInfoObject other) {
		return false;
	}

	// Not supported.
	public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
		return null;
	}

	public IProviderNode getParent(IProviderCharacteristicMember member) {
		// Only members of type HIERARCHY_NODE have a parent; any other member type gives null.
		if (member.getType().equals(MemberType.HIERARCHY_NODE)) {
			return ((IProviderNode) member).getParent();
		}
		return null;
	}

}
