/*
 * Restores ALV settings from a backup ApplicationConfiguration, whose nested P-prefixed objects
 * expose their values as public fields. Each overridden AbstractMergeStrategy hook null-checks its
 * settings area, and for lists the collection too, then copies values onto target entries found by
 * id. Unmatched entries are skipped, not added. For each matched field, the aggregation, sort and
 * filter rules are made to mirror the backup, deleting target rules the backup lacks. Fields
 * absent from the backup keep their rules, since no removal pass runs here.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.impl;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AggregationRule;
import com.sap.ip.bi.alv.common.model.Chart;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FilterRule;
import com.sap.ip.bi.alv.common.model.Print;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;

import java.util.Collection;

/**
 * Merge settings from the CM backup model to the WDT context
 * 
 */
public class CmBackupToCmMergeStrategy extends AbstractMergeStrategy<ApplicationConfiguration, ALVSettings> {

    @Override
    protected void mergeColumnSettings(ApplicationConfiguration source, ALVSettings target,
            IMergeStrategyHelper mergeHelper) {
        // Visibility is restored along with position and width, and the column name is reset to
        // the backup id.
        ApplicationConfiguration.PColumnSettings columnSettings = source.getColumnSettings();
        if (columnSettings != null) {
            Collection<ApplicationConfiguration.PColumn> sourceColumns = columnSettings.getColumns();
            if (sourceColumns != null) {
                for (ApplicationConfiguration.PColumn sourceColumn : sourceColumns) {
                    Column targetColumn = target.findInColumns(sourceColumn.id);
                    if (targetColumn != null) {
                        targetColumn.setColumnName(sourceColumn.id);
                        targetColumn.setPosition(sourceColumn.position);
                        targetColumn.setVisible(sourceColumn.visible);
                        targetColumn.setWidth(sourceColumn.width);
                    }
                }
            }
        }
    }

    @Override
    protected void mergeFieldSettings(ApplicationConfiguration source, ALVSettings target,
            IMergeStrategyHelper mergeHelper) {
        ApplicationConfiguration.PFieldSettings fieldSettings = source.getFieldSettings();
        if (fieldSettings != null) {
            // The four flags are copied whenever field settings exist, even if the field list
            // itself is null.
            target.setAggregationBeforeItems(fieldSettings.aggregationBeforeItems);
            target.setEnableCounter(fieldSettings.countRecordsEnabled);
            target.setSubtotalsDisplay(fieldSettings.groupAggregationDisplayed);
            target.setSubtotalsCollapsed(fieldSettings.groupAggregationCollapsed);

            Collection<ApplicationConfiguration.PField> sourceFields = fieldSettings.getFields();
            if (sourceFields != null) {
                for (ApplicationConfiguration.PField sourceField : sourceFields) {
                    Field targetField = target.findInFields(sourceField.id);
                    if (targetField != null) {
                        targetField.setFieldName(sourceField.id);
                        // Each helper touches only its own kind of rule on the target field.
                        mergeAggregationSettings(sourceField, targetField);
                        mergeSortSettings(sourceField, targetField);
                        mergeFilterSettings(sourceField, targetField);
                    }
                }
            }
        }
    }

    @Override
    protected void mergeGraphicSettings(ApplicationConfiguration source, ALVSettings target,
            IMergeStrategyHelper mergeHelper) {
        ApplicationConfiguration.PGraphicSettings graphicSettings = source.getGraphicSettings();
        if (graphicSettings != null) {
            // An existing chart is updated in place and keeps any property not set below; a new
            // one is created only when the target has none.
            Chart graphicConfig = target.getChart();
            if (!target.hasChart()) {
                graphicConfig = target.createChart();
            }

            graphicConfig.setGraphicsType(graphicSettings.type);
            graphicConfig.setGraphicsDimension(graphicSettings.dimension);
            graphicConfig.setChartWidth(graphicSettings.width);
            graphicConfig.setChartHeight(graphicSettings.height);
        }
    }

    @Override
    protected void mergeGroupingTableSettings(ApplicationConfiguration source, ALVSettings target,
            IMergeStrategyHelper mergeHelper) {
        ApplicationConfiguration.PGroupingTableSettings groupingTableSettings = source.getGroupingTableSettings();
        if (groupingTableSettings != null) {
            // Both values are copied without any fallback.
            target.setGroupingTableColumnName(groupingTableSettings.groupByColumn);
            target.setGroupingTableSortOrder(groupingTableSettings.sortOrder);
        }
    }

