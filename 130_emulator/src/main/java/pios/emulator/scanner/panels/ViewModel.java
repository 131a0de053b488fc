/*
 * Table model that lists a scanned barcode one byte per row. Each row shows the character, its
 * value from the ASCII lookup table, its decimal and hex forms, and whether the table knows the
 * byte. The display string and the raw bytes are read at the same row index, so the string must be
 * at least as long as the byte array.
 */
package pios.emulator.scanner.panels;

import javax.swing.table.AbstractTableModel;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.ui.PResourceBundle;

class ViewModel  extends AbstractTableModel {
    
    /**
     * The header texts are read from the scanner bundle once, when the class loads.
     */
    private static PResourceBundle rb = ScannerPerf.getResourceBundle();

    private static String DATA = rb.getString("BARCODE_DATA_VIEW_DATA");
    private static String VALUE = rb.getString("BARCODE_DATA_VIEW_VALUE");
    private static String DECIMAL = rb.getString("BARCODE_DATA_VIEW_DECIMAL");
    private static String HEXDECIMAL = rb.getString("BARCODE_DATA_VIEW_HEXDECIMAL");
    private static String VALID = rb.getString("BARCODE_DATA_VIEW_VALID");
 
    private String displayData = null;
    private byte[] rawData = null;
    private static final Boolean VALIDTRUE = new Boolean(true);
    private static final Boolean VALIDFALSE = new Boolean(false);
    private ScannerASCIITable codeTable = null;
    private static final String [] headers = { DATA, VALUE, DECIMAL, HEXDECIMAL, VALID };
    private static final int [] columnWidths = { 30, 30, 20, 20, 30 };
 
    ViewModel(String scan, byte[] data, ScannerASCIITable asciiTable) {
        displayData = scan;
        rawData = data;
        codeTable = asciiTable;
    }

    public int getColumnCount() {return headers.length; }
    /**
     * One row for each raw byte.
     */
    public int getRowCount() { return rawData.length; }
    
    public Object getValueAt(int row, int col) {
        // Looked up again for every cell. A null entry means the byte is not in the table, which
        // gives an empty value and false in the valid column.
        ASCIIEntry entry = codeTable.findASCIIEntry(rawData[row]);
        
        switch (col) {
            case 0:
                // One character of the display string; for example, row 2 of ABC gives C.
                return (displayData.substring(row,row+1));
            case 1:
                return (null != entry ? entry.getValue() : "");
            case 2:
                return (ASCIIEntry.getByteDecimal(rawData[row]));
            case 3:
                return (ASCIIEntry.getByteHex(rawData[row]).toUpperCase());
            case 4:
                return (null != entry ? VALIDTRUE : VALIDFALSE);
            default: return null;
        }
    }
    
    public int [] getColumnWidths(){
        return columnWidths;
    }
    
    public String getColumnName(int column) {
        return headers[column];
    }
    
    public Class getColumnClass(int c) {
        // The column type is taken from the first row's value, so the table can render the valid
        // column as a Boolean. This needs at least one row.
        return getValueAt(0, c).getClass();
    }

}
