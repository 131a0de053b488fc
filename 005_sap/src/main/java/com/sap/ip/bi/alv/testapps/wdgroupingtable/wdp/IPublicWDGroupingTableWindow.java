package com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp;

/** 
 * Generated public interface class for {@link com.sap.ip.bi.alv.testapps.wdgroupingtable.WDGroupingTableWindow}. 
 */
public interface IPublicWDGroupingTableWindow
{
  /** 
    * Returns the API wrapper for this controller. 
    * 
    * @return The wrapper for this class, but as a {@link com.sap.tc.webdynpro.progmodel.api.IWDWindowController} for type-safety. 
    */
	public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI();

	/** 
	 * Generated type for context node Context. Contains a list of context elements.
	 * @see com.sap.tc.webdynpro.progmodel.context.DataNode for details.
	 */
	static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode   {
		// context node wrapper class.
		private static final long serialVersionUID = -3473075335085116429L;
		// delegate instance
		private InternalWDGroupingTableWindow gen_delegate;

		IContextNode(InternalWDGroupingTableWindow delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent){
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement){
			// Identity comparison with the delegate's node info. Only the root "Context" node gets
			// this typed wrapper. Any other node info falls through to the generic DataNode
			// behaviour.
			if (nodeInfo == gen_delegate.infoContext){
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			// default -> super implementation
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference){
			// The same identity check for elements is what lets createContextElement and
			// currentContextElement cast to IContextElement for this node.
			if (nodeInfo == gen_delegate.infoContext){
				return new IContextElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		/**
		 * Returns the context this node belongs to.
		 */
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI(){
			return getContext();
		}

		public IContextElement createContextElement(){
			// This cast holds only because doCreateElement returns IContextElement for the Context
			// node info.
			return (IContextElement) createElement();
		} 

		public IContextElement createAndAddContextElement(){
			return (IContextElement) createAndAddElement();
		} 

		public void bind(IContextElement element){
			// A null element binds an empty list, which clears the node rather than passing null
			// on.
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}

		public IContextElement currentContextElement(){
			return (IContextElement) getCurrentElement();
		}
   }

  /** 
    * Generated element class for the context node Context. For details see
    * {@link #IContextNode IContextNode}.
    */
	static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		// context element wrapper class.
		private static final long serialVersionUID = 3623999792215020108L;
		// delegate instance
		private InternalWDGroupingTableWindow gen_delegate;

		IContextElement(InternalWDGroupingTableWindow delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info){
			super(info);
			gen_delegate = delegate;
		}

	} // end of class IContextElement 

	/** 
	 * Returns the root context node Context.
	 */
	IContextNode wdGetContext();
} // end of interface IPublicWDGroupingTableWindow
