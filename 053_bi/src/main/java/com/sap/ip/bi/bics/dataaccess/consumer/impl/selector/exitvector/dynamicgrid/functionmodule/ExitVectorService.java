/*
 * Passes consumer selections, variable values and exit-vector data to a named ABAP function module
 * over RFC, and turns its result tables back into Java lists and maps. Each public call follows
 * the same order: create the function from the service's RFC proxy, fill its importing or tables
 * parameters, execute, check the RFC exception, then read the exporting tables. Any missing
 * function or parameter, or an RFC exception, is reported through addMessage and ends the call
 * early, with null from the get and customizing calls. setVariables is the shared helper that
 * flattens nested selection lists into rows of the I_T_VARIABLES table.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.functionmodule;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.message.IMessageManager;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.impl.MessageManager;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxyObjectDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A system service executing the function module associated with an exit vector
 *
 */
public class ExitVectorService extends RfcService<IExitVectorService> implements IExitVectorService {

    /**
     * Sends object names, member names and every known restriction to the function module and
     * returns one string per logical value found in E_T_VALUES. Returns null as soon as any step
     * fails, so callers must tell null (failure) apart from an empty list (no rows).
     */
    @Override
	public List<String> callFunctionModuleMultipleGet(String functionModuleName,
            List<String> listObjectNames, List<String> listMemberNames, List<String> listInfoNames,
            List<String> listInfoValues,
            IModifiableList<IComponentList> listSelectionSpace, IModifiableList<IComponentList> listSelectionState,
            List<IProcessorVariable> listVariables) {
        // create the result list
        List<String> listValues = new ArrayList<String>();

        // execute the function module associated with the exit vector
        IRfcProxy rfcProxy = this.getRfcProxy();
        // The graceful variant yields null instead of throwing when the module does not exist; the
        // message names the system alias of the proxy's object description so the missing module
        // can be located.
        IRfcFunction rfcFunction = rfcProxy.createFunctionWithGracefulFailure(functionModuleName);
        if (rfcFunction == null) {
		IRfcProxyObjectDescription rfcProxyObjectDescription = (IRfcProxyObjectDescription) rfcProxy
				.getObjectDescription();
		String message = "ABAP function module ".concat(functionModuleName).concat(" is not existing in system ")
				.concat(rfcProxyObjectDescription.getSystemAlias()).concat(".");
		this.addMessage(Level.ERROR, message);
            return null;
        }

        // IMPORTING PARAMETERS
        // - table I_T_OBJECT_NAMES
        IRfcStructure importing = rfcFunction.getImportingParameters();
        IRfcTable objectNames = null;
        // Each table is looked up with hasField before getTable, so a module with a different
        // signature ends the call with a message and null before anything is executed.
        if (importing.hasField("I_T_OBJECT_NAMES")) {
            objectNames = importing.getTable("I_T_OBJECT_NAMES");
        }
        if (objectNames == null) {
		String message = "ABAP function module ".concat(functionModuleName)
				.concat(" has no import parameter I_T_OBJECT_NAMES of type RSBOLAP_T_OBJECT_NAME.");
		this.addMessage(Level.ERROR, message);
            return null;
        }
        // One row per object name, in list order; an empty list sends an empty table.
        for (int i = 0; i < listObjectNames.size(); i++) {
            objectNames.appendRow();
            objectNames.set("", listObjectNames.get(i));
        }
        // - table I_T_MEMBER_NAMES
        IRfcTable memberNames = null;
        if (importing.hasField("I_T_MEMBER_NAMES")) {
            memberNames = importing.getTable("I_T_MEMBER_NAMES");
        }
        if (memberNames == null) {
		String message = "ABAP function module ".concat(functionModuleName).concat(
				" has no import parameter I_T_MEMBER_NAMES of type BICS_CONS_MD_EXIT_T_MEMBERNAME.");
		this.addMessage(Level.ERROR, message);
            return null;
        }
        for (int i = 0; i < listMemberNames.size(); i++) {
            memberNames.appendRow();
            memberNames.set("NAME", listMemberNames.get(i));
        }
        // - table I_T_VARIABLES
        IRfcTable variables = null;
        if (importing.hasField("I_T_VARIABLES")) {
            variables = importing.getTable("I_T_VARIABLES");
        }
        if (variables == null) {
		String message = "ABAP function module ".concat(functionModuleName).concat(
				" has no import parameter I_T_VARIABLES of type BICS_PROV_STATE_T_INIT_VARIABL.");
		this.addMessage(Level.ERROR, message);
            return null;
        }
        // listInfoNames and listInfoValues are read by the same index, so listInfoValues must hold
        // at least as many entries as listInfoNames; each pair becomes an including, equal-to row.
        for (int i = 0; i < listInfoNames.size(); i++) {
            variables.appendRow();
            variables.set("NAME", listInfoNames.get(i));
            variables.set("SIGN", "I");
            variables.set("OPT", "EQ");
            variables.set("LOW", listInfoValues.get(i));
        }
        // Rows are appended in a fixed order: explicit name/value pairs, then selection space,
        // then selection state, then variable selections; nothing is merged, so a name restricted
        // in several sources yields several rows.
        setVariables(variables, listSelectionSpace);
        setVariables(variables, listSelectionState);
        if (listVariables != null) {
		for (int i = 0; i < listVariables.size(); i++) {
			// Every entry must be an IProcessorVariableBase for the cast to hold; only
			// characteristic member variables add rows, all other variable types are skipped.
			IProcessorVariableBase processorVariable = (IProcessorVariableBase) listVariables.get(i);
                IVariable variable = processorVariable.getVariable();
                if (variable instanceof ICharacteristicMemberVariable) {
                    ICharacteristicMemberVariable cmv = (ICharacteristicMemberVariable) variable;
			List listVariable = (List) cmv.getSelection();
                    setVariables(variables, listVariable);
                }
            }
        }

        // execute the function module
        rfcFunction.execute();

        // check for system error
        String rfcException = rfcFunction.getException();
        // A non-null exception text means the call failed; it is logged as a second error message
        // after the generic one.
        if (rfcException != null) {
            // an error occurred at the executing of the function module
		String message = "ABAP function module ".concat(functionModuleName).concat(" returns with a RFC exception.");
		this.addMessage(Level.ERROR, message);
		this.addMessage(Level.ERROR, rfcException);
            return null;
        }

        // EXPORTING PARAMETERS
        // - table E_T_VALUES
        IRfcStructure exporting = rfcFunction.getExportingParameters();
        IRfcTable values = null;
        if (exporting.hasField("E_T_VALUES")) {
            values = exporting.getTable("E_T_VALUES");
        }
        if (values == null) {
		String message = "ABAP function module ".concat(functionModuleName)
				.concat(" has no export parameter E_T_VALUES of type BICS_CONS_MD_EXIT_T_VALUE.");
		this.addMessage(Level.ERROR, message);
            return null;
        }

        // rows flagged with CONCATENATE_VALUE are joined with the following rows into one value
        values.beforeFirstRow();
        // Values longer than one row arrive split, with CONCATENATE_VALUE set on every row but the
        // last piece. Rows (ab, flag), (cd, no flag), (ef, no flag) give [abcd, ef]. Only a row
        // with the flag cleared completes a value, so text accumulated from trailing flagged rows
        // is not added to the result.
        String value = "";
        boolean concatenateValue = false;
        while (values.nextRow()) {
		concatenateValue = values.getBoolean("CONCATENATE_VALUE");
            value = value + values.getString("VALUE");
            if (concatenateValue == false) {
                listValues.add(value);
                value = "";
            }
        }
        return listValues;
    }

