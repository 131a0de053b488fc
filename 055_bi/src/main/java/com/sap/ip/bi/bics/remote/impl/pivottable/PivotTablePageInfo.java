package com.sap.ip.bi.bics.remote.impl.pivottable;

import com.sap.ip.bi.bics.remote.Localization;

import java.awt.Point;

/**
 * Class which can calculate page information for paging pivot tables. This information is
 * used for following operations: navigation (one step, one page), page number calculation,
 * page size calculation
 *
 *          <b>Usage</b>
 *           A page size of 0 stands for the whole table size in that dimension. <br>
 *           In that case the class will behave as if the page is big enough to have the whole pivot table data on it. <br>
 *           Negative page sizes are rejected.
 */
class PivotTablePageInfo {

	/**
	 * unpagedBounds covers the whole table. pagedBounds holds this page's areas in the same
	 * coordinates, so its data area starts at the page anchor.
	 */
	private PivotTableBounds unpagedBounds;
	private PivotTableBounds pagedBounds;
	private int pageSizeX;
	private int pageSizeY;
	private int pagesCountX;
	private int pagesCountY;

	/**
	 * This variables shows page size without title (headers) area
	 */
	private int restrictedPageSizeX;
	private int restrictedPageSizeY;
	private boolean isPageable;

	/**
	 * Creates a page with the page size and unpaged bounds of the given page, anchored at another point
	 * @param pageInfo page whose page size and unpaged bounds are taken over
	 * @param upperLeftOfDataArea the upper left point of the data area of the new page
	 */
	private PivotTablePageInfo(PivotTablePageInfo pageInfo, Point upperLeftOfDataArea) {
		// Both "page smaller than title" flags are passed as false. Navigation only starts from a
		// pageable page, so the restricted sizes are always derived from the copied page sizes.
		// isPageable is then recomputed in initialize. The anchor range check is skipped here.
		construct(pageInfo.pageSizeX, pageInfo.pageSizeY, pageInfo.unpagedBounds, upperLeftOfDataArea, false, false);
	}

	/**
	 * Constructor
	 * @param pageSizeX desired page size (should consider also title part)
	 * @param pageSizeY desired page size (should consider also title part)
	 * @param unpagedBounds initial pivot table bounds
	 * @throws PivotTablePageInfoException when it fails
	 */
	PivotTablePageInfo(int pageSizeX, int pageSizeY, PivotTableBounds unpagedBounds) throws PivotTablePageInfoException {
		// The first page starts at the upper left corner of the data area.
		this(pageSizeX, pageSizeY, unpagedBounds, unpagedBounds.getDataArea().getUpperLeft());
	}

	/**
	 * Constructor
	 * @param pageSizeX desired page size (should consider also title part)
	 * @param pageSizeY desired page size (should consider also title part)
	 * @param unpagedBounds initial pivot table bounds
	 * @param upperLeftOfDataArea the upper left point of the data area of this page
	 * @throws PivotTablePageInfoException if a page size is negative or the anchor lies outside the data area
	 */
	PivotTablePageInfo(int pageSizeX, int pageSizeY, PivotTableBounds unpagedBounds, Point upperLeftOfDataArea) throws PivotTablePageInfoException {
		// Negative sizes are rejected before 0 is replaced, so only exactly 0 means "whole table".
		checkPageSizeNotNegative(pageSizeX, pageSizeY);

		// A page size of 0 becomes the full table size in that dimension, so the page can hold the
		// whole table there.
		if (pageSizeX == 0) {
			pageSizeX = unpagedBounds.getTableSizeX();
		}
		if (pageSizeY == 0) {
			pageSizeY = unpagedBounds.getTableSizeY();
		}

		//page anchor is either data area's upper left corner or existing position in the data array
		if (upperLeftOfDataArea != null) {
			Point origin = unpagedBounds.getDataArea().getUpperLeft();
			Point end = unpagedBounds.getDataArea().getLowerRight();
			// This runs only for a non-null anchor. Both corners of the data area are inclusive,
			// so an anchor on the last data column or row is accepted.
			if (upperLeftOfDataArea.x < origin.x || upperLeftOfDataArea.y < origin.y || upperLeftOfDataArea.x > end.x || upperLeftOfDataArea.y > end.y) {
				throw new PivotTablePageInfoException(Localization._PAGEINFO_ANCHOR, new Object[] {});
			}

		}
		boolean isPageSizeX_lessThenTitle = true;
		boolean isPageSizeY_lessThenTitle = true;
		// A size equal to the header extent also counts as "less than title", since it leaves no
		// room for data. Without a title, the data area's upper left coordinates give the header
		// extent.
		if (unpagedBounds.getTitle() != null) {
			isPageSizeX_lessThenTitle = pageSizeX <= unpagedBounds.getTitle().getSizeX();
			isPageSizeY_lessThenTitle = pageSizeY <= unpagedBounds.getTitle().getSizeY();
		} else {
			isPageSizeX_lessThenTitle = pageSizeX <= unpagedBounds.getDataArea().getUpperLeft().x;
			isPageSizeY_lessThenTitle = pageSizeY <= unpagedBounds.getDataArea().getUpperLeft().y;
		}

		construct(pageSizeX, pageSizeY, unpagedBounds, upperLeftOfDataArea, isPageSizeX_lessThenTitle, isPageSizeY_lessThenTitle);

	}

