package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency;

import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Component;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

import java.io.InputStream;
import java.io.OutputStream;

import org.w3c.dom.Document;

/**
 * Provides functionality for storing the query and query view state in a xml
 * format.
 * 
 */
public interface IPersistenceService {
  /**
   * Applies the internal state based on a query xml.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param xml The string that contains a query state xml.
   * @param applyDatasourceType
   *          Indicates that the datasource type should be applied.
   *          QueryState results only in a QueryView if the target query view
   *          has the same datasource type as the result of the query xml.
   */
  void setStateByQueryXml(IStateSerializer stateSerializer, String xml, boolean applyDatasourceType);

  /**
   * Applies the internal state based on a query xml.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param stream The stream that contains a query state xml.
   * @param applyDatasourceType
   *          Indicates if the datasource type should be applied. Please note,
   *          that a QueryState results only in a QueryView if the target query
   *          view has the same datasource type as the result of the query xml.
   */
  void setStateByQueryXml(IStateSerializer stateSerializer, InputStream stream, boolean applyDatasourceType);

  /**
   * Applies the internal state based on a query xml.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param doc the Document.
   * @param applyDatasourceType
   *          Indicates if the datasource type should be applied. Please note,
   *          that a QueryState results only in a QueryView if the target query
   *          view has the same datasource type as the result of the query xml.
   */
  void setStateByQueryXml(IStateSerializer stateSerializer, Document doc, boolean applyDatasourceType);

  /**
   * Applies the internal state based on a query view state xml.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param xml The string that contains a query view state xml.
   * @param applyBaseVariables If true, variables set in the query will be
   *          applied.
   */
  void setStateByQueryViewXml(IStateSerializer stateSerializer, String xml, boolean applyBaseVariables);

  /**
   * Applies the internal state based on a query view state xml.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param stream The stream that contains a query view state xml.
   * @param applyBaseVariables If true, variables set in the query will be
   *          applied.
   */
  void setStateByQueryViewXml(IStateSerializer stateSerializer, InputStream stream, boolean applyBaseVariables);

  /**
   * Applies the internal state based on a query view state xml.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param doc the Document.
   * @param applyBaseVariables If true, variables set in the query will be
   *          applied.
   */
  void setStateByQueryViewXml(IStateSerializer stateSerializer, IDomReader doc, boolean applyBaseVariables);

  /**
   * Parses a ResultSet from XML.
   * 
   * @param rs The result set to modify.
   * @param xml The Xml document to parse.
   */
  void setStateByQueryViewXml(IResultSet rs, IDomReader xml);

  /**
   * Parses a SelectionObject from XML.
   * 
   * @param so The selection object to modify.
   * @param doc The Xml document to parse.
   * @param applyBaseVariables If true, base variables are applied to the query.
   */
  void setStateByQueryViewXml(SelectionObject so, IDomReader doc, boolean applyBaseVariables);

  /**
   * Parses a query view from XML.
   * 
   * @param qv The query view to parse the XML to.
   * @param readQueryViewState The DOM reader for the query view state.
   * @param applyVariablesFromQuery If true. Variable set on query level are
   *          applied.
   */
  void setStateByQueryViewXml(IQueryView qv, IDomReader readQueryViewState, boolean applyVariablesFromQuery);

  /**
   * Parse the variables from the query view persistancy xml.
   * 
   * @param variableProcessor The variable processor to apply the variables to.
   * @param reader dom reader with xml definition of query document
   */
  void setStateByQueryViewXml(IVariableProcessor variableProcessor, IDomReader reader);

  /**
   * Parse persisted drill state from the query view persistancy xml.
   * 
   * @param drillManager The drill manager for which state has to be evaluated.
   * @param reader dom reader with xml definition of query document
   */
  void setStateByQueryViewXml(IDrillManager drillManager, IDomReader reader);

  /**
   * Parses selection information from the query view persistancy xml.
   * 
   * @param selection The selection object to apply the state to.
   * @param reader dom reader with xml definition of query document
   */
  void setStateByQueryViewXml(Selection selection, IDomReader reader);

  /**
   * Parses the extended component information of a given component from the
   * query view persistancy xml.
   * 
   * @param component The component where to apply from the xml.
   * @param reader dom reader with xml definition of query document
   */
  void setStateByQueryViewXml(Component component, IDomReader reader);

  /**
   * Parses component fingerprint of all components from the query view
   * persistancy xml.
   * 
   * @param components The components which will checked for a change.
   * @param reader dom reader with xml definition of query document
   */
  void setStateByQueryViewXml(IComponentList components, IDomReader reader);

  /**
   * Returns the query view state as a string.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param flags Flags indicate for which object the state is requested.
   * 
   * @return The query view state as string.
   */
  String getQueryViewStateXml(IStateSerializer stateSerializer, long flags);

  /**
   * Appends the query view state to the stream.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param stream The stream to write to.
   * @param flags Flags indicate for which object the state is requested.
   */
  void getQueryViewStateXml(IStateSerializer stateSerializer, OutputStream stream, long flags);

  /**
   * Appends the query view state to the domWriter.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param domWriter The writer to add the state to.
   * @param flags Flags indicate for which object the state is requested.
   */
  void getQueryViewStateXml(IStateSerializer stateSerializer, IDomWriter domWriter, long flags);

  /**
   * Returns the query view state as a domReader.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param applyOnlyToNode Applies the persisted state only to the passed node.
   * @param namespaceUri Namespace URI to add to the root node.
   * 
   * @return The query view state as domReader.
   */
  IDomReader getQueryViewStateReader(IStateSerializer stateSerializer, long applyOnlyToNode, String namespaceUri);

  /**
   * Returns the query state as a string.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param flags Flags indicate for which object the state is requested.
   * 
   * @return The query state as string.
   */
  String getQueryStateXml(IStateSerializer stateSerializer, long flags);

  /**
   * Appends the query state to the stream.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param stream The stream to write to.
   * @param flags The flags indicate the parts of the query, which will be
   *          serialized.
   */
  void getQueryStateXml(IStateSerializer stateSerializer, OutputStream stream, long flags);

  /**
   * Appends the query state to the domWriter.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param domWriter The writer to add the state to.
   * @param flags Flags indicate for which object the state is requested.
   */
  void getQueryStateXml(IStateSerializer stateSerializer, IDomWriter domWriter, long flags);

  /**
   * Returns the query state as a domReader.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param applyOnlyToNode Applies the persisted state only to the passed node.
   * 
   * @return The query state as domReader.
   */
  IDomReader getQueryStateReader(IStateSerializer stateSerializer, long applyOnlyToNode);

  /**
   * Appends the query view state to the domWriter.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param domWriter The writer to add the state to.
   * @param flags Flags indicate for which object the state is requested.
   * @param leftElement The left start element of the cell.
   * @param topElement The top start element of the cell.
   */
  void getQueryViewStateXml(IStateSerializer stateSerializer, IDomWriter domWriter, long flags, IRsAxisTupleElement leftElement, IRsAxisTupleElement topElement);

  /**
   * Returns the query view state as a string.
   * 
   * @param stateSerializer The serializer to use for this document.
   * @param flags Flags indicate for which object the state is requested.
   * @param leftElement The left start element of the cell.
   * @param topElement The top start element of the cell.
   * 
   * @return The query view state as string.
   */
  String getQueryViewStateXml(IStateSerializer stateSerializer, long flags, IRsAxisTupleElement leftElement, IRsAxisTupleElement topElement);
}
