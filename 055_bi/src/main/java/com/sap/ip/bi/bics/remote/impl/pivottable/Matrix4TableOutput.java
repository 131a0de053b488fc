/*
 * Fills a web pivot table, either whole or one page of it, from a query result by overriding the
 * cell-visiting hooks of PivotTableMatrix. A create method computes the bounds and builds a
 * PivotTable or PivotTablePage. internalCreatePivotTable then hands the title, row header, column
 * header and data areas in turn to the inherited process method. _2_processNextColumn picks the
 * target cell into the shared field cell, and the quadrant hooks write the title, header, scaling
 * or data value into that cell. Data values go through the Xls bridge via a reused adapter when
 * the connection offers one; otherwise raw strings are written. Quadrant, alignment, drill state
 * and other extra attributes are set only when the cell is a WsPtCellFull.
 */
package com.sap.ip.bi.bics.remote.impl.pivottable;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.display.attributes.IXlsDateTimeInput;
import com.sap.ip.bi.base.application.display.attributes.IXlsDoubleInput;
import com.sap.ip.bi.base.application.display.attributes.IXlsIntegerInput;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.exception.BIBaseException;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteXlsBridge;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPivotTable;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtCell;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtCellFull;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtPageOperation;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtPageSize;
import com.sap.ip.bi.bics.remote.impl.ConstantsConverter;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.EmptyMandatoryVariableException;
import com.sap.ip.bi.bics.remote.impl.rmi.MissingQueryException;
import com.sap.ip.bi.bics.remote.impl.rmi.QueryInstantiationException;
import com.sap.ip.bi.bics.remote.impl.rmi.SampleValuesException;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;

import java.rmi.RemoteException;
import java.util.Date;

public class Matrix4TableOutput extends PivotTableMatrix {

  /**
   * Table being filled by the current create call; it is replaced on each call and read by
   * _2_processNextColumn.
   */
  private PivotTable pivotTable;
  /**
   * Cell chosen by the latest _2_processNextColumn call; every quadrant hook writes into it, so it
   * must be set before any of them runs.
   */
  private WsPtCell cell;

  /**
   * One adapter is reused for every data cell, and init rebinds it, so it only describes the cell
   * last passed to _processCellInPivotQuadrant_IV.
   */
  private final RsDataCell2XlsCellInput dataCell2XlsCellInput = new RsDataCell2XlsCellInput();
  private final boolean isFull;
  /**
   * Stays null when the connection has no Xls bridge, which makes data cells fall back to raw
   * value strings.
   */
  private IBicsRemoteXlsBridge xlsBridge;

  public Matrix4TableOutput(IConnectionContext cc, boolean isFull) throws ApplicationCreationException, RemoteException, MissingQueryException,
      SampleValuesException, QueryInstantiationException, EmptyMandatoryVariableException {
    super(cc);
    // The bridge is initialised with the time mask first and the date mask second, both read from
    // the application properties of the query view.
    if (cc.getBridges().supportsXlsBridge()) {
      this.xlsBridge = cc.getBridges().getXlsBridge();
      String dateFormatterMask = qv.getApplication().getProperties().getStringValue(ApplicationProperties.PROPERTY_DATE_FORMAT_MASK);
      String timeFormatterMask = qv.getApplication().getProperties().getStringValue(ApplicationProperties.PROPERTY_TIME_FORMAT_MASK);
      this.xlsBridge.init(timeFormatterMask, dateFormatterMask);
    }
    // isFull is passed to every table this object builds, including the empty one.
    this.isFull = isFull;
  }

  public WsPivotTable createPivotTable() {
    // Without data, no bounds are computed and a 0 by 0 table is returned instead.
    if (this.hasData) {
      final PivotTableBounds bounds = this.computeBounds();
      this.pivotTable = new PivotTable(bounds, this.isFull);
      return this.internalCreatePivotTable(this.pivotTable);
    } else {
      return this.createEmptyTable();
    }
  }

  public WsPivotTable createPivotTablePage(final WsPtPageSize pageSize) {
    if (this.hasData) {
      WsPivotTable pivotTablePage;
      try {
        final PivotTableBounds bounds = this.computeBounds();
        // The page info is built from the requested width and height over the bounds of the whole
        // table.
        final PivotTablePageInfo pageInfo = new PivotTablePageInfo(pageSize.getWidth(), pageSize.getHeight(), bounds);
        this.pivotTable = new PivotTablePage(pageInfo, this.isFull);
        pivotTablePage = this.internalCreatePivotTable(this.pivotTable);
      } catch (final BIBaseException biEx) {
        this.msgProducer.addMessageOnce(Level.ERROR, biEx.getKey(), biEx.getArguments());
        pivotTablePage = null;
      }
      return pivotTablePage;
    } else {
      return this.createEmptyTable();
    }
  }

