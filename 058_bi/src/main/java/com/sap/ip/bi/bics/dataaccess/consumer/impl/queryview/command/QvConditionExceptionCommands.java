/*
 * Turns condition and exception edits on a query view into generic command parameter lists, and
 * applies such lists back to the query view. The public builders encode a state change, a whole
 * condition or a whole exception as a named command whose nested parameter elements mirror the
 * object. processCommand dispatches an incoming list by its command type to a private handler,
 * which looks the target up by name and writes the parsed values into it; the two full-definition
 * handlers create the target when it is absent. Comparison operations are written by
 * buildComaprisonOperation and read back by the OperationParser subclasses, both through the
 * application's number formatter. Every handler reports PROCESSED or NOT_PROCESSED through
 * CommandFactory.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.command;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.CommandResultType;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.command.impl.Command;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.formatter.INumberFormatter;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition.ConditionOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition.DrillContext;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.CharacteristicContextOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.SelectionStateCommands;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvConditionExceptionCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvStructureContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.web.metadata.IMetadataCommand;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

/**
 * Implements both sides of the command protocol. The factory methods only build parameter lists
 * from the objects passed in, while processCommand and the private handlers read such lists and
 * change the conditions and exceptions of queryView.
 */
public class QvConditionExceptionCommands implements IQvConditionExceptionCommandFactory, ICommandProcessor {

    /**
     * Internal codes returned by getStateCommandType and switched on by the two state handlers;
     * UNKNOWN_COMMAND falls to the default branch, which leaves the result NOT_PROCESSED.
     */
    private final static int UNKNOWN_COMMAND = 0;
    private final static int TOGGLE = 1;
    private final static int ACTIVATE = 2;
    private final static int DEACTIVATE = 3;
    
    /**
     * The one query view every handler reads and changes. It supplies the condition and exception
     * collections looked up by name, the characteristics, the factories for new conditions and
     * exceptions, and the application whose number formatter parses and formats values.
     */
    IQueryView queryView;

    /**
     * Package-private, so instances are created from within this package, each bound to the query
     * view passed in.
     */
    QvConditionExceptionCommands(IQueryView queryView) {
        this.queryView = queryView;
    }
    
    /**
     * Matches the command type against the four command names, ignoring case, and hands the list
     * to the matching private handler; a type outside the four falls through with result still
     * null.
     */
    @Override
    public ICommandResult processCommand(ICommandParameterList command) {
        ICommandResult result = null;
        String name = command.getCommandType();
        if (SharedMetadataCommands.SET_CONDITION_STATE.getName().equalsIgnoreCase(name)) {
            result = setConditionState(command);
        }
        else if (SharedMetadataCommands.SET_EXCEPTION_STATE.getName().equalsIgnoreCase(name)) {
            result = setExceptionState(command);
        }
        else if (SharedMetadataCommands.SET_CONDITION.getName().equalsIgnoreCase(name)) {
            result = setCondition(command);
        }
        else if (SharedMetadataCommands.SET_EXCEPTION.getName().equalsIgnoreCase(name)) {
            result = setException(command);
        }
        
        // result is null when no branch matched, and that case is reported as NOT_PROCESSED.
        if (result != null) {
            return result;
        }
        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
    }


    /**
     * Encodes an explicit activate or deactivate for the condition, keyed by its name;
     * setConditionState(command) later maps the OBJECT_STATE value back to ACTIVATE or DEACTIVATE.
     */
    @Override
    public ICommandParameterList setConditionState(IQvCondition condition, boolean isActive) {
        return buildSetStateCommand(SharedMetadataCommands.SET_CONDITION_STATE, SharedMetadataParameter.CONDITION, condition.getName(), isActive);
    }
    
    /**
     * Same command as setConditionState but with the toggle state value, so the resulting state is
     * decided when the command is processed, from whatever the condition's active flag is at that
     * time.
     */
    @Override
    public ICommandParameterList toggleConditionState(IQvCondition condition) {
        return buildToggleStateCommand(SharedMetadataCommands.SET_CONDITION_STATE, SharedMetadataParameter.CONDITION, condition.getName());
    }
    
    /**
     * Looks the condition up by the CONDITION parameter, with an empty default when the parameter
     * is absent, and then applies the state. An unknown name or an unrecognised OBJECT_STATE
     * leaves everything unchanged and yields NOT_PROCESSED.
     */
    private ICommandResult setConditionState(ICommandParameterList command) {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;
        // get condition name
        String conditionName = command.getValueWithDefault(SharedMetadataParameter.CONDITION.getName(), "");
        // get condition
        IQvCondition condition = queryView.getConditions().get(conditionName);
        // process commands
        if (condition != null) {
            // get command
            int commandType = getStateCommandType(command); 
            // process command
            switch (commandType) {
                case TOGGLE:
                    condition.setActive(!condition.isActive());
                    resultStatus = ICommandResult.PROCESSED;
                    break;
                // Explicit activation also resets the condition's result set sorting to its
                // default; a toggle that switches the condition on does not.
                case ACTIVATE:
                    condition.setActive(true);
                    condition.setDefaultResultSetSorting();
                    resultStatus = ICommandResult.PROCESSED;
                    break;
                case DEACTIVATE:
                    condition.setActive(false);
                    resultStatus = ICommandResult.PROCESSED;
                    break;
                default:
                    break;
            }
        }

        return CommandFactory.createCommandResult(resultStatus);
    }
    
    
    /**
     * Exception counterpart of setConditionState, keyed by exception name and routed to
     * setExceptionState(command).
     */
    public ICommandParameterList setExceptionState(IQvException exception, boolean isActive) {
        return buildSetStateCommand(SharedMetadataCommands.SET_EXCEPTION_STATE, SharedMetadataParameter.EXCEPTION, exception.getName(), isActive);
    }
    
    /**
     * Builds the toggle variant for an exception; the flip is made against the exception's active
     * flag at processing time.
     */
    public ICommandParameterList toggleExceptionState(IQvException exception) {
        return buildToggleStateCommand(SharedMetadataCommands.SET_EXCEPTION_STATE, SharedMetadataParameter.EXCEPTION, exception.getName());
    }
    