	protected void checkPageSizeNotNegative(int widht, int height) throws PivotTablePageInfoException
	{
		//Negative size does not make sense
		if (!(widht >= 0 && height >= 0)) {
			throw new PivotTablePageInfoException(Localization._PAGEINFO_INVALID_OP, new Object[] {});
		}
	}

	private void setIsPageableFromUnpagedBounds() {
		boolean isPageSizeX_lessThenTitle = true;
		boolean isPageSizeY_lessThenTitle = true;
		if (unpagedBounds.getTitle() != null) {
			isPageSizeX_lessThenTitle = pageSizeX <= unpagedBounds.getTitle().getSizeX();
			isPageSizeY_lessThenTitle = pageSizeY <= unpagedBounds.getTitle().getSizeY();
		} else {
			isPageSizeX_lessThenTitle = pageSizeX <= unpagedBounds.getDataArea().getUpperLeft().x;
			isPageSizeY_lessThenTitle = pageSizeY <= unpagedBounds.getDataArea().getUpperLeft().y;
		}
		// Paging needs room for data in both dimensions. The page must exceed the header extent in
		// X and in Y.
		boolean isPageable = !(isPageSizeX_lessThenTitle) && !(isPageSizeY_lessThenTitle);
		this.isPageable = isPageable;
	}




	private void construct(int pageSizeX, int pageSizeY, PivotTableBounds unpagedBounds, Point pageAnchor, boolean isPageSizeX_lessThenTitle, boolean isPageSizeY_lessThenTitle) {
		this.pageSizeX = pageSizeX;
		this.pageSizeY = pageSizeY;
		this.unpagedBounds = unpagedBounds;
		initialize(pageAnchor, isPageSizeX_lessThenTitle, isPageSizeY_lessThenTitle);
	}

