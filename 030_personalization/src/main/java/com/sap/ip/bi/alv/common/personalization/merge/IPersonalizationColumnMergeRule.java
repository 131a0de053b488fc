package com.sap.ip.bi.alv.common.personalization.merge;

import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.personalization.PersonalizationScope;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * Represents the merge rule which evaluates the attributes on layers
 * based on a column context (column scope), 
 * i.e. contains the concrete business merge rule logic. 
 * The merge rule rules which ones evaluates which global scope attributes.
 * Then based on values of those global scope attributes the rule determines column scope 
 * attribute values which are evaluated on multiple layers
 * 
 *
 */
public interface IPersonalizationColumnMergeRule {

	/**
	 * Evaluates the visibility (effective attribute value based on the visibility attribute values from 
	 * multiple layers) for a column
	 * 
	 * @param columnId Column technical name
	 * @return Effective visibility attribute value
	 * @throws PersonalizationMergeRuleException
	 */
	WDVisibility evaluateVisibility(
			String columnId)
	throws PersonalizationMergeRuleException;
	
	/**
	 * Evaluates the visibility (effective attribute value based on the visibility attribute values from 
	 * multiple layers) for a column
	 * 
	 * @param columnId Column technical name
	 * @param layer Reference layer (personalization scope) which is used by the merge rule. For hierarchical merge algorithms 
	 * the reference layer represents a upper bound of layers which are taken into account, for count-based merge algorithms
	 * the information about the reference layer might be used by business logic (for example, to weight evaluations)
	 * @return Effective visibility attribute value
	 * @throws PersonalizationMergeRuleException
	 */
	WDVisibility evaluateVisibility(
			String columnId,
			PersonalizationScope layer)
	throws PersonalizationMergeRuleException;

	/**
	 * Evaluates whether the customer extension is activated (effective attribute value based on this value from 
	 * multiple layers) for the column
	 * 
	 * @param columnId Column technical name
	 * @return Effective attribute value
	 * @throws PersonalizationMergeRuleException
	 */
	boolean isCustomerExtensionActivated(
			String columnId)
	throws PersonalizationMergeRuleException;

	/**
	 * Evaluates the personalizable attribute (if a column is visible/can be shown in view for 
	 * personalization I/O) for the column
	 * 
	 * @param column Instance of {@link Column}
	 * @return true if column might be visible in the personalization I/O, false otherwise
	 */
	boolean isPersonalizable(
		 Column column);
}