    /**
     * Mirrors the condition state handler on the query view's exceptions; the one difference is
     * that activating an exception changes only its active flag, with no sorting reset.
     */
    private ICommandResult setExceptionState(ICommandParameterList command) {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;
        // get exception name
        String exceptionName = command.getValueWithDefault(SharedMetadataParameter.EXCEPTION.getName(), "");
        // get exception
        IQvException exception = queryView.getExceptions().get(exceptionName);
        // process commands
        if (exception != null) {
            // get command
            int commandType = getStateCommandType(command); 
            // process command
            switch (commandType) {
                case TOGGLE:
                    // toggle state
                    exception.setActive(!exception.isActive());
                    resultStatus = ICommandResult.PROCESSED;
                    break;
                case ACTIVATE:
                    // activate
                    exception.setActive(true);
                    resultStatus = ICommandResult.PROCESSED;
                    break;
                case DEACTIVATE:
                    // deactivate
                    exception.setActive(false);
                    resultStatus = ICommandResult.PROCESSED;
                    break;
                default:
                    break;
            }
        }

        return CommandFactory.createCommandResult(resultStatus);
    }
   
    /**
     * Shared by both state builders: a command named after the metadata command, the object name
     * under the given parameter, and OBJECT_STATE set to the active or inactive value.
     * getStateCommandType reads exactly these values back.
     */
    private static ICommandParameterList buildSetStateCommand(IMetadataCommand metadataCommand, IMetadataParameter metadataParameter, String objectName, boolean isActive) {
        ICommandParameterList command;
        // command name
        command = new Command(metadataCommand.getName());
        // object name
        command.set(metadataParameter.getName(), objectName);
        // state
        command.set(SharedMetadataParameter.OBJECT_STATE.getName(), isActive ? SharedMetadataParameter.OBJECT_STATE_Value.F4_ACTIVE.getName() : SharedMetadataParameter.OBJECT_STATE_Value.F4_INACTIVE.getName());
        
        return command;
    }
    
    /**
     * Same layout as buildSetStateCommand, with OBJECT_STATE fixed to the toggle value.
     */
    private static ICommandParameterList buildToggleStateCommand(IMetadataCommand metadataCommand, IMetadataParameter metadataParameter, String objectName) {
        ICommandParameterList command;
        // command name
        command = new Command(metadataCommand.getName());
        // object name
        command.set(metadataParameter.getName(), objectName);
        // state
        command.set(SharedMetadataParameter.OBJECT_STATE.getName(), SharedMetadataParameter.OBJECT_STATE_Value.F4_TOGGLE.getName());
        
        return command;
    }
    
    /**
     * Maps the OBJECT_STATE value of an incoming command to one of the internal codes. A value
     * that the lookup does not resolve, or resolves to anything other than active, inactive or
     * toggle, yields UNKNOWN_COMMAND, which both handlers treat as not processed.
     */
    private static int getStateCommandType(ICommandParameterList command) {

        SharedMetadataParameter.OBJECT_STATE_Value value = SharedMetadataParameter.OBJECT_STATE_Value.get(command.getValue(SharedMetadataParameter.OBJECT_STATE.getName()));
        if (value != null) {
            // get command type
            if (value == SharedMetadataParameter.OBJECT_STATE_Value.F4_ACTIVE) {
                return ACTIVATE;
            }
            else if (value == SharedMetadataParameter.OBJECT_STATE_Value.F4_INACTIVE) {
                return DEACTIVATE;
            }
            else if (value == SharedMetadataParameter.OBJECT_STATE_Value.F4_TOGGLE) {
                return TOGGLE;
            }
        }
        return UNKNOWN_COMMAND;
    }

    /**
     * Parses one comparison operation out of a parameter tree and writes it into a target object.
     * Subclasses decide the target type through setValue and setInterval, casting the Object they
     * receive, so passing an object of another type fails with a ClassCastException.
     */
    static abstract class OperationParser {
        /**
         * Taken from the application once, at construction, so every value parsed by one parser
         * instance uses the same formatter; buildComaprisonOperation formats values with the
         * application's formatter as well.
         */
        private final INumberFormatter numberFormat;
        /**
         * Hooks called by processComparisonOperation only after parsing has succeeded; setInterval
         * always receives the smaller bound first.
         */
        abstract void setInterval(Object condition, NumberOperator operator, double lowValue, double highValue);
        abstract void setValue(Object condition, NumberOperator operator, double value);
        
        OperationParser(IApplication application) {
            numberFormat = application.getNumberFormatter();
        }
        
        /**
         * Expects actualParameter to hold a child named after operationParameter, whose first
         * child is named after the operator. Single-value operators take their number from that
         * child's own value; BETWEEN and NOT_BETWEEN take LOW_VALUE and HIGH_VALUE from its
         * children. Returns true only when the operator is known and every needed number parsed,
         * and on false the target is not written.
         */
        boolean processComparisonOperation(Object  condition, IParameter actualParameter, IMetadataParameter operationParameter) {
            boolean processed = false;
            // operator
            IParameter dcOperationParameter = actualParameter.getChildList().getParameter(operationParameter.getName());
            // Only the first child counts: the operation element is a choice holding one operator
            // element, and any further children are ignored.
            IParameter operatorElement = dcOperationParameter.getChildList().getParameters().nextElement();
            if (operatorElement != null) {
                NumberOperator operator = ConditionOperator.get(operatorElement.getName());
                if (operator != null) {
                    // The operator decides between the one-number form and the two-number interval
                    // form.
                    if (!operator.equals(NumberOperator.BETWEEN) && !operator.equals(NumberOperator.NOT_BETWEEN)) {
                        try {
                            // A value the formatter rejects raises ParseException, which is
                            // swallowed so the method returns false.
                            double value = numberFormat.parseDouble(operatorElement.getValue());
                            setValue(condition, operator, value);
                            processed = true;
                        }
                        catch (ParseException e) {
                        }
                    }
                    else {
                        try {
                            // Both bounds are parsed before anything is written, so if either
                            // fails the target keeps its old operator and interval.
                            double valueOne = numberFormat.parseDouble(operatorElement.getChildList().getValue(SharedMetadataParameter.LOW_VALUE.getName()));
                            double valueTwo = numberFormat.parseDouble(operatorElement.getChildList().getValue(SharedMetadataParameter.HIGH_VALUE.getName()));
                            // verfiy vaues. low value needs to be lower than high value
                            if (valueOne < valueTwo) {
                                // Bounds are ordered before they are stored: low 10 and high 5
                                // arrive as setInterval(5, 10). Equal bounds take the else branch,
                                // which passes the same pair.
                                setInterval(condition, operator, valueOne, valueTwo);
                            }
                            else {
                                setInterval(condition, operator, valueTwo, valueOne);
                            }
                            processed = true;
                        }
                        catch (ParseException e) {
                        }
                    }
                }
            }
            return processed;
        }
    }
    
