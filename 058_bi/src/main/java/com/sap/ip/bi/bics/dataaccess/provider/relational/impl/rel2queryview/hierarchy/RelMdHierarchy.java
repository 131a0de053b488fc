/*
 * Holds the metadata view of a relational hierarchy, namely the owning characteristic and the
 * provider hierarchy, and reads name, alternative name and text from the provider. Version,
 * validity dates and default drill level are fixed values, and no hierarchy capabilities are
 * reported.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalHierarchy;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RelMdHierarchy implements IProviderMdHierarchy {

    private final RelCharacteristic characteristic;

    private final IRelationalHierarchy providerHierarchy;

    public RelMdHierarchy(RelCharacteristic characteristic, IRelationalHierarchy providerHierarchy) {
        this.characteristic = characteristic;
        this.providerHierarchy = providerHierarchy;
    }

    RelCharacteristic getCharacteristic() {
        return characteristic;
    }

    public String getName() {
        return providerHierarchy.getName();
    }

    public String getHierarchyName() {
        // Returns the same value as getName, since no separate hierarchy name is kept.
        return getName();
    }

    public String getVersion() {
        // No version or validity period is tracked: getVersion, getValidFrom and getValidTo all
        // return null, so callers must handle null rather than a date range.
        return null;
    }

    public Date getValidFrom() {
        return null;
    }

    public Date getValidTo() {
        return null;
    }

    public int getDefaultDrillLevel() {
        return 0;
    }

    @Override
    public boolean hasAlternativeName() {
        return providerHierarchy.hasAlternativeName();
    }

    @Override
    public String getAlternativeName() {
        return providerHierarchy.getAlternativeName();
    }

    @Override
    public String getText() {
        return providerHierarchy.getText();
    }

    @Override
    public boolean supports(CapabilityBase capability) {
        // Reports false for every capability, matching the empty list from
        // getSupportedCapabilities.
        return false;
    }

    @Override
    public List<ProviderMdHierarchyCapability> getSupportedCapabilities() {
        return Collections.emptyList();
    }

    public IRelationalHierarchy getProviderHierarchy() {
        return providerHierarchy;
    }

}
