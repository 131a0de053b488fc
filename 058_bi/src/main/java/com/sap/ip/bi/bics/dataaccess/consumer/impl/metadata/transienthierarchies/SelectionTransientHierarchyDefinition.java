/*
 * Defines a transient hierarchy from a member selection on a source hierarchy. The selection
 * component and the source hierarchy name are stored locally and also handed to the wrapped
 * provider definition. The selection is converted to its provider form according to whether it is
 * a single component or a component list.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.IComponentBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.IComponentListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ISelectionTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderSelectionTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

public class SelectionTransientHierarchyDefinition extends TransientHierarchyDefinition implements ISelectionTransientHierarchyDefinition
{
    /**
     * The consumer component exactly as it was given to setSelection.
     */
    private IComponent selection;
    private String sourceHierarchyName;
    /**
     * The constructor argument cast to the selection type; this constructor fails with a
     * ClassCastException for other provider definitions.
     */
    private final IProviderSelectionTransientHierarchyDefinition selectionHierarchyDefinition;

    public SelectionTransientHierarchyDefinition(IProviderTransientHierarchyDefinition definition)
    {
        super(definition);
        selectionHierarchyDefinition = (IProviderSelectionTransientHierarchyDefinition) definition;
    }

    @Override
    public TransientHierarchyDefinitionType getTransientHierarchyDefinitionType()
    {
        return TransientHierarchyDefinitionType.SELECTION;
    }

    public void setSelection(IComponent component)
    {
        this.selection = component;
        IProviderComponent providerComponent;
        // A single component is passed on as its provider component, and a component list as its
        // provider component list.
        if (selection instanceof IComponentBase)
        {
            providerComponent = ((IComponentBase) selection).getProviderComponent();
            ((IProviderSelectionTransientHierarchyDefinition) definition).setSelection(providerComponent);
        }
        else if (selection instanceof IComponentListBase)
        {
            providerComponent = ((IComponentListBase) selection).getProviderComponentList();
            ((IProviderSelectionTransientHierarchyDefinition) definition).setSelection(providerComponent);
        }
        else
        {
            // Anything else is rejected, including null, because instanceof is false for null.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public String getSourceHierarchyName()
    {
        return sourceHierarchyName;
    }

    @Override
    public void setSourceHierarchyName(String sourceHierarchyName)
    {
        // The provider is updated first, so if that call throws, the local name keeps its previous
        // value.
        selectionHierarchyDefinition.setSourceHierarchyName(sourceHierarchyName);
        this.sourceHierarchyName = sourceHierarchyName;
    }

    @Override
    public IComponent getSelection()
    {
        return selection;
    }
}
