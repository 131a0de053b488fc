package com.sap.ip.bi.alv.common.personalization.merge;

/**
 * Provides personalization merge rules
 * 
 */
public interface IPersonalizationMergeRuleRepository {

	/**
	 * Returns a personalization merge rule 
	 * (a rule based on which attributes from multiple layers are evaluated on column scope) 
	 * for the column scope
	 * 
	 * @return Instance of {@link IPersonalizationColumnMergeRule}
	 */
	IPersonalizationColumnMergeRule getColumnMergeRule();
}
