package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.application.variables.IIntegerVariable;
import com.sap.ip.bi.base.application.variables.IObjectVariable;
import com.sap.ip.bi.base.application.variables.ITextVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.FacetteSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacette;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;
import java.util.List;

/**
 * Reads selector and query view state from a DOM reader and applies it to the model,
 * covering selections, sorting, characteristics, variables, axes, data cells, facets and exit vectors.
 */
public class StateDomParser implements IStateDomParser {

    /**
     * Mode 0 leaves all bits clear, so VARIABLES nodes are parsed from the document.
     */
    @Override
    public boolean parseSelector(ISelector selector, IDomReader domReader, boolean defaultState) {
        return parseSelector(selector, domReader, defaultState, 0L);
    }

    /**
     * When the reader can restart, the document is read in up to three passes: VARIABLES first,
     * then CHARACTERISTICS, then all remaining nodes. This lets variables be submitted before
     * characteristic and other state is applied. A false result means variable submission failed
     * and the parse stopped early.
     */
    @Override
    public boolean parseSelector(ISelector selector, IDomReader domReader, boolean defaultState, long mode) {
        final IStatisticEvent statisticEvent = selector.getApplication().getStatisticManager()
            .startProfilingEvent("Apply state Xml");

        // mode bit 0x200: variables are submitted up front and VARIABLES nodes are not parsed
        if ((mode & 0x200L) > 0L) {
            // With mode bit 0x200, submission happens before any node is read. A failed submit
            // returns false with nothing applied.
            if (selector.hasVariables() && !selector.getVariableProcessor().isSubmitted()
                && !selector.getVariableProcessor().submitVariables()) {
                return false;
            }
        }

        boolean isQueryView = selector instanceof IQueryViewInternal;
        if (domReader.supportsRestart()) {
            domReader.restart();
            domReader.firstChild();
            // first parse the variables
            if ((mode & 0x200L) == 0L) {
                do {
                    if ("VARIABLES".equals(domReader.getName())) {
                        parseSelectorNodeBase(selector, domReader, defaultState, isQueryView, mode);
                    }
                } while (domReader.next());
                domReader.childrenCompleted();
                //then reparse the rest of the document
                domReader.restart();
                domReader.firstChild();
            }

            // then parse the characteristic nodes
            do {
                if ("CHARACTERISTICS".equals(domReader.getName())) {
                    // Variables must be submitted before characteristic state is applied. Once
                    // isSubmitted is true, the submit is not repeated for later nodes.
                    if (selector.hasVariables() && !selector.getVariableProcessor().isSubmitted()
                        && !selector.getVariableProcessor().submitVariables()) {
                        return false;
                    }
                    parseSelectorNodeBase(selector, domReader, defaultState, isQueryView, mode);
                }
            } while (domReader.next());
            domReader.childrenCompleted();
            //then reparse the rest of the document
            domReader.restart();
            domReader.firstChild();
            do {
                // Nodes handled by the first two passes are skipped here. This keeps them from
                // being applied twice.
                if (!"VARIABLES".equals(domReader.getName()) && !"CHARACTERISTICS".equals(domReader.getName())) {
                    if (selector.hasVariables() && !selector.getVariableProcessor().isSubmitted()
                        && !selector.getVariableProcessor().submitVariables()) {
                        return false;
                    }
                    parseSelectorNodeBase(selector, domReader, defaultState, isQueryView, mode);
                }
            } while (domReader.next());
            domReader.childrenCompleted();
        } else {
            // Without restart support, all nodes go through one pass in document order. In this
            // pass, variables are submitted only when mode bit 0x200 is set.
            domReader.firstChild();
            do {
                parseSelectorNodeBase(selector, domReader, defaultState, isQueryView, mode);
            } while (domReader.next());
            domReader.childrenCompleted();
        }

        selector.getApplication().getStatisticManager().endEvent(statisticEvent);
        return true;
    }

    /**
     * Whether the selector is a query view is decided once per parse by the caller.
     */
    private boolean parseSelectorNodeBase(ISelector selector, IDomReader domReader, boolean defaultState, boolean isQueryView, long mode) {

        if (isQueryView) {
            return parseQueryViewNode((IQueryViewInternal) selector, domReader, defaultState, mode);
        }
        return parseSelectorNode(selector, domReader, defaultState, mode);
    }

