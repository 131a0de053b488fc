/*
 * Turns a command's indexed filter parameters into selection states on characteristics of a
 * selector. processCommand delegates to setFilter and reports PROCESSED only when setFilter
 * replaced at least one selection state. setFilter first collects and sorts the indices that carry
 * filter values. It then makes repeated passes over them: each pass takes the characteristic of
 * the lowest remaining index and consumes every remaining index naming the same characteristic. It
 * builds one component list from those indices, swaps it into the characteristic's selection state
 * and may remove the characteristic from its axis. The many string constants are parameter names,
 * parameter values and command names of the command protocol.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command;

import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Processes BW 3.x style filter commands on a selector.
 */
public class Command3xProcessor implements ICommandProcessor {

	/**
	 * Axis parameter
	 */
	public static final String PARAMETER_AXIS = "AXIS";

	/**
	 * filter sign; a value starting with "E" excludes, anything else includes (indexed)
	 */
	public static final String PARAMETER_FILTER_SIGN = "FILTER_SIGN";

	/**
	 * filter operator (indexed)
	 * Evaluated values:
	 *            "EQ", "LT", "LE", "GT", "GE", "BT", "CP"
	 */
	public static final String PARAMETER_FILTER_OPERATOR = "FILTER_OPERATOR";

	/**
	 * internal low value of filter, only read if FILTER_VALUE is not given
	 */
	public static final String PARAMETER_FILTER_VALUE_LOW = "FILTER_VALUE_LOW";

	/**
	 * low value of filter
	 */
	public static final String PARAMETER_FILTER_VALUE = "FILTER_VALUE";

	/**
	 * internal high value of filter; if given, an EQ operator becomes BT
	 */
	public static final String PARAMETER_FILTER_VALUE_HIGH = "FILTER_VALUE_HIGH";

	/**
	 * filter value type
	 * Evaluated values:
	 *            "VARIABLE_EXIT"
	 *            "VALUE"               default
	 */
	public static final String PARAMETER_FILTER_VALUE_TYPE = "FILTER_VALUE_TYPE";

	/**
	 * InfoObject the filter belongs to (indexed)
	 */
	public static final String PARAMETER_FILTER_IOBJNM = "FILTER_IOBJNM";

	/**
	 * node type name for a filter on a hierarchy node
	 */
	public static final String PARAMETER_FILTER_NODE_IOBJNM = "FILTER_NODE_IOBJNM";

	/**
	 * remove filtered characteristics from their axis
	 */
	public static final String PARAMETER_FILTER_COLLAPS = "FILTER_COLLAPS";

	/**
	 * remove filtered characteristics from their axis, overrides FILTER_COLLAPS
	 */
	public static final String PARAMETER_FILTER_COLLAPSE = "FILTER_COLLAPSE";

	/**
	 * external low value of filter
	 */
	public static final String PARAMETER_FILTER_VALUE_EXT = "FILTER_VALUE_EXT";

	/**
	 * external high value of filter
	 */
	public static final String PARAMETER_FILTER_VALUE_H_X = "FILTER_VALUE_HIGH_EXT";

	/**
	 * external low value of filter, only read if FILTER_VALUE_EXT is not given
	 */
	public static final String PARAMETER_FILTER_VALUE_L_X = "FILTER_VALUE_LOW_EXT";

	/**
	 * value of filter
	 */
	public static final String PARAMETER_VALUE = "VALUE";
	
	/**
	 * value low of filter
	 */
	public static final String PARAMETER_VALUE_LOW = "VALUE_LOW";
	
	/**
	 * value high of filter
	 */
	public static final String PARAMETER_VALUE_HIGH = "VALUE_HIGH";

	public static final String PARAMETER_SUBCMD = "SUBCMD";

	public static final String PARAMETER_OVERWRITE = "OVERWRITE";

	public static final String PARAMETER_LEVEL = "LEVEL";

	public static final String PARAMETER_UHRY_LEVEL_COLUMNS = "UHRY_LEVEL_COLUMNS";

	public static final String PARAMETER_UHRY_LEVEL_ROWS = "UHRY_LEVEL_ROWS";

	public static final String PARAMETER_UHRY_ACTIVE_COLS = "UHRY_ACTIVE_COLUMNS";