    /**
     * Writes parsed operations into an exception threshold: the operator first, then either the
     * single value or the interval.
     */
    static class ThresholdOperationParser extends OperationParser {

        ThresholdOperationParser(IApplication application) {
            super(application);
        }

        void setInterval(Object condition, NumberOperator operator, double lowValue, double highValue) {
            IQvThreshold thresholdObj = (IQvThreshold)condition;
            thresholdObj.setOperator(operator);
            thresholdObj.setIntervall(lowValue, highValue);
        }
        void setValue(Object condition, NumberOperator operator, double value) {
            IQvThreshold thresholdObj = (IQvThreshold)condition;
            thresholdObj.setOperator(operator);
            thresholdObj.setValue(value);
        }
        
    }

    /**
     * Writes parsed operations into a data cell condition in the same order as the threshold
     * parser; processDataCellConditions creates one of these per call.
     */
    static class DataCellConditionOperationParser extends OperationParser {
        
        DataCellConditionOperationParser(IApplication application) {
            super(application);
        }

        void setInterval(Object condition, NumberOperator operator, double lowValue, double highValue) {
            IQvDataCellCondition dcCondition = (IQvDataCellCondition) condition;
            dcCondition.setOperator(operator);
            dcCondition.setIntervall(lowValue, highValue);
        }
        
        void setValue(Object condition, NumberOperator operator, double value) {
            IQvDataCellCondition dcCondition = (IQvDataCellCondition) condition;
            dcCondition.setOperator(operator);
            dcCondition.setValue(value);
        }

    }
    
