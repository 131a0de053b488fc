/*
 * Forms an inner node of a formula tree: an operator with an ordered operand list that is backed
 * by the provider operator's operand list. The constructor registers this node for both operand
 * state changes and list changes. onEvent turns any such event into the node's own STATE_CHANGED,
 * so an edit anywhere below it propagates upward. The operator itself is stored only in the
 * provider operator. Used-member collection recurses through all operands.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.ObjectListWithProviderObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 * <p>
 * {@code QvFormulaOperator} represents an operator within the formula tree.
 * </p>
 */
class QvFormulaOperator extends QvFormulaElement implements IQvFormulaOperator, IEventListener{

    final private IModifiableList<IQvFormulaElement> operands; 
    
    private final IQvFormulaInternal formula; 
    
    private final IProviderQvFormulaOperator providerOperator;
  
    QvFormulaOperator(final IQvFormulaInternal formula, final IProviderQvFormulaOperator providerOperator) {
        super();
        // The session anchor comes from the constructor parameter because this.formula is assigned
        // only afterwards; the list wraps the provider operands as QvFormulaElement objects.
        operands = new ObjectListWithProviderObjects<>(formula.getCharacteristic().getSessionAnchor(), providerOperator.getOperands(), QvFormulaElement.class);
        operands.registerListObjectStateChangedListener(this);
        operands.registerEventListener(EventTypes.LIST_CHANGED, this);
        
        this.formula = formula;
        this.providerOperator = providerOperator;
    }
    
   
    @Override
    public ISessionAnchor getSessionAnchor() {
        return formula.getSessionAnchor();
    }

    @Override
    public IModifiableList<IQvFormulaElement> getOperands() {
        return operands;
    }


    @Override
    public FormulaElementType getType() {
        return FormulaElementType.OPERATOR;
    }


    @Override
    public FormulaOperator getOperator() {
        return providerOperator.getOperator();
    }


    @Override
    public void setOperator(FormulaOperator operator) {
        // Setting the operator it already has changes nothing and raises no event.
        if (operator != getOperator()) {
            providerOperator.setOperator(operator);
            raiseEvent(EventTypes.STATE_CHANGED);
        }

    }

    @Override
    void addUsedCharacteristicMembers(IModifiableListBase usedMembers) {
        IModifiableList<IQvFormulaElement> operands = getOperands();
        int operandsSize = operands.size();
        for (int i= 0; i < operandsSize; i++) {
            // The cast is needed because addUsedCharacteristicMembers is declared on
            // QvFormulaElement, not on the public operand interface.
            QvFormulaElement operand = (QvFormulaElement) operands.get(i);
            operand.addUsedCharacteristicMembers(usedMembers);
        }
    }
    
    @Override
    public void onEvent(IEvent event) {
        raiseEvent(EventTypes.STATE_CHANGED);
    }
    
    @Override
    public Object getProviderObject() {
        return providerOperator;
    }
    
    @Override
    public String toString() {
        // Renders as the operator's alternative name.
        return getOperator().getAlternativeName();
    }
}