	public static final String PARAMETER_UHRY_CAPTION_ROWS = "UHRY_CAPTION_ROWS";

	public static final String PARAMETER_UHRY_CAPTION_COLS = "UHRY_CAPTION_COLUMNS";

	public static final String PARAMETER_UHRY_ACTIVE_ROWS = "UHRY_ACTIVE_ROWS";

	public static final String PARAMETER_DRILL_STATE = "DRILL_STATE";

	public static final String PARAMETER_SUMPOSIT = "SUM_POSITION";

	/**
	 * 'command'
	 */
	public static final String PARAMETER_CMD = "CMD";

	public static final String PARAMETER_FLAT_LIST = "FLAT_LIST";

	public static final String PARAMETER_FULL_CONCAT_KEYS = "FULL_CONCAT_KEYS";

	/**
	 * 'zeros suppression'
	 */
	public static final String PARAMETER_ZEROSUPPRESSION = "ZERO_SUPPRESSION";

	/**
	 * 'zero text'
	 */
	public static final String PARAMETER_ZEROTEXT = "ZERO_TEXT";

	public static final String PARAMETER_NOZERO = "SUPPRESS_ZEROS";

	/**
	 * 'zero presentation'
	 */
	public static final String PARAMETER_ZEROPRSNT = "ZERO_PRESENTATION";

	/**
	 * 'sign presentation'
	 */
	public static final String PARAMETER_SIGN_PRESENTATION = "SIGN_PRESENTATION";

	public static final String PARAMETER_ACTIVE = "ACTIVE";

