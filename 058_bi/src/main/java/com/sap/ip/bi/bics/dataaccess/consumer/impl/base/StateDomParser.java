package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ObjectSortingType;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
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
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionTarget;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvSortingInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvStructureInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.IQvConditionInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.IQvFormulaElementInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.IQvFormulaInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISortingInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerNodeInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerOperationInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.IComponentListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IConditionalTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ILevelBasedTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IMultiTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ISelectionTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyRepository;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchySelectionElement;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.MultiTransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvResultSetAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvStructureContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.FacetteSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacette;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.IVariableCharacteristic;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads selector and query view state from a DOM reader and applies it to the model,
 * covering selections, sorting, characteristics, variables, axes, data cells, facets and exit vectors.
 */
public class StateDomParser implements IStateDomParser {

    /**
     * Delegates with mode 0, so VARIABLES elements are parsed in their own first pass and no
     * variables are submitted up front.
     */
    @Override
    public boolean parseSelector(ISelector selector, IDomReader domReader, boolean defaultState) {
        return parseSelector(selector, domReader, defaultState, 0L);
    }

    /**
     * Returns false as soon as a needed variable submission fails, leaving the remaining elements
     * unread; otherwise it returns true after every top-level element has been offered to the
     * dispatchers.
     */
    @Override
    public boolean parseSelector(ISelector selector, IDomReader domReader, boolean defaultState, long mode) {
        // Profiles applying the whole document; the event is ended just before the successful
        // return.
        final IStatisticEvent statisticEvent = selector.getApplication().getStatisticManager()
            .startProfilingEvent("Apply state Xml");

        // mode bit 0x200: variables are submitted up front and VARIABLES nodes are not parsed
        if ((mode & 0x200L) > 0L) {
            // With bit 0x200 set, input variables must be submitted before any element is read,
            // and a failed submission aborts the whole parse with false.
            if (selector.hasVariables() && !selector.getVariableProcessor().isSubmitted()
                && !selector.getVariableProcessor().submitVariables()) {
                return false;
            }
        }

        // Decided once, so each element goes either to the query view dispatcher, which also
        // covers the selector tags, or to the plain selector dispatcher.
        boolean isQueryView = selector instanceof IQueryViewInternal;
        // Ordered passes need a reader that can rewind; without one, the elements are applied once
        // in document order.
        if (domReader.supportsRestart()) {
            // restart rewinds to the root and firstChild moves onto the first top-level element;
            // the same pair opens every later pass.
            domReader.restart();
            domReader.firstChild();
            // first parse the variables
            if ((mode & 0x200L) == 0L) {
                // Only VARIABLES elements are applied in this pass. The pass is guarded by the
                // same bit that makes parseSelectorNode ignore VARIABLES, so variables are read at
                // most once.
                do {
                    if ("VARIABLES".equals(domReader.getName())) {
                        parseSelectorNodeBase(selector, domReader, defaultState, isQueryView, mode);
                    }
                } while (domReader.next());
                // Closes the pass at the top level so the reader can be rewound for the next pass.
                domReader.childrenCompleted();
                //then reparse the rest of the document
                domReader.restart();
                domReader.firstChild();
            }

            // then parse the characteristic nodes
            do {
                // CHARACTERISTICS is applied before the remaining elements, so clones created from
                // it already exist when later elements look characteristics up by name.
                if ("CHARACTERISTICS".equals(domReader.getName())) {
                    // Variables are submitted lazily, just before the first element that needs
                    // them; once isSubmitted reports true, the check costs nothing for later
                    // elements.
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
                // The last pass takes every element the first two passes handled. VARIABLES is
                // skipped here even when the first pass was suppressed by bit 0x200.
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
            // Without restart support, elements are applied strictly in document order, so a
            // document that lists axes before characteristics is applied in that order.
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
     * Routes one top-level element. The result says whether the tag was recognised; parseSelector
     * does not use it.
     */
    private boolean parseSelectorNodeBase(ISelector selector, IDomReader domReader, boolean defaultState, boolean isQueryView, long mode) {

        if (isQueryView) {
            return parseQueryViewNode((IQueryViewInternal) selector, domReader, defaultState, mode);
        }
        return parseSelectorNode(selector, domReader, defaultState, mode);
    }

    /**
     * Handles the tags shared by all selectors and returns false for any other tag, which lets
     * parseQueryViewNode try its own tags next.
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
            // Only the first SELECTION child is applied; the break leaves any later siblings
            // unread before the cursor is handed back.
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
            // The same CHARACTERISTIC children are walked three times: once to create clones, once
            // for the structures and once for the other characteristics. The false variant of
            // childrenCompleted is used between these walks.
            createClones(domReader, defaultState, selector.getCharacteristicsWithoutStructures());
            domReader.childrenCompleted(false);
            // Structures are detailed before ordinary characteristics; each walk looks names up in
            // a different list.
            readListObjectDetails(domReader, defaultState, "CHARACTERISTIC", selector.getStructures());
            domReader.childrenCompleted(false);

            // The last walk runs after the clones exist, so their details can be found under their
            // names in this list.
            readListObjectDetails(domReader, defaultState, "CHARACTERISTIC", selector.getCharacteristicsWithoutStructures());
            return true;
        } else if (tagName.equals("VARIABLES") && (mode & 0x200L) == 0L) {
            if (domReader.hasChildren()) {
                // Values are applied only when the selector has a processor with input variables;
                // otherwise the element is accepted and ignored.
                if (selector.hasVariables() && selector.getVariableProcessor().hasInputVariables()) {
                    parseVariableProcessor(selector.getVariableProcessor(), domReader, defaultState);
                }
                return true;
            }
        } else if (tagName.equals("CUSTOM_PARAMETERS")) {
            if (selector instanceof ICustomParameterContainerBase) {
                ICustomParameterContainerBase container = (ICustomParameterContainerBase) selector;
                // Parsed when a container already exists, so an empty element can clear it, or
                // when the element brings children to fill one.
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
     * Creates the characteristic clones declared by a characteristicCloneParent attribute and
     * gives each the hierarchy named in its HIERARCHY child. All other clone settings are left to
     * the later detail walk over the same children.
     */
    private void createClones(IDomReader domReader, boolean defaultState, IModifiableList<? extends ICharacteristic> characteristics) {

        if (domReader.hasChildren()) {
            domReader.firstChild();

            do {
                if (domReader.hasAttribute("characteristicCloneParent")) {
                    String cloneParentName = domReader.getAttributeString("characteristicCloneParent");
                    if (cloneParentName != null && !cloneParentName.isEmpty()) {
                        // The clone parent must already be in the list and support cloning;
                        // otherwise the entry is skipped without a message.
                        IQvCharacteristicInternal cloneParent = (IQvCharacteristicInternal) characteristics.get(cloneParentName);
                        if (cloneParent != null && cloneParent.supportsCloning()) {
                            // Create clone
                            String name = domReader.getAttributeString("name");
                            // The element's name attribute becomes both the clone's name and its
                            // alias.
                            IQvCharacteristicInternal newCharacteristic = cloneParent.createClone(name);
                            newCharacteristic.setAliasName(name);
                            //Set hierarchy
                            if (domReader.hasChildren()) {
                                domReader.firstChild();
                                do {
                                    String tagName = domReader.getName();
                                    if (tagName.equals("HIERARCHY")) {
                                        if (domReader.hasAttribute("dueDate")) {
                                            newCharacteristic.setHierarchyDueDate(domReader.getAttributeCalendarDay("dueDate"));
                                        }
                                        String hierarchyName = domReader.getAttributeString("name");
                                        if (hierarchyName != null && hierarchyName.length() > 0) {
                                            // getHierarchy may build a transient hierarchy from
                                            // the repository first, and it throws when that
                                            // repository or definition is missing. A null result
                                            // leaves the clone without a hierarchy.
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
     * Tries the shared selector tags first and then the query-view-only tags; returns false for
     * tags neither knows.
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
            // Exceptions, and conditions further down, are matched by name in the query view's
            // lists, and each matching entry reads its own element through readListObjectDetails.
            readListObjectDetails(domReader, defaultState, "EXCEPTION", queryView.getExceptions());
            return true;
        } else if (tagName.equals("VISUAL_SELECTION_STATE_FOR_RESULT_SET")) {
            parseVisualSelectionStateForResultSet(queryView, domReader, defaultState);
            return true;
        } else if (tagName.equals("CURRENCY_TRANSLATION")) {
            // The element is consumed even when currency translation is unsupported, so no other
            // handler sees it.
            if (queryView.supportsCurrencyTranslation()) {
                parseQvCurrencyTranslationSetting(queryView.getCurrencyTranslationSetting(), domReader, defaultState);
            }
            return true;
        } else if (tagName.equals("CONDITIONS")) {
          readListObjectDetails(domReader, defaultState, "CONDITION", queryView.getConditions());
          return true;
        } else if (tagName.equals("RESULT_SET_SIZE_LIMIT")) {
            // The reader returns a long, which is narrowed to int here.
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
     * Applies the facet settings and reports whether any of them changed. validateResult runs only
     * after a change, so a document equal to the current state triggers no revalidation. A
     * SEARCH_PATTERN element always counts as a change, even when the pattern is the same.
     */
    @Override
    public boolean parseFacetsManager(IFacettesManager facetsManager, IDomReader domReader, boolean defaultState) {
        boolean changed = false;
        // The keyfigure attribute is applied in every case and never counts as a change.
        facetsManager.setKeyfigureName(domReader.getAttributeString("keyfigure"));
        if (domReader.hasChildren()) {
            domReader.firstChild();
            do {
                String tagName = domReader.getName();
                if ("ACTIVE".equals(tagName)) {
                    // Compares the getter before and after the setter rather than against the raw
                    // value, so a setter that rejects or adjusts the value does not report a
                    // change.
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
                            // Each FACET is matched to an existing facet by its characteristic
                            // attribute; the OR keeps earlier changes.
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
     * The facet's sorting and single selections are reset before reading, so a FACET without
     * children clears both. That reset alone still returns false.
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
                                    // Each SELECTION text is added as a plain string, in document
                                    // order, after the list was cleared above.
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
     * Drill operations are matched by position, not by name. The change notification is sent only
     * outside default state and only when the list shrank, e.g. three operations before and two in
     * the document; growth or updated entries do not trigger it here.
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
     * Only the first SELECTION child is applied, to the visual selection state of the result set.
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
     * Sign and zero presentation attributes that are missing or unknown leave the current settings
     * unchanged.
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
            // CUSTOM_STRING is applied through the string overload with the
            // zeroPresentationCustomString attribute instead of the enum value.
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
                    // The cursor moves onto the first child of DATA_CELL. If that child is
                    // MEMBERS, getDataCell resolves the cell and leaves the cursor on the next
                    // sibling, where parseQvDataCell continues. Otherwise getDataCell resolves the
                    // cell only for a query view without structures and with exactly one data
                    // cell, and parseQvDataCell starts at that first child.
                    if (domReader.hasChildren()) {
                        domReader.firstChild();
                        // Cells that cannot be resolved are skipped, but the level is still closed
                        // below so the outer walk stays aligned.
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
     * Axes are matched by their name attribute. Unknown names, and axes that are not the internal
     * type, are skipped. The caller only gets here when AXES has children, which firstChild relies
     * on.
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
        // The list is emptied first, so the document fully replaces the exit vectors. The caller
        // invokes this only when EXIT_VECTORS has children, so an empty element never clears them.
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

        // When the manager returns no vector for the mapping type, the entry is dropped and its
        // children are not read.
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
                                // Each child of PROPERTIES becomes one property, keyed by its tag
                                // name and valued by its text.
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
     * Applies variable values in document order and calls checkValues(true) whenever the
     * processing priority changes between consecutive variables, so one priority group is checked
     * before the next one is set. Example: default priorities 1, 1, 2 cause one check, before the
     * third variable; the first variable only records its priority because lastPrio starts at -1.
     * Returns whether any variable value changed.
     */
    @Override
    public boolean parseVariableProcessor(IVariableProcessor processor, IDomReader domReader, boolean defaultState) {
        boolean stateChange = false;
        boolean checkValuesNow = false;
        int lastPrio = -1;

        if (domReader.hasChildren()) {
            domReader.firstChild();
            // Read once; the whole list is scanned for every VARIABLE element.
            List<IProcessorVariable> variables = processor.getInputVariables();
            int variablesSize = variables.size();

            do {
                String tagName = domReader.getName();

                if ("VARIABLE".equals(tagName)) {
                    // Reset for each element, so a check done for this element is not repeated
                    // when the master variable's own priority is looked at below.
                    checkValuesNow = false;
                    String variableName = domReader.getAttributeString("name");
                    VariableType variableType = VariableType.get(domReader.getAttributeString("type"));
                    // Priority 0 is used when the type attribute is unknown.
                    int priority = 0;

                    if (variableType != null) {
                        priority = variableType.getDefaultProcessingPriority();
                    }

                    if (priority != lastPrio) {
                        // No check happens before the first variable, while lastPrio is still -1.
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
                                    // A nonzero priority set on the variable itself overrides the
                                    // type default. checkValuesNow prevents a second check for the
                                    // same element when both priorities differ from the last one.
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
                                    // Only the master is read from the document, and only its
                                    // change flag is counted.
                                    stateChange |= parseVariable(containedVariable, domReader, defaultState);
                                } else {
                                    // Later entries matching the same name take the master's value
                                    // instead of parsing the element again.
                                    variable.setValue(masterVariable);
                                }
                            }
                        }
                    }
                } else if (tagName.equals("CUSTOM_PARAMETERS")) {
                    // Custom parameters of the processor can appear among the VARIABLE elements
                    // and are read in the same walk.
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

        return stateChange;
    }

    /**
     * Dispatches on the variable's own type, not on the type attribute in the document. PASSWORD
     * is read like TEXT; unrecognised types return false without reading anything.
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

	/**
	 * The literal NULL in the value attribute sets the null value and always reports a change.
	 */
	@Override
	public boolean parseDoubleVariable(IDoubleVariable variable, IDomReader domReader, boolean defaultState)
	{
		if("NULL".equals(domReader.getAttributeString("value")))
		{
			variable.setNullValue();
			return true;
		}

		double newValue = domReader.getAttributeDouble("value");
		
		// A variable that currently holds null takes the number and reports a change without a
		// comparison against getValue.
		if(variable.hasNullValue())
		{
			variable.setValue(newValue);
			return true;
		}

		if(newValue != variable.getValue())
		{
			variable.setValue(newValue);
			return true;
		}
		return false;
	}

	/**
	 * NULL sets the null value; otherwise the attribute is read as a long and a change is reported
	 * only when it differs from getValue.
	 */
	@Override
	public boolean parseIntegerVariable(IIntegerVariable variable, IDomReader domReader, boolean defaultState)
	{
        if("NULL".equals(domReader.getAttributeString("value")))
        {
            variable.setNullValue();
            return true;
        }
		long newValue = domReader.getAttributeInt("value");
		if(newValue != variable.getValue())
		{
			variable.setValue(newValue);
			return true;
		}
		return false;
	}

	/**
	 * A missing value attribute leaves the variable untouched. Otherwise the string is resolved
	 * through the variable's own getObject(String), and a change is detected by reference, so a
	 * lookup that returns a different but equal object still counts as a change.
	 */
	@Override
	public boolean parseObjectVariable(IObjectVariable variable, IDomReader domReader, boolean defaultState)
	{
		if(!domReader.hasAttribute("value"))
		{
			return false;
		}
		String value = domReader.getAttributeString("value");
		IObject newValue = null;
		if(value != null && value.length() >= 0)
		{
			newValue = variable.getObject(value);
		}
		if(variable.getObject() != newValue)
		{
			variable.setObject(newValue);
			return true;
		}
		return false;
	}

	/**
	 * Text and password variables report a change only when the attribute differs from the current
	 * value by equals.
	 */
	@Override
	public boolean parseTextVariable(ITextVariable variable, IDomReader domReader, boolean defaultState)
	{
		String value = domReader.getAttributeString("value");
		if(value.equals(variable.getValue()))
		{
			return false;
		}
		variable.setValue(value);
		return true;
	}

	/**
	 * Reads the first SELECTIONS child into the variable's selection and then validates it against
	 * the characteristic's selection state capabilities; later siblings are not read. The result
	 * reflects the read, not the validation.
	 */
	@Override
	public boolean parseCharacteristicMemberVariable(ICharacteristicMemberVariable variable, IDomReader domReader, boolean defaultState)
    {
        if(domReader.hasChildren())
        {
            domReader.firstChild();

            do
            {
                if("SELECTIONS".equals(domReader.getName()))
                {
					// Members named in the document are collected in this list as literals, so
					// they can be resolved together by ComponentMembersReader rather than looked
					// up one by one.
					IComponentList readAheadSelection = variable.getCharacteristic().createSelectionComponentList();
	                boolean result = parseComponent(variable.getSelection(), domReader, defaultState, readAheadSelection, false);

					// Validation auto-corrects invalid values unless the application allows
					// invalid variable values; that property is consulted only for processor
					// variables.
					boolean autoCorrect = true;
					if (variable instanceof IProcessorVariable) {
						IVariableProcessor processor = ((IProcessorVariable) variable).getProcessor();
						boolean propertyAllowInvalidValues = processor.getApplication().getProperties().getBooleanValue(ApplicationProperties.PROPERTY_ALLOW_INVALID_VARIABLE_VALUES, false);
						if (propertyAllowInvalidValues) {
							// non-existing values should be allowed
							autoCorrect = false;
						}
					}

					ISelectionCapabilities capabilities = variable.getCharacteristic().getSelectionStateCapabilities();
					variable.getSelection().validate(capabilities, true, autoCorrect);

					// The method returns from inside the loop, so the cursor is handed back here
					// before leaving.
					domReader.childrenCompleted();
	                return result;
                }
            } while(domReader.next());

            domReader.childrenCompleted();
        }
        return false;
    }

	/**
	 * An axis element without children empties the axis's characteristics. Otherwise each known
	 * child is applied. CHARACTERISTICS, HIERARCHY and CUSTOM_PARAMETERS always count as a change;
	 * the other tags count only when the value differs, and SYMMETRIC_DRILL_MODE never does.
	 */
	@Override
	public boolean parseQvAxis(IQvAxisInternal axis, IDomReader domReader, boolean defaultState)
	{
		boolean changed = false;
		if(!domReader.hasChildren())
		{
			if(axis.getCharacteristics().size() > 0)
			{
				axis.getCharacteristics().clear();
				changed = true;
			}
		}
		else
		{
			domReader.firstChild();

			do
			{
				String tagName = domReader.getName();
				if(tagName.equals("CHARACTERISTICS"))
				{
					// Names are resolved against the query view's drill-down characteristics, and
					// the axis list is replaced only when the resolved order differs. The helper
					// returns true in every case.
					changed |= readListObjectReferences(domReader, "CHARACTERISTIC", 
						axis.getCharacteristics(), axis.getQueryView().getCharacteristicsForDrillDown());
				}
				else if(tagName.equals("RESULT_POSITION"))
				{
					Alignment resultAlignment = Alignment.get(domReader.getString());
					if(resultAlignment != null)
					{
						if(resultAlignment != axis.getResultAlignment())
						{
							axis.setResultAlignment(resultAlignment);
							changed = true;
						}
					}
				}
				else if(tagName.equals("SYMMETRIC_DRILL_MODE"))
				{
					axis.setSymmetricDrillMode(domReader.getBoolean());
				}
				else if(tagName.equals("ZERO_SUPPRESSION_TARGET"))
				{
					if(axis.supportsZeroSuppressionTargets())
					{
						// The target is compared and set even when the string is unknown; the mode
						// branch below ignores unknown strings instead.
						ZeroSuppressionTarget suppressionTarget = ZeroSuppressionTarget.get(domReader.getString());
						if(suppressionTarget != axis.getZeroTupleSuppressionTarget())
						{
							axis.setZeroTupleSuppressionTarget(suppressionTarget);
							changed = true;
						}
					}
				}
				else if(tagName.equals("ZERO_SUPPRESSION_MODE"))
				{
					ZeroSuppressionMode suppressionMode = ZeroSuppressionMode.get(domReader.getString());
					if(suppressionMode != null && suppressionMode != axis.getZeroTupleSuppressionMode())
					{
						axis.setZeroTupleSuppressionMode(suppressionMode);
						changed = true;
					}
				}
				else if(tagName.equals("ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS"))
				{
					boolean value = domReader.getBoolean();
					if(axis.hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells() != value)
					{
						axis.applyZeroTupleSuppressionOnDataEntryEnabledDataCells(value);
						changed = true;
					}
				}
				else if(tagName.equals("HIERARCHY"))
				{
					if(domReader.hasChildren())
					{
						domReader.firstChild();
						do
						{
							tagName = domReader.getName();
							// The axis text comes from a lowercase text tag, unlike the other
							// tags.
							if(tagName.equals("text"))
							{
								axis.setAxisText(domReader.getString());
							}
							else if(tagName.equals("ACTIVE"))
							{
								axis.setHierarchyState(domReader.getBoolean());
							}
							else if(tagName.equals("DRILL_LEVEL"))
							{
								axis.setHierarchyDrillLevelKeepDrillOperations((int)domReader.getInt());
							}
						} while(domReader.next());
						domReader.childrenCompleted();
					}
					changed = true;
				}
				else if(tagName.equals("CUSTOM_PARAMETERS"))
				{
					if(axis.getCustomParameterContainer() != null || domReader.hasChildren())
						this.parseCustomParameterContainer(axis, domReader, defaultState);
					changed = true;
				}
			} while(domReader.next());

			domReader.childrenCompleted();
		}
		return changed;
	}

	/**
	 * Walks from the current cursor position to the last sibling and applies each recognised data
	 * cell property. The caller positions the cursor and closes the level. The result is true in
	 * every case.
	 */
	private boolean parseQvDataCell(IQvDataCell dataCell, IDomReader domReader, boolean defaultState)
	{
		String tagName;
		boolean changed = true;

		do
		{
			tagName = domReader.getName();
			if(tagName.equals("DECIMALS"))
				dataCell.setDecimalPlaces((int)domReader.getInt());
			else if(tagName.equals("SCALING_FACTOR"))
			{
				// Values above 9 are mapped to the exponent of the largest power of ten they
				// reach, e.g. 1000 becomes 3 and 250 becomes 2. Values up to 9, including negative
				// ones, pass through unchanged.
				int factor = (int)domReader.getInt();
				if(factor > 9)
				{
					//The value may be given as the factor itself instead of its
					//exponent, so map it to the exponent here.
					if(factor >= 1000000000)
						factor = 9;
					else if(factor >= 100000000)
						factor = 8;
					else if(factor >= 10000000)
						factor = 7;
					else if(factor >= 1000000)
						factor = 6;
					else if(factor >= 100000)
						factor = 5;
					else if(factor >= 10000)
						factor = 4;
					else if(factor >= 1000)
						factor = 3;
					else if(factor >= 100)
						factor = 2;
					else if(factor >= 10)
						factor = 1;
				}
				dataCell.setScalingFactor(factor);

				}
			else if(tagName.equals("EMPHASIZED"))
			{
				dataCell.setEmphasized(domReader.getBoolean());
			}
			else if(tagName.equals("APPLY_DETAIL_CALCULATION_TO_RESULTS"))
			{
				dataCell.setApplyDetailCalculationToResults(domReader.getBoolean());
			}
			else if(tagName.equals("CUMULATION"))
			{
				dataCell.setCumulation(domReader.getBoolean());
			}
			else if(tagName.equals("DETAIL_CALCULATION_DIRECTION"))
			{
				dataCell.setDetailCalculationDirection(DataCell.CalculationDirection.get(domReader.getString()));
			}
			else if(tagName.equals("RESULT_CALCULATION"))
			{
				dataCell.setResultCalculation(DataCell.ResultCalculation.get(domReader.getString()));
			}
			else if(tagName.equals("APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS"))
			{
				dataCell.setResultCalculationBasedOnCalculatedValues(domReader.getBoolean());
			}
			else if(tagName.equals("DETAIL_CALCULATION"))
			{
				dataCell.setDetailCalculation(DataCell.DetailCalculation.get(domReader.getString()));
			}
            else if (tagName.equals("SIGN_REVERSAL"))
            {
                boolean reverse = domReader.getBoolean();
                dataCell.setSignReversal(reverse);
            }
			else if(tagName.equals("CUSTOM_PARAMETERS") && dataCell instanceof ICustomParameterContainerBase)
			{
				ICustomParameterContainerBase container = (ICustomParameterContainerBase)dataCell;
				if(container.getCustomParameterContainer() != null || domReader.hasChildren())
					this.parseCustomParameterContainer(container, domReader, defaultState);
			}

		} while(domReader.next());

		return changed;
	}

    /**
     * Dispatches a member component by its own type. Cartesian products are not handled here and
     * give false, as do unknown types.
     */
    private boolean parseComponent(IComponent component, IDomReader domReader, boolean defaultState, IComponentList readAheadSelection,
			boolean allowNotExistingValues)
    {
        Selection.ComponentType type = component.getType();

        if(type == Selection.ComponentType.RANGE)
        {
            return parseRange((IRange)component, domReader, defaultState, readAheadSelection, allowNotExistingValues);
        }
        else if(type == Selection.ComponentType.INTERVAL)
        {
            return parseInterval((IInterval)component, domReader, defaultState, readAheadSelection, allowNotExistingValues);
        }
        else if(type == Selection.ComponentType.SINGLE_MEMBER)
        {
            return parseSingleMember((ISingleMember)component, domReader, defaultState, readAheadSelection, allowNotExistingValues);
        }
        else if(type == Selection.ComponentType.CHARACTERISTIC_SELECTION)
        {
            return parseComponentList((IComponentListBase)component, domReader, defaultState, readAheadSelection, allowNotExistingValues);
        }

        return false;
    }

    /**
     * Entry point for the root of a selection. Unlike parseComponent, it handles cartesian
     * products and uses no read-ahead list from the caller.
     */
    @Override
    public boolean parseSelectionComponent(ISelectionComponent component, IDomReader domReader, boolean defaultState)
    {
        Selection.ComponentType type = component.getType();

        if(type == Selection.ComponentType.CARTESIAN_PRODUCT)
        {
            return parseCartesianProduct((ICartesianProduct)component, domReader, defaultState);
        }
        else if(type == Selection.ComponentType.RANGE)
        {
            return parseRange((IRange)component, domReader, defaultState);
        }
        else if(type == Selection.ComponentType.INTERVAL)
        {
            return parseInterval((IInterval)component, domReader, defaultState);
        }
        else if(type == Selection.ComponentType.SINGLE_MEMBER)
        {
            return parseSingleMember((ISingleMember)component, domReader, defaultState);
        }
        else if(type == Selection.ComponentType.CHARACTERISTIC_SELECTION)
        {
            return parseComponentList((IComponentListBase)component, domReader, defaultState);
        }

        return false;
    }

    /**
     * No read-ahead list is passed in; the four-argument variant creates one when it meets
     * SELECTIONS and the info object is not a structure.
     */
    private boolean parseComponentList(IComponentListBase componentList, IDomReader domReader, boolean defaultState)
    {
        return parseComponentList(componentList, domReader, defaultState, null);
    }

    private boolean parseComponentList(IComponentListBase componentList, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection, boolean autoCorrect)
    {

		return parseComponentList(componentList, domReader, defaultState, readAheadSelection);
    }

    /**
     * Rebuilds the list from SELECTION children. The list is cleared first; each child becomes a
     * component through createSelectionComponent, and a child that gives no component raises a
     * warning instead of adding an entry. The new components' members are then resolved together,
     * and the result is true unless the list was empty both before and after.
     */
    @Override
    public boolean parseComponentList(IComponentListBase componentList, IDomReader domReader, boolean defaultState,
											IComponentList readAheadSelection)
    {
		int oldEntries = componentList.getComponents().size();
		// Cleared up front, so a document whose selections all fail leaves the list empty rather
		// than with its old entries.
		componentList.clear();

		ArrayList<IComponent> newComponents = null;
		if(domReader.hasChildren())
		{
			domReader.firstChild();
			// Counts the levels entered below the list element, here the SELECTIONS level, so they
			// can be closed when their last child is reached.
			int additionalCompleted = 0;
			do
			{
				if("SELECTIONS".equals(domReader.getName()) && domReader.hasChildren())
				{
					// descend into the SELECTIONS tag and prepare a read-ahead selection for its members
					domReader.firstChild();
					++additionalCompleted;
					// A structure gets no read-ahead list, so its members are looked up one by
					// one.
					if(readAheadSelection == null && !(componentList.getInfoObject() instanceof IStructure))
					{
						readAheadSelection = componentList.getInfoObject().createSelectionComponentList();
					}
				}

				// Checked after the SELECTIONS step, so when the cursor has just moved onto the
				// first child it is handled in the same iteration.
				if("SELECTION".equals(domReader.getName()))
				{
					IComponent component = createSelectionComponent(componentList.getInfoObject(),
							domReader, readAheadSelection);

					if(component != null)
					{
						if(newComponents == null)
							newComponents = new ArrayList<IComponent>();
						newComponents.add(component);
					}
					else
					{
						componentList.getInfoObject().getSelector().getMessageManagerBase()
								.addMessage(Level.WARNING, BicsBaseRuntimeException.class, "InvalidSelection",
										new Object[]{componentList.getInfoObject().getName()});
					}
				}

				// On the last child of an entered level, that level is closed, so the loop's next
				// moves on among the list element's own children. E.g. with SELECTIONS holding two
				// SELECTION children, the second iteration closes SELECTIONS and the walk
				// continues after it.
				while(additionalCompleted > 0 && !domReader.hasMoreElements())
				{
					--additionalCompleted;
					domReader.childrenCompleted();
				}

			} while(domReader.next());

			domReader.childrenCompleted();
		}

		if(newComponents != null)
		{
			// read ahead the members of the new components
			if(readAheadSelection != null && readAheadSelection.getComponents().size() > 0)
			{
				((IMessageProducer) componentList.getInfoObject().getSelector().getMessageManager()).deactivateMessageCollecting();
				// Message collecting is turned off around the bulk read and turned on again
				// afterwards.
				ComponentMembersReader.readAheadMembers(newComponents, readAheadSelection,
						componentList.getInfoObject());
				((IMessageProducer) componentList.getInfoObject().getSelector().getMessageManager()).activateMessageCollecting();
			}

			// Components are added only after their members have been resolved.
			componentList.getComponents().addAll(newComponents);
		}


		// True whenever the list had entries or has them now, even if they are the same: two
		// identical entries before and after still report a change.
		if(oldEntries == componentList.getComponents().size() && oldEntries == 0)
		{
			return false;
		}
		else
		{
			// do not validate here
			return true;
		}
	}

	private boolean parseSingleMember(ISingleMember singleMember, IDomReader domReader, boolean defaultState)
	{
		return parseSingleMember(singleMember, domReader, defaultState, null);
	}

    private boolean parseSingleMember(ISingleMember singleMember, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection)
    {
		return parseSingleMember(singleMember, domReader, defaultState, readAheadSelection, false);
    }

    /**
     * The descendant level is reset to 0 when the attribute is missing, so every parse sets it,
     * though that never counts as a change. Only the first MEMBER child that resolves is used.
     */
    public boolean parseSingleMember(ISingleMember singleMember, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection, boolean allowNotExistingValues)
    {
        boolean changed = false;

        if(domReader.hasAttribute("descendantsLevel"))
        {
            singleMember.setDescendantLevel((int)domReader.getAttributeInt("descendantsLevel"));
        }
		else
		{
			singleMember.setDescendantLevel(0);
		}
        if(domReader.hasChildren())
        {
            domReader.firstChild();
            do
            {
                if("MEMBER".equals(domReader.getName()))
            {
					IInfoObjectMember member = getInfoObjectMember(singleMember.getInfoObject(), domReader,
																readAheadSelection, allowNotExistingValues);
                if(member != null)
                {
                    // A member resolved to the same object as the current one is not set again and
                    // reports no change.
                    if(member != singleMember.get())
                    {
                        singleMember.set(member);
                        changed = true;
                    }
                    break;
                }
            }
            } while(domReader.next());

            domReader.childrenCompleted();
        }

        return changed;
    }

	private boolean parseInterval(IInterval interval, IDomReader domReader, boolean defaultState)
	{
		return parseInterval(interval, domReader, defaultState, null);
	}

	private boolean parseInterval(IInterval interval, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection)
    {
		return parseInterval(interval, domReader, defaultState, readAheadSelection, false);
    }

	/**
	 * Bounds are applied only as a pair. If either LOW_VALUE or HIGH_VALUE does not resolve, the
	 * interval stays as it was and false is returned.
	 */
	public boolean parseInterval(IInterval interval, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection, boolean allowNotExistingValues)
    {
        if(domReader.hasChildren())
        {
			IInfoObjectMember lowMember = null;
			IInfoObjectMember highMember = null;
            domReader.firstChild();

            do
            {
                String tagName = domReader.getName();

                if("LOW_VALUE".equals(tagName))
                {
					lowMember = getMemberFromChildren(interval, domReader, readAheadSelection, allowNotExistingValues);
				}
                else if("HIGH_VALUE".equals(tagName))
                {
					highMember = getMemberFromChildren(interval, domReader, readAheadSelection, allowNotExistingValues);
				}
            } while(domReader.next());

            domReader.childrenCompleted();

			// Both bounds are set when at least one of them differs by reference from the current
			// bounds.
			if(lowMember != null && highMember != null &&
					(interval.getLow() != lowMember || interval.getHigh() != highMember))
			{
				interval.setLow(lowMember);
				interval.setHigh(highMember);
				return true;
			}
        }

        return false;
    }

	private boolean parseRange(IRange range, IDomReader domReader, boolean defaultState)
	{
		return parseRange(range, domReader, defaultState, null);
	}

	private boolean parseRange(IRange range, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection)
    {
		return parseRange(range, domReader, defaultState, readAheadSelection, false);
    }

	/**
	 * Requires a known operator attribute and a SIGN child; without either, the range is untouched
	 * and false is returned.
	 */
	public boolean parseRange(IRange range, IDomReader domReader, boolean defaultState,
			IComponentList readAheadSelection, boolean allowNotExistingValues)
    {
        if(domReader.hasChildren())
        {
            Selection.RangeOperator operator = Selection.RangeOperator.get(domReader.getAttributeString("operator"));

            if(operator != null)
            {
                Selection.RangeSign sign = null;
                IInfoObjectMember lowMember = null;
                IInfoObjectMember highMember = null;
				IInfoObjectMember member = null;
                domReader.firstChild();

                do
                {
                    String tagName = domReader.getName();

                    if("SIGN".equals(tagName))
                    {
                        sign = Selection.RangeSign.get(domReader.getString());
                    }
                    else if("VALUE".equals(tagName))
                    {
						member = getMemberFromChildren(range, domReader, readAheadSelection, allowNotExistingValues);
                    }
                    else if("LOW_VALUE".equals(tagName))
                    {
						lowMember = getMemberFromChildren(range, domReader, readAheadSelection, allowNotExistingValues);
                    }
                    else if("HIGH_VALUE".equals(tagName))
                    {
						highMember = getMemberFromChildren(range, domReader, readAheadSelection, allowNotExistingValues);
					}
                } while(domReader.next());

                domReader.childrenCompleted();

				if(sign != null)
				{
					boolean changed = false;

					// The sign is applied on its own, so a range can report a change from its sign
					// even when its bounds are not applied.
					if(sign != range.getSign())
					{
						range.setSign(sign);
						changed = true;
					}

					// BETWEEN and NOT_BETWEEN need both LOW_VALUE and HIGH_VALUE. Other operators take
					// the single VALUE as the low bound and leave the high bound as it was.
					if(operator == Selection.RangeOperator.BETWEEN || operator == Selection.RangeOperator.NOT_BETWEEN)
					{
						if(lowMember != null && highMember != null &&
								(range.getOperator() != operator || range.getLow() != lowMember || range.getHigh() != highMember))
						{
							range.setOperator(operator);
							range.setLow(lowMember);
							range.setHigh(highMember);
							changed = true;
						}
					}
					else
					{
						if(member != null && (range.getOperator() != operator || range.getLow() != member))
						{
							range.setOperator(operator);
							range.setLow(member);
							changed = true;
						}
					}

					return changed;
				}
            }
        }

        return false;
    }

	/**
	 * Returns the first MEMBER child that resolves; children with other names and members that do
	 * not resolve are skipped. The assignment inside the loop condition ends the loop on success
	 * with member set.
	 */
	private IInfoObjectMember getMemberFromChildren(IInterval interval, IDomReader domReader, IComponentList readAheadSelection,
					boolean allowNotExistingValues)
	{
			IInfoObjectMember member = null;
        if(domReader.hasChildren())
        {
            domReader.firstChild();
                while(!"MEMBER".equals(domReader.getName()) ||
						(member = getMember(interval, domReader, readAheadSelection, allowNotExistingValues)) == null)
                {
                    if(!domReader.next())
                    {
                        break;
                    }
                }

            domReader.childrenCompleted();
			}
		return member;
	}

   /**
    * An empty selection is not parsed at all and reports no change; otherwise its root component
    * is parsed.
    */
   public boolean parseSelection(ISelection selection, IDomReader domReader, boolean isOptional) {
      if (selection.isEmptySelection())
         return false;

      return parseSelectionComponent(selection.getRootComponent(), domReader, isOptional);
   }

   /**
    * Expects the cursor on a SELECTION element of type cartesian product and throws otherwise.
    * Only the first CHARACTERISTICS child is read, and any element with children reports a change
    * whatever was applied.
    */
   public boolean parseCartesianProduct(ICartesianProduct cartesianProduct, IDomReader domReader, boolean isOptional) {
      if (!"SELECTION".equals(domReader.getName()))
         return false;

      Selection.ComponentType type = Selection.ComponentType.get(domReader.getAttributeString("type"));
      if (type == null)
         throw new BicsProgrammErrorException("Invalid selection type.");

      if (type != Selection.ComponentType.CARTESIAN_PRODUCT)
         throw new BicsProgrammErrorException("Invalid selection type, only cartesian products are supported.");

      boolean isChanged = false;

      if (domReader.hasChildren())
      {
         isChanged = true;
         domReader.firstChild();
         do
         {
            if ("CHARACTERISTICS".equals(domReader.getName()))
            {
               parseCartesianProductCharacteristicsInformation(cartesianProduct, domReader);
               break;
            }
         }
         while (domReader.next());

         domReader.childrenCompleted();
      }

      return isChanged;
   }

   /**
    * Resolves one MEMBER element for an interval's info object. When a read-ahead list is given,
    * plain members are not looked up but recorded as key literals for the bulk read. Without the
    * list they are looked up directly and, when allowed, replaced by a key literal if missing.
    * Attribute members, member exits, literal members and hierarchy nodes are handled by type;
    * unknown types return null.
    */
   private IInfoObjectMember getMember(IInterval interval, IDomReader domReader, IComponentList readAheadSelection, boolean readNotExistingMembers) {
      MemberType memberType = MemberType.get(domReader.getAttributeString("type"));
      if (memberType == null)
         return null;

      if (MemberType.MEMBER == memberType || MemberType.SERVER_BASED_FORMULA == memberType || MemberType.FORMULA == memberType) {
         String attributeId = domReader.getAttributeString("attribute");
         if (attributeId.length() == 0) {
            if (readAheadSelection == null) {
               IInfoObjectMember member = interval.getInfoObject().getMember(domReader.getAttributeString("name"));

               if (member == null && readNotExistingMembers)
               {
                  ILiteralMember literalMember = interval.getInfoObject().createPresentationLiteralMember();
                  literalMember.setValue(Presentation.KEY, domReader.getAttributeString("name"));
                  return (IInfoObjectMember)literalMember;
               }
               return member;
            }
            ILiteralMember literalMember = interval.getInfoObject().createPresentationLiteralMember();
            literalMember.setValue(Presentation.KEY, domReader.getAttributeString("name"));
            readAheadSelection.addMember(literalMember);
            return (IInfoObjectMember)literalMember;
         }
         else {
            // A non-empty attribute id assumes the info object holds attributes.
            IAttributeContainer container = (IAttributeContainer)interval.getInfoObject();
            IAttribute attribute = container.getAttribute(attributeId);
            if (attribute != null)
               return attribute.getMember(domReader.getAttributeString("name"));
            return null;
         }
      }

      if (MemberType.MEMBER_EXITS == memberType)
         return interval.getInfoObject().getMembersExit(domReader.getAttributeString("name"));

      if (MemberType.SINGLE_MEMBER_EXIT == memberType)
         return interval.getInfoObject().getSingleMemberExit(domReader.getAttributeString("name"));

      if (MemberType.LITERAL_MEMBER == memberType) {
         if (domReader.hasChildren()) {
            domReader.firstChild();
            String value = null;
            Presentation presentation = null;

            do {
               String node = domReader.getName();
               if ("PRESENTATION".equals(node))
               {
                  presentation = interval.getInfoObject().getPresentations().get(domReader.getString());
                  // A presentation the info object does not know falls back to the global
                  // presentation of that name.
                  if (presentation == null)
                     presentation = Presentation.get(domReader.getString());
               }
               else if ("VALUE".equals(node))
                  value = domReader.getString();
            } while (domReader.next());
            domReader.childrenCompleted();

            if (value != null && presentation != null)
            {
               // The presentation is narrowed to the best match among the info object's
               // presentations before deciding how to resolve the value.
               presentation = Presentation.searchForBestMatch(interval.getInfoObject().getPresentations().unmodifiableList(), presentation);
               IInfoObjectMember member = null;

               if (presentation == Presentation.KEY)
               {
                  if (readAheadSelection == null)
                  {
                     member = interval.getInfoObject().getMember(value);
                  }
                  else {
                     ILiteralMember literalMember = interval.getInfoObject().createPresentationLiteralMember();
                     literalMember.setValue(presentation, value);
                     readAheadSelection.addMember(literalMember);
                     member = literalMember;
                  }
               }
               else if (presentation == Presentation.DISPLAY_KEY)
               {
                  if (readAheadSelection == null)
                  {
                     member = interval.getInfoObject().getMember(value, presentation);
                  }
                  else {
                     ILiteralMember literalMember = interval.getInfoObject().createPresentationLiteralMember();
                     literalMember.setValue(presentation, value);
                     readAheadSelection.addMember(literalMember);
                     member = literalMember;
                  }
               }

               // Any presentation other than key or display key, or a lookup that found nothing,
               // ends in a literal member, which is also recorded for the read-ahead.
               if (member == null)
               {
                  member = interval.getInfoObject().createPresentationLiteralMember();
                  ((ILiteralMember)member).setValue(presentation, value);
                  if (readAheadSelection != null)
                     readAheadSelection.addMember(member);
               }

               return member;
            }
         }
         return null;
      }

      if (memberType.isNode())
         return getNode(interval.getInfoObject(), domReader, readAheadSelection);

      return null;
   }

   /**
    * Only CHARACTERISTIC children that have children are read; empty ones are ignored.
    */
   private void parseCartesianProductCharacteristicsInformation(ICartesianProduct cartesianProduct, IDomReader domReader) {
      if (domReader.hasChildren())
      {
         domReader.firstChild();
         do
         {
            if ("CHARACTERISTIC".equals(domReader.getName()))
            {
               if (domReader.hasChildren())
               {
                  parseCartesianProductCharacteristicInformation(cartesianProduct, domReader);
               }

            }
         }
         while (domReader.next());

         domReader.childrenCompleted();
      }
   }

   /**
    * Replaces the member selection of one characteristic inside the product: its components are
    * cleared when a SELECTIONS child is met and rebuilt from that child's SELECTION elements.
    */
   private void parseCartesianProductCharacteristicInformation(ICartesianProduct cartesianProduct, IDomReader domReader) {
      String charName = domReader.getAttributeString("name");
      ICharacteristic characteristic = cartesianProduct.getSelector().getCharacteristic(charName);
      if (characteristic != null)
      {
         if (domReader.hasChildren())
         {
            IComponentList components = cartesianProduct.getMemberSelection(characteristic);
            if (components != null)
            {

               domReader.firstChild();
               do
               {
                  if ("SELECTIONS".equals(domReader.getName()))
                  {
                     components.getComponents().clear();

                     if (domReader.hasChildren())
                     {
                        ArrayList<IComponent> newComponents = null;
                        domReader.firstChild();

                        IComponentList readAheadSelection = null;
                        // Structures get no read-ahead list, so their members are looked up one by
                        // one.
                        if (!characteristic.isStructure())
                           readAheadSelection = characteristic.createSelectionComponentList();

                        do
                        {
                           if ("SELECTION".equals(domReader.getName()))
                           {
                              IComponent component = createSelectionComponent(characteristic, domReader, readAheadSelection);
                              if (component != null)
                              {
                                 if (newComponents == null)
                                    newComponents = new ArrayList<IComponent>();
                                 newComponents.add(component);
                              }

                           }
                        }
                        while (domReader.next());

                        domReader.childrenCompleted();

                        if (newComponents != null) {
                           // Members are resolved together before the components join the list.
                           ComponentMembersReader.readAheadMembers(newComponents, readAheadSelection, characteristic);
                           components.getComponents().addAll(newComponents);
                        }
                     }
                  }

               }
               while (domReader.next());
               domReader.childrenCompleted();

            }

         }

      }
   }

   /**
    * Reads the presentations for one presentation type. The binding attribute first rebinds the
    * type; a set binding ends the work here unless the type is RESULT_SET. With PRESENTATION
    * children, the list is replaced by the resolved presentations, with a default when none
    * resolve. Without children, a non-empty list is reset when it differs from the bound type's
    * list. Returns true in every case.
    */
   private boolean parsePresentations(IInfoObject infoObject, IDomReader domReader, PresentationType presentationType) {


      PresentationType currentBinding = infoObject.getPresentationTypeBinding(presentationType);
      PresentationType newBinding = PresentationType.get(domReader.getAttributeString("binding"));
      // Rebinding happens only when the binding actually changes.
      if (currentBinding != newBinding)
         infoObject.bindPresentationType(presentationType, newBinding);

      if (newBinding != null && presentationType != PresentationType.RESULT_SET)
         return true;

      IRestrictedModifiableList<Presentation> presentations = infoObject.getPresentationsForType(presentationType);

      if (domReader.hasChildren())
      {
         // 9 is only an initial capacity.
         List<Presentation> listFromXml = new ArrayList<Presentation>(9);
         domReader.firstChild();

         IUnmodifiableList<Presentation> presentationsForInfoObject = infoObject.getPresentations();

         do
         {
            String node = domReader.getName();
            if ("PRESENTATION".equals(node))
            {
               String presentationTextId = domReader.getString();
               // Resolved first by the info object's own identifiers, then by global name narrowed
               // to the best match for this info object; names that do not resolve are dropped.
               Presentation presentation = presentationsForInfoObject.get(presentationTextId);
               if (presentation == null)
               {
                  presentation = Presentation.get(presentationTextId);
                  if (presentation != null)
                     presentation = Presentation.searchForBestMatch(presentationsForInfoObject.unmodifiableList(), presentation);

               }
               if (presentation != null)
                  listFromXml.add(presentation);
            }
         }
         while (domReader.next());

         // When nothing resolves, one default is chosen in this order: TEXT,
         // DISPLAY_KEY_MIXED_COMPOUNDMENT, DISPLAY_KEY, then the info object's first presentation.
         // An info object without presentations ends with an empty list.
         if (listFromXml.size() == 0)
         {
            if (infoObject.getPresentations().contains(Presentation.TEXT))
               listFromXml.add(Presentation.TEXT);
            else if (infoObject.getPresentations().contains(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT))
               listFromXml.add(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
            else if (infoObject.getPresentations().contains(Presentation.DISPLAY_KEY))
               listFromXml.add(Presentation.DISPLAY_KEY);
            else if (infoObject.getPresentations().size() > 0)
               listFromXml.add(infoObject.getPresentations().get(0));
         }

         domReader.childrenCompleted();
         performDelta(listFromXml, presentations);
      }
      else {
         if (!presentations.isEmpty())
         {
            // Without a binding, any existing entries count as a change. With a binding, the
            // type's list and the bound type's list are compared element by element, e.g. [KEY,
            // TEXT] against [KEY] differs by size alone.
            boolean changed = newBinding == null;
            if (newBinding != null)
            {
               //Check for changes
               IRestrictedModifiableList<Presentation> presentationsForBinding = infoObject.getPresentationsForType(newBinding);
               IRestrictedModifiableList<Presentation> presentationsForEntity = infoObject.getPresentationsForType(presentationType);
               if (presentationsForEntity.size() == presentationsForBinding.size())
               {
                  for (int i = 0; i < presentationsForBinding.size(); ++i)
                  {
                     if (presentationsForEntity.get(i) != presentationsForBinding.get(i))
                     {
                        changed = true;
                        break;
                     }
                  }
               }
               else {
                  changed = true;
               }
            }
            if (changed)
            {
               // The list is cleared while the type is unbound, and then the new binding, possibly
               // null, is applied again.
               infoObject.bindPresentationType(presentationType, null);
               presentations.clear();
               infoObject.bindPresentationType(presentationType, newBinding);
            }
         }
      }

      return true;
   }

   /**
    * Replaces the target's contents only when they differ element by element by reference;
    * otherwise the target is left untouched. E.g. [A, B] against [A, B] does nothing, while [A, B]
    * against [B, A] clears the target and re-adds A and then B.
    */
   private<T> void performDelta(List<T> listFromXml, List<T> list) {
      boolean isEqual = false;

      if (listFromXml.size() == list.size())
      {
         isEqual = true;
         for (int i = 0; i < listFromXml.size(); ++i)
         {
            if (listFromXml.get(i) != list.get(i))
            {
               isEqual = false;
               break;
            }
         }
      }
      if (!isEqual)
      {
         list.clear();
         for (T presentation : listFromXml)
         {
            list.add(presentation);
         }
      }
   }

   /**
    * Visibility defaults to true when the attribute is missing, so every parse sets it. Children
    * go to the query view node type handler or to the generic attribute container handler, and the
    * result is true when any child was recognised.
    */
   private boolean parseNodeType(INodeType nodeType, IDomReader domReader, boolean isOptional) {

      if (domReader.hasAttribute("visible"))
         nodeType.setVisible(domReader.getAttributeBoolean("visible"));
      else
         nodeType.setVisible(true);

      if (!domReader.hasChildren())
         return false;

      boolean result = false;
      domReader.firstChild();

      if (nodeType instanceof IQvNodeType)
      {
         IQvNodeType qvNodeType = (IQvNodeType)nodeType;
         do
         {
            result |=  parseQvNodeTypeNode(qvNodeType, domReader, isOptional);
         }
         while (domReader.next());
      }
      else {
         do
         {
            result |= parseAttributeContainerNode(nodeType, domReader, isOptional);
         }
         while (domReader.next());
      }

      domReader.childrenCompleted();
      return result;
   }

   /**
    * Tries the generic container tags first, then RESULT_SET, whose children set the result set
    * presentations and attributes.
    */
   private boolean parseQvNodeTypeNode(IQvNodeType nodeType, IDomReader domReader, boolean isOptional) {
      boolean processed = parseAttributeContainerNode(nodeType, domReader, isOptional);
      if (processed)
         return true;

      String node = domReader.getName();

      if (node.equals("RESULT_SET"))
      {
         // RESULT_SET is entered without a hasChildren check, so the element is expected to have
         // children.
         domReader.firstChild();
         do
         {
            node = domReader.getName();
            if (node.equals("PRESENTATIONS"))
            {
               parsePresentations(nodeType, domReader, PresentationType.RESULT_SET);
            }
            else if (node.equals("ATTRIBUTES"))
            {
               PresentationType binding = PresentationType.get(domReader.getAttributeString("binding"));
               nodeType.bindAttributePresentationType(PresentationType.RESULT_SET, binding);

               // Attribute references are read only when no binding is given.
               if (binding == null)
               {
                  readListObjectReferences(domReader, "ATTRIBUTE", nodeType.getResultSetAttributes(), nodeType.getAttributes());
               }
            }
         }
         while (domReader.next());

         domReader.childrenCompleted();
         return true;
      }

      return false;
   }

   /**
    * Same dispatch as parseNodeType without the visibility attribute: query view attributes also
    * handle RESULT_SET, other attributes only the generic tags.
    */
   private boolean parseAttribute(IAttribute attribute, IDomReader domReader, boolean isOptional) {
      boolean result = false;
      if (!domReader.hasChildren())
         return result;

      domReader.firstChild();

      if (attribute instanceof IQvAttribute)
      {
         IQvAttribute qvCharacteristic = (IQvAttribute)attribute;
         do
         {
            result |= parseQvAttributeNode(qvCharacteristic, domReader, isOptional);
         }
         while (domReader.next());
      }
      else {
         do
         {
            result |= parseAttributeContainerNode(attribute, domReader, isOptional);
         }
         while (domReader.next());
      }

      domReader.childrenCompleted();
      return result;
   }

   /**
    * Picks the child handler once from the characteristic's kind: query view structures, other
    * structures, query view characteristics or plain characteristics. Each child is passed to it,
    * and the results are ORed.
    */
   public boolean parseCharacteristic(ICharacteristic characteristic, IDomReader domReader, boolean isOptional) {
      boolean result = false;
      if (!domReader.hasChildren())
         return result;

      domReader.firstChild();

      if (characteristic.isStructure())
      {
         if (characteristic instanceof IQvStructureInternal)
         {
            IQvStructureInternal qvStructure = (IQvStructureInternal)characteristic;
            do
            {
               result |= parseQvStructureNode(qvStructure, domReader, isOptional);
            }
            while (domReader.next());
         }
         else {
            do
            {
               result |= parseAttributeContainerNode(characteristic, domReader, isOptional);
            }
            while (domReader.next());
         }
      }
      else if (characteristic instanceof IQvCharacteristicInternal)
      {
         IQvCharacteristicInternal qvCharacteristic = (IQvCharacteristicInternal)characteristic;
         do
         {
            result |= parseQvCharacteristicNode(qvCharacteristic, domReader, isOptional);
         }
         while (domReader.next());
      }
      else {
         do
         {
            result |= parseCharacteristicNode(characteristic, domReader, isOptional);
         }
         while (domReader.next());
      }

      domReader.childrenCompleted();
      return result;
   }

   /**
    * Public entry for query view characteristics that applies each child through
    * parseQvCharacteristicNode.
    */
   public boolean parseQvCharacteristic(IQvCharacteristicInternal characteristic, IDomReader domReader, boolean isOptional) {
      boolean result = false;
      if (!domReader.hasChildren())
         return result;

      domReader.firstChild();

      do
      {
         result |= parseQvCharacteristicNode(characteristic, domReader, isOptional);
      }
      while (domReader.next());

      domReader.childrenCompleted();

      return result;
   }

   /**
    * Adds ZERO_SUPPRESSION_GROUPING on top of the characteristic tags; the setter is called only
    * when the value differs.
    */
   private boolean parseQvStructureNode(IQvStructureInternal structure, IDomReader domReader, boolean isOptional) {
      boolean processed = parseQvCharacteristicNode(structure, domReader, isOptional);
      if (processed)
         return true;

      String node = domReader.getName();

      if ("ZERO_SUPPRESSION_GROUPING".equals(node))
      {
         if (domReader.getBoolean() != structure.hasGroupsTuplesForZeroSuppression())
            structure.setGroupsTuplesForZeroSuppression(domReader.getBoolean());
         return true;
      }
      return false;
   }

   /**
    * Handles the tags shared by all attribute containers and returns true for those it consumes.
    * VISUALIZATION_LEVEL is applied but still returns false, so callers go on to test their own
    * tags against it.
    */
   private boolean parseAttributeContainerNode(IInfoObjectAttributeContainer container, IDomReader domReader, boolean isOptional) {
      String node = domReader.getName();

      if (node.equals("MEMBER_ACCESS"))
      {
         // An unknown mode name keeps the current member access mode.
         if (domReader.hasAttribute("mode") && container.supportsMemberAccessModes())
         {
            IMemberAccessMode mode = container.getMemberAccessModes().get(domReader.getAttributeString("mode"));
            if (mode != null)
               container.setMemberAccessMode(mode);
         }

         // MEMBER_ACCESS is entered without a hasChildren check, so the element is expected to
         // have children.
         domReader.firstChild();
         do
         {
            node = domReader.getName();
            if (node.equals("SORTING"))
            {
               if (container.supportsMemberSorting() && container.getMemberAccessSorting() instanceof ISortingInternal)
                  parseSorting((ISortingInternal)container.getMemberAccessSorting(), domReader, isOptional);
            }
            else if (node.equals("PRESENTATIONS"))
            {
               parsePresentations(container, domReader, PresentationType.MEMBER_ACCESS);
            }
            else if (node.equals("ATTRIBUTES"))
            {
               PresentationType binding = PresentationType.get(domReader.getAttributeString("binding"));
               container.bindAttributePresentationType(PresentationType.MEMBER_ACCESS, binding);

               if (binding == null)
               {
                  readListObjectReferences(domReader, "ATTRIBUTE", container.getMemberAccessAttributes(), container.getAttributes());
               }
            }
         }
         while (domReader.next());
         domReader.childrenCompleted();
         return true;
      }
      else if (node.equals("SELECTION"))
      {
         domReader.firstChild();
         do
         {
            node = domReader.getName();
            if (node.equals("PRESENTATIONS"))
            {
               if (container != null)
                  parsePresentations(container, domReader, PresentationType.SELECTION);
            }
            else if (node.equals("ATTRIBUTES"))
            {
               PresentationType binding = PresentationType.get(domReader.getAttributeString("binding"));
               if (binding != null)
                  container.bindAttributePresentationType(PresentationType.SELECTION, binding);
               else
                  readListObjectReferences(domReader, "ATTRIBUTE", container.getSelectionAttributes(), container.getAttributes());
            }

         }
         while (domReader.next());
         domReader.childrenCompleted();

         return true;
      }
      else if (node.equals("ATTRIBUTES") && domReader.hasChildren()) {
         domReader.firstChild();
         do
         {
            // Attributes are matched by name; unknown names are skipped.
            String name = domReader.getAttributeString("name");
            if (name != null)
            {
               IAttribute attribute = container.getAttributes().get(name);
               if (attribute != null)
                  parseAttribute(attribute, domReader, isOptional);
            }
         }
         while (domReader.next());
         domReader.childrenCompleted();
         return true;
      }
      else if (node.equals("CUSTOM_PARAMETERS")) {
         if (container instanceof ICustomParameterContainerBase)
         {
            ICustomParameterContainerBase parameterContainer = (ICustomParameterContainerBase)container;

            if (parameterContainer.getCustomParameterContainer() != null || domReader.hasChildren())
               parseCustomParameterContainer(parameterContainer, domReader, isOptional);
         }
         return true;
      }
      else if (node.equals("VISUALIZATION_LEVEL")) {
         if (container != null)
            container.setVisualizationLevel(VisualizationLevel.get(domReader.getString()));
      }
      return false;
   }

   private boolean parseQvAttributeNode(IQvAttribute attribute, IDomReader domReader, boolean isOptional) {
      boolean processed = parseAttributeContainerNode(attribute, domReader, isOptional);
      if (processed)
         return true;

      String node = domReader.getName();

      if (node.equals("RESULT_SET"))
      {
         domReader.firstChild();
         do
         {
            node = domReader.getName();
            if (node.equals("PRESENTATIONS"))
            {
               parsePresentations(attribute, domReader, PresentationType.RESULT_SET);
            }
            else if (node.equals("ATTRIBUTES"))
            {
               PresentationType binding = PresentationType.get(domReader.getAttributeString("binding"));
               attribute.bindAttributePresentationType(PresentationType.RESULT_SET, binding);

               if (binding == null)
               {
                  readListObjectReferences(domReader, "ATTRIBUTE", attribute.getResultSetAttributes(), attribute.getAttributes());
               }
            }
         }
         while (domReader.next());

         domReader.childrenCompleted();
         return true;
      }

      return false;
   }

  /**
   * For HIERARCHY, a named hierarchy is looked up, or created as transient. An unnamed element
   * without children switches back to flat mode when the characteristic supports it. Returns true
   * for HIERARCHY even when the named hierarchy is not found, and in that case the current
   * hierarchy is kept and its details are not read.
   */
  private boolean parseCharacteristicNode(ICharacteristic characteristic, IDomReader domReader, boolean defaultState)
  {
    if (parseAttributeContainerNode(characteristic, domReader, defaultState))
    {
      return true;
    }
    String tagName = domReader.getName();
    if (tagName.equals("HIERARCHY"))
    {
      if(domReader.hasAttribute("dueDate")){
        characteristic.setHierarchyDueDate(domReader.getAttributeCalendarDay("dueDate"));
      }
      String name = domReader.getAttributeString("name");
      if (name != null && name.length() > 0)
      {
        IMdHierarchy mdHierarchy = getHierarchy(characteristic, domReader, defaultState, name);
        if(mdHierarchy == null){
          return true;
        }
        characteristic.setHierarchy(mdHierarchy);
      }
      else if (!domReader.hasChildren() && characteristic.getHierarchy() != null && characteristic.supportsFlatMode())
      {
        characteristic.setHierarchy(null); // reset to flat mode
      }
      // Details are applied to whichever hierarchy is now assigned, whether just set or kept from
      // before.
      if (characteristic.getHierarchy() != null)
      {
        if (domReader.hasChildren())
        {
          parseHierarchy(characteristic.getHierarchy(), domReader, defaultState);
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Looks the hierarchy up by name and version. If it is missing and transient hierarchies are
   * supported, its definition is fetched from the repository, parsed into a new transient
   * hierarchy, registered on the characteristic, and the lookup is repeated. A missing repository
   * or definition throws.
   */
  private IMdHierarchy getHierarchy(ICharacteristic characteristic, IDomReader domReader, boolean defaultState,
      String name)
  {
    String version = domReader.getAttributeString("version");
    IMdHierarchy mdHierarchy = characteristic.getMdHierarchy(name, version);
    if(mdHierarchy == null && characteristic.supportsTransientHierarchies()){
      ITransientHierarchyRepository repository = ((ISelectorServiceDescriptionGeneric)characteristic.getSelector().getServiceDescription()).getTransientHierarchyRepository();
      if(repository == null){
        throw new BicsProgrammErrorException("There is no repository for transient hierarchies!");
      }
      String characteristicName = null;
      // Without a characteristic attribute, the repository is asked with a null characteristic
      // name.
      if(domReader.hasAttribute("characteristic")){
        characteristicName = domReader.getAttributeString("characteristic");
      }
      IDomReader definition = repository.getTransientHierarchy(characteristicName, name);
      if(definition == null){
        throw new BicsProgrammErrorException("There is no definition for transient hierarchy in repository");
      }
      String hierarchyName = domReader.getAttributeString("name");
      String text = domReader.getAttributeString("text");
      ITransientHierarchy transientHierarchy = characteristic.createTransientHierarchy(hierarchyName, text);
      parseTransientHierarchy(transientHierarchy,definition,defaultState);
      characteristic.addTransientHierarchy(transientHierarchy);
      mdHierarchy = characteristic.getMdHierarchy(name, version);
    }
    return mdHierarchy;
  }

  /**
   * Puts the characteristic into deserialization mode while the child is read. The mode is
   * switched off again on the formula paths and on the final fall-through.
   */
  private boolean parseQvCharacteristicNode(IQvCharacteristicInternal characteristic, IDomReader domReader,
      boolean defaultState)
  {
    characteristic.setInDeserializationMode(true);

    if (parseCharacteristicNode(characteristic, domReader, defaultState))
    {
      return true;
    }
    String tagName = domReader.getName();
    if (tagName.equals("RESULT_SET"))
    {
      IQvResultSetAccessMode rsam;
      // An unknown mode name keeps the current result set access mode.
      if (domReader.hasAttribute("mode") && characteristic.supportsResultSetAccessModes())
      {
        rsam = characteristic.getResultSetAccessModes().get(domReader.getAttributeString("mode"));
        if (rsam != null)
        {
          characteristic.setResultSetAccessMode(rsam);
        }
      }

      domReader.firstChild();

      do
      {
        tagName = domReader.getName();
        if (tagName.equals("SORTING"))
        {
          if (characteristic.supportsResultSetSorting()
              && characteristic.getResultSetSorting() instanceof IQvSortingInternal)
          {
            parseQvSorting((IQvSortingInternal) characteristic.getResultSetSorting(), domReader, defaultState);
          }
        }
        else if (tagName.equals("RESULT_VISIBILITY"))
        {
          characteristic.setResultVisibility(Visibility.get(domReader.getString()));
        }
        else if (tagName.equals("PRESENTATIONS"))
        {
          parsePresentations(characteristic, domReader, PresentationType.RESULT_SET);
        }
        else if (tagName.equals("ATTRIBUTES"))
        {
          PresentationType binding = PresentationType.get(domReader.getAttributeString("binding"));
          characteristic.bindAttributePresentationType(PresentationType.RESULT_SET, binding);
          if (binding == null)
          {
            // read only if binding is not specified
            readListObjectReferences(domReader, "ATTRIBUTE", characteristic.getResultSetAttributes(),
                characteristic.getAttributes());
          }
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
      return true;
    }
    else if ("INACTIVE_FORMULA_MEMBERS".equals(tagName))
    {
      // Replaces the disabled formula map with pairs from the MEMBER and STATE attributes of the
      // children; an element without children keeps the map.
      if (characteristic.getFormulaCapabilities().supportsNewFormulas())
      {
        if (domReader.hasChildren())
        {
          characteristic.getFormulaCapabilities().getDisabledFormulas().clear();
          // The loop condition asks hasMoreElements before next, so it ends on the last child.
          domReader.firstChild();
          do
          {
            characteristic.getFormulaCapabilities().getDisabledFormulas()
                .put(domReader.getAttributeString("MEMBER"), domReader.getAttributeString("STATE"));
          }
          while (domReader.hasMoreElements() && domReader.next());

          domReader.childrenCompleted();
        }
        characteristic.setInDeserializationMode(false);
        return true;
      }
    }
    else if ("FORMULA_MEMBERS".equals(tagName))
    {
      if (characteristic.getFormulaCapabilities().supportsNewFormulas())
      {
        // Formula members are matched to the MEMBER children by position; surplus list entries are
        // reported as not listed.
        readOrderedListObjectDetails(domReader, defaultState, "MEMBER",
            characteristic.getFormulaCapabilities().getFormulaMembers());

        if (characteristic.supportsResultSetSorting())
        {
          // Predefined sort orders can hold literal members for names that did not resolve when
          // the order was read, such as formula names. Each literal is replaced by the formula
          // member of the same name. The order is taken from the hierarchy's result set sorting
          // when an active hierarchy is assigned.
          IModifiableList<IInfoObjectMember> list = null;
          if (characteristic.isHierarchyAssigned() && characteristic.getHierarchy() != null
              && characteristic.getHierarchy().isActive())
          {
            list = characteristic.getHierarchy().getResultSetSorting().getPredefinedMembersOrder();
          }
          else
          {
            list = characteristic.getResultSetSorting().getPredefinedMembersOrder();
          }
          if (list != null)
          {
            for (int i = 0; i < list.size(); i++)
            {
              IInfoObjectMember member = list.get(i);
              if (member.getType().equals(MemberType.LITERAL_MEMBER))
              {
                // replace the literal placeholder by the formula member of the same name
                for (Iterator iterator = characteristic.getFormulaCapabilities().getFormulaMembers()
                    .iterator(); iterator.hasNext();)
                {
                  IQvCharacteristicMember member1 = (IQvCharacteristicMember) iterator.next();
                  if (((IInfoObjectMember) member1).getName().equals(member.getName()))
                  {
                    list.set(i, member1);
                  }
                }
              }
            }
          }
        }
        characteristic.setInDeserializationMode(false);
        return true;
      }
    }
    characteristic.setInDeserializationMode(false);
    return false;
  }

  /**
   * Resets the drill manager and then applies only the first DRILL_OPERATIONS child. Returns true
   * in every case, including when only the reset happened.
   */
  public boolean parseDrillManager(IDrillManagerBase drillManager, IDomReader domReader, boolean defaultState)
  {
    drillManager.reset();
    if (domReader.hasChildren())
    {
      domReader.firstChild();
      do {
        if ("DRILL_OPERATIONS".equals(domReader.getName()))
        {
          parseDrillOperations(drillManager, domReader);
          break;
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
      return true;
    }
    return true;
  }

  /**
   * Applies an overall drill level and the node visibility flag from attributes, then each
   * DRILL_OPERATION child to the node it names. One operation object is reused for all children,
   * so its node, state and levels are reset before each one.
   */
  private void parseDrillOperations(IDrillManagerBase drillManager,IDomReader domReader)
  {
    if(domReader.hasAttribute("DRILL_LEVEL")){
      drillManager.drillToLevel((int)domReader.getAttributeInt("DRILL_LEVEL"));
    }
    if(domReader.hasAttribute("useHierarchySettings")){
      drillManager.setApplyNodeVisibilitySettings(domReader.getAttributeBoolean("useHierarchySettings"));
    }
    if (domReader.hasChildren())
    {
      domReader.firstChild();
      IDrillManagerOperationInternal operation = drillManager.createDrillManagerOperation();
      drillManager.setup();
      do {
        if ("DRILL_OPERATION".equals(domReader.getName()))
        {
          String memberName = domReader.getAttributeString("name");
          String nodeTypeName = domReader.getAttributeString("nodeType");
          // The node is looked up on the hierarchy by node type and name and then mapped to the
          // drill manager's node; entries that do not resolve are skipped.
          ICharacteristicMember member = drillManager.getHierarchy().getNode(nodeTypeName, memberName);
          if (member != null)
          {
              IDrillManagerNodeInternal node = drillManager.getNode(member);
              if (node != null)
              {
                operation.setNode(node);
                operation.setDrillState(null);
                operation.setLevels(0);
                if (domReader.hasChildren())
                {
                  domReader.firstChild();
                  do {

                    if ("DRILL_STATE".equals(domReader.getName()))
                    {
                      operation.setDrillState(Hierarchy.DrillState.get(domReader.getString()));
                    }
                    else if ("DRILL_LEVEL".equals(domReader.getName())){
                      operation.setLevels((int)domReader.getInt());
                    }
                  }
                  while (domReader.next());
                  domReader.childrenCompleted();
                  if (operation.getNode() != null)
                  {

                    // COLLAPSED collapses the node; any other or missing state drills to the given
                    // number of levels, which stays 0 when DRILL_LEVEL is absent. An operation
                    // without children applies nothing.
                    if (operation.getDrillState() == Hierarchy.DrillState.COLLAPSED)
                    {
                      operation.getNode().setDrillState(Hierarchy.DrillState.COLLAPSED);
                    }
                    else
                    {
                      operation.getNode().drillToLevel(operation.getLevels());
                    }
                  }
                }
              }
          }


        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
    }

  }

  /**
   * Any element with children counts as a change. A PATH is rebuilt from its MEMBER children; a
   * member of an unknown characteristic ends the walk and empties the path, so no partial path is
   * kept. Outside default state a change notifies the query view.
   */
  public boolean parseQvDrillOperation(IQvDrillOperation drillOperation, IDomReader domReader, boolean defaultState)
  {
    boolean changed = false;
    if (domReader.hasChildren())
    {
      changed = true;
      domReader.firstChild();
      do
      {
        String tagName = domReader.getName();
        if ("DRILL_STATE".equals(tagName))
        {
          drillOperation.setDrillState(Hierarchy.DrillState.get(domReader.getString()));
        }
        else if ("DRILL_LEVEL".equals(tagName))
        {
          drillOperation.setDrillLevel((int)domReader.getInt());
        }
        else if ("PATH".equals(tagName))
        {
          drillOperation.clearDrillPath();
          if (domReader.hasChildren())
          {
            boolean invalid = false;
            domReader.firstChild();
            do
            {
              tagName = domReader.getName();
              if ("MEMBER".equals(tagName))
              {
                String charName = domReader.getAttributeString("characteristic");
                IQvCharacteristic infoObject = drillOperation.getQueryView().getCharacteristic(
                    charName);
                if (infoObject == null)
                {
                  // Marks the path invalid; the loop condition then stops after this child.
                  invalid = true;
                }
                else
                {
                  drillOperation.addDrillPathMember((IQvCharacteristicMember) getInfoObjectMember(infoObject, domReader));
                }
              }
            }
            while (domReader.next() && !invalid);
            domReader.childrenCompleted();
            if (invalid)
            {
              drillOperation.clearDrillPath();
            }
          }
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();

    }
    if (!defaultState && changed && drillOperation.getQueryView() instanceof IQueryViewInternal)
    {
      ((IQueryViewInternal) drillOperation.getQueryView())
          .notifyChangedDrillOperations();
    }
    return changed;
  }

  /**
   * Visibility defaults to true when the attribute is missing, so every parse sets it; the result
   * is true in every case.
   */
  private boolean parseLevel(ILevel level, IDomReader domReader, boolean defaultState)
  {
    if (domReader.hasAttribute("visible"))
    {
      level.setVisible(domReader.getAttributeBoolean("visible"));
    }
    else
    {
      level.setVisible(true);
    }
    return true;
  }

  /**
   * The text and most settings are applied only in default state or when the exception is
   * changeable; ACTIVE and custom parameters are applied in every case. In default state the
   * exception is finally marked as coming from the query design. Returns true in every case.
   */
  public boolean parseQvException(IQvException exception, IDomReader domReader, boolean defaultState)
  {
    if (defaultState || exception.isChangeable())
    {
      exception.setText(domReader.getAttributeString("text"));
    }

    if (domReader.hasChildren())
    {
      domReader.firstChild();
      do
      {
        String tagName = domReader.getName();
        if ("ACTIVE".equals(tagName))
        {
          exception.setActive(domReader.getBoolean());
        }
        else if(tagName.equals("CUSTOM_PARAMETERS")
            && exception instanceof ICustomParameterContainerBase)
        {
          ICustomParameterContainerBase container = (ICustomParameterContainerBase)exception;
          if (container.getCustomParameterContainer() != null || domReader.hasChildren()){
            parseCustomParameterContainer(container, domReader, defaultState);
          }
        }
        if (defaultState || exception.isChangeable())
        {
          if ("EVALUATE_AFTER_CALCULATIONS".equals(tagName))
          {
            exception.setEvaluationAfterCalculations(domReader.getBoolean());
          }
          else if ("APPLY_TO_DATA_CELL".equals(tagName))
          {
            exception.setApplyAlertLevelToDataCells(domReader.getBoolean());
          }
          else if ("AXIS_TO_APPLY_ALERT_LEVELS".equals(tagName))
          {
            exception.setAxisToApplyAlertLevels(QvException.AxisToApplyAlertLevels.get(domReader.getString()));
          }
          else if ("DATA_CELLS".equals(tagName))
          {
            if (domReader.hasChildren())
            {
              domReader.firstChild();
              do
              {
                tagName = domReader.getName();
                if ("CHARACTERISTIC".equals(tagName))
                {
                  String name = domReader.getAttributeString("name");
                  // The named characteristic is cast to a structure; unknown names give null and
                  // are skipped.
                  IQvStructure structure = (IQvStructure) exception.getQueryView().getCharacteristic(name);
                  if (structure != null)
                  {
                    IQvStructureContext context = exception.getStructureContext(structure);
                    parseQvStructureContext(context, domReader, defaultState);
                  }
                }
              }
              while (domReader.next());
              domReader.childrenCompleted();
            }
          }
          else if ("CHARACTERISTICS".equals(tagName))
          {
            if (defaultState || exception.isChangeable())
            {
              // A missing or unknown default operator falls back to ANY before the characteristic
              // contexts are read, since they use it as their own default.
              QvException.CharacteristicContextOperator defaultOperator = null;
              String operator = domReader.getAttributeString("defaultOperator");
              if (operator != null)
              {
                defaultOperator = QvException.CharacteristicContextOperator.get(operator);
              }
              if (defaultOperator == null)
              {
                defaultOperator = QvException.CharacteristicContextOperator.ANY;
              }
              exception.setDefaultCharacteristicContextOperator(defaultOperator);
              readListObjectDetails(domReader, defaultState, "CHARACTERISTIC", exception.getCharacteristicContext());
            }
          }
          else if ("THRESHOLDS".equals(tagName))
          {
            if (defaultState || exception.isChangeable())
            {
              // Thresholds are cleared and rebuilt in document order; every child becomes a
              // threshold, whatever its tag.
              exception.getThresholds().clear();
              if (domReader.hasChildren())
              {
                domReader.firstChild();
                do
                {
                  IQvThreshold threshold = exception.createThreshold();
                  parseQvThreshold(threshold, domReader, defaultState);
                  exception.getThresholds().add(threshold);
                }
                while (domReader.next());
                domReader.childrenCompleted();
              }
            }
          }
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
    }
    if (defaultState)
    {
      exception.setFromQueryDesign();
    }
    return true;
  }

  /**
   * A VALUE child sets the base value and ends the walk. LOW_VALUE and HIGH_VALUE are collected
   * and applied as an interval only for two-parameter operators, with bounds missing from the
   * document left at 0.0, e.g. a LOW_VALUE of 10 alone gives the interval 10 to 0.
   */
  private boolean parseQvThreshold(IQvThreshold threshold, IDomReader domReader, boolean defaultState)
  {
    String operatorString = domReader.getAttributeString("type");
    NumberOperator operator = NumberOperator.get(operatorString);
    threshold.setBaseOperator(operator);

    double low = 0.0;
    double high = 0.0;

    if (domReader.hasChildren())
    {
      domReader.firstChild();
      do
      {
        String tagName = domReader.getName();
        if ("VALUE".equals(tagName))
        {
          threshold.setBaseValue(domReader.getDouble());
          // Ends the walk, so an ALERT_LEVEL placed after VALUE is not read.
          break;
        }
        else if ("LOW_VALUE".equals(tagName))
        {
          low = domReader.getDouble();
        }
        else if ("HIGH_VALUE".equals(tagName))
        {
          high = domReader.getDouble();
        }
        else if ("ALERT_LEVEL".equals(tagName))
        {
          String alertLevelString = domReader.getString();
          QvException.AlertLevel level = QvException.AlertLevel.get(alertLevelString);
          threshold.setAlertLevel(level);
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();

      // Reached also after an early VALUE, and then the interval holds whatever bounds were read
      // before it.
      if (operator.getNumberOfParameters() == 2)
      {
        threshold.setBaseIntervall(low, high);
      }
      return true;
    }
    return false;
  }

  /**
   * SOURCE and TARGET each take either the first MEMBER child, looked up by name on the structure,
   * or all members when the element has type ALL_MEMBERS or no children.
   */
  private boolean parseQvStructureContext(IQvStructureContext context, IDomReader domReader, boolean defaultState)
  {
    if (domReader.hasChildren())
    {
      domReader.firstChild();
      do
      {
        String tagName = domReader.getName();
        if ("SOURCE".equals(tagName))
        {
          if (domReader.hasChildren() && !"ALL_MEMBERS".equals(domReader.getAttributeString("type")))
          {
            domReader.firstChild();
            do
            {
              tagName = domReader.getName();
              if ("MEMBER".equals(tagName))
              {
                context.setMember(context.getStructure().getMember(domReader.getAttributeString("name")));
                break;
              }
            }
            while (domReader.next());
            domReader.childrenCompleted();
          }
          else
          {
            context.setAllMembers();
          }
        }
        else if ("TARGET".equals(tagName))
        {
          if (domReader.hasChildren() && !"ALL_MEMBERS".equals(domReader.getAttributeString("type")))
          {
            domReader.firstChild();
            do
            {
              tagName = domReader.getName();
              if ("MEMBER".equals(tagName))
              {
                context.setTargetMember(context.getStructure().getMember(domReader.getAttributeString("name")));
                break;
              }
            }
            while (domReader.next());
            domReader.childrenCompleted();
          }
          else
          {
            context.setTargetAllMembers();
          }
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
      return true;
    }
    return false;
  }

	/**
	 * Accepts the cursor either on the CONDITION element, which it steps into, or already on its
	 * first child, in which case it walks the siblings without closing a level. Afterwards invalid
	 * terms are removed with a warning, and an active condition without valid terms is deactivated
	 * with a warning. Returns true in every case.
	 */
	public boolean parseQvCondition(IQvConditionInternal condition, IDomReader domReader, boolean defaultState) {
		// In default state the text is always set, even to a missing attribute; otherwise only for
		// changeable conditions that carry the attribute.
		if (defaultState || (condition.isChangeable() && domReader.hasAttribute("text"))) {
			condition.setText(domReader.getAttributeString("text"));
		}

		boolean children = false;

		// Remembers whether a level was entered, so it is closed only in that case.
		if ("CONDITION".equals(domReader.getName())) {
			domReader.firstChild();
			children = true;
		}

		do {
			String tagName = domReader.getName();
			if ("ACTIVE".equals(tagName)) {
				condition.setActive(domReader.getBoolean());
			}
			else if ("STATE".equals(tagName)) {
				if (defaultState || condition.isChangeable()) {
					condition.setState(Condition.ConditionState.get(domReader.getString()));
				}
			}
			else if ("CHARACTERISTICS".equals(tagName)) {
				if (defaultState || condition.isChangeable()) {
					String contextTypeString = domReader.getAttributeString("type");
					Condition.DrillContext drillContext = Condition.DrillContext.get(contextTypeString);
					condition.setDrillContext(drillContext);
					parseCharacteristicContextOfCondition(condition, domReader);
				}
			}
			else if ("DATA_CELL_CONDITIONS".equals(tagName)) {
				if (defaultState || condition.isChangeable()) {
					readListObjectDetails(domReader, defaultState, "DATA_CELL_CONDITION", condition.getDataCellConditions());
				}
			}
			else if (tagName.equals("CUSTOM_PARAMETERS")) {
				if (condition.getCustomParameterContainer() != null || domReader.hasChildren()) {
					parseCustomParameterContainer(condition, domReader, defaultState);
				}
			}

		} while (domReader.next());

		if (children)
			domReader.childrenCompleted();

		if (defaultState)
			condition.setFromQueryDesign();

		// The cleanup runs after every parse, so terms made invalid by the document are reported
		// at once.
		if (condition.removeInvalidTerms()) {
			condition.getQueryView().getMessageManagerBase().addMessage(Level.WARNING, StateDomParser.class, "condition_terms_remove", new Object[] {
				condition.getText()
			});
		}
		if (!condition.hasValidTerms() && condition.isActive()) {
			condition.setActive(false);
			condition.getQueryView().getMessageManagerBase().addMessage(Level.WARNING, StateDomParser.class, "condition_invalid_disabled", new Object[] {
				condition.getText()
			});
		}

		return true;
	}

	/**
	 * Clears the drill context characteristics and the level and leaf restrictions, then rebuilds
	 * them from CHARACTERISTIC children whose text names a query view characteristic. A level
	 * attribute takes precedence over leafs, and both need hierarchy level restriction support;
	 * characteristics join the drill context only for the CHARACTERISTICS drill context.
	 */
	private boolean parseCharacteristicContextOfCondition(IQvConditionInternal condition, IDomReader domReader) {

		if (condition.getDrillContextCharacteristics() != null) {
			condition.getDrillContextCharacteristics().clear();
		}

		if (condition.getCharacteristicLevelRestriction() != null) {
			condition.getCharacteristicLevelRestriction().clear();
		}

		if (condition.getCharacteristicLeafRestriction() != null) {
			condition.getCharacteristicLeafRestriction().clear();
		}

		if (domReader.hasChildren()) {
			domReader.firstChild();

			IUnmodifiableList<? extends ICharacteristic> qvCharacteristics = condition.getQueryView().getCharacteristicsExt();

			do {
				IQvCharacteristic qvCharacteristic = null;
				if ("CHARACTERISTIC".equals(domReader.getName())) {
					qvCharacteristic = (IQvCharacteristic) qvCharacteristics.get(domReader.getString());

					if (qvCharacteristic != null) {
						if (condition.getDrillContext() == Condition.DrillContext.CHARACTERISTICS) {
							condition.getDrillContextCharacteristics().add(qvCharacteristic);
						}

						if (domReader.hasAttribute("level")) {
							long levelNumber = domReader.getAttributeInt("level");
							if (condition.supportsHierarchyLevelRestriction(qvCharacteristic)) {
								// The level attribute, narrowed to int, selects the level on the
								// characteristic's hierarchy.
								condition.setHierarchyLevelRestriction(qvCharacteristic, qvCharacteristic.getHierarchy().getLevel((int) levelNumber));
							}
						}
						else if (domReader.hasAttribute("leafs")) {
							if (domReader.getAttributeBoolean("leafs")) {
								if (condition.supportsHierarchyLevelRestriction(qvCharacteristic)) {
									condition.setHierarchyLeafRestriction(qvCharacteristic, true);
								}
							}
						}
					}
				}
			} while (domReader.next());

			domReader.childrenCompleted();

		}

		return true;
	}

	/**
	 * A missing or unknown operator takes the exception's default operator. The selection is reset
	 * to null first and stays null unless the operator supports selections and a SELECTION child
	 * is present. A LEVEL child is used only with the LEVEL operator on a characteristic that has
	 * a hierarchy.
	 */
	public boolean parseQvCharacteristicContext(IQvCharacteristicContext characteristicContext, IDomReader domReader, boolean defaultState) {
		String operatorString = domReader.getAttributeString("operator");
		QvException.CharacteristicContextOperator operator = QvException.CharacteristicContextOperator.get(operatorString);

		if (operator == null) {
			operator = characteristicContext.getException().getDefaultCharacteristicContextOperator();
		}

		characteristicContext.setOperator(operator);
		characteristicContext.setSelection(null);

		if (domReader.hasChildren()) {
			domReader.firstChild();

			do {
				String tagName = domReader.getName();

				if (operator.supportsSelection() && "SELECTION".equals(tagName)) {
					// Parsed without a read-ahead list, so members are looked up one by one; a
					// selection that does not parse sets null.
					characteristicContext.setSelection(createSelectionComponent(characteristicContext.getCharacteristic(), domReader, null));
				}
				else if (operator == QvException.CharacteristicContextOperator.LEVEL && "LEVEL".equals(tagName) && characteristicContext.getCharacteristic().isHierarchyAssigned()) {
					int levelNumber = (int) domReader.getInt();

					ILevel level = characteristicContext.getCharacteristic().getHierarchy().getLevel(levelNumber);

					if (level != null) {
						characteristicContext.setLevel(level);
					}
				}
			} while (domReader.next());

			domReader.childrenCompleted();
		}

		return true;
	}

	/**
	 * Like a threshold, but every VALUE child is read and the last one wins, and a DATA_CELL child
	 * selects the data cell the condition applies to. Returns true in every case.
	 */
	public boolean parseQvDataCellCondition(IQvDataCellCondition dataCellCondition, IDomReader domReader, boolean defaultState) {
		String operatorString = domReader.getAttributeString("type");
		NumberOperator operator = Condition.ConditionOperator.get(operatorString);

		dataCellCondition.setBaseOperator(operator);

		double low = 0, high = 0;

		if (domReader.hasChildren()) {
			domReader.firstChild();

			do {
				String tagName = domReader.getName();

				if ("VALUE".equals(tagName)) {
					dataCellCondition.setBaseValue(domReader.getDouble());
				}
				else if ("LOW_VALUE".equals(tagName)) {
					low = domReader.getDouble();
				}
				else if ("HIGH_VALUE".equals(tagName)) {
					high = domReader.getDouble();
				}
				else if ("DATA_CELL".equals(tagName)) {
					if (domReader.hasChildren()) {
						domReader.firstChild();

						// getDataCell expects the cursor on the first child inside DATA_CELL.
						IQvDataCell dataCell = getDataCell(dataCellCondition.getQueryView(), domReader);

						domReader.childrenCompleted();

						// A cell that cannot be resolved leaves the current data cell in place.
						if (dataCell != null) {
							dataCellCondition.setDataCell(dataCell);
						}
						else {
							if ((dataCellCondition.getDataCell() != null) && (dataCellCondition.getDataCell().getQueryView().countStructures() > 0))
								;
						}
					}
				}
			} while (domReader.next());

			domReader.childrenCompleted();

			if (operator.getNumberOfParameters() == 2) {
				dataCellCondition.setBaseIntervall(low, high);
			}
		}

		return true;
	}

	/**
	 * An unknown or missing mode removes the translation. The default translation flag is true
	 * when its element is absent and is applied only when the setting supports it.
	 */
	private boolean parseQvCurrencyTranslationSetting(IQvCurrencyTranslationSetting setting, IDomReader domReader, boolean defaultState) {
		IQvCurrencyTranslationMode mode = setting.getTranslationMode(domReader.getAttributeString("mode"));

		String targetCurrencyName = null;

		boolean applyDefault = true;

		if (domReader.hasChildren()) {
			domReader.firstChild();

			do {
				String tagName = domReader.getName();

				if ("TARGET_CURRENCY".equals(tagName)) {
					targetCurrencyName = domReader.getAttributeString("name");
				}
				else if ("APPLY_DEFAULT_TRANSLATION".equals(tagName)) {
					applyDefault = domReader.getBoolean();
				}

			} while (domReader.next());

			domReader.childrenCompleted();
		}

		if (mode != null) {
			IQvCurrencyTranslation translation = mode.createTranslation();

			if (targetCurrencyName != null) {
				IQvTargetCurrency currency = setting.getCurrency(targetCurrencyName);

				// A target currency is applied only for modes without a fixed target currency; the
				// name is resolved even when it is then not used.
				if (!mode.hasFixTargetCurrency()) {
					translation.setTargetCurrency(currency);
				}
			}

			setting.setTranslation(translation);
		}
		else {
			setting.setTranslation(null);
		}

		if (setting.supportsDefaultTranslation()) {
			setting.setApplyDefaultTranslation(applyDefault);
		}

		return true;
	}

	/**
	 * Expects the cursor on a TRANSIENT_HIERARCHY element whose first child is the definition. An
	 * unknown definition type, or one the characteristic does not support, throws. Returns false
	 * when the element is not a transient hierarchy or has no children.
	 */
	public boolean parseTransientHierarchy(ITransientHierarchy transientHierarchy, IDomReader domReader, boolean defaultState) {
		if (domReader.getName().equals("TRANSIENT_HIERARCHY")) {
			if (domReader.hasChildren()) {
				domReader.firstChild();
				if (domReader.getName().equals("TRANSIENT_HIERARCHY_DEFINITION")) {
					String attrValue = domReader.getAttributeString("type");
					TransientHierarchyDefinitionType type = TransientHierarchyDefinitionType.get(attrValue);
					if (type == null) {
						throw new BicsProgrammErrorException("Invalid hierarchy definition type!");
					}
					if (!((ICharacteristic) transientHierarchy.getMdCharacteristic()).getSupportedTransientHierarchyDefinitions().contains(type)) {
						throw new BicsProgrammErrorException("Unsupported hierarchy definition type!");
					}

					// The definition is created, and so attached to the hierarchy, even when it
					// has no children to read.
					ITransientHierarchyDefinition definition = transientHierarchy.createTransientHierarchyDefinition(type);
					if (domReader.hasChildren()) {
						parseTransientHierarchyDefinition(transientHierarchy, (ICharacteristic) transientHierarchy.getMdCharacteristic(), definition, domReader, defaultState);
						domReader.childrenCompleted();
					}
				}
				domReader.childrenCompleted();
				return true;
			}
		}
		return false;
	}

	/**
	 * Dispatches by definition type; other types leave the definition as created.
	 */
	private void parseTransientHierarchyDefinition(ITransientHierarchy transientHierarchy, ICharacteristic characteristic, ITransientHierarchyDefinition definition,
		IDomReader domReader, boolean defaultState) {
		TransientHierarchyDefinitionType type = definition.getTransientHierarchyDefinitionType();
		if (type == TransientHierarchyDefinitionType.CONDITIONAL) {
			parseConditionalTransientHierarchyDefinition((IConditionalTransientHierarchyDefinition) definition, domReader, defaultState);
		}
		else if (type == TransientHierarchyDefinitionType.LEVEL_GROUP) {
			parseLevelGroupHierarchyDefinition((ILevelBasedTransientHierarchyDefinition) definition, domReader, defaultState);
		}
		else if (type == TransientHierarchyDefinitionType.SELECTION) {
			parseSelectionTransientHierarchyDefinition(characteristic, (ISelectionTransientHierarchyDefinition) definition, domReader, defaultState);
		}
		else if (type == TransientHierarchyDefinitionType.MULTI) {
			parseMultiTransientHierarchyDefinition(characteristic, (IMultiTransientHierarchyDefinition) definition, domReader, defaultState);
		}
	}

	/**
	 * Each MULTI_TRANSIENT_HIERARCHY_ROOT child sets the root; with several, the last one wins.
	 */
	private void parseMultiTransientHierarchyDefinition(ICharacteristic characteristic, IMultiTransientHierarchyDefinition definition, IDomReader domReader,
		boolean defaultState) {
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String tagName = domReader.getName();
				if ("MULTI_TRANSIENT_HIERARCHY_ROOT".equals(tagName)) {
					ITransientHierarchySelectionElement parsedHierarchy = parseMultiTransientHierarchy(characteristic, definition, domReader, defaultState);
					definition.setRootElement(parsedHierarchy);
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}
	}

	/**
	 * Steps into a root or operand element and builds the operator in its first child; returns
	 * null when that child is not an operator. Operands can be nested operators, so this method
	 * and parseOperands call each other recursively.
	 */
	private ITransientHierarchySelectionElement parseMultiTransientHierarchy(ICharacteristic characteristic, IMultiTransientHierarchyDefinition definition,
		IDomReader domReader, boolean defaultState) {
		ITransientHierarchySelectionOperator operator = null;
		domReader.firstChild();
		String tagName = domReader.getName();
		if ("MULTI_TRANSIENT_HIERARCHY_OPERATOR".equals(tagName)) {
			String operatorString = domReader.getAttributeString("name");
			operator = definition.createTransientHierarchySelectionOperator(MultiTransientHierarchySelectionOperator.get(operatorString));

			parseOperands(characteristic, operator, definition, domReader, defaultState);
		}

		domReader.childrenCompleted();
		return operator;
	}

	/**
	 * Each operand is either a nested operator or a reference to a transient hierarchy whose
	 * definition is added. A reference is resolved on the named characteristic first and loaded
	 * from the repository otherwise.
	 */
	private void parseOperands(ICharacteristic characteristic, ITransientHierarchySelectionOperator operator, IMultiTransientHierarchyDefinition definition,
		IDomReader domReader, boolean defaultState) {
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String tagName = domReader.getName();
				if ("MULTI_TRANSIENT_HIERARCHY_OPERAND".equals(tagName)) {
					ITransientHierarchySelectionElement parseMTH = parseMultiTransientHierarchy(characteristic, definition, domReader, defaultState);
					operator.getOperands().add(parseMTH);
				}
				else if ("TRANSIENT_HIERARCHY_OPRAND".equals(tagName)) {
					ISelector selector = characteristic.getSelector();
					domReader.firstChild();
					String hierarchyName = domReader.getAttributeString("name");
					String characteristicName = domReader.getAttributeString("characteristic");

					// The named characteristic is expected to exist, and a hierarchy found under
					// the name is cast to a transient hierarchy.
					ITransientHierarchy transientHierarchy = (ITransientHierarchy) selector.getCharacteristic(characteristicName).getMdHierarchy(hierarchyName);

					if (transientHierarchy != null) {
						ITransientHierarchyDefinition transientHierarchyDefinition = transientHierarchy.getTransientHierarchyDefinition();
						operator.getOperands().add(transientHierarchyDefinition);
						domReader.childrenCompleted();
					}
					else {
						ITransientHierarchy hierarchyFromRepository = getHierarchyFromRepository(selector, domReader, defaultState);
						domReader.childrenCompleted();
						// continue inside a do-while jumps to the loop condition, so the walk
						// still moves on to the next sibling.
						if (hierarchyFromRepository == null)
							continue;
						ITransientHierarchyDefinition definitionFromRepository = hierarchyFromRepository.getTransientHierarchyDefinition();
						operator.getOperands().add(definitionFromRepository);
					}
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}
	}

	/**
	 * Loads a transient hierarchy definition from the selector's repository by characteristic and
	 * hierarchy name, parses it into a new hierarchy registered on that characteristic, and
	 * returns it. A missing repository or definition throws instead of returning null.
	 */
	private ITransientHierarchy getHierarchyFromRepository(ISelector selector, IDomReader domReader, boolean defaultState) {
		ITransientHierarchyRepository repository = ((ISelectorServiceDescriptionGeneric) selector.getServiceDescription()).getTransientHierarchyRepository();
		String hierarchyName = domReader.getAttributeString("name");
		String characteristicName = domReader.getAttributeString("characteristic");
		if (repository != null) {
			IDomReader definitionDomReader = repository.getTransientHierarchy(characteristicName, hierarchyName);
			if (definitionDomReader != null) {
				String text = definitionDomReader.getAttributeString("text");
				ICharacteristic characteristic = selector.getCharacteristic(characteristicName);
				ITransientHierarchy transientHierarchy = characteristic.createTransientHierarchy(hierarchyName, text);
				parseTransientHierarchy(transientHierarchy, definitionDomReader, defaultState);
				characteristic.addTransientHierarchy(transientHierarchy);

				return transientHierarchy;
			}
			else {
				throw new BicsProgrammErrorException("There is no definition for transient hierarchy in repository");
			}

		}
		else {
			throw new BicsProgrammErrorException("There is no repository for transient hierarchies!");
		}
	}

	/**
	 * The source hierarchy name and the selection are read from the children; the selection is
	 * parsed without a read-ahead list.
	 */
	private void parseSelectionTransientHierarchyDefinition(ICharacteristic characteristic, ISelectionTransientHierarchyDefinition definition, IDomReader domReader,
		boolean defaultState) {
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String tagName = domReader.getName();
				if ("SOURCE_HIERARCHY_NAME".equals(tagName)) {
					definition.setSourceHierarchyName(domReader.getString());
				}
				else if ("SELECTION".equals(domReader.getName())) {
					definition.setSelection(createSelectionComponent(characteristic, domReader, null));
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}
	}

	/**
	 * Each child of a leading LEVELS element becomes a transient level, placed at its index
	 * attribute and labelled with its text attribute. Nested children are entered and left without
	 * being read.
	 */
	private void parseLevelGroupHierarchyDefinition(ILevelBasedTransientHierarchyDefinition definition, IDomReader domReader, boolean defaultState) {
		if (domReader.hasChildren()) {
			domReader.firstChild();
			if (domReader.getName().equals("LEVELS")) {
				if (domReader.hasChildren()) {
					domReader.firstChild();
					do {
						int levelNumber = (int) domReader.getAttributeInt("index");
						ITransientLevel level = definition.createTransientLevel();
						level.setLevelText(domReader.getAttributeString("text"));
						if (domReader.hasChildren()) {
							domReader.firstChild();

							domReader.childrenCompleted();
						}
						definition.addTransientLevel(levelNumber, level);
					} while (domReader.next());
					domReader.childrenCompleted();
				}
			}
			domReader.childrenCompleted();
		}
	}

	/**
	 * Reads the source hierarchy name and every TRANSIENT_HIERARCHY_CONDITION inside a CONDITIONS
	 * child, adding the conditions in document order.
	 */
	private void parseConditionalTransientHierarchyDefinition(IConditionalTransientHierarchyDefinition definition, IDomReader domReader, boolean defaultState) {
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String tagName = domReader.getName();
				if ("SOURCE_HIERARCHY_NAME".equals(tagName)) {
					definition.setSourceHierarchyName(domReader.getString());
				}

				if (domReader.hasChildren() && "CONDITIONS".equals(domReader.getName())) {
					if (domReader.hasChildren()) {
						domReader.firstChild();
						do {
							String condtionTag = domReader.getName();
							if ("TRANSIENT_HIERARCHY_CONDITION".equals(condtionTag)) {
								ITransientHierarchyCondition condition = definition.createCondition();
								parseTransientHierarchyCondition(condition, domReader);
								definition.addCondition(condition);
							}
						} while (domReader.next());
					}
					domReader.childrenCompleted();
				}
			} while (domReader.next());
		}
	}

	/**
	 * Reads a condition's key figure, operator, value, level and leaf restriction. The low and
	 * high values are gathered separately and passed to setInterval together.
	 */
	private void parseTransientHierarchyCondition(
			ITransientHierarchyCondition condition, IDomReader domReader) {
		
		NumberOperator numberOperator = null;
		Double bt1Value = null;
		Double bt2Value = null;
		if(domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String name = domReader.getName();
				
				// apply the interval once both bounds have been read
				if (bt1Value != null && bt2Value != null){
					condition.setInterval(bt1Value, bt2Value);
				}
				
				if("TRANSIENT_HIERARCHY_CONDITION_KEYFIGURE".equals(name))
					condition.setKeyfigureName(domReader.getString());
				else if("TRANSIENT_HIERARCHY_CONDITION_OPERATOR".equals(name))
					condition.setOperator(numberOperator = NumberOperator.get(domReader.getString()));
				else if("TRANSIENT_HIERARCHY_CONDITION_VALUE".equals(name))
					condition.setValue(domReader.getDouble());
				else if("TRANSIENT_HIERARCHY_CONDITION_HIGH_VALUE".equals(name))
					bt2Value = domReader.getDouble();
				else if("TRANSIENT_HIERARCHY_CONDITION_LOW_VALUE".equals(name))
					bt1Value = domReader.getDouble();
				else if("TRANSIENT_HIERARCHY_CONDITION_LEVEL".equals(name))
					condition.setHierarchyLevelRestriction((int)domReader.getInt());
				else if("TRANSIENT_HIERARCHY_CONDITION_ONLY_LEAVES".equals(name))
					condition.setRestrictionOnLeaves(domReader.getBoolean());
			}
			while(domReader.next());
		}
		
		
		domReader.childrenCompleted();
	}

	/**
	 * Entered without a hasChildren check; the caller checks first. Each child goes to the query
	 * view or the generic hierarchy handler, and the results are ORed.
	 */
	private boolean parseHierarchy(IHierarchy hierarchy, IDomReader domReader, boolean complete) {

		boolean parsed = false;
		
		domReader.firstChild();
		
		if (hierarchy instanceof IQvHierarchy) {
			do {
				parsed |= parseQvHierarchyNode((IQvHierarchy)hierarchy, domReader, complete);
			} while (domReader.next());
		}
		else {
			do {
				parsed |= parseHierarchyNode(hierarchy, domReader, complete);
			} while (domReader.next());
		}
		
		domReader.childrenCompleted();

		return parsed;
	}

	/**
	 * Handles RESULT_SET on top of the generic tags: the break hierarchy flag, the result set
	 * sorting and the selection mode. Returns true only for RESULT_SET.
	 */
	private boolean parseQvHierarchyNode(IQvHierarchy hierarchy, IDomReader domReader, boolean complete) {
		boolean parsed = parseHierarchyNode(hierarchy, domReader, complete);
				
		if (!parsed) {
			 String key = domReader.getName();
			if ("RESULT_SET".equals(key)) {
				if (domReader.hasAttribute("breakHierarchy"))
					hierarchy.setBreakHierarchyForResultSetAccess(domReader.getAttributeBoolean("breakHierarchy"));
				
				if (domReader.hasChildren()) {
					domReader.firstChild();
					
					do {
						key = domReader.getName();
						if("SORTING".equals(key) && hierarchy.getResultSetSorting() instanceof IQvSortingInternal)
							parsed |= parseQvSorting((IQvSortingInternal)(hierarchy.getResultSetSorting()), domReader, complete);
						else if("RESULT_SET_SELECTION_MODE".equals(key)) {
							Hierarchy.ResultSetSelectionMode resultSetSelectionMode = Hierarchy.ResultSetSelectionMode.get(domReader.getString());
							if (resultSetSelectionMode != null && resultSetSelectionMode != hierarchy.getResultSetSelectionMode()) {	
								hierarchy.setResultSetSelectionMode(resultSetSelectionMode);
								parsed = true;
							}
						}
					} while (domReader.next());
					
					domReader.childrenCompleted();
				}
				
				return true;
			}
		}
		
		return false;		
	}

	/**
	 * Returns true for each tag it consumes. MEMBERS is applied but returns false, and
	 * POSTED_NODES_MEMBER_VISIBILITY returns true only when posted nodes and changes of their
	 * visibility are supported.
	 */
	private boolean parseHierarchyNode(IHierarchy hierarchy, IDomReader domReader, boolean complete) {
		String key = domReader.getName();

		if (key.equals("MEMBER_ACCESS")) {
			if (hierarchy.supportsMemberAccessModes()) {
				IMemberAccessMode memberAccessMode = hierarchy.getMemberAccessModes().get(domReader.getAttributeString("mode"));
				if (memberAccessMode != null)
					hierarchy.setMemberAccessMode(memberAccessMode);
			}
			
			return true;
		}
					
		else if (key.equals("ACTIVE")) {
			boolean newActive = domReader.getBoolean();
			if (hierarchy.isActive() != newActive) {
				// Activating is always allowed; deactivating only when the characteristic supports
				// flat mode.
				if (newActive || hierarchy.getCharacteristic().supportsFlatMode())
					hierarchy.setActive(newActive);
			}
			
			return true;
		}
		
		else if (key.equals("NODE_TYPES") && domReader.hasChildren()) {
			domReader.firstChild();
			
			do {
				String nodeTypeName = domReader.getAttributeString("name");
				if (nodeTypeName != null) {
					INodeType nodeType = (INodeType)hierarchy.getNodeTypesExt().get(nodeTypeName);
					if (nodeType != null) {
						parseNodeType(nodeType, domReader, complete);
					}
				}
			} while(domReader.next());
				
			domReader.childrenCompleted();
			
			return true;
		}			

		else if (key.equals("LEVELS")) {
			if (domReader.hasChildren()) {
				domReader.firstChild();				

				do {
					if("LEVEL".equals(domReader.getName())) {
						final int levelIndex = (int)domReader.getAttributeInt("index");
						
						ILevel level = hierarchy.getLevel(levelIndex);
						if(level != null)
							parseLevel(level, domReader, complete);
					}
				} while(domReader.next());

				domReader.childrenCompleted();
			}
			
			return true;
		}			

		
		else if (key.equals("MEMBERS")) {
			if (domReader.hasAttribute("visible")) {
				hierarchy.setLeavesVisible(domReader.getAttributeBoolean("visible"));
			}
			return false;
		}			
		else if (key.equals("DRILL_LEVEL")) {
			int drillLevel = (int)domReader.getInt();
			if(drillLevel != hierarchy.getInitialDrillLevel()) {
				hierarchy.setInitialDrillLevel(drillLevel);
			}
			return true;
		}			
		else if (key.equals("NODE_ALIGNMENT")) {
			Alignment alignment = Alignment.get(domReader.getString());
			if(alignment != hierarchy.getNodeAlignment()) {
				hierarchy.setNodeAlignment(alignment);
			}
			return true;
		}			
		else if (key.equals("NODE_CONDENSATION")) {
			boolean nodeCondensation = domReader.getBoolean();
			if(nodeCondensation != hierarchy.getNodeCondensation()) {
				// Turning node condensation on for a query view hierarchy first turns off breaking
				// the hierarchy for result set access.
				if(hierarchy instanceof IQvHierarchy && nodeCondensation) {
					((IQvHierarchy)hierarchy).setBreakHierarchyForResultSetAccess(false);
				}
				hierarchy.setNodeCondensation(nodeCondensation);	
			}
			
			return true;
		}			
		else if (key.equals("POSTED_NODES_MEMBER_VISIBILITY")) {
			if(hierarchy.supportsPostedNodes() && hierarchy.supportsMemberOfPostedNodeVisibilityChange()) {		
				Visibility visibility = Visibility.get(domReader.getString());
				if(visibility != null)
					hierarchy.setMemberOfPostedNodeVisibility(visibility);
			
				return true;
			}
		}		
		else if (key.equals("CUSTOM_PARAMETERS")) {
		if(hierarchy instanceof ICustomParameterContainerBase) {
			ICustomParameterContainerBase customParameterConainerBase = (ICustomParameterContainerBase)hierarchy;
			if(customParameterConainerBase.getCustomParameterContainer() != null || domReader.hasChildren())
				parseCustomParameterContainer((ICustomParameterContainerBase)hierarchy, domReader, complete);
		}
			return true;
		}		

		return false;
	}

	/**
	 * Replaces all custom parameters with those in the NAMESPACE children, one parameter list per
	 * namespace value; children without their own children are skipped. Returns false when the
	 * cursor is not on a CUSTOM_PARAMETERS element.
	 */
	private boolean parseCustomParameterContainer(
			ICustomParameterContainerBase container, IDomReader domReader,
			boolean complete) {
		String key = domReader.getName();
			
		if("CUSTOM_PARAMETERS".equals(key)) {
			if (container.getCustomParameters() != null)
				container.getCustomParameters().clear();		
			
			if(domReader.hasChildren()) {
				domReader.firstChild();
				do {
					if(domReader.hasChildren()) {
						key = domReader.getName();
						
						if("NAMESPACE".equals(key)) {
							String nameSapce = domReader.getAttributeString("value");
							
							// The parameter list is read from the first child of the namespace
							// element.
							domReader.firstChild();
							IParameterList parameterList = domReader.getParameterList();
							if(parameterList != null) {
								container.setCustomParameters(nameSapce, parameterList);
							}
							domReader.childrenCompleted();
						}
					}
				} while(domReader.next());
				domReader.childrenCompleted();
			}
			return true;		
		}
		return false;
	}

	/**
	 * Sorting by data cell value needs both a DIRECTION and a resolvable DATA_CELL; all other
	 * types go to parseSorting. Returns false for a missing type or an incomplete data cell
	 * sorting.
	 */
	private boolean parseQvSorting(IQvSortingInternal sortingInternal, IDomReader domReader, boolean complete)
	{	
		// get sorting type
		Sorting.Type type = Sorting.Type.get(domReader.getAttributeString("type"));
		
		if(type != null) {
			if(type != Sorting.Type.DATA_CELL_VALUE) {
				return parseSorting(sortingInternal, domReader, complete);			
			}
			else {
				if(domReader.hasChildren()) {
					Sorting.Direction direction = null;
					IQvDataCell dataCell = null;
	
					domReader.firstChild();
					do {
						final String key = domReader.getName();
						
						if("DIRECTION".equals(key)) {
							direction = Sorting.Direction.get(domReader.getString()); 
						}
						else if("DATA_CELL".equals(key)) {
							// Called with the cursor on the DATA_CELL element; getDataCell steps
							// into it, finds MEMBERS and returns the cursor to this level.
							dataCell = getDataCell(sortingInternal.getQueryView(), domReader);
						}
						else if("MEMBER_CONTEXT".equals(key)) {
							// The member context is cleared even when no MEMBER children follow.
							sortingInternal.getSortByDataCellMemberContext().clear();
							if(domReader.hasChildren()) {
								domReader.firstChild();
								IQvCharacteristicMember characteristicMember = null;
								
								do {
									
									if("MEMBER".equals(domReader.getName())) {
										String characteristicName = domReader.getAttributeString("characteristic");
										IInfoObject characteristic = sortingInternal.getQueryView().getCharacteristic(characteristicName);
										if(characteristic != null) {
											characteristicMember = (IQvCharacteristicMember)getInfoObjectMember(characteristic, domReader);
											if (characteristicMember != null)
												sortingInternal.getSortByDataCellMemberContext().add(characteristicMember);
										}
									}
								} while (domReader.next());
								
								domReader.childrenCompleted();
							}						
						}
						else
							parseSortingNode(sortingInternal, domReader, complete);
					} while(domReader.next());
					
					domReader.childrenCompleted();
					
					// The direction is reversed for a data cell with sign reversal.
					if(direction != null && dataCell != null) {
						sortingInternal.setSortByDataCell(dataCell);
						if(dataCell.hasSignReversal())
							sortingInternal.setDirection(direction.getReverseDirection());
						else
							sortingInternal.setDirection(direction);
						return true;
					}
				}
			}
		}
		return false;		
	}

	/**
	 * Keeps the sorting in deserialization mode for the whole parse. MEMBERS reads its own
	 * children, a presentation, an attribute path and other sorting nodes, and sorts by the named
	 * presentation of the base info object or of the attribute reached along the path. Other types
	 * set the sort mode and leave the children to the loop below. Unknown types, and HIERARCHY on
	 * a sorting without hierarchy support, return false, but their children are still read.
	 */
	private boolean parseSorting(ISortingInternal sorting, IDomReader domReader, boolean complete) 
	{
		sorting.setInDeserialization(true);
		boolean sortingDone = true;
		boolean handleChildren = true;
		
		Sorting.Type type = Sorting.Type.get(domReader.getAttributeString("type"));
		
		if(type != null) {
			if(type == Sorting.Type.MEMBERS) {
				final String attributeName = domReader.getAttributeString("attribute");
				IAttributeContainer container = sorting.getBaseObject();
				String presentationName = null;
				Presentation presentation = null;
				handleChildren = false;
	
				if(domReader.hasChildren()) {
					domReader.firstChild();
					do {
						final String key = domReader.getName();				
						if("PRESENTATION".equals(key)) {
							presentationName = domReader.getString();
						}
				
						else if("PATH".equals(key)) {
							if(domReader.hasChildren()) {
								if(container instanceof IAttribute) {
									// The path starts from the attribute's base container; each
									// ATTRIBUTE child steps one attribute deeper, and the walk
									// stops once a step returns null.
									container = ((IAttribute)container).getBaseContainer();
								}
								domReader.firstChild();
								do {
									if("ATTRIBUTE".equals(domReader.getName())) {
										container = container.getAttribute(domReader.getString());
									}
								} while(domReader.next() && container != null);			
								domReader.childrenCompleted();
							}
						}
						else 
							parseSortingNode(sorting, domReader, complete);
					} while(domReader.next());
					
					domReader.childrenCompleted();
					
					if(presentationName != null) {
						// An empty attribute attribute selects the base info object's
						// presentation; otherwise the attribute is looked up on the container
						// reached by the path.
						if(attributeName.length() == 0) {
							presentation = sorting.getBaseInfoObject().getPresentations().get(presentationName);
							if(presentation != null)
								sorting.setSortByMembersPresentation(sorting.getBaseInfoObject(), presentation);
						}
						else {
							IAttribute attribute = container != null ? container.getAttribute(attributeName) : null;
							if(attribute != null) {
								presentation = attribute.getPresentations().get(presentationName);
								if(presentation != null)
									sorting.setSortByMembersPresentation(attribute, presentation);
							}
						}
					}
				}
			}
			else if(type == Sorting.Type.SELECTION) {
				sorting.setSortBySelection();
			}
			else if(type == Sorting.Type.DEFAULT) {
				sorting.setSortByDefault();
			}
			else if(type == Sorting.Type.HIERARCHY) {
				if(sorting instanceof IQvHierarchySorting)
					((IQvHierarchySorting)sorting).setSortByHierarchy();
				else 
					sortingDone = false;
			}
			else
				sortingDone = false;
		}
		else
			sortingDone = false;
		
		if(handleChildren && domReader.hasChildren()) {
			domReader.firstChild();
			do {
				parseSortingNode(sorting, domReader, complete);
			} while(domReader.next());
			domReader.childrenCompleted();			
		}

		sorting.setInDeserialization(false);
		
		return sortingDone;
	}

	/**
	 * Handles PREDEFINED_MEMBERS_ORDER and DIRECTION and returns false for other tags. An empty
	 * order element clears an existing order.
	 */
	private boolean parseSortingNode(ISortingInternal sorting, IDomReader domReader, boolean complete)
	{
		String key;
			
		key = domReader.getName();
		
		if("PREDEFINED_MEMBERS_ORDER".equals(key)) {
			if(domReader.hasChildren()) {
				// The first list holds the names of all non-node members in order; the second
				// holds the same names without formulas, which are the names looked up on the info
				// object in one call.
				final List<String> predefinedMemberList0 = new ArrayList<String>();
				final List<String> predefinedMemberList1 = new ArrayList<String>();
				
				domReader.firstChild();
				
				ArrayList<IInfoObjectMember> predefinedMembers = new ArrayList<IInfoObjectMember>();

				do {
					if("MEMBER".equals(domReader.getName())) {
						if (MemberType.HIERARCHY_NODE.getName().equals(domReader.getAttributeString("type"))) {
							IInfoObjectMember infoObjectMember = getInfoObjectMember(sorting.getBaseInfoObject(), domReader);
							if (infoObjectMember != null)
								predefinedMembers.add(infoObjectMember);
						}
						else {
							predefinedMemberList0.add(domReader.getAttributeString("name"));
							if (!(MemberType.FORMULA.getName().equals(domReader.getAttributeString("type"))))
								predefinedMemberList1.add(domReader.getAttributeString("name"));
							// A null marks a slot to be filled by name later, which keeps node and
							// non-node members in document order.
							predefinedMembers.add(null);
						}
					}
				} while(domReader.next());
				
				domReader.childrenCompleted();
				
				// insert literal members or members of the info object
				if (predefinedMemberList0.size() > 0) {
					List<IInfoObjectMember> infoObjectMembers = new ArrayList<IInfoObjectMember>();
					if (predefinedMemberList1.size() > 0)
						infoObjectMembers = sorting.getBaseInfoObject().getMembers(predefinedMemberList1);
					
					// Walks the names and the null slots together from the end. E.g. for node N,
					// name a, name b, the slots are [N, null, null]; b fills index 2 and then a
					// fills index 1.
					int index0 = predefinedMembers.size();
					int index1 = infoObjectMembers.size();
					boolean foundInfoObjectMember = false;
					for (int i = predefinedMemberList0.size() - 1; i >= 0; i--) {
						// look for the previous placeholder position
						do {
							index0--;
						} while (predefinedMembers.get(index0) != null);
						
						String name = predefinedMemberList0.get(i);
						
						foundInfoObjectMember = false;
						IInfoObjectMember infoObjectMember = null;
						// Searches the looked-up members for the name; setting k to index1 ends
						// the search early.
						for (int k = 0; k < index1; k++) {
							infoObjectMember = infoObjectMembers.get(k);
							if (infoObjectMember != null && infoObjectMember.getName().equals(name)) {
								k = index1;
								foundInfoObjectMember = true;
							}
						}
						
						if (infoObjectMember != null && foundInfoObjectMember)
							predefinedMembers.set(index0, infoObjectMember);
						else {
							// A name not found among the looked-up members becomes a literal with
							// the name as display key; formula names always end here because they
							// were never looked up.
							if (!foundInfoObjectMember) {
								// there was no member with the given name on the info object
								// thus this must be a literal member
								ILiteralMember literalMember = sorting.getBaseInfoObject().createPresentationLiteralMember();
								literalMember.setValue(Presentation.DISPLAY_KEY, name);
								predefinedMembers.set(index0, literalMember);
							}
							else
								predefinedMembers.remove(index0);
						}
					}
				}
				
				// An empty result clears the order only when one exists; otherwise the order is
				// replaced as a whole.
				if (predefinedMembers.size() == 0) {
					if (sorting.hasPredefinedMembersOrder())
						sorting.getPredefinedMembersOrder().clear();
				}
				else {
					IModifiableList<IInfoObjectMember> predefinedMembersOrder = sorting.getPredefinedMembersOrder();
					predefinedMembersOrder.clear();
					predefinedMembersOrder.addAll(predefinedMembers);				
				}
			}
			else 
				if (sorting.hasPredefinedMembersOrder())
					sorting.getPredefinedMembersOrder().clear();

			return true;
		}		
		else if("DIRECTION".equals(key)) {
			final Sorting.Direction direction = Sorting.Direction.get(domReader.getString());
			if(direction != null)
				sorting.setDirection(direction);
			return true;
		}
		else
			return false;	
	}

	/**
	 * Resolves a data cell from MEMBERS: the first structure member found is the row and any later
	 * one the column. The cursor can be on a DATA_CELL element, which is entered, or on MEMBERS.
	 * Without MEMBERS, a query view with no structures and exactly one data cell returns that
	 * cell; otherwise null.
	 */
	private IQvDataCell getDataCell(IQueryView queryView, IDomReader domReader) {
		queryView.getDataCells();
	
		// step into the data cell node and look for its members node
		boolean hasValidMembers = false;
		if("DATA_CELL".equals(domReader.getName()) && domReader.hasChildren()) {
			domReader.firstChild();
			do {
				if("MEMBERS".equals(domReader.getName())) {
					hasValidMembers = true;
					break;
				}
			} while(domReader.next());
			
			if(!hasValidMembers) {
				domReader.childrenCompleted();
				return null;
			}
		}
		
		IQvStructureMember row = null;
		IQvStructureMember column = null;
		if("MEMBERS".equals(domReader.getName()) && domReader.hasChildren()) {
			String characteristicName;
			IQvCharacteristic characteristic;
    		domReader.firstChild();
    		do {
    			if("MEMBER".equals(domReader.getName())) {
    				characteristicName = domReader.getAttributeString("characteristic");
	
    				if(characteristicName != null) {
    					characteristic = queryView.getCharacteristic(characteristicName);
    					if(characteristic != null && characteristic instanceof IQvStructure) {
    						// Only members of structures count; members of other characteristics
    						// are skipped.
    						if(row == null)
    							row = ((IQvStructure)characteristic).getMember(domReader.getAttributeString("name"));
    						else
    							column = ((IQvStructure)characteristic).getMember(domReader.getAttributeString("name"));
    					}
    				}
    			}
    		} while(domReader.next());	    		
    		domReader.childrenCompleted();
			// Moves past MEMBERS so parseDataCells continues with the next data cell property;
			// when DATA_CELL was entered here, the level is closed as well.
			domReader.next();
			if(hasValidMembers)
				domReader.childrenCompleted();

			return queryView.getDataCell(row, column);
		}
		
		// Reached with the cursor left wherever the caller put it, so the caller's walk continues
		// from there.
		if(queryView.countStructures() == 0 && queryView.getDataCells().size() == 1)
			return (IQvDataCell)queryView.getDataCells().get(0);
	
		return null;
	}

	/**
	 * Applies the names and text, then compares the formula's hierarchy with the characteristic's
	 * active hierarchy; a mismatch returns false before anything else is read. For a clone whose
	 * clone parent is not on the free axis, a formula bound to the parent's hierarchy is disabled
	 * and removed. Parent and previous members are resolved in the active hierarchy if there is
	 * one, else on the characteristic; finally the children supply the root element, evaluation
	 * flag and value type.
	 */
	public boolean parseQvFormula(IQvFormulaInternal formula, IDomReader domReader, boolean defaultState) {
		// A STATE wrapper is stepped into, so the formula attributes are read from its first
		// child.
		if (domReader.getName().equals("STATE")) {
			domReader.firstChild();
		}

		formula.setAlternativeName(domReader.getAttributeString("alternativeName"));
		formula.setText(domReader.getAttributeString("text"));
		formula.setName(domReader.getAttributeString("name"));

		String hierarchyName = domReader.getAttributeString("HIERARCHY");
		
		IQvCharacteristic formulaCharacteristic = formula.getCharacteristic();
		if(hierarchyName != null && hierarchyName.length() > 0){
			formula.setHierarchy(hierarchyName);
			IQvHierarchy hierarchy = formulaCharacteristic.getHierarchy();
			// E.g. a formula bound to hierarchy H while the characteristic has active hierarchy G
			// returns false; an inactive or missing hierarchy lets it through.
			if(hierarchy != null && hierarchy.isActive() && hierarchy.getName().equals(formula.getHierarchy()) == false){
				return false;
			}
		} 
		
		// check whether we shall remove some formulas bound to the clone parent's hierarchy
		//
		if (formulaCharacteristic.isClone() && formulaCharacteristic.isHierarchyAssigned() && formulaCharacteristic.getHierarchy().isActive() && formula.getHierarchy() != null && formula.getHierarchy().length() > 0) {
			// Only a clone parent absent from the free axis leads to removal; the comparison with
			// the parent's hierarchy name ignores case.
			IQvCharacteristic cloneParent = formulaCharacteristic.getCloneParentCharacteristic();
			if (formulaCharacteristic.getQueryView().getFreeAxis().getCharacteristics().get(cloneParent.getName()) == null) {
				if (cloneParent.getHierarchy() != null && formula.getHierarchy().equalsIgnoreCase(cloneParent.getHierarchy().getName())) {
					formulaCharacteristic.getFormulaCapabilities().disableFormula(formula.getName(), domReader);
					formulaCharacteristic.getFormulaCapabilities().getFormulaMembers().remove(formula);
					return false;
				}
			}

		}
		
		// An unknown parent or previous member is skipped and leaves the formula's current value.
		String parentMember = domReader.getAttributeString("PARENT_MEMBER");
		IInfoObjectMember parent = null;
		if(parentMember != null && parentMember.length() > 0 && formula.supportsParentMember()){			
			if(formulaCharacteristic.isHierarchyAssigned() && formulaCharacteristic.getHierarchy().isActive()){
				// get the hierarchy member
				parent = formulaCharacteristic.getHierarchy().getMember(parentMember);
			}
			else{
				// get the member from characteristic
				parent = formulaCharacteristic.getMember(parentMember);
			}
			
			if(parent != null){
				formula.setParentMember(parent);
			}			
		}
	
		String previousMemberName = domReader.getAttributeString("PREVIOUS_MEMBER");
		IInfoObjectMember previousMember = null;
		if(previousMemberName != null && previousMemberName.length() > 0 && formula.supportsPreviousMember()){			
			if(formulaCharacteristic.isHierarchyAssigned() && formulaCharacteristic.getHierarchy().isActive()){
				// get the hierarchy member
				previousMember = formulaCharacteristic.getHierarchy().getMember(previousMemberName);
			}
			else{
				// get the member from characteristic
				previousMember = formulaCharacteristic.getMember(previousMemberName);
			}
			
			if(previousMember != null){
				formula.setPreviousMember(previousMember);
			}			
		}
		
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String tagName = domReader.getName();
				if ("ELEMENT".equals(tagName)) { // NON-NLS-1
					QvFormula.FormulaElementType type = QvFormula.FormulaElementType.get(domReader.getAttributeString("type"));
					IQvFormulaElementInternal element = formula.createFormulaElement(type);
					parseFormulaElement(formula, element, domReader, defaultState);
					formula.setRootElement(element);
				}
				else if ("EVALUATE_AFTER_CALCULATIONS".equals(tagName)) {
					formula.setEvaluationAfterCalculations(domReader.getBoolean());
				} else if("VALUE_TYPE".equals(tagName)){
					ValueType valueType = ValueType.get(domReader.getString());
					formula.setValueType(valueType);
				}

			} while (domReader.next());
			domReader.childrenCompleted();
		}
		return true;
	}

	/**
	 * Keeps the element in deserialization mode while it is read and dispatches by element type;
	 * unknown types return false.
	 */
	private boolean parseFormulaElement(IQvFormulaInternal formula, IQvFormulaElementInternal element, IDomReader domReader, boolean defaultState) {
		boolean result = false;
		element.setInDeserialization(true);
		if (element.getType() == QvFormula.FormulaElementType.OPERATOR) {
			result = parseQvFormulaOperator(formula, (IQvFormulaOperator) element, domReader, defaultState);
		} else if (element.getType() == QvFormula.FormulaElementType.NUMBER) {
			result = parseQvFormulaConstant((IQvFormulaConstant) element, domReader, defaultState);
		} else if (element.getType() == QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER) {
			result = parseQvFormulaCharacteristicMember(formula, (IQvFormulaCharacteristicMember) element, domReader, defaultState);
		} else if (element.getType() == QvFormula.FormulaElementType.OBJECT) {
			result = parseQvFormulaObject(formula, (IQvFormulaObject) element, domReader, defaultState);
		} else if (element.getType() == QvFormula.FormulaElementType.CHARACTERISTIC) {
			result = parseQvFormulaCharacteristic(formula, (IQvFormulaCharacteristic) element, domReader, defaultState);
		} else if (element.getType() == QvFormula.FormulaElementType.TRANSIENT_HIERARCHY) {
			result = parseQvFormulaTransientHierarchy(formula, (IQvFormulaTransientHierarchy) element, domReader, defaultState);
		}
		element.setInDeserialization(false);
		return result;
	}

	/**
	 * Steps into the element and takes the hierarchy from its first child's characteristic and
	 * name attributes. An unknown hierarchy is loaded from the repository, which throws when it is
	 * missing.
	 */
	private boolean parseQvFormulaTransientHierarchy(IQvFormulaInternal formula, IQvFormulaTransientHierarchy element, IDomReader domReader, boolean defaultState) {
		if (QvFormula.FormulaElementType.TRANSIENT_HIERARCHY.getName().equals(domReader.getAttributeString("type"))) {

			domReader.firstChild();
			String hierarchyCharacteristicName = domReader.getAttributeString("characteristic");
			String hierarchyName = domReader.getAttributeString("name");
			IQvCharacteristic hierarchyCharacteristic = formula.getSelector().getCharacteristic(
					hierarchyCharacteristicName);
			IMdHierarchy mdHierarchy = hierarchyCharacteristic.getMdHierarchy(hierarchyName);
			if (mdHierarchy != null) {
				// hierarchy is known
				element.setTransientHierarchy(mdHierarchy);
				domReader.childrenCompleted();
				return true;
			} else {
				ITransientHierarchy hierarchyFromRepository = getHierarchyFromRepository(formula.getSelector(), domReader, defaultState);
				element.setTransientHierarchy(hierarchyFromRepository);
				domReader.childrenCompleted();
				return true;
			}
		}
		return false;
	}

	private boolean parseQvFormulaCharacteristic(IQvFormulaInternal formula, IQvFormulaCharacteristic element, IDomReader domReader, boolean defaultState) {
		if (QvFormula.FormulaElementType.CHARACTERISTIC.getName().equals(domReader.getAttributeString("type"))) {
			String characteristicName = domReader.getAttributeString("characteristic");
			IQvCharacteristic characteristic = formula.getQueryView().getCharacteristic(characteristicName);
			if(characteristic != null){
				element.setCharacteristic(characteristic);
				return true;
			}
		}
		return false;
	}

	/**
	 * Without children the object is cleared. Otherwise the first OBJECT child of a recognised
	 * type sets object and type: a member for key figures and characteristic members, a stored
	 * hierarchy, a transient hierarchy or characteristic as a name string, or a typed value for
	 * levels and numbers. Returns true in every case.
	 */
	private boolean parseQvFormulaObject(IQvFormulaInternal formula, IQvFormulaObject object, IDomReader domReader, boolean defaultState) {
		if (!domReader.hasChildren()) {
			object.setObject(null);
			return true;
		}
		domReader.firstChild();
		do {
			if ("OBJECT".equals(domReader.getName()) && (QvFormula.FormulaDefinition.FormulaSignatureElement.KEYFIGURE.getName().equals(domReader
							.getAttributeString("type"))
							|| QvFormula.FormulaDefinition.FormulaSignatureElement.CHARACTERISTIC_MEMBER.getName().equals(domReader.getAttributeString("type")))) {
				IInfoObjectMember member = getInfoObjectMember(formula.getInfoObject(), domReader);
				object.setObject(member);
				object.setObjectType(QvFormula.FormulaDefinition.FormulaSignatureElement.KEYFIGURE.getName().equals(domReader.getAttributeString("type")) ? QvFormula.FormulaDefinition.FormulaSignatureElement.KEYFIGURE
						: QvFormula.FormulaDefinition.FormulaSignatureElement.CHARACTERISTIC_MEMBER);
				break;
			} else if ("OBJECT".equals(domReader.getName())
					&& QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY.getName().equals(domReader.getAttributeString("type"))) {
				IMdHierarchy mdHierarchy = formula.getCharacteristic().getMdHierarchy(domReader.getAttributeString("value"));
				object.setObjectType(QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY);
				object.setObject(mdHierarchy);
				break;
			} else if ("OBJECT".equals(domReader.getName())
					&& QvFormula.FormulaDefinition.FormulaSignatureElement.TRANSIENT_HIERARCHY.getName().equals(domReader.getAttributeString("type"))) {
				String transientHierarchyName = domReader.getAttributeString("value");
				object.setObject(transientHierarchyName);
				object.setObjectType(QvFormula.FormulaDefinition.FormulaSignatureElement.TRANSIENT_HIERARCHY);
				break;
			} else if ("OBJECT".equals(domReader.getName())
					&& QvFormula.FormulaDefinition.FormulaSignatureElement.CHARACTERISTIC.getName().equals(domReader.getAttributeString("type"))) {
				String characteristicName = domReader.getAttributeString("value");
				object.setObject(characteristicName);
				object.setObjectType(QvFormula.FormulaDefinition.FormulaSignatureElement.CHARACTERISTIC);
				break;
			} else if ("OBJECT".equals(domReader.getName())
					&& (QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY_LEVEL.getName().equals(domReader.getAttributeString("type"))
							|| QvFormula.FormulaDefinition.FormulaSignatureElement.NUMBER.getName().equals(domReader.getAttributeString("type")))) {
				// The double from the value attribute is then replaced by the typed value from
				// getValueFromDomNode, which gives null when valueType is not one of the handled
				// types.
				object.setObject(new Double(domReader.getAttributeDouble("value")));
				object.setObjectType(QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY_LEVEL.getName().equals(domReader.getAttributeString("type"))?QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY_LEVEL:QvFormula.FormulaDefinition.FormulaSignatureElement.NUMBER);
				Object value = getValueFromDomNode(domReader);
				object.setObject(value);
				break;
			}
		} while (domReader.next());

		domReader.childrenCompleted();

		return true;
	}

	/**
	 * Without children the member is cleared. The first MEMBER child sets it; a member that does
	 * not resolve but has a known type becomes a key literal with a warning.
	 */
	private boolean parseQvFormulaCharacteristicMember(IQvFormulaInternal formula, IQvFormulaCharacteristicMember formulaCharacteristicMember, IDomReader domReader, boolean defaultState) {
		if (!domReader.hasChildren()) {
			formulaCharacteristicMember.setMember(null);
			return true;
		}
		domReader.firstChild();
		do {
			if ("MEMBER".equals(domReader.getName())) {
				IInfoObjectMember member = getInfoObjectMember(formula.getInfoObject(), domReader);
				// The fallback re-reads the MEMBER element's type and name attributes after
				// leaving the lookup's level.
				if(member == null){
					// fall back to a literal member if the member type is known
					domReader.childrenCompleted(false);
					String name = domReader.getName();
					if("MEMBER".equals(name)){
						String type = domReader.getAttributeString("type");	
						MemberType memberType = MemberType.get(type);
						
						if(memberType != null){
							String memberName = domReader.getAttributeString("name");
							ILiteralMember literalMember = formula.getInfoObject().createPresentationLiteralMember();
							literalMember.setValue(Presentation.KEY, memberName);
							member = literalMember;
	
							formula.getInfoObject().getSelector().getMessageManagerBase().addMessage(Level.WARNING,StateDomParser.class,  "invalid_member", new Object[]{memberName});
							
						}
					}
				}
				formulaCharacteristicMember.setMember((IQvCharacteristicMember) member);
				break;
			}
		} while (domReader.next());
		domReader.childrenCompleted();

		return true;
	}

	private boolean parseQvFormulaConstant(IQvFormulaConstant constant, IDomReader domReader, boolean defaultState) {
		Object value = getValueFromDomNode(domReader);
		constant.setValue(value);
		return true;
	}

	/**
	 * Reads the value attribute in the form named by valueType; other or missing types give null.
	 */
	private Object getValueFromDomNode(IDomReader domReader){
		ValueType valueType = ValueType.get(domReader.getAttributeString("valueType"));
		Object value = null;
		if(valueType == ValueType.INTEGER){
			value = new Long(domReader.getAttributeInt("value"));
		}
		else if(valueType == ValueType.DOUBLE){
			value = new Double(domReader.getAttributeDouble("value"));
		}
		else if(valueType == ValueType.CALENDAR_DAY){
			value = domReader.getAttributeCalendarDay("value");
		}
		else if(valueType == ValueType.TIMESPAN){
			value = new Long(domReader.getAttributeTimeSpan("value"));
		}
		else if(valueType == ValueType.DATE_TIME){ 
			value = domReader.getAttributeDateTime("value");
		}
		return value;
	}

	/**
	 * Reads the first OPERATOR child. The operator is looked up globally and then among the
	 * characteristic's operators, and the first OPERANDS child replaces the operand list with
	 * recursively parsed elements in document order. Returns false in every case.
	 */
	private boolean parseQvFormulaOperator(IQvFormulaInternal formula, IQvFormulaOperator operator, IDomReader domReader, boolean defaultState) {
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				if (domReader.getName().equals("OPERATOR")) { // NON-NLS-1
					String operatorName = domReader.getAttributeString("name");
					QvFormula.FormulaOperator formulaOperator = QvFormula.FormulaOperator.get(operatorName);

					if (formulaOperator == null) {
						// Operators the global lookup does not know are searched among those the
						// characteristic offers.
						IUnmodifiableList<QvFormula.FormulaOperator> ops = ((IQvFormulaCapabilities) formula.getCharacteristic()).getOperators();
						formulaOperator = ops.get(operatorName);
					}
					operator.setOperator(formulaOperator);
					if (domReader.hasChildren()) {
						domReader.firstChild();
						do {
							if (domReader.getName().equals("OPERANDS")) { // NON-NLS-1
								if (operator.getOperands() != null) {
									operator.getOperands().clear();
								}
								if (domReader.hasChildren()) {
									domReader.firstChild();
									do {
										if (domReader.getName().equals("ELEMENT")) { // NON-NLS-1
											QvFormula.FormulaElementType type = QvFormula.FormulaElementType.get(domReader.getAttributeString("type"));
											IQvFormulaElementInternal element = formula.createFormulaElement(type);
											parseFormulaElement(formula, element, domReader, defaultState);
											operator.getOperands().add(element);
										}
									} while (domReader.next());
									domReader.childrenCompleted();
								}
								break;
							}
						} while (domReader.next());
						domReader.childrenCompleted();
					}
					break;
				}
			} while (domReader.next());
			domReader.childrenCompleted();
			return false;
		}
		return false;
	}

	/**
	 * A missing or unknown type changes nothing. The type is applied when it differs, and always
	 * for OBJECT_LIST, whose list is rebuilt from its OBJECT_LIST child; the result is true
	 * whenever the type was applied.
	 */
	private boolean parseObjectSorter(IObjectSorting sorter, IDomReader domReader, boolean defaultState) {
		ObjectSortingType type = ObjectSortingType.get(domReader.getAttributeString("type"));
		if (type != null) {
			boolean changed = false;
			if (type != sorter.getSortingType() || type == ObjectSortingType.OBJECT_LIST) {
				changed = true;
				sorter.setSortingType(type);
				if (type == ObjectSortingType.OBJECT_LIST && domReader.hasChildren()) {
					domReader.firstChild();
					do {
						if ("OBJECT_LIST".equals(domReader.getName())) {
							changed |= readObjectSorterListObjectReferences(domReader, sorter.getSortList(), sorter.getAvailableSortObjects()); // NON-NLS-1
						}
					} while (domReader.next());
					domReader.childrenCompleted();
				}
			}
			return changed;
		}
		return false;
	}

	/**
	 * Clears the list and adds each OBJECT whose text names an available object; unknown names are
	 * dropped. Returns true in every case.
	 */
	private boolean readObjectSorterListObjectReferences(IDomReader domReader, IModifiableList<IObject> list, IUnmodifiableList<? extends IObject> supportedObjects) {
		list.clear();
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				if ("OBJECT".equals(domReader.getName())) {
					IObject object = supportedObjects.get(domReader.getString());
					if (object != null) {
						list.add(object);
					}
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}
		return true;
	}

	/**
	 * Variable characteristics read the application property for invalid variable values; other
	 * info objects pass false.
	 */
	private IComponent createSelectionComponent(IInfoObject infoObject, IDomReader domReader, IComponentList readAheadSelection) {
		if (infoObject instanceof IVariableCharacteristic) {
			return createSelectionComponent((IVariableCharacteristic)infoObject, domReader, readAheadSelection);
		}
		
		return createSelectionComponent(infoObject, domReader, readAheadSelection, false);
	}

	private IComponent createSelectionComponent(IVariableCharacteristic varCharacteristic, IDomReader domReader, IComponentList readAheadSelection) {
		boolean allowInvalidValues = varCharacteristic.getSelector().getApplication().getProperties().getBooleanValue(ApplicationProperties.PROPERTY_ALLOW_INVALID_VARIABLE_VALUES, false);
		return createSelectionComponent(varCharacteristic, domReader, readAheadSelection, allowInvalidValues);
	}

	/**
	 * Requires the cursor on a SELECTION element and throws otherwise; a missing type attribute
	 * means a characteristic selection. Returns null when parsing reports no change, which callers
	 * treat as an invalid selection.
	 */
	private IComponent createSelectionComponent(IInfoObject infoObject, IDomReader domReader, IComponentList readAheadSelection, boolean allowNotExistingValues) {
		if (!"SELECTION".equals(domReader.getName())) {
			throw new BicsProgrammErrorException("Invalid dom reader focus."); // NON-NLS-1
		}
		Selection.ComponentType type = Selection.ComponentType.get(domReader.getAttributeString("type"));
		if (type == null) {
			type = Selection.ComponentType.CHARACTERISTIC_SELECTION;
		}
		IComponent component = infoObject.createSelectionComponent(type);
		if (parseComponent(component, domReader, false, readAheadSelection, allowNotExistingValues)) {
			return component;
		}
		return null;
	}

	/**
	 * When the container is itself an attribute, the ATTRIBUTE children give a path from the
	 * outermost container, and the member is looked up on the attribute named by the attribute id
	 * at the end of that path. Other containers look the attribute up directly.
	 */
	private IInfoObjectMember getAttributeMember(IAttributeContainer attributeContainer, IDomReader domReader) {
		String memberName = domReader.getAttributeString("name");
		String attributeId = domReader.getAttributeString("attribute");

		if (attributeContainer instanceof IAttribute) {
			if (domReader.hasChildren()) {
				IAttributeContainer attributeContainerForParsing = attributeContainer;
				// Climbs to the first container that is not an attribute before following the path
				// down.
				do {
					attributeContainerForParsing = ((IAttribute) attributeContainerForParsing).getAttributeContainer();
				} while (attributeContainerForParsing instanceof IAttribute);

				domReader.firstChild();
				do {
					if ("ATTRIBUTE".equals(domReader.getName())) {
						attributeContainerForParsing = attributeContainerForParsing.getAttribute(domReader.getString());
					}
				} while (domReader.next() && attributeContainerForParsing != null);
				domReader.childrenCompleted();

				if (attributeContainerForParsing != null) {
					IAttribute attribute = attributeContainerForParsing.getAttribute(attributeId);
					if (attribute != null) {
						return attribute.getMember(memberName);
					}
				}
			}
		}
		else {
			IAttribute attribute = attributeContainer.getAttribute(attributeId);
			if (attribute != null) {
				return attribute.getMember(memberName);
			}
		}

		return null;
	}

	/**
	 * Resolves a MEMBER element without read-ahead: each member type has its own lookup, and null
	 * is returned for anything unresolved or for an element that is not MEMBER.
	 */
	private IInfoObjectMember getInfoObjectMember(IInfoObject infoObject, IDomReader domReader) {
		String elementName = domReader.getName();
		if ("MEMBER".equals(elementName)) {
			String memberType = domReader.getAttributeString("type");
			MemberType type = MemberType.get(memberType);

			if (type == null) {
				return null;
			}

			if (MemberType.MEMBER == type || MemberType.SERVER_BASED_FORMULA == type) {

				String attributeId = domReader.getAttributeString("attribute");

				// An attribute id equal to an attribute's own name means the attribute itself.
				if (attributeId.length() == 0 || ((infoObject instanceof IAttribute) && infoObject.getName().equals(attributeId))) {
					return infoObject.getMember(domReader.getAttributeString("name"));
				}

				// look for the attribute within this infoobject
				if (infoObject instanceof IAttributeContainer) {
					return getAttributeMember((IAttributeContainer) infoObject, domReader);
				}
				return null;
			}
			else if (MemberType.FORMULA == type) {
				return infoObject.getMember(domReader.getAttributeString("name"));

			}
			else if (MemberType.SINGLE_MEMBER_EXIT == type) {
				String memberName = domReader.getAttributeString("name");
				return infoObject.getSingleMemberExit(memberName);
			}
			else if (MemberType.MEMBER_EXITS == type) {
				String memberName = domReader.getAttributeString("name");
				return infoObject.getMembersExit(memberName);
			}
			else if (MemberType.LITERAL_MEMBER == type) {
				if (domReader.hasChildren()) {
					String value = null;
					Presentation presentation = null;
					domReader.firstChild();
					String tagName;
					do {
						tagName = domReader.getName();
						if ("PRESENTATION".equals(tagName)) {
							// Unknown presentation names fall back to the best match for the info
							// object.
							presentation = infoObject.getPresentations().get(domReader.getString());
							if (presentation == null) {
								// find a presentation for the infoobject that has 'overlap' with
								// the presentation that is saved
								presentation = Presentation.searchForBestMatch(infoObject.getPresentations().unmodifiableList(),
										Presentation.get(domReader.getString()));
							}
						}
						else if ("VALUE".equals(tagName)) {
							value = domReader.getString();
						}
					} while (domReader.next());
					domReader.childrenCompleted();

					// The literal is created even when no PRESENTATION or VALUE child was found.
					ILiteralMember member = infoObject.createPresentationLiteralMember();
					member.setValue(presentation, value);
					return member;
				}
				return null;
			}
			else if (type.isNode()) {
				if ((infoObject instanceof ICharacteristic) == false) {
					return null;
				}

				ICharacteristic characteristic = (ICharacteristic) infoObject;
				// A characteristic without an assigned hierarchy but with exactly one available
				// hierarchy gets that hierarchy assigned as a side effect.
				if (!characteristic.isHierarchyAssigned() && characteristic.getMdHierarchies().size() == 1) {
					characteristic.setHierarchy(characteristic.getMdHierarchies().get(0));
				}

				if (!characteristic.isHierarchyAssigned() || !domReader.hasChildren()) { // if no hierarchy is assigned or given, we cannot continue
					return null;
				}

				String memberName = domReader.getAttributeString("name");
				IInfoObjectMember member = null;

				// Stops at the first NODE_TYPE child whose node type yields the member.
				domReader.firstChild();
				do {
					if ("NODE_TYPE".equals(domReader.getName())) {
						final INodeType nodeType =
							characteristic.getHierarchy().getNodeType(domReader.getString());

						if (nodeType != null) {
							member = nodeType.getMember(memberName);
						}
					}
				} while (domReader.next() && member == null);
				domReader.childrenCompleted();

				return member;
			}
			else if (type.isResult()) {
				// Result members exist only for query view characteristics; other info objects
				// give null.
				if (infoObject instanceof IQvCharacteristicInternal) {
					IQvCharacteristicInternal characteristic = (IQvCharacteristicInternal) infoObject;
					return characteristic.getResultMember();
				}
			}
		}
		return null;
	}

	/**
	 * Read-ahead variant for selections. When a read-ahead list is given, plain members become key
	 * literals recorded in it for the bulk read. Without one they are looked up and, when allowed,
	 * replaced by a key literal if missing. Other member types use the exit, literal and node
	 * helpers.
	 */
	private IInfoObjectMember getInfoObjectMember(IInfoObject infoObject, IDomReader domReader, IComponentList readAheadSelection, boolean allowNotExistingValues) {
		MemberType type = MemberType.get(domReader.getAttributeString("type"));
		if (type == null) {
			return null;
		}

		if (MemberType.MEMBER != type && MemberType.SERVER_BASED_FORMULA != type && MemberType.FORMULA != type) {
			if (MemberType.MEMBER_EXITS == type) {
				return infoObject.getMembersExit(domReader.getAttributeString("name"));
			}

			if (MemberType.SINGLE_MEMBER_EXIT == type) {
				return infoObject.getSingleMemberExit(domReader.getAttributeString("name"));
			}

			if (MemberType.LITERAL_MEMBER == type) {
				return getLiteralMember(infoObject, domReader, readAheadSelection);
			}

			if (type.isNode()) {
				return getNode(infoObject, domReader, readAheadSelection);
			}

			return null;
		}

		String attributeId = domReader.getAttributeString("attribute");
		// An empty attribute id means a member of the info object itself; otherwise the
		// attribute's member is looked up without read-ahead.
		if (attributeId.length() == 0) {
			if (readAheadSelection == null) {
				IInfoObjectMember member = infoObject.getMember(domReader.getAttributeString("name"));
				if (member == null && allowNotExistingValues) {
					ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
					literalMember.setValue(Presentation.KEY, domReader.getAttributeString("name"));
					return literalMember;
				}
				return member;
			} else {
				ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
				literalMember.setValue(Presentation.KEY, domReader.getAttributeString("name"));
				readAheadSelection.addMember(literalMember);
				return literalMember;
			}
		} else {
			if (infoObject instanceof IAttributeContainer) {
				IAttribute attribute = ((IAttributeContainer) infoObject).getAttribute(attributeId);
				if (attribute != null) {
					return attribute.getMember(domReader.getAttributeString("name"));
				}
			}
			return null;
		}
	}

	/**
	 * Resolves a hierarchy node through the first NODE_TYPE child; without a node type, the name
	 * is treated as a plain member, or as a read-ahead literal.
	 */
	private IInfoObjectMember getNode(IInfoObject infoObject, IDomReader domReader, IComponentList readAheadSelection) {
		if ((infoObject instanceof ICharacteristic) == false) {
			return null;
		}

		ICharacteristic characteristic = (ICharacteristic) infoObject;

		if (domReader.hasChildren()) {

			String jNodeID = domReader.getAttributeString("name");
			String nodeType = null;

			domReader.firstChild();
			do {
				if ("NODE_TYPE".equals(domReader.getName())) {
					nodeType = domReader.getString();
				}
			} while (domReader.next() && nodeType == null);
			domReader.childrenCompleted();

			if (nodeType == null) {
				// no node type given -> resolve as a plain member or read it ahead
				if (readAheadSelection == null) {
					return infoObject.getMember(jNodeID);
				} else {
					ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
					literalMember.setValue(Presentation.KEY, jNodeID);
					readAheadSelection.addMember(literalMember);
					return literalMember;
				}
			}

			IInfoObjectMember member = null;

			// An assigned hierarchy is searched only through the named node type.
			if (characteristic.isHierarchyAssigned()) {
				INodeType type = characteristic.getHierarchy().getNodeType(nodeType);
				if (type != null) {
					member = type.getMember(jNodeID);

					if (member != null) {
						return member;
					}
				}
			}
			else {
				// Without an assigned hierarchy, each available hierarchy is assigned in turn, and
				// the first one that yields the node stays assigned.
				IUnmodifiableList<IMdHierarchy> hierarchies = characteristic.getMdHierarchies();
				IMdHierarchy hierarchy = null;
				for (int i = 0; i < hierarchies.size(); i++) {
					hierarchy = hierarchies.get(i);

					characteristic.setHierarchy(hierarchy);

					INodeType type = characteristic.getHierarchy().getNodeType(nodeType);
					if (type != null) {
						member = type.getMember(jNodeID);

						if (member != null) {
							return member;
						}
					}
				}
				// If no hierarchy yields the node, the characteristic is reset to no hierarchy.
				characteristic.setHierarchy(null);

			}
		}
		return null;
	}

	/**
	 * Needs both VALUE and PRESENTATION. Key and display key try a real member, or record a
	 * read-ahead literal; any other presentation, or a failed lookup, ends in a literal that is
	 * also recorded for read-ahead.
	 */
	private IInfoObjectMember getLiteralMember(IInfoObject infoObject, IDomReader domReader, IComponentList readAheadSelection) {
		if (domReader.hasChildren()) {
			domReader.firstChild();

			String value = null;
			Presentation presentation = null;
			do {
				final String tagName = domReader.getName();
				if ("PRESENTATION".equals(tagName)) {
					presentation =
						infoObject.getPresentations().get(domReader.getString());
					if (presentation == null) {
						presentation = Presentation.get(domReader.getString());
					}
				}
				else if ("VALUE".equals(tagName)) {
					value = domReader.getString();
				}
			} while (domReader.next());
			domReader.childrenCompleted();

			if (value != null && presentation != null) {
				presentation = Presentation.searchForBestMatch(infoObject.getPresentations()
					.unmodifiableList(),
					presentation);

				IInfoObjectMember member = null;
				if (presentation == Presentation.KEY) {
					if (readAheadSelection == null) {
						member = infoObject.getMember(value);
					} else {
						ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
						literalMember.setValue(presentation, value);
						readAheadSelection.addMember(literalMember);
						member = literalMember;
					}
				}
				else if (presentation == Presentation.DISPLAY_KEY) {
					if (readAheadSelection == null) {
						member = infoObject.getMember(value, presentation);
					} else {
						ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
						literalMember.setValue(presentation, value);
						readAheadSelection.addMember(literalMember);
						member = literalMember;
					}
				}

				if (member == null) {
					member = infoObject.createPresentationLiteralMember();
					((ILiteralMember) member).setValue(presentation, value);
					if (readAheadSelection != null) {
						readAheadSelection.addMember(member);
					}
				}

				return member;
			}
		}

		return null;
	}

	/**
	 * Resolves each tag child's text in listObjects, drops unknown names, and replaces the list
	 * only when the resolved sequence differs. Returns true in every case, so callers count every
	 * read as a change.
	 */
	private boolean readListObjectReferences(IDomReader domReader, String tag, IModifiableList list, IUnmodifiableList<?> listObjects) {
		List<Object> xmlObjects = new ArrayList<Object>();
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				if (tag.equals(domReader.getName())) {
					Object variable = listObjects.get(domReader.getString());
					if (variable != null) {
						xmlObjects.add(variable);
					}
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}
		performDelta(xmlObjects, list);
		return true;
	}

	/**
	 * Applies named child elements to objects of the list. For lists that implement
	 * IStateDomListExtension, unknown names create instances and objects not named in the document
	 * are reported afterwards through objectNotListedInDom; other lists only let existing objects
	 * read their own element. Returns whether anything was created, read or reported.
	 */
	private boolean readListObjectDetails(IDomReader domReader, boolean ignoreExceptions, String tag, IUnmodifiableList<?> list) {
		boolean retVal = false;
		boolean enableOverwrite = false;
		List<?> listObjects = null;
		IStateDomListExtension se = null;
		if (list instanceof IStateDomListExtension) {
			enableOverwrite = true;
			se = (IStateDomListExtension) list;
			// A snapshot of the current objects; each one matched in the document is removed from
			// it, so what remains was not listed.
			listObjects = new ArrayList<Object>(list.unmodifiableList());
		}

		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				if (tag.equals(domReader.getName())) {
					String name = domReader.getAttributeString("name");
					if (name != null) {
						Object o = list.get(name);

						if (o == null) {
							if (enableOverwrite) {
								se.createInstance(name, this, domReader, ignoreExceptions);
								retVal = true;
							}
						} else {
							if (o instanceof IStateDomWriter) {
								if (enableOverwrite) {
									retVal |= se.setStateFromDom(name, this, domReader, ignoreExceptions);
									listObjects.remove(o);
								} else {
									retVal |= ((IStateDomReader) o).readStateFromDom(domReader, ignoreExceptions);
								}
							}
						}
					}
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}

		int size;
		// Every object left in the snapshot is reported, and each report counts as a change.
		if (enableOverwrite && (size = listObjects.size()) > 0) {
			for (int i = 0; i < size; i++) {
				se.objectNotListedInDom(listObjects.get(i), ignoreExceptions);
				retVal = true;
			}
		}
		return retVal;
	}

	/**
	 * Positional variant: the n-th tag child updates the n-th entry or creates a new one past the
	 * end, and entries after the last child are then reported. E.g. with 4 entries and 2
	 * DRILL_OPERATION children, entries 0 and 1 are updated, then 3 and 2 are reported. The list
	 * must implement IStateDomListExtension.
	 */
	private void readOrderedListObjectDetails(IDomReader domReader, boolean ignoreExceptions, String tag, IUnmodifiableList<?> list) {
		IStateDomListExtension se = (IStateDomListExtension) list;

		int index = 0;
		if (domReader.hasChildren()) {
			domReader.firstChild();

			do {
				if (tag.equals(domReader.getName())) {
					if (list.size() > index) {
						se.setStateFromDom(index, this, domReader, ignoreExceptions);
					} else {
						se.createInstance("", this, domReader, ignoreExceptions);
					}

					index++;
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}
		// remove not read objects
		for (int i = list.size() - 1; i >= index; i--) {
			// Reported from the end, so if reporting removes an entry, the indices of the entries
			// still to report stay valid.
			se.objectNotListedInDom(list.get(i), ignoreExceptions);
		}
	}

}
