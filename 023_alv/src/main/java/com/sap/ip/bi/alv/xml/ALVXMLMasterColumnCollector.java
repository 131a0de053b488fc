/*
 * Builds one XML COLUMN element that describes the master (hierarchy) column of an ALV table and
 * appends it to a columns element supplied by the caller. The constructor stores an ALVXMLInfo,
 * which supplies the ALV settings holding the master column, plus the image and hyperlink
 * collectors. collect first writes column-level entries from the header text and visibility. It
 * then checks the runtime type of the column's cell editor to choose a UI element name and fill
 * pairs of locals, each pairing a context field name with a fixed value. Finally it writes those
 * pairs as a UI_ELEMENT subtree of FIELDNAME/VALUE or FIELDNAME/ID children. Fixed image sources
 * and hyperlink references are not written directly; the collectors turn them into ids, and the
 * ids are written instead.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.dictionary.runtime.IStructure;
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
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Its only state is the info object given at construction, so one instance can be reused for
 * several collect calls on the same settings.
 */
public class ALVXMLMasterColumnCollector extends ALVXMLCollector {
  
  /**
   * Shared context for serialization; collect dereferences it at once, so it must be set before
   * collect runs.
   */
  private ALVXMLInfo mInfo = null; 

  /**
   * Keeps the reference as given and does not check it; a null info only fails later, as a
   * NullPointerException inside collect.
   */
  public ALVXMLMasterColumnCollector(ALVXMLInfo iInfo) {
    this.mInfo = iInfo;
  }

