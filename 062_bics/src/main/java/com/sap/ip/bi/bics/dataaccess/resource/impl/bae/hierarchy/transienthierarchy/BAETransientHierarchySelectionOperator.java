/*
 * Pairs a multi-selection operator with the list of selection elements it combines. The operator
 * comes from the constructor and can be replaced through setOperator. The operand list is created
 * on first request and then handed out directly, so callers add or remove operands through the
 * returned list.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.MultiTransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySelectionElement;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySelectionOperator;

public class BAETransientHierarchySelectionOperator implements IProviderTransientHierarchySelectionOperator
{

    private MultiTransientHierarchySelectionOperator operator;
    private IModifiableList<IProviderTransientHierarchySelectionElement> operands;

    public BAETransientHierarchySelectionOperator(MultiTransientHierarchySelectionOperator operator)
    {
        this.operator = operator;
    }

    @Override
    public IModifiableList<IProviderTransientHierarchySelectionElement> getOperands()
    {
        // Lazy creation means every call after the first returns the same list instance, so
        // changes made through it stay with this operator.
        if (operands == null)
        {
            operands = new ModifiableList<IProviderTransientHierarchySelectionElement>();
        }
        return operands;
    }

    @Override
    public MultiTransientHierarchySelectionOperator getOperator()
    {
        return this.operator;
    }

    @Override
    public void setOperator(MultiTransientHierarchySelectionOperator operator)
    {
        this.operator = operator;
    }

    public boolean validate()
    {
        //not implemented
        return false;
    }

}
