/*
 * Component controller that fills the component context and links two nodes during init. It puts
 * 20 From/To combinations into the node "Data". It then adds a new model node "TableData", whose
 * elements are generic model objects with Data's cardinalities, structure type and three
 * attributes. Finally it binds TableData to a Model over Data, so each TableData element wraps the
 * Data element at the same index. The constructor caches the context and APIs from wdThis, and the
 * remaining lifecycle hooks do nothing.
 */
package com.sap.ip.bi.alv.testapps.wdtable;

import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

/**
 * Class that implements all logic of component <b>WDTable</b>.
 */
public class WDTable implements java.io.Serializable
{
    private static final long serialVersionUID = -6363412248337510939L;
	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location.getLocation(WDTable.class);
    static { String id = "$Id$"; Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); }

    /**
     * wdThis
     */
    private final com.sap.ip.bi.alv.testapps.wdtable.wdp.IPrivateWDTable wdThis;

    /**
     * wdContext
     */
    private final com.sap.ip.bi.alv.testapps.wdtable.wdp.IPublicWDTable.IContextNode wdContext;

    /**
     * wdControllerAPI
     */
    private final IWDComponent wdControllerAPI;

    /**
     * wdComponentAPI
     */
    private final IWDComponent wdComponentAPI;

    /**
     * Initialized data
     */
    private static final String[] From = { "A", "B", "C", "D" };
    /**
     * From has 4 entries and To has 5. The loop bounds in wdDoInit are hard-coded to 4 and 5, so
     * changing these arrays needs matching bounds, or the loops throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] To = { "E", "F", "G", "H","I" };
    /**
     * Contructs the class and initializes the instance attributes.
     *
     * @param wdThis <b><i>wdThis</i></b> controller interface
     */
    public WDTable(final com.sap.ip.bi.alv.testapps.wdtable.wdp.IPrivateWDTable wdThis)
    {
        // All four fields come from the controller interface passed in, and the component is
        // reached through the controller API.
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /*********************************************************************************
     * Eventhandlers of Component
     *********************************************************************************/
    public void wdDoInit()
    {
    	//create node TableData with the attributes From, To and Selectable of node Data
        IWDNodeInfo dataNodeInfo = wdContext.getNodeInfo().getChild("Data");
        // Creates TableData as a node whose elements are ICMIGenericModelClass objects. Its
        // collection and selection cardinality and its structure type are copied from Data, so
        // both nodes accept the same element counts.
        IWDNodeInfo tableDataNodeInfo = wdContext.getNodeInfo().addChild("TableData",com.sap.tc.cmi.model.ICMIGenericModelClass.class,false,dataNodeInfo.getCollectionCardinality(),dataNodeInfo.getSelectionCardinality(),true,dataNodeInfo.getStructureType());
        // The attribute names must equal Data's, because DataNodeElement reads and writes them by
        // name on the wrapped Data element.
        tableDataNodeInfo.addAttribute("From",dataNodeInfo.getAttribute("From").getDataType());
        tableDataNodeInfo.addAttribute("To",dataNodeInfo.getAttribute("To").getDataType());
        tableDataNodeInfo.addAttribute("Selectable",dataNodeInfo.getAttribute("Selectable").getDataType());

        //enhance contets with data
        IWDNodeElement tableElement;
	    // Builds every From/To pair, From-major: A-E, A-F, … A-I, B-E, and so on, giving 20
	    // elements. Selectable is true for even j (E, G, I), so 12 of the 20 are true. For
	    // example, i=1, j=3 gives From "B", To "H", Selectable false.
	    for (int i=0; i<4; i++) {
	    	for (int j=0; j<5; j++) {
	    		//create a new line in context;
	    		tableElement = wdContext.nodeData().createAndAddElement();	
	    		//write data to context data
	    		tableElement.setAttributeValue("From",From[i]);
	    		tableElement.setAttributeValue("To",To[j]);
	    		//fill out selectable attribute
	    		if (j%2==0)
		    		tableElement.setAttributeValue("Selectable", Boolean.TRUE);
	    		else
		    		tableElement.setAttributeValue("Selectable", Boolean.FALSE);
	    	}
	    }
	    // bind node to model
        IWDNode tableDataNode = wdContext.getChildNode("TableData",-1); 
        // Data must already hold its elements here, because the Model below reads them through
        // size() and getElementAt.
        IWDNode dataNode = wdContext.nodeData(); 
        // Binds TableData to a Model built on Data. Model.get(i) wraps Data's i-th element in a
        // DataNodeElement, so TableData rows mirror Data and edits made through them land in Data.
        wdContext.getChildNode("TableData",-1).bind(new Model(dataNode, tableDataNode)); 
   }

    /**
     * The remaining component hooks are empty and take no action.
     */
    public void wdDoExit()
    {
    }

    public void wdDoPostProcessing(boolean isCurrentRoot)
    {
    }

    public void wdDoBeforeNavigation(boolean isCurrentRoot)
    {
    }

    public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
    {
    }

}
