/*
 * Declares the private contract of the EndOfListView view controller and the typed context it
 * works on. The root IContextNode builds child nodes and elements by matching node info against
 * the infoContext, infoALVForm and infoALVSettings fields of its InternalEndOfListView delegate,
 * so each node type comes with its own element class. ALVForm and ALVSettings are mapped nodes
 * whose elements reach their IPublicALV counterparts through wdGetMappedElement. ALVForm carries
 * one attribute, Content, while ALVSettings elements wrap an ALVSettings model object. Controller
 * methods give the view API, the root context, render access and the ALV controller.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

public interface IPrivateEndOfListView
  
{
  public abstract IWDViewController wdGetAPI();

  public abstract IContextNode wdGetContext();

  public abstract void render(IWDView view, boolean firstTime);

  public abstract IPublicALV wdGetALVController();

  public abstract IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String longTextKey);

  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String actionName, String longTextKey);

  /**
   * Handler keys for the action factories above; the private constructor keeps creation inside
   * this class.
   */
  public final static class WDActionEventHandler
    extends GCIActionEventHandlerEnum
  {
  
    private static final long serialVersionUID = -6234517748398858603L;

    private WDActionEventHandler(final String strName, final boolean isConfigurable, final Object[] eventParams)
    {
      super(strName, isConfigurable, eventParams);
    }
  }


    /**
     * Root context node; the typed accessors below cast the generic node and element results to
     * the classes chosen in createNode and doCreateElement.
     */
    public static class IContextNode
      extends DataNode
    {
      private static final long serialVersionUID = -7567134121608855703L;

      /**
       * Supplies the node info objects that createNode and doCreateElement compare against.
       */
      private InternalEndOfListView gen_delegate;

      /*package*/ IContextNode(InternalEndOfListView delegate, IGCINodeInfo rootNodeInfo, Node parentNode)
      {
	      super(rootNodeInfo, parentNode);
	      gen_delegate =  delegate;
      }

      /**
       * Compares node info by reference, not by equality, so only the exact info objects held by
       * the delegate select a typed node; any other info falls through to the DataNode default.
       */
      protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
      {
          if (nodeInfo == gen_delegate.infoContext)
	      {
	        return new IContextNode(gen_delegate,nodeInfo, parentNode);
	      }
          else
          if (nodeInfo == gen_delegate.infoALVForm)
	      {
	        return new IALVFormNode(gen_delegate,nodeInfo, parentNode);
	      }
          else
          if (nodeInfo == gen_delegate.infoALVSettings)
	      {
	        return new IALVSettingsNode(gen_delegate,nodeInfo, parentNode);
	      }
      	  else return super.createNode(nodeInfo, parentNode, parentElement);

      }

      /**
       * Picks the element class with the same reference checks as createNode; the model object is
       * passed on to ALVForm and ALVSettings elements and ignored for the root element.
       */
      protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object modelObject)
      {
          if (nodeInfo == gen_delegate.infoContext)
	      {
  	        return new IContextElement(gen_delegate,nodeInfo);
	      }
          else
          if (nodeInfo == gen_delegate.infoALVForm)
	      {
  	        return new IALVFormElement(gen_delegate,nodeInfo, modelObject);
	      }
          else
          if (nodeInfo == gen_delegate.infoALVSettings)
	      {
  	        return new IALVSettingsElement(gen_delegate,nodeInfo, modelObject);
	      }
          else
	        return super.doCreateElement(nodeInfo, modelObject);

      }

        public IWDContext wdGetAPI()
        {
          return (IWDContext)this.getContext();
        }

      

    public IContextElement createContextElement()
    {
      return (IContextElement)this.createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)this.createAndAddElement();
    }

    /**
     * A null element binds an empty list, leaving the node with no elements; otherwise it binds a
     * one-element list holding the element.
     */
    public void bind(IContextElement element)
    {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement)this.getCurrentElement();
    }





      public IALVFormNode nodeALVForm()
      {
        // Looks up the child by the delegate's infoALVForm; the cast holds because createNode
        // makes an IALVFormNode for that info.
        return (IALVFormNode) this.getChildNode(gen_delegate.infoALVForm);
      }

      public IALVFormElement currentALVFormElement()
      {
        return (IALVFormElement) this.nodeALVForm().getCurrentElement();
      }

      /**
       * Calls doCreateElement directly with no model object, so the element is created but not
       * added to the ALVForm node, unlike createAndAddALVFormElement.
       */
      public IALVFormElement createALVFormElement()
      {
        return (IALVFormElement) this.doCreateElement(gen_delegate.infoALVForm, null);
      }

      public IALVFormElement createAndAddALVFormElement()
      {
        return (IALVFormElement) this.nodeALVForm().createAndAddElement();
      }



      public IALVSettingsNode nodeALVSettings()
      {
        return (IALVSettingsNode) this.getChildNode(gen_delegate.infoALVSettings);
      }

      public IALVSettingsElement currentALVSettingsElement()
      {
        return (IALVSettingsElement) this.nodeALVSettings().getCurrentElement();
      }

      /**
       * Wraps the given settings object in a new element, but the element is not added to the
       * node; IALVSettingsNode.addElement creates and adds in one step.
       */
      public IALVSettingsElement createALVSettingsElement(ALVSettings modelObject)
      {
        return (IALVSettingsElement) this.doCreateElement(gen_delegate.infoALVSettings, modelObject);
      }

      public IALVSettingsElement createAndAddALVSettingsElement()
      {
        return (IALVSettingsElement) this.nodeALVSettings().createAndAddElement();
      }


    }

    /**
     * Root element; it declares no attributes of its own and only keeps the delegate.
     */
    public static class IContextElement
      extends DataNodeElement
    {

      private static final long serialVersionUID = 7390432018567792998L;
      
      private InternalEndOfListView gen_delegate;
      


      /*package*/ IContextElement(InternalEndOfListView delegate, IGCINodeInfo nodeInfo)
	  {
	      super(nodeInfo);
	      gen_delegate =  delegate;
     	  }
      



    }

      /**
       * Node for ALVForm; as a MappedNode, its elements map to elements of the ALV controller's
       * context.
       */
      public static class IALVFormNode
        extends MappedNode
      {


        private static final long serialVersionUID = 8981979738807887166L;
        private InternalEndOfListView gen_delegate;

        /*package*/ IALVFormNode(InternalEndOfListView delegate, IGCINodeInfo nodeInfo, Node parentNode)
       {
	      super(nodeInfo,  parentNode);
	      gen_delegate =  delegate;
       }




        public IALVFormElement createALVFormElement()
        {
          return (IALVFormElement) this.createElement();
        }

        public IALVFormElement createAndAddALVFormElement()
        {
          return (IALVFormElement) this.createAndAddElement();
        }

        public void bind(IALVFormElement element)
        {
          // Null binds an empty list, clearing the node; any other element is bound as a
          // one-element list.
          this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IALVFormElement currentALVFormElement()
        {
          return (IALVFormElement)this.getCurrentElement();
        }



      }

      public static class IALVFormElement
        extends MappedNodeElement
      {

        private static final long serialVersionUID = -4087413156997405981L;
        private InternalEndOfListView gen_delegate;

        /*package*/ IALVFormElement(InternalEndOfListView delegate, IGCINodeInfo nodeInfo, Object keyElement)
    	  {
	      super(nodeInfo,keyElement);
          gen_delegate =  delegate;
         }

        /**
         * Returns the ALV controller element this one maps to, cast to its typed IPublicALV class.
         */
        public IPublicALV.IALVFormElement mappedALVFormElement()
        {
        return (IPublicALV.IALVFormElement)this.wdGetMappedElement();
        }
        /**
         * Attribute name of Content; getContent and setContent read and write attribute slot 0
         * rather than using this name.
         */
        public static final String CONTENT = "Content";
        public com.sap.ip.bi.alv.common.alvforms.ALVFormContent getContent()
        {
        return (com.sap.ip.bi.alv.common.alvforms.ALVFormContent)gciGetObject(0);
        }

        public void setContent(com.sap.ip.bi.alv.common.alvforms.ALVFormContent value)
        {
        gciSetObject(0, value);
        }





      }

      public static class IALVSettingsNode
        extends MappedNode
      {


        private static final long serialVersionUID = -5458577864591082451L;
        private InternalEndOfListView gen_delegate;

        /*package*/ IALVSettingsNode(InternalEndOfListView delegate, IGCINodeInfo nodeInfo, Node parentNode)
       {
	    super(nodeInfo,  parentNode);
	    gen_delegate =  delegate;
       }




        /**
         * Creates, without adding, an element that wraps the given ALVSettings model object.
         */
        public IALVSettingsElement createALVSettingsElement(ALVSettings model)
        {
          return (IALVSettingsElement) this.createElement(model);
        }

        public IALVSettingsElement createAndAddALVSettingsElement()
        {
          return (IALVSettingsElement) this.createAndAddElement();
        }

        public void bind(IALVSettingsElement element)
        {
          this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        /**
         * Binds model objects rather than elements: null binds an empty list, and otherwise a
         * one-element list holding the model is bound.
         */
        public void bind(ALVSettings model)
        {
          this.bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
        }


        /**
         * Creates an element for the model and appends it to this node.
         */
        public void addElement(ALVSettings model)
        {
          this.addElement(this.createElement(model));
        }

        public IALVSettingsElement currentALVSettingsElement()
        {
          return (IALVSettingsElement)this.getCurrentElement();
        }



      }

      public static class IALVSettingsElement
        extends MappedNodeElement
      {

        private static final long serialVersionUID = -6220366482370775659L;
        private InternalEndOfListView gen_delegate;

        /*package*/ IALVSettingsElement(InternalEndOfListView delegate, IGCINodeInfo nodeInfo, Object keyElement)
    	  {
	      super(nodeInfo,keyElement);
          gen_delegate =  delegate;
         }

        public IPublicALV.IALVSettingsElement mappedALVSettingsElement()
        {
        return (IPublicALV.IALVSettingsElement)this.wdGetMappedElement();
        }

        /**
         * Casts the element's model to ALVSettings; elements from createALVSettingsElement carry
         * the object passed there.
         */
        public ALVSettings modelObject()
        {
        return (ALVSettings)this.model();
        }




      }

}
