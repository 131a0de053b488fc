/*
 * Wraps an OLAP metadata Level as a provider hierarchy level that also serves as node type,
 * attribute container and member-access support. getInstance keeps one instance per Level in
 * info.write.objectMap. The level's members are read once from the object finder, each wrapped as
 * a BIProviderNode, and kept in an unmodifiable list, and every getMembers and getMember variant
 * works from that cached list. Requests for attributes, selection components, sorting and literal
 * members are passed to the characteristic that owns this level's hierarchy, which is found lazily
 * through the hierarchy. Equality and hashing use only the level id held in name.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.selector.hierarchy;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderCapability;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeException;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQvAttribute;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQvCharacteristic;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMemberListManager;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.result.IBIResultSet;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.omg.cwm.analysis.olap.Level;

/**
 * Implementation of a provider-wrapper for a hierarchy level. 
 */

public class BIProviderLevel implements IProviderLevel, IProviderQvNodeType, IProviderQvAttributeContainer, IProviderMemberAccessSupport{

	/** Trace location */
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(BIProviderLevel.class);
	
	/**
	 * Shared context: the read side gives OLAP access through the object finder, and the write
	 * side holds the object cache and the level-to-hierarchy and hierarchy-to-characteristic
	 * registries.
	 */
	private final BIOqqvInfo info;
	/**
	 * Level id from BIMetadata.getLevelId, which is the identity used by equals, hashCode and
	 * isCompatible; the display text comes from level.getName() instead.
	 */
	private final String name;
	
	/**
	 * Supplied by the caller on first creation and returned unchanged by getLevelNumber.
	 */
	private final int levelNumber;
	
	/**
	 * Stays null until the first successful getNodes, then holds an unmodifiable list that is
	 * reused for every later call.
	 */
	private List<IProviderCharacteristicMember> providerMembers;
	
	private final Level level;
	
	/**
	 * Resolved and cached by getCharacteristic on first use.
	 */
	private IProviderQvCharacteristic characteristic;
	
	
	/**
	 * Returns the cached instance for this Level if one exists, so a later call with the same
	 * Level but a different levelNumber still returns the first instance and its original number.
	 * Anything stored under the Level key must be a BIProviderLevel, or the final cast fails.
	 */
	public static BIProviderLevel getInstance(BIOqqvInfo info, Level level, int levelNumber) {
		try {
			traceLocation.entering("getInstance(BIOqqvInfo info, Level level, int levelNumber)", new Object[]{ info, level, new Integer(levelNumber) });
			IProviderLevel providerLevel = (IProviderLevel) info.write.objectMap.get(level);
			if(providerLevel == null) {
				// The Level object itself is the cache key, and the id is computed only when a new
				// instance is created.
				providerLevel = new BIProviderLevel(info, level, BIMetadata.getLevelId(level, info), levelNumber);
				((Map) info.write.objectMap).put(level, providerLevel);
			}
			return (BIProviderLevel) providerLevel;
		} finally {
			traceLocation.exiting();
		}
	}
	
	/**
	 * Private so that instances come only from getInstance and the per-Level cache stays the
	 * single source.
	 */
	private BIProviderLevel(BIOqqvInfo info, Level level, String name, int levelNumber) {
		this.info = info;
		this.name = name;
		this.levelNumber = levelNumber;
		this.level = level;
	}
	
	public String getName() {
		try {
			traceLocation.entering("getName()");
			return name;
		} finally {
			traceLocation.exiting();
		}
	}
	
	/**
	 * Gives the Level's display name, not the id returned by getName.
	 */
	public String getText() {
		try {
			traceLocation.entering("getText()");
			return getLevelText();
		} finally {
			traceLocation.exiting();
		}
	}
	
	public int getLevelNumber() {
		try {
			traceLocation.entering("getLevelNumber()");
			return levelNumber;
		} finally {
			traceLocation.exiting();
		}
	}
	
	public String getLevelText() {
		try {
			traceLocation.entering("getLevelText()");
			return level.getName();
		} finally {
			traceLocation.exiting();
		}
	}
	
