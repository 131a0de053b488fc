/*
 * Implements the component controller. It builds the context metadata and the root node, then
 * forwards each lifecycle callback to an ALVSimpleExt instance created in the constructor. The
 * field initializers define the Data node info before the Context node info, which lists it as its
 * child. The constructor creates the root node before it constructs the delegate. Actions are
 * created through the framework component object that is passed in, and the ALV table is reached
 * through the component usage named ALV.
 */
package com.sap.bi.alv.examples.alvsimpleext.wdp;

import com.sap.bi.alv.examples.alvsimpleext.ALVSimpleExt;
import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.HashMap;
import java.util.Map;

/**
 * Component Controller <b>ALVSimpleExt</b>.
 */
public class InternalALVSimpleExt
    extends GCIComponentController
	implements IPrivateALVSimpleExt
    , IGCIComponentDelegate
	{
	private static final long serialVersionUID = 7412127025790761830L;

 	private final IGCIComponent     wdAlterEgo;
 	private final ALVSimpleExt     delegate;

   // nodeinfos for contexts

   IGCINodeInfo infoData = 
      GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.MANY, true, null,  
         new IGCIAttributeInfo[] {
            GCIContext.createAttribute("Name", "ddic:com.sap.dictionary.string", null, null, false, null),
            GCIContext.createAttribute("FirstName", "ddic:com.sap.dictionary.string", null, null, false, null),
            GCIContext.createAttribute("Birthday", "ddic:com.sap.dictionary.date", null, null, false, null),
            GCIContext.createAttribute("Salary", "ddic:com.sap.dictionary.decimal", null, null, false, null),
            GCIContext.createAttribute("Currency", "ddic:com.sap.dictionary.string", null, null, false, null),
            GCIContext.createAttribute("Residence", "ddic:com.sap.dictionary.string", null, null, false, null),
            GCIContext.createAttribute("Gender", "ddic:com.sap.dictionary.string", null, null, false, null),
            GCIContext.createAttribute("Married", "ddic:com.sap.dictionary.boolean", null, null, false, null),
            GCIContext.createAttribute("Weight", "ddic:com.sap.dictionary.decimal", null, null, false, null),
         }, 
         (IGCINodeInfo[]) null);

   /**
    * This must stay below infoData, because field initializers run in declaration order and an
    * earlier position would embed a null child. The nine attributes of infoData are read by index
    * 0 to 8 in IPublicALVSimpleExt.IDataElement, so reordering them changes which value each
    * accessor returns.
    */
   IGCINodeInfo infoContext = 
      GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,  
         (IGCIAttributeInfo[]) null, 
         new IGCINodeInfo[] {
            infoData,
         });

    // nodes for contexts
    private IPublicALVSimpleExt.IContextNode contextNode;

 	// "onCreate" method that initializes all the contexts
 	private void wdInitContextNode() {
      // The parent is null because this is the tree's root. Passing this makes the controller the
      // delegate whose infoContext and infoData the node classes compare against.
      contextNode = new IPublicALVSimpleExt.IContextNode(this, infoContext, null);
 	}


    public IWDNode wdGetRootNode(){
        return contextNode;
    }

    public IPublicALVSimpleExt.IContextNode wdGetContext(){
        return contextNode;
    }


public IWDAction         wdCreateAction(WDActionEventHandler eventHandler, String            text) {
   // This is the same call as wdCreateNamedAction, except that the id is null.
   return wdAlterEgo.createAction(null, eventHandler, text, null);
} 

public IWDAction         wdCreateNamedAction(WDActionEventHandler eventHandler, String            id, String            text) {
   return wdAlterEgo.createAction(id, eventHandler, text, null);
} 

    public InternalALVSimpleExt(IGCIComponent alterEgo) {
        super(alterEgo);
    	wdAlterEgo = alterEgo;

        // initialize contexts:

        wdInitContextNode();

		// This runs after wdInitContextNode, so wdGetContext already returns the root node while
		// ALVSimpleExt is being constructed.
		delegate = new ALVSimpleExt(this);
    }
    
    public IWDComponent                           wdGetAPI() {
        return wdAlterEgo;
    }
    
    public void wdDoInit(){
    	// This and the other lifecycle methods below only forward their arguments to ALVSimpleExt.
    	delegate.wdDoInit();
    }
    
    public void wdDoExit(){
        delegate.wdDoExit();
    }

    public void wdDoPostProcessing(boolean finalRound) {
    	delegate.wdDoPostProcessing(finalRound);
	}
		
    public void wdDoBeforeNavigation(boolean finalRound) {
    	delegate.wdDoBeforeNavigation(finalRound);
	}
		
    public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
    	IWDApplicationStateChangeReturn stateChangeReturn) {
    	delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}
		

    public Object wdInvokeEventHandler(String key, IWDCustomEvent wdEvent) throws NoSuchMethodException {
      // Every key fails, and the message names both the key and the event.
      throw new NoSuchMethodException("Eventhandler " + key + " not found for event "+ wdEvent.getName());
    }

    /**
     * The map has initial capacity 0 and load factor 1.0. Nothing in this class adds entries, so
     * wdGetMethodMap returns it empty unless a caller changes it.
     */
    private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, (float) 1.0);

    public final Map<String, Integer> wdGetMethodMap(){
        return wdMethodMap;
    }

    public Object wdInvokeMethod(int nr, Object[] parameters) throws Throwable {
    	Object wdResult = null;
    	// The only branch is default, so every method number, for example 0, ends in
    	// NoSuchMethodException, and wdResult is never returned.
    	switch (nr) {
        default:
            throw new NoSuchMethodException("Internal Error in generated code: Method nr " + nr + " not found.");
        }
    }

	public IExternalALVTable                      wdGetALVInterface() {
		// Looks up the usage named ALV, as wdGetALVComponentUsage does, and casts its interface
		// controller to the external interface of the ALV table.
		return (IExternalALVTable)wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
	}
	
	public IWDComponentUsage                      wdGetALVComponentUsage() {
		return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
	}

}