  public WsPivotTable createPivotTablePage(final WsPtPageOperation pageOp) {
    if (this.hasData) {
      WsPivotTable pivotTablePage;
      final PivotTableBounds bounds = this.computeBounds();
      try {
        // create PivotTablePageInfo from anchor, width and height
        final PivotTablePageInfo currentPageInfo = new PivotTablePageInfo(pageOp.getWidth(), pageOp.getHeight(), bounds,
            PivotTablePage.deserializeFromAnchor(pageOp.getAnchor()));
        // Each case below assigns a target page; an unknown operation throws and ends in the catch
        // block.
        PivotTablePageInfo targetPageInfo;
        // dispatch single-step page operations (down, up, right and left)
        switch (pageOp.getPageOperation()) {
        case WsPtPageOperation.ONESTEP_DOWN: {
          targetPageInfo = currentPageInfo.getOneStepLowerPageInfo();
          break;
        }
        case WsPtPageOperation.ONESTEP_UP: {
          targetPageInfo = currentPageInfo.getOneStepUpPageInfo();
          break;
        }
        case WsPtPageOperation.ONESTEP_RIGHT: {
          targetPageInfo = currentPageInfo.getOneStepRightPageInfo();
          break;
        }
        case WsPtPageOperation.ONESTEP_LEFT: {
          targetPageInfo = currentPageInfo.getOneStepLeftPageInfo();
          break;
        }
        // dispatch page operations (meaning page down, up, right and left)
        case WsPtPageOperation.PAGE_DOWN: {
          targetPageInfo = currentPageInfo.getLowerPageInfo();
          break;
        }
        case WsPtPageOperation.PAGE_UP: {
          targetPageInfo = currentPageInfo.getUpperPageInfo();
          break;
        }
        case WsPtPageOperation.PAGE_RIGHT: {
          targetPageInfo = currentPageInfo.getRightPageInfo();
          break;
        }
        case WsPtPageOperation.PAGE_LEFT: {
          targetPageInfo = currentPageInfo.getLeftPageInfo();
          break;
        }
        default:
          throw new BIBaseException(Localization.class, Localization._PAGEINFO_INVALID_OP);
        }
        // A step that yields no page info is reported with the same invalid-operation message as
        // an unknown operation.
        if (targetPageInfo == null) {
          throw new BIBaseException(Localization.class, Localization._PAGEINFO_INVALID_OP);
        }
        this.pivotTable = new PivotTablePage(targetPageInfo, this.isFull);
        pivotTablePage = this.internalCreatePivotTable(this.pivotTable);
      } catch (final BIBaseException biEx) {
        this.msgProducer.addMessageOnce(Level.ERROR, biEx.getKey(), biEx.getArguments());
        pivotTablePage = null;
      }
      return pivotTablePage;
    } else {
      return this.createEmptyTable();
    }
  }

  private WsPivotTable createEmptyTable() {
    final WsPivotTable pt = new WsPivotTable();
    pt.initialize(0, 0, this.isFull);
    return pt;
  }

  /**
   * The areas are processed title first, then row headers, column headers and data. The hooks
   * write through this.pivotTable rather than pt, so pt must be the table stored in that field, as
   * every caller arranges.
   */
  private PivotTable internalCreatePivotTable(final PivotTable pt) {
    final PivotTableBounds ptBounds = pt.getTableBounds();
    this.process(ptBounds.getTitle());
    this.process(ptBounds.getRowHeaders());
    this.process(ptBounds.getColHeaders());
    this.process(ptBounds.getDataArea());
    return pt;
  }

  /**
   * The row hooks do no work in this class; returning true lets processing go on with the row.
   */
  @Override
  protected boolean _0_processNextRow(final int y) {
    return true;
  }

  @Override
  protected boolean _1_processRowTuple(final int y, final IRsAxisTuple rowTuple) {
    // preparation only - do nothing
    return true;
  }

  @Override
  protected boolean _2_processNextColumn(final int x, final int y) {
    // An ArrayIndexOutOfBoundsException from getCell means the position lies outside the table,
    // and the hook returns false to signal the end.
    try {
      this.cell = this.pivotTable.getCell(x, y, resolveQuadrant(x, y));
      return true;
    } catch (final ArrayIndexOutOfBoundsException e) {
      return false; // finished
    }
  }

  @Override
  protected boolean _3_processColumnTuple(final int x, final IRsAxisTuple columnTuple) {
    return true;
  }

