/*
 * Static helpers that write client input into grid cells; setInput is the route shown to reach
 * setValue. Pivot cells get their text, string type and visibility flags set directly. Other cells
 * get their value, and their text goes into the first text control found in the cell or its
 * layout. If there is no such control, the text is set on the cell itself. One check, shared by
 * all calls through static flags, decides whether that cell text must be wrapped in a new text
 * control. Because the flags are static, the outcome of that first check holds for every later
 * cell in the running class.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.layout.ILayoutCtrl;
import com.sap.ip.bi.base.application.display.layout.ILayoutInnerContent;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.text.ITextCtrl;
import com.sap.ip.bi.base.application.display.text.impl.TextCtrl;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;

public class ExitVectorDynamicGridClient {
	public static void setImage(String imageName, IMxGridCell cell) {

	}

	public static void setTooltip(String tooltip, IMxGridCell cell) {

	}

	public static void setInput(String input, IMxGridCell cell, int x, int y, int visibleColumnsCount, int visibleRowsCount) {
		setValue(cell, input);
		if (cell instanceof IPivotCell) {
			IPivotCell pivotCell = (IPivotCell) cell;
			// Only pivot cells are marked as showing a data input; other cells just receive the
			// value.
			pivotCell.setIsDataInputVisible(true);
		}
	}

	public static void setIsInputEnabled(boolean enabled, IMxGridCell cell) {

	}

	public static void setIsSorting(boolean enabled, IMxGridCell cell) {

	}

	public static String getSourceSqlSingle(IQueryView queryView, String parameterString) {
		return null;
	}

	/**
	 * This becomes true at the first non-null, non-empty parameter that reaches the plain-text
	 * check. An empty string leaves it false, so the check waits for the next non-empty value.
	 */
	private static boolean hasTextControlChecked = false;
	/**
	 * This is set once when the plain text of a cell differs from the parameter. It is never
	 * cleared, so from then on every cell without a text control gets a new TextCtrl.
	 */
	private static boolean setTextControl = false;

	private static void setValue(IMxGridCell cell, String parameter) {
		// A null parameter leaves the cell untouched.
		if (parameter == null) {
			return;
		}
		if (cell instanceof IPivotCell) {
			IPivotCell pivotCell = (IPivotCell) cell;
			pivotCell.setIsTextVisible(true);
			pivotCell.setText(parameter);
			pivotCell.setValueType(ValueType.STRING);
			// Clearing the result set data cell leaves the cell carrying only the string text.
			pivotCell.setResultsetDataCell(null);
		} else {
			// Assumes MxGridCell
			cell.setValueType(ValueType.STRING);
			cell.setValue(parameter);

			boolean setText = false;

			// check if cell contains TextCtrl
			IDisplayElement displayElement = cell.getContent();
			if (displayElement instanceof ITextCtrl) {
				ITextCtrl text = (ITextCtrl) displayElement;
				text.setText(parameter);
				setText = true;
			} else {
				// check if cell contains LayoutCtrl
				if (displayElement instanceof ILayoutCtrl) {
					ILayoutCtrl layout = (ILayoutCtrl) displayElement;
					final ILayoutInnerContent[] innerContent = layout.getInnerContent();
					// Only the first text control among the layout's inner contents is updated,
					// because the loop breaks there.
					for (ILayoutInnerContent element : innerContent) {
						IDisplayElement displayElementInnerContent = element.getContent();
						if (displayElementInnerContent instanceof ITextCtrl) {
							ITextCtrl text = (ITextCtrl) displayElementInnerContent;
							text.setText(parameter);
							setText = true;
							break;
						}
					}
				}
			}

			if (!setText) {
				// check if cell's text is set correctly
				cell.setText(parameter);
				if (hasTextControlChecked == false) {
					// For example, with "42", after cell.setText("42") toPlainText is compared
					// with "42". Any difference switches every later cell to the TextCtrl path.
					if (!parameter.equals("")) {
						hasTextControlChecked = true;
						final String plainText = cell.toPlainText();
						if (!parameter.equals(plainText)) {
							setTextControl = true;
						}
					}
				}

				if (setTextControl == true) {
					// text has to be set via TextCtrl
					ITextCtrl text = new TextCtrl();
					text.setText(parameter);
					// The new TextCtrl replaces whatever content the cell had before.
					cell.setContent((IDisplayElement) text);
				}
			}
		}
	}
}
