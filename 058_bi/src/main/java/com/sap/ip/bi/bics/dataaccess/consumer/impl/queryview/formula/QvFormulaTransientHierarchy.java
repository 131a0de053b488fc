/*
 * Represents a formula-tree leaf that refers to a transient hierarchy. It keeps the consumer
 * hierarchy for getTransientHierarchy and passes the matching provider hierarchy to the provider
 * element. It contributes no characteristic members, and setting the hierarchy raises no state
 * change event.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaTransientHierarchy;

public class QvFormulaTransientHierarchy extends QvFormulaElement implements IQvFormulaTransientHierarchy {

    private final IProviderQvFormulaTransientHierarchy providerTransientHierarchy;
    private final IQvFormulaInternal formula;
    /**
     * Null until setTransientHierarchy is called.
     */
    private IMdHierarchy transientHierarchy;

    public QvFormulaTransientHierarchy(final IQvFormulaInternal formula, final IProviderQvFormulaTransientHierarchy providerTransientHierarchy) {
        super();
        this.providerTransientHierarchy = providerTransientHierarchy;
        this.formula = formula;
    }
    
    @Override
    public FormulaElementType getType() {
        return FormulaElementType.TRANSIENT_HIERARCHY;
    }
    
    @Override
    public Object getProviderObject() {
        return providerTransientHierarchy;
    }
    
    @Override
    public ISessionAnchor getSessionAnchor() {
        return formula.getSessionAnchor();
    }
    
    @Override
    void addUsedCharacteristicMembers(IModifiableListBase usedMembers) {
        //no characteristics or members
    }

    @Override
    public IMdHierarchy getTransientHierarchy() {
        return transientHierarchy;
    }
    
    @Override
    public void setTransientHierarchy(IMdHierarchy hierarchy) {
        // The field is assigned before the casts run. The hierarchy must implement
        // IObjectProviderAccess and expose an IProviderMdHierarchy, so a null or foreign hierarchy
        // fails only after the field has already changed.
        this.transientHierarchy = hierarchy;
        IProviderMdHierarchy providerMdHierarchy = (IProviderMdHierarchy) ((IObjectProviderAccess) hierarchy).getProviderObject();
        providerTransientHierarchy.setTransientHierarchy(providerMdHierarchy);
    }
    
    

}