  /**
   * Writes one data cell, either through the bridge with the adapter bound to rsDataCell, or as
   * the value string plus the numeric value as text in XNum. Full cells also get the alert level,
   * base value type, quadrant 3 and fixed alignment codes; their overall-result flag is the
   * negation of isDetail.
   */
  @Override
  protected boolean _processCellInPivotQuadrant_IV(final int x, final int y, final IRsDataCell rsDataCell) {
    this.dataCell2XlsCellInput.init(rsDataCell);
    if (this.xlsBridge != null) {
      this.xlsBridge.convert(this.dataCell2XlsCellInput, this.cell);
    } else {
      this.cell.setValue(rsDataCell.getValueString());
      // Concatenating with an empty string yields Java's double text, so 1500 is written as
      // "1500.0".
      this.cell.setXNum(rsDataCell.getValue() + ""); //$NON-NLS-1$
    }

    if (this.cell instanceof WsPtCellFull) {
      final WsPtCellFull fullCell = (WsPtCellFull) this.cell;
      // Set alert level of this cell
      final QvException.AlertLevel alertLevel = rsDataCell.getMaxAlertLevel();
      final ValueType vt = rsDataCell.getBaseValueType();
      fullCell.setIsOverallResult(!rsDataCell.isDetail());
      fullCell.setAlertLevel(ConstantsConverter.convertAlertLevel(alertLevel));
      fullCell.setValueType(ConstantsConverter.convertValueType(vt));
      fullCell.setPivotTableQuadrant(3);
      fullCell.setHAlign(2);
      fullCell.setVAlign(1);
    }
    // go on with next data field
    return true;
  }

  /**
   * Writes a row or column header cell from the tuple element that headerCell selects.
   * Overall-result tuples and result members show the member text. Other members show their value
   * in the header's presentation, or the attribute member's value when the header shows an
   * attribute. The hash passed with the value is the tuple hash, the tuple hash plus the hash of
   * "result", member plus presentation hash, or attribute member plus presentation hash, matching
   * these cases.
   */
  @Override
  protected boolean _processCellInPivotQuadrant_II_III(final PivotTableHeaderCell headerCell, final IRsAxisTuple tuple, final int quadrant) {
    String value;
    int elementHash;
    final IRsAxisTupleElement rowTupleEl = headerCell.getTupleElement(tuple);
    final IQvCharacteristicMember charMember = rowTupleEl.getCharacteristicMember();

    // set the cell content
    if (tuple.isOverallResult() || charMember.getType().isResult()) {
      value = charMember.getValue(Presentation.TEXT);
      // An overall-result tuple keeps the plain tuple hash; a result member inside an ordinary
      // tuple adds a constant so that its hash differs from the tuple's.
      if (tuple.isOverallResult()) {
        elementHash = tuple.hashCode();
      } else {
        elementHash = tuple.hashCode() + "result".hashCode();
      }
    } else if (!headerCell.isAttribute()) {
      value = charMember.getValue(headerCell.presentation, PresentationType.RESULT_SET);
      elementHash = charMember.hashCode() + headerCell.presentation.hashCode();
    } else {
      value = charMember.getAttributeMember(headerCell.attribute).getValue(headerCell.presentation);
      elementHash = charMember.getAttributeMember(headerCell.attribute).hashCode() + headerCell.presentation.hashCode();
    }
    if (this.cell instanceof WsPtCellFull) {
      final WsPtCellFull fullCell = (WsPtCellFull) this.cell;
      Hierarchy.DrillState drillState = rowTupleEl.getDrillState();
      // Drill level and state are written only when the element has a drill state and its
      // characteristic has a hierarchy assigned.
      if (drillState != null && rowTupleEl.getCharacteristic().isHierarchyAssigned()) {
        fullCell.setDrillLevel(rowTupleEl.getDisplayLevel());
        fullCell.setDrillState(ConstantsConverter.convertDrillState(drillState));
      }
      fullCell.setValueAndSpans(value, elementHash);
      // Unlike data cells, the overall-result flag here comes from the member type, not from the
      // tuple.
      fullCell.setIsOverallResult(charMember.getType().isResult());
      fullCell.setPivotTableQuadrant(quadrant);
      fullCell.setValueType(6);
      fullCell.setHAlign(0);
      fullCell.setVAlign(1);
    } else {
      this.cell.setValue(value);
    }
    return true;
  }

  @Override
  protected boolean _processCellInPivotQuadrant_II_III_Scaling(final String uniformScalingFactor, final int quadrant) {
    this.cell.setValue(uniformScalingFactor);
    if (this.cell instanceof WsPtCellFull) {
      final WsPtCellFull fullCell = (WsPtCellFull) this.cell;
      fullCell.setPivotTableQuadrant(quadrant);
      fullCell.setValueType(6);
      fullCell.setVAlign(1);
      fullCell.setHAlign(2);
    }
    return true;
  }

