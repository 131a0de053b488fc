package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.LineType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;

/**
 * This virtual matrix provides functionality for merging of four
 * <tt>IVirtualMatrix</tt> into one <tt>IMxGridMatrix</tt>.
 * <p>
 * A section without content (width or height 0) is kept as <i>hidden</i>
 * section and replaced by an empty matrix of the size of its block.</p>
 * <p>
 * This is the matrix arrangement of the four input matrices:</p>
 * 
 * <pre>
 *   MATRIX_I   | MATRIX_II
 *   -----------|-----------
 *   MATRIX_III | MATRIX_IV
 * </pre>
 * 
 */
public class VirtualMatrixBlockMerge extends VirtualMatrix implements IVirtualMatrix {
    /**
     * Overall size of the merged matrix: sum of the left and right block widths and of the top and
     * bottom block heights. It stays 0 until the first initMatrix call.
     */
    private int m_width;
    private int m_height;
    private int m_width_block_I_and_III;
    private int m_height_block_I_and_II;
    private IVirtualMatrix m_section_I;

    /** see class docu for description of the matrix arrangement */
    private IVirtualMatrix m_section_II;
    /** see class docu for description of the matrix arrangement */
    private IVirtualMatrix m_section_III;
    /** see class docu for description of the matrix arrangement */
    private IVirtualMatrix m_section_IV;

    /**
     * Sections with zero width or height are moved here by initMatrix. They are still initialized,
     * but cells and lines are never read from them.
     */
    private IVirtualMatrix m_section_I_hidden;
    private IVirtualMatrix m_section_II_hidden;
    private IVirtualMatrix m_section_III_hidden;
    private IVirtualMatrix m_section_IV_hidden;

    private Object m_dropObjectBlankSection_II;
    private Object m_dropObjectBlankSection_III;

    private static IVirtualLine UNDEFINED_LINE = new VirtualLine(LineType.UNDEFINED,null);

    private int[] m_preferredColumnWidths;

    /**
     * Create a new matrix.
     */
    public VirtualMatrixBlockMerge(GenericClientType client, IPivotCellFactory cellFactory) {
        super("Block Merge", client);
        setCellFactory(cellFactory);
    }

    /**
     * Initialize matrix, which means that width, height and content sections of
     * virtual matrix will be initialized.
     * 
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.impl.VirtualMatrix#initMatrix()
     */
    public IMxGridMatrix.MatrixState initMatrix() {
        // Sizes and placeholder sections are computed only when the previous state is
        // UNINITIALIZED. Later calls only re-initialize the sections, so sections set afterwards
        // do not change the sizes.
        IMxGridMatrix.MatrixState oldState = super.initMatrix();
        if(oldState == IMxGridMatrix.MatrixState.UNINITIALIZED) {

            // init the size of all sections
            int width_I = 0, height_I = 0, width_II = 0, height_II = 0, width_III = 0, height_III = 0, width_IV = 0, height_IV = 0;
            // A section without content is parked as hidden and set to null. It is then replaced
            // below by an empty matrix of the block size, so the grid stays rectangular.
            if(m_section_I != null && !hasContent(m_section_I)) {
                m_section_I_hidden = m_section_I;
                m_section_I = null;
            }
            if(m_section_I != null) {
                width_I = m_section_I.getColumnCount();
                height_I = m_section_I.getRowCount();
            }
            if(m_section_II != null && !hasContent(m_section_II)) {
                m_section_II_hidden = m_section_II;
                m_section_II = null;
            }
            if(m_section_II != null) {
                width_II = m_section_II.getColumnCount();
                height_II = m_section_II.getRowCount();
            }
            if(m_section_III != null && !hasContent(m_section_III)) {
                m_section_III_hidden = m_section_III;
                m_section_III = null;
            }
            if(m_section_III != null) {
                width_III = m_section_III.getColumnCount();
                height_III = m_section_III.getRowCount();
            }
            if(m_section_IV != null && !hasContent(m_section_IV)) {
                m_section_IV_hidden = m_section_IV;
                m_section_IV = null;
            }
            if(m_section_IV != null) {
                width_IV = m_section_IV.getColumnCount();
                height_IV = m_section_IV.getRowCount();
            }

            // calculate the sizes for the blocks in the output matrix
            m_width_block_I_and_III = max(width_I, width_III);
            m_height_block_I_and_II = max(height_I, height_II);
            final int width_block_II_and_IV = max(width_II, width_IV);
            final int height_block_III_and_IV = max(height_III, height_IV);

            // create dummy matrices for not available sections

            if(m_section_I == null) {
                m_section_I = createEmptySection(getMatrixClient(), 1, m_width_block_I_and_III, m_height_block_I_and_II, null); // create empty matrix for section I
            }
            if(m_section_II == null) {
                // Only the placeholders for II and III carry a drop object, so these blank header
                // areas can accept drops.
                m_section_II = createEmptySection(getMatrixClient(), 2, width_block_II_and_IV, m_height_block_I_and_II, m_dropObjectBlankSection_II); // create empty matrix for section II
            }
            if(m_section_III == null) {
                m_section_III = createEmptySection(getMatrixClient(), 3, m_width_block_I_and_III, height_block_III_and_IV, m_dropObjectBlankSection_III); // create empty matrix for section III
            }
            if(m_section_IV == null) {
                m_section_IV = createEmptySection(getMatrixClient(), 4, width_block_II_and_IV, height_block_III_and_IV, null); // create empty matrix for section IV
            }

            // calculate the overall size of all blocks
            m_width = m_width_block_I_and_III + width_block_II_and_IV;
            m_height = m_height_block_I_and_II + height_block_III_and_IV;

        }
        // This runs on every call and assumes the first call has already filled all four sections.
        m_section_I.initMatrix();
        if(m_section_I_hidden != null)
            m_section_I_hidden.initMatrix();

        m_section_II.initMatrix();
        if(m_section_II_hidden != null)
            m_section_II_hidden.initMatrix();

        m_section_III.initMatrix();
        if(m_section_III_hidden != null)
            m_section_III_hidden.initMatrix();

        m_section_IV.initMatrix();
        if(m_section_IV_hidden != null)
            m_section_IV_hidden.initMatrix();

        return oldState;
    }

