/*
 * Routes command parameter lists aimed at one selector to the code that can run them, and builds
 * such commands on request. processCommand handles view saving, presentation settings and
 * attribute settings itself, then offers the command in turn to the selection-state, hierarchy,
 * sort and 3.x processors, returning the first result that is not NOT_PROCESSED. The
 * selection-state, hierarchy and sort processors are created on first use through overridable
 * create methods and cached in fields. The same cached instances are handed out as command
 * factories by selectionStateCommands, hierarchyCommands and sortCommands. Every handler works on
 * the selector passed to the constructor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.CommandResultType;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.command.impl.Command;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.IHierarchyCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ISelectionStateCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ISortCommandFactory;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;
import com.sap.ip.bi.bics.persistence.views.IViewPersistenceService;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.io.IOException;

/**
 * Acts both as the command processor for a selector and as the factory that hands out the
 * sub-factories whose commands it later processes.
 */
public class CommandManager implements ICommandProcessor, ICommandFactory {

    /**
     * Default for a missing parameter; the lookups below receive it unchanged.
     */
    public static final String EMPTY = "";
    ISelector selectionObject;
    HierarchyCommands hierarchy;
    SortCommands sort;
    SelectionStateCommands selectionState;
    /**
     * Built lazily inside processCommand itself, not through a getter and create method like the
     * other three processors.
     */
    Command3xProcessor command3xProcessor = null;

    public CommandManager(ISelector selectionObject) {
        this.selectionObject = selectionObject;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.command.ICommandProcessor#processCommand(com.sap.ip.bi.base.command.ICommandParameterList)
     */
    public ICommandResult processCommand(ICommandParameterList command) {

        // The command type is compared with equalsIgnoreCase, so these three names match
        // regardless of case.
        String name = command.getCommandType();

        if (SharedMetadataCommands.SAVE_VIEW.getName().equalsIgnoreCase(name)) {
            return saveView(command);
        } else if (SharedMetadataCommands.SET_PRESENTATION.getName().equalsIgnoreCase(name)) {
            return setPresentation(command);
        } else if (SharedMetadataCommands.SET_ATTRIBUTES.getName().equalsIgnoreCase(name)) {
            return setAttributes(command);
        }

        // Order of delegation matters: a command claimed by the selection-state processor never
        // reaches hierarchy, sort or the 3.x processor, and so on down the chain.
        ICommandResult result = getSelectionState().processCommand(command);
        if (result.getResult() != ICommandResult.NOT_PROCESSED) {
            return result;
        }

        result = getHierarchy().processCommand(command);
        if (result.getResult() != ICommandResult.NOT_PROCESSED) {
            return result;
        }

        result = getSort().processCommand(command);
        if (result.getResult() != ICommandResult.NOT_PROCESSED) {
            return result;
        }

        if (command3xProcessor == null) {
            command3xProcessor = new Command3xProcessor(selectionObject);
        }
        result = command3xProcessor.processCommand(command);
        if (result.getResult() != ICommandResult.NOT_PROCESSED) {
            return result;
        }

        // Reached only when no processor claimed the command.
        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
    }

    /**
     * Replaces the presentation lists of one info object, for one presentation area, with the
     * presentations named in the command's member presentation list. The target starts as the
     * named characteristic; a hierarchy node type replaces it when that parameter is given and a
     * hierarchy is assigned, and an attribute parameter replaces either. An unknown characteristic
     * or area yields NOT_PROCESSED.
     */
    private ICommandResult setPresentation(ICommandParameterList command) {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;

        String characteristicName = command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), EMPTY);
        ICharacteristic characteristic = selectionObject.getCharacteristic(characteristicName);

        IInfoObject infoObject = characteristic;

