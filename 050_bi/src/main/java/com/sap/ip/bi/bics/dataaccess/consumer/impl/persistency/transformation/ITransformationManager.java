/*
 * Bundles the transformations between the persistency model and live BICS objects in both
 * directions. The void transform...ToBics methods take a model object or a live object together
 * with a target and return nothing, so they can only act through the objects passed in. The
 * transformFrom... methods return a ComponentDocument for a single BICS object.
 * transformQueryViewXmlToQuery is the one entry point that starts from serialized XML.
 * transformRestrictions matches the method of the same name in ITransformFromBics.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.transformation;

import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.impl.VariableContainer;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillDown;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRangeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelections;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Component;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.ComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.EmptySelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Interval;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.SingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.VariableProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

import java.util.List;
import java.util.Map;

/**
 * Interface for transformation manager
 */
public interface ITransformationManager {

  /**
   * Takes a ComponentDocument and a query view and returns nothing; isInitialized is passed along
   * so the caller states whether the query is already initialized.
   */
  void transformQueryToBics(final ComponentDocument document,  final IQueryView query, final boolean isInitialized);
  
  /**
   * The only member that starts from text: the XML string is read with the supplied IDomReader,
   * and the result comes back as a ComponentDocument.
   */
  ComponentDocument transformQueryViewXmlToQuery(String queryViewXml, IDomReader domReader);
  
	/**
	 * The variables arrive as a list of persistency Variable objects, and the runtime variable
	 * processor is the other argument; nothing is returned.
	 */
	void transformVariableProcessorToBics(IVariableProcessor variableProcessor,
			List<Variable> vpVariables);
	
	/**
	 * Pairs a runtime component list with an SzSelections of members, the persistency counterpart
	 * of a list of selection components.
	 */
	void transformSelectionComponentListToBics(IComponentList componentList , SzSelections<ISzMember> selections);
	
	/**
	 * Works on one selection component and one range, where the range is typed by any ISzMember
	 * subtype.
	 */
	void transformSelectionComponentToBics(Component component,SzRangeBase<? extends ISzMember> range);
	
	/**
	 * Takes the selection together with a list of axis contents instead of a single model object.
	 */
	void transformSelectionToBics(Selection selection , List<ISzAxisContent> contents);

  /**
   * Pairs the runtime drill manager with its SzDrillManager counterpart from the persistency
   * model.
   */
  void transformDrillManagerToBics(IDrillManager drillManager, SzDrillManager szDrillManager);
	
	/**
	 * Has the same document, target and isInitialized shape as transformQueryToBics, but the
	 * target is a SelectionObject.
	 */
	void transformSelectionObjectToBics(ComponentDocument document, SelectionObject sectionObject, boolean isInitialized);
	
  /**
   * Unlike ITransformFromBics.transformSelectionObject, this variant also takes an exportMode bit
   * field.
   */
  ComponentDocument transformFromSelectionObject(SelectionObject selectionObject, long exportMode);

  /**
   * Has the same restriction parameters as ResultSetTransformer.transformResultSet. There, a null
   * restriction keeps the whole axis, and a non-null one keeps only the tuples under that tuple
   * element.
   */
  ComponentDocument transformFromResultSet(ResultSet resultSet, long exportMode, IRsAxisTupleElement columnsRestriction, IRsAxisTupleElement rowsRestriction);
  
  ComponentDocument transformFromComponentList(ComponentList componentList);
  
  ComponentDocument transformFromEmptySelection(EmptySelection emptySelection);
  
  ComponentDocument transformFromInterval(Interval interval);
  
  ComponentDocument transformFromSelection(Selection selection);
  
  ComponentDocument transformFromVariableProcessor(VariableProcessor variableProcessor);
  
  ComponentDocument transformFromSingleMember(SingleMember singleMember);

  ComponentDocument transformFromVariableContainer(VariableContainer variableContainer);

  ComponentDocument transformFromQueryView(IQueryView queryView, long exportMode);
  
  /**
   * Converts characteristic-to-member restrictions into SzDrillDown-keyed persistency members,
   * with the same signature as in ITransformFromBics.
   */
  Map<SzDrillDown, ISzCharacteristicMember> transformRestrictions(Map<ICharacteristic, ICharacteristicMember> restrictions);
}
