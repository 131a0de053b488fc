package com.sap.ip.bi.alv.testapps.wdhierarchytable;

import com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp.IPrivateWDHierarchyTableView;
import com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp.IPublicWDHierarchyTable;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTreeByNestingTableColumn;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

import java.io.Serializable;

/**
 * Class <code>WDHierarchyTableView</code> allows view-specific &quot;life-time event&quot; handling.
 */
public class WDHierarchyTableView implements Serializable {
   
   static {
      String id = "$Id$";
      // When the class loads, the "$Id$" keyword string is traced at info level to the Web Dynpro
      // location.
      Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);	
   }
	
	
   // -----------------------------------------------------------------------
   // view-specific constants
   // -----------------------------------------------------------------------
   
   private static final long serialVersionUID = -883602429381493297L;

   /**
    * This logger uses the WDHierarchyTable class location, so its output is grouped with the
    * component controller's.
    */
   private static final Location logger = Location.getLocation(WDHierarchyTable.class);
   
   
   // -----------------------------------------------------------------------
   // Handle to the view's own generated class instance
   // -----------------------------------------------------------------------
	
   private final IPrivateWDHierarchyTableView wdThis;
   
   private final IPrivateWDHierarchyTableView.IContextNode wdContext;
   
   private final IWDViewController wdControllerAPI;

   private final IWDComponent wdComponentAPI; 
   
   
  
   // -----------------------------------------------------------------------
   // Constructor
   // -----------------------------------------------------------------------

   public WDHierarchyTableView(final IPrivateWDHierarchyTableView wdThis){ 
  	  this.wdThis = wdThis;
      // The context and APIs are fetched once from the generated view controller and kept for this
      // instance's lifetime.
      this.wdContext = wdThis.wdGetContext();
      this.wdControllerAPI = wdThis.wdGetAPI();
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
   }

   
   // -----------------------------------------------------------------------
   // Lifetime functions
   // -----------------------------------------------------------------------

   /**
    * This event handler is called when the view is initialized.
    * 
    * Default: Empty: Does nothing
    */
   public void wdDoInit() {
      
   }   
    
   /**
    * This event handler is called when the view is exited.
    * 
    * Default: Empty: Does nothing 
    */
   public void wdDoExit() {
      
   }



   // -----------------------------------------------------------------------
   // Event-handling methods
   // -----------------------------------------------------------------------
   
   /**
    * On the first call, maps the controller's "TableData" node into the view
    * context and builds a hierarchy table bound to it.
    *    
    * @param view
    *        The view to modify.
    * @param firstTime
    *        Whether this is the first call after the view was created.
    */
   public void wdDoModifyView(final IPrivateWDHierarchyTableView wdThis, final IPrivateWDHierarchyTableView.IContextNode wdContext, com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {
      // The mapped node and the table are built only once. Later calls leave the view as it was
      // first built.
      if(firstTime ){
        
      	// The controller's "TableData" node info only exists after the controller's wdDoInit has
      	// added it.
      	final IPublicWDHierarchyTable.IContextNode context= wdThis.wdGetWDHierarchyTableController().wdGetContext();
		
        IWDNodeInfo nodeTableData=context.getNodeInfo().getChild("TableData");
        
        // The view node takes its collection cardinality from the controller's "TableData" node.
        IWDNodeInfo nodeInfoTableData = wdContext.getNodeInfo().addMappedChild("TableData",
      		  null,
			  nodeTableData.getCollectionCardinality(),
			  null,
			  true,
			  true);
        // The mapping makes the view node show the controller's elements instead of holding its
        // own data.
        nodeInfoTableData.setMapping(nodeTableData,true);
        // Attributes are copied from the mapped controller node. A ContextException here is
        // ignored and building continues.
        try {
        	nodeInfoTableData.addAttributesFromDataNode();
        } catch (ContextException e){
        	
        }
        // The nested child is mapped to the controller's recursive node, so child rows also come
        // from HierarchyDataSupplier.
        nodeInfoTableData.addMappedRecursiveChild("TableDataHierarchy",nodeInfoTableData,nodeTableData.getChild("TableDataHierarchy"));
        
        IWDTable t = (IWDTable) view.createElement(IWDTable.class, "Table");
        t.setVisibleRowCount(20);
        t.setWidth("100%");
        t.bindDataSource(nodeInfoTableData);
        // The tree column reads Expanded and Leaf per row. Used as the row arrangement, it turns
        // the flat table into an expandable hierarchy showing From.
        IWDTreeByNestingTableColumn hierColumn = (IWDTreeByNestingTableColumn) view.createElement(IWDTreeByNestingTableColumn.class, "Hier");
        hierColumn.bindExpanded(nodeInfoTableData.getAttribute("Expanded"));
        hierColumn.bindIsLeaf(nodeInfoTableData.getAttribute("Leaf"));
        t.setRowArrangement(hierColumn);
        IWDTextView text1 = (IWDTextView) view.createElement(IWDTextView.class, "TextView1");
        text1.bindText(nodeInfoTableData.getAttribute("From"));
        IWDCaption header1 = (IWDCaption) view.createElement(IWDCaption.class, "Header1");
        header1.setText("From");
        hierColumn.setTableCellEditor(text1);
        hierColumn.setHeader(header1);
        IWDTextView text2 = (IWDTextView) view.createElement(IWDTextView.class, "TextView2");
        text2.bindText(nodeInfoTableData.getAttribute("To"));
        IWDCaption header2 = (IWDCaption) view.createElement(IWDCaption.class, "Header2");
        header2.setText("To");
        IWDTableColumn column2 = (IWDTableColumn) view.createElement(IWDTableColumn.class, "Column2");
        column2.setTableCellEditor(text2);
        column2.setHeader(header2);
        // Grouped columns appear after the tree column in the order they are added: To, then
        // Selectable.
        t.addGroupedColumn(column2);
        IWDCheckBox checkbox = (IWDCheckBox) view.createElement(IWDCheckBox.class, "CheckBox");
        // The checkbox is bound to Selectable, so toggling it writes through the wrapper into the
        // underlying "Data" element.
        checkbox.bindChecked(nodeInfoTableData.getAttribute("Selectable"));
        IWDCaption header3 = (IWDCaption) view.createElement(IWDCaption.class, "Header3");
        header3.setText("Selectable");
        IWDTableColumn column3 = (IWDTableColumn) view.createElement(IWDTableColumn.class, "Column3");
        column3.setTableCellEditor(checkbox);
        column3.setHeader(header3);
        t.addGroupedColumn(column3);
        
        // The view layout must contain a transparent container with this ID, or the cast and
        // addChild below fail.
        IWDTransparentContainer container  = (IWDTransparentContainer) view.getElement("RootUIElementContainer");
       
        container.addChild(t);
      }
   }
  
   
 	/**
	 * This event-handler method is called for context menus of this view.
	 * 
	 * @param contextMenuManager
	 *           Provides methods to create dynamic context menus.
	 * @param event
	 *           The context menu event.
	 *           
	 * Default: Empty: Does nothing 
	 */

   public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
   }
   

 	/**
	 * This event handler is called before an action on the view is executed.
	 * 
	 * @param validation
	 *            The validation parameter.
	 * Default: Empty: Does nothing 
	 */

   public void wdDoBeforeAction(IWDBeforeAction validation) {
      
   }


   // -----------------------------------------------------------------------
   // Event-handling methods: End
   // -----------------------------------------------------------------------

}
