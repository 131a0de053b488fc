/*
 * Builds an XML description of a table export as a DOM document and returns either that XML or the
 * PDF that a web service renders from it. The constructor stores the node, row iterator, settings
 * and merge repository, and resolves the tree and total icon paths. export(boolean) first derives
 * per-column settings (createExportColumnList, createExportMasterColumn), then fills the document
 * in a fixed order: info, layout, an empty images element, then content. Content walks the row
 * iterator one row ahead, so each data row knows its neighbours for grouping row spans.
 * collectImage shares mImageList and mImages across all row methods, so every distinct image
 * resource is embedded only once and referenced by id.
 */
package com.sap.ip.bi.alv.pdf;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctRatio;
import com.sap.dictionary.runtime.container.CctValue;
import com.sap.engine.services.webservices.espbase.discovery.TargetConfigurationException;
import com.sap.engine.services.webservices.espbase.discovery.TargetNotMappedException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.IALVCellFormatter;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.common.ISubTotalContainer;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.io.IOUtils;
import com.sap.ip.bi.alv.common.io.ImageUtils;
import com.sap.ip.bi.alv.common.metadata.IColumnHeaderMetaDataProvider;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnButton;
import com.sap.ip.bi.alv.common.model.ColumnCaption;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.model.ColumnToggleButton;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.export.Base64;
import com.sap.ip.bi.alv.pdf.wservicepdf.CreateExport;
import com.sap.ip.bi.alv.pdf.wservicepdf.CreateExportResponse;
import com.sap.ip.bi.alv.pdf.wservicepdf.Request_CreateExport;
import com.sap.ip.bi.alv.pdf.wservicepdf.Response_CreateExport;
import com.sap.ip.bi.alv.pdf.wservicepdf.WServicePDF;
import com.sap.ip.bi.alv.pdf.wservicepdf.WsExportResult;
import com.sap.ip.bi.alv.xml.ALVXMLInfo;
import com.sap.tc.cmi.exception.CMIException;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.services.sal.deployment.api.WDAliasResolvingException;
import com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart;
import com.sap.tc.webdynpro.services.sal.url.api.WDURLGenerator;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Instance state fills up during one export call: the column lists, the DOM document and the image
 * map are all fields that later steps read.
 */
public class ALVExportPDF
{
	// location for logging
	private static final Location logger = Location.getLocation(com.sap.ip.bi.alv.pdf.ALVExportPDF.class);

	/**
	 * getFileName returns this name for the download whatever the settings contain.
	 */
	private static final String DEFAULT_PDF_EXPORT_FILENAME = "export.pdf";

	/**
	 * Per-column snapshot built once in createExportColumnList. Row and template methods read
	 * these values instead of the settings. mColType is "C" for text, "N" for numeric and "Y" for
	 * image columns. The members ending in FieldName name node attributes that are read per row to
	 * override the static value beside them.
	 */
	class ExportColumn
	{
    	public Column	mColumn = null;
    	
    	public String	mFieldName = null;
    	public String	mColType = null ;
    	public String	mColID = null;
    	public String	mCellDesign = null;
    	public String	mCellDesignFieldName = null;
    	public String	mCellHAlign = null;
    	public String	mTVDesign = null;
    	public String	mTVLayout = null;
    	public String	mTVColorFieldName = null;
    	public String	mTVDesignFieldName = null;
    	public String	mTVLayoutFieldName = null;
    	public String	mTVColor = null;
		/**
		 * True only when aggregations are allowed and the column's field has an aggregation rule.
		 * Total and subtotal rows then draw dotted icons in this column.
		 */
		public boolean mTotalDefined = false;
    	/**
    	 * Zero when the field is not a group-aggregation sort field. Otherwise it is the list size
    	 * minus the field's index. Example: for subtotal fields [A, B, C], field B gets 3 - 1 = 2.
    	 */
    	public int		mSubTotalLevel = 0 ;
		public boolean mSorted = false;
		public boolean mGroupingAllowed = false;
    	/**
    	 * Set only for the column whose name matches the settings' grouping table column, and only
    	 * when grouping tables are allowed.
    	 */
    	public boolean	mGroupingTableDefined = false;
		public boolean	mImageFirst = false;
		public String	mImageFirstFieldName = null;
		public String	mImageSource = null;
		public String	mImageSourceFieldName = null;
		/**
		 * Becomes true once an image-capable cell editor has either a static image source or an
		 * image source field.
		 */
		public boolean	mImageDisplay = false;

    	public ExportColumn(Column iColumn)
    	{
    		mColumn = iColumn;    		
		}		
    }
    
	/**
	 * Holds the formatted value and row span marker of one field in a total row. collectTotal keys
	 * these by field name and later looks them up per export column.
	 */
	class TotalRowColumn
	{
		public String mValueString = null;
		public String mRowSpan = null;
    }
    
	/**
	 * Settings of the hierarchy (master) column. It is created only when the row iterator is
	 * hierarchical, and its cells always come first in a row.
	 */
	class ExportMasterColumn
	{
    	public MasterColumn	mMasterColumn = null;

    	public String	mFieldName = null;
    	public String	mColType = null;
    	public String	mColID = null;
		public String	mHeader = null;
    	public String	mCellDesign = null;
    	public String	mCellDesignFieldName = null;
    	public String	mCellHAlign = null;
    	public String	mTVDesign = null;
    	public String	mTVLayout = null;
    	public String	mTVColorFieldName = null;
    	public String	mTVDesignFieldName = null;
    	public String	mTVLayoutFieldName = null;
    	public String	mTVColor = null;
		public boolean	mImageFirst = false;
		public String	mImageFirstFieldName = null;
		public String	mImageSource = null;
		public String	mImageSourceFieldName = null;
		public boolean	mImageDisplay = false;

    	public ExportMasterColumn()
    	{
		}		
    }
    
	/**
	 * ExportColumn entries in column position order. The order sets the cell order of the header,
	 * of every template and of every data and total row. It is cleared and refilled by
	 * createExportColumnList.
	 */
	protected ArrayList				mExportColumnList = new ArrayList();
    /**
     * Stays null for non-hierarchical data. collectHeader and collectMasterColumnData dereference
     * it only when the iterator reports a hierarchy.
     */
    protected ExportMasterColumn	mExportMasterColumn = null;

	protected IDataTableIterator	mRowIterator;
	protected ALVSettings			mALVSettings;
	protected IWDNode				mNode;
	protected byte[]				mGraphic;
	protected ALVFormContent		mTOL;
	protected ALVFormContent		mEOL;
	protected IWDApplication		mUserAppl;
	protected IPersonalizationMergeRuleRepository mMergeRep;

	/**
	 * Replaced by a fresh document on every export call. All collect methods append to it.
	 */
	protected Document				mDocument = null;
	/**
	 * Created before collectContent runs, because collectImage appends embedded image elements
	 * here while rows are being written.
	 */
	protected Element				mImages = null;
	/**
	 * Maps an image resource string to its reference id, so repeated icons are embedded once. It
	 * is created on first use and is not cleared between exports.
	 */
	protected Map<String, String>	mImageList = null;
	
	/**
	 * Base for image reference ids. collectImage adds the map size plus one and drops the leading
	 * digit, so the first id is 10001 → "0001".
	 */
	protected int					mImageNo = 10000;
	/**
	 * Reset for each row template in collectRowTemplates. It lets only the first column without a
	 * defined total receive the totals icon template.
	 */
	protected boolean				mTotalsImageDone = false;

	/**
	 * Icon resource paths resolved in the constructor, with fixed fallbacks. getImageRawData reads
	 * these five paths directly instead of resolving them through the application.
	 */
	protected String				mImageOpen;
	protected String				mImageClosed;
	protected String				mImageDot;
	protected String				mImageHierOpen;
	protected String				mImageHierClosed;
    

    private IColumnHeaderMetaDataProvider headerMetaDataProvider;
	/**
	 * Row span markers written into cells. "in" and "end" cells are emitted without text, so only
	 * the "start" cell of a span shows its value.
	 */
	protected static final String cRowSpanStart = "start";
	protected static final String cRowSpanIn = "in";
	protected static final String cRowSpanEnd = "end";


	/**
	 * Resolves each icon name against the deployable part. If an alias cannot be resolved, it
	 * keeps a fixed icon path, so the icon fields are set in every case.
	 */
	public ALVExportPDF(IWDNode iNode, IDataTableIterator iRowIterator, byte[] iGraphicByteArray, ALVSettings iALVSettings, 
						ALVFormContent iTOL, ALVFormContent iEOL, IPersonalizationMergeRuleRepository mergeRep, 
                        IColumnHeaderMetaDataProvider headerMetaDataProvider, IWDApplication userAppl, 
						WDDeployableObjectPart iDeployableObjectPart)
	{
		mALVSettings = iALVSettings;
		mRowIterator = iRowIterator;
		mNode = iNode;
		mGraphic = iGraphicByteArray;
		mEOL = iEOL;
		mTOL = iTOL;
		mUserAppl = userAppl;
		mMergeRep = mergeRep;
		this.headerMetaDataProvider = headerMetaDataProvider;
        String resourceName;
		
		resourceName = "ico12_open_top.gif";
    	try {
    	    mImageOpen = WDURLGenerator.getResourcePath(iDeployableObjectPart, resourceName);
    	} catch (WDAliasResolvingException e) {
    	    // Fallback path used when the resource alias for the open icon cannot be resolved.
    	    mImageOpen = "~sapicons/s_b_nxti.gif";
    	}
		
		resourceName = "ico12_branch_closed.gif";
    	try {
    	    mImageClosed = WDURLGenerator.getResourcePath(iDeployableObjectPart, resourceName);
    	} catch (WDAliasResolvingException e) {
    	    mImageClosed = "~sapicons/s_b_colr.gif";
    	}

		resourceName = "ico12_marktotals.gif";
    	try {
    	    mImageDot = WDURLGenerator.getResourcePath(iDeployableObjectPart, resourceName);
    	} catch (WDAliasResolvingException e) {
    	    mImageDot = "~sapicons/s_elemen.gif";
    	}

		resourceName = "ico12_treebranch_open.gif";
    	try {
    	    mImageHierOpen = WDURLGenerator.getResourcePath(iDeployableObjectPart, resourceName);
    	} catch (WDAliasResolvingException e) {
    	    mImageHierOpen = "~sapicons/s_b_colr.gif";
    	}

		// The collapsed hierarchy icon reuses the closed-branch path, so collectImage maps both to
		// the same image id.
		mImageHierClosed = mImageClosed;
	}

	public WDWebResourceType getMimeType()
	{
		// Always PDF, even when exportXML is used to get the intermediate XML.
		return WDWebResourceType.PDF;
	}
	
	public String getFileName()
	{
		return DEFAULT_PDF_EXPORT_FILENAME; 
	}



	/**
	 * Order matters here. The column lists must exist before any collect method. The images
	 * element must be attached before collectContent, because image references are resolved while
	 * rows are written. The xml flag only decides the final step: raw XML bytes or a PDF from the
	 * web service.
	 */
	protected byte[] export(boolean xml) throws ALVExportPDFException 
	{
    	DocumentBuilderFactory factory = null;
    	DocumentBuilder        builder = null;
    	DOMImplementation      impl = null;

		// collectRowTemplates, collectHeader, collectData and collectTotal all iterate these
		// lists, so they are rebuilt first.
		createExportColumnList();
		createExportMasterColumn();
    	
		try
		{
	    	factory = DocumentBuilderFactory.newInstance();
	    	builder = factory.newDocumentBuilder();
	    	impl = builder.getDOMImplementation();
	    }
	    catch(ParserConfigurationException ex)
	    {
	    	// A parser configuration failure returns null instead of throwing, so callers of
	    	// export() and exportXML() must handle a null result.
	    	return null;
	    }

		// The document type has empty public and system ids. The root element "document" has no
		// namespace, and every section below is appended to it.
		DocumentType docType = impl.createDocumentType("ALV_PDF_XML", "", "");
	    mDocument = impl.createDocument("", "document", docType);

		// Sections are appended in this order: info, layout, images, content. The images element
		// sits before content even though it is filled while the content is collected.
		collectInformation();
		collectLayout();
		mImages = mDocument.createElement("images");
		mDocument.getDocumentElement().appendChild(mImages);
		collectContent();

		if(xml == true)
		{
			return createXML();
		}
		else
		{
			return createPDF();
		}
    }


	public byte[] export() throws ALVExportPDFException
	{
		return export(false);
	}

	public byte[] exportXML() throws ALVExportPDFException
	{
		return export(true);
	}

	/**
	 * Serializes mDocument with an identity transformer into a byte array. Both transformer
	 * failures become an ALVExportPDFException with code 1.
	 */
	public byte[] createXML()
	{
		try
		{
	    	// Write the DOM document to a byte stream
	    	ByteArrayOutputStream stream = new ByteArrayOutputStream();
	    	Source xml = new DOMSource(mDocument);
		
			// Prepare the output stream
			Result result = new StreamResult(stream);

			// Write the DOM document to the stream
			TransformerFactory  tFact = TransformerFactory.newInstance(); 
			Transformer transformer = tFact.newTransformer();
			transformer.transform(xml, result);

			// The serialized XML is logged only when info tracing is enabled for this location.
			if(logger.beInfo())
			{
				logger.infoT("Start ALV Export XML: \n");
				logger.infoT( stream.toByteArray().toString());
				logger.infoT("\n End ALV Export XML: ");
			}
			
			return  stream.toByteArray();
		}
		catch (TransformerConfigurationException ex)
		{
			throw(new ALVExportPDFException(ex, 1));
			
		}
		catch (TransformerException ex)
		{
			throw(new ALVExportPDFException(ex, 1));
		}	
	}

