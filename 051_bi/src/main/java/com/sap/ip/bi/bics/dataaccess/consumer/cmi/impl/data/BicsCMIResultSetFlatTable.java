/*
 * Presents a BICS result set to CMI as a flat table. A SampleGridModel built over the result set
 * is turned into column descriptions, cells, rows and root rows, and each list is built lazily on
 * first request and then cached. The constructor registers the object for RESULT_SET_CHANGED, and
 * notifyChange drops every cache so the next read rebuilds from the current result set. The
 * builders depend on each other in a fixed order: cells need the column catalog, rows need the
 * cells and root rows need the rows, and each builder calls its prerequisite first.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIResultSetFlatTable;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata.BicsCMIDataAccessModelInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.AxisObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.SampleGridModel;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.util.BooleanUtils;
import com.sap.tc.cmi.model.ICMIModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BicsCMIResultSetFlatTable
        extends
        /* base class */
        BicsCMIBaseClass
        implements
        IBicsCMIResultSetFlatTable {

    private final IResultSet bicsResultSet;
    /**
     * Grid view of the result set. The column-axis header lines are its first rows, and its
     * leading columns line up with the row-axis objects in the column catalog.
     */
    private SampleGridModel gridModel;
    /**
     * Column descriptions, one per row-axis object of the grid followed by one per column-axis
     * tuple. The cell builder reads this list by grid column index.
     */
    private List columnCatalog;
    /**
     * Cells in row-major order without the column-axis header lines. Each row's cells are
     * contiguous, with getColumnCount cells per row.
     */
    private List dataCells;
    /**
     * One row per row-axis tuple. Root-row building looks entries up by tuple axis index.
     */
    private List tableRows;
    /**
     * The subset of tableRows that holds only top-level rows.
     */
    private List tableRootRows;

    public BicsCMIResultSetFlatTable(final ICMIModel model, final IResultSet bicsResultSet) {
        super(model, "ResultSetFlatTable", bicsResultSet);
        this.bicsResultSet = bicsResultSet;
        // Registration is what makes notifyChange run when the result set changes, and that keeps
        // the caches below in step with the data.
        this.bicsResultSet.getQueryView().registerEventListener(EventTypes.RESULT_SET_CHANGED, this);
    }

    @Override
    public void notifyChange() {
        // reset cached data
        gridModel = null;
        // All caches are cleared together because each list is derived from the grid. Clearing
        // only some would mix lists built from different result-set contents. They are cleared
        // before super.notifyChange runs.
        columnCatalog = null;
        dataCells = null;
        tableRows = null;
        tableRootRows = null;
        super.notifyChange();
    }

    private SampleGridModel getGridModel() {
        if (gridModel == null) {
            // Built on first use from the current result set, and again after each notifyChange.
            gridModel = new SampleGridModel(bicsResultSet, false);
        }
        return gridModel;
    }

    @Override
    public Object getAttributeValue(final String roleName) {
        if ("name".equals(roleName)) {
            return bicsResultSet.getQueryView().getName();
        } else if ("text".equals(roleName)) {
            return bicsResultSet.getQueryView().getText();
        } else if ("dataAvailable".equals(roleName)) {
            return BooleanUtils.valueOf(bicsResultSet.getState() == ResultSet.State.DATA_AVAILABLE);
        } else if ("noAuthorization".equals(roleName)) {
            return BooleanUtils.valueOf(bicsResultSet.getState() == ResultSet.State.USER_NOT_AUTHORIZED);
        }
        // ResultSetFlatTable
        else if ("numberOfColumns".equals(roleName)) {
            // Grid column count, which includes the row-header columns. The same count is used as
            // the number of cells per row.
            return new Integer(getGridModel().getColumnCount());
        } else if ("numberOfRows".equals(roleName)) {
            // The grid rows less the header lines of the column axis, as retrieveCmiDataCells counts them.
            return new Integer(getGridModel().getRowCount() - getGridModel().getColumnsAxisObjects().length);
        } else if ("state".equals(roleName)) {
            // Returns the state constant itself, while dataAvailable and noAuthorization return
            // Booleans derived from it.
            return bicsResultSet.getState();
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public Collection getRelatedModelObjects(final String roleName) {
        if ("ColumnsCatalog".equals(roleName)) {
            // Each related role returns the cached list itself, so all callers share one instance.
            // Building it may also build its prerequisite lists.
            return retrieveCmiColumnCatalog();
        } else if ("TableCells".equals(roleName)) {
            return retrieveCmiDataCells();
        } else if ("TableRows".equals(roleName)) {
            return retrieveCmiTableRows();
        } else if ("TableRootRows".equals(roleName)) {
            return retrieveCmiTableRootRows();
        } else {
            throw new IllegalArgumentException();
        }
    }

    private Collection retrieveCmiDataCells() {
        if (dataCells == null) {
            // Called only for its side effect. The loop below reads columnCatalog by index, and
            // the field is null until this has run.
            retrieveCmiColumnCatalog();
            final SampleGridModel gridModel = getGridModel();
            // Grid rows before this offset are column-axis header lines and are skipped.
            final int rowOffset = gridModel.getColumnsAxisObjects().length;
            final int rowsSize = gridModel.getRowCount();
            final int columnsSize = gridModel.getColumnCount();
            // For example, 12 grid rows, 2 header lines and 5 columns give room for 50 cells.
            dataCells = new ArrayList((rowsSize - rowOffset) * columnsSize);
            // for each row
            for (int row = rowOffset; row < rowsSize; row++) {
                // for each column
                for (int column = 0; column < columnsSize; column++) {
                    final BicsCMIResultSetFlatTableColumnDescription columnDescription =
                            (BicsCMIResultSetFlatTableColumnDescription) columnCatalog.get(column);
                    // getValueAt takes the column first, then the row. The cell's row index counts
                    // from the first data row, so grid row 2 with an offset of 2 becomes row 0.
                    dataCells.add(new BicsCMIResultSetFlatTableCell(associatedModel(), gridModel.getValueAt(column,
                            row),
                            row - rowOffset,
                            column,
                            columnDescription));
                }
            }
        }
        return dataCells;
    }

    private Collection retrieveCmiColumnCatalog() {
        if (columnCatalog == null) {
            // Row-axis objects become the leading columns, one each, before the column-axis
            // tuples.
            final AxisObject[] gridModelRowsObjects = getGridModel().getRowsAxisObjects();
            final Iterator columnTuples = bicsResultSet.getColumnsAxis().getTuplesIterator();
            columnCatalog = new ArrayList(gridModelRowsObjects.length
                    + bicsResultSet.getColumnsAxis().getTuplesCount());

            for (int i = 0; i < gridModelRowsObjects.length; i++) {
                final AxisObject gridModelRowsObject = gridModelRowsObjects[i];
                columnCatalog.add(new BicsCMIResultSetFlatTableColumnDescription(associatedModel(), gridModelRowsObject));
            }
            while (columnTuples.hasNext()) {
                final IRsAxisTuple tuple = (IRsAxisTuple) columnTuples.next();
                columnCatalog.add(new BicsCMIResultSetFlatTableColumnDescription(associatedModel(), tuple));
            }
        }
        return columnCatalog;
    }

    private Collection retrieveCmiTableRows() {
        if (tableRows == null) {
            // Make sure dataCells are present
            retrieveCmiDataCells();

            // Reads the gridModel field directly. This works because retrieveCmiDataCells has just
            // filled it through getGridModel. The model info's row relation capacity is raised to
            // the cells-per-row count before any row is created.
            int numberOfCellsPerRow = gridModel.getColumnCount();
            ((BicsCMIDataAccessModelInfo) associatedModel().associatedModelInfo()).ensureResultSetFlatTableRowRelationCapacity(numberOfCellsPerRow);
            final Iterator rowsTuples = bicsResultSet.getRowsAxis().getTuplesIterator();
            // One row is created per row-axis tuple, in iterator order.
            tableRows = new ArrayList(bicsResultSet.getRowsAxis().getTuplesCount());
            while (rowsTuples.hasNext()) {
                final IRsAxisTuple tuple = (IRsAxisTuple) rowsTuples.next();
                // Each row gets the whole dataCells list plus the cells-per-row count, not its own
                // slice. It also gets the tableRows list while that list is still being filled.
                tableRows.add(new BicsCMIResultSetFlatTableRow(associatedModel(),
                        numberOfCellsPerRow,
                        tuple,
                        tableRows,
                        dataCells));
            }
        }
        return tableRows;
    }

    private Collection retrieveCmiTableRootRows() {
        if (tableRootRows == null) {
            // Make sure tableRows are present
            retrieveCmiTableRows();

            final Iterator tuples = bicsResultSet.getRowsAxis().getTuplesIterator();
            final int size = bicsResultSet.getRowsAxis().getTuplesCount();
            tableRootRows = new ArrayList(size);
            // With an active axis hierarchy, root status comes from the tuple's hierarchy info.
            // Otherwise it comes from the parent chain of the tuple's last element.
            boolean axisHierarchy = bicsResultSet.getRowsAxis().getAxis().isHierarchyActive();
            // i does not advance in the loop header. Each pass sets it to one past the last tuple
            // covered by the current tuple's subtree, and the loop ends once it reaches size. The
            // iterator is moved forward to the tuple at axis index i on each pass.
            for (int i = 0; i < size;) {
                // there must be a tuple otherwise we wouldn't be in the loop
                IRsAxisTuple tuple = (IRsAxisTuple) tuples.next();
                // Skips tuples already covered by the previous subtree, which relies on axis
                // indices growing along the iterator.
                while (tuple.getAxisIndex() < i) {
                    tuple = (IRsAxisTuple) tuples.next();
                }
                if (axisHierarchy) {
                    // Only parentless tuples become root rows, but i moves past the whole subtree
                    // either way.
                    if (tuple.getAxisHierarchyInfo().getParent() == null) {
                        tableRootRows.add(tableRows.get(tuple.getAxisIndex()));
                    }
                    // Jumps past the last tuple of the focus element's last descendant, or past
                    // the element's own last tuple if it has no descendant. For example, a last
                    // descendant ending at tuple 6 gives i = 7.
                    if (tuple.getAxisHierarchyInfo().getFocusElement().getLastDescendant() != null) {
                        i =
                                tuple.getAxisHierarchyInfo().getFocusElement().getLastDescendant().getLastTuple().getAxisIndex() + 1;
                    } else {
                        i = tuple.getAxisHierarchyInfo().getFocusElement().getLastTuple().getAxisIndex() + 1;
                    }

                } else {
                    // The tuple's last element is walked up to its topmost ancestor, and the row
                    // at that ancestor's first tuple becomes the root row.
                    IRsAxisTupleElement tupleElement = tuple.getElement(tuple.size() - 1);
                    while (tupleElement.getParent() != null) {
                        tupleElement = tupleElement.getParent();
                    }
                    tableRootRows.add(tableRows.get(tupleElement.getFirstTuple().getAxisIndex()));

                    // get last descendant of each element as we can be sure that between any element and its lastDescendant element there are no other elements
                    if (tupleElement.getLastDescendant() != null) {
                        i = tupleElement.getLastDescendant().getLastTuple().getAxisIndex() + 1;
                    }

                    // Keeps the larger bound, so i lands after both the ancestor's own tuples and
                    // its last descendant's. For example, an ancestor's last tuple at 4 and a
                    // descendant ending at 3 give i = 5. This also sets i when there is no
                    // descendant.
                    if (i < tupleElement.getLastTuple().getAxisIndex() + 1) {
                        i = tupleElement.getLastTuple().getAxisIndex() + 1;
                    }

                }
            }
        }

        return tableRootRows;
    }

    @Override
    public void setAttributeValue(final String roleName, final Object newValue) {
        // The table is read-only, so every write throws.
        throw new IllegalArgumentException();
    }

    public IResultSet getBicsResultSet() {
        return bicsResultSet;
    }

}