	/**
	 * Loads the members lazily. If the finder throws SQLException or BIResourceException, the
	 * exception is wrapped in BIRuntimeException and providerMembers stays null, so the next call
	 * queries again.
	 */
	public List<IProviderCharacteristicMember> getNodes() {
		try {
			traceLocation.entering("getNodes()");
			if(providerMembers == null) {
				List<IProviderCharacteristicMember> members = new ArrayList<IProviderCharacteristicMember>();
				try {
					// A restriction list holding only this Level makes the finder return the
					// members of this level.
					List<Object> restriction = Arrays.asList(new Object[]{ level });
					IBIResultSet rs = info.read.olap.getObjectFinder().findMemberData(restriction, null);
					// Fetched once before the loop; each node uses it to map its LEVEL_NUMBER
					// column back to a level object.
					IProviderHierarchy hierarchy = getHierarchy();
					while(rs.next())
						members.add(new BIProviderNode(rs, hierarchy, info));
				} catch (final SQLException e) {
					throw new BIRuntimeException(e);
				}
				catch (final BIResourceException e) {
					throw new BIRuntimeException(e);
				}
				// Made unmodifiable so callers cannot change the shared cache.
				providerMembers = Collections.unmodifiableList(members);
			}
			return providerMembers;
		} finally {
			traceLocation.exiting();
		} 
	}
	
