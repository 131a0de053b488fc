/*
 * Describes one level of a level-based transient hierarchy: its number, its text and the grouping
 * element that forms it. The owning definition is fixed at construction. The grouping element is
 * either set directly or created once by createGroupingElement, which accepts only attribute
 * grouping.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderGroupingElement;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderLevelBasedTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientLevel;

public class BAETransientLevel implements IProviderTransientLevel
{

    String levelText;
    IProviderGroupingElement providerGroupingElement;
    private final IProviderLevelBasedTransientHierarchyDefinition definition;
    private int levelNumber;

    public BAETransientLevel(IProviderLevelBasedTransientHierarchyDefinition definition)
    {
        this.definition = definition;
    }

    @Override
    public String getLevelText()
    {
        return levelText;
    }

    @Override
    public void setGroupingElement(IProviderGroupingElement groupingElement)
    {
        this.providerGroupingElement = groupingElement;
    }

    @Override
    public void setLevelText(String levelText)
    {
        this.levelText = levelText;
    }

    @Override
    public int getLevelNumber()
    {
        return levelNumber;
    }

    @Override
    public void setLevelNumber(int levelNumber)
    {
        this.levelNumber = levelNumber;
    }

    @Override
    public IProviderGroupingElement createGroupingElement(IProviderGroupingElement.GroupingElementType groupingType)
    {
        // Once an element exists, whether from setGroupingElement or an earlier call, it is
        // returned as is and groupingType is not checked, so a later call with another type still
        // gets the existing element.
        if (this.providerGroupingElement == null)
        {
            // For a new element, GROUPING_ATTRIBUTE yields a BAEGroupingAttribute; any other type
            // throws before the field is assigned, so the field stays null.
            if (groupingType == IProviderGroupingElement.GroupingElementType.GROUPING_ATTRIBUTE)
            {
                this.providerGroupingElement = new BAEGroupingAttribute();
            }
            else
            {
                // only grouping by attribute is supported
                throw new UnsupportedOperationException();
            }
        }
        return this.providerGroupingElement;
    }

    @Override
    public IProviderGroupingElement getGroupingElement()
    {
        return this.providerGroupingElement;
    }
}
