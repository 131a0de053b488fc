package com.sap.ip.bi.alv.util;

import com.sap.dictionary.runtime.IDataType;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FilterRule;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.ip.bi.alv.service.filter.parser.IFilterExpressionParser;
import com.sap.ip.bi.alv.service.filter.parser.impl.FilterExpressionParser;
import com.sap.ip.bi.alv.service.filter.util.FilterUtil;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Utility class to work with the hybrid filter model. A Web Dynpro
 * context is used as data store and a parser to parse the filter rules
 * expressions.
 */
public class ALVFilter {

	/** Filter data node */
	private static final String FILTER_DATA_NODE = "FilterData";

	/** Filter enabled attribute name */
	private static final String FILTER_ENABLED_ATTRIBUTE = "FilterOn";

	/** Data node */
	private static final String DATA_NODE_ID = "Data";

	/** Filter expression parser */
	private IFilterExpressionParser parser = new FilterExpressionParser();
	
	/**
	 * Indicates if the filter is currently on or off.
	 * 
	 * @param context the Web Dynpro context to update
	 * 
	 * @return <code>true</code> if the filter is enabled, else <code>false</code>
	 */
	public boolean isFilterOn(IWDNode context) {
		
		// A null "FilterOn" counts as off.
		final IWDNodeElement contextNode = context.getCurrentElement();
		final Boolean filterOn = (Boolean) contextNode.getAttributeValue(FILTER_ENABLED_ATTRIBUTE);
		return Boolean.TRUE.equals(filterOn);
	}
	
	/**
	 * Sets a filter by adapting the ALV model and the Web Dynpro context.
	 * 
	 * @param settings the ALV model to adapt
	 * @param context the Web Dynpro context to update
	 * @param mapping the Web Dynpro context to ALV model mapping
	 * @param filterOnCalculatedAttributes <code>true</code> if
	 * filtering on calculated attributes should be supported, else <code>false</code>
	 */
	public void setFilter(ALVSettings settings, IWDNode context, ALVMapping mapping, boolean filterOnCalculatedAttributes) {
		
		final IWDNode filterNode = context.getChildNode(FILTER_DATA_NODE, -1);
		final IWDNodeInfo filterNodeInfo = filterNode.getNodeInfo();
		final IWDNodeElement filterElement = filterNode.getCurrentElement();
		
		// Existing rules are removed first, so the filter row replaces them entirely. An empty
		// filter row leaves no rules.
		ServiceUtils.removeFilterRules(settings);
		
		final IWDNodeInfo dataNodeInfo = context.getNodeInfo().getChild(DATA_NODE_ID);
		final ArrayList<Column> columns = ColumnUtils.getColumnList(settings);
		for (Column column: columns) {
			final Field field = ColumnUtils.getField(settings, column.getColumnName());
			if (field != null) {
				final String fieldName = this.getFilterFieldName(field, column);
				// Calculated attributes are skipped unless the caller enables filtering on them.
				if (mapping.isCalculatedAttribute(fieldName) && ! filterOnCalculatedAttributes) {
					continue;
				}
				// The filter row attribute is found through the mapping of the filter field name,
				// and the data type also comes from the filter field name.
				final String mappedFieldName = mapping.getAttribute(fieldName);
				String filterValue = filterElement.getAttributeAsText(mappedFieldName);
				// Only set values become rules, and the text value is handed to the parser as an
				// expression.
				if (isFilterSet(filterNodeInfo, filterElement, mappedFieldName)) {
					final IWDAttributeInfo attrInfo = CommonUtils.getInternalAttribute(dataNodeInfo, fieldName);
					IDataType type = attrInfo.getDataType();
					this.createFilterRules(settings, type, fieldName, filterValue);
				}
			}
		}
	}

	/**
	 * Toggles an already set filter on and off. If filter on,
	 * the underlying ALV model and Web Dynpro context are updated.
	 * 
	 * @param settings the ALV model to adapt
	 * @param context the Web Dynpro context to update
	 * @param mapping the context to ALV model mapping
	 * 
	 * @return <code>true</code> if the filter is enabled, else <code>false</code>
	 */
	public boolean toggleFilter(ALVSettings settings, IWDNode context, ALVMapping mapping) {
		
		// A null "FilterOn" counts as off, so the first toggle switches the filter on. The return
		// value is the new state.
		final IWDNodeElement contextNode = context.getCurrentElement();
		final Boolean filterOn = (Boolean) contextNode.getAttributeValue(FILTER_ENABLED_ATTRIBUTE);
		if (Boolean.TRUE.equals(filterOn)) {
			contextNode.setAttributeValue(FILTER_ENABLED_ATTRIBUTE, Boolean.FALSE);
			ServiceUtils.removeFilterRules(settings);
			// Switching off removes the rules and also blanks the filter row.
			this.clearFilter(context);
		} else {
			contextNode.setAttributeValue(FILTER_ENABLED_ATTRIBUTE, Boolean.TRUE);
			// Switching on writes the existing rules back into the filter row. It does not parse
			// the row.
			this.replicateFilterInContext(settings, context, mapping);
		}
		return !Boolean.TRUE.equals(filterOn);
	}

		
	/**
	 * Clears the filter values in the filter context.
	 * 
	 * @param context the context to reset
	 */
	private void clearFilter(IWDNode context) {
		
		final IWDNode filterNode = context.getChildNode(FILTER_DATA_NODE, -1);
		final IWDNodeInfo filterNodeInfo = filterNode.getNodeInfo();
		final IWDNodeElement filterElement = filterNode.getCurrentElement();
		
		// Every attribute of the filter node is reset, not only those mapped to columns.
		for (IWDAttributeInfo attr: filterNodeInfo.getAttributes()) {
			final String attrName = attr.getName();
			Class<?> filterType = this.getFilterAttributeClassType(filterNodeInfo, attrName);
			Object defaultValue = this.getFilterDefaultValue(filterType);
			filterElement.setAttributeValue(attrName, defaultValue);
		}
	}
	