    /**
     * Returns true when the tag is one handled here. Returning false lets parseQueryViewNode try
     * its own tags. A VARIABLES node without children, or any VARIABLES node when mode bit 0x200
     * is set, returns false. An EXIT_VECTORS node without children also returns false.
     */
    private boolean parseSelectorNode(ISelector selector, IDomReader domReader, boolean defaultState, long mode) {
        String tagName = domReader.getName();

        if (tagName.equals("SELECTION_STATE_SORTING")) {
            parseObjectSorter(selector.getSelectionStateSorting(), domReader, defaultState);
            return true;
        } else if (tagName.equals("SELECTION_SPACE_SORTING")) {
            parseObjectSorter(selector.getSelectionSpaceSorting(), domReader, defaultState);
            return true;
        } else if (tagName.equals("SELECTION_STATE")) {
            // Only the first SELECTION child is parsed. The break skips any further children
            // before the child level is completed.
            if (domReader.hasChildren()) {
                domReader.firstChild();
                do {
                    if ("SELECTION".equals(domReader.getName())) {
                        parseSelection(selector.getSelectionState(), domReader, defaultState);
                        break;
                    }
                } while (domReader.next());
                domReader.childrenCompleted();
                return true;
            }
            return true;
        } else if (tagName.equals("CHARACTERISTICS")) {
            // The same CHARACTERISTIC children are read in three steps. Clones are created first,
            // so the following steps can find them by name. Structures are then read before the
            // other characteristics.
            createClones(domReader, defaultState, selector.getCharacteristicsWithoutStructures());
            domReader.childrenCompleted(false);
            readListObjectDetails(domReader, defaultState, "CHARACTERISTIC", selector.getStructures());
            domReader.childrenCompleted(false);

            readListObjectDetails(domReader, defaultState, "CHARACTERISTIC", selector.getCharacteristicsWithoutStructures());
            return true;
        } else if (tagName.equals("VARIABLES") && (mode & 0x200L) == 0L) {
            if (domReader.hasChildren()) {
                // When there are no input variables, the node is still reported as handled but its
                // content is ignored.
                if (selector.hasVariables() && selector.getVariableProcessor().hasInputVariables()) {
                    parseVariableProcessor(selector.getVariableProcessor(), domReader, defaultState);
                }
                return true;
            }
        } else if (tagName.equals("CUSTOM_PARAMETERS")) {
            if (selector instanceof ICustomParameterContainerBase) {
                ICustomParameterContainerBase container = (ICustomParameterContainerBase) selector;
                // An empty node is only parsed if a container already exists. An empty node with
                // no container changes nothing.
                if (container.getCustomParameterContainer() != null || domReader.hasChildren()) {
                    parseCustomParameterContainer(container, domReader, defaultState);
                }
            }
            return true;
        } else if (tagName.equals("EXIT_VECTORS") && domReader.hasChildren()) {
            parseExitVectors(domReader, selector.getExitVectorManager());
            return true;
        }
        return false;
    }

    /**
     * A clone is created only when the characteristicCloneParent attribute is non-empty and names
     * a characteristic that supports cloning. The clone's alias is set to its own name.
     */
    private void createClones(IDomReader domReader, boolean defaultState, IModifiableList<? extends ICharacteristic> characteristics) {

        if (domReader.hasChildren()) {
            domReader.firstChild();

            do {
                if (domReader.hasAttribute("characteristicCloneParent")) {
                    String cloneParentName = domReader.getAttributeString("characteristicCloneParent");
                    if (cloneParentName != null && !cloneParentName.isEmpty()) {
                        IQvCharacteristicInternal cloneParent = (IQvCharacteristicInternal) characteristics.get(cloneParentName);
                        if (cloneParent != null && cloneParent.supportsCloning()) {
                            // Create clone
                            String name = domReader.getAttributeString("name");
                            IQvCharacteristicInternal newCharacteristic = cloneParent.createClone(name);
                            newCharacteristic.setAliasName(name);
                            //Set hierarchy
                            if (domReader.hasChildren()) {
                                domReader.firstChild();
                                do {
                                    String tagName = domReader.getName();
                                    if (tagName.equals("HIERARCHY")) {
                                        // The due date is applied before the hierarchy is looked
                                        // up and set.
                                        if (domReader.hasAttribute("dueDate")) {
                                            newCharacteristic.setHierarchyDueDate(domReader.getAttributeCalendarDay("dueDate"));
                                        }
                                        String hierarchyName = domReader.getAttributeString("name");
                                        // An empty hierarchy name, or a lookup returning null,
                                        // leaves the clone's hierarchy as created.
                                        if (hierarchyName != null && hierarchyName.length() > 0) {
                                            IMdHierarchy mdHierarchy = getHierarchy(newCharacteristic, domReader, defaultState, hierarchyName);
                                            if (mdHierarchy != null) {
                                                newCharacteristic.setHierarchy(mdHierarchy);
                                            }
                                        }
                                    }
                                } while (domReader.next());
                                domReader.childrenCompleted();
                            }
                        }
                    }
                }
            } while (domReader.next());
            domReader.childrenCompleted();
        }
    }

