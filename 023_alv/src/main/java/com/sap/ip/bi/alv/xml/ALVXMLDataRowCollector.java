package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCaption;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.Collection;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes one CELL per visible column into a row element and raises the row height to the tallest
 * image in it.
 */
public class ALVXMLDataRowCollector extends ALVXMLCollector {
  private ALVXMLInfo mInfo = null;

  public ALVXMLDataRowCollector(ALVXMLInfo iInfo) {
    mInfo = iInfo;
  }

  public void collect(Document iDocument, IDataTableRow iRow, Element iRowElement, IDataTableIterator iRowIterator, Collection<Column> iColumnList) {
    Iterator<Column> iter = iColumnList.iterator();

    IWDNodeElement node = iRow.getDataElement();
    // Must start at the same value as in ALVXMLColumnListCollector, so the n-th listed column
    // maps to the same "C000n" column element.
    int i = 10000;
    IWDNodeInfo nodeInfo = iRow.getDataElement().node().getNodeInfo();
    String columnName = null;

    ALVSettings alvSettings = mInfo.getALVSettings();
    // Default row height, raised only when an image is taller. For example, 16 and 20 pixel images
    // give "20".
    int height = 16;
    
    // hierarchical rows first get the master column data
    if (iRowIterator.isHierarchical()) {
    	 ALVXMLMasterColumnDataCollector masterCollector = new ALVXMLMasterColumnDataCollector(mInfo);
    	 masterCollector.collect(iDocument, iRow, iRowElement, iRowIterator);
    } 
    
  while (iter.hasNext()) {
      Column column = iter.next();

      // get visibility of current column (from Personalization merge repository)
      if (!ALVXMLInfo.isVisible(mInfo.getPersonalizationMergeRuleRepository(), column)) {
        // If the column is not visible then skip to next, keeping its id when all columns are listed.
        if (mInfo.getFlavour().includeAllColumns()) i++;
        continue;
      }
      
      columnName = column.getColumnName();
      i++;
      String colName = "" + i; // e.g. "10001"
      colName = "C" + colName.substring(1); // drops the leading '1', keeping the last 4 digits
      // get the XML element of the column
      Element col = mInfo.getColumnElement(colName);

      // get the name of the tag according to if we want to output the full information or not 
      String type = "VALUE";
      // The chosen tag is used only for cells without an editor; caption cells pick TEXT or VALUE
      // by flavour alone.
      if (mInfo.getFlavour().includeFullRows()) {
      	// retrieve the 'TEXT element under the current col element (there is always only one ...)
      	Element textElem = (Element) col.getElementsByTagName("TEXT").item(0);
      	// if the text element defines a field name, then this is not supposed to be a value, but a text,
      	// i.e. the value will be stored under a 'TEXT' element ...
      	// if the field name is empty/null, then the value will be stored as a value
      	Element fieldNameElement = (Element) textElem.getElementsByTagName("FIELDNAME").item(0);
      	if (fieldNameElement.getTextContent() != null && fieldNameElement.getTextContent().length() > 0)
      		type = "TEXT";
        }
      
      // Cells carry no namespace, unlike the alv:ROWS and alv:COLUMNS containers.
      Element cellElement = iDocument.createElementNS(null, "CELL");
      String fieldName = ColumnUtils.getFieldName(alvSettings, columnName);
      cellElement.setAttributeNS(null, "name", colName);

      ColumnCellEditor editor = column.getColumnCellEditor();
      
      if (editor instanceof ColumnLinkToURL) {
        ColumnLinkToURL link = (ColumnLinkToURL) editor;
        String hreffieldname = link.getReferenceFieldName();
        String href;
				// A set reference field takes the link target from the row's attribute; otherwise
				// the fixed reference of the editor is used. A null attribute value becomes the
				// text "null".
				if ((hreffieldname != null) && (!hreffieldname.equals(""))) {
					href = "" + CommonUtils.getInternalAttributeValue(node, hreffieldname);
				} else {
					href = link.getReference();
				}
        // The link is registered with the hyperlink collector as well as being written to the
        // cell's href.
        mInfo.getHyperlinkCollector().collect(iDocument, href);
        cellElement.setAttributeNS(null, "href", href);
      }
      if (editor instanceof ColumnImage) {
        ColumnImage imEditor = (ColumnImage) editor;
        Object value;
        Object tooltip;
        // The image source is the row's attribute when a field name is known, otherwise a value
        // from the settings. "" + value turns null into "null".
        if ((fieldName != null) && (!fieldName.equals(""))) {
          value = CommonUtils.getInternalAttributeValue(node, fieldName);
        } else {
          value = CommonUtils.getValue(alvSettings, columnName);
        }
        String toolFname = imEditor.getTooltipFieldName();
        if ((toolFname != null) && (!toolFname.equals(""))) {
          tooltip = CommonUtils.getInternalAttributeValue(node, toolFname);
        } else {
          tooltip = imEditor.getTooltip();
        }
        String toolString = null;
        if (tooltip != null) {
          toolString = tooltip.toString();
        }
        ALVXMLImageInfo imageInfo = mInfo.getImageCollector().collect(iDocument, "" + value);
        String imageID = null;
        int height1 = 0;
        if (imageInfo != null) {
          imageID = imageInfo.getImageId();
          height1 = imageInfo.getImageHeight();
        }
        if (height1 > height) {
          height = height1;
        }
        if (imageID != null) {
          cellElement.setAttributeNS(null, "imageid", imageID);
        }

        // The TOOLTIP element is always added for full rows, but filled only from a tooltip field.
        // A fixed tooltip from the editor is not written here.
        if (mInfo.getFlavour().includeFullRows()) {
          Element toolEl = iDocument.createElementNS(null, "TOOLTIP");
          cellElement.appendChild(toolEl);
          if (toolFname != null && toolFname.length() > 0) {
            mInfo.getCellCollector().collect(iDocument, nodeInfo, columnName, toolFname,
                tooltip, toolString, toolEl);
          }
        }
      } else if (editor instanceof ColumnCaption) {
        ColumnCaption imEditor = (ColumnCaption) editor;
        // A caption takes its image from the row's attribute when an image source field is set,
        // otherwise from the fixed source of the editor.
        String imFname = imEditor.getImageSourceFieldName();
        String imString;
        if ((imFname != null) && (!imFname.equals(""))) {
          CommonUtils.getInternalAttributeValue(node, imFname); // return value is not used
          imString = CommonUtils.getInternalAttributeAsText(node, imFname);
        } else {
          imString = imEditor.getImageSource();
        }
        Object value;
        String valueString;
        if ((fieldName != null) && (!fieldName.equals(""))) {
          value = CommonUtils.getInternalAttributeValue(node, fieldName);
          valueString = CommonUtils.getInternalAttributeAsText(node, fieldName);
        } else {
          value = CommonUtils.getValue(alvSettings, columnName);
          valueString = value != null ? value.toString() : "";
        }
        ALVXMLImageInfo imageInfo = mInfo.getImageCollector().collect(iDocument, "" + imString);
        String imageID = null;
        int height1 = 0;
        if (imageInfo != null) {
          imageID = imageInfo.getImageId();
          height1 = imageInfo.getImageHeight();
        }
        if (height1 > height) {
          height = height1;
        }
        cellElement.setAttributeNS(null, "imageid", imageID);
        Element textElement = null;

        // use the right name for the cell to be used, either TEXT or VALUE
        if (mInfo.getFlavour().includeFullRows()){
          textElement = iDocument.createElementNS(null, "TEXT");
          } else {
          textElement = iDocument.createElementNS(null, "VALUE");
          }

        cellElement.appendChild(textElement);

        mInfo.getCellCollector().collect(iDocument, nodeInfo, columnName, fieldName,
            value, valueString, textElement);
      } else {
        //When we dont have an editor, then even then we could have a text field name
        if ((fieldName != null) && (!fieldName.equals(""))){
          String valueString = CommonUtils.getInternalAttributeAsText(node, fieldName);
          Object value = CommonUtils.getInternalAttributeValue(node, fieldName);
          Element textElement = iDocument.createElementNS(null, type);
          cellElement.appendChild(textElement);
          mInfo.getCellCollector().collect(iDocument, nodeInfo, columnName, fieldName,
              value, valueString, textElement);     
        } else {
          Object value = CommonUtils.getValue(alvSettings, columnName);
          String valueString;
          if (value != null) {
            valueString = value.toString();
          } else {
            valueString = "";
          }
          Element textElement = iDocument.createElementNS(null, type);
          cellElement.appendChild(textElement);
          mInfo.getCellCollector().collect(iDocument, nodeInfo, columnName, fieldName,
              value, valueString, textElement);
        }
      }
      iRowElement.appendChild(cellElement);
      // Rewritten after every cell so the last write holds the tallest image. A row with no
      // visible columns gets no height attribute.
      iRowElement.setAttribute("height", "" + height);
    }

  }
}
