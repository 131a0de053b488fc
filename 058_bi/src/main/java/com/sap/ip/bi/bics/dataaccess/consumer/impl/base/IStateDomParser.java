/*
 * Declares how saved state held in a DOM is read back into each kind of query object. Every parse
 * method takes the target object, an IDomReader positioned on its XML section and the fromTrace
 * flag, and returns a boolean. Implementations are shared through the FACTORY constant.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.application.variables.IIntegerVariable;
import com.sap.ip.bi.base.application.variables.IObjectVariable;
import com.sap.ip.bi.base.application.variables.ITextVariable;
import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.IQvConditionInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.IQvFormulaInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.IComponentListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;

public interface IStateDomParser
{
	/**
	 * As an interface field, FACTORY is implicitly static and final, so every caller reaches the
	 * same factory instance, which is registered under "BICS" and "STATE_DOM_PARSER".
	 */
	public final CustomObjectFactory<IStateDomParser> FACTORY = CustomObjectFactory.create("BICS", "STATE_DOM_PARSER");

	
	/** 
	 * parses the state from the DOM into the selector.
	 * 
	 * @param selector - instance to parse state
	 * @param reader - XML document section
	 * @param fromTrace - flag if the state is backward compatible state for trace
	 */
	public boolean parseSelector(ISelector selector, IDomReader reader, boolean fromTrace);
	
	/**
	 * This overload also receives a long version for the stored state; the three-argument form
	 * does not take one.
	 */
	public boolean parseSelector(ISelector selector, IDomReader reader, boolean fromTrace, long version);
	
	/**
	 * Transient hierarchies and the drill manager below each have their own entry point, separate
	 * from the selector.
	 */
	public boolean parseTransientHierarchy(ITransientHierarchy transientHierarchy, IDomReader reader, boolean fromTrace);
	
	public boolean parseDrillManager(IDrillManagerBase drillManager, IDomReader reader, boolean fromTrace);
	
	public boolean parseCharacteristic(ICharacteristic characteristic, IDomReader reader, boolean fromTrace);
	
	public boolean parseCartesianProduct(ICartesianProduct cartesianProduct, IDomReader reader, boolean fromTrace);
	
	public boolean parseSelection(ISelection selection, IDomReader reader, boolean fromTrace);
	
	/**
	 * Ranges, intervals and single members also receive an IComponentList and a fromTransient
	 * flag, which the other parse methods do not take.
	 */
	public boolean parseRange(IRange range, IDomReader reader, boolean fromTrace, IComponentList componentList, boolean fromTransient);
	
	public boolean parseInterval(IInterval interval, IDomReader reader, boolean fromTrace, IComponentList componentList, boolean fromTransient);
	
	public boolean parseSingleMember(ISingleMember singleMember, IDomReader reader, boolean fromTrace, IComponentList componentList, boolean fromTransient);
	
	/**
	 * The extra transient component list passed here is of the same type that parseRange,
	 * parseInterval and parseSingleMember accept.
	 */
	public boolean parseComponentList(IComponentListBase componentList, IDomReader reader, boolean fromTrace, IComponentList transientComponentList);
	
	public boolean parseSelectionComponent(ISelectionComponent component, IDomReader reader, boolean fromTrace);
	
	public boolean parseVariableProcessor(IVariableProcessor variableProcessor, IDomReader reader, boolean fromTrace);
	
	/**
	 * The double, integer, object, text and characteristic-member variables each have their own
	 * parse method, alongside the variable processor.
	 */
	public boolean parseDoubleVariable(IDoubleVariable doubleVariable, IDomReader reader, boolean fromTrace);
	
	public boolean parseIntegerVariable(IIntegerVariable integerVariable, IDomReader reader, boolean fromTrace);
	
	public boolean parseObjectVariable(IObjectVariable objectVariable, IDomReader reader, boolean fromTrace);
	
	public boolean parseTextVariable(ITextVariable textVariable, IDomReader reader, boolean fromTrace);
	
	public boolean parseCharacteristicMemberVariable(ICharacteristicMemberVariable characteristicMemberVariable, IDomReader reader, boolean fromTrace);
	
	/**
	 * The query-view methods that follow take the Internal variants of axis, condition,
	 * characteristic and formula.
	 */
	public boolean parseQvAxis(IQvAxisInternal qvAxis, IDomReader reader, boolean fromTrace);
	
	public boolean parseQvCharacteristicContext(IQvCharacteristicContext qvCharacteristicContext, IDomReader reader, boolean fromTrace);

	public boolean parseQvDataCellCondition(IQvDataCellCondition qvDataCellCondition, IDomReader reader, boolean fromTrace);
	
	public boolean parseQvCondition(IQvConditionInternal qvCondition, IDomReader reader, boolean fromTrace);
	
	public boolean parseQvException(IQvException qvException, IDomReader reader, boolean fromTrace);
	
	public boolean parseQvDrillOperation(IQvDrillOperation qvDrillOperation, IDomReader reader, boolean fromTrace);

	public boolean parseQvCharacteristic(IQvCharacteristicInternal qvCharacteristic, IDomReader reader, boolean fromTrace);
	
	public boolean parseQvFormula(IQvFormulaInternal qvFormula, IDomReader reader, boolean fromTrace);

	/**
	 * The facets manager is the last object type this parser handles.
	 */
	public boolean parseFacetsManager(IFacettesManager facettesManager, IDomReader reader, boolean fromTrace);
}