	/**
	 * Sends the serialized XML to the PDF web service and returns the PDF bytes. Error codes: 2
	 * for an unmapped or misconfigured service target, 3 for any other failure while creating the
	 * client model, 4 when the call fails, 5 when the service reports failure or returns an empty
	 * document.
	 */
	public byte[] createPDF() throws ALVExportPDFException
	{
		String xml = null;

		// The XML bytes are decoded as UTF-8 before being sent as a
		// string.
		xml = new String(createXML(), StandardCharsets.UTF_8);

		// create the Model for the Web Service Client
		WServicePDF model = null;

		// check targets
		try
		{
			model = new WServicePDF();
		}
		catch (BaseRuntimeException  e1)
		{
			// Walks the cause chain from the thrown exception downward. A target mapping or
			// configuration problem at any depth gives code 2. If neither is found, the loop ends
			// at a null cause and code 3 is thrown.
			Exception ex1 = e1;
			while(ex1 != null)
			{
				if((Object) ex1.getCause() instanceof TargetNotMappedException)
				{
					throw(new ALVExportPDFException(ex1, 2));
				}
				if((Object) ex1.getCause() instanceof TargetConfigurationException)
				{
					throw(new ALVExportPDFException(ex1, 2));
				}
				ex1 = (Exception) (ex1.getCause());
			}
			throw(new ALVExportPDFException(e1, 3));
		}

		// Only a PDF is requested, no printing. The remaining rendering parameters are passed as
		// null.
		CreateExport createExport = new CreateExport(model);
		createExport.setExportXml(xml);
		createExport.setPdfRequested(true);
		createExport.setPrintRequested(false);
		createExport.setAdsType(null);
		createExport.setPrType(null);
		createExport.setXdcName(null);

		// create the Request for the Web Service Client
		Request_CreateExport requestExport = new Request_CreateExport(model);

		// create the Response for the Web Service Client
		Response_CreateExport responseExport = new Response_CreateExport(model);

		// set the request parameter
		requestExport.setCreateExport(createExport);

		// The response object is attached before execution, so execute fills it and getResponse
		// can still be read if execution fails.
		requestExport.setResponse(responseExport);

		// execute the Web Service Client
		try
		{
	    	requestExport.execute();
		}
		catch(CMIException ce)
		{
			String msg = null;

			// On a failed call the service's own error message is preferred. Each level of the
			// response may be null, so each is checked before the message is read. Without a
			// message the CMI exception itself is wrapped.
			responseExport = requestExport.getResponse();
			if(responseExport != null)
			{
				CreateExportResponse createResponse = responseExport.getCreateExportResponse();
				if(createResponse != null)
				{
					WsExportResult result = createResponse.getResponse();
					if(result != null)
					{
						msg = result.getErrorMessage();
					}
				}
			}

			if(msg != null)
			{
				throw(new ALVExportPDFException(msg, 4));
			}
			else
			{
				throw(new ALVExportPDFException(ce, 4));
			}
		}

		responseExport = requestExport.getResponse();
		CreateExportResponse createResponse = responseExport.getCreateExportResponse();
		WsExportResult result = createResponse.getResponse();

		// A completed call can still report failure. That case becomes code 5 with the service's
		// error message.
		boolean success = result.getSuccessful();
		if(!success)
		{
			throw(new ALVExportPDFException(result.getErrorMessage(), 5));
		}

		byte[] pdf = result.getPdfBinaryContent();
		// A successful call with zero PDF bytes is also treated as failure (code 5), with no cause
		// attached.
		if(pdf.length == 0)
		{
			// No document produced
			Exception ex = null;
			throw(new ALVExportPDFException(ex, 5));
		}

		return pdf;
	}


	/**
	 * Builds one ExportColumn per visible column, in position order, and stores the computed
	 * alignment, type, design, sort, grouping, aggregation and image settings. Column ids come
	 * from ALVExportPDFUtils.getID with type "C" and the running count of exported columns.
	 */
	protected void createExportColumnList()
	{
		IDataTableRow		row = null;
		IWDNodeInfo nodeInfo = mNode.getNodeInfo();
		IWDNodeInfo nodeInfoInt = null;
		
		WDTextViewDesign textViewDesign = null;
		WDTextViewLayout textViewLayout = null;
		WDTextViewSemanticColor textViewColor = null;
		
		int				i = 0;
		String			type = null;
		String			colID = null;
		String			colType = null;
		String			cellDesign = null;
		String			cellHAlign = null;
		String			cellHAlignFieldName = null;
		String			tvDesign = null;
		String			tvLayout = null;
		String			tvColor = null;
		String			cellDesignFieldName = null;
		String			tvDesignFieldName = null;
		String			tvLayoutFieldName = null;
		String			tvColorFieldName = null;
		boolean			imageFirst = false;
		String			imageFirstFieldName = null;
		String			imageSource = null;
		String			imageSourceFieldName = null;
		boolean			imageDisplay = false;
		boolean			totalDefined = false;
		int				subTotalLevel = 0;
		boolean			sorted = false;
		boolean			groupingAllowed = false;
		boolean			groupingTableDefined = false;

    	boolean sortAllowed = mALVSettings.getSortAllowed();
		// A recursive node context means hierarchical data. It disables both aggregation and the
		// grouping table. Otherwise an allowed grouping table takes precedence and switches
		// aggregation off.
		boolean isHierarchy = mNode.getNodeInfo().isRecursive();

		boolean aggregationAllowed;
		boolean groupingTableAllowed;
		if (isHierarchy) {
		    aggregationAllowed = false;
		    groupingTableAllowed = false;
		} else {
	    	groupingTableAllowed = mALVSettings.getGroupingTableAllowed();
	    	if (groupingTableAllowed) {
	    	    aggregationAllowed = false;
	    	} else {
	        	aggregationAllowed = mALVSettings.getAggregationsAllowed();
    	    }	    	
		}
		
		mExportColumnList.clear();
		// Collects the field names of sort rules flagged for group aggregation, in sort rule
		// order. A field's position in this list later gives its subtotal level.
		ArrayList subTotalFields = new ArrayList();
		// Sort criteria
    	ArrayList sortRules = FieldUtils.getSortRules(mALVSettings);
    	for(Iterator iterSort = sortRules.iterator(); iterSort.hasNext(); ) {
        	SortRule sortRule = (SortRule) iterSort.next();    
        	
        	if(sortRule.getGroupAggregation()) {        
            	subTotalFields.add(sortRule.getField().getFieldName());    	    
    	    }    
    	}            
    	
		Collection columnList = ColumnUtils.getColumnsSortedByPosition(mALVSettings);			
		for(Iterator iter = columnList.iterator(); iter.hasNext();)
		{
			Column column = (Column)iter.next();

			// Hidden columns, and columns that the personalization merge rules mark invisible, are
			// skipped before i is increased. The ids of exported columns therefore count up
			// without gaps.
			if((column.getVisible() != WDVisibility.VISIBLE) || (!ALVXMLInfo.isVisible(mMergeRep, column)))
			{
				// Only export visible columns
				continue;
			}
			i++;
			
			type = "C";
			colID = ALVExportPDFUtils.getID(type, i);

			WDTableColumnHAlign hAlign = column.getHAlign();
			String fieldName  = ColumnUtils.getFieldName(mALVSettings, column.getColumnName());
			Field  field = mALVSettings.findInFields(fieldName);

			// Aggregations (only if not grouping table)
			totalDefined = false;
			subTotalLevel = 0;
			groupingAllowed = false;
			if (aggregationAllowed) {
    			if(field != null && field.hasAggregationRule()) {
    				totalDefined = true;
    			}
    			if (field != null && subTotalFields.contains(field.getFieldName())) {
    				// The first subtotal field gets the highest level. Example: with two subtotal
    				// fields, the first gets 2 - 0 = 2 and the second gets 2 - 1 = 1.
    				subTotalLevel = subTotalFields.size() - subTotalFields.indexOf(field.getFieldName()); 
    			}
			}

			sorted = false;
			groupingAllowed = false;
			sortAllowed = true;
			if (sortAllowed == true) {
    			// Sorted & Grouping
    			field = ColumnUtils.getSortField(mALVSettings, column.getColumnName());
    			if (field != null && field.getSortAllowed())
    			{
    				SortRule sortRule = field.getSortRule();
    				if (sortRule != null)
    					sorted = true;
    			}
    			if (field != null)
    			{
    				groupingAllowed = field.getGroupingAllowed();
    			}
			}

			// 	Grouping Table Definition
			groupingTableDefined = false;
			// Only one column, the one named in the settings, is marked as the grouping table
			// column, and the name is compared ignoring case.
			if (groupingTableAllowed) {
    			boolean isGroupingColumn = column.getGroupingTableAllowed();
    	    	if (isGroupingColumn) {        			
    				String groupingTableColumnName = mALVSettings.getGroupingTableColumnName();					
    				if (column.getColumnName().equalsIgnoreCase(groupingTableColumnName) == true)
    					groupingTableDefined = true;
    			}			    
			}
			
			// Default alignment and column type depend on the attribute's data type
			if(fieldName == null || fieldName.equals(""))
			{
				cellHAlign = ALVExportPDFUtils.getHAlign(hAlign, "left");	// Left aligned by default

				colType = "C";
			}
			else
			{
				IWDAttributeInfo attr = CommonUtils.getInternalAttribute(nodeInfo, fieldName);
				IDataType attrDataType = attr.getDataType();
				Class associatedClass = attrDataType.getAssociatedClass();
				
				// Primitive numbers, BigDecimal and the listed core component types count as
				// numeric. Numeric columns are right aligned by default and never grouped, because
				// equal neighbouring numbers should not be merged into row spans.
				if(	associatedClass == int.class ||
					associatedClass == double.class ||
					associatedClass == float.class ||
					associatedClass == long.class ||
					associatedClass == BigDecimal.class  ||
					associatedClass == CctNumeric.class ||
					associatedClass == CctValue.class ||
					associatedClass == CctRatio.class ||
					associatedClass == CctPercent.class ||
					associatedClass == CctAmount.class ||
					associatedClass == CctMeasure.class ||
					associatedClass == CctQuantity.class)
				{
					cellHAlign = ALVExportPDFUtils.getHAlign(hAlign, "right");	// Numbers are right aligned by default

					colType = "N";
					if(groupingAllowed)
					{
						groupingAllowed = false;	// No grouping on numeric columns
					}
				}
				else
				{
					cellHAlign = ALVExportPDFUtils.getHAlign(hAlign, "left");	// Left aligned by default

					colType = "C";
				}

				Object o = null;
			}
							
			//cell design 
			cellDesign = ALVExportPDFUtils.getCellDesign(column.getCellDesign());
			cellDesignFieldName = column.getCellDesignFieldName();

			// Text view settings from the column cell editor

			ColumnCellEditor editor = column.getColumnCellEditor();
			// Only text view editors carry design, layout and color settings. Other editors get
			// the export strings that the utilities produce for null values.
			if(editor instanceof ColumnText)
			{
				tvDesign = ALVExportPDFUtils.getTextViewDesign(((ColumnText)editor).getDesign());
				tvLayout = ALVExportPDFUtils.getTextViewLayout(((ColumnText)editor).getLayout());
				tvColor = ALVExportPDFUtils.getTextViewColor(((ColumnText)editor).getSemanticColor());
				tvDesignFieldName = ((ColumnText)editor).getDesignFieldName();
				tvLayoutFieldName = ((ColumnText)editor).getLayoutFieldName();
				tvColorFieldName = ((ColumnText)editor).getSemanticColorFieldName();
			}
			else
			{
				tvDesign = ALVExportPDFUtils.getTextViewDesign(textViewDesign);
				tvLayout = ALVExportPDFUtils.getTextViewLayout(textViewLayout);
				tvColor = ALVExportPDFUtils.getTextViewColor(textViewColor);
			}
			
			// Caption, button, link and toggle button editors are the editors that can show an
			// image next to the text. Their image settings are copied, and image display is
			// enabled when a static or field-bound source exists.
			if(editor instanceof ColumnCaption)
			{
				imageFirst = ((ColumnCaption)editor).getImageFirst();
				imageFirstFieldName = ((ColumnCaption)editor).getImageFirstFieldName();
				imageSource = ((ColumnCaption)editor).getImageSource();
				imageSourceFieldName = ((ColumnCaption)editor).getImageSourceFieldName();
				if(imageSource != null || imageSourceFieldName != null)
				{
					imageDisplay = true;
				}
			}
			else if(editor instanceof ColumnButton)
			{
				imageFirst = ((ColumnButton)editor).getImageFirst();
				imageFirstFieldName = ((ColumnButton)editor).getImageFirstFieldName();
				imageSource = ((ColumnButton)editor).getImageSource();
				imageSourceFieldName = ((ColumnButton)editor).getImageSourceFieldName();
				if(imageSource != null || imageSourceFieldName != null)
				{
					imageDisplay = true;
				}
			}
			else if(editor instanceof ColumnLinkToAction)
			{
				imageFirst = ((ColumnLinkToAction)editor).getImageFirst();
				imageFirstFieldName = ((ColumnLinkToAction)editor).getImageFirstFieldName();
				imageSource = ((ColumnLinkToAction)editor).getImageSource();
				imageSourceFieldName = ((ColumnLinkToAction)editor).getImageSourceFieldName();
				if(imageSource != null || imageSourceFieldName != null)
				{
					imageDisplay = true;
				}
			}
			else if(editor instanceof ColumnLinkToURL)
			{
				imageFirst = ((ColumnLinkToURL)editor).getImageFirst();
				imageFirstFieldName = ((ColumnLinkToURL)editor).getImageFirstFieldName();
				imageSource = ((ColumnLinkToURL)editor).getImageSource();
				imageSourceFieldName = ((ColumnLinkToURL)editor).getImageSourceFieldName();
				if(imageSource != null || imageSourceFieldName != null)
				{
					imageDisplay = true;
				}
			}
			else if(editor instanceof ColumnToggleButton)
			{
				imageFirst = ((ColumnToggleButton)editor).getImageFirst();
				imageFirstFieldName = ((ColumnToggleButton)editor).getImageFirstFieldName();
				imageSource = ((ColumnToggleButton)editor).getImageSource();
				imageSourceFieldName = ((ColumnToggleButton)editor).getImageSourceFieldName();
				if(imageSource != null || imageSourceFieldName != null)
				{
					imageDisplay = true;
				}
			}

			// An image editor makes the column an image column whatever its data type. Its cells
			// then carry an image reference instead of text.
			if(editor instanceof ColumnImage)
			{
				colType = "Y";
			}
			
			// Save column definition
			ExportColumn exportColumn = new ExportColumn(column);
			exportColumn.mFieldName = fieldName;
			exportColumn.mColType = colType;
			exportColumn.mColID = colID;
			exportColumn.mCellDesign = cellDesign;
			exportColumn.mCellHAlign = cellHAlign;
			exportColumn.mTVDesign = tvDesign;
			exportColumn.mTVLayout = tvLayout;
			exportColumn.mTVColor = tvColor;
			exportColumn.mCellDesignFieldName = cellDesignFieldName;
			exportColumn.mTVDesignFieldName = tvDesignFieldName;
			exportColumn.mTVLayoutFieldName = tvLayoutFieldName;
			exportColumn.mTVColorFieldName = tvColorFieldName;
			exportColumn.mTotalDefined = totalDefined;
			exportColumn.mSubTotalLevel = subTotalLevel;
			exportColumn.mSorted = sorted;
			exportColumn.mGroupingAllowed = groupingAllowed;
			exportColumn.mGroupingTableDefined = groupingTableDefined;
			exportColumn.mImageFirst = imageFirst;
			exportColumn.mImageFirstFieldName = imageFirstFieldName;
			exportColumn.mImageSource = imageSource;
			exportColumn.mImageSourceFieldName = imageSourceFieldName;
			exportColumn.mImageDisplay = imageDisplay;
			mExportColumnList.add(exportColumn);
		}
	}

