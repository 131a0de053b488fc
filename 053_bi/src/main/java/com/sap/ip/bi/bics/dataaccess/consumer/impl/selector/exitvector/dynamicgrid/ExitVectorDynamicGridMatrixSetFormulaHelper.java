/*
 * Rewrites the cell references in a spreadsheet-style formula so they point to shifted cells, and
 * converts formulas between an internal form relative to a grid range and an external form in
 * sheet coordinates. Each instance holds one parsed reference: parseCellReference fills it,
 * convertCellReference shifts it and toString prints it back. The static getFormula splits the
 * text at '=' and '+', runs each operand through that cycle on one reused instance, and copies
 * operands that fail to parse unchanged.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import java.util.Locale;

public class ExitVectorDynamicGridMatrixSetFormulaHelper {

	/**
	 * Column is the letter value (A is 1) and row the number as written, both possibly shifted
	 * later; the flags record a '$' before the column or row.
	 */
	String sheet;
	int column;
	int row;
	boolean isColumnFix;
	boolean isRowFix;

	/**
	 * Keeps start at the first character of the current operand and end at the last '+' seen; for
	 * example "=B2+C3" with x 1, y 0, top-left from "A1" and no bottom-right becomes "=C2+D3".
	 */
	public static String getFormula(String formula, int x, int y, ExitVectorDynamicGridMatrixSetFormulaHelper cellReferenceTopLeft, ExitVectorDynamicGridMatrixSetFormulaHelper cellReferenceBottomRight, int fixedColumnsCount, int fixedRowsCount) {

		String cellReferenceString = "";
		String cellReferenceStringConverted = "";

		int start = -1;
		int end = 0;

		boolean openCellReference = false;
		boolean closeCellReference = false;
		
		ExitVectorDynamicGridMatrixSetFormulaHelper cellReference = new ExitVectorDynamicGridMatrixSetFormulaHelper();

		for (int i = 0; i < formula.length(); i++) {
			switch (formula.charAt(i)) {
			case '=':
				// start of an CellReference
				start = i + 1;
				openCellReference = true;

				// Copies the text from the previous operator up to and including the '='.
				cellReferenceStringConverted += formula.substring(end, start);
				break;

			case '+':
				// end of an CellReference
				end = i;
				closeCellReference = true;
				break;

			default:
				// nothing to do
				break;
			}

			// An operand is complete; the '+' is appended after the converted text and the next
			// operand starts just after it.
			if (openCellReference && closeCellReference) {

				cellReferenceString = formula.substring(start, end);
				if (cellReference.parseCellReference(cellReferenceString)) {
					cellReference.convertCellReference(x, y, cellReferenceTopLeft, cellReferenceBottomRight, fixedColumnsCount, fixedRowsCount);
					cellReferenceStringConverted += cellReference.toString();
					cellReferenceStringConverted += formula.substring(end, end + 1);
				} else {
					cellReferenceStringConverted += formula.substring(start, end + 1);
				}

				start = end + 1;
				closeCellReference = false;
			}
		}

		// Handles the operand after the last '+', which no '+' closes.
		if (openCellReference) {
			end = formula.length();
			cellReferenceString = formula.substring(start, end);
			if (cellReference.parseCellReference(cellReferenceString)) {
				cellReference.convertCellReference(x, y, cellReferenceTopLeft, cellReferenceBottomRight, fixedColumnsCount, fixedRowsCount);
				cellReferenceStringConverted += cellReference.toString();
			} else {
				cellReferenceStringConverted += formula.substring(start);
			}

		}
		return cellReferenceStringConverted;
	}

	public static String getFormula(String formula, int x, int y, String range, int fixedColumnsCount, int fixedRowsCount) {

		// get the range
		ExitVectorDynamicGridMatrixSetFormulaHelper[] cellReferencesRange = getRange(range);

		return getFormula(formula, x, y, cellReferencesRange[0], cellReferencesRange[1], fixedColumnsCount, fixedRowsCount);

	}

	public static String getFormulaExternal(String formulaInternal, String range, int fixedColumnsCount, int fixedRowsCount) {

		// get the range
		ExitVectorDynamicGridMatrixSetFormulaHelper[] cellReferencesRange = getRange(range);

		cellReferencesRange[0].column = cellReferencesRange[0].column;
		cellReferencesRange[0].row = cellReferencesRange[0].row;

		// Negated fixed counts make convertCellReference add them, so with range "C3:F10" and no
		// fixed rows or columns, internal "=A1" becomes "=C3".
		String formulaExternal = getFormula(formulaInternal, 0, 0, cellReferencesRange[0], cellReferencesRange[1], -fixedColumnsCount, -fixedRowsCount);

		return formulaExternal;
	}

	public static String getFormulaInternal(String formulaExternal, String range, int fixedColumnsCount, int fixedRowsCount) {

		// get the range
		ExitVectorDynamicGridMatrixSetFormulaHelper[] cellReferencesRange = getRange(range);

		// The negated offset and null bottom-right undo getFormulaExternal without a range check,
		// turning "=C3" back into "=A1" for range "C3:F10".
		cellReferencesRange[0].column = -cellReferencesRange[0].column;
		cellReferencesRange[0].row = -cellReferencesRange[0].row;

		String formulaInternal = getFormula(formulaExternal, 0, 0, cellReferencesRange[0], null, fixedColumnsCount, fixedRowsCount);

		return formulaInternal;
	}

	/**
	 * Index 0 is the top-left cell made zero-based and index 1 the one-based bottom-right cell, or
	 * null for a single cell; both are null when range is null.
	 */
	public static ExitVectorDynamicGridMatrixSetFormulaHelper[] getRange(String range) {

		ExitVectorDynamicGridMatrixSetFormulaHelper[] cellReferencesRange = new ExitVectorDynamicGridMatrixSetFormulaHelper[2];

		if (range != null) {

			int index = range.indexOf(':');

			if (index > 0) {
				String rangeTopLeft = range.substring(0, index);
				String rangeBottomRight = range.substring(index + 1);

				cellReferencesRange[0] = new ExitVectorDynamicGridMatrixSetFormulaHelper();
				cellReferencesRange[1] = new ExitVectorDynamicGridMatrixSetFormulaHelper();

				cellReferencesRange[0].parseCellReference(rangeTopLeft);
				// top left corner is used as a zero-based offset
				cellReferencesRange[0].column--;
				cellReferencesRange[0].row--;

				cellReferencesRange[1].parseCellReference(rangeBottomRight);
			} else {
				String rangeTopLeft = range;
				cellReferencesRange[0] = new ExitVectorDynamicGridMatrixSetFormulaHelper();
				cellReferencesRange[0].parseCellReference(rangeTopLeft);
				cellReferencesRange[0].column--;
				cellReferencesRange[0].row--;
			}
		}

		return cellReferencesRange;

	}

	public void convertCellReference(int x, int y, ExitVectorDynamicGridMatrixSetFormulaHelper cellReferenceTopLeft, ExitVectorDynamicGridMatrixSetFormulaHelper cellReferenceBottomRight, int fixedColumnsCount, int fixedRowsCount) {

		// A reference on another sheet than the range is left untouched.
		if (sheet != null && cellReferenceTopLeft != null && sheet.compareTo(cellReferenceTopLeft.sheet) != 0) {
			return;
		}

		// The offset is written to the fields before the range check, so it stays applied even
		// when the shifted cell is rejected.
		if (cellReferenceTopLeft != null) {
			column += cellReferenceTopLeft.column;
			row += cellReferenceTopLeft.row;
		}

		int column = this.column;
		// '$' parts ignore the x/y shift and the fixed-count adjustment.
		if (!isColumnFix) {
			column += x;
			column -= fixedColumnsCount;
		}

		int row = this.row;
		if (!isRowFix) {
			row += y;
			row -= fixedRowsCount;
		}

		// Without both corners any result is accepted; otherwise the cell must lie between the
		// zero-based top-left and the one-based bottom-right.
		if ((cellReferenceTopLeft == null) || (cellReferenceBottomRight == null)) {
			this.column = column;
			this.row = row;

		} else if ((column >= cellReferenceTopLeft.column) && (column <= cellReferenceBottomRight.column) && (row >= cellReferenceTopLeft.row) && (row <= cellReferenceBottomRight.row)) {
			this.column = column;
			this.row = row;

		}
	}

	public int getColumn(String columnString) {

		if (columnString == null || columnString.length() == 0) {
			return 0;
		}

		columnString = columnString.toUpperCase(Locale.ENGLISH);
		
		int columnNumber = 0;

		for (int i = 0; i < columnString.length(); i++) {
			// Base 26 with no zero digit: "AB" gives 1*26+2 = 28.
			columnNumber *= 'Z' - 'A' + 1;
			columnNumber += columnString.charAt(i) - 'A' + 1;
		}

		return columnNumber;
	}

	public String getColumnString(int columnNumber) {

		String columnString = "";
		int modulo;
		int dividend = columnNumber;

		while (dividend > 0) {

			// Subtracting one before the modulo maps 26 to 'Z' instead of a zero digit; 28 yields
			// 'B', then dividend 1 yields 'A', giving "AB"; zero or less gives an empty string.
			modulo = (dividend - 1) % ('Z' - 'A' + 1);
			columnString = Character.toString((char) ('A' + modulo)) + columnString;
			dividend = (dividend - modulo) / ('Z' - 'A' + 1);
		}

		return columnString;
	}

	public boolean parseCellReference(String cellReferenceString) {

		boolean valid = true;

		int index = cellReferenceString.indexOf('!');
		if (index >= 0) {
			sheet = cellReferenceString.substring(0, index);
			cellReferenceString = cellReferenceString.substring(index + 1);
		} else {
			sheet = null;
		}

		if (cellReferenceString.length() == 0) {
			return false;
		}

		if (cellReferenceString.charAt(0) == '$') {
			// column index fix
			isColumnFix = true;
			cellReferenceString = cellReferenceString.substring(1);
		} else {
			isColumnFix = false;
		}

		for (index = 0; index < cellReferenceString.length(); index++) {
			if (Character.isDigit(cellReferenceString.charAt(index))) {
				break;
			}
		}

		// A reference starting with a digit has no column letters.
		if (index == 0) {
			return false;
		}

		// A '$' right before the digits marks the row as fixed and is kept out of the column
		// letters.
		if (cellReferenceString.charAt(index - 1) == '$') {
			// row index fix
			isRowFix = true;
			column = getColumn(cellReferenceString.substring(0, index - 1));
			row = Integer.parseInt(cellReferenceString.substring(index));
		} else {
			isRowFix = false;
			column = getColumn(cellReferenceString.substring(0, index));
			row = Integer.parseInt(cellReferenceString.substring(index));
		}
		

		// The result is false for an empty operand or one without column letters; other malformed
		// input surfaces as an exception from Integer.parseInt instead.
		return valid;
	}

	@Override
	public String toString() {
		// Rebuilds the parsed form, e.g. sheet "S", fixed column 3 and row 4 gives "S!$C4".
		String value = "";
		if (sheet != null) {
			value += sheet;
			value += "!";
		}
		if (isColumnFix) {
			value += "$";

		}
		value += getColumnString(column);

		if (isRowFix) {
			value += "$";
		}
		value += Integer.toString(row);

		return value;
	}


}
