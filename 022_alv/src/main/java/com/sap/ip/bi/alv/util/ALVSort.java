package com.sap.ip.bi.alv.util;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.SortOrder;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;

import java.util.List;

/**
 * Utility to set a sort criteria for sorting an ALV.
 */
public class ALVSort {

  /**
   * Sets the sort criteria for the field with the given column name. All existing sort rules are
   * removed and replaced by a new sort rule for the given field.
   * 
   * @param settings the ALV model to adapt
   * @param columnName the name of the column to be sorted
   * @param sortDirection the desired sort direction
   * 
   * @return the field with the corresponding sort rule,
   *         <code>null</code> if no corresponding field could be found.
   */
  public Field setSortCriteria(final ALVSettings settings, final String columnName,
      final WDTableColumnSortDirection sortDirection) {

    // The column must exist. A sort field name set on the column overrides the column's own field
    // name.
    final Column column = ColumnUtils.getColumn(settings, columnName);
    final String sortFieldName = column.getSortFieldName();
    final String fieldName;
    if (StringUtils.isEmpty(sortFieldName)) {
      fieldName = ColumnUtils.getFieldName(settings, columnName);
    } else {
      fieldName = column.getSortFieldName();
    }

    final Field field = FieldUtils.getField(settings, fieldName);
    if (field != null) {
      SortRule sortRule = null;
      // Both branches drop all sort rules and create one new rule at position 0, so only this
      // field stays sorted. Only a field without a previous rule uses its preferred order.
      if (field.hasSortRule()) {
        // first clear all sort rules
        ServiceUtils.removeSortRules(settings);
        // create clean sort rule
        sortRule = ServiceUtils.createSortRule(settings, fieldName);
        // Group aggregation is set only when subtotals are allowed and displayed and the field
        // does not allow an aggregation total.
        if (settings.getSubtotalsAllowed() && settings.getSubtotalsDisplay()
            && !field.getAggregationTotalAllowed()) {
          sortRule.setGroupAggregation(true);
        } else {
          sortRule.setGroupAggregation(false);
        }
        final SortOrder sortOrder = SortOrder.getSortOrder(sortDirection);
        // If the direction maps to no sort order, the new rule keeps the order it was created
        // with.
        if (sortOrder != null) {
          sortRule.setSortOrder(sortOrder.ordinal());
        }
        sortRule.setSortPosition(0);
      } else {
        ServiceUtils.removeSortRules(settings);
        sortRule = ServiceUtils.createSortRule(settings, fieldName);
        // new sort rule: set group aggregation and sort order
        if (settings.getSubtotalsAllowed() && settings.getSubtotalsDisplay()
            && !field.getAggregationTotalAllowed()) {
          sortRule.setGroupAggregation(true);
        } else {
          sortRule.setGroupAggregation(false);
        }
        // apply a defined/configured sort order first
        final int prefSortOrder = field.getPreferredSortOrder();
        // A configured ascending or descending preference wins over the requested direction.
        if (SortOrder.ASCENDING.ordinal() == prefSortOrder) {
          sortRule.setSortOrder(SortOrder.ASCENDING.ordinal());
        } else if (SortOrder.DESCENDING.ordinal() == prefSortOrder) {
          sortRule.setSortOrder(SortOrder.DESCENDING.ordinal());
        } else {
          final SortOrder sortOrder = SortOrder.getSortOrder(sortDirection);
          if (sortOrder != null) {
            sortRule.setSortOrder(sortOrder.ordinal());
          }
        }
        sortRule.setSortPosition(0);
      }
    }
    return field;
  }

  /**
   * Adds a field for sorting to the sort criteria of the table.
   * 
   * @param settings the ALV model to adapt
   * @param columnName the column to sort
   * @param sortDirection the desired sort direction
   * 
   * @return the field with the corresponding sort rule,
   *         <code>null</code> if no corresponding field could be found.
   */
  public Field addSortCriteria(final ALVSettings settings, final String columnName,
      final WDTableColumnSortDirection sortDirection) {

    final Column column = ColumnUtils.getColumn(settings, columnName);
    final String sortFieldName = column.getSortFieldName();
    final String fieldName;
    if (StringUtils.isEmpty(sortFieldName)) {
      fieldName = ColumnUtils.getFieldName(settings, columnName);
    } else {
      fieldName = column.getSortFieldName();
    }

    final Field field = FieldUtils.getField(settings, fieldName);
    if (field != null) {
      SortRule sortRule = field.getSortRule();
      // An existing rule keeps its position and group aggregation, and only its order is updated.
      if (!field.hasSortRule()) {
        sortRule = ServiceUtils.createSortRule(settings, fieldName);
        // Unlike setSortCriteria, this checks only whether subtotals are displayed, not whether
        // they are allowed.
        if (settings.getSubtotalsDisplay() && !field.getAggregationTotalAllowed()) {
          sortRule.setGroupAggregation(true);
        } else {
          sortRule.setGroupAggregation(false);
        }
        // set sort position behind the last sort rule
        int sortPos = 0;
        // The new rule goes one after the last collected rule, e.g. a last position of 2 gives 3.
        // If no rules are collected, it gets 0.
        final List<SortRule> sortRules = FieldUtils.collectSortRules(settings);
        if (sortRules != null && !sortRules.isEmpty()) {
          final SortRule lastSortRule = sortRules.get(sortRules.size() - 1);
          sortPos = lastSortRule.getSortPosition() + 1;
        }
        sortRule.setSortPosition(sortPos);
      }

      final SortOrder sortOrder = SortOrder.getSortOrder(sortDirection);
      if (sortOrder != null) {
        sortRule.setSortOrder(sortOrder.ordinal());
      }
    }
    return field;
  }

}
