/*
 * Fills one pivot-table header cell from a result-set tuple and the title state of its column or
 * row. apply first stores all context on the cell. It then either builds a scaling-factor cell or
 * runs a fixed chain of steps, where each step reads values that earlier steps stored on the cell:
 * tuple element, then characteristic member, attribute, presentation, text, and so on. Two objects
 * are shared across successive cells. IHeaderState holds colspan anchors through incSpan and
 * setSpanStartCell, and IParallelSpan carries the remaining row span from one tuple to the next.
 * The order of the steps is therefore part of the contract.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.header;

import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.attributes.GenericDrillState;
import com.sap.ip.bi.base.application.display.attributes.GenericHierarchyType;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticCellStyle;
import com.sap.ip.bi.base.application.display.attributes.GenericSortDirection;
import com.sap.ip.bi.base.command.ICommand;
import com.sap.ip.bi.base.command.ICommandSequence;
import com.sap.ip.bi.base.command.ICommunicationProcessor;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IBicsPresentableObjectMemberReceiver;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.CellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IParallelSpan;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ISection_I_Momentum;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.util.BicsTextHelper;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisHierarchyTupleInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.web.metadata.v070.SharedMappingReferences;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.util.Collection;

/**
 * Stateless holder of static steps; callers use only apply, once per header cell, and all
 * intermediate results live on the cell itself.
 */
class HeaderCellProcessor {

    // tuple - tuple for this header cell
    // tupleIndex - index of the tuple in the axis (0-based)
    // titleState - current title state (of the title cell to the left)
    // parallelSpan - span for all parallel tuples
    public static void apply(IHeaderPivotCell cell, IPivotTableSettings settings, ISection_I_Momentum momentum, IRsAxisTuple tuple, int tupleIndex, ITitleState titleState, IParallelSpan parallelSpan, IHeaderState headerState) {

        // Every later step reads its inputs back through the cell's getters instead of taking
        // parameters, so all context must be set here first.
        cell.setSettings(settings);
        cell.setMomentum(momentum);
        cell.setPivotCellType(PivotCellType.HEADER);
        cell.setStyleScheme(GenericSemanticCellStyle.HEADER);
        cell.setIsInteractionAllowed(settings.isInteractionAllowed());
        cell.setDataProvider(settings.getDataProvider());
        cell.setTuple(tuple);
        cell.setTupleIndex(tupleIndex);
        // The axis name is later compared with Axis.COLUMNS by reference in processScaling,
        // processSorting and processDataEntry to choose column-specific behaviour.
        cell.setAxisName(tuple.getAxis().getAxis().getAxisName());
        cell.setResultAxis(tuple.getAxis());
        cell.setTitleState(titleState);
        cell.setParallelSpan(parallelSpan);
        cell.setHeaderState(headerState);

        // The scaling-factor row takes a short path that resolves no tuple element, member, text
        // or sorting for the cell.
        ITitleState.Type type = titleState.getType();
        if (type == ITitleState.Type.SCALING_FACTORS) {
            // special scaling factor cell
            processScaling(cell);
        } else {
            // The tuple element must be resolved first because the characteristic member is read
            // from it, and every following step depends on one or both of them.
            processTupleElement(cell);
            processCharacteristicMember(cell);

            // Attribute member, presentation and text build on each other in this order: the
            // attribute selects the presentation list, and the presentation selects the text.
            processAttributeMember(cell);
            processPresentation(cell);
            // Sorting runs before processHierarchy, which sets the sort direction to DISABLED for
            // universal hierarchies and so overrides what is decided here.
            processSorting(cell);
            processText(cell);
            // processHierarchy switches the cell type to HIERARCHY and sets the hierarchy level,
            // and processSemanticColor reads both later.
            processHierarchy(cell);
            // processDataEntry sets isTupleElementInputVisible, which processDragDropObject reads
            // next, so swapping these two calls would change the drag and drop flags.
            processDataEntry(cell);
            processDragDropObject(cell);
            processDocuments(cell);

            // Line merge reads the text produced by processText (null text merges) and records the
            // colspan start cell that processSemanticColor uses for alerts.
            processLineMerge(cell);
            // Without the merge setting no row spans are computed and the shared parallel span
            // counter is left untouched.
            if(settings.isRowColumnMergeEnabled()) {
                processParallelMerge(cell);
            }
            processSemanticColor(cell); // needs text
            processAlignment(cell);
        }
    }