	/**
	 * Builds the hierarchy column settings only for hierarchical iterators. Otherwise
	 * mExportMasterColumn stays null. Its id is always "HIERCOL" and its alignment is always begin
	 * of line.
	 */
	protected void createExportMasterColumn()
	{
		IDataTableRow		row = null;
		mNode.getNodeInfo();
		IWDNodeInfo nodeInfoInt = null;
		
		WDTextViewDesign textViewDesign = null;
		WDTextViewLayout textViewLayout = null;
		WDTextViewSemanticColor textViewColor = null;
		
		int				i = 0;
		String			type = null;
		String			colID = null;
		String			colType = null;
		String			header = null;
		String			cellDesign = null;
		String			cellHAlign = null;
		String			cellHAlignFieldName = null;
		String			tvDesign = null;
		String			tvLayout = null;
		String			tvColor = null;
		String			cellDesignFieldName = null;
		String			tvDesignFieldName = null;
		String			tvLayoutFieldName = null;
		String			tvColorFieldName = null;
		boolean			imageFirst = false;
		String			imageFirstFieldName = null;
		String			imageSource = null;
		String			imageSourceFieldName = null;
		boolean			imageDisplay = false;

		mExportMasterColumn = null;

        // Check for hierarchy definition
		if(mRowIterator.isHierarchical() == false)
		{
			return;
		}

		MasterColumn hierColumn = mALVSettings.getMasterColumn();
		colID = "HIERCOL";

		String defaultHAlign = "left";
		WDTableColumnHAlign hAlign = WDTableColumnHAlign.BEGIN_OF_LINE;

		// The field name is taken from the settings even when no MasterColumn object exists. In
		// that case the design and text view values stay null.
		String fieldName = ColumnUtils.getMasterColumnFieldName(mALVSettings);
		if (hierColumn != null) {
			header = hierColumn.getHeaderText();
			ColumnCellEditor editor = hierColumn.getColumnCellEditor(); 
			if(editor instanceof ColumnText)
			{
				tvDesign = ALVExportPDFUtils.getTextViewDesign(((ColumnText)editor).getDesign());
				tvLayout = ALVExportPDFUtils.getTextViewLayout(((ColumnText)editor).getLayout());
				tvColor = ALVExportPDFUtils.getTextViewColor(((ColumnText)editor).getSemanticColor());
				tvDesignFieldName = ((ColumnText)editor).getDesignFieldName();
				tvLayoutFieldName = ((ColumnText)editor).getLayoutFieldName();
				tvColorFieldName = ((ColumnText)editor).getSemanticColorFieldName();
			}
			else
			{
				tvDesign = ALVExportPDFUtils.getTextViewDesign(textViewDesign);
				tvLayout = ALVExportPDFUtils.getTextViewLayout(textViewLayout);
				tvColor = ALVExportPDFUtils.getTextViewColor(textViewColor);
			}

			// Only a caption editor supplies image settings for the hierarchy column.
			if(editor instanceof ColumnCaption)
			{
				imageFirst = ((ColumnCaption)editor).getImageFirst();
				imageFirstFieldName = ((ColumnCaption)editor).getImageFirstFieldName();
				imageSource = ((ColumnCaption)editor).getImageSource();
				imageSourceFieldName = ((ColumnCaption)editor).getImageSourceFieldName();
				if(imageSource != null || imageSourceFieldName != null)
				{
					imageDisplay = true;
				}
			}

			if(editor instanceof ColumnImage)
			{
				colType = "Y";
			}

			cellHAlign = ALVExportPDFUtils.getHAlign(hAlign, defaultHAlign);	// Always left aligned

			//cell design 
			cellDesign = ALVExportPDFUtils.getCellDesign(hierColumn.getCellDesign());
			cellDesignFieldName = hierColumn.getCellDesignFieldName();
		}

		// Save column definition
		mExportMasterColumn = new ExportMasterColumn();
		mExportMasterColumn.mMasterColumn = hierColumn;
		mExportMasterColumn.mFieldName = fieldName;
		mExportMasterColumn.mColType = colType;
		mExportMasterColumn.mColID = colID;
		mExportMasterColumn.mHeader = header;
		mExportMasterColumn.mCellDesign = cellDesign;
		mExportMasterColumn.mCellHAlign = cellHAlign;
		mExportMasterColumn.mTVDesign = tvDesign;
		mExportMasterColumn.mTVLayout = tvLayout;
		mExportMasterColumn.mTVColor = tvColor;
		mExportMasterColumn.mCellDesignFieldName = cellDesignFieldName;
		mExportMasterColumn.mTVDesignFieldName = tvDesignFieldName;
		mExportMasterColumn.mTVLayoutFieldName = tvLayoutFieldName;
		mExportMasterColumn.mTVColorFieldName = tvColorFieldName;
		mExportMasterColumn.mImageFirst = imageFirst;
		mExportMasterColumn.mImageFirstFieldName = imageFirstFieldName;
		mExportMasterColumn.mImageSource = imageSource;
		mExportMasterColumn.mImageSourceFieldName = imageSourceFieldName;
		mExportMasterColumn.mImageDisplay = imageDisplay;
	}

    /**
     * Writes the info section: fixed version, system and user strings, the current date and time,
     * the settings title, and a comment naming the user application and its package.
     */
    protected void collectInformation()
    {
    	Element element;
    	Text    textEl;

    	// Info
		Element infoElement = mDocument.createElement("info");
		mDocument.getDocumentElement().appendChild(infoElement);

		// Version
    	element = mDocument.createElement("version");
       	textEl = mDocument.createTextNode("1.0");
       	element.appendChild(textEl);
		infoElement.appendChild(element);

		// System
    	element = mDocument.createElement("system");
       	textEl = mDocument.createTextNode("unknown");
       	element.appendChild(textEl);
		infoElement.appendChild(element);

		// User
    	element = mDocument.createElement("user");
       	textEl = mDocument.createTextNode("anonymous");
       	element.appendChild(textEl);
		infoElement.appendChild(element);

		// Time
        Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		// HOUR runs from 0 to 11, so adding 12 for PM gives a 24-hour value. Example: 3:07:05 PM
		// becomes "15:07:05". Minutes and seconds are padded to two digits, while the hour is not.
		int hour = c.get(Calendar.HOUR);
		int minutes = c.get(Calendar.MINUTE);
		int seconds = c.get(Calendar.SECOND);
		int am = c.get(Calendar.AM_PM);
		
		if(am == Calendar.PM)
			hour = hour + 12;
		
		String time = "" + hour + ":";
		
		if(minutes < 10) 
			time = time + "0" + minutes + ":";
		else
			time = time + minutes + ":";

		if(seconds < 10) 
			time = time + "0" + seconds;
		else
			time = time + seconds;

		// Date
        int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;	// Calendar months are zero based
		int day = c.get(Calendar.DAY_OF_MONTH);
		
		// The date string is built from the right, as day-month-year. Day 5 of month 3 becomes
		// "05-03-" followed by the four-digit year.
		String date = "-" + year;
	
		if(month < 10) 
			date = "-" + "0" + month + date;
		else
			date = "-" + month + date;

		if(day < 10) 
			date = "0" + day + date;
		else
			date = "" + day + date;

    	element = mDocument.createElement("date");
       	textEl = mDocument.createTextNode(date);
       	element.appendChild(textEl);
		infoElement.appendChild(element);

    	element = mDocument.createElement("time");
       	textEl = mDocument.createTextNode(time);
       	element.appendChild(textEl);
		infoElement.appendChild(element);

		// Title
    	element = mDocument.createElement("title");
	    // The title element is always appended. It only gets a text node when a title is set.
	    String text = mALVSettings.getTitle();
	    if(text != null && text != "")
	    {
	       	textEl = mDocument.createTextNode(mALVSettings.getTitle());
	       	element.appendChild(textEl);
	    }
		infoElement.appendChild(element);

        // Comment
    	String comment = "Application = " + mUserAppl.getName() + " and Package = " + mUserAppl.getApplicationInfo().getPackage();
	   	element = mDocument.createElement("comment");
	    textEl = mDocument.createTextNode(comment);
	   	element.appendChild(textEl);
		infoElement.appendChild(element);
	}
    
