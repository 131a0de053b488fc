package com.sap.ip.bi.bics.remote.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.elements.WsAxisCharacteristic;
import com.sap.ip.bi.bics.remote.elements.WsMember;
import com.sap.ip.bi.bics.remote.elements.WsMemberContainer;
import com.sap.ip.bi.bics.remote.elements.preview.WsPtPreviewFilter;
import com.sap.ip.bi.bics.remote.elements.resultset.WsAxis;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPivotTable;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtCell;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtCellFull;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.EmptyMandatoryVariableException;
import com.sap.ip.bi.bics.remote.impl.rmi.MissingQueryException;
import com.sap.ip.bi.bics.remote.impl.rmi.QueryInstantiationException;
import com.sap.ip.bi.bics.remote.impl.rmi.SampleValuesException;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *	Class for creating a WsPivotTable, a preview of a BICS query.
 *
 * 	Only the structure (titles and headers) is rendered, no values.
 *	Each cell has a content, known as presentation.
 */
public class PivotTablePreviewCreator {

	private final InternalQueryView internalQueryView;
	private IConnectionContext cc;
	/**
	 * Defaults for clipping; the longer side may hold 200 cells, the shorter 50.
	 */
	private int safetyBeltLongSide = 200;
	private int safetyBeltShortSide = 50;
	private boolean isFull;
	private final boolean isDummyDataVisible = false;
	private final boolean isDummyUnitVisible = false;

	/**
     * Constructor that initializes the pivot table creator.
     *
     * @param	cc	the connection context used
	 * @param	isFull - true is a full pivot table is needed, preview otherwise
     * @throws ApplicationCreationException
     * @throws RemoteException
     * @throws MissingQueryException
     * @throws SampleValuesException
     * @throws QueryInstantiationException
     * @throws EmptyMandatoryVariableException
     */
	public PivotTablePreviewCreator(IConnectionContext cc, boolean isFull) throws ApplicationCreationException, RemoteException, MissingQueryException,
			SampleValuesException, QueryInstantiationException, EmptyMandatoryVariableException {
		this.cc = cc;
		this.isFull = isFull;
		this.internalQueryView = cc.getInternalQueryView();
	}

	/**
	 * Package private constructor working directly on the given InternalQueryView.
	 *
	 * @param	iqv	the InternalQueryView instance used
	 */
	PivotTablePreviewCreator(InternalQueryView iqv) {
		// Here cc stays null and isFull stays false.
		this.internalQueryView = iqv;
	}

	/**
	 * Sets the maximum number of cells along the longer side of the pivot table. If this
	 * safety belt is reached, the pivot table will be cut off.
	 *
	 * @param safetyBeltLongSide
	 *            The safety belt for the long side, set by default to 200
	 */
	public void setSafetyBeltLongSide(int safetyBeltLongSide) {
		this.safetyBeltLongSide = safetyBeltLongSide;
	}

	/**
	 * Sets the maximum number of cells along the shorter side of the pivot table. If this
	 * safety belt is reached, the pivot table will be cut off.
	 *
	 * @param safetyBeltShortSide
	 *            The safety belt for the short side, set by default to 50
	 */
	public void setSafetyBeltShortSide(int safetyBeltShortSide) {
		this.safetyBeltShortSide = safetyBeltShortSide;
	}

