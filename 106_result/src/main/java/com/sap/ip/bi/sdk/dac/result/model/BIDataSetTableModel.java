package com.sap.ip.bi.sdk.dac.result.model;

import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionAttributeCursor;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * This class provides the table model for a {@link IBIDataSet}.
 */
public class BIDataSetTableModel {

    public final static int SECTION_CELLS = 0;
    public final static int SECTION_COLUMN_HEADERS = 1;
    public final static int SECTION_ROW_HEADERS = 2;
    public final static int SECTION_LABELS = 3;

    /**
     * Marks a header position that shows the member caption
     * instead of a dimension attribute.
     */
    private final static int MEMBER_CAPTION = -1;

    /**
     * The grid puts _nHeaderRows header rows above the cells and _nHeaderCols header columns to
     * their left. The top-left corner holds labels.
     */
    private static final Location loc = Location.getLocation(BIDataSetTableModel.class.getName());
    private static final Category cat = BILoggingSetup.QUERY.getCategory();

    private IBIDataSet _dataset = null;

    private IBIAxisCursor _cols = null;

    private IBIAxisCursor _rows = null;

    private int _dimCols = 0;

    private int _dimRows = 0;

    private int[] _colPropCount = null;
    private int[] _rowPropCount = null;

    private int _nHeaderCols = 0;

    private int _nHeaderRows = 0;

    private int _nTotalCols = 0;

    private int _nTotalRows = 0;

    /**
     * the actual column is the _cols.absolute(_actualCol +1 )
     */
    private int _actualCol = 0;

    /**
     * the actual row is the _rows.absolute(_actualRow +1 )
     */
    private int _actualRow = 0;

    /**
     * maps the header column id to the corresponding dimension
     * and dimension attribute cursor, [][0] = dimension cursor id
     * [][1] = dimension attribute cursor id
     */
    private int[][] _colInfo = null;

    /**
     * maps the header row id to the corresponding dimension
     * and dimension attribute cursor, [][0] = dimension cursor id
     * [][1] = dimension attribute cursor id
     */
    private int[][] _rowInfo = null;

    private boolean _isDisplayingHierarchy;

    /**
     * [0]: minimum level
     * [1]: max level - min level
     * [2]: level count for current hierarchy
     * [3]: accumulated header positions of the preceding hierarchies
     */
    private int[][] _colLvlInfo = null;
    private int[][] _rowLvlInfo = null;