    /**
     * Writes the layout section: page margins, orientation and medium, the layout strategy with
     * its repeat flags, and header and footer blocks built from the print settings.
     */
    protected void collectLayout()
    {
    	Element element;
    	Text    textEl;
    	String text;

    	// Layout
		Element layoutElement = mDocument.createElement("layout");
		mDocument.getDocumentElement().appendChild(layoutElement);

		// Page
		Element pageElement = mDocument.createElement("page");
		layoutElement.appendChild(pageElement);
    	element = mDocument.createElement("margins");
    	// Each margin value and the unit are written with toString as plain attributes. The print
    	// settings must supply all five values.
    	element.setAttribute("left", mALVSettings.getPrint().getMarginLeft().toString());
    	element.setAttribute("right", mALVSettings.getPrint().getMarginRight().toString());
    	element.setAttribute("top", mALVSettings.getPrint().getMarginTop().toString());
    	element.setAttribute("bottom", mALVSettings.getPrint().getMarginBottom().toString());
    	element.setAttribute("unit", mALVSettings.getPrint().getMarginsUnit().toString());		
		pageElement.appendChild(element);

    	element = mDocument.createElement("orientation");
	    text = ALVExportPDFUtils.getOrientation(mALVSettings.getPrint().getOrientation());
       	textEl = mDocument.createTextNode(text);
       	element.appendChild(textEl);
		pageElement.appendChild(element);

    	element = mDocument.createElement("medium");
	    text = ALVExportPDFUtils.getPageSize(mALVSettings.getPrint().getPageSize());
       	textEl = mDocument.createTextNode(text);
       	element.appendChild(textEl);
		pageElement.appendChild(element);

		// Layout Strategy
		Element layoutStrategyElement = mDocument.createElement("layoutstrategy");
		layoutElement.appendChild(layoutStrategyElement);
		ALVPrintPageLayout pageLayout = mALVSettings.getPrint().getPageLayout();

	    text = ALVExportPDFUtils.getPageLayout(pageLayout);
	    // Headers are repeated only for the fit-horizontal and poster layouts, and only when the
	    // matching print flag is set. Every other layout writes "false".
	    String cRepeatHeaders = "false";
	    if(pageLayout == ALVPrintPageLayout._FITHORIZONTAL)
		{
	    	if(mALVSettings.getPrint().getRepeatHeadersFitHorizontal())
	    	{
	    		cRepeatHeaders = "true";
	    	}
		}
    	else if(pageLayout == ALVPrintPageLayout._POSTER) 
		{
    		if(mALVSettings.getPrint().getRepeatHeadersPoster())
    		{
        		cRepeatHeaders = "true";
    		}
		}

    	element = mDocument.createElement("strategy");
       	textEl = mDocument.createTextNode(text);
       	element.appendChild(textEl);
		layoutStrategyElement.appendChild(element);

    	element = mDocument.createElement("repeatheaders");
       	textEl = mDocument.createTextNode(cRepeatHeaders);
       	element.appendChild(textEl);
		layoutStrategyElement.appendChild(element);

    	// Repeating key columns is always switched off in the export.
    	element = mDocument.createElement("repeatkeycolumns");
       	textEl = mDocument.createTextNode("false");
       	element.appendChild(textEl);
		layoutStrategyElement.appendChild(element);

		// HEADER
		String headerLeft = ALVExportPDFUtils.getHeaderType(mALVSettings.getPrint().getHeaderLeft());		// Left
		String headerCenter = ALVExportPDFUtils.getHeaderType(mALVSettings.getPrint().getHeaderCenter());	// Center
		String headerRight = ALVExportPDFUtils.getHeaderType(mALVSettings.getPrint().getHeaderRight()); 	// Right
		// The header block is written only when at least one position has a header type. Each
		// position gets an element named by the type string, and a "freetext" type also carries
		// the configured text.
		if(headerLeft != null || headerCenter != null || headerRight != null)
		{
			Element headerElement = mDocument.createElement("header");
			layoutElement.appendChild(headerElement);
			if(headerLeft != null)
			{
				Element headerTypeElement = mDocument.createElement("left");
				headerElement.appendChild(headerTypeElement);
		    	element = mDocument.createElement(headerLeft);
		    	if(headerLeft.equalsIgnoreCase("freetext"))
		    	{
		    		// FREETEXT
			       	textEl = mDocument.createTextNode(mALVSettings.getPrint().getHeaderLeftFreeText());
			       	element.appendChild(textEl);
		    	}
		    	headerTypeElement.appendChild(element);
			}
			if(headerCenter != null)
			{
				Element headerTypeElement = mDocument.createElement("middle");
				headerElement.appendChild(headerTypeElement);
		    	element = mDocument.createElement(headerCenter);
		    	if(headerCenter.equalsIgnoreCase("freetext"))
		    	{
		    		// FREETEXT
			       	textEl = mDocument.createTextNode(mALVSettings.getPrint().getHeaderCenterFreeText());
			       	element.appendChild(textEl);
		    	}
				headerTypeElement.appendChild(element);
			}
			if(headerRight != null)
			{
				Element headerTypeElement = mDocument.createElement("right");
				headerElement.appendChild(headerTypeElement);
		    	element = mDocument.createElement(headerRight);
		    	if(headerRight.equalsIgnoreCase("freetext"))
		    	{
		    		// FREETEXT
			       	textEl = mDocument.createTextNode(mALVSettings.getPrint().getHeaderRightFreeText());
			       	element.appendChild(textEl);
		    	}
				headerTypeElement.appendChild(element);
			}
		}

		// FOOTER
		String footerLeft = ALVExportPDFUtils.getHeaderType(mALVSettings.getPrint().getFooterLeft());		// Left
		String footerCenter = ALVExportPDFUtils.getHeaderType(mALVSettings.getPrint().getFooterCenter());	// Center
		String footerRight = ALVExportPDFUtils.getHeaderType(mALVSettings.getPrint().getFooterRight()); 	// Right
		// The footer block follows the same rules as the header block, using the footer print
		// settings.
		if(footerLeft != null || footerCenter != null || footerRight != null)
		{
			Element footerElement = mDocument.createElement("footer");
			layoutElement.appendChild(footerElement);
			if(footerLeft != null)
			{
				Element footerTypeElement = mDocument.createElement("left");
				footerElement.appendChild(footerTypeElement);
		    	element = mDocument.createElement(footerLeft);
		    	if(footerLeft.equalsIgnoreCase("freetext"))
		    	{
		    		// FREETEXT
			       	textEl = mDocument.createTextNode(mALVSettings.getPrint().getFooterLeftFreeText());
			       	element.appendChild(textEl);
		    	}
				footerTypeElement.appendChild(element);
			}
			if(footerCenter != null)
			{
				Element footerTypeElement = mDocument.createElement("middle");
				footerElement.appendChild(footerTypeElement);
		    	element = mDocument.createElement(footerCenter);
		    	if(footerCenter.equalsIgnoreCase("freetext"))
		    	{
		    		// FREETEXT
			       	textEl = mDocument.createTextNode(mALVSettings.getPrint().getFooterCenterFreeText());
			       	element.appendChild(textEl);
		    	}
				footerTypeElement.appendChild(element);
			}
			if(footerRight != null)
			{
				Element footerTypeElement = mDocument.createElement("right");
				footerElement.appendChild(footerTypeElement);
		    	element = mDocument.createElement(footerRight);
		    	if(footerRight.equalsIgnoreCase("freetext"))
		    	{
		    		// FREETEXT
			       	textEl = mDocument.createTextNode(mALVSettings.getPrint().getFooterRightFreeText());
			       	element.appendChild(textEl);
		    	}
				footerTypeElement.appendChild(element);
			}
		}
    }

	/**
	 * The display type selects the content. "Table" writes only the data table, "TableGraphic"
	 * writes the table and then the graphic, and any other value writes only the graphic.
	 */
	protected void collectContent()
	{
		// Content
		Element contentElement = mDocument.createElement("content");
		mDocument.getDocumentElement().appendChild(contentElement);
		
		// Flow Layout
		Element flowLayoutElement = mDocument.createElement("flowlayout");
		contentElement.appendChild(flowLayoutElement);

		String displayType = mALVSettings.getDisplayType();
		if(displayType.equals("Table"))
			collectDataTable(flowLayoutElement);
		else if(displayType.equals("TableGraphic")) {
            collectDataTable(flowLayoutElement);
		    collectGraphic(flowLayoutElement);
		} else 
		    collectGraphic(flowLayoutElement);
	}


	/**
	 * Writes the table: grid mode, an empty key column list, the row templates, a header row, and
	 * then one row element per visible iterator row. Rows are written one step late, so each data
	 * row is emitted with its previous and next rows known. This is what collectData uses to
	 * compute grouping row spans.
	 */
	protected void collectDataTable(Element iflowLayoutElement)
	{
		IDataTableRow		row = null;
		IDataTableRow		lastRow = null;
		IDataTableRow		nextRow = null;
		int					subTotalsCount = mRowIterator.getTotalLevelCount();
		
		Element element;
		Text    textEl;
		
// Data Table
		Element tableElement = mDocument.createElement("table");
		tableElement.setAttribute("id", "table");
		iflowLayoutElement.appendChild(tableElement);

		// Grid Mode
		element = mDocument.createElement("gridmode");
		textEl = mDocument.createTextNode(ALVExportPDFUtils.getGridMode(mALVSettings.getGridMode()));
		element.appendChild(textEl);
		tableElement.appendChild(element);

		// Keycolumns
		element = mDocument.createElement("keycolumns");
		tableElement.appendChild(element);

// Row templates (defines basic layout for all columns)
		Element rowTemplatesElement = mDocument.createElement("rowtemplates");
		tableElement.appendChild(rowTemplatesElement);
		collectRowTemplates(rowTemplatesElement);

// Rows
		Element rowsElement = mDocument.createElement("rows");
		tableElement.appendChild(rowsElement);

		// Collect header row
		Element rowElement = mDocument.createElement("row");
		// The header row refers to template "H", which collectRowTemplates always creates.
		rowElement.setAttribute("refid", "H");
		rowsElement.appendChild(rowElement);
		collectHeader(rowElement);
		// Collect data
		String previousRowType = null;
		String currentRowType = null;

		// The iterator is reset, so the walk starts at the first row even if it was used before.
		mRowIterator.reset();

		// While there are more rows
		boolean next = true;
		boolean firstTime = true;
		boolean isCurrentExpanded = true;
		int     currentHierarchyLevel = 0;
		int     nextHierarchyLevel = 0;
		while ( next )
		{
    		// Each pass fetches the next row. When none is left, next becomes false and the loop
    		// makes one last pass that emits the pending row with nextRow still null from the end
    		// of the previous pass.
    		if (mRowIterator.moreRows())
    			nextRow = mRowIterator.nextRow();
    		else
    			next = false;
    		
    		// The next row's hierarchy level is read before the visibility check. Hidden children
    		// of a collapsed row therefore still tell collectMasterColumnData that the row has
    		// deeper children.
    		if(nextHierarchyLevel == 0)
    			nextHierarchyLevel = mRowIterator.getCurrentHierarchyLevel();

    		// Invisible rows are skipped while more rows follow. On the final pass the check does
    		// not skip, so the pending row is still written.
    		if(!mRowIterator.isCurrentVisible())
    		{
    			if(next == true)
    			{
    				continue;
    			}
    		} 				

    		// The first visible row only becomes the pending row, with its expanded state and
    		// level. Nothing is emitted until the following row is known.
    		if(firstTime == true)
    		{
        		firstTime = false;
				row = nextRow;
        		isCurrentExpanded = mRowIterator.isCurrentExpanded();
        		currentHierarchyLevel = mRowIterator.getCurrentHierarchyLevel();
        		nextHierarchyLevel = 0;
        		continue;
    		}
    		
    		rowElement = mDocument.createElement("row");
    		rowsElement.appendChild(rowElement);

			// The source code decides the row kind: 0 data, 1 total, 2 graphic (an empty row
			// element), 3 grouping table line.
			int rowSource = row.getSource();

			switch (rowSource)
	        {
				// * SOURCE = DATA
				case 0:
					currentRowType = "D";
					rowElement.setAttribute("refid", currentRowType);
					collectData(row, rowElement, lastRow, nextRow, currentHierarchyLevel, nextHierarchyLevel, isCurrentExpanded);
					break;
	
				// * SOURCE = GRAPHIC
				case 2:
					break;
	
				// * SOURCE = GROUPING TABLE
				case 3:
					currentRowType = "G";
					rowElement.setAttribute("refid", currentRowType);
					collectGrouping(row, rowElement, isCurrentExpanded);
					// Clearing row after a grouping or total line makes lastRow null for the
					// following data row. Row spans therefore never cross such lines.
					row = null;
					break;
	
				// * SOURCE = TOTAL
				case 1:
					// Maps the tree depth to a subtotal template number. With 3 total levels, a
					// node at depth 1 gives S3 and a node at depth 3 gives S1. Depth 0 is the
					// grand total row "T".
					int level = subTotalsCount - row.getSubTotalTreeNode().getLevel() + 1;
					if (row.getSubTotalTreeNode().getLevel() == 0)
					    currentRowType = "T";
					else 
					    currentRowType = "S" + level; 
					rowElement.setAttribute("refid", currentRowType);
					collectTotal(row, rowElement, level, subTotalsCount, isCurrentExpanded);
					row = null;
					break;
	        } 

            // The pending row moves to lastRow and the fetched row becomes pending. The expanded
            // state and level are read from the iterator, which now points at that new pending
            // row.
            lastRow = row; 
			row = nextRow; 
			nextRow = null;
    		isCurrentExpanded = mRowIterator.isCurrentExpanded();
    		currentHierarchyLevel = mRowIterator.getCurrentHierarchyLevel();
    		nextHierarchyLevel = 0;
			
		} // while loop
	}

	/**
	 * Embeds the graphic bytes as Base64 text in an image element with a fixed GIF mime type.
	 * Nothing is written when no graphic was passed in.
	 */
	protected void collectGraphic(Element iflowLayoutElement)
	{
		if(mGraphic != null)
		{
			Element graphicElement = mDocument.createElement("image");
			graphicElement.setAttribute("id", "graphic");
			graphicElement.setAttribute("mimetype", "image/gif");
			iflowLayoutElement.appendChild(graphicElement);

			// The graphic is transferred as BASE64 encoded byte sequence
			String imageBytes = Base64.getString(Base64.encode(mGraphic));
            Text textElement = mDocument.createTextNode(imageBytes);
            graphicElement.appendChild(textElement);
		}
	}

	/**
	 * Creates the row templates in order: "H", "D", "G" when a grouping table column is
	 * configured, and "T" plus S1…Sn when the iterator has totals. Every template except "G" gets
	 * the master column template first (for hierarchies) and then one cell template per export
	 * column.
	 */
	protected void collectRowTemplates(Element iRowTemplatesElement)
	{
		Collection templateIDList = new java.util.ArrayList();		

		boolean isHierarchy = mRowIterator.isHierarchical();
		boolean totalsDefined;
		int subTotalsCount = 0;

		templateIDList.add("H");
		templateIDList.add("D");
       	// The grouping template depends only on the settings. Here the hierarchy check from
       	// createExportColumnList is not repeated.
       	if(mALVSettings.getGroupingTableAllowed()) {
           	if (mALVSettings.getGroupingTableColumnName() != null)
           	    templateIDList.add("G");
       	}
       	totalsDefined = mRowIterator.hasTotals();
		if (totalsDefined) {
		    templateIDList.add("T");
		    subTotalsCount = mRowIterator.getTotalLevelCount();
			// One subtotal template is created per total level, so data rows at every level have a
			// matching "S" + level id in collectDataTable.
			for(int count = 1; count <= subTotalsCount; count++)
			{
				templateIDList.add("S" + count);
			}
		}
	
		for(Iterator iter = templateIDList.iterator(); iter.hasNext();)
		{
			String templateID = (String)iter.next();

			Element rowTemplateElement = mDocument.createElement("rowtemplate");
			rowTemplateElement.setAttribute("id", templateID);
			if(templateID == "H")
				rowTemplateElement.setAttribute("headerlevel", "0");
			iRowTemplatesElement.appendChild(rowTemplateElement);

			if(templateID == "G")
			{
				collectCellTemplateGroupingTable(rowTemplateElement);
			}
			else
			{
				// Reset per template, so each totals template places its single row icon template
				// in its own first column without a defined total.
				mTotalsImageDone = false;
				// Hierarchy column (if any defined)
				if (isHierarchy)
	           		collectMasterColumnCellTemplate(rowTemplateElement, mExportMasterColumn, templateID);     
	               
				// Columns
			   	for(Iterator iter2 = mExportColumnList.iterator(); iter2.hasNext();)
				{
					ExportColumn exportColumn = (ExportColumn)iter2.next();
					collectCellTemplates(rowTemplateElement, exportColumn, templateID, subTotalsCount);			
				}
			}
		}

		return;
	}

