/*
 * Records which levels belong to which metadata hierarchy for one BIOqqvInfo context. Every method
 * forwards to a single associations container built for the hierarchy (left) and level (right)
 * types, so add, exists, remove and both lookups share the same state.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIAssociationsContainer;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.IBIAssociationsContainer;

import java.util.List;

public class BIMdHierarchyOwnsLevel {
    
	private final IBIAssociationsContainer associationsContainer;
    public BIMdHierarchyOwnsLevel(final BIOqqvInfo info){
        // The type pair fixes the sides: hierarchies are read back with getLeft and levels with
        // getRight.
        associationsContainer = BIAssociationsContainer.createAssociationsContainer(
        		IProviderMdHierarchy.class, IProviderLevel.class, info);
    }

    public boolean add(IProviderMdHierarchy hierarchy, IProviderLevel level){
        return associationsContainer.add(hierarchy, level);
    }

    public boolean exists(IProviderMdHierarchy hierarchy, IProviderLevel level){
        return associationsContainer.exists(hierarchy, level);
    }

    /**
     * Returns the container's list of levels linked to the hierarchy as a raw List.
     */
    public List getLevel(IProviderMdHierarchy hierarchy){
        return associationsContainer.getRight(hierarchy);
    }

    /**
     * Returns the hierarchy owning the given level, or <code>null</code> if there is none.
     */
    public IProviderMdHierarchy getHierarchy(IProviderLevel level){
        List hierarchy = associationsContainer.getLeft(level);
        // One owner returns it, no owner returns null, and two or more owners end in a
        // RuntimeException naming the level's text.
        if (hierarchy.size() == 1) {
            return (IProviderMdHierarchy) hierarchy.get(0);
        }
        if (hierarchy.size() == 0) {
            return null;
        }
        throw new RuntimeException("Impossible - should be no level without hierarchy: level " + level.getLevelText());
    }

    public boolean remove(IProviderMdHierarchy hierarchy, IProviderLevel level){
        return associationsContainer.remove(hierarchy, level);
    }
    
}