	/**
	 * Creates a preview based to the specified input criteria.
	 *
	 * @param previewFilters
	 *            The optional filter for preview, which restricts the number of members, may be null
	 * @param rowsAxis
	 *            The optional characteristics on the row axis, may be null
	 * @param columnsAxis
	 *            The optional characteristics on the column axis, may be null
	 * @return A pivot table sized and filled corresponding to the axical alignment of the current bics query view.
	 * @throws ApplicationCreationException
	 * @throws RemoteException
	 * @throws MissingQueryException
	 * @throws SampleValuesException
	 * @throws QueryInstantiationException
	 * @throws EmptyMandatoryVariableException
	 */
	public WsPivotTable createPreview(WsPtPreviewFilter[] previewFilters, WsAxis rowsAxis, WsAxis columnsAxis) throws ApplicationCreationException, RemoteException, MissingQueryException, SampleValuesException, QueryInstantiationException, EmptyMandatoryVariableException {
		WsMemberContainer[] characteristicsInRows = internalQueryView.getCharacteristicsInRows();
		WsMemberContainer[] characteristicsInCols = internalQueryView.getCharacteristicsInColumns();
		List<WsMemberContainer> containerList = new ArrayList<WsMemberContainer>();
		containerList.addAll(Arrays.asList(characteristicsInRows));
		containerList.addAll(Arrays.asList(characteristicsInCols));
		if (rowsAxis != null) {
			characteristicsInRows = applyAxis(rowsAxis, containerList);
		}
		if (columnsAxis != null) {
			characteristicsInCols = applyAxis(columnsAxis, containerList);
		}

		if (previewFilters != null && previewFilters.length > 0) {
			// Runs after applyAxis so containers loaded from the free axis are trimmed too. The
			// trimmed containers are the same objects held in the row and column arrays, so header
			// sizes below see the reduced member counts.
			applyPreviewFilter(containerList, previewFilters);
		}

		// True whenever any characteristic is on the columns; the column header area then gets one
		// extra line for units.
		boolean areKeyfiguresOnColumnAxis = characteristicsInCols.length > 0;

		int columnHeadersYLength = getHeadersLength(characteristicsInCols, areKeyfiguresOnColumnAxis);
		int rowHeadersXLength = getHeadersLength(characteristicsInRows, false);

		int overallHeight = getOverAllHeight(characteristicsInRows, characteristicsInCols, areKeyfiguresOnColumnAxis);
		int overallWidth = getOverAllWidth(characteristicsInRows, characteristicsInCols, areKeyfiguresOnColumnAxis);

		// The larger dimension is clipped to the long belt and the other to the short belt; equal
		// sizes treat height as the long side. For example, width 300 and height 120 become 200
		// and 50.
		if (overallWidth > overallHeight) {
			if (overallWidth > safetyBeltLongSide) {
				overallWidth = safetyBeltLongSide;
			}
			if (overallHeight > safetyBeltShortSide) {
				overallHeight = safetyBeltShortSide;
			}
		} else {
			if (overallHeight > safetyBeltLongSide) {
				overallHeight = safetyBeltLongSide;
			}
			if (overallWidth > safetyBeltShortSide) {
				overallWidth = safetyBeltShortSide;
			}
		}

		WsPivotTable pivotTable = new WsPivotTable();
		// The table is sized with the clipped dimensions, and every render step below stays within
		// them.
		pivotTable.initialize(overallWidth, overallHeight, isFull);

		boolean hasTitelSection = hasTitleSection(characteristicsInRows, characteristicsInCols);

		if (hasTitelSection) {
			renderTitleSection(characteristicsInRows, characteristicsInCols, columnHeadersYLength, rowHeadersXLength, pivotTable);
		}

		if (characteristicsInCols.length > 0) {
			renderColumnHeaders(characteristicsInCols, areKeyfiguresOnColumnAxis, columnHeadersYLength, rowHeadersXLength, overallWidth, pivotTable);
		}

		if (characteristicsInRows.length > 0) {
			renderRowHeaders(characteristicsInRows, columnHeadersYLength, rowHeadersXLength, overallHeight, pivotTable);
		}

		if (isDummyDataVisible) {
			renderDataSection(columnHeadersYLength, rowHeadersXLength, overallHeight, overallWidth, pivotTable);
		}

		if (isDummyUnitVisible) {
			renderUnitSection(areKeyfiguresOnColumnAxis, columnHeadersYLength, rowHeadersXLength, overallHeight, overallWidth, pivotTable);
		}
		return pivotTable;
	}

