/*
 * Renders a read-only technical view of an ALV settings model object. `render` first copies the
 * `ALVSettings` object and the objects related to it into context nodes. It adds node attributes
 * at run time from the model's class metadata. Only then does it build tables and forms whose
 * columns and labels bind to those attributes, so every fill step must run before the matching
 * create step. `wdDoModifyView` drives this on each pass once the settings node has content. Links
 * in the cell editor and function editor tables call back into the controller to open an editor
 * popup.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.FormattingOption;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IPrivateALVAnalyzerView;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ALVAnalyzerView
  implements Serializable {
 
  private static final long serialVersionUID = -5348722421729746003L;
 
  private static final Location logger = Location.getLocation(ALVAnalyzer.class);
  private final IPrivateALVAnalyzerView wdThis;
  private final IPrivateALVAnalyzerView.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;
 
  /**
   * Caches the context and the controller and component APIs once. The `fill` and `create` helpers
   * work through the `wdContext` field, not through the parameters that `wdDoModifyView` receives.
   */
  public ALVAnalyzerView(IPrivateALVAnalyzerView wdThis) {  
    this.wdThis = wdThis;  
    this.wdContext = wdThis.wdGetContext();  
    this.wdControllerAPI = wdThis.wdGetAPI();  
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
 
 
  public void wdDoInit() {
	}

  public void wdDoExit() {
	}

  /**
   * Runs on every view update, not only when `firstTime` is true. The nodes and UI elements are
   * therefore rebuilt from the current settings object each time.
   */
  public void wdDoModifyView(
    IPrivateALVAnalyzerView wdThis, IPrivateALVAnalyzerView.IContextNode wdContext, IWDView view, boolean firstTime) {
    
    //remove the close button when the view is embedded
    IPrivateALVAnalyzerView.ITechInfoEmbeddedElement theElement = (IPrivateALVAnalyzerView.ITechInfoEmbeddedElement)
      wdContext.nodeTechInfoEmbedded().getCurrentElement();
    // The embedded flag is read from the current element of the `TechInfoEmbedded` node.
    boolean embedded = theElement.getIsEmbedded();    
    if (embedded) {
      IWDViewElement closeButton = 
        view.getElement("Close");
      // Once the button has been destroyed, later passes get null for it, so the check skips the
      // destroy.
      if (closeButton != null) {   
        closeButton.destroy();
      }
    }
    // `render` reads `currentALVSettingsElement().modelObject()`, so it is only called when the
    // settings node has at least one element.
    if (wdContext.nodeALVSettings()!= null && !wdContext.nodeALVSettings().isEmpty()) {
      wdThis.render(view);          
    }
	}
 
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
  }
 
  /**
   * This runs before every action of this view; the controller's onClose is called only by the
   * Close action.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }
 
/**
 * The `fill` calls must come before the `create` calls. `createTable` and `createForm` make one
 * column or label per node attribute, and those attributes are declared by the `fill` methods.
 */
