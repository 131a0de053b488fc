package com.sap.ip.bi.alv.common.metadata.policy.impl;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.PersonalizationMode;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.metadata.policy.IServiceAccessPolicy;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationColumnMergeRule;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.common.personalization.merge.PersonalizationMergeRuleException;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.clientserver.portal.WDPortalUtils;

/**
 * Service access policy regarding calculated attributes. In order to alter access to calculated attributes
 * only a subclass has to override the method to provide the differing semantic.
 *
 */
public abstract class AbstractServiceAccessPolicy implements IServiceAccessPolicy 
{
	/*
	 * Check whether CCM personalization is enabled or not.
	 * @param settings Current framework settings.
	 * @return true if CCM personalization is enabled, false otherwise.
	 */
	private static final boolean isCCMPersonalizationEnabled(ALVSettings settings) {
		// Short-circuits, so outside the portal the settings are not consulted. All three
		// conditions must hold.
		return WDPortalUtils.isRunningInPortal() && settings.getPersonalizationAllowed()
				&& settings.getPersonalizationMode() == PersonalizationMode.CCM;
	}
	

	/**
	 * Settings and mapping are fetched from here on every check, so results follow the current
	 * settings rather than a snapshot.
	 */
	protected IAlvApiInternal internalApi;
	

	/**
	 * Constructor.
	 * 
	 * @param internalApi The internal API object necessary for content-dependent policy decisions.
	 */
	protected AbstractServiceAccessPolicy(IAlvApiInternal internalApi)
	{
		this.internalApi = internalApi;
	
	}


	/**
	 * Checks whether the column is filterable.
	 * The returned result also depends on the calculated attribute's state: a calculated attribute
	 * can only be filtered if the policy allows executables on calculated attributes.
	 * An optionally specified filter field of the column is used instead of the column's field name.
	 * 
	 * @param columnId The name of the property.
	 * @return Whether the column can be or not be filtered.
	 */
	public boolean isFilterable(String columnId)
	{
		// Return whether column is filterable
		ALVSettings settings = internalApi.getALVSettings();
		IAlvMapping mapping = internalApi.getALVMapping();

		// Both the column and its field must exist; a column without a field is never filterable.
		Column col = ColumnUtils.getColumn(settings, columnId);
		Field field = ColumnUtils.getField(settings, columnId);

		if(col == null || field == null)
		{
			return false;
		}
		
		// The filter field replaces the field name only for the calculated-attribute check; the
		// permission itself is read from the column's own field.
		String fieldId = getFilterFieldName(field, col);
		
		if (StringUtils.isEmpty(fieldId))
		{
			return false;
		}
		
		// Every check follows the same order: a missing or blank field id rejects first, then
		// calculated attributes are rejected unless the subclass allows them, then the field flags
		// decide.
		if (mapping.isCalculatedAttribute(fieldId) && !isExecutableOnCalculatedAttribute(fieldId))
		{
			return false;
		}
		
		return field.getFilterAllowed();
	}


	/**
	 * Checks whether the column is summable.
	 * Only columns with attached aggregation functions can be summed up.
	 * Calculated attributes can only be summed up if the policy allows executables on calculated attributes.
	 * 
	 * @param columnId The name of the column.
	 * @return Whether the column can be or not be summed up.
	 */
	public boolean isSummable(String columnId)
	{
		// Return whether column is summable
		ALVSettings settings = internalApi.getALVSettings();
		IAlvMapping mapping = internalApi.getALVMapping();

		Field field = ColumnUtils.getField(settings, columnId);
		if (field == null)
		{
			return false;
		}

		String fieldId = field.getFieldName();
		if (StringUtils.isEmpty(fieldId))
		{
			return false;
		}
		
		if (mapping.isCalculatedAttribute(fieldId) && !isExecutableOnCalculatedAttribute(fieldId))
		{
			return false;
		}
		
		// Any one of average, min/max or total aggregation makes the column summable.
		return field.getAggregationAverageAllowed() || field.getAggregationMinMaxAllowed() || 
		       field.getAggregationTotalAllowed();
	}