	public static final String PARAMETER_ALERT_LEVEL = "ALERT_LEVEL";
	public static final String PARAMETER_ALL = "ALL";
	public static final String PARAMETER_ALL_IOBJNM = "ALL_IOBJNM";
	public static final String PARAMETER_ATTRINM = "ATTRINM";
	public static final String PARAMETER_CELL_OPERATOR = "OPT";
	public static final String PARAMETER_CONDITION_ID = "CONDITION_ID";
	public static final String PARAMETER_RELATIVE_VALUES = "RELATIVE_VALUES";
	public static final String PARAMETER_CUR_CONV_METHOD = "CUR_CONV_METHOD";
	public static final String PARAMETER_CUR_CONV_TYPE = "CUR_CONV_TYPE";
	public static final String PARAMETER_DATA_COLUMN = "DATA_COLUMN";
	public static final String PARAMETER_DATA_ROW = "DATA_ROW";
	public static final String PARAMETER_EMPHASIS = "EMPHASIS";
	public static final String PARAMETER_NUM_SCALE = "SCALING_FACTOR";
	public static final String PARAMETER_NUM_PREC = "DECIMAL_PLACES";
	public static final String PARAMETER_DATETO = "HIERARCHY_DATE";
	public static final String PARAMETER_DESCRIPTION = "DESCRIPTION";
	public static final String PARAMETER_EXCEPTION_ID = "EXCEPTION_ID";
	public static final String PARAMETER_HIENM = "HIERARCHY_NAME";
	public static final String PARAMETER_IOBJNM = "IOBJNM";
	public static final String PARAMETER_LA_APPLY_TO_RESULT = "APPLY_TO_RESULTS";
	public static final String PARAMETER_LA_CUMULATION = "CUMULATION";
	public static final String PARAMETER_LA_RESULT = "RESULT_CALCULATION";
	public static final String PARAMETER_LA_VALUE = "VALUE_CALCULATION";
	public static final String PARAMETER_NAV_STATE = "NAVIGATIONAL_STATE";
	public static final String PARAMETER_NODE_IOBJNM = "NODE_IOBJNM";
	public static final String PARAMETER_NODE_NAME = "NODE_NAME";
	public static final String PARAMETER_NODE_P = "NODE_POSITION";
	public static final String PARAMETER_NODE_SID = "NODE_SID";
	public static final String PARAMETER_NORMALIZATION = "NORMALIZATION";
	public static final String PARAMETER_OPERATOR = "OPERATOR";
	public static final String PARAMETER_PARENT_IOBJNM = "PARENT_IOBJNM";
	public static final String PARAMETER_POSITION = "POSITION";
	public static final String PARAMETER_PRESENTATION = "PRESENTATION";
	public static final String PARAMETER_RESULT_SUPPRESSION = "RESULT_SUPPRESSION";
	public static final String PARAMETER_RESULT_POSITION = "RESULT_POSITION";
	public static final String PARAMETER_SHOWFORMAT = "SHOW_SCALING_FACTORS";
	public static final String PARAMETER_SHOW_DR_LINKS = "SHOW_DR_LINKS";
	public static final String PARAMETER_SHOW_BOR_OBJECTS = "SHOW_BOR_OBJECTS";
	public static final String PARAMETER_SHOW_META_DOCS = "SHOW_META_DOCUMENTS";
	public static final String PARAMETER_SHOW_MAST_DOCS = "SHOW_MAST_DOCUMENTS";
	public static final String PARAMETER_SHOW_DATA_DOCS = "SHOW_TRAN_DOCUMENTS";
	public static final String PARAMETER_SHOW_DOCUMENTS = "SHOW_DOCUMENTS";
	public static final String PARAMETER_SORT_DIR = "SORT_DIRECTION";
	public static final String PARAMETER_SORT_TYPE = "SORT_TYPE";
	public static final String PARAMETER_STRUCTURE_MEMBER = "STRUCTURE_MEMBER";
	public static final String PARAMETER_SUPPRESSION = "SUPPRESSION";
	public static final String PARAMETER_TARGET_CURRENCY = "TARGET_CURRENCY";
	public static final String PARAMETER_TECH_NAME = "TECH_NAME";
	public static final String PARAMETER_TOGGLE_STATE = "TOGGLE_STATE";
	public static final String PARAMETER_VERSION = "HIERARCHY_VERSION";
	public static final String PRSNT_KEY = "KEY";
	public static final String PRSNT_KEY_TEXT = "KEY_TEXT";
	public static final String PRSNT_NONE = "NONE";
	public static final String PRSNT_TEXT = "TEXT";
	public static final String PRSNT_TEXT_KEY = "TEXT_KEY";
	public static final String PRSNT_TEXT_LG = "TEXT_LG";
	public static final String PRSNT_TEXT_MD = "TEXT_MD";
	public static final String RESULT_POSITION_BOTTOM = "BOTTOM";
	public static final String RESULT_POSITION_TOP = "TOP";
	public static final String RESULT_SUPPRESSION_ALWAYS = "ALWAYS";
	public static final String RESULT_SUPPRESSION_COND = "CONDITIONAL";
	public static final String RESULT_SUPPRESSION_NEVER = "NEVER";
	public static final String PARAMETER_STRUCTURE_NAME = "STRUCTURE_NAME";
	public static final String PRSNT_TEXT_KEY_LG = "TEXT_KEY_LG";
	public static final String PRSNT_TEXT_KEY_MD = "TEXT_KEY_MD";
	public static final String PRSNT_KEY_TEXT_LG = "KEY_TEXT_LG";
	public static final String PRSNT_KEY_TEXT_MD = "KEY_TEXT_MD";
	public static final String PRSNT_KEY_TEXT_SH = "KEY_TEXT_SH";
	public static final String PRSNT_TEXT_KEY_SH = "TEXT_KEY_SH";
	public static final String PRSNT_TEXT_SH = "TEXT_SH";
	public static final String PARAMETER_AXES = "CUMULATION_AXIS";
	public static final String PARAMETER_EXCABSREL = "EXCABSREL";