    /**
     * A universal hierarchy uses the focus element of the tuple's hierarchy info with element
     * index -1. Otherwise the title state's index picks the element, so index 2 selects
     * tuple.getElement(2), the third element. Index -1, or missing hierarchy info, leaves the
     * tuple element unset.
     */
    private static void processTupleElement(IHeaderPivotCell cell) {
        IRsAxisTuple tuple = cell.getTuple();

        if (cell.getTitleState().getType().isUniversalHierarchy()) {
            IRsAxisHierarchyTupleInfo hierarchyInfo = tuple.getAxisHierarchyInfo();
            // An element index of -1 also makes processParallelMerge skip its scan of following
            // tuples and keep a row span of 1.
            cell.setTupleElementIndex(-1);

            if (hierarchyInfo != null) {
                IRsAxisTupleElement focusElement = hierarchyInfo.getFocusElement();
                cell.setTupleElement(focusElement);
            }
        } else {
            int index = cell.getTitleState().getIndex();
            cell.setTupleElementIndex(index);

            if (index != -1) {
                cell.setTupleElement(tuple.getElement(index));
            }
        }
    }

    /**
     * The characteristic member is set only when a tuple element exists. Later steps that find no
     * member skip text, documents and presentation lookup.
     */
    private static void processCharacteristicMember(IHeaderPivotCell cell) {
        IRsAxisTupleElement tupleElement = cell.getTupleElement();
        if (tupleElement != null) {
            cell.setCharacteristicMember(tupleElement.getCharacteristicMember());
        }
    }

    /**
     * Resolves the attribute named by the title state on the cell's characteristic, then takes
     * that attribute's member from the characteristic member of this tuple element. With no
     * attribute name or no characteristic, nothing is set.
     */
    private static void processAttributeMember(IHeaderPivotCell cell) {
        ITitleState titleState = cell.getTitleState();

        String attributeName = titleState.getAttributeName();
        if (attributeName != null) {
            if (cell.getCharacteristic() != null) {
                IQvAttribute attribute = (IQvAttribute) cell.getCharacteristic().getAttribute(attributeName);

                cell.setAttribute(attribute);

                if (attribute != null) {
                    IQvCharacteristicMember member = cell.getCharacteristicMember();
                    IAttributeMember attributeMember = member.getAttributeMember(attribute);

                    cell.setAttributeMember(attributeMember);
                }
            }
        }
    }

    /**
     * An explicit presentation on the title state wins. Otherwise a presentation list is chosen
     * and indexed by the title state's presentation index. Attribute columns use the attribute's
     * list, hierarchy nodes use their node type's list, and other members use the characteristic's
     * list.
     */
    private static void processPresentation(IHeaderPivotCell cell) {

        Presentation presentation = cell.getTitleState().getPresentation();
        if (presentation == null) {
            IRestrictedModifiableList /* <Presentation> */presentations = null;

            ITitleState.Type type = cell.getTitleState().getType();
            if (type.isAttribute()) {
                IQvAttribute attribute = cell.getAttribute();
                if (attribute != null) {
                    presentations = attribute.getResultSetPresentations();
                }
            } else {
                IQvCharacteristicMember member = cell.getCharacteristicMember();
                if (member != null) {
                    if (member.getType().isNode()) {
                        presentations = member.getNode().getNodeType().getResultSetPresentations();
                    } else {
                        presentations = cell.getCharacteristic().getResultSetPresentations();
                    }
                }
            }

            int presentationIndex = cell.getTitleState().getPresentationIndex();
            // An index past the end leaves the presentation null. For example, index 1 with a
            // one-entry list gives no presentation and therefore no text.
            if (presentations != null && presentationIndex < presentations.size()) {
                presentation = (Presentation) presentations.get(presentationIndex);
            }
        }

        cell.setPresentation(presentation);
    }

    /**
     * Computes the text only when a characteristic member exists. Attribute columns normally show
     * the attribute member text. When a totals row has no attribute member, the column falls back
     * to the characteristic member text. Any path that leaves the text null makes processLineMerge
     * treat the cell as empty.
     */
    private static void processText(IHeaderPivotCell cell) {
        IQvCharacteristicMember member = cell.getCharacteristicMember();
        if (member != null) {
            String text = null;
            Presentation presentation = cell.getPresentation();

            if (cell.getTitleState().getType().isAttribute()) {
                IAttributeMember attributeMember = cell.getAttributeMember();
                if (attributeMember != null) {
                    if (presentation != null) {
                        text = BicsTextHelper.getAttributeMemberText(member, attributeMember, presentation, PresentationType.RESULT_SET);
                    }
                } else {
                    if (cell.getHeaderState().isTotals()) {
                        text = BicsTextHelper.getCharacteristicMemberText(cell.getCharacteristicMember(), presentation, PresentationType.RESULT_SET);
                    }
                }
            } else {
                if (presentation != null) {
                    text = BicsTextHelper.getCharacteristicMemberText(member, presentation, PresentationType.RESULT_SET);
                }
            }
            cell.setText(text);
        }
    }

    /**
     * The tuple element is the drag object. Cells showing an input field for data entry are
     * neither drag sources nor drop targets, so this must run after processDataEntry.
     */
    private static void processDragDropObject(IHeaderPivotCell cell) {
        cell.setDragDropObject(cell.getTupleElement());
        cell.setIsDragSource(!cell.isTupleElementInputVisible());
        cell.setIsDropTarget(!cell.isTupleElementInputVisible());
    }