	/**
	 * Writes one cell template for a column within a template: the cell design by template kind,
	 * the alignment, image templates for total and subtotal rows, and then either an image
	 * template or a text template with text view settings.
	 */
	protected void collectCellTemplates(Element iRowTemplateElement, ExportColumn iExportColumn, String iTemplateID, int iSubTotalsCount)
	{
    	String columnID = null;
    	WDTableColumnHAlign tableHAlign = null;
    	WDTextViewDesign textViewDesign = null;

    	Element element;
    	Text    textEl;

		Element cellTemplateElement = mDocument.createElement("celltemplate");
		cellTemplateElement.setAttribute("id", iExportColumn.mColID);
		iRowTemplateElement.appendChild(cellTemplateElement);

		// CELL design
    	String text;
		// Header, grouping, total and subtotal templates use fixed design names. Only data cells
		// use the column's own design.
		if (iTemplateID == "H")
		    text = "level1header";	// Header
		else if (iTemplateID == "G") 
		    text = "standard";		// Grouping Table
   		else if (iTemplateID == "T") 
		    text = "total";			// Totals row
		else if (iTemplateID.startsWith("S")) 
		    text = "subtotal";		// Subtotal row
   		else
		    text = iExportColumn.mCellDesign;	// Data cell

		element = mDocument.createElement("celldesign");
       	textEl = mDocument.createTextNode(text);
       	element.appendChild(textEl);
		cellTemplateElement.appendChild(element);

		// CELL HALIGN
		String hAlign;
		if(iTemplateID == "H")
		{
			WDTableColumnHAlign align = tableHAlign;
			tableHAlign = WDTableColumnHAlign.BEGIN_OF_LINE;
			hAlign = ALVExportPDFUtils.getHAlign(tableHAlign, "");	// Headers are always left aligned
		}
		else
			hAlign = iExportColumn.mCellHAlign;

		// The alignment element is created now but its text is added later, because the total and
		// subtotal branches below can still change hAlign.
		Element hAlignElement = mDocument.createElement("cellhalign");
		cellTemplateElement.appendChild(hAlignElement);

		int imageIndex = 0;
		// In the grand total template, the first column without a total gets one image template
		// (image index 1) for the row icon, aligned to begin of line.
		if(iTemplateID == "T") {	
			// TOTALS LINE 
		    // Image for total row
		    if (!mTotalsImageDone && !iExportColumn.mTotalDefined) {
				// Not defined for any field. Output icon for entire row in first total level
				mTotalsImageDone = true;	
				WDTableColumnHAlign align = tableHAlign;
				hAlign = ALVExportPDFUtils.getHAlign(WDTableColumnHAlign.BEGIN_OF_LINE, "");
				imageIndex++;
				String imageID = ALVExportPDFUtils.getID("I", imageIndex);

				element = mDocument.createElement("imagetemplate");
				element.setAttribute("id", imageID);
				cellTemplateElement.appendChild(element);
		    }
		    if (iExportColumn.mTotalDefined) {
				// Some of the fields has a defined total. Output dotted icon in all total levels
				WDTableColumnHAlign align = tableHAlign;
				// Columns with a total are aligned to end of line and get one dotted image
				// template per total level plus one. With 2 subtotal levels that gives 3
				// templates.
				hAlign = ALVExportPDFUtils.getHAlign(WDTableColumnHAlign.END_OF_LINE, "");
			    // Dotted images
				for(int count = 1; count <= iSubTotalsCount + 1; count++) {
					imageIndex++;
					String imageID = ALVExportPDFUtils.getID("I", imageIndex);

					element = mDocument.createElement("imagetemplate");
					element.setAttribute("id", imageID);
					cellTemplateElement.appendChild(element);
				}        
				
		    } 

		}
	    else if (iTemplateID.substring(0, 1).equalsIgnoreCase("S")) {			
		    // SUBTOTAL LINE 
			String subTotalLevel = Integer.toString(iExportColumn.mSubTotalLevel);
			// In a subtotal template, the column whose subtotal level matches the template number
			// gets the folder icon template. Example: template "S2" and mSubTotalLevel 2.
			if(iTemplateID.substring(1).equalsIgnoreCase(subTotalLevel)) {
				// A subtotal rule exists for this field. Icon for level (folder)
				WDTableColumnHAlign align = tableHAlign;
				hAlign = ALVExportPDFUtils.getHAlign(WDTableColumnHAlign.BEGIN_OF_LINE, "");
				imageIndex++;
				String imageID = ALVExportPDFUtils.getID("I", imageIndex);
	
				element = mDocument.createElement("imagetemplate");
				element.setAttribute("id", imageID);
				cellTemplateElement.appendChild(element);
			}

			// Columns with a total get one dotted image template per level of this subtotal
			// template. Their index continues after a folder template when one was added.
			int level = Integer.valueOf(iTemplateID.substring(1)).intValue();
			if(iExportColumn.mTotalDefined && level > 0) {
				WDTableColumnHAlign align = tableHAlign;
				hAlign = ALVExportPDFUtils.getHAlign(WDTableColumnHAlign.END_OF_LINE, "");
				// Dotted images
				for(int count = 1; count <= level; count++) {
					imageIndex++;
					String imageID = ALVExportPDFUtils.getID("I", imageIndex);

					element = mDocument.createElement("imagetemplate");
					element.setAttribute("id", imageID);
					cellTemplateElement.appendChild(element);
				}
			}
		}
			
      	textEl = mDocument.createTextNode(hAlign);
      	hAlignElement.appendChild(textEl);

		// Image columns get a single image template in all rows except the header. Every other
		// case gets the text template T1 with the column's text view design, layout and color.
		if((iTemplateID != "H") && (iExportColumn.mColType == "Y"))
		{
			if(iExportColumn.mColType == "Y")	// IMAGE CELL
			{
 				int i = 1;
				String imageID = ALVExportPDFUtils.getID("I", i);

				element = mDocument.createElement("imagetemplate");
				element.setAttribute("id", imageID);
				cellTemplateElement.appendChild(element);
			}
		}
		else                                                              
		{                                       
			// HEADER, NON-GRAPHIC OR DATA ROW
			int i = 1;
			String textID = ALVExportPDFUtils.getID("T", i);

			Element textTemplateElement = mDocument.createElement("texttemplate");	
			textTemplateElement.setAttribute("id", textID);
			cellTemplateElement.appendChild(textTemplateElement);

// Text templates
        	// TEXTVIEWDESIGN
			element = mDocument.createElement("textviewdesign");
	      	textEl = mDocument.createTextNode(iExportColumn.mTVDesign);
	      	element.appendChild(textEl);
			textTemplateElement.appendChild(element);

        	// TEXTVIEWLAYOUT
			element = mDocument.createElement("textviewlayout");
	      	textEl = mDocument.createTextNode(iExportColumn.mTVLayout);
	      	element.appendChild(textEl);
			textTemplateElement.appendChild(element);

        	// TEXTVIEWCOLOR
			element = mDocument.createElement("textviewsemanticcolor");
	      	textEl = mDocument.createTextNode(iExportColumn.mTVColor);
	      	element.appendChild(textEl);
			textTemplateElement.appendChild(element);
		}
	}

	
	/**
	 * Writes the master column template. The header template gets only text T1. The data template
	 * gets, in order: the INDENT text, the ICON image, an optional IMAGE_FIRST, text T1 unless it
	 * is an image column, and an optional IMAGE_LAST. The ids match those used in
	 * collectMasterColumnData.
	 */
	protected void collectMasterColumnCellTemplate(Element iRowTemplateElement, ExportMasterColumn iExportColumn, String iTemplateID)
	{
    	String columnID = null;
    	WDTableColumnHAlign tableHAlign = null;
    	WDTextViewDesign textViewDesign = null;

    	Element element;
    	Text    textEl;

		int imageIndex = 0;

		// CELL HALIGN
		String hAlign = null;
		int i = 0;
    	String text;

		Element cellTemplateElement = mDocument.createElement("celltemplate");
		cellTemplateElement.setAttribute("id", iExportColumn.mColID);
		iRowTemplateElement.appendChild(cellTemplateElement);

		// CELL design
		if (iTemplateID == "H")
		    text = "level1header";	// Header
		else   
		    text = iExportColumn.mCellDesign;	// Data cell

		element = mDocument.createElement("celldesign");
	  	textEl = mDocument.createTextNode(text);
	  	element.appendChild(textEl);
		cellTemplateElement.appendChild(element);

		// CELL HALIGN
		if(iTemplateID == "H")
		{
			WDTableColumnHAlign align = tableHAlign;
			tableHAlign = WDTableColumnHAlign.BEGIN_OF_LINE;
			hAlign = ALVExportPDFUtils.getHAlign(tableHAlign, "");	// Headers are always left aligned
		}
		else
			hAlign = iExportColumn.mCellHAlign;

		element = mDocument.createElement("cellhalign");
		cellTemplateElement.appendChild(element);

      	textEl = mDocument.createTextNode(hAlign);
      	element.appendChild(textEl);

		if(iTemplateID == "H")
		{
			i = 1;
			String textID = ALVExportPDFUtils.getID("T", i);

			Element textTemplateElement = mDocument.createElement("texttemplate");	
			textTemplateElement.setAttribute("id", textID);
			cellTemplateElement.appendChild(textTemplateElement);

// Text templates
        	// TEXTVIEWDESIGN
			element = mDocument.createElement("textviewdesign");
	      	textEl = mDocument.createTextNode(iExportColumn.mTVDesign);
	      	element.appendChild(textEl);
			textTemplateElement.appendChild(element);

        	// TEXTVIEWLAYOUT
			element = mDocument.createElement("textviewlayout");
	      	textEl = mDocument.createTextNode(iExportColumn.mTVLayout);
	      	element.appendChild(textEl);
			textTemplateElement.appendChild(element);

        	// TEXTVIEWCOLOR
			element = mDocument.createElement("textviewsemanticcolor");
	      	textEl = mDocument.createTextNode(iExportColumn.mTVColor);
	      	element.appendChild(textEl);
			textTemplateElement.appendChild(element);
		}		
		else if(iTemplateID == "D")
		{
		    // The INDENT text slot carries the leading blanks that collectMasterColumnData writes,
		    // three per hierarchy level above the first.
		    String textID = "INDENT";
			Element textTemplateElement = mDocument.createElement("texttemplate");	
			textTemplateElement.setAttribute("id", textID);
			cellTemplateElement.appendChild(textTemplateElement);
			// TEXTVIEWDESIGN
		   	element = mDocument.createElement("textviewdesign");
		   	textEl = mDocument.createTextNode(iExportColumn.mTVDesign);
		   	element.appendChild(textEl);
		   	textTemplateElement.appendChild(element);

			// TEXTVIEWLAYOUT
			element = mDocument.createElement("textviewlayout");
		  	textEl = mDocument.createTextNode(iExportColumn.mTVLayout);
		  	element.appendChild(textEl);
		  	textTemplateElement.appendChild(element);

			// TEXTVIEWCOLOR
			element = mDocument.createElement("textviewsemanticcolor");
		  	textEl = mDocument.createTextNode(iExportColumn.mTVColor);
		  	element.appendChild(textEl);
		  	textTemplateElement.appendChild(element);

		  	// ICON
		  	String imageID = "ICON";
			element = mDocument.createElement("imagetemplate");
			element.setAttribute("id", imageID);
			cellTemplateElement.appendChild(element);

		  	// FIRST IMAGE
			if(iExportColumn.mImageDisplay || iExportColumn.mColType == "Y")
			{
			  	// ICON BEFORE TEXT
			  	imageID = "IMAGE_FIRST";
				element = mDocument.createElement("imagetemplate");
				element.setAttribute("id", imageID);
				cellTemplateElement.appendChild(element);
			}

			if(iExportColumn.mColType != "Y")
			{
				// TEXT
	 			i = 1;
				textID = ALVExportPDFUtils.getID("T", i);

				textTemplateElement = mDocument.createElement("texttemplate");	
				textTemplateElement.setAttribute("id", textID);
				cellTemplateElement.appendChild(textTemplateElement);

				// TEXTVIEWDESIGN
				element = mDocument.createElement("textviewdesign");
		      	textEl = mDocument.createTextNode(iExportColumn.mTVDesign);
		      	element.appendChild(textEl);
				textTemplateElement.appendChild(element);

				// TEXTVIEWLAYOUT
				element = mDocument.createElement("textviewlayout");
		      	textEl = mDocument.createTextNode(iExportColumn.mTVLayout);
		      	element.appendChild(textEl);
				textTemplateElement.appendChild(element);

				// TEXTVIEWCOLOR
				element = mDocument.createElement("textviewsemanticcolor");
		      	textEl = mDocument.createTextNode(iExportColumn.mTVColor);
		      	element.appendChild(textEl);
				textTemplateElement.appendChild(element);
			}
			
			if(iExportColumn.mImageDisplay)
			{
			  	// ICON AFTER TEXT
			  	imageID = "IMAGE_LAST";
				element = mDocument.createElement("imagetemplate");
				element.setAttribute("id", imageID);
				cellTemplateElement.appendChild(element);
			}
		}
	}

	
	/**
	 * Writes the single grouping cell template "G". It spans as many columns as there are export
	 * columns and uses standard design, begin-of-line alignment, one icon slot I1 and a standard
	 * block text slot T1.
	 */
	protected void collectCellTemplateGroupingTable(Element iRowTemplateElement)
	{
    	String columnID = null;
    	WDTableColumnHAlign tableHAlign = null;
    	WDTextViewDesign textViewDesign = null;

    	Element element;
    	Text    textEl;
    	String text;

		// The colspan equals the number of export columns, so the group label covers the full row
		// width of the columns.
		String textColspan = Integer.toString(mExportColumnList.size());
		Element cellTemplateElement = mDocument.createElement("celltemplate");

		cellTemplateElement.setAttribute("id", "G");
		cellTemplateElement.setAttribute("colspan", textColspan);
		iRowTemplateElement.appendChild(cellTemplateElement);

		// CELL DESIGN
		text = ALVExportPDFUtils.getCellDesign(WDTableCellDesign.STANDARD);

		element = mDocument.createElement("celldesign");
	  	textEl = mDocument.createTextNode(text);
	  	element.appendChild(textEl);
		cellTemplateElement.appendChild(element);

		// CELL HALIGN
		WDTableColumnHAlign align = tableHAlign;
		tableHAlign = WDTableColumnHAlign.BEGIN_OF_LINE;
		String hAlign = ALVExportPDFUtils.getHAlign(tableHAlign, "");
		element = mDocument.createElement("cellhalign");
		cellTemplateElement.appendChild(element);

      	textEl = mDocument.createTextNode(hAlign);
      	element.appendChild(textEl);

		// IMAGES

        // IMAGE 1 (ICON)
		int imageIndex = 1;
		String imageID = ALVExportPDFUtils.getID("I", imageIndex);

		element = mDocument.createElement("imagetemplate");
		element.setAttribute("id", imageID);
		cellTemplateElement.appendChild(element);

// Text templates
		// TEXT
		int i = 1;
		String textID = ALVExportPDFUtils.getID("T", i);

		Element textTemplateElement = mDocument.createElement("texttemplate");	
		textTemplateElement.setAttribute("id", textID);
		cellTemplateElement.appendChild(textTemplateElement);

    	// TEXTVIEW TEMPLATE SETTINGS
		 text = ALVExportPDFUtils.getTextViewDesign(WDTextViewDesign.STANDARD);

		element = mDocument.createElement("textviewdesign");
       	textEl = mDocument.createTextNode(text);
       	element.appendChild(textEl);
		textTemplateElement.appendChild(element);

		text = ALVExportPDFUtils.getTextViewLayout(WDTextViewLayout.BLOCK);

		element = mDocument.createElement("textviewlayout");
       	textEl = mDocument.createTextNode(text);
       	element.appendChild(textEl);
		textTemplateElement.appendChild(element);

		text = ALVExportPDFUtils.getTextViewColor(WDTextViewSemanticColor.STANDARD);

		element = mDocument.createElement("textviewsemanticcolor");
       	textEl = mDocument.createTextNode(text);
       	element.appendChild(textEl);
		textTemplateElement.appendChild(element);
	}


