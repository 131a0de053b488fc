/*
 * Sorts the ALV data list in place by building a list of sort criteria from the settings and
 * handing it to a comparator. The public execute reads configuration and data from the parameters
 * and creates a default SortComparator only if none is set yet. It then calls the protected
 * overload, which adds a grouping-table criterion keyed Integer.MIN_VALUE, then one criterion per
 * field with a sort rule at that rule's position. A second grouping criterion is added only when
 * exactly one criterion was collected and a categorizer exists. Each criterion also takes the
 * column's presentationMode option.
 */
package com.sap.ip.bi.alv.service.impl;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IGroupingTableCategorizer;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.SortOrder;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FormattingOption;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.IService;
import com.sap.ip.bi.alv.service.ServiceParameters;
import com.sap.ip.bi.alv.service.sort.util.SortComparator;
import com.sap.ip.bi.alv.service.sort.util.SortCriterion;
import com.sap.ip.bi.alv.service.sort.util.SortCriterionList;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class SortService implements IService {

  /**
   * Stays null until execute runs or a subclass assigns one; it is reused across calls, and its
   * sort list is replaced on each sort.
   */
  protected SortComparator comparator = null;

  /**
   * @see com.sap.ip.bi.alv.service.IService#execute(com.sap.ip.bi.alv.service.ServiceParameters)
   */
  public void execute(ServiceParameters params) {

    ALVSettings settings = (ALVSettings) params
        .get("WDALV_Configuration");
    NodeElementList dataList = (NodeElementList) params
        .get("WDALV_DataList");

    // data list sorting
    if (this.comparator == null) {
      this.comparator = new SortComparator();
    }
    execute(settings, dataList);
  }

  protected void execute(
      ALVSettings settings,
      NodeElementList dataList) {

    Collection fields = settings.getFields();
    SortCriterion sortCrit = null;
    SortCriterionList list = new SortCriterionList();

    boolean groupingTable = CommonUtils.isGroupingTableOn(settings);

    // handle grouping table sort rule
    if (groupingTable) {
      String groupingColumnName = settings.getGroupingTableColumnName();
      String groupingFieldName = ColumnUtils.getSortFieldName(settings,
          groupingColumnName);
      int groupingSortOrder = settings.getGroupingTableSortOrder();

      if (!StringUtils.isEmpty(groupingFieldName)) {

        // Ascending only when the stored order equals the ASCENDING ordinal; any other integer
        // sorts descending.
        boolean ascending = (groupingSortOrder == SortOrder.ASCENDING
            .ordinal());

        Field field = ColumnUtils.getField(settings, groupingColumnName);
        IGroupingTableCategorizer categorizer = field.getCategorizer();

        if (categorizer == null) {
          sortCrit = new SortCriterion(groupingFieldName, ascending);
          // Integer.MIN_VALUE is the key for this criterion, and no user sort position can be
          // smaller.
          list.add(Integer.MIN_VALUE, sortCrit);
        } else {
          sortCrit = new SortCriterion(groupingFieldName, ascending, categorizer);
          list.add(Integer.MIN_VALUE, sortCrit);
        }

        setPresentationMode(settings, groupingColumnName, sortCrit);
      }

    }

    // provenience: sort rules provided by user
    Iterator iter = fields.iterator();
    while (iter.hasNext()) {
      Field field = (Field) iter.next();
      if (field.hasSortRule()) {
        SortRule sortRule = field.getSortRule();
        // Direction follows the same ordinal rule as the grouping criterion, and the rule's sort
        // position becomes the list key.
        if (sortRule.getSortOrder() == SortOrder.ASCENDING
            .ordinal()) {
          sortCrit = new SortCriterion(field.getFieldName(), true);
          list.add(sortRule.getSortPosition(), sortCrit);
        } else {
          sortCrit = new SortCriterion(field.getFieldName(), false);
          list.add(sortRule.getSortPosition(), sortCrit);
        }
        String columnName = CommonUtils.getColumnNameForFieldName(settings,
            field.getFieldName());
        // Fields that map to no column still sort but get no presentation mode.
        if (columnName != null) {
          setPresentationMode(settings, columnName, sortCrit);
        }
      }
    }

    // handle grouping table if no other rules are given
    if (settings.getGroupingTableAllowed() && list.size() == 1) {

      // Reached only when grouping is allowed and exactly one criterion exists, for example a
      // single user rule with the grouping table off.
      String groupingColumnName = settings.getGroupingTableColumnName();
      if (!StringUtils.isEmpty(groupingColumnName)) {
        String groupingFieldName = ColumnUtils.getSortFieldName(settings,
            groupingColumnName);

        int groupingSortOrder = settings.getGroupingTableSortOrder();

        if (!StringUtils.isEmpty(groupingFieldName)) {

          boolean ascending = (groupingSortOrder == SortOrder.ASCENDING
              .ordinal());

          // check if sorting is really necessary:
          Field field = ColumnUtils.getField(settings, groupingColumnName);
          IGroupingTableCategorizer categorizer = field.getCategorizer();

          if (categorizer != null) {
            sortCrit = new SortCriterion(groupingFieldName, ascending);
            // MIN_VALUE + 1 keeps this key distinct from the grouping-table key used above.
            list.add(Integer.MIN_VALUE + 1, sortCrit);
            setPresentationMode(settings, groupingColumnName, sortCrit);
          }

        }

      }
    }

    // The comparator gets the complete list before sorting; Collections.sort is stable, so rows
    // equal under all criteria keep their original order.
    this.comparator.setSortList(list);
    Collections.sort(dataList, this.comparator);

  }

  /**
   * Finds the column, then its cell editor's formatting option named "<column
   * name>_presentationMode", and copies that option's value onto the criterion. A missing column
   * or option leaves the criterion unchanged.
   */
  private static final void setPresentationMode(
      ALVSettings settings,
      String columnName,
      SortCriterion criterion) {

    Column col = ColumnUtils.getColumn(settings, columnName);
    if (col != null) {
      ColumnCellEditor editor = col.getColumnCellEditor();
      FormattingOption option = editor
          .findInFormattingOptions(col.getName()
              + "_"
              + "presentationMode");
      if (option != null) {
        criterion.setPresentationMode(option.getOptionValue());
      }
    }
  }
}