	private void renderRowHeaders(WsMemberContainer[] characteristicsInRows, int columnHeadersYLength, int rowHeadersXLength, int overallHeight, WsPivotTable pivotTable) {
		// Row headers start below the column header lines.
		final int offset = columnHeadersYLength;
		// render row header section
		for (int cellX = 0; cellX < rowHeadersXLength; cellX++) {
			int characteristicIndex = getCharacteristicIndex(characteristicsInRows, cellX);
			int cellSpan = computeCellSpan(characteristicsInRows, characteristicIndex);

			WsMember[] members = characteristicsInRows[characteristicIndex].getMembers();
			// Number of full member cycles that fit below the column headers, e.g. height 20,
			// offset 2, 3 members, span 2 gives 18 / 3 / 2 = 3; a partial last cycle is counted
			// and cut at the clipped height. A characteristic with no members makes this divide by zero.
			int r = (overallHeight - offset + members.length * cellSpan - 1) / (members.length * cellSpan);
			for (int i = 0; i < r; i++) {
				for (int m = 0; m < members.length; m++) {
					for (int l = 0; l < cellSpan; l++) {
						// Each member fills cellSpan consecutive rows and the member list repeats
						// r times. The break below leaves only the innermost loop, so the clipped
						// height is never exceeded.
						int cellY = (i * members.length * cellSpan) + (m * cellSpan) + l + offset;
						if (cellY >= overallHeight) {
							break;
						}
						WsPtCell cell = pivotTable.getCell(cellX, cellY);
						setPresentation(0, characteristicsInRows, members[m], cellX, cell);

						if (cell instanceof WsPtCellFull) {
							// quadrant 2: row header
							((WsPtCellFull) cell).setPivotTableQuadrant(2);
							// Only the first cell of a span carries the span; the following cells
							// still get the same text.
							if (l == 0 && cellSpan > 1) {
								((WsPtCellFull) cell).setRowSpan(cellSpan);
							}
						}
					}
				}
			}
		}
	}

	private void renderColumnHeaders(WsMemberContainer[] characteristicsInCols, boolean areKeyfiguresOnColumnAxis, int columnHeadersYLength, int rowHeadersXLength,
			int overallWidth, WsPivotTable pivotTable) {
		// render column header section
		final int offset = rowHeadersXLength;
		int height = columnHeadersYLength;
		// The unit line is not a characteristic header, so it is excluded here.
		if (areKeyfiguresOnColumnAxis) {
			height--;
		}
		for (int cellY = 0; cellY < height; cellY++) {
			int characteristicIndex = getCharacteristicIndex(characteristicsInCols, cellY);
			int cellSpan = computeCellSpan(characteristicsInCols, characteristicIndex);

			WsMember[] members = characteristicsInCols[characteristicIndex].getMembers();
			// Same cycle count as for rows, measured across the width to the right of the row
			// headers.
			int r = (overallWidth - offset + members.length * cellSpan - 1) / (members.length * cellSpan);
			for (int i = 0; i < r; i++) {
				for (int m = 0; m < members.length; m++) {
					for (int l = 0; l < cellSpan; l++) {
						int cellX = (i * members.length * cellSpan) + (m * cellSpan) + l + offset;
						if (cellX >= overallWidth) {
							break;
						}
						WsPtCell cell = pivotTable.getCell(cellX, cellY);
						setPresentation(1, characteristicsInCols, members[m], cellY, cell);

						if (cell instanceof WsPtCellFull) {
							// quadrant 1: column header
							((WsPtCellFull) cell).setPivotTableQuadrant(1);
							if (l == 0 && cellSpan > 1) {
								((WsPtCellFull) cell).setColSpan(cellSpan);
							}
						}
					}
				}
			}
		}
	}

	private void renderDataSection(int columnHeadersYLength, int rowHeadersXLength, int overallHeight, int overallWidth, WsPivotTable pivotTable) {
		// render data section
		for (int dataCellX = rowHeadersXLength; dataCellX < overallWidth; dataCellX++) {
			for (int dataCellY = columnHeadersYLength; dataCellY < overallHeight; dataCellY++) {
				WsPtCell cell = pivotTable.getCell(dataCellX, dataCellY);
				cell.setValue("1234.56");
			}
		}
	}

	private void renderUnitSection(boolean areKeyfiguresOnColumnAxis, int columnHeadersYLength, int rowHeadersXLength, int overallHeight, int overallWidth,
			WsPivotTable pivotTable) {
		if (areKeyfiguresOnColumnAxis) {
			// render unit section
			final int unitCellY = columnHeadersYLength - 1;
			for (int unitCellX = rowHeadersXLength; unitCellX < overallWidth; unitCellX++) {
				WsPtCell cell = pivotTable.getCell(unitCellX, unitCellY);
				cell.setValue("$");
			}
		}
	}