	/*
	 * Some commands
	 */
	public static final String CMD_SET_NAVIGATIONAL_STATE = "SET_NAV_STATE";
	public static final String CMD_SET_PRESENTATION = "SET_PRESENTATION";
	public static final String CMD_REMOVE_EXCEPTION = "REMOVE_EXCEPTION";
	public static final String CMD_SET_EXCEPTION = "SET_EXCEPTION";
	public static final String CMD_SET_EXCEPTION_STATE = "SET_EXCEPTION_STATE";
	public static final String CMD_SET_HIERARCHY = "SET_HIERARCHY";
	public static final String CMD_SET_HRY_STATE = "SET_HIERARCHY_STATE";
	public static final String CMD_SET_NODE_SUPPRESSION = "SET_HIERARCHY_NODE_SUPP";
	public static final String CMD_SET_CUMULATION = "SET_CUMULATION";
	public static final String CMD_SET_NORMALIZATION = "SET_NORMALIZATION";
	public static final String CMD_SET_LIST_CALCULATION = "SET_LIST_CALCULATION";
	public static final String CMD_SET_CALC_MEMBER = "SET_CALCULATED_MEMBER";
	public static final String CMD_SET_DRILL_STATE = "SET_DRILL_STATE";
	public static final String CMD_FORWARD = "FORWARD";
	public static final String CMD_BACK = "BACK";
	public static final String CMD_SET_RESULT_SUPPRESSION = "SET_SUPPRESSION";
	public static final String CMD_SET_RESULT_POSITION = "SET_RESULT_POSITION";
	public static final String CMD_CURRENCY_CONVERSION = "CURRENCY_CONVERSION";
	public static final String CMD_SAVE_VIEW = "SAVE_VIEW";
	public static final String CMD_DRILL_TO_LEVEL = "DRILL_TO_LEVEL";
	public static final String CMD_RESET = "RESET";
	public static final String CMD_DISPLAY_DOCUMENTS = "DOCUMENTS";
	public static final String CMD_SWITCH_AXIS = "SWITCH_AXES";
	public static final String CMD_SET_VALUE_PROPERTIES = "SET_VALUE_PROPERTIES";
	public static final String CMD_SORT = "SORT";
	public static final String CMD_SET_ATTRIBUTE = "SET_ATTRIBUTE";
	public static final String CMD_EXPAND = "EXPAND";
	public static final String CMD_EXCHANGE = "EXCHANGE";
	public static final String CMD_COLLAPSE = "COLLAPSE";
	public static final String CMD_COLLAPS = "COLLAPS";
	public static final String CMD_SET_CONDITION = "SET_CONDITION";
	public static final String CMD_REMOVE_FILTER = "REMOVE_FILTER";
	public static final String CMD_REMOVE_CONDITION = "REMOVE_CONDITION";
	public static final String CMD_SET_CONDITION_STATE = "SET_CONDITION_STATE";

	public static String EMPTY = "";
	
	/**
	 * Selector that setFilter asks for characteristics by name. It is set only by the constructor
	 * and first dereferenced once setFilter has found at least one filter index.
	 */
	ISelector selectionObject = null;

	public Command3xProcessor(ISelector selectionObject) {
		super();
		this.selectionObject = selectionObject;
	}

	@Override
	public String getName() {
		return null;
	}

	/**
	 * Ignores the CMD parameter and treats every command as a filter command. NOT_PROCESSED covers
	 * several cases: no filter parameters at all, no resolvable or selectable characteristic, or
	 * filters that produced no component.
	 */
	@Override
	public ICommandResult processCommand(ICommandParameterList parameterList) {
		boolean filtered = setFilter(parameterList);
		if (filtered)
			return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
		else
			return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
	}

	/**
	 * Compared case-insensitively with FILTER_VALUE_TYPE. Any other value, including
	 * FILTER_VALUE_TYPE_VALUE or no value at all, leads to an ordinary member lookup or literal
	 * instead of an exit variable.
	 */
	public static final String FILTER_VALUE_TYPE_EXIT = "VARIABLE_EXIT";
	public static final String FILTER_VALUE_TYPE_VALUE = "VALUE";

	public static final String FILTER_REMOVE = "!ALL";
	public static final String FILTER_UNCHANGED = "!UNCHANGED";

