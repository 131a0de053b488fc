/*
 * A plain in-memory copy of table, grouping, graphic, print, column and field settings, split into
 * six nested holder classes. MergePair maps ALVSettings to and from this type (CM_TO_CM_BACKUP and
 * CM_BACKUP_TO_CM), and its package-private members can only be filled and read by code in this
 * package. Each create method allocates its holder on first call and returns that same holder
 * afterwards. Each get method never allocates, so it returns null for any section that was never
 * created.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.impl;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintField;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintMarginsUnit;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintOrientation;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageSize;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsDimension;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ApplicationConfiguration
{
  /**
   * All six section fields start null and are only set by their create method; readers must
   * null-check the get results.
   */
  private PColumnSettings columnSettings;

  private PFieldSettings fieldSettings;

  private PGraphicSettings graphicSettings;

  private PGroupingTableSettings groupingTableSettings;

  private PPrintSettings printSettings;

  private PTableSettings tableSettings;

  /**
   * Lazy creation: the first call stores a new PColumnSettings, and later calls return that same
   * object, so repeated merges add to one holder. The other five create methods follow the same
   * pattern.
   */
  PColumnSettings createColumnSettings()
  {
    if ( columnSettings == null )
    {
      columnSettings = new PColumnSettings();
    }
    return columnSettings;
  }

  PFieldSettings createFieldSettings()
  {
    if ( fieldSettings == null )
    {
      fieldSettings = new PFieldSettings();
    }
    return fieldSettings;
  }

  PGraphicSettings createGraphicSettings()
  {
    if ( graphicSettings == null )
    {
      graphicSettings = new PGraphicSettings();
    }
    return graphicSettings;
  }

  PGroupingTableSettings createGroupingTableSettings()
  {
    if ( groupingTableSettings == null )
    {
      groupingTableSettings = new PGroupingTableSettings();
    }
    return groupingTableSettings;
  }

  PPrintSettings createPrintSettings()
  {
    if ( printSettings == null )
    {
      printSettings = new PPrintSettings();
    }
    return printSettings;
  }

  PTableSettings createTableSettings()
  {
    if ( tableSettings == null )
    {
      tableSettings = new PTableSettings();
    }
    return tableSettings;
  }

  /**
   * @return the columnSettings
   */
  PColumnSettings getColumnSettings()
  {
    // Returns null, not an empty holder, if createColumnSettings was never called.
    return this.columnSettings;
  }

  /**
   * @return the fieldSettings
   */
  PFieldSettings getFieldSettings()
  {
    return this.fieldSettings;
  }

  /**
   * @return the graphicSettings
   */
  PGraphicSettings getGraphicSettings()
  {
    return this.graphicSettings;
  }

  /**
   * @return the groupingTableSettings
   */
  PGroupingTableSettings getGroupingTableSettings()
  {
    return this.groupingTableSettings;
  }

  /**
   * @return the printSettings
   */
  PPrintSettings getPrintSettings()
  {
    return this.printSettings;
  }

  /**
   * @return the tableSettings
   */
  PTableSettings getTableSettings()
  {
    return this.tableSettings;
  }

  /**
   * The nested classes are inner, not static, so each instance needs an enclosing
   * ApplicationConfiguration and is built through it.
   */
  class PAggregationRule
  {
    AggregationType type;
  }

  class PColumn
  {
    String id;
    int position;
    WDVisibility visible;
    String width;

    /**
     * The private constructor means columns come into being through addColumn, which stores each
     * one under its id.
     */
    private PColumn( String id )
    {
      this.id = id;
    }
  }

  class PColumnSettings
  {
    private Map<String, PColumn> columns;

    /**
     * Map.put replaces any column already stored under the same id. For example, calling
     * addColumn("A") twice leaves only the second, fresh column, with position 0, and with visible
     * and width both null.
     */
    PColumn addColumn( String id )
    {
      initialize();
      PColumn column = new PColumn( id );
      columns.put( id, column );
      return column;
    }

    PColumn getColumn( String id )
    {
      // A null map means no column was ever added; either way, an unknown id yields null.
      if ( columns != null && !columns.isEmpty() )
      {
        PColumn column = columns.get( id );
        return column;
      }
      return null;
    }

    /**
     * Returns the map's live values view in HashMap order, which is unspecified. It returns null,
     * not an empty collection, when nothing was added.
     */
    Collection<PColumn> getColumns()
    {
      if ( columns != null )
      {
        return columns.values();
      }
      return null;
    }

    private void initialize()
    {
      if ( columns == null )
      {
        columns = new HashMap<String, PColumn>();
      }
    }
  }

  class PField
  {
    PAggregationRule aggrRule;
    String id;
    PSortRule sortRule;

    /**
     * Stays null until the first addFilterRule, so getFilterRules returns null for a field without
     * filters.
     */
    private List<PFilterRule> filterRules;

    private PField( String id )
    {
      this.id = id;
    }

    //adding the rules with the adders
    void addFilterRule( PFilterRule rule )
    {
      initialize();
      filterRules.add( rule );
    }

    PAggregationRule createAggregationRule()
    {
      if ( aggrRule == null )
      {
        aggrRule = new PAggregationRule();
      }
      return aggrRule;
    }

    /**
     * Unlike the sort and aggregation rules, a new filter rule is not stored here; it only becomes
     * part of the field once passed to addFilterRule.
     */
    PFilterRule createFilterRule()
    {
      return new PFilterRule();
    }

    PSortRule createSortRule()
    {
      if ( sortRule == null )
      {
        sortRule = new PSortRule();
      }
      return sortRule;
    }

    PAggregationRule getAggregationRule()
    {
      return aggrRule;
    }

    Collection<PFilterRule> getFilterRules()
    {
      return filterRules;
    }

    PSortRule getSortRule()
    {
      return sortRule;
    }

    private void initialize()
    {
      if ( filterRules == null )
      {
        filterRules = new LinkedList<PFilterRule>();
      }
    }
  }

  class PFieldSettings
  {
    boolean aggregationBeforeItems;
    boolean countRecordsEnabled;
    boolean groupAggregationCollapsed;
    boolean groupAggregationDisplayed;
    private Map<String, PField> fields;

    /**
     * As with columns, adding an id that already exists replaces the stored field and discards its
     * rules.
     */
    PField addField( String id )
    {
      initialize();
      PField field = new PField( id );
      fields.put( id, field );
      return field;
    }

    PField getField( String id )
    {
      if ( fields != null && !fields.isEmpty() )
      {
        PField field = fields.get( id );
        return field;
      }
      return null;
    }

    Collection<PField> getFields()
    {
      if ( fields != null )
      {
        return fields.values();
      }
      return null;
    }

    private void initialize()
    {
      if ( fields == null )
      {
        // Initial capacity of 8; the map still grows as more fields are added.
        fields = new HashMap<String, PField>( 8 );
      }
    }
  }

  class PFilterRule
  {
    /**
     * Filter bounds are kept as untyped Object values, so readers must cast them to the field's
     * type.
     */
    Object highValue;
    boolean included;
    Object lowValue;
    String operator;
  }

  class PGraphicSettings
  {
    WDBusinessGraphicsDimension dimension;
    int height;
    WDBusinessGraphicsType type;
    int width;
  }

  class PGroupingTableSettings
  {
    String groupByColumn;
    int sortOrder;
  }

  class PPrintSettings
  {
    ALVPrintField footerCenter;
    String footerCenterFreeText;
    ALVPrintField footerLeft;
    String footerLeftFreeText;
    ALVPrintField footerRight;
    String footerRightFreeText;
    ALVPrintField headerCenter;
    String headerCenterFreeText;
    ALVPrintField headerLeft;
    String headerLeftFreeText;
    ALVPrintField headerRight;
    String headerRightFreeText;
    BigDecimal marginBottom;
    BigDecimal marginLeft;
    BigDecimal marginRight;
    ALVPrintMarginsUnit marginsUnit;
    BigDecimal marginTop;
    ALVPrintOrientation orientation;
    ALVPrintPageLayout pageLayout;
    ALVPrintPageSize pageSize;
    boolean repeatHeadersFitHorizontal;
    boolean repeatHeadersPoster;
  }

  class PSortRule
  {
    boolean groupAggregation;
    int sortOrder;
    int sortPosition;
  }

  class PTableSettings
  {
    WDTableDesign design;
    String displayAs;
    WDTableGridMode gridMode;
    int scrollableColumnCount;
    int visibleRows;
  }
}
