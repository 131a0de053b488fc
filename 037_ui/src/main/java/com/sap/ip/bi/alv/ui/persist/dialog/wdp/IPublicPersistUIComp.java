/*
 * Exposes the persistence dialog component to its users: the component API, a typed root context,
 * the PersistUI object, the apply, cancel, personalization-key and external view selection
 * operations, and two event ids. The nested classes give the context tree typed access. The root
 * IContextNode picks the typed node or element class for a child by comparing its IGCINodeInfo by
 * identity with the info objects held in the InternalPersistUIComp delegate, and the accessor
 * casts further down depend on that choice. Data nodes (context, ViewList, View) store their own
 * attribute values, while mapped nodes (ALVSettings, ALVSettingsList, Vis) wrap a model object.
 * Attributes are read and written by position, so each accessor index must follow the attribute
 * order in the node info.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.service.persist.PersistViewKey;
import com.sap.ip.bi.alv.ui.persist.dialog.PersistUI;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.Collections;

public interface IPublicPersistUIComp
{
	/**
	 * Each event id is built once from the event name, the component's short name and its
	 * qualified class name, so every user of the constant shares the same instance.
	 */
	public final static IWDEventId WD_EVENT_APPLY_CM_TO_SETTINGS = new GCIEventId( "applyCMToSettings", "PersistUIComp", "com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp" );
	public final static IWDEventId WD_EVENT_APPLY_SETTINGS_TO_CM = new GCIEventId( "applySettingsToCM", "PersistUIComp", "com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp" );

	public IWDComponent wdGetAPI();

	/**
	 * Returns the root of the component context typed as IContextNode, through which the typed
	 * child nodes below are reached.
	 */
	public IContextNode wdGetContext();

	public PersistUI getPersistUI();

	public void apply();

	public void cancel();

	/**
	 * The parameter object says which personalization key to set; how it is applied is up to the
	 * implementing class.
	 */
	public void setPersonalizationKey( SetPersonalizationKeyParameters whichKey );

	public void externalViewSelection();

	//Context Node Interface for node context
	public class IContextNode 
		extends DataNode 
		 {

		private static final long serialVersionUID = 9197549841377535486L;

		/**
		 * Holds the node info objects that createNode and doCreateElement compare against; each
		 * nested class keeps the same delegate, so nodes built from here keep choosing typed
		 * classes.
		 */
		private InternalPersistUIComp gen_delegate;

		/**
		 * Package-private, so root nodes are created only from code in this package, which
		 * supplies the delegate.
		 */
		IContextNode( InternalPersistUIComp gen_delegate, IGCINodeInfo info, Node parent ) {
			super( info, parent );
			this.gen_delegate = gen_delegate;
		}

		//detect the node class to use
		protected Node createNode( IGCINodeInfo info, Node parent, NodeElement parentElement ) {
			// Info objects are compared with ==, not equals, so only the exact instances held by
			// the delegate select a typed class; the first match wins.
			if( info == gen_delegate.infoContext ) {
				return new IContextNode( gen_delegate, info, parent );
			}
			if( info == gen_delegate.infoALVSettings ) {
				return (Node)new IALVSettingsNode( gen_delegate, info, parent );
			}
			if( info == gen_delegate.infoViewList ) {
				return (Node)new IViewListNode( gen_delegate, info, parent );
			}
			if( info == gen_delegate.infoALVSettingsList ) {
				return (Node)new IALVSettingsListNode( gen_delegate, info, parent );
			}
			if( info == gen_delegate.infoView ) {
				return (Node)new IViewNode( gen_delegate, info, parent );
			}
			if( info == gen_delegate.infoVis ) {
				return new IVisNode( gen_delegate, info, parent );
			}
			// Infos not held by the delegate get the superclass's generic node, which none of the
			// typed accessors below ask for.
			return super.createNode( info, parent, parentElement );
		}

		protected NodeElement doCreateElement( IGCINodeInfo info, Object model ) {
			// Elements for data nodes are built without the model argument; those for the mapped
			// nodes (ALVSettings, ALVSettingsList, Vis) receive it as the object they wrap.
			if( info == gen_delegate.infoContext ) {
				return new IContextElement( gen_delegate, info );
			}
			if( info == gen_delegate.infoALVSettings ) {
				return (NodeElement)new IALVSettingsElement( gen_delegate, info, model );
			}
			if( info == gen_delegate.infoViewList ) {
				return (NodeElement)new IViewListElement( gen_delegate, info );
			}
			if( info == gen_delegate.infoALVSettingsList ) {
				return (NodeElement)new IALVSettingsListElement( gen_delegate, info, model );
			}
			if( info == gen_delegate.infoView ) {
				return (NodeElement)new IViewElement( gen_delegate, info );
			}
			if( info == gen_delegate.infoVis ) {
				return new IVisElement( gen_delegate, info, model );
			}
			return super.doCreateElement( info, model );
		}

		/**
		 * Returns the context that owns this node, giving access to the generic context API.
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}

		/**
		 * Builds an element of this node without adding it; createAndAddContextElement adds it to
		 * the node as well.
		 */
		public IContextElement createContextElement() {
			return (IContextElement)createElement();
		}

		public IContextElement createAndAddContextElement() {
			return (IContextElement)createAndAddElement();
		}

		public void bind( IContextElement contextElement ) {
			// A null element is turned into an empty list and any other element into a one-element
			// list before the list overload of bind is called.
			bind( contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList( contextElement ) );
		}

		public IContextElement currentContextElement() {
			return (IContextElement)getCurrentElement();
		}

		//access methods for child node ALVSettings
		public IALVSettingsNode nodeALVSettings() {
			// The child node is looked up by the delegate's info, and the cast holds because
			// createNode above builds an IALVSettingsNode for that same info.
			return (IALVSettingsNode)getChildNode(gen_delegate.infoALVSettings);
		}

		public IALVSettingsElement currentALVSettingsElement() {
			return (IALVSettingsElement)nodeALVSettings().getCurrentElement();
		}

		public IALVSettingsElement createALVSettingsElement( ALVSettings modelObject ) {
			// Goes through this root node's doCreateElement with the child's info and the given
			// model object, so the element is built but not added to the ALVSettings node; use the
			// node's own methods to add it.
			return (IALVSettingsElement)doCreateElement( gen_delegate.infoALVSettings, modelObject );
		}

		public IALVSettingsElement createAndAddALVSettingsElement(  ) {
			return (IALVSettingsElement)nodeALVSettings().createAndAddElement();
		}

		//access methods for child node ViewList
		public IViewListNode nodeViewList() {
			return (IViewListNode)getChildNode(gen_delegate.infoViewList);
		}

		public IViewListElement currentViewListElement() {
			return (IViewListElement)nodeViewList().getCurrentElement();
		}

		public IViewListElement createViewListElement(  ) {
			// Data elements carry no model object, so null is passed; the element is likewise not
			// added to the ViewList node.
			return (IViewListElement)doCreateElement( gen_delegate.infoViewList, null );
		}

		public IViewListElement createAndAddViewListElement(  ) {
			return (IViewListElement)nodeViewList().createAndAddElement();
		}

		//access methods for child node ALVSettingsList
		public IALVSettingsListNode nodeALVSettingsList() {
			return (IALVSettingsListNode)getChildNode(gen_delegate.infoALVSettingsList);
		}

		public IALVSettingsListElement currentALVSettingsListElement() {
			return (IALVSettingsListElement)nodeALVSettingsList().getCurrentElement();
		}

		public IALVSettingsListElement createALVSettingsListElement( ALVSettingsList modelObject ) {
			return (IALVSettingsListElement)doCreateElement( gen_delegate.infoALVSettingsList, modelObject );
		}

		public IALVSettingsListElement createAndAddALVSettingsListElement(  ) {
			return (IALVSettingsListElement)nodeALVSettingsList().createAndAddElement();
		}

		//access methods for child node View
		public IViewNode nodeView() {
			return (IViewNode)getChildNode(gen_delegate.infoView);
		}

		public IViewElement currentViewElement() {
			return (IViewElement)nodeView().getCurrentElement();
		}

		public IViewElement createViewElement(  ) {
			return (IViewElement)doCreateElement( gen_delegate.infoView, null );
		}

		public IViewElement createAndAddViewElement(  ) {
			return (IViewElement)nodeView().createAndAddElement();
		}

		//access methods for child node Vis
		public IVisNode nodeVis() {
			return (IVisNode)getChildNode(gen_delegate.infoVis);
		}

		public IVisElement currentVisElement() {
			return (IVisElement)nodeVis().getCurrentElement();
		}

		public IVisElement createVisElement(  ) {
			return (IVisElement)doCreateElement( gen_delegate.infoVis, null );
		}

		public IVisElement createAndAddVisElement(  ) {
			return (IVisElement)nodeVis().createAndAddElement();
		}

	}

	//Context Node Element Interface for node context
	public class IContextElement 
		extends DataNodeElement 
		 {

		private static final long serialVersionUID = -1505391098273212201L;

		private InternalPersistUIComp gen_delegate;

		IContextElement( InternalPersistUIComp gen_delegate, IGCINodeInfo info ) {
			super( info );
			this.gen_delegate = gen_delegate;
		}

		//access methods for attribute viewSaveButtonEnabled
		public static final java.lang.String VIEW_SAVE_BUTTON_ENABLED = "ViewSaveButtonEnabled";

		public boolean getViewSaveButtonEnabled(  ) {
			// ViewSaveButtonEnabled sits at boolean position 0 of the element; the
			// VIEW_SAVE_BUTTON_ENABLED constant gives its name for access by name.
			return gciGetBoolean( 0 );
		}

		public void setViewSaveButtonEnabled( boolean value ) {
			gciSetBoolean( 0, value );
		}

		//access methods for attribute viewDeleteButtonEnabled
		public static final java.lang.String VIEW_DELETE_BUTTON_ENABLED = "ViewDeleteButtonEnabled";

		public boolean getViewDeleteButtonEnabled(  ) {
			// ViewDeleteButtonEnabled is at position 1, so reordering the attributes in the node
			// info would swap these two flags.
			return gciGetBoolean( 1 );
		}

		public void setViewDeleteButtonEnabled( boolean value ) {
			gciSetBoolean( 1, value );
		}

	}

	//Context Node Interface for node ALVSettings
	public class IALVSettingsNode 
		extends MappedNode 
		 {

		private static final long serialVersionUID = -4527933365458725757L;

		private InternalPersistUIComp gen_delegate;

		IALVSettingsNode( InternalPersistUIComp gen_delegate, IGCINodeInfo info, Node parent ) {
			super( info, parent );
			this.gen_delegate = gen_delegate;
		}

		public IALVSettingsElement createALVSettingsElement( ALVSettings modelObject ) {
			// Wraps the given ALVSettings object in a new element of this mapped node without
			// adding it; addElement(ALVSettings) below also adds it.
			return (IALVSettingsElement)createElement( modelObject );
		}

		public IALVSettingsElement createAndAddALVSettingsElement(  ) {
			return (IALVSettingsElement)createAndAddElement();
		}

		public void bind( IALVSettingsElement contextElement ) {
			// Binds the node to the given element, with null turned into an empty list.
			bind( contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList( contextElement ) );
		}

		public void bind( ALVSettings modelObject ) {
			// Binds the node to a model object instead of an element; null becomes an empty list
			// and a single object a one-element list.
			bind( modelObject == null ? Collections.EMPTY_LIST : Collections.singletonList( modelObject ) );
		}

		public void addElement( ALVSettings modelObject ) {
			// Creates the wrapping element for the model object first, then hands it to the
			// inherited addElement.
			addElement( createElement( modelObject ) );
		}

		public IALVSettingsElement currentALVSettingsElement() {
			return (IALVSettingsElement)getCurrentElement();
		}

	}

	//Context Node Element Interface for node ALVSettings
	public class IALVSettingsElement 
		extends MappedNodeElement 
		 {

		private static final long serialVersionUID = -6846403104803569915L;

		private InternalPersistUIComp gen_delegate;

		IALVSettingsElement( InternalPersistUIComp gen_delegate, IGCINodeInfo info, Object modelObject ) {
			super( info, modelObject );
			this.gen_delegate = gen_delegate;
		}

		public ALVSettings modelObject() {
			// Casts the wrapped model object back to ALVSettings, the type this node's create
			// methods accept.
			return (ALVSettings)model();
		}

	}

	//Context Node Interface for node ViewList
	public class IViewListNode 
		extends DataNode 
		 {

		private static final long serialVersionUID = 8198930655309861774L;

		private InternalPersistUIComp gen_delegate;

		IViewListNode( InternalPersistUIComp gen_delegate, IGCINodeInfo info, Node parent ) {
			super( info, parent );
			this.gen_delegate = gen_delegate;
		}

		public IViewListElement createViewListElement(  ) {
			return (IViewListElement)createElement();
		}

		public IViewListElement createAndAddViewListElement(  ) {
			return (IViewListElement)createAndAddElement();
		}

		public void bind( IViewListElement contextElement ) {
			bind( contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList( contextElement ) );
		}

		public IViewListElement currentViewListElement() {
			return (IViewListElement)getCurrentElement();
		}

		public IViewListElement getViewListElementAt( int idx ) {
			// Returns the element at position idx cast to IViewListElement.
			return (IViewListElement)getElementAt( idx );
		}

	}

	//Context Node Element Interface for node ViewList
	public class IViewListElement 
		extends DataNodeElement 
		 {

		private static final long serialVersionUID = 3228609386298110772L;

		private InternalPersistUIComp gen_delegate;

		IViewListElement( InternalPersistUIComp gen_delegate, IGCINodeInfo info ) {
			super( info );
			this.gen_delegate = gen_delegate;
		}

		//access methods for attribute id
		public static final java.lang.String ID = "id";

		public java.lang.String getId(  ) {
			// ViewList attributes are stored by position: id 0, description 1, default 2, scope 3,
			// viewKey 4.
			return gciGetString( 0 );
		}

		public void setId( java.lang.String value ) {
			gciSetString( 0, value );
		}

		//access methods for attribute description
		public static final java.lang.String DESCRIPTION = "description";

		public java.lang.String getDescription(  ) {
			return gciGetString( 1 );
		}

		public void setDescription( java.lang.String value ) {
			gciSetString( 1, value );
		}

		//access methods for attribute default
		public static final java.lang.String DEFAULT = "default";

		public boolean getDefault(  ) {
			// default is position 2 here but position 3 in IViewElement, so indexes must not be
			// copied between the two classes.
			return gciGetBoolean( 2 );
		}

		public void setDefault( boolean value ) {
			gciSetBoolean( 2, value );
		}

		//access methods for attribute scope
		public static final java.lang.String SCOPE = "scope";

		public java.lang.String getScope(  ) {
			return gciGetString( 3 );
		}

		public void setScope( java.lang.String value ) {
			gciSetString( 3, value );
		}

		//access methods for attribute viewKey
		public static final java.lang.String VIEW_KEY = "viewKey";

		public com.sap.ip.bi.alv.service.persist.PersistViewKey getViewKey(  ) {
			// The object slot at position 4 is cast to PersistViewKey, so a non-null value of
			// another type stored there makes this getter throw ClassCastException.
			return (com.sap.ip.bi.alv.service.persist.PersistViewKey)gciGetObject( 4 );
		}

		public void setViewKey( com.sap.ip.bi.alv.service.persist.PersistViewKey value ) {
			gciSetObject( 4, value );
		}

	}

	//Context Node Interface for node ALVSettingsList
	public class IALVSettingsListNode 
		extends MappedNode 
		 {

		private static final long serialVersionUID = -3509721009048562957L;

		private InternalPersistUIComp gen_delegate;

		IALVSettingsListNode( InternalPersistUIComp gen_delegate, IGCINodeInfo info, Node parent ) {
			super( info, parent );
			this.gen_delegate = gen_delegate;
		}

		public IALVSettingsListElement createALVSettingsListElement( ALVSettingsList modelObject ) {
			// Wraps an ALVSettingsList model object in a new element of this mapped node without
			// adding it.
			return (IALVSettingsListElement)createElement( modelObject );
		}

		public IALVSettingsListElement createAndAddALVSettingsListElement(  ) {
			return (IALVSettingsListElement)createAndAddElement();
		}

		public void bind( IALVSettingsListElement contextElement ) {
			bind( contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList( contextElement ) );
		}

		public void bind( ALVSettingsList modelObject ) {
			// Same null and single-object handling as the ALVSettings node, here for an
			// ALVSettingsList model object.
			bind( modelObject == null ? Collections.EMPTY_LIST : Collections.singletonList( modelObject ) );
		}

		public void addElement( ALVSettingsList modelObject ) {
			// Builds the wrapping element for the model object and then appends it through the
			// inherited addElement.
			addElement( createElement( modelObject ) );
		}

		public IALVSettingsListElement currentALVSettingsListElement() {
			return (IALVSettingsListElement)getCurrentElement();
		}

	}

	//Context Node Element Interface for node ALVSettingsList
	public class IALVSettingsListElement 
		extends MappedNodeElement 
		 {

		private static final long serialVersionUID = 270608675438494656L;

		private InternalPersistUIComp gen_delegate;

		IALVSettingsListElement( InternalPersistUIComp gen_delegate, IGCINodeInfo info, Object modelObject ) {
			super( info, modelObject );
			this.gen_delegate = gen_delegate;
		}

		public ALVSettingsList modelObject() {
			// Casts the wrapped model object back to ALVSettingsList.
			return (ALVSettingsList)model();
		}

	}

	//Context Node Interface for node View
	public class IViewNode 
		extends DataNode 
		 {

		private static final long serialVersionUID = -2759170828759290469L;

		private InternalPersistUIComp gen_delegate;

		IViewNode( InternalPersistUIComp gen_delegate, IGCINodeInfo info, Node parent ) {
			super( info, parent );
			this.gen_delegate = gen_delegate;
		}

		public IViewElement createViewElement(  ) {
			return (IViewElement)createElement();
		}

		public IViewElement createAndAddViewElement(  ) {
			return (IViewElement)createAndAddElement();
		}

		public void bind( IViewElement contextElement ) {
			bind( contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList( contextElement ) );
		}

		public IViewElement currentViewElement() {
			return (IViewElement)getCurrentElement();
		}

	}

	//Context Node Element Interface for node View
	public class IViewElement 
		extends DataNodeElement 
		 {

		private static final long serialVersionUID = 2457139245047978052L;

		private InternalPersistUIComp gen_delegate;

		IViewElement( InternalPersistUIComp gen_delegate, IGCINodeInfo info ) {
			super( info );
			this.gen_delegate = gen_delegate;
		}

		//access methods for attribute id
		public static final java.lang.String ID = "id";

		public java.lang.String getId(  ) {
			// View attributes are stored as id 0, description 1, scope 2, default 3, viewKey 4;
			// scope and default are swapped compared with IViewListElement.
			return gciGetString( 0 );
		}

		public void setId( java.lang.String value ) {
			gciSetString( 0, value );
		}

		//access methods for attribute description
		public static final java.lang.String DESCRIPTION = "description";

		public java.lang.String getDescription(  ) {
			return gciGetString( 1 );
		}

		public void setDescription( java.lang.String value ) {
			gciSetString( 1, value );
		}

		//access methods for attribute scope
		public static final java.lang.String SCOPE = "scope";

		public java.lang.String getScope(  ) {
			return gciGetString( 2 );
		}

		public void setScope( java.lang.String value ) {
			gciSetString( 2, value );
		}

		//access methods for attribute default
		public static final java.lang.String DEFAULT = "default";

		public boolean getDefault(  ) {
			return gciGetBoolean( 3 );
		}

		public void setDefault( boolean value ) {
			gciSetBoolean( 3, value );
		}

		//access methods for attribute viewKey
		public static final java.lang.String VIEW_KEY = "viewKey";

		public PersistViewKey getViewKey(  ) {
			// Same cast as in IViewListElement: position 4 must hold a PersistViewKey or null.
			return (PersistViewKey)gciGetObject( 4 );
		}

		public void setViewKey( PersistViewKey value ) {
			gciSetObject( 4, value );
		}

	}

	//Context Node Interface for node Vis
	public class IVisNode 
		extends MappedNode 
		 {

		private static final long serialVersionUID = -1823754669967733401L;

		private InternalPersistUIComp gen_delegate;

		IVisNode( InternalPersistUIComp gen_delegate, IGCINodeInfo info, Node parent ) {
			super( info, parent );
			this.gen_delegate = gen_delegate;
		}

		public IVisElement createVisElement(  ) {
			// Uses the no-argument createElement, so no model object is passed in, unlike the
			// create methods of the other two mapped nodes.
			return (IVisElement)createElement();
		}

		public IVisElement createAndAddVisElement(  ) {
			return (IVisElement)createAndAddElement();
		}

		public void bind( IVisElement contextElement ) {
			bind( contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList( contextElement ) );
		}

		public IVisElement currentVisElement() {
			return (IVisElement)getCurrentElement();
		}

	}

	//Context Node Element Interface for node Vis
	public class IVisElement 
		extends MappedNodeElement 
		 {

		private static final long serialVersionUID = -3590284572107131789L;

		private InternalPersistUIComp gen_delegate;

		IVisElement( InternalPersistUIComp gen_delegate, IGCINodeInfo info, Object modelObject ) {
			super( info, modelObject );
			this.gen_delegate = gen_delegate;
		}

		//access methods for attribute persistVis
		public static final java.lang.String PERSIST_VIS = "persistVis";

		public WDVisibility getPersistVis(  ) {
			// persistVis is the only attribute, at object position 0, and is cast to WDVisibility
			// when read.
			return (WDVisibility)gciGetObject( 0 );
		}

		public void setPersistVis( WDVisibility value ) {
			gciSetObject( 0, value );
		}

	}

}
