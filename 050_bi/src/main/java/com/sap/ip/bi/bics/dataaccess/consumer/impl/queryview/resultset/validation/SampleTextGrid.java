/*
 * Renders a result-set validation grid model as plain text onto a writer: first a header block
 * with the info provider, query, result set state, axis sizes and, when present, the format axis
 * and currency scaling, then a numbered table of the model's cell strings. The writing method
 * sends all output through one buffered writer and closes it at the end, which also closes the
 * writer passed in. The string variant runs it against a StringWriter. Every cell goes through one
 * padding helper that makes it exactly its width, ending in a vertical bar.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationGridModel;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * The Class SampleTextGrid.
 */
public class SampleTextGrid {

    /** The cell width. */
    private int cellWidth = 30;

    /** The model. */
    private final IRsValidationGridModel model;

    /**
     * Instantiates a new sample text grid.
     * 
     * @param model
     *            the model
     */
    public SampleTextGrid(IRsValidationGridModel model) {
        this.model = model;
    }

    /**
     * Sets the cell width.
     * 
     * @param width
     *            the new cell width
     */
    public void setCellWidth(int width) {
        this.cellWidth = width;
    }

    /**
     * Gets the grid.
     * 
     * @param writer
     *            the writer
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public void getGrid(Writer writer) throws IOException {
        int columns = model.getColumnCount();
        int rows = model.getRowCount();

        BufferedWriter bufferedWriter = new BufferedWriter(writer);

        IResultSet resultSet = this.model.getResultSet();
        bufferedWriter.write("Info Provider: " + resultSet.getQueryView().getInfoProvider().getText() + "(" + resultSet.getQueryView().getInfoProvider().getName() + ")");
        bufferedWriter.newLine();
        bufferedWriter.write("Query: " + resultSet.getQueryView().getText() + " (" + resultSet.getQueryView().getName() + ")");
        bufferedWriter.newLine();
        bufferedWriter.newLine();

        bufferedWriter.write("Result set state: " + resultSet.getState().toString());
        bufferedWriter.newLine();

        bufferedWriter.write("Number of data columns: " + resultSet.getColumnsAxis().size());
        bufferedWriter.newLine();
        bufferedWriter.write("Number of data rows: " + resultSet.getRowsAxis().size());
        bufferedWriter.newLine();

        IQvAxis formatAxis = resultSet.getQueryView().getFormatAxis();
        if (formatAxis != null) {
            bufferedWriter.write("Format axis: " + formatAxis.getAxisName().toString());
            bufferedWriter.newLine();
        }

        IRsAxisTupleDataCellDetails details = resultSet.getDataCellDetails();
        if (details != null) {
            // Details that report themselves invalid are validated before the formatted scaling is
            // read from them.
            if (!details.isValid()) {
                details.validate();
            }
            String formattedUniqueCurrencyUnitScaling = details.getFormattedUniformCurrencyUnitScaling();
            // The scaling line is written only when the text is neither null nor empty.
            if (formattedUniqueCurrencyUnitScaling != null && !formattedUniqueCurrencyUnitScaling.equals("")) {
                bufferedWriter.write("Unique currency unit scaling: " + formattedUniqueCurrencyUnitScaling);
                bufferedWriter.newLine();
            }

        }

        bufferedWriter.newLine();

        // Data columns are drawn 20 characters wide whatever width was set before, and the
        // row-number column is always 6 wide.
        setCellWidth(20);
        outputCell(bufferedWriter, "", 6);
        for (int column = 0; column < columns; column++) {
            outputCell(bufferedWriter, (column + 1) + "", cellWidth);
        }
        bufferedWriter.newLine();
        // Builds a run of cellWidth dashes; outputCell trims it to cellWidth minus one and appends
        // the bar, so the separator lines up with the header cells.
        StringBuffer line = new StringBuffer(cellWidth);
        for (int i = 0; i < cellWidth; i++) {
            line.append("-");
        }
        String lineString = line.toString();
        // Six dashes match the six characters of the empty corner cell, which is five spaces plus
        // a bar.
        bufferedWriter.write("------");
        for (int column = 0; column < columns; column++) {
            outputCell(bufferedWriter, lineString, cellWidth);
        }
        bufferedWriter.newLine();

        for (int row = 0; row < rows; row++) {
            outputCell(bufferedWriter, "" + (row + 1), 6);
            for (int column = 0; column < columns; column++) {
                // The model is indexed column first, then row.
                String cell = model.getStringAt(column, row);
                outputCell(bufferedWriter, cell, cellWidth);
            }
            bufferedWriter.newLine();
        }
        bufferedWriter.flush();
        bufferedWriter.close();
    }

    /**
     * Gets the grid as a string.
     * 
     * @return the grid text
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public String getGrid() throws IOException {
        StringWriter writer = new StringWriter();
        getGrid(writer);
        writer.flush();
        String output = writer.toString();
        // Closing a StringWriter has no effect, so its text stays readable even though the inner
        // call already closed it through the buffered writer.
        try {
            writer.close();
        }
        catch (Throwable t) {
        }
        return output;
    }

    /**
     * Output cell.
     * 
     * @param writer
     *            the writer
     * @param string
     *            the string
     * @param width
     *            the width
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    private void outputCell(Writer writer, String string, int width) throws IOException {
        // Spare room after the text, keeping one character for the bar. Example: width 6 and text
        // "12" give 3, so the cell is "12", three spaces and "|"; a 25-character text at width 20
        // gives -6 and is cut to its first 19 characters before the bar.
        int length = width - string.length() - 1;
        if (length == 0) {
            writer.write(string + "|");
        }
        else if (length < 0) {
            writer.write(string.substring(0, width - 1) + "|");
        }
        else {
            writer.write(string);
            for (int i = 0; i < length; i++) {
                writer.write(" ");
            }
            writer.write("|");
        }
    }
}
