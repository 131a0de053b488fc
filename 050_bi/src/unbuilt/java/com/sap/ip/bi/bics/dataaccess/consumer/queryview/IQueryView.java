/*
 * Central query view contract, combining the selector role and the simple result-set manager role.
 * It exposes axes, characteristics, structures, data cells, conditions, exceptions, drill
 * operations, display settings, currency translation, data entry and pivoting. Many capabilities
 * come as a supports check paired with getters or create and add methods, which lets callers test
 * support before use. Several getters exist twice: a deprecated form with a fixed element type and
 * a newer form returning a wildcard list. The view is obtained as a service through
 * SERVICE_TYPE_QUERY_VIEW and can be copied with createClone.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacette;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManagerSimple;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;

public abstract interface IQueryView extends ISelector, IRsResultSetManagerSimple
{
  /**
   * Registers the service under its key with the description interface, its implementation
   * QvServiceDescription, and a string naming this very constant.
   */
  public static final ServiceType<IQvServiceDescription, IQueryView> SERVICE_TYPE_QUERY_VIEW = ServiceType.create("BICS_QUERY_VIEW", IQueryView.class, IQvServiceDescription.class, QvServiceDescription.class, "com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView.SERVICE_TYPE_QUERY_VIEW");
  /**
   * Context type under which variable variants are kept for query views.
   */
  public static final VariantContextType VARIABLE_VARIANT_CONTEXT_TYPE = new VariantContextType("QUERY_VIEW");
  /**
   * Each XML flag is a single distinct bit, 2^16 and 2^17, so both fit into one long mask combined
   * with bitwise OR without overlapping.
   */
  public static final long XML_MODE_SWAP_AXES = 65536L;
  public static final long XML_ADD_RESULT_SET = 131072L;
  /**
   * Keys for the result-set size limit and optimization properties; lookups must use these exact
   * strings.
   */
  public static final String PROPERTY_RESULT_SET_SIZE_LIMIT_DEFAULT = "BICS_DA_RESULT_SET_LIMIT_DEF";
  public static final String PROPERTY_RESULT_SET_SIZE_LIMIT_MAX = "BICS_DA_RESULT_SET_LIMIT_MAX";
  public static final String PROPERTY_RESULT_OPTIMIZATION = "BICS_DA_RESULT_OPTIMIZATION";
  
  /**
   * Visual selection state of the whole view, the counterpart of
   * IQvCharacteristic.getVisualSelectionStateForResultSet, which returns one characteristic's
   * component list.
   */
  public abstract ISelection getVisualSelectionStateForResultSet();
  
  public abstract IQvAxis getRowsAxis();
  
  public abstract IQvAxis getColumnsAxis();
  
  public abstract IQvAxis getFreeAxis();
  
  /**
   * Resolves an axis from an Axis constant; the three getters above cover the rows, columns and
   * free axes directly.
   */
  public abstract IQvAxis getAxis(Axis axis);
  
  /** @deprecated */
  public abstract IUnmodifiableList<IQvAxis> getAxes();
  
  /**
   * The Ext getters return wildcard lists, so implementations may return lists of IQvAxis
   * subtypes, whereas the deprecated getAxes is fixed to IQvAxis elements.
   */
  public abstract IUnmodifiableList<? extends IQvAxis> getAxesExt();
  
  public abstract IQvAxis getFormatAxis();
  
  /** @deprecated */
  public abstract IUnmodifiableList<IQvCharacteristic> getQvCharacteristics();
  
  public abstract IUnmodifiableList<? extends IQvCharacteristic> getCharacteristicsExt();
  
  /** @deprecated */
  public abstract IUnmodifiableList<IQvCharacteristic> getQvCharacteristicsForDrillDown();
  
  public abstract IUnmodifiableList<? extends IQvCharacteristic> getCharacteristicsForDrillDown();
  
  public abstract IUnmodifiableList<? extends IQvCharacteristic> getSelectableCharacteristicsExt();
  
  /**
   * Lists the characteristics that are clones; they are created and released through
   * IQvCharacteristic.createClone and releaseClone.
   */
  public abstract IUnmodifiableList<IQvCharacteristic> getCloneQvCharacteristics();
  
  public abstract IObjectSorting getQvCharacteristicsForDrillDownSorting();
  
  /** @deprecated */
  public abstract IQvCharacteristic getQvCharacteristic(String name);
  
  public abstract IQvCharacteristic getCharacteristic(String name);
  
  /** @deprecated */
  public abstract IQvStructure getQvStructure(int index);
  
  /**
   * Structures are addressed by integer index, unlike characteristics, which are looked up by
   * name.
   */
  public abstract IQvStructure getStructure(int index);
  
  public abstract IUnmodifiableList<? extends IQvDataCell> getDataCells();
  
  public abstract IQvDataCell getDataCell();
  
  /**
   * The getDataCell overloads address a cell by no, one or two structure members.
   */
  public abstract boolean supportsDataCells();
  
  public abstract IQvDataCell getDataCell(IQvStructureMember structureMember);
  
  public abstract IQvDataCell getDataCell(IQvStructureMember structureMember1, IQvStructureMember structureMember2);
  
  /**
   * Conditions and exceptions follow the same pattern: a supports check, a modifiable list, a
   * create method returning a new object and an add method that takes one.
   */
  public abstract boolean supportsConditions();
  
  public abstract boolean supportsExceptions();
  
  public abstract IModifiableList<? extends IQvCondition> getConditions();
  
  public abstract void addCondition(IQvCondition condition);
  
  public abstract IQvCondition createCondition();
  
  public abstract IModifiableList<? extends IQvException> getExceptions();
  
  public abstract void addException(IQvException exception);
  
  public abstract IQvException createException();
  
  /**
   * Drill operations come as a modifiable list of IQvDrillOperation plus a factory method;
   * IQueryViewBase narrows this list's type.
   */
  public abstract IModifiableList<IQvDrillOperation> getDrillOperations();
  
  public abstract IQvDrillOperation createDrillOperation();
  
  public abstract SignPresentation getSignPresentation();
  
  public abstract void setSignPresentation(SignPresentation signPresentation);
  
  public abstract DataCell.ZeroPresentation getZeroPresentation();
  
  /**
   * Zero presentation is set either from the enum or from a custom string;
   * getZeroPresentationCustomString reads back the string form.
   */
  public abstract void setZeroPresentation(DataCell.ZeroPresentation zeroPresentation);
  
  public abstract void setZeroPresentation(String customString);
  
  public abstract String getZeroPresentationCustomString();
  
  /**
   * Capability, current state and the switch are separate calls; setDataEntryEnabled returns a
   * boolean, unlike the other setters here.
   */
  public abstract boolean supportsDataEntry();
  
  public abstract boolean isDataEntryEnabled();
  
  public abstract boolean setDataEntryEnabled(boolean enabled);
  
  /** @deprecated */
  public abstract IQvCommandFactory getQvCommandFactory();
  
  /**
   * Undeprecated counterpart of getQvCommandFactory with the same return type; getDesignTimeInfo
   * below pairs with getQvDesignTimeInfo in the same way.
   */
  public abstract IQvCommandFactory getCommandFactory();
  
  /** @deprecated */
  public abstract IQvDesignTimeInfo getQvDesignTimeInfo();
  
  public abstract IQvDesignTimeInfo getDesignTimeInfo();
  
  /**
   * Currency translation is split into capability, presence of settings and the setting object
   * itself.
   */
  public abstract boolean supportsCurrencyTranslation();
  
  public abstract boolean hasCurrencyTranslationSettings();
  
  public abstract IQvCurrencyTranslationSetting getCurrencyTranslationSetting();
  
  public abstract void swapAxes();
  
  public abstract void swapCharacteristics(IQvCharacteristic characteristic1, IQvCharacteristic characteristic2);
  
  public abstract IPivotTableManager createPivotTableManager();
  
  public abstract boolean isDataValidationActive();
  
  public abstract IValidationDataWriter getValidationDataWriter();
  
  public abstract IFacettesManager getFacettes();
  
  public abstract IFacette getFacette();
  
  /**
   * Both clone overloads take the two flags as they stand; the second also passes an
   * IVariableContainer.
   */
  public abstract IQueryView createClone(boolean flag1, boolean flag2);
  
  public abstract IQueryView createClone(boolean flag1, boolean flag2, IVariableContainer variableContainer);
  
  /**
   * Returns an IRsResultSetManager, which is separate from the IRsResultSetManagerSimple contract
   * this interface itself extends.
   */
  public abstract IRsResultSetManager getResultSetManager();
  
  /**
   * Five result set kinds; as an enum, the set of constants is fixed at these values.
   */
  public static enum ResultSetType
  {
    DEFAULT,  OBJECTS,  EXPORT,  PROXY_OBJECTS,  CURSOR;
    
    private ResultSetType() {}
  }
}
