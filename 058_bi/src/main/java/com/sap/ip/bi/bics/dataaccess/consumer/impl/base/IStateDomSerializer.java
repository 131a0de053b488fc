/*
 * Declares the contract for writing BICS state objects into a DOM through an IDomWriter, with one
 * method per object type. It covers selector objects (members, selections, hierarchies,
 * characteristics, variables), query view objects (formulas, conditions, exceptions, axes, the
 * query view itself) and result set objects (axes, tuples, data cells). An implementation is
 * obtained through the FACTORY constant. Every method receives the object, the writer and a long
 * options value. Some also take a lookup map, a variable collection, tuple context or index
 * arrays, and serializeRsAxisIndices alone returns a value, an int array.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorBase;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvStructureInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.IQvConditionInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.IQvFormulaInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvStructureContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;

import java.util.Collection;
import java.util.Map;

public interface IStateDomSerializer {

	/**
	 * Built by CustomObjectFactory.create from two string keys and typed to this interface, so
	 * whatever it yields is used as an IStateDomSerializer; as an interface field it is shared by
	 * all callers.
	 */
	public static final CustomObjectFactory<IStateDomSerializer> FACTORY = CustomObjectFactory.create("BICS", "STATE_DOM_SERIALIZER");
	
	/**
	 * Shows the signature shape repeated throughout: the object to write, the IDomWriter that
	 * receives the output, and the options value, with no return value.
	 */
	public void serializeAttributeMember(IAttributeMember attributeMember, IDomWriter domWriter, long options);
	
	public void serializeStructure(IStructure iStructure, IDomWriter domWriter, long options);
	
	public void serializeSorting(ISorting iSorting, IDomWriter domWriter, long options);
	
	public void serializeNode(INode iNode, IDomWriter domWriter, long options);
	
	public void serializeLevel(ILevel iLevel, IDomWriter domWriter, long options);
	
	public void serializeNodeType(INodeType iNodeType, IDomWriter domWriter, long options);
	
	public void serializeTransientHierarchy(ITransientHierarchy iTransientHierarchy, IDomWriter domWriter, long options);
	
	public void serializeLiteralMember(ILiteralMember iLiteralMember, IDomWriter domWriter, long options);
	
	public void serializeMembersExit(IMembersExit iMembersExit, IDomWriter domWriter, long options);
	
	public void serializeCharacteristicMember(ICharacteristicMember iCharacteristicMember, IDomWriter domWriter, long options);
	
	/**
	 * This method and the next three take the member kinds of a selection (component list, single
	 * member, interval, range), while the literal member and members exit methods above take
	 * selector-level member types.
	 */
	public void serializeComponentList(IComponentList iComponentList, IDomWriter domWriter, long options);
	
	public void serializeSingleMember(ISingleMember iSingleMember, IDomWriter domWriter, long options);
	
	public void serializeInterval(IInterval iInterval, IDomWriter domWriter, long options);
	
	public void serializeRange(IRange iRange, IDomWriter domWriter, long options);
	
	/**
	 * Together with serializeSelection, serializeSelector, serializeQvAxis and serializeQueryView,
	 * this is one of five methods that take a map from IQvCharacteristic to
	 * IQvCharacteristicMember alongside the object, so callers must build that lookup before
	 * calling any of them.
	 */
	public void serializeCartesianProduct(ICartesianProduct iCartesianProduct, IDomWriter domWriter, long options,
            Map<IQvCharacteristic, IQvCharacteristicMember> charMemberLookup);
	
	public void serializeSelection(ISelection iSelection, IDomWriter domWriter, long options,
            Map<IQvCharacteristic, IQvCharacteristicMember> charMemberLookup);
	
	/**
	 * Takes the same ISelection type as serializeSelection but without the characteristic member
	 * map, so it is the variant callable when no lookup is at hand.
	 */
	public void serializeEmptySelection(ISelection iSelection, IDomWriter domWriter, long options);
	
	public void serializeCustomParameterContainer(ICustomParameterContainerBase iCustomParameterContainerBase, IDomWriter domWriter, long options);
	
	public void serializeHierarchy(IHierarchy iHierarchy, IDomWriter domWriter, long options);
	
	public void serializeCharacteristic(ICharacteristic iCharacteristic, IDomWriter domWriter, long options);
	
	public void serializeObjectSorter(IObjectSorting iObjectSorting, IDomWriter domWriter, long options);
	
	public void serializeSelector(ISelector iSelector, IDomWriter domWriter, long options,
            Map<IQvCharacteristic, IQvCharacteristicMember> charMemberLookup);
	
	public void serializeVariable(IVariable iVariable, IDomWriter domWriter, long options);
	
	/**
	 * The variables are passed separately from the processor, and the bounded wildcard lets a
	 * collection of any IVariable subtype be handed in without copying it into a new collection
	 * type.
	 */
	public void serializeVariableProcessor(IVariableProcessorBase iVariableProcessorBase, IDomWriter domWriter, long options,
            Collection<? extends IVariable> variables);
	
	public void serializeFacetsManager(IFacettesManager iFacettesManager, IDomWriter domWriter, long options);
	
	public void serializeAttributeContainer(IAttributeContainer attributeContainer, IDomWriter domWriter, long options);
	
	public void serializeDrillManager(IDrillManagerBase iDrillManagerBase, IDomWriter domWriter, long options);

	/**
	 * From here on the query view methods are declared; several of them (formula, structure,
	 * condition, characteristic, query view) require the internal interface types rather than the
	 * public ones, so a caller holding only a public reference cannot use them directly.
	 */
	public void serializeQvFormula(IQvFormulaInternal formula, IDomWriter domWriter, long options);
	
	public void serializeQvSorting(IQvSorting iQvSorting, IDomWriter domWriter, long options);
	
	public void serializeQvNodeType(IQvNodeType iQvNodeType, IDomWriter domWriter, long options);
	
	public void serializeQvStructure(IQvStructureInternal iQvStructure, IDomWriter domWriter, long options);

	public void serializeQvFormulaOperator(IQvFormulaOperator iQvFormulaOperator, IDomWriter domWriter, long options);

	public void serializeQvFormulaCharacteristicMember(IQvFormulaCharacteristicMember iQvFormulaCharacteristicMember, IDomWriter domWriter, long options);

	public void serializeQvFormulaConstant(IQvFormulaConstant iQvFormulaConstant, IDomWriter domWriter, long options);

	public void serializeQvFormulaObject(IQvFormulaObject iQvFormulaObject, IDomWriter domWriter, long options);

	public void serializeQvDrillOperation(IQvDrillOperation qvDrillOperation, IDomWriter domWriter, long options);

	public void serializeQvAttribute(IQvAttribute iQvAttribute, IDomWriter domWriter, long options);
	
	public void serializeQvCharacteristicContext(IQvCharacteristicContext iQvCharacteristicContext, IDomWriter domWriter, long options);
	
	public void serializeQvThreshold(IQvThreshold iQvThreshold, IDomWriter domWriter, long options);
	
	public void serializeQvStructureContext(IQvStructureContext iQvStructureContext, IDomWriter domWriter, long options);
	
	public void serializeQvException(IQvException iQvException, IDomWriter domWriter, long options);
	
	/**
	 * The parameter name is kept as declared; the method takes an IQvDataCellCondition, while
	 * serializeQvCondition below takes the internal condition type.
	 */
	public void serializeQvDataCellCondition(IQvDataCellCondition iQvDataCellContidion, IDomWriter domWriter, long options);
	
	public void serializeQvCondition(IQvConditionInternal iQvCondition, IDomWriter domWriter, long options);
	
	public void serializeQvDataCell(IQvDataCell iQvDataCell, IDomWriter domWriter, long options);
	
	public void serializeQvCurrencyTranslationSetting(IQvCurrencyTranslationSetting iQvCurrencyTranslationSetting, IDomWriter domWriter, long options);
	
	public void serializeQvHierarchy(IQvHierarchy iQvHierarchy, IDomWriter domWriter, long options);
	
	public void serializeQvCharacteristic(IQvCharacteristicInternal iQvCharacteristic, IDomWriter domWriter, long options);
	
	/**
	 * The map parameter is named characteristicMembers here and in serializeQueryView, but it has
	 * the same key and value types as charMemberLookup in the selector methods.
	 */
	public void serializeQvAxis(
            IQvAxis iQvAxis, IDomWriter domWriter, long options,
            Map<IQvCharacteristic, IQvCharacteristicMember> characteristicMembers);
	
	public void serializeQueryView(
            IQueryViewInternal iQueryView, IDomWriter domWriter, long options,
            Map<IQvCharacteristic, IQvCharacteristicMember> characteristicMembers);
	
	/**
	 * The only method returning a value: an int array, the same type that serializeRsDataCells
	 * takes as its rowIndices and columnIndices; holeTuple is an extra tuple element argument.
	 */
	public int[] serializeRsAxisIndices(IRsAxisBase iRsAxis, IDomWriter domWriter, long options,
	        IRsAxisTupleElement holeTuple);
    
    /**
     * Receives the row and column tuple elements as two separate arguments, next to the result set
     * itself.
     */
    public void serializeResultSet(IResultSetBaseInt iResultSet, IDomWriter domWriter, long options, IRsAxisTupleElement rowsTupleElement,
            IRsAxisTupleElement columnsTupleElement);
    
    public void serializeRsAxisTupleElement(IRsAxisTupleElement iRsAxisTupleElement, IDomWriter domWriter, long options);
    
    /**
     * Overload that also receives a parent tuple and an element index; the overload below takes
     * only the tuple, writer and options.
     */
    public void serializeRsAxisTuple(IRsAxisTuple iRsAxisTuple, IDomWriter domWriter, long options, IRsAxisTuple iRsAxisTupleParent, int elementIndex);
    
    public void serializeRsAxisTuple(IRsAxisTuple iRsAxisTuple, IDomWriter domWriter, long options);   
    
    /**
     * Takes separate int arrays for row and column indices next to the internal data cells type,
     * while serializeRsDataCell below writes a single public IRsDataCell.
     */
    public void serializeRsDataCells(IRsDataCellsInternal iRsDataCells, IDomWriter domWriter, long options, int[] rowIndices, int[] columnIndices);
    
    public void serializeRsDataCell(IRsDataCell iRsDataCell, IDomWriter domWriter, long options);
}
