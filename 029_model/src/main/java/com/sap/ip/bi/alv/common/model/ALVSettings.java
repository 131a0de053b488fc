/*
 * Declares the typed contract for a Web Dynpro repository model class in the ALVConfiguration
 * model that holds the settings of one ALV table. It has three kinds of members: flat properties
 * for layout, texts and allowed user functions; single-valued child roles (Chart, MasterColumn,
 * Print); and keyed child collections. Every accessor carries a @GciMethodInfo whose type names
 * the kind of access (property get or set, or a role operation) and whose memberName names the
 * property or role it serves. Property names and their dictionary or Java types are listed once in
 * the @GciModelClassInfo on the interface. The interface has no logic of its own, so callers can
 * rely only on the signatures, and an implementation of IWDRepositoryModelClass supplies the
 * behaviour.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.ip.bi.alv.common.GraphicsType;
import com.sap.ip.bi.alv.common.PersonalizationMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

import java.util.Collection;

/**
 * The model class ALVSettings<br>
 * ALV Settings Model.
 */
@GciModelClassInfo(
  model = ALVConfiguration.class,
  properties = {
    @GciPropertyInfo(name="accessibilityDescription", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="accessibilityDescriptionElementName", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="activateAccessKey", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="aggregationBeforeItems", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="aggregationsAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="appendAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="bexAnalyzerAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="broadcastingAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="cellAction", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="checkAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="columnSelectionAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="dataCheck", type="ddic:com.sap.dictionary.integer"),
    @GciPropertyInfo(name="deleteAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="design", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.TableDesign"),
    @GciPropertyInfo(name="displayEmptyRows", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="displayType", type="ddic:com.sap.ip.bi.alv.common.model.ddic.DisplayType"),
    @GciPropertyInfo(name="emptyFooterVisible", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="emptyTableText", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="enableCounter", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="enabled", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="endOfListVisible", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility"),
    @GciPropertyInfo(name="expandLevel", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="explanation", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="exportAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="filterAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="firstVisibleScrollCol", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="fixedTableLayout", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="globalSettingsAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="graphicsAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="graphicsType", type="java:com.sap.ip.bi.alv.common.GraphicsType"),
    @GciPropertyInfo(name="gridMode", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.TableGridMode"),
    @GciPropertyInfo(name="groupingTableAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="groupingTableColumnName", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="groupingTableEnableCounter", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="groupingTableSortOrder", type="ddic:com.sap.dictionary.integer"),
    @GciPropertyInfo(name="inplaceAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="insertAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="outplace", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="personalizationAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="personalizationMode", type="java:com.sap.ip.bi.alv.common.PersonalizationMode"),
    @GciPropertyInfo(name="popupDialogSettings", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="printAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="readonly", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="rowSelectable", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="rowSelectableFieldName", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="scrollableColCount", type="ddic:com.sap.dictionary.integer"),
    @GciPropertyInfo(name="selectionMode", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.TableSelectionMode"),
    @GciPropertyInfo(name="settingsAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="sortAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="subtotalsAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="subtotalsCollapsed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="subtotalsDisplay", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="tableRowCreatorEnabled", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="tableRowCreatorEnabledElementName", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="templateName", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="title", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="titleElementName", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="titleImageFirst", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="titleImageFirstElementName", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="titleImageSource", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="titleImageSourceElementName", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="toolbarPopinVisible", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="toolbarVisible", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility"),
    @GciPropertyInfo(name="tooltip", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="tooltipElementName", type="ddic:com.sap.dictionary.string"),
    @GciPropertyInfo(name="topOfListVisible", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility"),
    @GciPropertyInfo(name="undoAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="viewListAllowed", type="ddic:com.sap.dictionary.boolean"),
    @GciPropertyInfo(name="visibleNoRows", type="ddic:com.sap.dictionary.integer"),
    @GciPropertyInfo(name="width", type="ddic:com.sap.dictionary.string")
  }
)
@SuppressWarnings({"unchecked","unqualified-field-access"})
public interface ALVSettings extends IWDRepositoryModelClass {

  // Each property is declared three times: once in the class-level property list and once in each
  // of its get/set pair, whose memberName repeats that list entry exactly, including case. The
  // String return type here lines up with the ddic:com.sap.dictionary.string entry. Renaming a
  // property means changing the list entry, both method names and both memberName strings
  // together, or they fall out of step.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "accessibilityDescription")
  public String getAccessibilityDescription();

  // The setter takes the same type the getter returns; nothing in the signature restricts length
  // or content, and as a reference type the parameter admits null.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "accessibilityDescription")
  public void setAccessibilityDescription(String accessibilityDescription);

  // The ElementName properties are separate string properties. They sit next to
  // accessibilityDescription, title, titleImageFirst, titleImageSource, tooltip and
  // tableRowCreatorEnabled. Each has its own getter and setter, and no method here sets a value
  // and its ElementName counterpart together.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "accessibilityDescriptionElementName")
  public String getAccessibilityDescriptionElementName();

  // Setting the ElementName string leaves accessibilityDescription untouched as far as this
  // contract goes; the two are written through different setters.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "accessibilityDescriptionElementName")
  public void setAccessibilityDescriptionElementName(String accessibilityDescriptionElementName);

  // Boolean properties are read with a get prefix rather than is, matching the PROPERTY_GET tag. A
  // primitive boolean cannot report an unset state, unlike the String and enum-typed properties,
  // whose reference types admit null.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "activateAccessKey")
  public boolean getActivateAccessKey();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "activateAccessKey")
  public void setActivateAccessKey(boolean activateAccessKey);

  // aggregationBeforeItems is an independent flag. No method in this interface ties it to
  // aggregationsAllowed or to the subtotals flags.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "aggregationBeforeItems")
  public boolean getAggregationBeforeItems();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "aggregationBeforeItems")
  public void setAggregationBeforeItems(boolean aggregationBeforeItems);

  // The many Allowed flags (aggregations, append, check, delete, export, filter, insert, print,
  // sort, undo and others) are independent booleans. Any dependency between them is not expressed
  // in these signatures, so a caller that needs a combination sets each flag itself.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "aggregationsAllowed")
  public boolean getAggregationsAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "aggregationsAllowed")
  public void setAggregationsAllowed(boolean aggregationsAllowed);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "appendAllowed")
  public boolean getAppendAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "appendAllowed")
  public void setAppendAllowed(boolean appendAllowed);

  // bexAnalyzerAllowed and broadcastingAllowed follow the same boolean get/set pattern as the
  // other Allowed flags and carry the same ddic boolean type in the class annotation.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "bexAnalyzerAllowed")
  public boolean getBexAnalyzerAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "bexAnalyzerAllowed")
  public void setBexAnalyzerAllowed(boolean bexAnalyzerAllowed);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "broadcastingAllowed")
  public boolean getBroadcastingAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "broadcastingAllowed")
  public void setBroadcastingAllowed(boolean broadcastingAllowed);

  // cellAction is a plain boolean with no companion ElementName property, unlike
  // tableRowCreatorEnabled.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "cellAction")
  public boolean getCellAction();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "cellAction")
  public void setCellAction(boolean cellAction);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "checkAllowed")
  public boolean getCheckAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "checkAllowed")
  public void setCheckAllowed(boolean checkAllowed);

  // columnSelectionAllowed is separate from selectionMode below. That one governs a
  // WDTableSelectionMode value, while this one is a flag, and neither setter changes the other in
  // the declared contract.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "columnSelectionAllowed")
  public boolean getColumnSelectionAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "columnSelectionAllowed")
  public void setColumnSelectionAllowed(boolean columnSelectionAllowed);

  // dataCheck is one of four int properties, along with groupingTableSortOrder, scrollableColCount
  // and visibleNoRows. The signatures put no bound on them, so zero or negative values pass the
  // compiler; any range check sits in the implementation.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "dataCheck")
  public int getDataCheck();

  // The parameter is a primitive int, so the property cannot be cleared to null through this
  // setter; a caller that wants a neutral value has to choose a number.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "dataCheck")
  public void setDataCheck(int dataCheck);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "deleteAllowed")
  public boolean getDeleteAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "deleteAllowed")
  public void setDeleteAllowed(boolean deleteAllowed);

  // design, gridMode and selectionMode use Web Dynpro table enumeration types both in the Java
  // signature and, through the uielementdefinitions dictionary types, in the class annotation.
  // Values passed must be constants of those classes.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "design")
  public WDTableDesign getDesign();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "design")
  public void setDesign(WDTableDesign design);

  // displayEmptyRows is a boolean flag next to visibleNoRows. The two are written through separate
  // setters and the interface does not derive one from the other.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "displayEmptyRows")
  public boolean getDisplayEmptyRows();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "displayEmptyRows")
  public void setDisplayEmptyRows(boolean displayEmptyRows);

  // displayType is listed with a custom dictionary type (ddic:…DisplayType) in the annotation, but
  // it is read and written as a plain String. The compiler therefore accepts any text here, and
  // the allowed values are not visible in this interface.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "displayType")
  public String getDisplayType();

  // Because the parameter is a String, a misspelt display type compiles; callers should take
  // values from whatever defines the DisplayType dictionary type rather than typing literals.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "displayType")
  public void setDisplayType(String displayType);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "emptyFooterVisible")
  public boolean getEmptyFooterVisible();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "emptyFooterVisible")
  public void setEmptyFooterVisible(boolean emptyFooterVisible);

  // emptyTableText is a free string with no ElementName counterpart, unlike title or tooltip.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "emptyTableText")
  public String getEmptyTableText();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "emptyTableText")
  public void setEmptyTableText(String emptyTableText);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enableCounter")
  public boolean getEnableCounter();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enableCounter")
  public void setEnableCounter(boolean enableCounter);

  // enabled and readonly are separate booleans. The contract allows all four combinations, and no
  // method derives one from the other.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabled")
  public boolean getEnabled();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabled")
  public void setEnabled(boolean enabled);

  // endOfListVisible is typed WDVisibility rather than boolean, as are toolbarVisible and
  // topOfListVisible. It takes a Web Dynpro visibility constant, whereas emptyFooterVisible and
  // toolbarPopinVisible stay primitive flags.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "endOfListVisible")
  public WDVisibility getEndOfListVisible();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "endOfListVisible")
  public void setEndOfListVisible(WDVisibility endOfListVisible);

  // expandLevel is typed as a string both in the annotation and in the signatures, and so is
  // firstVisibleScrollCol. No numeric type is declared for either, so a caller holding a number
  // must format it as text.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "expandLevel")
  public String getExpandLevel();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "expandLevel")
  public void setExpandLevel(String expandLevel);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "explanation")
  public String getExplanation();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "explanation")
  public void setExplanation(String explanation);

  // exportAllowed and printAllowed are flags. Print settings proper live in the Print role further
  // down, which is created and deleted independently of this flag.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "exportAllowed")
  public boolean getExportAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "exportAllowed")
  public void setExportAllowed(boolean exportAllowed);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "filterAllowed")
  public boolean getFilterAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "filterAllowed")
  public void setFilterAllowed(boolean filterAllowed);

  // firstVisibleScrollCol works alongside scrollableColCount by name only; nothing in the
  // signatures checks that the two refer to a consistent set of columns.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "firstVisibleScrollCol")
  public String getFirstVisibleScrollCol();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "firstVisibleScrollCol")
  public void setFirstVisibleScrollCol(String firstVisibleScrollCol);

  // fixedTableLayout is a boolean next to the free-text width property; the contract does not link
  // them.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "fixedTableLayout")
  public boolean getFixedTableLayout();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "fixedTableLayout")
  public void setFixedTableLayout(boolean fixedTableLayout);

  // globalSettingsAllowed, settingsAllowed and popupDialogSettings are three separate booleans,
  // each with its own get/set pair and annotation entry.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "globalSettingsAllowed")
  public boolean getGlobalSettingsAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "globalSettingsAllowed")
  public void setGlobalSettingsAllowed(boolean globalSettingsAllowed);

  // graphicsAllowed is a flag, graphicsType holds the chosen type, and the Chart role holds a
  // child object. These are three independent members, none of which creates or clears the others
  // in this contract.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "graphicsAllowed")
  public boolean getGraphicsAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "graphicsAllowed")
  public void setGraphicsAllowed(boolean graphicsAllowed);

  // graphicsType is declared with a java: type reference instead of ddic:, pointing at the
  // imported GraphicsType class. personalizationMode is the only other property declared that way;
  // the rest use dictionary types.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "graphicsType")
  public GraphicsType getGraphicsType();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "graphicsType")
  public void setGraphicsType(GraphicsType graphicsType);

  // gridMode takes a WDTableGridMode constant; as a reference parameter it also admits null, which
  // the signature does not forbid.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "gridMode")
  public WDTableGridMode getGridMode();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "gridMode")
  public void setGridMode(WDTableGridMode gridMode);

  // The groupingTable properties (Allowed, ColumnName, EnableCounter, SortOrder) are related by
  // name only. groupingTableColumnName is a free string, not a reference into the Columns or
  // GroupedColumns roles, so a name that matches no column is not caught by the signature.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "groupingTableAllowed")
  public boolean getGroupingTableAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "groupingTableAllowed")
  public void setGroupingTableAllowed(boolean groupingTableAllowed);

  // The column name is passed as text; to check it against existing columns, a caller can use
  // hasInColumns(String) or hasInGroupedColumns(String) further down.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "groupingTableColumnName")
  public String getGroupingTableColumnName();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "groupingTableColumnName")
  public void setGroupingTableColumnName(String groupingTableColumnName);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "groupingTableEnableCounter")
  public boolean getGroupingTableEnableCounter();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "groupingTableEnableCounter")
  public void setGroupingTableEnableCounter(boolean groupingTableEnableCounter);

  // groupingTableSortOrder is an int with no declared range; its meaning for particular numbers is
  // not defined in this interface.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "groupingTableSortOrder")
  public int getGroupingTableSortOrder();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "groupingTableSortOrder")
  public void setGroupingTableSortOrder(int groupingTableSortOrder);

  // inplaceAllowed and outplace are separate booleans, so any pair of values can be set through
  // their setters.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "inplaceAllowed")
  public boolean getInplaceAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "inplaceAllowed")
  public void setInplaceAllowed(boolean inplaceAllowed);

  // insertAllowed, appendAllowed and deleteAllowed are independent editing flags in this contract;
  // readonly is not derived from them.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "insertAllowed")
  public boolean getInsertAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "insertAllowed")
  public void setInsertAllowed(boolean insertAllowed);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "outplace")
  public boolean getOutplace();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "outplace")
  public void setOutplace(boolean outplace);

  // personalizationAllowed is a boolean, while personalizationMode holds a PersonalizationMode
  // object. Setting the mode does not flip the flag through any method declared here.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "personalizationAllowed")
  public boolean getPersonalizationAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "personalizationAllowed")
  public void setPersonalizationAllowed(boolean personalizationAllowed);

  // PersonalizationMode comes from the common package and is referenced with a java: type in the
  // class annotation rather than a dictionary type.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "personalizationMode")
  public PersonalizationMode getPersonalizationMode();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "personalizationMode")
  public void setPersonalizationMode(PersonalizationMode personalizationMode);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "popupDialogSettings")
  public boolean getPopupDialogSettings();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "popupDialogSettings")
  public void setPopupDialogSettings(boolean popupDialogSettings);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "printAllowed")
  public boolean getPrintAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "printAllowed")
  public void setPrintAllowed(boolean printAllowed);

  // readonly is declared under the property name readonly, all lower case, so its memberName and
  // list entry must keep that spelling, not readOnly.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "readonly")
  public boolean getReadonly();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "readonly")
  public void setReadonly(boolean readonly);

  // rowSelectable is a flag, and rowSelectableFieldName names a field as free text. The two are
  // set separately, and the field name is not checked against the Fields role by these signatures.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "rowSelectable")
  public boolean getRowSelectable();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "rowSelectable")
  public void setRowSelectable(boolean rowSelectable);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "rowSelectableFieldName")
  public String getRowSelectableFieldName();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "rowSelectableFieldName")
  public void setRowSelectableFieldName(String rowSelectableFieldName);

  // scrollableColCount is an int with no declared bound; a negative or zero count is not rejected
  // by the type.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "scrollableColCount")
  public int getScrollableColCount();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "scrollableColCount")
  public void setScrollableColCount(int scrollableColCount);

  // selectionMode takes a WDTableSelectionMode constant; it is separate from the rowSelectable
  // flag and from columnSelectionAllowed.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "selectionMode")
  public WDTableSelectionMode getSelectionMode();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "selectionMode")
  public void setSelectionMode(WDTableSelectionMode selectionMode);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "settingsAllowed")
  public boolean getSettingsAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "settingsAllowed")
  public void setSettingsAllowed(boolean settingsAllowed);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "sortAllowed")
  public boolean getSortAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "sortAllowed")
  public void setSortAllowed(boolean sortAllowed);

  // subtotalsAllowed, subtotalsCollapsed and subtotalsDisplay are three independent booleans; none
  // of their setters is declared to change another.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "subtotalsAllowed")
  public boolean getSubtotalsAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "subtotalsAllowed")
  public void setSubtotalsAllowed(boolean subtotalsAllowed);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "subtotalsCollapsed")
  public boolean getSubtotalsCollapsed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "subtotalsCollapsed")
  public void setSubtotalsCollapsed(boolean subtotalsCollapsed);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "subtotalsDisplay")
  public boolean getSubtotalsDisplay();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "subtotalsDisplay")
  public void setSubtotalsDisplay(boolean subtotalsDisplay);

  // tableRowCreatorEnabled has a string companion, tableRowCreatorEnabledElementName, declared as
  // its own property with its own pair of accessors.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "tableRowCreatorEnabled")
  public boolean getTableRowCreatorEnabled();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "tableRowCreatorEnabled")
  public void setTableRowCreatorEnabled(boolean tableRowCreatorEnabled);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "tableRowCreatorEnabledElementName")
  public String getTableRowCreatorEnabledElementName();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "tableRowCreatorEnabledElementName")
  public void setTableRowCreatorEnabledElementName(String tableRowCreatorEnabledElementName);

  // templateName is a free string with no lookup or validation expressed in the signature.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "templateName")
  public String getTemplateName();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "templateName")
  public void setTemplateName(String templateName);

  // title, titleImageFirst and titleImageSource each pair with an ElementName string. That makes
  // six separate title-related properties, each needing its own setter call.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "title")
  public String getTitle();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "title")
  public void setTitle(String title);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "titleElementName")
  public String getTitleElementName();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "titleElementName")
  public void setTitleElementName(String titleElementName);

  // titleImageFirst is a boolean while its ElementName companion below is a String; the pairing is
  // by name, not by type.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "titleImageFirst")
  public boolean getTitleImageFirst();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "titleImageFirst")
  public void setTitleImageFirst(boolean titleImageFirst);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "titleImageFirstElementName")
  public String getTitleImageFirstElementName();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "titleImageFirstElementName")
  public void setTitleImageFirstElementName(String titleImageFirstElementName);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "titleImageSource")
  public String getTitleImageSource();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "titleImageSource")
  public void setTitleImageSource(String titleImageSource);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "titleImageSourceElementName")
  public String getTitleImageSourceElementName();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "titleImageSourceElementName")
  public void setTitleImageSourceElementName(String titleImageSourceElementName);

  // toolbarPopinVisible is a primitive boolean, while toolbarVisible just below uses WDVisibility.
  // The two toolbar visibility members therefore take different kinds of values.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "toolbarPopinVisible")
  public boolean getToolbarPopinVisible();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "toolbarPopinVisible")
  public void setToolbarPopinVisible(boolean toolbarPopinVisible);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "toolbarVisible")
  public WDVisibility getToolbarVisible();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "toolbarVisible")
  public void setToolbarVisible(WDVisibility toolbarVisible);

  // tooltip and tooltipElementName follow the same value-plus-ElementName pattern as title and
  // accessibilityDescription.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "tooltip")
  public String getTooltip();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "tooltip")
  public void setTooltip(String tooltip);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "tooltipElementName")
  public String getTooltipElementName();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "tooltipElementName")
  public void setTooltipElementName(String tooltipElementName);

  // topOfListVisible mirrors endOfListVisible in type; both take WDVisibility constants.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "topOfListVisible")
  public WDVisibility getTopOfListVisible();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "topOfListVisible")
  public void setTopOfListVisible(WDVisibility topOfListVisible);

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "undoAllowed")
  public boolean getUndoAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "undoAllowed")
  public void setUndoAllowed(boolean undoAllowed);

  // viewListAllowed is an independent flag like the other Allowed properties.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "viewListAllowed")
  public boolean getViewListAllowed();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "viewListAllowed")
  public void setViewListAllowed(boolean viewListAllowed);

  // visibleNoRows is an int with no declared range; zero or negative values pass the compiler, and
  // displayEmptyRows is set separately.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "visibleNoRows")
  public int getVisibleNoRows();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "visibleNoRows")
  public void setVisibleNoRows(int visibleNoRows);

  // width is the last listed property and is a free string, so any unit or format is passed
  // through as text without checking at this level.
  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "width")
  public String getWidth();

  @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "width")
  public void setWidth(String width);

  // Chart is a single-valued role. hasChart reports whether a child exists, getChart returns it,
  // the four createChart overloads build one, and deleteChart removes it with a boolean result.
  // Because the contract does not state what getChart returns when there is no child, calling
  // hasChart first avoids relying on that case.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS, memberName = "Chart")
  public boolean hasChart();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET, memberName = "Chart")
  public Chart getChart();

  // The parameterless createChart is one of four create overloads. The others add a name, a Class
  // argument, or both, and each is tagged with its own ROLE_CREATE variant under the same
  // memberName Chart.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE, memberName = "Chart")
  public Chart createChart();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "Chart")
  public Chart createChart(String name);

  // The Class parameter is raw, and the class-level unchecked suppression covers that; the
  // interface does not restrict which class is passed.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_CLASS, memberName = "Chart")
  public Chart createChart(Class classNameModelClass);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "Chart")
  public Chart createChart(String name, Class classNameModelClass);

  // deleteChart takes no argument because the role holds at most one child, unlike the collection
  // roles, whose deletes take the element to remove.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE, memberName = "Chart")
  public boolean deleteChart();

  // MasterColumn follows the same single-valued role pattern as Chart: has, get, four create
  // overloads and a no-argument delete, all sharing the memberName MasterColumn.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS, memberName = "MasterColumn")
  public boolean hasMasterColumn();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET, memberName = "MasterColumn")
  public MasterColumn getMasterColumn();

  // MasterColumn is a separate child from the entries in the Columns collection; creating it does
  // not add anything to Columns through any method declared here.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE, memberName = "MasterColumn")
  public MasterColumn createMasterColumn();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "MasterColumn")
  public MasterColumn createMasterColumn(String name);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_CLASS, memberName = "MasterColumn")
  public MasterColumn createMasterColumn(Class classNameModelClass);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "MasterColumn")
  public MasterColumn createMasterColumn(String name, Class classNameModelClass);

  // deleteMasterColumn returns a boolean, like the other role deletes; the meaning of false is not
  // spelled out in the contract.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE, memberName = "MasterColumn")
  public boolean deleteMasterColumn();

  // Print is the third single-valued role and has the same seven operations as Chart and
  // MasterColumn. It is separate from the printAllowed flag.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS, memberName = "Print")
  public boolean hasPrint();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET, memberName = "Print")
  public Print getPrint();

  // Four createPrint overloads exist, one per ROLE_CREATE variant, so a caller may supply a name,
  // a Class, both, or neither.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE, memberName = "Print")
  public Print createPrint();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "Print")
  public Print createPrint(String name);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_CLASS, memberName = "Print")
  public Print createPrint(Class classNameModelClass);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "Print")
  public Print createPrint(String name, Class classNameModelClass);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE, memberName = "Print")
  public boolean deletePrint();

  // ApplicationFunctions is a keyed collection role with eight operations: count, get the whole
  // collection, membership by object or by key, find by key, two keyed creates, and delete by
  // object. There is no unkeyed create and no delete by key, so removing by key means calling
  // findInApplicationFunctions(key) and passing the result to deleteFromApplicationFunctions.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_COUNT, memberName = "ApplicationFunctions")
  public int countOfApplicationFunctions();

  // The collection is returned as a raw Collection, which is why unchecked warnings are suppressed
  // on the interface. Callers cast each element to the role's element type, ApplicationFunction.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET_COLLECTION, memberName = "ApplicationFunctions")
  public Collection getApplicationFunctions();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT, memberName = "ApplicationFunctions")
  public boolean hasInApplicationFunctions(ApplicationFunction applicationFunctions);

  // findInApplicationFunctions looks up by a String key. The signature does not say what comes
  // back for an unknown key, so hasInApplicationFunctions(String) can be called first to answer
  // that as a boolean.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_FIND_WITH_NAME, memberName = "ApplicationFunctions")
  public ApplicationFunction findInApplicationFunctions(String key);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_NAME, memberName = "ApplicationFunctions")
  public boolean hasInApplicationFunctions(String key);

  // Creation requires a key. The contract does not state what happens when the key is already
  // present, so checking hasInApplicationFunctions(key) first avoids depending on that case.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "ApplicationFunctions")
  public ApplicationFunction createInApplicationFunctions(String key);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "ApplicationFunctions")
  public ApplicationFunction createInApplicationFunctions(String key, Class classNameModelClass);

  // The delete takes the element object rather than its key and returns a boolean; the element
  // should come from this collection, for example via find.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT, memberName = "ApplicationFunctions")
  public boolean deleteFromApplicationFunctions(ApplicationFunction applicationFunctions);

  // Columns uses the same eight-operation collection pattern as ApplicationFunctions, with Column
  // as the element type and a String key.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_COUNT, memberName = "Columns")
  public int countOfColumns();

  // getColumns returns a raw Collection; elements are cast to Column, and countOfColumns gives the
  // count without fetching the collection.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET_COLLECTION, memberName = "Columns")
  public Collection getColumns();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT, memberName = "Columns")
  public boolean hasInColumns(Column columns);

  // findInColumns and hasInColumns(String) take the same key, so they can be paired to look up a
  // column safely before using the result.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_FIND_WITH_NAME, memberName = "Columns")
  public Column findInColumns(String key);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_NAME, memberName = "Columns")
  public boolean hasInColumns(String key);

  // createInColumns has a key-only form and a key-and-Class form, tagged ROLE_CREATE_WITH_NAME and
  // ROLE_CREATE_WITH_NAME_AND_CLASS.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "Columns")
  public Column createInColumns(String key);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "Columns")
  public Column createInColumns(String key, Class classNameModelClass);

  // Removing a column goes through the Column object. A column referred to by name elsewhere, such
  // as groupingTableColumnName, is not updated by any method declared here.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT, memberName = "Columns")
  public boolean deleteFromColumns(Column columns);

  // Fields is another keyed collection with Field elements and the same eight operations;
  // rowSelectableFieldName is plain text and is not linked to it by these signatures.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_COUNT, memberName = "Fields")
  public int countOfFields();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET_COLLECTION, memberName = "Fields")
  public Collection getFields();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT, memberName = "Fields")
  public boolean hasInFields(Field fields);

  // findInFields returns a Field for a String key; hasInFields(String) answers the same lookup as
  // a boolean.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_FIND_WITH_NAME, memberName = "Fields")
  public Field findInFields(String key);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_NAME, memberName = "Fields")
  public boolean hasInFields(String key);

  // createInFields needs a key, and a second overload also takes a Class argument.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "Fields")
  public Field createInFields(String key);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "Fields")
  public Field createInFields(String key, Class classNameModelClass);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT, memberName = "Fields")
  public boolean deleteFromFields(Field fields);

  // GroupedColumns is its own keyed collection of GroupedColumn elements, separate from Columns.
  // Creating an entry here does not touch the Columns role in the declared contract.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_COUNT, memberName = "GroupedColumns")
  public int countOfGroupedColumns();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET_COLLECTION, memberName = "GroupedColumns")
  public Collection getGroupedColumns();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT, memberName = "GroupedColumns")
  public boolean hasInGroupedColumns(GroupedColumn groupedColumns);

  // Lookup is by String key with the same find/has pairing as the other collection roles.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_FIND_WITH_NAME, memberName = "GroupedColumns")
  public GroupedColumn findInGroupedColumns(String key);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_NAME, memberName = "GroupedColumns")
  public boolean hasInGroupedColumns(String key);

  // Both create forms need a key; the key-and-Class form additionally takes a raw Class.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "GroupedColumns")
  public GroupedColumn createInGroupedColumns(String key);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "GroupedColumns")
  public GroupedColumn createInGroupedColumns(String key, Class classNameModelClass);

  // Deletion again takes the element object, so a caller holding only a key uses
  // findInGroupedColumns first.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT, memberName = "GroupedColumns")
  public boolean deleteFromGroupedColumns(GroupedColumn groupedColumns);

  // StandardFunctions is a keyed collection of StandardFunction elements, kept apart from
  // ApplicationFunctions, with the same count, get, has, find, create and delete operations.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_COUNT, memberName = "StandardFunctions")
  public int countOfStandardFunctions();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET_COLLECTION, memberName = "StandardFunctions")
  public Collection getStandardFunctions();

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT, memberName = "StandardFunctions")
  public boolean hasInStandardFunctions(StandardFunction standardFunctions);

  // findInStandardFunctions and hasInStandardFunctions(String) share a String key, matching the
  // lookup pair of the other collection roles.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_FIND_WITH_NAME, memberName = "StandardFunctions")
  public StandardFunction findInStandardFunctions(String key);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_NAME, memberName = "StandardFunctions")
  public boolean hasInStandardFunctions(String key);

  // Creating a standard function needs a key; the contract states nothing about a key that already
  // exists, so hasInStandardFunctions can be checked first.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "StandardFunctions")
  public StandardFunction createInStandardFunctions(String key);

  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "StandardFunctions")
  public StandardFunction createInStandardFunctions(String key, Class classNameModelClass);

  // The last collection delete, like the others, takes the element object and returns a boolean;
  // no key-based delete is declared for this role.
  @GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT, memberName = "StandardFunctions")
  public boolean deleteFromStandardFunctions(StandardFunction standardFunctions);

}
