/*
 * Copies personalization settings from an ALVSettings object into an ApplicationConfiguration, one
 * area at a time: columns, fields with their sort, aggregation and filter rules, graphics,
 * grouping table, print and table settings. Each override creates the matching section on the
 * target through a create call, then assigns values one by one from the source getters. The
 * column, graphic and print sections are created only when the source has something to copy. The
 * field, grouping-table and table sections are created on every call. None of the overrides reads
 * the mergeHelper argument.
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
import com.sap.ip.bi.alv.service.personalization.ccm.IMergeStrategyHelper;

import java.util.Collection;

/**
 * The type parameters fix the source as ALVSettings and the target as ApplicationConfiguration for
 * every merge method below.
 */
public class CmToCmBackupMergeStrategy
  extends AbstractMergeStrategy<ALVSettings, ApplicationConfiguration>
{

  /**
   * A source with no columns leaves the target without a column section at all, rather than with
   * an empty one.
   */
  @Override
  protected void mergeColumnSettings(
    ALVSettings source, 
    ApplicationConfiguration target,
    IMergeStrategyHelper mergeHelper)
  {
    Collection<Column> sourceColumns = source.getColumns();
    // isEmpty is called with no null check, so getColumns must return a collection, possibly
    // empty, and never null.
    if(!sourceColumns.isEmpty()) {
      ApplicationConfiguration.PColumnSettings targetColSettings = target.createColumnSettings();
      for(Column sourceCol : sourceColumns) {
        // Target columns are keyed by the source column name, and only position, visibility and
        // width are carried over.
        ApplicationConfiguration.PColumn targetCol = targetColSettings.addColumn(sourceCol.getColumnName());
        targetCol.position     = sourceCol.getPosition();
        targetCol.visible      = sourceCol.getVisible();
        targetCol.width        = sourceCol.getWidth();
      }
    }
  }

  /**
   * The field section is created even when the source has no fields, so the general flags below
   * are always written.
   */
  @Override
  protected void mergeFieldSettings(
    ALVSettings source, 
    ApplicationConfiguration target,
    IMergeStrategyHelper mergeHelper)
  {
    ApplicationConfiguration.PFieldSettings targetFieldSettings = target.createFieldSettings();
    
    // Copy general field properties
    targetFieldSettings.aggregationBeforeItems   = source.getAggregationBeforeItems();
    // The source names differ from the target names: the counter flag becomes countRecordsEnabled,
    // and the subtotal display and collapse flags become the groupAggregation pair.
    targetFieldSettings.countRecordsEnabled      = source.getEnableCounter();
    targetFieldSettings.groupAggregationDisplayed = source.getSubtotalsDisplay();
    targetFieldSettings.groupAggregationCollapsed = source.getSubtotalsCollapsed();
    
    // Copy field properties, sort-rules, aggregation-rules and filter-rules
    Collection<Field> sourceFields = source.getFields();
    for(Field sourceField : sourceFields) {
      // One target field is made per source field, and the three helpers then attach whichever
      // rules that field defines.
      ApplicationConfiguration.PField targetField = targetFieldSettings.addField(sourceField.getFieldName());
      
      // Copy aggregation rule if defined
      mergeAggregationSettings(sourceField, targetField);
      
      // Copy sort rule if defined
      mergeSortSettings(sourceField, targetField);

      // Copy filter rules if defined
      mergeFilterSettings(sourceField, targetField);
    }
  }
  
  /**
   * Both conditions must hold: with graphics disallowed, an existing chart is ignored, and with
   * graphics allowed but no chart, no graphic section is created.
   */
  @Override
  protected void mergeGraphicSettings(
    ALVSettings source, 
    ApplicationConfiguration target,
    IMergeStrategyHelper mergeHelper)
  {
    Chart graphicConfig = source.getChart();
    if(source.getGraphicsAllowed() && (graphicConfig != null)) {
      ApplicationConfiguration.PGraphicSettings graphicSettings = target.createGraphicSettings();
      graphicSettings.type      = graphicConfig.getGraphicsType();
      graphicSettings.dimension = graphicConfig.getGraphicsDimension();
      graphicSettings.width     = graphicConfig.getChartWidth();
      graphicSettings.height    = graphicConfig.getChartHeight();
    }
  }

  /**
   * The grouping column and sort order are copied as they are, including empty or null values,
   * because no check guards them.
   */
  @Override
  protected void mergeGroupingTableSettings(
    ALVSettings source, 
    ApplicationConfiguration target,
    IMergeStrategyHelper mergeHelper)
  {
    ApplicationConfiguration.PGroupingTableSettings targetGroupingTableSettings = target.createGroupingTableSettings();
    targetGroupingTableSettings.groupByColumn = source.getGroupingTableColumnName();
    targetGroupingTableSettings.sortOrder     = source.getGroupingTableSortOrder();
  }

  /**
   * This follows the same gate as the graphic settings: a print section is created only when
   * printing is allowed and a print configuration exists.
   */
  @Override
  protected void mergePrintSettings(
    ALVSettings source, 
    ApplicationConfiguration target,
    IMergeStrategyHelper mergeHelper)
  {
    Print printConfig = source.getPrint();
    if(source.getPrintAllowed() && (printConfig != null)) {
      ApplicationConfiguration.PPrintSettings printSettings = target.createPrintSettings();
      printSettings.footerLeft                 = printConfig.getFooterLeft();
      printSettings.footerCenter               = printConfig.getFooterCenter();
      printSettings.footerRight                = printConfig.getFooterRight();
      printSettings.headerLeft                 = printConfig.getHeaderLeft();
      printSettings.headerCenter               = printConfig.getHeaderCenter();
      printSettings.headerRight                = printConfig.getHeaderRight();
      printSettings.footerLeftFreeText         = printConfig.getFooterLeftFreeText();
      printSettings.footerCenterFreeText       = printConfig.getFooterCenterFreeText();
      printSettings.footerRightFreeText        = printConfig.getFooterRightFreeText();
      printSettings.headerLeftFreeText         = printConfig.getHeaderLeftFreeText();
      printSettings.headerCenterFreeText       = printConfig.getHeaderCenterFreeText();
      printSettings.headerRightFreeText        = printConfig.getHeaderRightFreeText();
      printSettings.marginLeft                 = printConfig.getMarginLeft();
      printSettings.marginRight                = printConfig.getMarginRight();
      printSettings.marginTop                  = printConfig.getMarginTop();
      printSettings.marginBottom               = printConfig.getMarginBottom();
      printSettings.marginsUnit                = printConfig.getMarginsUnit();
      printSettings.orientation                = printConfig.getOrientation();
      printSettings.pageLayout                 = printConfig.getPageLayout();
      printSettings.pageSize                   = printConfig.getPageSize();
      printSettings.repeatHeadersFitHorizontal = printConfig.getRepeatHeadersFitHorizontal();
      printSettings.repeatHeadersPoster        = printConfig.getRepeatHeadersPoster();
    }
  }

  /**
   * The table section is always created, and the display type getter feeds the target's displayAs
   * field.
   */
  @Override
  protected void mergeTableSettings(
    ALVSettings source, 
    ApplicationConfiguration target,
    IMergeStrategyHelper mergeHelper)
  {
    ApplicationConfiguration.PTableSettings tableSettings = target.createTableSettings();
    tableSettings.design               = source.getDesign();
    tableSettings.gridMode             = source.getGridMode();
    tableSettings.displayAs            = source.getDisplayType();
    tableSettings.scrollableColumnCount = source.getScrollableColCount();
    tableSettings.visibleRows          = source.getVisibleNoRows();
  }
  
  /**
   * Only the aggregation type is copied, and a rule is created only when the source field reports
   * that it has one.
   */
  private void mergeAggregationSettings(Field source, ApplicationConfiguration.PField target) {
    if(source.hasAggregationRule()) {
      AggregationRule sourceRule = source.getAggregationRule();
      ApplicationConfiguration.PAggregationRule targetRule = target.createAggregationRule();
      targetRule.type = sourceRule.getAggregationType();
    }
  }

  /**
   * Unlike the column merge, this method accepts a null rule collection. Each source rule is
   * created, filled and then explicitly added to the field, so two source rules give two
   * createFilterRule and two addFilterRule calls.
   */
  private void mergeFilterSettings(Field source, ApplicationConfiguration.PField target) {
    Collection<FilterRule> sourceRules = source.getFilterRule();
    if((sourceRules != null) && !sourceRules.isEmpty()) {
      for(FilterRule sourceRule : sourceRules) {
        ApplicationConfiguration.PFilterRule targetRule = target.createFilterRule();
        targetRule.lowValue  = sourceRule.getLowValue();
        targetRule.highValue = sourceRule.getHighValue();
        targetRule.included  = sourceRule.getIncludeValue();
        targetRule.operator  = sourceRule.getOperator();
        target.addFilterRule(targetRule);
      }
    }
  }

  /**
   * A sort rule carries its order, its position among the sorted fields and its group aggregation
   * flag, and all three are copied together.
   */
  private void mergeSortSettings(Field source, ApplicationConfiguration.PField target) {
    if(source.hasSortRule()) {
      SortRule sourceRule = source.getSortRule();
      ApplicationConfiguration.PSortRule targetRule = target.createSortRule();
      targetRule.sortOrder        = sourceRule.getSortOrder();
      targetRule.sortPosition     = sourceRule.getSortPosition();
      targetRule.groupAggregation = sourceRule.getGroupAggregation();
    }
  }

}
