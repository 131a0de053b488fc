/*
 * Copies a user's CCM layout personalization onto the ALV settings model, with one overridden
 * AbstractMergeStrategy hook per settings area. Each hook first checks that the layout carries its
 * area and otherwise leaves the target untouched. The field hook is the exception: it always ends
 * by stripping aggregation and sort rules from target fields the layout did not mention. Source
 * columns and fields are matched to existing target entries by the id from MergeUtils.getId, and
 * entries without a match are skipped, so the target never gains columns or fields. Chart, print,
 * aggregation and sort objects are created on the target when missing and then overwritten.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.impl;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Chart;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FilterRule;
import com.sap.ip.bi.alv.common.model.Print;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.MergeUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl.TableSettingsMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.model.AggregationRule;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Column;
import com.sap.ip.bi.alv.service.personalization.ccm.model.ColumnSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.FieldSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.GraphicSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.GroupingTableSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;
import com.sap.ip.bi.alv.service.personalization.ccm.model.PrintSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.SortRule;
import com.sap.ip.bi.alv.service.personalization.ccm.model.TableSettings;
import com.sap.tc.cm.ccm.model.api.CcmValueSourceEnum;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Merge settings from the CCM model to the WDT model.
 */
public class CcmToCmMergeStrategy extends AbstractMergeStrategy<Layout, ALVSettings> {

    /**
     * Only position and width are copied for each matched column, and its name is reset to the id.
     * Visibility and any other column property stay as the target had them.
     */
    @Override
    protected void mergeColumnSettings(Layout source, ALVSettings target, IMergeStrategyHelper mergeHelper) {
        if (source.hasColumnSettings()) {
            ColumnSettings colSettings = source.getColumnSettings();
            Collection<? extends Column> sourceCols = colSettings.getColumns();

            for (Column sourceColumn : sourceCols) {
                String id = MergeUtils.getId(sourceColumn);
                // A source column with no counterpart in the target is ignored rather than added.
                com.sap.ip.bi.alv.common.model.Column targetColumn = target.findInColumns(id);
                if (targetColumn != null) {
                    targetColumn.setColumnName(id);
                    targetColumn.setPosition(sourceColumn.getPosition());
                    targetColumn.setWidth(sourceColumn.getWidth());
                }
            }
        }
    }

    @Override
    protected void mergeFieldSettings(Layout source, ALVSettings target, IMergeStrategyHelper mergeHelper) {
        // Collects the target fields the layout personalizes, keyed by id, so removeServiceRules
        // can tell which fields keep their rules.
        Map<String, Field> personalizedFields = new HashMap<>();
        if (source.hasFieldSettings()) {
            FieldSettings fieldSettings = source.getFieldSettings();
            // The four display flags are copied as given before any per-field work.
            target.setAggregationBeforeItems(fieldSettings.getAggregationBeforeItems());
            target.setEnableCounter(fieldSettings.getCountRecordsEnabled());
            target.setSubtotalsDisplay(fieldSettings.getGroupAggregationDisplayed());
            target.setSubtotalsCollapsed(fieldSettings.getGroupAggregationCollapsed());

            Collection<? extends com.sap.ip.bi.alv.service.personalization.ccm.model.Field> sourceFields = fieldSettings
                    .getFields();
            for (com.sap.ip.bi.alv.service.personalization.ccm.model.Field sourceField : sourceFields) {
                String id = MergeUtils.getId(sourceField);
                Field targetField = target.findInFields(id);
                if (targetField != null) {
                    // The field is recorded before its rules are merged, so it counts as
                    // personalized even when the layout clears its rules.
                    personalizedFields.put(id, targetField);
                    targetField.setFieldName(id);
                    // Each helper either replaces or deletes the matching rule on the target
                    // field.
                    mergeAggregationRule(targetField, sourceField);
                    mergeSortRule(targetField, sourceField);
                }
            }
        }
        // This runs even when the layout has no field settings. The map is then empty, so every
        // target field loses its aggregation and sort rules.
        removeServiceRules(target, personalizedFields);
    }