    /**
     * The scaling cell drags the whole tuple but has drag and drop disabled. Its text is the
     * header state's scaling factor, or an empty string when there is no header state.
     */
    private static void processScaling(IHeaderPivotCell cell) {

        IHeaderState headerState = cell.getHeaderState();

        cell.setPivotCellType(PivotCellType.SCALING);
        cell.setDragDropObject(cell.getTuple());
        cell.setIsDragSource(false);
        cell.setIsDropTarget(false);

        if (headerState != null) {
            cell.setText(headerState.getScalingFactor());
            if (cell.getHeaderState().isTotals()) {
                cell.setStyleScheme(GenericSemanticCellStyle.TOTAL);
            }
        } else {
            cell.setText("");
        }

        cell.setVerticalAlignment(GenericAlignment.CENTER);
        cell.setHorizontalAlignment(GenericAlignment.BEGIN);

        // Column headers force the scaling text to the right and override the BEGIN set just
        // above.
        if(cell.getAxisName() == Axis.COLUMNS) {
            cell.setHorizontalAlignment(GenericAlignment.FORCE_RIGHT);
        }
    }

    /**
     * Decides whether this cell joins the colspan of a preceding anchor cell. Only cells without a
     * data-entry element whose characteristic supports aggregation may merge. Among those, the
     * checks run in order: inherited totals merge, then the first element of its type does not
     * merge, then null text merges. Every other case becomes an anchor.
     */
    private static boolean processLineMerge(IHeaderPivotCell cell) {
        boolean isLineMerge = false;
        IHeaderState headerState = cell.getHeaderState();

        if (cell.getTupleElement() == null || !cell.getTupleElement().isDataEntryEnabled()) {
            if(cell.getCharacteristic().supportsAggregation()) {
                // empty totals cell is always merged
                if (headerState.isInheritedTotals()) {
                    isLineMerge = true; // empty totals are allowed to merge
                } else if (cell.getTitleState().isFirstElementOfType()) {
                    isLineMerge = false; // first element of its type is never merged
                } else if (cell.getText() == null) {
                    isLineMerge = true; // empty text cells are always merged
                }
            }
        }

        // sets the colspan
        if (isLineMerge) {
            // A merged cell receives its start cell from headerState.incSpan(), which is expected
            // to widen the span of the last registered anchor.
            cell.setIsColSpanAnchor(false);
            cell.setColSpanStartCell(headerState.incSpan());
        } else {
            cell.setIsColSpanAnchor(true);

            // Anchors register themselves with the header state, keyed by their characteristic
            // member, so following merged cells can find them.
            IQvCharacteristicMember member = cell.getCharacteristicMember();
            headerState.setSpanStartCell(member, cell);
        }

        return isLineMerge;
    }

    /**
     * Merges vertically across consecutive tuples that share the identical element object at this
     * element index, unless repetition texts are on. Example: tuples 3 to 5 share an element and
     * tuple 6 does not. Tuple 3 scans and gets origin span 3, leaving 2 remaining. Tuples 4 and 5
     * see 2 and then 1 and become covered cells. Tuple 6 sees 0 and starts a new scan.
     */
    private static boolean processParallelMerge(IHeaderPivotCell cell) {
        boolean isParallelMerge = false;
        if (!cell.getSettings().hasRepetitionTexts()) {
            if (cell.getParallelSpan() != null) {
                int span = cell.getParallelSpan().getRemainingSpan();
                if (span > 0) {
                    // cell is inside the span of another cell
                    isParallelMerge = true;
                    // A covered cell passes the remaining count, not the full span, and false
                    // marks it as not being the origin.
                    cell.setRowSpanOrigin(span, false);
                } else {
                    isParallelMerge = false;
                    int index = cell.getTupleIndex();
                    int tupleElementIndex = cell.getTupleElementIndex();
                    span = 1;

                    if (tupleElementIndex != -1) {
                        IRsAxisTuple tuple = cell.getResultAxis().getTuple(index);
                        IRsAxisTupleElement thisTupleElement = tuple.getElement(tupleElementIndex);
                        for (int i = index + 1; i < cell.getResultAxis().size(); i++) {
                            tuple = cell.getResultAxis().getTuple(i);
                            IRsAxisTupleElement parallelTupleElement = tuple.getElement(tupleElementIndex);
                            // Elements are compared by reference, so equal-valued but distinct
                            // element objects end the span.
                            if (thisTupleElement == parallelTupleElement) {
                                span++;
                            } else {
                                break;
                            }
                        }
                    }
                    cell.setRowSpanOrigin(span, true);
                }
                // The counter is decremented in both branches, which is what makes the covered
                // cells count down to zero.
                cell.getParallelSpan().setRemainingSpan(span - 1);
            }
        }
        return isParallelMerge;
    }