	/**
	 * Writes the header row cells: the master column header first for hierarchies, then one cell
	 * per column with the header text supplied by the metadata provider.
	 */
	protected void collectHeader(Element iRowElement)
	{
    	Element element;
    	Text    textEl;
    	
		if(mRowIterator.isHierarchical())
		{
			// Hierarchy column
			Element cellElement = mDocument.createElement("cell");
			cellElement.setAttribute ("refid", mExportMasterColumn.mColID);
			iRowElement.appendChild(cellElement);

			// TEXT
 			int i = 1;
			String textID = ALVExportPDFUtils.getID("T", i);
    		String text = mExportMasterColumn.mHeader;

    		element = mDocument.createElement("text");
			element.setAttribute("refid", textID);
	       	textEl = mDocument.createTextNode(text);
	       	element.appendChild(textEl);
			cellElement.appendChild(element);
		}
		
    	for(Iterator iter = mExportColumnList.iterator(); iter.hasNext();)
		{
        	ExportColumn exportColumn = (ExportColumn)iter.next();

			// Visibility is checked again against the merge repository, so header cells line up
			// with the data cells, which are filtered the same way.
			if(!ALVXMLInfo.isVisible(mMergeRep, exportColumn.mColumn))
			{
				continue;
			}

			Element cellElement = mDocument.createElement("cell");
			cellElement.setAttribute("refid", exportColumn.mColID);
			iRowElement.appendChild(cellElement);

			// TEXT
 			int i = 1;
			String textID = ALVExportPDFUtils.getID("T", i);
			
			element = mDocument.createElement("text");
			element.setAttribute("refid", textID);

			// Column header
			String  headerText = headerMetaDataProvider.getHeaderText(exportColumn.mColumn);
			// A missing header text becomes an empty string, so every header cell still gets a
			// text node.
			if(headerText == null)
			{
				headerText = "";
			}
			
	       	textEl = mDocument.createTextNode(headerText);
	       	element.appendChild(textEl);
			cellElement.appendChild(element);
		}
	}


	/**
	 * Writes the hierarchy cell of a data row: indent blanks, a tree icon, an optional image
	 * before or after the text, and the value from the master column field, or from the subtotal
	 * node when no master column is configured.
	 */
	protected void collectMasterColumnData(IDataTableRow iRow, Element iRowElement, int iLevel, int iNextLevel, boolean iIsExpanded)
	{
		IWDNodeElement node = iRow.getDataElement();
		String valueStringImage = null;
		Object valueImageFirst = null;
		boolean imageFirst = false;
    	String fieldName = null;
    	WDTableCellDesign cellDesign = null;
    	WDTextViewDesign tvDesign = null;
    	WDTextViewLayout tvLayout = null;
    	WDTextViewSemanticColor tvColor = null;

    	Element element;
    	Text    textEl;
    	String  text;

        IALVCellFormatter formatter = mRowIterator.getFormatter();

		MasterColumn hierColumn = mALVSettings.getMasterColumn();
    	Element cellElement = mDocument.createElement("cell");
    	cellElement.setAttribute("refid", mExportMasterColumn.mColID);
    	iRowElement.appendChild(cellElement);

    	// Indent string
		String textID = "INDENT";
		String indentString = "";
		// The indent grows by three blanks per level above 1. Level 1 gives none and level 3 gives
		// six blanks.
		for(int index = 1; index < iLevel; index++)
			indentString = indentString + "   ";      // 3 blanks per level

   		element = mDocument.createElement("text");
		element.setAttribute("refid", textID);
       	textEl = mDocument.createTextNode(indentString);
       	element.appendChild(textEl);
		cellElement.appendChild(element);

		// Hierarchy icon 
		String imageID = "ICON";
		String imageRefID;
		// An expanded row shows the open icon. A collapsed row whose next row is not deeper gets
		// the dot icon as a leaf. Example: level 2 with next level 3 while collapsed shows the
		// closed branch icon.
		if (iIsExpanded) {
	    	imageRefID = collectImage(mImageHierOpen);
		} else {
		    if (iLevel >= iNextLevel) {
		    	imageRefID = collectImage(mImageDot);
	    	} else {
	        	imageRefID = collectImage(mImageHierClosed);
		    }
		}
		element = mDocument.createElement("imageref");
		element.setAttribute("refid", imageID);
		element.setAttribute("imagerefid", imageRefID);
		cellElement.appendChild(element);
		
    	String valueString = null;
    	Object value = null;
    	
		if (hierColumn != null) {
		    
			fieldName = ColumnUtils.getMasterColumnFieldName(mALVSettings);
    		if(fieldName == null || fieldName.equals("")) {
    			valueString = null;
    			value = null;
    		} else {
                value = CommonUtils.getInternalAttributeValue(node, fieldName);
    			valueString = CommonUtils.getInternalAttributeAsText(node, fieldName);
    		}			


    		if(mExportMasterColumn.mImageDisplay)
    		{
              	// A field-bound image source wins over the static one. The image-first flag read
              	// from a field must be a Boolean attribute.
              	if(mExportMasterColumn.mImageSourceFieldName != null) {
              	    fieldName = mExportMasterColumn.mImageSourceFieldName;
              		valueStringImage = CommonUtils.getInternalAttributeAsText(node, fieldName);
              	} else if (mExportMasterColumn.mImageSource != null) {
              		valueStringImage = mExportMasterColumn.mImageSource;
              	}

              	if(mExportMasterColumn.mImageFirstFieldName != null) {
              	    fieldName = mExportMasterColumn.mImageFirstFieldName;
              		valueImageFirst = CommonUtils.getInternalAttributeValue(node, fieldName);
              		imageFirst = ((Boolean)valueImageFirst).booleanValue();
              	} else {
              		imageFirst = mExportMasterColumn.mImageFirst;
              	}
    		}
		} else {
		    // Without a master column, the cell shows the formatted level value of the row's
		    // subtotal tree node, if there is one.
		    ISubTotalTreeNode subTotalNode = iRow.getSubTotalTreeNode();
		    if (subTotalNode != null) {
		        textEl = mDocument.createTextNode("");
		        fieldName = subTotalNode.getLevelField();
		        value = subTotalNode.getLevelValue();
    			valueString = formatter.format(fieldName, value);
		    }
		}		
		
		// cell design
		if(mExportMasterColumn.mCellDesignFieldName != null)
		{
    	    cellDesign = (WDTableCellDesign)CommonUtils.getInternalAttributeValue(node, mExportMasterColumn.mCellDesignFieldName);
    		if(cellDesign != null)
    		{
    			text = ALVExportPDFUtils.getCellDesign(cellDesign);

    			element = mDocument.createElement("celldesign");
    	      	textEl = mDocument.createTextNode(text);
    	      	element.appendChild(textEl);
    			cellElement.appendChild(element);
    		}
		}
		
		// For an image column the cell value itself is used as the image resource. No text is
		// written.
		if(mExportMasterColumn.mColType == "Y")
		{
        	// IMAGE CELL
        	imageID = "IMAGE_FIRST";
			if(valueString != null)
			{
				imageRefID = collectImage(""+value);
				if(imageRefID != null)
				{
    				element = mDocument.createElement("imageref");
    				element.setAttribute("refid", imageID);
    	        	element.setAttribute ("imagerefid", imageRefID);
    	          	cellElement.appendChild(element);
				}
    		}
		}
		else	// IMAGE_FIRST
		{										
    		if(mExportMasterColumn.mImageDisplay)
    		{
            	// IMAGE CELL
            	imageID = "IMAGE_FIRST";
    			if(valueStringImage != null && imageFirst == true)
    			{
    				imageRefID = collectImage(valueStringImage);
    				if(imageRefID != null)
    				{
        				element = mDocument.createElement("imageref");
        				element.setAttribute("refid", imageID);
        	        	element.setAttribute ("imagerefid", imageRefID);
        	          	cellElement.appendChild(element);
    				}
        		}
    		}
			
	
			// TEXT
 			int i = 1;
			textID = ALVExportPDFUtils.getID("T", i);

	    	// The layout-carrying text element is used only when all three text view field names
	    	// are set. Otherwise a plain text element refers to the template settings.
	    	if(mExportMasterColumn.mTVDesignFieldName != null && mExportMasterColumn.mTVLayoutFieldName != null && mExportMasterColumn.mTVColorFieldName != null)
	    	{
	    		Element layoutElement = mDocument.createElement("textwithlayout");
		    		layoutElement.setAttribute("refid", textID);
	
				if(mExportMasterColumn.mTVDesignFieldName != null)
				{
					tvDesign = (WDTextViewDesign)CommonUtils.getInternalAttributeValue(node, mExportMasterColumn.mTVDesignFieldName);

					text = ALVExportPDFUtils.getTextViewDesign(tvDesign);

					element = mDocument.createElement("textviewdesign");
		      		textEl = mDocument.createTextNode(text);
		      		element.appendChild(textEl);
					layoutElement.appendChild(element);
				}						
				if(mExportMasterColumn.mTVDesignFieldName != null)
				{
					tvLayout = (WDTextViewLayout)CommonUtils.getInternalAttributeValue(node, mExportMasterColumn.mTVLayoutFieldName);

					text = ALVExportPDFUtils.getTextViewLayout(tvLayout);

					element = mDocument.createElement("textviewlayout");
			      	textEl = mDocument.createTextNode(text);
			      	element.appendChild(textEl);
					layoutElement.appendChild(element);
				}						
				if(mExportMasterColumn.mTVColorFieldName != null)
				{
					tvColor = (WDTextViewSemanticColor)CommonUtils.getInternalAttributeValue(node, mExportMasterColumn.mTVColorFieldName);

					text = ALVExportPDFUtils.getTextViewColor(tvColor);

					element = mDocument.createElement("textviewsemanticcolor");
			      	textEl = mDocument.createTextNode(text);
			      	element.appendChild(textEl);
					layoutElement.appendChild(element);
				}
				if(valueString != null)
				{
			       	textEl = mDocument.createTextNode(valueString);
			      	layoutElement.appendChild(textEl);
				}
				cellElement.appendChild(layoutElement);
			}
	    	else
	    	{
	    		element = mDocument.createElement("text");
	    		element.setAttribute("refid", textID);
      			textEl = mDocument.createTextNode(valueString);
      			element.appendChild(textEl);
	    		cellElement.appendChild(element);
	    	}

			if(mExportMasterColumn.mImageDisplay)
    		{
            	// IMAGE CELL AFTER
            	imageID = "IMAGE_LAST";
    			// The image after the text is written only when the image-first flag is false.
    			// Together with the earlier check, each image appears on exactly one side of the
    			// text.
    			if(valueStringImage != null && imageFirst == false)
    			{
    				imageRefID = collectImage(valueStringImage);
    				if(imageRefID != null)
    				{
        				element = mDocument.createElement("imageref");
        				element.setAttribute("refid", imageID);
        	        	element.setAttribute ("imagerefid", imageRefID);
        	          	cellElement.appendChild(element);
    				}
        		}
    		}
		}
	}