        if (characteristic != null) {
            if (command.exists(SharedMetadataParameter.HIERARCHY_NODE_TYPE.getName())) {
                if (characteristic.isHierarchyAssigned()) {
                    String nodeType = command.getValueWithDefault(SharedMetadataParameter.HIERARCHY_NODE_TYPE.getName(), EMPTY);
                    // Without an assigned hierarchy the node type parameter is ignored and the
                    // characteristic stays the target.
                    infoObject = characteristic.getHierarchy().getNodeType(nodeType);
                }
            }

            if (command.exists(SharedMetadataParameter.ATTRIBUTE.getName())) {
                String attributeName = command.getValueWithDefault(SharedMetadataParameter.ATTRIBUTE.getName(), EMPTY);
                // Checked after the node type, so an attribute parameter wins when both are
                // present. No CUSTOM_ fallback is tried here; if the lookup returns null the
                // command ends as NOT_PROCESSED.
                infoObject = characteristic.getAttribute(attributeName);
            }
        }

        String presenationAreaName = command.getValue(SharedMetadataParameter.PRESENTATION_AREA.getName());
        // If get yields null for the given area name, nothing is changed and NOT_PROCESSED is
        // returned.
        SharedMetadataParameter.PRESENTATION_AREA_Value area = SharedMetadataParameter.PRESENTATION_AREA_Value.get(presenationAreaName);

        if (infoObject != null && area != null) {

            IModifiableList<Presentation> memberAccessPresentations = null;
            IModifiableList<Presentation> resultSetPresentations = null;
            IModifiableList<Presentation> selectionPresentations = null;

            // The area picks which lists are rewritten. For F4_PA_CHARACTERISTIC_AND_RESULT the
            // member access and selection lists are taken, plus the result-set list when the
            // object is an IQvInfoObject. For F4_PA_RESULT on any other object all three stay
            // null, so nothing is cleared or filled, yet the status below still becomes PROCESSED.
            if (area.equals(SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC)) {
                memberAccessPresentations = infoObject.getMemberAccessPresentations();
            } else if (area.equals(SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT) && infoObject instanceof IQvInfoObject) {
                resultSetPresentations = ((IQvInfoObject) infoObject).getResultSetPresentations();
            } else if (area.equals(SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC_AND_RESULT)) {
                memberAccessPresentations = infoObject.getMemberAccessPresentations();
                if (infoObject instanceof IQvInfoObject) {
                    resultSetPresentations = ((IQvInfoObject) infoObject).getResultSetPresentations();
                }
                selectionPresentations = infoObject.getSelectionPresentations();
            } else if (area.equals(SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_SELECTION)) {
                selectionPresentations = infoObject.getSelectionPresentations();

            }

            // Clearing first makes the command a full replacement rather than a merge; after the
            // loop each list holds the matched presentations in the order the command lists them.
            if (memberAccessPresentations != null) {
                memberAccessPresentations.clear();
            }
            if (resultSetPresentations != null) {
                resultSetPresentations.clear();
            }
            if (selectionPresentations != null) {
                selectionPresentations.clear();
            }

            // Reads every MEMBER_PRESENTATION child of the MEMBER_PRESENTATION_LIST parameter;
            // each child's value is a presentation name.
            ParameterEnumeration enumerator = command.getParameter(SharedMetadataParameter.MEMBER_PRESENTATION_LIST.getName())
                .getChildList()
                .getParameters(SharedMetadataParameter.MEMBER_PRESENTATION.getName());
            while (enumerator.hasMoreElements()) {
                String presentationName = enumerator.nextElement().getValueWithDefault(EMPTY);

                Presentation presentation = infoObject.getPresentations().get(presentationName);

                // A name is first looked up as given, then with the CUSTOM_ prefix: for "X" the
                // lookups are "X" then "CUSTOM_X". A name matching neither is skipped without
                // error.
                if (presentation == null) {
                    presentation = infoObject.getPresentations().get("CUSTOM_" + presentationName);
                }

                if (presentation != null) {
                    if (memberAccessPresentations != null) {
                        memberAccessPresentations.add(presentation);
                    }
                    if (resultSetPresentations != null) {
                        resultSetPresentations.add(presentation);
                    }
                    if (selectionPresentations != null) {
                        selectionPresentations.add(presentation);
                    }
                }
            }
            // Set once the target and area resolve, even when no names matched and the cleared
            // lists stay empty.
            resultStatus = ICommandResult.PROCESSED;
        }