    @Override
    protected void mergeGraphicSettings(Layout source, ALVSettings target, IMergeStrategyHelper mergeHelper) {
        if (source.hasGraphicSettings()) {
            GraphicSettings graphicSettings = source.getGraphicSettings();
            Chart targetChart = target.getChart();
            // The chart is replaced only when the target has none, so an existing chart is updated
            // in place and keeps any property not set below.
            if (!target.hasChart()) {
                targetChart = target.createChart();
            }

            targetChart.setGraphicsType(graphicSettings.getType());
            targetChart.setGraphicsDimension(graphicSettings.getDimension());
            targetChart.setChartWidth(graphicSettings.getWidth());
            targetChart.setChartHeight(graphicSettings.getHeight());
        }
    }

    @Override
    protected void mergeGroupingTableSettings(Layout source, ALVSettings target, IMergeStrategyHelper mergeHelper) {
        if (source.hasGroupingTableSettings()) {
            GroupingTableSettings gropingSettings = source.getGroupingTableSettings();
            // Both values are copied without any fallback.
            target.setGroupingTableColumnName(gropingSettings.getGroupByColumn());
            target.setGroupingTableSortOrder(gropingSettings.getSortOrder());
        }
    }

    @Override
    protected void mergePrintSettings(Layout source, ALVSettings target, IMergeStrategyHelper mergeHelper) {
        if (source.hasPrintSettings()) {
            PrintSettings printSettings = source.getPrintSettings();
            Print print = target.getPrint();
            // As with the chart, an existing print object is reused and a new one is created only
            // when absent.
            if (!target.hasPrint()) {
                print = target.createPrint();
            }

            // Every header, footer, margin and page property is overwritten from the layout with
            // no fallback values.
            print.setFooterLeft(printSettings.getFooterLeft());
            print.setFooterCenter(printSettings.getFooterCenter());
            print.setFooterRight(printSettings.getFooterRight());
            print.setHeaderLeft(printSettings.getHeaderLeft());
            print.setHeaderCenter(printSettings.getHeaderCenter());
            print.setHeaderRight(printSettings.getHeaderRight());
            print.setFooterLeftFreeText(printSettings.getFooterLeftFreeText());
            print.setFooterCenterFreeText(printSettings.getFooterCenterFreeText());
            print.setFooterRightFreeText(printSettings.getFooterRightFreeText());
            print.setHeaderLeftFreeText(printSettings.getHeaderLeftFreeText());
            print.setHeaderCenterFreeText(printSettings.getHeaderCenterFreeText());
            print.setHeaderRightFreeText(printSettings.getHeaderRightFreeText());
            print.setMarginLeft(printSettings.getMarginLeft());
            print.setMarginRight(printSettings.getMarginRight());
            print.setMarginTop(printSettings.getMarginTop());
            print.setMarginBottom(printSettings.getMarginBottom());
            print.setMarginsUnit(printSettings.getMarginsUnit());
            print.setOrientation(printSettings.getOrientation());
            print.setPageLayout(printSettings.getPageLayout());
            print.setPageSize(printSettings.getPageSize());
            print.setRepeatHeadersFitHorizontal(printSettings.getRepeatHeadersFitHorizontal());
            print.setRepeatHeadersPoster(printSettings.getRepeatHeadersPoster());
        }
    }

    @Override
    protected void mergeTableSettings(Layout source, ALVSettings target, IMergeStrategyHelper mergeHelper) {
        if (source.hasTableSettings()) {
            TableSettings tableSettings = source.getTableSettings();
            WDTableDesign design = tableSettings.getDesign();
            // A missing design or grid mode falls back to STANDARD or BOTH, and an empty display
            // type falls back to "Table".
            target.setDesign(design == null ? WDTableDesign.STANDARD : design);

            WDTableGridMode gridMode = tableSettings.getGridMode();
            target.setGridMode(gridMode == null ? WDTableGridMode.BOTH : gridMode);

            String displayType = tableSettings.getDisplayAs();
            target.setDisplayType(StringUtils.isEmpty(displayType) ? "Table" : displayType);

            // The scrollable column count is copied only when the layout reports a value source
            // other than DEFAULT for that attribute, so a count the user never set leaves the
            // target's value alone. The attribute name comes from the TableSettingsMerge mapping.
            String scrollableColCountProperty = TableSettingsMerge.SCROLLABLE_COLUMN_COUNT.getTarget();
            CcmValueSourceEnum valueSource = tableSettings.getAttributeValueSource(scrollableColCountProperty);
            if (CcmValueSourceEnum.DEFAULT != valueSource) {
                target.setScrollableColCount(tableSettings.getScrollableColumnCount());
            }

            // Visible rows, by contrast, are copied whenever table settings exist.
            target.setVisibleNoRows(tableSettings.getVisibleRows());
        }
    }

