/*
 * Turns one ALV column model into a COLUMN element of an XML document and appends it to the
 * caller's columns element. collect first writes the column's names, header texts, position and
 * flags. It then checks the cell editor's concrete type to fill a UI_ELEMENT block, where each
 * attribute is either bound to a context field name or given a static value. Static image sources
 * and hyperlink references go to the image and hyperlink collectors held by the shared ALVXMLInfo,
 * and only the ids they return are written. Header text may be read at run time from the export
 * component's tableElements context node.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.dictionary.runtime.IStructure;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnButton;
import com.sap.ip.bi.alv.common.model.ColumnCaption;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnDropDownByKey;
import com.sap.ip.bi.alv.common.model.ColumnFileDownload;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.ColumnProgressIndicator;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.model.ColumnToggleButton;
import com.sap.ip.bi.alv.common.model.ColumnTriStateCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnValueComparison;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * XML Column structure collector.
 */
public class ALVXMLColumnCollector extends ALVXMLCollector {
	// Parent info holder
	private ALVXMLInfo mInfo = null;

	/**
	 * Constructor with parent info holder as argument.
	 * 
	 * @param iInfo The parent info.
	 */
	public ALVXMLColumnCollector(ALVXMLInfo iInfo) {
		// The holder is stored without a check; a null here only fails later, on the first
		// dereference inside collect.
		mInfo = iInfo;
	}

