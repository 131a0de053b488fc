package com.sap.ip.bi.alv.test.hotkey.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Public interface of the controller 'HotkeyTest'
 */
public interface IPublicHotkeyTest
{
	/**
	 * Use this method it get the controller API for this Component
	 */
	public IWDComponent wdGetAPI();

	/**
	 * Use this method to access the context belonging to this component
	 */
	public IContextNode wdGetContext();

	/**
	 * A node interface for the context bound to the component.
	 */
	public static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = 2647739414567288100L;

		/**
		 * The constructor is package-private, so the context root is built by code in this package
		 * through createNode.
		 */
		IContextNode( InternalHotkeyTest delegate, IGCINodeInfo nodeinfo, Node parent )
		{
			super( nodeinfo, parent );
			gen_delegate = delegate;
		}

		/**
		 * Every info comparison and child lookup below goes through this delegate, so it must be
		 * non-null.
		 */
		private InternalHotkeyTest gen_delegate;

		/**
		 * This is a dispatch table keyed by info identity, with one branch per node. A node added
		 * to the context needs a branch here and in doCreateElement. Without them, the typed
		 * node*, current* and create* accessors fail their casts.
		 */
		@Override
		protected Node createNode( IGCINodeInfo info, Node parent, NodeElement lead )
		{
			if( info == gen_delegate.infoContext )
			{
				return new IContextNode( gen_delegate, info, parent );
			}
			if( info == gen_delegate.infoPerson )
			{
				return new IPersonNode( gen_delegate, info, parent );
			}
			if( info == gen_delegate.infoFunctionElements )
			{
				return new IFunctionElementsNode( gen_delegate, info, parent );
			}
			if( info == gen_delegate.infoInput )
			{
				return new IInputNode( gen_delegate, info, parent );
			}
			if( info == gen_delegate.infoToggle )
			{
				return new IToggleNode( gen_delegate, info, parent );
			}
			if( info == gen_delegate.infoDropDown )
			{
				return new IDropDownNode( gen_delegate, info, parent );
			}
			return super.createNode( info, parent, lead );
		}

		/**
		 * Each branch must match the one in createNode for the same info. Without it, elements of
		 * a typed node would come back as plain DataNodeElement and fail the casts below.
		 */
		@Override
		protected NodeElement doCreateElement( IGCINodeInfo info, Object accessor )
		{
			if( info == gen_delegate.infoContext )
			{
				return new IContextElement( gen_delegate, info );
			}
			if( info == gen_delegate.infoPerson )
			{
				return new IPersonElement( gen_delegate, info );
			}
			if( info == gen_delegate.infoFunctionElements )
			{
				return new IFunctionElementsElement( gen_delegate, info );
			}
			if( info == gen_delegate.infoInput )
			{
				return new IInputElement( gen_delegate, info );
			}
			if( info == gen_delegate.infoToggle )
			{
				return new IToggleElement( gen_delegate, info );
			}
			if( info == gen_delegate.infoDropDown )
			{
				return new IDropDownElement( gen_delegate, info );
			}
			return super.doCreateElement( info, accessor );
		}

		public IWDContext wdGetAPI()
		{
			return getContext();
		}

		/**
		 * Factory method: Creates an element conforming to the node.
		 */
		public IContextElement createContextElement()
		{
			return (IContextElement) createElement();
		}

		/**
		 * Add the created element to the node at the end.
		 */
		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Set the node content, replacing any one existing element.
		 */
		public void bind( IContextElement element )
		{
			// A null element empties the node. Any other element becomes the node's only content.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * Return the element currently selected.
		 */
		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}

		/**
		 * Person is a direct child of the root, looked up by its info object.
		 */
		public IPersonNode nodePerson()
		{
			return (IPersonNode) getChildNode( gen_delegate.infoPerson );
		}

		/**
		 * Return the element currently selected.
		 */
		public IPersonElement currentPersonElement()
		{
			// nodePerson() is dereferenced directly, with no null fallback.
			return (IPersonElement) nodePerson().getCurrentElement();
		}

		/**
		 * Factory method: Creates an element conforming to the node.
		 */
		public IPersonElement createPersonElement()
		{
			// The element is built through this root's doCreateElement with the Person info and a
			// null accessor. It is returned without being added to the Person node.
			return (IPersonElement) doCreateElement( gen_delegate.infoPerson, null );
		}

