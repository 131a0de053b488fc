package pios.emulator.scanner.panels;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pios.emulator.scanner.ScannerPerf;

/**
 * The table model for the barcode list.
 *
 * This class provides the data for the barcode list.
 */
public class BarcodesTableModel extends AbstractTableModel
{
    /**
     * Container of all the rows displayed in this table.
     */
	private Vector tableData = null;


    /**
     * An array indicate proportion number of column wise.
     */
    private static final int [] columnWidths = { 20, 160, 80 };


    /**
     * Constructor used for create model using a vector of barcode info.
     */
    public BarcodesTableModel(final Vector info)
    {
        // The caller's Vector is kept, not copied. It must be non-null and hold only BarcodeInfo
        // objects, or getRowCount and getValueAt throw.
        tableData = info;
    }

    /**
     * Set the table data to the list.
     * @param info
     */
    public void setTableData(final Vector info)
    {
        this.tableData = info;
    }

    /**
     * Get a particular row of the table.
     * @param row
     * @return barcode descriptor.
     */
    public BarcodeInfo getRowData(int row)
    {
    	// Throws ArrayIndexOutOfBoundsException for a row outside the Vector.
    	return (BarcodeInfo) tableData.elementAt(row);
    }


    /**
     * Get the rows at the indexes passed by parameter and put them into
     * an array.
     */
    public BarcodeInfo[] getRowsData(int[] rowSelected)
    {
        // An empty selection yields an empty array, not null.
        final BarcodeInfo[] infoArray = new BarcodeInfo[rowSelected.length];

        for (int i=0; i<rowSelected.length; i++)
        {
        	infoArray[i] = (BarcodeInfo) tableData.elementAt(rowSelected[i]);
        }

        return infoArray;
    }

    public int getColumnCount()
    {
        // Must match the cases in getValueAt and getColumnName and the length of columnWidths.
        return 3;
    }

    public int getRowCount()
    {
        return tableData.size();
    }

    /**
     * Overrides same method of the superclass, just to avoid editing table
     * directly on UI.
     * @return false in all cases.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }

    public Class getColumnClass(int columnIndex)
    {
        return java.lang.String.class;
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
    	final BarcodeInfo info = (BarcodeInfo) tableData.elementAt(rowIndex);
        switch (columnIndex)
        {
            case 0:
                // Throws NullPointerException for a row whose symbology is null.
                return info.getSymbology().toString();
            case 1:
                return info.getAlias();
            case 2:
                return info.getDisplayableBarcodeData();
            default:
                return "";
        }
    }

    public String getColumnName(int column) {

        switch (column)
        {
        case 0:
            return ScannerPerf.getResourceBundle().getString("BARCODES_LIST_SYMBOLOGY_HEADER");
        case 1:
            return ScannerPerf.getResourceBundle().getString("BARCODES_LIST_ALIAS_HEADER");
        case 2:
            return ScannerPerf.getResourceBundle().getString("BARCODES_LIST_DATA_HEADER");
        default:
            return "";
        }
    }


    /**
     * Get the array indicate proportion number of column wise.
     */
	public static int[] getColumnWidths()
	{
		// Returns the shared static array itself: 20, 160 and 80 for the symbology, alias and data
		// columns.
		return columnWidths;
	}
}
