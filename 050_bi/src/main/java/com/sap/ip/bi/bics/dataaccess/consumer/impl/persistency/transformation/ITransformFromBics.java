/*
 * Declares how BICS runtime objects are turned into ComponentDocument instances of the persistency
 * model. It covers result sets, the selection building blocks (component list, empty selection,
 * interval, selection, single member, selection object), variable processors and containers, and
 * whole query views. Each of these methods takes one source object and returns a new document. The
 * other two members are helpers: transformRestrictions converts characteristic-to-member
 * restrictions into persistency keys and members, and getElementFactory exposes the ElementFactory
 * the transformation works with.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.transformation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ElementFactory;

import com.sap.ip.bi.base.application.variableprocessor.impl.VariableContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillDown;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.ComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.EmptySelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Interval;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.SingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.VariableProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;

import java.util.Map;

public interface ITransformFromBics {
  
  ComponentDocument transformFromResultSet(ResultSet resultSet);

  ComponentDocument transformFromComponentList(ComponentList componentList);

  ComponentDocument transformFromEmptySelection(EmptySelection emptySelection);

  ComponentDocument transformFromInterval(Interval interval);

  ComponentDocument transformFromSelection(Selection selection);

  ComponentDocument transformFromVariableProcessor(VariableProcessor variableProcessor);

  ComponentDocument transformFromSingleMember(SingleMember singleMember);

  ComponentDocument transformFromVariableContainer(VariableContainer variableContainer);
  
  /**
   * exportMode is a bit field that the query view transformation also receives;
   * ResultSetTransformer, for example, tests bit 0x40000000 of the same kind of value before
   * nesting a query view.
   */
  ComponentDocument transformFromQueryView(IQueryView queryView, long exportMode);

  /**
   * Each restriction entry pairs a characteristic with one of its members; the result keys the
   * converted member by an SzDrillDown instead of by the runtime characteristic.
   */
  Map<SzDrillDown, ISzCharacteristicMember> transformRestrictions(Map<ICharacteristic, ICharacteristicMember> restrictions);

    /**
     * Exposes the factory that creates the persistency model elements; ResultSetTransformer looks
     * up axis contents by characteristic name through the getElementFactory of the concrete
     * transformer.
     */
    public ElementFactory getElementFactory();

    public ComponentDocument transformSelectionObject(SelectionObject selectionObject);
}