    /**
     * @param result resultset containing cellset members
     * @param isDisplayingHierarchy flag indicating whether hierarchies are shown
     * @throws BISQLException in case of SQL faults
     */
    public BIDataSetTableModel(IBIDataSet result, boolean isDisplayingHierarchy) throws BISQLException {
        _dataset = result;
        _isDisplayingHierarchy = isDisplayingHierarchy;
        try {
            // No axes gives a single value cell with no headers. Returning early leaves _rowInfo
            // and _colInfo null, but with both header counts 0, cell (0,0) maps to SECTION_CELLS,
            // so they are never read.
            if (result.getAxisCursor().size() == 0) {
                _cols = null;
                _rows = null;
                _isDisplayingHierarchy = false;
                _nTotalCols = 1;
                _nTotalRows = 1;
                _nHeaderCols = 0;
                _nHeaderRows = 0;
                return;
            }
            // A single axis is used as the column axis, with no row headers and no hierarchy rows.
            if (result.getAxisCursor().size() == 1) // value result with zero dimensions, result as column cursor
            {
                _cols = result.getAxisCursor(0);
                _rows = null;
                _isDisplayingHierarchy = false; // => no hierarchies, only members
            } else {
                _cols = result.getAxisCursor(0);
                _rows = result.getAxisCursor(1);
            }

            int colNum = 0;
            int rowNum = 0;

            {
                //calulate info for column headers
                _cols.last();
                // After last(), getRow() is the 1-based position of the last member, i.e. the
                // number of positions on the axis.
                colNum = _cols.getRow();
                _dimCols = _cols.getDimensionCursor().size();
                // Each column dimension starts with one caption row; attribute rows are added
                // below.
                _nHeaderRows = _dimCols;
            }

            if (_rows != null) {
                //calculate info for row headers
                _rows.last();
                rowNum = _rows.getRow();
                _dimRows = _rows.getDimensionCursor().size();
                _nHeaderCols = _dimRows;
            }

            _colPropCount = new int[_dimCols];
            _rowPropCount = new int[_dimRows];

            int dimNum = 0;

            // for diagonal cells properties are needed => only for rows  	
            if (_rows != null) {
                Iterator h = _rows.getDimensionCursor().iterator();
                while (h.hasNext()) {
                    IBIDimensionCursor dim = (IBIDimensionCursor) h.next();
                    _rowPropCount[dimNum] = dim.getDimensionAttributeCursor().size();
                    _nHeaderCols += _rowPropCount[dimNum];
                    dimNum++;
                }
            }

            // for diagonal cells properties are needed => only for cols  	
            dimNum = 0;
            Iterator h = _cols.getDimensionCursor().iterator();
            while (h.hasNext()) {
                IBIDimensionCursor dim = (IBIDimensionCursor) h.next();
                _colPropCount[dimNum] = dim.getDimensionAttributeCursor().size();
                _nHeaderRows += _colPropCount[dimNum];
                dimNum++;
            }

            // init column header info
            _colLvlInfo = getLevelInfo(_dimCols, _cols, null);
            // init row header info
            if (_rows != null) {
                _rowLvlInfo = getLevelInfo(_dimRows, _rows, null);
            }

            // Only the column axis gets extra header rows for hierarchy levels: levels 2..4 add 2
            // rows. Row headers stay one column per dimension.
            if (_isDisplayingHierarchy) {
                for (int i = 0; i < _dimCols; i++) {
                    _nHeaderRows += _colLvlInfo[i][1];
                }
            }
            // Example: 3 column positions and 2 column dimensions with 1 attribute each give
            // _nHeaderRows = 4. 5 row positions and 1 row dimension without attributes give
            // _nHeaderCols = 1, so the table has 9 rows and 4 columns.
            if (_nHeaderCols > 0) {
                _colInfo = new int[_nHeaderCols][2];
                _nTotalRows = rowNum + _nHeaderRows;
            }
            if (_nHeaderRows > 0) {
                _rowInfo = new int[_nHeaderRows][2];
                _nTotalCols = colNum + _nHeaderCols;
            }

            // With no header columns (e.g. a single column axis) the row total was never set, so
            // it is set to the header rows plus one value row.
            if (_nTotalRows == 0) {
                _nTotalRows = _nHeaderRows + 1;
            }

            // With no header rows nothing could be laid out, so the table collapses to one cell.
            if (_nTotalCols == 0) {
                _nTotalCols = 1;
                _nTotalRows = 1; //could also be just one cell
            }

            loc.debugT(cat, "_cols.getMetaData().getColumnCount()=" + _cols.getMetaData().getColumnCount());

            if (_rows != null) {
                loc.debugT(cat, "_rows.getMetaData().getColumnCount()=" + _rows.getMetaData().getColumnCount());
            }

            loc.debugT(cat, "TotalCols = " + _nTotalCols);
            loc.debugT(cat, "TotalRows = " + _nTotalRows);
            loc.debugT(cat, "HeaderCols = " + _nHeaderCols);
            loc.debugT(cat, "HeaderRows = " + _nHeaderRows);

        } catch (SQLException e) {
            cat.errorT(loc, "Error in Dataset" + e.toString());
            throw new BISQLException( Locale.getDefault(), e );
        }
        //set header row info
        _rowInfo = setHeaderPositionInfo(_rowInfo, _colPropCount, _dimCols, true);
        //set header column info
        _colInfo = setHeaderPositionInfo(_colInfo, _rowPropCount, _dimRows, false);
    }