	/**
	 * @return whether left operation is possible
	 */
	public boolean isLeftPossible() {
		// Left is possible only while this page's data starts to the right of the table's first
		// data column.
		if (isPageable && pagedBounds.getDataArea().getUpperLeft().x > unpagedBounds.getDataArea().getUpperLeft().x) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return whether right operation is possible
	 */
	public boolean isRightPossible() {
		// Right is possible only while this page ends before the table's last data column.
		if (isPageable && pagedBounds.getDataArea().getLowerRight().x < unpagedBounds.getDataArea().getLowerRight().x) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return whether up operation is possible
	 */
	public boolean isUpPossible() {
		if (isPageable && pagedBounds.getDataArea().getUpperLeft().y > unpagedBounds.getDataArea().getUpperLeft().y) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return whether down operation is possible
	 */
	public boolean isLowerPossible() {
		if (isPageable && pagedBounds.getDataArea().getLowerRight().y < unpagedBounds.getDataArea().getLowerRight().y) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns a new <code>PivotTablePageInfo</code> corresponding to an one step left
	 * @return a new <code>PivotTablePageInfo</code><br>
	 * 		   <code>null</code> if no operation possible
	 */
	public PivotTablePageInfo getOneStepLeftPageInfo() {
		if(isLeftPossible()){
			// isLeftPossible guarantees the current start is past the data origin, so the anchor
			// minus one stays inside the data area.
			return new PivotTablePageInfo(this, new Point(pagedBounds.getDataArea().getUpperLeft().x -1, pagedBounds.getDataArea().getUpperLeft().y));
		}
		else{
			return null;
		}
	}

	/**
	 * Returns a new <code>PivotTablePageInfo</code> corresponding to an one step right
	 * @return a new <code>PivotTablePageInfo</code><br>
	 * 		   <code>null</code> if no operation possible
	 */
	public PivotTablePageInfo getOneStepRightPageInfo() {
		if(isRightPossible()){
			// isRightPossible guarantees the page ends before the last data column, so the start
			// plus one is still a data column.
			int anchorX 	= pagedBounds.getDataArea().getUpperLeft().x + 1;
			int anchorY 	= pagedBounds.getDataArea().getUpperLeft().y;

			Point anchor = new Point(anchorX, anchorY);

			return new PivotTablePageInfo(this, anchor);
		}
		else{
			return null;
		}
	}

	/**
	 * Returns a new <code>PivotTablePageInfo</code> corresponding to an one step up
	 * @return a new <code>PivotTablePageInfo</code><br>
	 * 		   <code>null</code> if no operation possible
	 */
	public PivotTablePageInfo getOneStepUpPageInfo() {
		if(isUpPossible()){
			return new PivotTablePageInfo(this, new Point(pagedBounds.getDataArea().getUpperLeft().x, pagedBounds.getDataArea().getUpperLeft().y -1));
		}
		else{
			return null;
		}
	}

	/**
	 * Returns a new <code>PivotTablePageInfo</code> corresponding to an one step down
	 * @return a new <code>PivotTablePageInfo</code><br>
	 * 		   <code>null</code> if no operation possible
	 */
	public PivotTablePageInfo getOneStepLowerPageInfo() {
		if(isLowerPossible()){
			return new PivotTablePageInfo(this, new Point(pagedBounds.getDataArea().getUpperLeft().x, pagedBounds.getDataArea().getUpperLeft().y +1));
		}
		else{
			return null;
		}
	}

	/**
	 * Returns a new <code>PivotTablePageInfo</code> corresponding to an one page left
	 * @return a new <code>PivotTablePageInfo</code><br>
	 * 		   <code>null</code> if no operation possible
	 */
	public PivotTablePageInfo getLeftPageInfo() {
		if(isLeftPossible()){
			int xStart = pagedBounds.getDataArea().getUpperLeft().x - restrictedPageSizeX;
			// should not go of the sheet
			if (xStart < unpagedBounds.getDataArea().getUpperLeft().x) {
				// The first page is clamped to the data origin. Example: start 10, restricted
				// width 17, origin 3 gives -7, which becomes 3.
				xStart = unpagedBounds.getDataArea().getUpperLeft().x;
			}
			int yStart = pagedBounds.getDataArea().getUpperLeft().y;

			return new PivotTablePageInfo(this, new Point(xStart, yStart));
		}
		else{
			return null;
		}
	}

	/**
	 * Returns a new <code>PivotTablePageInfo</code> corresponding to an one page right
	 * @return a new <code>PivotTablePageInfo</code><br>
	 * 		   <code>null</code> if no operation possible
	 */
	public PivotTablePageInfo getRightPageInfo() {
		if(isRightPossible()){
			int xStart = pagedBounds.getDataArea().getUpperLeft().x + restrictedPageSizeX;
			// should not go of the sheet -> last page has to be of default size
			if (xStart >= unpagedBounds.getTableSizeX()) {
				// When the next start would reach the table width, the anchor is pulled back so
				// one full page fits at the end. Example: width 30, start 20, restricted width 17
				// gives 37, which becomes 13.
				xStart = unpagedBounds.getTableSizeX() - restrictedPageSizeX;
			}
			int yStart = pagedBounds.getDataArea().getUpperLeft().y;

			return new PivotTablePageInfo(this, new Point(xStart, yStart));
		}
		else{
			return null;
		}
	}

	/**
	 * Returns a new <code>PivotTablePageInfo</code> corresponding to an one page up
	 * @return a new <code>PivotTablePageInfo</code><br>
	 * 		   <code>null</code> if no operation possible
	 */
	public PivotTablePageInfo getUpperPageInfo() {
		if(isUpPossible()){
			int xStart = pagedBounds.getDataArea().getUpperLeft().x;
			int yStart = pagedBounds.getDataArea().getUpperLeft().y - restrictedPageSizeY;
			// This mirrors the left page: it clamps to the first data row.
			if (yStart < unpagedBounds.getDataArea().getUpperLeft().y) {
				yStart = unpagedBounds.getDataArea().getUpperLeft().y;
			}

			return new PivotTablePageInfo(this, new Point(xStart, yStart));
		}
		else{
			return null;
		}
	}

	/**
	 * Returns a new <code>PivotTablePageInfo</code> corresponding to an one page down
	 * @return a new <code>PivotTablePageInfo</code><br>
	 * 		   <code>null</code> if no operation possible
	 */
	public PivotTablePageInfo getLowerPageInfo() {
		if(isLowerPossible()){
			int xStart = pagedBounds.getDataArea().getUpperLeft().x;
			int yStart = pagedBounds.getDataArea().getUpperLeft().y + restrictedPageSizeY;
			// should not go of the sheet -> last page has to be of default size
			if (yStart >= unpagedBounds.getTableSizeY()) {
				// This mirrors the right page. Example: height 40, start 30, restricted height 15
				// gives 45, which becomes 25.
				yStart = unpagedBounds.getTableSizeY() - restrictedPageSizeY;
			}

			return new PivotTablePageInfo(this, new Point(xStart, yStart));
		}
		else{
			return null;
		}
	}

	/**
	 * Returns a new <code>PivotTablePageInfo</code> corresponding to the first X page
	 * @return a new <code>PivotTablePageInfo</code><br>
	 * 		   <code>null</code> if no operation possible
	 */
	public PivotTablePageInfo getFirstXPageInfo() {
		if(isPageable){
			// This keeps the current row and moves to the first data column.
			return new PivotTablePageInfo(this, new Point(unpagedBounds.getDataArea().getUpperLeft().x, pagedBounds.getDataArea().getUpperLeft().y));
		}
		else{
			return null;
		}
	}

	/**
	 * Returns a new <code>PivotTablePageInfo</code> corresponding to the first Y page
	 * @return a new <code>PivotTablePageInfo</code><br>
	 * 		   <code>null</code> if no operation possible
	 */
	public PivotTablePageInfo getFirstYPageInfo() {
		if(isPageable){
			return new PivotTablePageInfo(this, new Point(pagedBounds.getDataArea().getUpperLeft().x, unpagedBounds.getDataArea().getUpperLeft().y));
		}
		else{
			return null;
		}
	}

	/**
	 * Returns a new <code>PivotTablePageInfo</code> corresponding to the last X page
	 * @return a new <code>PivotTablePageInfo</code><br>
	 * 		   <code>null</code> if no operation possible
	 */
	public PivotTablePageInfo getLastXPageInfo() {
		if(isPageable){
			// The last page ends on the last data column. Example: last column 29, restricted
			// width 17 gives a start of 13, covering 13..29.
			int x = unpagedBounds.getDataArea().getLowerRight().x - restrictedPageSizeX + 1;
			// should not go of the sheet -> last page has to be of default size
			if (x < unpagedBounds.getDataArea().getUpperLeft().x) {
				// When the data is narrower than a page, the page starts at the data origin
				// instead.
				x = unpagedBounds.getDataArea().getUpperLeft().x;
			}

			return new PivotTablePageInfo(this, new Point(x, pagedBounds.getDataArea().getUpperLeft().y));
		}
		else{
			return null;
		}
	}

	/**
	 * Returns a new <code>PivotTablePageInfo</code> corresponding to the last Y page
	 * @return a new <code>PivotTablePageInfo</code><br>
	 * 		   <code>null</code> if no operation possible
	 */
	public PivotTablePageInfo getLastYPageInfo() {
		if(isPageable){
			int y = unpagedBounds.getDataArea().getLowerRight().y - restrictedPageSizeY + 1;
			// should not go of the sheet -> last page has to be of default size
			if (y < unpagedBounds.getDataArea().getUpperLeft().y) {
				y = unpagedBounds.getDataArea().getUpperLeft().y;
			}

			return new PivotTablePageInfo(this, new Point(pagedBounds.getDataArea().getUpperLeft().x, y));
		}
		else{
			return null;
		}
	}

	/**
	 * @return pageNumberX for actual <code>PivotTablePageInfo</code>. Calculates
	 * header size as well.
	 */
	public int getPageNumberX(){

		// This throws UnsupportedOperationException, not the checked exception, when the page
		// cannot be paged.
		checkPageability();

		// A page that reaches the last data column is always counted as the last page, even if it
		// does not start on a page boundary.
		if (pagedBounds.getDataArea().getLowerRight().x == unpagedBounds.getDataArea().getLowerRight().x) {
			return pagesCountX;
		} else {
			// The title width is taken off before dividing. Example: title width 3, start 20,
			// restricted width 17 gives (20 - 3) / 17 + 1 = 2.
			return (pagedBounds.getDataArea().getUpperLeft().x
					- (pagedBounds.getTitle() != null ? pagedBounds.getTitle().getSizeX() : unpagedBounds.getDataArea().getUpperLeft().x))
					/ restrictedPageSizeX + 1;
		}
	}

	/**
	 * @return pageNumberY for actual PivotTablePageInfo. Calculates
	 * header size as well.
	 */
	public int getPageNumberY() {
		checkPageability();

		if (pagedBounds.getDataArea().getLowerRight().y == unpagedBounds.getDataArea().getLowerRight().y) {
			return pagesCountY;
		} else {
			return (pagedBounds.getDataArea().getUpperLeft().y
					- (pagedBounds.getTitle() != null ? pagedBounds.getTitle().getSizeY() : unpagedBounds.getDataArea().getUpperLeft().y))
					/ restrictedPageSizeY + 1;
		}
	}

	/**
	 * Calculates the coordinate of the given point in the unpagedBounds
	 *
	 * @param p
	 *            the point in terms of the pagedBounds
	 * @return the coordinate in terms of the unpagedBounds
	 */
	public Point getOriginalCoordinates(Point p) {

		checkPageability();

		// The offset is the page's data start minus the table's data start. Example: page (20,5),
		// table (3,5), point (4,6) gives (21,6).
		int xOffset = pagedBounds.getDataArea().getUpperLeft().x - unpagedBounds.getDataArea().getUpperLeft().x;
		int yOffset = pagedBounds.getDataArea().getUpperLeft().y - unpagedBounds.getDataArea().getUpperLeft().y;
		return new Point(p.x + xOffset, p.y + yOffset);
	}

	/**
	 * Does all initializations for actual page.
	 *
	 * @param pageAnchor
	 *            the upper left point of the data area of this page
	 * @param isPageSizeX_lessThenTitle
	 *            <code>true</code> if page size is less than title area<br>
	 *            <code>false</code> otherwise
	 * @param isPageSizeY_lessThenTitle
	 *            <code>true</code> if page size is less than title area<br>
	 *            <code>false</code> otherwise
	 */
	private void initialize(Point pageAnchor, boolean isPageSizeX_lessThenTitle, boolean isPageSizeY_lessThenTitle) {
		// The restricted size is the page size minus the header extent. Example: page 20, data
		// starting at x=3 gives 17 data columns per page. If the page is not larger than the
		// title, the field is left unchanged.
		if (!isPageSizeX_lessThenTitle) {
			restrictedPageSizeX = pageSizeX;
			if (unpagedBounds.getDataArea() != null) {
				restrictedPageSizeX -= unpagedBounds.getDataArea().getUpperLeft().x;
			}
		}
		if (!isPageSizeY_lessThenTitle) {
			restrictedPageSizeY = pageSizeY;
			if (unpagedBounds.getDataArea() != null) {
				restrictedPageSizeY -= unpagedBounds.getDataArea().getUpperLeft().y;
			}
		}

		setIsPageableFromUnpagedBounds();
		if (isPageable) {
			pagesCountX = unpagedBounds.getDataArea().getSizeX()	/ restrictedPageSizeX;
			// last page has not to be of default size
			pagesCountX += (unpagedBounds.getDataArea().getSizeX() - pagesCountX * restrictedPageSizeX) > 0 ? 1 : 0;

			pagesCountY = unpagedBounds.getDataArea().getSizeY() / restrictedPageSizeY;
			// last page has not to be of default size
			pagesCountY += (unpagedBounds.getDataArea().getSizeY() - pagesCountY * restrictedPageSizeY) > 0 ? 1 : 0;
		}

		// construct row headers
		Bounds rowHeaders = null;
		// Row headers follow the page's rows from anchor.y over restrictedPageSizeY rows. They are
		// built only if the page is taller than the title.
		if (unpagedBounds.getRowHeaders() != null && !isPageSizeY_lessThenTitle) {
			if (!isPageSizeX_lessThenTitle) {
				// The page is wider than the title, so the full row header width is kept.
				Point upperLeft  = new Point(0, pageAnchor.y);
				Point lowerRight = doNotRunOutOfBounds(new Point(unpagedBounds.getRowHeaders().getLowerRight().x,
											  		 			 pageAnchor.y + restrictedPageSizeY - 1));
				rowHeaders = new Bounds(upperLeft, lowerRight);
			} else {
				Point upperLeft  = new Point(0, pageAnchor.y);
				// The page is not wider than the title, so the headers are cut to the page width.
				Point lowerRight = doNotRunOutOfBounds(new Point(pageSizeX - 1, pageAnchor.y + restrictedPageSizeY - 1));
				rowHeaders = new Bounds(upperLeft, lowerRight);
			}
		}

		// construct column headers
		Bounds colHeaders = null;
		// Column headers follow the page's columns from anchor.x. They are built only if the page
		// is wider than the title.
		if (unpagedBounds.getColHeaders() != null && !isPageSizeX_lessThenTitle) {
			if (!isPageSizeY_lessThenTitle) {
				Point upperLeft  = new Point(pageAnchor.x, 0);
				Point lowerRight = doNotRunOutOfBounds(new Point(pageAnchor.x + restrictedPageSizeX - 1,
																 unpagedBounds.getColHeaders().getLowerRight().y));
				colHeaders = new Bounds(upperLeft, lowerRight);
			} else {
				Point upperLeft  = new Point(pageAnchor.x, 0);
				Point lowerRight = doNotRunOutOfBounds(new Point(pageAnchor.x + restrictedPageSizeX - 1, pageSizeY - 1));
				colHeaders = new Bounds(upperLeft, lowerRight);
			}
		}

		// construct data area
		setIsPageableFromUnpagedBounds();

		// isPageable must be set before this point, because it decides whether a data area exists.
		// A page that cannot be paged has a null data area.
		Bounds dataArea = null;
		if (isPageable) {
			// The anchor object itself becomes the upper left corner, so every caller passes a
			// fresh Point.
			Point upperLeft = pageAnchor;
			Point lowerRight = doNotRunOutOfBounds(new Point(pageAnchor.x + restrictedPageSizeX - 1, pageAnchor.y + restrictedPageSizeY - 1));
			dataArea = new Bounds(upperLeft, lowerRight);
		}

		// construct title
		Bounds title = unpagedBounds.getTitle();
		// A pageable page keeps the full title. Otherwise the title is cut to the page size in
		// each dimension where the page is not larger than it.
		if (title != null && !isPageable) {
			Point upperLeft = title.getUpperLeft();

			int x = title.getLowerRight().x;
			if (isPageSizeX_lessThenTitle) {
				x = pageSizeX - 1;
			}
			int y = title.getLowerRight().y;
			if (isPageSizeY_lessThenTitle) {
				y = pageSizeY - 1;
			}

			Point lowerRight = new Point(x, y);
			title = new Bounds(upperLeft, lowerRight);
		}

		pagedBounds = new PivotTableBounds(title, rowHeaders, colHeaders, dataArea);
	}

	/**
	 * @return the original <code>PivotTableBounds</code>
	 */
	public PivotTableBounds getUnpagedBounds() {
		return unpagedBounds;
	}

	/**
	 * @return paged <code>PivotTableBounds</code> of actual page
	 */
	public PivotTableBounds getPagedBounds() {
		return pagedBounds;
	}

	public int getPageSizeX() {
		return pageSizeX;
	}

	public int getPageSizeY() {
		return pageSizeY;
	}

	/**
	 * Determines whether the pivot table can be paged or not
	 * @return <code>true</code> if pageble<br>
	 * 		   <code>false<code> otherwise
	 */
	public boolean isPageable() {
		return isPageable;
	}

	/**
	 * Checks whether the given <code>Point</code> is still inside the dimension
	 * of the table.
	 * <br><br>
	 * Does not run out of the bounds!
	 *
	 * @param p The point which should be in the table
	 * @return The given <code>Point</code> if it is in the table<br>
	 * 		   The given <code>Point</code> clamped to the table otherwise
	 */
	private Point doNotRunOutOfBounds(Point p) {

		// does not run out of the x dimension
		if (p.x >= unpagedBounds.getTableSizeX()) {
			// This changes the given point in place and returns it. Coordinates are clamped to the
			// last index, which is size minus 1.
			p.x = unpagedBounds.getTableSizeX() - 1;
		}

		// does not run out of the y dimension
		if(p.y >= unpagedBounds.getTableSizeY()) {
			p.y = unpagedBounds.getTableSizeY() - 1;
		}

		return p;
	}


	/**
	 * Page numbers and coordinate mapping need a data area, and only pageable pages have one.
	 */
	private void checkPageability()
	{
		//paging is NOT enabled
		if(!isPageable)
		{
			throw new UnsupportedOperationException("Page size is less then title area. Therefore paging is not supported.");
		}
	}
}