	public IProviderHierarchy getHierarchy() {
		try {
			traceLocation.entering("getHierarchy()");
			// Looks up the owning hierarchy in the registry using this level as the key.
			return (IProviderHierarchy) info.write.qvMdHierarchyOwnsLevel.getHierarchy(this);
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Fixed answers: this node type is never technical and has no alternative name.
	 */
	public boolean isTechnicalNodeType() {
		return false;
	}

	public boolean hasAlternativeName() {
		return false;
	}

	public String getAlternativeName() {
		return null;
	}

	public IProviderLiteralMember createPresentationLiteralMember() {
		try {
			traceLocation.entering("createPresentationLiteralMember()");
			return ((IProviderMemberAccessSupport) getCharacteristic()).createPresentationLiteralMember();
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderAttribute getAttribute(String name) {
		try {
			traceLocation.entering("getAttribute(String name)", new Object[]{ name });
			return ((BIProviderQvCharacteristic) getCharacteristic()).getAttribute(this, name);
		} finally {
			traceLocation.exiting();
		}
	}
	
	/**
	 * Finds the member by name in the full cached list.
	 */
	public IProviderInfoObjectMember getMember(String name) {
		try {
			traceLocation.entering("getMember(String name)", new Object[]{ name });
			return BIMemberListManager.getMember(getMembers(), name);
		} finally {
			traceLocation.exiting();
		}
	}
	
	public List<IProviderCharacteristicMember> getMembers() {
		try {
			traceLocation.entering("getMembers()");
			return getNodes();
		} finally {
			traceLocation.exiting();
		}
	}
	
	/**
	 * Trimming to maxMembers is left to BIMemberListManager, applied to the full cached list.
	 */
	public List<IProviderCharacteristicMember> getMembers(int maxMembers) {
		try {
			traceLocation.entering("getMembers(int maxMembers, IProviderMemberAccessMode accessMode)", new Object[]{ new Integer(maxMembers) });
			return BIMemberListManager.getMembers(getMembers(), maxMembers);
		} finally {
			traceLocation.exiting();
		}
	}
	
	/**
	 * Forwards with maxMembers 0; how 0 is treated is decided by BIMemberListManager.
	 */
	public List<IProviderCharacteristicMember> getMembers(IProviderComponent selection) {
		try {
			traceLocation.entering("getMembers(IProviderComponent selection, IProviderMemberAccessMode accessMode)", new Object[]{ selection });
			return getMembers(selection, 0); 
		} finally {
			traceLocation.exiting();
		}
	}
	
	/**
	 * The selection is not applied here; the result is the cached member list trimmed by
	 * maxMembers.
	 */
	public List<IProviderCharacteristicMember> getMembers(IProviderComponent selection, int maxMembers) {
		try {
			traceLocation.entering("getMembers(IProviderComponent selection, int maxMembers, IProviderMemberAccessMode accessMode)", new Object[]{ selection, new Integer(maxMembers) });
			return getMembers(maxMembers); 
		} finally {
			traceLocation.exiting();
		}
	}
	
	/**
	 * spaceRestriction is not used; only the search selection is forwarded.
	 */
	public List<IProviderCharacteristicMember> getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
		try {
			traceLocation.entering("getMembers(IProviderSelection spaceRestriction,IProviderComponent searchSelection)", new Object[]{ searchSelection });
			return getMembers(searchSelection); 
		} finally {
			traceLocation.exiting();
		}
	}
	
	/**
	 * spaceRestriction is not used; the call continues through the selection-plus-limit overload.
	 */
	public List<IProviderCharacteristicMember> getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
		try {
			traceLocation.entering("getMembers(IProviderSelection spaceRestriction,IProviderComponent searchSelection, int maxMembers)", new Object[]{ searchSelection });
			return getMembers(searchSelection, maxMembers); 
		} finally {
			traceLocation.exiting();
		}
	}
	
	/**
	 * Matches the given names against the full cached member list.
	 */
	public List getMembers(List names) {
		try {
			traceLocation.entering("getMembers(List names)", new Object[]{ names });
			return BIMemberListManager.getMembers(getMembers(), names);
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Assumes the owning characteristic implements IProviderAttributeContainer; otherwise the cast
	 * throws ClassCastException.
	 */
	public List getMemberAccessAttributes() {
		try {
			traceLocation.entering("getMemberAccessAttributes()");
			return ((IProviderAttributeContainer) getCharacteristic()).getMemberAccessAttributes();
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
		try {
			traceLocation.entering("getMemberAccessSelectionCapabilities()");
			return ((IProviderMemberAccessSupport) getCharacteristic()).getMemberAccessSelectionCapabilities();
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderSorting getMemberAccessSorting() {
		try {
			traceLocation.entering("getMemberAccessSorting()");
			return ((IProviderMemberAccessSupport) getCharacteristic()).getMemberAccessSorting();
		} finally {
			traceLocation.exiting();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject#getAttributes()
	 */
	public List<BIProviderQvAttribute> getAttributes() {
		// Passes this level so that the characteristic can answer for this level.
		try {
			traceLocation.entering("getAttributes()");
			return ((BIProviderQvCharacteristic) getCharacteristic()).getAttributes(this);
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 *{@inheritDoc}
	 */
	public List<BIProviderQvAttribute> getMdAttributes() {
		try {
			traceLocation.entering("getMdAttributes()");
			// Metadata attributes are the same list as getAttributes.
			return getAttributes();
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Two levels are equal when their ids match. Any other type, including null, falls back to
	 * Object.equals and returns false.
	 */
	public boolean equals(Object obj) {
		try {
			traceLocation.entering("equals(Object arg0)", new Object[]{ obj });
			if(obj instanceof BIProviderLevel) {
				return name.equals(((BIProviderLevel) obj).name);
			} else {
				return super.equals(obj);
			}
		} finally {
			traceLocation.exiting();
		} 
	}

	public int hashCode() {
		try {
			traceLocation.entering("hashCode()");
			// Hashes the id only, which keeps it consistent with equals.
			return name.hashCode();
		} finally {
			traceLocation.exiting();
		} 
	}

	public List getResultSetAttributes() {
		try {
			traceLocation.entering("getResultSetAttributes()");
			return ((IProviderQvAttributeContainer) getCharacteristic()).getResultSetAttributes();
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Goes from level to hierarchy to owning characteristic. A non-null result is cached, and a
	 * null result is looked up again on the next call.
	 */
	private IProviderQvCharacteristic getCharacteristic() {
		if (characteristic == null)
			characteristic = info.write.qvCharacteristicOwnsMdHierarchy.getCharacteristic(getHierarchy());
		return characteristic;
	}
	
	public ValueType getMemberValueType() {
		// Member values of a level are always reported as strings.
		return ValueType.STRING;
	}
	
	public String getBaseInfoObjectName() {
		return getName();
	}

	/**
	 * Member-access sorting is the only declared capability, and the not-supported list is empty.
	 */
	private static final CapabilityBase[] SUPPORTED = {
		ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING
	};
	
	private static final CapabilityBase[] NOT_SUPPORTED = new CapabilityBase[]{
		
	};
	
	/**
	 * Static, so every level instance shares the same capability answers.
	 */
	private static final IProviderCapability CAPABILITIES = new BIProviderCapability(SUPPORTED, NOT_SUPPORTED);
	
	public boolean supports(CapabilityBase capability) {
		try {
			traceLocation.entering("supports(CapabilityBase capability)", new Object[]{ capability });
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

	public boolean haveMembersText() {
		return true;
	}

	public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
		try {
			traceLocation.entering("createSelectionComponent(ComponentType componentType)", new Object[]{ componentType });
			return ((IProviderMemberAccessSupport) getCharacteristic()).createSelectionComponent(componentType);
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderComponentList createSelectionComponentList() {
		try {
			traceLocation.entering("createSelectionComponentList()");
			return ((IProviderMemberAccessSupport)getCharacteristic()).createSelectionComponentList();
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Compatible when the names are equal; other must not be null.
	 */
	public boolean isCompatible(IProviderInfoObject other) {
		return getName().equals(other.getName());
	}

	public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
		return Selection.SelectionPresentationType.SELECTOR;
	}
	
}
