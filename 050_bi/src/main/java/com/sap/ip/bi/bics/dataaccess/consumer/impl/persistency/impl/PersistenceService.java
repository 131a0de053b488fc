package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.IPersistenceService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ElementFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRangeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelections;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.IBicsQuerySerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl.QueryViewParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl.QueryViewSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl.XamlDomDeserializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl.XamlDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.transformation.ITransformationManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.transformation.impl.TransformationManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Component;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.ComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.VariableProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class PersistenceService implements IPersistenceService
{
	final private IApplication application;
	final private ITransformationManager transformationManager;

	private QueryViewParser queryViewParser;
	private IBicsQuerySerializer bicsQuerySerializer;
	private IBicsQuerySerializer queryViewSerializer;

	public PersistenceService(final IApplication application)
	{
		super();
		this.application = application;
		// The transformation manager is created once per service and bound to the same application
		// as the parser and serializers.
		this.transformationManager = new TransformationManager(application);
	}

	/*********************************************************************************************************************************************
	 **
	 ** public IPersistenceService implementation
	 */
	/*** SetStateByQueryView ***/
	public void setStateByQueryViewXml(IStateSerializer stateSerializer, String data, boolean bKeyDimensionFix)
	{
		// The encoding declaration is rewritten to UTF-8 before the bytes are handed to the DOM
		// reader.
		final ByteArrayInputStream inputStream = this.getXmlInputStreamFromString(data);
		setStateByQueryViewXml(stateSerializer, inputStream, bKeyDimensionFix);
	}

	public void setStateByQueryViewXml(IStateSerializer stateSerializer, InputStream inputStream, boolean bKeyDimensionFix)
	{
		final IDomReader reader = DomReaderWriterFactory.createDomReader(inputStream, true, true, null);
		this.setStateByQueryViewXml(stateSerializer, reader, bKeyDimensionFix);
	}

	/**
	 * This is the generic entry point of this class.<br>
	 * For every kind of {@link IStateSerializer} there is a transformation method.<br>
	 * <b>Attention:<br>
	 * Not all possible {@link IStateSerializer}s are implemented!<br>
	 * If the given {@link IStateSerializer} is not implemented, this method throws the {@link UnsupportedOperationException}.</b>
	 * 
	 * @param stateSerializer
	 *            that has to be populated with the information of the given XML definition (@param reader)
	 * @param reader
	 *            DOM reader playing back the query view XML definition
	 * @param bKeyDimensionFix
	 *            flag passed on to parsing and transformation
	 * @throws UnsupportedOperationException
	 *             is thrown if no implementation exists for the given stateSerializer
	 */
	public void setStateByQueryViewXml(final IStateSerializer stateSerializer, final IDomReader reader, final boolean bKeyDimensionFix)
	{
		// The first matching branch wins, so the order matters for objects implementing several of
		// these types. A QueryView is cast to SelectionObject, so it is handled by the
		// SelectionObject overload, not by the IQueryView overload.
		if (stateSerializer instanceof QueryView)
			setStateByQueryViewXml((SelectionObject) stateSerializer, reader, bKeyDimensionFix);
		else if (stateSerializer instanceof SelectionObject)
			setStateByQueryViewXml((SelectionObject) stateSerializer, reader, bKeyDimensionFix);
		else if (stateSerializer instanceof IResultSet)
			setStateByQueryViewXml((IResultSet) stateSerializer, reader);
		else if (stateSerializer instanceof IComponentList)
			setStateByQueryViewXml((IComponentList) stateSerializer, reader);
		else if (stateSerializer instanceof IDrillManager)
			setStateByQueryViewXml((IDrillManager) stateSerializer, reader);
		else if (stateSerializer instanceof IVariableProcessor)
			setStateByQueryViewXml((IVariableProcessor) stateSerializer, reader);
		else if (stateSerializer instanceof Component)
			setStateByQueryViewXml((Component) stateSerializer, reader);
		else if (stateSerializer instanceof Selection)
			setStateByQueryViewXml((Selection) stateSerializer, reader);
		else
			throw new UnsupportedOperationException();
	}

	/**
	 * Not implemented.<br>
	 * Throws a {@link UnsupportedOperationException} !
	 * 
	 * @throws UnsupportedOperationException
	 *             is thrown due to missing implementation
	 */
	public void setStateByQueryViewXml(IResultSet _resultSet, IDomReader _reader)
	{
		// Result sets can be written as query-view XML but cannot be restored from it.
		throw new UnsupportedOperationException();
	}

	public void setStateByQueryViewXml(SelectionObject selectionObject, IDomReader _reader, boolean _bKeyDimensionFix)
	{
		// parse QView-XML...
		refreshQueryViewParser();
		// Unlike the IQueryView overload, the selection object itself is handed to the parser.
		final ComponentDocument componentDocument = queryViewParser.parse(selectionObject, _reader, _bKeyDimensionFix);

		// ...and transform QView-Components to BICS-Components
		transformationManager.transformSelectionObjectToBics(componentDocument, selectionObject, _bKeyDimensionFix);
	}

	public void setStateByQueryViewXml(IQueryView queryView, IDomReader _reader, boolean _bKeyDimensionFix)
	{
		// parse QView-XML...
		refreshQueryViewParser();
		// Only the view's name is handed to the parser. The view itself must still be a
		// SelectionObject for the transformation step, otherwise the cast throws.
		final ComponentDocument componentDocument = queryViewParser.parse(queryView.getName(), _reader, _bKeyDimensionFix);

		// ...and transform QView-Components to BICS-Components
		transformationManager.transformSelectionObjectToBics(componentDocument, (SelectionObject) queryView, _bKeyDimensionFix);
	}

	public void setStateByQueryViewXml(IVariableProcessor _variableProcessor, IDomReader _reader)
	{
		// parse QView-XML...
		refreshQueryViewParser();
		final List<Variable> memberVariables = queryViewParser.parseVariables(_reader);

		// ...and transform QView-Components to BICS-Components
		transformationManager.transformVariableProcessorToBics(_variableProcessor, memberVariables);
	}

	public void setStateByQueryViewXml(IDrillManager _drillManager, IDomReader _reader)
	{
		// parse QView-XML...
		refreshQueryViewParser();
		final SzDrillManager qDrillManager = queryViewParser.parseDrillManager(_reader);

		// ...and transform QView-Components to BICS-Components
		transformationManager.transformDrillManagerToBics(_drillManager, qDrillManager);
	}

	public void setStateByQueryViewXml(Selection selection, IDomReader _reader)
	{
		// parse QView-XML...
		refreshQueryViewParser();
		final List<ISzAxisContent> qCartesianProduct = queryViewParser.parseCartesianProduct(_reader);

		// ...and transform QView-Components to BICS-Components
		transformationManager.transformSelectionToBics(selection, qCartesianProduct);
	}

	public void setStateByQueryViewXml(Component component, IDomReader _reader)
	{
		// A component whose info object is not a structure, including a null info object, is
		// parsed as a drill-down selection.
		boolean isDrillDown = ! (component.getInfoObject() instanceof IQvStructure);
		// parse QView-XML...
		refreshQueryViewParser();
		final SzRangeBase<? extends ISzMember> qSelection = queryViewParser.parseMemberSelection(_reader, isDrillDown);

		// ...and transform QView-Components to BICS-Components
		transformationManager.transformSelectionComponentToBics(component, qSelection);
	}

	public void setStateByQueryViewXml(IComponentList componentList, IDomReader _reader)
	{
		// Same rule as for a single component: anything other than a structure info object is
		// parsed as a drill-down.
		boolean isDrillDown = ! (componentList.getInfoObject() instanceof IQvStructure);
		// parse QView-XML...
		refreshQueryViewParser();
		final SzSelections<ISzMember> qSelections = queryViewParser.parseMemberSelections(_reader, isDrillDown, null);

		// ...and transform QView-Components to BICS-Components
		transformationManager.transformSelectionComponentListToBics(componentList, qSelections);
	}

	/**
	 * The parser is created once and then reused. Every parse gets a fresh ElementFactory, so
	 * elements built by one call are not produced by the factory of another.
	 */
	private void refreshQueryViewParser()
	{
		if (queryViewParser == null)
			queryViewParser = new QueryViewParser(new ElementFactory(), application);
		else
			queryViewParser.setElementFactory(new ElementFactory());
	}

	/*** SetStateByQuery ***/
	public void setStateByQueryXml(final IStateSerializer xmlSerializer, final String data, final boolean _bKeyDimensionFix)
	{
		// This uses the same string-to-stream conversion as the query-view path, so the XML
		// declaration is rewritten to UTF-8 here as well.
		final ByteArrayInputStream inputStream = getXmlInputStreamFromString(data);
		this.setStateByQueryXml(xmlSerializer, inputStream, _bKeyDimensionFix);
	}

	public void setStateByQueryXml(IStateSerializer _inputSerializer, InputStream _inputStream, boolean _bKeyDimensionFix)
	{
		final Document document = createDomDocumentFromInputStream(_inputStream);
		setStateByQueryXml(_inputSerializer, document, _bKeyDimensionFix);
	}

	/**
	 * This method is used to de-serialize a BICS-Query XML document into the given query view.
	 * 
	 * @param inputSerializer
	 *            object that has to be populated with the information of the given XML definition (@param document)
	 * @param _document
	 *            DOM document representing the BICS-XML
	 * @param _bKeyDimensionFix
	 *            flag passed on to the transformation
	 * @throws UnsupportedOperationException
	 *             is thrown if the given SerialisationObject is not Implemented.
	 */
	public void setStateByQueryXml(IStateSerializer inputSerializer, Document _document, boolean _bKeyDimensionFix)
	{
		// The whole document is deserialized before the target type is checked, so an unsupported
		// serializer only throws after parsing has finished.
		ComponentDocument componentDocument = new XamlDomDeserializer(new ElementFactory()).parse(null,_document);

		if (inputSerializer instanceof IQueryView)
			transformationManager.transformQueryToBics(componentDocument, (IQueryView) inputSerializer, _bKeyDimensionFix);
		else
			throw new UnsupportedOperationException();
	}

	private ByteArrayInputStream getXmlInputStreamFromString(final String data)
	{
		ByteArrayInputStream inputStream = null;
		// Only a declaration written exactly as version="1.0" with double quotes is matched. Any
		// other spelling keeps its declared encoding, and the string is turned into UTF-8 bytes.
		// A null string fails here with a NullPointerException.
		final int startIndexOfEncoding = data.indexOf("<?xml version=\"1.0\" encoding=\"");

		// replace the declared encoding with utf-8 to match the bytes produced below
		if (startIndexOfEncoding >= 0)
		{
			// The prefix searched for is exactly 30 characters, so this index points just past the
			// opening quote of the encoding value. For example, `<?xml version="1.0"
			// encoding="ISO-8859-1"?>` becomes `<?xml version="1.0" encoding="utf-8"?>`, so the
			// declared encoding matches the UTF-8 bytes produced below.
			final int endIndexOfEncoding = startIndexOfEncoding + 30;
			final int endIndex = data.indexOf("\"", endIndexOfEncoding);
			String changedData = data;
			try
			{
				changedData = data.substring(0, endIndexOfEncoding) + "utf-8" + data.substring(endIndex);
				inputStream = new ByteArrayInputStream(changedData.getBytes("utf-8"));
			}
			catch (final UnsupportedEncodingException e)
			{
				inputStream = new ByteArrayInputStream(changedData.getBytes());
			}
		}
		else
			inputStream = new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8));
		return inputStream;
	}

	private Document createDomDocumentFromInputStream(final InputStream inputStream)
	{
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		try
		{
			// keep external entities and DTDs from being resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			final DocumentBuilder builder = factory.newDocumentBuilder();
			return builder.parse(inputStream);
		}
		catch (final Exception e)
		{
			throw new BicsBaseRuntimeException("Error while creating the DOM document.", e);
		}
	}

	/*** GetQueryViewStateXml ***/
	public String getQueryViewStateXml(IStateSerializer stateSerializer, long _flags)
	{
		initializeQueryViewSerializer();
		final ComponentDocument componentDocument = getComponentDocument(stateSerializer, _flags);
		// get the query view as xml
		return queryViewSerializer.writeStateIntoDomString(componentDocument, _flags);
	}

	public void getQueryViewStateXml(IStateSerializer stateSerializer, OutputStream _outputStream, long _flags)
	{
		initializeQueryViewSerializer();
		final ComponentDocument componentDocument = getComponentDocument(stateSerializer, _flags);
		// write the query view xml into the output stream
		queryViewSerializer.writeStateIntoOutputStream(componentDocument, _outputStream, _flags);
	}

	public void getQueryViewStateXml(IStateSerializer stateSerializer, IDomWriter writer, long _flags)
	{
		initializeQueryViewSerializer();
		final ComponentDocument componentDocument = getComponentDocument(stateSerializer, _flags);
		// write the query view xml into the DOM writer
		queryViewSerializer.writeStateIntoDomWriter(componentDocument, writer, _flags);
	}

	/**
	 * This overload always treats the serializer as a ResultSet. The parent and restricting tuples
	 * limit the transformation to part of the result set, while the plain overloads pass null for
	 * both.
	 */
	public String getQueryViewStateXml(IStateSerializer stateSerializer, final long _flags, final IRsAxisTupleElement _parent, final IRsAxisTupleElement _restrictingTuple)
	{
		initializeQueryViewSerializer();
		// transform the result set into a component document
		final ComponentDocument componentDocument = transformationManager.transformFromResultSet((ResultSet) stateSerializer, _flags, _parent, _restrictingTuple);
		// get the query view as xml
		return queryViewSerializer.writeStateIntoDomString(componentDocument, _flags);
	}

	public void getQueryViewStateXml(IStateSerializer stateSerializer, IDomWriter writer, final long _flags, final IRsAxisTupleElement _parent, final IRsAxisTupleElement _restrictingTuple)
	{
		initializeQueryViewSerializer();
		// transform the result set into a component document
		final ComponentDocument componentDocument = transformationManager.transformFromResultSet((ResultSet) stateSerializer, _flags, _parent, _restrictingTuple);
		// write the query view xml into the DOM writer
		queryViewSerializer.writeStateIntoDomWriter(componentDocument, writer, _flags);
	}

	public IDomReader getQueryViewStateReader(IStateSerializer stateSerializer, long _flags, String rootTagName)
	{
		// A fresh writer is filled and then handed back as a reader, and getReaderAndReset clears
		// the writer for reuse.
		final IDomWriter writer = DomReaderWriterFactory.createDomWriter(rootTagName);
		getQueryViewStateXml(stateSerializer, writer, _flags);
		
		return writer.getReaderAndReset();
	}
	
	public IDomReader getQueryStateReader(IStateSerializer stateSerializer, long _flags)
	{
		// The query format uses "Document" as its fixed root tag, whereas the query-view reader
		// lets the caller choose the root tag.
		final IDomWriter writer = DomReaderWriterFactory.createDomWriter("Document");
		getQueryStateXml(stateSerializer, writer, _flags);
		
		return writer.getReaderAndReset();
	}
	
	
	/**
	 * The serializer is created on first use and then kept for all later calls on this service.
	 */
	private void initializeQueryViewSerializer()
	{
		if (queryViewSerializer == null)
			queryViewSerializer = new QueryViewSerializer(application);
	}

	/*** GetQueryStateXml ***/
	private void initializeBicsQuerySerializer()
	{
		// Created lazily and kept, like the query-view serializer, so every getQueryStateXml call
		// shares one XamlDomSerializer.
		if (bicsQuerySerializer == null)
			bicsQuerySerializer = new XamlDomSerializer();
	}

	/**
	 * Transforms the given {@link IStateSerializer} into a component document.<br>
	 * For every kind of {@link IStateSerializer} there is a transformation method.<br>
	 * <b>Attention:<br>
	 * Not all possible {@link IStateSerializer}s are implemented!<br>
	 * If the given {@link IStateSerializer} is not implemented, this method throws the {@link UnsupportedOperationException}.</b>
	 * 
	 * @param _outputSerializer
	 *            that should be transformed
	 * @param _mode
	 *            flags given for configuration of the serialization process
	 * @throws UnsupportedOperationException
	 *             is thrown if no implementation exists for the given stateSerializer
	 */
	private ComponentDocument getComponentDocument(final IStateSerializer _outputSerializer, final long _mode)
	{
		// Only the QueryView, SelectionObject and ResultSet branches receive the flags. The casts
		// require the concrete classes ResultSet, ComponentList and VariableProcessor; any other
		// implementation of those interfaces fails with a ClassCastException.
		if (_outputSerializer instanceof QueryView)
			return transformationManager.transformFromQueryView((IQueryView) _outputSerializer, _mode);
		else if (_outputSerializer instanceof SelectionObject)
			return transformationManager.transformFromSelectionObject((SelectionObject) _outputSerializer, _mode);
		else if (_outputSerializer instanceof IResultSet)
			return transformationManager.transformFromResultSet((ResultSet) _outputSerializer, _mode, null, null);
		else if (_outputSerializer instanceof IComponentList)
			return transformationManager.transformFromComponentList((ComponentList) _outputSerializer);
		else if (_outputSerializer instanceof IVariableProcessor)
			return transformationManager.transformFromVariableProcessor((VariableProcessor) _outputSerializer);
		else if (_outputSerializer instanceof Selection)
			return transformationManager.transformFromSelection((Selection) _outputSerializer);
		// serialization of the DrillManager is not implemented
		else if (_outputSerializer instanceof IDrillManager)
			throw new UnsupportedOperationException();
		else
			throw new UnsupportedOperationException();
	}

	public String getQueryStateXml(IStateSerializer stateSerializer, long _flags)
	{
		initializeBicsQuerySerializer();
		final ComponentDocument componentDocument = getComponentDocument(stateSerializer, _flags);
		// get the query as xml
		return bicsQuerySerializer.writeStateIntoDomString(componentDocument, _flags);
	}

	public void getQueryStateXml(IStateSerializer stateSerializer, OutputStream _outputStream, long _flags)
	{
		initializeBicsQuerySerializer();
		final ComponentDocument componentDocument = getComponentDocument(stateSerializer, _flags);
		// write the query xml into the output stream
		bicsQuerySerializer.writeStateIntoOutputStream(componentDocument, _outputStream, _flags);
	}

	public void getQueryStateXml(IStateSerializer stateSerializer, IDomWriter writer, long _flags)
	{
		initializeBicsQuerySerializer();
		final ComponentDocument componentDocument = getComponentDocument(stateSerializer, _flags);
		// serialize the query to DOM
		bicsQuerySerializer.writeStateIntoDomWriter(componentDocument, writer, _flags);
	}

}
