/*
 * Holds one field's aggregation setting as an int type code, reached through
 * Field.getAggregationRule.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: AggregationRule.
 */
public interface AggregationRule extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public int getAggregationType();
}
