/*
 * Represents one numbered level of a structure hierarchy. It selects, from the structure's
 * members, those whose level number matches its own, and reaches the owning hierarchy through the
 * structure. The hierarchy creates one instance for each level number.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderStructureMember;

import java.util.ArrayList;
import java.util.List;

public class ProviderStructureHierarchyLevel implements IProviderLevel {

    private final ProviderStructure structure;
    private final int               levelNumber;
    private List                    nodes;

    public ProviderStructureHierarchyLevel( ProviderStructure structure, final int levelNumber) {
        super();
        this.structure = structure;
        this.levelNumber = levelNumber;
    }

    public int getLevelNumber() {
        return this.levelNumber;
    }

    public String getLevelText() {
        // The text is just the number, so level 2 reads "2".
        return this.getLevelNumber() + "";
    }

    public List getNodes() {
        // Filtered on the first call and then cached. Every member must be a
        // ProviderStructureMember or the cast fails. For example, with members at levels 0, 1, 1,
        // level 1 gets the last two, in member order.
        if (this.nodes == null) {
            final List allNodes = this.structure.getMembers();
            this.nodes = new ArrayList( allNodes.size() );
            for (int i = 0, size = allNodes.size(); i < size; ++i) {
                ProviderStructureMember member = (ProviderStructureMember) allNodes.get(i);
                if (member.getLevelNumber() == this.levelNumber) {
                    this.nodes.add (member);
                }
            }
        }
        return this.nodes;
    }

    public IProviderHierarchy getHierarchy() {
        return this.structure.getHierarchy();
    }
}
