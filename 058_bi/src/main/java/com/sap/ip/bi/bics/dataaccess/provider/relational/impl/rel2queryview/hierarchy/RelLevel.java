/*
 * Wraps one provider level for its hierarchy, passing level number and text through and turning
 * the provider's nodes into wrapped members through the hierarchy.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalLevel;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;

import java.util.ArrayList;
import java.util.List;

class RelLevel implements IProviderLevel {

    private final RelHierarchy hierarchy;

    private final IRelationalLevel providerLevel;

    RelLevel(RelHierarchy hierarchy, IRelationalLevel providerLevel) {
        this.hierarchy = hierarchy;
        this.providerLevel = providerLevel;
    }

    public int getLevelNumber() {
        return providerLevel.getLevelNumber();
    }

    public String getLevelText() {
        return providerLevel.getLevelText();
    }

    public List<? extends RelInfoObjectMember> getNodes() {
        // Builds a fresh list on each call: node members come from their node type's cache, while
        // the hierarchy's createMember wraps each leaf anew.
        List<? extends IRelationalMember> nodes = providerLevel.getNodes();
        List<RelInfoObjectMember> resultMembers = new ArrayList<RelInfoObjectMember>(nodes.size());
        for (IRelationalMember member : nodes) {
            resultMembers.add(hierarchy.createMember(member));
        }
        return resultMembers;
    }

    public RelHierarchy getHierarchy() {
        return hierarchy;
    }

}