    @Override
    protected void mergePrintSettings(ApplicationConfiguration source, ALVSettings target,
            IMergeStrategyHelper mergeHelper) {
        ApplicationConfiguration.PPrintSettings printSettings = source.getPrintSettings();
        if (printSettings != null) {

            Print printConfig = target.getPrint();
            // As with the chart, the existing print object is reused when present.
            if (!target.hasPrint()) {
                printConfig = target.createPrint();
            }

            // Every header, footer, margin and page property is overwritten from the backup with
            // no fallback values.
            printConfig.setFooterLeft(printSettings.footerLeft);
            printConfig.setFooterCenter(printSettings.footerCenter);
            printConfig.setFooterRight(printSettings.footerRight);
            printConfig.setHeaderLeft(printSettings.headerLeft);
            printConfig.setHeaderCenter(printSettings.headerCenter);
            printConfig.setHeaderRight(printSettings.headerRight);
            printConfig.setFooterLeftFreeText(printSettings.footerLeftFreeText);
            printConfig.setFooterCenterFreeText(printSettings.footerCenterFreeText);
            printConfig.setFooterRightFreeText(printSettings.footerRightFreeText);
            printConfig.setHeaderLeftFreeText(printSettings.headerLeftFreeText);
            printConfig.setHeaderCenterFreeText(printSettings.headerCenterFreeText);
            printConfig.setHeaderRightFreeText(printSettings.headerRightFreeText);
            printConfig.setMarginLeft(printSettings.marginLeft);
            printConfig.setMarginRight(printSettings.marginRight);
            printConfig.setMarginTop(printSettings.marginTop);
            printConfig.setMarginBottom(printSettings.marginBottom);
            printConfig.setMarginsUnit(printSettings.marginsUnit);
            printConfig.setOrientation(printSettings.orientation);
            printConfig.setPageLayout(printSettings.pageLayout);
            printConfig.setPageSize(printSettings.pageSize);
            printConfig.setRepeatHeadersFitHorizontal(printSettings.repeatHeadersFitHorizontal);
            printConfig.setRepeatHeadersPoster(printSettings.repeatHeadersPoster);
        }
    }

    @Override
    protected void mergeTableSettings(ApplicationConfiguration source, ALVSettings target,
            IMergeStrategyHelper mergeHelper) {
        ApplicationConfiguration.PTableSettings tableSettings = source.getTableSettings();
        if (tableSettings != null) {
            // A null design or grid mode falls back to STANDARD or BOTH, and an empty display type
            // falls back to "Table".
            target.setDesign(tableSettings.design == null ? WDTableDesign.STANDARD : tableSettings.design);
            target.setGridMode(tableSettings.gridMode == null ? WDTableGridMode.BOTH : tableSettings.gridMode);
            target
                    .setDisplayType(StringUtils.isEmpty(tableSettings.displayAs) ? "Table"
                            : tableSettings.displayAs);
            // The scrollable column count and visible rows are copied unconditionally, with no
            // value-source check.
            target.setScrollableColCount(tableSettings.scrollableColumnCount);
            target.setVisibleNoRows(tableSettings.visibleRows);
        }
    }

    /**
     * A target rule is created whenever the backup field has one, but its type is set only when
     * the backup type is non-null. In that case a new rule keeps its initial type and an existing
     * rule keeps its old type. When the backup has no rule, the target's rule is deleted.
     */
    private void mergeAggregationSettings(ApplicationConfiguration.PField source, Field target) {
        ApplicationConfiguration.PAggregationRule sourceRule = source.getAggregationRule();
        if (sourceRule != null) {
            AggregationRule targetRule = target.getAggregationRule();
            if (!target.hasAggregationRule()) {
                targetRule = target.createAggregationRule();
            }
            if (sourceRule.type != null) {
                targetRule.setAggregationType(sourceRule.type);
            }
        } else if (target.hasAggregationRule()) {
            target.deleteAggregationRule();
        }
    }

    /**
     * Replaces the target's filter rules with the backup's, or just clears them when the backup
     * list is null or empty.
     */
    private void mergeFilterSettings(ApplicationConfiguration.PField source, Field target) {
        Collection<ApplicationConfiguration.PFilterRule> sourceRules = source.getFilterRules();
        if (sourceRules == null || sourceRules.isEmpty()) {
            removeFilterRules(target);
        } else {
            // The count is taken before clearing and becomes the starting suffix of the new rule
            // ids. For field id "PRICE" with 2 old rules, the new rules are named "PRICE2" and
            // "PRICE3"; with no old rules they start at "PRICE0".
            int countOfFilterRules = target.countOfFilterRule();

            removeFilterRules(target);

            for (ApplicationConfiguration.PFilterRule sourceRule : sourceRules) {
                FilterRule cmRule = target.createInFilterRule(source.id + countOfFilterRules++);
                cmRule.setLowValue(sourceRule.lowValue);
                cmRule.setHighValue(sourceRule.highValue);
                cmRule.setIncludeValue(sourceRule.included);
                // The operator is copied as stored, with no substitution for an empty value.
                cmRule.setOperator(sourceRule.operator);
            }
        }
    }

    /**
     * Mirrors the backup's sort rule. Order, position and group aggregation go onto an existing or
     * newly created target rule, and the target rule is deleted when the backup field has none.
     */
    private void mergeSortSettings(ApplicationConfiguration.PField source, Field target) {
        ApplicationConfiguration.PSortRule sourceRule = source.getSortRule();
        if (sourceRule != null) {
            SortRule targetRule = target.getSortRule();
            if (!target.hasSortRule()) {
                targetRule = target.createSortRule();
            }

            targetRule.setSortOrder(source.sortRule.sortOrder);
            targetRule.setSortPosition(source.sortRule.sortPosition);
            targetRule.setGroupAggregation(source.sortRule.groupAggregation);

        } else if (target.hasSortRule()) {
            target.deleteSortRule();
        }
    }

    /**
     * Clears the field's filter rules. The count check skips fetching the collection when there
     * are none.
     */
    private void removeFilterRules(Field target) {
        if (target.countOfFilterRule() > 0) {
            Collection<FilterRule> targetRules = target.getFilterRule();
            for (FilterRule targetRule : targetRules) {
                target.deleteFromFilterRule(targetRule);
            }
        }
    }

}