	/**
	 * Checks whether the column is sortable.
	 * The returned result also depends on the calculated attribute's state: a calculated attribute
	 * can only be sorted if the policy allows executables on calculated attributes.
	 * An optionally specified sort field of the column is used instead of the column's field name.
	 * 
	 * @param columnId The name of the property.
	 * @return Whether the column can be or not be sorted.
	 */
	public boolean isSortable(String columnId)
	{
		// Return whether column is sortable
		ALVSettings settings = internalApi.getALVSettings();
		IAlvMapping mapping = internalApi.getALVMapping();

		Column col = ColumnUtils.getColumn(settings, columnId);
		if (col == null)
		{
			return false;
		}

		// The field may be null here; getSortFieldName then yields null unless the column names a
		// sort field.
		Field field = ColumnUtils.getField(settings, columnId);
		String fieldId = getSortFieldName(field, col);
		
		if (StringUtils.isEmpty(fieldId))
		{
			return false;
		}
		
		if (mapping.isCalculatedAttribute(fieldId) && !isExecutableOnCalculatedAttribute(fieldId))
		{
			return false;
		}
		
		// The permission comes from the field actually sorted on, which may be the column's sort
		// field rather than its own field. A sort field unknown to the settings is not sortable.
		field = FieldUtils.getField(settings, fieldId);
		if (field != null) 
			return field.getSortAllowed();
		return false ;
	}
	
	
	/***
	 * Checks whether the column can be grouped.
	 * Usually the column must allow a grouping table and its field must be sortable. For the CCM
	 * personalization case an activated customer extension of an extensible column makes the column groupable
	 * and switches on the grouping table flag of the column.
	 * 
	 * @param columnId The identifier of the column.
	 * @return true: column can be grouped, false otherwise.
	 */
	public boolean isGroupable(String columnId)
	{
		// Return whether column is groupable.
		ALVSettings settings = internalApi.getALVSettings();
		IAlvMapping mapping = internalApi.getALVMapping();
		IColumnMetaData colMetaData = internalApi.getColumnMetaData();
		
		Column col = ColumnUtils.getColumn(settings, columnId);
		Field field = ColumnUtils.getField(settings, columnId);
		// This runs before the null check below; getSortFieldName accepts a null column or field.
		String fieldId = getSortFieldName(field, col);
		
		if (col == null || field == null || StringUtils.isEmpty(fieldId))
		{
			return false;
		}
		
		if (mapping.isCalculatedAttribute(fieldId) && !isExecutableOnCalculatedAttribute(fieldId))
		{
			return false;
		}
		
		// Only extensible columns under CCM personalization can become groupable through a
		// customer extension, and that path skips the sort permission check.
		if (isCCMPersonalizationEnabled(settings) && colMetaData.isExtensible(columnId))
		{
			IPersonalizationMergeRuleRepository mergeRuleRep = internalApi.getPersonalizationMergeRuleRepository();
			IPersonalizationColumnMergeRule colMergeRule = mergeRuleRep.getColumnMergeRule();
			
			try {
				if (colMergeRule.isCustomerExtensionActivated(columnId)) {
					// group table needs to be explicitly switched on for customer added custom fields
					// enable the grouping column info in case it is not set
					if (!col.getGroupingTableAllowed()) {
						// Side effect: the column settings are changed, so later reads of the
						// grouping table flag see true.
						col.setGroupingTableAllowed(true);
					}
					return true;
				}				
			} catch (PersonalizationMergeRuleException pmre) {
				// When the merge rule cannot decide, the standard rule applies.
				return col.getGroupingTableAllowed() && field.getSortAllowed();
			}
		}
		
		return col.getGroupingTableAllowed() && field.getSortAllowed();
	}
	
	
	/**
	 * Whether services like sorting or filtering can be executed on calculated attributes depends on the implementation.
	 * 
	 * @param fieldId The id of the field.
	 * @return Whether the field matrix offers executables on calculated attributes.
	 */
	protected abstract boolean isExecutableOnCalculatedAttribute(String fieldId);
	
	//Filter Field is a Text or a different field
	//The translation text for the column is not relevant for filtering
	private String getFilterFieldName(Field field, Column column)
	{
		if ((column != null) && (!StringUtils.isEmpty(column.getFilterFieldName()))) {
			return column.getFilterFieldName();
		}
		else {
			return field.getFieldName();
		}
	}

	// Sorting Field is a Text or a different field
	private String getSortFieldName(Field field, Column column)
	//The translation text for the column is not relevant for sorting.
	{
		if ((column != null) && (!StringUtils.isEmpty(column.getSortFieldName()))) {
			return column.getSortFieldName(); 
		}
		else
		{
			if (field != null) return field.getFieldName(); else return null ; 
		}
	}
	
}
