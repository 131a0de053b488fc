/*
 * Abstract wrapper around an origin matrix that delegates counts, cells and lines to it, while
 * tracking a lifecycle state and lazily caching pixel sizes derived from line extents. initMatrix
 * moves the state to INITIALIZED, clears every cache and re-initialises the origin chain. Count
 * and cell getters then call setRunning, which throws while the state is still UNINITIALIZED, so
 * initMatrix must come first. calculateWidth and calculateHeight reach rows and columns through
 * the overridable getRow, getColumn and count methods, so a subclass that remaps indices also
 * changes the sizes computed here.
 */
package com.sap.ip.bi.base.application.display.matrix.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.display.matrix.IMxMatrixErrorMsg;
import com.sap.ip.bi.base.application.display.matrix.helper.SampleMatrixGrid;

import java.io.IOException;

/**
 * This class is the base class for an implementation of a virtual matrix.
 * <p>
 * The goal of this class is to make sure that objects of <code>Matrix</code>
 * have consistency regarding the content and the <code>MatrixState</code>.
 * 
 * @see MatrixState
 */
public abstract class MxGridMatrix implements IMxGridMatrix {

	/**
	 * Marks a size cache as not yet computed. It differs from -1, which the calculate methods
	 * store when an extent is unknown; that -1 result stays cached until the next initMatrix.
	 */
	protected static final int INTERNAL_INITIAL = -2;

	private String m_description;

	private MatrixState m_state = MatrixState.UNINITIALIZED;

	private GenericClientType m_client;

	/**
	 * If this object is a wrapper for another matrix than this variable holds a
	 * reference to the other matrix.
	 */
	protected IMxGridMatrix m_origin;

	// caches

	private IMxGridLine m_rowLineCache;

	/**
	 * Index of the row held in m_rowLineCache. initMatrix sets it to -1 so the first getRow call
	 * always asks the origin.
	 */
	private int m_rowLine;

	private IMxGridLine m_colLineCache;

	private int m_colLine;

	private int m_width;

	private int m_height;

	private int m_fixedWidth;

	private int m_fixedHeight;

	/**
	 * Offsets of each scrollable line relative to the first scrollable one, plus one trailing
	 * entry holding their total extent; null while uncomputed or when an extent is unknown.
	 */
	private int[] m_variableRowOffsets;

	private int[] m_variableColOffsets;

	private IMxMatrixErrorMsg m_errorMessage;

	/**
	 * Separates "set to null" from "never set": once setErrorMessage has run, even a null message
	 * hides the origin's message.
	 */
	private boolean m_hasErrorMessageApplied;

	private String m_range;

	public MxGridMatrix() {
	}

	public MxGridMatrix(String description, GenericClientType client) {
		this.m_description = description;
		this.m_client = client;
	}

	public MxGridMatrix(String description, IMxGridMatrix origin) {
		this(description, origin.getMatrixClient());
		this.setMatrix(origin);
	}

	/**
	 * Reconfigures description, client and origin in place; state and caches are left untouched
	 * until initMatrix runs.
	 */
	public void setup(String description, GenericClientType client, IMxGridMatrix origin) {
		this.m_description = description;
		this.m_client = client;
		this.setMatrix(origin);
	}

	public final MatrixState getMatrixState() {
		return this.m_state;
	}

	public GenericClientType getMatrixClient() {
		return this.m_client;
	}

	/**
	 * 
	 * Init the matrix for rendering. 
	 * The matrix is set to {@link MatrixState#INITIALIZED}
	 * 
	 * @return previous MatrixState
	 * @see MatrixState
	 */
	public MatrixState initMatrix() {
		MatrixState oldState = this.m_state;
		this.m_state = MatrixState.INITIALIZED;

		// cache
		this.m_rowLineCache = null;
		this.m_rowLine = -1;
		this.m_colLineCache = null;
		this.m_colLine = -1;
		this.m_width = INTERNAL_INITIAL;
		this.m_fixedWidth = INTERNAL_INITIAL;
		this.m_height = INTERNAL_INITIAL;
		this.m_fixedHeight = INTERNAL_INITIAL;
		this.m_variableColOffsets = null;
		this.m_variableRowOffsets = null;
		this.m_range = null;
		if (this.m_origin != null) {
			// Cascades down the wrapper chain so each nested matrix is also reset and marked
			// INITIALIZED.
			this.m_origin.initMatrix();
		}
		return oldState;
	}