    /**
     * Maps the layout's numeric aggregation code to an AggregationType. When getType returns null
     * for an unknown code, the target field keeps whatever rule it had. When the layout field has
     * no rule, the target's rule is deleted, so the target mirrors the layout.
     */
    private void mergeAggregationRule(Field targetField,
            com.sap.ip.bi.alv.service.personalization.ccm.model.Field sourceField) {
        if (sourceField.hasAggregationRule()) {
            AggregationRule sourceRule = sourceField.getAggregationRule();
            int aggrType = sourceRule.getAggregationType();
            AggregationType type = AggregationType.getType(aggrType);
            if (type != null) {
                com.sap.ip.bi.alv.common.model.AggregationRule targetRule = targetField.getAggregationRule();
                if (!targetField.hasAggregationRule()) {
                    targetRule = targetField.createAggregationRule();
                }
                targetRule.setAggregationType(type);
            }
        } else if (targetField.hasAggregationRule()) {
            targetField.deleteAggregationRule();
        }
    }

    private void mergeFilterRules(Field targetField,
            com.sap.ip.bi.alv.service.personalization.ccm.model.Field sourceField) {
        if (targetField.countOfFilterRule() > 0) {
            Collection<FilterRule> targetRules = targetField.getFilterRule();
            for (FilterRule targetRule : targetRules) {
                targetField.deleteFromFilterRule(targetRule);
            }
        }

        int size = sourceField.countOfFilterRules();
        if (size > 0) {
            Collection<? extends com.sap.ip.bi.alv.service.personalization.ccm.model.FilterRule> sourceRules = sourceField
                    .getFilterRules();
            for (com.sap.ip.bi.alv.service.personalization.ccm.model.FilterRule sourceRule : sourceRules) {
                FilterRule targetRule = targetField.createInFilterRule(sourceField.getId() + size++);
                targetRule.setLowValue(sourceRule.getLowValue());
                targetRule.setHighValue(sourceRule.getHighValue());
                targetRule.setIncludeValue(sourceRule.getIncluded());
                String operator = sourceRule.getOperator();
                targetRule.setOperator(StringUtils.isEmpty(operator) ? "" : operator);
            }
        }
    }

    /**
     * Mirrors the layout's sort rule. Order, position and group aggregation are copied onto an
     * existing or newly created target rule, and the target rule is deleted when the layout field
     * has none.
     */
    private void mergeSortRule(Field targetField, com.sap.ip.bi.alv.service.personalization.ccm.model.Field sourceField) {
        if (sourceField.hasSortRule()) {
            SortRule sourceRule = sourceField.getSortRule();
            com.sap.ip.bi.alv.common.model.SortRule targetRule = targetField.getSortRule();
            if (!targetField.hasSortRule()) {
                targetRule = targetField.createSortRule();
            }
            targetRule.setSortOrder(sourceRule.getSortOrder());
            targetRule.setSortPosition(sourceRule.getSortPosition());
            targetRule.setGroupAggregation(sourceRule.getGroupAggregation());
        } else if (targetField.hasSortRule()) {
            targetField.deleteSortRule();
        }
    }

    // remove all service rules which do not exist in CCM
    private void removeServiceRules(ALVSettings target, Map<String, Field> personalizedFields) {
        // Fields are matched by the target's field name, which mergeFieldSettings has set to the
        // id for each personalized field. For example, with target fields A and B and only A in
        // the layout, B loses both rules while A keeps what the merge gave it.
        Collection<Field> targetFields = target.getFields();
        for (Field targetField : targetFields) {
            if (!personalizedFields.containsKey(targetField.getFieldName())) {
                targetField.deleteAggregationRule();
                targetField.deleteSortRule();
            }
        }
    }

}