    /**
     * @param dimensionsOnAxis number of dimensions found on the axis of
     * the cellset which shall be processed
     * @param axisCursor axisCursor of the <axisNumber>-th axis in the cellset
     * @param dimPropertyCount array containing the count of dimension properties for the dimensions found on the axis
     * @return int[dimensionsOnAxis][4] array containing the hierarchy
     * level information for each hierarchy.
     */
    private int[][] getLevelInfo(int dimensionsOnAxis, IBIAxisCursor axisCursor, int[] dimPropertyCount)
        throws SQLException {
            // Per dimension: [0] minimum level, [1] max - min, [2] level count, [3] sum of the
            // counts of earlier dimensions. Levels 1..3 after a 2-level dimension give {1, 2, 3,
            // 2}.
            int[][] lvlInfo = new int[dimensionsOnAxis][4];
        int lvl = 0;
        int accumulatedHeaderPositions = 0;
        IBIDimensionCursor dim = null;
        Iterator dimCursorIterator = null;

        // for all dimensions of the axis (hierarchies in header)
        for (int i = 0; i < dimensionsOnAxis; i++) {

            // The offset is stored before this dimension's own count is added.
            lvlInfo[i][3]= accumulatedHeaderPositions;

            //iterate over all members of the axis and check their levels, find min and max
            axisCursor.beforeFirst();

            // Moves the shared axis cursor; it is left after the last position. An empty axis
            // yields {0, 0, 1, offset}.
            while (axisCursor.next()) {
                dim = (IBIDimensionCursor) axisCursor.getDimensionCursor().get(i);
                lvl = dim.getInt(IBICursorColumn.LEVEL_NUMBER.toString());
                // The first member seeds the minimum so it is not stuck at the initial 0.
                if (axisCursor.isFirst()) {
                    lvlInfo[i][0] = lvl;
                }
                lvlInfo[i][0] = (lvl < lvlInfo[i][0]) ? lvl : lvlInfo[i][0];  //set min
                lvlInfo[i][1] = (lvl > lvlInfo[i][1]) ? lvl : lvlInfo[i][1];  //set max
            }

            //calculate the relative level and count of levels
            lvlInfo[i][1] = lvlInfo[i][1] - lvlInfo[i][0]; //make levels relative to minimum
            lvlInfo[i][2] = lvlInfo[i][1] + 1; //determine level count

            accumulatedHeaderPositions += lvlInfo[i][2];
        }
        return lvlInfo;
    }

    /**
     * @param positionInfo [][] array to be filled
     * @param dimensionPropertyCount array containing the count of dimension properties for the dimensions found on the axis
     * @param dimensionsOnAxis number of dimensions found on the axis of
     * the cellset which shall be processed (hierarchies in header)
     * @param isColumnHeaderInfo flag indicating if positionInfo[][] is setup for
     * columns (TRUE) or rows (FALSE)
     * @return filled position info array
     */
    private int[][] setHeaderPositionInfo(int[][] positionInfo,
                                          int[] dimensionPropertyCount, int dimensionsOnAxis, boolean isColumnHeaderInfo) {
        // Per dimension, writes one caption entry, then max - min extra caption entries (only for
        // the column axis with hierarchies shown), then one entry per attribute. This mirrors the
        // header counts from the constructor, so the array is filled exactly.
        int position = 0;
        for (int i = 0; i < dimensionsOnAxis; i++) {
            // set hierarchy caption/diag cell entry (will be hidden if hierarchies are not displayed)
            positionInfo[position][0] = i;
            positionInfo[position++][1] = MEMBER_CAPTION;
            // for each possible hierarchy level add an entry to the corresponding position.
            if (isColumnHeaderInfo && _isDisplayingHierarchy) {
                for (int j = 0; j < _colLvlInfo[i][1]; j++){
                    positionInfo[position][0] = i;
                    positionInfo[position++][1] = MEMBER_CAPTION;
                }
            }
            for (int j = 0; j < dimensionPropertyCount[i]; j++) {
                positionInfo[position][0] = i;
                positionInfo[position++][1] = j;
            }
        }
        return positionInfo;
    }

    /**
     *
     * @return the section the cell at the given row, column belongs to
     */
    private int getSection(int row, int col) {
        // The corner where both indices lie in header ranges is SECTION_LABELS.
        if (row < _nHeaderRows && col >= _nHeaderCols) {
            return SECTION_COLUMN_HEADERS;
        } else if (col < _nHeaderCols && row >= _nHeaderRows) {
            return SECTION_ROW_HEADERS;
        } else if (row >= _nHeaderRows && col >= _nHeaderCols) {
            return SECTION_CELLS;
        } else {
            return SECTION_LABELS;
        }
    }

    /**
     *
     * @return the number of columns
     */
    public int getColumnCount() {
        return _nTotalCols;
    }

    /**
     *
     * @return the number of rows
     */
    public int getRowCount() {
        return _nTotalRows;
    }

