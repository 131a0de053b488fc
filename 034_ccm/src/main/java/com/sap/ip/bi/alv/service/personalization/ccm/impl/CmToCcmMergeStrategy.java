/*
 * Copies an ALVSettings model (the Cm side) into a ccm Layout, one settings area at a time:
 * columns, fields, graphic, grouping-table, print and table settings. Each area's override creates
 * the target node when it is missing and hands the values to a shared ICcmItemMerge instance. When
 * the source has nothing for an area, the override removes that target node instead. Every removal
 * asks the parent for the ICcmItemManager of the child's role ID via getMOManagerForRole, then
 * calls resetInstance on the child. Columns are matched to existing targets by name, while fields
 * are dropped and rebuilt on each merge, and the public merge only delegates to the inherited one.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.impl;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AggregationRule;
import com.sap.ip.bi.alv.common.model.Chart;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.Print;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper;
import com.sap.ip.bi.alv.service.personalization.ccm.IMergeable;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.ICcmItemMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.MergeUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl.AggregationRuleMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl.ColumnMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl.CustomerExtensionMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl.FieldSettingsMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl.GraphicSettingsMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl.GroupingTableSettingsMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl.PrintSettingsMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl.SortRuleMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl.TableSettingsMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.model.ColumnSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.CustomerExtension;
import com.sap.ip.bi.alv.service.personalization.ccm.model.FieldSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.FilterRule;
import com.sap.ip.bi.alv.service.personalization.ccm.model.GraphicSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.GroupingTableSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;
import com.sap.ip.bi.alv.service.personalization.ccm.model.PrintSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.TableSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.CustomerExtensionSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumn;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.tc.cm.ccm.model.api.ICcmItemManager;

import java.util.Collection;

public class CmToCcmMergeStrategy extends AbstractMergeStrategy<ALVSettings, Layout> {

	/**
	 * Role IDs name the child slots of a ccm item; each is passed to getMOManagerForRole on the
	 * parent to obtain the manager through which that child is reset.
	 */
	private static final String AGGREGATION_RULE_ROLE_ID = "AggregationRule";
	private static final String COLUMN_SETTINGS_ROLE_ID = "ColumnSettings";
	private static final String COLUMNS_ROLE_ID = "Columns";
	private static final String CUSTOMER_EXTENSION_ROLE_ID = "CustomerExtension";
	private static final String FIELD_SETTINGS_ROLE_ID = "FieldSettings";
	private static final String FIELDS_ROLE_ID = "Fields";
	private static final String FILTER_RULES_ROLE_ID = "FilterRules";
	private static final String GRAPHIC_SETTINGS_ROLE_ID = "GraphicSettings";
	private static final String GROUPING_TABLE_SETTINGS_ROLE_ID = "GroupingTableSettings";
	private static final String PRINT_SETTINGS_ROLE_ID = "PrintSettings";
	private static final String SORT_RULE_ROLE_ID = "SortRule";
	private static final String TABLE_SETTINGS_ROLE_ID = "TableSettings";

	@Override
	public void merge(IMergeable<ALVSettings> source, IMergeable<Layout> target, IMergeStrategyHelper mergeHelper) {
		super.merge(source, target, mergeHelper);
	}

	/**
	 * Keeps the target field's aggregation rule in step with the source. A source rule with a
	 * non-null AggregationType is merged into the target rule, which is created first if absent. A
	 * source rule whose type is null, or no source rule at all, removes the target rule. For
	 * example, a source rule with type null leaves the target field with no aggregation rule even
	 * if it had one before.
	 */
	protected void mergeAggregationRule(final Field sourceField, final com.sap.ip.bi.alv.service.personalization.ccm.model.Field targetField,
			final IMergeStrategyHelper mergeHelper) {

		if (sourceField.hasAggregationRule()) {
			final AggregationRule sourceRule = sourceField.getAggregationRule();
			final AggregationType type = sourceRule.getAggregationType();
			if (type != null) {
				com.sap.ip.bi.alv.service.personalization.ccm.model.AggregationRule targetRule = targetField.getAggregationRule();
				// createAggregationRule runs only when no rule exists, so an existing target rule
				// is reused and updated in place.
				if (targetField.hasAggregationRule() == false) {
					targetRule = targetField.createAggregationRule();
				}

				AGGREGATION_RULE_MERGE.mergeAll(sourceRule, targetRule, mergeHelper);
			} else {
				// no type - remove aggregation rule if exists
				if (targetField.hasAggregationRule()) {
					removeAggregationRule(targetField);
				}
			}
		} else {
			// no aggregation rule - remove if necessary
			if (targetField.hasAggregationRule()) {
				removeAggregationRule(targetField);
			}
		}
	}

	/**
	 * Resolves the target column by the source column's name through getColumn, which may create
	 * or replace it. It then merges position, width, visible and visible-final one property at a
	 * time through the shared COLUMN_MERGE, and finally syncs customer extension settings.
	 */
	protected void mergeColumn(final Column sourceCol, final ColumnSettings targetColSettings, final IMergeStrategyHelper mergeHelper) {

		final String id = sourceCol.getColumnName();
		final com.sap.ip.bi.alv.service.personalization.ccm.model.Column targetCol = getColumn(targetColSettings, id);

		final ICcmItemMerge merge = COLUMN_MERGE;
		merge.merge(sourceCol, targetCol, mergeHelper, ColumnMerge.POSITION);
		merge.merge(sourceCol, targetCol, mergeHelper,  ColumnMerge.WIDTH);
		merge.merge(sourceCol, targetCol, mergeHelper,  ColumnMerge.VISIBLE);
		merge.merge(sourceCol, targetCol, mergeHelper,  ColumnMerge.VISIBLE_FINAL);

		mergeCustomerExtension(sourceCol, targetCol, mergeHelper);
	}

	@Override
	protected void mergeColumnSettings(final ALVSettings source, final Layout target, final IMergeStrategyHelper mergeHelper) {

		final Collection<Column> cmColumns = source.getColumns();
		ColumnSettings colSettings = target.getColumnSettings();
		// With no source columns the whole column-settings node is reset through its manager if it
		// exists, and no node is created.
		if (cmColumns.isEmpty()) {
			if (target.hasColumnSettings()) {
				final ICcmItemManager itemMgr = target.getMOManagerForRole(COLUMN_SETTINGS_ROLE_ID);
				itemMgr.resetInstance(colSettings);
			}
		} else {
			// A newly created node has no columns, so cleanup is needed only for an existing one;
			// it runs before the loop so that target columns with no matching source column are
			// gone before any are merged.
			if (target.hasColumnSettings() == false) {
				colSettings = target.createColumnSettings();
			} else {
				// if for some reason there are any columns in the ccm which shouldn't,
				// we'll fix the state here
				cleanupColumns(source, colSettings);
			}

			// Each source column is merged in collection order; getColumn creates a target column
			// for any source column that has none yet.
			for (final Column cmCol : cmColumns) {
				mergeColumn(cmCol, colSettings, mergeHelper);
			}
		}
	}

	/**
	 * Customer extension data is driven by the column repository, looked up with MergeUtils.getId
	 * of the target column. With no repository entry the target's customer extension is left
	 * untouched. An entry without CustomerExtensionSettings removes it. An entry with settings
	 * creates the target extension if needed and merges values from the source column.
	 */
	protected void mergeCustomerExtension(final Column sourceCol, final com.sap.ip.bi.alv.service.personalization.ccm.model.Column targetCol,
			final IMergeStrategyHelper mergeHelper) {

		final PersonalizationColumnRepository colRep = mergeHelper.getColumnRepository();
		final PersonalizationColumn repCol = colRep.get(MergeUtils.getId(targetCol));
		if (repCol != null) {
			final CustomerExtensionSettings repCustExt = repCol.getCustomerExtensionSettings();
			if (repCustExt != null) {
				CustomerExtension targetCustExt = targetCol.getCustomerExtension();
				if (targetCol.hasCustomerExtension() == false) {
					targetCustExt = targetCol.createCustomerExtension();
				}

				CUSTOMER_EXTENSIONS_MERGE.mergeAll(sourceCol, targetCustExt, mergeHelper);
			} else {
				// no customer extension settings - remove if necessary
				removeCustomerExtension(targetCol);
			}
		}
	}

	protected void mergeField(final Field sourceField, final FieldSettings targetFieldSettings, final IMergeStrategyHelper mergeHelper) {
		// we need to treat two different cases:
		// 1. source field has aggregation rule / filter rule / sort rule
		// -> need to create new destination field and possibly add / update the relevant settings.
		// 2. source field doesn't have any settings
		// -> no destination field is created.

		if (sourceField.hasAggregationRule() == false && sourceField.hasSortRule() == false && sourceField.countOfFilterRule() <= 0) {
			// nothing to do here
		} else {
			// The target field is always created fresh rather than looked up, which relies on
			// mergeFieldSettings having removed every existing target field beforehand.
			final com.sap.ip.bi.alv.service.personalization.ccm.model.Field field = targetFieldSettings.createInFields();
			field.setName(sourceField.getFieldName());
			// On a freshly created field the remove branches in these helpers find nothing to
			// remove; filter rules are only cleared, never copied from the source.
			mergeAggregationRule(sourceField, field, mergeHelper);
			mergeSortRule(sourceField, field, mergeHelper);
			mergeFilterRules(sourceField, field, mergeHelper);
		}
	}

	/**
	 * Fields are not matched the way columns are. Every existing target field is removed, and
	 * field-level values are merged from the whole source. A target field is then recreated only
	 * for a source field carrying an aggregation rule, a sort rule or at least one filter rule.
	 * For example, three source fields where only one has a sort rule end as a single target
	 * field.
	 */
	@Override
	protected void mergeFieldSettings(final ALVSettings source, final Layout target, final IMergeStrategyHelper mergeHelper) {

		final Collection<Field> cmFields = source.getFields();
		FieldSettings fieldSettings = target.getFieldSettings();

		// With no source fields the node is reset if present, FIELD_SETTINGS_MERGE does not run,
		// and no node is created.
		if (cmFields.isEmpty()) {
			if (target.hasFieldSettings()) {
				final ICcmItemManager itemMgr = target.getMOManagerForRole(FIELD_SETTINGS_ROLE_ID);
				itemMgr.resetInstance(fieldSettings);
			}
		} else {
			if (target.hasFieldSettings() == false) {
				fieldSettings = target.createFieldSettings();
			} else {
				// existing fields are removed; they are recreated from the source fields below
				final Collection<? extends com.sap.ip.bi.alv.service.personalization.ccm.model.Field> existingFields = fieldSettings.getFields();
				for (final com.sap.ip.bi.alv.service.personalization.ccm.model.Field existingField : existingFields) {
					removeField(fieldSettings, existingField);
				}
			}

			// Runs after the old fields are removed and before the new ones are created, with the
			// whole ALVSettings as its source.
			FIELD_SETTINGS_MERGE.mergeAll(source, fieldSettings, mergeHelper);

			for (final Field cmField : cmFields) {
				mergeField(cmField, fieldSettings, mergeHelper);
			}
		}
	}

	/**
	 * Filter rules are not read from the source field; any on the target are cleared, so a target
	 * field ends with none.
	 */
	protected void mergeFilterRules(final Field sourceField, final com.sap.ip.bi.alv.service.personalization.ccm.model.Field targetField,
			final IMergeStrategyHelper mergeHelper) {
		removeFilterRules(targetField);
	}

	@Override
	protected void mergeGraphicSettings(final ALVSettings source, final Layout target, final IMergeStrategyHelper mergeHelper) {
		// Graphic settings are kept only when the source both allows graphics and has a chart; if
		// either is false, any existing graphic settings are removed. The Chart, not the
		// ALVSettings, is the merge source.
		GraphicSettings graphicSettings = target.getGraphicSettings();
		if (source.getGraphicsAllowed() == true && source.hasChart() == true) {
			final Chart chart = source.getChart();
			graphicSettings = target.getGraphicSettings();
			if (target.hasGraphicSettings() == false) {
				graphicSettings = target.createGraphicSettings();
			}

			GRAPHIC_SETTINGS_MERGE.mergeAll(chart, graphicSettings, mergeHelper);
		} else {
			removeGraphicSettings(target);
		}
	}

	/**
	 * Grouping-table settings follow getGroupingTableAllowed alone: true creates or updates them
	 * from the whole ALVSettings, false removes any existing ones.
	 */
	@Override
	protected void mergeGroupingTableSettings(final ALVSettings source, final Layout target, final IMergeStrategyHelper mergeHelper) {
		GroupingTableSettings groupingSettings = target.getGroupingTableSettings();
		if (source.getGroupingTableAllowed() == true) {
			if (target.hasGroupingTableSettings() == false) {
				groupingSettings = target.createGroupingTableSettings();
			}

			GROUPING_TABLE_SETTINGS_MERGE.mergeAll(source, groupingSettings, mergeHelper);
		} else {
			removeGroupingTableSettings(target);
		}
	}

	/**
	 * Print settings follow getPrintAllowed. When it is true the source's Print object is merged
	 * into the target, creating the settings if needed; when false they are removed.
	 */
	@Override
	protected void mergePrintSettings(final ALVSettings source, final Layout target, final IMergeStrategyHelper mergeHelper) {
		PrintSettings printSettings = target.getPrintSettings();
		if (source.getPrintAllowed() == true) {
			if (target.hasPrintSettings() == false) {
				printSettings = target.createPrintSettings();
			}

			final Print print = source.getPrint();
			PRINT_SETTINGS_MERGE.mergeAll(print, printSettings, mergeHelper);
		} else {
			removePrintSettings(target);
		}
	}

	/**
	 * Mirrors mergeAggregationRule without the type check: any source sort rule is merged,
	 * creating the target rule if absent, and a missing source rule removes the target's.
	 */
	protected void mergeSortRule(final Field sourceField, final com.sap.ip.bi.alv.service.personalization.ccm.model.Field targetField,
			final IMergeStrategyHelper mergeHelper) {

		if (sourceField.hasSortRule()) {
			final SortRule sourceRule = sourceField.getSortRule();
			com.sap.ip.bi.alv.service.personalization.ccm.model.SortRule targetRule = targetField.getSortRule();
			if (targetField.hasSortRule() == false) {
				targetRule = targetField.createSortRule();
			}

			SORT_RULE_MERGE.mergeAll(sourceRule, targetRule, mergeHelper);
		} else {
			// no sort rule - remove if necessary
			removeSortRule(targetField);
		}
	}

	/**
	 * Table settings have no gating flag: they are created if absent and merged from the whole
	 * ALVSettings on every call, so this step never removes them.
	 */
	@Override
	protected void mergeTableSettings(final ALVSettings source, final Layout target, final IMergeStrategyHelper mergeHelper) {
		TableSettings tableSettings = target.getTableSettings();
		if (target.hasTableSettings() == false) {
			tableSettings = target.createTableSettings();
		}

		TABLE_SETTINGS_MERGE.mergeAll(source, tableSettings, mergeHelper);
	}

	/**
	 * The guarded remove helpers check presence first, so they are harmless when the child is
	 * already absent.
	 */
	protected void removeAggregationRule(final com.sap.ip.bi.alv.service.personalization.ccm.model.Field field) {
		if (field.hasAggregationRule()) {
			final ICcmItemManager itemMgr = field.getMOManagerForRole(AGGREGATION_RULE_ROLE_ID);
			itemMgr.resetInstance(field.getAggregationRule());
		}
	}

	/**
	 * removeColumn and removeField reset the given child without a presence check, so callers pass
	 * a child taken from the parent's own collection.
	 */
	protected void removeColumn(final com.sap.ip.bi.alv.service.personalization.ccm.model.Column col, final ColumnSettings colSettings) {
		final ICcmItemManager itemMgr = colSettings.getMOManagerForRole(COLUMNS_ROLE_ID);
		itemMgr.resetInstance(col);
	}

	protected void removeCustomerExtension(final com.sap.ip.bi.alv.service.personalization.ccm.model.Column col) {
		if (col.hasCustomerExtension()) {
			final ICcmItemManager itemMgr = col.getMOManagerForRole(CUSTOMER_EXTENSION_ROLE_ID);
			itemMgr.resetInstance(col.getCustomerExtension());
		}
	}

	protected void removeField(final FieldSettings fieldSettings, final com.sap.ip.bi.alv.service.personalization.ccm.model.Field field) {
		final ICcmItemManager itemMgr = fieldSettings.getMOManagerForRole(FIELDS_ROLE_ID);
		itemMgr.resetInstance(field);
	}

	/**
	 * All filter rules of the field are reset through one manager fetched once for the FilterRules
	 * role; a count of zero skips the lookup entirely.
	 */
	protected void removeFilterRules(final com.sap.ip.bi.alv.service.personalization.ccm.model.Field field) {
		if (field.countOfFilterRules() > 0) {
			final Collection<? extends FilterRule> filterRules = field.getFilterRules();
			final ICcmItemManager itemMgr = field.getMOManagerForRole(FILTER_RULES_ROLE_ID);
			for (final FilterRule rule : filterRules) {
				itemMgr.resetInstance(rule);
			}
		}
	}

	protected void removeGraphicSettings(final Layout layout) {
		if (layout.hasGraphicSettings()) {
			final ICcmItemManager mgr = layout.getMOManagerForRole(GRAPHIC_SETTINGS_ROLE_ID);
			mgr.resetInstance(layout.getGraphicSettings());
		}
	}

	protected void removeGroupingTableSettings(final Layout layout) {
		if (layout.hasGroupingTableSettings()) {
			final ICcmItemManager mgr = layout.getMOManagerForRole(GROUPING_TABLE_SETTINGS_ROLE_ID);
			mgr.resetInstance(layout.getGroupingTableSettings());
		}
	}

	protected void removePrintSettings(final Layout layout) {
		if (layout.hasPrintSettings()) {
			final ICcmItemManager mgr = layout.getMOManagerForRole(PRINT_SETTINGS_ROLE_ID);
			mgr.resetInstance(layout.getPrintSettings());
		}
	}

	protected void removeSortRule(final com.sap.ip.bi.alv.service.personalization.ccm.model.Field field) {
		if (field.hasSortRule()) {
			final ICcmItemManager itemMgr = field.getMOManagerForRole(SORT_RULE_ROLE_ID);
			itemMgr.resetInstance(field.getSortRule());
		}
	}

	protected void removeTableSettings(final Layout layout) {
		if (layout.hasTableSettings()) {
			final ICcmItemManager mgr = layout.getMOManagerForRole(TABLE_SETTINGS_ROLE_ID);
			mgr.resetInstance(layout.getTableSettings());
		}
	}

	// a mapping between these two collections is built only based on the name.
	// in order to ensure that only the columns which appear in the Cm appear also in the ccm,
	// we remove all the columns which have "extra" names from the ccm.
	private void cleanupColumns(final ALVSettings source, final ColumnSettings targetColSettings) {

		final Collection<? extends com.sap.ip.bi.alv.service.personalization.ccm.model.Column> targetColumns = targetColSettings.getColumns();
		for (final com.sap.ip.bi.alv.service.personalization.ccm.model.Column targetCol : targetColumns) {

			// Target columns are keyed by MergeUtils.getId and looked up among source columns with
			// findInColumns. For example, target columns A and B against a single source column A
			// leave only A.
			final String id = MergeUtils.getId(targetCol);
			final Column sourceCol = source.findInColumns(id);
			if (sourceCol == null) {
				removeColumn(targetCol, targetColSettings);
			}
		}
	}

	/**
	 * Scans the target columns in order and stops at the first whose id or name equals the source
	 * name. An id match is treated as a name/id conflict: that column is removed and a new one
	 * carrying the name takes its place, so its prior settings are not kept. A name match returns
	 * the existing column for update. With no match a new column is created. For example, for the
	 * name PRICE, a column with id PRICE is replaced, while a column named PRICE is reused.
	 */
	private com.sap.ip.bi.alv.service.personalization.ccm.model.Column getColumn(final ColumnSettings colSettings, final String id) {

		final Collection<? extends com.sap.ip.bi.alv.service.personalization.ccm.model.Column> columns = colSettings.getColumns();
		for (final com.sap.ip.bi.alv.service.personalization.ccm.model.Column col : columns) {
			if (id.equals(col.getId())) {
				// we found the column with this id - we need to remove it since it's a name / id inconsistency.
				removeColumn(col, colSettings);
				final com.sap.ip.bi.alv.service.personalization.ccm.model.Column newCol = colSettings.createInColumns();
				newCol.setName(id);
				return newCol;
			} else if (id.equals(col.getName())) {
				// we found the column with this name
				return col;
			}
		}

		// not found - need to create a new column
		final com.sap.ip.bi.alv.service.personalization.ccm.model.Column col = colSettings.createInColumns();
		col.setName(id);
		return col;
	}

	// copies visibility and customer extension settings from the repository into the layout's columns
	@Deprecated
	private void mergeColumnRepository(final PersonalizationColumnRepository source, final Layout target) {
		// Either input may be null, in which case nothing happens; a layout whose column settings
		// are null is also left unchanged.
		if (source == null || target == null) {
			return;
		}
		final ColumnSettings colSettings = target.getColumnSettings();
		if (colSettings != null) {
			final Collection<? extends com.sap.ip.bi.alv.service.personalization.ccm.model.Column> p13nColumns = colSettings.getColumns();
			for (com.sap.ip.bi.alv.service.personalization.ccm.model.Column p13nColumn : p13nColumns) {
				// Columns are looked up in the repository by getId here, while
				// mergeCustomerExtension uses MergeUtils.getId; columns without a repository entry
				// are skipped.
				PersonalizationColumn p13nColumnInfo = source.get(p13nColumn.getId());
				if (p13nColumnInfo != null) {
					// Visibility and its final flag are set straight from the repository entry,
					// overriding whatever the column held.
					p13nColumn.setVisibleFinal(p13nColumnInfo.isFinal());
					p13nColumn.setVisible(p13nColumnInfo.getVisibility());

					CustomerExtensionSettings custExtSettings = p13nColumnInfo.getCustomerExtensionSettings();
					if (custExtSettings != null) {
						CustomerExtension custExt = p13nColumn.getCustomerExtension();
						// Absence is detected here by a null return, and editor and read-only are
						// copied field by field instead of through CUSTOMER_EXTENSIONS_MERGE.
						if (custExt == null) {
							custExt = p13nColumn.createCustomerExtension();
						}
						custExt.setEditor(custExtSettings.getEditor());
						custExt.setReadOnly(custExtSettings.isReadOnly());
					}
				}
			}
		}
	}

	//////////////////////////////////////
	// constants
	//////////////////////////////////////

	private static final ICcmItemMerge AGGREGATION_RULE_MERGE = new AggregationRuleMerge();
	/**
	 * The merge helpers are static, so one instance of each is shared by all strategy objects and
	 * all calls.
	 */
	private static final ICcmItemMerge COLUMN_MERGE = new ColumnMerge();
	private static final ICcmItemMerge CUSTOMER_EXTENSIONS_MERGE = new CustomerExtensionMerge();
	private static final ICcmItemMerge FIELD_SETTINGS_MERGE = new FieldSettingsMerge();
	private static final ICcmItemMerge GRAPHIC_SETTINGS_MERGE = new GraphicSettingsMerge();
	private static final ICcmItemMerge GROUPING_TABLE_SETTINGS_MERGE = new GroupingTableSettingsMerge();
	private static final ICcmItemMerge PRINT_SETTINGS_MERGE = new PrintSettingsMerge();
	private static final ICcmItemMerge SORT_RULE_MERGE = new SortRuleMerge();
	private static final ICcmItemMerge TABLE_SETTINGS_MERGE = new TableSettingsMerge();
}