    /**
     * Mirror of the get call that sends values instead of reading them: same name and variable
     * tables, plus the values split into I_T_VALUES and optional name/value pairs in
     * I_T_PARAMETER. It returns nothing, so failures are visible only through the messages added.
     */
    @Override
    public void callFunctionModuleMultipleSet(String functionModuleName,
            List<String> listObjectNames, List<String> listMemberNames, List<String> listInfoNames,
            List<String> listInfoValues,
            IModifiableList<IComponentList> listSelectionSpace, IModifiableList<IComponentList> listSelectionState,
            List<IProcessorVariable> listVariables,
            List<String> listValues, List<String> listParameter) {
        // execute the function module associated with the exit vector
        IRfcProxy rfcProxy = this.getRfcProxy();
        IRfcFunction rfcFunction = rfcProxy.createFunctionWithGracefulFailure(functionModuleName);
        if (rfcFunction == null) {
		IRfcProxyObjectDescription rfcProxyObjectDescription = (IRfcProxyObjectDescription) rfcProxy
				.getObjectDescription();
		String message = "ABAP function module ".concat(functionModuleName).concat(" is not existing in system ")
				.concat(rfcProxyObjectDescription.getSystemAlias()).concat(".");
		this.addMessage(Level.ERROR, message);
            return;
        }

        // IMPORTING PARAMETERS
        // - table I_T_OBJECT_NAMES
        IRfcStructure importing = rfcFunction.getImportingParameters();
        IRfcTable objectNames = null;
        if (importing.hasField("I_T_OBJECT_NAMES")) {
            objectNames = importing.getTable("I_T_OBJECT_NAMES");
        }
        if (objectNames == null) {
		String message = "ABAP function module ".concat(functionModuleName)
				.concat(" has no import parameter I_T_OBJECT_NAMES of type RSBOLAP_T_OBJECT_NAME.");
		this.addMessage(Level.ERROR, message);
            return;
        }
        for (int i = 0; i < listObjectNames.size(); i++) {
            objectNames.appendRow();
            objectNames.set("", listObjectNames.get(i));
        }
        // - table I_T_MEMBER_NAMES
        IRfcTable memberNames = null;
        if (importing.hasField("I_T_MEMBER_NAMES")) {
            memberNames = importing.getTable("I_T_MEMBER_NAMES");
        }
        if (memberNames == null) {
		String message = "ABAP function module ".concat(functionModuleName).concat(
				" has no import parameter I_T_MEMBER_NAMES of type BICS_CONS_MD_EXIT_T_MEMBERNAME.");
		this.addMessage(Level.ERROR, message);
            return;
        }
        for (int i = 0; i < listMemberNames.size(); i++) {
            memberNames.appendRow();
            memberNames.set("NAME", listMemberNames.get(i));
        }
        // - table I_T_VARIABLES
        IRfcTable variables = null;
        if (importing.hasField("I_T_VARIABLES")) {
            variables = importing.getTable("I_T_VARIABLES");
        }
        if (variables == null) {
		String message = "ABAP function module ".concat(functionModuleName).concat(
				" has no import parameter I_T_VARIABLES of type BICS_PROV_STATE_T_INIT_VARIABL.");
		this.addMessage(Level.ERROR, message);
            return;
        }
        for (int i = 0; i < listInfoNames.size(); i++) {
            variables.appendRow();
            variables.set("NAME", listInfoNames.get(i));
            variables.set("SIGN", "I");
            variables.set("OPT", "EQ");
            variables.set("LOW", listInfoValues.get(i));
        }
        // Same row order as in callFunctionModuleMultipleGet, so the module sees the restrictions
        // identically in both directions.
        setVariables(variables, listSelectionSpace);
        setVariables(variables, listSelectionState);
        if (listVariables != null) {
		for (int i = 0; i < listVariables.size(); i++) {
			IProcessorVariableBase processorVariable = (IProcessorVariableBase) listVariables.get(i);
                IVariable variable = processorVariable.getVariable();
                if (variable instanceof ICharacteristicMemberVariable) {
                    ICharacteristicMemberVariable cmv = (ICharacteristicMemberVariable) variable;
			List listVariable = (List) cmv.getSelection();
                    setVariables(variables, listVariable);
                }
            }
        }

        // - table I_T_VALUES
        IRfcTable values = null;
        // I_T_VALUES is checked only after the variable rows are filled; if it is missing the call
        // still ends without executing the module.
        if (importing.hasField("I_T_VALUES")) {
            values = importing.getTable("I_T_VALUES");
        }
        if (values == null) {
		String message = "ABAP function module ".concat(functionModuleName)
				.concat(" has no import parameter I_T_VALUES of type BICS_CONS_MD_EXIT_T_VALUE.");
		this.addMessage(Level.ERROR, message);
            return;
        }
        // split each value into chunks; all but the last chunk are flagged for concatenation
        int size = listValues.size();
        String value = null;
        // Row width for one value piece; the get call rejoins the pieces using the
        // CONCATENATE_VALUE flag written here.
        int valueLength = 250;
        for (int index = 0; index < size; index++) {
            value = listValues.get(index);
            // The bound runs length / 250 + 1 times at most; the break ends it early. Length 600
            // gives three rows: 0-250 flagged X, 250-500 flagged X, 500-600 unflagged. Length 500
            // gives two rows, and an empty value still gives one empty unflagged row.
            for (int i = 0; i < value.length() / valueLength + 1; i++) {
                values.appendRow();
                // When this piece reaches or passes the end of the string it is the last one, so
                // it is written unflagged and the inner loop stops.
                if ((i + 1) * valueLength >= value.length()) {
                    values.set("VALUE", value.substring(i * valueLength, value.length()));
                    values.set("CONCATENATE_VALUE", "");
                    break;
                } else {
                    values.set("VALUE", value.substring(i * valueLength, (i + 1) * valueLength));
                    values.set("CONCATENATE_VALUE", "X");
                }
            }
        }

        // TABLES PARAMETERS
        // - table I_T_PARAMETER
        if (listParameter != null && listParameter.size() > 0) {
            IRfcStructure tables = rfcFunction.getTablesParameters();
            IRfcTable inputParameter = null;
            if (tables.hasField("I_T_PARAMETER")) {
                inputParameter = tables.getTable("I_T_PARAMETER");
            }
            if (inputParameter == null) {
			String message = "ABAP function module ".concat(functionModuleName).concat(
					" has no import parameter I_T_PARAMETER of type STRUCTURE RSADMIN.");
			this.addMessage(Level.ERROR, message);
                return;
            }
            // the list holds alternating parameter names and values
            size = listParameter.size();
            // Entries are consumed two at a time as name then value: [A, 1, B, 2] yields rows (A,
            // 1) and (B, 2).
            for (int index = 0; index < size; index = index + 2) {
                inputParameter.appendRow();
                inputParameter.set("OBJECT", listParameter.get(index));
                inputParameter.set("VALUE", listParameter.get(index + 1));
            }
        }

        // execute the function module
        rfcFunction.execute();

        // check for system error
        String rfcException = rfcFunction.getException();
        // The same error handling as the get call, but with no result to return the method just
        // stops after logging.
        if (rfcException != null) {
            // an error occurred at the executing of the function module
		String message = "ABAP function module ".concat(functionModuleName).concat(" returns with a RFC exception.");
		this.addMessage(Level.ERROR, message);
		this.addMessage(Level.ERROR, rfcException);
            return;
        }
    }