public void render(IWDView iView) {
    ALVSettings alvSettings = wdContext.currentALVSettingsElement().modelObject();
    
    IWDNode columnNode = wdContext.nodeColumns();    
    IWDNode fieldNode = wdContext.nodeFields();
    IWDNode appFunctionsNode = wdContext.nodeApplicationFunctions();
    IWDNode stdFunctionsNode = wdContext.nodeStandardFunctions();
    IWDNode sortRules = wdContext.nodeSortRule();
    IWDNode aggrRules = wdContext.nodeAggregationRule();
    IWDNode filterRules = wdContext.nodeFilterRule();
    IWDNode columnEditors = wdContext.nodeColumnCellEditor();
    IWDNode functionEditors = wdContext.nodeFunctionEditor();
    IWDNode settingsNode = wdContext.nodeSettings();
    IWDNode printNode = wdContext.nodePrint();
    IWDNode chartNode = wdContext.nodeChart();
    IWDNode formattingOptions = wdContext.nodeFormattingOptions();
    
    fillSettings(alvSettings, settingsNode);
    // `true` means the relation named like the node is read as a collection. `Print` and `Chart`
    // use `false` and get zero or one element from a single related object.
    fillNode(alvSettings, columnNode, true);
    fillNode(alvSettings, fieldNode, true);
    fillNode(alvSettings, appFunctionsNode, true);
    fillNode(alvSettings, stdFunctionsNode, true);
    fillNode(alvSettings, printNode, false);
    fillNode(alvSettings, chartNode, false);
    // Sort, aggregation and filter rules hang off each field. Each row gets the parent's
    // `fieldName`, and only filter rules are read as a collection per field.
    fillSubNode(alvSettings, "Fields", sortRules, "fieldName", false, false);
    fillSubNode(alvSettings, "Fields", aggrRules, "fieldName", false, false);
    fillSubNode(alvSettings, "Fields", filterRules, "fieldName", true, false);
    // With `link` set, each row also gets a `type` attribute holding the editor's short class
    // name. `createTable` later turns that column into a link.
    fillSubNode(alvSettings, "Columns", columnEditors, "columnName", false, true);
    fillSubNode(alvSettings, "ApplicationFunctions", functionEditors, "functionCode", false, true);
    // Formatting options sit two levels down, under each column's cell editor, so they are
    // flattened by a separate method.
    fillFormattingOptions(alvSettings);

    // The view layout must already contain `Form<node name>` and `Table<node name>` elements,
    // because the `create` methods cast and use them directly.
    createForm(iView, settingsNode);
    createTable(iView, columnNode, null);   
    createTable(iView, fieldNode, null);
    createTable(iView, appFunctionsNode, null);
    createTable(iView, stdFunctionsNode, null);
    createTable(iView, sortRules, null);
    createTable(iView, aggrRules, null);
    createTable(iView, filterRules, null);
    // `type` is named as the action column, so its cells become links to the editor actions.
    createTable(iView, columnEditors, "type");
    createTable(iView, functionEditors, "type");
    createTable(iView, formattingOptions, null);
    createForm(iView, printNode);
    createForm(iView, chartNode);    
   }
 
public void onActionClose(IWDCustomEvent wdEvent) {
    // Closing is delegated to the component controller.
    wdThis.wdGetALVAnalyzerController().onClose();
  }
 
/**
 * `nodeElement` is the table row whose link was clicked; `createTable` maps it as an action
 * parameter. Mode `0` opens the popup for the row's `columnName`.
 */