    /**
     * Tags shared with plain selectors are tried first. Only unmatched tags reach the
     * query-view-specific ones below.
     */
    private boolean parseQueryViewNode(IQueryViewInternal queryView, IDomReader domReader, boolean defaultState, long mode) {
        boolean processed = parseSelectorNode(queryView, domReader, defaultState, mode);
        if (processed) {
            return true;
        }
        String tagName = domReader.getName();

        if (tagName.equals("DRILL_DOWN_CHARACTERISTICS_SORTING")) {
            parseObjectSorter(queryView.getQvCharacteristicsForDrillDownSorting(), domReader, defaultState);
            return true;
        } else if (tagName.equals("AXES") && domReader.hasChildren()) {
            parseAxes(queryView, domReader, defaultState);
            return true;
        } else if (tagName.equals("DRILL_OPERATIONS")) {
            parseDrillOperations(queryView, domReader, defaultState);
            return true;
        } else if (tagName.equals("EXCEPTIONS")) {
            readListObjectDetails(domReader, defaultState, "EXCEPTION", queryView.getExceptions());
            return true;
        } else if (tagName.equals("VISUAL_SELECTION_STATE_FOR_RESULT_SET")) {
            parseVisualSelectionStateForResultSet(queryView, domReader, defaultState);
            return true;
        } else if (tagName.equals("CURRENCY_TRANSLATION")) {
            if (queryView.supportsCurrencyTranslation()) {
                parseQvCurrencyTranslationSetting(queryView.getCurrencyTranslationSetting(), domReader, defaultState);
            }
            return true;
        } else if (tagName.equals("CONDITIONS")) {
          readListObjectDetails(domReader, defaultState, "CONDITION", queryView.getConditions());
          return true;
        } else if (tagName.equals("RESULT_SET_SIZE_LIMIT")) {
            // A narrowing cast to int, so any value outside the int range wraps.
            queryView.setResultSetSizeLimit((int) domReader.getInt());
            return true;
        } else if (tagName.equals("DATA_CELLS")) {
            parseDataCells(queryView, domReader, defaultState);
            return true;
        } else if (tagName.equals("IS_INPUT_ENABLED")) {
            queryView.setDataEntryEnabled(domReader.getBoolean());
            return true;
        } else if (tagName.equals("FACET_MANAGER_STATE") && queryView.getFacettes() != null) {
            parseFacetsManager(queryView.getFacettes(), domReader, defaultState);
            return true;
        }
        return false;
    }

