/*
 * Builds the title block of a pivot grid, the corner where row-axis and column-axis titles meet,
 * and serves it as a virtual matrix of pivot cells. The constructor stores the two axis momentums
 * and settings, then runs create() once, which picks one of four layouts by which axes are filled
 * and fills m_titleMatrix through the cell factory. Later calls only read that result: getCell
 * indexes the matrix, the count methods report the stored size, and getColumn/getRow lazily cache
 * one VirtualLine per index.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.title;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualLine;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.LineType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ISection_I_Momentum;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.title.ISection_I;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.HashMap;
import java.util.Map;

public class Section_I extends VirtualMatrix implements ISection_I
{
    /**
     * Row-axis source of title states; the number of its states gives the title block's width
     * whenever the row axis is filled.
     */
    private final ISection_I_Momentum m_rowAxisMomentum;
    /**
     * Column-axis source of title states; the number of its states gives the block's height
     * whenever the column axis is filled.
     */
    private final ISection_I_Momentum m_columnAxisMomentum;

    /**
     * Indexed [row][column]; stays null when neither axis is filled or its titles are hidden, and
     * then m_width and m_height stay 0.
     */
    private IPivotCell[][]            m_titleMatrix;
    private final IPivotTableSettings m_settings;
    private int                       m_width;
    private int                       m_height;
    /**
     * Caches keyed by "titlex_"/"titley_" plus the index, so repeated getColumn/getRow calls for
     * one index return the same VirtualLine.
     */
    private final Map<String, VirtualLine> m_colLines;
    private final Map<String, VirtualLine> m_rowLines;

    public Section_I(final GenericClientType clientType, final IPivotTableSettings settings, final ISection_I_Momentum rowAxisMomentum,
            final ISection_I_Momentum columnAxisMomentum, final IPivotCellFactory cellFactory)
    {
        super("Section I", clientType);
        // The factory must be set before create() runs, since every layout builder obtains cells
        // through getCellFactory().
        super.setCellFactory(cellFactory);
        m_settings = settings;
        m_columnAxisMomentum = columnAxisMomentum;
        m_rowAxisMomentum = rowAxisMomentum;
        m_colLines = new HashMap<String, VirtualLine>();
        m_rowLines = new HashMap<String, VirtualLine>();
        create();
    }

    public IPivotCell[][] getTitleMatrix()
    {
        return m_titleMatrix;
    }

    /**
     * Chooses the layout: a full corner when both axes are filled, a single row or column when
     * only one is, and no matrix otherwise.
     */
    private void create()
    {
        if (m_rowAxisMomentum.isFilled() && m_columnAxisMomentum.isFilled())
        {
            createFull();
        }
        else if (m_rowAxisMomentum.isFilled())
        {
            createOnlyRowTitle();
        }
        else if (m_columnAxisMomentum.isFilled())
        {
            createOnlyColumnTitle();
        }
        else
        {
            m_titleMatrix = null;
        }
    }

    /**
     * Lays the row-axis titles out left to right in one row; with three row title states the
     * matrix is 1x3.
     */
    private void createOnlyRowTitle()
    {
        if (m_rowAxisMomentum.getDataset().isTitleVisible())
        {
            ITitleState[] rowTitleStateArray = m_rowAxisMomentum.getTitleStatesCore(false);
            final int columns = rowTitleStateArray.length;
            m_height = 1;
            m_width = columns;
            m_titleMatrix = new IPivotCell[m_height][m_width];

            for (int titleColumnPosition = 0; titleColumnPosition < columns; ++titleColumnPosition)
            {
                final ITitleState titleState = rowTitleStateArray[titleColumnPosition];
                final IPivotCell titleCell = getCellFactory().createTitleCell(m_settings, titleState,
                        Axis.ROWS, false);
                m_titleMatrix[0][titleColumnPosition] = titleCell;
            }
        }
        else
        {
            m_titleMatrix = null;
        }
    }

    /**
     * Stacks the column-axis titles top to bottom in one column; with two column title states the
     * matrix is 2x1.
     */
    private void createOnlyColumnTitle()
    {
        if (m_columnAxisMomentum.getDataset().isTitleVisible())
        {
            final ITitleState[] colTitleStateArray = m_columnAxisMomentum.getTitleStatesCore(false);
            final int rows = colTitleStateArray.length;
            m_height = rows;
            m_width = 1;
            m_titleMatrix = new IPivotCell[m_height][m_width];

            for (int titleRowPosition = 0; titleRowPosition < rows; ++titleRowPosition)
            {
                final ITitleState titleState = colTitleStateArray[titleRowPosition];
                final IPivotCell titleCell = getCellFactory().createTitleCell(m_settings, titleState,
                        Axis.COLUMNS, false);
                m_titleMatrix[titleRowPosition][0] = titleCell;
            }
        }
        else
        {
            m_titleMatrix = null;
        }
    }

    /**
     * Builds a height-by-width corner where height is the column title count and width is the row
     * title count. The last row holds row titles, the last column holds column titles, their
     * crossing is the magic cell, and everything above-left is one spanning empty area.
     */
    private void createFull()
    {
        if (m_columnAxisMomentum.getDataset().isTitleVisible() == false
                && m_rowAxisMomentum.getDataset().isTitleVisible() == false)
        {
            m_titleMatrix = null;
        }
        else
        {
            final ITitleState[] rowTitleStateArray = m_rowAxisMomentum.getTitleStatesCore(false);
            final ITitleState[] colTitleStateArray = m_columnAxisMomentum.getTitleStatesCore(false);
            // Example with 3 row and 2 column title states: a 2x3 matrix. Row 0 is empty, empty,
            // column title 0; row 1 is row title 0, row title 1, magic cell. The last state of
            // each array appears only through the magic cell.
            m_height = colTitleStateArray.length;
            m_width = rowTitleStateArray.length;
            m_titleMatrix = new IPivotCell[m_height][m_width];

            for (int titleRowPosition = 0; titleRowPosition < m_titleMatrix.length; ++titleRowPosition)
            {
                final IPivotCell[] titleRow = m_titleMatrix[titleRowPosition];

                for (int titleColumnPosition = 0; titleColumnPosition < titleRow.length; ++titleColumnPosition)
                {
                    if (m_rowAxisMomentum.getDataset().isTitleVisible()
                            || m_columnAxisMomentum.getDataset().isTitleVisible())
                    {
                        IPivotCell titleCell = null;

                        if (titleRowPosition == (m_titleMatrix.length - 1)) // last line
                        {
                            // This is where the last row title and the last column title meet, so
                            // one cell must stand for both.
                            if (titleColumnPosition == (titleRow.length - 1)) // last column -> magic title cell
                            {
                                titleCell = createMagicCell();
                            }
                            else
                            {
                                final ITitleState rowTitleState = rowTitleStateArray[titleColumnPosition];

                                titleCell = getCellFactory().createTitleCell(m_settings, rowTitleState,
                                        Axis.ROWS, false);
                            }
                        }
                        else
                        {
                            if (titleColumnPosition == (titleRow.length - 1)) // last column, but not last line -> simple column title
                            {
                                final ITitleState columnTitleState = colTitleStateArray[titleRowPosition];
                                final IPivotCellFactory cellFactory = getCellFactory();
                                titleCell = cellFactory.createTitleCell(m_settings, columnTitleState,
                                        Axis.COLUMNS, false);
                                // A column title occupies only its own column, so the span is 1
                                // and this cell is its origin.
                                titleCell.setColSpanOrigin(1, true);
                            }
                            else // not last line and not last column -> empty title cell
                            {
                                // The empty area spans all rows but the last and all columns but
                                // the last. Each cell records the span left from its position, and
                                // only the first row or column is flagged as origin. In the 2x3
                                // example, cell (0,0) gets rowspan 1 and colspan 2 as origin, and
                                // cell (0,1) gets colspan 1, not origin.
                                final int colspan = rowTitleStateArray.length - 1;
                                final int rowspan = colTitleStateArray.length - 1;
                                titleCell = getCellFactory().createTitleCell();
                                titleCell.setRowSpanOrigin((rowspan - titleRowPosition),
                                        titleRowPosition == 0);
                                titleCell.setColSpanOrigin((colspan - titleColumnPosition),
                                        titleColumnPosition == 0);
                            }
                        }

                        // Every branch above assigns a cell, so a null here means the factory
                        // returned none; failing stops a hole from entering the grid.
                        if (titleCell == null)
                        {
                            throw new RuntimeException("null-cell not allowed"); //$NON-NLS-1$
                        }
                        titleRow[titleColumnPosition] = titleCell;
                    }
                }
            }
        }
    }

    /**
     * Decides the magic cell from the last title state of each axis. Equal priorities of 0 give a
     * plain row title cell, other equal priorities give a twin cell of both states, and otherwise
     * the axis with the higher priority supplies the title. Example: row 3 against column -1 gives
     * a row title cell; both -1 gives a twin cell.
     */
    private IPivotCell createMagicCell()
    {
        // Only createFull calls this, and only when the matrix has at least one row and one
        // column, so both arrays are non-empty there; the null fallbacks cover other calls.
        final ITitleState[] colTitleStateArray = m_columnAxisMomentum.getTitleStatesCore(false);
        final ITitleState[] rowTitleStateArray = m_rowAxisMomentum.getTitleStatesCore(false);
        ITitleState colTitleState;
        if (colTitleStateArray.length > 0)
        {
            colTitleState = colTitleStateArray[colTitleStateArray.length - 1];
        }
        else
        {
            colTitleState = null;
        }

        ITitleState rowTitleState;
        if (rowTitleStateArray.length > 0)
        {
            rowTitleState = rowTitleStateArray[rowTitleStateArray.length - 1];
        }
        else
        {
            rowTitleState = null;
        }
        int prioRow = determineMagicTitleCellPriority(rowTitleState);
        int prioCol = determineMagicTitleCellPriority(colTitleState);

        final int mode;
        if (prioRow == prioCol)
        {
            if (prioRow == 0)
            {
                mode = 1; //none;
            }
            else
            {
                mode = 2;//twin
            }
        }
        else
        {
            if (prioRow > prioCol)
            {
                mode = 3; //title-cell with Row state
            }
            else
            {
                mode = 4; //title-cell with Column state
            }
        }

        if (mode == 1)
        {
            return getCellFactory().createTitleCell(m_settings, rowTitleState, Axis.ROWS, false);
        }
        else
        {
            if (mode == 2)
            {
                return getCellFactory().createTwinCell(m_settings, rowTitleState, colTitleState);
            }
            else
            {
                if (mode == 3)
                {
                    return getCellFactory().createTitleCell(m_settings, rowTitleState, Axis.ROWS, false);
                }
                else
                {
                    return getCellFactory().createTitleCell(m_settings, colTitleState, Axis.COLUMNS, false);
                }
            }
        }
    }

    /**
     * Returns 0 for a missing or scaling-factor state and for a structure whose title is hidden by
     * the settings. It returns 3 for the first element of an attribute, a universal hierarchy, a
     * plain characteristic or hierarchy, or a structure whose title the settings show. Any state
     * that is not the first element of its type gets -1, which ranks below 0.
     */
    private int determineMagicTitleCellPriority(final ITitleState titleState)
    {
        if (titleState == null)
        {
            return 0;
        }

        final ITitleState.Type type = titleState.getType();
        if (type.isScalingFactor())
        {
            return 0;
        }

        if (titleState.isFirstElementOfType())
        {
            if (type.isAttribute())
            {
                return 3;
            }
            else if (type.isCharacteristic() || type.isHierarchy())
            {
                final IQvCharacteristic characteristic = titleState.getCharacteristic();
                if (characteristic instanceof IQvStructure)
                {
                    final IQvStructure lStructure = (IQvStructure) characteristic;
                    // Key-figure and non-key-figure structures have separate visibility settings;
                    // whichever applies decides between 3 and 0.
                    if (lStructure.containsKeyfigures())
                    {
                        if (m_settings.isKeyfigureStructureTitleVisible())
                        {
                            return 3;
                        }
                    }
                    else
                    {
                        if (m_settings.isNonKeyfigureStructureTitleVisible())
                        {
                            return 3;
                        }
                    }
                    return 0;
                }
                else
                {
                    return 3;
                }
            }
            else if (type.isUniversalHierarchy())
            {
                return 3;
            }
        }
        return -1;
    }

    @Override
    public int getColumnCount()
    {
        return m_width;
    }

    @Override
    public int getRowCount()
    {
        return m_height;
    }

    public int getFixedColumnsCount()
    {
        return 0;
    }

    public int getFixedRowsCount()
    {
        return 0;
    }

    /**
     * x is the column and y the row, so the lookup is transposed into [y][x]; callers must stay
     * inside getColumnCount() by getRowCount().
     */
    @Override
    public IMxGridCell getCell(final int x, final int y)
    {
        return m_titleMatrix[y][x];
    }

    /**
     * Lines are made on first request and kept, so the map grows by one entry per distinct index
     * asked for.
     */
    @Override
    public IMxGridLine getColumn(final int x)
    {
        final String id = "titlex_" + x;
        VirtualLine vl = m_colLines.get(id);
        if(vl == null)
        {
            vl = new VirtualLine(LineType.COLUMN_TUPLE, id);
            m_colLines.put(id, vl);
        }
        return vl;
    }

    @Override
    public IMxGridLine getRow(final int y)
    {
        final String id = "titley_"+y;
        VirtualLine vl = m_rowLines.get(id);
        if(vl == null)
        {
            vl = new VirtualLine(LineType.ROW_TUPLE, id);
            m_rowLines.put(id, vl);
        }
        return vl;
    }

    /**
     * Renders each matrix row as its index followed by bracketed rowspan x colspan and text. Text
     * is cut or right-padded to the blank string's length so the columns line up, and a null text
     * prints as that blank. When no matrix exists nothing is appended.
     */
    @Override
    public String toString()
    {
        BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(Section_I.class);
        String space = "            ";
        
        if (m_titleMatrix != null)
        {
            buffer.append("Legend: LineNumber|[RowSpanxColspan|Text]");
            buffer.append("\r\n");
            for (int i = 0; i < m_titleMatrix.length; i++)
            {
                IPivotCell[] currentLine = m_titleMatrix[i];
                buffer.append(i);
                buffer.append("|");
                for (IPivotCell currentCell : currentLine)
                {
                    buffer.append("[");
                    buffer.append(currentCell.getRowSpan());
                    buffer.append("x");
                    buffer.append(currentCell.getColSpan());
                    buffer.append("|");
                    String text = currentCell.getText();
                    if (text == null)
                    {
                        buffer.append(space);
                    }
                    else
                    {
                        if (text.length() >= space.length())
                        {
                            text = text.substring(0, space.length());
                        }
                        else
                        {
                            text = text + space.substring(text.length());
                        }
                        buffer.append(text);
                    }
                    buffer.append("]");
                }
                buffer.append("\r\n");
            }
        }
        return buffer.resolveAndRelease();
    }
}
