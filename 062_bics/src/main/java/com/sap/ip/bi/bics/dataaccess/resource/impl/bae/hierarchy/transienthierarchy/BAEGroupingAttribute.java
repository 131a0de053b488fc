/*
 * Holds the name of the attribute that a transient hierarchy level groups by, as a plain settable
 * value; the name is null until setAttributeName is called, and nothing set is checked.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderGroupingAttribute;

/**
 * Grouping element of a transient level: the attribute whose values form the level's nodes.
 */
public class BAEGroupingAttribute implements IProviderGroupingAttribute
{

    private String attributeName;

    @Override
    public void setAttributeName(String attributeName)
    {
        this.attributeName = attributeName;
    }

    @Override
    public String getAttributeName()
    {
        return attributeName;
    }
}