	/**
	 * Parses a filter rule expression into filter rules of the ALV model.
	 * 
	 * @param settings the ALV model to adapt
	 * @param type the datatype of the value
	 * @param fieldName the field name associated to the filter value
	 * @param filterExpression the filter rule expression to parse
	 */
	private void createFilterRules(ALVSettings settings, IDataType type, String fieldName, String filterExpression) {
		
		final Field field = FieldUtils.getField(settings, fieldName);
		// A name with no matching field yields no rules.
		if (field != null) {
			this.parser.parse(filterExpression, fieldName, type, settings);
		}
	}
	
	/**
	 * Returns the Java class type for the passed in filter
	 * attribute name.
	 * 
	 * @param filterNodeInfo the filter node
	 * @param attrName the filter attribute name
	 * 
	 * @return the Java class type
	 */
	private Class<?> getFilterAttributeClassType(IWDNodeInfo filterNodeInfo, String attrName) {
		
		final IWDAttributeInfo attrInfo = filterNodeInfo.getAttribute(attrName);
		if (attrInfo != null) {
			IDataType type = attrInfo.getDataType();
			if (type != null) {
				return type.getAssociatedClass();
			}
		}
		// Returns null when the attribute or its type is missing. Callers then treat the value as
		// not set, or reset it to "".
		return null;
	}
	
	/**
	 * Returns the default value associated to a filter attribute.
	 * 
	 * @param type the Java class type
	 * 
	 * @return the filter default attribute
	 */
	private Object getFilterDefaultValue(Class<?> type) {
		
		if (String.class == type) {
			return "";
		} else if (WDTriState.class == type) {
			return WDTriState.UNDECIDED;
		}
		return "";
	}
	
	/**
	 * Returns the filter field name (if set at the column level
	 * otherwise returns the high-level field name).
	 * 
	 * @param field the high-level field
	 * @param column the associated column
	 * 
	 * @return the filter field name
	 */
	private String getFilterFieldName(Field field, Column column) {
		
		if (StringUtils.isEmpty(column.getFilterFieldName())) {
			return field.getFieldName();
		}
		return column.getFilterFieldName();
	}
	
	/**
	 * Indicates if a filter value is set for the given filter attribute.
	 * A <code>String</code> attribute counts as set if it is not empty,
	 * a <code>WDTriState</code> attribute if it is not undecided.
	 * 
	 * @param filterNodeInfo the filter node info
	 * @param filterElement the filter element
	 * @param filterAttrName the filter attribute name
	 * 
	 * @return <code>true</code> if filter set, else <code>false</code>
	 */
	private boolean isFilterSet(IWDNodeInfo filterNodeInfo, IWDNodeElement filterElement, String filterAttrName) {

		Class<?> filterType = this.getFilterAttributeClassType(filterNodeInfo, filterAttrName);
		// Only String and WDTriState attributes can count as set. Any other type is always
		// reported as not set.
		if (String.class == filterType) {
			final String value = filterElement.getAttributeAsText(filterAttrName);
			return ! StringUtils.isEmpty(value);
		} else if (WDTriState.class == filterType) {
			final WDTriState value = (WDTriState) filterElement.getAttributeValue(filterAttrName);
			return WDTriState.UNDECIDED != value;
		}
		return false;
	}
	
	/**
	 * Replicates a strict filter rule expression in the associated
	 * Web Dynpro context.
	 * 
	 * @param settings the ALV model holding the filter rules
	 * @param context the Web Dynpro context to set
	 * @param mapping the context to ALV model mapping
	 */
	private void replicateFilterInContext(ALVSettings settings, IWDNode context, ALVMapping mapping) {

		final IWDNode filterNode = context.getChildNode(FILTER_DATA_NODE, -1);
		final IWDNodeInfo filterNodeInfo = filterNode.getNodeInfo();
		final IWDNodeElement filterElement = filterNode.getCurrentElement();
		
		final ArrayList<Column> columns = ColumnUtils.getColumnList(settings);
		for (Column column: columns) {
			final Field field = ColumnUtils.getField(settings, column.getColumnName());
			if (field != null) {
				final String fieldName = this.getFilterFieldName(field, column);
				Field filterField = settings.findInFields(fieldName);
				if (filterField != null) {
					Collection<FilterRule> filterRules = filterField.getFilterRule();
					// Only fields with exactly one rule are written back. Fields with none or
					// several rules keep the row's current value.
					if (filterRules != null && filterRules.size() == 1) {
						Iterator<FilterRule> it = filterRules.iterator();
						FilterRule rule = it.next();
						final String mappedFieldName = mapping.getAttribute(filterField.getFieldName());
						Class<?> clazz = this.getFilterAttributeClassType(filterNodeInfo, mappedFieldName);
						// For tri-state attributes the low value is copied only if it is a
						// WDTriState, otherwise the row is left unchanged. Other types get the
						// rule rendered as an expression string.
						if (WDTriState.class == clazz) {
							Object filterValue = rule.getLowValue();
							if (filterValue instanceof WDTriState) {
								filterElement.setAttributeValue(mappedFieldName, filterValue);
							}
						} else {
							String filterValue = FilterUtil.toString(rule);
							filterElement.setAttributeValue(mappedFieldName, filterValue);
						}
					}
				}
			}
		}
	}
}
