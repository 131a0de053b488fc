/*
 * Converts between the persisted component-document model and live BICS objects in both
 * directions, and parses query-view XML into a component document. Every conversion into BICS goes
 * through the one TransformToBics built in the constructor. Conversions out of BICS build a new
 * TransformFromBics on each call. Most of them do so through initializeTransformFromBics, which
 * overwrites the field, so no transformer carries over from an earlier call. Mode 0 is used
 * everywhere except for query views and selection objects, which forward the caller's mode, while
 * result sets go to the static ResultSetTransformer instead.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.transformation.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.impl.VariableContainer;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ElementFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillDown;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRangeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelections;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl.QueryViewParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.transformation.ITransformFromBics;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.transformation.ITransformationManager;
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

public class TransformationManager implements ITransformationManager {

	/**
	 * Not final: replaced by initializeTransformFromBics before each from-BICS conversion that
	 * reads it, so it always holds the transformer created by the most recent such call.
	 */
	private ITransformFromBics transformFromBics;
	/**
	 * Created once from the application and shared by all to-BICS methods, so any state it keeps
	 * lives as long as this manager.
	 */
	private final TransformToBics transformToBics;
	private final IApplication application;

	public TransformationManager(IApplication application) {
		transformToBics = new TransformToBics(application);
		this.application = application;
	}

	@Override
	public ComponentDocument transformFromSelectionObject(SelectionObject selectionObject, long mode) {
		// Uses a throwaway transformer rather than the field, so this call leaves
		// transformFromBics as it was; the mode reaches only the transformer's constructor.
		return new TransformFromBics(new ElementFactory(), application, mode).transformSelectionObject(selectionObject);
	}

	@Override
	public void transformQueryToBics(ComponentDocument componentDocument, IQueryView queryView, boolean defaultState) {
		// The query view is cast to SelectionObject, so an IQueryView that is not a
		// SelectionObject throws ClassCastException here; otherwise this matches
		// transformSelectionObjectToBics.
		transformToBics.transform(componentDocument, (SelectionObject)queryView, defaultState);
	}

	@Override
	public ComponentDocument transformQueryViewXmlToQuery(final String queryViewName, IDomReader domReader) {
		// Each parse gets its own ElementFactory and parser; the name and reader are handed
		// through unchanged.
		return new QueryViewParser(new ElementFactory(), application).parse(queryViewName, domReader, false);
	}

	@Override
	public void transformVariableProcessorToBics(IVariableProcessor variableProcessor, List<Variable> variables) {
		transformToBics.transformVariables(variableProcessor, variables);
	}

	@Override
	public void transformSelectionComponentListToBics(IComponentList componentList, SzSelections<ISzMember> selections) {
		transformToBics.transformSelectionComponentList(componentList, selections);
	}

	@Override
	public void transformSelectionComponentToBics(Component component, SzRangeBase<? extends ISzMember> selection) {
		transformToBics.transformSelectionComponent(component, selection);
	}

	@Override
	public void transformSelectionToBics(Selection selection, List<ISzAxisContent> selections) {
		transformToBics.transformSelection(selection, selections);
	}

	@Override
	public void transformDrillManagerToBics(IDrillManager drillManager, SzDrillManager queryDrillManager) {
		transformToBics.transformDrillManager(drillManager, queryDrillManager);
	}

	@Override
	public void transformSelectionObjectToBics(ComponentDocument componentDocument, SelectionObject selectionObject, boolean defaultState) {
		transformToBics.transform(componentDocument, selectionObject, defaultState);
	}

	/**
	 * Builds a new transformer with a fresh ElementFactory every time. The field starts null, so a
	 * method that used the field without calling this first would fail on the first call and would
	 * reuse the previous call's transformer afterwards.
	 */
	private void initializeTransformFromBics(long mode) {
		transformFromBics = new TransformFromBics(new ElementFactory(), application, mode);
	}

	@Override
	public ComponentDocument transformFromResultSet(ResultSet resultSet, long mode, IRsAxisTupleElement columnsRestriction, IRsAxisTupleElement rowsRestriction) {
		// Uses neither transformer field; the static helper gets the result set, mode, column and
		// row restrictions and the application directly.
		return ResultSetTransformer.transformResultSet(resultSet, mode, columnsRestriction, rowsRestriction, application);
	}

	@Override
	public ComponentDocument transformFromComponentList(ComponentList componentList) {
		// These single-object conversions pass mode 0; only transformFromQueryView forwards a
		// caller-supplied mode through this path.
		this.initializeTransformFromBics(0L);
		return transformFromBics.transformFromComponentList(componentList);
	}

	@Override
	public ComponentDocument transformFromEmptySelection(EmptySelection emptySelection) {
		this.initializeTransformFromBics(0L);
		return transformFromBics.transformFromEmptySelection(emptySelection);
	}

	@Override
	public ComponentDocument transformFromInterval(Interval interval) {
		this.initializeTransformFromBics(0L);
		return transformFromBics.transformFromInterval(interval);
	}

	@Override
	public ComponentDocument transformFromSelection(Selection selection) {
		this.initializeTransformFromBics(0L);
		return transformFromBics.transformFromSelection(selection);
	}

	@Override
	public ComponentDocument transformFromVariableProcessor(VariableProcessor variableProcessor) {
		this.initializeTransformFromBics(0L);
		return transformFromBics.transformFromVariableProcessor(variableProcessor);
	}

	@Override
	public ComponentDocument transformFromSingleMember(SingleMember singleMember) {
		this.initializeTransformFromBics(0L);
		return transformFromBics.transformFromSingleMember(singleMember);
	}

	@Override
	public ComponentDocument transformFromVariableContainer(VariableContainer variableContainer) {
		this.initializeTransformFromBics(0L);
		return transformFromBics.transformFromVariableContainer(variableContainer);
	}

	@Override
	public ComponentDocument transformFromQueryView(IQueryView queryView, long mode) {
		this.initializeTransformFromBics(mode);
		// The same mode goes both to the transformer's constructor and to the conversion call
		// itself.
		return transformFromBics.transformFromQueryView(queryView, mode);
	}

	@Override
	public Map<SzDrillDown, ISzCharacteristicMember> transformRestrictions(Map<ICharacteristic, ICharacteristicMember> restrictions) {
		// Also built with mode 0; the whole map is converted in one call to the fresh transformer.
		this.initializeTransformFromBics(0L);
		return transformFromBics.transformRestrictions(restrictions);
	}
}
