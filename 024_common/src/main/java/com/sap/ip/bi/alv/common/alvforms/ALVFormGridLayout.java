/*
 * Places form elements in a grid stored row by row in one flat list, where the element at row r
 * and column c sits at index r * colCount + c. Each create method computes that index, pads the
 * list with null cells up to it, then sets the new element there, replacing whatever held that
 * cell. The column count is zero after construction and is set through setColCount by the creators
 * in ALVFormContent and the layouts, which must happen before cells are placed or rows counted.
 */
package com.sap.ip.bi.alv.common.alvforms;

/**
 * Class to define a grid layout without RootUI5Element dependencies (UI5 or Webdynpro)
 * 
 */
public class ALVFormGridLayout extends ALVFormLayout {

	/**
	 * Must be positive before getRowCount is called, since that method divides by it; while it is
	 * zero every cell index reduces to its column.
	 */
	protected int mColCount;
	protected int mCellPadding;
	protected int mCellSpacing;

	// -----------------------------------------------------------------------

	protected ALVFormGridLayout() {
		super();
		mColCount = 0;
		// Cell padding and spacing both start at 2 until changed through their setters.
		mCellPadding = 2;
		mCellSpacing = 2;
	}

	// -----------------------------------------------------------------------

	protected ALVFormGridLayout(int iColCount) {
		super();
		mColCount = 0;
		mCellPadding = 2;
		mCellSpacing = 2;
	}

	// -----------------------------------------------------------------------

	public void setCellPadding(int iCellPadding) {
		mCellPadding = iCellPadding;
	}

	// -----------------------------------------------------------------------

	public void setCellSpacing(int iCellSpacing) {
		mCellSpacing = iCellSpacing;
	}

	// -----------------------------------------------------------------------

	public int getCellPadding() {
		return mCellPadding;
	}

	// -----------------------------------------------------------------------

	public int getCellSpacing() {
		return mCellSpacing;
	}

	// -----------------------------------------------------------------------

	protected void setColCount(int iColCount) {
		mColCount = iColCount;
	}

	// -----------------------------------------------------------------------

	public int getColCount() {
		return mColCount;
	}

	// -----------------------------------------------------------------------

	public int getRowCount() {
		// Rounds the element count up to whole rows: 7 elements in 3 columns give (7 - 1) / 3 + 1
		// = 3 rows; an empty list gives -1 / 3 + 1 = 1, since integer division rounds toward zero.
		return ((mElements.size() - 1) / mColCount) + 1;
	}

	// -----------------------------------------------------------------------

	public IALVFormElement getElement(int iRow, int iCol) {
		// Example: row 1, column 2 of a 3-column grid is index 5; a padded cell returns null and
		// an index past the end throws IndexOutOfBoundsException.
		return mElements.get((iRow * mColCount) + iCol);
	}

	// -----------------------------------------------------------------------

	public ALVFormText createText(int iRow, int iCol, String iText) {
		ALVFormText vInfo = new ALVFormText(iText);
		// Example: row 2, column 1 in a 3-column grid gives index 7.
		int vPos = (iRow * mColCount) + iCol;

		if (vPos >= mElements.size()) {
			// Pads with null until index vPos exists, so a list of size 4 grows to 8 for index 7
			// and the skipped cells stay empty.
			while (vPos >= mElements.size()) {
				mElements.add(null);
			}
		}
		// set replaces an element already in that cell without shifting its neighbours.
		mElements.set(vPos, vInfo);
		return vInfo;
	}

	// -----------------------------------------------------------------------

	public ALVFormLabel createLabel(int iRow, int iCol, String iLabel) {
		ALVFormLabel vLabel = new ALVFormLabel(iLabel);

		// Column values are not checked against the column count: column 3 of row 0 in a 3-column
		// grid is index 3, the same cell as row 1, column 0.
		int vPos = (iRow * mColCount) + iCol;

		if (vPos >= mElements.size()) {
			while (vPos >= mElements.size()) {
				mElements.add(null);
			}
		}
		mElements.set(vPos, vLabel);
		return vLabel;
	}

	// -----------------------------------------------------------------------

	public ALVFormGridLayout createGrid(int iRow, int iCol, int iColCount) {
		ALVFormGridLayout vLayout = new ALVFormGridLayout();

		// The nested grid takes iColCount as its own column count, independent of this grid's.
		vLayout.setColCount(iColCount);

		int vPos = (iRow * mColCount) + iCol;

		if (vPos >= mElements.size()) {
			while (vPos >= mElements.size()) {
				mElements.add(null);
			}
		}
		mElements.set(vPos, vLayout);
		return vLayout;
	}

	// -----------------------------------------------------------------------

	public ALVFormFlowLayout createFlow(int iRow, int iCol) {
		ALVFormFlowLayout vLayout = new ALVFormFlowLayout();

		int vPos = (iRow * mColCount) + iCol;

		if (vPos >= mElements.size()) {
			while (vPos >= mElements.size()) {
				mElements.add(null);
			}
		}
		mElements.set(vPos, vLayout);
		return vLayout;
	}

	// -----------------------------------------------------------------------

	public ALVFormIcon createIcon(int iRow, int iCol, String iImageSrc) {
		ALVFormIcon vIcon = new ALVFormIcon(iImageSrc);
		int vPos = (iRow * mColCount) + iCol;

		if (vPos >= mElements.size()) {
			while (vPos >= mElements.size()) {
				mElements.add(null);
			}
		}
		mElements.set(vPos, vIcon);
		return vIcon;
	}

	// -----------------------------------------------------------------------

	public ALVFormHeader createHeader(int iRow, int iCol, String iHeader) {
		ALVFormHeader vCaption = new ALVFormHeader();
		vCaption.setText(iHeader);
		int vPos = (iRow * mColCount) + iCol;

		if (vPos >= mElements.size()) {
			while (vPos >= mElements.size()) {
				mElements.add(null);
			}
		}
		mElements.set(vPos, vCaption);
		return vCaption;
	}

	// -----------------------------------------------------------------------

	public ALVFormAction createAction(int iRow, int iCol, String iAction) {
		ALVFormAction vAction = new ALVFormAction();
		vAction.setText(iAction);
		int vPos = (iRow * mColCount) + iCol;

		if (vPos >= mElements.size()) {
			while (vPos >= mElements.size()) {
				mElements.add(null);
			}
		}
		mElements.set(vPos, vAction);
		return vAction;
	}

}