		/**
		 * Add the created element to the node at the end.
		 */
		public IPersonElement createAndAddPersonElement()
		{
			// This goes through the Person node itself, so the new element is appended there
			// rather than to the root.
			return (IPersonElement) nodePerson().createAndAddElement();
		}

		/**
		 * FunctionElements is a direct child of the root and the parent of Input, Toggle and
		 * DropDown.
		 */
		public IFunctionElementsNode nodeFunctionElements()
		{
			return (IFunctionElementsNode) getChildNode( gen_delegate.infoFunctionElements );
		}

		/**
		 * Return the element currently selected.
		 */
		public IFunctionElementsElement currentFunctionElementsElement()
		{
			return (IFunctionElementsElement) nodeFunctionElements().getCurrentElement();
		}

		/**
		 * Factory method: Creates an element conforming to the node.
		 */
		public IFunctionElementsElement createFunctionElementsElement()
		{
			// Like createPersonElement, this only constructs the element and does not add it to
			// the FunctionElements node.
			return (IFunctionElementsElement) doCreateElement( gen_delegate.infoFunctionElements, null );
		}

		/**
		 * Add the created element to the node at the end.
		 */
		public IFunctionElementsElement createAndAddFunctionElementsElement()
		{
			return (IFunctionElementsElement) nodeFunctionElements().createAndAddElement();
		}

		/**
		 * Input sits under FunctionElements. When that node is null, null is returned instead of
		 * throwing.
		 */
		public IInputNode nodeInput()
		{
			IFunctionElementsNode node = nodeFunctionElements();
			return node != null ? node.nodeInput() : null;
		}

		/**
		 * Return the element currently selected.
		 */
		public IInputElement currentInputElement()
		{
			// This yields null when the Input node cannot be reached.
			IInputNode node = nodeInput();
			return node != null ? node.currentInputElement() : null;
		}

		/**
		 * Factory method: Creates an element conforming to the node.
		 */
		public IInputElement createInputElement()
		{
			// Unlike the read accessors, creation throws a ContextException when the node is
			// missing. The message fills {0} with this node and {1} with "Input".
			IInputNode node = nodeInput();
			if( node == null )
			{
				throw new ContextException(
						"{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
						this, "Input" );
			}
			// Unlike createPersonElement, this is created through the child node and not added to
			// it.
			return (IInputElement) node.createElement();
		}

		/**
		 * Add the created element to the node at the end.
		 */
		public IInputElement createAndAddInputElement()
		{
			// The same missing-node rule applies as in createInputElement, but the element is
			// appended to the Input node.
			IInputNode node = nodeInput();
			if( node == null )
			{
				throw new ContextException(
						"{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
						this, "Input" );
			}
			return (IInputElement) node.createAndAddElement();
		}

		/**
		 * Toggle sits under FunctionElements. Null is returned when that parent node is null.
		 */
		public IToggleNode nodeToggle()
		{
			IFunctionElementsNode node = nodeFunctionElements();
			return node != null ? node.nodeToggle() : null;
		}

		/**
		 * Return the element currently selected.
		 */
		public IToggleElement currentToggleElement()
		{
			// This yields null when the Toggle node cannot be reached.
			IToggleNode node = nodeToggle();
			return node != null ? node.currentToggleElement() : null;
		}

		/**
		 * Factory method: Creates an element conforming to the node.
		 */
		public IToggleElement createToggleElement()
		{
			// Throws ContextException naming "Toggle" when the node is missing, rather than
			// returning null.
			IToggleNode node = nodeToggle();
			if( node == null )
			{
				throw new ContextException(
						"{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
						this, "Toggle" );
			}
			return (IToggleElement) node.createElement();
		}

		/**
		 * Add the created element to the node at the end.
		 */
		public IToggleElement createAndAddToggleElement()
		{
			// The same missing-node rule applies, and the element is appended to the Toggle node.
			IToggleNode node = nodeToggle();
			if( node == null )
			{
				throw new ContextException(
						"{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
						this, "Toggle" );
			}
			return (IToggleElement) node.createAndAddElement();
		}