    /**
     * Defaults to vertical FIRST_CELL and horizontal BEGIN. On any axis other than rows, scaling
     * cells are forced right and title-type cells align to END. The axis here comes from the title
     * state, not from the cell's axis name.
     */
    private static void processAlignment(IHeaderPivotCell cell) {

        cell.setVerticalAlignment(GenericAlignment.FIRST_CELL);
        cell.setHorizontalAlignment(GenericAlignment.BEGIN);

        ITitleState titleState = cell.getTitleState();
        if (titleState.getAxisType() != Axis.ROWS) {
            if (cell.getPivotCellType() == PivotCellType.SCALING) {
                cell.setHorizontalAlignment(GenericAlignment.FORCE_RIGHT);
            } else if (cell.getPivotCellType().isTypeOf(PivotCellType.TITLE)) {
                // headers have alignment end (or here forced right) for columns
                cell.setHorizontalAlignment(GenericAlignment.END);
            }
        }
    }

    /**
     * The characteristic member serves as the document source. Structure members show the symbol
     * whenever the momentum has metadata documents. Other characteristics show it only on the
     * first element of its type, and only with master data documents.
     */
    private static void processDocuments(IHeaderPivotCell cell) {
        if(cell.getCharacteristicMember() != null) {

            cell.setDocuments(cell.getCharacteristicMember());

            ISection_I_Momentum momentum = cell.getMomentum();
            if (cell.getCharacteristic().isStructure()) {
                cell.setIsDocumentSymbolVisible(momentum.hasMetadataDocuments());
            } else {
                cell.setIsDocumentSymbolVisible(momentum.hasMasterdataDocuments() && cell.getTitleState().isFirstElementOfType()); // visible only on first element of its type
            }
        }
    }

    /**
     * Hierarchy cells that still have the plain HEADER scheme get a level style: level 0 becomes
     * LEVEL1, 1 becomes LEVEL2, 2 becomes LEVEL3, and anything deeper becomes LEVEL4. Totals then
     * override every scheme with TOTAL.
     */
    private static void processSemanticColor(IHeaderPivotCell cell) {
        if (cell.getPivotCellType().isTypeOf(PivotCellType.HIERARCHY)) {
            if(cell.getStyleScheme() == GenericSemanticCellStyle.HEADER) {
                if (cell.getHierarchyLevel() == 0) {
                    cell.setStyleScheme(GenericSemanticCellStyle.HIERARCHY_LEVEL1);
                } else if (cell.getHierarchyLevel() == 1) {
                    cell.setStyleScheme(GenericSemanticCellStyle.HIERARCHY_LEVEL2);
                } else if (cell.getHierarchyLevel() == 2) {
                    cell.setStyleScheme(GenericSemanticCellStyle.HIERARCHY_LEVEL3);
                } else {
                    // same as deepest level
                    cell.setStyleScheme(GenericSemanticCellStyle.HIERARCHY_LEVEL4);
                }
            }
        }

        if (cell.getHeaderState().isTotals()) {
            cell.setStyleScheme(GenericSemanticCellStyle.TOTAL);
        }

        // needs text of cell, so it should be after processText
        boolean isLastCharacteristicFirstElement = cell.getTitleState().isLastCharacteristic();
        if (isLastCharacteristicFirstElement) {
            // Reassigning the local cell means the alert values below are written to the colspan
            // anchor cell, not to the merged cell being processed.
            if (cell.getColSpanStartCell() != null) {
                // if we have colspan, use colspan start header cell for semantic color
                cell = (IHeaderPivotCell) cell.getColSpanStartCell();
            }

            IRsAxisTuple tuple = cell.getTuple();
            // Alert values come from the tuple's maximum alert level and threshold, so they only
            // appear in the column of the last characteristic.
            QvException.AlertLevel alertLevel = tuple.getMaxAlertLevel();
            cell.setAlertLevel(alertLevel);
            cell.setAlertThreshold(tuple.getMaxAlertThreshold());
            cell.setAlertThresholds(tuple.getAlertThresholds());
        } else {
            // Every other column is reset to NORMAL with no thresholds, so no alert state is
            // carried over into it.
            cell.setAlertLevel(QvException.AlertLevel.NORMAL);
            cell.setAlertThreshold(null);
            cell.setAlertThresholds(null);
        }
    }