        return CommandFactory.createCommandResult(resultStatus);
    }

    /**
     * Replaces the attribute lists, for one presentation area, of either the named characteristic
     * or one of its attributes with the attributes named in the command's attribute list. Unlike
     * setPresentation, an attribute name that resolves neither directly nor with the CUSTOM_
     * prefix leaves the characteristic as the container instead of failing.
     */
    private ICommandResult setAttributes(ICommandParameterList command) {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;

        String characteristicName = command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), EMPTY);
        ICharacteristic characteristic = selectionObject.getCharacteristic(characteristicName);

        IAttributeContainer container = characteristic;

        if (characteristic != null) {
            String attributeName = command.getValueWithDefault(SharedMetadataParameter.ATTRIBUTE.getName(), EMPTY);
            IAttribute attribute = characteristic.getAttribute(attributeName);
            if (attribute == null) {
                // Same CUSTOM_ fallback as the list entries below: "X" is tried, then "CUSTOM_X".
                attribute = characteristic.getAttribute("CUSTOM_" + attributeName);
            }
            if (attribute != null) {
                container = attribute;
            }
        }

        String presenationAreaName = command.getValue(SharedMetadataParameter.PRESENTATION_AREA.getName());
        SharedMetadataParameter.PRESENTATION_AREA_Value area = SharedMetadataParameter.PRESENTATION_AREA_Value.get(presenationAreaName);

        if (container != null && area != null) {

            IModifiableList<IAttribute> memberAccessAttributes = null;
            IModifiableList<IAttribute> selectionAttributes = null;
            IModifiableList<IAttribute> resultSetAttributes = null;

            // Same area rules as in setPresentation; here F4_PA_RESULT on a container that is not
            // an IQvAttributeContainer also leaves every list null while still ending PROCESSED.
            if (area.equals(SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC)) {
                memberAccessAttributes = container.getMemberAccessAttributes();
            } else if (area.equals(SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT)) {
                if (container instanceof IQvAttributeContainer) {
                    // The raw cast lets the result-set list be cleared and filled through the same
                    // IModifiableList calls as the other two.
                    resultSetAttributes = (IModifiableList) ((IQvAttributeContainer) container).getResultSetAttributes();
                }
            } else if (area.equals(SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC_AND_RESULT)) {
                memberAccessAttributes = container.getMemberAccessAttributes();
                selectionAttributes = container.getSelectionAttributes();
                if (container instanceof IQvAttributeContainer) {
                    resultSetAttributes = (IModifiableList) ((IQvAttributeContainer) container).getResultSetAttributes();
                }
            } else if (area.equals(SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_SELECTION)) {
                selectionAttributes = container.getSelectionAttributes();
            }

            if (memberAccessAttributes != null) {
                memberAccessAttributes.clear();
            }
            if (resultSetAttributes != null) {
                resultSetAttributes.clear();
            }
            if (selectionAttributes != null) {
                selectionAttributes.clear();
            }

            ParameterEnumeration enumerator = command.getParameter(SharedMetadataParameter.ATTRIBUTE_LIST.getName())
                .getChildList()
                .getParameters(SharedMetadataParameter.ATTRIBUTE.getName());
            while (enumerator.hasMoreElements()) {
                String attributeName = enumerator.nextElement().getValueWithDefault(EMPTY);
                // Names are resolved on the chosen container, so when it is an attribute the
                // listed names are looked up among that attribute's own attributes.
                IAttribute attribute = container.getAttribute(attributeName);
                if (attribute == null) {
                    attribute = container.getAttribute("CUSTOM_" + attributeName);
                }

                if (attribute != null) {
                    if (memberAccessAttributes != null) {
                        memberAccessAttributes.add(attribute);
                    }
                    if (selectionAttributes != null) {
                        selectionAttributes.add(attribute);
                    }
                    if (resultSetAttributes != null) {
                        resultSetAttributes.add(attribute);
                    }
                }
            }
            // PROCESSED once container and area resolve, regardless of how many names matched.
            resultStatus = ICommandResult.PROCESSED;
        }

        return CommandFactory.createCommandResult(resultStatus);
    }

    /**
     * Persists the selector's current state as a view through the view persistence service. An
     * empty technical name returns NOT_PROCESSED before any service is created; otherwise the
     * result mirrors the service's boolean answer.
     */
    private ICommandResult saveView(ICommandParameterList command) {
        String name = command.getValueWithDefault(SharedMetadataParameter.TECH_NAME.getName(), EMPTY);
        String description = command.getValueWithDefault(SharedMetadataParameter.DESCRIPTION.getName(), EMPTY);
        boolean overwrite = command.getBooleanValueWithDefault(SharedMetadataParameter.OVERWRITE.getName(), false);
        // Unlike OVERWRITE, which defaults to false, variable values are saved unless the command
        // explicitly sets this flag.
        boolean saveVariableValue = command.getBooleanValueWithDefault("SAVE_VARIABLE_VALUES", true);

        if (name.length() == 0) {
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
        }

        ICommandResult result;

        // A service instance is obtained per call, with this manager as its owner, and handed back
        // through releaseService after the save.
        IViewPersistenceService service = IViewPersistenceService.SERVICE_TYPE.createService(
            selectionObject.getApplication(),
            this);
        try {
            if (service.saveView(name, description, overwrite, selectionObject, saveVariableValue)) {
                result = CommandFactory.createCommandResult(ICommandResult.PROCESSED);
            } else {
                result = CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
            }
        } catch (IOException e) {
            // IOException is wrapped in the unchecked BicsBaseRuntimeException, so processCommand
            // callers see no checked exception.
            throw new BicsBaseRuntimeException(e);
        }
        selectionObject.getApplication().releaseService(service, this);
        return result;
    }

    /**
     * The getters are final and cache the first instance; subclasses change the processors only
     * through the create methods, which each getter calls at most once per manager.
     */
    protected final ICommandProcessor getSelectionState() {
        if (this.selectionState == null) {
            this.selectionState = createSelectionState();
        }
        return this.selectionState;
    }

    /**
     * Hook for subclasses; must return a processor that also implements
     * ISelectionStateCommandFactory, since selectionStateCommands casts the cached instance.
     */
    protected SelectionStateCommands createSelectionState() {
        return new SelectionStateCommands(selectionObject);
    }

    protected final ICommandProcessor getHierarchy() {
        if (this.hierarchy == null) {
            this.hierarchy = createHierarchy();
        }
        return this.hierarchy;
    }

    /**
     * The returned instance is also cast to IHierarchyCommandFactory by hierarchyCommands.
     */
    protected HierarchyCommands createHierarchy() {
        return new HierarchyCommands(selectionObject);
    }

    protected final ICommandProcessor getSort() {
        if (this.sort == null) {
            this.sort = createSort();
        }
        return this.sort;
    }

    /**
     * The returned instance is also cast to ISortCommandFactory by sortCommands.
     */
    protected SortCommands createSort() {
        return new SortCommands(selectionObject);
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommandFactory#saveView(java.lang.String, java.lang.String, boolean)
     */
    public ICommandParameterList saveView(String name, String description, boolean overwrite) {
        // Builds the SAVE_VIEW command that processCommand routes to the private saveView.
        // SAVE_VARIABLE_VALUES is not set here, so processing it saves variable values by default.
        Command command = new Command(SharedMetadataCommands.SAVE_VIEW.getName());
        command.set(SharedMetadataParameter.TECH_NAME.getName(), name);
        command.set(SharedMetadataParameter.DESCRIPTION.getName(), description);
        command.set(SharedMetadataParameter.OVERWRITE.getName(), overwrite);
        return command;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommandFactory#hierarchyCommands()
     */
    public final IHierarchyCommandFactory hierarchyCommands() {
        // Returns the same cached processor that processCommand delegates to, so factory and
        // processor share one instance.
        return (IHierarchyCommandFactory) getHierarchy();
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommandFactory#sortCommands()
     */
    public final ISortCommandFactory sortCommands() {
        return (ISortCommandFactory) getSort();
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommandFactory#selectionStateCommands()
     */
    public ISelectionStateCommandFactory selectionStateCommands() {
        // Not final, unlike hierarchyCommands and sortCommands, so a subclass may return a
        // different selection-state factory.
        return (ISelectionStateCommandFactory) getSelectionState();
    }

    public String getName() {
        return null;
    }
}
