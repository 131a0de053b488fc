/*
 * Builds an XML description of an ALV table in memory and turns it into the export result. export
 * creates a DOM document and fills it by calling the collect methods in a fixed order, then hands
 * it to createXML for the bytes. The root element first receives header elements, then an
 * AREAS/TABLE subtree holding layout, columns, rows, list markers, sort/aggregation/filter
 * services and any embedded images. Column metadata and row cells share the same "C" plus
 * four-digit naming, built by counting only visible columns in the same order, so each CELL
 * matches its COL. The document, the locale separators and the image cache are instance state
 * shared by all collectors, so export must set them up before any collector runs.
 */
package com.sap.ip.bi.alv.export;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.IStructure;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.dictionary.runtime.container.CctDate;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctRatio;
import com.sap.dictionary.runtime.container.CctTime;
import com.sap.dictionary.runtime.container.CctValue;
import com.sap.ip.bi.alv.common.AggregationType;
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
import com.sap.ip.bi.alv.common.io.ImageUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AggregationRule;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FilterRule;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.export.wdp.IPrivateALVExport;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnFixedPosition;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart;
import com.sap.tc.webdynpro.services.sal.localization.api.WDResourceHandler;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.math.BigDecimal;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Holds the shared DOM state and all collectors; the byte output comes from createXML, which
 * returns null at this level, as do getTitle, getMimeType and getFileName.
 */
public abstract class ALVExportXMLBase extends ALVExportBase {