    /**
     *
     * @return the object for the cell at row and column
     */
    public BITableItem getValueAt(int rowIndex, int colIndex) throws BISQLException {
        // Converts grid indices to 0-based axis positions; absolute() below takes 1-based
        // positions. This also moves the shared axis cursors.
        _actualCol = colIndex - _nHeaderCols;
        _actualRow = rowIndex - _nHeaderRows;
        IBIDimensionCursor dim = null;
        Iterator dimCursorIterator = null;

        try {
            switch (getSection(rowIndex, colIndex)) {
            case SECTION_CELLS:
                //cell section

                if (_cols != null) {
                    // Both axes are positioned first, so the dataset reads the cell at their
                    // intersection.
                    _cols.absolute(_actualCol + 1);
                }
                if (_rows != null) {
                    _rows.absolute(_actualRow + 1);
                }

                String formattedValue = "";
                Object value = null;
                int type = 0;
                // Any SQLException yields an empty cell with type 0 instead of failing the whole
                // table.
                try {
                    formattedValue = _dataset.getString(IBICursorColumn.FORMATTED_VALUE.toString());
                    type = _dataset.getInt(IBICursorColumn.DATATYPE.toString());
                    value = _dataset.getObject(IBICursorColumn.VALUE.toString());	
                }
                catch (SQLException e) {
                    // the value is null or there is a problem with the driver
                    formattedValue = "";
                    value = "";
                    type = 0;
                }
                return new BITableItem(SECTION_CELLS, new BICellData(formattedValue, type, value));

            case SECTION_COLUMN_HEADERS:
                {	
                    //	 column header section
                    _cols.absolute(_actualCol + 1);
                        dimCursorIterator = _cols.getDimensionCursor().iterator();
                        int i = 0;
                        while (dimCursorIterator.hasNext()) {
                        dim = (IBIDimensionCursor) dimCursorIterator.next();
                        // Stops at the dimension cursor whose index the header row maps to,
                        // leaving it in dim.
                        if (i == _rowInfo[rowIndex][0]) {
                                break;
                            }
                        i++;
                    }

                // MEMBER_CAPTION (-1) rows show the member itself; any other value is a 0-based
                // attribute index.
                switch (_rowInfo[rowIndex][1]) {
                case MEMBER_CAPTION:
                    return new BITableItem(SECTION_COLUMN_HEADERS, dim, _colLvlInfo[_rowInfo[rowIndex][0]]);
                default:
                    {
                        //dim attribute
                        List rc = dim.getDimensionAttributeCursor();
                        Iterator rci = rc.iterator();
                        IBIDimensionAttributeCursor ac = null;
                        int j = 0;
                        while (rci.hasNext()) {
                            ac = (IBIDimensionAttributeCursor) rci
                                .next();
                            // Stops at the attribute whose index the header row maps to, leaving
                            // it in ac.
                            if (j == _rowInfo[rowIndex][1]) {
                                break;
                            }
                            j++;
                        }

                        return new BITableItem(SECTION_ROW_HEADERS, ac.getString(IBICursorColumn.VALUE.toString()), _colLvlInfo[_rowInfo[rowIndex][0]]);
                    }
                }
                }
            // Each branch above returns, so there is no fall-through into row headers.
            case SECTION_ROW_HEADERS:
                {
                    //	 row header section
                    _rows.absolute(_actualRow + 1);
                    dimCursorIterator = _rows.getDimensionCursor().iterator();
                        int i = 0;
                        while (dimCursorIterator.hasNext()) {
                        dim = (IBIDimensionCursor) dimCursorIterator.next();
                            // Stops at the dimension cursor whose index the header column maps to.
                            if (i == _colInfo[colIndex][0]) {
                                break;
                            }
                        i++;
                    }
                    switch (_colInfo[colIndex][1]) {
                    case MEMBER_CAPTION:
                        return new BITableItem(SECTION_ROW_HEADERS, dim, _rowLvlInfo[_colInfo[colIndex][0]]);
                    default:
                        {
                            //dim attribute
                            List rc = dim.getDimensionAttributeCursor();
                            Iterator rci = rc.iterator();
                            IBIDimensionAttributeCursor ac = null;
                            int j = 0;
                            while (rci.hasNext()) {
                                ac = (IBIDimensionAttributeCursor) rci .next();
                                if (j == _colInfo[colIndex][1]) {
                                    break;
                                }
                                j++;
                            }
                            // Attribute headers carry a plain String, which toString() returns
                            // directly.
                            return new BITableItem(SECTION_ROW_HEADERS, ac.getString(IBICursorColumn.VALUE.toString()), _rowLvlInfo[_colInfo[colIndex][0]]);
                        }
                    }
                }
            case SECTION_LABELS:
                {
                    return new BITableItem(SECTION_LABELS, "");
                }
            }
        } catch (SQLException e) {
            cat.errorT(loc, "getValueAt: " + e.getMessage());
            throw new BISQLException( Locale.getDefault(), e );
        }
        // getSection always yields one of the four cases, each of which returns or throws.
        return null;
    }
}
