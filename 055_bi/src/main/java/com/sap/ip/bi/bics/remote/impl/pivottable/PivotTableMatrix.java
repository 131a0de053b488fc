package com.sap.ip.bi.bics.remote.impl.pivottable;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.remote.impl.AbstractQvProcessor;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.EmptyMandatoryVariableException;
import com.sap.ip.bi.bics.remote.impl.rmi.MissingQueryException;
import com.sap.ip.bi.bics.remote.impl.rmi.QueryInstantiationException;
import com.sap.ip.bi.bics.remote.impl.rmi.SampleValuesException;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;

import java.awt.Point;
import java.rmi.RemoteException;

abstract class PivotTableMatrix extends AbstractQvProcessor {

	/**
	 * The Matrix is divided into four quadrats:
	 * Quadrant II   : Column Headers
	 * Quadrant III  : Row Headers
	 * Quadrant IV   : Cell Data
	 * Quadrant I    not filled in this implementation
	 */

	/**
	 * ResultSet
	 */
	protected IResultSet resultSet;
	protected IRestrictedModifiableList<IQvCharacteristic> xCharacteristics;
	protected IRestrictedModifiableList<IQvCharacteristic> yCharacteristics;

	protected int[] colTupleElPresentations;
	protected int rowHeaderXLength = 0;

	protected int[] rowTupleElPresentations;
	protected int columnHeaderYLength = 0;

	/**
	 * Rows & Columns
	 */
	protected int rowCount = 0;
	protected int colCount = 0;

	/**
	 * Axis
	 */
	private IRsAxis xAxis, yAxis;

	/**
	 * uniform scaling information
	 */
	protected boolean hasUniformCurrencyScalingOnRowHeaders = false;
	protected boolean hasUniformCurrencyScalingOnColHeaders = false;
	protected boolean hasUniformCurrencyScalingOnResultSet  = false;

	/**
	 * Properties
	 */
	protected String prop_displayValueMixedValue;
	
	/**
	 * Data flag
	 */
	protected boolean hasData;

	// ------------------------------------------------------------