	/**
	 * Writes the cells of one data row: the master cell for hierarchies, then for each visible
	 * column the per-row cell design, grouping row span markers, and either an image reference or
	 * text. The previous and next rows come from the one-row look-ahead in collectDataTable.
	 */
	protected void collectData(IDataTableRow iRow, Element iRowElement, IDataTableRow iRowPrev, IDataTableRow iRowNext, int iHierLevel, int iNextHierLevel, boolean iExpanded)
	{
    	WDTableCellDesign cellDesign = null;
    	WDTextViewDesign tvDesign = null;
    	WDTextViewLayout tvLayout = null;
    	WDTextViewSemanticColor tvColor = null;

    	Element element;
    	Text    textEl;
    	String  text;

		if(mRowIterator.isHierarchical())
		{
		    if (iRowNext != null)
		        mRowIterator.getCurrentHierarchyLevel();
	    	collectMasterColumnData(iRow, iRowElement, iHierLevel, iNextHierLevel, iExpanded);
		}
		
		IWDNodeElement node = iRow.getDataElement();

    	for(Iterator iter = mExportColumnList.iterator(); iter.hasNext();)
		{
        	ExportColumn exportColumn = (ExportColumn)iter.next();

			if(!ALVXMLInfo.isVisible(mMergeRep, exportColumn.mColumn))
			{
				continue;
			}

			String fieldName = exportColumn.mFieldName;
   	
        	Element cellElement = mDocument.createElement("cell");
        	cellElement.setAttribute ("refid", exportColumn.mColID);
        	iRowElement.appendChild(cellElement);

			// cell design
			if(exportColumn.mCellDesignFieldName != null)
			{
        	    cellDesign = (WDTableCellDesign)CommonUtils.getInternalAttributeValue(node, exportColumn.mCellDesignFieldName);
        		if(cellDesign != null)
        		{
        			text = ALVExportPDFUtils.getCellDesign(cellDesign);

        			element = mDocument.createElement("celldesign");
        	      	textEl = mDocument.createTextNode(text);
        	      	element.appendChild(textEl);
        			cellElement.appendChild(element);
        		}
			}

    		String valueString;
    		// A column without a field gets its value from the settings by column name. This value
    		// does not depend on the row, and null shows as an empty string.
    		if(StringUtils.isEmpty(fieldName))
    		{
    			Object value = CommonUtils.getValue(mALVSettings, exportColumn.mColumn.getColumnName());
    			valueString = value != null ? value.toString() : "";
    		}
    		else
    		{
    			valueString = CommonUtils.getInternalAttributeAsText(node, fieldName);
    		}			

    		// Row spans are computed only for sorted columns that allow grouping. Numeric columns
    		// lost grouping in createExportColumnList.
    		if (exportColumn.mSorted && exportColumn.mGroupingAllowed) {
    			// Grouped Sort allowed
    		    // Use row spans if there are rows in the same group
    			// Determine if there are rows before or after belonging to the same group
    			String valueStringPrev = null;
    			String valueStringNext = null;
    			String rowSpan = null;				
    			boolean prevProvided = false;
    			boolean nextProvided = false;

    			// For columns without a field the neighbour values come from the same settings
    			// lookup as the current value, so neighbours always compare equal.
    			if(iRowPrev != null)
    			{
					prevProvided = true;
					IWDNodeElement nodePrev = iRowPrev.getDataElement();
					if(fieldName == null || fieldName.equals("")) {
						Object value = CommonUtils.getValue(mALVSettings, exportColumn.mColumn.getColumnName());
    					valueStringPrev = value.toString();
					} else {
					    valueStringPrev = CommonUtils.getInternalAttributeAsText(nodePrev, fieldName);
					}					    					
    			}

	    		if(iRowNext != null)
	    		{
    				nextProvided = true;
    				IWDNodeElement nodeNext = iRowNext.getDataElement();
    				if(fieldName == null || fieldName.equals("")) {
    					Object value = CommonUtils.getValue(mALVSettings, exportColumn.mColumn.getColumnName());
    					valueStringNext = value.toString();
    				} else {
    				    valueStringNext = CommonUtils.getInternalAttributeAsText(nodeNext, fieldName);
    				}
	    		}
	    	
	    		// The value is compared with both neighbours, and Objects.equals treats two nulls
	    		// as equal. Example: values A, A, A, B give start, in, end, then no span. A lone
	    		// value or a missing neighbour on both sides gives no span.
	    		if(prevProvided) {
	    			if(nextProvided) {
	    				if(Objects.equals(valueString, valueStringNext)){
						    if(Objects.equals(valueString, valueStringPrev)) {
							 	rowSpan = cRowSpanIn;		// This is not the last of the group and not the first
		    				} else {
						    	rowSpan = cRowSpanStart;	// This is the first of the group but not the last
						    }	
	    				} else {
						    if(Objects.equals(valueString, valueStringPrev)) {
							 	rowSpan = cRowSpanEnd;		// This is the last of the group and not the only one
		    				} else {
						    	rowSpan = null;	// This is the only one in the group. No rowspan required
						    }
	    				}
	    			} else {
	    				if(Objects.equals(valueString, valueStringPrev)) {
						 	rowSpan = cRowSpanEnd;		// This is the last of the group
	    				} else {
					    	rowSpan = null;	// This is the only one in the group
					    }
	    			}				    	
	    		} else {	    			
    				if(nextProvided) {
    					if(Objects.equals(valueString, valueStringNext)) {
						    rowSpan = cRowSpanStart;	// This is the first of the group
	    				} else {
					    	rowSpan = null;	// This is the only one in the group
					    }
	    			} else {
	    			    // This is the only one in the group
	    			    rowSpan = null;
	    			}		    					    		
    			}
	    	

				if(rowSpan != null)
				{
    				element = mDocument.createElement("rowspan");
    		      	textEl = mDocument.createTextNode(rowSpan);
    		      	element.appendChild(textEl);
    				cellElement.appendChild(element);
    				
    				// Cells inside or at the end of a span drop their value, so the shared value
    				// is shown only once at the start of the group.
    				if(rowSpan.equalsIgnoreCase(cRowSpanIn) ||
    				   rowSpan.equalsIgnoreCase(cRowSpanEnd))
    				{
    					valueString = null;
    				}
    			}
    		}
    		
    		// An image column uses the raw attribute value as the image resource. A value that a
    		// row span blanked suppresses the image too.
    		if(exportColumn.mColType == "Y") {
    			// IMAGE CELL
    			if (valueString != null) {
        			Object value;
        			if(fieldName == null || fieldName.equals("")) {
    					value = CommonUtils.getValue(mALVSettings, exportColumn.mColumn.getColumnName());
        			} else {
                	    value = CommonUtils.getInternalAttributeValue(node, fieldName);
        			}
    				int i = 1;
    				String imageID = ALVExportPDFUtils.getID("I", i);

    				String imageRefID = collectImage(""+value);
    				if(imageRefID != null)
    				{
        				element = mDocument.createElement("imageref");
        				element.setAttribute("refid", imageID);
    	        	    element.setAttribute ("imagerefid", imageRefID);
        	          	cellElement.appendChild(element);
    				}
    			}
    		} else {
    		    
    			// Text CELL
    			int i = 1;
    			String textID = ALVExportPDFUtils.getID("T", i);
    	
    			// Per-row text view settings are used only when all three field names are set. A
    			// null design value is left out, while layout and color are always written.
    			if(exportColumn.mTVDesignFieldName != null && exportColumn.mTVLayoutFieldName != null && exportColumn.mTVColorFieldName != null) {
    				Element layoutElement = mDocument.createElement("textwithlayout");
    		    	layoutElement.setAttribute("refid", textID);
    		    	if(exportColumn.mTVDesignFieldName != null)
    				{
						tvDesign = (WDTextViewDesign)CommonUtils.getInternalAttributeValue(node, exportColumn.mTVDesignFieldName);
						if(tvDesign != null)
						{
							text = ALVExportPDFUtils.getTextViewDesign(tvDesign);
		
			    			element = mDocument.createElement("textviewdesign");
			    	      	textEl = mDocument.createTextNode(text);
			    	      	element.appendChild(textEl);
		   			      	layoutElement.appendChild(element);
						}
    				}						
    				if(exportColumn.mTVDesignFieldName != null)
    				{
						tvLayout = (WDTextViewLayout)CommonUtils.getInternalAttributeValue(node, exportColumn.mTVLayoutFieldName);
		
						text = ALVExportPDFUtils.getTextViewLayout(tvLayout);
		
						element = mDocument.createElement("textviewlayout");
					 	textEl = mDocument.createTextNode(text);
					 	element.appendChild(textEl);
						layoutElement.appendChild(element);
        			}						
        			if(exportColumn.mTVColorFieldName != null)
        			{
						tvColor = (WDTextViewSemanticColor)CommonUtils.getInternalAttributeValue(node, exportColumn.mTVColorFieldName);
		
						text = ALVExportPDFUtils.getTextViewColor(tvColor);
		
						element = mDocument.createElement("textviewsemanticcolor");
						textEl = mDocument.createTextNode(text);
						element.appendChild(textEl);
						layoutElement.appendChild(element);
					}
					if(valueString != null)
					{
				       	textEl = mDocument.createTextNode(valueString);
				       	layoutElement.appendChild(textEl);
					}
					cellElement.appendChild(layoutElement);
    			} else {
    			    // Without per-row layout, the text element is omitted when the value was
    			    // blanked or is null. The cell keeps only its design and row span.
    			    if (valueString != null) {
			    	     element = mDocument.createElement("text");
    			         element.setAttribute("refid", textID);
    	       		     textEl = mDocument.createTextNode(valueString);
    	       		     element.appendChild(textEl);
    			         cellElement.appendChild(element);
    			    }
    			}
    		}
		}
	}

	/**
	 * Writes the grouping line for a subtree node. The label combines the grouping column header
	 * and the formatted level value, with the node count when counters are enabled. Example:
	 * header "Region", value "North", count 4 → "Region: North (4)".
	 */
	protected void collectGrouping(IDataTableRow iRow, Element iRowElement, boolean iIsExpanded)
	{
		IWDNodeElement node = iRow.getDataElement();
		IWDNodeInfo nodeInfo = node.node().getNodeInfo();
		ISubTotalTreeNode subtree = null;
    	String valueString = null;
    	String levelField = null;
    	Object levelValue = null;
		Element element;
		Text    textEl;		
    	subtree = iRow.getSubTotalTreeNode();
		if (subtree != null) {
			levelField = subtree.getLevelField();
			levelValue = subtree.getLevelValue();
        	IALVCellFormatter formatter = mRowIterator.getFormatter();
			valueString = formatter.format(levelField, levelValue);
			boolean enableCounter = mALVSettings.getEnableCounter();
			int cnt = subtree.getCount();
        	String groupingTableColumnName = mALVSettings.getGroupingTableColumnName();
			Column groupingTableColumn = ColumnUtils.getColumn(mALVSettings, groupingTableColumnName);
        	String headerText = groupingTableColumn.getHeaderText();
        	if(enableCounter) {
        		valueString = headerText + ": " + valueString + " " + "("+cnt+")";  
        	} else {
        		valueString = headerText + ": " + valueString;    		
        	}					

        	Element cellElement = mDocument.createElement("cell");
        	cellElement.setAttribute ("refid", "G");
        	iRowElement.appendChild(cellElement);

        	int imageIndex = 1;
        	String imageID = ALVExportPDFUtils.getID("I", imageIndex);

        	String imageRefID;

        	// The icon follows the row's expanded state, open or closed.
        	if(iIsExpanded)
        		imageRefID = collectImage(mImageHierOpen);
        	else
        		imageRefID = collectImage(mImageHierClosed);

			element = mDocument.createElement("imageref");
			element.setAttribute("refid", imageID);
			element.setAttribute("imagerefid", imageRefID);
			cellElement.appendChild(element);

			int i = 1;
			String textID = ALVExportPDFUtils.getID("T", i);

			if(valueString != null)
			{
				element = mDocument.createElement("text");
				element.setAttribute("refid", textID);
		       	textEl = mDocument.createTextNode(valueString);
		       	element.appendChild(textEl);
				cellElement.appendChild(element);
			}
		}
	}
	