	/**
	 * This method MUST be called from any methods to statusCheck the matrix.
	 * Methods which directly operates on the instance variables may not always
	 * validate the status of the matrix.
	 * 
	 * @see MatrixState
	 */
	protected void setRunning() {
		// Any count or cell access before initMatrix fails here instead of returning stale or
		// empty data.
		if (this.m_state == MatrixState.UNINITIALIZED) {
			throw new IllegalStateException(
			"Assertion: Switching into Running Mode without initialization");
		}
		this.m_state = MatrixState.RUNNING;
	}

	/**
	 * Sets the origin matrix which is used by the getter methods.
	 * 
	 */
	public void setMatrix(IMxGridMatrix origin) {
		this.m_origin = origin;
	}

	/**
	 * Returns the source matrix for this wrapper matrix. If there is no source
	 * matrix then <code>null</code> is returned.
	 */
	public IMxGridMatrix getMatrix() {
		return this.m_origin;
	}

	/**
	 * Resolution order: a message set on this wrapper, else the origin's message, else null.
	 */
	public IMxMatrixErrorMsg getErrorMessage() {
		if (this.m_hasErrorMessageApplied) {
			return this.m_errorMessage;
		} else if (this.m_origin != null) {
			return this.m_origin.getErrorMessage();
		} else {
			return null;
		}
	}

	public void setErrorMessage(IMxMatrixErrorMsg errorMessage) {
		this.m_errorMessage = errorMessage;
		this.m_hasErrorMessageApplied = true;
	}

	public IMxGridCell getCell(int x, int y) {
		if (this.m_origin == null) {
			throw new IllegalAccessError(
			"Assertion: No origin matrix defined");
		}
		this.setRunning();
		return this.m_origin.getCell(x, y);
	}

	public Object getPivotCell(int x, int y) {
		return this.m_origin.getPivotCell(x, y);
	}

	public int getColumnCount() {
		if (this.m_origin == null) {
			throw new IllegalAccessError(
			"Assertion: No origin matrix defined");
		}
		this.setRunning();
		return this.m_origin.getColumnCount();
	}

	public IMxGridLine getColumn(int x) {
		// One-entry cache: consecutive calls with the same x reach the origin once, which fits the
		// sequential walk in calculateWidth.
		if (this.m_colLine != x) {
			this.m_colLine = x;
			this.m_colLineCache = this.m_origin.getColumn(x);
		}
		this.setRunning();
		return this.m_colLineCache;
	}

	public int getFixedColumnsCount() {
		if (this.m_origin == null) {
			throw new IllegalAccessError(
			"Assertion: No origin matrix defined");
		}
		this.setRunning();
		return this.m_origin.getFixedColumnsCount();
	}

	public int getFixedRowsCount() {
		if (this.m_origin == null) {
			throw new IllegalAccessError(
			"Assertion: No origin matrix defined");
		}
		this.setRunning();
		return this.m_origin.getFixedRowsCount();
	}

	public IMxGridLine getRow(int y) {
		if (this.m_rowLine != y) {
			this.m_rowLine = y;
			this.m_rowLineCache = this.m_origin.getRow(y);
		}
		this.setRunning();
		return this.m_rowLineCache;
	}

	public int getRowCount() {
		if (this.m_origin == null) {
			throw new IllegalAccessError(
			"Assertion: No origin matrix defined");
		}
		this.setRunning();
		return this.m_origin.getRowCount();
	}

	public int getFixedColumnsWidth() {
		// Lazily computed; calculateWidth fills m_fixedWidth, m_width and the column offsets
		// together.
		if (this.m_fixedWidth == INTERNAL_INITIAL) {
			this.calculateWidth();
		}
		return this.m_fixedWidth;
	}

	public int getFixedRowsHeight() {
		if (this.m_fixedHeight == INTERNAL_INITIAL) {
			this.calculateHeight();
		}
		return this.m_fixedHeight;
	}

	public int getHeight() {
		if (this.m_height == INTERNAL_INITIAL) {
			this.calculateHeight();
		}
		return this.m_height;
	}

	public int getWidth() {
		if (this.m_width == INTERNAL_INITIAL) {
			this.calculateWidth();
		}
		return this.m_width;
	}

	public int[] getVariableColumnsOffsets() {
		// side effect: width is calculated and m_variableColOffsets is specified
		if (this.m_width == INTERNAL_INITIAL) {
			this.calculateWidth();
		}
		return this.m_variableColOffsets;
	}