	protected PivotTableMatrix(IConnectionContext cc)
	throws ApplicationCreationException, 
	RemoteException, 
	MissingQueryException, 
	SampleValuesException, 
	QueryInstantiationException, 
	EmptyMandatoryVariableException {
		super(cc);

		// get resultSet 
		this.resultSet = qv.getResultSet();

		// has data?
		if(this.resultSet.getState().hasData()){
			this.hasData = true;

			// get properties
			this.prop_displayValueMixedValue = 
				qv
				.getApplication()
				.getProperties()
				.getStringValue(
						ApplicationProperties.PROPERTY_DISPLAY_VALUE_MIXED_VALUE);

			// get axis
			this.xAxis = this.resultSet.getAxis(Axis.COLUMNS);
			this.yAxis = this.resultSet.getAxis(Axis.ROWS);

			// characteristics
			this.xCharacteristics = this.xAxis.getAxis().getCharacteristics();
			this.yCharacteristics = this.yAxis.getAxis().getCharacteristics();


			// get uniform currency scaling on resultset level
			if(this.resultSet.getDataCellDetails().getFormattedUniformCurrencyUnitScaling() != null){
				this.hasUniformCurrencyScalingOnResultSet = true;
			}

			// Looping through column header tuples.
			// breaks if scaling field is found
			this.colTupleElPresentations = new int[0];
			int xTupleIndex = 0;
			final int xTupleCount = xAxis.getTuplesCount();
			if (xTupleIndex < xTupleCount) {
				IRsAxisTuple xTuple = xAxis.getTuple(xTupleIndex);
				xTupleIndex++;

				{
					int xTupleElementCount = xTuple.size();
					colTupleElPresentations = new int[xTupleElementCount];

					for (int xTupleElementIndex = 0; xTupleElementIndex < xTupleElementCount; xTupleElementIndex++) {
						IRsAxisTupleElement el = xTuple.getElement(xTupleElementIndex);
						IQvCharacteristic characteristic = el.getCharacteristic();
						colTupleElPresentations[xTupleElementIndex] =  characteristic
						.getResultSetPresentations().size();

						// attributes
						IModifiableList<IQvAttribute> attributes = characteristic
						.getResultSetAttributes();
						final int asize = attributes.size();
						for(int j = 0; j < asize; j++){
							IQvAttribute attribute = attributes.get(j);
							colTupleElPresentations[xTupleElementIndex] += 
								attribute.getResultSetPresentations().size();
						}
					}

					// This flag is still false here, so the loop always runs. It scans the first
					// tuple too, because xTuple is non-null on entry. It stops at the first tuple
					// with a non-empty scaling and reserves one extra header row for it.
					if (this.hasUniformCurrencyScalingOnColHeaders == false) {
						for ( 
								;
								xTuple != null
								|| xTupleIndex < xTupleCount;
								// Check if xAxis can provide one more x tuple
								xTuple = null) {

							if (xTuple == null) {
								xTuple = xAxis.getTuple(xTupleIndex);
								xTupleIndex++;
							}

							// determine uniform scaling
							final IRsAxisTupleDataCellDetails dataCellDetails = xTuple.getDataCellDetails();
							final String uniformCurrenyScaling = 
								dataCellDetails.getFormattedUniformCurrencyUnitScaling();

							if ((uniformCurrenyScaling != null) 
									&& (uniformCurrenyScaling.equals("") == false) 
							) {
								this.hasUniformCurrencyScalingOnColHeaders = true;
								this.columnHeaderYLength++;
								break;
							}
						}//end for xTuple
					}//end if hasUniformCurrencyScalingOnColHeaders == false
				}
			}


			// Looping through row header tuples.
			this.rowTupleElPresentations = new int[0];
			int yTupleIndex = 0;
			final int yTupleCount = yAxis.getTuplesCount();
			if (yTupleIndex < yTupleCount) {
				IRsAxisTuple yTuple = yAxis.getTuple(yTupleIndex);
				yTupleIndex++;

				{
					int yTupleElementCount = yTuple.size();
					this.rowTupleElPresentations = new int[yTupleElementCount];

					for (int yTupleElementIndex = 0; yTupleElementIndex < yTupleElementCount; yTupleElementIndex++) {
						IRsAxisTupleElement el = yTuple.getElement(yTupleElementIndex);
						IQvCharacteristic characteristic = el.getCharacteristic();
						rowTupleElPresentations[yTupleElementIndex] =  characteristic
						.getResultSetPresentations().size();

						// attributes
						IModifiableList<IQvAttribute> attributes = characteristic
						.getResultSetAttributes();
						final int asize = attributes.size();
						for(int j = 0; j < asize; j++){
							IQvAttribute attribute = attributes.get(j);
							rowTupleElPresentations[yTupleElementIndex] += 
								attribute.getResultSetPresentations().size();
						}
					}


					// The row scan is skipped when the result set itself has uniform scaling. The
					// column scan has no such condition.
					if (this.hasUniformCurrencyScalingOnRowHeaders == false
							&&  this.hasUniformCurrencyScalingOnResultSet == false) {
						for ( 
								;
								yTuple != null
								|| yTupleIndex < yTupleCount;
								// Check if yAxis can provide one more y tuple
								yTuple = null) {

							if (yTuple == null) {
								yTuple = yAxis.getTuple(yTupleIndex);
								yTupleIndex++;
							}

							// determine uniform scaling
							final IRsAxisTupleDataCellDetails dataCellDetails = yTuple.getDataCellDetails();
							final String uniformCurrenyScaling = 
								dataCellDetails.getFormattedUniformCurrencyUnitScaling();

							if ( (uniformCurrenyScaling != null) 
									&& (uniformCurrenyScaling.equals("") == false)
							) {
								this.hasUniformCurrencyScalingOnRowHeaders = true;
								this.rowHeaderXLength++;
								break;
							}
						}//end for yTuple
					}//end if hasUniformCurrencyScalingOnRowHeaders == false
				}
			}


			// if both axes have scaling, keep it only on the format axis
			if (this.hasUniformCurrencyScalingOnColHeaders
					&& this.hasUniformCurrencyScalingOnRowHeaders
			) {
				Axis formatAxisName = qv.getFormatAxis().getAxisName();

				if (formatAxisName != null) {
					if (formatAxisName == Axis.COLUMNS) {
						this.hasUniformCurrencyScalingOnRowHeaders = false;
						this.rowHeaderXLength--;
					} else if (formatAxisName == Axis.ROWS) {
						this.hasUniformCurrencyScalingOnColHeaders = false;
						this.columnHeaderYLength--;
					}
				}
			}


			// Set the column and row count values.
			// Col count = width of result body + left row headers.
			// Row count = Height of result body + column headers.
			this.colCount += this.resultSet.getColumnsAxis().size();
			this.rowCount += this.resultSet.getRowsAxis().size();


			// Set the row header width from the collected presentation counts.
			if(this.rowTupleElPresentations.length == 0){
				// With no row tuple elements the width is forced to 1, replacing any earlier
				// count. The data columns therefore always have a left column. Example:
				// presentations [2,1] plus a scaling column give a width of 4.
				this.rowHeaderXLength = 1;
			}else{
				for (int rowTupleElPresentation : this.rowTupleElPresentations) {
					this.rowHeaderXLength += rowTupleElPresentation;

				}
			}
			this.colCount += this.rowHeaderXLength;


			// Set the col header height from the collected presentation counts.
			for (int colTupleElPresentation : this.colTupleElPresentations) {
				this.columnHeaderYLength += colTupleElPresentation;
			}
			// The column header always has one row more than its presentations. That row is the
			// scaling row when there is scaling, and a plain row otherwise. Example: presentations
			// [1,2] give a height of 4.
			if (this.hasUniformCurrencyScalingOnColHeaders == false) {
				this.columnHeaderYLength++;
			}
			this.rowCount += this.columnHeaderYLength;
		} else {
			this.hasData = false;
			this.msgProducer.addAndWriteResultSetStateMessage(this, 
					this.resultSet.getState());
		}
	}// PivotTableMatrix constructor end

