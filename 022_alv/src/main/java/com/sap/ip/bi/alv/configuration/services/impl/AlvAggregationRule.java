package com.sap.ip.bi.alv.configuration.services.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.model.AggregationRule;
import com.sap.ip.bi.alv.configuration.services.api.AlvAggregationType;
import com.sap.ip.bi.alv.configuration.services.api.IAlvAggregationRule;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

/**
 * This class represents an <b>Aggregation Rule</b> for a column.
 * 
 * For provided methods please refer to {@link com.sap.ip.bi.alv.configuration.services.api.IAlvAggregationRule}
 */
public class AlvAggregationRule implements IAlvAggregationRule {

	/**
	 * Model rule held by a field; this wrapper writes straight to it and refreshes the services
	 * after each change.
	 */
	private AggregationRule aggrRule = null;
	private IWDAttributeInfo attrInfo = null;
	private ALVController controller = null;
	
	/**
	 * C'tor.
	 * @param aggrRule an aggregation rule
	 * @param attrInfo data node attribute/column
	 * @param controller ALV controller class  
	 */
	public AlvAggregationRule(AggregationRule aggrRule,
			                 IWDAttributeInfo attrInfo, 
			                 ALVController controller) {
		this.attrInfo = attrInfo;
		this.aggrRule = aggrRule;
		this.controller = controller;
	}
	
	/**
	 * Returns the data node attribute/column related to the aggregation rule.
	 * @return IWDAttributeInfo attribute / column  in data node 
	 */
	public IWDAttributeInfo getAggregationField() {
		return this.attrInfo;
	}
	
	/**
	 * Setting the aggregation type.
	 * @param alvAggrType aggregation type
	 */
	public void setAggregationType(AlvAggregationType alvAggrType) {
		// The API type is mapped to the internal type by id; both types must share ids for
		// getAggregationType to map back.
		AggregationType aggrType = AggregationType.getType(alvAggrType.getId());
		this.aggrRule.setAggregationType(aggrType);
		this.controller.refreshServices();
	}
	
	/**
	 * Returning the aggregation type.
	 * @return AlvAggregationType aggregation type
	 */
	public AlvAggregationType getAggregationType() {
		// The rule must already carry a type, since it is dereferenced here.
		AggregationType aggrType = this.aggrRule.getAggregationType();
		AlvAggregationType alvAggrType = AlvAggregationType.getType(aggrType.getId());
		return alvAggrType;
	}
}