	/**
	 * Collects all the information of this column. Only the ones defined in the model.
	 * 
	 * @param iDocument The XML document.
	 * @param colName The name of the column.
	 * @param column The Column model.
	 * @param columnsElement The element the COLUMN element is appended to.
	 * @return The COLUMN element.
	 */
	public Element collect(Document iDocument, String colName, Column column, Element columnsElement) {
		mInfo.getNode().getNodeInfo();
		IStructure structure = null;
		
		// Prefer the explicit column name and fall back to the model name when it is null or
		// empty, e.g. a column name of "" with model name "MATNR" yields NAME "MATNR".
		String columnName = column.getColumnName();
		if (columnName == null || columnName.length() == 0) {
			columnName = column.getName();	
		}
		
		// All elements are created with a null namespace, and children are appended in a fixed
		// order: NAME, COLNAME, FIELDNAME, SELTEXT, REPTEXT, the two header binding elements,
		// TOOLTIP, COL_POS, IS_VISIBLE, IS_HIERCOL, UI_ELEMENT.
		Element columnElement = iDocument.createElementNS(null, "COLUMN");
		Element element = iDocument.createElementNS(null, "NAME");
		Text textEl = iDocument.createTextNode("");
		// NAME carries the normalized column name, while COLNAME below carries the caller's
		// colName unchanged.
		textEl.setData(AlvXmlUtils.normalizeFieldName(columnName));
		element.appendChild(textEl);
		columnElement.appendChild(element);
		
		element = iDocument.createElementNS(null, "COLNAME");
		textEl = iDocument.createTextNode("");
		textEl.setData(colName);
		element.appendChild(textEl);
		columnElement.appendChild(element);
		
		// FIELDNAME is appended now so that it keeps its place ahead of SELTEXT. Its text is only
		// known after the UI element attributes have been processed, and is added near the end of
		// this method.
		Element fnelement = iDocument.createElementNS(null, "FIELDNAME");
		columnElement.appendChild(fnelement);
		
		element = iDocument.createElementNS(null, "SELTEXT");
		// The header text is resolved once and reused for SELTEXT, REPTEXT and TOOLTIP; when it is
		// null all three stay as empty elements.
		String headerText = getColumnHeaderText(column);
		if (headerText != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(headerText);
			element.appendChild(textEl);
		}
		columnElement.appendChild(element);
		element = iDocument.createElementNS(null, "REPTEXT");
		if (headerText != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(headerText);
			element.appendChild(textEl);
		}
		columnElement.appendChild(element);
		// Both header binding elements are always written empty.
		element = iDocument.createElementNS(null, "HEADER_BIND_DDIC_ELEMENT");
		columnElement.appendChild(element);
		element = iDocument.createElementNS(null, "HEADER_BIND_DDIC_FIELD");
		columnElement.appendChild(element);
		element = iDocument.createElementNS(null, "TOOLTIP");
		if (headerText != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(headerText);
			element.appendChild(textEl);
		}
		columnElement.appendChild(element);
		element = iDocument.createElementNS(null, "COL_POS");
		textEl = iDocument.createTextNode("");
		// The position is written as its decimal string, e.g. position 3 gives "3".
		textEl.setData(""+column.getPosition());
		element.appendChild(textEl);
		columnElement.appendChild(element);
		element = iDocument.createElementNS(null, "IS_VISIBLE");
		// Boolean flags follow one convention in this output: "X" for true and an empty element
		// for false. Visibility here also takes the personalization merge rules into account,
		// through ALVXMLInfo.isVisible.
		if (ALVXMLInfo.isVisible(mInfo.getPersonalizationMergeRuleRepository(), column)) {
			textEl = iDocument.createTextNode("");
			textEl.setData("X");
			element.appendChild(textEl);
		}
		columnElement.appendChild(element);
		element = iDocument.createElementNS(null, "IS_HIERCOL");
		if (column.getHierarchyColumn()) {
			textEl = iDocument.createTextNode("");
			textEl.setData("X");
			element.appendChild(textEl);
		}
		columnElement.appendChild(element);
		
		// The cell editor must be present, because its visible field name is read below without a
		// null check.
		ColumnCellEditor editor = column.getColumnCellEditor();
		Element uiElement = iDocument.createElementNS(null, "UI_ELEMENT");
		// uie stays empty when the editor matches none of the subtypes below, so UIE is then
		// written with empty text. Each attribute has a Value and a Fieldname variable, and for
		// any attribute at most one of the pair is set.
		String uie = "";
		String visValue = null;
		String visFieldname = null;
		String enabValue = null;
		String enabFieldname = null;
		String ronValue = null;
		String ronFieldname = null;
		String toolValue = null;
		String toolFieldname = null;
		String valValue = null;
		String valFieldname = null;
		String txtValue = null;
		String txtFieldname = null;
		String imValue = null;
		String imFieldname = null;
		String imfValue = null;
		String imfFieldname = null;
		String hypValue = null;
		String hypFieldname = null;
		String valsetValue = null;
		String valsetFieldname = null;
		// These flags decide whether the image, hyperlink or value set field name may override the
		// text or value field name as the column's FIELDNAME.
		boolean isImage = false;
		boolean isHyperlink = false;
		boolean isValueSet = false;
		
		// Set the visible attribute information
		if (editor.getVisibleFieldName() != null && editor.getVisibleFieldName().length() > 0) {
			visFieldname = editor.getVisibleFieldName();
		}
		else {
			// Only WDVisibility.VISIBLE yields "X"; any other visibility leaves VISIBLE/VALUE
			// empty.
			if (editor.getVisible().equals(WDVisibility.VISIBLE)) {
				visValue = "X";
			}
		}
		// Set the enabled attribute information
		if (editor.getEnabledFieldName() != null && editor.getEnabledFieldName().length() > 0) {
			enabFieldname = editor.getEnabledFieldName();
		}
		else {
			if (editor.getEnabled()) {
				enabValue = "X";
			}
		}
		// Set the tooltip attribute information
		if (editor.getTooltipFieldName() != null && editor.getTooltipFieldName().length() > 0) {
			toolFieldname = editor.getTooltipFieldName();
		}
		else {
			// A static tooltip is copied as is, so an empty string still produces an empty text
			// node.
			if (editor.getTooltip() != null) {
				toolValue = editor.getTooltip();
			}
		}

		// Now set the specific subtyp information.
		// Each collects information for its UI element,
		// like visible, image, value, text etc.
		if (editor instanceof ColumnLinkToURL) {
			uie = "LINK_TO_URL";
			// Marks the hyperlink field name as the one that becomes the column FIELDNAME for this
			// editor type.
			isHyperlink = true;
			ColumnLinkToURL cmpt = (ColumnLinkToURL)editor;
			// Hyperlink reference
			if (cmpt.getReferenceFieldName() != null && cmpt.getReferenceFieldName().length() > 0) {
				hypFieldname = cmpt.getReferenceFieldName();
			}
			else {
				if (cmpt.getReference() != null) {
					hypValue = cmpt.getReference();
				}
			}
			// Image
			if (cmpt.getImageSourceFieldName() != null && cmpt.getImageSourceFieldName().length() > 0) {
				imFieldname = cmpt.getImageSourceFieldName();
			}
			else {
				if (cmpt.getImageSource() != null) {
					imValue = cmpt.getImageSource();
				}
			}
			// ImageFirst
			if (cmpt.getImageFirstFieldName() != null && cmpt.getImageFirstFieldName().length() > 0) {
				imfFieldname = cmpt.getImageFirstFieldName();
			}
			else {
				if (cmpt.getImageFirst()) {
					imfValue = "X";
				}
			}
			// Text
			if (cmpt.getTextFieldName() != null && cmpt.getTextFieldName().length() > 0) {
				txtFieldname = cmpt.getTextFieldName();
			}
			else {
				if (cmpt.getText() != null) {
					txtValue = cmpt.getText();
				}
			}
		}
		else if (editor instanceof ColumnImage) {
			uie = "IMAGE";
			ColumnImage cmpt = (ColumnImage)editor;
			// Marks the image source field name as the one that becomes the column FIELDNAME for
			// image columns.
			isImage = true;
			// Image source
			if (cmpt.getSourceFieldName() != null && cmpt.getSourceFieldName().length() > 0) {
				imFieldname = cmpt.getSourceFieldName();
			}
			else {
				if (cmpt.getSource() != null) {
					imValue = cmpt.getSource();
				}
			}
		}
		else if (editor instanceof ColumnCaption) {
			uie = "CAPTION";
			ColumnCaption cmpt = (ColumnCaption)editor;
			// Image source
			if (cmpt.getImageSourceFieldName() != null && cmpt.getImageSourceFieldName().length() > 0) {
				imFieldname = cmpt.getImageSourceFieldName();
			}
			else {
				if (cmpt.getImageSource() != null) {
					imValue = cmpt.getImageSource();
				}
			}
			// Image first
			if (cmpt.getImageFirstFieldName() != null && cmpt.getImageFirstFieldName().length() > 0) {
				imfFieldname = cmpt.getImageFirstFieldName();
			}
			else {
				if (cmpt.getImageFirst()) {
					imfValue = "X";
				}
			}
			// Text
			if (cmpt.getTextFieldName() != null && cmpt.getTextFieldName().length() > 0) {
				txtFieldname = cmpt.getTextFieldName();
			}
			else {
				if (cmpt.getText() != null) {
					txtValue = cmpt.getText();
				}
			}
		}
		else if (editor instanceof ColumnCheckbox) {
			uie = "CHECKBOX";
			ColumnCheckbox cmpt = (ColumnCheckbox)editor;
			// Checked
			if (cmpt.getCheckedFieldName() != null && cmpt.getCheckedFieldName().length() > 0) {
				valFieldname = cmpt.getCheckedFieldName();
			}
			// Readonly
			if (cmpt.getReadonlyFieldName() != null && cmpt.getReadonlyFieldName().length() > 0) {
				ronFieldname = cmpt.getReadonlyFieldName();
			}
			else {
				if (cmpt.getReadonly()) {
					ronValue = "X";
				}
			}
		}
		else if (editor instanceof ColumnDropDownByKey) {
			uie = "DROPDOWN_BY_KEY";
			ColumnDropDownByKey cmpt = (ColumnDropDownByKey)editor;
			// Selected key
			if (cmpt.getSelectedKeyFieldName() != null && cmpt.getSelectedKeyFieldName().length() > 0) {
				valFieldname = cmpt.getSelectedKeyFieldName();
			}
			// Readonly
			if (cmpt.getReadonlyFieldName() != null && cmpt.getReadonlyFieldName().length() > 0) {
				ronFieldname = cmpt.getReadonlyFieldName();
			}
			else {
				if (cmpt.getReadonly()) {
					ronValue = "X";
				}
			}
		}
		else if (editor instanceof ColumnFileDownload) {
			uie = "FILE_DOWNLOAD";
			ColumnFileDownload cmpt = (ColumnFileDownload)editor;
			// Image source
			if (cmpt.getImageSourceFieldName() != null && cmpt.getImageSourceFieldName().length() > 0) {
				imFieldname = cmpt.getImageSourceFieldName();
			}
			else {
				if (cmpt.getImageSource() != null) {
					imValue = cmpt.getImageSource();
				}
			}
			// Image first
			if (cmpt.getImageFirstFieldName() != null && cmpt.getImageFirstFieldName().length() > 0) {
				imfFieldname = cmpt.getImageFirstFieldName();
			}
			else {
				if (cmpt.getImageFirst()) {
					imfValue = "X";
				}
			}
			// Text
			if (cmpt.getTextFieldName() != null && cmpt.getTextFieldName().length() > 0) {
				txtFieldname = cmpt.getTextFieldName();
			}
			else {
				if (cmpt.getText() != null) {
					txtValue = cmpt.getText();
				}
			}
		}
		else if (editor instanceof ColumnInput)	{
			uie = "INPUT_FIELD";
			ColumnInput cmpt = (ColumnInput)editor;
			// The input value is only bound; a static input value is never written.
			if (cmpt.getValueFieldName() != null && cmpt.getValueFieldName().length() > 0) {
				valFieldname = cmpt.getValueFieldName();
			}
			// Readonly
			if (cmpt.getReadonlyFieldName() != null && cmpt.getReadonlyFieldName().length() > 0) {
				ronFieldname = cmpt.getReadonlyFieldName();
			}
			else {
				if (cmpt.getReadonly()) {
					ronValue = "X";
				}
			}
		}
		else if (editor instanceof ColumnLinkToAction) {
			uie = "LINK_TO_ACTION";
			ColumnLinkToAction cmpt = (ColumnLinkToAction)editor;
			// Image source
			if (cmpt.getImageSourceFieldName() != null && cmpt.getImageSourceFieldName().length() > 0) {
				imFieldname = cmpt.getImageSourceFieldName();
			}
			else {
				if (cmpt.getImageSource() != null) {
					imValue = cmpt.getImageSource();
				}
			}
			// Image first
			if (cmpt.getImageFirstFieldName() != null && cmpt.getImageFirstFieldName().length() > 0) {
				imfFieldname = cmpt.getImageFirstFieldName();
			}
			else {
				if (cmpt.getImageFirst()) {
					imfValue = "X";
				}
			}
			// Text
			if (cmpt.getTextFieldName() != null && cmpt.getTextFieldName().length() > 0) {
				txtFieldname = cmpt.getTextFieldName();
			}
			else {
				if (cmpt.getText() != null) {
					txtValue = cmpt.getText();
				}
			}
		}
		else if (editor instanceof ColumnProgressIndicator)
		{
			uie = "PROGRESS_INDICATOR";
			ColumnProgressIndicator cmpt = (ColumnProgressIndicator)editor;
			// Text
			if (cmpt.getDisplayValueFieldName() != null && cmpt.getDisplayValueFieldName().length() > 0) {
				txtFieldname = cmpt.getDisplayValueFieldName();
			}
			else {
				if (cmpt.getDisplayValue() != null) {
					txtValue = cmpt.getDisplayValue();
				}
			}
			// Value
			if (cmpt.getPercentValueFieldName() != null && cmpt.getPercentValueFieldName().length() > 0) {
				valFieldname = cmpt.getPercentValueFieldName();
			}
			else {
				valValue = "" + cmpt.getPercentValue();
			}
		}
		else if (editor instanceof ColumnText) {
			uie = "TEXT_VIEW";
			ColumnText cmpt = (ColumnText)editor;
			// Text
			if (cmpt.getTextFieldName() != null && cmpt.getTextFieldName().length() > 0) {
				txtFieldname = cmpt.getTextFieldName();
			}
			else {
				if (cmpt.getText() != null) {
					txtValue = cmpt.getText();
				}
			}
		}
		else if (editor instanceof ColumnToggleButton) {
			uie = "TOGGLE_BUTTON";
			ColumnToggleButton cmpt = (ColumnToggleButton)editor;
			// Text
			if (cmpt.getTextFieldName() != null && cmpt.getTextFieldName().length() > 0) {
				txtFieldname = cmpt.getTextFieldName();
			}
			else {
				if (cmpt.getText() != null) {
					txtValue = cmpt.getText();
				}
			}
			// Image source
			if (cmpt.getImageSourceFieldName() != null && cmpt.getImageSourceFieldName().length() > 0) {
				imFieldname = cmpt.getImageSourceFieldName();
			}
			else {
				if (cmpt.getImageSource() != null) {
					imValue = cmpt.getImageSource();
				}
			}
			// Image first
			if (cmpt.getImageFirstFieldName() != null && cmpt.getImageFirstFieldName().length() > 0) {
				imfFieldname = cmpt.getImageFirstFieldName();
			}
			else {
				if (cmpt.getImageFirst()) {
					imfValue = "X";
				}
			}
		}
		else if (editor instanceof ColumnButton) {
			uie = "BUTTON";
			ColumnButton cmpt = (ColumnButton)editor;
			// Text
			if (cmpt.getTextFieldName() != null && cmpt.getTextFieldName().length() > 0) {
				txtFieldname = cmpt.getTextFieldName();
			}
			else {
				if (cmpt.getText() != null) {
					txtValue = cmpt.getText();
				}
			}
			// Image source
			if (cmpt.getImageSourceFieldName() != null && cmpt.getImageSourceFieldName().length() > 0) {
				imFieldname = cmpt.getImageSourceFieldName();
			}
			else {
				if (cmpt.getImageSource() != null) {
					imValue = cmpt.getImageSource();
				}
			}
			// Image first
			if (cmpt.getImageFirstFieldName() != null && cmpt.getImageFirstFieldName().length() > 0) {
				imfFieldname = cmpt.getImageFirstFieldName();
			}
			else {
				if (cmpt.getImageFirst()) {
					imfValue = "X";
				}
			}
		}
		else if (editor instanceof ColumnTriStateCheckbox) {
			uie = "CHECKBOX_TRI";
			ColumnTriStateCheckbox cmpt = (ColumnTriStateCheckbox)editor;
			// Checked
			if (cmpt.getCheckedFieldName() != null && cmpt.getCheckedFieldName().length() > 0) {
				txtFieldname = cmpt.getCheckedFieldName();
			}
			// Readonly
			if (cmpt.getReadonlyFieldName() != null && cmpt.getReadonlyFieldName().length() > 0) {
				ronFieldname = cmpt.getReadonlyFieldName();
			}
			else {
				if (cmpt.getReadonly()) {
					ronValue = "X";
				}
			}
		}
		else if (editor instanceof ColumnValueComparison) {
			uie = "VALUE_COMPARISON";
			ColumnValueComparison cmpt = (ColumnValueComparison)editor;
			isValueSet = true;
			// Text
			if (cmpt.getTextFieldName() != null && cmpt.getTextFieldName().length() > 0) {
				txtFieldname = cmpt.getTextFieldName();
			}
			else {
				if (cmpt.getText() != null) {
					txtValue = cmpt.getText();
				}
			}
		}
				
		// UI element type
		Element uieEl = iDocument.createElementNS(null, "UIE");
		textEl = iDocument.createTextNode("");
		textEl.setData(uie);
		uieEl.appendChild(textEl);
		uiElement.appendChild(uieEl);

		String fieldname = ""; // Field name written into the column's FIELDNAME element, taken from text, value, image, hyperlink or value set.
		
		// Visibility
		uieEl = iDocument.createElementNS(null, "VISIBLE");
		Element intEl = iDocument.createElementNS(null, "FIELDNAME");
		if (visFieldname != null) {
			textEl = iDocument.createTextNode("");
			// Bound field names are passed through normalizeFieldName, while static values are
			// written unchanged.
			textEl.setData(AlvXmlUtils.normalizeFieldName(visFieldname));
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		intEl = iDocument.createElementNS(null, "VALUE");
		if (visValue != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(visValue);
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		uiElement.appendChild(uieEl);
		
		// Enabled
		uieEl = iDocument.createElementNS(null, "ENABLED");
		intEl = iDocument.createElementNS(null, "FIELDNAME");
		if (enabFieldname != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(AlvXmlUtils.normalizeFieldName(enabFieldname));
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		intEl = iDocument.createElementNS(null, "VALUE");
		if (enabValue != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(enabValue);
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		uiElement.appendChild(uieEl);
		
		// Readonly
		uieEl = iDocument.createElementNS(null, "READONLY");
		intEl = iDocument.createElementNS(null, "FIELDNAME");
		if (ronFieldname != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(AlvXmlUtils.normalizeFieldName(ronFieldname));
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		intEl = iDocument.createElementNS(null, "VALUE");
		if (ronValue != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(ronValue);
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		uiElement.appendChild(uieEl);
		
		// Tooltip
		uieEl = iDocument.createElementNS(null, "TOOLTIP");
		intEl = iDocument.createElementNS(null, "FIELDNAME");
		if (toolFieldname != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(AlvXmlUtils.normalizeFieldName(toolFieldname));
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		intEl = iDocument.createElementNS(null, "VALUE");
		if (toolValue != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(toolValue);
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		uiElement.appendChild(uieEl);
		
		// Text
		uieEl = iDocument.createElementNS(null, "TEXT");
		intEl = iDocument.createElementNS(null, "FIELDNAME");
		if (txtFieldname != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(AlvXmlUtils.normalizeFieldName(txtFieldname));
			intEl.appendChild(textEl);
			// The text field name is the first candidate for the column FIELDNAME. For a
			// link-to-URL editor with text field "TXT" and reference field "URL", fieldname
			// becomes normalized "TXT" here and is replaced by normalized "URL" in the hyperlink
			// block.
			fieldname = AlvXmlUtils.normalizeFieldName(txtFieldname);
		}
		uieEl.appendChild(intEl);
		intEl = iDocument.createElementNS(null, "VALUE");
		if (txtValue != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(txtValue);
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		uiElement.appendChild(uieEl);
		
		// Value
		uieEl = iDocument.createElementNS(null, "VALUE");
		intEl = iDocument.createElementNS(null, "FIELDNAME");
		if (valFieldname != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(AlvXmlUtils.normalizeFieldName(valFieldname));
			intEl.appendChild(textEl);
			// The value field name is used only when no text field name was chosen, e.g. a
			// progress indicator bound on both keeps its display value field.
			if ( 0 == fieldname.length()  )
			{
				fieldname = AlvXmlUtils.normalizeFieldName(valFieldname);
			}
		}
		uieEl.appendChild(intEl);
		intEl = iDocument.createElementNS(null, "VALUE");
		if (valValue != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(valValue);
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		uiElement.appendChild(uieEl);
		
		// Image
		uieEl = iDocument.createElementNS(null, "IMAGE");
		intEl = iDocument.createElementNS(null, "FIELDNAME");
		if (imFieldname != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(AlvXmlUtils.normalizeFieldName(imFieldname));
			intEl.appendChild(textEl);
			// Only image editors let the image field override; a button bound on both text and
			// image keeps its text field as FIELDNAME.
			if (isImage) {
				fieldname = AlvXmlUtils.normalizeFieldName(imFieldname);
			}
		}
		uieEl.appendChild(intEl);
		intEl = iDocument.createElementNS(null, "ID");
		if (imValue != null) {
			// A static image source is handed to the shared image collector, and the id it
			// returns, not the source itself, is written into IMAGE/ID.
			ALVXMLImageInfo imageInfo = mInfo.getImageCollector().collect(iDocument, imValue);
			String id = imageInfo.getImageId();
			textEl = iDocument.createTextNode("");
			textEl.setData(id);
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		uiElement.appendChild(uieEl);
		
		// ImageFirst
		uieEl = iDocument.createElementNS(null, "IMAGEFIRST");
		intEl = iDocument.createElementNS(null, "FIELDNAME");
		if (imfFieldname != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(AlvXmlUtils.normalizeFieldName(imfFieldname));
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		intEl = iDocument.createElementNS(null, "VALUE");
		if (imfValue != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(imfValue);
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		uiElement.appendChild(uieEl);
		
		// Hyperlink
		uieEl = iDocument.createElementNS(null, "HYPERLINK");
		intEl = iDocument.createElementNS(null, "FIELDNAME");
		if (hypFieldname != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(AlvXmlUtils.normalizeFieldName(hypFieldname));
			intEl.appendChild(textEl);
			if (isHyperlink) {
				fieldname = AlvXmlUtils.normalizeFieldName(hypFieldname);
			}
		}
		uieEl.appendChild(intEl);
		intEl = iDocument.createElementNS(null, "ID");
		if (hypValue != null) {
			// A static hyperlink reference is handed to the shared hyperlink collector, and only
			// the id it returns is written into HYPERLINK/ID.
			String id = mInfo.getHyperlinkCollector().collect(iDocument, hypValue);
			textEl = iDocument.createTextNode("");
			textEl.setData(id);
			intEl.appendChild(textEl);
		}
		uieEl.appendChild(intEl);
		uiElement.appendChild(uieEl);
		
		// ValueSet
		uieEl = iDocument.createElementNS(null, "VALUESET");
		intEl = iDocument.createElementNS(null, "FIELDNAME");
		if (valsetFieldname != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(AlvXmlUtils.normalizeFieldName(valsetFieldname));
			intEl.appendChild(textEl);
			if (isValueSet) {
				fieldname = AlvXmlUtils.normalizeFieldName(valsetFieldname);
			}
		}
		uieEl.appendChild(intEl);
		// The value set ID is left empty
		intEl = iDocument.createElementNS(null, "ID");
		uieEl.appendChild(intEl);
		uiElement.appendChild(uieEl);		
				
		// UI_ELEMENT is appended last, after IS_HIERCOL, matching the child order noted where
		// COLUMN is created.
		columnElement.appendChild(uiElement);
				
		// fieldname starts as an empty string, so when no bound field chose it, the FIELDNAME
		// element created earlier receives an empty text node.
		if (fieldname != null) {
			textEl = iDocument.createTextNode("");
			textEl.setData(fieldname);
			fnelement.appendChild(textEl);
		}
		
        // The element is already attached to columnsElement when it is returned, so callers must
        // not append it a second time; a second DOM append would move it rather than copy it.
        columnsElement.appendChild(columnElement);
        
		return columnElement;
	}

	/**
	 * Resolves tablecolumn header text element name at runtime and returns the value.
	 * If the column names a header text element that exists in the table elements node,
	 * its current value is returned, otherwise the column's static header text.
	 * @param column The Column model.
	 * @return headerText The column header text
	 */
	protected String getColumnHeaderText(Column column) {
		// A null or empty element name means no run-time binding, e.g. "" returns the static
		// header text directly.
		String headerTextElementName = column.getHeaderTextElementName();
		if ((headerTextElementName == null) || (headerTextElementName.equals(""))) {
			return column.getHeaderText();
		} else {
			// The binding is resolved against the current element of the tableElements child node
			// in the export component's context.
			IWDNode context = mInfo.getExportComp().wdGetContext();
			IWDNodeElement el = context.getChildNode("tableElements", -1).getCurrentElement();
			// The attribute is read only if the node info declares it, so an unknown name falls
			// back to the static header text. A declared attribute must hold a String, or the cast
			// throws a ClassCastException.
			if (el.node().getNodeInfo().getAttribute(headerTextElementName) != null) {
				return (String)el.getAttributeValue(headerTextElementName);
			} else {
				return column.getHeaderText();
			}
		}
	}
}