	// *************************************************************************
	// Algorithm
	// *************************************************************************
	void process() {
		// The default bounds span the whole matrix, from (0,0) to (colCount-1, rowCount-1),
		// covering the header and data areas.
		process(new Bounds(new Point(0, 0), new Point(PivotTableMatrix.this.colCount - 1,
				PivotTableMatrix.this.rowCount - 1))
				);
	}

	void process(Bounds bounds) {
		if (bounds != null) {
			// general variables used in the loops
			boolean isBreak  = false;
			IRsAxisTuple rowTuple = null;
			IRsAxisTuple colTuple = null;

			for (int y = bounds.getUpperLeft().y, yEnd = bounds.getLowerRight().y + 1; y < yEnd; y++) {
				if (_0_processNextRow(y) == false) {
					break;
				}

				// Only process row tuple when no column header
				if (y >= this.columnHeaderYLength) {
					// Header rows have no row tuple, so rowTuple keeps its earlier value, which is
					// null before the first data row. A row past the last y tuple ends all
					// processing.
					int yTupleIndex = y - this.columnHeaderYLength;
					if (yTupleIndex >= 0 && yTupleIndex < this.yAxis.getTuplesCount()) {
						rowTuple = this.yAxis.getTuple(yTupleIndex);

						if (_1_processRowTuple(y, rowTuple) == false) {
							return;
						}
					} else {
						return;
					}
				}

				for (int x = bounds.getUpperLeft().x, xEnd = bounds.getLowerRight().x + 1; x < xEnd; x++) {
					PtQuadrant quadrant = resolveQuadrant(x, y);

					if (_2_processNextColumn(x, y) == false) {
						isBreak = true;
						break;
					}

					// Only process column tuple when no row header
					if (x >= this.rowHeaderXLength) {
						// A column past the last x tuple ends only this row, not the outer loop.
						// colTuple is carried across rows into the row-header cells of the next
						// row.
						int xTupleIndex = x - this.rowHeaderXLength;
						if (xTupleIndex >= 0 && xTupleIndex < this.xAxis.getTuplesCount()) {
							colTuple = this.xAxis.getTuple(xTupleIndex);

							if (_3_processColumnTuple(x, colTuple) == false) {
								isBreak = true;
								break;
							}
						} else {
							break;
						}
					}

					// Data-cell indexes are matrix coordinates minus the header width and height.
					if (PtQuadrant.DATA == quadrant) {
						// Output Quadrant IV
						IRsDataCell rsDataCell = this.resultSet.getDataCell(x-this.rowHeaderXLength, y-this.columnHeaderYLength);
						if (!_processCellInPivotQuadrant_IV(x, y, rsDataCell)) {
							isBreak = true;
							break;
						}
					}
					// Output Quadrant II
					else if (PtQuadrant.COL_HEADERS == quadrant) {
						PivotTableHeaderCell headerCell = resolveHeaderCell(y, this.colTupleElPresentations,
								this.xCharacteristics);

						// Area number 1 marks column headers and 2 marks row headers. The scaling
						// callbacks use the same numbering.
						if (!_processCellInPivotQuadrant_II_III(headerCell, colTuple, 1)) {
							isBreak = true;
							break;
						}
					}
					// Output Quadrant II with scaling info
					else if (PtQuadrant.COL_HEADERS_SCALING == quadrant) {

						// compute uniform scaling from column tuple
						if (colTuple != null) {
							final IRsAxisTupleDataCellDetails dataCellDetails = colTuple
							.getDataCellDetails();
							final String uniformScaling = 
								dataCellDetails.getFormattedUniformCurrencyUnitScaling();

							if (uniformScaling != null) {

								// print scaling if available
								if (this._processCellInPivotQuadrant_II_III_Scaling(uniformScaling, 1) == false) {
									isBreak = true;
									break;
								}
							}
						}
					}
					// Output Quadrant III
					else if (PtQuadrant.ROW_HEADERS == quadrant) {
						PivotTableHeaderCell headerCell = resolveHeaderCell(x, this.rowTupleElPresentations,
								this.yCharacteristics);

						if (!_processCellInPivotQuadrant_II_III(headerCell, rowTuple, 2)) {
							isBreak = true;
							break;
						}
					}
					// Output Quadrant III with scaling info
					else if (PtQuadrant.ROW_HEADERS_SCALING == quadrant) {

						// compute uniform scaling from row tuple
						if (rowTuple != null) {
							final IRsAxisTupleDataCellDetails dataCellDetails = rowTuple
							.getDataCellDetails();

							final String uniformScaling = 
								dataCellDetails.getFormattedUniformCurrencyUnitScaling();
							if (uniformScaling != null) {

								// print scaling if available
								if (this._processCellInPivotQuadrant_II_III_Scaling(uniformScaling, 2) == false) {
									isBreak = true;
									break;
								}
							}
						}
					}
					else {
						if (!this._processCellInPivotQuadrant_I(x, y)) {
							isBreak = true;
							break;
						}
					}
				}// end for x
				if (isBreak) {
					break;
				}
			}// end for y
		}
	}

