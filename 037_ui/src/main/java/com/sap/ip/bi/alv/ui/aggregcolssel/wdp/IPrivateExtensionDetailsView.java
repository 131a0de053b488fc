/*
 * Gives view code typed access to the ExtensionDetailsView context: a root data node with a mapped
 * child node, ExtensionColumn, whose elements carry per-column attributes. These are a backend
 * field name, an editor, two read-only flags, a text and a column reference. The root node's
 * createNode and doCreateElement compare the requested node info by identity with the delegate's
 * infoContext and infoExtensionColumn, then build the matching typed node or element, which is
 * what lets the accessors cast their results. Two action constants connect editor and read-only
 * changes to onActionEditorChanged and onActionReadOnlyChanged. Each typed node and element stores
 * the delegate it was created with.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/*
 * Interface for internal use in custom code. The interface provides access to the elements of the context of the corresponding ViewController.
 */
public interface IPrivateExtensionDetailsView{

  /**
   * Pairs the handler name onActionEditorChanged with ExtensionDetailsView in the component; the
   * same name is the prefix of the EDITOR_CHANGED constant and the interface method below.
   */
  public final static IWDEventHandlerId  WD_EVENTHANDLER_ON_ACTION_EDITOR_CHANGED = new GCIEventHandlerId("onActionEditorChanged","ExtensionDetailsView","com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");
   /**
    * Same pairing for onActionReadOnlyChanged, matching the READ_ONLY_CHANGED constant's prefix.
    */
   public final static IWDEventHandlerId  WD_EVENTHANDLER_ON_ACTION_READ_ONLY_CHANGED = new GCIEventHandlerId("onActionReadOnlyChanged","ExtensionDetailsView","com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

  public IWDViewController wdGetAPI();
  
  /**
   * Returns the root node as IContextNode, the entry point for reaching the ExtensionColumn child.
   */
  public IContextNode wdGetContext();
  
  
  public void onActionEditorChanged(IWDCustomEvent wdEvent);

   public void onActionReadOnlyChanged(IWDCustomEvent wdEvent);

  public IPublicAggregColumnsSelComp wdGetAggregColumnsSelCompController();
  public IWDAction wdGetEditorChangedAction();
   public IWDAction wdGetReadOnlyChangedAction();

  public IWDAction wdCreateAction(WDActionEventHandler wdEventHandler, String id);
  public IWDAction wdCreateNamedAction(WDActionEventHandler wdEventHandler, String actionId, String id);

   /**
    * Closed set of action handlers for this view: the constructor is private and the class final,
    * so the two constants below are the only values. Each is built with isStateActionEvent true
    * and NO_PARAMETERS.
    */
   public final static class WDActionEventHandler extends GCIActionEventHandlerEnum{
     private static final long serialVersionUID = -6333668758383339499L;

    public static final WDActionEventHandler EDITOR_CHANGED
      = new WDActionEventHandler("onActionEditorChanged",true, NO_PARAMETERS);
 public static final WDActionEventHandler READ_ONLY_CHANGED
      = new WDActionEventHandler("onActionReadOnlyChanged",true, NO_PARAMETERS);
    

    private WDActionEventHandler(String eventPrefix, boolean isStateActionEvent, Object[] args)
    {
      super(eventPrefix, isStateActionEvent, args);
    }
   }


  
  /**
   * Root data node whose factory overrides make the generic node and element creation return the
   * typed classes of this interface.
   */
  public static class IContextNode extends DataNode{
    private static final long serialVersionUID = -7307538634669397671L;
    private InternalExtensionDetailsView gen_delegate;
    
    IContextNode(InternalExtensionDetailsView delegate, IGCINodeInfo cm, Node parent)
    {
      super(cm,parent);
      gen_delegate = delegate;
    }  
    
    
    /**
     * Uses identity on the info objects. The root info yields another IContextNode, the
     * ExtensionColumn info yields an IExtensionColumnNode, and any other info falls back to the
     * DataNode default.
     */
    protected Node createNode(IGCINodeInfo info, Node parent,NodeElement creatingElement)
    {
      if(info == gen_delegate.infoContext)
        return new IContextNode(gen_delegate,info,parent);
      if(info == gen_delegate.infoExtensionColumn)
        return new IExtensionColumnNode(gen_delegate,info,parent);
      
      return super.createNode(info,parent,creatingElement);
    }
    
    /**
     * Same identity dispatch for elements. The data argument becomes the IExtensionColumnElement's
     * mapping key, while the root element is built without it.
     */
    protected NodeElement doCreateElement(IGCINodeInfo info, Object data)
    {
      if(info == gen_delegate.infoContext)
        return new IContextElement(gen_delegate,info);
      if(info == gen_delegate.infoExtensionColumn)
        return new IExtensionColumnElement(gen_delegate,info,data);
      
      return super.doCreateElement(info,data);
    }
  
    
    public IWDContext wdGetAPI(){return getContext();}
    
    
    
    public IContextElement createContextElement()
    {
        return (IContextElement)createElement();
    }
    public IContextElement createAndAddContextElement()
    {
        return (IContextElement)createAndAddElement();
    }
    /**
     * A null element binds an empty list, so the node ends up with no elements; otherwise the node
     * holds exactly that one element.
     */
    public void bind(IContextElement element)
    {
        bind(element == null? Collections.EMPTY_LIST: Collections.singletonList(element));
    }
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }
    /**
     * Looks up the child by the delegate's ExtensionColumn info; the cast holds because createNode
     * builds that child as an IExtensionColumnNode.
     */
    public IExtensionColumnNode nodeExtensionColumn()
     {
        return (IExtensionColumnNode)getChildNode(gen_delegate.infoExtensionColumn);
     }
     /**
      * Reads the lead selection of the ExtensionColumn child, not of this root node.
      */
     public IExtensionColumnElement currentExtensionColumnElement()
     {
        return (IExtensionColumnElement) nodeExtensionColumn().getCurrentElement();
     }
    /**
     * Builds a detached element through doCreateElement with a null mapping key. By contrast,
     * createAndAddExtensionColumnElement below creates the element through the child node and adds
     * it there.
     */
    public IExtensionColumnElement createExtensionColumnElement()
    {
        return (IExtensionColumnElement)doCreateElement(gen_delegate.infoExtensionColumn,null);
    }
     public IExtensionColumnElement createAndAddExtensionColumnElement()
     {
      return (IExtensionColumnElement)nodeExtensionColumn().createAndAddElement();
     }  
  }
  public static class IContextElement extends DataNodeElement{
    private static final long serialVersionUID = -6632839721718984763L;
    private InternalExtensionDetailsView gen_delegate;
    IContextElement(InternalExtensionDetailsView delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    } 
    

  }
  /**
   * Mapped node holding the ExtensionColumn entries; mappedExtensionColumnElement casts each
   * element's mapped partner to the component's IExtensionColumnElement.
   */
  public static class IExtensionColumnNode extends MappedNode{
    private static final long serialVersionUID = 4569496770915620604L;
    private InternalExtensionDetailsView gen_delegate;
    IExtensionColumnNode(InternalExtensionDetailsView delegate, IGCINodeInfo gci, Node outerNode)
    {
      super(gci,outerNode);
      gen_delegate = delegate;
    } 
    public IExtensionColumnElement createExtensionColumnElement()
    {
        return (IExtensionColumnElement)createElement();
    }
        public IExtensionColumnElement createAndAddExtensionColumnElement()
        {
            return (IExtensionColumnElement)createAndAddElement();
        }
        public void bind(IExtensionColumnElement element)
        {
          bind(element == null? Collections.EMPTY_LIST: Collections.singletonList(element));
        }
        public IExtensionColumnElement currentExtensionColumnElement()
        {
        return (IExtensionColumnElement)getCurrentElement();
        }
        /**
         * Index checking is left to MappedNode.getElementAt.
         */
        public IExtensionColumnElement getExtensionColumnElementAt(int index)
        {
        return (IExtensionColumnElement)getElementAt(index);
        }

  }
  /**
   * The String constants name this element's attributes, and the accessors address the same
   * attributes by positions 0 through 5 in the order the constants are declared. Reordering one
   * side without the other would pair a name with the wrong slot.
   */
  public static class IExtensionColumnElement extends MappedNodeElement{
    private static final long serialVersionUID = -4869173069557746115L;
    private InternalExtensionDetailsView gen_delegate;
    public static final String BACKEND_FIELD_NAME = "BackendFieldName"; 
    public static final String EDITOR = "Editor"; 
    public static final String READ_ONLY = "ReadOnly"; 
    public static final String READ_ONLY_ENABLED = "ReadOnlyEnabled"; 
    public static final String TEXT = "Text"; 
    public static final String COLUMN_REF = "ColumnRef"; 
    IExtensionColumnElement(InternalExtensionDetailsView delegate, IGCINodeInfo info, Object mappingKey)
    {
      super(info,mappingKey);
      gen_delegate = delegate;
    } 
    /**
     * Returns the component controller element that this view element is mapped to, cast to its
     * typed interface.
     */
    public IPublicAggregColumnsSelComp.IExtensionColumnElement mappedExtensionColumnElement()
        {
                return (IPublicAggregColumnsSelComp.IExtensionColumnElement)wdGetMappedElement();
        }
        
