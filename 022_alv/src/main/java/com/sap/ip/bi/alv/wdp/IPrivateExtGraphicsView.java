/*
 * Declares the private contract of the ExtGraphicsView view controller and its context. Only the
 * root node is typed: IContextNode creates IContextNode and IContextElement instances when the
 * node info is the delegate's infoContext, and leaves all other nodes to DataNode. The root
 * element holds two value attributes, Description as a string and NoIGSError as a boolean, stored
 * in attribute slots 0 and 1 and named by the matching constants.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

public interface IPrivateExtGraphicsView
  
{
  public abstract IWDViewController wdGetAPI();

  public abstract IContextNode wdGetContext();

  public abstract void render(IWDView view, boolean firstTime);

  public abstract IPublicALV wdGetALVController();

  public abstract IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String longTextKey);

  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String actionName, String longTextKey);

  public final static class WDActionEventHandler
    extends GCIActionEventHandlerEnum
  {
  
    private static final long serialVersionUID = 1274068341025568136L;

    private WDActionEventHandler(final String strName, final boolean isConfigurable, final Object[] eventParams)
    {
      super(strName, isConfigurable, eventParams);
    }
  }


    public static class IContextNode
      extends DataNode
    {
      private static final long serialVersionUID = 5964182764693529418L;

      /**
       * Holds the infoContext reference that createNode and doCreateElement compare against.
       */
      private InternalExtGraphicsView gen_delegate;

      /*package*/ IContextNode(InternalExtGraphicsView delegate, IGCINodeInfo rootNodeInfo, Node parentNode)
      {
	      super(rootNodeInfo, parentNode);
	      gen_delegate =  delegate;
      }

      /**
       * Reference comparison against infoContext; any other node info gets the plain DataNode
       * result.
       */
      protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
      {
          if (nodeInfo == gen_delegate.infoContext)
	      {
	        return new IContextNode(gen_delegate,nodeInfo, parentNode);
	      }
      	  else return super.createNode(nodeInfo, parentNode, parentElement);

      }

      /**
       * Ignores the model object for the root element, which stores only value attributes.
       */
      protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object modelObject)
      {
          if (nodeInfo == gen_delegate.infoContext)
	      {
  	        return new IContextElement(gen_delegate,nodeInfo);
	      }
          else
	        return super.doCreateElement(nodeInfo, modelObject);

      }

        /**
         * Returns the context owning this node, cast to IWDContext.
         */
        public IWDContext wdGetAPI()
        {
          return (IWDContext)this.getContext();
        }

      

    /**
     * Creates a root element without adding it; createAndAddContextElement also adds it to the
     * node.
     */
    public IContextElement createContextElement()
    {
      return (IContextElement)this.createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)this.createAndAddElement();
    }

    /**
     * A null element binds an empty list; any other element is bound as a one-element list.
     */
    public void bind(IContextElement element)
    {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement)this.getCurrentElement();
    }

    }

    public static class IContextElement
      extends DataNodeElement
    {

      private static final long serialVersionUID = 2153533435799881656L;
      
      private InternalExtGraphicsView gen_delegate;
      


      /*package*/ IContextElement(InternalExtGraphicsView delegate, IGCINodeInfo nodeInfo)
      {
        super(nodeInfo);
        gen_delegate =  delegate;
	  }
      

        /**
         * getDescription and setDescription read and write the string in slot 0 rather than
         * looking up this name.
         */
        public static final String DESCRIPTION = "Description";
        public String getDescription()
        {
        return gciGetString(0);
        }

        public void setDescription(String value)
        {
        gciSetString(0, value);
        }
        /**
         * Paired with slot 1, which getNoIGSError and setNoIGSError read and write as a primitive
         * boolean.
         */
        public static final String NO_IGS_ERROR = "NoIGSError";
        public boolean getNoIGSError()
        {
        return gciGetBoolean(1);
        }

        public void setNoIGSError(boolean value)
        {
        gciSetBoolean(1, value);
        }





    }

}