    /**
     * Acts only on data-entry enabled elements. Attribute columns never get an input field. With
     * an active hierarchy, only the first presentation column (index 0) does. Without one, only
     * the key presentation column does. Input cells get a passive transfer parameter and a value
     * help command. The invalid flag is set for every data-entry cell.
     */
    private static void processDataEntry(IHeaderPivotCell cell) {
        IRsAxisTupleElement tupleElement = cell.getTupleElement();

        if (tupleElement != null && tupleElement.isDataEntryEnabled()) {
            boolean isInputCell;

            if (cell.getTitleState().getType().isAttribute()) {
                isInputCell = false;
            } else if (tupleElement.getCharacteristic().isHierarchyAssigned() && tupleElement.getCharacteristic().getHierarchy().isActive()) {
                // Check if it is the first column
                isInputCell = cell.getTitleState().getPresentationIndex() == 0;
            } else {
                // no hierarchy - check if it is the Key column
                Presentation presentation = cell.getTitleState().getPresentationResolved();
                if (presentation != null) {
                    isInputCell = presentation.isKeyPresentation();
                } else {
                    isInputCell = false;
                }
            }

            if (isInputCell) {
                cell.setIsTupleElementInputVisible(true);
                cell.setPassiveTransferParameter(CellType.PV_NEWLINE_HEADERCELL, cell.getTupleIndex(), cell.getTupleElementIndex());

                // The sequence runs SUPPRESS_VALIDATION first and then opens the single value
                // selector dialog. The dialog receives the characteristic, an axis-specific
                // passive type, the tuple index and element index, and the values-only flag.
                ICommandSequence cmdSeq = cell.getDataProvider().createCommandSequence();
                ICommand cmd = cell.getDataProvider().getCommand(SharedMetadataCommands.SUPPRESS_VALIDATION.getName());
                cmdSeq.add(cmd);
                ICommand cmd1 = cell.getDataProvider().getCommandForDialog(SharedMappingReferences.DLG_SINGLE_VALUE_SELECTOR.getName());
                cmdSeq.add(cmd1);
                cmd1.set(SharedMetadataParameter.CHARACTERISTIC.getName(), cell.getTitleState().getCharacteristic().getName());
                // set the PASSIVE_TYPE parameter
                if (cell.getAxisName() == Axis.COLUMNS) {
                    cmd1.set(SharedMetadataParameter.PASSIVE_TYPE.getName(), IBicsPresentableObjectMemberReceiver.Type.NEW_COLUMNS_TUPLE_ELEMENT.getName());
                } else {
                    cmd1.set(SharedMetadataParameter.PASSIVE_TYPE.getName(), IBicsPresentableObjectMemberReceiver.Type.NEW_ROWS_TUPLE_ELEMENT.getName());
                }
                cmd1.set(SharedMetadataParameter.PASSIVE_INDEX.getName(), cell.getTupleIndex());
                cmd1.set(SharedMetadataParameter.PASSIVE_SUB_INDEX.getName(), cell.getTupleElementIndex());
                cmd1.set(SharedMetadataParameter.ONLY_VALUES.getName(), true);

                cell.setTupleElementValueHelpCmd(cmdSeq);
            }
            // A cell counts as invalid if the element reports an invalid value or has at least one
            // invalid value message.
            boolean isInvalid = cell.getTupleElement().hasInvalidValue() || cell.getTupleElement().getInvalidValueMessages().size() > 0;

            cell.setHasInvalidValue(isInvalid);
        }
    }