    /**
     * Appends one I_T_VARIABLES row for each single member or range in listVariable and recurses
     * into nested component lists. Checks run in the order single member, range, component list,
     * so the first matching type decides; other objects and a null list add nothing.
     */
    private void setVariables(IRfcTable variables, List listVariable) {
        if (listVariable != null) {
		for (int j = 0; j < listVariable.size(); j++) {
			Object object = listVariable.get(j);
                if (object instanceof ISingleMember) {
				ISingleMember singleMember = (ISingleMember) object;
				// The row name comes from the enclosing list, not the member, so a list holding
				// members must itself be an IComponentList; names over 30 characters are cut to
				// their first 30.
				String name = ((IComponentList) listVariable).getName();
                    if (name != null && name.length() > 30) {
				name = name.substring(0, 30);
                    }
                    variables.appendRow();
                    variables.set("NAME", name);
                    variables.set("OPT", "EQ");
                    variables.set("SIGN", "I");
                    variables.set("LOW", singleMember.getInputString());
                } else if (object instanceof IRange) {
				IRange range = (IRange) object;

                    variables.appendRow();
                    // Only BT and NB clear this flag, so only those two operators write a HIGH
                    // value.
                    boolean singleValue = true;
				String name = ((IComponentList) listVariable).getName();
                    if (name != null && name.length() > 30) {
				name = name.substring(0, 30);
                    }
                    variables.set("NAME", name);
                    if (range.getOperator() == Selection.RangeOperator.EQUAL) {
                        variables.set("OPT", "EQ");
                    } else if (range.getOperator() == Selection.RangeOperator.NOT_EQUAL) {
                        variables.set("OPT", "NE");
                    } else if (range.getOperator() == Selection.RangeOperator.BETWEEN) {
                        variables.set("OPT", "BT");
                        singleValue = false;
                    } else if (range.getOperator() == Selection.RangeOperator.NOT_BETWEEN) {
                        variables.set("OPT", "NB");
                        singleValue = false;
                    } else if (range.getOperator() == Selection.RangeOperator.LESS_EQUAL) {
                        variables.set("OPT", "LE");
                    } else if (range.getOperator() == Selection.RangeOperator.GREATER_THAN) {
                        variables.set("OPT", "GT");
                    } else if (range.getOperator() == Selection.RangeOperator.GREATER_EQUAL) {
                        variables.set("OPT", "GE");
                    } else if (range.getOperator() == Selection.RangeOperator.LESS_THAN) {
                        variables.set("OPT", "LT");
                    } else if (range.getOperator() == Selection.RangeOperator.CONTAINS_PATTERN) {
                        variables.set("OPT", "CP");
                    } else {
                        // Any operator outside the nine mapped ones aborts the whole call with an
                        // exception instead of a message.
                        throw new java.lang.UnsupportedOperationException();
                    }

                    // A sign that is neither including nor excluding leaves SIGN unset on the row.
                    if (range.getSign() == Selection.RangeSign.INCLUDING) {
                        variables.set("SIGN", "I");
                    } else if (range.getSign() == Selection.RangeSign.EXCLUDING) {
                        variables.set("SIGN", "E");
                    }

				// Bounds are sent in their key presentation; a null bound leaves the field unset.
				IInfoObjectMember low = range.getLow();
                    if (low != null) {
					variables.set("LOW",
							low.getValue(Presentation.KEY));
                    }
                    if (!singleValue) {
				IInfoObjectMember high = range.getHigh();
                        if (high != null) {
						variables.set("HIGH",
								high.getValue(Presentation.KEY));
                        }
                    }
                } else if (object instanceof IComponentList) {
				IComponentList componentList = (IComponentList) object;
                    // Nested lists are walked depth first, each supplying its own name to the rows
                    // of its members.
                    setVariables(variables, componentList);
                }
            }
        }
    }