    /**
     * Create virtual cell as union of the 4 sections' cells.
     * 
     * @param x
     * @param y
     * @return cell at position (x,y)
     */
    private IPivotCell createVirtualCell(int x, int y) {
        // Rows below the fixed row count belong to the top blocks and columns below the fixed
        // column count belong to the left blocks. The other coordinate is shifted by the block
        // size. Example: with 2 fixed columns and 1 fixed row, (3,4) maps to section IV at (1,3).
        if(y < m_height_block_I_and_II) {
            if(x < m_width_block_I_and_III) {
                // cell from content section I
                return m_section_I.getPivotCell(x, y);
            }
            // cell from content section II
            int xCorrected = x - m_width_block_I_and_III;
            return m_section_II.getPivotCell(xCorrected, y);
        }
        int yCorrected = y - m_height_block_I_and_II;
        if(x < m_width_block_I_and_III) {
            // cell from content section III
            return m_section_III.getPivotCell(x, yCorrected);
        }
        int xCorrected = x - m_width_block_I_and_III;
        // cell from content section IV
        return m_section_IV.getPivotCell(xCorrected, yCorrected);
    }

    /**
     * Create information about a row.
     * 
     * @param absoluteY
     * @return line information for specified position
     */
    private IVirtualLine createRowInfo(int absoluteY) {
        IVirtualLine row = null;
        if(absoluteY < m_height_block_I_and_II) {
            row = m_section_I.getPivotRow(absoluteY);
            if(row == null) {
                row = m_section_II.getPivotRow(absoluteY);
            }
            if(row != null) {
                row.setIsSelectable(false);
            }
        }
        else {
            int relativeY = absoluteY - m_height_block_I_and_II;
            row = m_section_III.getPivotRow(relativeY);
            if(row == null) {
                row = m_section_IV.getPivotRow(relativeY);
            }
            if(row != null) {
                row.setIsSelectable(true);
            }
        }
        if(row != null) {
            return row;
        }
        // This is reached only when neither section of the block returns a line for the position.
        throw new IllegalStateException("Assertion: Row is missing");
    }

    /**
     * Create information about a column.
     * 
     * @param absoluteX
     * @return line information for specified position
     */
    private IVirtualLine createColumnInfo(int absoluteX) {
        IVirtualLine col = null;
        if(absoluteX < m_width_block_I_and_III) {
            col = m_section_I.getPivotColumn(absoluteX);
            if(col == null) {
                col = m_section_III.getPivotColumn(absoluteX);
            }
            if(col != null) {
                col.setIsSelectable(false);
            }
        }
        else {
            int relativeX = absoluteX - m_width_block_I_and_III;
            col = m_section_II.getPivotColumn(relativeX);
            if(col == null) {
                col = m_section_IV.getPivotColumn(relativeX);
            }
            if(col != null) {
                col.setIsSelectable(true);
            }
        }
        if(col != null) {
            return col;
        }
        throw new IllegalStateException("Assertion: Column is missing");
    }

    /**
     * Create a dummy matrix of given width and height.
     * 
     * @param section 1 for matrix I , 2 for matrix II, 3 for matrix III, 4 for matrix IV
     * @param width number of cells in x dimension
     * @param height number of cells in y dimension
     * @return instance of IVirtualMatrix
     */
    private IVirtualMatrix createEmptySection(GenericClientType client, int section, int width, int height, Object drop) {
        IPivotCell cell;
        // The cell type follows the section role: title cell for I, header cell for II and III,
        // data cell for IV. This single cell is handed to the EmptyMatrix together with the size.
        if(section == 1) {
            cell = getCellFactory().createTitleCell();
        }
        else if(section == 2 || section == 3) {
            cell = getCellFactory().createHeaderCell();
        }
        else {
            cell = getCellFactory().createDataCell();
        }
        cell.setDragDropObject(drop);
        final EmptyMatrix emptyMatrix = new EmptyMatrix(client, "Empty Section " + section, width, height, cell);
        return emptyMatrix;
    }

