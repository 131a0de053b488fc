/*
 * Pairs string keys with implementation classes for the SelOpt parser, the formula parser, the
 * pivot table and the result-set validation grids. It does this by calling addBicsImplemenation
 * once per key when initialize runs. The Activator constructs it with itself as the activator,
 * hands it to registerOwnRegistrator, and calls initialize on the result before reading its
 * properties. Each call pairs one key with one class, but one class can appear under more than one
 * key.
 */
package com.sap.ip.bi.bundle.bics.shared;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.Calculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.CountingCharStream;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.visitor.CalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.cell.PivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.manager.PivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualMatrixBlockMerge;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualMatrixInsertColumns;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualMatrixInsertRows;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualMatrixUiConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.settings.PivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.RsValidationDataGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.RsValidationGridModel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.RsValidationHtmlGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.RsValidationTextGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser.SelOptCountingCharStream;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser.SelOptLineBuilder;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser.SelOptParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser.SelOptTable;

/**
 * Holds no state of its own; every pairing is passed to RegistratorBase through
 * addBicsImplemenation.
 */
public class Registrator extends RegistratorBase {

  /**
   * The activator is passed to RegistratorBase unchanged.
   */
  public Registrator(IActivatorBase activator) {
    super(activator);
  }

  @Override
  public void initialize() {
    // The SelOpt parser and the formula parser each get their own character stream class, under
    // SEL_OPT_CHAR_STREAM and FORMULA_PARSER_CHAR_STREAM.
    addBicsImplemenation("SEL_OPT_CHAR_STREAM", SelOptCountingCharStream.class);
    addBicsImplemenation("VALIDATION_HTML_GRID", RsValidationHtmlGrid.class);
    addBicsImplemenation("VALIDATION_TEXT_GRID", RsValidationTextGrid.class);
    // The formula parser is registered as two pieces under separate keys: the Calculator below and
    // this CalculatorVisitor.
    addBicsImplemenation("FORMULA_PARSER_CALCULATOR_VISITOR", CalculatorVisitor.class);
    addBicsImplemenation("PIVOT_TABLE_UICONVERTER", VirtualMatrixUiConverter.class);
    addBicsImplemenation("FORMULA_PARSER_CALCULATOR", Calculator.class);
    addBicsImplemenation("VALIDATION_DATA_GRID", RsValidationDataGrid.class);
    addBicsImplemenation("PIVOT_MATRIX_INSERT_ROWS", VirtualMatrixInsertRows.class);
    addBicsImplemenation("PIVOT_TABLE_SETTINGS", PivotTableSettings.class);
    // PivotCellFactory is paired with this key and again with PIVOT_CELL_FACTORY, so changing one
    // of these two lines leaves the other key still paired with that class.
    addBicsImplemenation("PIVOT_TABLE_FACTORY", PivotCellFactory.class);
    addBicsImplemenation("VALIDATION_GRID_MODEL", RsValidationGridModel.class);
    addBicsImplemenation("SEL_OPT_LINE_BUILDER", SelOptLineBuilder.class);
    addBicsImplemenation("PIVOT_CELL_FACTORY", PivotCellFactory.class);
    addBicsImplemenation("PIVOT_MATRIX_BLOCK_MERGE", VirtualMatrixBlockMerge.class);
    addBicsImplemenation("PIVOT_TABLE_MANAGER", PivotTableManager.class);
    addBicsImplemenation("PIVOT_MATRIX_INSERT_COLUMNS", VirtualMatrixInsertColumns.class);
    addBicsImplemenation("SEL_OPT_TABLE", SelOptTable.class);
    addBicsImplemenation("FORMULA_PARSER_CHAR_STREAM", CountingCharStream.class);
    // SEL_OPT_PARSER completes the SelOpt group, alongside SEL_OPT_CHAR_STREAM,
    // SEL_OPT_LINE_BUILDER and SEL_OPT_TABLE.
    addBicsImplemenation("SEL_OPT_PARSER", SelOptParser.class);
  }

}
