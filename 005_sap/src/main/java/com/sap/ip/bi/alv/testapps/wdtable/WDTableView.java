/*
 * View logic that builds its table at runtime the first time the view is modified. It adds a view
 * context node "TableData" mapped onto the component's TableData node and copies its attributes.
 * It then creates a table bound to that node with three columns: text views for From and To, and a
 * checkbox for Selectable. The table is placed in the root container. The firstTime guard means
 * the node and the fixed element IDs are created only once, and the other hooks are empty.
 */
package com.sap.ip.bi.alv.testapps.wdtable;

import com.sap.ip.bi.alv.testapps.wdtable.wdp.IPublicWDTable;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

/**
 * Class that implements all logic of the view <b>WDTableView</b>.
 */
public class WDTableView implements java.io.Serializable
{

	private static final long serialVersionUID = 447186822919695456L;

	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location.getLocation(WDTable.class);
	
    static { String id = "$Id$"; Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); }

    /**
     * wdThis
     */
    private final com.sap.ip.bi.alv.testapps.wdtable.wdp.IPrivateWDTableView wdThis;

    /**
     * wdContext
     */
    private final com.sap.ip.bi.alv.testapps.wdtable.wdp.IPrivateWDTableView.IContextNode wdContext;

    /**
     * wdControllerAPI
     */
    private final IWDViewController wdControllerAPI;

    /**
     * wdComponentAPI
     */
    private final IWDComponent wdComponentAPI;

    /**
     * Contructs the class and initializes the instance attributes.
     *
     * @param wdThis <b><i>wdThis</i></b> controller interface
     */
    public WDTableView(final com.sap.ip.bi.alv.testapps.wdtable.wdp.IPrivateWDTableView wdThis)
    {
        // The context and APIs are cached from the controller interface, just as in the component
        // class.
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /*********************************************************************************
     * Eventhandlers of View
     *********************************************************************************/
    public void wdDoInit()
    {
    }

    public void wdDoExit()
    {
    }

    /**
     * The wdThis and wdContext parameters shadow the fields of the same names, and the code below
     * uses the parameters.
     */
    public void wdDoModifyView(final com.sap.ip.bi.alv.testapps.wdtable.wdp.IPrivateWDTableView wdThis, final com.sap.ip.bi.alv.testapps.wdtable.wdp.IPrivateWDTableView.IContextNode wdContext, final IWDView view, final boolean firstTime)
    {
    	// Later calls do nothing, so the node and the elements with fixed IDs such as "Table" and
    	// "Column1" are added only on the first pass.
    	if (firstTime) {
    		//get data node info of component context 
    		IPublicWDTable.IContextNode context = wdThis.wdGetWDTableController().wdGetContext();
        	// Relies on WDTable.wdDoInit having already added TableData to the component context.
        	IWDNodeInfo nodeTable = context.getNodeInfo().getChild("TableData");
        
        	//add node to view context
        	IWDNodeInfo nodeInfoTable = wdContext.getNodeInfo().addMappedChild("TableData", null, nodeTable.getCollectionCardinality(), null, true, true);
        	// Maps the new node onto the component's TableData node, so the view reads the
        	// component's elements instead of holding its own.
        	nodeInfoTable.setMapping(nodeTable, true);
        	try {
				// The attributes must be copied before the getAttribute lookups for From, To and
				// Selectable below. A ContextException here is caught and not reported.
				nodeInfoTable.addAttributesFromDataNode();
			} catch (ContextException ex) {
			}
    		
        	//add table Element
        	IWDTable t = (IWDTable)view.createElement(IWDTable.class, "Table");
			// The table shows one row per element of the mapped node.
			t.bindDataSource(nodeInfoTable);
        	
        	//add text view #1
        	IWDTextView text1 = (IWDTextView)view.createElement(IWDTextView.class, "TextView1");
			// As a cell editor, the text view is rendered per row, so each row displays its own
			// From value.
			text1.bindText(nodeInfoTable.getAttribute("From"));
        	
        	//add header and column #1
        	IWDCaption header1 = (IWDCaption)view.createElement(IWDCaption.class, "Header1");
			header1.setText("From");

        	// Each column pairs a header caption with its cell editor. Columns appear in the order
        	// they are added: From, To, Selectable.
        	IWDTableColumn column1 = (IWDTableColumn)view.createElement(IWDTableColumn.class, "Column1");
			column1.setTableCellEditor(text1);
			column1.setHeader(header1);
			t.addGroupedColumn(column1);
			
        	//add text view #2
        	IWDTextView text2 = (IWDTextView)view.createElement(IWDTextView.class, "TextView2");
			// Same pattern as column 1, this time bound to To.
			text2.bindText(nodeInfoTable.getAttribute("To"));
        	
        	//add header and column #2
        	IWDCaption header2 = (IWDCaption)view.createElement(IWDCaption.class, "Header2");
			header2.setText("To");
			IWDTableColumn column2 = (IWDTableColumn)view.createElement(IWDTableColumn.class, "Column2");
			column2.setTableCellEditor(text2);
			column2.setHeader(header2);
			t.addGroupedColumn(column2);
			
        	//add check box
        	IWDCheckBox checkbox = (IWDCheckBox)view.createElement(IWDCheckBox.class, "CheckBox");
			// The checkbox is bound to Selectable. Through the mapping it writes to the
			// component's TableData element and from there, via DataNodeElement, to the Data
			// element.
			checkbox.bindChecked(nodeInfoTable.getAttribute("Selectable"));
        	
        	//add header and column #3
        	IWDCaption header3 = (IWDCaption)view.createElement(IWDCaption.class, "Header3");
			// Header text for the third column; it is set the same way as the first two.
			header3.setText("Selectable");

        	IWDTableColumn column3 = (IWDTableColumn)view.createElement(IWDTableColumn.class, "Column3");
			column3.setTableCellEditor(checkbox);
			column3.setHeader(header3);
			t.addGroupedColumn(column3);
			
			//add table to view
			IWDTransparentContainer container = (IWDTransparentContainer) view.getElement("RootUIElementContainer");
			container.addChild(t);
    	}
    }
    /*********************************************************************************
     * Context Menu Handler Methods and processing methods
     *********************************************************************************/

   public final void wdOnContextMenu(final com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager contextMenuManager, final com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event)
   {
   }


    /**
     * No validation happens before actions, so every action proceeds unchecked.
     */
    public void wdDoBeforeAction(final com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation)
    {
    }
}