	/**
	 * Writes one total or subtotal row. A level can need several rows, one per total in the
	 * container (for example per reference value). Each row spreads its values over the columns
	 * with row spans that tie these rows together, and adds folder, row or dotted icons by level.
	 */
	protected void collectTotal(IDataTableRow iRow, Element iRowElement, int iLevel, int iSubTotalsCount, boolean iIsExpanded)
	{
		TotalRowColumn totalRowColumn = null;

        IALVCellFormatter formatter = mRowIterator.getFormatter();
	    
		IWDNodeElement node = iRow.getDataElement();
		IWDNodeInfo nodeInfo = node.node().getNodeInfo();

        Element element;
    	Text    textEl;		

        // Totals container
        ISubTotalContainer totalContainer = iRow.getSubTotalTreeNode().getTotalContainer();
        int numTotals = totalContainer.getNoTotals();
        int totalIndex = iRow.getTotalIndex();
        String rowSpan = null;		// Create all row spans for row (row may contain multiple records)
        String levelRowSpan = null;

        // When a level has several totals, its rows form one span. Example: with 3 totals, indices
        // 0, 1, 2 get start, in, end. A single total needs no span.
        if(numTotals > 1) {
        	if(totalIndex == 0) {
        		levelRowSpan  = "start";
        	} else if(totalIndex + 1 == numTotals) {
        		levelRowSpan  = "end";
        	} else {
        		levelRowSpan  = "in";
        	}
        } else {
        	levelRowSpan  = null;
        }

        Hashtable valueStringList = new Hashtable();    	
        Object refObject;
    	String refValueString = null;
    	String refFieldName = null;
    	for(Iterator totalIter = totalContainer.iterateColumns() ; totalIter.hasNext();) {
        	// Column totals containing reference value
        	String fieldName = (String)totalIter.next();
    		ISubTotal totalValue = totalContainer.getSubTotal(fieldName);
            String valueString = null;    		
            refValueString = null;
        	refFieldName = null;
       		rowSpan = levelRowSpan;
            int noRefObjects = totalValue.getNoRefObjects();
            boolean addRefField = false;
           	// A field with reference objects shows the total for the reference object at this
           	// row's index, without a span. The reference value goes into its own field's column,
           	// unless the reference field is "_CCTS".
           	if (noRefObjects > 0) {
    			if(noRefObjects > totalIndex) {
                    refFieldName = totalValue.getRefField();
               		refObject = totalValue.getRefObject(totalIndex);
    				if(refFieldName != null && !refFieldName.equals("_CCTS")) {
    					// Not currency field normalization
    					refValueString = formatter.format(refFieldName, refObject);
    					if(refValueString != null)
    					{
    						// Not empty reference value
    						addRefField = true;
    					}   					
    				}
    				Object value = totalValue.getValue(refObject);
					valueString = formatter.format(fieldName, value);
					// Reference values are shown without row span
					rowSpan = null;
				} else {
				    // Fill in empty cell between normal totals and reference value
				    valueString = null; 
					// Rows past the last reference object stay empty. They span to the end when
					// further totals follow. Example: 1 reference object and 3 totals → index 1
					// start, index 2 end.
					if (noRefObjects + 1 < numTotals) {
						// More totals field to display in beside
					    if(noRefObjects == totalIndex) {
							// First of the values is used
							rowSpan = cRowSpanStart;
						} else {
						    if(numTotals == totalIndex + 1) {
								// Last of the values is used
								rowSpan = cRowSpanEnd;
							} else {
								// One of the values is used, but not first or last
								rowSpan = cRowSpanIn;
							}
						}	
					} else {
					    // No more totals fields to display
					    rowSpan = null;
					}
				}			
    		} else {  //Not Reference Values
    			// A plain total (no reference objects) is shown only in the first row of the
    			// level. The other rows stay empty under the level span.
    			if (totalIndex == 0) {
                	Object value = totalValue.getValue(null);
                	if (value != null)  
                	    valueString = formatter.format(fieldName, value);    			
    			} else {
    			    valueString = null;
    			}
    		    rowSpan = levelRowSpan;
    		}
    		
    		// Save field values    		
    		totalRowColumn = new TotalRowColumn();
    		totalRowColumn.mValueString = valueString;
    		totalRowColumn.mRowSpan = rowSpan;
    		valueStringList.put(fieldName, totalRowColumn);
    		
    		if(addRefField) {    		
    			totalRowColumn = new TotalRowColumn();
    			totalRowColumn.mValueString = refValueString;
    			totalRowColumn.mRowSpan = rowSpan;
    			valueStringList.put(refFieldName, totalRowColumn);
    		}        		
    	}    	

    	ISubTotalTreeNode parent = iRow.getSubTotalTreeNode();
    	int cnt = parent.getCount();
	    String valueString;
	    Object value;
	    
    	boolean enableCounter = mALVSettings.getEnableCounter();
    	boolean firstLevel = true;
    	// Walks up the subtotal tree and stops below the root. Each level fills its grouping field
    	// with the formatted level value. The count is appended only at the row's own level, as in
    	// "North (12)".
    	while (parent.getParent() != null) {
    		valueString = null;
   			value = parent.getLevelValue();
   			String fieldName = parent.getLevelField();

   			if(value != null) {
    			valueString = formatter.format(fieldName, value);
    			if (enableCounter) {
    				if(firstLevel == true) {
    					if(valueString == null) {
    	    				valueString = "(" + cnt + ")";
    					} else {
    						valueString = valueString + " " + "("+cnt+")";
    					}
    				}
    			}
    		}

   			if(valueString != null) {
        		totalRowColumn = new TotalRowColumn();
        		totalRowColumn.mValueString = valueString;
        		totalRowColumn.mRowSpan = levelRowSpan;
        		valueStringList.put(fieldName, totalRowColumn);
    		}
        	parent = parent.getParent();
        	firstLevel = false;        		
    	}

		boolean totalsImageDone = false;
    	for(Iterator iter = mExportColumnList.iterator(); iter.hasNext();)
		{
        	ExportColumn exportColumn = (ExportColumn)iter.next();

			if(!ALVXMLInfo.isVisible(mMergeRep, exportColumn.mColumn))
			{
				continue;
			}

        	String fieldName = exportColumn.mFieldName;
        	valueString = null;
    		totalRowColumn = null;

			Element cellElement = mDocument.createElement("cell");
			cellElement.setAttribute("refid", exportColumn.mColID);
			iRowElement.appendChild(cellElement);

    		// Columns without a field, or with no total or level value, stay empty but still get
    		// the level row span.
    		if(!StringUtils.isEmpty(fieldName) && valueStringList.containsKey(fieldName)) {
				totalRowColumn  = (TotalRowColumn)valueStringList.get(fieldName);
				valueString = totalRowColumn.mValueString;
    		}
    		
    		if (totalRowColumn != null)
    		    rowSpan = totalRowColumn.mRowSpan;
    		else 
    		    rowSpan = levelRowSpan;
			
			if(rowSpan != null) {
  				// Rowspan of first = Start
  				// Rowspan of last = End
  				// Rowspan of middle = Inside
  				// Create Rowspan
				element = mDocument.createElement("rowspan");
				textEl = mDocument.createTextNode(rowSpan);
		 	    element.appendChild(textEl);
				cellElement.appendChild(element);
    				
				// Cells inside or at the end of a span lose their text. totalsImageDone is then
				// set, so no row icon is placed after such a cell.
				if(rowSpan.equalsIgnoreCase(cRowSpanIn) ||
					rowSpan.equalsIgnoreCase(cRowSpanEnd)) {
					valueString = null;
					totalsImageDone = true;
				}
			}

			int imageIndex = 0;
			// iLevel is 0 only for the grand total. collectDataTable passes the total level count
			// plus one for depth-0 nodes, so those rows use the subtotal branch.
			if(iLevel == 0) {	
				// TOTALS LINE 
			    // Image for total row
			    if (!totalsImageDone && !exportColumn.mTotalDefined && totalIndex == 0) {
					// Not defined for any field. Output icon for entire row in first total level
					totalsImageDone = true;	

					imageIndex = 1;
					String imageID = ALVExportPDFUtils.getID("I", imageIndex);

					String imageRefID;
					if(iIsExpanded) {
						imageRefID = collectImage(mImageOpen);
					} else {
						imageRefID = collectImage(mImageClosed);
					}
					element = mDocument.createElement("imageref");
					element.setAttribute("refid", imageID);
					element.setAttribute("imagerefid", imageRefID);
					cellElement.appendChild(element);
			    } else {
				    // Total columns with a value get one dotted icon per total level plus one,
				    // matching the image templates written for "T".
				    if (exportColumn.mTotalDefined && valueString != null) {
						// Some of the fields has a defined total. Output dotted icon in all total levels
						for(int count = 1; count <= iSubTotalsCount + 1; count++) {
							imageIndex++;

							String imageID = ALVExportPDFUtils.getID("I", imageIndex);
							String imageRefID = collectImage(mImageDot);

							element = mDocument.createElement("imageref");
							element.setAttribute("refid", imageID);
							element.setAttribute("imagerefid", imageRefID);
							cellElement.appendChild(element);
						}        
				    } 
			    }
			} else {
			    // SUBTOTAL LINE 
    			if (iLevel > 0) {
        		    // Icon for subtotal level (folder)
        		    if (iLevel == exportColumn.mSubTotalLevel) {
		    			// A subtotal rule exists for this field. Folder icon for the first subtotal row in the group
		    			if(rowSpan == null || rowSpan.equalsIgnoreCase(cRowSpanStart)) {
							// Folder icon
							imageIndex = 1;
							// The folder icon is written only in the column whose subtotal level
							// matches this row, and only in a row that starts a span or has none.
							String imageID = ALVExportPDFUtils.getID("I", imageIndex);

							String imageRefID;
							if(iIsExpanded) {
					    	    imageRefID = collectImage(mImageOpen);
				    		} else {
					        	imageRefID = collectImage(mImageClosed);
				    		}

							element = mDocument.createElement("imageref");
							element.setAttribute("refid", imageID);
							element.setAttribute("imagerefid", imageRefID);
							cellElement.appendChild(element);
		    			}
	    			} else if (exportColumn.mTotalDefined && valueString != null) {
		    			// Some of the fields has a defined total. Output dotted icons for all folder levels
		    		    // Dotted images
			    		for(int count = 1; count <= iLevel; count++) {
				    		// Total columns with a value get one dotted icon per subtotal level,
				    		// matching the count of image templates in the "S" template.
				    		imageIndex++;
							String imageID = ALVExportPDFUtils.getID("I", imageIndex);
							String imageRefID = collectImage(mImageDot);

							element = mDocument.createElement("imageref");
							element.setAttribute("refid", imageID);
							element.setAttribute("imagerefid", imageRefID);
							cellElement.appendChild(element);
			    		}
   		    		}
		    	}
		    }
    		
			if(valueString != null) {
	    		String textID = ALVExportPDFUtils.getID("T", 1);
		        element = mDocument.createElement("text");
			 	element.setAttribute("refid", textID);
			        
		 		textEl = mDocument.createTextNode(valueString);
		 	    element.appendChild(textEl);
				cellElement.appendChild(element);
			}
    	}
	}

	/**
	 * Returns the reference id for an image resource, or null for an empty resource. On first
	 * sight it assigns a new id, stores it, and embeds the bytes as a Base64 image element with
	 * detected mime type and name. Later calls return the stored id without reading the image
	 * again.
	 */
	protected String collectImage(String imageResource)
	{
    	Element element;
    	Text    textEl;

		if(StringUtils.isEmpty(imageResource))
		{
			return null;
		}

		if(mImageList == null)
		{
			mImageList = new HashMap<String, String>(); 
		}

		String imageRefID = mImageList.get(imageResource);

		if(imageRefID != null)
		{
			return imageRefID;
		}
			
		// Reference id is the running number without the leading digit
		int imageIndex = mImageNo + mImageList.size() + 1;
		imageRefID = String.valueOf(imageIndex);
		imageRefID = imageRefID.substring(1);
		// The id is stored before loading. A resource whose bytes cannot be read keeps returning
		// this id, even though no image element is written for it.
		mImageList.put(imageResource, imageRefID); 

		byte[] rawImgData = getImageRawData(imageResource);
		if(rawImgData != null) {
			element = mDocument.createElement("image");
			element.setAttribute("id", imageRefID);
			element.setAttribute("mimetype", ImageUtils.getImageMimeType(rawImgData));
			element.setAttribute("name", imageResource);        	

			String encodedImg = Base64.getString(Base64.encode(rawImgData));
       		textEl = mDocument.createTextNode(encodedImg);
       		element.appendChild(textEl);
			mImages.appendChild(element);
		}		

		return imageRefID;
	}

	/**
	 * Loads image bytes. The icon paths resolved in the constructor are read directly by path, and
	 * any other resource is resolved through the user application's deployable part.
	 */
	private byte[] getImageRawData(String imageResource) {

		if (StringUtils.isEmpty(imageResource)) {
			return null;
		}

		if (!mImageDot.equalsIgnoreCase(imageResource) && !mImageOpen.equalsIgnoreCase(imageResource)
				&& !mImageClosed.equalsIgnoreCase(imageResource) && !mImageHierOpen.equalsIgnoreCase(imageResource)
				&& !mImageHierClosed.equalsIgnoreCase(imageResource)) {

			return ImageUtils.getImageRawData(imageResource, mUserAppl.getDeployableObjectPart());
		}


		try {

			// A read failure returns null, and collectImage then writes no image element for this
			// resource.
			return IOUtils.toBytes(imageResource);
		} catch (IOException ioe) {

			return null;
		}
	}
}