  /**
   * Writes the master (hierarchy) column and its cell editor settings
   * as a COLUMN element to the given columns element.
   * @param iDocument the document used to create the nodes
   * @param iColumnsElement the element the column is appended to
   */
  protected void collect(Document iDocument, Element iColumnsElement) {
    // The settings must hold a master column, because getHeaderText and getVisible are called on
    // it without a null check.
    MasterColumn masterColumn = mInfo.getALVSettings().getMasterColumn();
    mInfo.getNode().getNodeInfo();
    IStructure itemStructure = null;
    // The COLNAME text is fixed rather than taken from the settings, so every master column is
    // written under the same name.
    String colName = "HIERCOL";
    Element columnElement;
    Element childEl;
    Text textEl;
    
    // Children of COLUMN are appended in this order: COLNAME, SELTEXT, REPTEXT, TOOLTIP, COL_POS,
    // IS_VISIBLE, IS_HIERCOL, UI_ELEMENT; the DOM keeps that order in the output.
    columnElement   = iDocument.createElementNS(null, "COLUMN");
    childEl = iDocument.createElementNS(null, "COLNAME");
    // Creating an empty text node and then setting its data gives the same node as passing the
    // string to createTextNode directly; the same pattern recurs below.
    textEl = iDocument.createTextNode("");
    textEl.setData(colName);
    childEl.appendChild(textEl);
    columnElement.appendChild(childEl);
    
    // SELTEXT is appended even when the header text is null, in which case it is an empty element
    // with no text child.
    childEl = iDocument.createElementNS(null, "SELTEXT");
    String headerTxt = masterColumn.getHeaderText();
    if(headerTxt != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(headerTxt);      
      childEl.appendChild(textEl);
    }
    columnElement.appendChild(childEl);

    // REPTEXT repeats the same header text as SELTEXT, with the same empty-element result for a
    // null header.
    childEl = iDocument.createElementNS(null, "REPTEXT");
    if(headerTxt != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(headerTxt);      
      childEl.appendChild(textEl);
    }
    columnElement.appendChild(childEl);

    // This column-level TOOLTIP also comes from the header text; it is separate from the TOOLTIP
    // inside UI_ELEMENT, which comes from the cell editor.
    childEl = iDocument.createElementNS(null, "TOOLTIP");
    if(headerTxt != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(headerTxt);      
      childEl.appendChild(textEl);
    }
    columnElement.appendChild(childEl);

    // COL_POS is written with no text, so the master column carries no position value here.
    childEl = iDocument.createElementNS(null, "COL_POS");
    columnElement.appendChild(childEl);
    
    // Only WDVisibility.VISIBLE produces "X"; any other visibility leaves IS_VISIBLE empty, and a
    // null visibility throws, because equals is called on it.
    childEl = iDocument.createElementNS(null, "IS_VISIBLE");
    if(masterColumn.getVisible().equals(WDVisibility.VISIBLE)) {
      textEl = iDocument.createTextNode("");
      textEl.setData("X");      
      childEl.appendChild(textEl);
    }
    columnElement.appendChild(childEl);

    // IS_HIERCOL is written as an empty element with no text child.
    childEl   = iDocument.createElementNS(null, "IS_HIERCOL");
    columnElement.appendChild(childEl);
    
    // The cell editor is used without a null check, so the master column must have one; every
    // property below is derived from it.
    ColumnCellEditor columnTextView = masterColumn.getColumnCellEditor();
    // UI_ELEMENT is filled with UIE and ten property subtrees, and is attached to COLUMN only
    // after all of them are built.
    childEl   = iDocument.createElementNS(null, "UI_ELEMENT");
    
    // Each *_field local holds a context attribute name that binds the property, and each *_value
    // local holds a fixed value; no branch below sets both, and when both stay null the FIELDNAME
    // and VALUE are written empty.
    String vis_field = null;
    String vis_value = null;  
    String enb_field = null;
    String enb_value = null;  
    String ron_field = null;
    String ron_value = null;
    String tip_field = null;
    String tip_value = null;
    String val_field = null;
    String val_value = null;
    String txt_field = null;
    String txt_value = null; 
    String img_field = null;
    String img_value = null;
    String imf_field = null;
    String imf_value = null;
    String hyp_field = null;
    String hyp_value = null;
    String valset_field = null;
    String valset_value = null;
    // When the editor matches none of the types tested below, uie stays empty, and UIE is written
    // with empty text while the shared properties are still written.
    String uie   = "";
    Element containerEl;
    //get all values of the ColumnTextView object and write them to the UIElement subtrees VISIBLE, ENABLED, READONLY, etc...
    vis_field = columnTextView.getVisibleFieldName();
    // A non-empty field name wins, and an empty string counts as no binding; for example, ""
    // together with VISIBLE gives a null field and the value "X", while a null visibility leaves
    // both null.
    if((vis_field != null) && (vis_field.length() > 0)) {
      vis_value = null;
    } else {
      vis_field = null;
      WDVisibility visible = columnTextView.getVisible();
      if((visible != null) && (visible.equals(WDVisibility.VISIBLE))) {
        vis_value = "X";
      }
    }
    // Enabled is a plain boolean, so its value is either "X" or null; false leaves the
    // ENABLED/VALUE element empty.
    enb_field = columnTextView.getEnabledFieldName();
    if((enb_field != null) && (enb_field.length() > 0)) {      
      enb_value = null;
    } else {
      enb_field = null;
      boolean enable = columnTextView.getEnabled();
      if(enable) {
        enb_value = "X";
      }
    }
    // Unlike visible and enabled, a fixed tooltip is copied as text, not reduced to "X".
    tip_field = columnTextView.getTooltipFieldName();
    if((tip_field != null) && (tip_field.length() > 0)) {      
      tip_value = null;
    } else {
      tip_field = null;
      if(columnTextView.getTooltip() != null) {
        tip_value = columnTextView.getTooltip();
      }  
    }
     
   //write the appropriate edit type and its attributes to the UIElement subtree...
    if(columnTextView instanceof ColumnLinkToURL) {
      // The instanceof chain is tested in this order and only the first matching branch runs, so
      // the first listed type an editor is an instance of decides uie and which extra properties
      // are filled.
      uie   = "LINK_TO_URL";
      ColumnLinkToURL columnHyperlink = (ColumnLinkToURL)columnTextView;
      // Only a link to URL fills the hyperlink pair; a fixed reference is later handed to the
      // hyperlink collector, which turns it into an id.
      if((columnHyperlink.getReferenceFieldName() != null) && (columnHyperlink.getReferenceFieldName().length() > 0)) {
        hyp_field = columnHyperlink.getReferenceFieldName();
        hyp_value = null;
      } else {
        hyp_field = null;
        if(columnHyperlink.getReference() != null) {
          hyp_value = columnHyperlink.getReference();        
        }  
      }
      // A fixed image source is later handed to the image collector, and only the id it returns
      // reaches the output.
      if((columnHyperlink.getImageSourceFieldName() != null) && (columnHyperlink.getImageSourceFieldName().length() > 0)) {
        img_field = columnHyperlink.getImageSourceFieldName();
        img_value = null;
      } else {
        img_field = null;
        if(columnHyperlink.getImageSource() != null) {
          img_value = columnHyperlink.getImageSource();        
        }  
      }
      // The image-first flag follows the same rule as the other booleans: a bound field name, or
      // "X" when true, or neither.
      if((columnHyperlink.getImageFirstFieldName() != null) && (columnHyperlink.getImageFirstFieldName().length() > 0)) {
        imf_field = columnHyperlink.getImageFirstFieldName();
        imf_value = null;
      } else {
        imf_field = null;
        if(columnHyperlink.getImageFirst()) {
          imf_value = "X";        
        }  
      }
      if((columnHyperlink.getTextFieldName() != null) && (columnHyperlink.getTextFieldName().length() > 0)) {
        txt_field = columnHyperlink.getTextFieldName();
        txt_value = null;
      } else {
        txt_field = null;
        if(columnHyperlink.getText() != null) {
          txt_value = columnHyperlink.getText();        
        }  
      }

    } else if(columnTextView instanceof ColumnImage) {
      // An image editor fills only the image pair besides the shared properties, so TEXT,
      // IMAGEFIRST and HYPERLINK stay empty for it.
      uie   = "IMAGE";
      ColumnImage columnHyperlink = (ColumnImage)columnTextView;
      if((columnHyperlink.getSourceFieldName() != null) && (columnHyperlink.getSourceFieldName().length() > 0)) {
        img_field = columnHyperlink.getSourceFieldName();
        img_value = null;
      } else {
        img_field = null;
        if(columnHyperlink.getSource() != null) {
          img_value = columnHyperlink.getSource();        
        }  
      }

    } else if(columnTextView instanceof ColumnCaption) {
      // A caption fills the image, image-first and text pairs; it has no read-only or hyperlink
      // data.
      uie   = "CAPTION";
      ColumnCaption columnHyperlink = (ColumnCaption)columnTextView;
     
      if((columnHyperlink.getImageSourceFieldName() != null) && (columnHyperlink.getImageSourceFieldName().length() > 0)) {
        img_field = columnHyperlink.getImageSourceFieldName();
        img_value = null;
      } else {
        img_field = null;
        if(columnHyperlink.getImageSource() != null) {
          img_value = columnHyperlink.getImageSource();        
        }  
      }
      if((columnHyperlink.getImageFirstFieldName() != null) && (columnHyperlink.getImageFirstFieldName().length() > 0)) {
        imf_field = columnHyperlink.getImageFirstFieldName();
        imf_value = null;
      } else {
        imf_field = null;
        if(columnHyperlink.getImageFirst()) {
          imf_value = "X";        
        }  
      }
      if((columnHyperlink.getTextFieldName() != null) && (columnHyperlink.getTextFieldName().length() > 0)) {
        txt_field = columnHyperlink.getTextFieldName();
        txt_value = null;
      } else {
        txt_field = null;
        if(columnHyperlink.getText() != null) {
          txt_value = columnHyperlink.getText();        
        }  
      }
    } else if(columnTextView instanceof ColumnCheckbox) {
      // A checkbox fills text and read-only; a fixed read-only of true becomes "X".
      uie   = "CHECKBOX";
      ColumnCheckbox columnHyperlink = (ColumnCheckbox)columnTextView;
      if((columnHyperlink.getTextFieldName() != null) && (columnHyperlink.getTextFieldName().length() > 0)) {
        txt_field = columnHyperlink.getTextFieldName();
        txt_value = null;
      } else {
        txt_field = null;
        if(columnHyperlink.getText() != null) {
          txt_value = columnHyperlink.getText();        
        }  
      }
      if((columnHyperlink.getReadonlyFieldName() != null) && (columnHyperlink.getReadonlyFieldName().length() > 0)) {
        ron_field = columnHyperlink.getReadonlyFieldName();
        ron_value = null;
      } else {
        ron_field = null;
        if(columnHyperlink.getReadonly()) {
          ron_value = "X";        
        }  
      }
    } else if(columnTextView instanceof ColumnDropDownByKey) {
      // For a dropdown by key, the selected key can only be bound by field name into the VALUE
      // subtree; there is no fixed-key branch, so without a field name that subtree stays empty.
      uie   = "DROPDOWN_BY_KEY";
      ColumnDropDownByKey columnHyperlink = (ColumnDropDownByKey)columnTextView;
      if((columnHyperlink.getSelectedKeyFieldName() != null) && (columnHyperlink.getSelectedKeyFieldName().length() > 0)) {
        val_field = columnHyperlink.getSelectedKeyFieldName();
        val_value = null;
      } 
      if((columnHyperlink.getReadonlyFieldName() != null) && (columnHyperlink.getReadonlyFieldName().length() > 0)) {
        ron_field = columnHyperlink.getReadonlyFieldName();
        ron_value = null;
      } else {
        ron_field = null;
        if(columnHyperlink.getReadonly()) {
          ron_value = "X";        
        }  
      }
      
    } else if(columnTextView instanceof ColumnFileDownload) {
      // A file download fills the same image, image-first and text trio as a caption.
      uie   = "FILE_DOWNLOAD";
      ColumnFileDownload columnHyperlink = (ColumnFileDownload)columnTextView;   
      if((columnHyperlink.getImageSourceFieldName() != null) && (columnHyperlink.getImageSourceFieldName().length() > 0)) {
        img_field = columnHyperlink.getImageSourceFieldName();
        img_value = null;
      } else {
        img_field = null;
        if(columnHyperlink.getImageSource() != null) {
          img_value = columnHyperlink.getImageSource();        
        }  
      }
      if((columnHyperlink.getImageFirstFieldName() != null) && (columnHyperlink.getImageFirstFieldName().length() > 0)) {
        imf_field = columnHyperlink.getImageFirstFieldName();
        imf_value = null;
      } else {
        imf_field = null;
        if(columnHyperlink.getImageFirst()) {
          imf_value = "X";        
        }  
      }
      if((columnHyperlink.getTextFieldName() != null) && (columnHyperlink.getTextFieldName().length() > 0)) {
        txt_field = columnHyperlink.getTextFieldName();
        txt_value = null;
      } else {
        txt_field = null;
        if(columnHyperlink.getText() != null) {
          txt_value = columnHyperlink.getText();        
        }  
      }

    } else if(columnTextView instanceof ColumnInput) {
      // An input field binds its value only through a field name, like the dropdown, and also
      // carries a read-only pair.
      uie   = "INPUT_FIELD";
      ColumnInput columnHyperlink = (ColumnInput)columnTextView;
      if((columnHyperlink.getValueFieldName() != null) && (columnHyperlink.getValueFieldName().length() > 0)) {
        val_field = columnHyperlink.getValueFieldName();
        val_value = null;
      } 
      if((columnHyperlink.getReadonlyFieldName() != null) && (columnHyperlink.getReadonlyFieldName().length() > 0)) {
        ron_field = columnHyperlink.getReadonlyFieldName();
        ron_value = null;
      } else {
        ron_field = null;
        if(columnHyperlink.getReadonly()) {
          ron_value = "X";        
        }  
      }
 
    } else if(columnTextView instanceof ColumnLinkToAction) {
      // A link to action fills image, image-first and text, but not the hyperlink pair, which is
      // reserved for links to URLs.
      uie   = "LINK_TO_ACTION";
      ColumnLinkToAction columnHyperlink = (ColumnLinkToAction)columnTextView;
      if((columnHyperlink.getImageSourceFieldName() != null) && (columnHyperlink.getImageSourceFieldName().length() > 0)) {
        img_field = columnHyperlink.getImageSourceFieldName();
        img_value = null;
      } else {
        img_field = null;
        if(columnHyperlink.getImageSource() != null) {
          img_value = columnHyperlink.getImageSource();        
        }  
      }
      if((columnHyperlink.getImageFirstFieldName() != null) && (columnHyperlink.getImageFirstFieldName().length() > 0)) {
        imf_field = columnHyperlink.getImageFirstFieldName();
        imf_value = null;
      } else {
        imf_field = null;
        if(columnHyperlink.getImageFirst()) {
          imf_value = "X";        
        }  
      }
      if((columnHyperlink.getTextFieldName() != null) && (columnHyperlink.getTextFieldName().length() > 0)) {
        txt_field = columnHyperlink.getTextFieldName();
        txt_value = null;
      } else {
        txt_field = null;
        if(columnHyperlink.getText() != null) {
          txt_value = columnHyperlink.getText();        
        }  
      }
 
    } else if(columnTextView instanceof ColumnProgressIndicator) {
      // A progress indicator puts its display value in TEXT and its percent in VALUE.
      uie   = "PROGRESS_INDICATOR";
      ColumnProgressIndicator columnHyperlink = (ColumnProgressIndicator)columnTextView;
      if((columnHyperlink.getDisplayValueFieldName() != null) && (columnHyperlink.getDisplayValueFieldName().length() > 0)) {
        txt_field = columnHyperlink.getDisplayValueFieldName();
        txt_value = null;
      } else {
        txt_field = null;
        if(columnHyperlink.getDisplayValue() != null) {
          txt_value = columnHyperlink.getDisplayValue();
        }  
      }
      // A fixed percent is concatenated with an empty string, so a percent of 42 is written as
      // "42"; unlike the other fixed values, this one is never left null.
      if((columnHyperlink.getPercentValueFieldName() != null) && (columnHyperlink.getPercentValueFieldName().length() > 0)) {
        val_field = columnHyperlink.getPercentValueFieldName();
        val_value = null;
      } else {
        val_field = null;
        val_value = "" + columnHyperlink.getPercentValue();
      }

    } else if(columnTextView instanceof ColumnText) {
      // A text view fills only the text pair besides the shared visible, enabled and tooltip
      // pairs.
      uie   = "TEXT_VIEW";
      ColumnText columnHyperlink = (ColumnText)columnTextView;
      if((columnHyperlink.getTextFieldName() != null) && (columnHyperlink.getTextFieldName().length() > 0)) {
        txt_field = columnHyperlink.getTextFieldName();
        txt_value = null;
      } else {
        txt_field = null;
        if(columnHyperlink.getText() != null) {
          txt_value = columnHyperlink.getText();        
        }  
      }
 
    } else if(columnTextView instanceof ColumnToggleButton) {
      // A toggle button fills text, image and image-first, but not read-only.
      uie   = "TOGGLE_BUTTON";
      ColumnToggleButton columnHyperlink = (ColumnToggleButton)columnTextView;
      if((columnHyperlink.getTextFieldName() != null) && (columnHyperlink.getTextFieldName().length() > 0)) {
        txt_field = columnHyperlink.getTextFieldName();
        txt_value = null;
      } else {
        txt_field = null;
        if(columnHyperlink.getText() != null) {
          txt_value = columnHyperlink.getText();        
        }  
      }
      if((columnHyperlink.getImageSourceFieldName() != null) && (columnHyperlink.getImageSourceFieldName().length() > 0)) {
        img_field = columnHyperlink.getImageSourceFieldName();
        img_value = null;
      } else {
        img_field = null;
        if(columnHyperlink.getImageSource() != null) {
          img_value = columnHyperlink.getImageSource();        
        }  
      }
      if((columnHyperlink.getImageFirstFieldName() != null) && (columnHyperlink.getImageFirstFieldName().length() > 0)) {
        imf_field = columnHyperlink.getImageFirstFieldName();
        imf_value = null;
      } else {
        imf_field = null;
        if(columnHyperlink.getImageFirst()) {
          imf_value = "X";        
        }  
      }
 
    } else if(columnTextView instanceof ColumnButton) {
      // A button fills the same three pairs as a toggle button.
      uie   = "BUTTON";
      ColumnButton columnHyperlink = (ColumnButton)columnTextView;
      if((columnHyperlink.getTextFieldName() != null) && (columnHyperlink.getTextFieldName().length() > 0)) {
        txt_field = columnHyperlink.getTextFieldName();
        txt_value = null;
      } else {
        txt_field = null;
        if(columnHyperlink.getText() != null) {
          txt_value = columnHyperlink.getText();        
        }  
      }
      if((columnHyperlink.getImageSourceFieldName() != null) && (columnHyperlink.getImageSourceFieldName().length() > 0)) {
        img_field = columnHyperlink.getImageSourceFieldName();
        img_value = null;
      } else {
        img_field = null;
        if(columnHyperlink.getImageSource() != null) {
          img_value = columnHyperlink.getImageSource();        
        }  
      }
      if((columnHyperlink.getImageFirstFieldName() != null) && (columnHyperlink.getImageFirstFieldName().length() > 0)) {
        imf_field = columnHyperlink.getImageFirstFieldName();
        imf_value = null;
      } else {
        imf_field = null;
        if(columnHyperlink.getImageFirst()) {
          imf_value = "X";        
        }  
      }
 
    } else if(columnTextView instanceof ColumnTriStateCheckbox) {
      // The tri-state checkbox is written under its own UIE name and fills text and read-only,
      // like the plain checkbox.
      uie   = "CHECKBOX_TRI";
      ColumnTriStateCheckbox columnHyperlink = (ColumnTriStateCheckbox)columnTextView;
      if((columnHyperlink.getTextFieldName() != null) && (columnHyperlink.getTextFieldName().length() > 0)) {
        txt_field = columnHyperlink.getTextFieldName();
        txt_value = null;
      } else {
        txt_field = null;
        if(columnHyperlink.getText() != null) {
          txt_value = columnHyperlink.getText();        
        }  
      }
      if((columnHyperlink.getReadonlyFieldName() != null) && (columnHyperlink.getReadonlyFieldName().length() > 0)) {
        ron_field = columnHyperlink.getReadonlyFieldName();
        ron_value = null;
      } else {
        ron_field = null;
        if(columnHyperlink.getReadonly()) {
          ron_value = "X";        
        }  
      }
 
    } else if(columnTextView instanceof ColumnValueComparison) {
      // A value comparison fills only the text pair.
      uie   = "VALUE_COMPARISON";
      ColumnValueComparison columnHyperlink = (ColumnValueComparison)columnTextView;
      if((columnHyperlink.getTextFieldName() != null) && (columnHyperlink.getTextFieldName().length() > 0)) {
        txt_field = columnHyperlink.getTextFieldName();
        txt_value = null;
      } else {
        txt_field = null;
        if(columnHyperlink.getText() != null) {
          txt_value = columnHyperlink.getText();        
        }  
      }

    } 

    
    // UIE comes first inside UI_ELEMENT; it is followed by VISIBLE, ENABLED, READONLY, TOOLTIP,
    // VALUE, TEXT, IMAGE, IMAGEFIRST, HYPERLINK and VALUESET, each written even when both of its
    // children are empty.
    containerEl = iDocument.createElementNS(null, "UIE");
    textEl = iDocument.createTextNode("");
    textEl.setData(uie);    //write XSD_Type-value to the child
    containerEl.appendChild(textEl);  //append the entire child to its fathernode
    childEl.appendChild(containerEl); //append each element to its fathernode 
    
    // Each property subtree has a FIELDNAME child and a value child; with a bound field such as
    // "SHOW", FIELDNAME holds "SHOW" and VALUE is empty.
    containerEl = iDocument.createElementNS(null, "VISIBLE");
    Element intEl = iDocument.createElementNS(null, "FIELDNAME");
    if(vis_field != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(vis_field);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }
    containerEl.appendChild(intEl); //append each element to its fathernode 
    intEl = iDocument.createElementNS(null, "VALUE");
    if(vis_value != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(vis_value);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }
    containerEl.appendChild(intEl); //append each element to its fathernode
    childEl.appendChild(containerEl); //append each element to its fathernode

    // ENABLED follows the same FIELDNAME/VALUE layout, taking "X" or nothing from the boolean
    // computed earlier.
    containerEl = iDocument.createElementNS(null, "ENABLED");
    intEl = iDocument.createElementNS(null, "FIELDNAME");
    if(enb_field != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(enb_field);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }
    containerEl.appendChild(intEl); //append each element to its fathernode 
    intEl = iDocument.createElementNS(null, "VALUE");
      if(enb_value != null) {
        textEl = iDocument.createTextNode("");
        textEl.setData(enb_value);    //write XSD_Type-value to the child
        intEl.appendChild(textEl);  //append the entire child to its fathernode
      }
    containerEl.appendChild(intEl); //append each element to its fathernode
    childEl.appendChild(containerEl); //append each element to its fathernode
    
    
    // READONLY is filled only by the checkbox, dropdown, input and tri-state checkbox branches,
    // and is empty for every other editor type.
    containerEl = iDocument.createElementNS(null, "READONLY");
    intEl = iDocument.createElementNS(null, "FIELDNAME");
    if(ron_field != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(ron_field);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }  
    containerEl.appendChild(intEl); //append each element to its fathernode 
    intEl = iDocument.createElementNS(null, "VALUE");
    if(ron_value != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(ron_value);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }    
    containerEl.appendChild(intEl); //append each element to its fathernode
    childEl.appendChild(containerEl); //append each element to its fathernode
    
    // This TOOLTIP belongs to the cell editor and comes from its tooltip or tooltip field name,
    // not from the column header text.
    containerEl = iDocument.createElementNS(null, "TOOLTIP");
    intEl = iDocument.createElementNS(null, "FIELDNAME");
    if(tip_field != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(tip_field);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }  
    containerEl.appendChild(intEl); //append each element to its fathernode 
    intEl = iDocument.createElementNS(null, "VALUE");
    if(tip_value != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(tip_value);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }    
    containerEl.appendChild(intEl); //append each element to its fathernode
    childEl.appendChild(containerEl); //append each element to its fathernode
    
    // The VALUE property subtree has an inner element that is also named VALUE, so a fixed value
    // appears as VALUE/VALUE.
    containerEl = iDocument.createElementNS(null, "VALUE");
    intEl = iDocument.createElementNS(null, "FIELDNAME");
    if(val_field != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(val_field);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }  
    containerEl.appendChild(intEl); //append each element to its fathernode 
    intEl = iDocument.createElementNS(null, "VALUE");
    if(val_value != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(val_value);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }    
    containerEl.appendChild(intEl); //append each element to its fathernode
    childEl.appendChild(containerEl); //append each element to its fathernode
    
    // TEXT receives the text, or for a progress indicator the display value, from whichever branch
    // ran.
    containerEl = iDocument.createElementNS(null, "TEXT");
    intEl = iDocument.createElementNS(null, "FIELDNAME");
    if(txt_field != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(txt_field);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }  
    containerEl.appendChild(intEl); //append each element to its fathernode 
    intEl = iDocument.createElementNS(null, "VALUE");
    if(txt_value != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(txt_value);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }    
    containerEl.appendChild(intEl); //append each element to its fathernode
    childEl.appendChild(containerEl); //append each element to its fathernode
    
    // IMAGE uses an ID child instead of VALUE, because it stores the id returned by the image
    // collector, not the raw source.
    containerEl = iDocument.createElementNS(null, "IMAGE");
    intEl = iDocument.createElementNS(null, "FIELDNAME");
    if(img_field != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(img_field);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }  
    containerEl.appendChild(intEl); //append each element to its fathernode 
    intEl = iDocument.createElementNS(null, "ID");
    if(img_value != null) {
      //=====================================================================
      // collect images
      ALVXMLImageInfo info = mInfo.getImageCollector().collect(iDocument, img_value);
      // The image collector runs only for a fixed source; a field-bound image writes only its
      // field name and does not go through the collector.
      String id = info.getImageId();
      //=====================================================================
      textEl = iDocument.createTextNode("");
      textEl.setData(id);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }    
    containerEl.appendChild(intEl); //append each element to its fathernode
    childEl.appendChild(containerEl); //append each element to its fathernode
    
    // IMAGEFIRST holds either the bound field name or "X" when image-first was set as a fixed true
    // value.
    containerEl = iDocument.createElementNS(null, "IMAGEFIRST");
    intEl = iDocument.createElementNS(null, "FIELDNAME");
    if(imf_field != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(imf_field);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }  
    containerEl.appendChild(intEl); //append each element to its fathernode 
    intEl = iDocument.createElementNS(null, "VALUE");
    if(imf_value != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(imf_value);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }    
    containerEl.appendChild(intEl); //append each element to its fathernode
    childEl.appendChild(containerEl); //append each element to its fathernode
    
    // HYPERLINK also uses an ID child, filled from the hyperlink collector rather than with the
    // reference text itself.
    containerEl = iDocument.createElementNS(null, "HYPERLINK");
    intEl = iDocument.createElementNS(null, "FIELDNAME");
    if(hyp_field != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(hyp_field);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }  
    containerEl.appendChild(intEl); //append each element to its fathernode 
    intEl = iDocument.createElementNS(null, "ID");
    if(hyp_value != null) {
      //=====================================================================
      // collect hyperlinks -------------------------------------------------
      String id;  
      // The returned string is written unchanged as the ID text; the collector is only called when
      // a fixed reference exists.
      id = mInfo.getHyperlinkCollector().collect(iDocument, hyp_value);
      
      //=====================================================================
      textEl = iDocument.createTextNode("");
      textEl.setData(id);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }    
    containerEl.appendChild(intEl); //append each element to its fathernode
    childEl.appendChild(containerEl); //append each element to its fathernode
    
    // No branch above assigns the valset locals, so VALUESET is written with both of its children
    // empty.
    containerEl = iDocument.createElementNS(null, "VALUESET");
    intEl = iDocument.createElementNS(null, "FIELDNAME");
    if(valset_field != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(valset_field);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }  
    containerEl.appendChild(intEl); //append each element to its fathernode 
    intEl = iDocument.createElementNS(null, "ID");
    if(valset_value != null) {
      textEl = iDocument.createTextNode("");
      textEl.setData(valset_value);    //write XSD_Type-value to the child
      intEl.appendChild(textEl);  //append the entire child to its fathernode
    }    
    containerEl.appendChild(intEl); //append each element to its fathernode
    childEl.appendChild(containerEl); //append each element to its fathernode
    
    // UI_ELEMENT is attached only after all of its children exist, and the finished COLUMN is then
    // added to the caller's element in a single append.
    columnElement.appendChild(childEl);
   
    iColumnsElement.appendChild(columnElement);
  }
}
