/*
 * Condition on a key figure for the conditional definition. An operator compares against either
 * one value or a low and high interval, and the check can be restricted to one hierarchy level or
 * to leaves.
 */
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;

/**
 * Condition for conditional transient hierarchy
 *
 */
public interface IProviderTransientHierarchyCondition {

    void setKeyfigureName(String keyfigureName);

    String getKeyfigureName();

    void setOperator(NumberOperator operator);

    NumberOperator getOperator();

    void setValue(double val);

    void setInterval(double low, double high);

    double getValue();

    double getLowValue();

    double getHighValue();

    void setHierarchyLevelRestriction(int number);

    int getHierarchyLevelRestriction();

    boolean isRestrictedToLeaves();

    void setRestrictionOnLeaves(boolean flg);

}