    /**
     * Returns whether any facet state changed, and validates the result only in that case. The
     * keyfigure attribute is always set but never counts as a change. A search pattern always
     * counts as a change, even if it is the same.
     */
    @Override
    public boolean parseFacetsManager(IFacettesManager facetsManager, IDomReader domReader, boolean defaultState) {
        boolean changed = false;
        facetsManager.setKeyfigureName(domReader.getAttributeString("keyfigure"));
        if (domReader.hasChildren()) {
            domReader.firstChild();
            do {
                String tagName = domReader.getName();
                if ("ACTIVE".equals(tagName)) {
                    boolean oldValue = facetsManager.isEnabled();
                    facetsManager.setEnabled(domReader.getBoolean());
                    if (oldValue != facetsManager.isEnabled()) {
                        changed = true;
                    }
                } else if ("SEARCH_PATTERN".equals(tagName)) {
                    facetsManager.setSearchPattern(domReader.getString());
                    changed = true;
                } else if ("FACET_LIMIT".equals(tagName)) {
                    int oldValue = facetsManager.getMaximumNumberOfFacettes();
                    facetsManager.setMaximumNumberOfFacettes((int) domReader.getInt());
                    if (oldValue != facetsManager.getMaximumNumberOfFacettes()) {
                        changed = true;
                    }
                } else if ("FACET_ENTRY_LIMIT".equals(tagName)) {
                    int oldValue = facetsManager.getLimitInFacette();
                    facetsManager.setLimitInFacette((int) domReader.getInt());
                    if (oldValue != facetsManager.getLimitInFacette()) {
                        changed = true;
                    }
                } else if ("SHOW_REST_VALUE".equals(tagName)) {
                    boolean oldValue = facetsManager.showRest();
                    facetsManager.setShowRest(domReader.getBoolean());
                    if (oldValue != facetsManager.showRest()) {
                        changed = true;
                    }
                } else if ("FACETS".equals(tagName) && domReader.hasChildren()) {
                    domReader.firstChild();
                    do {
                        if ("FACET".equals(domReader.getName())) {
                            changed |= parseFacet(facetsManager, domReader);
                        }
                    } while (domReader.next());
                    domReader.childrenCompleted();
                }
            } while (domReader.next());
            domReader.childrenCompleted();
        }
        if (changed) {
            facetsManager.validateResult();
        }
        return changed;
    }

    /**
     * An unknown or missing characteristic leaves every facet untouched. A known facet has its
     * sorting and selections reset before the node is read, so the node replaces them completely.
     */
    private boolean parseFacet(IFacettesManager facetsManager, IDomReader domReader) {
        boolean changed = false;
        if (domReader.hasAttribute("characteristic")) {
            String characteristicName = domReader.getAttributeString("characteristic");
            IFacette facet = facetsManager.getFacette(characteristicName);
            if (facet != null) {
                facet.setFacetteSorting(null);
                facet.getSingleSelections().clear();
                if (domReader.hasChildren()) {
                    domReader.firstChild();
                    do {
                        String tagName = domReader.getName();
                        if ("SORTING".equals(tagName)) {
                            facet.setFacetteSorting(FacetteSorting.valueOf(domReader.getString()));
                            changed = true;
                        } else if ("SELECTIONS".equals(tagName) && domReader.hasChildren()) {
                            domReader.firstChild();
                            do {
                                if ("SELECTION".equals(domReader.getName())) {
                                    facet.getSingleSelections().add(domReader.getString());
                                }
                            } while (domReader.next());
                            domReader.childrenCompleted();
                            changed = true;
                        }
                    } while (domReader.next());
                    domReader.childrenCompleted();
                }
            }
        }
        return changed;
    }

    /**
     * Listeners are notified only outside the default state and only when the list shrank. For
     * example, going from 3 to 2 operations notifies, but going from 2 to 3 does not.
     */
    private void parseDrillOperations(IQueryViewInternal queryView, IDomReader domReader, boolean defaultState) {
        int size = queryView.getDrillOperations().size();
        readOrderedListObjectDetails(domReader, defaultState, "DRILL_OPERATION", queryView.getDrillOperations());
        if (!defaultState) {
            if (queryView.getDrillOperations().size() < size) {
                queryView.notifyChangedDrillOperations();
            }
        }
    }

    /**
     * As with the selection state, only the first SELECTION child is used.
     */
    private void parseVisualSelectionStateForResultSet(IQueryView queryView, IDomReader domReader, boolean defaultState) {
        if (domReader.hasChildren()) {
            domReader.firstChild();
            do {
                if ("SELECTION".equals(domReader.getName())) {
                    parseSelection(queryView.getVisualSelectionStateForResultSet(), domReader, defaultState);
                    break;
                }
            } while (domReader.next());
            domReader.childrenCompleted();
        }
    }

