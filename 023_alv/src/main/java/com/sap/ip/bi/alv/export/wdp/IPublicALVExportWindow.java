package com.sap.ip.bi.alv.export.wdp;

import java.util.Collections;

/**
 * Interface for the main window.
 * Exporting all public elements of the window to other components,
 * usages, windows, etc. that use this component and have a controller that is
 * derived from the component controller of this component.
 */
public interface IPublicALVExportWindow
{
	/**
	 * Returns the external API instance that can be used to access elements
	 * of the controller and the window that are marked as public on the
	 * window.
	 *
	 * @returns an object with access to all elements that have been marked
	 *          as public for the controller and the window.
	 */
	com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI();

	/**
	 * Returns the root node of the window context.
	 */
	IContextNode wdGetContext();

	/**
	 *  Node Context structure with access methods.
	 */
	class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{

		IContextNode(InternalALVExportWindow celem, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ninfo, com.sap.tc.webdynpro.progmodel.context.Node pnode)
		{
			super(ninfo, pnode);
			gen_delegate = celem;
		}

		/**
		 * Only the root Context info is matched, by identity. The window context has no typed
		 * child nodes, so every other info gets a generic node from the superclass.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ninfo, com.sap.tc.webdynpro.progmodel.context.Node pnode, com.sap.tc.webdynpro.progmodel.context.NodeElement pnodeelem)
		{
			if (ninfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, ninfo, pnode);
			}
			return super.createNode(ninfo, pnode, pnodeelem);
		}

		/**
		 * The mapping must match createNode. Only the Context info gets an IContextElement, which
		 * is what the casts in createContextElement and currentContextElement expect.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ninfo, Object oobject)
		{
			if (ninfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, ninfo);
			}
			return super.doCreateElement(ninfo, oobject);
		}

		private InternalALVExportWindow gen_delegate;
		/**
		 * The serial version is fixed so serialized window context nodes stay compatible.
		 */
		private static final long serialVersionUID = -357666865332186913L;

		/**
		* Returns external type representing this node. The returned type essentially represents
		* a generic <code>IContext</code> type that provides generic API for the node.
		* @return the interface representing this context
		*/
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
		{
			return getContext();
		}

		/**
		* Creates a context element and initializes it with default data.
		* The created element is <i>not</i> added to the node's elements.
		*
		* @return an empty instance of the node element itself
		*/
		public IContextElement createContextElement()
		{
			return (IContextElement) createElement();
		}

		/**
		* Creates a context element and adds it to the elements of this context node.
		*
		* @return the instance of the created node element
		*/
		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}

		/**
		* Binds this node to the specified element, or to no element if it is null.
		*
		* @param element the instance of the node element that shall be bound to this node.
		*/
		public void bind(IContextElement element)
		{
			// A null element binds the node to an empty list. Any other element becomes the node's
			// only element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		* Delivers the current data element from this nodes list of elements.
		*
		* @return the current instance of this node's context element
		*/
		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}
	}

    /**
     * Structure element with access methods.
     */
	class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		IContextElement(InternalALVExportWindow celem, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo ninfo)
		{
			super(ninfo);
			gen_delegate = celem;
		}

		private InternalALVExportWindow gen_delegate;
		private static final long serialVersionUID = 9188254450387304958L;
	}
}