    /**
     * Encodes a complete condition: description, active flag, a drill context choice element and a
     * list of data cell condition elements. No CONDITION name is written, so setCondition(command)
     * looks the condition up under its default name. dataCellConditions must be non-null, while
     * characteristics may be null and is read only for the CHARACTERISTICS drill context.
     */
    @Override
    public ICommandParameterList setCondition(String description, boolean isAcvtive, DrillContext drillContext, IQvDataCellCondition[] dataCellConditions, IQvCharacteristic[] characteristics) {
        ICommandParameterList command = new Command(SharedMetadataCommands.SET_CONDITION.getName());
        // description
        command.set(SharedMetadataParameter.DESCRIPTION.getName(), description);
        // active state
        command.set(SharedMetadataParameter.ACTIVE.getName(), isAcvtive);
        // building drill context tree in command parameter list
        // drill context choice
        IParameter drillContextElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.DRILL_CONTEXT, true);
        // The choice element is attached before its child is added; the handler later reads that
        // child's name back through Condition.DrillContext.get. A drill context that matches none
        // of the four branches leaves the choice empty.
        command.set(drillContextElement);
        if (drillContext.equals(DrillContext.EACH_INDEPENDENT)) {
            // create drill context choice element
            drillContextElement.getChildList().set(ParameterFactory.createParameter(SharedMetadataParameter.DRILL_CONTEXT_INDEPENDENT.getName()));
        }
        else if (drillContext.equals(DrillContext.DETAILS_ON_COLUMNS)) {
            // create drill context choice element
            drillContextElement.getChildList().set(ParameterFactory.createParameter(SharedMetadataParameter.DRILL_CONTEXT_DETAILS_ON_COLUMNS.getName()));
        }
        else if (drillContext.equals(DrillContext.DETAILS_ON_ROWS)) {
            // create drill context choice element
            drillContextElement.getChildList().set(ParameterFactory.createParameter(SharedMetadataParameter.DRILL_CONTEXT_DETAILS_ON_ROWS.getName()));
        }
        else if (drillContext.equals(DrillContext.CHARACTERISTICS)) {
            // create drill context choice element
            IParameter dcCharacteristic = Tools.buildParameterElementWithChildList(SharedMetadataParameter.DRILL_CONTEXT_CHARACTERISTICS, true);
            // Characteristic names are set at index i, keeping the caller's order;
            // processDrillContextCharacteristics reads them back under the CHARACTERISTIC name.
            drillContextElement.getChildList().set(dcCharacteristic);
            // characteristics list
            if (characteristics != null) { 
                for (int i = 0; i < characteristics.length; i++) {
                    dcCharacteristic.getChildList().set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristics[i].getName(), i);
                }
                
            }
        }
        // data cell condition list
        IParameter dataCellConditionsElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.DATA_CELL_CONDITIONS, true);
        // The list element is written even when the array is empty, and each condition is set at
        // its index so that order is preserved.
        command.set(dataCellConditionsElement);
        for (int conditionIdx = 0; conditionIdx < dataCellConditions.length; conditionIdx++) {
            // data cell condition element
            dataCellConditionsElement.getChildList().set(buildDataCellConditionElement(dataCellConditions[conditionIdx]), conditionIdx);
        }
        return command;
    }

    /**
     * Builds one DATA_CELL_CONDITION element: the data cell element plus an operation choice
     * wrapper that holds the operator element. This is the layout processComparisonOperation
     * expects when it is given DATA_CELL_CONDITION_OPERATION.
     */
    private IParameter buildDataCellConditionElement(IQvDataCellCondition condition) {
        IParameter dataCellConditionElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.DATA_CELL_CONDITION, true);
        // data cell
        dataCellConditionElement.getChildList().set(Tools.buildDataCellElement(condition.getDataCell()));
        // comparison operation choice
        IParameter operationElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.DATA_CELL_CONDITION_OPERATION, true);
        operationElement.getChildList().set(buildComaprisonOperation(condition.getOperator(), condition.getValue(), condition.getLowValue(), condition.getHighValue()));
        dataCellConditionElement.getChildList().set(operationElement);
        
        return dataCellConditionElement;
    }
    
    /**
     * Creates an element named after the operator, through the metadata definition looked up by
     * the operator's name, and stores the numbers as formatted text. Only the numbers the operator
     * uses are written: for BETWEEN the single value is dropped, and for other operators the
     * bounds are.
     */
    private IParameter buildComaprisonOperation(NumberOperator operator, double singleValue, double lowValue, double highValue) {

        INumberFormatter formatter = queryView.getApplication().getNumberFormatter();
        IParameter operation = Tools.buildParameterElementWithChildList(MetadataParameterDefinition.getByName(operator.getName()), true);
        // value if relevant
        if (operator == NumberOperator.BETWEEN || operator == NumberOperator.NOT_BETWEEN) {
            // Interval operators keep their bounds as LOW_VALUE and HIGH_VALUE children, the names
            // the parser reads back; they are written in the stored order without reordering.
            operation.getChildList().set(SharedMetadataParameter.LOW_VALUE.getName(), formatter.format(lowValue));
            operation.getChildList().set(SharedMetadataParameter.HIGH_VALUE.getName(), formatter.format(highValue));
        }
        else {
            // Single-value operators carry the value on the operator element itself, which the
            // parser reads with getValue.
            operation.setValue(formatter.format(singleValue));
        }
        return operation;
    }

    /**
     * Applies a full condition definition from a command such as setCondition(...) builds. An
     * existing condition is edited in place, and a name the query view does not know produces a
     * fresh condition from the query view's factory.
     */
    private ICommandResult setCondition(ICommandParameterList command) {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;
        boolean needsToBeAdded = false;
        // get condition name
        String conditionName = command.getValueWithDefault(SharedMetadataParameter.CONDITION.getName(), "");
        // get condition
        IQvCondition condition = queryView.getConditions().get(conditionName);
        // process commands
        if (condition != null) {
            // check if changeable
            if (!condition.isChangeable()) {
                // A condition that reports itself not changeable is left as it is, and the command
                // is answered NOT_PROCESSED before any further parameter is read.
                return CommandFactory.createCommandResult(resultStatus);
            }
        }
        else {
            condition = queryView.createCondition();
            // Marked so the new condition is registered with the query view at the end, after its
            // fields have been set.
            needsToBeAdded = true;
        }
       
        // DESCRIPTION is required: without it the condition keeps its fields and the result is
        // NOT_PROCESSED.
        String description = command.getValue(SharedMetadataParameter.DESCRIPTION.getName()); 
        // drill context
        IParameter drillContextElement = command.getParameter(SharedMetadataParameter.DRILL_CONTEXT.getName());
        // The drill context is the name of the first child of the choice element; an unknown name
        // leaves drillContext null, which also blocks processing.
        IParameter drillContextChoiceElement = drillContextElement.getChildList().getParameters().nextElement();
        DrillContext drillContext = null;
        if (drillContextChoiceElement != null) {
            drillContext = Condition.DrillContext.get(drillContextChoiceElement.getName());
        }
        // The fields are applied in a fixed order: text, drill context, the ACTIVE flag read
        // without an existence check, the data cell conditions, and then the drill context
        // characteristics when the context asks for them.
        if (condition != null && description != null && drillContext != null) {
            // description
            condition.setText(description);
            // drill context
            condition.setDrillContext(drillContext);
            // state
            condition.setActive(command.getBooleanValue(SharedMetadataParameter.ACTIVE.getName()));
            // data cell coditions
            processDataCellConditions(condition, command.getParameter(SharedMetadataParameter.DATA_CELL_CONDITIONS.getName()));
            // drillcontext characteristics in case of drill context characteristics
            if (drillContext.equals(DrillContext.CHARACTERISTICS)) {
                // Characteristics are read from the characteristic choice child itself, the same
                // element the builder filled with CHARACTERISTIC entries.
                processDrillContextCharacteristics(condition, drillContextChoiceElement);
            }
            resultStatus = ICommandResult.PROCESSED;
        }        

        if (needsToBeAdded) {
            // Registration depends only on the condition having been newly created, not on whether
            // the fields above were applied.
            queryView.addCondition(condition);
        }

        return CommandFactory.createCommandResult(resultStatus);
    }

    /**
     * Replaces the condition's data cell conditions with those parsed from the list element. Each
     * entry is resolved to a data cell of the query view and its operation parsed; entries whose
     * cell is not found or whose operation fails to parse are skipped. For example, three entries
     * of which one names an unknown cell leave two conditions.
     */
    private void processDataCellConditions(IQvCondition condition, IParameter dataCellConditionList){
        // parser
        DataCellConditionOperationParser parser = new DataCellConditionOperationParser(queryView.getApplication());
        // Only children named DATA_CELL_CONDITION are enumerated; other children of the list are
        // ignored.
        ParameterEnumeration enumerator = dataCellConditionList.getChildList().getParameters(SharedMetadataParameter.DATA_CELL_CONDITION.getName());
        // assemble data cell conditions
        // delte existing conditions
        if (enumerator.hasMoreElements()) {
            // Existing conditions are cleared only when at least one entry is present, so an empty
            // list keeps the old ones, while a non-empty list whose entries all fail leaves the
            // condition with none.
            condition.getDataCellConditions().clear();
        }
        // now set data cell conditions
        while (enumerator.hasMoreElements()) {
            IParameter dataCellConditionParam = enumerator.nextElement();
            // data cell object
            IQvDataCell dataCell = Tools.findDataCell(dataCellConditionParam.getChildList(), queryView);
            if (dataCell != null) {
                // create data cell condition object
                IQvDataCellCondition dcc = condition.createDataCellCondition();
                // The data cell is set on the new object before parsing, and the object is added
                // only if its operation parsed.
                dcc.setDataCell(dataCell);
                // comparison operator
                boolean processed = parser.processComparisonOperation(dcc, dataCellConditionParam, SharedMetadataParameter.DATA_CELL_CONDITION_OPERATION);
                // add item to condition object
                if (processed) {
                    condition.getDataCellConditions().add(dcc);
                }
            }
        }
    }

    /**
     * Appends each named characteristic that the query view resolves and skips unknown names. The
     * condition's current drill context characteristics are added to; nothing here clears them
     * first.
     */
    private void processDrillContextCharacteristics(IQvCondition condition, IParameter characeristicList) {
        ParameterEnumeration enumerator = characeristicList.getChildList().getParameters(SharedMetadataParameter.CHARACTERISTIC.getName());
        while (enumerator.hasMoreElements()) {
            IParameter characteristicParam = enumerator.nextElement();
            IQvCharacteristic characteristic = queryView.getCharacteristic(characteristicParam.getValue());
            if (characteristic != null) {
                condition.getDrillContextCharacteristics().add(characteristic);
            }
        }
    }

    /**
     * Encodes a complete exception: the flags as plain values, the two enum settings by name, and
     * three list elements for thresholds, characteristic contexts and structure contexts. Each
     * array may be null, which writes an empty list element; as with setCondition, no EXCEPTION
     * name is written. axisToApplyAlertLevels and defaultCharacteristicContextOperator must be
     * non-null, since their names are read.
     */
    public ICommandParameterList setException(String description,
                                              boolean isAcvtive,
                                              boolean evaluationAfterCalculation,
                                              AxisToApplyAlertLevels axisToApplyAlertLevels,
                                              IQvThreshold[] thresholds,
                                              IQvCharacteristicContext[] characteristicContexts,
                                              CharacteristicContextOperator defaultCharacteristicContextOperator,
                                              IQvStructureContext[] structureContexts,
                                              boolean applyAlertLevelsToDataCells) {
        
        ICommandParameterList command = new Command(SharedMetadataCommands.SET_EXCEPTION.getName());
        // description
        command.set(SharedMetadataParameter.DESCRIPTION.getName(), description);
        // active state
        command.set(SharedMetadataParameter.ACTIVE.getName(), isAcvtive);
        // evaluation after calculation
        command.set(SharedMetadataParameter.EVALUATION_AFTER_CALCULATION.getName(), evaluationAfterCalculation);
        // axis to apply alert levels
        command.set(SharedMetadataParameter.AXIS_TO_APPLY_ALERT_LEVELS.getName(), axisToApplyAlertLevels.getName());
        // characteristic context operator
        command.set(SharedMetadataParameter.CHARACTERISTIC_CONTEXT_OPT.getName(), defaultCharacteristicContextOperator.getName());
        // apply alert levels to data cells
        command.set(SharedMetadataParameter.APPLY_ALERT_LVL_TO_DATA_CELLS.getName(), applyAlertLevelsToDataCells);
        // thershold list
        IParameter threshholdListElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.EXCEPTION_THRESHOLD_LIST, true);
        // Each list element is attached to the command even when its array is null or empty, so a
        // command built here always carries all three lists; an empty threshold list leaves the
        // exception's thresholds untouched on processing.
        command.set(threshholdListElement);
        if (thresholds != null) {
            for (int i = 0; i < thresholds.length; i++) {
                // exception threshold element
                threshholdListElement.getChildList().set(buildExceptionThresholdElement(thresholds[i]), i);
            }
        }
        // characteristic context list
        IParameter characteristicContextsListElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.CHARACTERISTIC_CONTEXT_LIST, true);
        command.set(characteristicContextsListElement);
        if (characteristicContexts != null) {
            for (int i = 0; i < characteristicContexts.length; i++) {
                // characteristic context element
                characteristicContextsListElement.getChildList().set(buildCharacteristicContextElement(characteristicContexts[i]), i);
            }
        }
        // structure context list
        IParameter structureContextListElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.STRUCTURE_CONTEXT_LIST, true);
        command.set(structureContextListElement);
        if (structureContexts != null) {
            for (int i = 0; i < structureContexts.length; i++) {
                // structure context element
                structureContextListElement.getChildList().set(buildStructureContextElement(structureContexts[i]), i);
            }
        }
        return command;
    }
    
    /**
     * Writes the characteristic name and a type choice whose single child is named after the
     * context operator, carrying the extra data that operator needs.
     * processCharacteristicContextListElement reads the same layout back.
     */
    private IParameter buildCharacteristicContextElement(IQvCharacteristicContext contextObj) {
        IParameter contextElem = Tools.buildParameterElementWithChildList(SharedMetadataParameter.CHARACTERISTIC_CONTEXT, true);
        // characteristic
        contextElem.getChildList().set(SharedMetadataParameter.CHARACTERISTIC.getName(), contextObj.getCharacteristic().getName());
        // characteristic context type
        IParameter contextTypeElem = Tools.buildParameterElementWithChildList(SharedMetadataParameter.CHARACTERISTIC_CONTEXT_TYPE, true);
        contextElem.getChildList().set(contextTypeElem);
        
        // RESULT and ANY need no further data, so their type elements are bare markers.
        if (contextObj.getOperator() == CharacteristicContextOperator.RESULT) {
            contextTypeElem.getChildList().set(Tools.buildParameterElementWithChildList(SharedMetadataParameter.CHARACTERISTIC_CONTEXT_RESULT, false));
        }
        else if (contextObj.getOperator() == CharacteristicContextOperator.ANY) {
            contextTypeElem.getChildList().set(Tools.buildParameterElementWithChildList(SharedMetadataParameter.CHARACTERISTIC_CONTEXT_ANY, false));
        }
        else if (contextObj.getOperator() == CharacteristicContextOperator.LEVEL) {
            IParameter levelContextElem = Tools.buildParameterElementWithChildList(SharedMetadataParameter.CHARACTERISTIC_CONTEXT_LEVEL, true);
            contextTypeElem.getChildList().set(levelContextElem);
            // A level context stores only the level number; the handler resolves it again through
            // the characteristic's hierarchy.
            levelContextElem.getChildList().set(SharedMetadataParameter.HIERARCHY_LEVEL_SELECTION.getName(), contextObj.getLevel().getLevelNumber());
        }
        else if (contextObj.getOperator() == CharacteristicContextOperator.SINGLE_MEMBER) {
            IParameter singleMemberElem = Tools.buildParameterElementWithChildList(SharedMetadataParameter.CHARACTERISTIC_CONTEXT_SINGLE_MEMBER, true);
            contextTypeElem.getChildList().set(singleMemberElem);
            // The selection is written as its input string; a context without a selection gets no
            // selections element.
            if (contextObj.getSelection() != null) {
                IParameter selectionsElem = Tools.buildParameterElementWithChildList(SharedMetadataParameter.SELECTIONS, true);
                singleMemberElem.getChildList().set(selectionsElem);
                IParameter selectionElem = Tools.buildParameterElementWithChildList(SharedMetadataParameter.SELECTION, true);
                selectionsElem.getChildList().set(selectionElem);
                // The SELECTIONS element built here is the one the handler passes to
                // SelectionStateCommands.getSelections when reading the context back.
                selectionElem.getChildList().set(SharedMetadataParameter.SELECTION_INPUT_STRING.getName(), contextObj.getSelection().getInputString());
            }
        }
        return contextElem;
    }
    
    /**
     * Writes the structure name under the CHARACTERISTIC key, then a member element and a target
     * element. Each of the two holds either ALL_MEMBERS set to true or the MEMBER_NAME of one
     * member, and a context without a target gets a NONE child instead.
     */
    private IParameter buildStructureContextElement(IQvStructureContext context) {

        IParameter structureContextElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.STRUCTURE_CONTEXT, true);
        // structure name
        structureContextElement.getChildList().set(SharedMetadataParameter.CHARACTERISTIC.getName(), context.getStructure().getName());
        // structure member
        IParameter structureContextMemberElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.STRUCTURE_CONTEXT_MEMBER, true);
        // The all-members flag wins: when it is set no member name is written, matching the
        // handler, which stops at ALL_MEMBERS.
        if (context.isAllMembers()) {
            structureContextMemberElement.getChildList().set(SharedMetadataParameter.ALL_MEMBERS.getName(), true);
        }
        else {
            structureContextMemberElement.getChildList().set(SharedMetadataParameter.MEMBER_NAME.getName(), context.getMember().getName());
        }
        structureContextElement.getChildList().set(structureContextMemberElement);
        // structure context target
        IParameter structureContextTargetElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.STRUCTURE_CONTEXT_TARGET, true);
        // The target element is attached in both branches, so the handler finds either a target or
        // an explicit NONE, on which it resets the target.
        if (context.hasTarget()) {
            // if available set flag for all members
            if (context.isTargetAllMembers()) {
                structureContextTargetElement.getChildList().set(SharedMetadataParameter.ALL_MEMBERS.getName(), true);
            }
            else {
                // otherwise set name of select status members
                structureContextTargetElement.getChildList().set(SharedMetadataParameter.MEMBER_NAME.getName(), context.getTargetMember().getName());
            }
            structureContextElement.getChildList().set(structureContextTargetElement);
        }
        else {
            // create empty "NONE" element
            structureContextTargetElement.getChildList().set(Tools.buildParameterElementWithChildList(SharedMetadataParameter.NONE, false));
            structureContextElement.getChildList().set(structureContextTargetElement);
        }
        
        return structureContextElement;
    }
    
    /**
     * Writes the alert level by name and the comparison operation inside a COMPARISON_OPERATION
     * wrapper, the parameter name processThresholdListElement hands to the threshold parser.
     */
    private IParameter buildExceptionThresholdElement(IQvThreshold thresholdObj) {
        IParameter thresholdElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.EXCEPTION_THRESHOLD, true);
        // alert level
        thresholdElement.getChildList().set(SharedMetadataParameter.ALERT_LEVEL.getName(), thresholdObj.getAlertLevel().getName());
        // comparison operation
        IParameter comparisonOperationElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.COMPARISON_OPERATION, true);
        comparisonOperationElement.getChildList().set(buildComaprisonOperation(thresholdObj.getOperator(), thresholdObj.getValue(), thresholdObj.getLowValue(), thresholdObj.getHighValue()));
        thresholdElement.getChildList().set(comparisonOperationElement);

        return thresholdElement;
    }


    /**
     * Applies a full exception definition. Lookup, the changeable check, creation and final
     * registration follow the same pattern as setCondition(command). Unlike conditions, the flags
     * and the three lists are optional: each is applied only when its parameter exists, so an
     * omitted one keeps the exception's current value.
     */
    private ICommandResult setException(ICommandParameterList command) {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;
        boolean needsToBeAdded = false;
        // get exception name
        String exceptionName = command.getValueWithDefault(SharedMetadataParameter.EXCEPTION.getName(), "");
        // get exception
        IQvException exception = queryView.getExceptions().get(exceptionName);
        // process commands
        if (exception != null) {
            // check if changeable
            if (!exception.isChangeable()) {
                // A non-changeable exception is left untouched and answered NOT_PROCESSED.
                return CommandFactory.createCommandResult(resultStatus);
            }
        }
        else {
            exception = queryView.createException();
            needsToBeAdded = true;
        }

        String description = command.getValue(SharedMetadataParameter.DESCRIPTION.getName());
        // Both enum settings are resolved by name with an empty default; together with DESCRIPTION
        // they are required, and if any of them is null nothing is written to the exception.
        CharacteristicContextOperator defaultCharacteristicContextOperator = CharacteristicContextOperator.get(command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC_CONTEXT_OPT.getName(), ""));
        AxisToApplyAlertLevels axisToApply = QvException.AxisToApplyAlertLevels.get(command.getValueWithDefault(SharedMetadataParameter.AXIS_TO_APPLY_ALERT_LEVELS.getName(), ""));
        
        if (exception != null && description != null && axisToApply != null && defaultCharacteristicContextOperator != null) {
            // description
            exception.setText(description);
            // active state
            if (command.exists(SharedMetadataParameter.ACTIVE.getName())) {
                exception.setActive(command.getBooleanValue(SharedMetadataParameter.ACTIVE.getName()));
            }
            // evaluation after calculation
            if (command.exists(SharedMetadataParameter.EVALUATION_AFTER_CALCULATION.getName())) {
                exception.setEvaluationAfterCalculations(command.getBooleanValue(SharedMetadataParameter.EVALUATION_AFTER_CALCULATION.getName()));
            }
            // axis to apply alert levels
            exception.setAxisToApplyAlertLevels(axisToApply);
            // characteristic context operator
            exception.setDefaultCharacteristicContextOperator(defaultCharacteristicContextOperator);
            // apply alert levels to data cells
            if (command.exists(SharedMetadataParameter.APPLY_ALERT_LVL_TO_DATA_CELLS.getName())) {
                exception.setApplyAlertLevelToDataCells(command.getBooleanValue(SharedMetadataParameter.APPLY_ALERT_LVL_TO_DATA_CELLS.getName()));
            }
            // thresholds
            if (command.exists(SharedMetadataParameter.EXCEPTION_THRESHOLD_LIST.getName())) {
                // Thresholds are replaced only when the list holds at least one threshold entry.
                processThresholdListElement(exception, command.getParameter(SharedMetadataParameter.EXCEPTION_THRESHOLD_LIST.getName()));
            }
            // characteristic contexts
            if (command.exists(SharedMetadataParameter.CHARACTERISTIC_CONTEXT_LIST.getName())) {
                // The characteristic and structure context handlers can stop partway through their
                // lists; their boolean results are ignored here, so entries applied before the
                // stop remain and the command still counts as PROCESSED.
                processCharacteristicContextListElement(exception, command.getParameter(SharedMetadataParameter.CHARACTERISTIC_CONTEXT_LIST.getName()));
            }
            // structure context
            if (command.exists(SharedMetadataParameter.STRUCTURE_CONTEXT_LIST.getName())) {
                processStructureContextListElement(exception, command.getParameter(SharedMetadataParameter.STRUCTURE_CONTEXT_LIST.getName()));
            }
            
            resultStatus = ICommandResult.PROCESSED;
        }
        
        // As with conditions, a newly created exception is registered whether or not the required
        // values were present.
        if (needsToBeAdded) {
            queryView.addException(exception);
            
        }
        
        return CommandFactory.createCommandResult(resultStatus);
    }

    /**
     * Adds one characteristic context per CHARACTERISTIC_CONTEXT entry; existing contexts of the
     * exception are not cleared. The first entry with an unknown characteristic, a missing or
     * empty type choice, an unknown operator or an unknown hierarchy level ends the loop with
     * false, leaving contexts added by earlier entries in place and later entries unread.
     */
    private boolean processCharacteristicContextListElement(IQvException exceptionObj, IParameter characteristicContextListElement) {
        if (characteristicContextListElement == null) {
            return false;
        }
        
        ParameterEnumeration enumerator = characteristicContextListElement.getChildList().getParameters(SharedMetadataParameter.CHARACTERISTIC_CONTEXT.getName());
        while (enumerator.hasMoreElements()) {
            IParameter characteristicContextElement = enumerator.nextElement();
            // characteristic
            String characteristicName = characteristicContextElement.getChildList().getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), "");
            ICharacteristic characteristic = queryView.getCharacteristic(characteristicName);
            // The characteristic must be a query view characteristic, because
            // createCharacteristicContext takes an IQvCharacteristic.
            if (characteristic == null || !(characteristic instanceof IQvCharacteristic)) {
                return false;
            }
            // characteristic context type
            IParameter contextTypeChoice = characteristicContextElement.getChildList().getParameter(SharedMetadataParameter.CHARACTERISTIC_CONTEXT_TYPE.getName());
            if (contextTypeChoice == null || contextTypeChoice.getChildList() == null || contextTypeChoice.getChildList().isEmpty()) {
                return false; 
            }
            // As in the builder, the type choice holds one child whose name is the operator name.
            IParameter contextType = contextTypeChoice.getChildList().getParameters().nextElement();
            CharacteristicContextOperator operator = CharacteristicContextOperator.get(contextType.getName());
            if (operator == null) {
                return false;
            }

            // add new context object
            IQvCharacteristicContext context = exceptionObj.createCharacteristicContext((IQvCharacteristic)characteristic);
            boolean processed = false;
            // result set
            if (operator == QvException.CharacteristicContextOperator.RESULT) {
                context.setOperator(CharacteristicContextOperator.RESULT);
                processed = true;
            }
            // any
            else if (operator == QvException.CharacteristicContextOperator.ANY) {
                context.setOperator(CharacteristicContextOperator.ANY);
                processed = true;
            }
            // level
            else if (operator == QvException.CharacteristicContextOperator.LEVEL) {
                // level context
                int levelNo = contextType.getChildList().getIntValue(SharedMetadataParameter.HIERARCHY_LEVEL_SELECTION.getName());
                ILevel level = characteristic.getHierarchy().getLevel(levelNo);
                if (level == null) {
                    return false;
                }
                context.setOperator(CharacteristicContextOperator.LEVEL);
                context.setLevel(level);
                processed = true;
            }
            // single member
            else if (operator == QvException.CharacteristicContextOperator.SINGLE_MEMBER) {
                // single member context
                // Without a selections element the context has no selection.
                IComponentList selection = null;
                // Selections are parsed against the characteristic from the SELECTIONS element,
                // which buildCharacteristicContextElement writes only when a selection exists.
                if (contextType.getChildList().exists(SharedMetadataParameter.SELECTIONS.getName())) {
                    IParameter selectionsElem = contextType.getChildList().getParameter(SharedMetadataParameter.SELECTIONS.getName());
                    selection = SelectionStateCommands.getSelections(characteristic, selectionsElem);
                }
                
                context.setOperator(CharacteristicContextOperator.SINGLE_MEMBER);
                context.setSelection(selection);
                processed = true;
            }
            else {
                processed = false;
            }
            if (processed) {
                exceptionObj.getCharacteristicContext().add(context);
            }
        }
        
        // true means the list was walked to its end, not that every entry produced a context.
        return true;
    }

    /**
     * Replaces the exception's thresholds with those parsed from EXCEPTION_THRESHOLD entries. A
     * threshold is kept only when its operation parses and its ALERT_LEVEL names a known level;
     * failing entries are dropped without stopping the loop.
     */
    private boolean processThresholdListElement(IQvException exceptionObj, IParameter thresholdListElement) {
        if (thresholdListElement == null) {
            return false;
        }
        // parser
        ThresholdOperationParser parser = new ThresholdOperationParser(queryView.getApplication());
        ParameterEnumeration enumerator = thresholdListElement.getChildList().getParameters(SharedMetadataParameter.EXCEPTION_THRESHOLD.getName());

        if (enumerator.hasMoreElements()) {
            // Cleared only when at least one entry exists, so an empty list keeps the current
            // thresholds.
            exceptionObj.getThresholds().clear(); 
        }
        while (enumerator.hasMoreElements()) {
            IParameter thresholdElement = enumerator.nextElement();
            // The alert level is resolved before parsing but set on the threshold only after both
            // checks pass.
            IQvThreshold threshold = exceptionObj.createThreshold();
            // alert level
            QvException.AlertLevel alertLevel = QvException.AlertLevel.get(thresholdElement.getChildList().getValueWithDefault(SharedMetadataParameter.ALERT_LEVEL.getName(), ""));
            
            // comparison operator
            boolean processed = parser.processComparisonOperation(threshold, thresholdElement, SharedMetadataParameter.COMPARISON_OPERATION);
            
            // add item to condition object
            if (processed && alertLevel != null) {
                threshold.setAlertLevel(alertLevel);
                exceptionObj.getThresholds().add(threshold);
            }
        }
        
        return true;
    }


    /**
     * Updates the structure contexts the exception already holds, one per STRUCTURE_CONTEXT entry;
     * nothing is added to a list. The structure name must resolve to an IQvStructure and the
     * member element must apply, otherwise the loop ends with false and later entries are not
     * read; a target element that fails does not stop it.
     */
    private boolean processStructureContextListElement(IQvException exceptionObj, IParameter structureContextListElement) {
        
        if (structureContextListElement == null) {
            return false;
        }
        
        ParameterEnumeration enumerator = structureContextListElement.getChildList().getParameters(SharedMetadataParameter.STRUCTURE_CONTEXT.getName());
        while (enumerator.hasMoreElements()) {
            IParameter structureContextElement = enumerator.nextElement();
            // characteristic
            String characteristicName = structureContextElement.getChildList().getValue(SharedMetadataParameter.CHARACTERISTIC.getName());
            ICharacteristic structure = queryView.getCharacteristic(characteristicName);
            // A name that resolves to a plain characteristic rather than a structure is rejected
            // in the same way as an unknown name.
            if (structure == null || !(structure instanceof IQvStructure)) {
                return false;
            }
            // get context of the structure from exception object
            IQvStructureContext context = exceptionObj.getStructureContext((IQvStructure)structure);
            // structure context member element
            if (false == processStructureContextMemberElem(structureContextElement, (IQvStructure)structure, context)) {
                // The member is applied before the target, and a failed member skips that entry's
                // target.
                return false;
            }
            // structure context target element
            processStructureContextTargetElem(structureContextElement, (IQvStructure)structure, context);
        }
        
        return true;
    }

    /**
     * Returns false, changing nothing, when the entry has no target element. A NONE child resets
     * the target and takes precedence over everything else in the element.
     */
    private boolean processStructureContextTargetElem(IParameter structureContextElement, IQvStructure structure, IQvStructureContext context) {
        
        if (false == structureContextElement.getChildList().exists(SharedMetadataParameter.STRUCTURE_CONTEXT_TARGET.getName())) {
            return false;
        }
        
        IParameter targetElem = structureContextElement.getChildList().getParameter(SharedMetadataParameter.STRUCTURE_CONTEXT_TARGET.getName());
        // check if target exists
        if (targetElem.getChildList().exists(SharedMetadataParameter.NONE.getName())) {
            context.resetTarget();
            return true;
        }
        
        // ALL_MEMBERS defaults to false when it is absent.
        boolean isAllMembersTarget = targetElem.getChildList().getBooleanValueWithDefault(SharedMetadataParameter.ALL_MEMBERS.getName(), false);
        // all members target
        if (isAllMembersTarget) {
            context.setTargetAllMembers();
        }
        // Setting all members as target does not return: the method still looks up MEMBER_NAME and
        // sets that member as target only when the structure knows it, returning false otherwise
        // even though the all-members target was already set.
        String targetMemberName = targetElem.getChildList().getValueWithDefault(SharedMetadataParameter.MEMBER_NAME.getName(), "");
        IQvStructureMember targetMember = structure.getMember(targetMemberName);
        if (targetMember == null) {
            return false;
        }
        // add target member
        context.setTargetMember(targetMember);
        
        
        return true;
    }

    /**
     * Requires the member element. ALL_MEMBERS set to true marks the context as covering all
     * members and ends here; otherwise MEMBER_NAME must name a member of the structure. Returns
     * false, with the context unchanged, when the element is missing or the member is unknown.
     */
    private boolean processStructureContextMemberElem(IParameter structureContextElement, IQvStructure structure, IQvStructureContext context) {

        IParameter memberElem = structureContextElement.getChildList().getParameter(SharedMetadataParameter.STRUCTURE_CONTEXT_MEMBER.getName());
        if (memberElem == null) {
            return false;
        }
        boolean isAllMembers = memberElem.getChildList().getBooleanValueWithDefault(SharedMetadataParameter.ALL_MEMBERS.getName(), false);
        if (isAllMembers) {
            context.setAllMembers();
            return true;
        }
        String memberName = memberElem.getChildList().getValueWithDefault(SharedMetadataParameter.MEMBER_NAME.getName(), "");
        IQvStructureMember member = structure.getMember(memberName);
        if (member == null) {
            return false;
        }
        context.setMember(member);
        
        return true;
    }

    /**
     * Always returns null as this processor's name.
     */
    public String getName() {
        return null;
    }

 }
