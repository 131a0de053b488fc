package com.sap.ip.bi.alv.testapps.wdhierarchytable;

import com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp.IPrivateWDHierarchyTable;
import com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp.IPublicWDHierarchyTable;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.io.Serializable;

/**
 * Class <code>WDHierarchyTable</code> allows 
 *    controller-specific &quot;life-time event&quot; handling.
 */
public class WDHierarchyTable implements Serializable {
   
   static {
      String id = "$Id$";
      // When the class loads, the "$Id$" keyword string is traced at info level to the Web Dynpro
      // location.
      Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);	
   }
	
	
   // -----------------------------------------------------------------------
   // controller-specific constants
   // -----------------------------------------------------------------------
   
   private static final long serialVersionUID = 8782267213270157214L;

   private static final Location logger = Location.getLocation(WDHierarchyTable.class);
   
   
   // -----------------------------------------------------------------------
   // Handle to the controller's own generated class instance
   // -----------------------------------------------------------------------
	
   private final IPrivateWDHierarchyTable wdThis;
   
   private final IPublicWDHierarchyTable.IContextNode wdContext;
   
   private final IWDComponent wdControllerAPI;

   private final IWDComponent wdComponentAPI; 
   
   
  
   // -----------------------------------------------------------------------
   // Constructor
   // -----------------------------------------------------------------------

   public WDHierarchyTable(final IPrivateWDHierarchyTable wdThis){ 
  	  this.wdThis = wdThis;
      // The context and both APIs are fetched once from the generated controller and kept for this
      // instance's lifetime.
      this.wdContext = wdThis.wdGetContext();
      this.wdControllerAPI = wdThis.wdGetAPI();
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
   }

   
   // -----------------------------------------------------------------------
   // Lifetime functions
   // -----------------------------------------------------------------------

   /**
    * Builds the dynamic "TableData" node with a recursive child and fills
    * the "Data" node with a three-level sample hierarchy.
    */
   public void wdDoInit() {
      // "Data" must already hold the attributes Leaf, Expanded, From, To and Selectable, because
      // each is copied by name below.
      IWDNodeInfo dataNodeInfo=wdContext.getNodeInfo().getChild("Data");
      
      // "TableData" takes its singleton flag, cardinalities and structure type from "Data". Its
      // element class is ICMIGenericModelClass so it can be bound to the DataNodeElement wrappers
      // that HierarchyModel returns.
      IWDNodeInfo tableDataNodeInfo=wdContext.getNodeInfo().addChild("TableData",  
      		ICMIGenericModelClass.class,
			  dataNodeInfo.isSingleton(),
			  dataNodeInfo.getCollectionCardinality(), 
			  dataNodeInfo.getSelectionCardinality(),
			  false,
			  dataNodeInfo.getStructureType());      
      // Copying each data type from "Data" keeps the table's bound cells typed the same as the
      // source values.
      tableDataNodeInfo.addAttribute("Leaf",dataNodeInfo.getAttribute("Leaf").getDataType());
      tableDataNodeInfo.addAttribute("Expanded",dataNodeInfo.getAttribute("Expanded").getDataType());
      tableDataNodeInfo.addAttribute("From",dataNodeInfo.getAttribute("From").getDataType());
      tableDataNodeInfo.addAttribute("To",dataNodeInfo.getAttribute("To").getDataType());
      tableDataNodeInfo.addAttribute("Selectable",dataNodeInfo.getAttribute("Selectable").getDataType());  
      // The recursive child gives every row a nested node with the same attributes, which the tree
      // column uses for child rows.
      tableDataNodeInfo.addRecursiveChild("TableDataHierarchy",tableDataNodeInfo);
      
      // Sample size: 4 top rows, each with 4 children, each with 3 leaves, for 4 + 16 + 48 = 68
      // elements. Top rows always use To[0] "E".
      for (int i=0;i<4;i++){
         IWDNodeElement dataElement = wdContext.nodeData().createAndAddElement();
         dataElement.setAttributeValue("Leaf", Boolean.FALSE);
         dataElement.setAttributeValue("Expanded", Boolean.TRUE);
         dataElement.setAttributeValue("Selectable", Boolean.TRUE);
         dataElement.setAttributeValue("From", From[i]);
         dataElement.setAttributeValue("To", To[0]);
         for (int j=1;j<5;j++){
            // Passing the element's index returns this element's own "HierarchyData" instance, so
            // children don't end up under another row.
            IWDNode hierNode=dataElement.node().getChildNode("HierarchyData",dataElement.index());
            IWDNodeElement hierElement = hierNode.createAndAddElement();
            hierElement.setAttributeValue("Leaf", Boolean.FALSE);
            hierElement.setAttributeValue("Expanded", Boolean.FALSE);
            hierElement.setAttributeValue("From", From[i]);
            hierElement.setAttributeValue("To", To[j]);
            if (j%2==0)
               hierElement.setAttributeValue("Selectable", Boolean.TRUE);
            else
               hierElement.setAttributeValue("Selectable", Boolean.FALSE);
            // Leaves take their Selectable flag from the parent's j, so the leaves under F and H
            // are not selectable.
            for (int k=0;k<3;k++){
               IWDNode hierNode1=hierElement.node().getChildNode("HierarchyData",hierElement.index());
               IWDNodeElement hierElement1 = hierNode1.createAndAddElement();
               hierElement1.setAttributeValue("Leaf", Boolean.TRUE);
               hierElement1.setAttributeValue("Expanded", Boolean.FALSE);
               hierElement1.setAttributeValue("From", From[i]);
               hierElement1.setAttributeValue("To", To1[k]);
               if (j%2==0)
                  hierElement1.setAttributeValue("Selectable", Boolean.TRUE);
               else
                  hierElement1.setAttributeValue("Selectable", Boolean.FALSE);
            }
         }
      }
      
      IWDNode tableDataNode=wdContext.getChildNode("TableData",-1);
      // The rows of "TableData" wrap the "Data" elements, so values written through the table land
      // in "Data".
      HierarchyModel model = new HierarchyModel(wdContext.nodeData());
      tableDataNode.bind(model);
      // Nested "TableDataHierarchy" nodes are filled by this supplier from each row's
      // "HierarchyData".
      wdContext.getNodeInfo().getChild("TableData").getChild("TableDataHierarchy").setCollectionSupplier(new HierarchyDataSupplier());
   }   
    
   /**
    * This event handler is called while the Web Dynpro application is 
    *    shutting down.
    * 
    * Default: Empty: Does nothing 
    */
   public void wdDoExit() {
      
   }



   // -----------------------------------------------------------------------
   // Life-time event handling
   // -----------------------------------------------------------------------

   /**
    * This event handler is called after each action/event of any view. 
    * 
    * @param isCurrentRoot value of the parameter represents 
    *           if the root controller is the current controller.
    * Default: Empty: Does nothing 
    */
   public void wdDoPostProcessing(boolean isCurrentRoot) {
      
   }
   
      
   /**
    * This event handler is called before navigation.
    * 
    * @param isCurrentRoot value of the parameter represents 
    *           if the root controller is the current controller.
    * Default: Empty: Does nothing 
    */
   public void wdDoBeforeNavigation(boolean isCurrentRoot) {
      
   }
   
   /**
    * This event handler is called when application state is either 
    *    suspended or resumed.
    * 
    * Default: Empty: Does nothing 
    */
   public void wdDoApplicationStateChange(
         IWDApplicationStateChangeInfo stateChangeInfo, 
         IWDApplicationStateChangeReturn stateChangeReturn) {
   }
   
   /**
    * i indexes From (0–3), j indexes To (1–4) and k indexes To1 (0–2). Shortening an array below
    * these loop bounds breaks wdDoInit.
    */
   private static final String[] From = {"A","B","C","D"};
   private static final String[] To = {"E","F","G","H","I"};
   private static final String[] To1 = {"Q","R","S"};
  
}