    /*
     * (non-Javadoc)
     * @see IMxGridMatrix#getCell(int, int)
     */
    public IMxGridCell getCell(int x, int y) {
        IPivotCell virtual = createVirtualCell(x, y);
        return virtual;
    }

    /*
     * (non-Javadoc)
     * @see IMxGridMatrix#getColumnCount()
     */
    public int getColumnCount() {
        return m_width;
    }

    /*
     * (non-Javadoc)
     * @see IMxGridMatrix#getRowCount()
     */
    public int getRowCount() {
        return m_height;
    }

    /**
     * Indicates the number of columns in the 'Row Name' area.
     * 
     * @return number of columns which are fix
     */
    public int getFixedColumnsCount() {
        // This value is meaningful only after initMatrix. Before that it is 0.
        return m_width_block_I_and_III;
    }

    /**
     * Indicates the number of rows in the 'Column Name' area.
     * 
     * @return number of rows which are fix
     */
    public int getFixedRowsCount() {
        return m_height_block_I_and_II;
    }

    /**
     * Returns the preferred column widths.
     * 
     * @return preferred column widths, which can be <tt>null</tt> if not
     *         available
     */
    public int[] getPreferredColumnWidths() {
        // The stored array is returned as is, so callers share it with this matrix.
        return m_preferredColumnWidths;
    }

    /**
     * Set the preferred column widths.
     * 
     * @param columnWidths column widths
     */
    public void setPreferredColumnWidths(int[] columnWidths) {
        m_preferredColumnWidths = columnWidths;
    }

    /**
     * Set section_I matrix.
     * 
     * @param section
     */
    public void setSection_I(IVirtualMatrix section) {
        m_section_I = section;
    }

    /**
     * Set section_II matrix.
     * 
     * @param section
     */
    public void setSection_II(IVirtualMatrix section) {
        m_section_II = section;
    }

    /**
     * Set hidden section_II_hidden matrix.
     * 
     * @param section
     */
    public void setSection_II_hidden(IVirtualMatrix section) {
        // If section II has no content, the first initMatrix call overwrites this value with that
        // section.
        m_section_II_hidden = section;
    }

    /**
     * Set section_III matrix.
     * 
     * @param section
     */
    public void setSection_III(IVirtualMatrix section) {
        m_section_III = section;
    }

    /**
     * Set hidden section_III_hidden matrix.
     * 
     * @param section
     */
    public void setSection_III_hidden(IVirtualMatrix section) {
        // If section III has no content, the first initMatrix call overwrites this value with that
        // section.
        m_section_III_hidden = section;
    }

    /**
     * Set section_IV matrix.
     * 
     * @param section
     */
    public void setSection_IV(IVirtualMatrix section) {
        m_section_IV = section;
    }

    /**
     * Set drop object for blank area in Section II.
     * 
     * @param dropObject drop object of a selection cell
     */
    public void setDropObjectForBlankSectionII(Object dropObject) {
        m_dropObjectBlankSection_II = dropObject;
    }

    /**
     * Set drop object for blank area in Section III.
     * 
     * @param dropObject drop object of a selection cell
     */
    public void setDropObjectForBlankSectionIII(Object dropObject) {
        m_dropObjectBlankSection_III = dropObject;
    }

    /**
     * Return the maximum of the two arguments.
     * 
     * @param a first parameter
     * @param b second parameter
     * @return maximum
     */
    private static int max(int a, int b) {
        if(a > b)
            return a;
        else
            return b;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix#getColumn(int)
     */
    @Override
    public IMxGridLine getColumn(int x) {
        IVirtualLine line = createColumnInfo(x);
        return line;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix#getRow(int)
     */
    @Override
    public IMxGridLine getRow(int y) {
        IVirtualLine line = createRowInfo(y);
        return line;
    }

    /**
     * Returns information whether section has any content or not.
     * 
     * @param matrix section matrix
     * @return result, whether it has content
     */
    private static boolean hasContent(IVirtualMatrix matrix) {
        // A null matrix counts as having no content, as does a zero width or a zero height.
        return (matrix != null && matrix.getColumnCount() > 0 && matrix.getRowCount() > 0);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Before initialization the sizes are 0 and sections may be null, so only the state name
        // is printed.
        if(getMatrixState() != IMxGridMatrix.MatrixState.UNINITIALIZED) {
            StringBuffer buffer = new StringBuffer();
            int w = getColumnCount();
            int h = getRowCount();
            buffer.append("w: ");
            buffer.append(w);
            buffer.append("  h: ");
            buffer.append(h);
            buffer.append("\n");
            for(int y = 0; y < h; ++y) {
                for(int x = 0; x < w; ++x) {
                    IPivotCell cell = getPivotCell(x, y);
                    buffer.append("[");
                    buffer.append(cell.toString());
                    buffer.append("] ");
                }
                buffer.append("\r\n");
            }
            return buffer.toString();
        }
        return getMatrixState().getName();
    }
}