	/**
	 * Namespace for the "alv:"-prefixed section elements such as the root, AREAS, TABLE, LAYOUT,
	 * COLUMNS, ROWS and SERVICES; leaf elements are created with a null namespace.
	 */
	private static final String DEFAULT_NS = "http://www.sap.com/ALV/2.2"; //$NON-NLS-1$
	/**
	 * Replaced by a new document on every export call; every collector creates its nodes through
	 * it, so it must be set before any collect method runs.
	 */
	protected Document mDocument = null;
	/**
	 * TABLE element under AREAS; sections are appended to it in the order export calls the
	 * collectors, which fixes their order in the output.
	 */
	protected Element mTableElement = null;
	/**
	 * Holds IMAGE entries (id plus Base64 content) added by collectImage; attached to the table
	 * only when at least one IMAGEINFO was written.
	 */
	protected Element mImages = null;
	/**
	 * Holds IMAGEINFO entries (id, resource name, height, width); its child count decides in
	 * export whether both image containers are attached.
	 */
	protected Element mImageInfos = null;
	/**
	 * Maps an image resource name to its assigned id so that a repeated image is read and embedded
	 * only once; created on first use in collectImage.
	 */
	protected HashMap<String, String> mImageList = null;
	/**
	 * Next image number; the id is this number without its leading digit, so 10001 yields "0001"
	 * and 10002 yields "0002".
	 */
	protected int mImageNo = 10001;
	/**
	 * Thousands separator removed from formatted numbers in collectCell; export derives it from
	 * the decimal separator.
	 */
	protected char mThSep = '.';
	/**
	 * Decimal separator of the session locale, used to count fraction digits in formatted numbers;
	 * stays ',' when the locale's NumberFormat is not a DecimalFormat.
	 */
	protected char mDecSep = ',';
	
/**
 * Constructs an XML export object.
 * @param iExportComp the controller of the export window.
 * @param iNode the Node in the table of the controller of the export window.
 */
protected ALVExportXMLBase(IPrivateALVExport iExportComp, IWDNode iNode, IDataTableIterator iRowIterator, ALVSettings iALVSettings, ALVFormContent iTOL, ALVFormContent iEOL) {
	// Stores nothing itself; the collectors later read the export controller, node, row iterator,
	// settings and list forms through the inherited fields set here.
	super(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL);
}

/**
 * Runs the whole export: returns null when no DocumentBuilder can be configured, otherwise fills a
 * fresh mDocument and returns what createXML produces.
 */
public byte[] export() {
	DocumentBuilderFactory factory = null;
	DocumentBuilder builder = null;
	DOMImplementation impl = null;
	try {
		factory = DocumentBuilderFactory.newInstance();
		builder = factory.newDocumentBuilder();
		factory.setNamespaceAware(true);	
		impl = builder.getDOMImplementation();
	} catch (ParserConfigurationException ex) {
		return null;
	}
	// The root element gets the "alv" prefix in DEFAULT_NS, and a doctype named like the root's
	// local part with empty public and system ids.
	DocumentType docType = impl.createDocumentType("BI_BS_XML", "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	mDocument = impl.createDocument(DEFAULT_NS, "alv:BI_BS_XML", docType); //$NON-NLS-1$

	Element areaElement = mDocument.createElementNS(DEFAULT_NS, "alv:AREAS"); //$NON-NLS-1$
	mTableElement = mDocument.createElementNS(DEFAULT_NS, "alv:TABLE"); //$NON-NLS-1$
	// NAME with the fixed text "table" is the first child of TABLE, ahead of LAYOUT and every
	// later section.
	Element nameElement = mDocument.createElementNS(null, "NAME"); //$NON-NLS-1$
	Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData("table"); //$NON-NLS-1$
	nameElement.appendChild(textEl);
	mTableElement.appendChild(nameElement);
	// Image containers are created up front so collectImage can fill them while rows are
	// collected; export attaches them at the end only if used.
	mImages = mDocument.createElementNS(DEFAULT_NS, "alv:IMAGES"); //$NON-NLS-1$
	mImageInfos = mDocument.createElementNS(DEFAULT_NS, "alv:IMAGEINFOS"); //$NON-NLS-1$

	// Separators are read before any collector runs because collectCell uses them to normalize
	// numbers. A locale with ',' as decimal separator gives '.' for thousands; one with '.' gives
	// ','; any other decimal character also gets ','.
	Locale locale = WDResourceHandler.getCurrentSessionLocale();
	NumberFormat nf = NumberFormat.getInstance(locale);
	if (nf instanceof DecimalFormat) {
		DecimalFormat df = (DecimalFormat) nf;
		DecimalFormatSymbols symb = df.getDecimalFormatSymbols();
		mDecSep = symb.getDecimalSeparator();
		if (mDecSep == ',')
			mThSep = '.';
		else
			mThSep = ',';
	}

	// Columns are sorted by position once and the same collection goes to layout, columns and
	// data, so all three see the same order and visibility.
	Collection<Column> columnList = ColumnUtils.getColumnsSortedByPosition(mALVSettings);
	// Header elements are appended straight to the document root before AREAS is attached, so they
	// come before AREAS among the root's children.
	collectInformation();
	areaElement.appendChild(mTableElement);
	mDocument.getDocumentElement().appendChild(areaElement);
	// The call order fixes TABLE's children: NAME, LAYOUT, TOP_OF_LIST, COLUMNS, ROWS,
	// END_OF_LIST, SERVICES, then IMAGEINFOS and IMAGES.
	collectLayout(columnList);
	collectTOL();
	collectColumns(columnList);
	// Rows must be collected before the image check below, because image cells register their
	// images through collectImage during this step.
	collectDataTable(columnList);
	collectEOL();
	collectServices();
	// Both image containers are attached together, keyed on IMAGEINFOS; an image whose raw data
	// could not be read has an id but neither entry.
	if (mImageInfos.getChildNodes().getLength() > 0) {
		mTableElement.appendChild(mImageInfos);
		mTableElement.appendChild(mImages);
	}
	return createXML();
}
	
/**
 * Writes LAYOUT: a flag for sums before details, counts of fixed columns on each side, the
 * hierarchy flag and fixed color settings.
 */
protected void collectLayout(Collection<Column> iColumnList) {
	Element layoutElement = mDocument.createElementNS(DEFAULT_NS, "alv:LAYOUT"); //$NON-NLS-1$
	Element element = mDocument.createElementNS(null, "SUM_ROWS_BEFORE_DETAIL"); //$NON-NLS-1$
	boolean groupingTable = CommonUtils.isGroupingTableOn(mALVSettings);
	boolean beforeItems = mALVSettings.getAggregationBeforeItems();
	// "X" when aggregation comes before items, the iterator is hierarchical or grouping is on;
	// otherwise the element is still written, only empty.
	if (beforeItems || mRowIterator.isHierarchical() || groupingTable) {
		Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData("X"); //$NON-NLS-1$
		element.appendChild(textEl);
	}
	layoutElement.appendChild(element);

	Iterator<Column> columnIter = iColumnList.iterator();
	int leftFixColumns = 0;
	int rightFixColumns = 0;
	// Only visible columns count toward the fixed counts, so two visible left-fixed columns plus
	// one hidden left-fixed column give FIX_COL 2.
	while (columnIter.hasNext()) {
		Column c = columnIter.next();
		if (c.getVisible() != WDVisibility.VISIBLE)
			continue;
		WDTableColumnFixedPosition pos = c.getFixedPosition();
		if (pos == WDTableColumnFixedPosition.RIGHT) {
			rightFixColumns++;
		} else if (pos == WDTableColumnFixedPosition.LEFT) {
			leftFixColumns++;
		}
	}

	// FIX_COL and FIX_COL_RIGHT are left out entirely when their count is zero, unlike the flag
	// elements that stay present but empty.
	if (leftFixColumns > 0) {
		element = mDocument.createElementNS(null, "FIX_COL"); //$NON-NLS-1$
		Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData("" + leftFixColumns); //$NON-NLS-1$
		element.appendChild(textEl);
		layoutElement.appendChild(element);
	}
	if (rightFixColumns > 0) {
		element = mDocument.createElementNS(null, "FIX_COL_RIGHT"); //$NON-NLS-1$
		Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData("" + rightFixColumns); //$NON-NLS-1$
		element.appendChild(textEl);
		layoutElement.appendChild(element);
	}
	element = mDocument.createElementNS(null, "HIERARCHY"); //$NON-NLS-1$
	if (mRowIterator.isHierarchical()) {
		Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData("X"); //$NON-NLS-1$
		element.appendChild(textEl);
	}
	layoutElement.appendChild(element);

	// Header, total, subtotal and cell background colors are constant values that do not depend on
	// the settings.
	element = mDocument.createElementNS(null, "COLOR_HEADER"); //$NON-NLS-1$
	Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData("#48B8FF"); //$NON-NLS-1$
	element.appendChild(textEl);
	layoutElement.appendChild(element);

	element = mDocument.createElementNS(null, "COLOR_TOTAL"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData("#FFEE00"); //$NON-NLS-1$
	element.appendChild(textEl);
	layoutElement.appendChild(element);

	element = mDocument.createElementNS(null, "COLOR_SUBTOTAL"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData("#FFEE99"); //$NON-NLS-1$
	element.appendChild(textEl);
	layoutElement.appendChild(element);

	element = mDocument.createElementNS(null, "COLOR_CELL"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData("#FFFFFF"); //$NON-NLS-1$
	element.appendChild(textEl);
	layoutElement.appendChild(element);

	// The four font color elements are written without text.
	element = mDocument.createElementNS(null, "COLOR_HEADER_FONT"); //$NON-NLS-1$
	layoutElement.appendChild(element);

	element = mDocument.createElementNS(null, "COLOR_TOTAL_FONT"); //$NON-NLS-1$
	layoutElement.appendChild(element);

	element = mDocument.createElementNS(null, "COLOR_SUBTOTAL_FONT"); //$NON-NLS-1$
	layoutElement.appendChild(element);

	element = mDocument.createElementNS(null, "COLOR_CELL_FONT"); //$NON-NLS-1$
	layoutElement.appendChild(element);
	mTableElement.appendChild(layoutElement);
}
	
/**
 * Appends the report header directly under the document root: version, fixed USER and SYSTEM
 * texts, the current time and date, and the application name as both REPORT and TITLE.
 */
protected void collectInformation() {
	Element element = mDocument.createElementNS(null, "VERSION"); //$NON-NLS-1$
	Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData("2.1"); //$NON-NLS-1$
	element.appendChild(textEl);
	mDocument.getDocumentElement().appendChild(element);

	element = mDocument.createElementNS(null, "USER"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData("Anonymous"); //$NON-NLS-1$
	element.appendChild(textEl);
	mDocument.getDocumentElement().appendChild(element);

	// One Calendar snapshot feeds both TIME and DATE, so both describe the same instant.
	Calendar c = Calendar.getInstance();
	c.setTimeInMillis(System.currentTimeMillis());
	int hour = c.get(Calendar.HOUR);
	int minutes = c.get(Calendar.MINUTE);
	int seconds = c.get(Calendar.SECOND);
	int am = c.get(Calendar.AM_PM);
	// HOUR runs 0 to 11, so adding 12 for PM gives 24-hour form: 3 PM becomes 15. The hour is not
	// zero-padded while minutes and seconds are, so 9:05:07 AM gives "9:05:07".
	if (am == Calendar.PM)
		hour += 12;
	String time = "" + hour + ":"; //$NON-NLS-1$ //$NON-NLS-2$
	if (minutes < 10)
		time = time + "0" + minutes + ":"; //$NON-NLS-1$ //$NON-NLS-2$
	else
		time = time + minutes + ":"; //$NON-NLS-1$
	if (seconds < 10)
		time = time + "0" + seconds; //$NON-NLS-1$
	else
		time = time + seconds;
	element = mDocument.createElementNS(null, "TIME"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData(time);
	element.appendChild(textEl);
	mDocument.getDocumentElement().appendChild(element);

	element = mDocument.createElementNS(null, "DATE"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	// DATE is written as four-digit year, two-digit month and two-digit day joined by hyphens.
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
	String date = sdf.format(c.getTime());
	textEl.setData(date);
	element.appendChild(textEl);
	mDocument.getDocumentElement().appendChild(element);

	element = mDocument.createElementNS(null, "REPORT"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	// The application name comes from the export controller's API and is written both here and in
	// TITLE.
	String appName = mExportComp.wdGetAPI().getApplication().getName();
	textEl.setData(appName);
	element.appendChild(textEl);
	mDocument.getDocumentElement().appendChild(element);

	element = mDocument.createElementNS(null, "SYSTEM"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData("Unknown"); //$NON-NLS-1$
	element.appendChild(textEl);
	mDocument.getDocumentElement().appendChild(element);

	element = mDocument.createElementNS(null, "TITLE"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData(appName);
	element.appendChild(textEl);
	mDocument.getDocumentElement().appendChild(element);
}

/**
 * Writes the COL entry for the hierarchy column, named HIERCOL with COL_POS 0; collectColumns
 * calls this before the regular columns, so it is the first COL. The type mapping follows the
 * master column's field attribute the same way collectColumns does for ordinary fields.
 */
protected void collectMasterColumn(Element iColumnsElement) {
	String colName = null;
	Column column = null;
	Field field = null;
	IWDNodeInfo nodeInfo = mNode.getNodeInfo();

	// hierarchy column is always first column in XML
	MasterColumn masterColumn = mALVSettings.getMasterColumn();
	// Without a master column, field stays null: FIELDNAME and the header texts are empty and the
	// type falls back to the String mapping (C, CHAR).
	if (masterColumn != null) {
		String fieldName = ColumnUtils.getMasterColumnFieldName(mALVSettings);
		field = FieldUtils.getField(mALVSettings, fieldName);
	}

	colName = "HIERCOL"; //$NON-NLS-1$

	Element columnElement = mDocument.createElementNS(null, "COL"); //$NON-NLS-1$

	Element element = mDocument.createElementNS(null, "FIELDNAME"); //$NON-NLS-1$
	Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	if (field != null && field.getFieldName() != null) {
		textEl.setData(field.getFieldName());
	} else {
		textEl.setData(""); //$NON-NLS-1$
	}
	element.appendChild(textEl);
	columnElement.appendChild(element);

	element = mDocument.createElementNS(null, "COLNAME"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData(colName);
	element.appendChild(textEl);
	columnElement.appendChild(element);

	element = mDocument.createElementNS(null, "SELTEXT"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	// SELTEXT, REPTEXT and TOOLTIP all carry the master column's header text, or are empty when
	// there is none.
	if (masterColumn != null && masterColumn.getHeaderText() != null) {
		textEl.setData(masterColumn.getHeaderText());
	} else {
		textEl.setData(""); //$NON-NLS-1$
	}
	element.appendChild(textEl);
	columnElement.appendChild(element);

	element = mDocument.createElementNS(null, "REPTEXT"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	if (masterColumn != null && masterColumn.getHeaderText() != null) {
		textEl.setData(masterColumn.getHeaderText());
	} else {
		textEl.setData(""); //$NON-NLS-1$
	}
	element.appendChild(textEl);
	columnElement.appendChild(element);

	element = mDocument.createElementNS(null, "TOOLTIP"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	if (masterColumn != null && masterColumn.getHeaderText() != null) {
		textEl.setData(masterColumn.getHeaderText());
	} else {
		textEl.setData(""); //$NON-NLS-1$
	}
	element.appendChild(textEl);
	columnElement.appendChild(element);

	element = mDocument.createElementNS(null, "COL_POS"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData("0"); //$NON-NLS-1$
	element.appendChild(textEl);
	columnElement.appendChild(element);

	IWDAttributeInfo attr = null;
	if (field != null)
		attr = CommonUtils.getInternalAttribute(nodeInfo, field.getFieldName());
	// Defaults to String so that a missing attribute still maps to a character column.
	Class intTypeClass = String.class;
	IDataType attrDataType = null;
	if (attr != null) {
		attrDataType = attr.getDataType();
		intTypeClass = attrDataType.getAssociatedClass();
	}
	// attribute used to recognize, if the cell content will be made a link to an url 
	boolean hashref = false;
	int intlen = 0;
	int outputlen = 0;
	String xxltype = ""; //$NON-NLS-1$
	boolean isnumeric = false;
	boolean hasdigits = false;
	int decimals = 0;
	String hreffieldname = ""; //$NON-NLS-1$
	String href = ""; //$NON-NLS-1$
	String dataType_s = ""; //$NON-NLS-1$
	String inttype = ""; //$NON-NLS-1$
	boolean hascqref = false;
	String cfieldname = ""; //$NON-NLS-1$
	String qfieldname = ""; //$NON-NLS-1$

	// The attribute's Java class decides INTTYPE, DATATYPE, XXLTYPE and the numeric flags; int,
	// long, float and double get XXLTYPE "K", every other mapped class gets "C".
	if (intTypeClass == boolean.class) {
		inttype = "Z"; // ABAP_BOOL //$NON-NLS-1$
		dataType_s = "BOOL"; //$NON-NLS-1$
		xxltype = "C"; //$NON-NLS-1$
	} else if (intTypeClass == WDTriState.class) {
		inttype = "z"; // ABAP_BOOL_TRISTATE _TRISTATE //$NON-NLS-1$
		dataType_s = "TRISTATE"; //$NON-NLS-1$
		xxltype = "C"; //$NON-NLS-1$
	} else if (intTypeClass == int.class || intTypeClass == long.class) {
		inttype = "I"; // ABAP_INT //$NON-NLS-1$
		dataType_s = "INT"; //$NON-NLS-1$
		xxltype = "K"; //$NON-NLS-1$
		isnumeric = true;
	} else if (intTypeClass == float.class || intTypeClass == double.class) {
		inttype = "F"; // ABAP_FLOAT //$NON-NLS-1$
		dataType_s = "FLOAT"; //$NON-NLS-1$
		xxltype = "K"; //$NON-NLS-1$
		hasdigits = true;
		isnumeric = true;
	} else if (intTypeClass == BigDecimal.class || intTypeClass == CctNumeric.class || intTypeClass == CctValue.class) {
		inttype = "P"; // ABAP_PACK //$NON-NLS-1$
		dataType_s = "DEC"; //$NON-NLS-1$
		xxltype = "C"; //$NON-NLS-1$
		hasdigits = true;
		isnumeric = true;
	} else if (intTypeClass == CctPercent.class) {
		inttype = "R"; //$NON-NLS-1$
		dataType_s = "DEC"; //$NON-NLS-1$
		xxltype = "C"; //$NON-NLS-1$
		hasdigits = true;
		isnumeric = true;
	} else if (intTypeClass == String.class) {
		inttype = "C"; // ABAP_CHAR //$NON-NLS-1$
		dataType_s = "CHAR"; //$NON-NLS-1$
		xxltype = "C"; //$NON-NLS-1$
	} else if (intTypeClass == Date.class || intTypeClass == java.sql.Date.class || intTypeClass == CctDate.class) {
		inttype = "D"; // ABAP_DATE //$NON-NLS-1$
		dataType_s = "DATS"; //$NON-NLS-1$
		xxltype = "C"; //$NON-NLS-1$
	} else if (intTypeClass == Time.class || intTypeClass == CctTime.class) {
		inttype = "C"; // ABAP_CHAR //$NON-NLS-1$
		dataType_s = "TIMS"; //$NON-NLS-1$
		xxltype = "C"; //$NON-NLS-1$
	} else if (intTypeClass == CctAmount.class || intTypeClass == CctQuantity.class || intTypeClass == CctMeasure.class) {
		inttype = "P"; // ABAP_PACK //$NON-NLS-1$
		dataType_s = "DEC"; //$NON-NLS-1$
		xxltype = "C"; //$NON-NLS-1$
		isnumeric = true;
		hasdigits = true;
	} else if (attrDataType.isCoreComponentType()) {
		// handled as characters
		inttype = "C"; // ABAP_CHAR //$NON-NLS-1$
		dataType_s = "CHAR"; //$NON-NLS-1$
		xxltype = "C"; //$NON-NLS-1$
	}

	// DECIMALS comes from the dictionary type's fraction digits only for classes flagged
	// hasdigits; integer columns keep 0.
	if (hasdigits) {
		// for numeric fields, get fraction digits
		if (attrDataType != null && attrDataType.isSimpleType()) {
			ISimpleType simpleType = (ISimpleType) attrDataType;
			decimals = simpleType.getFractionDigits();
		}
	}
	// get length for all types
	if (attrDataType != null && attrDataType.isSimpleType()) {
		ISimpleType simpleType = (ISimpleType) attrDataType;
		intlen = simpleType.getTotalDigits();
		outputlen = simpleType.getMaxLength();
	}
	// The currency reference from the settings is taken first; a reference field declared in the
	// dictionary structure then overrides it.
	if (field != null) {
		IWDNodeInfo nodeInfoInt = CommonUtils.getInternalNodeInfo(nodeInfo, field.getFieldName());
		IStructure structure = nodeInfoInt.getStructureType();

		cfieldname = field.getCurrencyReference();
		if (cfieldname != null && !cfieldname.equals("")) { //$NON-NLS-1$
			hascqref = true;
		}
		if (structure != null) {
			// The structure field is looked up by the last segment of the field name, so
			// "Order.Amount" looks up "Amount"; a name without a dot is used whole.
			IField sfield = structure.getField(field.getFieldName().substring(field.getFieldName().lastIndexOf('.') + 1));
			if (sfield.hasReferenceField()) {
				// If reading the reference field fails, the name from the settings and the
				// hascqref flag stay as they were.
				try {
					IField refField = sfield.getReferenceField();
					cfieldname = refField.getName();
					hascqref = true;
				} catch (DdException ex) {
				}
			}
		}
	}
	
	if (masterColumn != null) {
		ColumnCellEditor editor = masterColumn.getColumnCellEditor();
		// A link editor sets HAS_HREF; a fixed target goes to HREF only when no reference field is
		// named, otherwise the field name goes to HREFFIELDNAME and the target is read per row.
		if (editor instanceof ColumnLinkToURL) {
			// treatment for hyperlink cell type
			ColumnLinkToURL link = (ColumnLinkToURL) editor;
			hreffieldname = link.getReferenceFieldName();
			if (hreffieldname == null || hreffieldname.equals("")) //$NON-NLS-1$
				href = link.getReference();
			else
				href = ""; //$NON-NLS-1$
			hashref = true;
		} else if (editor instanceof ColumnImage) {
			// treatment for image cell type
			ColumnImage image = (ColumnImage) editor;
			// An image editor overrides the type codes with Y and IMAGE, while the numeric flags
			// set from the attribute's class stay as they were.
			inttype = "Y"; //$NON-NLS-1$
			dataType_s = "IMAGE"; //$NON-NLS-1$
			xxltype = "C"; //$NON-NLS-1$
		}
	}
	// write XML structure info of Field
	element = mDocument.createElementNS(null, "INTTYPE"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData(inttype);
	element.appendChild(textEl);
	columnElement.appendChild(element);
	element = mDocument.createElementNS(null, "DATATYPE"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData(dataType_s);
	element.appendChild(textEl);
	columnElement.appendChild(element);
	element = mDocument.createElementNS(null, "INTLEN"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData("" + intlen); //$NON-NLS-1$
	element.appendChild(textEl);
	columnElement.appendChild(element);
	element = mDocument.createElementNS(null, "OUTPUTLEN"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData("" + outputlen); //$NON-NLS-1$
	element.appendChild(textEl);
	columnElement.appendChild(element);
	element = mDocument.createElementNS(null, "XXLTYPE"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData(xxltype);
	element.appendChild(textEl);
	columnElement.appendChild(element);
	if (isnumeric) {
		element = mDocument.createElementNS(null, "IS_NUMERIC"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData("X"); //$NON-NLS-1$
		element.appendChild(textEl);
		columnElement.appendChild(element);
	}
	if (hasdigits) {
		element = mDocument.createElementNS(null, "HAS_DIGITS"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData("X"); //$NON-NLS-1$
		element.appendChild(textEl);
		columnElement.appendChild(element);
	}
	// DECIMALS is written for every numeric class, so integer columns get DECIMALS 0.
	if (isnumeric) {
		element = mDocument.createElementNS(null, "DECIMALS"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData("" + decimals); //$NON-NLS-1$
		element.appendChild(textEl);
		columnElement.appendChild(element);
	}
	element = mDocument.createElementNS(null, "HAS_HREF"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	if (hashref)
		textEl.setData("X"); //$NON-NLS-1$
	element.appendChild(textEl);
	columnElement.appendChild(element);
	if (href != null && !href.equals("")) { //$NON-NLS-1$
		element = mDocument.createElementNS(null, "HREF"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData(href);
		element.appendChild(textEl);
		columnElement.appendChild(element);
	}
	if (hreffieldname != null && !hreffieldname.equals("")) { //$NON-NLS-1$
		element = mDocument.createElementNS(null, "HREFFIELDNAME"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData(hreffieldname);
		element.appendChild(textEl);
		columnElement.appendChild(element);
	}
	element = mDocument.createElementNS(null, "HAS_CQREF"); //$NON-NLS-1$
	textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	if (hascqref)
		textEl.setData("X"); //$NON-NLS-1$
	element.appendChild(textEl);
	columnElement.appendChild(element);
	if (cfieldname != null && !cfieldname.equals("")) { //$NON-NLS-1$
		element = mDocument.createElementNS(null, "CFIELDNAME"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData(cfieldname);
		element.appendChild(textEl);
		columnElement.appendChild(element);
	}
	if (qfieldname != null && !qfieldname.equals("")) //$NON-NLS-1$
	{
		element = mDocument.createElementNS(null, "QFIELDNAME"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData(qfieldname);
		element.appendChild(textEl);
		columnElement.appendChild(element);
	}

	iColumnsElement.appendChild(columnElement);
}

/**
 * Writes COLUMNS with one COL per visible column, preceded by the HIERCOL entry when the row
 * iterator is hierarchical.
 */
protected void collectColumns(Collection<Column> iColumnList) {
	// Name counter: each visible column increments it, and the name is "C" plus the number without
	// its leading 1, so the first visible column is "C0001" and the second "C0002". collectData
	// and collectTotal count the same way, which keeps CELL names matched to COL names.
	int i = 10000;
	String colName = null;
	IWDNodeInfo nodeInfo = mNode.getNodeInfo();
	IStructure structure = null;
	Element columnsElement = mDocument.createElementNS(DEFAULT_NS, "alv:COLUMNS"); //$NON-NLS-1$
	// COLUMNS is attached before it is filled; since LAYOUT and TOP_OF_LIST were appended earlier,
	// it follows them.
	mTableElement.appendChild(columnsElement);
	
	if (mRowIterator.isHierarchical()) {
		collectMasterColumn(columnsElement);
	}

	for (Column column:iColumnList) {
		String columnName = column.getColumnName();
		// Hidden columns are skipped before the counter moves, so they take no name and leave no
		// gap in the numbering.
		if (column.getVisible() != WDVisibility.VISIBLE)
			continue;
		i++;
		colName = ""+i; // column names are "C" followed by the four-digit index //$NON-NLS-1$
		colName = "C"+colName.substring(1); //$NON-NLS-1$
		String fieldName = ColumnUtils.getFieldName(mALVSettings, columnName);
		// A column without a field gets an empty FIELDNAME; its type then comes from the value
		// stored in the settings instead of a context attribute.
		if (fieldName == null)
			fieldName = ""; //$NON-NLS-1$
		Element columnElement = mDocument.createElementNS(null, "COL"); //$NON-NLS-1$

		Element element = mDocument.createElementNS(null, "FIELDNAME"); //$NON-NLS-1$
		Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData(fieldName);
		element.appendChild(textEl);
		columnElement.appendChild(element);

		element = mDocument.createElementNS(null, "COLNAME"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData(colName);
		element.appendChild(textEl);
		columnElement.appendChild(element);

		element = mDocument.createElementNS(null, "SELTEXT"); //$NON-NLS-1$
		String headerText = column.getHeaderText();
		if (headerText != null) {
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(headerText);
			element.appendChild(textEl);
		}
		columnElement.appendChild(element);

		element = mDocument.createElementNS(null, "REPTEXT"); //$NON-NLS-1$
		if (headerText != null) {
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(headerText);
			element.appendChild(textEl);
		}
		columnElement.appendChild(element);

		element = mDocument.createElementNS(null, "TOOLTIP"); //$NON-NLS-1$
		if (headerText != null) {
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(headerText);
			element.appendChild(textEl);
		}
		columnElement.appendChild(element);

		element = mDocument.createElementNS(null, "COL_POS"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		// COL_POS is the column's position from the settings, not its index among the visible
		// columns.
		textEl.setData("" + column.getPosition()); //$NON-NLS-1$
		element.appendChild(textEl);
		columnElement.appendChild(element);

		IWDAttributeInfo attr;
		IDataType attrDataType;
		Class intTypeClass = null;
		// With a field name the class comes from the context attribute's dictionary type; without
		// one attrDataType stays null, so lengths and decimals stay 0 and only the class mapping
		// applies.
		if (fieldName != null && !fieldName.equals("")) { //$NON-NLS-1$
			attr = CommonUtils.getInternalAttribute(nodeInfo, fieldName);
			attrDataType = attr.getDataType();
			intTypeClass = attrDataType.getAssociatedClass();
		} else {
			attrDataType = null;
			intTypeClass = CommonUtils.getTypeOfValue(mALVSettings, columnName);
		}
		// attribute used to recognize, if the cell content will be made a link to an url 
		boolean hashref = false;
		int intlen = 0;
		int outputlen = 0;
		String xxltype = ""; //$NON-NLS-1$
		boolean isnumeric = false;
		boolean hasdigits = false;
		int decimals = 0;
		String hreffieldname = ""; //$NON-NLS-1$
		String href = ""; //$NON-NLS-1$
		String dataType_s = ""; //$NON-NLS-1$
		String inttype = ""; //$NON-NLS-1$
		String cfieldname = ""; //$NON-NLS-1$
		String qfieldname = ""; //$NON-NLS-1$
		boolean hascqref = false;
		// Same class mapping as in collectMasterColumn; a class that matches nothing and is not a
		// core component type leaves all three codes empty.
		if (intTypeClass == boolean.class) {
			inttype = "Z"; // ABAP_BOOL //$NON-NLS-1$
			dataType_s = "BOOL"; //$NON-NLS-1$
			xxltype = "C"; //$NON-NLS-1$
		} else if (intTypeClass == WDTriState.class) {
			inttype = "z"; // ABAP_BOOL_TRISTATE _TRISTATE //$NON-NLS-1$
			dataType_s = "TRISTATE"; //$NON-NLS-1$
			xxltype = "C"; //$NON-NLS-1$
		} else if (intTypeClass == int.class || intTypeClass == long.class) {
			inttype = "I"; // ABAP_INT //$NON-NLS-1$
			dataType_s = "INT"; //$NON-NLS-1$
			xxltype = "K"; //$NON-NLS-1$
			isnumeric = true;
		} else if (intTypeClass == float.class || intTypeClass == double.class) {
			inttype = "F"; // ABAP_FLOAT //$NON-NLS-1$
			dataType_s = "FLOAT"; //$NON-NLS-1$
			xxltype = "K"; //$NON-NLS-1$
			hasdigits = true;
			isnumeric = true;
		} else if (intTypeClass == BigDecimal.class || intTypeClass == CctNumeric.class || intTypeClass == CctValue.class) {
			inttype = "P"; // ABAP_PACK //$NON-NLS-1$
			dataType_s = "DEC"; //$NON-NLS-1$
			xxltype = "C"; //$NON-NLS-1$
			hasdigits = true;
			isnumeric = true;
		} else if (intTypeClass == CctPercent.class) {
			inttype = "R"; //$NON-NLS-1$
			dataType_s = "DEC"; //$NON-NLS-1$
			xxltype = "C"; //$NON-NLS-1$
			hasdigits = true;
			isnumeric = true;
		} else if (intTypeClass == String.class) {
			inttype = "C"; // ABAP_CHAR //$NON-NLS-1$
			dataType_s = "CHAR"; //$NON-NLS-1$
			xxltype = "C"; //$NON-NLS-1$
		} else if (intTypeClass == Date.class || intTypeClass == java.sql.Date.class || intTypeClass == CctDate.class) {
			inttype = "D"; // ABAP_DATE //$NON-NLS-1$
			dataType_s = "DATS"; //$NON-NLS-1$
			xxltype = "C"; //$NON-NLS-1$
		} else if (intTypeClass == Time.class || intTypeClass == CctTime.class) {
			// Time classes are written with INTTYPE "T" and DATATYPE TIMS.
			inttype = "T"; // ABAP_TIME //$NON-NLS-1$
			dataType_s = "TIMS"; //$NON-NLS-1$
			xxltype = "C"; //$NON-NLS-1$
		} else if (intTypeClass == CctAmount.class || intTypeClass == CctQuantity.class || intTypeClass == CctMeasure.class) {
			inttype = "P"; // ABAP_PACK //$NON-NLS-1$
			dataType_s = "DEC"; //$NON-NLS-1$
			xxltype = "C"; //$NON-NLS-1$
			isnumeric = true;
			hasdigits = true;
		} else if (attrDataType != null && attrDataType.isCoreComponentType()) {
			// handled as characters
			inttype = "C";// ABAP_CHAR //$NON-NLS-1$
			dataType_s = "CHAR"; //$NON-NLS-1$
			xxltype = "C"; //$NON-NLS-1$
		}

		if (hasdigits) {
			// for numeric fields, get fraction digits
			if (attrDataType != null && attrDataType.isSimpleType()) {
				ISimpleType simpleType = (ISimpleType) attrDataType;
				decimals = simpleType.getFractionDigits();
			}
		}
		// get length for all types
		if (attrDataType != null && attrDataType.isSimpleType()) {
			ISimpleType simpleType = (ISimpleType) attrDataType;
			intlen = simpleType.getTotalDigits();
			outputlen = simpleType.getMaxLength();
		}

		IWDNodeInfo nodeInfoInt = null;
		structure = null;
		// Structure and settings field are resolved only for columns bound to a field, so a column
		// without a field never carries a currency reference.
		if (fieldName != null && !fieldName.equals("")) { //$NON-NLS-1$
			nodeInfoInt = CommonUtils.getInternalNodeInfo(nodeInfo, fieldName);
			structure = nodeInfoInt.getStructureType();
		}
		// Reset per column so no reference name carries over from the previous column.
		cfieldname = null;
		Field field = null;
		if (fieldName != null && !fieldName.equals("")) { //$NON-NLS-1$
			field = FieldUtils.getField(mALVSettings, fieldName);
		}
		if (field != null) {
			cfieldname = field.getCurrencyReference();
			if (cfieldname != null && !cfieldname.equals("")) { //$NON-NLS-1$
				hascqref = true;
			}
		}
		if (structure != null) {
			// The dictionary reference field, looked up by the last name segment, overrides the
			// settings' currency reference; a DdException keeps the settings value.
			IField sfield = structure.getField(fieldName.substring(fieldName.lastIndexOf('.') + 1));
			if (sfield.hasReferenceField()) {
				try {
					IField refField = sfield.getReferenceField();
					cfieldname = refField.getName();
					hascqref = true;
				} catch (DdException ex) {
				}
			}
		}
		// Link and image editors are handled as in collectMasterColumn: HREF or HREFFIELDNAME for
		// links, Y and IMAGE codes for images.
		ColumnCellEditor editor = column.getColumnCellEditor();
		if (editor instanceof ColumnLinkToURL) {
			// treatment for hyperlink cell type
			ColumnLinkToURL link = (ColumnLinkToURL) editor;
			hreffieldname = link.getReferenceFieldName();
			if (hreffieldname == null || hreffieldname.equals("")) //$NON-NLS-1$
				href = link.getReference();
			else
				href = ""; //$NON-NLS-1$
			hashref = true;
		} else if (editor instanceof ColumnImage) {
			// treatment for image cell type
			ColumnImage image = (ColumnImage) editor;
			inttype = "Y"; //$NON-NLS-1$
			dataType_s = "IMAGE"; //$NON-NLS-1$
			xxltype = "C"; //$NON-NLS-1$
		}

		// write XML structure info of Field
		element = mDocument.createElementNS(null, "INTTYPE"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData(inttype);
		element.appendChild(textEl);
		columnElement.appendChild(element);
		element = mDocument.createElementNS(null, "DATATYPE"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData(dataType_s);
		element.appendChild(textEl);
		columnElement.appendChild(element);
		element = mDocument.createElementNS(null, "INTLEN"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData("" + intlen); //$NON-NLS-1$
		element.appendChild(textEl);
		columnElement.appendChild(element);
		element = mDocument.createElementNS(null, "OUTPUTLEN"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData("" + outputlen); //$NON-NLS-1$
		element.appendChild(textEl);
		columnElement.appendChild(element);
		element = mDocument.createElementNS(null, "XXLTYPE"); //$NON-NLS-1$
		textEl = mDocument.createTextNode(""); //$NON-NLS-1$
		textEl.setData(xxltype);
		element.appendChild(textEl);
		columnElement.appendChild(element);
		if (isnumeric) {
			element = mDocument.createElementNS(null, "IS_NUMERIC"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData("X"); //$NON-NLS-1$
			element.appendChild(textEl);
			columnElement.appendChild(element);
		}
		if (hasdigits) {
			element = mDocument.createElementNS(null, "HAS_DIGITS"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData("X"); //$NON-NLS-1$
			element.appendChild(textEl);
			columnElement.appendChild(element);
		}
		if (isnumeric) {
			element = mDocument.createElementNS(null, "DECIMALS"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData("" + decimals); //$NON-NLS-1$
			element.appendChild(textEl);
			columnElement.appendChild(element);
		}
		// HAS_HREF and HAS_CQREF are always written; here they get no text node at all when the
		// flag is false.
		element = mDocument.createElementNS(null, "HAS_HREF"); //$NON-NLS-1$
		if (hashref) {
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData("X"); //$NON-NLS-1$
			element.appendChild(textEl);
		}
		columnElement.appendChild(element);
		if (href != null && !href.equals("")) { //$NON-NLS-1$
			element = mDocument.createElementNS(null, "HREF"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(href);
			element.appendChild(textEl);
			columnElement.appendChild(element);
		}
		if (hreffieldname != null && !hreffieldname.equals("")) { //$NON-NLS-1$
			element = mDocument.createElementNS(null, "HREFFIELDNAME"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(hreffieldname);
			element.appendChild(textEl);
			columnElement.appendChild(element);
		}
		element = mDocument.createElementNS(null, "HAS_CQREF"); //$NON-NLS-1$
		if (hascqref) {
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData("X"); //$NON-NLS-1$
			element.appendChild(textEl);
		}
		columnElement.appendChild(element);
		if (cfieldname != null && !cfieldname.equals("")) { //$NON-NLS-1$
			element = mDocument.createElementNS(null, "CFIELDNAME"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(cfieldname);
			element.appendChild(textEl);
			columnElement.appendChild(element);
		}
		if (qfieldname != null && !qfieldname.equals("")) //$NON-NLS-1$
		{
			element = mDocument.createElementNS(null, "QFIELDNAME"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(qfieldname);
			element.appendChild(textEl);
			columnElement.appendChild(element);
		}
		columnsElement.appendChild(columnElement);
	}
}

/**
 * Writes ROWS: a ROWNUMBER element followed by one ROW per row the iterator yields, typed by the
 * row's source and filled by the matching collector.
 */
protected void collectDataTable(Collection<Column> iColumnList) {
	IDataTableRow row = null;
	Element rowElement = null;
	Element rowsElement = mDocument.createElementNS(DEFAULT_NS, "alv:ROWS"); //$NON-NLS-1$
	// ROWNUMBER is placed first but filled only after the loop, once the row count is known.
	Element rownrElement = mDocument.createElementNS(null, "ROWNUMBER"); //$NON-NLS-1$
	rowsElement.appendChild(rownrElement);
	int i = -1, rowCount = 0;
	// The iterator is reset so rows are read from the start regardless of earlier use.
	mRowIterator.reset();
	while (mRowIterator.moreRows()) {
		row = mRowIterator.nextRow();
		i++;
		rowElement = mDocument.createElementNS(null, "ROW"); //$NON-NLS-1$
		// index is the zero-based position in the iteration, counting detail, total and group rows
		// alike.
		rowElement.setAttributeNS(null, "index", "" + i); //$NON-NLS-1$ //$NON-NLS-2$
		// Source 0 rows are written as type D from the row's own fields. In a flat table level is
		// written only when above 0; in a hierarchical table it is level minus 1, so level 1
		// becomes 0.
		if (row.getSource() == 0) {
			int level = mRowIterator.getCurrentHierarchyLevel();
			if (level > 0 && !mRowIterator.isHierarchical()) {
				rowElement.setAttributeNS(null, "level", "" + level);// //$NON-NLS-1$ //$NON-NLS-2$
			} else if (mRowIterator.isHierarchical()) {
				rowElement.setAttributeNS(null, "level", "" + (level-1));// //$NON-NLS-1$ //$NON-NLS-2$
			}
			// collapsed is written only for hierarchical tables here; invisible for any row the
			// iterator reports as not visible.
			if (mRowIterator.isHierarchical() && !mRowIterator.isCurrentExpanded()) {
				rowElement.setAttributeNS(null, "collapsed", "X"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (!mRowIterator.isCurrentVisible()) {
				rowElement.setAttributeNS(null, "invisible", "X"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			rowElement.setAttributeNS(null, "type", "D"); //$NON-NLS-1$ //$NON-NLS-2$
			collectData(row, rowElement, iColumnList);
		} else if (row.getSource() == 2) {
			int level = mRowIterator.getCurrentHierarchyLevel();
			rowElement.setAttributeNS(null, "level", "" + (level-1));// //$NON-NLS-1$ //$NON-NLS-2$
			rowElement.setAttributeNS(null, "type", "D"); //$NON-NLS-1$ //$NON-NLS-2$
			if (!mRowIterator.isCurrentExpanded()) {
				rowElement.setAttributeNS(null, "collapsed", "X"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (!mRowIterator.isCurrentVisible()) {
				rowElement.setAttributeNS(null, "invisible", "X"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			collectMasterColumnData(row, rowElement);
			collectTotal(row, rowElement, iColumnList);
		} else if (row.getSource() == 1) {
			int level = row.getSubTotalTreeNode().getLevel();
			rowElement.setAttributeNS(null, "level", "" + level);// //$NON-NLS-1$ //$NON-NLS-2$
			rowElement.setAttributeNS(null, "type", "S"); //$NON-NLS-1$ //$NON-NLS-2$
			rowElement.setAttributeNS(null, "sum_level", "" + row.getTotalIndex()); //$NON-NLS-1$ //$NON-NLS-2$
			if (!mRowIterator.isCurrentExpanded()) {
				rowElement.setAttributeNS(null, "collapsed", "X"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (!mRowIterator.isCurrentVisible()) {
				rowElement.setAttributeNS(null, "invisible", "X"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			collectTotal(row, rowElement, iColumnList);
		} else if (row.getSource() == 3) {
			rowElement.setAttributeNS(null, "level", "" + 0);// //$NON-NLS-1$ //$NON-NLS-2$
			rowElement.setAttributeNS(null, "type", "G"); //$NON-NLS-1$ //$NON-NLS-2$
			if (!mRowIterator.isCurrentExpanded()) {
				rowElement.setAttributeNS(null, "collapsed", "X"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (!mRowIterator.isCurrentVisible()) {
				rowElement.setAttributeNS(null, "invisible", "X"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			collectGrouping(row, rowElement, iColumnList);
		}
		// A row of any other source is still appended, carrying only its index attribute.
		rowsElement.appendChild(rowElement);
		rowCount++;
	}
	// rowCount equals the number of ROW elements, so an empty table writes ROWNUMBER "0".
	Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
	textEl.setData("" + rowCount); //$NON-NLS-1$
	rownrElement.appendChild(textEl);
	mTableElement.appendChild(rowsElement);
}

/**
 * Writes the HIERCOL cell of a row: from the master column's field when a master column exists,
 * otherwise from the level value of the row's subtotal tree node, or an empty text when there is
 * neither.
 */
protected void collectMasterColumnData(IDataTableRow iRow, Element iRowElement) {
	IWDNodeElement node = iRow.getDataElement();
	String fieldName = null;
	String valueString = null;
	Element cellElement = null;
	Text textEl = null;
	IALVCellFormatter formatter = mRowIterator.getFormatter();
	
	MasterColumn hierColumn = mALVSettings.getMasterColumn();

	String colName = "HIERCOL"; //$NON-NLS-1$
	cellElement = mDocument.createElementNS(null, "CELL"); //$NON-NLS-1$
	cellElement.setAttributeNS(null, "name", colName); //$NON-NLS-1$
	if (hierColumn != null) {
		// Node info is taken from the row's own element, so rows of nested nodes resolve the
		// attribute in their own node.
		IWDNodeInfo nodeInfo = iRow.getDataElement().node().getNodeInfo();
		fieldName = ColumnUtils.getMasterColumnFieldName(mALVSettings);
		IWDAttributeInfo attr = CommonUtils.getInternalAttribute(nodeInfo, fieldName);
		// If the field has no attribute in this node, the cell keeps only its name attribute and
		// no content.
		if (attr != null) {
			IDataType attrDataType = attr.getDataType();
			Class intTypeClass = attrDataType.getAssociatedClass();
			ColumnCellEditor editor = hierColumn.getColumnCellEditor();
			if (editor instanceof ColumnLinkToURL) {
				// treatment for hyperlink cell type
				ColumnLinkToURL link = (ColumnLinkToURL) editor;
				String hreffieldname = link.getReferenceFieldName();
				String href = null;
				// The per-row target is the reference field's value when one is named, else the
				// link's fixed reference; a null value turns into the text "null" through string
				// concatenation.
				if (hreffieldname != null && !hreffieldname.equals("")) //$NON-NLS-1$
					href = "" + CommonUtils.getInternalAttributeValue(node, hreffieldname); //$NON-NLS-1$
				else
					href = link.getReference();
				cellElement.setAttributeNS(null, "href", href); //$NON-NLS-1$
			}
			// An image cell holds only an imageid attribute pointing to the image entry; no text
			// is written.
			if (editor instanceof ColumnImage) {
				// treatment for image cell type
				Object value = CommonUtils.getInternalAttributeValue(node, fieldName);
				String imageID = collectImage("" + value); //$NON-NLS-1$
				cellElement.setAttributeNS(null, "imageid", imageID); //$NON-NLS-1$
			} else {
				// for all other cells
				valueString = CommonUtils.getInternalAttributeAsText(node, fieldName);
				Object value = CommonUtils.getInternalAttributeValue(node, fieldName);
				collectCell(nodeInfo, fieldName, value, valueString, cellElement);
			}
		}
	} else {
		// Without a master column, the subtotal's level field and value go through the iterator's
		// formatter and the formatter's node info.
		ISubTotalTreeNode subTotalNode = iRow.getSubTotalTreeNode();
		if (subTotalNode != null) {
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			fieldName = subTotalNode.getLevelField();
			Object value = subTotalNode.getLevelValue();
			valueString = formatter.format(fieldName, value);
			collectCell(formatter.getNodeInfo(), fieldName, value, valueString, cellElement);
		} else {
			// A row with neither master column nor subtotal node still gets a CELL, holding an
			// empty text child.
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			cellElement.appendChild(textEl);
		}
	}
	iRowElement.appendChild(cellElement);
}

/**
 * Writes one CELL per visible column, in the same order and naming as collectColumns, after the
 * HIERCOL cell when the table is hierarchical.
 */
protected void collectData(IDataTableRow iRow, Element iRowElement, Collection<Column> iColumnList) {
	Iterator<Column> iter = iColumnList.iterator();
	IWDNodeElement node = iRow.getDataElement();
	int i = 10000;
	Column column = null;
	// Node info from the row's element, used by collectCell to find attributes and structure
	// types.
	IWDNodeInfo nodeInfo = (IWDNodeInfo) iRow.getDataElement().node().getNodeInfo();
	Element cellElement = null;
	String fieldName = null;

	// HIERCOL goes first so the cells follow the COL order written in COLUMNS.
	if (mRowIterator.isHierarchical()) {
		collectMasterColumnData(iRow, iRowElement);
	}

	while (iter.hasNext()) {
		column = iter.next();
		
		if (column.getVisible() != WDVisibility.VISIBLE)
			continue;
		String columnName = column.getColumnName();
		i++;
		String colName = "" + i; // column names are "C" followed by the four-digit index //$NON-NLS-1$
		colName = "C"+colName.substring(1); //$NON-NLS-1$

		cellElement = mDocument.createElementNS(null, "CELL"); //$NON-NLS-1$
		fieldName = ColumnUtils.getFieldName(mALVSettings, columnName);
		cellElement.setAttributeNS(null, "name", colName); //$NON-NLS-1$
		ColumnCellEditor editor = column.getColumnCellEditor();
		// href is set per row: with a reference field named, that field's value in this row is the
		// target, else the link's fixed reference.
		if (editor instanceof ColumnLinkToURL) {
			// treatment for hyperlink cell type
			ColumnLinkToURL link = (ColumnLinkToURL) editor;
			String hreffieldname = link.getReferenceFieldName();
			String href = null;
			if (hreffieldname != null && !hreffieldname.equals("")) //$NON-NLS-1$
				href = "" + CommonUtils.getInternalAttributeValue(node, hreffieldname); //$NON-NLS-1$
			else
				href = link.getReference();
			cellElement.setAttributeNS(null, "href", href); //$NON-NLS-1$
		}

		// The image value comes from the bound field or, for a column without a field, from the
		// settings; only the id returned by collectImage is written.
		if (editor instanceof ColumnImage) {
			// treatment for image cell type
			Object value;
			if (fieldName != null && !fieldName.equals(""))  //$NON-NLS-1$
				value = CommonUtils.getInternalAttributeValue(node, fieldName);
			else
				value = CommonUtils.getValue(mALVSettings, columnName);
			String imageID = collectImage("" + value); //$NON-NLS-1$
			cellElement.setAttributeNS(null, "imageid", imageID); //$NON-NLS-1$
		} else {
			// for all other cells
			String valueString = null;
			if (fieldName != null && !fieldName.equals("")) { //$NON-NLS-1$
				valueString = CommonUtils.getInternalAttributeAsText(node, fieldName);
				Object value = CommonUtils.getInternalAttributeValue(node, fieldName);
				collectCell(nodeInfo, fieldName, value, valueString, cellElement); 
			} else {
				Object value = CommonUtils.getValue(mALVSettings, columnName);
				valueString = value.toString();
				collectCell(nodeInfo, fieldName, value, valueString, cellElement); 
			}
		}
		iRowElement.appendChild(cellElement);
	}
}

/**
 * Writes the text of one cell, normalizing it by the attribute's Java class so numbers, dates and
 * times come out independent of the locale. Text is added only when the cell has no child yet, so
 * the first call on a cell decides its text and later calls can only add attributes.
 */
protected void collectCell(IWDNodeInfo iNodeInfo, String iFieldName, Object iValue, String iValueString, Element iCellElement) {
	IWDAttributeInfo attr = null;
	IField sfield = null;
	IWDNodeInfo nodeInfoInt = null;
	Text textEl = null;
	String valueString = null;
	// With a field name the dictionary type decides the format; without one the given text is
	// written as it is.
	if (iFieldName != null && !iFieldName.equals("")) { //$NON-NLS-1$
		nodeInfoInt = CommonUtils.getInternalNodeInfo(iNodeInfo, iFieldName);
		attr = CommonUtils.getInternalAttribute(iNodeInfo, iFieldName);
		IDataType attrDataType = attr.getDataType();
		IStructure structure = nodeInfoInt.getStructureType();
		Class intTypeClass = attrDataType.getAssociatedClass();
		valueString = null;
		// Binary objects never have their content written; the cell gets a fixed marker text
		// instead.
		if (CctBinaryObject.class.isAssignableFrom(intTypeClass)) {
			valueString = "!Binary!"; // do not expose content! //$NON-NLS-1$
		} else if (attrDataType.isCoreComponentType()) {
			ICoreComponentType coreType = (ICoreComponentType) attrDataType;
			// This first pass formats the raw value through the dictionary type; the class
			// branches below replace it for most classes, so it survives for binary objects and
			// for core component types not listed below.
			valueString = coreType.format(iValue);
		} else {
			ISimpleType simpleType = (ISimpleType) attrDataType;
			valueString = simpleType.format(iValue);
		}
		// Booleans and integers use the text passed in by the caller rather than the dictionary
		// format.
		if (intTypeClass == boolean.class) {
			ISimpleType simpleType = (ISimpleType) attrDataType;
			valueString = iValueString;
		} else if (intTypeClass == int.class || intTypeClass == long.class) {
			valueString = "" + iValueString; //$NON-NLS-1$
		} else if (intTypeClass == double.class || intTypeClass == float.class || intTypeClass == BigDecimal.class) {
			ISimpleType simpleType = (ISimpleType) attrDataType;
			try {
				if (sfield != null)
					simpleType = (ISimpleType) sfield.getDataType();
			} catch (DdException ex) {
			}
			int decimals = 0;
			if (iValueString.indexOf(mDecSep) < 0)
				decimals = 0;
			else
				decimals = iValueString.length() - iValueString.indexOf(mDecSep) - 1;
			if (decimals >= 10)
				decimals = 9; // only 0 to 9 is defined

			// The decimals attribute is written only when it differs from the type's fraction
			// digits: a type with 2 fraction digits and the text "12,5" gives decimals="1".
			if (simpleType.getFractionDigits() != decimals) {
				iCellElement.setAttributeNS(null, "decimals", "" + decimals); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// remove all thousands separators
			StringTokenizer tokenizer = new StringTokenizer(iValueString, "" + mThSep); //$NON-NLS-1$
			if (tokenizer.hasMoreTokens()) {
				valueString = "";
				while (tokenizer.hasMoreTokens()) {
					valueString += tokenizer.nextToken();
				}
			}
			// Only ',' is replaced, which covers the ',' decimal separator; with '.' as decimal
			// separator the commas were already removed as grouping above.
			valueString = valueString.replace(',', '.');
		} else if (intTypeClass == CctNumeric.class || intTypeClass == CctValue.class || intTypeClass == CctRatio.class) {
			int decimals = 0; 
			if (iValueString.indexOf(mDecSep) < 0)
				decimals = 0;
			else
				decimals = iValueString.length() - iValueString.indexOf(mDecSep) - 1;
			if (decimals >= 10)
				decimals = 9; // only 0 to 9 is defined
			iCellElement.setAttributeNS(null, "decimals", "" + decimals); //$NON-NLS-1$ //$NON-NLS-2$
			// remove all thousands separators
			StringTokenizer tokenizer = new StringTokenizer(iValueString, "" + mThSep); //$NON-NLS-1$
			if (tokenizer.hasMoreTokens()) {
				valueString = ""; //$NON-NLS-1$
				while (tokenizer.hasMoreTokens()) {
					valueString += tokenizer.nextToken();
				} 
			}
			valueString = valueString.replace(',', '.');
		} else if (intTypeClass == CctPercent.class) {
			// When the text contains '%', its last character is cut off and the rest trimmed:
			// "12,5 %" becomes "12,5", giving decimals 1 and the value "12.5".
			valueString = iValueString;
			if (valueString.indexOf("%") > -1) //$NON-NLS-1$
				valueString = valueString.substring(0, valueString.length() - 1).trim();
			int decimals = 0; 
			if (valueString.indexOf(mDecSep) < 0)
				decimals = 0;
			else
				decimals = valueString.length() - valueString.indexOf(mDecSep) - 1;
			if (decimals >= 10)
				decimals = 9; // only 0 to 9 is defined
			iCellElement.setAttributeNS(null, "decimals", "" + decimals); //$NON-NLS-1$ //$NON-NLS-2$
			// remove all thousands separators
			StringTokenizer tokenizer = new StringTokenizer(valueString, "" + mThSep); //$NON-NLS-1$
			if (tokenizer.hasMoreTokens()) {
				valueString = ""; //$NON-NLS-1$
				while (tokenizer.hasMoreTokens()) {
					valueString += tokenizer.nextToken();
				}
			}	
			valueString = valueString.replace(',', '.');
		} else if (intTypeClass == CctAmount.class || intTypeClass == CctQuantity.class || intTypeClass == CctMeasure.class) {
			// The text is split on spaces: the first token is the number, the second the currency
			// or unit. "1.234,50 EUR" as an amount gives the value "1234.50", decimals 2 and
			// curr="EUR"; quantities and measures put the second token into unit instead.
			valueString = iValueString;
			StringTokenizer tokenizer = new StringTokenizer(iValueString, " "); //$NON-NLS-1$
			String currString = null;
			if (tokenizer.hasMoreTokens())
				valueString = tokenizer.nextToken();
			if (tokenizer.hasMoreTokens())
				currString = tokenizer.nextToken();
			// Without a second token no curr or unit attribute is written; tokens after the second
			// are ignored.
			if (currString != null) {
				if (intTypeClass == CctAmount.class)
					iCellElement.setAttributeNS(null, "curr", currString); //$NON-NLS-1$
				else
					iCellElement.setAttributeNS(null, "unit", currString); //$NON-NLS-1$
			}

			int decimals = 0; 
			if (valueString.indexOf(mDecSep) < 0)
				decimals = 0;
			else
				decimals = valueString.length() - valueString.indexOf(mDecSep) - 1;
			if (decimals >= 10)
				decimals = 9; // only 0 to 9 is defined
			iCellElement.setAttributeNS(null, "decimals", "" + decimals); //$NON-NLS-1$ //$NON-NLS-2$
			// remove all thousands separators
			tokenizer = new StringTokenizer(valueString, "" + mThSep); //$NON-NLS-1$
			if (tokenizer.hasMoreTokens()) {
				valueString = ""; //$NON-NLS-1$
				while (tokenizer.hasMoreTokens()) {
					valueString += tokenizer.nextToken();
				}
			}
			valueString = valueString.replace(',', '.');
		} else if (intTypeClass == Date.class || intTypeClass == java.sql.Date.class || intTypeClass == CctDate.class) {
			// Dates become year-month-day with two-digit month and day; Calendar months start at
			// 0, hence the +1. A null value gives an empty text.
			Calendar c = Calendar.getInstance();
			if (iValue instanceof java.sql.Date) {
				c.setTime((java.sql.Date) iValue);
			} else if (iValue instanceof CctDate) {
				c.setTime(((CctDate) iValue).getContent());
			} else if (iValue instanceof Date) {
				c.setTime((Date) iValue);
			}
			if (iValue != null) {
				int year = c.get(Calendar.YEAR);
				int month = c.get(Calendar.MONTH) + 1;
				int day = c.get(Calendar.DAY_OF_MONTH);
				String yearString = "" + year; //$NON-NLS-1$
				String monthString = "" + month; //$NON-NLS-1$
				if (month < 10)
					monthString = "0" + monthString; //$NON-NLS-1$
				String dayString = "" + day; //$NON-NLS-1$
				if (day < 10)
					dayString = "0" + dayString; //$NON-NLS-1$
				valueString = yearString + "-" + monthString + "-" + dayString; //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				valueString = ""; //$NON-NLS-1$
			}
		} else if (intTypeClass == Time.class || intTypeClass == CctTime.class) {
			// Times become hours, minutes and seconds with two digits each; HOUR plus 12 for PM
			// gives 24-hour values, so 2:07:09 PM gives "14:07:09". A null value gives an empty
			// text.
			Calendar c = Calendar.getInstance();
			if (iValue instanceof Time)
				c.setTime((Time) iValue);
			else if (iValue instanceof CctTime)
				c.setTime(((CctTime) iValue).getContent());
			if (iValue != null) {
				int hour = c.get(Calendar.HOUR);
				int minute = c.get(Calendar.MINUTE);
				int second = c.get(Calendar.SECOND);
				int am_pm = c.get(Calendar.AM_PM);
				if (am_pm == Calendar.PM)
					hour = hour + 12; // 24 h format
				String hourString = "" + hour; //$NON-NLS-1$
				if (hour < 10)
					hourString = "0" + hourString; //$NON-NLS-1$
				String minuteString = "" + minute; //$NON-NLS-1$
				if (minute < 10)
					minuteString = "0" + minuteString; //$NON-NLS-1$
				String secondString = "" + second; //$NON-NLS-1$
				if (second < 10)
					secondString = "0" + secondString; //$NON-NLS-1$
				valueString = hourString + ":" + minuteString + ":" + secondString; //$NON-NLS-1$//$NON-NLS-2$
			} else {
				valueString = ""; //$NON-NLS-1$
			}
		} else {
			// Core component types not matched above keep the text from coreType.format. Simple
			// types fall back to the value's own text, which is empty for a null value.
			if (!attrDataType.isCoreComponentType())
				valueString = (iValue != null) ? "" + iValue : ""; // fall back is toString() //$NON-NLS-1$
		}

		// Text goes only into an empty cell, so a cell filled by an earlier call keeps its text;
		// attributes are not child nodes, so a cell carrying only href or decimals still gets its
		// text.
		if (iCellElement != null && iCellElement.getChildNodes().getLength() == 0) {
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(valueString);
			iCellElement.appendChild(textEl);
		}
	} else {
		// Without a field name the caller's text is written unchanged into an empty cell.
		if (iCellElement.getChildNodes().getLength() == 0) {
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(iValueString);
			iCellElement.appendChild(textEl);
		}
	}
}

/**
 * Writes the single CELL of a group header row: the formatted level value of the row's subtotal
 * node, marked istext and without a name attribute; a row without a subtotal node gets no cell.
 */
protected void collectGrouping(IDataTableRow iRow, Element iRowElement, Collection<Column> iColumnList) {
	IWDNodeInfo nodeInfo = (IWDNodeInfo) iRow.getDataElement().node().getNodeInfo();
	ISubTotalTreeNode subtree = iRow.getSubTotalTreeNode();
	if (subtree != null) {
		String levelField = subtree.getLevelField();
		Object levelValue = subtree.getLevelValue();
		IWDNodeInfo nodeInfoTotal = nodeInfo.getChild("TableData"); //$NON-NLS-1$
		IWDAttributeInfo attr = CommonUtils.getInternalAttribute(nodeInfo, levelField);
		IALVCellFormatter formatter = mRowIterator.getFormatter();
		// The value is formatted through the iterator's formatter, whose node info is also handed
		// to collectCell.
		String valueString = formatter.format(levelField, levelValue);
		
		boolean enableCounter = mALVSettings.getEnableCounter();
		int cnt = subtree.getCount();
		// With the counter enabled, the text handed to collectCell gets the group's row count
		// appended, " (12)" for a group of 12 rows.
		if (enableCounter)
			valueString += " (" + cnt + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		Element cellElement = mDocument.createElementNS(null, "CELL"); //$NON-NLS-1$
		cellElement.setAttributeNS(null, "istext", "X"); //$NON-NLS-1$ //$NON-NLS-2$
		// The cell is attached before it is filled; collectCell writes into the same element.
		iRowElement.appendChild(cellElement);
		collectCell(formatter.getNodeInfo(), levelField, levelValue, valueString, cellElement);
	}
} // collectGrouping
	
/**
 * Fills a total or subtotal row: creates empty CELLs for the visible columns, writes each
 * aggregated value and its reference value, then writes the group values of the row's subtotal
 * node and its ancestors, with the optional counter.
 */
protected void collectTotal(IDataTableRow iRow, Element iRowElement, Collection<Column> iColumnList) {
	int i = 10000;
	Element cellElement = null;
	Text textEl = null;
	Column column = null;
	// cellList maps a column name to its CELL; columnVis holds the names of columns shown with a
	// visible cell editor; fieldToColumn maps field names to column names.
	HashMap<String, Element> cellList = new HashMap<String, Element>();
	HashMap<String, String> columnVis = new HashMap<String, String>();
	HashMap<String, String> fieldToColumn = new HashMap<String, String>();
	// create the cells of the total row
	Iterator<Column> iter = iColumnList.iterator();
	IALVCellFormatter formatter = mRowIterator.getFormatter();
	// A column gets a CELL only when both the column and its cell editor are visible, and the name
	// index advances for every visible column. fieldToColumn is filled for hidden columns too, so level
	// fields of hidden columns can still be resolved below.
	while (iter.hasNext()) {
		column = iter.next();
		String columnName = column.getColumnName();
		WDVisibility visible = column.getVisible();
		if (visible == WDVisibility.VISIBLE) {
			visible = column.getColumnCellEditor().getVisible();
			if (visible == WDVisibility.VISIBLE) {
				columnVis.put(columnName, columnName);
			}
		}
		String fieldName = ColumnUtils.getFieldName(mALVSettings, columnName);
		if (fieldName != null)
			fieldToColumn.put(fieldName, columnName);
		if (column.getVisible() != WDVisibility.VISIBLE)
			continue;
		// The counter moves for every visible column even when its editor is hidden, so names stay
		// aligned with COLUMNS and such a column simply has no CELL.
		i++;
		if (visible != WDVisibility.VISIBLE)
			continue;
		String colName = ""+i; // column names are "C" followed by the four-digit index //$NON-NLS-1$
		colName = "C"+colName.substring(1); //$NON-NLS-1$
		cellElement = mDocument.createElementNS(null, "CELL"); //$NON-NLS-1$
		cellElement.setAttributeNS(null, "name", colName); //$NON-NLS-1$
		iRowElement.appendChild(cellElement);
		cellList.put(columnName, cellElement);
	}
	// The total container of this row's subtotal node supplies one ISubTotal per aggregated field.
	ISubTotalContainer totalContainer = iRow.getSubTotalTreeNode().getTotalContainer();
	Iterator<String> fieldIter = totalContainer.iterateColumns();
	IWDAttributeInfo attrInfo = null;
	String valueString = null;
	String refObjName = ""; //$NON-NLS-1$
	while (fieldIter.hasNext()) {
		String totalField = fieldIter.next();
		ISubTotal totalValue = totalContainer.getSubTotal(totalField);
		String totalColumn = fieldToColumn.get(totalField);
		if (totalValue != null) {
			// Totals that have reference objects are spread over several rows: the row with total
			// index n shows the reference object at index n and the total for it. With two
			// reference objects, rows with index 0 and 1 show one each, and a row with index 2
			// shows nothing for this field.
			if (totalValue.getNoRefObjects() > 0) {
				if (totalValue.getNoRefObjects() > iRow.getTotalIndex()) {
					String refField = totalValue.getRefField();
					String refColumn = fieldToColumn.get(refField);
					Object refObject = totalValue.getRefObject(iRow.getTotalIndex());
					// The reference value goes into the reference field's column unless the
					// reference field is named "_CCTS"; when that column has no CELL the lookup
					// gives null and collectCell writes nothing.
					if (refField != null && !refField.equals("_CCTS")) { //$NON-NLS-1$
						cellElement = cellList.get(refColumn);
						valueString = formatter.format(refField, refObject);
						collectCell(formatter.getNodeInfo(), refField, refObject, valueString, cellElement); 
					}
					cellElement = cellList.get(totalColumn);
					Object value = totalValue.getValue(refObject);
					valueString = formatter.format(totalField, value);
					collectCell(formatter.getNodeInfo(), totalField, value, valueString, cellElement);
				}
			} else if (iRow.getTotalIndex() == 0 && totalValue.getValue(null) != null) {
				cellElement = cellList.get(totalColumn);
				Object value = totalValue.getValue(null);
				valueString = formatter.format(totalField, value);
				collectCell(formatter.getNodeInfo(), totalField, value, valueString, cellElement);
			}
		}
	}
	ISubTotalTreeNode parent = iRow.getSubTotalTreeNode();
	boolean enableCounter = mALVSettings.getEnableCounter();
	// cnt is the count of this row's own subtotal node and is used for every counter text below,
	// including those written for ancestor levels.
	int cnt = parent.getCount();
	boolean firstLevel = true;
	String firstColumn = ""; //$NON-NLS-1$
	Field field = null;

	iter = iColumnList.iterator();
	// firstColumn is the first visible column whose field has no aggregation rule; it receives
	// group texts for levels whose own column has no cell. It stays "" when every visible column
	// is aggregated, and then the lookups find no cell.
	while (iter.hasNext()) {
		column = iter.next();
		if (column.getVisible() != WDVisibility.VISIBLE)
			continue;
		String columnName = column.getColumnName();
		field = ColumnUtils.getField(mALVSettings, columnName);
		if (field.getAggregationRule() == null) {
			firstColumn = columnName;
			break;
		}
	}

	// On a node without parent at total index 0, the counter alone is written as "(cnt)", for
	// example "(250)", into the first non-aggregated column if that cell is still empty.
	if (parent.getParent() == null && enableCounter && iRow.getTotalIndex() == 0) {
		cellElement = cellList.get(firstColumn);
		if (cellElement != null && cellElement.getChildNodes().getLength() == 0) {
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData("(" + cnt + ")"); //$NON-NLS-1$ //$NON-NLS-2$
			cellElement.appendChild(textEl);
			cellElement.setAttributeNS(null, "istext", "X"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	// Walks from the row's node upward, stopping before the node without a parent, and writes the
	// level value of each node passed.
	while (parent.getParent() != null) {
		Object levelValue = parent.getLevelValue();
		String levelField = parent.getLevelField();
		String levelColumn = fieldToColumn.get(levelField);
		if (levelValue != null) {
			column = ColumnUtils.getColumn(mALVSettings, levelColumn);
			valueString = formatter.format(levelField, levelValue);
			ColumnCellEditor editor = column.getColumnCellEditor();
			// && binds tighter than ||: the plain value is written when the counter is off and the
			// level column is shown, or for any ancestor level. Only the row's own level, with the
			// counter on or its column hidden, takes the labeled form below.
			if (!enableCounter && columnVis.get(levelColumn) != null || !firstLevel) {
				// output the value directly without name of group
				cellElement = cellList.get(levelColumn);
				if (editor instanceof ColumnImage) {
					String imageID = collectImage("" + valueString); //$NON-NLS-1$
					// An image level value whose column has no cell puts its imageid onto the
					// first non-aggregated column's cell.
					if (cellElement == null)
						cellElement = cellList.get(firstColumn);
					cellElement.setAttributeNS(null, "imageid", imageID); //$NON-NLS-1$
				} else {
					// A level value whose column has no cell goes into the first non-aggregated
					// column's cell, which is then marked as text; the value lands there only if
					// that cell is still empty.
					if (cellElement == null) {
						cellElement = cellList.get(firstColumn);
						cellElement.setAttributeNS(null, "istext", "X"); //$NON-NLS-1$ //$NON-NLS-2$
					}
					collectCell(formatter.getNodeInfo(), levelField, levelValue, valueString, cellElement); 
				}
			} else {
				// output the value with name of the group and the counter
				ISubTotalTreeNode node = parent;
				String formatted = ""; //$NON-NLS-1$
				// The header prefix is added only when the level column is not shown, so the group
				// stays identifiable: header "Region", value "North" and 12 rows with the counter
				// on give "Region:North (12)".
				if (columnVis.get(levelColumn) == null) {
					formatted = column.getHeaderText() + ":"; //$NON-NLS-1$
				}
				cellElement = cellList.get(levelColumn);
				if (cellElement == null)
					cellElement = cellList.get(firstColumn);
				if (editor instanceof ColumnImage) {
					String imageID = collectImage("" + valueString); //$NON-NLS-1$
					cellElement.setAttributeNS(null, "imageid", imageID); //$NON-NLS-1$
				} else {
					collectCell(formatter.getNodeInfo(), levelField, levelValue, valueString, cellElement); 
					if (!formatted.equals("")) { //$NON-NLS-1$
						textEl = mDocument.createTextNode(""); //$NON-NLS-1$
						textEl.setData(formatted);
						// The prefix is inserted before the cell's first child, which is the value
						// text when collectCell added one.
						cellElement.insertBefore(textEl, cellElement.getFirstChild());
					}
					if (enableCounter) {
						textEl = mDocument.createTextNode(""); //$NON-NLS-1$
						textEl.setData(" (" + cnt + ")"); //$NON-NLS-1$ //$NON-NLS-2$
						cellElement.appendChild(textEl);
					}
					cellElement.setAttributeNS(null, "istext", "X"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		// firstLevel becomes false after the first pass, so every ancestor level uses the plain
		// form.
		parent = parent.getParent();
		firstLevel = false;
	}
}

/**
 * Returns the id for an image resource, reading and embedding the image the first time the
 * resource is seen and returning the cached id afterwards.
 */
public String collectImage(String imageResource) {
	if (mImageList == null)
		mImageList = new HashMap<String, String>();
	String imageId;
	if (!mImageList.containsKey(imageResource)) {
		// A new id is the counter without its leading digit, 10001 giving "0001"; the counter then
		// advances, so each new resource in this object gets a different id.
		String imageName = String.valueOf(mImageNo);
		imageId = imageName.substring(1);
		mImageNo++;
		// The id is cached before the data is read, so a resource whose data cannot be read is not
		// tried again and keeps an id without IMAGEINFO or IMAGE entries.
		mImageList.put(imageResource, imageId);
		// Not read yet, so read image data and write it
		IWDApplication appl = mExportComp.wdGetAPI().getApplication();
		WDDeployableObjectPart dc = appl.getDeployableObjectPart();
		byte[] rawImgData = ImageUtils.getImageRawData(imageResource, dc);
		if (rawImgData != null) {
			// IMAGEINFO carries ID, NAME, HEIGHT and WIDTH measured from the raw data; IMAGE
			// carries the same ID and the Base64-encoded bytes, so the two are joined by ID.
			Element imageEl = mDocument.createElementNS(null, "IMAGEINFO"); //$NON-NLS-1$
			Element el = mDocument.createElementNS(null, "ID"); //$NON-NLS-1$
			Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(imageId);
			el.appendChild(textEl);
			imageEl.appendChild(el);
			el = mDocument.createElementNS(null, "NAME"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$ //$NON-NLS-2$
			textEl.setData(imageResource);
			el.appendChild(textEl);
			imageEl.appendChild(el);
			el = mDocument.createElementNS(null, "HEIGHT"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$ //$NON-NLS-2$
			textEl.setData(String.valueOf(ImageUtils.getImageHeight(rawImgData)));
			el.appendChild(textEl);
			imageEl.appendChild(el);
			el = mDocument.createElementNS(null, "WIDTH"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$ //$NON-NLS-2$
			textEl.setData(String.valueOf(ImageUtils.getImageWidth(rawImgData)));
			el.appendChild(textEl);
			imageEl.appendChild(el);
			mImageInfos.appendChild(imageEl);
			imageEl = mDocument.createElementNS(null, "IMAGE"); //$NON-NLS-1$
			el = mDocument.createElementNS(null, "ID"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(imageId);
			el.appendChild(textEl);
			imageEl.appendChild(el);
			el = mDocument.createElementNS(null, "CONTENT"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			String encodedImg = Base64.getString(Base64.encode(rawImgData));
			textEl.setData(encodedImg);
			el.appendChild(textEl);
			imageEl.appendChild(el);
			mImages.appendChild(imageEl);
		}
	} else {
		// Known resource: its cached id is returned without reading the image again.
		imageId = mImageList.get(imageResource);
	}
	return imageId;
}

	/**
	 * Writes an empty TOP_OF_LIST marker only when the settings show the top of list and a form is
	 * present; the form's content is not written here.
	 */
	protected void collectTOL() {
		if (mALVSettings.getTopOfListVisible() == WDVisibility.VISIBLE) {
			if (mTOL != null) {
				Element tolElement = mDocument.createElementNS(DEFAULT_NS, "alv:TOP_OF_LIST"); //$NON-NLS-1$
				mTableElement.appendChild(tolElement);
			}
		}
	}
	
	/**
	 * Writes an empty END_OF_LIST marker only when the settings show the end of list and a form is
	 * present; the form's content is not written here.
	 */
	protected void collectEOL() {
		if (mALVSettings.getEndOfListVisible() == WDVisibility.VISIBLE) {
			if (mEOL != null) {
				Element eolElement = mDocument.createElementNS(DEFAULT_NS, "alv:END_OF_LIST"); //$NON-NLS-1$
				mTableElement.appendChild(eolElement);
			}
		}
	}
	
/**
 * Writes SERVICES with one SORT per sort rule, one AGGREGATION per aggregation rule and one FILTER
 * per filter rule of every field, in that order.
 */
protected void collectServices() {
	Element servElement = mDocument.createElementNS(DEFAULT_NS, "alv:SERVICES"); //$NON-NLS-1$

	Collection<SortRule> sortRules = FieldUtils.getSortRules(mALVSettings);
	if (sortRules.size() > 0) {
		for (SortRule rule:sortRules) {
			// Each SORT holds FIELDNAME, SORTORDER, SORTPOS and the group aggregation flag as "X"
			// or empty, always in that order.
			Element sortElement = mDocument.createElementNS(null, "SORT"); //$NON-NLS-1$
			int sortOrder = rule.getSortOrder();
			String groupAggr = ""; //$NON-NLS-1$
			if (rule.getGroupAggregation())
				groupAggr = "X"; //$NON-NLS-1$
			int sortPos = rule.getSortPosition();
			String fieldName = rule.getField().getFieldName();

			Element fieldNameEl = mDocument.createElementNS(null, "FIELDNAME"); //$NON-NLS-1$
			Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(fieldName);
			fieldNameEl.appendChild(textEl);

			Element sortOrderEl = mDocument.createElementNS(null, "SORTORDER"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData("" + sortOrder); //$NON-NLS-1$
			sortOrderEl.appendChild(textEl);

			Element sortPosEl = mDocument.createElementNS(null, "SORTPOS"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData("" + sortPos); //$NON-NLS-1$
			sortPosEl.appendChild(textEl);

			Element groupAggrEl = mDocument.createElementNS(null, "GROUPAGGREGRATION"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(groupAggr);
			groupAggrEl.appendChild(textEl);

			sortElement.appendChild(fieldNameEl);
			sortElement.appendChild(sortOrderEl);
			sortElement.appendChild(sortPosEl);
			sortElement.appendChild(groupAggrEl);

			servElement.appendChild(sortElement);
		}
	}
	Collection<AggregationRule> aggrRules = FieldUtils.getAggregationRules(mALVSettings);
	if (aggrRules.size() > 0) {
		for (AggregationRule rule:aggrRules) {
			Element aggrElement = mDocument.createElement("AGGREGATION"); //$NON-NLS-1$
			String fieldName = rule.getField().getFieldName();

			Element fieldNameEl = mDocument.createElement("FIELDNAME"); //$NON-NLS-1$
			Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(fieldName);
			fieldNameEl.appendChild(textEl);

			Element aggrTypeEl = mDocument.createElement("AGGREGATIONTYPE"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			// AGGREGATIONTYPE is AVG, MIN, MAX or SUM; any other aggregation type leaves the text
			// empty.
			AggregationType aggrType = rule.getAggregationType();
			if (aggrType == AggregationType.AVG) {
				textEl.setData("AVG"); //$NON-NLS-1$
			} else if (aggrType == AggregationType.MIN) {
				textEl.setData("MIN"); //$NON-NLS-1$
			} else if (aggrType == AggregationType.MAX) {
				textEl.setData("MAX"); //$NON-NLS-1$
			} else if (aggrType == AggregationType.SUM) {
				textEl.setData("SUM"); //$NON-NLS-1$
			}
			aggrTypeEl.appendChild(textEl);

			aggrElement.appendChild(fieldNameEl);
			aggrElement.appendChild(aggrTypeEl);

			servElement.appendChild(aggrElement);
		}
	}

	// Filters are read from each field of the settings; HIGHVALUE is written only when a high
	// value exists, and INCLUDEVALUE is "X" or empty.
	Iterator fields = mALVSettings.getFields().iterator();
	while (fields.hasNext()) {
		Field field = (Field) fields.next();
		Iterator filterRules = field.getFilterRule().iterator();
		while (filterRules.hasNext()) {
			FilterRule rule = (FilterRule) filterRules.next();
			Element filterElement = mDocument.createElementNS(null, "FILTER"); //$NON-NLS-1$
			String fieldName = rule.getField().getFieldName();

			Element fieldNameEl = mDocument.createElementNS(null, "FIELDNAME"); //$NON-NLS-1$
			Text textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(fieldName);
			fieldNameEl.appendChild(textEl);
			filterElement.appendChild(fieldNameEl);

			Element lowValEl = mDocument.createElementNS(null, "LOWVALUE"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			// LOWVALUE holds the string form of the rule's low value.
			textEl.setData(rule.getLowValue().toString());
			lowValEl.appendChild(textEl);
			filterElement.appendChild(lowValEl);

			if (rule.getHighValue() != null) {
				Element highValEl = mDocument.createElementNS(null, "HIGHVALUE"); //$NON-NLS-1$
				textEl = mDocument.createTextNode(""); //$NON-NLS-1$
				textEl.setData(rule.getHighValue().toString());
				highValEl.appendChild(textEl);
				filterElement.appendChild(highValEl);
			}
			Element includeValEl = mDocument.createElementNS(null, "INCLUDEVALUE"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			if (rule.getIncludeValue())
				textEl.setData("X"); //$NON-NLS-1$
			else
				textEl.setData(""); //$NON-NLS-1$
			includeValEl.appendChild(textEl);
			filterElement.appendChild(includeValEl);

			Element opValEl = mDocument.createElementNS(null, "OPERATOR"); //$NON-NLS-1$
			textEl = mDocument.createTextNode(""); //$NON-NLS-1$
			textEl.setData(rule.getOperator());
			opValEl.appendChild(textEl);
			filterElement.appendChild(opValEl);

			servElement.appendChild(filterElement);
		}
	}
	// SERVICES is appended even when no rules exist, as an empty element.
	mTableElement.appendChild(servElement);
}

/**
 * Returns null at this level, as do getMimeType and getFileName.
 */
public String getTitle() {
	return null;
}

public WDWebResourceType getMimeType() {
	return null;
}

public String getFileName() {
	return null;
}

/**
 * Returns null at this level; export passes whatever this method returns back to its caller.
 */
public byte[] createXML() {
	return null;
}
	
}
