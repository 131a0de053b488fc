/*
 * Connects the framework's component runtime to a PersistServiceComp instance that does the actual
 * persistence work. The constructor first records the alter ego and builds a single root context
 * node, then creates the delegate and passes this controller to it. Lifecycle hooks and the
 * persistence operations are forwarded to the delegate unchanged. The same operations can also be
 * reached by number: the static name-to-number map and the switch in wdInvokeMethod must agree,
 * since each key's number selects the case that calls the delegate method of that name. Actions
 * and the noBackend event go through the alter-ego component.
 */
package com.sap.ip.bi.alv.service.persist.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.persist.PersistServiceComp;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/*
 * InternalPersistServiceComp is the generated controller implementation.
 * It delegates all calls to the PersistServiceComp implementation class.
 */
public class InternalPersistServiceComp extends GCIComponentController implements 
        IPrivatePersistServiceComp, IGCIComponentDelegate
{
    
    // Serial Version UID
    private static final long serialVersionUID = 566333047203445728L;
    // Alter ego
    private final IGCIComponent wdAlterEgo;
    // Delegate
    private final PersistServiceComp delegate; 

    /**
     * Metadata for the root value node "Context", with cardinality exactly one and no attributes
     * or child nodes. It is an instance field initializer, so it runs after super() and before the
     * constructor body, which is why wdInitContextNode can use it.
     */
    IGCINodeInfo infoContext  = GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

    // context node declaration
    private IPublicPersistServiceComp.IContextNode contextNode;
     
    // context node init
    private void wdInitContextNode() { 
        // The root node is built from infoContext and has no parent node.
        this.contextNode = new IPublicPersistServiceComp.IContextNode( this, infoContext, (Node) null );
    }

    // root node
    public IWDNode wdGetRootNode() {
        return this.contextNode;
    }
  
    public IPublicPersistServiceComp.IContextNode wdGetContext() {
        return this.contextNode;
    }
 
    /**
     * An unnamed action passes null as the name; the named variant differs only in passing the
     * caller's name.
     */
    public IWDAction wdCreateAction( IPrivatePersistServiceComp.WDActionEventHandler eventHandler, String text) {
        return ( IWDAction)wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(IPrivatePersistServiceComp.WDActionEventHandler eventHandler, String name, String text) {
        return ( IWDAction)wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * The order matters here: wdAlterEgo and the context node are set before PersistServiceComp is
     * created. This means the delegate's constructor receives a controller whose alter ego and
     * context are already usable.
     */
    public InternalPersistServiceComp( IGCIComponent alterEgo ) {
        super( alterEgo );
        wdAlterEgo = alterEgo;
        wdInitContextNode();
        delegate = new PersistServiceComp( this );
    }    

    // api
    public IWDComponent wdGetAPI() {
        // Casts the alter ego, so it must also implement IWDComponent, or a ClassCastException
        // follows.
        return ( IWDComponent)wdAlterEgo;
    }
    
    public void wdDoInit() {
        delegate.wdDoInit(); //  calls delegate.wdDoInit()
    }
     
    public void wdDoExit() {
        delegate.wdDoExit(); //  calls delegate.wdDoExit()
    }
     
    public void wdDoPostProcessing( boolean isCurrentRoot ) {
        delegate.wdDoPostProcessing( isCurrentRoot); // calls delegate.wdDoPostProcessing()
    }

    public void wdDoBeforeNavigation( boolean isCurrentRoot ) {
        delegate.wdDoBeforeNavigation( isCurrentRoot); // calls delegate.wdDoBeforeNavigation()
    }
    
    public void wdDoApplicationStateChange(  IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn ) {
        delegate.wdDoApplicationStateChange( stateChangeInfo, stateChangeReturn); // calls delegate.wdDoApplicationStateChange()
    }
                
	

    public void delete( String _id ) {
        delegate.delete( _id );// delegate call
    }

	


    public void load( String _id, ALVSettings _settings ) {
        delegate.load( _id, _settings );// delegate call
    }

	


    /**
     * Returns the delegate's String result unchanged; case 2 of wdInvokeMethod reaches the same
     * call by number.
     */
    public String save( ALVSettings _settings, String _id, String _text, boolean _isDefault, String _scope ) {
        return delegate.save( _settings, _id, _text, _isDefault, _scope );// delegate call
    }

	


    public void initialize( String _scope, String _user, String _compUsage, String _childComp, String _parentComp ) {
        delegate.initialize( _scope, _user, _compUsage, _childComp, _parentComp );// delegate call
    }

	


    public Collection list() {
        return delegate.list(  );// delegate call
    }

	


    /**
     * Returns whatever String the delegate yields; case 5 of wdInvokeMethod makes the same call by
     * number.
     */
    public String loadDefault( ALVSettings _settings ) {
        return delegate.loadDefault( _settings );// delegate call
    }

	
    
    /*
     * Event Handlers
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        // This component declares no custom event handlers, so every call throws, naming the
        // handler and the event. A null event would cause a NullPointerException at getName()
        // instead.
        throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName() );
    }
    
    /*
     * Delegated methods
     */
    private final static Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(6,1.0f);
    static {
            // Filled once when the class loads. An initial capacity of 6 with load factor 1.0
            // holds all six entries without a rehash, and the values 0 to 5 are the case labels of
            // wdInvokeMethod.
            wdMethodMap.put("delete",new Integer(0));
		wdMethodMap.put("load",    new Integer(1));
		wdMethodMap.put("save",    new Integer(2));
		wdMethodMap.put("initialize",    new Integer(3));
		wdMethodMap.put("list",    new Integer(4));
		wdMethodMap.put("loadDefault",    new Integer(5));
		
    }
    
    /**
     * Returns the shared static map itself, not a copy, so a change made through it affects every
     * instance.
     */
    public final Map<String, Integer> wdGetMethodMap(){
        return wdMethodMap;
    }

    /**
     * Casts each array slot to the delegate's parameter type in declaration order. For example,
     * methodNr 2 with {settings, "id", "text", Boolean.TRUE, "scope"} calls save and returns its
     * String. Void operations leave result null. A wrong type causes a ClassCastException, a short
     * array causes an ArrayIndexOutOfBoundsException, and a null args[3] causes a
     * NullPointerException on unboxing.
     */
    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
        Object result = null;
        switch(methodNr) {
            case 0:
                this.delegate.delete( (java.lang.String) args[ 0] );
                break;
		case 1:
                this.delegate.load( (java.lang.String) args[ 0], (com.sap.ip.bi.alv.common.model.ALVSettings) args[ 1] );
                break;
		case 2:
                result = this.delegate.save( (com.sap.ip.bi.alv.common.model.ALVSettings) args[ 0], (java.lang.String) args[ 1], (java.lang.String) args[ 2], ((Boolean)args[ 3]).booleanValue(), (java.lang.String) args[ 4]);
                break;
		case 3:
                this.delegate.initialize( (java.lang.String) args[ 0], (java.lang.String) args[ 1], (java.lang.String) args[ 2], (java.lang.String) args[ 3], (java.lang.String) args[ 4] );
                break;
		case 4:
                result = this.delegate.list( );
                break;
		case 5:
                result = this.delegate.loadDefault( (com.sap.ip.bi.alv.common.model.ALVSettings) args[ 0]);
                break;
		
            default:
                // Any number outside 0 to 5, such as 6 or -1, ends here.
                throw new NoSuchMethodException("Internal Error in generated code: Method nr "+methodNr+" not found.");
       }
       return result;
   }
   
    public void wdFireEventNoBackend() {
        // The immutable empty map means the noBackend event carries no parameters.
        Map parameters = Collections.EMPTY_MAP;
        // call GCI method
        wdAlterEgo.getComponentGCI().fireEvent("PersistServiceComp", "noBackend", parameters);
    }
	


}
