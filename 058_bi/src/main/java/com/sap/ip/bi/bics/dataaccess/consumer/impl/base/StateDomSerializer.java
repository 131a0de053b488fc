/*
 * Turns a selector or query view, and optionally its result set, into a nested element tree
 * through an IDomWriter. Each serialize method writes into whatever node the caller has left open,
 * and every addNode must be matched by a nodeCompleted, so the nesting depends on strict pairing
 * across methods. One long bit mask, serializerFunctionType, is passed down every call and
 * switches optional parts on or off; some callers set or clear bits before passing it on.
 * serializeQueryView builds on serializeSelector, and serializeResultSet can call
 * serializeQueryView back with a map of prepared restrictions taken from tuple elements, which
 * then change how selections and axis characteristic lists are written. The class declares no
 * fields, so all state travels through parameters and the writer's stack of open nodes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ObjectSortingType;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.customerexits.IExitServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorBase;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.application.variables.IIntegerVariable;
import com.sap.ip.bi.base.application.variables.IObjectVariable;
import com.sap.ip.bi.base.application.variables.ITextVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvStructureInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.IQvConditionInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.IQvFormulaInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerOperationInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IConditionalTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ILevelBasedTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IMultiTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ISelectionTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchySelectionElement;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvStructureContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacette;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillPathElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of IStateDomSerializer with no instance state; one instance can write any number
 * of trees, because each method reads only its arguments and writes only to the writer it is
 * given.
 */
public class StateDomSerializer implements IStateDomSerializer {
    /**
     * Writes the selector as sibling nodes inside the node the caller has open. The service
     * description and exit vectors come first in every case. The info provider, query header,
     * selections and characteristics are written only for an initialized state. Variables are
     * written unless bit 0x200 is set, and a CUSTOM_PARAMETERS node closes the output in every
     * case. preparedRestrictions is applied only to the selection state.
     */
    @Override
    public void serializeSelector(
            final ISelector selector,
            final IDomWriter writer,
            final long serializerFunctionType,
            final Map<IQvCharacteristic, IQvCharacteristicMember> preparedRestrictions) {

        // Service description
        this.serializeServiceDescription(selector, writer, selector.getServiceDescription());
        // serializeExitManager dereferences the manager straight away, so getExitVectorManager
        // must return an object. An empty exit vector list writes nothing here.
        this.serializeExitManager(writer, selector.getExitVectorManager());

        // Without an initialized state there is no info provider or query header to read, so the
        // whole block is skipped. The same check guards the selections and characteristics further
        // down, while VARIABLES and CUSTOM_PARAMETERS are still written.
        if (selector.isStateInitialized()) {
            // Info provider
            final IMdInfoProvider ip = selector.getInfoProvider();
            // INFO_PROVIDER is opened as a node, not written as a plain element, so that the text
            // attribute and the audit elements can be nested inside it before the nodeCompleted
            // that follows the optional block.
            writer.addNode("INFO_PROVIDER", ip.getName());
            // Bit 4 of the mask adds the descriptive text and the creation and update data. The
            // same bit test guards text output throughout the class.
            if ((serializerFunctionType & 4L) > 0) {
                writer.addNodeAttribute("text", ip.getText());
                // Each string audit field is left out when it is null or has length zero, so an
                // empty creator name produces no CREATED_BY element at all.
                String value = ip.getCreatedBy();
                if (value != null && value.length() > 0)
                    writer.addElement("CREATED_BY", value);
                // The local date variable is reused for both audit dates; each date is written as
                // a calendar day and skipped when null.
                Date date = ip.getCreatedOn();
                if (date != null)
                    writer.addElementCalendarDay("CREATED_ON", date);
                value = ip.getUpdatedBy();
                if (value != null && value.length() > 0)
                    writer.addElement("UPDATED_BY", value);
                date = ip.getUpdatedOn();
                if (date != null)
                    writer.addElementCalendarDay("UPDATED_ON", date);
            }
            // This close is reached whether or not bit 4 was set, so INFO_PROVIDER is closed in
            // both cases and the nodes that follow become its siblings.
            writer.nodeCompleted();

            // Query name, text and due date
            if (selector instanceof IQueryView)
                writer.addNode("QUERY", selector.getName());
            else
                writer.addNode("SELECTION_OBJECT", selector.getName());
            // The text attribute goes onto the QUERY or SELECTION_OBJECT node just opened, before
            // DUE_DATE or any audit field is added as a child.
            if ((serializerFunctionType & 4L) > 0)
                writer.addNodeAttribute("text", selector.getText());
            // DUE_DATE does not depend on bit 4. It appears whenever the selector reports a due
            // date.
            Date date = selector.getDueDate();
            if (date != null) {
                writer.addElementCalendarDay("DUE_DATE", date);
            }
            // The selector's audit fields follow the same rule as the info provider's: they need
            // bit 4 and are left out when null or empty.
            if ((serializerFunctionType & 4L) > 0) {
                String value = selector.getCreatedBy();
                if (value != null && value.length() > 0)
                    writer.addElement("CREATED_BY", value);
                date = selector.getCreatedOn();
                if (date != null)
                    writer.addElementCalendarDay("CREATED_ON", date);
                value = selector.getUpdatedBy();
                if (value != null && value.length() > 0)
                    writer.addElement("UPDATED_BY", value);
                date = selector.getUpdatedOn();
                if (date != null)
                    writer.addElementCalendarDay("UPDATED_ON", date);

            }
            // Closes QUERY or SELECTION_OBJECT; the VARIABLES node that follows is opened as its
            // sibling.
            writer.nodeCompleted();
        }

        // Variables
        if ((serializerFunctionType & 0x200L) == 0) {
            // VARIABLES is opened even when there is no variable processor, which gives an empty
            // node in that case.
            writer.addNode("VARIABLES");
            // Only processors implementing IVariableProcessorBase are serialized. Any other
            // processor, or none, leaves VARIABLES empty.
            IVariableProcessor vp = selector.getVariableProcessor();
            if ((vp != null) && (vp instanceof IVariableProcessorBase)) {
                // An empty list excludes no variable. serializeVariableProcessor treats a null
                // collection the same way.
                List<IVariable> ignoredVariables = Collections.emptyList();
                serializeVariableProcessor((IVariableProcessorBase) vp, writer, serializerFunctionType, ignoredVariables);
            }
            // Closes VARIABLES. Custom parameters of the processor, if any, have been written
            // directly inside it.
            writer.nodeCompleted();
        }

        // This is the second block that needs an initialized state. It holds the sorters, the
        // selection space and state, and the characteristic list.
        if (selector.isStateInitialized()) {
            // Selection space sorting
            writer.addNode("SELECTION_SPACE_SORTING");
            // serializeObjectSorter only adds a type attribute and, for OBJECT_LIST sorting, an
            // object list, so it needs the SELECTION_SPACE_SORTING node opened just before to
            // attach them to.
            serializeObjectSorter(selector.getSelectionSpaceSorting(), writer, serializerFunctionType);
            writer.nodeCompleted();
            // SELECTION_SPACE is written only with bit 4. It is written without prepared
            // restrictions, so it shows the unrestricted selection space.
            if ((serializerFunctionType & 4L) > 0) {
                writer.addNode("SELECTION_SPACE");
                serializeSelection(selector.getSelectionSpace(), writer, serializerFunctionType, null);
                writer.nodeCompleted();
            }

            // Selection state
            writer.addNode("SELECTION_STATE_SORTING");
            // The state sorter goes into its own node, which comes before the selection state
            // itself.
            serializeObjectSorter(selector.getSelectionStateSorting(), writer, serializerFunctionType);
            writer.nodeCompleted();
            writer.addNode("SELECTION_STATE");
            final ISelection selectionState = selector.getSelectionState();
            // Prepared restrictions replace or add characteristic selections in the selection
            // state; see serializeCartesianProduct for how the map is merged.
            serializeSelection(selectionState, writer, serializerFunctionType, preparedRestrictions);
            writer.nodeCompleted();

            // Characteristics
            writer.addNode("CHARACTERISTICS");
            // A null result from getCharacteristicsExt leaves CHARACTERISTICS empty rather than
            // failing.
            IUnmodifiableList<? extends ICharacteristic> ucItems = selector.getCharacteristicsExt();
            if (ucItems != null) {
                for (ICharacteristic item : ucItems) {
                    writer.addNode("CHARACTERISTIC", item.getName());
                    // serializeCharacteristicBase picks the writer from the characteristic's kind.
                    // The CHARACTERISTIC node opened here stays empty for a clone that is not in
                    // use, because serializeQvCharacteristic returns before writing anything.
                    serializeCharacteristicBase(item, writer, serializerFunctionType);
                    writer.nodeCompleted();
                }
            }
            writer.nodeCompleted();
        }

        // CUSTOM_PARAMETERS is opened for every selector. It stays empty unless the selector is a
        // custom parameter container that currently holds a container object.
        writer.addNode("CUSTOM_PARAMETERS");
        if (selector instanceof ICustomParameterContainerBase) {
            ICustomParameterContainerBase cpc = (ICustomParameterContainerBase) selector;
            if (cpc.getCustomParameterContainer() != null) {
                // The container base itself is passed on; serializeCustomParameterContainer reads
                // getCustomParameters from it and writes one NAMESPACE per entry.
                serializeCustomParameterContainer(cpc, writer, serializerFunctionType);
            }
        }
        writer.nodeCompleted();


    }

    /**
     * Writes SERVICE_DESCRIPTION with an optional system alias, the generic properties, the
     * characteristic names and due date of SERVICE_TYPE_SELECTOR2 selectors, and the customer
     * exits. The description is cast to ISelectorServiceDescriptionGeneric without a type check,
     * so a description of another type raises ClassCastException.
     */
    private void serializeServiceDescription(
            ISelector selector, IDomWriter writer, IServiceDescription<?> serviceDescription) {
        writer.addNode("SERVICE_DESCRIPTION");

        String system = ((ISelectorServiceDescriptionGeneric) serviceDescription).getSystemAlias();
        // The alias is written only when it is not empty and differs from the application's master
        // system alias; a null master alias suppresses it too. Example: master alias A with
        // description alias B writes SYSTEM_ALIAS B, while alias A writes nothing.
        if (system != null && system.length() > 0) {
            String masterSystemAlias = selector.getApplication().getMasterSystemAlias();
            if (masterSystemAlias != null && !masterSystemAlias.equals(system))
                writer.addElement("SYSTEM_ALIAS", system);
        }

        // Each property becomes one element named by the key's toString and holding the value cast
        // to String, so a value of another type raises ClassCastException. The elements follow the
        // key set's iteration order.
        Map<Object, Object> properties = serviceDescription.getPropertiesExt();
        Iterator<Object> keys = properties.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next().toString();
            String value = (String) properties.get(key);
            writer.addElement(key, value);
        }

        // For selectors of service type SERVICE_TYPE_SELECTOR2 the description is cast to
        // ISelectorServiceDescription, and its characteristic names and due date are read from it.
        if (selector.getServiceType() == ISelector.SERVICE_TYPE_SELECTOR2) {
            ISelectorServiceDescription ssd = (ISelectorServiceDescription) serviceDescription;
            List<String> cnames = ssd.getCharacteristicNames();
            // CHARACTERISTICS is left out entirely when the name list is null or empty, unlike
            // most lists in this class, which are written as empty nodes.
            if (cnames != null && cnames.size() > 0) {
                writer.addNode("CHARACTERISTICS");
                int size = cnames.size();
                for (int i = 0; i < size; i++) {
                    writer.addElement("CHARACTERISTIC", cnames.get(i));
                }
                writer.nodeCompleted();
            }
            // This due date belongs to the service description and is separate from the selector's
            // own DUE_DATE written later under QUERY.
            if (ssd.getDueDate() != null) {
                writer.addElementCalendarDay("DUE_DATE", ssd.getDueDate());
            }
        }

