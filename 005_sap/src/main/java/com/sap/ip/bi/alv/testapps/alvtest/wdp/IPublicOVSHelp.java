/*
 * Describes the public API of a controller whose context root has two children: Input, a mapped
 * node whose elements point at a data element of the ALVTest component, and Result, a plain data
 * node. The root IContextNode acts as the factory for the whole tree. It compares each requested
 * node info by identity with infoContext, infoInput or infoResult held by the delegate, and builds
 * the matching typed node or element. The root also offers shortcuts to reach the current element
 * of each child and to create elements in it. Input and Result elements each carry one string
 * attribute, RESIDENCE, read and written at attribute index 0.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

public interface IPublicOVSHelp 
{
	public com.sap.tc.webdynpro.progmodel.api.IWDController wdGetAPI();
	
	
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		private static final long serialVersionUID = -2372419005771233029L;
		private com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalOVSHelp gen_delegate;
		IContextElement(com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalOVSHelp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
	}
	
	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		private static final long serialVersionUID = -1019366147404964977L;
		private com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalOVSHelp gen_delegate;
		IContextNode(com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalOVSHelp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// Each branch compares by reference with one metadata object owned by the delegate.
			// Child nodes come out typed only because the root handles infoInput and infoResult as
			// well as its own infoContext; unmatched metadata goes to the base factory.
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoInput)
			{
				return new com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IInputNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoResult)
			{
				return new com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IResultNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoInput)
			{
				// Only Input elements receive the reference argument, which MappedNodeElement
				// keeps as the element it maps to. Context and Result elements are built without
				// it.
				return new com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IInputElement(gen_delegate, nodeInfo, reference);
			}
			if (nodeInfo == gen_delegate.infoResult)
			{
				return new com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IResultElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
		{
			return getContext();
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IContextElement createContextElement()
		{
			return (IContextElement)createElement();
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IContextElement createAndAddContextElement()
		{
			return (IContextElement)createAndAddElement();
		}
		public void bind(com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IContextElement element)
		{
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IInputNode nodeInput()
		{
			// Looks up the child by the delegate's infoInput metadata. The cast holds because
			// createNode builds an IInputNode for exactly that metadata.
			return (com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IInputNode)getChildNode(gen_delegate.infoInput);
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IInputElement currentInputElement()
		{
			return (IInputElement)nodeInput().getCurrentElement();
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IInputElement createInputElement()
		{
			// This calls the factory directly with a null reference, so the returned element is
			// created but not added to the Input node and maps to no backing element.
			// createAndAddInputElement instead goes through the node and adds the element.
			return (IInputElement)doCreateElement(gen_delegate.infoInput, null);
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IInputElement createAndAddInputElement()
		{
			return (IInputElement)nodeInput().createAndAddElement();
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IResultNode nodeResult()
		{
			return (com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IResultNode)getChildNode(gen_delegate.infoResult);
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IResultElement currentResultElement()
		{
			return (IResultElement)nodeResult().getCurrentElement();
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IResultElement createResultElement()
		{
			// Like createInputElement, this produces a detached Result element. The caller must
			// add or bind it to make it part of the Result node.
			return (IResultElement)doCreateElement(gen_delegate.infoResult, null);
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IResultElement createAndAddResultElement()
		{
			return (IResultElement)nodeResult().createAndAddElement();
		}
	}
	
	/**
	 * Represents a single row of the mapped Input node. Reads and writes go through the
	 * framework's attribute accessors to the mapped data element.
	 */
	public static class IInputElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
	{
		private static final long serialVersionUID = -2341372078174535173L;
		private com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalOVSHelp gen_delegate;
		IInputElement(com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalOVSHelp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object reference)
		{
			super(info, reference);
			gen_delegate = delegate;
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTest.IDataElement mappedDataElement()
		{
			// The cast assumes the Input node is mapped onto ALVTest's Data node. Mapping it to a
			// node whose elements are not IPublicALVTest.IDataElement would throw
			// ClassCastException.
			return (com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTest.IDataElement) wdGetMappedElement();
		}
		public static final String RESIDENCE = "RESIDENCE";
		public java.lang.String getRESIDENCE()
		{
			// Index 0 is this element's only attribute slot, RESIDENCE. The RESIDENCE constant
			// gives its name for code that addresses attributes by string.
			return gciGetString(0);
		}
		public void setRESIDENCE(java.lang.String value)
		{
			gciSetString(0, value);
		}
	}
	
	public static class IInputNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
	{
		private static final long serialVersionUID = -1653431298654752617L;
		private com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalOVSHelp gen_delegate;
		IInputNode(com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalOVSHelp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IInputElement createInputElement()
		{
			// The cast relies on the Input node's elements being built as IInputElement, which the
			// root's doCreateElement does for infoInput.
			return (IInputElement)createElement();
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IInputElement createAndAddInputElement()
		{
			return (IInputElement)createAndAddElement();
		}
		public void bind(com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IInputElement element)
		{
			// Null binds an empty list and empties the Input node; any other element becomes its
			// only element.
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IInputElement currentInputElement()
		{
			return (IInputElement)getCurrentElement();
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IInputElement getInputElementAt(int index)
		{
			// Fetches the element at the given position through getElementAt and casts it to the
			// typed Input element.
			return (IInputElement)getElementAt(index);
		}
	}
	
	/**
	 * Represents a row of the Result node. Unlike Input it is a plain data element, so it stores
	 * its RESIDENCE value itself instead of pointing at another element.
	 */
	public static class IResultElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		private static final long serialVersionUID = 6442112507235493530L;
		private com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalOVSHelp gen_delegate;
		IResultElement(com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalOVSHelp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
		public static final String RESIDENCE = "RESIDENCE";
		public java.lang.String getRESIDENCE()
		{
			// Attribute slot 0 holds RESIDENCE, the only attribute this element defines.
			return gciGetString(0);
		}
		public void setRESIDENCE(java.lang.String value)
		{
			gciSetString(0, value);
		}
	}
	
	public static class IResultNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		private static final long serialVersionUID = -4260609835178722525L;
		private com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalOVSHelp gen_delegate;
		IResultNode(com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalOVSHelp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IResultElement createResultElement()
		{
			return (IResultElement)createElement();
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IResultElement createAndAddResultElement()
		{
			return (IResultElement)createAndAddElement();
		}
		public void bind(com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IResultElement element)
		{
			// Binding null leaves Result empty; binding an element replaces the node's contents
			// with just that element.
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IResultElement currentResultElement()
		{
			return (IResultElement)getCurrentElement();
		}
		public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IResultElement getResultElementAt(int index)
		{
			// Returns the Result element at the given position, cast to the typed class.
			return (IResultElement)getElementAt(index);
		}
	}
	
	public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp.IContextNode wdGetContext();
	
}
