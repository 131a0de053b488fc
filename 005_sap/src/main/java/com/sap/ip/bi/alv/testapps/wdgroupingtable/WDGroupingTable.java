package com.sap.ip.bi.alv.testapps.wdgroupingtable;

import com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPrivateWDGroupingTable;
import com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPublicWDGroupingTable;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.io.Serializable;

/**
 * Controller for the grouping table. It fills Data with sample rows, builds the TableGrouping and
 * TableData nodes at runtime, and regroups in changeGrouping.
 */
public class WDGroupingTable implements Serializable {

    private static final long serialVersionUID = 3579870084740576652L;
    static {
        String id = "$Id$"; //$NON-NLS-1$
        Location generalLoc = Location.getLocation("ID.com.sap.tc.webdynpro"); //$NON-NLS-1$
        generalLoc.infoT(id);
    }
    private static final Location logger = Location.getLocation(WDGroupingTable.class);

    /*
     * only this class should access this
     */
    private final IPrivateWDGroupingTable wdThis; // own controller managed by
                                                    // this class
    private final IPublicWDGroupingTable.IContextNode wdContext;

    /*
     * Controller and Component use own controller and read only
     */
    private final IWDComponent wdControllerAPI;
    private final IWDComponent wdComponentAPI;

    /**
     * 4 From values times 5 To values give 20 rows in Data.
     */
    private static final String[] From = {"A", "B", "C", "D"};
    private static final String[] To = {"E", "F", "G", "H", "I"};
    
    
    /**
     * The constructor.
     */

    public WDGroupingTable(IPrivateWDGroupingTable wdThis) {

        // Stores local controller and context reference for later use
        this.wdThis = wdThis;
        wdContext = wdThis.wdGetContext();

        // init controller API and component API for later use
        wdControllerAPI = wdThis.wdGetAPI();
        wdComponentAPI = wdThis.wdGetAPI().getComponent();

    }

    // ========================================================
    // Life cycle methods
    // ========================================================
    
    // Called only once
    public void wdDoInit() {

        IWDNodeElement e;
        
        // Data must exist in the context with From, To and Selectable attributes, because their
        // data types are copied to TableData below.
        IWDNodeInfo dataNodeInfo = wdContext.getNodeInfo().getChild("Data");
        
        // Creation of a new node info to receive the pair 
        // (Group By value/ Table), each pair corresponding to 
        // 1 line of the grouping table
        // Expanded is an information useful for the grouping table
        
        IWDNodeInfo tableGroupingNodeInfo = wdContext.getNodeInfo().addChild(
                "TableGrouping", ICMIGenericModelClass.class,
                dataNodeInfo.isSingleton(), 
                dataNodeInfo.getCollectionCardinality(), 
                dataNodeInfo.getSelectionCardinality(), true,
                dataNodeInfo.getStructureType());

        // TableGrouping takes Data's singleton flag, cardinalities and structure type. Its rows
        // are GroupingNodeElement objects, which answer only Expanded and HeaderText.
        tableGroupingNodeInfo.addAttribute("Expanded",
                "ddic:com.sap.dictionary.boolean");
        tableGroupingNodeInfo.addAttribute("HeaderText",
                "ddic:com.sap.dictionary.string");

        
        // Creation of a node to receive the data with all the attributes.
        // This info is directed to receive the data corresponding to
        // the Group By value.
        
        IWDNodeInfo tableDataNodeInfo = tableGroupingNodeInfo
                .addChild("TableData", ICMIGenericModelClass.class, false,
                        dataNodeInfo.getCollectionCardinality(), 
                        dataNodeInfo.getSelectionCardinality(), true,
                        dataNodeInfo.getStructureType());
        
        // TableData is created non-singleton, so each TableGrouping row gets its own TableData,
        // filled by the supplier for that row's index.
        tableDataNodeInfo.addAttribute("From", dataNodeInfo.getAttribute(
                "From").getDataType());
        tableDataNodeInfo.addAttribute("To", dataNodeInfo.getAttribute("To")
                .getDataType());
        tableDataNodeInfo.addAttribute("Selectable", dataNodeInfo.getAttribute(
        "Selectable").getDataType());
        
        // Creation of the collection of the data model
        for (int i = 0; i < From.length; i++) {
            for (int j = 0; j < To.length; j++) {
                e = wdContext.nodeData().createAndAddElement();
                e.setAttributeValue("From", From[i]);
                e.setAttributeValue("To", To[j]);
                if (j % 2 == 0)
                    e.setAttributeValue("Selectable", Boolean.TRUE);
                else
                    e.setAttributeValue("Selectable", Boolean.FALSE);
            }
        }
        
        // The custom model object is instantiated and put inside the context
        GroupingModel model = new GroupingModel(wdContext.nodeData(), "From");
        // Grouping by From gives 4 groups, A to D, with 5 rows each. The supplier below gets this
        // same model, so group rows and their data come from one grouping.
        wdContext.getChildNode("TableGrouping", -1).bind(model);

        // Context definition of the data item (table)
        // the custom supplier will be activated only with this command
        tableDataNodeInfo.setCollectionSupplier(new GroupingDataSupplier(
                model));

    }

    public void wdDoExit() {

    }

    public void wdDoPostProcessing(boolean isCurrentRoot) {

    }

    public void wdDoBeforeNavigation(boolean isCurrentRoot) {

    }

    public void wdDoApplicationStateChange(
            IWDApplicationStateChangeInfo stateChangeInfo,
            IWDApplicationStateChangeReturn stateChangeReturn) {

    }

    public void changeGrouping(String groupBy) {

        // The custom model object is instantiated and put inside the context
        GroupingModel model = new GroupingModel(wdContext.nodeData(), groupBy);
        // Both the bound group rows and the TableData supplier are replaced with the new model;
        // replacing only one would pair headers from one grouping with data from another. groupBy
        // must name an attribute of Data: grouping by To gives 5 groups of 4 rows.
        wdContext.getChildNode("TableGrouping", -1).bind(model);
        IWDNodeInfo tableDataNodeInfo = wdContext.getNodeInfo().getChild("TableGrouping");
        tableDataNodeInfo = tableDataNodeInfo.getChild("TableData");
        tableDataNodeInfo.setCollectionSupplier(new GroupingDataSupplier(
                model));
    }

}
