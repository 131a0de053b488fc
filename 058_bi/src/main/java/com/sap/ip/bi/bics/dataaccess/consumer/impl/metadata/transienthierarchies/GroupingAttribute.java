/*
 * Holds the name of the attribute that a transient level groups by; the level-based definition
 * copies this name into a provider grouping attribute when it transfers its levels.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IGroupingAttribute;

public class GroupingAttribute implements IGroupingAttribute
{
    String attributeName;

    public GroupingAttribute(String attributeName)
    {
        this.attributeName = attributeName;
    }

    @Override
    public String getAttributeName()
    {
        return attributeName;
    }
}
