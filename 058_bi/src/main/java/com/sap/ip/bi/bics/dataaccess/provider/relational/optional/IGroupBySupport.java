package com.sap.ip.bi.bics.dataaccess.provider.relational.optional;

import java.util.Set;

/**
 * Optional support for Group by on a field
 */
public interface IGroupBySupport {

    /**
     * Checks if provider supports setting Group by of fields
     *
     * @return true/false
     */
    public boolean supportsGroupBy();


    /**
     * Gets fields that are aggregated
     *
     * @return set of com.sap.ip.bi.bics.dataaccess.provider.relational.IField
     */
    public Set getAggregationFields();

    /**
     * Sets fields that are aggregated
     *
     * @param fieldSet: set of com.sap.ip.bi.bics.dataaccess.provider.relational.IField
     */
    public void setFieldsForAggregation(Set fieldSet);

    /**
     * Gets fields that are grouped by
     *
     * @return set of com.sap.ip.bi.bics.dataaccess.provider.relational.IField
     */
    public Set getGroupByFields();

    /**
     * Sets fields that are grouped by
     *
     * @param fieldSet: set of com.sap.ip.bi.bics.dataaccess.provider.relational.IField
     */
    public void setFieldsForGrouping(Set fieldSet);

}