    /**
     * The sign and zero presentation attributes are applied before the DATA_CELL children. A
     * missing or unrecognised value keeps the current setting.
     */
    private void parseDataCells(final IQueryView queryView, IDomReader domReader, boolean defaultState) {
        // -- SignPresentation
        final SignPresentation signPresentation = SignPresentation.get(domReader.getAttributeString("signPresentation"));
        if (signPresentation != null) {
            queryView.setSignPresentation(signPresentation);
        }

        // -- ZeroPresentation
        DataCell.ZeroPresentation zeroPresentation = DataCell.ZeroPresentation.get(domReader
            .getAttributeString("zeroPresentation"));
        if (zeroPresentation != null) {
            // For a custom zero presentation, the text comes from a separate attribute instead of
            // the enum value.
            if (zeroPresentation == DataCell.ZeroPresentation.CUSTOM_STRING) {
                queryView.setZeroPresentation(domReader.getAttributeString("zeroPresentationCustomString"));
            } else {
                queryView.setZeroPresentation(zeroPresentation);
            }
        }

        if (domReader.hasChildren()) {
            domReader.firstChild();
            do {
                if ("DATA_CELL".equals(domReader.getName())) {
                    if (domReader.hasChildren()) {
                        // The reader moves to the cell's children before getDataCell, so the cell
                        // is identified from those nodes. An unmatched cell is skipped, but its
                        // child level is still completed.
                        domReader.firstChild();
                        IQvDataCell dataCell = getDataCell(queryView, domReader);
                        if (dataCell != null) {
                            parseQvDataCell(dataCell, domReader, defaultState);
                        }
                        domReader.childrenCompleted();
                    }
                }
            } while (domReader.next());
            domReader.childrenCompleted();
        }
    }

    /**
     * Callers invoke this only when AXES has children. Axes with no name, an unknown name or no
     * internal implementation are skipped.
     */
    private void parseAxes(IQueryViewInternal queryView, IDomReader domReader, boolean defaultState) {
        domReader.firstChild();
        do {
            String name = domReader.getAttributeString("name");
            if (name != null) {
                IQvAxis axis = queryView.getAxesExt().get(name);
                if (axis != null) {
                    if (axis instanceof IQvAxisInternal) {
                        parseQvAxis((IQvAxisInternal) axis, domReader, defaultState);
                    }
                }
            }
        } while (domReader.next());
        domReader.childrenCompleted();
    }

    /**
     * Parses the exit vectors from the dom reader to the exit vector manager
     * 
     * @param domReader the dom reader containing the exit vectors
     * @param exitVectorManager the exit vector manager to add the vectors to
     */
    private void parseExitVectors(IDomReader domReader, IExitVectorManager exitVectorManager) {
        // The existing vectors are cleared first, so the document's list replaces them instead of
        // adding to them.
        exitVectorManager.getExitVectorList().clear();
        domReader.firstChild();
        do {
            if (domReader.getName().equals("EXIT_VECTOR")) {
                parseExitVector(domReader, exitVectorManager);
            }
        } while (domReader.next());
        domReader.childrenCompleted();
    }

    /**
     * Parses the exit vector from the dom reader to the exit vector manager
     * 
     * @param domReader the dom reader containing the exit vector
     * @param exitVectorManager the exit vector manager to add the vector to
     */
    private void parseExitVector(IDomReader domReader, IExitVectorManager exitVectorManager) {
        // Get entries of EXIT_VECTOR
        String mappingType = domReader.getAttributeString("mappingType");

        // Delegate exit vector object creation
        IExitVector exitVector = exitVectorManager.createExitVectorByMapping(mappingType);

        // A mapping type the manager cannot create yields null, and that EXIT_VECTOR is skipped.
        if (exitVector != null) {
            if (domReader.hasChildren()) {
                // Now fill in...
                domReader.firstChild();
                do {

                    if (domReader.getName().equals("ACTIVE")) {
                        exitVector.setActive(domReader.getBoolean());
                    } else if (domReader.getName().equals("PROPERTIES")) {
                        // Fill exit vector property map
                        if (domReader.hasChildren()) {
                            domReader.firstChild();
                            do {
                                // Every child of PROPERTIES is stored under its tag name, with its
                                // text as the value.
                                exitVector.getProperties().put(domReader.getName(), domReader.getString());
                            } while (domReader.next());
                            domReader.childrenCompleted();
                        }
                    }
                } while (domReader.next());
                domReader.childrenCompleted();
            }

            // Add to the vector list
            exitVectorManager.getExitVectorList().add(exitVector);
        }
    }

