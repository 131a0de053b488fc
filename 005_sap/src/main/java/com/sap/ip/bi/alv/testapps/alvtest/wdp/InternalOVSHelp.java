/*
 * Ties a custom controller to the OVSHelp delegate. Its context holds an Input node, mapped to
 * Data in the ALVTest controller with only the RESIDENCE attribute, and a Result value node with a
 * RESIDENCE attribute of a dictionary type. The constructor builds the context before creating the
 * delegate, and the init and exit hooks forward to it. No event handlers are declared, so every
 * dispatch through wdInvokeEventHandler fails.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.testapps.alvtest.OVSHelp;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomController;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCICustomController;

public class InternalOVSHelp extends GCICustomController implements IPrivateOVSHelp , IGCICustomControllerDelegate {
	private final IGCICustomController wdAlterEgo;
 
 	private static final long serialVersionUID = 4035104209912856556L;
    /**
     * Exposes only RESIDENCE from the mapped Data node; must be declared before infoContext, which
     * lists it as a child during field initialization.
     */
    IGCINodeInfo infoInput = GCIContext.createMappedNode("Input", null, CMICardinality.MANY, ".ALVTest.Data", true, true, new IGCIAttributeInfo[]
    {
    	GCIContext.createMappedAttribute("RESIDENCE", "RESIDENCE", false)
    }, (IGCINodeInfo[])null);
    	
    /**
     * Unmapped node that may hold many elements with at most one selected; its RESIDENCE attribute
     * is typed by the alvtest Residence dictionary type rather than mapped.
     */
    IGCINodeInfo infoResult = GCIContext.createValueNode("Result", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]
    {
    	GCIContext.createAttribute("RESIDENCE", "ddic:com.sap.ip.bi.alv.testapps.alvtest.Residence", null, null, false, null)
    }, (IGCINodeInfo [])null);
    	
    /**
     * Root node with exactly one element and no attributes of its own; Input and Result are its
     * only children.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo []{infoInput, infoResult});
    private IPublicOVSHelp.IContextNode contextNode;


    private void wdInitContextNode(){
    	contextNode = new IPublicOVSHelp.IContextNode(this, infoContext, (Node)null);
    }
    	
	public IWDNode wdGetRootNode(){
		return contextNode;
	}

    
	public IPublicOVSHelp.IContextNode wdGetContext(){
		return contextNode;
	}
	

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);	
	}
	
 	
	private final OVSHelp delegate;

	
	
    /**
     * Constructor which is invoked with the alterEgo of the custom controller by the framework. 
     * @param alterEgo Proxy to the actual CustomController controller.
     *        Any client specific requests are delegated to the alterEgo.
     */
    public InternalOVSHelp(IGCICustomController alterEgo){
		// Must come first so the superclass is set up with the alter ego before field initializers
		// build the node metadata that wdInitContextNode reads.
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();

		//init delegate
		this.delegate = new OVSHelp(this);
		

	}
	
	public IWDController wdGetAPI(){
		return (IWDController)wdAlterEgo;
	}
	
	/**
     * Initialization hook of the custom controller; forwards to the delegate.
     */
    public void wdDoInit(){
    
		//start delegate part:
		delegate.wdDoInit();
    }


    /**
     * Exit hook of the custom controller; forwards to the delegate.
     */
    public void wdDoExit(){
    	//start delegate part:
		delegate.wdDoExit();
	}

    
	
	
	/**
	 * Always throws, whatever the name, because this controller declares no event handlers; a
	 * handler added to the delegate would also need a name check here.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {		
		throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());//$NON-NLS-1$ //$NON-NLS-2$
	}

	
	
	/*
	 *  component usage and interface controller
	 */
	 
  

	public IPublicALVTest wdGetALVTestController() {
		// Looks up the public interface of the ALVTest controller by name on each call and casts
		// it to the generated type.
		return (IPublicALVTest) this.wdAlterEgo.getComponentGCI().getPublicInterface("ALVTest"); //$NON-NLS-1$
	}
	

	
	

}
