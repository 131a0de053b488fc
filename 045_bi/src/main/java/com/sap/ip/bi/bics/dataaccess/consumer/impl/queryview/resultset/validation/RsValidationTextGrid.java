/*
 * Renders the validation grid model and its result set as plain text. The header names the info
 * provider and the query, then gives the result set state, the axis sizes, the format axis if
 * there is one and the uniform currency unit scaling if there is one. A table follows with a
 * numbered header row, a dash rule and one row per model row. setup must be called before either
 * getGrid, since every value is read from the stored model; getGrid() collects the output of
 * getGrid(Writer) into a string, and every cell is drawn by outputCell.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationGridModel;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationTextGrid;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Creates a textual representation of the grid.
 */
public class RsValidationTextGrid implements IRsValidationTextGrid {

    /**
     * Width of a data cell including its '|' separator; getGrid sets it to 20 before drawing the
     * table.
     */
    private int cellWidth = 30;
    private IRsValidationGridModel model;

    @Override
    public void setup(final IRsValidationGridModel model) {
        this.model = model;
    }

    @Override
    public void setCellWidth(final int width) {
        cellWidth = width;
    }

    /**
     * Writes the whole report and closes the BufferedWriter, which also closes the caller's
     * writer, so nothing can be written to it afterwards.
     */
    @Override
    public void getGrid(final Writer writer) throws IOException {
        final int columns = model.getColumnCount();
        final int rows = model.getRowCount();
        final BufferedWriter bufferedWriter = new BufferedWriter(writer);

        final IResultSet resultSet = model.getResultSet();
        bufferedWriter.write("Info Provider: " + resultSet.getQueryView().getInfoProvider().getText() + "(" + resultSet.getQueryView().getInfoProvider().getName()
                        + ")");
        bufferedWriter.newLine();
        bufferedWriter.write("Query: " + resultSet.getQueryView().getText() + " (" + resultSet.getQueryView().getName() + ")");
        bufferedWriter.newLine();
        bufferedWriter.newLine();
        bufferedWriter.write("Result set state: " + resultSet.getState().toString());
        bufferedWriter.newLine();
        // These counts come from the result set axes, not from the model counts that size the
        // table below.
        bufferedWriter.write("Number of data columns: " + resultSet.getColumnsAxis().size());
        bufferedWriter.newLine();
        bufferedWriter.write("Number of data rows: " + resultSet.getRowsAxis().size());
        bufferedWriter.newLine();
        final IQvAxis formatAxis = resultSet.getQueryView().getFormatAxis();
        if (formatAxis != null) {
            bufferedWriter.write("Format axis: " + formatAxis.getAxisName().toString());
            bufferedWriter.newLine();
        }
        final IRsAxisTupleDataCellDetails details = resultSet.getDataCellDetails();
        // Details that report themselves invalid are validated first, so the scaling text is read
        // only after validate has run.
        if (details != null) {
            if (!details.isValid()) {
                details.validate();
            }
            final String formattedUniqueCurrencyUnitScaling = details.getFormattedUniformCurrencyUnitScaling();
            // Null or empty scaling text writes no line.
            if (formattedUniqueCurrencyUnitScaling != null && !formattedUniqueCurrencyUnitScaling.equals("")) {
                bufferedWriter.write("Unique currency unit scaling: " + formattedUniqueCurrencyUnitScaling);
                bufferedWriter.newLine();
            }
        }
        bufferedWriter.newLine();

        // Any width set earlier is replaced here: each data cell is 19 characters of text plus
        // '|'.
        setCellWidth(20);
        // A blank 6-wide corner cell lines the column numbers up with the row-number column used
        // for each data row.
        this.outputCell(bufferedWriter, "", 6);
        for (int column = 0; column < columns; column++) {
            this.outputCell(bufferedWriter, column + 1 + "", this.cellWidth);
        }
        bufferedWriter.newLine();

        // Line
        final BiStringBuilder line = BiStringBuilderFactory.getNextAvailable(RsValidationTextGrid.class, this.cellWidth);
        // The dash string has cellWidth characters, so outputCell cuts it to cellWidth - 1 dashes
        // followed by '|'.
        for (int i = 0; i < this.cellWidth; i++) {
            line.append("-");
        }
        final String lineString = line.resolveAndRelease();
        // Six dashes span the 6-wide row-number column.
        bufferedWriter.write("------");
        for (int column = 0; column < columns; column++) {
            this.outputCell(bufferedWriter, lineString, this.cellWidth);
        }
        bufferedWriter.newLine();

        // Cells
        for (int row = 0; row < rows; row++) {
            // Row numbers are 1-based and take 5 characters plus '|'.
            this.outputCell(bufferedWriter, "" + (row + 1), 6);
            for (int column = 0; column < columns; column++) {
                // The model is addressed column first, then row.
                final String cell = model.getStringAt(column, row);
                this.outputCell(bufferedWriter, cell, this.cellWidth);
            }
            bufferedWriter.newLine();
        }
        bufferedWriter.flush();
        bufferedWriter.close();
    }

    /**
     * Closing a StringWriter has no effect on its text, which is already captured, so any
     * Throwable from close is ignored.
     */
    @Override
    public String getGrid() throws IOException {
        final StringWriter writer = new StringWriter();
        this.getGrid(writer);
        writer.flush();
        final String output = writer.toString();
        try {
            writer.close();
        } catch (final Throwable ignored) {
        }
        return output;
    }

    /**
     * Writes string as exactly width characters: the text padded with spaces, or cut to width - 1
     * characters, then '|'. With width 6, "12" gives length 3 and writes "12   |"; "1234567" gives
     * length -2 and writes "12345|".
     */
    private void outputCell(final BufferedWriter writer, final String string, final int width) throws IOException {
        final int length = width - string.length() - 1;
        if (length == 0) {
            writer.write(string + "|");
        } else if (length < 0) {
            writer.write(string.substring(0, width - 1) + "|");
        } else {
            writer.write(string);
            for (int i = 0; i < length; i++) {
                writer.write(" ");
            }
            writer.write("|");
        }
    }
}