	private void renderTitleSection(WsMemberContainer[] characteristicsInRows, WsMemberContainer[] characteristicsInCols, int columnHeadersYLength, int rowHeadersXLength,
			WsPivotTable pivotTable) {
		for (int titleX = 0; titleX < rowHeadersXLength; titleX++) {
			WsPtCell cell;
			// Row titles sit on the last column-header line, which is the unit line when units are
			// shown; the headers length is at least 1.
			if (columnHeadersYLength > 0) {
				cell = pivotTable.getCell(titleX, columnHeadersYLength - 1);
			} else {
				cell = pivotTable.getCell(titleX, 0);
			}
			if (characteristicsInRows.length > 0) {
				setPresentation(0, characteristicsInRows, null, titleX, cell);
			}

			if (cell instanceof WsPtCellFull) {
				// quadrant 0: title
				((WsPtCellFull) cell).setPivotTableQuadrant(0);
			}
		}

		// Column titles fill the lines above that one in the last row-header column.
		for (int titleY = 0; titleY < columnHeadersYLength - 1; titleY++) {
			WsPtCell cell;
			if (characteristicsInRows.length > 0) {
				cell = pivotTable.getCell(rowHeadersXLength - 1, titleY);
			} else {
				cell = pivotTable.getCell(0, titleY);
			}

			if (characteristicsInCols.length > 0) {
				// Text already present is kept and joined as "existing | label".
				if (cell.getValue() == null) {
					setPresentation(1, characteristicsInCols, null, titleY, cell);
				} else {
					String value = cell.getValue();
					setPresentation(1, characteristicsInCols, null, titleY, cell);
					cell.setValue((value + " | " + cell.getValue()));
				}
			}

			if (cell instanceof WsPtCellFull) {
				((WsPtCellFull) cell).setPivotTableQuadrant(0);
			}
		}
	}

	/**
	 * Resolves the member containers for the characteristics of the given axis.
	 * Characteristics not yet contained in the container list are loaded from the
	 * free axis of the query view and added to the list. Characteristics that cannot
	 * be found are reported and replaced by a placeholder container.
	 *
	 * @param axis
	 * @param containerList
	 * @return
	 * @throws ApplicationCreationException
	 * @throws RemoteException
	 * @throws MissingQueryException
	 * @throws SampleValuesException
	 * @throws QueryInstantiationException
	 * @throws EmptyMandatoryVariableException
	 */
	private WsMemberContainer[] applyAxis(WsAxis axis, List<WsMemberContainer> containerList)
			throws ApplicationCreationException, RemoteException, MissingQueryException, SampleValuesException, QueryInstantiationException, EmptyMandatoryVariableException {

		WsAxisCharacteristic[] axisCharacteristics = axis.getCharacteristics();
		if (axisCharacteristics != null) {

			for (int i = 0; i < axisCharacteristics.length; i++) {
				// Lookup uses equals of the axis characteristic against the containers, as
				// List.contains and indexOf do.
				if (!containerList.contains(axisCharacteristics[i])) {
					CharacteristicProcessor characteristicProcessor = new CharacteristicProcessor(cc);

					IQueryView qv = cc.getQueryView();

					IQvCharacteristic characteristic = qv.getAxis(Axis.FREE).getQvCharacteristic(axisCharacteristics[i].getName());

					// check first if the characteristic is on free axis on query view
					if (characteristic != null) {
						// The loaded container is added to the shared list so the later preview
						// filter can trim it.
						WsMemberContainer memberContainer = characteristicProcessor.createCharacteristicWithMembers(characteristic);
						containerList.add(memberContainer);
						if (cc != null) {
							cc.getMessageProducer().writeDebugMessage(this, "Characteristic '{0}' has been reloaded from Query view to create a MemberContainer since it is on free axis.",
									axisCharacteristics[i].getName());
						}
					}

					else if (cc != null) {
						cc.getMessageProducer().addAndWriteQueryChangedMessageOnce(this, Localization._NO_CHAR_ON_AXIS, new String[] { axisCharacteristics[i].getName(), cc.getMessageProducer().getLocalization().getLocalizedString(Localization.class, Localization._TXT_FREE) });
					}
				}
			}

			WsMemberContainer[] result = new WsMemberContainer[axisCharacteristics.length];

			// The result keeps the order of the requested axis; a characteristic still missing
			// gets a single "NOT FOUND!" member so rendering can continue.
			for (int i = 0; i < axisCharacteristics.length; i++) {
				int index = containerList.indexOf(axisCharacteristics[i]);
				if (index == -1) {
					cc.getMessageProducer().addAndWriteQueryChangedMessageOnce(this, Localization._NO_CHAR_ON_AXIS,
							new String[] { axisCharacteristics[i].getName(), ConstantsConverter.reverseConvertAxis(axis.getType()).getName() });
					WsMemberContainer notFoundContainer = new WsMemberContainer(axisCharacteristics[i].getName());
					WsMember[] members = { new WsMember("NOT FOUND!") };
					notFoundContainer.setMembers(members);
					result[i] = notFoundContainer;
				} else {
					result[i] = containerList.get(index);
				}
			}
			return result;
		}
		// An axis without a characteristics array renders as empty.
		return new WsMemberContainer[0];
	}