	/**
	 * Depending on width of row header area and height of column header area, the position in matrix has specific
	 * meaning. Is it part of column header area, part of row header area, or is it a data cell in result set?
	 *
	 * @return quadrant
	 */
	protected PtQuadrant resolveQuadrant(int x, int y) {
		// The order of these checks matters. The scaling row and scaling column lie inside the
		// header areas, so they must be tested before the plain COL_HEADERS and ROW_HEADERS
		// checks. Cells left of rowHeaderXLength and above columnHeaderYLength fall through to
		// TITLE, which is quadrant I.
		if (x >= this.rowHeaderXLength && y >= this.columnHeaderYLength) {
			return PtQuadrant.DATA;
		}else if(this.hasUniformCurrencyScalingOnColHeaders
				&& x >= this.rowHeaderXLength
				&& y == this.columnHeaderYLength-1){
			return PtQuadrant.COL_HEADERS_SCALING;
		} else if(x >= this.rowHeaderXLength
				&& y < this.columnHeaderYLength){
			return PtQuadrant.COL_HEADERS;
		}else if(this.hasUniformCurrencyScalingOnRowHeaders
				&& y >= this.columnHeaderYLength
				&& x == this.rowHeaderXLength - 1){
			return PtQuadrant.ROW_HEADERS_SCALING;
		}else if(y >= this.columnHeaderYLength
				&& x < this.rowHeaderXLength){

			return PtQuadrant.ROW_HEADERS;
		}else{

			return PtQuadrant.TITLE;

		}
	}


