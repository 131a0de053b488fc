package com.sap.ip.bi.alv.export.wdp;

import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;

import java.util.Collections;

/**
 * Interface for the component controller.
 * Exporting all public elements of the component controller to other components,
 * usages, windows, etc. that use this component and have a controller that is
 * derived from this component controller.
 */
public interface IPublicALVExport
{
	/**
	 * Returns the external API instance of the component
	 * to get access to all declared interfaces and public elements.
	 * @returns an object with access to all declared interfaces and public elemements.
	 */
	com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI();

	/**
	 * Returns the root node of the controller context.
	 */
	IContextNode wdGetContext();

    /**
     * Node Context structure with access methods.
     */
	class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{

		/**
		 * The context node keeps the controller only to read its node info fields, which identify
		 * the Context, Export and TableElements nodes.
		 */
		IContextNode(InternalALVExport celem, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ninfo, com.sap.tc.webdynpro.progmodel.context.Node pnode)
		{
			// gen_delegate is assigned only after the superclass constructor returns. Overrides
			// that read it cannot rely on it during that constructor.
			super(ninfo, pnode);
			gen_delegate = celem;
		}

		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ninfo, com.sap.tc.webdynpro.progmodel.context.Node pnode, com.sap.tc.webdynpro.progmodel.context.NodeElement pnodeelem)
		{
			// Node infos are matched by identity (==), not equals. Each known info gets its typed
			// node class, so the casts in nodeExport and nodeTableElements hold. Any other info
			// falls through to the generic node from the superclass.
			if (ninfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, ninfo, pnode);
			}
			if (ninfo == gen_delegate.infoExport)
			{
				return new IExportNode(gen_delegate, ninfo, pnode);
			}
			if (ninfo == gen_delegate.infoTableElements)
			{
				return new ITableElementsNode(gen_delegate, ninfo, pnode);
			}
			return super.createNode(ninfo, pnode, pnodeelem);
		}

		/**
		 * The mapping must match createNode. The typed node for an info creates the typed element
		 * for the same info, so casts such as (IExportElement) on its elements succeed.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ninfo, Object oobject)
		{
			if (ninfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, ninfo);
			}
			if (ninfo == gen_delegate.infoExport)
			{
				return new IExportElement(gen_delegate, ninfo);
			}
			if (ninfo == gen_delegate.infoTableElements)
			{
				// Only the mapped TableElements element receives oobject. The Context and Export
				// elements are data elements and ignore it.
				return new ITableElementsElement(gen_delegate, ninfo, oobject);
			}
			// Unknown node infos get the superclass's generic element. Casting that to one of the
			// typed element classes would fail.
			return super.doCreateElement(ninfo, oobject);
		}

		private InternalALVExport gen_delegate;
		/**
		 * The serial version is fixed so serialized nodes stay compatible. Change it only when the
		 * serialized form changes on purpose.
		 */
		private static final long serialVersionUID = 7534722500516448534L;

		/**
		* Returns external type representing this node. The returned type essentially represents
		* a generic <code>IContext</code> type that provides generic API for the node.
		* @return the interface representing this context
		*/
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
		{
			// Returns the context that owns this node, not the node itself.
			return getContext();
		}

		/**
		* Creates a context element and initializes it with default data.
		* The created element is <i>not</i> added to the node's elements.
		*
		* @return an empty instance of the node element itself
		*/
		public IContextElement createContextElement()
		{
			return (IContextElement) createElement();
		}

		/**
		* Creates a context element and adds it to the elements of this context node.
		*
		* @return the instance of the created node element
		*/
		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}

		/**
		* Binds this node to the specified element, or to no element if it is null.
		*
		* @param element the instance of the node element that shall be bound to this node.
		*/
		public void bind(IContextElement element)
		{
			// A null element binds the node to an empty list, leaving it with no elements. Any
			// other element becomes the node's only element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		* Delivers the current data element from this nodes list of elements.
		*
		* @return the current instance of this node's context element
		*/
		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}

		/**
		 * Returns Export node from context.
		 */
		public IExportNode nodeExport()
		{
			// The child node is looked up by its info on every call, so the result is the node
			// instance present at the time of the call.
			return (IExportNode) getChildNode(gen_delegate.infoExport);
		}

		/**
		 * Returns Export element from Export node from context.
		 */
		public IExportElement currentExportElement()
		{
			// This reads whatever the Export node currently holds as its current element. Nothing
			// is created if there is none.
			return (IExportElement) nodeExport().getCurrentElement();
		}

		/**
		 * Creates element and returns Export element from Export node from context.
		 * Properties of the element are set to default values.
		 * The created element is <i>not</i> added to the node's elements.
		 *
		 * @return an empty instance of the Export node element
		 */
		public IExportElement createExportElement()
		{
			// This calls doCreateElement directly with a null object, so the element belongs to no
			// node's element list. Use createAndAddExportElement to get an attached element.
			return (IExportElement) doCreateElement(gen_delegate.infoExport, null);
		}

		/**
		 * Creates element and adds it to the elements of the Export node in context.
		 *
		 * @return  the instance of the created Export node element
		 */
		public IExportElement createAndAddExportElement()
		{
			// Unlike createExportElement, this adds the new element to the Export child node.
			return (IExportElement) nodeExport().createAndAddElement();
		}

		/**
		 * Returns TableElements node from context.
		 */
		public ITableElementsNode nodeTableElements()
		{
			return (ITableElementsNode) getChildNode(gen_delegate.infoTableElements);
		}

		/**
		 * Returns TableElements element from TableElements node from context.
		 */
		public ITableElementsElement currentTableElementsElement()
		{
			// This reads whatever the TableElements node currently holds as its current element.
			// Nothing is created if there is none.
			return (ITableElementsElement) nodeTableElements().getCurrentElement();
		}

		/**
		 * Creates element and returns TableElements element from TableElements node from context.
		 * Properties of the element are set to default values.
		 * The created element is <i>not</i> added to the node's elements.
		 *
		 * @return an empty instance of the TableElements node element
		 */
		public ITableElementsElement createTableElementsElement()
		{
			// The element wraps a null object and is not added to the TableElements node.
			return (ITableElementsElement) doCreateElement(gen_delegate.infoTableElements, null);
		}

		/**
		 * Creates element and adds it to the elements of the TableElements node in context.
		 *
		 * @return  the instance of the created TableElements node element
		 */
		public ITableElementsElement createAndAddTableElementsElement()
		{
			return (ITableElementsElement) nodeTableElements().createAndAddElement();
		}
	}

    /**
     * Structure element with access methods.
     */
	class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		IContextElement(InternalALVExport celem, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ninfo)
		{
			super(ninfo);
			gen_delegate = celem;
		}

		private InternalALVExport gen_delegate;
		private static final long serialVersionUID = 9159886706674923774L;
	}

	/**
	 * Node Export structure with access methods.
	 */
	class IExportNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{

		/**
		 * The node keeps the controller reference passed by the context node. Every IExportElement
		 * created for it reaches the controller through its own reference.
		 */
		IExportNode(InternalALVExport celem, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ninfo, com.sap.tc.webdynpro.progmodel.context.Node pnode)
		{
			super(ninfo, pnode);
			gen_delegate = celem;
		}

		private InternalALVExport gen_delegate;
		private static final long serialVersionUID = -1225205639118258313L;

		/**
		* Creates a node element and initializes it with default data.
		* The created element is <i>not</i> added to the node's elements.
		*
		* @return an empty instance of the node element itself
		*/
		public IExportElement createExportElement()
		{
			return (IExportElement) createElement();
		}

		/**
		* Creates a node element and adds it to the elements of this context node.
		*
		* @return the instance of the created node element
		*/
		public IExportElement createAndAddExportElement()
		{
			return (IExportElement) createAndAddElement();
		}

		/**
		* Binds this node to the specified element, or to no element if it is null.
		*
		* @param element the instance of the node element that shall be bound to this node.
		*/
		public void bind(IExportElement element)
		{
			// A null element binds the node to an empty list. Any other element becomes the node's
			// only element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		* Delivers the current data element from this nodes list of elements.
		*
		* @return the current instance of this node's context element
		*/
		public IExportElement currentExportElement()
		{
			return (IExportElement) getCurrentElement();
		}
	}

	/**
     * Structure element with access methods.
     */
	class IExportElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		/**
		 * The element keeps the controller because wdGetCalculated asks the controller for the
		 * input stream values of this element.
		 */
		IExportElement(InternalALVExport celem, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ninfo)
		{
			super(ninfo);
			gen_delegate = celem;
		}

		private InternalALVExport gen_delegate;
		private static final long serialVersionUID = 8229104047473675342L;

		protected int wdGetStaticAttributeCount()
		{
			return 5;
		}

		/**	
		 * Name constant for element Excel InputStream at position 0. 
		 */
		public final static String EXCEL_INPUT_STREAM = "ExcelInputStream";
		/**
		 * Returns the value of element Excel InputStream. 
		 * 
		 * @return Excel InputStream
		 */
		public com.sap.tc.webdynpro.progmodel.api.IWDInputStream getExcelInputStream()
		{
			// Each getter and setter addresses its attribute by index. The index must equal the
			// position named in the constant's comment: input streams at 0 to 4, resources at 5 to
			// 9. Moving an attribute means changing the index in both methods and in
			// wdGetCalculated.
			return (com.sap.tc.webdynpro.progmodel.api.IWDInputStream)gciGetObject(0);
		}
 		/**
		 * Sets the value of element Excel InputStream. 
		 * 
		 * @param value Excel InputStream
		 */
		public void setExcelInputStream(com.sap.tc.webdynpro.progmodel.api.IWDInputStream value)
		{
			gciSetObject(0, value);						
		}

		/**	
		 * Name constant for element ODS InputStream at position 1. 
		 */
		public final static String ODS_INPUT_STREAM = "ODSInputStream";
		/**
		 * Returns the value of element ODS InputStream. 
		 * 
		 * @return ODS InputStream
		 */
		public com.sap.tc.webdynpro.progmodel.api.IWDInputStream getODSInputStream()
		{
			return (com.sap.tc.webdynpro.progmodel.api.IWDInputStream)gciGetObject(1);
		}
 		/**
		 * Sets the value of element ODS InputStream. 
		 * 
		 * @param value ODS InputStream
		 */
		public void setODSInputStream(com.sap.tc.webdynpro.progmodel.api.IWDInputStream value)
		{
			gciSetObject(1, value);						
		}

		/**	
		 * Name constant for element Office2003 InputStream at position 2. 
		 */
		public final static String OFFICE2003_INPUT_STREAM = "Office2003InputStream";
		/**
		 * Returns the value of element Office2003 InputStream. 
		 * 
		 * @return Office2003 InputStream
		 */
		public com.sap.tc.webdynpro.progmodel.api.IWDInputStream getOffice2003InputStream()
		{
			return (com.sap.tc.webdynpro.progmodel.api.IWDInputStream)gciGetObject(2);
		}
 		/**
		 * Sets the value of element Office2003 InputStream. 
		 * 
		 * @param value Office2003 InputStream
		 */
		public void setOffice2003InputStream(com.sap.tc.webdynpro.progmodel.api.IWDInputStream value)
		{
			gciSetObject(2, value);						
		}

		/**	
		 * Name constant for element StarOffice InputStream at position 3. 
		 */
		public final static String SO_INPUT_STREAM = "SOInputStream";
		/**
		 * Returns the value of element StarOffice InputStream. 
		 * 
		 * @return StarOffice InputStream
		 */
		public com.sap.tc.webdynpro.progmodel.api.IWDInputStream getSOInputStream()
		{
			return (com.sap.tc.webdynpro.progmodel.api.IWDInputStream)gciGetObject(3);
		}
 		/**
		 * Sets the value of element StarOffice InputStream. 
		 * 
		 * @param value StarOffice InputStream
		 */
		public void setSOInputStream(com.sap.tc.webdynpro.progmodel.api.IWDInputStream value)
		{
			gciSetObject(3, value);						
		}

		/**	
		 * Name constant for element XML InputStream at position 4. 
		 */
		public final static String XML_INPUT_STREAM = "XMLInputStream";
		/**
		 * Returns the value of element XML InputStream. 
		 * 
		 * @return XML InputStream
		 */
		public com.sap.tc.webdynpro.progmodel.api.IWDInputStream getXMLInputStream()
		{
			return (com.sap.tc.webdynpro.progmodel.api.IWDInputStream)gciGetObject(4);
		}
 		/**
		 * Sets the value of element XML InputStream. 
		 * 
		 * @param value XML InputStream
		 */
		public void setXMLInputStream(com.sap.tc.webdynpro.progmodel.api.IWDInputStream value)
		{
			gciSetObject(4, value);						
		}

		/**	
		 * Name constant for element StarOffice Resource at position 5. 
		 */
		public final static String SO_RESOURCE = "SOResource";
		/**
		 * Returns the value of element StarOffice Resource. 
		 * 
		 * @return StarOffice Resource
		 */
		public com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource getSOResource()
		{
			// Positions 5 to 9 hold resources. wdGetCalculated has no case for them, so the
			// controller is never asked for their values.
			return (com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource)gciGetObject(5);
		}
 		/**
		 * Sets the value of element StarOffice Resource. 
		 * 
		 * @param value StarOffice Resource
		 */
		public void setSOResource(com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource value)
		{
			gciSetObject(5, value);						
		}

		/**	
		 * Name constant for element XML Resource at position 6. 
		 */
		public final static String XML_RESOURCE = "XMLResource";
		/**
		 * Returns the value of element XML Resource. 
		 * 
		 * @return XML Resource
		 */
		public com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource getXMLResource()
		{
			return (com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource)gciGetObject(6);
		}
 		/**
		 * Sets the value of element XML Resource. 
		 * 
		 * @param value XML Resource
		 */
		public void setXMLResource(com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource value)
		{
			gciSetObject(6, value);						
		}

		/**	
		 * Name constant for element Office2003 Resource at position 7. 
		 */
		public final static String OFFICE2003_RESOURCE = "Office2003Resource";
		/**
		 * Returns the value of element Office2003 Resource. 
		 * 
		 * @return Office2003 Resource
		 */
		public com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource getOffice2003Resource()
		{
			return (com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource)gciGetObject(7);
		}
 		/**
		 * Sets the value of element Office2003 Resource. 
		 * 
		 * @param value Office2003 Resource
		 */
		public void setOffice2003Resource(com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource value)
		{
			gciSetObject(7, value);						
		}

		/**	
		 * Name constant for element Excel Resource at position 8. 
		 */
		public final static String EXCEL_RESOURCE = "ExcelResource";
		/**
		 * Returns the value of element Excel Resource. 
		 * 
		 * @return Excel Resource
		 */
		public com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource getExcelResource()
		{
			return (com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource)gciGetObject(8);
		}
 		/**
		 * Sets the value of element Excel Resource. 
		 * 
		 * @param value Excel Resource
		 */
		public void setExcelResource(com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource value)
		{
			gciSetObject(8, value);						
		}

		/**	
		 * Name constant for element ODS Resource at position 9. 
		 */
		public final static String ODS_RESOURCE = "ODSResource";
		/**
		 * Returns the value of element ODS Resource. 
		 * 
		 * @return ODS Resource
		 */
		public com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource getODSResource()
		{
			return (com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource)gciGetObject(9);
		}
 		/**
		 * Sets the value of element ODS Resource. 
		 * 
		 * @param value ODS Resource
		 */
		public void setODSResource(com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource value)
		{
			gciSetObject(9, value);						
		}

		/**
		 * Delivers the calculated input streams, which the controller produces.
		 */
		protected Object wdGetCalculated(com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo ai)
		{
			// Indices 0 to 4 map to Excel, ODS, Office2003, StarOffice and XML, in the same order
			// as the position constants. Each case passes this element to the controller, which
			// computes the stream. If the order changes on one side only, a getter returns the
			// wrong format.
			switch (ai.getIndex())
			{
				case 0:
					return gen_delegate.getExportExcelInputStream(this);
				case 1:
					return gen_delegate.getExportODSInputStream(this);
				case 2:
					return gen_delegate.getExportOffice2003InputStream(this);
				case 3:
					// The StarOffice position calls the controller method under its name with the
					// _1 suffix.
					return gen_delegate.getExportSOInputStream_1(this);
				case 4:
					return gen_delegate.getExportXMLInputStream(this);
				default :
					// Attributes outside 0 to 4 have no calculated value here and yield null.
					return null;
			}
		}

	}

	/**
	 * Mapped Node TableElements attributes with access methods.
	 */
	class ITableElementsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
	{

		/**
		 * This node extends MappedNode, so its elements are MappedNodeElement instances. Each one
		 * wraps the object given when it is created.
		 */
		ITableElementsNode(InternalALVExport celem, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ninfo, com.sap.tc.webdynpro.progmodel.context.Node pnode)
		{
			super(ninfo, pnode);
			gen_delegate = celem;
		}

		private InternalALVExport gen_delegate;
		private static final long serialVersionUID = -737534361485458513L;

		/**
		* Creates a node element and initializes it with default data.
		* The created element is <i>not</i> added to the node's elements.
		*
		* @return an empty instance of the node element itself
		*/
		public ITableElementsElement createTableElementsElement()
		{
			return (ITableElementsElement) createElement();
		}

		/**
		* Creates a node element and adds it to the elements of this context node.
		*
		* @return the instance of the created node element
		*/
		public ITableElementsElement createAndAddTableElementsElement()
		{
			return (ITableElementsElement) createAndAddElement();
		}

		/**
		* Binds this node to the specified element, or to no element if it is null.
		*
		* @param element the instance of the node element that shall be bound to this node.
		*/
		public void bind(ITableElementsElement element)
		{
			// A null element binds the node to an empty list. Any other element becomes the node's
			// only element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		* Delivers the current data element from this nodes list of elements.
		*
		* @return the current instance of this node's context element
		*/
		public ITableElementsElement currentTableElementsElement()
		{
			return (ITableElementsElement) getCurrentElement();
		}
	}

	/**
	 * Mapped Node TableElements attributes with access methods.
	 */
	class ITableElementsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
	{

		ITableElementsElement(InternalALVExport celem, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ninfo, Object oobject)
		{
			// The wrapped object is passed straight to MappedNodeElement.
			// createTableElementsElement on the context node passes null here.
			super(ninfo, oobject);
			gen_delegate = celem;
		}

		private InternalALVExport gen_delegate;
		private static final long serialVersionUID = 409746717331551648L;
	}

	/**
	 * Get a byte array with the Excel (Office2003) file.
	 *
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @returns an array containing the Office2003-file
	 */
	byte[] getExcelExportStream(com.sap.ip.bi.alv.common.model.ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Get the bytes that describe the XML representation of the data.
	 *
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @param tableName  The name of the table to be created
	 * @returns a byte array containing the bytes that descripe the XML stream.
	 */
	byte[] getXMLExportStream(com.sap.ip.bi.alv.common.model.ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, String tableName, IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Pop up a dialog that will allow the user to save the data to Excel.
	 *
	 * @param rootNode  The root node of the data context structure we are targeting.
	 * @param dataIterator Iterates over the nested data nodes within the rootNode.
	 * @param alvFormHeader  The document header guiding object
	 * @param alvFormFooter  The document footer guiding object
	 * @returns boolean status success = true, fail = false
	 */
	boolean downloadExcel(ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, ALVFormContent alvFormHeader, ALVFormContent alvFormFooter, IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Pop up a dialog that will allow the user to save the XML data.
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @returns bool success = true, fail = false.
	 */
	boolean downloadXML(ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Pop up a dialog that will allow the user to save the data to ODS.
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @returns bool success = true, fail = false.
	 */
	boolean downloadODS(ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Pop up a dialog that will allow the user to save the data to Office2003.
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @returns bool success = true, fail = false.
	 */
	boolean downloadOffice2003(ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Pop up a dialog that will allow the user to save the data to StarOffice.
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @returns bool success = true, fail = false.
	 */
	boolean downloadSO(ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, IPersonalizationMergeRuleRepository mergeRuleRepository);
	
	/**
	 * Pop up a dialog that will allow the user to save the data to BEx Analyzer.
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @returns bool success = true, fail = false.
	 */
	boolean downloadBexAnalyzer(ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, IPersonalizationMergeRuleRepository mergeRuleRepository);
}