public void onActionGoToEditor(IWDCustomEvent
 wdEvent, IWDNodeElement nodeElement) {
   String columnName = (String) nodeElement.getAttributeValue("columnName");
   //get the name of the column to edit
   wdThis.wdGetALVAnalyzerController().openEditorPopup(columnName, 0);
 }
 
 public void onActionGoToFunctionEditor(IWDCustomEvent
 wdEvent, IWDNodeElement nodeElement)
 {
   // Mode `1` opens the popup for the row's `functionCode`, which `fillSubNode` copied from the
   // parent function.
   String functionName = (String) nodeElement.getAttributeValue("functionCode");
   //get the name of the function code to edit
   wdThis.wdGetALVAnalyzerController().openEditorPopup(functionName, 1);
 } 
  // **************************************************************************************************
  //Version information
  // **************************************************************************************************
 
  private static final String id = 
    "$Id$";
  static {
    // Logs the version id string once, when the class is loaded.
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
 
 	/**
 	 * Orders attributes by `String.compareTo`, which is case-sensitive: "Zeta" sorts before
 	 * "alpha". Tables and forms use this to lay out columns and labels in a stable order.
 	 */
 	class IWDAttributeInfoComparator implements Comparator<IWDAttributeInfo>
	{
    
		public int compare(IWDAttributeInfo attrInfo1,IWDAttributeInfo attrInfo2)
		{
			return attrInfo1.getName().compareTo(attrInfo2.getName());
		}       
    }
    
    /**
     * One comparator instance is shared by `createTable` and `createForm`.
     */
    private IWDAttributeInfoComparator mComparator = new IWDAttributeInfoComparator();

    /**
     * Clears the formatting options node and adds one row per formatting option of every column
     * that has a cell editor. For example, two columns where only the first has an editor with
     * three options give three rows, each carrying the first column's name.
     */
    private void fillFormattingOptions(ALVSettings iALVSettings) {

      //remove all elements
      int count = this.wdContext.nodeFormattingOptions().size();
      // `count` is taken before the loop because the node shrinks on each removal. Always removing
      // index 0 empties it, whereas removing index `i` would skip elements.
      for (int i =0; i <count; i++) {
        IWDNodeElement nodeElement = (IWDNodeElement) this.wdContext.nodeFormattingOptions().getElementAt(0);
        wdContext.nodeFormattingOptions().removeElement(nodeElement);
      }

      Collection columnList = iALVSettings.getColumns();
      Iterator iter = columnList.iterator();
      Column column = null;
      ColumnCellEditor cellEditor = null;
      IWDNodeInfo nodeInfo = wdContext.nodeFormattingOptions().getNodeInfo();
      // Attributes are only declared when missing, so later renders reuse those declared on an
      // earlier pass.
      if (nodeInfo.getAttribute("columnName") == null) {
        nodeInfo.addAttribute("columnName", "ddic:com.sap.dictionary.string");
      }
      if (nodeInfo.getAttribute("name") == null) {
        nodeInfo.addAttribute("name", "ddic:com.sap.dictionary.string");
      }
      if (nodeInfo.getAttribute("value") == null) {
        nodeInfo.addAttribute("value", "ddic:com.sap.dictionary.string");
      }

      while (iter.hasNext()) {
        column = (Column) iter.next();
        cellEditor = column.getColumnCellEditor();
        if (cellEditor != null) {
          Collection foList = cellEditor.getFormattingOptions();
          Iterator foIter = foList.iterator();
          while (foIter.hasNext()) {
            FormattingOption fo = (FormattingOption) foIter.next();
            String name = fo.getOptionName();
            String value = fo.getOptionValue();
            IWDNodeElement element = this.wdContext.nodeFormattingOptions().createAndAddElement();
            element.setAttributeValue("columnName", column.getColumnName());
            element.setAttributeValue("name", name);
            element.setAttributeValue("value", value);
           }
         }
       }
     }

	/**
	 * Makes two passes over the properties of `ALVSettings` itself: the first declares the
	 * attributes and the second copies the values. Simple types keep their dictionary type. Other
	 * properties become string attributes that hold `toString()`.
	 */
	private void fillSettings(ALVSettings iALVSettings, IWDNode iNode)
  {
    //first create attributes
    ICMIModelClassInfo modelClassInfo = iALVSettings.associatedModelClassInfo();
    Iterator properties = modelClassInfo.iteratePropertyInfos();
    while (properties.hasNext()) {
      ICMIModelClassPropertyInfo property = (ICMIModelClassPropertyInfo) properties.next();
      if (property.getDataType().isSimpleType()) {
        if (iNode.getNodeInfo().getAttribute(property.getName()) == null) {
          iNode.getNodeInfo().addAttribute(property.getName(), property.getDataType());
         }
       }
      else {
        if (iNode.getNodeInfo().getAttribute(property.getName()) == null) {
          iNode.getNodeInfo().addAttribute(property.getName(), "ddic:com.sap.dictionary.string");
         }
       }
     }

    //now fill nodes
    IWDRepositoryModelClass source = iALVSettings;
    // Values go into the node's existing current element; no element is created here, and the node
    // is not cleared.
    IWDNodeElement element = iNode.getCurrentElement();
    properties = modelClassInfo.iteratePropertyInfos();
    while (properties.hasNext()) {
      ICMIModelClassPropertyInfo property = (ICMIModelClassPropertyInfo) properties.next();
      if (property.getDataType().isSimpleType()) {
        Object value = source.getAttributeValue(property.getName());
        element.setAttributeValue(property.getName(), value);
       }
      else {
        Object value = source.getAttributeValue(property.getName());
        // A null non-simple value is skipped, because calling `toString()` on it would fail. The
        // attribute then keeps whatever it held before.
        if (value != null) {
          element.setAttributeValue(property.getName(), value.toString());
         }
       }
     }
   }
  /**
   * The node's name also serves as the relation name on `ALVSettings`, both for the related
   * objects and for their class metadata. For example, node `Columns` reads
   * `getRelatedModelObjects("Columns")`.
   */
  private void fillNode(ALVSettings iALVSettings, IWDNode iNode, boolean multiple)
  {
    //remove all elements
    int count = iNode.size();
    for (int i =0; i <count; i++) {
      IWDNodeElement nodeElement = iNode.getElementAt(0);
      iNode.removeElement(nodeElement);
     }
    //end remove all elements

    //collect relevant model objects
    Collection modelClassList = null;
    // Both branches produce a list, so a single loop below fills the node for to-many and to-one
    // relations alike.
    if (multiple) {
      Collection modelClassList1 = iALVSettings.getRelatedModelObjects(iNode.getNodeInfo().getName());
    
      //convert to ArrayList
      modelClassList = new ArrayList();
      Iterator iter = modelClassList1.iterator();
      while (iter.hasNext()) {
        IWDRepositoryModelClass modelClass = (IWDRepositoryModelClass) iter.next();
        modelClassList.add(modelClass);
       }
     }
    else {
      IWDRepositoryModelClass modelClass = (IWDRepositoryModelClass) iALVSettings.getRelatedModelObject(iNode.getNodeInfo().getName());
      modelClassList = new ArrayList();
      // A missing to-one object leaves the node with no elements, but its attributes are still
      // declared below.
      if (modelClass != null) {
        modelClassList.add(modelClass);
       }
     }
    //end collect relevant model objects

    //first create new attributes if required
    ICMIModelClassInfo modelClassInfo = iALVSettings.associatedModelClassInfo().getRelatedModelClassInfo(iNode.getNodeInfo().getName());
    Iterator properties = modelClassInfo.iteratePropertyInfos();
    while (properties.hasNext()) {
      ICMIModelClassPropertyInfo property = (ICMIModelClassPropertyInfo) properties.next();
      if (iNode.getNodeInfo().getAttribute(property.getName()) == null) {
        if (property.getDataType().isSimpleType()) {
          iNode.getNodeInfo().addAttribute(property.getName(), property.getDataType());
         }
        else {         
          iNode.getNodeInfo().addAttribute(property.getName(), "ddic:com.sap.dictionary.string");
         }
       }
     }
    //end create new attributes if required

    //now add elements to node
    IWDRepositoryModelClass modelObject = null;
    Iterator iter = modelClassList.iterator();
    while (iter.hasNext()) {
      modelObject = (IWDRepositoryModelClass) iter.next();

      IWDNodeElement element = null;
      // One element is added per model object, in the order the relation returns them.
      element = iNode.createAndAddElement();
      properties = modelClassInfo.iteratePropertyInfos();
      while (properties.hasNext()) {
        ICMIModelClassPropertyInfo property = (ICMIModelClassPropertyInfo) properties.next();
        if (property.getDataType().isSimpleType()) {
          Object value = modelObject.getAttributeValue(property.getName());
          element.setAttributeValue(property.getName(), value);
         }
        else {
          Object value = modelObject.getAttributeValue(property.getName());
          if (value != null) {
            element.setAttributeValue(property.getName(), value.toString());
           }
         }
       }
     }
   }
    
  /**
   * Builds rows two levels deep. Parents come from the `subObject` relation on `ALVSettings`, and
   * children from the node-named relation on each parent. Each child row can carry the parent's
   * key. For example, fields A (with one sort rule) and B (none) give `SortRule` a single row with
   * `fieldName` = A.
   */
  private void fillSubNode(ALVSettings iALVSettings, String subObject, IWDNode iNode, String subObjectName, boolean multiple, boolean link)
  {
    //remove all elements
    int count = iNode.size();
    for (int i =0; i <count; i++) {
      IWDNodeElement nodeElement = iNode.getElementAt(0);
      iNode.removeElement(nodeElement);
     }
    //end remove all elements

    //collect relevant model objects
    Collection modelClassList = iALVSettings.getRelatedModelObjects(subObject);
    ICMIModelClassInfo modelClassInfo = iALVSettings.associatedModelClassInfo().getRelatedModelClassInfo(subObject);
    //end collect relevant model objects

    ICMIModelClassInfo modelClassInfo1 = modelClassInfo.getRelatedModelClassInfo(iNode.getNodeInfo().getName());
    
    //first create new attributes if required
    Iterator properties = modelClassInfo1.iteratePropertyInfos();
    while (properties.hasNext()) {
      ICMIModelClassPropertyInfo property = (ICMIModelClassPropertyInfo) properties.next();
      if (iNode.getNodeInfo().getAttribute(property.getName()) == null) {
        if (property.getDataType().isSimpleType()) {
          iNode.getNodeInfo().addAttribute(property.getName(), property.getDataType());
         }
        else {         
          iNode.getNodeInfo().addAttribute(property.getName(), "ddic:com.sap.dictionary.string");
         }
       }
     }
    // The parent key attribute is declared as a string. Its value is later copied from the parent
    // as is, not through `toString()`.
    if (subObjectName != null) {
      if (iNode.getNodeInfo().getAttribute(subObjectName) == null) {
        iNode.getNodeInfo().addAttribute(subObjectName, "ddic:com.sap.dictionary.string");
      }
    }
    if (link) {
      if (iNode.getNodeInfo().getAttribute("type") == null) {
        iNode.getNodeInfo().addAttribute("type", "ddic:com.sap.dictionary.string");
      }
    }
    //end create new attributes if required

    IWDRepositoryModelClass parent = null;
    IWDRepositoryModelClass related = null;
    Object value = null;
    //now create nodes
    Iterator iter = modelClassList.iterator();
    while (iter.hasNext()) {
      parent = (IWDRepositoryModelClass) iter.next();

      //collect relevant model objects
      Collection repList = new ArrayList();
      // In both branches null children are dropped, so a parent with no related child adds no row.
      if (multiple) {
        Collection relList = parent.getRelatedModelObjects(iNode.getNodeInfo().getName());
        Iterator relIter = relList.iterator();
        while (relIter.hasNext()) {
          related = (IWDRepositoryModelClass) relIter.next();
          if (related != null) {
            repList.add(related);
           }
         }
       }
      else {
        related = (IWDRepositoryModelClass) parent.getRelatedModelObject(iNode.getNodeInfo().getName());
        if (related != null) {
          repList.add(related);
         }
       }
      //end collect relevant model objects

      //now fill nodes
      for (Iterator iterator = repList.iterator(); iterator.hasNext();) {
        IWDRepositoryModelClass child = (IWDRepositoryModelClass) iterator.next();
        IWDNodeElement element = iNode.createAndAddElement();
        // The parent key is written before the child's own properties. If the child has a property
        // with the same name, the loop below overwrites it.
        if (subObjectName != null) {
          value = parent.getAttributeValue(subObjectName);
          element.setAttributeValue(subObjectName, value);
        }
        if (link) {
          // Keeps only the text after the last dot, so "a.b.Foo" becomes "Foo". A name without a
          // dot stays unchanged.
          String name = child.associatedModelClassInfo().getName();
          if (name.lastIndexOf(".") >= 0) {
            name = name.substring(name.lastIndexOf(".") + 1, name.length());
           }
          element.setAttributeValue("type", name);
         }
        properties = modelClassInfo1.iteratePropertyInfos();
        while (properties.hasNext()) {
          ICMIModelClassPropertyInfo property = (ICMIModelClassPropertyInfo) properties.next();
          if (property.getDataType().isSimpleType()) {
            value = child.getAttributeValue(property.getName());
            element.setAttributeValue(property.getName(), value);
           }
          else {
            value = child.getAttributeValue(property.getName());
            if (value != null) {
              element.setAttributeValue(property.getName(), value.toString());
             }
          }
        }
      }
      //end fill nodes
    }
    //end now create nodes


   }
    
  /**
   * Binds table `Table<node name>` to the node and creates or reuses one column per attribute, in
   * sorted name order. Element IDs are built as node name plus attribute name, with `Header` or
   * `Content` added. Repeated renders therefore find the existing elements instead of creating new
   * ones. Only newly created columns are added to the table.
   */
  private void createTable(IWDView view, IWDNode iNode, String actionColumnName)
  {
    String name = (String) iNode.getNodeInfo().getName();
    IWDTable table =  (IWDTable) view.getElement("Table" + name);
    IWDNodeInfo nodeInfo = (IWDNodeInfo) iNode.getNodeInfo();
    table.bindDataSource(nodeInfo);
    List<? extends IWDAttributeInfo> attrList = nodeInfo.getAttributes();
    List<IWDAttributeInfo> attrList1 = new ArrayList<IWDAttributeInfo>();
    attrList1.addAll(attrList);
    Collections.sort(attrList1, mComparator);
    for (IWDAttributeInfo attrInfo : attrList1)
    {
    
      IWDTableColumn column = (IWDTableColumn) view.getElement(name + attrInfo.getName());
      if (column == null) {
        column = (IWDTableColumn) view.createElement(IWDTableColumn.class, name + attrInfo.getName());
        table.addGroupedColumn(column);
       }
      IWDCaption header = (IWDCaption) view.getElement(name + attrInfo.getName() + "Header");
      if (header == null) {
        header = (IWDCaption) view.createElement(IWDCaption.class, name + attrInfo.getName() + "Header");
       }
      column.setHeader(header);

      header.setText(attrInfo.getName());
      // The action column gets a link cell; every other column gets a text view.
      if (actionColumnName != null && attrInfo.getName().equals(actionColumnName)) {
        IWDLinkToAction action = (IWDLinkToAction) view.getElement(name + attrInfo.getName() + "Content");
        if (action == null) {
          action = (IWDLinkToAction) view.createElement(IWDLinkToAction.class, name + attrInfo.getName() + "Content");
         }
        action.bindText(attrInfo);  
        // The action is chosen by node name: cell editor rows open the column editor, and function
        // editor rows open the function editor.
        if (name.equals("ColumnCellEditor")) {
          action.setOnAction(wdThis.wdGetGoToEditorAction());   
         }
         else if (name.equals("FunctionEditor")){
           action.setOnAction(wdThis.wdGetGoToFunctionEditorAction());   
         }
        // Passes the clicked row's element to the handler as its `nodeElement` parameter.
        action.mappingOfOnAction().addSourceMapping("nodeElement", "nodeElement");
        column.setTableCellEditor(action);
       }
      else {
        IWDTextView text = (IWDTextView) view.getElement(name + attrInfo.getName() + "Content");
        if (text == null) {
          text = (IWDTextView) view.createElement(IWDTextView.class, name + attrInfo.getName() + "Content");
         }
        text.bindText(attrInfo);  
        column.setTableCellEditor(text);
       }
      // Shows at least 10 rows, otherwise all rows: 4 elements give 10 visible rows, 25 give 25.
      // It runs once per attribute with the same result each time.
      if (iNode.size() < 10) {
        table.setVisibleRowCount(10);
       }
      else {
        table.setVisibleRowCount(iNode.size());
       }
     }
   }
    
  /**
   * Fills container `Form<node name>` with a label and a text view per attribute, in sorted name
   * order. The text views show the values of the node's current element.
   */
  private void createForm(IWDView view, IWDNode iNode)
  {
    String name = (String) iNode.getNodeInfo().getName();
    IWDTransparentContainer container = (IWDTransparentContainer) view.getElement("Form" + name);
    IWDNodeInfo nodeInfo = (IWDNodeInfo) iNode.getNodeInfo();
    List<? extends IWDAttributeInfo> attrList = nodeInfo.getAttributes();
    List<IWDAttributeInfo> attrList1 = new ArrayList<IWDAttributeInfo>();
    attrList1.addAll(attrList);
    Collections.sort(attrList1, mComparator);
    for (IWDAttributeInfo attrInfo : attrList1)
    {
      IWDLabel label = (IWDLabel) view.getElement(name + attrInfo.getName() + "Label");
      if (label == null) {
        label = (IWDLabel) view.createElement(IWDLabel.class, name + attrInfo.getName() + "Label");
        // Only newly created labels and text views are added to the container, so later renders
        // don't add them twice.
        container.addChild(label);
       }
      IWDTextView text = (IWDTextView) view.getElement(name + attrInfo.getName() + "Content");
      if (text == null) {
        text = (IWDTextView) view.createElement(IWDTextView.class, name + attrInfo.getName() + "Content");
        container.addChild(text);
       }
      label.setText(attrInfo.getName());
      text.bindText(attrInfo);  
     }
   }
}