    /**
     * Sends the non-null context names as OBJECT/VALUE rows and returns the module's E_T_PARAMETER
     * rows as a map from OBJECT to VALUE, with split long values rejoined. Returns null on any
     * failure; a later row with an existing key replaces the earlier value.
     */
    @Override
	public Map<String, String> callFunctionModuleCustomizing(String functionModuleName, String client,
            String webTemplate, String query, String queryView) {
        // create the result map
		Map<String, String> mapValues = new HashMap<String, String>();

        // execute the function module associated with the exit vector
        IRfcProxy rfcProxy = this.getRfcProxy();
        IRfcFunction rfcFunction = rfcProxy.createFunctionWithGracefulFailure(functionModuleName);
        if (rfcFunction == null) {
		IRfcProxyObjectDescription rfcProxyObjectDescription = (IRfcProxyObjectDescription) rfcProxy
				.getObjectDescription();
		String message = "ABAP function module ".concat(functionModuleName).concat(" is not existing in system ")
				.concat(rfcProxyObjectDescription.getSystemAlias()).concat(".");
		this.addMessage(Level.ERROR, message);
            return null;
        }

        // TABLES PARAMETERS
        // - table I_T_PARAMETER
        IRfcStructure tables = rfcFunction.getTablesParameters();
        // Both the input and the output table live in the tables parameters, so this structure is
        // read again after execution.
        IRfcTable inputParameter = null;
        if (tables.hasField("I_T_PARAMETER")) {
            inputParameter = tables.getTable("I_T_PARAMETER");
        }
        if (inputParameter == null) {
		String message = "ABAP function module ".concat(functionModuleName)
				.concat(" has no import parameter I_T_PARAMETER of type STRUCTURE RSADMIN.");
		this.addMessage(Level.ERROR, message);
            return null;
        }

        // Rows are added only for non-null arguments, always in the order CLIENT, WEB_TEMPLATE,
        // QUERY, QUERY_VIEW.
        if (client != null) {
            inputParameter.appendRow();
            inputParameter.set("OBJECT", "CLIENT");
            inputParameter.set("VALUE", client);
        }
        if (webTemplate != null) {
            inputParameter.appendRow();
            inputParameter.set("OBJECT", "WEB_TEMPLATE");
            inputParameter.set("VALUE", webTemplate);
        }
        if (query != null) {
            inputParameter.appendRow();
            inputParameter.set("OBJECT", "QUERY");
            inputParameter.set("VALUE", query);
        }
        if (queryView != null) {
            inputParameter.appendRow();
            inputParameter.set("OBJECT", "QUERY_VIEW");
            inputParameter.set("VALUE", queryView);
        }

        // execute the function module
        rfcFunction.execute();

        // check for system error
        String rfcException = rfcFunction.getException();
        if (rfcException != null) {
            // an error occurred at the executing of the function module
		String message = "ABAP function module ".concat(functionModuleName).concat(" returns with a RFC exception.");
		this.addMessage(Level.ERROR, message);
		this.addMessage(Level.ERROR, rfcException);
            return null;
        }

        // TABLES PARAMETERS
        // - table E_T_PARAMETER
        IRfcTable values = null;
        // Output is looked up only after a successful execution, so a missing table is reported
        // after the module has already run.
        if (tables.hasField("E_T_PARAMETER")) {
            values = tables.getTable("E_T_PARAMETER");
        }
        if (values == null) {
		String message = "ABAP function module ".concat(functionModuleName)
				.concat(" has no export parameter E_T_PARAMETER of type STRUCTURE RSADMIN.");
		this.addMessage(Level.ERROR, message);
            return null;
        }

        // keys ending with "__1" start a long value split over rows with the same key prefix
        values.beforeFirstRow();
        // Rows TEXT__1 ab, TEXT__2 cd, OTHER x produce TEXT = abcd and OTHER = x. key doubles as a
        // flag: null means the current row has already been consumed into a long value.
        String key = "";
        String value = "";
        String firstKey = null;
        String longValue = null;
        while (values.nextRow()) {
		key = values.getString("OBJECT");
            value = values.getString("VALUE");
            // A loop rather than a single check, because the row that ends one long value may
            // itself carry a __1 key and start the next one.
            while (key != null && key.endsWith("__1")) {
                firstKey = key.substring(0, key.length() - 3);
                longValue = value;
                // Cleared here so that if the rows run out, the plain put below is skipped.
                key = null;
                while (values.nextRow()) {
				key = values.getString("OBJECT");
                    value = values.getString("VALUE");
                    // The length guard keeps substring valid; a row continues the value whenever
                    // its key minus the last three characters equals the prefix.
                    if (key.length() >= 3 && firstKey.equals(key.substring(0, key.length() - 3))) {
                        longValue = longValue + value;
                        key = null;
                    } else {
                        // The joined value is stored when the first row with a different prefix is
                        // reached. That row then starts the next long value or falls through to
                        // the plain put below.
                        break;
                    }
                }
                // Stored under the prefix without the __1 suffix, once the run of matching rows
                // ends or the table is exhausted.
                mapValues.put(firstKey, longValue);
            }
            if (key != null) {
                mapValues.put(key, value);
            }
        }
        return mapValues;
    }

