package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;

/**
 * This abstract class is used to provide functionality for insertion and adding of zero, one or more
 * column/row content to an <tt>IVirtualMatrix</tt>.
 * <p>
 * This default implementation provides only the structure but no functionality!<br>
 * A derived class must implement the methods for add/insertion of rows and columns.
 *
 */
public abstract class VirtualMatrixInsert extends VirtualMatrix {

    /** Definition of the inner class for a line in the virtual matrix */
    public class Line {
        /**
         * A line either refers to an origin line by index or carries its own cells, never both.
         */
        public boolean m_isOrigin; // true, if it is an origin line
        public int m_originIndex; // only set if m_isOrigin is true: index in the original matrix
        public IPivotCell[] m_cells; // only set if m_isOrigin is false: containing valid cell objects
    }

    /**
     * Creates a new VirtualMatrixInsert for the origin matrix.
     *
     * @param origin virtual matrix as source for data content
     */
    public VirtualMatrixInsert(IVirtualMatrix origin) {
        super("Insert", origin);
    }

    /**
     * Adds a line with the given content at the end of the current lines.
     *
     *  @param  column_content  column_content to be added
     */
    public abstract int add(IPivotCell[] column_content);

    /**
     * Inserts a line with the given content at the specified offset.
     *
     * @param index_offset  index at which the new line is inserted
     * @param column_content  column_content to be inserted
     */
    public abstract void insert(int index_offset, IPivotCell[] column_content);

    /**
     * Creates and returns a new Line object initialized with the basic values.
     */
    protected final Line createOriginLine(int originLine) {
        // An origin line leaves m_cells null, and readers must check m_isOrigin before using
        // either field. The method is final so every subclass builds origin lines the same way.
        Line line = new Line();
        line.m_isOrigin = true;
        line.m_originIndex = originLine;
        return line;
    }

}