	static boolean hasTitleSection(WsMemberContainer[] characteristicsInRows, WsMemberContainer[] characteristicsInCols) {
		return characteristicsInCols.length > 0 || characteristicsInRows.length > 0;
	}

	/**
	 * Gets the index of the characteristic, which is situated on the given header position of the axis,
	 * where each characteristic occupies as many positions as it has presentations.
	 * Throws a RuntimeException when no characteristic is found on the given position.
	 * @param containerOnAxis the members containers on the axis
	 * @param positionToLookUp the header position on the axis
	 * @return the index of the characteristic, >= 0
	 */
	static int getCharacteristicIndex(WsMemberContainer[] containerOnAxis, final int positionToLookUp) {
		int index = -1;
		int currentPosition = 0;
		boolean isIndexFound = false;

		if (positionToLookUp >= 0) {
			// Walks the cumulative presentation counts. For example, lengths 2, 1 and 3 give
			// boundaries 2, 3 and 6, so position 3 maps to index 2. The array must not be empty
			// for positions >= 0.
			do {
				index++;
				currentPosition += containerOnAxis[index].getPropertiesKey().length;
				if (positionToLookUp < currentPosition) {
					isIndexFound = true;
				}
			} while (!isIndexFound && index < containerOnAxis.length - 1);
		}

		if (!isIndexFound) {
			throw new RuntimeException("Unable to get the characteristic index on position " + positionToLookUp);
		}

		return index;
	}

	/**
	 * Resolves and sets, the cell presentation corresponding to the for the displayed members.
	 *
	 * @param axis
	 *            0 for row axis, 1 for column axis
	 * @param containerOnAxis
	 * @param member
	 * @param pos
	 * @param cell
	 */
	static void setPresentation(int axis, WsMemberContainer[] containerOnAxis, WsMember member, int pos, WsPtCell cell) {
		int sum = 0;
		int length;
		int presNum;
		String value = null;
		for (int i = 0; i < containerOnAxis.length; i++) {
			length = containerOnAxis[i].getPropertiesKey().length;
			sum += length;

			// Finds the characteristic owning pos and the presentation index within it. For
			// example, with lengths 2 and 3, pos 3 lands in the second characteristic with presNum
			// 1.
			if (sum - 1 >= pos) {
				if (i > 0) {
					int sumBefore = sum - containerOnAxis[i].getPropertiesKey().length;
					presNum = pos - sumBefore;
				} else {
					presNum = pos;
				}

				// A title cell at the first position of a multi-presentation characteristic spans
				// length - 1 cells: across columns on the row axis, down rows on the column axis.
				if (member == null && sum - length == pos && length > 1) {
					if (cell instanceof WsPtCellFull) {
						if (axis == 0) {

							((WsPtCellFull) cell).setColSpan(length - 1);
						} else {
							((WsPtCellFull) cell).setRowSpan(length - 1);
						}
					}

				}
				// Title cells have no member, they show the label text
				if (member == null) {
					value = containerOnAxis[i].getLabelText();
				} else {
					if (member.getProperties().length > presNum) {
						value = member.getProperties()[presNum];
					} else {
						throw new RuntimeException("WsMember '" + member.getName() + "' of WsMemberContainer '" + containerOnAxis[i].getName()
								+ "' does not contain a presentation with index " + presNum);
					}
				}

				break;
			}

		}
		if (value != null) {
			cell.setValue(value);
		} else {
			// Also reached when pos lies beyond all presentations or the label text is null.
			throw new RuntimeException("Unable to resolve presentation on position " + pos);
		}
	}

