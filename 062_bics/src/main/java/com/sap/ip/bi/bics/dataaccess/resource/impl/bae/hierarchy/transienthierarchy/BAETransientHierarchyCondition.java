/*
 * Holds the parameters of one numeric condition for a transient hierarchy: a key figure name, a
 * number operator with one or two bounds, a hierarchy level and a leaves-only flag. Setters fill
 * the fields and matching getters read them back, with no checks or derived values.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyCondition;

public class BAETransientHierarchyCondition implements IProviderTransientHierarchyCondition
{

    private String keyfigureName;
    private NumberOperator operator;
    /**
     * Shared by setValue and setInterval, and returned by both getValue and getLowValue, so a
     * single value and the lower interval bound are the same field.
     */
    private double lowValue;
    /**
     * Only setInterval writes this field, so after setValue alone it keeps its previous value,
     * which is 0.0 on a new instance.
     */
    private double highValue;
    private int level;
    private boolean isRestrictedToLeaves;

    @Override
    public void setKeyfigureName(String keyfigureName)
    {
        this.keyfigureName = keyfigureName;
    }

    public String getKeyfigureName()
    {
        return keyfigureName;
    }

    @Override
    public void setOperator(NumberOperator operator)
    {
        this.operator = operator;
    }

    public NumberOperator getOperator()
    {
        return this.operator;
    }

    @Override
    public void setValue(double value)
    {
        this.lowValue = value;
    }

    @Override
    public void setInterval(double lowValue, double highValue)
    {
        this.lowValue = lowValue;
        this.highValue = highValue;

    }

    public double getValue()
    {
        return this.lowValue;
    }

    public double getLowValue()
    {
        return this.lowValue;
    }

    public double getHighValue()
    {
        return this.highValue;
    }

    @Override
    public void setHierarchyLevelRestriction(int level)
    {
        this.level = level;
    }

    public int getHierarchyLevelRestriction()
    {
        return this.level;
    }

    public boolean isRestrictedToLeaves()
    {
        return this.isRestrictedToLeaves;
    }

    @Override
    public void setRestrictionOnLeaves(boolean restrictToLeaves)
    {
        this.isRestrictedToLeaves = restrictToLeaves;
    }
}