	/*
	 * Creates selection filters from the indexed filter parameters of the command.
	 * All filters that belong to the same characteristic are collected into one
	 * component list, which then replaces the characteristic's selection state.
	 *
	 * FILTER_COLLAPS / FILTER_COLLAPSE   remove filtered characteristics from their axis
	 * FILTER_IOBJNM=0CALDAY              characteristic of the filter (indexed, index 0 is the default)
	 * FILTER_SIGN=I                      include / exclude (indexed)
	 * FILTER_OPERATOR=EQ                 range operator (indexed)
	 * FILTER_VALUE_EXT=12.10.2007        low value in external format (indexed)
	 * FILTER_VALUE=20071110              low value in internal format (indexed)
	 * FILTER_VALUE_HIGH=20071122         high value of range (indexed)
	 * FILTER_VALUE_TYPE=VARIABLE_EXIT    (indexed)
	 * FILTER_NODE_IOBJNM=0CTO_REPORT     filter on a hierarchy node (indexed)
	 *
	 * Returns true if the selection state of at least one characteristic was replaced.
	 */
	boolean setFilter(ICommandParameterList parameterList) {

		// Becomes true once any characteristic's selection state has been replaced, and never goes
		// back to false.
		boolean filterChanged = false;

		// FILTER_COLLAPS defaults to true when absent. If FILTER_COLLAPSE exists, it replaces that
		// value entirely, so FILTER_COLLAPS=false with FILTER_COLLAPSE=true collapses, and
		// FILTER_COLLAPSE=false never collapses.
		boolean filterCollapse = parameterList.getBooleanValueWithDefault(PARAMETER_FILTER_COLLAPS, true);
		if (parameterList.exists(PARAMETER_FILTER_COLLAPSE))
			filterCollapse = parameterList.getBooleanValue(PARAMETER_FILTER_COLLAPSE);

		ICharacteristic characteristic = null;

		// The name at index 0 is the fallback characteristic for index 0 itself and for every
		// index that has no FILTER_IOBJNM of its own. If index 0 has no name, such indices are
		// dropped later.
		String typeIobjnm = null;
		if (parameterList.exists(PARAMETER_FILTER_IOBJNM, 0))
			typeIobjnm = parameterList.getValue(PARAMETER_FILTER_IOBJNM, 0);

		// create a collection with the indices of filters
		ArrayList filterIndices = new ArrayList(10);
		// Only FILTER_VALUE, FILTER_VALUE_EXT, FILTER_OPERATOR, FILTER_VALUE_HIGH and
		// FILTER_VALUE_HIGH_EXT mark an index as a filter. An index given only FILTER_VALUE_LOW,
		// FILTER_VALUE_LOW_EXT or FILTER_SIGN is never visited. Example: FILTER_VALUE at index 2
		// and FILTER_OPERATOR at index 2 yield the single index 2.
		ParameterEnumeration e = parameterList.getParameters();

		while (e.hasMoreElements()) {
			IParameter parameter = e.nextElement();
			if ((PARAMETER_FILTER_VALUE.equalsIgnoreCase(parameter.getName())) || (PARAMETER_FILTER_VALUE_EXT.equalsIgnoreCase(parameter.getName()))
					|| (PARAMETER_FILTER_OPERATOR.equalsIgnoreCase(parameter.getName()))
					|| (PARAMETER_FILTER_VALUE_HIGH.equalsIgnoreCase(parameter.getName()))
					|| (PARAMETER_FILTER_VALUE_H_X.equalsIgnoreCase(parameter.getName()))) {

				// The contains check keeps each index once, however many of the marking parameters
				// share it.
				Integer i = new Integer(parameterList.getIndex(parameter));

				if (!filterIndices.contains(i)) {
					filterIndices.add(i);
				}
			}
		}
		// Without any filter index the method returns before touching any characteristic, so
		// existing selections stay as they are.
		int numberFilters = filterIndices.size();
		if (numberFilters == 0)
			return false;

		// sort
		Collections.sort(filterIndices);
		// Sorting beforehand means each pass starts at the lowest remaining index. A null
		// lastIobjnm means the current pass has not yet chosen its characteristic.
		String lastIobjnm = null;
		IComponentList filterCompoundList = null;
		// Each pass removes at least one index, either by dropping an unusable one or by consuming
		// the one that chose the characteristic, so the loop ends. Example: index 0 names 0CALDAY,
		// index 1 names nothing, index 2 names 0MATERIAL and index 3 names 0calday. The first pass
		// handles 0, 1 and 3, since 1 defaults and 3 matches ignoring case. The second pass
		// handles 2.
		while (filterIndices.size() > 0) {

			// Indices are removed through the iterator, so removing entries during the pass does
			// not break the iteration.
			Iterator filterIt = filterIndices.iterator();

			while (filterIt.hasNext()) {
				Integer index = (Integer) filterIt.next();

				String newIobjnm = null;
				if (lastIobjnm == null) {
					// Index 0 always resolves to typeIobjnm, which is its own FILTER_IOBJNM. Other
					// indices use their own name when present, otherwise the index-0 name.
					if ((index.intValue() == 0) || !parameterList.exists(PARAMETER_FILTER_IOBJNM, index.intValue()))
						newIobjnm = typeIobjnm;
					else
						newIobjnm = parameterList.getValue(PARAMETER_FILTER_IOBJNM, index.intValue());

					// if there is no Iobjnm we can't create a filter
					if (newIobjnm == null) {
						// An index that resolves to no name can never form a filter, so it is
						// discarded for good rather than retried in a later pass.
						filterIt.remove();
						continue;
					}

					// first filter of a new characteristic
					characteristic = selectionObject.getCharacteristic(newIobjnm);
					
					// An unknown or non-selectable characteristic drops only this index. Resetting
					// lastIobjnm lets the next index try to start the pass. Later indices naming
					// the same characteristic are dropped the same way when their turn comes.
					if ((characteristic == null) || (!characteristic.supportsSelectionState())) {
						lastIobjnm = null;
						filterIt.remove();
						continue;
					}
					// create main or compound list for this characteristic
					filterCompoundList = characteristic.createSelectionComponentList();

					// From here on, this pass consumes only indices whose name equals this one,
					// ignoring case.
					lastIobjnm = newIobjnm;

				} else {
					// Same name resolution as for the first index of a pass. A null name fails the
					// comparison below and is left for a later pass, where the first branch
					// discards it.
					if ((index.intValue() == 0) || !parameterList.exists(PARAMETER_FILTER_IOBJNM, index.intValue()))
						newIobjnm = typeIobjnm;
					else
						newIobjnm = parameterList.getValue(PARAMETER_FILTER_IOBJNM, index.intValue());

					// filters of other characteristics are handled in a later pass
					if (!lastIobjnm.equalsIgnoreCase(newIobjnm))
						continue;
				}
				// The index is consumed before its values are read. A filter that ends up
				// contributing nothing, such as an unknown hierarchy node or a BETWEEN without a
				// high value, is not retried.
				filterIt.remove();
				/************************** FOR EACH FILTER **************************/
				Selection.RangeSign sign = Selection.RangeSign.INCLUDING;
				// Only a value starting with an upper-case E excludes. "e…", any other value, or
				// no sign at all includes.
				if (parameterList.exists(PARAMETER_FILTER_SIGN, index.intValue())) {
					if (parameterList.getValue(PARAMETER_FILTER_SIGN, index.intValue()).startsWith("E"))
						sign = Selection.RangeSign.EXCLUDING;
				}

				// The operator match ignores case. A missing or unrecognised operator string
				// leaves EQUAL.
				Selection.RangeOperator operator = Selection.RangeOperator.EQUAL;
				if (parameterList.exists(PARAMETER_FILTER_OPERATOR, index.intValue())) {
					String operatorString = parameterList.getValue(PARAMETER_FILTER_OPERATOR, index.intValue());
					if ("EQ".equalsIgnoreCase(operatorString))
						operator = Selection.RangeOperator.EQUAL;
					else if ("EQ".equalsIgnoreCase(operatorString))
						operator = Selection.RangeOperator.EQUAL;
					else if ("LT".equalsIgnoreCase(operatorString))
						operator = Selection.RangeOperator.LESS_THAN;
					else if ("LE".equalsIgnoreCase(operatorString))
						operator = Selection.RangeOperator.LESS_EQUAL;
					else if ("GT".equalsIgnoreCase(operatorString))
						operator = Selection.RangeOperator.GREATER_THAN;
					else if ("GE".equalsIgnoreCase(operatorString))
						operator = Selection.RangeOperator.GREATER_EQUAL;
					else if ("BT".equalsIgnoreCase(operatorString))
						operator = Selection.RangeOperator.BETWEEN;
					else if ("CP".equalsIgnoreCase(operatorString))
						operator = Selection.RangeOperator.CONTAINS_PATTERN;
				}

				// create value of filter
				String valueInt = null;
				// An internal low value is taken from FILTER_VALUE first and falls back to
				// FILTER_VALUE_LOW. FILTER_VALUE_LOW is read here but does not by itself mark an
				// index in the scan above.
				if (parameterList.exists(PARAMETER_FILTER_VALUE, index.intValue()))
					valueInt = parameterList.getValue(PARAMETER_FILTER_VALUE, index.intValue());
				else if (parameterList.exists(PARAMETER_FILTER_VALUE_LOW, index.intValue()))
					valueInt = parameterList.getValue(PARAMETER_FILTER_VALUE_LOW, index.intValue());

				String valueExt = null;
				if (parameterList.exists(PARAMETER_FILTER_VALUE_EXT, index.intValue()))
					valueExt = parameterList.getValue(PARAMETER_FILTER_VALUE_EXT, index.intValue());
				else if (parameterList.exists(PARAMETER_FILTER_VALUE_L_X, index.intValue()))
					valueExt = parameterList.getValue(PARAMETER_FILTER_VALUE_L_X, index.intValue());

				// High values have no LOW-style alternative name. Only FILTER_VALUE_HIGH and
				// FILTER_VALUE_HIGH_EXT are read.
				String valueIntHigh = null;
				if (parameterList.exists(PARAMETER_FILTER_VALUE_HIGH, index.intValue()))
					valueIntHigh = parameterList.getValue(PARAMETER_FILTER_VALUE_HIGH, index.intValue());
				String valueExtHigh = null;
				if (parameterList.exists(PARAMETER_FILTER_VALUE_H_X, index.intValue()))
					valueExtHigh = parameterList.getValue(PARAMETER_FILTER_VALUE_H_X, index.intValue());

				// node type for a filter on a hierarchy node
				String nodeIobjnm = null;
				if (parameterList.exists(PARAMETER_FILTER_NODE_IOBJNM, index.intValue()))
					nodeIobjnm = parameterList.getValue(PARAMETER_FILTER_NODE_IOBJNM, index.intValue());

				// True only when FILTER_VALUE_TYPE equals VARIABLE_EXIT ignoring case.
				boolean isExitVariable = false;
				if (parameterList.exists(PARAMETER_FILTER_VALUE_TYPE, index.intValue()))
					isExitVariable = FILTER_VALUE_TYPE_EXIT.equalsIgnoreCase(parameterList.getValue(PARAMETER_FILTER_VALUE_TYPE, index.intValue()));

				/*
				 * Special situation: command is used to define BETWEEN-filter, but
				 * operator is EQUAL --> modify this
				 */
				if (operator == Selection.RangeOperator.EQUAL) {
					// Only EQUAL is promoted. Example: no operator, FILTER_VALUE=20071110 and
					// FILTER_VALUE_HIGH=20071122 give the range 20071110 to 20071122. With LT plus
					// a high value the operator stays LT, and the high member built below is never
					// attached.
					if ((valueIntHigh != null) || (valueExtHigh != null))
						operator = Selection.RangeOperator.BETWEEN;
				}

				// FILTER ON HIERARCHY --> NODE
				if (nodeIobjnm != null) {
					// only possible if a hierarchy is assigned to the characteristic
					if (characteristic.isHierarchyAssigned()) {
						// A node filter ignores sign, operator, external values and high values.
						// The internal value is looked up as a member of the named node type and
						// added as a plain member. A missing hierarchy, value, node type or member
						// means this index adds nothing.
						if (valueInt != null) {
							INodeType nodeType = characteristic.getHierarchy().getNodeType(nodeIobjnm);
							if (nodeType != null) {
								IInfoObjectMember member = nodeType.getMember(valueInt);
								if (member != null)
									filterCompoundList.addMember(member);
							}
						}
					}
					// Skips the ordinary value handling below, because a node filter is complete
					// once its member is added.
					continue;
				}

				// create the new componentfilter
				IInfoObjectMember lowMember = null;
				IInfoObjectMember highMember = null;
				
				// These presentations are used only in the interval branch. The single-value
				// branch below sets an external value with DISPLAY_KEY whether or not the
				// characteristic is compound.
				Presentation keyPresentation;
				Presentation keyExtPresentation;
				if (characteristic.isCompound()) {
					keyPresentation = Presentation.KEY_NOT_COMPOUND;
					keyExtPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
				} else {
					keyPresentation = Presentation.KEY;
					keyExtPresentation = Presentation.DISPLAY_KEY;
				}

				/* Scenario 1: single value */
				if (Selection.RangeOperator.EQUAL == operator) {
					// The exit flag wins over both values and passes valueInt even when it is
					// null. Otherwise an internal value becomes a looked-up member, while an
					// external value is only wrapped in a literal. With none of these, lowMember
					// stays null and the filter adds nothing.
					if (isExitVariable) {
						// create exit variable
						lowMember = characteristic.getMembersExit(valueInt);
					} else if (valueInt != null) {
						lowMember = characteristic.getMember(valueInt);
					} else if (valueExt != null) {
						lowMember = characteristic.createPresentationLiteralMember();
						((ILiteralMember) lowMember).setValue(Presentation.DISPLAY_KEY, valueExt);
					}
				}
				/* Scenario 2: interval */
				else {
					// Interval bounds are literals, not looked-up members. For each bound the
					// internal value takes priority over the external one.
					if (valueInt != null) {
						lowMember = characteristic.createPresentationLiteralMember();
						((ILiteralMember) lowMember).setValue(keyPresentation, valueInt);
					} else if (valueExt != null) {
						lowMember = characteristic.createPresentationLiteralMember();
						((ILiteralMember) lowMember).setValue(keyExtPresentation, valueExt);
					}
					if (valueIntHigh != null) {
						highMember = characteristic.createPresentationLiteralMember();
						((ILiteralMember) highMember).setValue(keyPresentation, valueIntHigh);
					} else if (valueExtHigh != null) {
						highMember = characteristic.createPresentationLiteralMember();
						((ILiteralMember) highMember).setValue(keyExtPresentation, valueExtHigh);
					}
				}

				/* including single values are added as members, everything else as range */
				if ((Selection.RangeOperator.EQUAL == operator) && (Selection.RangeSign.INCLUDING == sign)) {
					// Only an including single value becomes a plain member. An excluding EQUAL
					// filter takes the else branch and becomes a range with sign EXCLUDING.
					if (lowMember != null) {
						filterCompoundList.addMember(lowMember);
					}
				}
				else {
					// Without a low member no range is built, so a filter that supplies only a
					// high value adds nothing.
					if (lowMember != null) {
						IRange filterFactor = (IRange) characteristic.createSelectionComponent(Selection.ComponentType.RANGE);
						filterFactor.setSign(sign);
						filterFactor.setOperator(operator);
						filterFactor.setLow(lowMember);
						// A BETWEEN range without a high member is skipped through continue and
						// never added. Example: operator BT with only FILTER_VALUE contributes
						// nothing.
						if (operator==Selection.RangeOperator.BETWEEN) {
							if (highMember != null) {
								filterFactor.setHigh(highMember);
							}
							else
								continue;
						}
						filterCompoundList.getComponents().add(filterFactor);
					}
				}
				/************************** END FOR EACH FILTER **************************/
			}

			// replace the existing selection with the collected components
			if ((filterCompoundList != null) && (filterCompoundList.getComponents().size() > 0)) {
				// Runs only when the pass produced components. If every filter of the
				// characteristic yielded nothing, its previous selection is left untouched. The
				// existing components are cleared first, then the new ones are copied over in the
				// order the filters were processed.
				characteristic.getSelectionState().getComponents().clear();
				Iterator<IComponent> it = filterCompoundList.getComponents().unmodifiableIterator();
				while (it.hasNext()) {
					characteristic.getSelectionState().getComponents().add(it.next());
				}
				
				// Removal from the axis happens only for characteristics that are also
				// IQvCharacteristic. Other characteristics just receive the new selection.
				filterChanged = true;
				
				// remove the filtered characteristic from its axis
				if (filterCollapse && characteristic instanceof IQvCharacteristic){
					((IQvCharacteristic)characteristic).getAxis().getCharacteristics().remove(characteristic);
				}
				
			}
			// Both resets make the next pass start fresh from the lowest remaining index with a
			// new characteristic and component list.
			lastIobjnm = null;
			filterCompoundList = null;
		}

		return filterChanged;
	}
}