	/**
	 * Product of the member counts of all characteristics after the given position. For example,
	 * with 2, 3 and 4 members, position 0 spans 12 cells and position 2 spans 1. An out-of-range
	 * position throws.
	 */
	static int computeCellSpan(WsMemberContainer[] containers, int position) {
		if (position >= 0 && position < containers.length) {
			int cellSpan = 1;
			for (int index = containers.length - 1; index > position; index--) {
				cellSpan *= containers[index].getMembersCount();
			}
			return cellSpan;
		} else {
			throw new RuntimeException("Unable to compute cell span on position " + position);
		}
	}

	static void applyPreviewFilter(List<WsMemberContainer> containerList, WsPtPreviewFilter[] filter) {
		for (WsPtPreviewFilter element : filter) {
			// Matching relies on equals of the filter element, as List.indexOf uses it.
			int index = containerList.indexOf(element);
			if (index > -1) {
				int membersCount = element.getMembersCount();
				WsMemberContainer container = containerList.get(index);
				WsMember[] members = container.getMembers();
				if (members != null) {
					// Only shortens the list, keeping the first membersCount members; a larger
					// count leaves it unchanged, 0 empties it, and a negative count makes subList
					// throw.
					if (membersCount < members.length) {
						List<WsMember> subList = Arrays.asList(members).subList(0, membersCount);
						container.setMembers(subList.toArray(new WsMember[membersCount]));
					}
				}
			}
		}
	}

	/**
	 * Product of member counts, e.g. 3 and 4 members give 12; an empty axis gives 1.
	 */
	static int getDataCellCountAlongAxis(WsMemberContainer[] characteristicsOnAxis) {
		int cellCount = 1;
		for (WsMemberContainer characteristic : characteristicsOnAxis) {
			cellCount *= characteristic.getMembersCount();
		}
		return cellCount;
	}

	/**
	 * Sums the presentations of all characteristics, e.g. lengths 1 and 3 give 2 + 0 + 2 = 4, is
	 * never below 1, and adds one line for units.
	 */
	static int getHeadersLength(WsMemberContainer[] characteristicsOnAxis, boolean areUnitsDisplayedOnThisAxis) {
		// every characteristic will get a header
		int headersLength = characteristicsOnAxis.length;

		// calculating headers differs depending on number of descriptions due to merged cells
		for (WsMemberContainer characteristicsInCol : characteristicsOnAxis) {
			if (characteristicsInCol.getPropertiesKey() != null) {
				int presLength = characteristicsInCol.getPropertiesKey().length;
				headersLength += presLength - 1;
			}
		}

		if (headersLength == 0) {
			// There is always a row or a column header
			headersLength = 1;
		}

		// an additional header line is used for the units
		if (areUnitsDisplayedOnThisAxis) {
			headersLength++;
		}

		return headersLength;
	}

	/**
	 * Row headers never include the unit line, so the flag is not passed on.
	 */
	static int getOverAllWidth(WsMemberContainer[] rows, WsMemberContainer[] columns, boolean areKeyfiguresOnColumnAxis) {
		boolean areUnitsDisplayedOnThisAxis = false;
		int rowHeadersWidth = getHeadersLength(rows, areUnitsDisplayedOnThisAxis);
		int dataCellsWidth = getDataCellCountAlongAxis(columns);
		int overAllWidth = rowHeadersWidth + dataCellsWidth;
		return overAllWidth;
	}

	static int getOverAllHeight(WsMemberContainer[] rows, WsMemberContainer[] columns, boolean areKeyfiguresOnColumnAxis) {
		boolean areUnitsDisplayedOnThisAxis = areKeyfiguresOnColumnAxis;
		int columnHeadersHeight = getHeadersLength(columns, areUnitsDisplayedOnThisAxis);
		int dataCellsHeight = getDataCellCountAlongAxis(rows);
		int overAllHeight = columnHeadersHeight + dataCellsHeight;
		return overAllHeight;
	}
}