        public String getBackendFieldName()
        {
           return (String) gciGetString(0);        
        }
        public void setBackendFieldName(String value)
        {
           gciSetString(0,value);        
        }


        public String getEditor()
        {
           return (String) gciGetString(1);        
        }
        public void setEditor(String value)
        {
           gciSetString(1,value);        
        }


        /**
         * Position 2 is a boolean slot, so it is read with gciGetBoolean rather than cast from a
         * String.
         */
        public boolean getReadOnly()
        {
           return gciGetBoolean(2);        
        }
        public void setReadOnly(boolean value)
        {
           gciSetBoolean(2,value);        
        }


        public boolean getReadOnlyEnabled()
        {
           return gciGetBoolean(3);        
        }
        public void setReadOnlyEnabled(boolean value)
        {
           gciSetBoolean(3,value);        
        }


        public String getText()
        {
           return (String) gciGetString(4);        
        }
        public void setText(String value)
        {
           gciSetString(4,value);        
        }


        /**
         * Position 5 holds an object reference; the cast relies on setColumnRef being the way a
         * value is stored there.
         */
        public com.sap.ip.bi.alv.common.model.Column getColumnRef()
        {
           return (com.sap.ip.bi.alv.common.model.Column)gciGetObject(5);        
        }
        public void setColumnRef(com.sap.ip.bi.alv.common.model.Column value)
        {
           gciSetObject(5,value);        
        }


  }
}
