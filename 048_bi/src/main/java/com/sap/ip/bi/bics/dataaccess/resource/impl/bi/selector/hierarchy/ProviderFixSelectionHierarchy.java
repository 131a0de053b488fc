/*
 * Provides a flat hierarchy with no nodes that acts as its own only level, reports fixed metadata,
 * and ignores every setter. Its one working path is getNodeType, which resolves a node type by
 * name once and caches it in both a list and a map. The names "1HIER_REST" and "0HIER_NODE" always
 * become virtual node types. Any other name is looked up through a short-lived selector service
 * built from the base service. A characteristic with exactly that name is wrapped, and any failed
 * lookup falls back to a virtual node type.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProviderFixSelectionHierarchy implements IProviderHierarchyInternal,
		IProviderLevel {

	/**
	 * Created on first getLevels call and holds only this object, since the hierarchy doubles as
	 * its single level.
	 */
	private List levels;
	/**
	 * Keeps node types in creation order; filled only by getNodeType, together with nodeTypesMap,
	 * so both always hold the same entries.
	 */
	private final List nodeTypes = new ArrayList(8);
	/**
	 * Indexes the same node types by requested name, so a second request for a name returns the
	 * cached instance without building another selector service.
	 */
	private final Map nodeTypesMap = new HashMap(CollectionUtils.calculateHashMapSize(8));
	private final IService baseService;

	public ProviderFixSelectionHierarchy(IService baseService) {
		this.baseService = baseService;
	}

	public ISessionAnchor getApplication() {
		return baseService.getSessionAnchor();
	}

	public List getLevels() {
		if (levels == null) {
			levels = new ArrayList(1);
			levels.add(this);
		}
		return levels;
	}

	public IProviderLevel getMaximumLevel() {
		return this;
	}

	public IProviderLevel getMinimumLevel() {
		return this;
	}

	/**
	 * Returns a cached node type when present; otherwise builds one, caches it and returns it, so
	 * repeated calls with one name yield the same object.
	 */
	public IProviderNodeType getNodeType(String name) {

		IProviderNodeType pnt = (IProviderNodeType) nodeTypesMap.get(name);
		if (pnt != null)
			return pnt;

		// These two names never trigger a backend lookup and are modelled as virtual node types.
		if ("1HIER_REST".equals(name) || "0HIER_NODE".equals(name)) {
			pnt = new ProviderFixSelectionHierarchyVirtualNodeType(this, name);
		} else {

			// The description inherits the system alias and due date from the base service when it
			// offers them, so the lookup reads the same system at the same key date.
			IProviderSelectorServiceDescription tmp = IProviderSelector.SERVICE_TYPE_SELECTOR
					.createServiceDescription(getApplication());
			if (baseService instanceof ISystemService)
				tmp.setSystemAlias(((ISystemService) baseService).getSystemDescription().getSystemAlias());
			tmp.getCharacteristicNames().add(name);
			if (baseService instanceof IProviderSelector)
				tmp.setDueDate(((IProviderSelector) baseService).getDueDate());
			// A null service result falls through to a virtual node type below.
			IProviderSelector tempIoSelector = tmp.createService(baseService.getApplication(), this.baseService);

			if (tempIoSelector != null) {
				IProviderCharacteristic characteristic = null;
				// The variable is reset to null after each non-matching entry, so after the loop
				// it is non-null only when the break was hit on an exact name match.
				for (Iterator i = tempIoSelector.getCharacteristics().iterator(); i.hasNext();) {
					characteristic = (IProviderCharacteristic) i.next();
					if (name.equals(characteristic.getName()))
						break;
					characteristic = null;
				}
				if (characteristic == null) {
					// The selector is released only in this no-match branch; when a characteristic
					// matches, the service is kept and the wrapper holds its characteristic.
					baseService.getApplication().releaseService(tempIoSelector, baseService);
					pnt = new ProviderFixSelectionHierarchyVirtualNodeType(this, name);
				} else {
					pnt = new ProviderNodeTypeWrapper(characteristic, this);
				}
			} else
				pnt = new ProviderFixSelectionHierarchyVirtualNodeType(this, name);

		}

		nodeTypes.add(pnt);
		nodeTypesMap.put(name, pnt);
		return pnt;
	}

	public List getNodeTypes() {
		return nodeTypes;
	}

	/**
	 * Always inactive; setActive below does nothing, so the state cannot change.
	 */
	public boolean isActive() {
		return false;
	}

	public void setActive(boolean active) {
	}

	public Date getDueDate() {
		return null;
	}

	public String getHierarchyName() {
		return "Undefined hierarchy";
	}

	public String getVersion() {
		return null;
	}

	public Date getValidFrom() {
		return null;
	}

	public Date getValidTo() {
		return null;
	}

	/**
	 * Both drill levels are 0, matching a hierarchy whose only level is level 0.
	 */
	public int getDefaultDrillLevel() {
		return 0;
	}

	public int getInitialDrillLevel() {
		return 0;
	}

	public void setInitialDrillLevel(int initialDrillLevel) {
	}

	public Alignment getNodeAlignment() {
		return Alignment.TOP;
	}

	public void setNodeAlignment(Alignment alignment) {
	}

	/**
	 * Name, text and level text all return the same fixed hierarchy name.
	 */
	public String getName() {
		return getHierarchyName();
	}

	public boolean hasAlternativeName() {
		return false;
	}

	public String getAlternativeName() {
		return null;
	}

	public String getText() {
		return getHierarchyName();
	}

	public boolean supports(CapabilityBase capability) {
		return false;
	}

	public List getSupportedCapabilities() {
		return Collections.EMPTY_LIST;
	}

	public List getRootNodes() {
		return Collections.EMPTY_LIST;
	}

	public List getNodes(int level) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * Only level 0 exists; any other number, including negatives, gives null.
	 */
	public IProviderLevel getLevel(int level) {
		if (level == 0)
			return this;
		return null;
	}

	public int getLevelNumber() {
		return 0;
	}

	public String getLevelText() {
		return getHierarchyName();
	}

	public IProviderHierarchy getHierarchy() {
		return this;
	}

	public List getNodes() {
		return Collections.EMPTY_LIST;
	}

	public IProviderNode getParent(IProviderCharacteristicMember member) {
		return null;
	}

}