	/**
	 * Resolve header cell from tuple element array and characteristics array.
	 *
	 * @param position
	 * @param tupleElPresentations
	 * @param characteristics
	 * @return header cell
	 */
	protected PivotTableHeaderCell resolveHeaderCell(int position, int[] tupleElPresentations, IRestrictedModifiableList<IQvCharacteristic> characteristics) {
		PivotTableHeaderCell result = null;
		if(tupleElPresentations.length == 0
				&& characteristics.size() == 0)
			return new PivotTableHeaderCell();
		int sum = 0;
		for(int i=0; i<tupleElPresentations.length; i++){
			sum+=tupleElPresentations[i];

			// Maps a flat header position to its tuple element and offset. Example: presentations
			// [2,3] and position 3 give i=1, sumBefore=2 and offset 1. Index i is also used into
			// characteristics, so their order must match the tuple element order.
			if (sum-1 >= position) {
				int positionInCharacteristic = position;

				if (i > 0) {
					int sumBefore = sum - tupleElPresentations[i];
					positionInCharacteristic = position - sumBefore;
				}

				IQvCharacteristic characteristic = characteristics.get(i);

				// number of presentation
				int presentationsCount = characteristic
				.getResultSetPresentations().size();

				IModifiableList<IQvAttribute> attributes = characteristic
				.getResultSetAttributes();

				// position is a characteristic
				if(positionInCharacteristic < presentationsCount){
					PivotTableHeaderCell headerCell =
					new PivotTableHeaderCell(characteristic, characteristic
							.getResultSetPresentations().get(positionInCharacteristic), null, i);
					return headerCell;
				}else{// position is a attribute

					// adjust position of the characteristic
					positionInCharacteristic = positionInCharacteristic
					- presentationsCount;
					int sum2 = 0;

					for(int j = 0, size = attributes.size(); j<size; j++){
						IQvAttribute attribute = attributes.get(j);
						sum2 += attribute.getResultSetPresentations().size();

						if(sum2-1 >= positionInCharacteristic){
							int positionInAttribute = positionInCharacteristic;

							if (j > 0) {
								// not the first attribute
								positionInAttribute = positionInCharacteristic
								- (sum2 - attribute.getResultSetPresentations().size());
							}

							PivotTableHeaderCell headerCell = 
								new PivotTableHeaderCell(
										characteristic, 
										attribute.getResultSetPresentations().
										get(positionInAttribute), attribute, i);

							return headerCell;
						}
					}
				}
			}
		}
		// overflowingPosition -> empty cell

		result = new PivotTableHeaderCell();

		return result;
	}