    private static void processHierarchy(IHeaderPivotCell cell) {
        ITitleState.Type type = cell.getTitleState().getType();
        if (type.isHierarchy()) {
            cell.setPivotCellType(PivotCellType.HIERARCHY);
            cell.setIsHierarchyCell(true);

            // Calculate hierarchy actions
            IPivotTableSettings settings = cell.getSettings();
            // Drill actions are offered when interaction is allowed, or when the settings allow
            // navigation on hierarchies only.
            cell.setHasHierarchyAction(settings.isInteractionAllowed() || settings.hasOnlyNavigationOnHierarchies());

            if (type.isUniversalHierarchy()) {
                cell.setHierarchyType(GenericHierarchyType.AXIS_HIERARCHY);
                cell.setSortDirection(GenericSortDirection.DISABLED);
                cell.setHierarchyAlignment(Alignment.TOP);

                // Drill state and display level come from the tuple's axis hierarchy info. Without
                // that info both stay unset, and the drill mapping below reads the unset state.
                IRsAxisHierarchyTupleInfo axisHierarchyInfo = cell.getTuple().getAxisHierarchyInfo();
                if (axisHierarchyInfo != null) {
					cell.setBicsDrillState(axisHierarchyInfo.getDrillState());
					cell.setHierarchyLevel(axisHierarchyInfo.getDisplayLevel());
                }
            } else{
                cell.setHierarchyType(GenericHierarchyType.CHARACTERISTIC_HIERARCHY);

                IQvCharacteristic characteristic = cell.getCharacteristic();
                if (characteristic != null) {
                    // Hierarchy alignment
                    IHierarchy hierarchy = characteristic.getHierarchy();
                    Alignment nodeAlignment = hierarchy.getNodeAlignment();
                    cell.setHierarchyAlignment(nodeAlignment);
                }

                // Data-entry elements get a null drill state and level 0. These later map to the
                // ATTRIBUTE drill state and the LEVEL1 style.
                IRsAxisTupleElement tupleElement = cell.getTupleElement();
                if(tupleElement != null) {
                    if(!tupleElement.isDataEntryEnabled()) {
                        cell.setBicsDrillState(tupleElement.getDrillState());
						cell.setHierarchyLevel(tupleElement.getDisplayLevel());
                    } else {
                        cell.setBicsDrillState(null);
						cell.setHierarchyLevel(0);
                    }
                }
            }

            // Only the first element of a block shows a drill control; all other cells of the
            // block are shown as ATTRIBUTE.
            if (type.isUniversalHierarchy()) {
                ITitleState titleState = cell.getTitleState();
                if (titleState.isFirstElementOfBlock()) {
                    IRsAxisHierarchyTupleInfo axisHierarchyInfo = cell.getTuple().getAxisHierarchyInfo();
                    Collection supportedDrillStates = null;
                    if (axisHierarchyInfo != null) {
                        supportedDrillStates = axisHierarchyInfo.getSupportedDrillStates();
                    }
                    // For axis hierarchies, COLLAPSED becomes an EXPAND type when EXPANDED is a
                    // supported drill state, and DRILL otherwise.
                    if (cell.getBicsDrillState() == Hierarchy.DrillState.COLLAPSED) {
                        if (supportedDrillStates != null && supportedDrillStates.contains(Hierarchy.DrillState.EXPANDED)) {
							cell.setHierarchyType(GenericHierarchyType.AXIS_HIERARCHY_EXPAND);
                        } else {
							cell.setHierarchyType(GenericHierarchyType.AXIS_HIERARCHY_DRILL);
                        }
                        cell.setDrillState(GenericDrillState.COLLAPSED);
                    } else if (cell.getBicsDrillState() == Hierarchy.DrillState.EXPANDED || cell.getBicsDrillState() == Hierarchy.DrillState.DRILL_DOWN) {

                        // DRILL_DOWN becomes DRILL_NO_DEFAULT when EXPANDED is supported, and
                        // plain DRILL otherwise. EXPANDED always uses the EXPAND type.
                        if (cell.getBicsDrillState()
                                ==  Hierarchy.DrillState.DRILL_DOWN) {
                            if (supportedDrillStates != null && supportedDrillStates.contains(Hierarchy.DrillState.EXPANDED)) {
								cell.setHierarchyType(GenericHierarchyType.AXIS_HIERARCHY_DRILL_NO_DEFAULT);
                            } else {
								cell.setHierarchyType(GenericHierarchyType.AXIS_HIERARCHY_DRILL);
                            }
                        } else {
							cell.setHierarchyType(GenericHierarchyType.AXIS_HIERARCHY_EXPAND);
                        }

                        // The arrow direction follows the hierarchy alignment: BOTTOM shows
                        // EXPANDED_UP and any other value shows EXPANDED_DOWN. For axis
                        // hierarchies the alignment was set to TOP above.
                        Alignment align = cell.getHierarchyAlignment();
                        if (align == Alignment.BOTTOM) {
                            cell.setDrillState(GenericDrillState.EXPANDED_UP);
                        } else {
                            cell.setDrillState(GenericDrillState.EXPANDED_DOWN);
                        }
                    } else if (cell.getBicsDrillState() == Hierarchy.DrillState.LEAF) {
                        cell.setDrillState(GenericDrillState.LEAF);
                    } else if (cell.getBicsDrillState() == null) {
                        cell.setDrillState(GenericDrillState.ATTRIBUTE);
                    } else {
                        // Any drill state other than COLLAPSED, EXPANDED, DRILL_DOWN, LEAF or null
                        // raises IllegalArgumentException.
                        throw new IllegalArgumentException("Assertion: Unknown drill state: " + cell.getBicsDrillState().toString());
                    }
                } else {
                    cell.setDrillState(GenericDrillState.ATTRIBUTE);
                }
            } else {
                ITitleState titleState = cell.getTitleState();
                if (titleState.isFirstElementOfBlock()) {
                    // Characteristic hierarchies recognise only COLLAPSED, EXPANDED, LEAF and
                    // null. Any other state, including DRILL_DOWN, raises
                    // IllegalArgumentException.
                    Hierarchy.DrillState ds = cell.getBicsDrillState();

                    if (ds == Hierarchy.DrillState.COLLAPSED) {
                        cell.setDrillState(GenericDrillState.COLLAPSED);
                    } else if (ds == Hierarchy.DrillState.EXPANDED) {
                        Alignment align = cell.getHierarchyAlignment();
                        if (align == Alignment.BOTTOM) {
                            cell.setDrillState(GenericDrillState.EXPANDED_UP);
                        } else {
                            cell.setDrillState(GenericDrillState.EXPANDED_DOWN);
                        }
                    } else if (ds == Hierarchy.DrillState.LEAF) {
                        cell.setDrillState(GenericDrillState.LEAF);
                    } else if (ds != null) {
                        throw new IllegalArgumentException("Assertion: Unknown drill state: " + ds.toString());
                    } else {
                        cell.setDrillState(GenericDrillState.ATTRIBUTE);
                    }
                } else {
                    cell.setDrillState(GenericDrillState.ATTRIBUTE);
                }
            }
        }
    }