	public int[] getVariableRowsOffsets() {
		// side effect: height is calculated and m_variableRowOffsets is specified
		if (this.m_height == INTERNAL_INITIAL) {
			this.calculateHeight();
		}
		return this.m_variableRowOffsets;
	}

	public int[] getPreferredColumnWidths() {
		if (this.m_origin != null) {
			return this.m_origin.getPreferredColumnWidths();
		}
		return null;
	}

	public void setPreferredColumnWidths(int[] columnWidths) {
		if (this.m_origin != null) {
			this.m_origin.setPreferredColumnWidths(columnWidths);
		}
	}

	/**
	 * Sums column extents. Example: 5 columns, 2 fixed, extents 10,20,30,40,50 gives fixed width
	 * 30, offsets [0,30,70,120] and width 150.
	 */
	private void calculateWidth() {
		int fixed = this.getFixedColumnsCount();
		this.m_fixedWidth = 0;
		int x;
		// On exit x equals the first scrollable column index, so the second loop continues from
		// there unless the break left it earlier.
		for (x = 0; x < fixed; x++) {
			IMxGridLine line = this.getColumn((x));
			// An extent of -1 means unknown; it makes the fixed width and the total width -1, and
			// no offsets are built.
			if (line.getExtend() == -1) {
				this.m_fixedWidth = -1;
				break;
			}
			this.m_fixedWidth += line.getExtend();
		}
		if (this.m_fixedWidth != -1) {
			int max = this.getColumnCount();
			int varCount = max - fixed;
			this.m_variableColOffsets = new int[varCount + 1];
			int offset = 0;
			this.m_width = this.m_fixedWidth;
			int i = 0;
			for (; x < max; x++) {
				IMxGridLine line = this.getColumn((x));
				if (line.getExtend() == -1) {
					this.m_width = -1;
					break;
				}
				this.m_width += line.getExtend();
				this.m_variableColOffsets[i] = offset;
				offset += line.getExtend();
				i++;
			}
			if (this.m_width == -1) {
				// A partially filled offset array is discarded so callers see null rather than
				// wrong positions.
				this.m_variableColOffsets = null;
			} else {
				// The trailing entry is the end position of the last scrollable column, which is
				// the total scrollable width.
				this.m_variableColOffsets[varCount] = offset;
			}
		} else {
			this.m_width = -1;
		}
	}

	/**
	 * Same algorithm as calculateWidth applied to rows: fixed height, total height and row
	 * offsets, each -1 or null when any extent is unknown.
	 */
	private void calculateHeight() {
		int fixed = this.getFixedRowsCount();
		this.m_fixedHeight = 0;
		int y;
		for (y = 0; y < fixed; y++) {
			IMxGridLine line = this.getRow((y));
			if (line.getExtend() == -1) {
				this.m_fixedHeight = -1;
				break;
			}
			this.m_fixedHeight += line.getExtend();
		}
		if (this.m_fixedHeight != -1) {
			int max = this.getRowCount();
			int varCount = max - fixed;
			this.m_variableRowOffsets = new int[varCount + 1];
			int offset = 0;
			this.m_height = this.m_fixedHeight;
			int i = 0;
			for (; y < max; y++) {
				IMxGridLine line = this.getRow((y));
				if (line.getExtend() == -1) {
					this.m_height = -1;
					break;
				}
				this.m_height += line.getExtend();
				this.m_variableRowOffsets[i] = offset;
				offset += line.getExtend();
				i++;
			}
			if (this.m_height == -1) {
				this.m_variableRowOffsets = null;
			} else {
				this.m_variableRowOffsets[varCount] = offset;
			}
		} else {
			this.m_height = -1;
		}
	}

	public void setCell(int x, int y, String string) {
		// do nothing
	}

	/**
	 * Stored locally and forwarded; getRange reads only the local copy, which initMatrix resets to
	 * null.
	 */
	public void setRange(String string) {
		m_range = string;
		if (m_origin != null) {
			m_origin.setRange(string);
		}
	}

	public String getRange() {
		return m_range;
	}

	@Override
	public String toString() {
		String text = "";
		// Grid rendering is skipped while UNINITIALIZED; an IOException from rendering is shown as
		// its text in place of the grid.
		if (this.m_state != MatrixState.UNINITIALIZED) {
			SampleMatrixGrid sg = new SampleMatrixGrid(this);
			try {
				text = sg.getGrid();
			} catch (IOException e) {
				text = e.toString();
			}
		}

		String defaultText = this.m_description + " :" + this.m_state.toString();
		return defaultText + "\n" + text;
	}
}
