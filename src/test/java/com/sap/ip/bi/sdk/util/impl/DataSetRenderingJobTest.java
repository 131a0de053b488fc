/*
 * Builds a small two-by-two data set by hand, with Amount and Qty as column members and East and
 * West as row members. It checks that the HTML renderer and the table model lay the four cells out
 * the same way. dataSet stores the cells in one flat list and attaches one axis cursor per axis,
 * each with one dimension cursor over its member rows. A third test checks that flushing without a
 * file name writes to standard output and leaves it usable.
 */
package com.sap.ip.bi.sdk.util.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.BIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.model.BIDataSetTableModel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A data set (measures on columns, regions on rows) rendered as HTML and as a table model. */
class DataSetRenderingJobTest {

    /**
     * Each axis row holds the member's unique name, caption and level number in this column order;
     * members fills its rows in the same order.
     */
    private static IBIColumnMetaData[] dimensionColumns(String dimension) {
        return new IBIColumnMetaData[] {
                new BIColumnMetaData(Types.VARCHAR, dimension + ".MEMBER_UNIQUE_NAME"),
                new BIColumnMetaData(Types.VARCHAR, dimension + ".MEMBER_CAPTION"),
                new BIColumnMetaData(Types.INTEGER, dimension + ".LEVEL_NUMBER") };
    }

    private static List<Object[]> members(String dimension, String... captions) {
        List<Object[]> rows = new ArrayList<Object[]>();
        for (String caption : captions)
            rows.add(new Object[] { "[" + dimension + "].[" + caption + "]", caption, Integer.valueOf(0) });
        return rows;
    }

    /** Cells are stored with the column axis outermost: (Amount, East), (Amount, West), (Qty, East), (Qty, West). */
    private static BIDataSet dataSet() throws Exception {
        List<Object[]> cells = new ArrayList<Object[]>();
        String[] values = { "10.00", "20.00", "1", "2" };
        for (String v : values)
            cells.add(new Object[] { Double.valueOf(v), v, Integer.valueOf(Types.DOUBLE) });
        BIDataSet ds = new BIDataSet(new BIResultSetData(cells), new IBIColumnMetaData[] {
                new BIColumnMetaData(IBICursorColumn.VALUE), new BIColumnMetaData(IBICursorColumn.FORMATTED_VALUE),
                new BIColumnMetaData(IBICursorColumn.DATATYPE) }, false);
        IBIAxisCursor columns = ds.createAxisCursor(new BIResultSetData(members("Measures", "Amount", "Qty")), dimensionColumns("Measures"));
        columns.createDimensionCursor("Measures", 0, 3);
        IBIAxisCursor rows = ds.createAxisCursor(new BIResultSetData(members("Region", "East", "West")), dimensionColumns("Region"));
        rows.createDimensionCursor("Region", 0, 3);
        return ds;
    }

    @Test
    void rendersHtmlTableAndTableModel() throws Exception {
        BIDataSetToHtml html = new BIDataSetToHtml();
        html.renderHtmlTable(dataSet());
        String content = html.getContent();
        assertTrue(content.contains("<td class=\"headCenter\">Amount</td><td class=\"headCenter\">Qty</td>"), content);
        // Row East shows cells 0 and 2 of the flat list (10.00 and 1), which follows from the
        // column axis being outermost; data rows alternate the even and odd classes.
        assertTrue(content.contains("<td class=\"headLeft\">East</td><td class=\"even\">10.00</td><td class=\"even\">1</td>"), content);
        assertTrue(content.contains("<td class=\"headLeft\">West</td><td class=\"odd\">20.00</td><td class=\"odd\">2</td>"), content);

        // The model adds a header row and a header column to the 2x2 cells, giving 3 rows by 3
        // columns with a blank corner cell.
        BIDataSetTableModel model = new BIDataSetTableModel(dataSet(), false);
        assertEquals(3, model.getRowCount());
        assertEquals(3, model.getColumnCount());
        String[][] expected = { { "", "Amount", "Qty" }, { "East", "10.00", "1" }, { "West", "20.00", "2" } };
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++)
                assertEquals(expected[r][c], String.valueOf(model.getValueAt(r, c)).trim(), "cell " + r + "," + c);
    }

    @Test
    void flushWithoutFileNameLeavesTheConsoleOpen() throws Exception {
        // System.out is swapped here and restored in finally, so a failing step cannot leave later
        // tests writing into the buffer.
        PrintStream console = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush makes each println reach the byte buffer at once.
        System.setOut(new PrintStream(bytes, true));
        try {
            BIDataSetToHtml html = new BIDataSetToHtml();
            html.renderHtmlTable(dataSet());
            // With a null file name the content goes to System.out. The println after it must
            // still arrive at the very end, which it would not if flush had closed the stream.
            html.flush(null);
            System.out.println("after");
        } finally {
            System.setOut(console);
        }
        assertTrue(bytes.toString().endsWith("after" + System.lineSeparator()), bytes.toString());
    }
}