	protected PivotTableBounds computeBounds(){
		Bounds title = null;
		Bounds colHeaders = null;
		Bounds rowHeaders = null;
		Bounds dataArea = null; 

		// if row-characteristics or col-characteristics exist
		// then set up upper-left-part of the table otherwise
		// it doesn't exist and is set to null
		if(this.yCharacteristics.isEmpty() == false || 
				this.xCharacteristics.isEmpty() == false
		){
			Point upperLeft = new Point(0, 0);
			Point lowerRight = new Point(rowHeaderXLength-1,
					columnHeaderYLength-1);

			title = new Bounds(upperLeft, lowerRight);
		}

		// if row-characteristics exist
		// then set up lower-left part of the table otherwise
		// it doesn't exist and is set to null
		if(this.yCharacteristics.isEmpty() == false){
			Point upperLeft = new Point(0, columnHeaderYLength);
			Point lowerRight = new Point(rowHeaderXLength-1, rowCount-1);

			rowHeaders = new Bounds(upperLeft, lowerRight);
		}

		// if col-characteristics exist
		// then set up upper-right part of the table otherwise
		// it doesn't exist and is set to null
		if(this.xCharacteristics.isEmpty() == false){
			Point upperLeft = new Point(rowHeaderXLength, 0);
			Point lowerRight;

			// without scaling on the col-headers the last
			// header row is left out of the col-header bounds
			// @see resolveQuadrant()
			if(this.hasUniformCurrencyScalingOnColHeaders)
				lowerRight = new Point(colCount-1, columnHeaderYLength-1);
			else
				lowerRight = new Point(colCount-1, columnHeaderYLength-2);

			colHeaders = new Bounds(upperLeft, lowerRight);
		}

		// set up bottom-right part of the table with
		// upper-left based on x and y dimensions
		// and lower-right computed from col- and row-count
		Point upperLeft = new Point(rowHeaderXLength, columnHeaderYLength);
		Point lowerRight = new Point(colCount-1, rowCount-1);

		// With no data columns or rows, this keeps the lower-right corner from falling left of, or
		// above, the upper-left corner.
		if(this.colCount <= this.rowHeaderXLength)
			lowerRight.x = this.colCount;
		if(this.rowCount <= this.columnHeaderYLength)
			lowerRight.y = this.rowCount;

		dataArea = new Bounds(upperLeft, lowerRight);

		PivotTableBounds ptBounds = 
			new PivotTableBounds(title,rowHeaders,colHeaders,dataArea);

		return ptBounds;
	}

	// *************************************************************************
	// Template methods
	// Fill in with code by subclass
	// *************************************************************************
	protected abstract boolean _0_processNextRow(int y);
	protected abstract boolean _1_processRowTuple(int y, IRsAxisTuple rowTuple);
	protected abstract boolean _2_processNextColumn(int x, int y);
	protected abstract boolean _3_processColumnTuple(int x, IRsAxisTuple colTuple);
	protected abstract boolean _processCellInPivotQuadrant_IV(int x, int y, IRsDataCell rsDataCell);
	protected abstract boolean _processCellInPivotQuadrant_II_III(PivotTableHeaderCell headerCell, IRsAxisTuple tuple, int areaNr);
	protected abstract boolean _processCellInPivotQuadrant_II_III_Scaling(String scaling, int type);
	protected abstract boolean _processCellInPivotQuadrant_I(int x, int y);


	class PivotTableHeaderCell {
		final IQvCharacteristic characteristic;
		final Presentation presentation;
		final IAttribute attribute;
		/**
		 * This is the index of the tuple element, which equals the characteristic index in
		 * resolveHeaderCell.
		 */
		final int lineIndex;
		final boolean isEmpty;

		PivotTableHeaderCell(IQvCharacteristic characteristic, 
				Presentation presentation, 
				IAttribute attribute,
				int lineIndex) {
			this.characteristic = characteristic;
			this.presentation   = presentation;
			this.attribute = attribute;
			this.lineIndex = lineIndex;
			this.isEmpty = false;
		}

		PivotTableHeaderCell() {
			this.characteristic = null;
			this.presentation   = null;
			this.attribute = null;
			// An empty cell has a lineIndex of -1, so call getTupleElement only on non-empty
			// cells.
			this.lineIndex = -1;
			this.isEmpty = true;
		}

		public IRsAxisTupleElement getTupleElement(IRsAxisTuple tuple){
			return tuple.getElement(lineIndex);
		}

		public boolean isEmpty(){
			return isEmpty;
		}

		public boolean isAttribute(){
			if(this.attribute != null)
				return true;

			return false;
		}

	}

}
