/*
 * Characteristic subclass used for a variable: its selection state comes from the given
 * CharacteristicMemberVariable instead of from itself. Each hierarchy metadata lookup first clears
 * the hierarchy cache, unless setHierarchy is running. When the application property
 * ALLOW_INVALID_VARIABLE_VALUES equals "X", selection components are read from the DOM through the
 * parent's three-argument overload.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;

import java.util.Locale;

/**
 * Characteristic that is used as variable.
 *
 */
public class VariableCharacteristic extends Characteristic {

    /**
     * While true, the getMdHierarchy and getMdHierarchies overrides skip the cache reset. Only
     * setHierarchy sets it, and only while the parent call runs.
     */
    private boolean noRefreshOfHierarchies = false;
    private final CharacteristicMemberVariable variable;

    /**
     * Creates an instance of VariableCharacteristic.
     *
     * @param selectionObject The selection object this variable represents.
     * @param providerCharacteristic The providerCharacteristic providing access to the Data Provider layer.
     * @param variable The variable for the characteristic.
     */
    public VariableCharacteristic(ISelector selectionObject, IProviderCharacteristic providerCharacteristic, CharacteristicMemberVariable variable) {
        super(selectionObject, providerCharacteristic);
        this.variable = variable;
    }

    /**
     * {@inheritDoc}
     */
    public IMdHierarchy getMdHierarchy(String uniqueName) {
        // Resetting before each lookup makes every call reload hierarchies rather than reuse
        // cached ones.
        if(!noRefreshOfHierarchies){
            resetMdHierarchyCache();
        }
        return super.getMdHierarchy(uniqueName);
    }

    /**
     * {@inheritDoc}
     */
    public IMdHierarchy getMdHierarchy(String hierarchyId, String hierarchyVersion) {
        if(!noRefreshOfHierarchies){
            resetMdHierarchyCache();
        }
        return super.getMdHierarchy(hierarchyId, hierarchyVersion);
    }

    /**
     * {@inheritDoc}
     */
    public IUnmodifiableList getMdHierarchies() {
        if(!noRefreshOfHierarchies){
            resetMdHierarchyCache();
        }
        return super.getMdHierarchies();
    }
    
    /**
     * {@inheritDoc}
     */
    public IComponentList getSelectionState() {
        // The variable, not this characteristic, owns the selection state returned here.
        return variable.getSelectionState();
    }

    /**
     * {@inheritDoc}
     */
    public void setHierarchy(IMdHierarchy hierarchy) {
        // The old value is restored instead of writing false, so a nested setHierarchy call cannot
        // turn refreshing back on for its caller.
        boolean oldRefreshHierarchyValue = noRefreshOfHierarchies;
        noRefreshOfHierarchies = true;
        super.setHierarchy(hierarchy); 
        noRefreshOfHierarchies = oldRefreshHierarchyValue;
    }
    
    /**
     * {@inheritDoc}
     */
    public IComponent createSelectionComponent(IDomReader domReader, IComponentList readAheadSelection){
        // The comparison ignores case, so "x" and "X" both take the three-argument path. A missing
        // property (null) or any other value falls through to the two-argument call.
        String allowInvalidValues = getSelector().getApplication().getProperties().getStringValue("ALLOW_INVALID_VARIABLE_VALUES"); 
        if (allowInvalidValues != null && allowInvalidValues.toUpperCase(Locale.ENGLISH).equals("X")) {
            return super.createSelectionComponent(domReader, readAheadSelection, true);
        }
        return super.createSelectionComponent(domReader, readAheadSelection);
    }
}
