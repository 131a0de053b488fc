/*
 * Marks which lines of one grid axis ("current") and of the crossing axis ("other") a dynamic-grid
 * setting addresses, by setting entries to true in two boolean arrays. fillLines first turns
 * address type, address range, axes and operation mode into half-open bounds [start, end) for each
 * axis. It then dispatches on the address member type. NON marks every current line in the bounds.
 * Every other member type walks the lines, reads each line's axis tuple from the matrix and tests
 * its member value, level or node status. The ObjectInt insert-hide counters are shared with the
 * caller and grow as lines are marked.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettingsInternal;

/**
 * Holds only static methods and no fields of its own. All state arrives as parameters: the two
 * boolean arrays, the ObjectInt counters, and the settings object, whose first/last value
 * getCondition reads and writes.
 */
public class ExitVectorDynamicGridMatrixBaseInitHelper {
	
	/**
	 * Entry point. Lines below a fixed count are treated as the header part of an axis, and lines
	 * from the fixed count up to the count as its data part. A currentLine or otherLine of -1
	 * means that no single line is given. The bounds chosen here are passed unchanged to the
	 * member-type helpers.
	 */
	public static void fillLines(boolean[] currentLines, boolean[] otherLines, int currentLine, int otherLine, int currentInsertOffset, int otherInsertOffset,
			ExitVectorDynamicGridMatrixBaseInit.ObjectInt currentInsertHide, ExitVectorDynamicGridMatrixBaseInit.ObjectInt currentInsertHideFixed, ExitVectorDynamicGridMatrixBaseInit.ObjectInt otherInsertHide, ExitVectorDynamicGridMatrixBaseInit.ObjectInt otherInsertHideFixed,
			int currentFixedCount, int currentCount, int otherFixedCount, int otherCount,
			IExitVectorDynamicGridSettingsInternal settings, int column, int row, IMxGridMatrix matrixSuper, IApplication application) {

		// All four bounds start at 0. Any combination not matched below leaves the empty range [0,
		// 0), and the helpers then mark nothing.
		int currentStart = 0;
		int currentEnd = 0;
		int otherStart = 0;
		int otherEnd = 0;
		// Set only for the DATA address ranges. It makes fillLine clear otherLines[otherLine]
		// after filling the other range.
		boolean otherData = false;
		// Each helper keeps its own copy of this flag. The first fillLine call returns true, so
		// the other range is filled at most once per helper call.
		boolean otherFilled = false;
		String message;

		switch (settings.getAddressType()) {
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_DIMENSION:
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_KEYFIGURE_STRUCTURE:
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE:

			switch (settings.getAddressRange()) {
			case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_CELL:
				// Data lines of the current axis crossed with the single other line. Example:
				// currentFixedCount 2, currentCount 6, otherLine 3 gives current [2,6) and other
				// [3,4).
				currentStart = currentFixedCount;
				currentEnd = currentCount;
				otherStart = otherLine;
				otherEnd = otherLine + 1;
				break;
			case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_ALL:
				currentStart = currentFixedCount;
				currentEnd = currentCount;
				otherStart = otherLine;
				// Same current data lines, but the other range runs from otherLine to the end of
				// its axis.
				otherEnd = otherCount;
				break;
			case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER:
			case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_NON_TOTAL:
				// With member type ALL only the header lines [0, fixed) are scanned; other member
				// types scan the whole axis. The other range is empty when otherLine is not below
				// otherFixedCount.
				currentStart = 0;
				if(settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_ALL) {
					currentEnd = currentFixedCount;
				} else {
					currentEnd = currentCount;
				}
				otherStart = otherLine;
				otherEnd = otherFixedCount;
				break;
			case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_DATA:
			case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_DATA_NON_TOTAL:
				currentStart = 0;
				currentEnd = currentCount;
				otherStart = otherLine;
				otherEnd = otherCount;
				break;
			case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_DATA:
			case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_DATA_NON_TOTAL:
				// Both axes are limited to their data parts. Only this range sets otherData.
				currentStart = currentFixedCount;
				currentEnd = currentCount;
				otherStart = otherFixedCount;
				otherEnd = otherCount;
				otherData = true;
				break;
			default:
				// An unknown range is reported and leaves the bounds at 0.
				message = "Unkown switch value: address_range " + settings.getAddressRange();
				addMessage(application, Level.ERROR, message);
				break;
			}

			if(settings.getAddressType() != IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_KEYFIGURE_STRUCTURE &&
					settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON){
				currentStart = 0;
			}
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_HEADER:
			// Header addressing is accepted only with member type NON. Otherwise the error is
			// reported and the bounds stay empty.
			if(settings.getAddressMemberType() != IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
				message = "ADDRESS_TYPE_HEADER not allowed with ADDRESS_MEMBER_TYPE " + settings.getAddressMemberType();
				addMessage(application, Level.ERROR, message);
				break;
			}
			switch (settings.getAxes()) {
			case IExitVectorDynamicGridSettingsInternal.AXES_BOTH_AXES:
				switch (settings.getOperationMode()) {
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
					// The whole of both axes.
					currentStart = 0;
					currentEnd = currentCount;
					otherStart = 0;
					otherEnd = otherCount;
					break;
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
					// Only the first line of each axis.
					currentStart = 0;
					currentEnd = 1;
					otherStart = 0;
					otherEnd = 1;
					break;
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
					// The last header line of each axis. If a fixed count is 0 the start becomes
					// -1, which fillLine skips for both axes.
					currentStart = currentFixedCount - 1;
					currentEnd = currentFixedCount;
					otherStart = otherFixedCount - 1;
					otherEnd = otherFixedCount;
					break;
				}
				break;
			case IExitVectorDynamicGridSettingsInternal.AXES_ROWS_ONLY:
				switch (settings.getOperationMode()) {
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
					// The whole current axis, but only the header lines of the other axis.
					currentStart = 0;
					currentEnd = currentCount;
					otherStart = 0;
					otherEnd = otherFixedCount;					
					break;
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
					currentStart = -1;
					currentEnd = 0;
					otherStart = 0;
					otherEnd = 1;
					break;
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
					// As above, but the other axis gets its last header line.
					currentStart = -1;
					currentEnd = 0;
					otherStart = otherFixedCount - 1;
					otherEnd = otherFixedCount;
					break;
				}
				break;
			case IExitVectorDynamicGridSettingsInternal.AXES_COLUMNS_ONLY:
				switch (settings.getOperationMode()) {
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
					// Here it is reversed: header lines only on the current axis, and the whole
					// other axis.
					currentStart = 0;
					currentEnd = currentFixedCount;
					otherStart = 0;
					otherEnd = otherCount;					
					break;
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
					currentStart = -1;
					currentEnd = 0;
					otherStart = 0;
					otherEnd = 1;
					break;
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
					currentStart = -1;
					currentEnd = 0;
					otherStart = otherFixedCount - 1;
					otherEnd = otherFixedCount;
					break;
				}
				break;
			}
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_HEADER_DATA:
			if(settings.getAddressMemberType() != IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
				message = "ADDRESS_TYPE_HEADER_DATA not allowed with ADDRESS_MEMBER_TYPE " + settings.getAddressMemberType();
				addMessage(application, Level.ERROR, message);
				break;
			}
			// The whole of both axes, header and data alike.
			currentStart = 0;
			currentEnd = currentCount;
			otherStart = 0;
			otherEnd = otherCount;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_DATA:
			if(settings.getAddressMemberType() != IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
				message = "ADDRESS_TYPE_DATA not allowed with ADDRESS_MEMBER_TYPE " + settings.getAddressMemberType();
				addMessage(application, Level.ERROR, message);
				break;
			}
			switch (settings.getAxes()) {
			case IExitVectorDynamicGridSettingsInternal.AXES_BOTH_AXES:
				switch (settings.getOperationMode()) {
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
					// The data parts of both axes.
					currentStart = currentFixedCount;
					currentEnd = currentCount;
					otherStart = otherFixedCount;
					otherEnd = otherCount;
					break;
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
					// The first data line of each axis.
					currentStart = currentFixedCount;
					currentEnd = currentFixedCount + 1;
					otherStart = otherFixedCount;
					otherEnd = otherFixedCount + 1;
					break;
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
					// The last line of each axis, i.e. [count-1, count).
					currentStart = currentCount - 1;
					currentEnd = currentCount - 0;
					otherStart = otherCount - 1;
					otherEnd = otherCount - 0;
					break;
				}
				break;
			// For data addressing, rows-only and columns-only use exactly the same bounds as both
			// axes.
			case IExitVectorDynamicGridSettingsInternal.AXES_ROWS_ONLY:
				switch (settings.getOperationMode()) {
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
					currentStart = currentFixedCount;
					currentEnd = currentCount;
					otherStart = otherFixedCount;
					otherEnd = otherCount;
					break;
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
					currentStart = currentFixedCount;
					currentEnd = currentFixedCount + 1;
					otherStart = otherFixedCount;
					otherEnd = otherFixedCount + 1;
					break;
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
					currentStart = currentCount - 1;
					currentEnd = currentCount - 0;
					otherStart = otherCount - 1;
					otherEnd = otherCount - 0;
					break;
				}
				break;
			case IExitVectorDynamicGridSettingsInternal.AXES_COLUMNS_ONLY:
				switch (settings.getOperationMode()) {
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
					currentStart = currentFixedCount;
					currentEnd = currentCount;
					otherStart = otherFixedCount;
					otherEnd = otherCount;
					break;
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
					currentStart = currentFixedCount;
					currentEnd = currentFixedCount + 1;
					otherStart = otherFixedCount;
					otherEnd = otherFixedCount + 1;
					break;
				case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
					currentStart = currentCount - 1;
					currentEnd = currentCount - 0;
					otherStart = otherCount - 1;
					otherEnd = otherCount - 0;
					break;
				}
				break;
			}
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_INDEX:
			if(settings.getAddressMemberType() != IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
				message = "ADDRESS_TYPE_INDEX not allowed with ADDRESS_MEMBER_TYPE " + settings.getAddressMemberType();
				addMessage(application, Level.ERROR, message);
				break;
			}
			// A given current line selects only itself. -1 selects the whole current axis.
			if(currentLine != -1) {
				currentStart = currentLine;
				currentEnd = currentLine + 1;
			} else {
				currentStart = 0;
				currentEnd = currentCount;
			}
			// The other range is always the single otherLine. If otherLine is -1, fillLine skips
			// the other axis.
			otherStart = otherLine;
			otherEnd = otherLine + 1;
			switch (settings.getAddressRange()) {
			case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER :
			case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_NON_TOTAL :
				// For a whole axis, the end is clamped to the header part. For a given line, both
				// ends are clamped only when both lines lie past their header parts. Example:
				// currentLine 4 (fixed 2) and otherLine 3 (fixed 2) give [4,2) and [3,2), both
				// empty.
				if(currentLine == -1) {
					if(currentEnd > currentFixedCount) {
						currentEnd = currentFixedCount;
					}					
				} else {
					if(currentEnd > currentFixedCount && otherEnd > otherFixedCount) {
						currentEnd = currentFixedCount;
						otherEnd = otherFixedCount;
					}					
				}
				break;
			case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_DATA :
			case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_DATA_NON_TOTAL :
				// Raises the start to the first data line. Example: currentLine 1 with fixed 2
				// becomes [2,2), which is empty.
				if(currentStart < currentFixedCount) {
					currentStart = currentFixedCount;
				}
				break;
			}
			break;
		}
		
		// address_member_type
		switch (settings.getAddressMemberType()) {
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON:
			// NON needs no tuple inspection, so it takes the simple loop.
			fillLinesMemberTypeNon(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset,
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount,
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled, settings.getAddressMemberType());
			
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_ALL:
			// Every filtering member type shares one routine, which reads the member type from
			// settings again to pick its condition.
			fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset,
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount,
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled, settings, column, row, matrixSuper);
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_CURRENT:
			fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset,
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount,
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled, settings, column, row, matrixSuper);
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_COLLECTION:
			fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset,
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount,
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled, settings, column, row, matrixSuper);
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_FIRST:
			fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset,
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount,
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled, settings, column, row, matrixSuper);
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST :
			fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset,
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount,
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled, settings, column, row, matrixSuper);
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_TOTAL :
			fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset,
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount,
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled, settings, column, row, matrixSuper);
			
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_TOTAL :
			fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset,
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount,
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled, settings, column, row, matrixSuper);
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LEVEL :
			fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset,
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount,
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled, settings, column, row, matrixSuper);
			break;		
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NODE :
			fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset,
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount,
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled, settings, column, row, matrixSuper);
			break;		
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_NODE :
			fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset,
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount,
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled, settings, column, row, matrixSuper);
			break;		
		// An unknown member type is reported, and no line is marked.
		default:
			message = "Unkown switch value: address_member_type " + settings.getAddressMemberType();
			addMessage(application, Level.ERROR, message);
			break;
		}
	}
	
	/**
	 * Every configuration error in fillLines goes through here. fillLines then continues with
	 * whatever bounds it already holds.
	 */
	private static void addMessage(IApplication application, Level level, String message){
		// messages are currently not reported
	}

	/**
	 * Decides whether a line's member satisfies the member-type rule. valueCompare and
	 * valueLeftCompare carry values from earlier lines. Callers invoke this only when valueCurrent
	 * is non-null.
	 */
	private static boolean getCondition(IRsAxisTuple tuple, String valueCurrent, String valueCompare, String valueLeftCurrent, String valueLeftCompare, IExitVectorDynamicGridSettingsInternal settings) {
		boolean condition;
		switch(settings.getAddressMemberType()) {
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON :
			condition = true;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_ALL :
			condition = true;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_CURRENT :
			if(settings.getAddressType() != IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE) {
				// For non-tuple addressing, only the first configured member is compared.
				condition = valueCurrent.equals(settings.getAddressMember()[0]);
			} else {
				condition = true;
				// tupleIndex must be at least as long as the dimension array.
				for(int i = 0; i < settings.getAddressDimension().length; i++) {
					// Position i compares the element at tupleIndex[i] with addressMember[i]. The
					// first mismatch ends the match.
					valueCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[i]);
					if(!valueCurrent.equals(settings.getAddressMember()[i])) {
						condition = false;
						break;
					}
				}
			}
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_COLLECTION :
			condition = false;
			// Matches when the value equals any entry of the member list.
			for(String member : settings.getAddressMember()) {
				if(valueCurrent.equals(member)) {
					condition = true;
					break;
				}
			}
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_FIRST :
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST :
			// A change of the left (outer) member since the previous line starts a new group, so
			// the stored first/last value is reset.
			if(valueLeftCurrent != null && !valueLeftCurrent.equals(valueLeftCompare)) {
				settings.setValueFirstLast(null);
			}
			// Very first line, with no previous or left values: it matches unless it is the
			// "SUMME" member.
			if(valueLeftCompare == null && valueLeftCurrent == null && valueCompare == null && valueCurrent != null && !valueCurrent.equals("SUMME")) {
				settings.setValueFirstLast(valueCurrent);
				condition = true;
			} else if(valueLeftCompare == null && valueLeftCurrent != null && !valueLeftCurrent.equals("SUMME")) {
				settings.setValueFirstLast(valueCurrent);
				condition = true;
			} else if(valueLeftCurrent != null && !valueLeftCurrent.equals(valueLeftCompare) && !valueCurrent.equals("SUMME")) {
				settings.setValueFirstLast(valueCurrent);
				condition = true;
			} else if(settings.getValueFirstLast() == valueCurrent && !valueCurrent.equals("SUMME")) {
				settings.setValueFirstLast(valueCurrent);
				condition = true;
			} else if(settings.getValueFirstLast() == null && !valueCurrent.equals("SUMME")) {
				settings.setValueFirstLast(valueCurrent);
				condition = true;
			} else {
				condition = false;
			}
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_TOTAL :
			// TOTAL matches only the "SUMME" member; NON_TOTAL below is its negation.
			condition = valueCurrent.equals("SUMME");
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_TOTAL :
			condition = !valueCurrent.equals("SUMME");
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LEVEL :
			// Only node members have a level. Non-node or absent members give -1, which never
			// matches.
			int level = getCharateristicMemberLevel(tuple, settings.getTupleIndex()[0]);
			if(level != -1 && level == settings.getAddressLevel()) {
				condition = true;
			} else {
				condition = false;
			}
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NODE :
			condition = isNode(tuple, settings.getTupleIndex()[0]);
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_NODE :
			condition = !isNode(tuple, settings.getTupleIndex()[0]);
			break;
		default :
			condition = true;
			break;
		}
		return condition;
	}
	
	/**
	 * Rejects a line whose left neighbour element is the "SUMME" member. NON and ALL accept every
	 * line.
	 */
	private static boolean getConditionLeft(String valueLeftCurrent, String valueLeftCompare, int addressMemberType) {
		boolean condition;
		switch(addressMemberType) {
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON :
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_ALL :
			condition = true;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_CURRENT :
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_COLLECTION :
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_FIRST :
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST :
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_TOTAL :
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_TOTAL :
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LEVEL :
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NODE :
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_NODE :
			if(valueLeftCurrent == null || !valueLeftCurrent.equals("SUMME")) {
				condition = true;
			} else {
				condition = false;
			}
			break;
		default :
			condition = true;
			break;
		}
		return condition;
	}

	/**
	 * Result used when a line has no member value, because there is no tuple or tupleIndex[0] is
	 * negative. Only ALL and NON_TOTAL count such a line as a match. CHANGE and INSERT_BEFORE
	 * ignore this result, because they also need a non-null value. In INSERT_AFTER a false result
	 * closes an open run.
	 */
	private static boolean getConditionDefault(int addressMemberType) {
		boolean condition;
		switch(addressMemberType) {
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON :
			condition = false;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_ALL :
			condition = true;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_CURRENT :
			condition = false;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_COLLECTION :
			condition = false;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_FIRST :
			condition = false;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST :
			condition = false;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_TOTAL :
			condition = false;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_TOTAL :
			condition = true;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LEVEL :
			condition = false;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NODE :
			condition = false;
			break;
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_NODE :
			condition = false;
			break;
		default :
			condition = false;
			break;
		}
		return condition;
	}
	
	/**
	 * LAST walks backwards from end-1; every other type walks forwards from start. Example [2,6):
	 * LAST visits 5, 4, 3, 2, others visit 2 through 5.
	 */
	private static int getLoopStart(int currentStart, int currentEnd, int addressMemberType) {
		int start;
		switch(addressMemberType) {
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST :
			start = currentEnd - 1;
			break;
		default :
			start = currentStart;
			break;
		}
		return start;
	}

	/**
	 * The exit test matching getLoopStart. A backward walk ends at start-1, a forward walk at end.
	 */
	private static boolean getLoopCondition(int currentLine, int currentStart, int currentEnd, int addressMemberType) {
		boolean condition;
		switch(addressMemberType) {
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST :
			condition = currentLine >= currentStart;
			break;
		default :
			condition = currentLine < currentEnd;
			break;
		}
		return condition;
	}
	
	/**
	 * Steps in the direction chosen by getLoopStart.
	 */
	private static int getLoopCounter(int currentLine, int addressMemberType) {
		int line;
		switch(addressMemberType) {
		case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST :
			line = currentLine - 1;
			break;
		default :
			line = currentLine + 1;
			break;
		}
		return line;
	}

	/**
	 * Walks the current range in the direction the member type needs. For each line it reads the
	 * tuple, the value at tupleIndex[0] and the left value one element earlier, and marks lines
	 * according to the operation mode. For LAST it may finally move the marked lines.
	 */
	private static void fillLinesMemberType(boolean[] currentLines, boolean[] otherLines, int currentLine, int otherLine, int currentInsertOffset, int otherInsertOffset,
			ExitVectorDynamicGridMatrixBaseInit.ObjectInt currentInsertHide, ExitVectorDynamicGridMatrixBaseInit.ObjectInt currentInsertHideFixed, ExitVectorDynamicGridMatrixBaseInit.ObjectInt otherInsertHide, ExitVectorDynamicGridMatrixBaseInit.ObjectInt otherInsertHideFixed,
			int currentFixedCount, int currentCount, int otherFixedCount, int otherCount,
			int currentStart, int currentEnd, int otherStart, int otherEnd, boolean otherData, boolean otherFilled,
			IExitVectorDynamicGridSettingsInternal settings, int column, int row, IMxGridMatrix matrixSuper) {

		IRsAxisTuple tuple = null;
		String valueCompare = null;
		String valueCurrent = null;
		String valueLeftCurrent = null;
		String valueLeftCompare = null;
		boolean found = false;
		boolean conditionCurrent = false;
		// offset, step and correction are used only by the LAST repositioning at the end.
		// INSERT_AFTER may preset correction to -2.
		int offset = 0;
		int step = 0;
		int correction = 0;
		int operationMode = settings.getOperationMode();

		// reverse iteration swaps first and last
		if(settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST) {
			if(operationMode == IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE) {
				
			} else {
				if(operationMode == IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE) {
					// Walking backwards means the "before" side of a run is met last, so the two
					// insert modes trade places.
					operationMode = IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER;
				} else {
					operationMode = IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE;
				}
			}
		}
		
		switch(operationMode) {
		case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE :
			for(currentLine = getLoopStart(currentStart, currentEnd, settings.getAddressMemberType());
					getLoopCondition(currentLine, currentStart, currentEnd, settings.getAddressMemberType());
					currentLine = getLoopCounter(currentLine, settings.getAddressMemberType())) {
				
				tuple = getTuple(currentLine, column, row, matrixSuper);
				valueCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0]);
				// If tupleIndex[0] is 0, the left index is -1 and the left value is null.
				valueLeftCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0] - 1);

				if(valueCurrent != null) {
					conditionCurrent = getCondition(tuple, valueCurrent, valueCompare, valueLeftCurrent, valueLeftCompare, settings);
				} else {
					conditionCurrent = getConditionDefault(settings.getAddressMemberType());					
				}
				if(valueLeftCompare == null) {
					valueLeftCompare = valueLeftCurrent;
				}
				
				if(valueCurrent != null && conditionCurrent) {
					//Anzeige
					valueLeftCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0] - 1);
					// CHANGE marks every matching line and passes the other hide counters through,
					// so the other axis is shifted as well.
					if(getConditionLeft(valueLeftCurrent, valueLeftCompare, settings.getAddressMemberType())) {
						otherFilled = fillLine(currentLines, otherLines, currentLine, currentInsertOffset, currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed, currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine, settings.getAddressMemberType());
						// Remembers the last marked value, which FIRST/LAST compare against.
						valueCompare = valueCurrent;
					}
				}
				
				// The left value of this line becomes the comparison value for the next line.
				valueLeftCompare = valueLeftCurrent;
			}
			break;
		case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE :
			// Marks only the first line of each run of equal values, so the insertion happens once
			// before each run. The other hide counters are passed as null, so the other axis is
			// marked at raw positions.
			for(currentLine = getLoopStart(currentStart, currentEnd, settings.getAddressMemberType());
					getLoopCondition(currentLine, currentStart, currentEnd, settings.getAddressMemberType());
					currentLine = getLoopCounter(currentLine, settings.getAddressMemberType())) {
				
				tuple = getTuple(currentLine, column, row, matrixSuper);
				valueCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0]);
				valueLeftCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0] - 1);
				if(valueCurrent != null) {
					conditionCurrent = getCondition(tuple, valueCurrent, valueCompare, valueLeftCurrent, valueLeftCompare, settings);
				} else {
					conditionCurrent = getConditionDefault(settings.getAddressMemberType());
				}
				if(valueLeftCompare == null) {
					valueLeftCompare = valueLeftCurrent;
				}

				// A run starts where the value differs from valueCompare.
				if(valueCurrent != null && !valueCurrent.equals(valueCompare) && conditionCurrent) {
					//Anzeige
					valueLeftCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0] - 1);
					if(getConditionLeft(valueLeftCurrent, valueLeftCompare, settings.getAddressMemberType())) {
						otherFilled = fillLine(currentLines, otherLines, currentLine, currentInsertOffset, currentInsertHide, currentInsertHideFixed, null, null, currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine, settings.getAddressMemberType());
						valueCompare = valueCurrent;
					}
				} else if(valueCurrent != null && !valueCurrent.equals(valueCompare) && !conditionCurrent){
					valueCompare = valueCurrent;
				}
				
				valueLeftCompare = valueLeftCurrent;
			}
			
			break;
		case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER :
			// Marks the last line of each matching run. This is detected one line late: a line
			// that breaks an open run causes line currentLine-1 to be marked.
			for(currentLine = getLoopStart(currentStart, currentEnd, settings.getAddressMemberType());
					getLoopCondition(currentLine, currentStart, currentEnd, settings.getAddressMemberType());
					currentLine = getLoopCounter(currentLine, settings.getAddressMemberType())) {

				tuple = getTuple(currentLine, column, row, matrixSuper);
				valueCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0]);
				valueLeftCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0] - 1);
				if(valueCurrent != null) {
					conditionCurrent = getCondition(tuple, valueCurrent, valueCompare, valueLeftCurrent, valueLeftCompare, settings);
				} else {
					conditionCurrent = getConditionDefault(settings.getAddressMemberType());
				}
				// Seeds the comparison values from the first visited line, so that line does not
				// count as a break.
				if(valueCompare == null) {
					valueCompare = valueCurrent;
				}
				if(valueLeftCompare == null) {
					valueLeftCompare = valueLeftCurrent;
				}

				// An open run is closed when this line fails the condition or when its value or
				// left value changes.
				if(found && (!conditionCurrent || (valueCurrent != null && !valueCurrent.equals(valueCompare)) || (valueLeftCurrent != null && !valueLeftCurrent.equals(valueLeftCompare)))) {
					//alte Anzeige
					if(conditionCurrent && valueCompare != null && valueCompare.equals("SUMME")) {
						conditionCurrent = true;
					}
					otherFilled = fillLine(currentLines, otherLines, currentLine - 1, currentInsertOffset, currentInsertHide, currentInsertHideFixed, null, null, currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine, settings.getAddressMemberType());
					//neue Anzeige vorbereiten
					if(valueCurrent != null && conditionCurrent) {
						found = true;
					} else {
						found = false;
					}
					if(valueCurrent != null) {
						valueCompare = valueCurrent;
					}
				} else if(conditionCurrent && getConditionLeft(valueLeftCurrent, valueLeftCompare, settings.getAddressMemberType())) {
					//Anzeige vorbereiten
					found = true;
					if(valueCurrent != null) {
						valueCompare = valueCurrent;
					}
				}
				
				valueLeftCompare = valueLeftCurrent;
			}
			// Closes a run still open after the loop, unless the last left value is "SUMME". A
			// backward walk exits at currentStart-1, so +1 marks currentStart, and correction -2
			// feeds the repositioning. A forward walk exits at currentEnd, so -1 marks the last
			// line.
			if(found && (valueLeftCurrent == null || !valueLeftCurrent.equals("SUMME"))) {
				if(currentLine < currentStart) {
					//am Ende angekommen
					otherFilled = fillLine(currentLines, otherLines, currentLine + 1, currentInsertOffset, currentInsertHide, currentInsertHideFixed, null, null, currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine, settings.getAddressMemberType());
					correction = -2;
				} else {
					otherFilled = fillLine(currentLines, otherLines, currentLine - 1, currentInsertOffset, currentInsertHide, currentInsertHideFixed, null, null, currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine, settings.getAddressMemberType());
				}
			}
			
			break;
		}

		// For LAST with hidden inserts, each marked line is moved by offset+correction, and offset
		// drops by 2 per moved line. The scan resumes just below the new position, so a downward
		// move skips the lines in between.
		if(settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST && currentInsertHide != null && currentInsertHide.get() > 0) {

			if(settings.getPosition() == IExitVectorDynamicGridSettingsInternal.POSITION_BEFORE) {
				// Example: hide count 2 and no end correction give offset 3 and correction 2. The
				// first moved line shifts by +3, the second by +1. The +1 and -1 cancel.
				offset = currentInsertHide.get() + 1;
				step = -2;
				correction = correction + 2;
				offset = offset + 1;
				offset = offset - 1;

				for(currentLine = currentEnd - 1; currentLine >= Math.max(currentStart - 1, 0); currentLine--) {
					if(currentLines[currentLine] == true) {
						currentLines[currentLine] = false;
						offset = offset + step;
						currentLines[currentLine + offset + correction] = true;
						currentLine = currentLine + offset + correction;
					}
				}
			} else {
				// Example: hide count 2 with bottom alignment gives offset 3 and correction 0, so
				// the shifts are +1, then -1. Top alignment adds 2 to each shift.
				offset = (currentInsertHide.get() + 1);
				step = -2;
				if(settings.getResultAlignmentTop()){
					correction = 2;
				} else {
					correction = 0;
				}
				
				for(currentLine = currentEnd - 1; currentLine >= currentStart; currentLine--) {
					if (currentLines[currentLine] == true) {
						currentLines[currentLine] = false;
						offset = offset + step;
						currentLines[currentLine + offset + correction] = true;
						currentLine = currentLine + offset + correction;
					}
				}
			}
		}
	}

	/**
	 * Marks every current line in [start, end). After the first call, otherFilled is true, so the
	 * other range is filled only once.
	 */
	private static void fillLinesMemberTypeNon(boolean[] currentLines, boolean[] otherLines, int currentLine, int otherLine, int currentInsertOffset, int otherInsertOffset,
			ExitVectorDynamicGridMatrixBaseInit.ObjectInt currentInsertHide, ExitVectorDynamicGridMatrixBaseInit.ObjectInt currentInsertHideFixed, ExitVectorDynamicGridMatrixBaseInit.ObjectInt otherInsertHide, ExitVectorDynamicGridMatrixBaseInit.ObjectInt otherInsertHideFixed,
			int currentFixedCount, int currentCount, int otherFixedCount, int otherCount,
			int currentStart, int currentEnd, int otherStart, int otherEnd, boolean otherData, boolean otherFilled, int addressMemberType) {
		for(currentLine = currentStart; currentLine < currentEnd; currentLine++) {
			otherFilled = fillLine(currentLines, otherLines, currentLine, otherInsertOffset, currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed, currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine, addressMemberType);
		}
	}

	/**
	 * A non -1 column means the current axis is rows, so the row's custom object is read;
	 * otherwise the column's is read. Both -1, or a custom object that is not a tuple, gives null.
	 * The cast requires matrixSuper to be an ExitVectorDynamicGridMatrixFull.
	 */
	private static IRsAxisTuple getTuple(int currentLine, int column, int row, IMxGridMatrix matrixSuper) {
		Object customObject = null;
		if(column != -1) {
			customObject = ((ExitVectorDynamicGridMatrixFull)matrixSuper).getRowSuper(currentLine).getCustomObject();
		} else if(row != -1) {
			customObject = ((ExitVectorDynamicGridMatrixFull)matrixSuper).getColumnSuper(currentLine).getCustomObject();
		}
		if(customObject instanceof IRsAxisTuple) {
			return (IRsAxisTuple) customObject;
		} else {
			return null;
		}
	}

	/**
	 * Returns the member value in DISPLAY_KEY presentation. A missing tuple or a negative index
	 * gives null, which the callers treat as "no value".
	 */
	private static String getCharateristicMemberValue(IRsAxisTuple tuple, int index) {
		if(tuple != null && index >= 0) {
			IRsAxisTupleElement tupleElement = tuple.getElement(index);
			return tupleElement.getCharacteristicMember().getValue(Presentation.DISPLAY_KEY);
		} else {
			return null;
		}
	}
	
	/**
	 * Gives the hierarchy level only for node members. Otherwise it gives -1, which getCondition
	 * never matches.
	 */
	private static int getCharateristicMemberLevel(IRsAxisTuple tuple, int index) {
		if(tuple != null && index != -1) {
			IRsAxisTupleElement tupleElement = tuple.getElement(index);
			if(tupleElement.getCharacteristicMember().getType().isNode()){
				return tupleElement.getCharacteristicMember().getNode().getLevel().getLevelNumber();
			}
		}
		return -1;
	}
	
	/**
	 * False when there is no tuple or the index is -1.
	 */
	private static boolean isNode(IRsAxisTuple tuple, int index) {
		if(tuple != null && index != -1) {
			IRsAxisTupleElement tupleElement = tuple.getElement(index);
			return tupleElement.getCharacteristicMember().getType().isNode();
		}
		return false;
	}
	
	private static boolean fillLine(boolean[] currentLines, boolean[] otherLines, int currentLine, int insertOffset,
			ExitVectorDynamicGridMatrixBaseInit.ObjectInt currentInsertHide, ExitVectorDynamicGridMatrixBaseInit.ObjectInt currentInsertHideFixed, ExitVectorDynamicGridMatrixBaseInit.ObjectInt otherInsertHide, ExitVectorDynamicGridMatrixBaseInit.ObjectInt otherInsertHideFixed,
			int currentFixedCount, int otherFixedCount, boolean otherFilled, int otherStart, int otherEnd, boolean otherData, int otherLine, int addressMemberType){
		
		// Line -1 marks nothing on the current axis but still lets the other range be filled.
		if(currentLine != -1) {
			if(currentInsertHide == null) {
				currentLines[currentLine] = true;
			} else {
				currentLines[currentLine + currentInsertHide.get() + insertOffset] = true;
				currentInsertHide.set(currentInsertHide.get() + 1);
				if(addressMemberType != IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST && currentLine + currentInsertHide.get() <= currentFixedCount) {
					currentInsertHideFixed.set(currentInsertHideFixed.get() + 1);
				}
			}
		}
		
		// otherStart -1 means the other axis is not addressed.
		if(!otherFilled && otherStart != -1) {
			for(int i = otherStart; i < otherEnd; i++) {
				if(otherInsertHide == null) {
					otherLines[i] = true;						
				} else {
					otherLines[i + otherInsertHide.get() + insertOffset] = true;
					otherInsertHide.set(otherInsertHide.get() + 1);
					if(addressMemberType != IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST && i + otherInsertHide.get() <= otherFixedCount) {
						otherInsertHideFixed.set(otherInsertHideFixed.get() + 1);
					}
				}
			}
			// For DATA ranges, otherLine is cleared after its range is filled.
			if(otherData) {
				otherLines[otherLine] = false;
			}
		}
		
		// Always true, so a caller's otherFilled stays set after the first call.
		return true;
	}
}
