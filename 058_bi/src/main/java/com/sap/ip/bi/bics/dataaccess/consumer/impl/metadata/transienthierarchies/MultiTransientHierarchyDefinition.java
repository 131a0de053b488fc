/*
 * Builds a transient hierarchy whose root is a selection operator or another transient hierarchy
 * definition, so definitions can be combined into a tree. The root is kept on the consumer side
 * and only copied into the provider definition when transferDefinitionInternal runs. Both
 * transferDefinition and getProviderDefinition run that step, so a nested multi definition pushes
 * its current root whenever a parent asks for its provider definition. Operators are created
 * through the provider definition and then wrapped.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IMultiTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchySelectionElement;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.MultiTransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderMultiTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySelectionOperator;

public class MultiTransientHierarchyDefinition extends TransientHierarchyDefinition implements IMultiTransientHierarchyDefinition
{
    /**
     * Can be an operator or a nested definition; null until setRootElement is called.
     */
    private ITransientHierarchySelectionElement rootElement;

    public MultiTransientHierarchyDefinition(IProviderMultiTransientHierarchyDefinition definition)
    {
        super(definition);
    }

    @Override
    public TransientHierarchyDefinitionType getTransientHierarchyDefinitionType()
    {
        return TransientHierarchyDefinitionType.MULTI;
    }

    @Override
    public void setRootElement(ITransientHierarchySelectionElement rootElement)
    {
        this.rootElement = rootElement;
    }

    @Override
    public ITransientHierarchySelectionElement getRootElement()
    {
        return rootElement;
    }

    @Override
    public boolean transferDefinition()
    {
        // transferDefinitionInternal returns the inherited provider definition, so this result is
        // true whenever that definition is not null.
        return transferDefinitionInternal() != null;
    }

    public IProviderTransientHierarchyDefinition transferDefinitionInternal()
    {
        IProviderTransientHierarchySelectionOperator providerRoot;
        IProviderMultiTransientHierarchyDefinition providerDefinition = (IProviderMultiTransientHierarchyDefinition) definition;
        if (rootElement instanceof TransientHierarchySelectionOperator)
        {
            // An operator root is passed on as the provider operator it wraps.
            providerRoot = ((TransientHierarchySelectionOperator) rootElement).getProviderOperator();
            providerDefinition.setRootElement(providerRoot);
        }
        else if (rootElement instanceof TransientHierarchyDefinition)
        {
            // A nested definition root is passed on through its own getProviderDefinition; for a
            // nested multi definition, that call transfers its root first.
            providerDefinition.setRootElement(((TransientHierarchyDefinition) rootElement).getProviderDefinition());
        }

        // If the root is null, or is neither an operator nor a definition, the provider root is
        // left as it was.
        return providerDefinition;
    }

    @Override
    public IProviderTransientHierarchyDefinition getProviderDefinition()
    {
        // Transfers the current root before returning, so callers always get a provider definition
        // that matches the consumer-side root.
        return transferDefinitionInternal();
    }

    @Override
    public ITransientHierarchySelectionOperator createTransientHierarchySelectionOperator(MultiTransientHierarchySelectionOperator operator)
    {
        // The operator is created with the provider definition but is not set as the root.
        IProviderTransientHierarchySelectionOperator providerSelectionOperator = ((IProviderMultiTransientHierarchyDefinition) definition).createProviderSelectionOperator(operator);
        ITransientHierarchySelectionOperator selectionOperator = new TransientHierarchySelectionOperator(providerSelectionOperator);
        return selectionOperator;
    }

    @Override
    public boolean validate()
    {
        // A definition with no root is invalid; otherwise the result comes from validating the
        // root element.
        if (rootElement == null)
            return false;

        return rootElement.validate();
    }
}
