/*
 * Builds a BIDataSet from an XMLA execute response by acting as a SAX content handler whose
 * boolean flags track which section of the response is open. The inline schema is read first,
 * mapping member and cell element names to SQL type codes. OlapInfo then registers one AxisData
 * per axis in hashTable under its number and hands cell property metadata to CellData. Axes fills
 * each AxisData with tuple or cross-product members, and CellData collects one value row per cell
 * ordinal. When the closing root element arrives, missing cells are padded, the dataset is created
 * and an axis cursor with dimension cursors is attached for each axis, while a SOAP Fault or
 * header Session seen along the way is kept for the access functions.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBICellStatus;
import com.sap.ip.bi.sdk.dac.result.impl.BIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.HashMap;
import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * This class parses XMLA response to create BIDataSet instance. 
 * 
 *
 */
public class DatasetContentHandler
    implements ContentHandler {
    /**
     *  XMLA element name
     */
    private static final String AXIS = "AXIS";
    /**
     * Keys under which the column and row AxisData are stored in hashTable, matching the digits
     * after the "Axis" prefix of an axis name.
     */
    private static final String ROW_AXIS = "1";
    private static final String COL_AXIS = "0";
    
    /**
     * Written only when the closing root element is processed.
     */
    private IBIAxisCursor rowCursor;
    private IBIAxisCursor colCursor;
    private BIDataSet         dataset;    
    private AxisData axisData;     //Temporary data used to hold details of the  axis that is being parsed
    /**
     * Fixed holders for axis 1 and axis 0; any other axis number gets a fresh AxisData created
     * while OlapInfo is read.
     */
    private AxisData rowData;
    private AxisData colData;
    private CellData cellData;
    /**
     * Row for the cell being parsed: slot 0 holds the value, 1 the type code, 2 the status and 3
     * the formatted value; further cell properties extend it by one slot each.
     */
    private Object[] cellData_v = new Object[4];
    /**
     * Maps an axis number as a string ("0", "1", ...) to its AxisData; the end-of-root code looks
     * axes up by counting down from size minus one, so it relies on the keys running consecutively
     * from zero.
     */
    private Hashtable hashTable;
    /**
     * Element name to SQL type code for the MemberType and CellData schema types; both maps are
     * filled while the inline schema is open and handed to the axes and the cell data later.
     */
    private HashMap   memberTypes;
    private HashMap   cellDataTypes;    
    /**
     * Text of the current cell property; null until characters arrive, so a Value element without
     * text yields a null object.
     */
    private String valueStr;
    private int valueDataType;
    /**
     * True when the current cell property carried no xsi:type, so its type is looked up by element
     * name once it closes.
     */
    private boolean cellTypeLookup;
    /**
     * Text of the member property being read; emptied when each child element of a Member starts.
     */
    private String memberValue = "";
    
    //Control flags for xmla parsing
    private boolean isInHeader;     
    private boolean isInDataDefinition;
    private boolean isInOlapInfo;
    private boolean isInAxes;
    private boolean isInCellData;
    private boolean isInMemberType;
    private boolean isInCellDataType;
    /**
     * Depth of complexType elements nested inside MemberType or CellData, so that only the closing
     * tag of the outer type leaves that mode.
     */
    private int complexTypeStartCount;
    private boolean isInAxesInfo;
    private boolean isInHierarchyInfo;
    private boolean isInCellInfo;
    /**
     * Set for an axis whose name lacks the "Axis" prefix; its hierarchies, members and tuples are
     * skipped, and the flag is cleared when that axis closes.
     */
    private boolean isInSlicer;
    private boolean isInAxis;
    private boolean isInTuples;
    private boolean isInTuple;
    private boolean isInMember;
    private boolean isInCrossProduct;
    /**
     * Member count from the Size attribute of CrossProduct, passed to calculateCrossJoin when the
     * cross product closes.
     */
    private int crossProductSize;
    private boolean isInCell;
    private boolean isInCellValue;
    /**
     * Ordinal of the open Cell, -1 outside one; cellLastOrdinal is the last ordinal written and
     * starts at -1, so a first cell at ordinal 0 needs no padding.
     */
    private int cellOrdinal;    
    private int cellLastOrdinal;
    /**
     * Hierarchy the members being read belong to, taken from a HierarchyInfo, Members or Member
     * attribute.
     */
    private String axisMemberName;

    // Logging
    /** Logging Location object */
    private static final Location loc = Location.getLocation
    (DatasetContentHandler.class.getName());
    /** Logging Category object */
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

    //Keeps the information about the connection from where the data was pulled from
    private IBIConnectionInfo connectionInfo; 
	/**
	 * Fault details and the session id, exposed through the access functions once parsing ends.
	 */
	private boolean hasFault = false;
	private String errorCode;
	private String errorDescription;
	private String sessionId = null;
    
    /********************************************************************
     * Creates an instance of <strong>DatasetContentHandler</strong>
     */
    public DatasetContentHandler(IBIConnectionInfo connectionInfo) {
        // The two fixed axis holders and the cell holder get the same connection info as every
        // AxisData created later.
        hashTable = new Hashtable();
        memberTypes = new HashMap();
        cellDataTypes = new HashMap();

        this.connectionInfo = connectionInfo;
        rowData  = new AxisData(connectionInfo);
        colData  = new AxisData(connectionInfo);
        cellData  = new CellData(connectionInfo);
    }

    /********************************************************************
     * set the dataset instance being created.
     * @param newDataset
     */
    public void setDataset(
        BIDataSet newDataset ) 
    {
       // A dataset set here is replaced when the closing root element is processed without error.
       dataset = newDataset;
    }
    
    /* (non-Javadoc)
     * @see org.xml.sax.ContentHandler#setDocumentLocator(org.xml.sax.Locator)
     */
    public void setDocumentLocator(
        Locator locator )
    {
    }

    /* (non-Javadoc)
     * @see org.xml.sax.ContentHandler#startDocument()
     */
    public void startDocument()
        throws SAXException 
    {
        // Resets every section flag and counter; hashTable, the type maps, the axis holders and
        // the fault and session fields keep their values.
        isInHeader = false;
        isInDataDefinition = false;
        isInOlapInfo = false;
        isInAxes = false;
        isInCellData = false;
        isInMemberType = false;
        isInCellDataType = false;
        isInAxesInfo = false;
        isInHierarchyInfo = false;
        isInCellInfo = false;
        isInSlicer = false;
        isInAxis = false;
        isInTuples = false;
        isInTuple = false;
        isInMember = false;
        isInCrossProduct = false;
        isInCell = false;
        isInCellValue = false;
        cellOrdinal = -1;
        cellLastOrdinal = -1;
        crossProductSize = 0;       
        complexTypeStartCount = 0;
    }

    /* (non-Javadoc)
     * @see org.xml.sax.ContentHandler#endDocument()
     */
    public void endDocument()
        throws SAXException {}
    

    public void processingInstruction(String target,
                                      String data)
        throws SAXException {}
               
    public void startPrefixMapping(String prefix,
                                         String uri) {}

    public void endPrefixMapping(String prefix) {}
    
    public void startElement(String namespaceURI,
                             String localName,
                             String rawName,
                             Attributes atts)
            throws SAXException 
    {
        // Section-opening elements set their flag and return, so the section code below never sees
        // them; each check also requires the flag to be clear, so a nested element of the same
        // name falls through.
        if(!isInHeader && localName.equals("Header"))
        {
            isInHeader = true;
            return;
        }
        if(!isInDataDefinition && (localName.equals("schema") || localName.equals("xsd:schema")))
        {
            isInDataDefinition = true;
            return;
        }
        else if (!isInOlapInfo && localName.equals("OlapInfo"))
        {
            isInOlapInfo = true;
            return;
        }
        else if(!isInAxes && localName.equals("Axes"))
        {
            isInAxes = true;
            return;
        }
        else if(!isInCellData && localName.equals("CellData"))
        {
            isInCellData = true;
            return;
        }
        else if (!isInDataDefinition && !isInOlapInfo && !isInAxes && !isInCellData
				&& localName.equals("Fault")){
			// A Fault counts only outside the schema, OlapInfo, Axes and CellData sections; each
			// later Error element overwrites code and description, so the last one wins.
			hasFault = true;
			return;
		}

		// The session id comes from the SessionID attribute of a Session element inside the SOAP
		// header.
		if (isInHeader && localName.equals("Session"))
			sessionId = atts.getValue("SessionID");

		if (hasFault && localName.equals("Error")) {
			errorDescription = atts.getValue("Description");
			errorCode = atts.getValue("ErrorCode");
		}

        if(isInDataDefinition)
        {
            // Only a complexType named MemberType or CellData opens a type-collecting mode;
            // complexTypes nested within it just raise the depth counter.
            if(localName.equals("complexType") || localName.equals("xsd:complexType"))
            {
                if (isInMemberType || isInCellDataType)
                {
                    complexTypeStartCount++;
                }
                else
                {
                    String nameValue = atts.getValue("name");
                    if(nameValue!=null)
                    {
                        if(nameValue.equals("MemberType"))
                        {
                            isInMemberType = true;
                        }
                        else if (nameValue.equals("CellData"))
                        {
                            isInCellDataType = true;
                        }
                        
                    }
                }
            }
            else if(localName.equals("element") || localName.equals("xsd:element"))
            {
                if(isInMemberType)
                {
                    // substring(4) drops a four-character prefix such as "xsd:", so type "xsd:int"
                    // stores code 4 under the element's name; the type attribute has to be present
                    // here.
                    memberTypes.put(atts.getValue("name"),new Integer(getSQLDataType(atts.getValue("type").substring(4))));
                }
                else if(isInCellDataType)
                {
                    // A cell property without a type attribute keeps an empty type name, which
                    // falls to the default code 1111 in getSQLDataType.
                    String cellType = "";
                    if (atts.getValue("type")!=null)
                    {
                        cellType = atts.getValue("type").substring(4);
                    }
                    cellDataTypes.put(atts.getValue("name"),new Integer(getSQLDataType(cellType)));
                }
            }
        }
        else if(isInOlapInfo)
        {
            
            // AxesInfo and CellInfo only open sub-modes; every other element inside OlapInfo is
            // handled according to which of them is open.
            if(localName.equals("AxesInfo"))
            {
                isInAxesInfo = true;
                return;
            }
            else if(localName.equals("CellInfo"))
            {
                isInCellInfo = true;
                // Cell types are handed over when CellInfo opens, so they come from the schema
                // parsed earlier in the response.
                cellData.setCellTypes(cellDataTypes);
                return;
            }
            
            if(isInAxesInfo)
            {
                if(localName.equals("AxisInfo"))
                {
                    // An axis named like "Axis2" is numbered by the digits after the prefix: 0
                    // reuses colData, 1 reuses rowData, any other number gets a new AxisData; a
                    // name without the prefix marks the slicer.
                    String axisname = atts.getValue("name");
                    if(axisname.startsWith("Axis"))
                    {
                        axisname = axisname.substring(4);
	                    int axisNo = Integer.parseInt(axisname);
	                    if(axisNo == 0)
	                    {
	                        //Column axis
	                        hashTable.put(axisname,colData);
	                        axisData = colData;
	                    } 
	                    else if (axisNo ==1)
	                    {
	                        //Row axis
	                        hashTable.put(axisname,rowData);
	                        axisData = rowData;
	                    }
	                    else
	                    {
		                    // This local shadows the field only inside the branch; the field is
		                    // pointed at it so that the setMemberTypes call below reaches the new
		                    // holder.
		                    AxisData axisData = new AxisData(connectionInfo);
		                    hashTable.put(axisname,axisData);
		                    this.axisData = axisData;
	                    }
	                    // Every non-slicer axis receives the same memberTypes map.
	                    axisData.setMemberTypes(memberTypes);
					} else {
						isInSlicer = true;
					}
                    return;
                }
                else if(localName.equals("HierarchyInfo"))
                {
                    if(!isInSlicer)
                    {
                    	// Each HierarchyInfo of a non-slicer axis adds one member to the axis, and
                    	// its child elements are then recorded under that hierarchy name.
                    	axisMemberName = atts.getValue("name");
                    	//Add Member Info to AxisInfo
                    	axisData.addAxisMember(axisMemberName);
                    	isInHierarchyInfo = true;
                        return;
                    }
                }
                else if(isInHierarchyInfo && !isInSlicer)
                {
                	//Store member info
                	String keyname = atts.getValue("name");
                	// Each child of a HierarchyInfo becomes metadata of the current hierarchy,
                	// given by its element name and its name attribute.
                	axisData.setupTempMetaData(axisMemberName, localName, keyname);
                }
            }
            else if (isInCellInfo)
            {
                //Save cell info
                cellData.setupTempMetaData(localName, atts.getValue("name"));
            }
            
            
        }
        else if(isInAxes)
        {
            if(localName.equals("Axis"))
            {
                // The axis number selects the AxisData registered while OlapInfo was read; a
                // number not registered there leaves axisData null.
                String axisname = atts.getValue("name");
                if(axisname.startsWith("Axis"))
                {
                    axisname = axisname.substring(4);
                    axisData = (AxisData)hashTable.get(axisname);
                } else {
                	isInSlicer = true;
                }
                return;
            }
            else if(localName.equals("Tuples"))
            {
                isInTuples = true;
                return;
            }
            else if(localName.equals("CrossProduct"))
            {
                // The declared size is kept until CrossProduct closes, when it drives the cross
                // join.
                crossProductSize = Integer.parseInt(atts.getValue("Size"));
                isInCrossProduct = true;
                return;
            }
            else if(localName.equals("Members") && isInCrossProduct)
            {
                // Within a cross product the hierarchy comes from the enclosing Members element,
                // while a tuple Member carries it directly.
                axisMemberName = atts.getValue("Hierarchy");
            }
            else if(localName.equals("Member") && isInCrossProduct && !isInSlicer)
            {
                isInMember = true;
                return;
            }
            else if(localName.equals("Member") && isInTuples && !isInSlicer)
            {
                axisMemberName = atts.getValue("Hierarchy");
                isInMember = true;
                return;
            }
            
            if(isInMember)
            {
                // Each child element of a Member starts a fresh text buffer, so every member
                // property is captured separately and stored when that child closes.
                memberValue = "";
            }
            
        }
        else if(isInCellData)
        {
            if(localName.equals("Cell"))
            {
                // The ordinal is trimmed before parsing, so surrounding spaces are accepted.
                String cellOrdinalValue = atts.getValue("CellOrdinal");
                cellOrdinal = Integer.parseInt(cellOrdinalValue.trim());
                isInCellValue = true;
                valueStr = null;
                return;
            }
            else if(isInCellValue)
            {
                // Every child of a Cell empties the text buffer; its type comes from xsi:type with
                // the prefix stripped, e.g. "xsd:double" gives 8, or else from the cell schema
                // when it closes.
                valueStr = null;
                String attValue = atts.getValue("xsi:type");
                if(attValue!= null)
                {
                    valueDataType = getSQLDataType(attValue.substring(4));
                    cellTypeLookup = false;
                }
                else
                {
                    //xsi:type attribute is not passed
                    cellTypeLookup = true;                    
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    public void endElement(String namespaceURI,
                           String localName,
                           String rawName)
        throws SAXException
    {
        loc.debugT(cat,"endElement::name space URI:"+namespaceURI+","+
                                        "localName:"+localName+","+
                                        "rawName:"+rawName);

        // End tags mirror startElement: closing a section clears its flag and returns before the
        // section code runs.
        if(isInHeader && localName.equals("Header"))
        {
            isInHeader = false;
            return;
        }
        
        if(isInDataDefinition && (localName.equals("schema") || localName.equals("xsd:schema")))
        {
            isInDataDefinition = false;
            return;
        }
        else if(isInOlapInfo && localName.equals("OlapInfo"))
        {
            isInOlapInfo = false;
            return;
        }
        else if(isInAxes && localName.equals("Axes"))
        {
            isInAxes = false;
            return;
            
        }
        else if(isInCellData && localName.equals("CellData"))
        {
            isInCellData = false;
            // setupcellsData runs here when CellData closes and again at the end of root after
            // padding.
            cellData.setupcellsData();
			return;
        }
        
        if(isInDataDefinition)
        {
            if(localName.equals("complexType") || localName.equals("xsd:complexType"))
            {
                // A nested complexType only lowers the depth; the closing tag of the outer
                // MemberType or CellData type clears its mode flag.
                if(complexTypeStartCount>0)
                {
                    complexTypeStartCount--;
                }
                else if(isInMemberType)
                {
                    isInMemberType = false;
                }
                else if(isInCellDataType)
                {
                    isInCellDataType = false;
                }
                return;
            }
            else if(localName.equals("element") || localName.equals("xsd:element"))
            {
                return;
            }
        }
        else if(isInOlapInfo)
        {
            if(localName.equals("AxesInfo"))
            {
                isInAxesInfo = false;
                return;
            }
            else if(localName.equals("CellInfo"))
            {
                // Cell metadata collected under CellInfo is finalized when it closes, before any
                // Cell in CellData is read.
                cellData.setupCellsMetaData();
                isInCellInfo = false;
                return;
            }
            
             if(localName.equals("AxisInfo"))
             {
                 // A slicer AxisInfo just clears the slicer flag; a real axis finalizes its
                 // metadata.
                 if (!isInSlicer) axisData.setupAxisMetaData();
                 else isInSlicer = false;
                 return;
             }
             else if(localName.equals("HierarchyInfo"))
             {
                 isInHierarchyInfo = false;
                 return;
             }

        }
        else if(isInAxes)
        {
           if(localName.equals("Tuples"))
           {
               isInTuples = false;
               return;
           }
           else if(localName.equals("CrossProduct"))
           {
               // The cross join uses the members collected and the declared size, which is then
               // reset for the next cross product.
               isInCrossProduct = false;
               if (!isInSlicer)
               	   axisData.calculateCrossJoin(crossProductSize);
               crossProductSize = 0;
               return;
           }
           if(isInTuples)
           {
               if(localName.equals("Member"))
               {
                   isInMember = false;
                   return;

               }
               else if(localName.equals("Tuple")) 
               {
                   // Each closing Tuple commits the members gathered for it as one axis entry,
                   // except on the slicer.
                   if (!isInSlicer)
                	   axisData.addMemberToArray();
               }
               else if(isInMember)
               {
            	   // Any other element closing inside a Member is one member property, stored with
            	   // the current hierarchy, its text and its element name.
            	   axisData.addMemberDataToArray(axisMemberName, memberValue, localName);
               }
           }
           else if(isInCrossProduct)
           {
               if(localName.equals("Member"))
               {
            	   // In a cross product each closing Member is added under its hierarchy, after
            	   // its properties were stored by the branch below.
            	   axisData.addMemberCP(axisMemberName);
                   isInMember = false;
                   return;
               }
               else if(!localName.equals("Members"))
               {
                   if(isInMember)
                   {
                	   axisData.addMemberDataToArray(axisMemberName, memberValue, localName);
                   }
               }
           }
           else if(localName.equals("Axis"))
           {
               // Closing a real axis builds its data; closing the slicer only clears the flag.
               if (isInSlicer) {
                   isInSlicer = false;
               } else {
	               axisData.setupAxisData();
               }
           }
         }
         else if(isInCellData)
         {
            if(localName.equals("Cell"))
            {
                // Ordinals the response skips are filled with null cells: if the last ordinal was
                // 2 and this Cell is 5, rows for 3 and 4 get status NULL before this one is added,
                // and cellLastOrdinal becomes 5.
                while(cellOrdinal>cellLastOrdinal+1)
                {
                    //loop through un processed cell data between the last ordinal and the present ordinal, to set the null values
                    Object[] cell = new Object[cellData.getCellsMataData().length];
                    cell[2] = IBICellStatus.NULL;
                    cellData.addToDataArray(cell);
                    cellLastOrdinal++;                       

                }
                cellData.addToDataArray(cellData_v);
                // Prepare for the next cell; a cellOrdinal of -1 marks that no Cell is open.
                cellData_v = new Object[4];
                cellLastOrdinal = cellOrdinal;
                cellOrdinal = -1;
                isInCellValue = false;
                return;
            
            }
            else if(isInCellValue )
            {
            	// Properties are stored only while a Cell ordinal is set.
            	if (cellOrdinal != -1) {
	                if(localName.equals("Value")) {
	                    // Without xsi:type the type is taken from the cell schema entry named
	                    // Value, falling back to 12, the code getSQLDataType gives for string.
	                    if (cellTypeLookup) valueDataType = getCellDataType(localName);
	                    cellData_v[0] = getValueObject(valueStr, valueDataType);
	                    cellData_v[1] = new Integer(valueDataType);
	                    cellData_v[2] = IBICellStatus.OK;
	                } else if (localName.equals("FmtValue"))
	                {
	                	// The formatted value is always kept as text in slot 3.
	                	cellData_v[3] = getValueObject(valueStr, 12);
	                } else {
	                	// Any other property grows the row by one slot, e.g. a four-slot row
	                	// becomes five with the new value last, typed from the cell schema by
	                	// element name.
	                	int size = cellData_v.length; 
	                    Object[] tempCellData = new Object[size+1];
	                    System.arraycopy(cellData_v, 0, tempCellData, 0, size);
	                    tempCellData[size] = getValueObject(valueStr, getCellDataType(localName));
	                    cellData_v= tempCellData;
	                }
            	}
            }
          }
         else if(localName.equals("root"))
         {
             //End of the document, refresh the metadata and the cursor info.
             try{
            	 //Adjust cell data size based on axis info
            	 int cellsize = 1;
            	 // The expected cell count is the product of all axis row counts, e.g. 3 columns
            	 // by 4 rows gives 12; if only 9 cells arrived, three null-status cells pad the
            	 // tail.
            	 for(int n=hashTable.size()-1; n >= 0; n--) {
            		 cellsize*=((AxisData)hashTable.get(String.valueOf(n).trim())).getAxisData().getRowCount();
            	 }
            	 int cursize = cellData.getCellsData().getRowCount();
            	 while(cellsize > cursize) {
            		 Object[] cell = new Object[cellData.getCellsMataData().length];
                     cell[2] = IBICellStatus.NULL;
                     cellData.addToDataArray(cell);
                     cursize++;
            	 }
            	 //populate cell cursor
            	 cellData.setupcellsData();
            	 // The dataset is built from the padded cells after setupcellsData has run again.
            	 dataset = new BIDataSet(connectionInfo ,cellData.getCellsData(), cellData.getCellsMataData(),IBIResultSet.Type.ACCESS,true,false);
            	 //Create Axis Cursor
                 int offset = 0;
                
	             // Axes are visited from the highest number down; each axis cursor gets one
	             // dimension cursor per member, with offsets accumulating member sizes, e.g. sizes
	             // 2 and 3 give offsets 0 and 2.
	             for(int n=hashTable.size()-1; n >= 0; n--)
	             {
	                 // Unlike the row and generic branches, the column branch has no null check on
	                 // its hashTable entry.
	                 if(n == Integer.parseInt(COL_AXIS))
	                 {
	                     //Column OlapInfo	            	 
	                     colData = (AxisData)hashTable.get(COL_AXIS);
	                     colCursor = dataset.createAxisCursor(colData.getAxisData(), colData.getAxisMataData());
	                     offset = 0;
	                     //Create Dimension Cursor for each member
	                     for(int i=0; i< colData.getAxisMemberCount(); i++) {
	                         colCursor.createDimensionCursor(colData.getAxisMemberName(i), offset, colData.getAxisMemberSize(i));
	                         offset += colData.getAxisMemberSize(i);
	                     }
	                 }
	                 
	                 else if(n == Integer.parseInt(ROW_AXIS))
	                 {
	                     //Row OlapInfo
	                	 rowData = (AxisData)hashTable.get(ROW_AXIS);
	                     if(rowData!=null)
	                     {
	                    	 rowCursor = dataset.createAxisCursor(rowData.getAxisData(), rowData.getAxisMataData());
	                    	 offset = 0;
	                         //Create Dimension Cursor for each member
	                         for(int i=0; i< rowData.getAxisMemberCount(); i++) {
	                             rowCursor.createDimensionCursor(rowData.getAxisMemberName(i), offset, rowData.getAxisMemberSize(i));
	                             offset += rowData.getAxisMemberSize(i);
	                         }
	                     }
	                 } else {
	                	//Generic Axis
	                	 
	                	 String axisName = String.valueOf(n).trim();
		                 AxisData axisData = (AxisData)hashTable.get(axisName);
		                 if(axisData!=null)
		                 {
		                     IBIAxisCursor axisCursor =
		                     	dataset.createAxisCursor(axisData.getAxisData(), axisData.getAxisMataData());
		                     offset = 0;
		                     //Create Dimension Cursor for each member
		                     for(int i=0; i< axisData.getAxisMemberCount(); i++) {
		                     	axisCursor.createDimensionCursor(axisData.getAxisMemberName(i), offset, axisData.getAxisMemberSize(i));
		                     	offset += axisData.getAxisMemberSize(i);
		                     }
		                 }
	                 }
	             }
             }catch(Exception e){
            	 // Any exception while assembling the dataset is rethrown wrapped in a
            	 // SAXException.
            	 throw new SAXException(e);
             }
         }
    }

    /* (non-Javadoc)
     * @see org.xml.sax.ContentHandler#characters(char[], int, int)
     */
    public void characters(char[] ch,
                           int start,
                           int end)
    	throws SAXException
    {
        // SAX may deliver text in several chunks, so text is appended; the third parameter is the
        // chunk length despite its name, and cell text takes precedence over member text.
        if(isInCellValue)
        {
            valueStr = (valueStr == null ? "" : valueStr) + new String(ch,start,end);
            loc.debugT(cat,"Cell Value:"+valueStr);
        }
        else if(isInMember)
        {
            memberValue = memberValue + new String(ch,start,end);
            loc.debugT(cat,"Member Value:"+memberValue);
        }
    }

    // Maps an XML schema type name to a java.sql.Types code
    private int getSQLDataType(
        String type ) 
    {
        // Names are matched exactly after the caller has stripped the prefix; int and unsignedInt
        // share code 4, and any unmatched name returns 1111.
        if (type.equals("int"))
        {
            return 4;
        } else
        if (type.equals("byte"))
        {
            return -6;                
        } else
        if (type.equals("double")) 
        {
            return 8;
        } else
        if (type.equals("string"))
        {
            return 12;
        } else 
        if (type.equals("unsignedInt"))
        {
            return 4;
        } else 
        if (type.equals("decimal"))
        {
            return 3;
        } else 
        if (type.equals("float"))
        {
            return 6;
        } else
        if (type.equals("date"))
        {
            return 91;
        } else
        if (type.equals("time"))
        {
            return 92;
        } else
        if (type.equals("short"))
        {
            return 5;
        }  else
        if (type.equals("boolean"))
        {
            return -7;
        }  
        else
        {
            return 1111;
        }
    }

    static Object getValueObject(String valueString, int dataType) {

        // A null string, as for a property element with no text, yields null rather than an
        // object.
        if(valueString==null) return null;

        switch (dataType) {
			// Parsing throws NumberFormatException on text that does not fit the type; codes 3 and
			// 6 both produce a Float, code 8 also accepts INF and -INF as infinities, and date,
			// time and all other codes stay strings.
			case 4:
	            return new Integer(valueString);
            case 5:
                return new Short(valueString);
            case 6:
            case 3:
                return new Float(valueString);
            case 8:
                if(valueString!=null) {                    
                    if(valueString.equals("INF"))
                    {
                        return new Double(Double.POSITIVE_INFINITY);
                    }
                    else if (valueString.equals("-INF")) 
                    {
                        return new Double(Double.NEGATIVE_INFINITY);
                    }
                }
                return new Double(valueString);
			case 12:
                return new String(valueString);
            case 91:
            	return new String(valueString);
            case 92:
            	return new String(valueString);
            default:
                return new String(valueString);
        }
    }

	/**
	 * Null until the closing root element has been processed successfully, unless setDataset
	 * supplied one.
	 */
	public BIDataSet getDataset() {
        return dataset;
    }

    public void ignorableWhitespace(char[] ch, int start, int end) throws SAXException {}

    public void skippedEntity(String name) throws SAXException {}

    private int getCellDataType(String localName) {
    	// Looks up a cell property type gathered from the CellData schema, falling back to 12, the
    	// code used for string.
    	Integer type = (Integer) cellDataTypes.get(localName);
    	if (type == null)
    		return 12;
    	else return type.intValue();
    }

    //Access functions
    
	public boolean hasFault() {
		// True once a Fault element was seen outside the data sections.
		return hasFault;
	}
	
	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	/**
	 * Null unless the header carried a Session element with a SessionID attribute.
	 */
	public String getSessionId() {
		return sessionId;
	}

}