  @Override
  protected boolean _processCellInPivotQuadrant_I(final int x, final int y) {
    if (this.cell instanceof WsPtCellFull) {
      final WsPtCellFull fullCell = (WsPtCellFull) this.cell;
      fullCell.setValueType(6);
      fullCell.setPivotTableQuadrant(0);
      fullCell.setHAlign(0);
      fullCell.setVAlign(1);
    }

    // a uniform scaling line/column takes one position of the header length
    int rowTuplesXLength = this.rowHeaderXLength;
    int colTuplesYLength = this.columnHeaderYLength;

    // Example: rowHeaderXLength 3 with row scaling gives rowTuplesXLength 2, while
    // columnHeaderYLength 4 without column scaling keeps colTuplesYLength 4.
    if (this.hasUniformCurrencyScalingOnRowHeaders) {
      rowTuplesXLength--;
    }
    if (this.hasUniformCurrencyScalingOnColHeaders) {
      colTuplesYLength--;
    }

    // Continuing the example: in the last header column (x 2), rows 0 to 2 take column
    // characteristic titles chosen by y. On the last header row (y 3), x 0 takes a row title
    // through the second branch and x 1 through the third. x 2 takes the column title for y 3
    // through the fourth branch. Every other title cell is blanked.
    if (y < colTuplesYLength - 1 && x == this.rowHeaderXLength - 1) { // title line
      final PivotTableHeaderCell headerCell = resolveHeaderCell(y, this.colTupleElPresentations, this.xCharacteristics);
      setCellValueAndSpansForTitle(headerCell);
      if (this.cell instanceof WsPtCellFull) {
        ((WsPtCellFull) this.cell).setHAlign(2);
      }
    } else if (x < rowTuplesXLength - 1 && y == this.columnHeaderYLength - 1) {
      final PivotTableHeaderCell headerCell = resolveHeaderCell(x, this.rowTupleElPresentations, this.yCharacteristics);
      setCellValueAndSpansForTitle(headerCell);
    } else if (x == rowTuplesXLength - 1 && y == this.columnHeaderYLength - 1) {
      final PivotTableHeaderCell headerCell = resolveHeaderCell(x, this.rowTupleElPresentations, this.yCharacteristics);
      setCellValueAndSpansForTitle(headerCell);
    } else if (y == colTuplesYLength - 1 && x == this.rowHeaderXLength - 1) { // title line
      final PivotTableHeaderCell headerCell = resolveHeaderCell(y, this.colTupleElPresentations, this.xCharacteristics);
      setCellValueAndSpansForTitle(headerCell);
    } else {
      if (this.cell instanceof WsPtCellFull) {
        ((WsPtCellFull) this.cell).setValueAndSpans("", "".hashCode());
      } else {
        this.cell.setValue("");
      }
    }
    return true; // go on with next title field
  }

  /**
   * Writes the characteristic or attribute text of a title cell, or an empty string when
   * headerCell is empty. If the cell already holds a value, the new text is appended after a
   * slash, so two titles landing in one cell read like "A/B". The hash is always that of the
   * latest characteristic or attribute.
   */
  private void setCellValueAndSpansForTitle(final PivotTableHeaderCell headerCell) {
    if (headerCell.isEmpty()) {
      if (this.cell instanceof WsPtCellFull) {
        ((WsPtCellFull) this.cell).setValueAndSpans("", "".hashCode());
      } else {
        this.cell.setValue("");
      }
    } else {
      String value;
      int elementHash;
      if (!headerCell.isAttribute()) {
        value = headerCell.characteristic.getText();
        elementHash = headerCell.characteristic.hashCode();
      } else {
        value = headerCell.attribute.getText();
        elementHash = headerCell.attribute.hashCode();
      }
      if (this.cell.getValue() == null) {
        if (this.cell instanceof WsPtCellFull) {
          ((WsPtCellFull) this.cell).setValueAndSpans(value, elementHash);
        } else {
          this.cell.setValue(value);
        }
      } else {
        if (this.cell instanceof WsPtCellFull) {
          ((WsPtCellFull) this.cell).setValueAndSpans(this.cell.getValue() + "/" + value, elementHash); //$NON-NLS-1$
        } else {
          this.cell.setValue(this.cell.getValue() + "/" + value); //$NON-NLS-1$
        }
      }
    }
  }