        // getCustomerExitServiceDescriptions is used without a null check, so it must return a
        // list; an empty list leaves CUSTOMER_EXITS out.
        List<IExitServiceDescription> exits =
                ((ISelectorServiceDescriptionGeneric) serviceDescription).getCustomerExitServiceDescriptions();
        if (exits.size() > 0) {
            writer.addNode("CUSTOMER_EXITS");
            int size = exits.size();
            for (int i = 0; i < size; i++) {
                IExitServiceDescription exitServiceDesc = exits.get(i);
                // Each exit becomes a CUSTOMER_EXIT node named by its sub type name, with its type
                // as an attribute and one element per property. Unlike the description's own
                // properties, the keys are cast to String here.
                writer.addNode("CUSTOMER_EXIT", exitServiceDesc.getSubTypeName());
                writer.addNodeAttribute("type", exitServiceDesc.getType());
                // The properties and keys variables of the outer loop are reused for each exit;
                // the outer iteration has already finished, so nothing is lost.
                properties = exitServiceDesc.getPropertiesExt();
                keys = properties.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    String value = (String) properties.get(key);
                    writer.addElement(key, value);
                }
                writer.nodeCompleted();
            }
            writer.nodeCompleted();
        }

        // Closes SERVICE_DESCRIPTION, which was opened unconditionally at the start of the method.
        writer.nodeCompleted();
    }

    /**
     * Serializes the exit vector manager.
     */
    private void serializeExitManager(IDomWriter writer, IExitVectorManager exitVectorManager) {
        // An empty list writes no EXIT_VECTORS node at all, so the absence of the node means there
        // are no exit vectors.
        IExitVectorList exits = exitVectorManager.getExitVectorList();
        if (exits.size() > 0) {
            writer.addNode("EXIT_VECTORS");
            for (IExitVector exitVector : exits) {
                // Each EXIT_VECTOR carries its mapping type as an attribute, an ACTIVE flag and a
                // PROPERTIES node. The two nodeCompleted calls after the loop over properties
                // close PROPERTIES and then EXIT_VECTOR.
                writer.addNode("EXIT_VECTOR");
                writer.addNodeAttribute("mappingType", exitVector.getMappingType());
                writer.addElement("ACTIVE", exitVector.isActive());
                writer.addNode("PROPERTIES");
                // Property entries are written in the map's entry order, each as an element named
                // by its key.
                for (Map.Entry<String, String> entry : exitVector.getProperties().entrySet()) {
                    writer.addElement(entry.getKey(), entry.getValue());
                }
                writer.nodeCompleted();
                writer.nodeCompleted();
            }
            writer.nodeCompleted();
        }
    }

    /**
     * Chooses one of four writers with two tests: whether the characteristic is a structure, and
     * then whether it is the internal query-view type or the plain selector type. A structure that
     * is not IQvStructureInternal is cast to IStructure, so isStructure must be true only for
     * objects of that type.
     */
    private void serializeCharacteristicBase(
            ICharacteristic characteristic, IDomWriter writer, long serializerFunctionType) {
        if (characteristic.isStructure()) {
            if (characteristic instanceof IQvStructureInternal)
                serializeQvStructure((IQvStructureInternal) characteristic, writer, serializerFunctionType);
            else
                serializeStructure((IStructure) characteristic, writer, serializerFunctionType);
        } else {
            if (characteristic instanceof IQvCharacteristicInternal)
                serializeQvCharacteristic(
                        (IQvCharacteristicInternal) characteristic, writer, serializerFunctionType);
            else
                serializeCharacteristic(characteristic, writer, serializerFunctionType);
        }
    }

    /**
     * Writes the selector part first, then, for an initialized view, the query-view parts in a
     * fixed order: input flag, drill-down sorting, visual selection state, facets, axes, data
     * cells, currency translation, size limit, drill operations, exceptions, conditions and, with
     * bit 0x20000, the result set. preparedRestrictions reaches the selection state and every
     * axis.
     */
    @Override
    public void serializeQueryView(
            final IQueryViewInternal queryView,
            final IDomWriter writer,
            final long serializerFunctionType,
            final Map<IQvCharacteristic, IQvCharacteristicMember> preparedRestrictions) {
        // The selector output already contains VARIABLES, the selections and CHARACTERISTICS;
        // everything written below is added as siblings inside the same parent node.
        serializeSelector(queryView, writer, serializerFunctionType, preparedRestrictions);
        // An uninitialized view stops after the selector part, so none of the axis, data cell or
        // result set nodes appear.
        if (queryView.isStateInitialized()) {
            // inputEnabled
            if (queryView.supportsDataEntry())
                writer.addElement("IS_INPUT_ENABLED", queryView.isDataEntryEnabled());

            // drill down sorting
            writer.addNode("DRILL_DOWN_CHARACTERISTICS_SORTING");
            // The drill-down characteristics sorter is written with the same helper as the
            // selection sorters, so only its type and, for OBJECT_LIST, its object list appear.
            serializeObjectSorter(
                    queryView.getQvCharacteristicsForDrillDownSorting(), writer, serializerFunctionType);
            writer.nodeCompleted();

            // unified selection
            writer.addNode("VISUAL_SELECTION_STATE_FOR_RESULT_SET");
            // The visual selection state for the result set is written without prepared
            // restrictions, unlike the selection state inside the selector part.
            serializeSelection(
                    queryView.getVisualSelectionStateForResultSet(),
                    writer,
                    serializerFunctionType,
                    null);
            writer.nodeCompleted();

            // FACET_MANAGER_STATE is written only when the view has a facet manager; there is no
            // empty node otherwise.
            IFacettesManager fm = queryView.getFacettes();
            if (fm != null) {
                writer.addNode("FACET_MANAGER_STATE");
                serializeFacetsManager(fm, writer, serializerFunctionType);
                writer.nodeCompleted();
            }

            // Axes
            writer.addNode("AXES");
            // All three axes are read before any output, because the order in which they are
            // written depends on bit 0x10000.
            IQvAxis columns = queryView.getColumnsAxis();
            IQvAxis rows = queryView.getRowsAxis();
            IQvAxis free = queryView.getFreeAxis();
            // With bit 0x10000 the node named after the rows axis receives the columns axis
            // content and the node named after the columns axis receives the rows content, so rows
            // and columns trade places in the output while the free axis stays last.
            // serializeRsAxisIndices and serializeRsDataCells apply the same bit to their axis
            // names and cell coordinates.
            if ((serializerFunctionType & 0x10000L) > 0) {
                writer.addNode("AXIS", rows.getName());
                serializeQvAxis(columns, writer, serializerFunctionType, preparedRestrictions);
                writer.nodeCompleted();
                writer.addNode("AXIS", columns.getName());
                serializeQvAxis(rows, writer, serializerFunctionType, preparedRestrictions);
                writer.nodeCompleted();
            } else {
                // Without the swap bit, rows come first and each AXIS node holds its own axis
                // content.
                writer.addNode("AXIS", rows.getName());
                serializeQvAxis(rows, writer, serializerFunctionType, preparedRestrictions);
                writer.nodeCompleted();
                writer.addNode("AXIS", columns.getName());
                serializeQvAxis(columns, writer, serializerFunctionType, preparedRestrictions);
                writer.nodeCompleted();
            }
            // The free axis is written last in both orders and is never swapped.
            writer.addNode("AXIS", free.getName());
            serializeQvAxis(free, writer, serializerFunctionType, preparedRestrictions);
            writer.nodeCompleted();
            // The second close ends AXES, after the free AXIS node was closed by the first.
            writer.nodeCompleted();

            // data cells
            writer.addNode("DATA_CELLS");
            // Both presentation attributes are read through getName, so neither presentation may
            // be null.
            writer.addNodeAttribute(
                    "signPresentation", queryView.getSignPresentation().getName());
            writer.addNodeAttribute(
                    "zeroPresentation", queryView.getZeroPresentation().getName());
            // The custom zero string is written only when the zero presentation is CUSTOM_STRING;
            // for any other mode the attribute is absent.
            if (queryView.getZeroPresentation()
                    == DataCell.ZeroPresentation.CUSTOM_STRING) {
                writer.addNodeAttribute(
                        "zeroPresentationCustomString", queryView.getZeroPresentationCustomString());
            }
            // A null data cell list leaves DATA_CELLS with only its presentation attributes.
            if (queryView.getDataCells() != null) {
                for (Iterator<?> it = queryView.getDataCells().iterator(); it.hasNext(); ) {
                    // Each element is cast to IQvDataCellInternal before being used as
                    // IQvDataCell, so the list must hold internal data cells only; anything else
                    // raises ClassCastException.
                    IQvDataCell dataCell = (IQvDataCellInternal) it.next();
                    writer.addNode("DATA_CELL", dataCell.getName());
                    serializeQvDataCell(dataCell, writer, serializerFunctionType);
                    writer.nodeCompleted();
                }
            }
            writer.nodeCompleted();

            // CURRENCY_TRANSLATION is written only for views that support currency translation;
            // the mode attribute and target currency go into that node.
            if (queryView.supportsCurrencyTranslation()) {
                writer.addNode("CURRENCY_TRANSLATION");
                serializeQvCurrencyTranslationSetting(
                        queryView.getCurrencyTranslationSetting(), writer, serializerFunctionType);
                writer.nodeCompleted();
            }

            // RESULT_SET_SIZE_LIMIT is written for every initialized view as a plain element.
            writer.addElement("RESULT_SET_SIZE_LIMIT", queryView.getResultSetSizeLimit());

            // drill operations
            writer.addNode("DRILL_OPERATIONS");
            // Each drill operation gets its own DRILL_OPERATION node, and a null list leaves
            // DRILL_OPERATIONS empty.
            if (queryView.getDrillOperations() != null) {
                for (Iterator<? extends IQvDrillOperation> it = queryView.getDrillOperations().iterator(); it
                        .hasNext(); ) {
                    final IQvDrillOperation drillOperation = it.next();
                    writer.addNode("DRILL_OPERATION");
                    serializeQvDrillOperation(drillOperation, writer, serializerFunctionType);
                    writer.nodeCompleted();
                }
            }
            writer.nodeCompleted();

            // exceptions
            writer.addNode("EXCEPTIONS");
            if (queryView.getExceptions() != null) {
                for (Iterator<?> it = queryView.getExceptions().iterator(); it.hasNext(); ) {
                    // Each entry is cast to QvException, so the exception list must contain only
                    // that implementation.
                    IQvException exception = (QvException) it.next();
                    writer.addNode("EXCEPTION", exception.getName());
                    serializeQvException(exception, writer, serializerFunctionType);
                    writer.nodeCompleted();
                }
            }
            writer.nodeCompleted();

            // conditions
            writer.addNode("CONDITIONS");
            if (queryView.getConditions() != null) {
                for (Iterator<? extends IQvCondition> it = queryView.getConditions().iterator(); it.hasNext(); ) {
                    IQvCondition condition = it.next();
                    // Conditions that are not IQvConditionInternal are skipped without output,
                    // because serializeQvCondition reads the drill context and restriction data
                    // that only the internal interface provides.
                    if (condition instanceof IQvConditionInternal) {
                        writer.addNode("CONDITION", condition.getName());
                        serializeQvCondition((IQvConditionInternal) condition, writer, serializerFunctionType);
                        writer.nodeCompleted();
                    }
                }
            }
            writer.nodeCompleted();

            // result set
            if ((serializerFunctionType & 0x20000L)
                    > 0) {
                IResultSet rs = queryView.getResultSet();
                // A result set of another implementation type writes nothing, without an error.
                if (rs instanceof IResultSetBaseInt) {
                    serializeResultSet(
                            (IResultSetBaseInt) rs,
                            writer,
                            serializerFunctionType & ~0x40000000L,
                            null,
                            null);
                }
            }
        }
    }

    /**
     * Writes the facet manager's settings into the FACET_MANAGER_STATE node opened by the caller:
     * the key figure attribute, flags and limits, then one FACET per facet with its
     * characteristic, optional text, optional sorting and single selections. getFacettesList and
     * getSingleSelections are iterated directly, so neither may return null.
     */
    @Override
    public void serializeFacetsManager(
            IFacettesManager facetsManager, IDomWriter writer, long serializerFunctionType) {
        // The keyfigure attribute has to be added before the child elements, while
        // FACET_MANAGER_STATE is the open node.
        writer.addNodeAttribute("keyfigure", facetsManager.getKeyfigureName());
        writer.addElement("ACTIVE", facetsManager.isEnabled());
        writer.addElement("SEARCH_PATTERN", facetsManager.getSearchPattern());
        writer.addElement("FACET_LIMIT", facetsManager.getMaximumNumberOfFacettes());
        writer.addElement("FACET_ENTRY_LIMIT", facetsManager.getLimitInFacette());
        writer.addElement("SHOW_REST_VALUE", facetsManager.showRest());
        // FACETS is written as a node even when the manager has no facets.
        writer.addNode("FACETS");
        for (IFacette facet : facetsManager.getFacettesList()) {
            writer.addNode("FACET");
            writer.addNodeAttribute("characteristic", facet.getCharacteristicName());
            if ((serializerFunctionType & 4L) > 0)
                writer.addNodeAttribute("text", facet.getCharacteristicText());
            // The sorting is written through the enum's name(), unlike most values here, which use
            // getName; it is left out when null.
            if (facet.getFacetteSorting() != null)
                writer.addElement("SORTING", facet.getFacetteSorting().name());
            writer.addNode("SELECTIONS");
            // Each single selection name becomes one SELECTION element inside SELECTIONS, which is
            // written even when empty.
            for (String name : facet.getSingleSelections()) {
                writer.addElement("SELECTION", name);
            }
            writer.nodeCompleted();
            writer.nodeCompleted();
        }
        writer.nodeCompleted();
    }

    /**
     * Adds the sorting type as an attribute of the node the caller has open and, only for
     * OBJECT_LIST sorting, an OBJECT_LIST child with one OBJECT element per listed object. Other
     * sorting types write only the attribute.
     */
    public void serializeObjectSorter(
            IObjectSorting sorter, IDomWriter writer, long serializerFunctionType) {
        writer.addNodeAttribute("type", sorter.getSortingType().getName());

        if (sorter.getSortingType() == ObjectSortingType.OBJECT_LIST) {
            writer.addNode("OBJECT_LIST");
            // writeListObjectReferences writes IObject names, or toString for other entries, and
            // skips null entries, so the object list may contain nulls.
            writeListObjectReferences(writer, "OBJECT", sorter.getSortList());
            writer.nodeCompleted();
        }
    }

    /**
     * Writes the axis settings into the AXIS node opened by the caller: a HIERARCHY node, drill
     * and zero suppression elements, the characteristic list adjusted by any prepared
     * restrictions, and custom parameters.
     */
    public void serializeQvAxis(
            final IQvAxis axis,
            final IDomWriter writer,
            final long serializerFunctionType,
            final Map<IQvCharacteristic, IQvCharacteristicMember> preparedRestrictions) {

        // The axis HIERARCHY node is separate from the hierarchy of a characteristic; it holds
        // only the axis text, the ACTIVE flag and the drill level.
        writer.addNode("HIERARCHY");
        // hasAxisText decides whether the text is read at all; without axis text, null is handed
        // to the writer as the attribute value.
        String text = axis.hasAxisText() ? axis.getAxisText() : null;
        writer.addNodeAttribute("text", text);
        writer.addElement("ACTIVE", axis.isHierarchyActive());
        writer.addElement("DRILL_LEVEL", axis.getHierarchyDrillLevel());
        writer.nodeCompleted();
        writer.addElement("SYMMETRIC_DRILL_MODE", axis.hasSymmetricDrillMode());
        // RESULT_POSITION is left out when the axis reports no result alignment.
        if (axis.getResultAlignment() != null)
            writer.addElement("RESULT_POSITION", axis.getResultAlignment().getName());
        writer.addElement(
                "ZERO_SUPPRESSION_MODE", axis.getZeroTupleSuppressionMode().getName());
        writer.addElement(
                "ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS",
                axis.hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells());
        // The zero suppression target is written only for axes that support targets. A null target
        // is written as an empty string, so the element is present in either case.
        if (axis.supportsZeroSuppressionTargets()) {
            String zeroSuppressionTargetName =
                    (axis.getZeroTupleSuppressionTarget() == null)
                            ? ""
                            : axis.getZeroTupleSuppressionTarget().getName();
            writer.addElement("ZERO_SUPPRESSION_TARGET", zeroSuppressionTargetName);
        }

        // CHARACTERISTICS is opened before the branch and closed after it, so it exists whether or
        // not restrictions are given.
        writer.addNode("CHARACTERISTICS");

        // characteristics of the prepared restrictions are added to the axis list
        if (preparedRestrictions == null) {
            // Without restrictions the axis characteristics are written as they stand, by name.
            writeListObjectReferences(writer, "CHARACTERISTIC", axis.getCharacteristics());
        } else {
            // The axis list is copied, so the removals and additions below do not change the axis
            // itself.
            List<IQvCharacteristic> list = new ArrayList<IQvCharacteristic>(axis.getCharacteristics());

            // The restriction keys are visited in the key set's own order, which also sets the
            // order of appended characteristics.
            Set<IQvCharacteristic> set = preparedRestrictions.keySet();
            Iterator<IQvCharacteristic> it = set.iterator();

            while (it.hasNext()) {
                // On a drill axis every restricted characteristic is removed from the copy; on any
                // other axis it is appended if it is not already listed. Example: an axis list [A,
                // B] with restrictions on B and C writes A alone on a drill axis and A, B, C on a
                // non-drill axis.
                IQvCharacteristic oRestriction = it.next();

                /*
                 * if the current axis is a drill axis the characteristics must not
                 * be inserted into the explicit characteristic list
                 */
                if (axis.getAxisName().isDrillAxis())
                    list.remove(oRestriction);
                else if (!list.contains(oRestriction))
                    list.add(oRestriction);
            }
            // The adjusted copy is written in place of the axis list.
            writeListObjectReferences(writer, "CHARACTERISTIC", list);
        }
        writer.nodeCompleted();

        // custom parameter container
        writer.addNode("CUSTOM_PARAMETERS");
        // The axis gets a CUSTOM_PARAMETERS node in every case; it stays empty unless the axis is
        // a custom parameter container with a container object.
        if (axis instanceof ICustomParameterContainerBase) {
            ICustomParameterContainerBase cpc = (ICustomParameterContainerBase) axis;
            if (cpc.getCustomParameterContainer() != null) {
                serializeCustomParameterContainer(cpc, writer, serializerFunctionType);
            }
        }
        writer.nodeCompleted();
    }

    /**
     * Extends serializeCharacteristic with a RESULT_SET node and formula data. A clone that is not
     * in use returns before anything is written, which leaves the CHARACTERISTIC node the caller
     * opened empty.
     */
    public void serializeQvCharacteristic(
            final IQvCharacteristicInternal characteristic,
            final IDomWriter writer,
            final long serializerFunctionType) {

        // unused clones are skipped
        if (characteristic.isClone()) {
            // The early return means an unused clone writes neither its parent name nor any
            // settings.
            if (!characteristic.isUsed()) {
                return;
            }
            // A clone in use records its parent's name as an attribute; it is added before
            // serializeCharacteristic writes any child element.
            writer.addNodeAttribute(
                    "characteristicCloneParent", characteristic.getCloneParentName());
        }

        // The shared characteristic content comes first, so the RESULT_SET node below follows the
        // hierarchy and member access nodes.
        serializeCharacteristic(characteristic, writer, serializerFunctionType);

        // result set
        writer.addNode("RESULT_SET");
        // The mode attribute is set only when access modes are supported and a mode is present;
        // otherwise RESULT_SET has no mode.
        if (characteristic.supportsResultSetAccessModes()) {
            if (characteristic.getResultSetAccessMode() != null) {
                writer.addNodeAttribute("mode", characteristic.getResultSetAccessMode().getName());
            }
        }
        // The result visibility is read through getName, so it must not be null.
        writer.addElement("RESULT_VISIBILITY", characteristic.getResultVisibility().getName());
        writer.addNode("PRESENTATIONS");
        // With no presentation type binding for RESULT_SET, the explicit presentation list is
        // written. With a binding, the binding name is written and the list is added only when it
        // is not empty. Example: a binding with an empty list writes PRESENTATIONS with only the
        // binding attribute.
        PresentationType presBinding =
                characteristic.getPresentationTypeBinding(
                        PresentationType.RESULT_SET);
        if (presBinding == null) {
            writeListObjectReferences(
                    writer, "PRESENTATION", characteristic.getResultSetPresentations());
        } else {
            writer.addNodeAttribute("binding", presBinding.getName());
            if (!characteristic.getResultSetPresentations().isEmpty()) {
                writeListObjectReferences(
                        writer, "PRESENTATION", characteristic.getResultSetPresentations());
            }
        }
        writer.nodeCompleted();
        // ATTRIBUTES appears only when the characteristic has attributes. With a binding, only the
        // binding is written and no attribute list, unlike the presentations above.
        if (characteristic.getAttributes().size() > 0) {
            writer.addNode("ATTRIBUTES");
            presBinding =
                    characteristic.getAttributePresentationTypeBinding(
                            PresentationType.RESULT_SET);
            if (presBinding == null) {
                writeListObjectReferences(
                        writer, "ATTRIBUTE", characteristic.getResultSetAttributes());
            } else {
                writer.addNodeAttribute("binding", presBinding.getName());
            }
            writer.nodeCompleted();
        }
        // SORTING is written for characteristics that support result set sorting, and stays empty
        // when there is no sorting or the sorting has no type.
        if (characteristic.supportsResultSetSorting()) {
            IQvSorting so = characteristic.getResultSetSorting();
            writer.addNode("SORTING");
            if (so != null && so.getType() != null)
                serializeQvSorting(so, writer, serializerFunctionType);
            writer.nodeCompleted();
        }
        // Closes RESULT_SET; the formula nodes that follow are its siblings inside the
        // CHARACTERISTIC node.
        writer.nodeCompleted();

        // Formula data is written only when new formulas are supported; otherwise neither formula
        // node appears.
        if (characteristic.getFormulaCapabilities().supportsNewFormulas()) {
            Map<String, String> disabledFormulas =
                    characteristic.getFormulaCapabilities().getDisabledFormulas();

            // The whole INACTIVE_FORMULA_MEMBERS node is left out for a null or empty map.
            if (disabledFormulas != null && disabledFormulas.size() > 0) {
                writer.addNode("INACTIVE_FORMULA_MEMBERS");

                Set<String> keySet = disabledFormulas.keySet();

                Iterator<String> keySetIterator = keySet.iterator();
                String key = null;
                while (keySetIterator.hasNext()) {
                    key = keySetIterator.next();
                    // Each disabled formula becomes a MEMBER node whose MEMBER and STATE
                    // attributes hold the map key and its value. Example: an entry F1 mapped to a
                    // state S writes MEMBER with attributes MEMBER=F1 and STATE=S.
                    writer.addNode("MEMBER");
                    writer.addNodeAttribute("MEMBER", key);
                    writer.addNodeAttribute("STATE", disabledFormulas.get(key));
                    writer.nodeCompleted();
                }

                writer.nodeCompleted();
            }
            // FORMULA_MEMBERS is opened whenever formulas are supported, and stays empty when
            // hasFormulaMembers is false.
            writer.addNode("FORMULA_MEMBERS");
            if (characteristic.getFormulaCapabilities().hasFormulaMembers()) {
                List<IQvCharacteristicMember> formulaMembers =
                        characteristic.getFormulaCapabilities().getFormulaMembers();

                int size = formulaMembers.size();

                for (int i = 0; i < size; i++) {
                    IQvCharacteristicMember formulaMember = formulaMembers.get(i);
                    // Each formula member is cast to ICharacteristicMember and passed to
                    // serializeCharacteristicMember, which hands members implementing
                    // IQvFormulaInternal on to serializeQvFormula.
                    serializeCharacteristicMember((ICharacteristicMember) formulaMember, writer,
                            serializerFunctionType);
                }
            }
            writer.nodeCompleted();
        }
    }

    /**
     * Writes the parts shared by every characteristic: the IS_STRUCTURE flag with bit 4, the
     * attribute container content, the assigned hierarchy, transient hierarchies with bit 0x1000,
     * and the GIS data with bit 4.
     */
    public void serializeCharacteristic(
            final ICharacteristic characteristic,
            final IDomWriter writer,
            final long serializerFunctionType) {
        // IS_STRUCTURE is descriptive output and therefore bound to bit 4, like the texts.
        if ((serializerFunctionType & 4L) > 0) {
            writer.addElement("IS_STRUCTURE", characteristic.isStructure());
        }

        // The container content comes first, so PRESENTATIONS, VISUALIZATION_LEVEL, MEMBER_ACCESS
        // and SELECTION precede the HIERARCHY node.
        serializeInfoObjectAttributeContainer(characteristic, writer, serializerFunctionType);

        // hierarchy
        writer.addNode("HIERARCHY",
                characteristic.isHierarchyAssigned() ? characteristic.getHierarchy().getHierarchyName() : "");

        // HIERARCHY is named after the assigned hierarchy, or given an empty name when none is
        // assigned. A missing hierarchy due date writes the literal string shown; a present one is
        // written as a calendar day.
        if (characteristic.getHierarchyDueDate() == null)
            writer.addNodeAttribute("dueDate", "00000000");
        else
            writer.addNodeAttributeCalendarDay("dueDate", characteristic.getHierarchyDueDate());

        // A transient hierarchy also names its metadata characteristic. getHierarchy is
        // null-checked here because this test runs even when no hierarchy is assigned.
        if (characteristic.getHierarchy() != null && characteristic.getHierarchy().isTransient()) {
            writer.addNodeAttribute("characteristic", characteristic.getHierarchy().getMdCharacteristic().getName());
        }
        // The version and the hierarchy settings are written only for an assigned hierarchy;
        // otherwise HIERARCHY keeps only its name and dueDate.
        if (characteristic.isHierarchyAssigned()) {
            IHierarchy myHierarchy = characteristic.getHierarchy();
            // An empty or null version string is left out.
            if (myHierarchy.getVersion() != null && myHierarchy.getVersion().length() > 0) {
                writer.addNodeAttribute("version", myHierarchy.getVersion());
            }
            // Query-view hierarchies also get a RESULT_SET node with result set sorting; plain
            // hierarchies get only the generic settings.
            if (myHierarchy instanceof IQvHierarchy) {
                serializeQvHierarchy(
                        (IQvHierarchy) myHierarchy, writer, serializerFunctionType);
            } else {
                serializeHierarchy(
                        myHierarchy, writer, serializerFunctionType);
            }
        }
        // Closes HIERARCHY; the transient hierarchies below are written as its siblings.
        writer.nodeCompleted();

        // Transient hierarchies need bit 0x1000 and support by the characteristic; each becomes a
        // TRANSIENT_HIERARCHY node.
        if ((serializerFunctionType & 0x1000L) > 0) {
            if (characteristic.supportsTransientHierarchies()) {
                // Only hierarchies flagged transient are written, and each of them is cast to
                // ITransientHierarchy.
                for (IMdHierarchy hierarchy : characteristic.getAllMdHierarchies()) {
                    if (hierarchy.isTransient()) {
                        writer.addNode("TRANSIENT_HIERARCHY");
                        serializeTransientHierarchy((ITransientHierarchy) hierarchy, writer, serializerFunctionType);
                        writer.nodeCompleted();
                    }
                }
            }
        }

        // GIS output needs bit 4 and a non-null GIS type. The GIS attribute is optional, and only
        // its text is written.
        if ((serializerFunctionType & 4L) > 0) {
            final Characteristic.GisType gisType = characteristic.getGisType();
            if (gisType != null) {
                writer.addNode("GIS");
                writer.addNodeAttribute("type", gisType.getValue());
                final IMdAttribute gisAttribute = characteristic.getGisAttribute();
                if (gisAttribute != null) {
                    writer.addNode("ATTRIBUTE");
                    writer.addNodeAttribute("text", gisAttribute.getText());
                    writer.nodeCompleted();
                }
                writer.nodeCompleted();
            }
        }
    }

    /**
     * Writes the generic hierarchy settings first, then a RESULT_SET node with the break flag, the
     * result set selection mode and the sorting.
     */
    public void serializeQvHierarchy(
            final IQvHierarchy hierarchy,
            final IDomWriter writer,
            final long serializerFunctionType) {
        serializeHierarchy(hierarchy, writer, serializerFunctionType);

        IQvHierarchySorting resultSetSorting = hierarchy.getResultSetSorting();
        writer.addNode("RESULT_SET");
        // breakHierarchy is an attribute of RESULT_SET and is added before its child elements.
        writer.addNodeAttribute("breakHierarchy", hierarchy.hasBreakHierarchyForResultSetAccess());
        writer.addElement(
                "RESULT_SET_SELECTION_MODE", hierarchy.getResultSetSelectionMode().getName());
        writer.addNode("SORTING");
        // SORTING is written in every case and stays empty when there is no sorting or it has no
        // type.
        if (resultSetSorting != null && resultSetSorting.getType() != null)
            serializeQvSorting(resultSetSorting, writer, serializerFunctionType);
        writer.nodeCompleted();
        writer.nodeCompleted();
    }

    /**
     * Writes the generic hierarchy settings into the HIERARCHY node opened in
     * serializeCharacteristic: drill and node settings, leaf visibility, node types, member
     * access, levels and custom parameters.
     */
    public void serializeHierarchy(
            final IHierarchy hierarchy,
            final IDomWriter writer,
            final long serializerFunctionType) {
        if ((serializerFunctionType & 4L) > 0) {
            writer.addNodeAttribute("text", hierarchy.getText());
        }
        // ACTIVE, DRILL_LEVEL, NODE_ALIGNMENT and NODE_CONDENSATION are written for every
        // hierarchy, and the node alignment must not be null.
        writer.addElement("ACTIVE", hierarchy.isActive());
        writer.addElement("DRILL_LEVEL", hierarchy.getInitialDrillLevel());
        writer.addElement(
                "NODE_ALIGNMENT", hierarchy.getNodeAlignment().getName());
        writer.addElement("NODE_CONDENSATION", hierarchy.getNodeCondensation());
        // MEMBERS is an empty node that carries only the leaf visibility attribute.
        writer.addNode("MEMBERS");
        writer.addNodeAttribute("visible", hierarchy.areLeavesVisible());
        writer.nodeCompleted();
        // POSTED_NODES_MEMBER_VISIBILITY needs both posted node support and support for changing
        // that visibility.
        if (hierarchy.supportsPostedNodes()) {
            if (hierarchy.supportsMemberOfPostedNodeVisibilityChange()) {
                writer.addElement(
                        "POSTED_NODES_MEMBER_VISIBILITY",
                        hierarchy.getMemberOfPostedNodeVisibility().getName());
            }
        }

        // NODE_TYPES is written even for a null node type list, and is then empty.
        writer.addNode("NODE_TYPES");
        if (hierarchy.getNodeTypesExt() != null) {
            for (INodeType nodeType : hierarchy.getNodeTypesExt()) {
                // Technical node types are left out. Every other node type gets a NODE_TYPE node,
                // written by the query-view variant when it is an IQvNodeType.
                if (!nodeType.isTechnicalNodeType()) {
                    writer.addNode("NODE_TYPE", nodeType.getName());
                    if (nodeType instanceof IQvNodeType) {
                        serializeQvNodeType(
                                (IQvNodeType) nodeType, writer, serializerFunctionType);
                    } else {
                        serializeNodeType(nodeType, writer, serializerFunctionType);
                    }
                    writer.nodeCompleted();
                }
            }
        }
        writer.nodeCompleted();

        // MEMBER_ACCESS stays open while the optional mode attribute and the empty ATTRIBUTES
        // child are added.
        writer.addNode("MEMBER_ACCESS");
        if (hierarchy.supportsMemberAccessModes()) {
            if (hierarchy.getMemberAccessMode() != null) {
                writer.addNodeAttribute("mode", hierarchy.getMemberAccessMode().getName());
            }
        }
        // attributes are written as an empty node
        writer.addNode("ATTRIBUTES");
        // This close ends the empty ATTRIBUTES node; the next one ends MEMBER_ACCESS.
        writer.nodeCompleted();
        writer.nodeCompleted();

        // Each level becomes a LEVEL node holding only attributes, and a null level list leaves
        // LEVELS empty.
        writer.addNode("LEVELS");
        if (hierarchy.getLevels() != null) {
            for (ILevel lev : hierarchy.getLevels()) {
                writer.addNode("LEVEL");
                serializeLevel(lev, writer, serializerFunctionType);
                writer.nodeCompleted();
            }
        }
        writer.nodeCompleted();

        // Hierarchies can carry custom parameters too; the node is empty when the hierarchy is not
        // a container or has no container object.
        writer.addNode("CUSTOM_PARAMETERS");
        if (hierarchy instanceof ICustomParameterContainerBase) {
            ICustomParameterContainerBase cpc = (ICustomParameterContainerBase) hierarchy;
            if (cpc.getCustomParameterContainer() != null) {
                serializeCustomParameterContainer(cpc, writer, serializerFunctionType);
            }
        }
        writer.nodeCompleted();
    }

    /**
     * Info object containers get the full content of serializeInfoObjectAttributeContainer. Any
     * other container gets MEMBER_ACCESS and SELECTION nodes holding only attribute lists or
     * bindings, and an empty CUSTOM_PARAMETERS node.
     */
    public void serializeAttributeContainer(
            IAttributeContainer attributeContainer, IDomWriter writer, long serializerFunctionType) {
        if (attributeContainer instanceof IInfoObjectAttributeContainer) {
            serializeInfoObjectAttributeContainer(
                    (IInfoObjectAttributeContainer) attributeContainer, writer, serializerFunctionType);
        } else {
            // presBinding is reused for the MEMBER_ACCESS and SELECTION lookups, since each use
            // overwrites it first.
            PresentationType presBinding = null;
            writer.addNode("MEMBER_ACCESS");
            // ATTRIBUTES is written under each of the two nodes only when the container has
            // attributes; with a binding, only the binding name is written.
            if (attributeContainer.getAttributes().size() > 0) {
                writer.addNode("ATTRIBUTES");
                presBinding =
                        attributeContainer.getAttributePresentationTypeBinding(
                                PresentationType.MEMBER_ACCESS);
                if (presBinding == null) {
                    writeListObjectReferences(
                            writer,
                            "ATTRIBUTE",
                            attributeContainer.getMemberAccessAttributes());
                } else {
                    writer.addNodeAttribute("binding", presBinding.getName());
                }
                writer.nodeCompleted();
            }
            writer.nodeCompleted();

            writer.addNode("SELECTION");

            if (attributeContainer.getAttributes().size() > 0) {
                writer.addNode("ATTRIBUTES");
                presBinding =
                        attributeContainer.getAttributePresentationTypeBinding(
                                PresentationType.SELECTION);
                if (presBinding == null) {
                    writeListObjectReferences(
                            writer,
                            "ATTRIBUTE",
                            attributeContainer.getSelectionAttributes());
                } else {
                    writer.addNodeAttribute("binding", presBinding.getName());
                }
                writer.nodeCompleted();
            }
            writer.nodeCompleted();

            // For these containers CUSTOM_PARAMETERS is opened and closed without content.
            writer.addNode("CUSTOM_PARAMETERS");
            writer.nodeCompleted();
        }
    }

    /**
     * Writes the content shared by characteristics, attributes and node types: descriptive data
     * with bit 4, the visualization level, nested attributes when the container is an
     * ICharacteristic, then MEMBER_ACCESS, SELECTION and CUSTOM_PARAMETERS, in that order.
     */
    private void serializeInfoObjectAttributeContainer(
            final IInfoObjectAttributeContainer attributeContainer,
            final IDomWriter writer,
            final long serializerFunctionType) {
        // alternativeName and text must be added while the caller's node is open and before any
        // child, so they come first.
        if ((serializerFunctionType & 4L) > 0) {
            if (attributeContainer.hasAlternativeName())
                writer.addNodeAttribute("alternativeName", attributeContainer.getAlternativeName());
            writer.addNodeAttribute("text", attributeContainer.getText());

            writer.addNode("PRESENTATIONS");
            // Each presentation becomes a PRESENTATION node whose value is its name and whose
            // attributes give its localized text and the four kind flags.
            int size = attributeContainer.getPresentations().size();
            for (int i = 0; i < size; i++) {
                Presentation pres = attributeContainer.getPresentations().get(i);
                writer.addNode("PRESENTATION");
                // The text is localized through the localization service of the application that
                // owns the container's selector, so the container needs a selector.
                writer.addNodeAttribute(
                        "text",
                        pres.getText(
                                attributeContainer
                                        .getSelector()
                                        .getApplication()
                                        .getLocalizationService()));
                writer.addNodeAttribute("isDisplayPresentation", pres.isDisplayPresentation());
                writer.addNodeAttribute("isKeyPresentation", pres.isKeyPresentation());
                writer.addNodeAttribute("isTextPresentation", pres.isTextPresentation());
                writer.addNodeAttribute("isCustomPresentation", pres.isCustomPresentation());
                // setNodeValue puts the presentation name into the PRESENTATION node itself, next
                // to its attributes.
                writer.setNodeValue(pres.getName());
                writer.nodeCompleted();
            }
            writer.nodeCompleted();
        }

        // When the container uses the default visualization level, DEFAULT is written instead of
        // the container's current level.
        if (attributeContainer.hasDefaultVisualizationLevel())
            writer.addElement("VISUALIZATION_LEVEL", VisualizationLevel.DEFAULT.getName());
        else
            writer.addElement(
                    "VISUALIZATION_LEVEL",
                    attributeContainer.getVisualizationLevel().getName());

		// Only characteristics list their attributes with full content. Each ATTRIBUTE node is
		// filled by serializeQvAttribute for query-view attributes, otherwise by a recursive call
		// to this method for the attribute.
		if (attributeContainer instanceof ICharacteristic) {
			IUnmodifiableList<IAttribute> attributes = attributeContainer
					.getAttributes();
			if (attributes != null && attributes.size() > 0) {
				writer.addNode("ATTRIBUTES");
				for (IAttribute attribute : attributes) {
					writer.addNode("ATTRIBUTE", attribute.getName());
					// serializeQvAttribute itself calls back into this method first and then adds
					// a RESULT_SET node, so both paths write the same shared content.
					if (attribute instanceof IQvAttribute)
						serializeQvAttribute((IQvAttribute) attribute, writer,
								serializerFunctionType);
					else
						serializeInfoObjectAttributeContainer(attribute,
								writer, serializerFunctionType);
					writer.nodeCompleted();
				}
				writer.nodeCompleted();
			}
		}

        // MEMBER_ACCESS holds the optional mode, the presentations or their binding, the
        // attributes or their binding, and the member sorting.
        PresentationType presBinding = null;
        writer.addNode("MEMBER_ACCESS");
        // The mode attribute is set only when modes are supported and a mode is present.
        if (attributeContainer.supportsMemberAccessModes()) {
            if (attributeContainer.getMemberAccessMode() != null) {
                writer.addNodeAttribute("mode", attributeContainer.getMemberAccessMode().getName());
            }
        }
        // PRESENTATIONS is written in every case, with either the explicit list or the binding
        // name.
        writer.addNode("PRESENTATIONS");
        presBinding =
                attributeContainer.getPresentationTypeBinding(PresentationType.MEMBER_ACCESS);
        if (presBinding == null) {
            writeListObjectReferences(
                    writer, "PRESENTATION", attributeContainer.getMemberAccessPresentations());
        } else {
            writer.addNodeAttribute("binding", presBinding.getName());
        }
        writer.nodeCompleted();

        // The ATTRIBUTES node depends on whether the container has any attributes, not on the
        // length of the member access attribute list.
        if (attributeContainer.getAttributes().size() > 0) {
            writer.addNode("ATTRIBUTES");
            presBinding =
                    attributeContainer.getAttributePresentationTypeBinding(
                            PresentationType.MEMBER_ACCESS);
            if (presBinding == null) {
                writeListObjectReferences(
                        writer,
                        "ATTRIBUTE",
                        attributeContainer.getMemberAccessAttributes());
            } else {
                writer.addNodeAttribute("binding", presBinding.getName());
            }
            writer.nodeCompleted();
        }
        // SORTING needs member sorting support and stays empty when the sorting or its type is
        // missing.
        if (attributeContainer.supportsMemberSorting()) {
            ISorting mso = attributeContainer.getMemberAccessSorting();
            writer.addNode("SORTING");
            if (mso != null && mso.getType() != null)
                serializeSorting(mso, writer, serializerFunctionType);
            writer.nodeCompleted();
        }
        writer.nodeCompleted();

        // selection
        writer.addNode("SELECTION");
        // SELECTION has the same layout as MEMBER_ACCESS but without a mode or sorting.
        writer.addNode("PRESENTATIONS");
        presBinding =
                attributeContainer.getPresentationTypeBinding(PresentationType.SELECTION);
        if (presBinding == null) {
            writeListObjectReferences(
                    writer, "PRESENTATION", attributeContainer.getSelectionPresentations());
        } else {
            writer.addNodeAttribute("binding", presBinding.getName());
        }
        writer.nodeCompleted();

        // As under MEMBER_ACCESS, ATTRIBUTES appears only for containers that have attributes.
        if (attributeContainer.getAttributes().size() > 0) {
            writer.addNode("ATTRIBUTES");
            presBinding =
                    attributeContainer.getAttributePresentationTypeBinding(
                            PresentationType.SELECTION);
            if (presBinding == null) {
                writeListObjectReferences(
                        writer,
                        "ATTRIBUTE",
                        attributeContainer.getSelectionAttributes());
            } else {
                writer.addNodeAttribute("binding", presBinding.getName());
            }
            writer.nodeCompleted();
        }
        writer.nodeCompleted();

        // CUSTOM_PARAMETERS is opened in every case and stays empty for containers without custom
        // parameters.
        writer.addNode("CUSTOM_PARAMETERS");
        if (attributeContainer instanceof ICustomParameterContainerBase) {
            ICustomParameterContainerBase cpc = (ICustomParameterContainerBase) attributeContainer;
            if (cpc.getCustomParameterContainer() != null) {
                serializeCustomParameterContainer(cpc, writer, serializerFunctionType);
            }
        }
        writer.nodeCompleted();
    }

    /**
     * Writes one NAMESPACE node per custom parameter entry, with the namespace in its value
     * attribute and the parameter list written by the writer. A null map writes nothing; the
     * caller opens and closes the CUSTOM_PARAMETERS node around it.
     */
    public void serializeCustomParameterContainer(
            final ICustomParameterContainerBase customParameterContainerBase,
            final IDomWriter writer,
            final long serializerFunctionType) {

        if (customParameterContainerBase.getCustomParameters() != null) {
            Iterator<Map.Entry<String, IParameterList>> iter =
                    customParameterContainerBase.getCustomParameters().entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry<String, IParameterList> entry =
                        iter.next();
                // The entries follow the map's iteration order, so NAMESPACE nodes appear in that
                // order.
                writer.addNode("NAMESPACE");
                writer.addNodeAttribute("value", entry.getKey());
                writer.addParameterList(entry.getValue(), false, false);
                writer.nodeCompleted();
            }
        }
    }

    /**
     * With a translation, writes the mode attribute, the mode text with bit 4, and a
     * TARGET_CURRENCY node with the currency's name and text. Without one, mode is written as an
     * empty string. APPLY_DEFAULT_TRANSLATION follows only when default translation is supported.
     */
    @Override
    public void serializeQvCurrencyTranslationSetting(
            final IQvCurrencyTranslationSetting currencyTranslationSetting,
            final IDomWriter writer,
            final long serializerFunctionType) {

        // The translation is read several times below and must keep returning the same object with
        // a mode and a target currency.
        if (currencyTranslationSetting.getTranslation() != null) {
            writer.addNodeAttribute(
                    "mode",
                    currencyTranslationSetting.getTranslation().getMode().getName());
            if ((serializerFunctionType & 4L) > 0)
                writer.addNodeAttribute(
                        "text", currencyTranslationSetting.getTranslation().getMode().getText());
            writer.addNode(
                    "TARGET_CURRENCY",
                    currencyTranslationSetting.getTranslation().getTargetCurrency().getName());
            // The target currency text is added whether or not bit 4 is set, unlike the mode text
            // just above.
            writer.addNodeAttribute(
                    "text", currencyTranslationSetting.getTranslation().getTargetCurrency().getText());
            writer.nodeCompleted();
        } else
            writer.addNodeAttribute("mode", "");
        // The default translation flag is written both with and without a translation.
        if (currencyTranslationSetting.supportsDefaultTranslation())
            writer.addElement(
                    "APPLY_DEFAULT_TRANSLATION",
                    currencyTranslationSetting.getApplyDefaultTranslation());
    }

    /**
     * Writes an empty SELECTION node; neither the selection nor the mask is read.
     */
    public void serializeEmptySelection(
            ISelection emptySelection, IDomWriter writer, long serializerFunctionType) {
        writer.addNode("SELECTION");
        writer.nodeCompleted();
    }

    /**
     * An empty selection writes an empty SELECTION node. Any other selection is written from its
     * root component, which is expected to be a cartesian product for a SELECTION node to appear.
     */
    public void serializeSelection(
            ISelection selection,
            IDomWriter writer,
            long serializerFunctionType,
            Map<IQvCharacteristic, IQvCharacteristicMember> preparedRestrictions) {
        // isEmptySelection is checked first, so an empty selection never reaches the cartesian
        // product code.
        if (selection.isEmptySelection()) {
            serializeEmptySelection(selection, writer, serializerFunctionType);
        } else {
            serializeSelectionComponent(
                    selection.getRootComponent(), writer, serializerFunctionType, preparedRestrictions);
        }
    }

    /**
     * Dispatches on the component type; a type not listed writes nothing. Only the cartesian
     * product receives the prepared restrictions; the other types are written as they are.
     */
    private void serializeSelectionComponent(
            ISelectionComponent component,
            IDomWriter writer,
            long serializerFunctionType,
            Map<IQvCharacteristic, IQvCharacteristicMember> preparedRestrictions) {
        Selection.ComponentType type = component.getType();
        if (type == Selection.ComponentType.CARTESIAN_PRODUCT) {
            serializeCartesianProduct(
                    (ICartesianProduct) component, writer, serializerFunctionType, preparedRestrictions);
        } else if (type == Selection.ComponentType.RANGE) {
            serializeRange((IRange) component, writer, serializerFunctionType);
        } else if (type == Selection.ComponentType.INTERVAL) {
            serializeInterval((IInterval) component, writer, serializerFunctionType);
        } else if (type == Selection.ComponentType.SINGLE_MEMBER) {
            serializeSingleMember((ISingleMember) component, writer, serializerFunctionType);
        } else if (type == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
            serializeComponentList((IComponentList) component, writer, serializerFunctionType);
        }
    }

    /**
     * Writes a SELECTION node with one CHARACTERISTIC per component list. A list is replaced by a
     * single-member selection when a prepared restriction exists for its info object, and
     * restricted characteristics missing from the product are appended at the end.
     */
    public void serializeCartesianProduct(
            final ICartesianProduct cartesianProduct,
            final IDomWriter writer,
            final long serializerFunctionType,
            final Map<IQvCharacteristic, IQvCharacteristicMember> restrictions) {
        // A cartesian product that is also an ISelection is written as an empty SELECTION node,
        // and its components are not read.
        if (cartesianProduct instanceof ISelection) {
            ISelection emptySelection = (ISelection) cartesianProduct;
            serializeEmptySelection(emptySelection, writer, serializerFunctionType);
            return;
        }

        // The type attribute comes from the product's component type name.
        writer.addNode("SELECTION");
        writer.addNodeAttribute("type", cartesianProduct.getType().getName());
        writer.addNode("CHARACTERISTICS");
        List<IComponentList> componentLists = cartesianProduct.getComponents();
        // openRestrictions starts as a copy of all restricted characteristics and loses each one
        // found among the product's lists; whatever remains is appended after the loop.
        Collection<IInfoObject> openRestrictions = null;

        if (restrictions != null) {
            openRestrictions = new ArrayList<IInfoObject>(restrictions.keySet());
        }

        int size = componentLists.size();
        for (int i = 0; i < size; i++) {
            IComponentList componentList = componentLists.get(i);
            // A list with no components still produces a CHARACTERISTIC node with an empty
            // SELECTIONS child, and no restriction is applied to it.
            if (componentList.getComponents().size() > 0) {
                writer.addNode("CHARACTERISTIC", componentList.getInfoObject().getName());
                // restrictionMember stays null when there is no restriction for this info object,
                // in which case the original list is written.
                IInfoObjectMember restrictionMember = null;

                // A restriction key found here is removed from openRestrictions even when its
                // member is null, and a null member keeps the original list. Example: product
                // lists for A and B with restrictions {B: b1, C: c1} write A unchanged, B as b1
                // only, and then C as c1.
                if (restrictions != null && restrictions.containsKey(componentList.getInfoObject())) {
                    openRestrictions.remove(componentList.getInfoObject());
                    restrictionMember = (IInfoObjectMember) restrictions.get(componentList.getInfoObject());
                    if (restrictionMember != null) {
                        // A fresh component list is built from the member's selection, and the
                        // local variable is pointed at it; the product's own component list is not
                        // modified here.
                        componentList = componentList.getInfoObject().createSelectionComponentList();
                        componentList.getComponents().add(restrictionMember.createSelection());
                    }
                }

                // serializeComponentList writes the SELECTIONS node inside the CHARACTERISTIC node
                // opened above.
                serializeComponentList(componentList, writer, serializerFunctionType);
                writer.nodeCompleted();
            } else {
                writer.addNode("CHARACTERISTIC", componentList.getInfoObject().getName());
                writer.addNode("SELECTIONS");
                writer.nodeCompleted();
                writer.nodeCompleted();
            }
        }

        // We have restrictions that are not part of the cartesian product so far.
        // We now check all remaining open restrictions and add them.
        if (openRestrictions != null && openRestrictions.size() > 0) {
            // Appended characteristics follow the order of the restriction map's key set, copied
            // when openRestrictions was built.
            Iterator<IInfoObject> it = openRestrictions.iterator();

            while (it.hasNext()) {
                IInfoObject infoObj = it.next();
                // An open restriction with a null member is skipped and adds no CHARACTERISTIC
                // node.
                IInfoObjectMember membRestriction = (IInfoObjectMember) restrictions.get(infoObj);

                if (membRestriction != null) {
                    IComponentList cl = infoObj.createSelectionComponentList();
                    cl.getComponents().add(membRestriction.createSelection());

                    writer.addNode("CHARACTERISTIC", infoObj.getName());
                    serializeComponentList(cl, writer, serializerFunctionType);
                    writer.nodeCompleted();
                }
            }
        }

        writer.nodeCompleted(); // CHARACTERISTICS
        writer.nodeCompleted(); // SELECTION
    }

    /**
     * Writes the type and the optional operator as attributes and a SIGN element, then the bound
     * members. Members are written with bit 0x800 added, which lets serializeCharacteristicMember
     * add the uncompound name for plain members of compound characteristics.
     */
    public void serializeRange(IRange range, IDomWriter writer, long serializerFunctionType) {
        writer.addNodeAttribute("type", range.getType().toString());
        // A null operator is allowed: no operator attribute is written and the single-value branch
        // below is taken.
        Selection.RangeOperator operator = range.getOperator();
        if (operator != null) {
            writer.addNodeAttribute("operator", operator.toString());
        }
        // The sign is read through toString, so it must not be null.
        writer.addElement("SIGN", range.getSign().toString());
        // BETWEEN and NOT_BETWEEN write LOW_VALUE and HIGH_VALUE; every other operator, including
        // a null one, writes only the low member as VALUE. Example: a range with operator EQUAL
        // and low member M writes VALUE containing M, and its high member is not read.
        if (operator == Selection.RangeOperator.BETWEEN || operator == Selection.RangeOperator.NOT_BETWEEN) {
            if (range.getLow() != null) {
                writer.addNode("LOW_VALUE");
                serializeInfoObjectMember(
                        range.getLow(),
                        writer,
                        serializerFunctionType | 0x800L);
                writer.nodeCompleted();
            }
            if (range.getHigh() != null) {
                writer.addNode("HIGH_VALUE");
                serializeInfoObjectMember(
                        range.getHigh(),
                        writer,
                        serializerFunctionType | 0x800L);
                writer.nodeCompleted();
            }
        } else {
            // A missing low member leaves out VALUE, so such a range writes only its attributes
            // and SIGN.
            if (range.getLow() != null) {
                writer.addNode("VALUE");
                serializeInfoObjectMember(
                        range.getLow(),
                        writer,
                        serializerFunctionType | 0x800L);
                writer.nodeCompleted();
            }
        }
    }

    /**
     * Unlike a range, an interval has no operator or sign. Each bound is written with bit 0x800
     * added, and a missing bound is simply left out.
     */
    public void serializeInterval(IInterval interval, IDomWriter writer, long serializerFunctionType) {
        serializeComponentBase(interval, writer, serializerFunctionType);

        if (interval.getLow() != null) {
            writer.addNode("LOW_VALUE");
            serializeInfoObjectMember(
                    interval.getLow(),
                    writer,
                    serializerFunctionType | 0x800L);
            writer.nodeCompleted();
        }
        if (interval.getHigh() != null) {
            writer.addNode("HIGH_VALUE");
            serializeInfoObjectMember(
                    interval.getHigh(),
                    writer,
                    serializerFunctionType | 0x800L);
            writer.nodeCompleted();
        }
    }

    /**
     * The member is written with the mask as passed, without bit 0x800, so no uncompound name is
     * added unless the caller set that bit.
     */
    public void serializeSingleMember(
            ISingleMember singleMember, IDomWriter writer, long serializerFunctionType) {
        serializeComponentBase(singleMember, writer, serializerFunctionType);

        // descendantsLevel appears only when it is positive; zero or a negative value writes no
        // attribute.
        if (singleMember.getDescendantsLevel() > 0) {
            writer.addNodeAttribute(
                    "descendantsLevel", singleMember.getDescendantsLevel());
        }

        if (singleMember.get() != null) {
            serializeInfoObjectMember(singleMember.get(), writer, serializerFunctionType);
        }
    }

    /**
     * Same dispatch as serializeSelectionComponent but without the cartesian product and without
     * restrictions; it writes the content of a SELECTION node that the caller has opened, and an
     * unknown type leaves that node empty.
     */
    private void serializeComponent(IComponent component, IDomWriter writer, long serializerFunctionType) {
        Selection.ComponentType type = component.getType();
        if (type == Selection.ComponentType.RANGE)
            serializeRange((IRange) component, writer, serializerFunctionType);
        else if (type == Selection.ComponentType.INTERVAL)
            serializeInterval((IInterval) component, writer, serializerFunctionType);
        else if (type == Selection.ComponentType.SINGLE_MEMBER)
            serializeSingleMember((ISingleMember) component, writer, serializerFunctionType);
        else if (type == Selection.ComponentType.CHARACTERISTIC_SELECTION)
            serializeComponentList((IComponentList) component, writer, serializerFunctionType);
    }

    /**
     * Writes only the component's type as an attribute of the open node.
     */
    private void serializeComponentBase(
            IComponent component, IDomWriter writer, long serializerFunctionType) {
        writer.addNodeAttribute("type", component.getType().toString());
    }

    /**
     * Each component gets a SELECTION node, named only when it implements IObject, and the
     * component's own content, including its type attribute, goes into that node.
     */
    public void serializeComponentList(
            IComponentList componentList, IDomWriter writer, long serializerFunctionType) {
        writer.addNode("SELECTIONS");
        for (IComponent component : componentList.getComponents()) {
            // Components that do not implement IObject get an unnamed SELECTION node.
            if (component instanceof IObject)
                writer.addNode("SELECTION", ((IObject) component).getName());
            else
                writer.addNode("SELECTION");
            // A nested component list would produce another SELECTIONS node inside this SELECTION.
            serializeComponent(component, writer, serializerFunctionType);
            writer.nodeCompleted();
        }
        writer.nodeCompleted();
    }

    /**
     * Writes the structure members that identify the cell, then the formatting and calculation
     * settings. Value type and currency or unit awareness need bit 4; all other elements are
     * written in every case.
     */
    public void serializeQvDataCell(
            final IQvDataCell dataCell, final IDomWriter writer, final long serializerFunctionType) {

        // MEMBERS holds one MEMBER per structure of the query view, which together locate the data
        // cell.
        writer.addNode("MEMBERS");
        serializeCellReference(dataCell, writer);
        writer.nodeCompleted();
        // base value type, currency and unit awareness
        if ((serializerFunctionType & 4L) > 0) {
            // VALUE_TYPE is written only when the base value type is supported and present.
            if (dataCell.supportsBaseValueType()) {
                ValueType baseValueType = dataCell.getBaseValueType();
                if (baseValueType != null)
                    writer.addElement("VALUE_TYPE", dataCell.getBaseValueType().getName());
            }

            // Currency and unit awareness are written together, and only when the data cell
            // supports them.
            if (dataCell.supportsBaseValueCurrencyUnitAwareness()) {
                writer.addElement("CURRENCY_AWARE", dataCell.isBaseValueCurrencyAware());
                writer.addElement("UNIT_AWARE", dataCell.isBaseValueUnitAware());
            }
        }

        // The number of decimal places is turned into text with String.valueOf, while the scaling
        // factor goes to the writer's own overload.
        writer.addElement("DECIMALS", String.valueOf(dataCell.getDecimalPlaces()));
        writer.addElement("SCALING_FACTOR", dataCell.getScalingFactor());
        // The calculation settings that follow are all read through getName, so the data cell must
        // return a value for each.
        writer.addElement("EMPHASIZED", dataCell.isEmphasized());
        writer.addElement("SIGN_REVERSAL", dataCell.hasSignReversal());
        writer.addElement(
                "DETAIL_CALCULATION", dataCell.getDetailCalculation().getName());
        writer.addElement(
                "DETAIL_CALCULATION_DIRECTION",
                dataCell.getDetailCalculationDirection().getName());
        writer.addElement("CUMULATION", dataCell.isCumulated());
        writer.addElement(
                "APPLY_DETAIL_CALCULATION_TO_RESULTS", dataCell.applyDetailCalculationToResults());
        writer.addElement(
                "APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS",
                dataCell.isResultCalculationBasedOnCalculatedValues());
        writer.addElement(
                "RESULT_CALCULATION", dataCell.getResultCalculation().getName());

        // Data cells can be custom parameter containers; otherwise CUSTOM_PARAMETERS is empty.
        writer.addNode("CUSTOM_PARAMETERS");
        if (dataCell instanceof ICustomParameterContainerBase) {
            ICustomParameterContainerBase cpc = (ICustomParameterContainerBase) dataCell;
            if (cpc.getCustomParameterContainer() != null) {
                serializeCustomParameterContainer(cpc, writer, serializerFunctionType);
            }
        }
        writer.nodeCompleted();
    }

    /**
     * Writes one MEMBER per structure of the query view, in structure index order, naming the
     * member and its characteristic.
     */
    private void serializeCellReference(final IQvDataCell dataCell, final IDomWriter writer) {
        // The count comes from the query view, so the data cell must return a structure member for
        // every index below countStructures. Example: two structures write two MEMBER nodes, for
        // indexes 0 and 1.
        int structuresCount = dataCell.getQueryView().countStructures();
        for (int i = 0; i < structuresCount; i++) {
            IQvStructureMember structureMember = dataCell.getStructureMember(i);
            writer.addNode("MEMBER", structureMember.getName());
            writer.addNodeAttribute("characteristic", structureMember.getCharacteristic().getName());
            writer.nodeCompleted();
        }
    }

    /**
     * Writes the condition's text, flags, characteristic context, data cell conditions and custom
     * parameters, in that order, into the CONDITION node opened by the caller.
     */
    @Override
    public void serializeQvCondition(
            final IQvConditionInternal condition,
            final IDomWriter writer,
            final long serializerFunctionType) {

        writer.addNodeAttribute("text", condition.getText());
        writer.addElement("ACTIVE", condition.isActive());
        writer.addElement("STATE", condition.getState().getName());
        // FROM_QUERY_DEFINITION is the negation of isChangeable: an unchangeable condition writes
        // true.
        writer.addElement("FROM_QUERY_DEFINITION", !condition.isChangeable());

        writer.addNode("CHARACTERISTICS");
        // The drill context type goes onto CHARACTERISTICS as an attribute before any child is
        // written, and must not be null.
        Condition.DrillContext drillContextType = condition.getDrillContext();
        writer.addNodeAttribute("type", drillContextType.getName());
        // For the CHARACTERISTICS drill context the characteristics are listed directly. For any
        // other context they are collected from the level and leaf restrictions, and if both are
        // null CHARACTERISTICS keeps only its type attribute.
        if (drillContextType == Condition.DrillContext.CHARACTERISTICS) {
            writeConditionCharacteristicContextIntoDom(
                    condition, writer, condition.getDrillContextCharacteristics().iterator());
        } else {
            /*
             * characteristics might be defined via different kinds
             * of restrictions
             */
            if (condition.getCharacteristicLevelRestriction() != null
                    || condition.getCharacteristicLeafRestriction() != null) {
                // The level restriction map contributes its keys and the leaf restriction
                // collection all its entries; level keys come first in the list.
                List<IQvCharacteristic> restrictedCharacteristics = new ArrayList<IQvCharacteristic>();

                if (condition.getCharacteristicLevelRestriction() != null) {
                    restrictedCharacteristics.addAll(
                            condition
                                    .getCharacteristicLevelRestriction()
                                    .keySet());
                }

                if (condition.getCharacteristicLeafRestriction() != null) {
                    restrictedCharacteristics.addAll(
                            condition
                                    .getCharacteristicLeafRestriction());
                }

                writeConditionCharacteristicContextIntoDom(
                        condition,
                        writer,
                        restrictedCharacteristics.iterator());
            }
        }
        writer.nodeCompleted();

        // Each data cell condition gets its own DATA_CELL_CONDITION node, and a null list leaves
        // DATA_CELL_CONDITIONS empty.
        writer.addNode("DATA_CELL_CONDITIONS");
        if (condition.getDataCellConditions() != null) {
            for (Iterator<? extends IQvDataCellCondition> it =
                    condition.getDataCellConditions().iterator(); it.hasNext(); ) {
                final IQvDataCellCondition dataCellCondition = it.next();
                writer.addNode("DATA_CELL_CONDITION");
                serializeQvDataCellCondition(dataCellCondition, writer, serializerFunctionType);
                writer.nodeCompleted();
            }
        }
        writer.nodeCompleted();

        writer.addNode("CUSTOM_PARAMETERS");
        // Here the custom parameter container object is passed, not the condition itself as
        // elsewhere, so the container must itself implement ICustomParameterContainerBase.
        if (condition.getCustomParameterContainer() != null)
            serializeCustomParameterContainer(
                    condition.getCustomParameterContainer(), writer, serializerFunctionType);
        writer.nodeCompleted();
    }

    /**
     * Writes one CHARACTERISTIC entry per non-null characteristic from the iterator. A level
     * restriction wins over a leaf restriction: a level writes a level attribute, leaf-only writes
     * leafs=true, and an unrestricted characteristic becomes a plain element. Example: level 2 on
     * A writes A with level 2 even when A is also restricted to leafs.
     */
    private void writeConditionCharacteristicContextIntoDom(
            final IQvCondition condition,
            final IDomWriter writer,
            final Iterator<IQvCharacteristic> iterator) {
        while (iterator.hasNext()) {
            IQvCharacteristic characteristic = iterator.next();
            // Null entries are skipped without output.
            if (characteristic != null) {
                ILevel level = condition.getHierarchyLevelRestriction(characteristic);
                if (level != null) {
                    writer.addNode("CHARACTERISTIC");
                    // setNodeValue puts the name into a node that can also carry the attribute
                    // added next, unlike addElement.
                    writer.setNodeValue(characteristic.getName());

                    writer.addNodeAttribute("level", level.getLevelNumber());
                    writer.nodeCompleted();
                } else if (condition.isHierarchyRestrictedToLeafs(characteristic)) {
                    writer.addNode("CHARACTERISTIC");
                    writer.setNodeValue(characteristic.getName());

                    writer.addNodeAttribute("leafs", true);
                    writer.nodeCompleted();
                } else
                    writer.addElement("CHARACTERISTIC", characteristic.getName());
            }
        }
    }

    /**
     * The operator decides how many values are written: two parameters write LOW_VALUE and
     * HIGH_VALUE, one writes VALUE, and any other count writes none. The DATA_CELL node is empty
     * when no data cell is set.
     */
    @Override
    public void serializeQvDataCellCondition(
            final IQvDataCellCondition dataCellCondition,
            final IDomWriter writer,
            final long serializerFunctionType) {
        // The operator name becomes the type attribute and must be added before the DATA_CELL
        // child.
        NumberOperator op = dataCellCondition.getBaseOperator();
        writer.addNodeAttribute("type", op.getName());

        writer.addNode("DATA_CELL");
        // The cell reference reuses serializeCellReference, so it lists one member per structure,
        // as under a query-view data cell.
        if (dataCellCondition.getDataCell() != null) {
            writer.addNode("MEMBERS");
            serializeCellReference(dataCellCondition.getDataCell(), writer);
            writer.nodeCompleted();
        }
        writer.nodeCompleted();

        if (op.getNumberOfParameters() == 2) {
            writer.addElement("LOW_VALUE", dataCellCondition.getBaseLowValue());
            writer.addElement("HIGH_VALUE", dataCellCondition.getBaseHighValue());
        } else if (op.getNumberOfParameters() == 1)
            writer.addElement("VALUE", dataCellCondition.getBaseValue());
    }

    /**
     * Writes the exception's flags, its structure contexts under DATA_CELLS, its characteristic
     * contexts, its thresholds and its custom parameters.
     */
    @Override
    public void serializeQvException(
            final IQvException exception, final IDomWriter writer, final long serializerFunctionType) {
        writer.addNodeAttribute("text", exception.getText());
        writer.addElement("ACTIVE", exception.isActive());
        writer.addElement("EVALUATE_AFTER_CALCULATIONS", exception.isEvaluatedAfterCalculations());
        // As for conditions, FROM_QUERY_DEFINITION is the negation of isChangeable.
        writer.addElement("FROM_QUERY_DEFINITION", !exception.isChangeable());
        writer.addElement("APPLY_TO_DATA_CELL", exception.applyAlertLevelToDataCells());
        writer.addElement(
                "AXIS_TO_APPLY_ALERT_LEVELS",
                exception.getAxisToApplyAlertLevels().getName());
        writer.addNode("DATA_CELLS");
        // One structure context is written per query view structure, in index order, each as its
        // own CHARACTERISTIC node inside DATA_CELLS; getStructureContext must return a context for
        // every structure.
        int structureCount = exception.getQueryView().countStructures();
        for (int i = 0; i < structureCount; i++) {
            IQvStructureContext structureContext =
                    exception.getStructureContext(exception.getQueryView().getStructure(i));
            serializeQvStructureContext(structureContext, writer, serializerFunctionType);
        }
        writer.nodeCompleted();

        writer.addNode("CHARACTERISTICS");
        // The default operator attribute is written even when there are no characteristic
        // contexts.
        writer.addNodeAttribute(
                "defaultOperator", exception.getDefaultCharacteristicContextOperator().getName());
        // A null context collection leaves CHARACTERISTICS with only its default operator.
        if (exception.getCharacteristicContext() != null) {

            for (IQvCharacteristicContext context : exception.getCharacteristicContext()) {
                writer.addNode("CHARACTERISTIC", context.getName());
                serializeQvCharacteristicContext(context, writer, serializerFunctionType);
                writer.nodeCompleted();
            }
        }
        writer.nodeCompleted();

        writer.addNode("THRESHOLDS");
        if (exception.getThresholds() != null) {
            for (IQvThreshold threshold : exception.getThresholds()) {
                writer.addNode("THRESHOLD");
                serializeQvThreshold(threshold, writer, serializerFunctionType);
                writer.nodeCompleted();
            }
        }
        writer.nodeCompleted();

        // Exceptions that are custom parameter containers add their namespaces; otherwise the node
        // is empty.
        writer.addNode("CUSTOM_PARAMETERS");
        if (exception instanceof ICustomParameterContainerBase) {
            ICustomParameterContainerBase cpc = (ICustomParameterContainerBase) exception;
            if (cpc.getCustomParameterContainer() != null) {
                serializeCustomParameterContainer(cpc, writer, serializerFunctionType);
            }
        }
        writer.nodeCompleted();
    }

    /**
     * Writes a CHARACTERISTIC node for the context's structure with a SOURCE node and an optional
     * TARGET node. Each says ALL_MEMBERS or MEMBER, and only the MEMBER case writes the member
     * through serializeCharacteristicMember.
     */
    @Override
    public void serializeQvStructureContext(
            final IQvStructureContext structureContext,
            final IDomWriter writer,
            final long serializerFunctionType) {

        writer.addNode(
                "CHARACTERISTIC", structureContext.getStructure().getName());
        writer.addNode("SOURCE");
        // The all-members case writes no member at all, so getMember is read only for the MEMBER
        // case.
        if (structureContext.isAllMembers()) {
            writer.addNodeAttribute("type", "ALL_MEMBERS");
        } else {
            writer.addNodeAttribute("type", "MEMBER");
            serializeCharacteristicMember(
                    structureContext.getMember(), writer, serializerFunctionType);
        }
        writer.nodeCompleted();

        // TARGET is written only when the context has a target; its member is read only when the
        // target is not all members.
        if (structureContext.hasTarget()) {
            writer.addNode("TARGET");
            if (structureContext.isTargetAllMembers()) {
                writer.addNodeAttribute("type", "ALL_MEMBERS");
            } else {
                writer.addNodeAttribute("type", "MEMBER");
                serializeCharacteristicMember(
                        structureContext.getTargetMember(), writer, serializerFunctionType);
            }
            writer.nodeCompleted();
        }
        writer.nodeCompleted();
    }

    /**
     * Writes the operator as the type attribute, the alert level, and then two, one or no values,
     * depending on the operator's parameter count.
     */
    @Override
    public void serializeQvThreshold(
            final IQvThreshold threshold, final IDomWriter writer, final long serializerFunctionType) {
        NumberOperator op = threshold.getBaseOperator();
        writer.addNodeAttribute("type", op.getName());

        writer.addElement("ALERT_LEVEL", threshold.getAlertLevel().getName());
        // Example: an operator with two parameters writes LOW_VALUE and HIGH_VALUE and does not
        // read the single base value.
        if (op.getNumberOfParameters() == 2) {
            writer.addElement("LOW_VALUE", threshold.getBaseLowValue());
            writer.addElement("HIGH_VALUE", threshold.getBaseHighValue());
        } else if (op.getNumberOfParameters() == 1)
            writer.addElement("VALUE", threshold.getBaseValue());
    }

    /**
     * Writes the operator as an attribute, the level number for the LEVEL operator, and the
     * selection when present and allowed by the operator.
     */
    @Override
    public void serializeQvCharacteristicContext(
            final IQvCharacteristicContext characteristicContext,
            final IDomWriter writer,
            final long serializerFunctionType) {
        writer.addNodeAttribute(
                "operator", characteristicContext.getOperator().getName());
        // The level number is turned into text by string concatenation, and getLevel must be
        // non-null for the LEVEL operator.
        if (characteristicContext.getOperator()
                == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.CharacteristicContextOperator.LEVEL)
            writer.addElement(
                    "LEVEL", characteristicContext.getLevel().getLevelNumber() + "");
        // A selection is written only when present and when the operator reports that it supports
        // selections; otherwise it is left out without error.
        if (characteristicContext.getSelection() != null
                && characteristicContext.getOperator().supportsSelection()) {
            writer.addNode("SELECTION");
            serializeComponent(
                    characteristicContext.getSelection(), writer, serializerFunctionType);
            writer.nodeCompleted();
        }
    }

    /**
     * Writes the shared container content and then a RESULT_SET node with the result set
     * presentations and attributes, without looking at any presentation type binding.
     */
    public void serializeQvAttribute(
            final IQvAttribute attribute,
            final IDomWriter writer,
            final long serializerFunctionType) {
        serializeInfoObjectAttributeContainer(attribute, writer, serializerFunctionType);

        // RESULT_SET, PRESENTATIONS and ATTRIBUTES are written even when their lists are empty.
        writer.addNode("RESULT_SET");
        writer.addNode("PRESENTATIONS");
        writeListObjectReferences(
                writer, "PRESENTATION", attribute.getResultSetPresentations());
        writer.nodeCompleted();

        writer.addNode("ATTRIBUTES");
        writeListObjectReferences(
                writer,
                "ATTRIBUTE",
                attribute.getResultSetAttributes());
        writer.nodeCompleted();
        writer.nodeCompleted();
    }

    /**
     * Nodes go to serializeNode, and formula members implementing IQvFormulaInternal go to
     * serializeQvFormula. Every other member becomes a MEMBER node. Bit 0x800 adds the uncompound
     * name for plain members of compound characteristics, bit 4 the alternative name and text, bit
     * 0x400 a gisKey for geo-enabled characteristics, and bit 0x1000000 result set data for
     * query-view members.
     */
    public void serializeCharacteristicMember(
            final ICharacteristicMember member,
            final IDomWriter writer,
            final long serializerFunctionType) {
        // The node check comes first, so a node is never written as an ordinary MEMBER here.
        if (member.getType().isNode()) {
            serializeNode((INode) member, writer, serializerFunctionType);
            return;
        }
        // A formula member that is not IQvFormulaInternal falls through and is written as an
        // ordinary MEMBER.
        if (member.getType() == MemberType.FORMULA) {
            if (member instanceof IQvFormulaInternal) {
                serializeQvFormula((IQvFormulaInternal) member, writer, serializerFunctionType);
                return;
            }
        }

        // The type attribute is written through getName, while serializeNode writes the type
        // through toString.
        writer.addNode("MEMBER", member.getName());
        writer.addNodeAttribute("type", member.getType().getName());

        // The uncompound name needs bit 0x800, the plain MEMBER type and a compound
        // characteristic; serializeRange and serializeInterval set the bit for their bounds.
        if ((serializerFunctionType & 0x800L) > 0
                && member.getType() == MemberType.MEMBER
                && member.getCharacteristic().isCompound()) {
            writer.addNodeAttribute(
                    "uncompoundName", member.getValue(Presentation.KEY_NOT_COMPOUND));
        }

        // The alternative name is added only when the member has one, and the text is added
        // whenever bit 4 is set.
        if ((serializerFunctionType & 4L) > 0) {
            if (member.hasAlternativeName())
                writer.addNodeAttribute("alternativeName", member.getAlternativeName());
            writer.addNodeAttribute("text", member.getText());
        }

        // The gisKey needs bit 0x400 and a characteristic whose GIS type is not NOT_ENABLED.
        if ((serializerFunctionType & 0x400L) > 0
                && member.getCharacteristic().getGisType() != Characteristic.GisType.NOT_ENABLED) {
            // Compound characteristics take the DISPLAY_KEY value, others the KEY value.
            if (member.getCharacteristic().isCompound())
                writer.addNodeAttribute("gisKey", member.getValue(Presentation.DISPLAY_KEY));
            else
                writer.addNodeAttribute("gisKey", member.getValue(Presentation.KEY));
        }

        // Result set data needs bit 0x1000000 and a query-view member. Plain members and
        // server-based formulas get presentation values and attributes, a HIERARCHY_NODE reaching
        // this point raises BicsProgrammErrorException, and any other type writes only its text
        // under PRESENTATIONS.
        if (((serializerFunctionType & 0x1000000L) > 0)
                && member instanceof IQvCharacteristicMember) {
            MemberType memberType = member.getType();
            if (memberType == MemberType.MEMBER
                    || memberType == MemberType.SERVER_BASED_FORMULA) {
                writeResultSetInformationIntoDom(
                        member, writer, serializerFunctionType, member.getInfoObject());
            } else if (memberType == MemberType.HIERARCHY_NODE) {
                // Because nodes returned at the top of the method, this throw is reached only when
                // a member of type HIERARCHY_NODE is not reported as a node by its type.
                throw new BicsProgrammErrorException();
            } else {
                // For these other member types the text is the only presentation value, written
                // under the TEXT presentation's toString name.
                writer.addNode("PRESENTATIONS");
                writer.addElement(Presentation.TEXT.toString(), member.getText());
                writer.nodeCompleted();
            }
        }
        writer.nodeCompleted();
    }

    /**
     * Writes the member's value for every result set presentation of the given info object,
     * skipping null values, and then ATTRIBUTES with one node per result set attribute that has a
     * member. It repeats the bit 0x1000000 test, so callers such as serializeAttributeMember can
     * call it unconditionally; with the bit clear, or an info object that is not IQvInfoObject,
     * nothing is written.
     */
    private void writeResultSetInformationIntoDom(
            final IInfoObjectMember member,
            final IDomWriter writer,
            final long serializerFunctionType,
            final IInfoObject infoObject) {
        if (((serializerFunctionType & 0x1000000L) > 0)
                && infoObject instanceof IQvInfoObject) {
            // The presentations come from the infoObject parameter, which for nodes is the node
            // type rather than the characteristic.
            IModifiableList<Presentation> resultSetPresentations =
                    ((IQvInfoObject) infoObject)
                            .getResultSetPresentations();
            writer.addNode("PRESENTATIONS");
            int size = resultSetPresentations.size();
            for (int i = 0; i < size; i++) {
                final Presentation pres = resultSetPresentations.get(i);
                // The element name is the presentation's toString, and the value is read for the
                // RESULT_SET presentation type.
                String value = member.getValue(pres, PresentationType.RESULT_SET);
                if (value != null)
                    writer.addElement(pres.toString(), value);
            }
            writer.nodeCompleted();
            // Attributes
            if (member.getInfoObject() instanceof IQvAttributeContainer) {
                // The attribute list comes from member.getInfoObject(), not from the infoObject
                // parameter, so for a node it is the node's own info object that decides which
                // attributes are written.
                IModifiableList<IQvAttribute> attributesList =
                        ((IQvAttributeContainer) member.getInfoObject())
                                .getResultSetAttributes();
                // ATTRIBUTES is left out for an empty attribute list, but it is still written,
                // empty, when no attribute has a member.
                if (attributesList.size() > 0) {
                    writer.addNode("ATTRIBUTES");
                    int attributesSize = attributesList.size();
                    for (int i = 0; i < attributesSize; i++) {
                        final IQvAttribute attribute = attributesList.get(i);
                        // Attributes without a member for this characteristic member are skipped.
                        IAttributeMember attrMember = member.getAttributeMember(attribute);
                        if (attrMember != null) {
                            writer.addNode("ATTRIBUTE", attribute.getName());
                            serializeAttributeMember(attrMember, writer, serializerFunctionType);
                            writer.nodeCompleted();
                        }
                    }
                    writer.nodeCompleted();
                }
            }
        }
    }

    /**
     * Writes a MEMBER node with the name and type and nothing else; the mask is not read.
     */
    public void serializeMembersExit(
            final IMembersExit membersExit, final IDomWriter writer, final long serializerFunctionType) {
        writer.addNode("MEMBER", membersExit.getName());
        writer.addNodeAttribute("type", membersExit.getType().getName());
        // members exit does neither have an ID nor a text
        writer.nodeCompleted();
    }

    /**
     * Writes a MEMBER node with no name, holding the type, the presentation name and the value in
     * that presentation.
     */
    public void serializeLiteralMember(
            final ILiteralMember literalMember,
            final IDomWriter writer,
            final long serializerFunctionType) {
        writer.addNode("MEMBER");
        writer.addNodeAttribute("type", literalMember.getType().getName());
        // The value is read with the literal's own presentation, so PRESENTATION and VALUE always
        // belong together.
        writer.addElement("PRESENTATION", literalMember.getPresentation().getName());
        writer.addElement("VALUE", literalMember.getValue(literalMember.getPresentation()));
        // literal member does not have an ID
        writer.nodeCompleted();
    }

    /**
     * Adds the visible attribute before the shared container content, so it sits on the NODE_TYPE
     * node opened by serializeHierarchy, ahead of any child element.
     */
    public void serializeNodeType(
            INodeType nodeType, IDomWriter writer, long serializerFunctionType) {
        writer.addNodeAttribute("visible", nodeType.isVisible());
        serializeInfoObjectAttributeContainer(nodeType, writer, serializerFunctionType);
    }

    /**
     * Writes the drill state, the drill level for expanded operations, and the drill path, into
     * the DRILL_OPERATION node opened by the caller.
     */
    public void serializeQvDrillOperation(
            final IQvDrillOperation drillOperation,
            final IDomWriter writer,
            final long serializerFunctionType) {
        writer.addElement("DRILL_STATE", drillOperation.getDrillState().getName());
        // DRILL_LEVEL is written only for EXPANDED operations with a positive level; level 0 or
        // another state writes no level.
        if (drillOperation.getDrillState() == Hierarchy.DrillState.EXPANDED)
            if (drillOperation.getDrillLevel() > 0)
                writer.addElement("DRILL_LEVEL", drillOperation.getDrillLevel());

        writer.addNode("PATH");
        // The path is written in index order from 0, and null path elements are skipped.
        int count = drillOperation.getDrillPathCount();
        for (int i = 0; i < count; i++) {
            IQvDrillPathElement element = drillOperation.getDrillPathElement(i);
            if (element != null) {
                writer.addNode("MEMBER", element.getCharacteristicMemberName());
                writer.addNodeAttribute("type", element.getCharacteristicMemberType().getName());
                writer.addNodeAttribute("characteristic", element.getCharacteristic().getName());
                // Path members that are nodes also name their node type, which identifies the node
                // alongside its member name.
                if (element.getCharacteristicMemberType().isNode())
                    writer.addElement("NODE_TYPE", element.getNodeTypeName());
                writer.nodeCompleted();
            }
        }
        writer.nodeCompleted();
    }

    /**
     * Writes only attributes onto the LEVEL node opened by serializeHierarchy: the level number,
     * visibility and, with bit 4, the level text.
     */
    public void serializeLevel(
            final ILevel level, final IDomWriter writer, final long serializerFunctionType) {
        writer.addNodeAttribute("index", level.getLevelNumber());
        writer.addNodeAttribute("visible", level.isVisible());
        if ((serializerFunctionType & 4L) > 0)
            writer.addNodeAttribute("text", level.getLevelText());
    }

    /**
     * Chooses the writer from the element's formula type; each writer opens and closes its own
     * ELEMENT node, and an unknown type writes nothing.
     */
    private void serializeQvFormulaElement(
            final IQvFormulaElement element,
            final IDomWriter writer,
            final long serializerFunctionType) {
        if (element.getType() == QvFormula.FormulaElementType.OPERATOR)
            serializeQvFormulaOperator(
                    (IQvFormulaOperator) element, writer, serializerFunctionType);
        else if (element.getType() == QvFormula.FormulaElementType.NUMBER)
            serializeQvFormulaConstant(
                    (IQvFormulaConstant) element, writer, serializerFunctionType);
        else if (element.getType() == QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER)
            serializeQvFormulaCharacteristicMember(
                    (IQvFormulaCharacteristicMember) element, writer, serializerFunctionType);
        else if (element.getType() == QvFormula.FormulaElementType.OBJECT)
            serializeQvFormulaObject((IQvFormulaObject) element, writer, serializerFunctionType);
        else if (element.getType() == QvFormula.FormulaElementType.TRANSIENT_HIERARCHY)
            serializeQvFormulaTransientHierarchy(
                    (IQvFormulaTransientHierarchy) element, writer, serializerFunctionType);
        else if (element.getType() == QvFormula.FormulaElementType.CHARACTERISTIC)
            serializeQvFormulaCharacteristic(
                    (IQvFormulaCharacteristic) element, writer, serializerFunctionType);
    }

    /**
     * Writes an ELEMENT node with the element type and the characteristic name as attributes, and
     * no children.
     */
    private void serializeQvFormulaCharacteristic(
            final IQvFormulaCharacteristic element,
            final IDomWriter writer,
            final long serializerFunctionType) {
        writer.addNode("ELEMENT");
        writer.addNodeAttribute("type", element.getType().getName());
        // The characteristic is read from the element without a check, so the element must have
        // one.
        String characteristicName = element.getCharacteristic().getName();
        writer.addNodeAttribute("characteristic", characteristicName);
        writer.nodeCompleted();
    }

    /**
     * Writes an ELEMENT node with a TRANSIENT_HIERARCHY child that holds only the hierarchy's
     * identifying attributes, not its definition.
     */
    private void serializeQvFormulaTransientHierarchy(
            IQvFormulaTransientHierarchy element,
            IDomWriter writer,
            long serializerFunctionType) {
        // The transient hierarchy is cast to ITransientHierarchy to reach the name, text and
        // metadata characteristic.
        ITransientHierarchy hierarchy = (ITransientHierarchy) element.getTransientHierarchy();
        writer.addNode("ELEMENT");
        writer.addNodeAttribute("type", element.getType().getName());
        writer.addNode("TRANSIENT_HIERARCHY");
        // serializeTransientHierarchyName only adds attributes, so the child node stays open for
        // them and is closed right after.
        serializeTransientHierarchyName(hierarchy, writer, serializerFunctionType);
        writer.nodeCompleted();
        writer.nodeCompleted();
    }

    /**
     * Writes an ELEMENT node with an OBJECT child that holds the object type and its value.
     */
    public void serializeQvFormulaObject(
            final IQvFormulaObject formulaObject,
            final IDomWriter writer,
            final long serializerFunctionType) {
        writer.addNode("ELEMENT");
        writer.addNodeAttribute("type", formulaObject.getType().getName());
        writer.addNode("OBJECT");
        writer.addNodeAttribute("type", formulaObject.getObjectType().getName());
        // HIERARCHY_LEVEL and NUMBER objects hold a number: it is written as its text, with a
        // valueType. Every other object writes its name.
        if (formulaObject.getObjectType() == QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY_LEVEL
                || formulaObject.getObjectType()
                == QvFormula.FormulaDefinition.FormulaSignatureElement.NUMBER) {
            // String.valueOf turns the held object into text, so a null object becomes the text
            // null. The value type must be non-null for these two object types.
            writer.addNodeAttribute("value", String.valueOf(formulaObject.getObject()));
            writer.addNodeAttribute("valueType", formulaObject.getValueType().getName());
        } else {
            // For all other object types the formula object's name is written as the value.
            writer.addNodeAttribute("value", formulaObject.getName());
        }
        writer.nodeCompleted();
        writer.nodeCompleted();
    }

    /**
     * Writes an ELEMENT node for a constant. The value is cast according to the value type: Long
     * for INTEGER and TIMESPAN, Double for DOUBLE, Date for CALENDAR_DAY. Other value types write
     * only valueType, and without a value type neither attribute is written.
     */
    public void serializeQvFormulaConstant(
            final IQvFormulaConstant formulaConstant,
            final IDomWriter writer,
            final long serializerFunctionType) {
        writer.addNode("ELEMENT");
        writer.addNodeAttribute("type", formulaConstant.getType().getName());
        ValueType vt = formulaConstant.getValueType();
        if (vt != null) {
            writer.addNodeAttribute("valueType", vt.getName());
            // A value whose class does not match its value type raises ClassCastException at the
            // cast. Example: an INTEGER constant must hold a Long, not an Integer.
            if (vt == ValueType.INTEGER)
                writer.addNodeAttribute("value", ((Long) formulaConstant.getValue()).longValue());
            else if (vt == ValueType.DOUBLE)
                writer.addNodeAttribute("value", ((Double) formulaConstant.getValue()).doubleValue());
            else if (vt == ValueType.CALENDAR_DAY)
                writer.addNodeAttributeCalendarDay("value", (Date) formulaConstant.getValue());
            else if (vt == ValueType.TIMESPAN)
                writer.addNodeAttributeTimeSpan("value", (Long) formulaConstant.getValue());
        }
        writer.nodeCompleted();
    }

    /**
     * Writes an ELEMENT node with the element type and, when present, the referenced member
     * through serializeCharacteristicMember.
     */
    public void serializeQvFormulaCharacteristicMember(
            final IQvFormulaCharacteristicMember formulaCharacteristicMember,
            final IDomWriter writer,
            final long serializerFunctionType) {
        writer.addNode("ELEMENT");
        writer.addNodeAttribute("type", formulaCharacteristicMember.getType().getName());
        // A missing member leaves ELEMENT with only its type attribute.
        if (formulaCharacteristicMember.getMember() != null)
            serializeCharacteristicMember(
                    (ICharacteristicMember) formulaCharacteristicMember.getMember(), writer,
                    serializerFunctionType);
        writer.nodeCompleted();
    }

    /**
     * Writes an ELEMENT, OPERATOR, OPERANDS chain and recurses into each operand, so nested
     * operators produce nested ELEMENT trees. Example: (a + b) * 2 gives a multiplication ELEMENT
     * whose OPERANDS hold an addition ELEMENT and a NUMBER element.
     */
    public void serializeQvFormulaOperator(
            final IQvFormulaOperator operator,
            final IDomWriter writer,
            final long serializerFunctionType) {
        // ELEMENT
        writer.addNode("ELEMENT");
        // The type is the fixed OPERATOR type name, not read from the operator.
        writer.addNodeAttribute(
                "type", QvFormula.FormulaElementType.OPERATOR.getName());

        // OPERATOR
        writer.addNode("OPERATOR", operator.getOperator().getName());

        // OPERANDS
        writer.addNode("OPERANDS");
        // Operands are written in list order, which preserves their order in the formula.
        IModifiableList<IQvFormulaElement> operands = operator.getOperands();
        int size = operands.size();
        for (int i = 0; i < size; i++) {
            final IQvFormulaElement element = operands.get(i);
            serializeQvFormulaElement(element, writer, serializerFunctionType);
        }
        // The three closing calls end OPERANDS, OPERATOR and ELEMENT, in that order.
        writer.nodeCompleted();
        writer.nodeCompleted();
        writer.nodeCompleted();
    }

    /**
     * Writes a MEMBER node for a hierarchy node with its type, optional text and node type. With
     * bit 0x1000000 and a query-view node type, the node's result set presentations and attributes
     * follow, looked up through the node type.
     */
    public void serializeNode(INode node, IDomWriter writer, long serializerFunctionType) {
        writer.addNode("MEMBER", node.getName());
        writer.addNodeAttribute("type", node.getType().toString());
        // As with ordinary members, the text needs bit 4.
        if ((serializerFunctionType & 4L) > 0)
            writer.addNodeAttribute("text", node.getText());
        // The node type name is written for every node, whether or not result set data follows.
        writer.addElement("NODE_TYPE", node.getNodeType().getName());
        // Result set data needs bit 0x1000000 and a node type that is an IQvNodeType, since the
        // presentations are read from that node type.
        if (((serializerFunctionType & 0x1000000L)
                > 0)
                && node.getNodeType() instanceof IQvNodeType) {
            MemberType memberType = node.getType();
            // Node member types get result set information through the node type. MEMBER and
            // SERVER_BASED_FORMULA are rejected with BicsProgrammErrorException, and other types
            // write only their text.
            if (memberType.isNode()) { // hierarchy leaf or external node
                writer.addElement("NODE_TYPE", node.getNodeType().getName());
                writeResultSetInformationIntoDom(
                        node, writer, serializerFunctionType, node.getNodeType());
            } else {
                if (memberType == MemberType.MEMBER
                        || memberType == MemberType.SERVER_BASED_FORMULA) {
                    // unexpected type for a node
                    throw new BicsProgrammErrorException();
                } else {
                    // The TEXT element here is named through getName, while the matching branch in
                    // serializeCharacteristicMember uses toString.
                    writer.addNode("PRESENTATIONS");
                    writer.addElement(Presentation.TEXT.getName(), node.getText());
                    writer.nodeCompleted();
                }
            }
        }
        writer.nodeCompleted();
    }

    /**
     * Writes the name, optional text and characteristic as attributes of the TRANSIENT_HIERARCHY
     * node opened by the caller, followed by a TRANSIENT_HIERARCHY_DEFINITION child.
     */
    public void serializeTransientHierarchy(
            final ITransientHierarchy hierarchy, final IDomWriter writer, final long serializerFunctionType) {
        writer.addNodeAttribute("name", hierarchy.getName());
        if (hierarchy.getText() != null) {
            writer.addNodeAttribute("text", hierarchy.getText());
        }
        // The metadata characteristic is read without a check, so every transient hierarchy must
        // have one.
        writer.addNodeAttribute("characteristic", hierarchy.getMdCharacteristic().getName());

        // The definition's type attribute and content go into this child node.
        writer.addNode("TRANSIENT_HIERARCHY_DEFINITION");
        serializeTransientHierarchyDefinition(hierarchy.getTransientHierarchyDefinition(), writer,
                serializerFunctionType);

        writer.nodeCompleted();
    }

    /**
     * Writes only the identifying attributes of a transient hierarchy into the open node; formula
     * elements and multi-hierarchy operands use it to refer to a hierarchy without writing its
     * definition.
     */
    private void serializeTransientHierarchyName(
            final ITransientHierarchy hierarchy, final IDomWriter writer, final long serializerFunctionType) {
        writer.addNodeAttribute("name", hierarchy.getName());
        if (hierarchy.getText() != null) {
            writer.addNodeAttribute("text", hierarchy.getText());
        }
        writer.addNodeAttribute("characteristic", hierarchy.getMdCharacteristic().getName());
    }

    /**
     * Writes the definition type as an attribute and then the content for that type; a type not
     * listed writes only the attribute.
     */
    private void serializeTransientHierarchyDefinition(
            final ITransientHierarchyDefinition hierarchyDefinition,
            final IDomWriter writer,
            final long serializerFunctionType) {
        // The definition is cast to the interface matching its reported type, so the type and the
        // implementation must agree.
        TransientHierarchyDefinitionType type = hierarchyDefinition.getTransientHierarchyDefinitionType();
        writer.addNodeAttribute("type", type.getName());
        if (type == TransientHierarchyDefinitionType.CONDITIONAL) {
            serializeConditionalHierarchyDefinition((IConditionalTransientHierarchyDefinition) hierarchyDefinition,
                    writer, serializerFunctionType);
        } else if (type == TransientHierarchyDefinitionType.LEVEL_GROUP) {
            serializeLevelGroupHierarchyDefinition((ILevelBasedTransientHierarchyDefinition) hierarchyDefinition,
                    writer, serializerFunctionType);
        } else if (type == TransientHierarchyDefinitionType.SELECTION) {
            serializeSelectionHierarchyDefinition((ISelectionTransientHierarchyDefinition) hierarchyDefinition,
                    writer, serializerFunctionType);
        } else if (type == TransientHierarchyDefinitionType.MULTI) {
            serializeMultiHierarchyDefinition((IMultiTransientHierarchyDefinition) hierarchyDefinition,
                    writer, serializerFunctionType);
        }
    }

    /**
     * Only a root that is a selection operator is written; any other root leaves
     * MULTI_TRANSIENT_HIERARCHY_ROOT empty.
     */
    private void serializeMultiHierarchyDefinition(final IMultiTransientHierarchyDefinition hierarchyDefinition,
            final IDomWriter writer,
            final long serializerFunctionType) {
        ITransientHierarchySelectionElement rootElement = hierarchyDefinition.getRootElement();
        writer.addNode("MULTI_TRANSIENT_HIERARCHY_ROOT");
        // The operator tree below the root is written recursively by
        // serializeTransientHierarchySelectionOperator.
        if (rootElement instanceof ITransientHierarchySelectionOperator) {
            ITransientHierarchySelectionOperator op = (ITransientHierarchySelectionOperator) rootElement;
            serializeTransientHierarchySelectionOperator(op, writer, serializerFunctionType);
        }
        writer.nodeCompleted();
    }

    /**
     * Writes an operator node named by its operator and one child per operand: a definition
     * operand names its hierarchy, and a nested operator recurses. An operator without operands
     * writes nothing at all.
     */
    private void serializeTransientHierarchySelectionOperator(final ITransientHierarchySelectionOperator op,
            final IDomWriter writer, final long serializerFunctionType) {
        IModifiableList<ITransientHierarchySelectionElement> operands = op.getOperands();
        if (!operands.isEmpty()) {
            writer.addNode("MULTI_TRANSIENT_HIERARCHY_OPERATOR",
                    op.getOperator().getName());
            for (ITransientHierarchySelectionElement operand : operands) {
                // A definition operand opens two nodes; the inner TRANSIENT_HIERARCHY is closed in
                // this branch and the operand node by the shared close after the branches.
                if (operand instanceof ITransientHierarchyDefinition) {
                    writer.addNode("TRANSIENT_HIERARCHY_OPRAND");
                    writer.addNode("TRANSIENT_HIERARCHY");
                    serializeTransientHierarchyName(((ITransientHierarchyDefinition) operand).getHierarchy(),
                            writer, serializerFunctionType);
                    writer.nodeCompleted();
                } else if (operand instanceof ITransientHierarchySelectionOperator) {
                    // A nested operator opens one operand node; the recursive call balances its
                    // own nodes, and the shared close ends the operand node.
                    writer.addNode("MULTI_TRANSIENT_HIERARCHY_OPERAND");
                    ITransientHierarchySelectionOperator nestedOp = (ITransientHierarchySelectionOperator) operand;
                    serializeTransientHierarchySelectionOperator(nestedOp, writer, serializerFunctionType);
                }
                writer.nodeCompleted();
            }
            writer.nodeCompleted();
        }
    }

    /**
     * Writes the source hierarchy name and a SELECTION node holding the definition's selection
     * component.
     */
    private void serializeSelectionHierarchyDefinition(
            final ISelectionTransientHierarchyDefinition hierarchyDefinition,
            final IDomWriter writer,
            final long serializerFunctionType) {
        String sourceHierarchyName = hierarchyDefinition.getSourceHierarchyName();
        writer.addElement("SOURCE_HIERARCHY_NAME", sourceHierarchyName);

        // serializeComponent writes the component's type and content into this SELECTION node.
        writer.addNode("SELECTION");
        serializeComponent(hierarchyDefinition.getSelection(), writer, serializerFunctionType);
        writer.nodeCompleted();
    }

    private void serializeLevelGroupHierarchyDefinition(
            final ILevelBasedTransientHierarchyDefinition hierarchyDefinition,
            final IDomWriter writer,
            final long serializerFunctionType) {

    }

    /**
     * Writes the source hierarchy name and one TRANSIENT_HIERARCHY_CONDITION per condition,
     * holding the key figure, operator, one or two values as the operator requires, level
     * restriction and leaf flag.
     */
    private void serializeConditionalHierarchyDefinition(
            final IConditionalTransientHierarchyDefinition hierarchyDefinition,
            final IDomWriter writer,
            final long serializerFunctionType) {
        String sourceHierarchyName = hierarchyDefinition.getSourceHierarchyName();
        writer.addElement("SOURCE_HIERARCHY_NAME", sourceHierarchyName);

        // CONDITIONS is written even when the definition has no conditions.
        writer.addNode("CONDITIONS");
        if (hierarchyDefinition.getConditions() != null) {
            List<ITransientHierarchyCondition> conditions = hierarchyDefinition.getConditions();
            for (final ITransientHierarchyCondition cond : conditions) {
                writer.addNode("TRANSIENT_HIERARCHY_CONDITION");
                String keyfigureName = cond.getKeyfigureName();
                writer.addElement("TRANSIENT_HIERARCHY_CONDITION_KEYFIGURE", keyfigureName);
                NumberOperator operator = cond.getOperator();
                writer.addElement("TRANSIENT_HIERARCHY_CONDITION_OPERATOR", operator.getName());
                // As with other number operators, one parameter writes a single value and two
                // write low and high values. Example: a BETWEEN-style operator with two parameters
                // writes LOW_VALUE and HIGH_VALUE.
                if (operator.getNumberOfParameters() == 1) {
                    writer.addElement("TRANSIENT_HIERARCHY_CONDITION_VALUE", cond.getValue());
                } else if (operator.getNumberOfParameters() == 2) {
                    writer.addElement("TRANSIENT_HIERARCHY_CONDITION_LOW_VALUE", cond.getLowValue());
                    writer.addElement("TRANSIENT_HIERARCHY_CONDITION_HIGH_VALUE",
                            cond.getHighValue());
                }
                // The level restriction and leaf flag are written for every condition, whatever
                // the operator.
                writer.addElement("TRANSIENT_HIERARCHY_CONDITION_LEVEL",
                        cond.getHierarchyLevelRestriction());
                writer.addElement("TRANSIENT_HIERARCHY_CONDITION_ONLY_LEAVES",
                        cond.isRestrictedToLeaves());

                writer.nodeCompleted();
            }
        }
        writer.nodeCompleted();
    }

    /**
     * Writes the query-view characteristic content and then the structure's key figure and zero
     * suppression grouping flags, plus its members with bit 4.
     */
    public void serializeQvStructure(
            final IQvStructureInternal structure,
            final IDomWriter writer,
            final long serializerFunctionType) {

        // serializeQvCharacteristic returns early for an unused clone, but the structure elements
        // below are still written.
        serializeQvCharacteristic(structure, writer, serializerFunctionType);

        // CONTAINS_KEYFIGURES and ZERO_SUPPRESSION_GROUPING are written for every query-view
        // structure.
        writer.addElement("CONTAINS_KEYFIGURES", structure.containsKeyfigures());
        writer.addElement(
                "ZERO_SUPPRESSION_GROUPING", structure.hasGroupsTuplesForZeroSuppression());
        // Members are listed only with bit 4, each through serializeInfoObjectMember, which picks
        // the writer by member type.
        if ((serializerFunctionType & 4L) > 0) {
            writer.addNode("MEMBERS");
            List<IInfoObjectMember> members = structure.getMembers();
            int size = members.size();
            for (int i = 0; i < size; i++) {
                IInfoObjectMember member = members.get(i);
                serializeInfoObjectMember(member, writer, serializerFunctionType);
            }
            writer.nodeCompleted();
        }
    }

    /**
     * Serialization of hierarchy nodetypes that are IQvNodeType.
     *
     * @param nodeType a hierarchy nodetype, which is a IQvNodeType
     * @param writer DomWriter to use
     */
    public void serializeQvNodeType(
            IQvNodeType nodeType, IDomWriter writer, long serializerFunctionType) {
        // The shared node type content comes first; the RESULT_SET node below adds the result set
        // presentations and attributes.
        serializeNodeType(nodeType, writer, serializerFunctionType);

        // RESULT_SET is written for every query-view node type, even when its lists are empty.
        writer.addNode("RESULT_SET");
        // presentations
        writer.addNode("PRESENTATIONS");
        // Presentations follow the same binding rule as for characteristics: no binding writes the
        // list, a binding writes its name and the list only when it is not empty.
        PresentationType presBinding =
                nodeType.getPresentationTypeBinding(PresentationType.RESULT_SET);
        if (presBinding == null) {
            writeListObjectReferences(
                    writer, "PRESENTATION", nodeType.getResultSetPresentations());
        } else {
            writer.addNodeAttribute("binding", presBinding.getName());
            if (!nodeType.getResultSetPresentations().isEmpty()) {
                writeListObjectReferences(
                        writer, "PRESENTATION", nodeType.getResultSetPresentations());
            }
        }
        writer.nodeCompleted();
        // attributes
        if (nodeType.getAttributes().size() > 0) {
            // ATTRIBUTES is written only when the node type has attributes; with a binding only
            // the binding name appears.
            writer.addNode("ATTRIBUTES");
            presBinding =
                    nodeType.getAttributePresentationTypeBinding(PresentationType.RESULT_SET);
            if (presBinding == null) {
                writeListObjectReferences(
                        writer, "ATTRIBUTE", nodeType.getResultSetAttributes());
            } else {
                writer.addNodeAttribute("binding", presBinding.getName());
            }
            writer.nodeCompleted();
        }
        writer.nodeCompleted();
    }

    /**
     * Writes the sorting type as an attribute and a PREDEFINED_MEMBERS_ORDER node, then
     * type-specific elements. MEMBERS sorting adds the attribute and its path when sorting by an
     * attribute, plus presentation and direction; DEFAULT and HIERARCHY add only the direction;
     * other types add nothing here.
     */
    public void serializeSorting(
            final ISorting sorting, final IDomWriter writer, final long serializerFunctionType) {
        Sorting.Type type = sorting.getType();
        writer.addNodeAttribute("type", type.getName());

        // PREDEFINED_MEMBERS_ORDER is written in every case, empty when there is no predefined
        // order.
        writer.addNode("PREDEFINED_MEMBERS_ORDER");
        if (sorting.hasPredefinedMembersOrder()) {
            int size = sorting.getPredefinedMembersOrder().size();
            for (int i = 0; i < size; i++) {
                final IInfoObjectMember predefinedMember =
                        sorting.getPredefinedMembersOrder().get(i);
                // Predefined members are written with a zero mask, so none of the optional member
                // details, such as texts, are added regardless of the caller's bits; null entries
                // are skipped.
                if (predefinedMember != null)
                    serializeInfoObjectMember(predefinedMember, writer, 0L);
            }
        }
        writer.nodeCompleted();
        // Only MEMBERS sorting reads the info object, the presentation and the direction together.
        if (type == Sorting.Type.MEMBERS) {
            IInfoObject infoObject = sorting.getInfoObject();
            // for sorting by attribute the attribute and its path are written
            if (infoObject instanceof IAttribute) {
                // The attribute name goes onto the SORTING node as an attribute before the PATH
                // child is written.
                writer.addNodeAttribute("attribute", sorting.getInfoObject().getName());
                IUnmodifiableList<IAttribute> sortingAttributePath = ((IAttribute) infoObject).getAttributePath();
                // PATH is written only when the attribute reports a path, listing each attribute
                // of the path by name.
                if (sortingAttributePath != null) {
                    writer.addNode("PATH");
                    writeListObjectReferences(writer, "ATTRIBUTE",
                            sortingAttributePath.unmodifiableList());
                    writer.nodeCompleted();
                }
            }
            writer.addElement("PRESENTATION", sorting.getPresentation().getName());
            writer.addElement("DIRECTION", sorting.getDirection().getName());
        } else if (type == Sorting.Type.DEFAULT || type == Sorting.Type.HIERARCHY) {
            // The direction is written through getName, so it must be set for these types.
            writer.addElement("DIRECTION", sorting.getDirection().getName());
        }
    }

    /**
     * Writes the generic sorting and, for DATA_CELL_VALUE sorting, the direction, the sorted data
     * cell and the member context.
     */
    public void serializeQvSorting(
            final IQvSorting sorting, final IDomWriter writer, final long serializerFunctionType) {
        // For DATA_CELL_VALUE serializeSorting writes only the type attribute and the empty
        // predefined order, so the direction is added here.
        serializeSorting(sorting, writer, serializerFunctionType);
        if (sorting.getType() == Sorting.Type.DATA_CELL_VALUE) {
            // The written direction is reversed when the data cell has sign reversal. Example:
            // ascending sorting on a sign-reversed data cell writes the reverse direction of
            // ascending.
            if (sorting.getDataCell() != null && sorting.getDataCell().hasSignReversal()) {
                writer.addElement(
                        "DIRECTION",
                        sorting.getDirection().getReverseDirection().getName());
            } else {
                writer.addElement("DIRECTION", sorting.getDirection().getName());
            }

            // DATA_CELL and its MEMBERS child are written even without a data cell, and are then
            // empty.
            writer.addNode("DATA_CELL");
            writer.addNode("MEMBERS");
            if (sorting.getDataCell() != null) {
                serializeCellReference(sorting.getDataCell(), writer);
            }
            writer.nodeCompleted();
            writer.nodeCompleted();
            // MEMBER_CONTEXT lists the members that fix the context of the data cell sorting, in
            // iteration order.
            writer.addNode("MEMBER_CONTEXT");
            Iterator<IQvCharacteristicMember> iter =
                    sorting.getSortByDataCellMemberContext().unmodifiableIterator();
            while (iter.hasNext()) {
                // Null context members are skipped; node members also name their node type.
                final ICharacteristicMember sortLevelMember = (ICharacteristicMember) iter.next();
                if (sortLevelMember != null) {
                    writer.addNode("MEMBER", sortLevelMember.getName());
                    writer.addNodeAttribute("type", sortLevelMember.getType().getName());
                    writer.addNodeAttribute(
                            "characteristic", sortLevelMember.getCharacteristic().getName());
                    if (sortLevelMember.getType().isNode()) {
                        writer.addElement(
                                "NODE_TYPE",
                                sortLevelMember.getNode().getNodeType().getName());
                    }
                    writer.nodeCompleted();
                }
            }
            writer.nodeCompleted();
        }
    }

    /**
     * Writes the plain characteristic content, the key figure flag and, with bit 4, the structure
     * members; unlike the query-view variant there is no RESULT_SET or grouping flag.
     */
    public void serializeStructure(
            IStructure structure, IDomWriter writer, long serializerFunctionType) {
        serializeCharacteristic(structure, writer, serializerFunctionType);
        writer.addElement("CONTAINS_KEYFIGURES", structure.containsKeyfigures());
        // The members are iterated in their list order and each is written by
        // serializeInfoObjectMember.
        if ((serializerFunctionType & 4L) > 0) {
            writer.addNode("MEMBERS");
            Iterator<? extends IInfoObjectMember> iter = structure.getMembers().iterator();
            while (iter.hasNext()) {
                IInfoObjectMember member = iter.next();
                serializeInfoObjectMember(member, writer, serializerFunctionType);
            }
            writer.nodeCompleted();
        }
    }

    /**
     * Writes a VARIABLE node whose value attribute depends on the type: numeric types write NULL
     * for a null value, text and password variables their text, object variables the object name
     * or an empty string, and member variables a nested selection. Other types write no value.
     */
    @Override
    public void serializeVariable(
            final IVariable variable, final IDomWriter writer, final long serializerFunctionType) {
        writer.addNode("VARIABLE", variable.getTechnicalName());
        writer.addNodeAttribute("type", variable.getVariableType().getName());
        // isStateVariable is written only for processor variables.
        if (variable instanceof IProcessorVariable)
            writer.addNodeAttribute("isStateVariable", ((IProcessorVariable) variable).isStateVariable());
        if ((serializerFunctionType & 4L) > 0) {
            writer.addNodeAttribute("text", variable.getText());
        }

        // The variable is cast to the interface matching its reported type, so type and
        // implementation must agree.
        VariableType variableType = variable.getVariableType();
        if (variableType == VariableType.DOUBLE) {
            IDoubleVariable dVariable = (IDoubleVariable) variable;
            // A double or integer variable without a value writes the text NULL instead of a
            // number.
            if (dVariable.hasNullValue())
                writer.addNodeAttribute("value", "NULL");
            else
                writer.addNodeAttribute("value", dVariable.getValue());
        } else if (variableType == VariableType.INTEGER) {
            IIntegerVariable iVariable = (IIntegerVariable) variable;
            if (iVariable.hasNullValue())
                writer.addNodeAttribute("value", "NULL");
            else
                writer.addNodeAttribute("value", iVariable.getValue());
        } else if (variableType == VariableType.TEXT || variableType == VariableType.PASSWORD) {
            ITextVariable tVariable = (ITextVariable) variable;
            writer.addNodeAttribute("value", tVariable.getValue());
        } else if (variableType == VariableType.OBJECT) {
            IObjectVariable oVariable = (IObjectVariable) variable;
            // A null object writes an empty value attribute.
            writer.addNodeAttribute(
                    "value", oVariable.getObject() == null ? "" : oVariable.getObject().getName());
        } else if (variableType == Variable.Type.INFO_OBJECT_MEMBER) {
            // Member variables are compared against Variable.Type.INFO_OBJECT_MEMBER and hold
            // their value as a selection component.
            ICharacteristicMemberVariable hVariable = (ICharacteristicMemberVariable) variable;
            IComponent cl = hVariable.getSelection();
            if (cl != null) {
                // A characteristic selection produces its own SELECTIONS node, while a single
                // component is wrapped in SELECTIONS and SELECTION, so the output has the same
                // shape in both cases.
                if (cl.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
                    serializeSelectionComponent(cl, writer, serializerFunctionType, null);
                } else {
                    writer.addNode("SELECTIONS");
                    writer.addNode("SELECTION");
                    serializeSelectionComponent(cl, writer, serializerFunctionType, null);
                    writer.nodeCompleted();
                    writer.nodeCompleted();
                }
            }
        }
        writer.nodeCompleted();
    }

    /**
     * Writes a formula member as MEMBER with type FORMULA: its text, hierarchy binding, parent and
     * previous member names when supported and present, alternative name, value type or an empty
     * string, the evaluation flag, and the formula tree from its root element.
     */
    public void serializeQvFormula(
            final IQvFormulaInternal formula,
            final IDomWriter writer,
            final long serializerFunctionType) {

        writer.addNode("MEMBER", formula.getName());
        // The text is written regardless of bit 4, unlike for ordinary members.
        writer.addNodeAttribute("text", formula.getText());
        writer.addNodeAttribute("type", MemberType.FORMULA.getName());
        // The HIERARCHY attribute is written only for formulas bound to a hierarchy.
        if (formula.isBoundToHierarchy())
            writer.addNodeAttribute("HIERARCHY", formula.getHierarchy());
        if (formula.supportsParentMember()) {
            if (formula.getParentMember() != null)
                writer.addNodeAttribute(
                        "PARENT_MEMBER", formula.getParentMember().getName());
        }
        if (formula.supportsPreviousMember()) {
            if (formula.getPreviousMember() != null)
                writer.addNodeAttribute(
                        "PREVIOUS_MEMBER", formula.getPreviousMember().getName());
        }
        if (formula.hasAlternativeName())
            writer.addNodeAttribute("alternativeName", formula.getAlternativeName());
        // A missing value type writes VALUE_TYPE with an empty value, so the element is present in
        // either case.
        writer.addElement(
                "VALUE_TYPE", formula.getValueType() != null ? formula.getValueType().getName() : "");
        writer.addElement("EVALUATE_AFTER_CALCULATIONS", formula.isEvaluatedAfterCalculations());

        // The root element starts the recursive ELEMENT tree; operators nest their operands
        // beneath it.
        IQvFormulaElement root = formula.getRootElement();
        serializeQvFormulaElement(root, writer, serializerFunctionType);

        writer.nodeCompleted();
    }

    /**
     * Writes DATA_CELLS with one DATA_CELL per selected row and column pair. The index arrays map
     * output positions to result set positions; when null they cover the whole axis, and an empty
     * axis uses a single position 0. The column and row attributes are output positions, not
     * result set indices.
     */
    public void serializeRsDataCells(
            IRsDataCellsInternal dataCells,
            IDomWriter writer,
            long serializerFunctionType,
            int[] raxisTuple,
            int[] caxisTuple) {
        // The same bit that swaps rows and columns elsewhere swaps the loop order and the column
        // and row attributes here.
        boolean columnRowsReversed =
                ((serializerFunctionType & 0x10000L) > 0);
        // With bit 0x10000000, cells whose value exception is NULL are left out.
        boolean skipNullDataCells =
                ((serializerFunctionType & 0x10000000L) > 0);
        writer.addNode("DATA_CELLS");
        // Bit 8 switches on the trimming of large grids.
        boolean shortenOutput = (serializerFunctionType & 8L) > 0;
        // A result set without data cells leaves DATA_CELLS empty.
        if (dataCells.getResultSet().containsDataCells()) {
            int xMax;
            int yMax;
            // x
            int size = dataCells.getResultSet().getColumnsAxis().size();
            // An empty columns axis still has one column of data cells, addressed with index 0
            // from a new zero-filled array; any array passed in is replaced in that case.
            if (size == 0) {
                // one column
                xMax = 1;
                caxisTuple = new int[1];
            } else {
                // Without a given index array every column is used in order. Example: a size of 3
                // gives the array 0, 1, 2.
                if (caxisTuple == null) {
                    xMax = size;
                    caxisTuple = new int[xMax];
                    for (int i = 0; i < xMax; i++)
                        caxisTuple[i] = i;
                } else {
                    // A given array, as returned by serializeRsAxisIndices, limits output to the
                    // tuples that were written on that axis.
                    xMax = caxisTuple.length;
                }
            }
            // y
            size = dataCells.getResultSet().getRowsAxis().size();
            if (size == 0) {
                // one row
                yMax = 1;
                raxisTuple = new int[1];
            } else {
                if (raxisTuple == null) {
                    yMax = size;
                    raxisTuple = new int[yMax];
                    for (int i = 0; i < yMax; i++)
                        raxisTuple[i] = i;
                } else {
                    yMax = raxisTuple.length;
                }
            }
            // Without bit 0x10000 rows form the outer loop; with it columns do, and the column and
            // row attributes trade places, matching the axis swap in serializeResultSet.
            if (!columnRowsReversed) {
                for (int y = 0; y < yMax; y++) {
                    for (int x = 0; x < xMax; x++) {
                        // doShorten means the cell is kept. With bit 8, a dimension over 50 keeps
                        // only positions 0 to 20 and the last 21, and a cell is written only if
                        // both its row and its column are kept. Example: yMax 100 keeps y from 0
                        // to 20 and from 79 to 99.
                        boolean doShorten = !shortenOutput;
                        if (shortenOutput) {
                            doShorten = yMax <= 50 || y <= 20 || (yMax - 1) - y <= 20;
                            doShorten &= xMax <= 50 || x <= 20 || (xMax - 1) - x <= 20;
                        }
                        if (doShorten) {
                            // The arrays turn output positions into result set positions;
                            // getDataCell takes the column index first.
                            IRsDataCell dataCell = 	dataCells.getDataCell(caxisTuple[x], raxisTuple[y]);
                            // A skipped NULL cell leaves a gap in the written positions, since the
                            // x and y counters still advance.
                            if (!skipNullDataCells
                                    || dataCell.getValueException() != ResultSet.ValueException.NULL) {
                                writer.addNode("DATA_CELL");
                                // column and row record the output position, so a consumer relates
                                // them to the order of the written tuples.
                                writer.addNodeAttribute("column", x);
                                writer.addNodeAttribute("row", y);
                                serializeRsDataCell(dataCell, writer, serializerFunctionType);
                                writer.nodeCompleted();
                            }
                        }
                    }
                }
            } else {
                for (int x = 0; x < xMax; x++) {
                    for (int y = 0; y < yMax; y++) {
                        boolean doShorten = !shortenOutput;
                        if (shortenOutput) {
                            doShorten = yMax <= 50 || y <= 20 || (yMax - 1) - y <= 20;
                            doShorten &= xMax <= 50 || x <= 20 || (xMax - 1) - x <= 20;
                        }
                        if (doShorten) {
                            IRsDataCell dataCell = 	dataCells.getDataCell(caxisTuple[x], raxisTuple[y]);
                            if (!skipNullDataCells
                                    || dataCell.getValueException() != ResultSet.ValueException.NULL) {
                                writer.addNode("DATA_CELL");
                                // In the swapped order x runs over rows, so the attributes are
                                // written crosswise to keep column and row meaning output columns
                                // and output rows.
                                writer.addNodeAttribute("column", y);
                                writer.addNodeAttribute("row", x);
                                serializeRsDataCell(dataCell, writer, serializerFunctionType);
                                writer.nodeCompleted();
                            }
                        }
                    }
                }
            }
        }
        writer.nodeCompleted();
    }

    /**
     * Writes the value exception as the type attribute. Only NORMAL and ZERO cells get values: the
     * base VALUE by base value type, DISPLAY_VALUE by display type, the formatted value, the
     * precision for types other than integer and dates, and the alert level when it is not NORMAL.
     */
    public void serializeRsDataCell(
            final IRsDataCell dataCell, final IDomWriter writer, final long serializerFunctionType) {
        ResultSet.ValueException valueException = dataCell.getValueException();
        writer.addNodeAttribute("type", dataCell.getValueException().getName());
        // Cells with any other value exception carry only the type attribute.
        if (valueException == ResultSet.ValueException.NORMAL
                || valueException == ResultSet.ValueException.ZERO) {

            ValueType t = dataCell.getBaseValueType();
            writer.addNode("VALUE");
            writer.addNodeAttribute("type", t.getName());
            // Calendar days and time spans use dedicated writer methods; strings use the base
            // string value, and every other type the base numeric value.
            if (t == ValueType.CALENDAR_DAY) {
                writer.setNodeValueCalendarDay(dataCell.getBaseDateValue());
            } else if (t == ValueType.TIMESPAN) {
                writer.setNodeValueTimeSpan(dataCell.getBaseTimeSpan());
            } else if (t == ValueType.STRING) {
                writer.setNodeValue(dataCell.getBaseValueString());
            } else {
                writer.setNodeValue(dataCell.getBaseValue());
            }
            writer.nodeCompleted();

            // The display type can differ from the base type, so it is read again and decides both
            // the DISPLAY_VALUE format and the precision test below.
            t = dataCell.getValueType();
            writer.addNode("DISPLAY_VALUE");
            writer.addNodeAttribute("type", t.getName());
            if (t == ValueType.CALENDAR_DAY) {
                writer.setNodeValueCalendarDay(dataCell.getDate());
            } else if (t == ValueType.TIMESPAN) {
                writer.setNodeValueTimeSpan(dataCell.getTimeSpan());
            } else {
                writer.setNodeValue(dataCell.getValue());
            }
            writer.nodeCompleted();
            writer.addElement("FORMATTED_VALUE", dataCell.getFormattedValue());
            // Precision is written for display types other than INTEGER, CALENDAR_DAY and
            // TIMESPAN.
            if (t != ValueType.INTEGER
                    && t != ValueType.CALENDAR_DAY
                    && t != ValueType.TIMESPAN) {
                writer.addElement("NUMERICAL_PRECISION", dataCell.getNumericalPrecision());
            }
            // ALERT_LEVEL is left out for the NORMAL level, so only cells with an alert carry the
            // element.
            com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel av = dataCell.getMaxAlertLevel();
            if (av != com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.NORMAL) {
                writer.addElement("ALERT_LEVEL", av.getName());
            }
        }
    }

    /**
     * Writes an attribute member as MEMBER with type, attribute name, optional text, the
     * attribute's path when present, and result set data. writeResultSetInformationIntoDom is
     * called in every case and checks bit 0x1000000 itself.
     */
    public void serializeAttributeMember(
            final IAttributeMember member,
            final IDomWriter writer,
            final long serializerFunctionType) {
        writer.addNode("MEMBER", member.getName());
        writer.addNodeAttribute("type", member.getType().getName());
        writer.addNodeAttribute("attribute", member.getAttribute().getName());
        if ((serializerFunctionType & 4L) > 0)
            writer.addNodeAttribute("text", member.getText());

        // PATH lists the attributes leading to this attribute and is left out when the path is
        // null.
        IUnmodifiableList<IAttribute> path = member.getAttribute().getAttributePath();
        if (path != null) {
            writer.addNode("PATH");
            writeListObjectReferences(writer, "ATTRIBUTE", path.unmodifiableList());
            writer.nodeCompleted();
        }
        writeResultSetInformationIntoDom(
                member, writer, serializerFunctionType, member.getInfoObject());
        writer.nodeCompleted();
    }

    /**
     * Writes the whole tuple: with no previous tuple and focus index 0, no leading elements are
     * skipped by focus.
     */
    public void serializeRsAxisTuple(IRsAxisTuple tuple, IDomWriter writer, long serializerFunctionType) {
        serializeRsAxisTuple(tuple, writer, serializerFunctionType, null, 0);
    }

    /**
     * Writes a TUPLE with its alert level, the uniform data cell details with bit 0x20000000, and
     * its elements from a start index. With bit 0x8000000 the start skips the leading elements
     * that match the previous tuple; it never lies before focusIndex, and element indexes are
     * written relative to focusIndex.
     */
    public void serializeRsAxisTuple(
            IRsAxisTuple tuple,
            IDomWriter writer,
            long serializerFunctionType,
            IRsAxisTuple previousTuple,
            int focusIndex) {
        // min is the first element index written; it stays 0 unless one of the two rules below
        // raises it.
        int min = 0;
        // elements equal to the previously written tuple are skipped
        if ((serializerFunctionType & 0x8000000L) > 0) {
            // The first element written is one past the index returned by equalsUpToIndex for the
            // previous tuple. Example: a return value of 1 starts the output at element 2.
            min = tuple.equalsUpToIndex(previousTuple) + 1;
        }

        // Start with focus index
        if (min < focusIndex) {
            // The focus index is a floor, so elements before it are never written even when they
            // differ from the previous tuple.
            min = focusIndex;
        }

        // The alert level and details are written before the elements inside the same TUPLE.
        writer.addNode("TUPLE");

        // ALERT_LEVEL is left out when the tuple's maximum alert level is NORMAL.
        com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel av = tuple.getMaxAlertLevel();
        if (av != com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.NORMAL) {
            writer.addElement("ALERT_LEVEL", av.getName());
        }

        // Bit 0x20000000 adds the values the tuple's data cells share, when they share one.
        if ((serializerFunctionType & 0x20000000L) > 0) {
            IRsAxisTupleDataCellDetails details = tuple.getDataCellDetails();
            if (details.getUniformValueType() != null)
                writer.addElement("DATA_CELL_VALUE_TYPE", details.getUniformValueType().getName());
            // The scaling factor is written only when it is zero or positive; a negative value
            // writes nothing.
            if (details.getUniformScalingFactor() >= 0)
                writer.addElement("SCALING_FACTOR", details.getUniformScalingFactor());
            // A uniform currency unit that is null still writes the element, with an empty value.
            if (details.hasUniformCurrencyUnit()) {
                if (details.getUniformCurrencyUnit() == null)
                    writer.addElement("CURRENCY_UNIT_VALUE", "");
                else
                    writer.addElement(
                            "CURRENCY_UNIT_VALUE", details.getUniformCurrencyUnit().getFormatted());
            }
        }

        // Elements from min to the end of the tuple are written, so a start past the end writes a
        // TUPLE without elements.
        int size = tuple.size();
        for (int i = min; i < size; i++) {
            IRsAxisTupleElement element = tuple.getElement(i);
            writer.addNode("ELEMENT");
            // Example: focusIndex 2 writes element 3 with index 1.
            writer.addNodeAttribute("index", i - focusIndex);
            serializeRsAxisTupleElement(element, writer, serializerFunctionType);
            writer.nodeCompleted();
        }
        writer.nodeCompleted();
    }

    /**
     * Writes the display level and drill state as elements and then the member itself as a MEMBER
     * node, all inside the ELEMENT node opened by the caller.
     */
    public void serializeRsAxisTupleElement(
            IRsAxisTupleElement element, IDomWriter writer, long serializerFunctionType) {
        // The drill state is written through toString, unlike most enum values here.
        writer.addElement("DISPLAY_LEVEL", element.getDisplayLevel());
        writer.addElement("DRILL_STATE", element.getDrillState().toString());
        // The member is cast to ICharacteristicMember, so serializeCharacteristicMember can route
        // nodes and formulas to their own writers.
        serializeCharacteristicMember(
                (ICharacteristicMember) element.getCharacteristicMember(), writer, serializerFunctionType);
    }

    /**
     * With bit 0x40000000 the query view is written first, restricted to the members of the given
     * column and row tuple elements. Then RESULT_SET follows with its state and, when it has data,
     * the axes and the data cells of the tuples that were written.
     */
    public void serializeResultSet(
            IResultSetBaseInt resultSet, IDomWriter writer, long serializerFunctionType,
            IRsAxisTupleElement caxisRestriction,
            IRsAxisTupleElement raxisRestriction) {
        // serialize the query view restricted to the given tuple elements
        if ((serializerFunctionType
                & 0x40000000L)
                > 0) {
            // build restriction list from caxisRestriction and raxisRestriction

            Map<IQvCharacteristic, IQvCharacteristicMember> restrictions = null;
            // The column restriction and every element before it in its first tuple become
            // restrictions, walking back by index to element 0. Example: a restriction element at
            // index 2 adds the members of elements 2, 1 and 0.
            if (caxisRestriction != null) {
                // column restrictions
                restrictions =
                        new HashMap<IQvCharacteristic, IQvCharacteristicMember>();
                // Each step reads the previous element from the current element's first tuple, and
                // the loop ends after index 0.
                IRsAxisTupleElement curRestriction = caxisRestriction;
                while (curRestriction != null) {
                    restrictions.put(
                            curRestriction.getCharacteristic(), curRestriction.getCharacteristicMember());
                    // The walk stops at index 0 by setting the current element to null.
                    if (curRestriction.getIndex() > 0) {
                        curRestriction =
                                curRestriction.getFirstTuple().getElement(curRestriction.getIndex() - 1);
                    } else {
                        curRestriction = null;
                    }
                }
            }
            // Row restrictions are added to the same map; a characteristic present on both axes
            // keeps the row member, since it is put last.
            if (raxisRestriction != null) {
                // row restrictions
                if (restrictions == null) {
                    restrictions =
                            new HashMap<IQvCharacteristic, IQvCharacteristicMember>();
                }
                // The row walk follows the same rule as the column walk, back to index 0.
                IRsAxisTupleElement curRestriction = raxisRestriction;
                while (curRestriction != null) {
                    restrictions.put(
                            curRestriction.getCharacteristic(), curRestriction.getCharacteristicMember());
                    if (curRestriction.getIndex() > 0) {
                        curRestriction =
                                curRestriction.getFirstTuple().getElement(curRestriction.getIndex() - 1);
                    } else {
                        curRestriction = null;
                    }
                }
            }

            // do not serialize QV result cells here,
            // the result set is serialized below
            long qvSerializerFunctionType =
                    serializerFunctionType
                            & ~0x20000L;
            // Bit 0x20000 has been cleared, so serializeQueryView does not append a second result
            // set, and the restrictions become its prepared restrictions.
            serializeQueryView(resultSet.getQueryView(), writer, qvSerializerFunctionType, restrictions);
        }

        // RESULT_SET is written in every case, also when the query view part was skipped.
        writer.addNode("RESULT_SET");
        writer.addNodeAttribute("state", resultSet.getState().getName());
        // Without data only the state attribute is written; the axes and data cells need a state
        // that has data.
        if (resultSet.getState().hasData()) {
            int[] caxisTuple, raxisTuple;

            writer.addNode("AXES");
            IRsAxisCommon caxis = resultSet.getColumnsAxis();
            IRsAxisCommon raxis = resultSet.getRowsAxis();
            // With bit 0x10000 the columns axis is written first, otherwise the rows axis. Each
            // call returns the result set indices of the tuples it wrote, which the data cell grid
            // then uses.
            if ((serializerFunctionType & 0x10000L) > 0) {
                caxisTuple =
                        this.serializeRsAxisIndices(
                                caxis, writer, serializerFunctionType, caxisRestriction);
                raxisTuple =
                        this.serializeRsAxisIndices(
                                raxis, writer, serializerFunctionType, raxisRestriction);
            } else {
                raxisTuple =
                        this.serializeRsAxisIndices(
                                raxis, writer, serializerFunctionType, raxisRestriction);
                caxisTuple =
                        this.serializeRsAxisIndices(
                                caxis, writer, serializerFunctionType, caxisRestriction);
            }
            // Closes AXES; DATA_CELLS is its sibling inside RESULT_SET.
            writer.nodeCompleted();

            // The data cell grid is limited to the returned indices, so cells of skipped tuples
            // are not written.
            serializeRsDataCells(
                    resultSet.getDataCellsStorage(),
                    writer,
                    serializerFunctionType,
                    raxisTuple,
                    caxisTuple);
        }
        writer.nodeCompleted();
    }

    /**
     * Writes an AXIS node with the tuples in the index range xMin to xMax, and returns the axis
     * indices of the tuples actually kept, in order. Without a restriction the range is the whole
     * axis; with one it is the range from the restriction's first to its last tuple, and elements
     * up to the restriction are left out of each tuple.
     */
    public int[] serializeRsAxisIndices(
            IRsAxisBase axis,
            IDomWriter writer,
            long serializerFunctionType,
            IRsAxisTupleElement restriction) {
        int xMin, xMax, xSub;
        // An empty axis gives xMax -1, and so an empty range and a zero-length array.
        if (restriction == null) {
            xMin = 0;
            xMax = axis.size() - 1;
            xSub = 0;
        } else {
            // The restriction's first and last tuples delimit the tuples that share its leading
            // elements.
            xMin = restriction.getFirstTuple().getAxisIndex();
            xMax = restriction.getLastTuple().getAxisIndex();
            // elements up to the restriction are not written
            xSub = restriction.getIndex() + 1;
        }
        // Example: xMin 10 and xMax 19 give 10 slots in the result array.
        int max = xMax - xMin + 1;
        // Bit 8 limits a range of more than 50 tuples to its first and last ones.
        boolean limitedData = (serializerFunctionType & 8L) > 0;
        int[] tuple = new int[max];
        int tupleMax = -1;
        Axis axisName;
        // With bit 0x10000 a ROWS axis is written under the name COLUMNS and any other axis under
        // the name ROWS, matching the swap in serializeQueryView.
        if ((serializerFunctionType & 0x10000L) > 0) {
            if (axis.getAxis().getAxisName() == Axis.ROWS) axisName = Axis.COLUMNS;
            else axisName = Axis.ROWS;
        } else {
            axisName = axis.getAxis().getAxisName();
        }
        // Bit 0x2000000 skips intermediate result tuples and bit 0x4000000 skips expanded nodes.
        boolean skipIntermediateResultSetTuples = ((serializerFunctionType
                & 0x2000000L) > 0);
        boolean skipExpandedHierarchyNodes = ((serializerFunctionType
                & 0x4000000L) > 0);
        // A hierarchy axis judges skipping by the hierarchy focus element; a flat axis judges by
        // group level and element drill states.
        boolean hierarchyAxis = axis.getAxis().isHierarchyActive();

        writer.addNode("AXIS", axisName.getName());
        {
            writer.addNode("TUPLES");
            // The size attribute is written only when no skipping is requested, because with
            // skipping fewer than max tuples can be written.
            if (!skipIntermediateResultSetTuples && !skipExpandedHierarchyNodes)
                writer.addNodeAttribute("size", max + "");
            // previousTuple feeds the element-skipping rule of serializeRsAxisTuple.
            IRsAxisTuple previousTuple = null;
            // The maximum group level is read once, outside the loop.
            int maxGRoupLevel = axis.getMaxGroupLevel();
            for (int i = xMin; i <= xMax; i++) {
                boolean doNotSkip = true;
                IRsAxisTuple axisTuple = axis.getTuple(i);
                // Tuples without elements are never skipped.
                if (axisTuple.size() > 0) {

                    // On a hierarchy axis, intermediate result tuples are recognized by the focus
                    // element's member type, and expanded nodes by the focus drill state EXPANDED
                    // or DRILL_DOWN.
                    if (hierarchyAxis) {
                        IRsAxisTupleElement hierarchyFocus =
                                axisTuple.getAxisHierarchyInfo().getFocusElement();
                        Hierarchy.DrillState focusDrillState = axisTuple.getAxisHierarchyInfo().getDrillState();
                        // The result test is checked first, so an intermediate result tuple is
                        // skipped even when its drill state would not be.
                        if (skipIntermediateResultSetTuples
                                && hierarchyFocus.getCharacteristicMember().getType().isResult()) {
                            doNotSkip = false;
                        } else if (skipExpandedHierarchyNodes
                                && (focusDrillState == Hierarchy.DrillState.EXPANDED
                                || focusDrillState == Hierarchy.DrillState.DRILL_DOWN)) {
                            doNotSkip = false;
                        }
                    } else {
                        // On a flat axis, a tuple with a group level other than the maximum counts
                        // as intermediate.
                        if (skipIntermediateResultSetTuples && axisTuple.getGroupLevel() != maxGRoupLevel) {
                            doNotSkip = false;
                        } else if (skipExpandedHierarchyNodes) {
                            // check any element for drill state expanded
                            int elementsSize = axisTuple.size();
                            // A tuple counts as expanded if any element from xSub on is EXPANDED;
                            // elements before the restriction are not checked.
                            for (int j = xSub; j < elementsSize; j++) {
                                IRsAxisTupleElement axisTupleElement = axisTuple.getElement(j);
                                if (axisTupleElement.getDrillState() == Hierarchy.DrillState.EXPANDED) {
                                    doNotSkip = false;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Only kept tuples are written and recorded, and only kept tuples become the
                // previous tuple.
                if (doNotSkip) {

                    // With bit 8 and more than 50 tuples, only the first 21 and the last 21
                    // positions are written. Every kept tuple is still recorded in the returned
                    // array, and serializeRsDataCells trims the cells on its own.
                    if (!limitedData || max <= 50) {
                        serializeRsAxisTuple(axisTuple, writer, serializerFunctionType, previousTuple, xSub);
                    } else {
                        // Positions are counted from xMin, so the first 21 tuples of the range are
                        // written.
                        if (i - xMin <= 20) {
                            serializeRsAxisTuple(
                                    axisTuple, writer, serializerFunctionType, previousTuple, xSub);
                        } else if (xMax - i == 20) { // the last 20 tuples are written with all elements
                            // Setting xSub to 0 here also applies to all later tuples and to the
                            // expanded check, since xSub is not reset in the loop.
                            xSub = 0;
                            serializeRsAxisTuple(
                                    axisTuple, writer, serializerFunctionType, previousTuple, xSub);
                        } else if (xMax - i < 20) {
                            // The remaining tail tuples are written with the xSub already set to
                            // 0.
                            serializeRsAxisTuple(
                                    axisTuple, writer, serializerFunctionType, previousTuple, xSub);
                        }
                    }
                    // previousTuple is updated for every kept tuple, including those not written
                    // because of trimming.
                    previousTuple = axisTuple;
                    // tupleMax counts the kept tuples; slot k holds the axis index of the k-th
                    // kept tuple.
                    tuple[++tupleMax] = i;
                }
            }
            writer.nodeCompleted();
        }
        writer.nodeCompleted();
        // The array is trimmed to the number of kept tuples, and is returned as it is when none
        // were skipped. Example: 10 slots with 3 skipped tuples return a 7-element copy.
        if (tupleMax + 1 == tuple.length) {
            return tuple;
        } else {
            int[] result = new int[tupleMax + 1];
            System.arraycopy(tuple, 0, result, 0, tupleMax + 1);
            return result;
        }
    }

    /**
     * Writes the processor's variables grouped by processing priority, lowest first, and then its
     * custom parameters. A priority of 0 takes the variable type's default. Bit 0x20 limits output
     * to input-enabled variables and bit 0x40 drops state variables; ignored variables are neither
     * written nor counted.
     */
    public void serializeVariableProcessor(
            final IVariableProcessorBase variableProcessorBase,
            final IDomWriter writer,
            final long serializerFunctionType,
            final Collection<? extends IVariable> ignoreVariables) {

        // the current variant is restored afterwards
        IVariant currentVariantType = null;
        // supportsVariants guards both reading and restoring the current variant, so both steps
        // use the same condition.
        if (variableProcessorBase.supportsVariants()) {
            currentVariantType = variableProcessorBase.getCurrentVariant();
        }
        // variables are serialized in their priority order
        final List<IProcessorVariable> variableList = variableProcessorBase.getVariables();
        // leftOver counts the variables not yet handled in a round. The loop ends when it reaches
        // 0 or when the priority passes getMaxProcessingPriority; ignored variables never reduce
        // it, so any ignored variable makes the loop run up to the maximum priority.
        int leftOver = variableList.size();
        // Rounds start at priority 0, so a variable whose effective priority is negative or above
        // the maximum is never written.
        int currentPrio = 0;
        // Example: variables with effective priorities 2, 0 and 1 are written in the order of the
        // ones with 0, 1 and then 2, and each round scans the list in its stored order.
        do {
            int size = variableList.size();
            for (int i = 0; i < size; i++) {
                final IProcessorVariable processorVariable = variableList.get(i);

                // skip variables that will be ignored
                if (ignoreVariables == null || !ignoreVariables.contains(processorVariable)) {
                    // The explicit priority is read once per variable in each round; the default
                    // is used only for an explicit value of 0.
                    int prio = processorVariable.getProcessingPriority();
                    // no explicit priority: use the default priority of the variable type
                    if (prio == 0)
                        prio = processorVariable.getVariableType().getDefaultProcessingPriority();
                    // relevant in the current round
                    if (prio == currentPrio) {
                        // A variable is counted as handled as soon as its round comes, even when
                        // the mask bits below keep it out of the output.
                        leftOver--;
                        // Without bit 0x20 every variable passes this test; with it, only
                        // input-enabled variables do.
                        if (processorVariable.isInputEnabled()
                                || (serializerFunctionType
                                & 0x20L)
                                == 0) {
                            // Without bit 0x40 state variables are written too; with it, they are
                            // left out.
                            if (!processorVariable.isStateVariable()
                                    || (serializerFunctionType
                                    & 0x40L)
                                    == 0)
                                serializeVariable(processorVariable.getVariable(), writer, serializerFunctionType);
                        }
                    }
                }
            }
            // Each round examines exactly one priority value before moving to the next.
            currentPrio++;
        } while (leftOver > 0 && currentPrio <= variableProcessorBase.getMaxProcessingPriority());

         // Custom parameters go directly into the VARIABLES node opened by serializeSelector,
         // without a CUSTOM_PARAMETERS wrapper.
         if (variableProcessorBase instanceof ICustomParameterContainerBase) {
             ICustomParameterContainerBase cpc = (ICustomParameterContainerBase) variableProcessorBase;
             if (cpc
                     .getCustomParameterContainer()
                     != null) {
                 serializeCustomParameterContainer(
                         cpc, writer, serializerFunctionType);
             }
         }

        // The variant saved at the start is set again, so the processor ends with the variant it
        // started with.
        if (variableProcessorBase.supportsVariants()) {
            variableProcessorBase.setCurrentVariant(currentVariantType);
        }
    }

    /**
     * Writes DRILL_OPERATIONS with the initial drill level and the node visibility setting as
     * attributes, and one DRILL_OPERATION per operation whose node is valid and whose last drill
     * operation is this one, so earlier operations on the same node are left out.
     */
    public void serializeDrillManager(
            final IDrillManagerBase drillManager, final IDomWriter writer, final long serializerFunctionType) {
        writer.addNode("DRILL_OPERATIONS");
        // Both settings are attributes and must be added before the first DRILL_OPERATION child.
        writer.addNodeAttribute("DRILL_LEVEL", drillManager.getInitialDrillLevel());
        writer.addNodeAttribute("useHierarchySettings", drillManager.isUseNodeVisibilitySettings());
        // A null operation list leaves DRILL_OPERATIONS with only its attributes.
        if (drillManager.getDrillOperations() != null) {
            for (int i = 0, size = drillManager.getDrillOperations().size(); i < size; i++) {
                IDrillManagerOperationInternal dmOperation =
                        (IDrillManagerOperationInternal) drillManager.getDrillOperations().get(i);
                // Example: two operations on the same node write only the later one, the one the
                // node reports as its last drill operation.
                if (dmOperation.getNode().isValid() && dmOperation.getNode().getLastDrillOperation() == dmOperation) {
                    writer.addNode("DRILL_OPERATION",
                            dmOperation.getNode().getCharacteristicMember().getName());
                    // The node type name is read through the characteristic member's node, so the
                    // member must be a node.
                    writer.addNodeAttribute("nodeType", dmOperation.getNode()
                            .getCharacteristicMember().getNode().getNodeType().getName());
                    writer.addElement("DRILL_STATE", dmOperation.getDrillState().getName());
                    // DRILL_LEVEL is written only for EXPANDED operations, holding the number of
                    // levels.
                    if (dmOperation.getDrillState() == Hierarchy.DrillState.EXPANDED) {
                        writer.addElement("DRILL_LEVEL", dmOperation.getLevels());
                    }
                    writer.nodeCompleted();
                }
            }
        }
        writer.nodeCompleted();
    }

    /**
     * Chooses the writer by member type first, then by implemented interface. The formula check
     * comes before the characteristic member check, so formulas go to serializeQvFormula; a member
     * matching none of the cases writes nothing.
     */
    private void serializeInfoObjectMember(
            final IInfoObjectMember member,
            final IDomWriter writer,
            final long serializerFunctionType) {
        // Literal members and member exits are recognized by type alone and cast to their
        // interfaces.
        MemberType memberType = member.getType();
        if (memberType == MemberType.LITERAL_MEMBER) {
            serializeLiteralMember(
                    (ILiteralMember) member, writer, serializerFunctionType);
        } else if (memberType == MemberType.MEMBER_EXITS) {
            serializeMembersExit(
                    (IMembersExit) member, writer, serializerFunctionType);
        } else if (member instanceof IQvFormulaInternal) {
            // Formula members are written with their full formula tree here.
            serializeQvFormula(
                    (IQvFormulaInternal) member, writer, serializerFunctionType);
        } else if (member instanceof ICharacteristicMember) {
            serializeCharacteristicMember(
                    (ICharacteristicMember) member, writer, serializerFunctionType);
        } else if (member instanceof IAttributeMember) {
            serializeAttributeMember(
                    (IAttributeMember) member, writer, serializerFunctionType);
        }
    }

    /**
     * Writes one element per non-null list entry, using the IObject name when available and
     * toString otherwise. A null or empty list writes nothing, and no wrapping node is added, so
     * callers open one first.
     */
    private void writeListObjectReferences(
            final IDomWriter writer,
            final String elementName,
            final List<?> list) {

        // Null lists are accepted, so callers can pass getters that may return null.
        if (list != null) {
            int size = 0;
            if ((size = list.size()) > 0) {
                for (int i = 0; i < size; i++) {
                    Object o = list.get(i);
                    // Null entries are skipped, so the number of elements written can be lower
                    // than the list size.
                    if (o != null) {
                        if ((o instanceof IObject))
                            writer.addElement(elementName, ((IObject) o).getName());
                        else
                            writer.addElement(elementName, o.toString());
                    }
                }
            }
        }
    }
}