		/**
		 * DropDown sits under FunctionElements. Null is returned when that parent node is null.
		 */
		public IDropDownNode nodeDropDown()
		{
			IFunctionElementsNode node = nodeFunctionElements();
			return node != null ? node.nodeDropDown() : null;
		}

		/**
		 * Return the element currently selected.
		 */
		public IDropDownElement currentDropDownElement()
		{
			// This yields null when the DropDown node cannot be reached.
			IDropDownNode node = nodeDropDown();
			return node != null ? node.currentDropDownElement() : null;
		}

		/**
		 * Factory method: Creates an element conforming to the node.
		 */
		public IDropDownElement createDropDownElement()
		{
			// Throws ContextException naming "DropDown" when the node is missing, rather than
			// returning null.
			IDropDownNode node = nodeDropDown();
			if( node == null )
			{
				throw new ContextException(
						"{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
						this, "DropDown" );
			}
			return (IDropDownElement) node.createElement();
		}

		/**
		 * Add the created element to the node at the end.
		 */
		public IDropDownElement createAndAddDropDownElement()
		{
			// The same missing-node rule applies, and the element is appended to the DropDown
			// node.
			IDropDownNode node = nodeDropDown();
			if( node == null )
			{
				throw new ContextException(
						"{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
						this, "DropDown" );
			}
			return (IDropDownElement) node.createAndAddElement();
		}

	}

	/**
	 * A model element for the <code>Context</code> node.
	 */
	public static class IContextElement extends DataNodeElement
	{
		private static final long serialVersionUID = 2751057559826576484L;

		/**
		 * The constructor is package-private; elements are created through doCreateElement.
		 */
		IContextElement( InternalHotkeyTest delegate, IGCINodeInfo nodeinfo )
		{
			super( nodeinfo );
			gen_delegate = delegate;
		}

		private InternalHotkeyTest gen_delegate;

	}

	public static class IPersonNode extends DataNode
	{
		private static final long serialVersionUID = -7102148643291394375L;

		/**
		 * The constructor is package-private; instances come from the root's createNode.
		 */
		IPersonNode( InternalHotkeyTest delegate, IGCINodeInfo nodeinfo, Node parent )
		{
			super( nodeinfo, parent );
			gen_delegate = delegate;
		}

		private InternalHotkeyTest gen_delegate;

		/**
		 * Factory method: Creates an element conforming to the node.
		 */
		public IPersonElement createPersonElement()
		{
			// The cast relies on the root's doCreateElement mapping infoPerson to IPersonElement.
			return (IPersonElement) createElement();
		}

		/**
		 * Add the created element to the node at the end.
		 */
		public IPersonElement createAndAddPersonElement()
		{
			return (IPersonElement) createAndAddElement();
		}

		/**
		 * Set the node content, replacing any one existing element.
		 */
		public void bind( IPersonElement element )
		{
			// A null element empties the node. Any other element replaces the content with that
			// one element.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * Return the element currently selected.
		 */
		public IPersonElement currentPersonElement()
		{
			return (IPersonElement) getCurrentElement();
		}

		/**
		 * Returns the element at position <code>index</code>.
		 */
		public IPersonElement getPersonElementAt( int index )
		{
			// The cast assumes every element in this node was produced by doCreateElement for
			// infoPerson.
			return (IPersonElement) getElementAt( index );
		}

	}

	public static class IPersonElement extends DataNodeElement
	{
		/**
		 * The getters below address attributes by position, not by these names: Id 0, FirstName 1,
		 * LastName 2, Residence 3, Male 4, ResidenceUrl 5. Each index must stay aligned with its
		 * attribute.
		 */
		public static final String ID = "Id";

		public static final String FIRST_NAME = "FirstName";

		public static final String LAST_NAME = "LastName";

		public static final String RESIDENCE = "Residence";

		public static final String MALE = "Male";

		public static final String RESIDENCE_URL = "ResidenceUrl";

		private static final long serialVersionUID = 6268118764553453418L;

		/**
		 * The constructor is package-private; instances come from the root's doCreateElement.
		 */
		IPersonElement( InternalHotkeyTest delegate, IGCINodeInfo nodeinfo )
		{
			super( nodeinfo );
			gen_delegate = delegate;
		}

		private InternalHotkeyTest gen_delegate;

		public String getId()
		{
			return gciGetString( 0 );
		}

		public void setId( String value )
		{
			gciSetString( 0, value );
		}

		public String getFirstName()
		{
			return gciGetString( 1 );
		}

		public void setFirstName( String value )
		{
			gciSetString( 1, value );
		}

		public String getLastName()
		{
			return gciGetString( 2 );
		}

		public void setLastName( String value )
		{
			gciSetString( 2, value );
		}

		public String getResidence()
		{
			return gciGetString( 3 );
		}

		public void setResidence( String value )
		{
			gciSetString( 3, value );
		}

		/**
		 * Male is the only non-string attribute, so it uses the boolean accessor at index 4.
		 */
		public boolean getMale()
		{
			return gciGetBoolean( 4 );
		}

		public void setMale( boolean value )
		{
			gciSetBoolean( 4, value );
		}

		public String getResidenceUrl()
		{
			return gciGetString( 5 );
		}

		public void setResidenceUrl( String value )
		{
			gciSetString( 5, value );
		}

	}

	public static class IFunctionElementsNode extends DataNode
	{
		private static final long serialVersionUID = -4967366165912745763L;

		/**
		 * The constructor is package-private; instances come from the root's createNode.
		 */
		IFunctionElementsNode( InternalHotkeyTest delegate, IGCINodeInfo nodeinfo, Node parent )
		{
			super( nodeinfo, parent );
			gen_delegate = delegate;
		}

		private InternalHotkeyTest gen_delegate;

		/**
		 * Factory method: Creates an element conforming to the node.
		 */
		public IFunctionElementsElement createFunctionElementsElement()
		{
			return (IFunctionElementsElement) createElement();
		}

		/**
		 * Add the created element to the node at the end.
		 */
		public IFunctionElementsElement createAndAddFunctionElementsElement()
		{
			return (IFunctionElementsElement) createAndAddElement();
		}

		/**
		 * Set the node content, replacing any one existing element.
		 */
		public void bind( IFunctionElementsElement element )
		{
			// A null element empties the node. Any other element replaces the content with that
			// one element.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * Return the element currently selected.
		 */
		public IFunctionElementsElement currentFunctionElementsElement()
		{
			return (IFunctionElementsElement) getCurrentElement();
		}

		/**
		 * The child is looked up by the delegate's info object. The root's nodeInput depends on
		 * this.
		 */
		public IInputNode nodeInput()
		{
			return (IInputNode) getChildNode( gen_delegate.infoInput );
		}

		public IToggleNode nodeToggle()
		{
			return (IToggleNode) getChildNode( gen_delegate.infoToggle );
		}

		public IDropDownNode nodeDropDown()
		{
			return (IDropDownNode) getChildNode( gen_delegate.infoDropDown );
		}

	}

	public static class IFunctionElementsElement extends DataNodeElement
	{
		private static final long serialVersionUID = -800698228120303825L;

		/**
		 * The constructor is package-private; instances come from the root's doCreateElement.
		 */
		IFunctionElementsElement( InternalHotkeyTest delegate, IGCINodeInfo nodeinfo )
		{
			super( nodeinfo );
			gen_delegate = delegate;
		}

		private InternalHotkeyTest gen_delegate;

	}

	public static class IInputNode extends DataNode
	{
		private static final long serialVersionUID = -5488688018694722611L;

		/**
		 * The constructor is package-private; instances come from the root's createNode.
		 */
		IInputNode( InternalHotkeyTest delegate, IGCINodeInfo nodeinfo, Node parent )
		{
			super( nodeinfo, parent );
			gen_delegate = delegate;
		}

		private InternalHotkeyTest gen_delegate;

		/**
		 * Factory method: Creates an element conforming to the node.
		 */
		public IInputElement createInputElement()
		{
			return (IInputElement) createElement();
		}

		/**
		 * Add the created element to the node at the end.
		 */
		public IInputElement createAndAddInputElement()
		{
			return (IInputElement) createAndAddElement();
		}

		/**
		 * Set the node content, replacing any one existing element.
		 */
		public void bind( IInputElement element )
		{
			// A null element empties the node. Any other element replaces the content with that
			// one element.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * Return the element currently selected.
		 */
		public IInputElement currentInputElement()
		{
			return (IInputElement) getCurrentElement();
		}

	}

	public static class IInputElement extends DataNodeElement
	{
		/**
		 * Value is the only attribute and is read and written at index 0.
		 */
		public static final String VALUE = "Value";

		private static final long serialVersionUID = 658435991962174608L;

		IInputElement( InternalHotkeyTest delegate, IGCINodeInfo nodeinfo )
		{
			super( nodeinfo );
			gen_delegate = delegate;
		}

		private InternalHotkeyTest gen_delegate;

		public String getValue()
		{
			return gciGetString( 0 );
		}

		public void setValue( String value )
		{
			gciSetString( 0, value );
		}

	}

	public static class IToggleNode extends DataNode
	{
		private static final long serialVersionUID = 4768504894988792898L;

		/**
		 * The constructor is package-private; instances come from the root's createNode.
		 */
		IToggleNode( InternalHotkeyTest delegate, IGCINodeInfo nodeinfo, Node parent )
		{
			super( nodeinfo, parent );
			gen_delegate = delegate;
		}

		private InternalHotkeyTest gen_delegate;

		/**
		 * Factory method: Creates an element conforming to the node.
		 */
		public IToggleElement createToggleElement()
		{
			return (IToggleElement) createElement();
		}

		/**
		 * Add the created element to the node at the end.
		 */
		public IToggleElement createAndAddToggleElement()
		{
			return (IToggleElement) createAndAddElement();
		}

		/**
		 * Set the node content, replacing any one existing element.
		 */
		public void bind( IToggleElement element )
		{
			// A null element empties the node. Any other element replaces the content with that
			// one element.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * Return the element currently selected.
		 */
		public IToggleElement currentToggleElement()
		{
			return (IToggleElement) getCurrentElement();
		}

	}

	public static class IToggleElement extends DataNodeElement
	{
		/**
		 * Checked is the only attribute, stored as a boolean at index 0.
		 */
		public static final String CHECKED = "Checked";

		private static final long serialVersionUID = 2376924168070446852L;

		IToggleElement( InternalHotkeyTest delegate, IGCINodeInfo nodeinfo )
		{
			super( nodeinfo );
			gen_delegate = delegate;
		}

		private InternalHotkeyTest gen_delegate;

		public boolean getChecked()
		{
			return gciGetBoolean( 0 );
		}

		public void setChecked( boolean value )
		{
			gciSetBoolean( 0, value );
		}

	}

	public static class IDropDownNode extends DataNode
	{
		private static final long serialVersionUID = -6673861805410515259L;

		/**
		 * The constructor is package-private; instances come from the root's createNode.
		 */
		IDropDownNode( InternalHotkeyTest delegate, IGCINodeInfo nodeinfo, Node parent )
		{
			super( nodeinfo, parent );
			gen_delegate = delegate;
		}

		private InternalHotkeyTest gen_delegate;

		/**
		 * Factory method: Creates an element conforming to the node.
		 */
		public IDropDownElement createDropDownElement()
		{
			return (IDropDownElement) createElement();
		}

		/**
		 * Add the created element to the node at the end.
		 */
		public IDropDownElement createAndAddDropDownElement()
		{
			return (IDropDownElement) createAndAddElement();
		}

		/**
		 * Set the node content, replacing any one existing element.
		 */
		public void bind( IDropDownElement element )
		{
			// A null element empties the node. Any other element replaces the content with that
			// one element.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * Return the element currently selected.
		 */
		public IDropDownElement currentDropDownElement()
		{
			return (IDropDownElement) getCurrentElement();
		}

	}

	public static class IDropDownElement extends DataNodeElement
	{
		/**
		 * This has the same name as IInputElement.VALUE but belongs to the DropDown node. Both are
		 * stored at index 0 of their own node.
		 */
		public static final String VALUE = "Value";

		private static final long serialVersionUID = 214390140055166784L;

		IDropDownElement( InternalHotkeyTest delegate, IGCINodeInfo nodeinfo )
		{
			super( nodeinfo );
			gen_delegate = delegate;
		}

		private InternalHotkeyTest gen_delegate;

		public String getValue()
		{
			return gciGetString( 0 );
		}

		public void setValue( String value )
		{
			gciSetString( 0, value );
		}

	}
}