  /**
   * Adapter that exposes the current result-set data cell to the bridge through the Xls input
   * interfaces. init must be called before any getter, and each init replaces the cell and
   * recomputes isZero.
   */
  private class RsDataCell2XlsCellInput implements IXlsDateTimeInput, IXlsIntegerInput, IXlsDoubleInput {

    private IRsDataCell dataCell;
    private boolean isZero;
    private final DataCellInterpreter dataCellInterpreter = new DataCellInterpreter();

    RsDataCell2XlsCellInput() {

    }

    void init(final IRsDataCell dataCell) {
      this.dataCell = dataCell;
      // isZero is true only for the ZERO value exception; it forces the DOUBLE type and 0.0 in the
      // getters below.
      if (ResultSet.ValueException.ZERO.equals(dataCell.getValueException())) {
        this.isZero = true;
      } else {
        this.isZero = false;
      }
    }

    public Date getDateTimeValue() {
      // For time spans, the span value is used as milliseconds for Date(long); other types return
      // the cell's date.
      if (ValueType.TIMESPAN == this.dataCell.getValueType()) {
        return new Date(this.dataCell.getTimeSpan());
      } else {
        return this.dataCell.getDate();
      }
    }

    public ValueType getValueType() {
      if (this.isZero) {
        // zero values are always reported as double
        return ValueType.DOUBLE;
      }

      return this.dataCell.getValueType();
    }

    public int getIntValue() {
      // The cast truncates toward zero, so 3.9 gives 3 and -3.9 gives -3.
      return (int) this.dataCell.getValue();
    }

    public int getDecimalPlaces() {
      int decimalPlaces = this.dataCell.getDecimalPlaces();
      // A negative count is treated as unset and replaced by the default decimal places.
      if (decimalPlaces < 0) {
        decimalPlaces = this.dataCell.getDefaultDecimalPlaces();
      }

      return decimalPlaces;
    }

    public String getPostfix() {
      // Stays null when the cell has no currency unit.
      String postfix = null;
      final IRsCurrencyUnit currencyUnit = this.dataCell.getCurrencyUnit();
      if (currencyUnit != null) {
        postfix = currencyUnit.getSuffix();
      }
      return postfix;
    }

    public String getPrefix() {
      // Likewise null without a currency unit.
      String prefix = null;
      final IRsCurrencyUnit currencyUnit = this.dataCell.getCurrencyUnit();
      if (currencyUnit != null) {
        prefix = currencyUnit.getPrefix();
      }
      return prefix;
    }

    public SignPresentation getSignPresentation() {
      // The sign presentation comes from the outer object's query view, not from the cell.
      final SignPresentation signPresentation = Matrix4TableOutput.this.qv.getSignPresentation();
      return signPresentation;
    }

    public String getZeroPresentation() {
      final DataCell.ZeroPresentation zeroPresentation = this.dataCell.getQueryView().getZeroPresentation();

      String stringValue = null;
      // Returns null for NORMAL zero presentation; any other setting returns the cell's value
      // string.
      if (zeroPresentation != DataCell.ZeroPresentation.NORMAL) {
        stringValue = this.dataCell.getValueString();
      }
      return stringValue;
    }

    public double getDoubleValue() {
      // zero values are always reported as 0.0
      if (this.isZero) {
        return 0.0;
      }

      return this.dataCell.getValue();
    }

    public String getValue() {
      final int type = this.dataCellInterpreter.getDisplayType(this.dataCell);
      String valueString;
      // The detail and aggregated types both use the formatted value, the result type uses the
      // mixed-value placeholder, and all others use the raw value string.
      switch (type) {
      case IDataCellDisplayType.MIXED_CURRENCY_DETAIL: {
        valueString = this.dataCell.getFormattedValue();
        break;
      }
      case IDataCellDisplayType.MIXED_CURRENCY_AGGREGATED: {
        valueString = this.dataCell.getFormattedValue();
        break;
      }
      case IDataCellDisplayType.MIXED_CURRENCY_RESULT: {
        // mixed values are shown with the configured placeholder text
        valueString = prop_displayValueMixedValue;
        break;
      }
      default: {
        valueString = this.dataCell.getValueString();
        break;
      }

      }
      return valueString;
    }

    public boolean isValueException() {
      // Starts as an exception and is cleared only for a non-null, valid state other than NULL, so
      // a cell with no value exception object counts as an exception.
      boolean valueException = true; // EXCEPTION!
      final ResultSet.ValueException cellValueException = this.dataCell.getValueException();

      if (cellValueException != null && cellValueException.isValidValue() && cellValueException != ResultSet.ValueException.NULL) {
        valueException = false;
      }
      return valueException;
    }
  }

}
