/*
 * Presents one page of the pivot matrix, described by a PivotTablePageInfo, as a PivotTable.
 * getCell takes positions in the unpaged matrix and shifts them by the page offsets into this
 * page's stored rows. The constructor copies the four paging flags from the page info and, only
 * for pageable tables, stores the data area's upper-left corner as an "x,y" anchor, which
 * deserializeFromAnchor parses back into a Point.
 */
package com.sap.ip.bi.bics.remote.impl.pivottable;

import com.sap.ip.bi.base.exception.BIBaseException;
import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtCell;

import java.awt.Point;
import java.util.StringTokenizer;

class PivotTablePage extends PivotTable {

	private final transient PivotTablePageInfo pageInfo;

	PivotTablePage(PivotTablePageInfo pageInfo, boolean isFull) {
		super(pageInfo.getPagedBounds(), isFull);
		this.pageInfo = pageInfo;
		// Must run after pageInfo is assigned, because it reads the paging flags and bounds from
		// it.
		configurePagingCapability();
	}

	PivotTablePageInfo getPageInfo(){
		return this.pageInfo;
	}

	@Override
	WsPtCell getCell(int x, int y, PtQuadrant quadrant) {

		if(this.pageInfo.isPageable()==false){
			return super.getCell(x, y, quadrant);
		}

		Point unpagedOrigin = this.pageInfo.getUnpagedBounds().getDataArea().getUpperLeft();
		Point pagedOrigin = this.pageInfo.getPagedBounds().getDataArea().getUpperLeft();

		int xOffset = 0;
		int yOffset = 0;

		// Offsets of the paged data area against the unpaged one
		int _xOffset = 0;
		int _yOffset = 0;
		// The offset is the paged data origin minus the unpaged title width; for example, origin x
		// 12 with title width 2 gives 10, so x 12 reads stored column 2.
		if (unpagedOrigin.x != pagedOrigin.x) {
			_xOffset = pagedOrigin.x - pageInfo.getUnpagedBounds().getTitle().getSizeX();
		}

		if (unpagedOrigin.y != pagedOrigin.y) {
			_yOffset = pagedOrigin.y - pageInfo.getUnpagedBounds().getTitle().getSizeY();
		}

		// On ROW_HEADERS change y, on COL_HEADERS change x and on DATA change x+y
		if (quadrant.equalsParent(PtQuadrant.ROW_HEADERS)) {
			yOffset = _yOffset;
		}
		else if (quadrant.equalsParent(PtQuadrant.COL_HEADERS)) {
			xOffset = _xOffset;
		}
		else if (quadrant.equalsParent(PtQuadrant.DATA)) {
			xOffset = _xOffset;
			yOffset = _yOffset;
		}

		if (this.isFull()) {
			return getRows()[y - yOffset].getFullCells()[x - xOffset];
		} else {
			return getRows()[y - yOffset].getCells()[x - xOffset];
		}
	}

	private void configurePagingCapability() {
		up = this.pageInfo.isUpPossible();
		down = this.pageInfo.isLowerPossible();
		left = this.pageInfo.isLeftPossible();
		right = this.pageInfo.isRightPossible();

		// Non-pageable tables leave the anchor unset.
		if (this.pageInfo.isPageable()) {
			/**
			 * Generate Anchor from upper left point in data area
			 */
			this.anchor = serializeToAnchor(pageInfo.getPagedBounds().getDataArea().getUpperLeft());
		}
	}

	public static Point deserializeFromAnchor(String anchor) throws BIBaseException {

		// With fewer than two tokens or non-numeric text, the failure becomes BIBaseException;
		// tokens after the second are ignored, so "3,5,9" yields Point(3,5).
		try {
			StringTokenizer st = new StringTokenizer(anchor, ",");
			String[] point;

			point = new String[2];

			point[0] = st.nextToken();
			point[1] = st.nextToken();

			return new Point(Integer.parseInt(point[0]),Integer.parseInt(point[1]));
		}
		// rethrow fatal errors
		catch(VirtualMachineError vme) {
		  throw vme;
		}
		// rethrow fatal errors
		catch(ThreadDeath td) {
			throw td;
		}
		// any other failure means an invalid anchor
		catch (Throwable cause) {
			throw new BIBaseException(Localization.class,Localization._ANCHOR_INVALID,
					new String[]{anchor});
		}
	}

	private String serializeToAnchor(Point upperLeft) {
		return upperLeft.x+","+upperLeft.y;
	}
}