    /**
     * Wraps the text as the single argument of the EmptyMessage key of MessageManager. It is
     * recorded only when the service's message manager is an IMessageManagerBase; otherwise the
     * text is dropped without notice.
     */
    private void addMessage(Level level, String shortText) {
        IMessageManager messageManager = this.getMessageManager();
        if (messageManager instanceof IMessageManagerBase) {
            IMessageManagerBase messageManagerBase = (IMessageManagerBase) messageManager;
		messageManagerBase
				.addMessage(level, MessageManager.class, "EmptyMessage", new Object[] { shortText }, // $JL-SEC-AVOID_DEPRECATED$ 
					MessageManager.class, "EmptyMessage", null ); // $JL-SEC-AVOID_DEPRECATED$
        }
    }

    /**
     * No setup or teardown is needed around execution, since every public method fills and reads
     * its own function instance.
     */
    @Override
	public void doPreProcessing(IRfcFunction rfcFunction) {
        // nothing to be done here
    }

    /**
     * Results are read inside each calling method, so there is nothing to do after execution here.
     */
    @Override
	public void doPostProcessing(IRfcFunction rfcFunction) {
        // nothing to be done here
    }

    /**
     * Reports the service as shareable; the class keeps no fields of its own, and each call
     * creates a new function from the proxy.
     */
    @Override
	public boolean isShareable() {
        return true;
    }

    @Override
	public void initialization() {
        // nothing
    }

    /**
     * Applicability is decided entirely by RfcService.
     */
    @Override
	public boolean isApplicable() {
        return super.isApplicable();
    }

}