    /**
     * Variables are parsed in document order and grouped by processing priority. Whenever the
     * priority changes, checkValues(true) runs on the values read so far. For example, with
     * priorities 0, 0, 1 it runs once, just before the third variable is parsed.
     */
    @Override
    public boolean parseVariableProcessor(IVariableProcessor processor, IDomReader domReader, boolean defaultState) {
        boolean stateChange = false;
        boolean checkValuesNow = false;
        // Starting at -1 means the first variable only records its priority and never triggers a
        // check.
        int lastPrio = -1;

        if (domReader.hasChildren()) {
            domReader.firstChild();
            List<IProcessorVariable> variables = processor.getInputVariables();
            // The size is read once, so the input variable list must not change while the nodes
            // are parsed.
            int variablesSize = variables.size();

            do {
                String tagName = domReader.getName();

                if ("VARIABLE".equals(tagName)) {
                    checkValuesNow = false;
                    String variableName = domReader.getAttributeString("name");
                    VariableType variableType = VariableType.get(domReader.getAttributeString("type"));
                    int priority = 0;

                    if (variableType != null) {
                        priority = variableType.getDefaultProcessingPriority();
                    }

                    // The priority comes from the variable type, and 0 is used when the type
                    // attribute is missing or unknown. This bookkeeping happens even if the name
                    // later turns out empty.
                    if (priority != lastPrio) {
                        if (lastPrio >= 0) {
                            processor.checkValues(true);
                            checkValuesNow = true;
                        }
                        lastPrio = priority;
                    }

                    if (variableName != null && variableName.length() > 0) {
                        IProcessorVariableBase masterVariable = null;
                        IProcessorVariableBase variable = null;
                        for (int i = 0; i < variablesSize; i++) {
                            variable = (IProcessorVariableBase) variables.get(i);
                            // the name may match several entries (by technical name and by name);
                            // only the first match is parsed, the later ones take the value of that master variable
                            if (variableName.equals(variable.getTechnicalName()) || variableName.equals(variable.getName())) {
                                if (masterVariable == null) {
                                    masterVariable = variable;
                                    // A nonzero priority on the matched variable overrides the
                                    // type's default. checkValuesNow keeps checkValues from
                                    // running twice for the same VARIABLE node.
                                    if (masterVariable.getProcessingPriority() != 0) {
                                        if (lastPrio != masterVariable.getProcessingPriority()) {
                                            if (!checkValuesNow) {
                                                processor.checkValues(true);
                                            }
                                            checkValuesNow = true;
                                            lastPrio = masterVariable.getProcessingPriority();
                                        }
                                    }
                                    IVariable containedVariable = masterVariable.getVariable();
                                    stateChange |= parseVariable(containedVariable, domReader, defaultState);
                                } else {
                                    // Later matches do not read the node again. They copy the
                                    // value of the first match.
                                    variable.setValue(masterVariable);
                                }
                            }
                        }
                    }
                } else if (tagName.equals("CUSTOM_PARAMETERS")) {
                    if (processor instanceof ICustomParameterContainerBase) {
                        ICustomParameterContainerBase container = (ICustomParameterContainerBase) processor;
                        if (container.getCustomParameterContainer() != null || domReader.hasChildren()) {
                            parseCustomParameterContainer(container, domReader, defaultState);
                        }
                    }
                }
            } while (domReader.next());
            domReader.childrenCompleted();
        }

        // Only changes from parseVariable are reported. The checkValues calls between priority
        // groups do not count.
        return stateChange;
    }

    /**
     * Dispatches on the variable's own type, not the type attribute in the document. Other types
     * are left unchanged and report no change.
     */
    private boolean parseVariable(IVariable variable, IDomReader domReader, boolean defaultState) {
        VariableType variableType = variable.getVariableType();
        if (variableType == VariableType.DOUBLE) {
            return parseDoubleVariable((IDoubleVariable) variable, domReader, defaultState);
        } else if (variableType == VariableType.INTEGER) {
            return parseIntegerVariable((IIntegerVariable) variable, domReader, defaultState);
        } else if (variableType == VariableType.TEXT || variableType == VariableType.PASSWORD) {
            return parseTextVariable((ITextVariable) variable, domReader, defaultState);
        } else if (variableType == VariableType.OBJECT) {
            return parseObjectVariable((IObjectVariable) variable, domReader, defaultState);
        } else if (variableType == Variable.Type.INFO_OBJECT_MEMBER) {
            return parseCharacteristicMemberVariable((ICharacteristicMemberVariable) variable, domReader, defaultState);
        }
        return false;
    }

}