    private static void processSorting(IHeaderPivotCell cell) {
        // sorting is only offered on the columns
        if (cell.getAxisName() != Axis.COLUMNS) {
            cell.setSortDirection(GenericSortDirection.DISABLED);
            return;
        }

        // Is the sorting direction disabled?
        IRsAxisTupleElement tupleElement = cell.getTupleElement();
        // Without a tuple element, or when the element cannot be sorted by value, no sort control
        // is offered.
        if (tupleElement == null || tupleElement.supportsSortByValue() == false) {
            cell.setSortDirection(GenericSortDirection.DISABLED);
            return;
        }

        IQueryView queryView = tupleElement.getQueryView(); // QueryView for this tuple element
        IRsAxis currentAxis = tupleElement.getFirstTuple().getAxis(); // axis of this tuple element
        IQvDataCell sortingDataCell = tupleElement.getSortingDataCell();

        // Sorting a column header reorders the characteristics of the other axis. If that axis has
        // no characteristics there is nothing to sort.
        IQvAxis orthogonalAxis = currentAxis.getOtherRsAxis().getAxis(); // orthogonal
        IRestrictedModifiableList /* <IQvCharacteristic> */ orthoList = orthogonalAxis.getCharacteristics(); // axis (e.g. rows), that we are building on for the sorting
        if (orthoList.size() == 0) {
            cell.setSortDirection(GenericSortDirection.DISABLED);
            return;
        }

        // sorting is disabled if an inner tuple element also supports sorting by value
        boolean isInner = false;
        IRsAxisTuple tuple = cell.getTuple();
        // Elements after this one in the tuple are inner elements. For example, in tuple [A, B]
        // where both support value sorting, A is disabled and only B offers sorting.
        for (int i = 0; i < tuple.getElements().size(); i++) {
            IRsAxisTupleElement currentTupleElement = tuple.getElement(i);
            if (currentTupleElement == tupleElement) {
                // all following elements are inner elements
                isInner = true;
            } else if (isInner) {
                // inner columns should not support sorting, if we have a sorting in our own column
                if (currentTupleElement.supportsSortByValue()) {
                    cell.setSortDirection(GenericSortDirection.DISABLED);
                    return;
                }
            }
        }

        // Sorting counts as homogeneous only if every sortable orthogonal characteristic is sorted
        // by DATA_CELL_VALUE on this same data cell, compared by reference, and in one direction.
        // Example: two row characteristics both ascending on this cell show ASCENDING. If one is
        // sorted by key, the cell shows NONE.
        boolean hasHomogenousSorting = true;
        GenericSortDirection sortingDirection = null;
        for (int i = 0; i < orthoList.size(); i++) {
            IQvCharacteristic current = (IQvCharacteristic) orthoList.get(i); // orthogonal characeristic
            if (current.supportsResultSetSorting()) {

                IQvSorting currentSorting = getSorting(current);
                if (currentSorting != null && currentSorting.getType() == Sorting.Type.DATA_CELL_VALUE) {
                    // property set and sorted by a data cell
                    GenericSortDirection currentSortDirection = convertDirection(currentSorting.getDirection());

                    IQvDataCell currentSortingDataCell = currentSorting.getDataCell();
                    if (sortingDataCell == currentSortingDataCell) {
                        if (sortingDirection == null) {
                            sortingDirection = currentSortDirection;
                        } else {
                            if (sortingDirection != currentSortDirection) {
                                hasHomogenousSorting = false;
                            }
                        }
                    } else {
                        hasHomogenousSorting = false;
                    }
                } else {
                    hasHomogenousSorting = false;
                }
            }
        }

        // When no orthogonal characteristic supports result set sorting, the sorting stays
        // homogeneous with a null direction, and that null is stored on the cell.
        if (hasHomogenousSorting) {
            cell.setSortDirection(sortingDirection);
        } else {
            // there ist no shared sorting type, so
            // do not show which sort order is active
            // (still, the next active order is shown)
            cell.setSortDirection(GenericSortDirection.NONE);
        }

        // execute the sorting logic
        String newSortDirection;
        // A click toggles the direction: ASCENDING leads to DESCENDING, while DESCENDING or no
        // shown direction leads to ASCENDING.
        if (cell.getSortDirection() == GenericSortDirection.ASCENDING) {
            newSortDirection = SharedMetadataParameter.DIRECTION_Value.F4_DESCENDING.getName();
        } else if (cell.getSortDirection() == GenericSortDirection.DESCENDING) {
            newSortDirection = SharedMetadataParameter.DIRECTION_Value.F4_ASCENDING.getName();
        } else {
            newSortDirection = SharedMetadataParameter.DIRECTION_Value.F4_ASCENDING.getName();

            // Set descending, if there is an ascending sort that is not by value
            if (hasHomogenousSorting == false && sortingDirection != null) {
                for (int i = 0; i < orthoList.size(); i++) {
                    IQvCharacteristic current = (IQvCharacteristic) orthoList.get(i); // orthogonal characeristic
                    if (current.supportsResultSetSorting()) {
                        IQvSorting currentSorting = getSorting(current);
                        if (currentSorting != null) {
                            if (currentSorting.getTypes().contains(Sorting.Type.DATA_CELL_VALUE) == false) {
                                // there is a sorting, but not with a value sort
                                if (sortingDirection == GenericSortDirection.ASCENDING) {
                                    newSortDirection = SharedMetadataParameter.DIRECTION_Value.F4_DESCENDING.getName();
                                }
                            }
                        }
                    }
                }
            }
        }

        // Builds one SET_SORTING command per sortable orthogonal characteristic, skipping
        // structures whose sorting does not include DATA_CELL_VALUE. Every command sorts by value
        // in the new direction on this element's sorting data cell.
        ICommunicationProcessor dp = cell.getDataProvider();
        if (dp != null) {
            ICommandSequence commandSequence = dp.createCommandSequence();

            for (int i = 0; i < orthoList.size(); i++) {
                IQvCharacteristic current = (IQvCharacteristic) orthoList.get(i); // orthogonal characeristic

                if (current.supportsResultSetSorting()) {
                    // structures sorted by something other than a data cell value are skipped
                    if (current.isStructure()) {
                        IQvSorting currentSorting = getSorting(current);

                        if (currentSorting != null && !currentSorting.getTypes().contains(Sorting.Type.DATA_CELL_VALUE)) {
                            continue;
                        }
                    }

                    ICommand cmd = cell.getDataProvider().getCommand(SharedMetadataCommands.SET_SORTING.getName());
                    commandSequence.add(cmd);

                    if (cell.getSettings().getTargetDataProviderRefList() != null) {
                        // When the settings hold a target data provider list, each command
                        // receives the result of copy() on it.
                        cmd.set(cell.getSettings().getTargetDataProviderRefList().copy());
                    }

                    cmd.set(SharedMetadataParameter.CHARACTERISTIC.getName(), current.getName());

                    // set all subnodes
                    IParameter sortingType = cmd.set(SharedMetadataParameter.SORTING_TYPE.getName(), SharedMetadataParameter.SORT_BY_VALUE.getName());

                    IParameter sortByCharacteristicMember = sortingType.getChildList().set(SharedMetadataParameter.SORT_BY_VALUE.getName(), null);

                    sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.DIRECTION.getName(), newSortDirection);

                    IParameter dataCellParameter = sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.DATA_CELL.getName(), null);

                    // fill data cell parameter
                    for (int k = 0; k < queryView.countStructures(); k++) {
                        // Member entries are numbered from 1. For example, a query view with two
                        // structures yields entries 1 and 2, holding the data cell's members for
                        // structures 0 and 1.
                        IParameter characteristicMemberCollection = dataCellParameter.getChildList().set(SharedMetadataParameter.CHARACTERISTIC_MEMBER.getName(), null, k + 1);

                        IQvStructureMember structureMember = sortingDataCell.getStructureMember(k);

                        characteristicMemberCollection.getChildList().set(SharedMetadataParameter.MEMBER_NAME.getName(), structureMember.getName());
                        characteristicMemberCollection.getChildList().set(SharedMetadataParameter.CHARACTERISTIC.getName(), structureMember.getCharacteristic().getName());
                    }
                }
            }
            // The sequence is built regardless of interaction, but it is stored on the cell only
            // when interaction is allowed.
            if (cell.isInteractionAllowed()) {
                cell.setSortingCommandSequence(commandSequence);
            }
        }
    }

    /**
     * When a hierarchy is assigned and active, its result set sorting is used instead of the
     * characteristic's own sorting.
     */
    private static IQvSorting getSorting(IQvCharacteristic characteristic) {
        if (characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive()) {
            return characteristic.getHierarchy().getResultSetSorting();
        }
        return characteristic.getResultSetSorting();
    }

    /**
     * Every value other than ASCENDING, including null, maps to DESCENDING.
     */
    private static GenericSortDirection convertDirection(Sorting.Direction direction) {
        if (direction == Sorting.Direction.ASCENDING) {
            return GenericSortDirection.ASCENDING;
        } else {
            return GenericSortDirection.DESCENDING;
        }
    }
}
