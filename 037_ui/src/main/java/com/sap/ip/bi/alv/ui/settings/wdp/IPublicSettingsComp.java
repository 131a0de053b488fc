/*
 * Defines the typed public face of a settings component: three event ids (Apply, Cancel, Ok), the
 * operations callers invoke on the component, and one node class plus one element class for each
 * context node it exposes. IContextNode is the root. Its createNode and doCreateElement overrides
 * pick the concrete class to build by comparing the requested node info, by identity, against the
 * info fields of the InternalSettingsComp it holds. Its typed accessors then cast whatever
 * getChildNode or getCurrentElement returns. Each element class reads and writes its attributes
 * through positional gciGet/gciSet calls, and publishes the matching attribute names as string
 * constants.
 */
package com.sap.ip.bi.alv.ui.settings.wdp;

import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.metadata.IMetaDataProvider;
import com.sap.ip.bi.alv.common.model.ALVConfiguration;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.service.persist.PersistViewKey;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.ip.bi.alv.ui.api.internal.ISettingsComponentApiInternal;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.ModelNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.Collection;
import java.util.Collections;

/**
 * Nested classes declared inside an interface are implicitly public and static, so every node and
 * element type below can be named from outside as IPublicSettingsComp.X. Their constructors have
 * no access modifier, so only code in this package can instantiate them.
 */
public interface IPublicSettingsComp
{

    /**
     * Each event id carries the event name, the component's short name and its fully qualified
     * component name. A handler subscribed to one of these ids matches only when all three parts
     * agree, so renaming the component means updating every string here.
     */
    IWDEventId WD_EVENT_APPLY = new GCIEventId( "Apply", "SettingsComp", "com.sap.ip.bi.alv.ui.settings.SettingsComp" );
    IWDEventId WD_EVENT_CANCEL = new GCIEventId( "Cancel", "SettingsComp", "com.sap.ip.bi.alv.ui.settings.SettingsComp" );
    IWDEventId WD_EVENT_OK = new GCIEventId( "Ok", "SettingsComp", "com.sap.ip.bi.alv.ui.settings.SettingsComp" );
    /**
     * wdGetAPI returns the framework's component handle, while wdGetContext returns the typed root
     * node declared below. Use the root node when you need the typed child-node accessors instead
     * of generic node lookups.
     */
    IWDComponent wdGetAPI( );
    IContextNode wdGetContext( );
    void applySettings( );
    void initialize( );
    void ok( );
    void apply( );
    void cancel( );
    void applyAll( );
    void getSettings( );
    void reset( );
    /**
     * Takes the same ALVSettingsList type that IALVSettingsListElement.modelObject returns, so a
     * list read from that node can be handed straight back here.
     */
    void setSettings( ALVSettingsList aList );
    void resetLayout( );
    void setPersonalizationKey( SetPersonalizationKeyParameters setPersonalizationKeyParameters );
    void viewSelection( String viewId );
    void displayTypeSelection( String selectedDisplayType );
    /**
     * Returns a raw Collection, so the element type is not enforced by the compiler and callers
     * must cast what they read from it.
     */
    Collection getViewList( );
    String getCurrentView( );
    /**
     * A single flag passed in from outside; the context also carries an isHierarchy attribute on
     * IHierarchyElement, which is one place such a flag can be held for views to bind to.
     */
    void setDataIsHierarchical( boolean dataIsHierarchical );
    void closeResetConfirmationWindow( );
    void openResetConfirmationWindow( );
    void setChanged( );
    ISettingsComponentApiInternal getApiInternal( );

    /**
     * Root context node. It is the factory for every child node and element type in this file, and
     * offers shortcut accessors so callers can reach each child node, its current element, and new
     * elements without casting.
     */
    public class IContextNode extends DataNode
    {

        /**
         * The delegate is kept because createNode and doCreateElement need its info fields to
         * decide which typed class to build; without it those comparisons would have nothing to
         * test against.
         */
        IContextNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        /**
         * The framework calls this whenever a child node must be materialised. The chain compares
         * nodeInfo by reference (==), not equals, so the info object passed in must be the very
         * instance held by the delegate. A node info that matches none of the fourteen fields
         * falls through to the untyped superclass node, and a later typed accessor cast on it
         * would throw ClassCastException.
         */
        protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
        {
            // infoContext is tested first, so a request for the root info itself yields another
            // IContextNode rather than a generic DataNode.
            if( nodeInfo == gen_delegate.infoContext )
            {
                return new IContextNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoALVLoadedSettings )
            {
                return new IALVLoadedSettingsNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoLayoutSettings )
            {
                return new ILayoutSettingsNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoVis )
            {
                return new IVisNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoALVSettings )
            {
                return new IALVSettingsNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoALVSettingsList )
            {
                return new IALVSettingsListNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoALVConfiguration )
            {
                return new IALVConfigurationNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoSubtotals )
            {
                return new ISubtotalsNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoSortColumnSelection )
            {
                return new ISortColumnSelectionNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoViewList )
            {
                return new IViewListNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoHierarchy )
            {
                return new IHierarchyNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoTableElements )
            {
                return new ITableElementsNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoPersonalization )
            {
                return new IPersonalizationNode( gen_delegate, nodeInfo, parentNode );
            }
            if( nodeInfo == gen_delegate.infoPersonalizationFacade )
            {
                return new IPersonalizationFacadeNode( gen_delegate, nodeInfo, parentNode );
            } else
            {
                // Fallback for any node info this class does not know, keeping behaviour the same
                // as a plain DataNode.
                return super.createNode( nodeInfo, parentNode, parentElement );
            }
        }

        /**
         * Mirrors createNode for elements. Value-node element classes (Context, LayoutSettings,
         * Vis, Hierarchy, Personalization) are built from the info alone and drop the reference
         * argument. The model and mapped element classes receive the reference unchanged. So
         * passing a model object for a value node has no effect on the element created.
         */
        protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
        {
            if( nodeInfo == gen_delegate.infoContext )
            {
                return new IContextElement( gen_delegate, nodeInfo );
            }
            if( nodeInfo == gen_delegate.infoALVLoadedSettings )
            {
                // IALVLoadedSettingsElement casts the reference to ALVSettings in its constructor,
                // so a non-null reference of any other type fails here with ClassCastException;
                // null passes the cast.
                return new IALVLoadedSettingsElement( gen_delegate, nodeInfo, reference );
            }
            if( nodeInfo == gen_delegate.infoLayoutSettings )
            {
                return new ILayoutSettingsElement( gen_delegate, nodeInfo );
            }
            if( nodeInfo == gen_delegate.infoVis )
            {
                return new IVisElement( gen_delegate, nodeInfo );
            }
            if( nodeInfo == gen_delegate.infoALVSettings )
            {
                return new IALVSettingsElement( gen_delegate, nodeInfo, reference );
            }
            if( nodeInfo == gen_delegate.infoALVSettingsList )
            {
                return new IALVSettingsListElement( gen_delegate, nodeInfo, reference );
            }
            if( nodeInfo == gen_delegate.infoALVConfiguration )
            {
                return new IALVConfigurationElement( gen_delegate, nodeInfo, reference );
            }
            if( nodeInfo == gen_delegate.infoSubtotals )
            {
                return new ISubtotalsElement( gen_delegate, nodeInfo, reference );
            }
            if( nodeInfo == gen_delegate.infoSortColumnSelection )
            {
                return new ISortColumnSelectionElement( gen_delegate, nodeInfo, reference );
            }
            if( nodeInfo == gen_delegate.infoViewList )
            {
                return new IViewListElement( gen_delegate, nodeInfo, reference );
            }
            if( nodeInfo == gen_delegate.infoHierarchy )
            {
                return new IHierarchyElement( gen_delegate, nodeInfo );
            }
            if( nodeInfo == gen_delegate.infoTableElements )
            {
                return new ITableElementsElement( gen_delegate, nodeInfo, reference );
            }
            if( nodeInfo == gen_delegate.infoPersonalization )
            {
                return new IPersonalizationElement( gen_delegate, nodeInfo );
            }
            if( nodeInfo == gen_delegate.infoPersonalizationFacade )
            {
                return new IPersonalizationFacadeElement( gen_delegate, nodeInfo, reference );
            } else
            {
                // Unknown node infos get whatever element the superclass would create, so the
                // typed create methods below cast only results for infos they themselves pass in.
                return super.doCreateElement( nodeInfo, reference );
            }
        }

        /**
         * Gives access to the generic context API for this root, for operations the typed methods
         * do not wrap.
         */
        public IWDContext wdGetAPI( )
        {
            return getContext( );
        }

        /**
         * createElement builds an element for this root's own node info, which doCreateElement
         * turns into an IContextElement; the element is not attached to the node until added or
         * bound.
         */
        public IContextElement createContextElement( )
        {
            return (IContextElement) createElement( );
        }

        /**
         * Unlike createContextElement, this also appends the new element to the root node, so it
         * becomes part of the node's element list at once.
         */
        public IContextElement createAndAddContextElement( )
        {
            return (IContextElement) createAndAddElement( );
        }

        /**
         * Binding replaces the node's elements with the given list: a non-null element becomes the
         * only one, and null binds an empty list, which clears the node rather than failing.
         */
        public void bind( IContextElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        /**
         * Returns whatever element the framework currently marks as lead selection; it can be null
         * when the root has no elements.
         */
        public IContextElement currentContextElement( )
        {
            return (IContextElement) getCurrentElement( );
        }

        /**
         * Looks the child up by the delegate's info object; the cast succeeds because createNode
         * builds an IALVLoadedSettingsNode for exactly that info.
         */
        public IALVLoadedSettingsNode nodeALVLoadedSettings( )
        {
            return (IALVLoadedSettingsNode) getChildNode( gen_delegate.infoALVLoadedSettings );
        }

        /**
         * Goes through the child node, so the result is the child's lead element, not the root's;
         * null if the child node holds no elements.
         */
        public IALVLoadedSettingsElement currentALVLoadedSettingsElement( )
        {
            return (IALVLoadedSettingsElement) nodeALVLoadedSettings( ).getCurrentElement( );
        }

        /**
         * Calls this root's doCreateElement with the child's info, so the returned element is
         * typed for the child node but is not added to it. Callers must add or bind it themselves,
         * for example via nodeALVLoadedSettings().bind(...).
         */
        public IALVLoadedSettingsElement createALVLoadedSettingsElement( ALVSettings model )
        {
            return (IALVLoadedSettingsElement) doCreateElement( gen_delegate.infoALVLoadedSettings, model );
        }

        /**
         * Delegates to the child node, so here the new element is created and appended in one
         * step; note that no model object is supplied on this path.
         */
        public IALVLoadedSettingsElement createAndAddALVLoadedSettingsElement( )
        {
            return (IALVLoadedSettingsElement) nodeALVLoadedSettings( ).createAndAddElement( );
        }

        public ILayoutSettingsNode nodeLayoutSettings( )
        {
            return (ILayoutSettingsNode) getChildNode( gen_delegate.infoLayoutSettings );
        }

        public ILayoutSettingsElement currentLayoutSettingsElement( )
        {
            return (ILayoutSettingsElement) nodeLayoutSettings( ).getCurrentElement( );
        }

        /**
         * Passes a null reference; for this value node doCreateElement ignores the reference
         * anyway, so the result is an empty layout-settings element not yet attached to any node.
         */
        public ILayoutSettingsElement createLayoutSettingsElement( )
        {
            return (ILayoutSettingsElement) doCreateElement( gen_delegate.infoLayoutSettings, null );
        }

        public ILayoutSettingsElement createAndAddLayoutSettingsElement( )
        {
            return (ILayoutSettingsElement) nodeLayoutSettings( ).createAndAddElement( );
        }

        public IVisNode nodeVis( )
        {
            return (IVisNode) getChildNode( gen_delegate.infoVis );
        }

        public IVisElement currentVisElement( )
        {
            return (IVisElement) nodeVis( ).getCurrentElement( );
        }

        public IVisElement createVisElement( )
        {
            return (IVisElement) doCreateElement( gen_delegate.infoVis, null );
        }

        public IVisElement createAndAddVisElement( )
        {
            return (IVisElement) nodeVis( ).createAndAddElement( );
        }

        public IALVSettingsNode nodeALVSettings( )
        {
            return (IALVSettingsNode) getChildNode( gen_delegate.infoALVSettings );
        }

        public IALVSettingsElement currentALVSettingsElement( )
        {
            return (IALVSettingsElement) nodeALVSettings( ).getCurrentElement( );
        }

        /**
         * Same create-without-add pattern as createALVLoadedSettingsElement, but for the mapped
         * ALV settings node; the model object travels as the mapped element's reference.
         */
        public IALVSettingsElement createALVSettingsElement( ALVSettings model )
        {
            return (IALVSettingsElement) doCreateElement( gen_delegate.infoALVSettings, model );
        }

        public IALVSettingsElement createAndAddALVSettingsElement( )
        {
            return (IALVSettingsElement) nodeALVSettings( ).createAndAddElement( );
        }

        public IALVSettingsListNode nodeALVSettingsList( )
        {
            return (IALVSettingsListNode) getChildNode( gen_delegate.infoALVSettingsList );
        }

        public IALVSettingsListElement currentALVSettingsListElement( )
        {
            return (IALVSettingsListElement) nodeALVSettingsList( ).getCurrentElement( );
        }

        /**
         * The ALVSettingsList model becomes the element's reference, and
         * IALVSettingsListElement.modelObject later casts it back to ALVSettingsList.
         */
        public IALVSettingsListElement createALVSettingsListElement( ALVSettingsList model )
        {
            return (IALVSettingsListElement) doCreateElement( gen_delegate.infoALVSettingsList, model );
        }

        public IALVSettingsListElement createAndAddALVSettingsListElement( )
        {
            return (IALVSettingsListElement) nodeALVSettingsList( ).createAndAddElement( );
        }

        public IALVConfigurationNode nodeALVConfiguration( )
        {
            return (IALVConfigurationNode) getChildNode( gen_delegate.infoALVConfiguration );
        }

        public IALVConfigurationElement currentALVConfigurationElement( )
        {
            return (IALVConfigurationElement) nodeALVConfiguration( ).getCurrentElement( );
        }

        /**
         * This and the remaining mapped-node create methods pass null as the reference, so the
         * element starts with no backing object; only the ALVLoadedSettings, ALVSettings and
         * ALVSettingsList creators take a model argument.
         */
        public IALVConfigurationElement createALVConfigurationElement( )
        {
            return (IALVConfigurationElement) doCreateElement( gen_delegate.infoALVConfiguration, null );
        }

        public IALVConfigurationElement createAndAddALVConfigurationElement( )
        {
            return (IALVConfigurationElement) nodeALVConfiguration( ).createAndAddElement( );
        }

        public ISubtotalsNode nodeSubtotals( )
        {
            return (ISubtotalsNode) getChildNode( gen_delegate.infoSubtotals );
        }

        public ISubtotalsElement currentSubtotalsElement( )
        {
            return (ISubtotalsElement) nodeSubtotals( ).getCurrentElement( );
        }

        public ISubtotalsElement createSubtotalsElement( )
        {
            return (ISubtotalsElement) doCreateElement( gen_delegate.infoSubtotals, null );
        }

        public ISubtotalsElement createAndAddSubtotalsElement( )
        {
            return (ISubtotalsElement) nodeSubtotals( ).createAndAddElement( );
        }

        public ISortColumnSelectionNode nodeSortColumnSelection( )
        {
            return (ISortColumnSelectionNode) getChildNode( gen_delegate.infoSortColumnSelection );
        }

        public ISortColumnSelectionElement currentSortColumnSelectionElement( )
        {
            return (ISortColumnSelectionElement) nodeSortColumnSelection( ).getCurrentElement( );
        }

        public ISortColumnSelectionElement createSortColumnSelectionElement( )
        {
            return (ISortColumnSelectionElement) doCreateElement( gen_delegate.infoSortColumnSelection, null );
        }

        public ISortColumnSelectionElement createAndAddSortColumnSelectionElement( )
        {
            return (ISortColumnSelectionElement) nodeSortColumnSelection( ).createAndAddElement( );
        }

        public IViewListNode nodeViewList( )
        {
            return (IViewListNode) getChildNode( gen_delegate.infoViewList );
        }

        public IViewListElement currentViewListElement( )
        {
            return (IViewListElement) nodeViewList( ).getCurrentElement( );
        }

        public IViewListElement createViewListElement( )
        {
            return (IViewListElement) doCreateElement( gen_delegate.infoViewList, null );
        }

        public IViewListElement createAndAddViewListElement( )
        {
            return (IViewListElement) nodeViewList( ).createAndAddElement( );
        }

        public IHierarchyNode nodeHierarchy( )
        {
            return (IHierarchyNode) getChildNode( gen_delegate.infoHierarchy );
        }

        public IHierarchyElement currentHierarchyElement( )
        {
            return (IHierarchyElement) nodeHierarchy( ).getCurrentElement( );
        }

        public IHierarchyElement createHierarchyElement( )
        {
            return (IHierarchyElement) doCreateElement( gen_delegate.infoHierarchy, null );
        }

        public IHierarchyElement createAndAddHierarchyElement( )
        {
            return (IHierarchyElement) nodeHierarchy( ).createAndAddElement( );
        }

        /**
         * Table elements have no typed attributes in this file; the node is reachable and bindable
         * but exposes only the generic element API.
         */
        public ITableElementsNode nodeTableElements( )
        {
            return (ITableElementsNode) getChildNode( gen_delegate.infoTableElements );
        }

        public ITableElementsElement currentTableElementsElement( )
        {
            return (ITableElementsElement) nodeTableElements( ).getCurrentElement( );
        }

        public ITableElementsElement createTableElementsElement( )
        {
            return (ITableElementsElement) doCreateElement( gen_delegate.infoTableElements, null );
        }

        public ITableElementsElement createAndAddTableElementsElement( )
        {
            return (ITableElementsElement) nodeTableElements( ).createAndAddElement( );
        }

        public IPersonalizationNode nodePersonalization( )
        {
            return (IPersonalizationNode) getChildNode( gen_delegate.infoPersonalization );
        }

        public IPersonalizationElement currentPersonalizationElement( )
        {
            return (IPersonalizationElement) nodePersonalization( ).getCurrentElement( );
        }

        public IPersonalizationElement createPersonalizationElement( )
        {
            return (IPersonalizationElement) doCreateElement( gen_delegate.infoPersonalization, null );
        }

        public IPersonalizationElement createAndAddPersonalizationElement( )
        {
            return (IPersonalizationElement) nodePersonalization( ).createAndAddElement( );
        }

        public IPersonalizationFacadeNode nodePersonalizationFacade( )
        {
            return (IPersonalizationFacadeNode) getChildNode( gen_delegate.infoPersonalizationFacade );
        }

        public IPersonalizationFacadeElement currentPersonalizationFacadeElement( )
        {
            return (IPersonalizationFacadeElement) nodePersonalizationFacade( ).getCurrentElement( );
        }

        public IPersonalizationFacadeElement createPersonalizationFacadeElement( )
        {
            return (IPersonalizationFacadeElement) doCreateElement( gen_delegate.infoPersonalizationFacade, null );
        }

        public IPersonalizationFacadeElement createAndAddPersonalizationFacadeElement( )
        {
            return (IPersonalizationFacadeElement) nodePersonalizationFacade( ).createAndAddElement( );
        }

        /**
         * Used by Java serialization to check that a stream and this class agree; changing it
         * makes previously serialized instances unreadable.
         */
        private static final long serialVersionUID = 642703073649284880L;
        /**
         * Supplies the info objects that createNode, doCreateElement and every nodeX accessor
         * compare against; it must be the same InternalSettingsComp that owns this context.
         */
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Element of the root node holding three attributes. Each getter and setter pair addresses a
     * fixed position: 0 is dialogOk, 1 is sortText, 2 is currentView. The constants at the end
     * give the same attribute names in that order.
     */
    public class IContextElement extends DataNodeElement
    {

        IContextElement( InternalSettingsComp delegate, IGCINodeInfo info )
        {
            super( info );
            gen_delegate = delegate;
        }

        /**
         * Reads position 0 as a boolean; reordering the node's attributes would make this read a
         * different attribute, since access is by index and not by name.
         */
        public boolean getDialogOk( )
        {
            return gciGetBoolean( 0 );
        }

        public void setDialogOk( boolean value )
        {
            gciSetBoolean( 0, value );
        }

        /**
         * Position 1; the String getters here return whatever was last stored, and may return null
         * if nothing was set.
         */
        public String getSortText( )
        {
            return gciGetString( 1 );
        }

        public void setSortText( String value )
        {
            gciSetString( 1, value );
        }

        /**
         * Position 2. IPublicSettingsComp also declares getCurrentView() on the component; this
         * getter reads only the value stored in the context.
         */
        public String getCurrentView( )
        {
            return gciGetString( 2 );
        }

        public void setCurrentView( String value )
        {
            gciSetString( 2, value );
        }

        private static final long serialVersionUID = 1270711035029767560L;
        private InternalSettingsComp gen_delegate;
        /**
         * Attribute names for generic, name-based access such as bindings; each string must match
         * the attribute at the position its accessor uses (dialogOk at 0, sortText at 1,
         * currentView at 2).
         */
        public static final String DIALOG_OK = "dialogOk";
        public static final String SORT_TEXT = "sortText";
        public static final String CURRENT_VIEW = "currentView";
    }

    /**
     * Value node whose elements are model elements wrapping ALVSettings objects, so the node
     * offers both element-based and model-based bind and add overloads.
     */
    public class IALVLoadedSettingsNode extends DataNode
    {

        IALVLoadedSettingsNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        /**
         * createElement(model) is routed by the framework to IContextNode.doCreateElement with
         * this node's info, which yields an IALVLoadedSettingsElement around the model. The
         * element is not yet attached.
         */
        public IALVLoadedSettingsElement createALVLoadedSettingsElement( ALVSettings model )
        {
            return (IALVLoadedSettingsElement) createElement( model );
        }

        public IALVLoadedSettingsElement createAndAddALVLoadedSettingsElement( )
        {
            return (IALVLoadedSettingsElement) createAndAddElement( );
        }

        /**
         * Element overload of bind: a non-null element becomes the sole element and null clears
         * the node.
         */
        public void bind( IALVLoadedSettingsElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        /**
         * Model overload: binds one ALVSettings object as the node's only entry, or clears the
         * node when model is null. This differs from bind(element) only in what the list holds.
         */
        public void bind( ALVSettings model )
        {
            bind( model == null ? Collections.EMPTY_LIST : Collections.singletonList( model ) );
        }

        /**
         * Wraps the model in a new element, then appends it, so existing elements stay in place
         * and the new one goes to the end.
         */
        public void addElement( ALVSettings model )
        {
            addElement( createElement( model ) );
        }

        public IALVLoadedSettingsElement currentALVLoadedSettingsElement( )
        {
            return (IALVLoadedSettingsElement) getCurrentElement( );
        }

        private static final long serialVersionUID = -6925672086060349447L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Model element: its attribute data comes from the wrapped ALVSettings instance rather than
     * from positional storage, which is why it has no gciGet/gciSet accessors.
     */
    public class IALVLoadedSettingsElement extends ModelNodeElement
    {

        /**
         * The cast makes the model type explicit at construction: a wrong type fails here instead
         * of later in modelObject().
         */
        IALVLoadedSettingsElement( InternalSettingsComp delegate, IGCINodeInfo info, Object modelInstance )
        {
            super( info, (ALVSettings) modelInstance );
            gen_delegate = delegate;
        }

        /**
         * Returns the wrapped ALVSettings as passed at construction, which may be null if the
         * element was built with a null model.
         */
        public ALVSettings modelObject( )
        {
            return (ALVSettings) model( );
        }

        private static final long serialVersionUID = 6359121775393243674L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Value node for layout settings; besides the usual create, add and bind methods it allows
     * indexed access, so it is suited to holding several layout rows.
     */
    public class ILayoutSettingsNode extends DataNode
    {

        ILayoutSettingsNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        public ILayoutSettingsElement createLayoutSettingsElement( )
        {
            return (ILayoutSettingsElement) createElement( );
        }

        public ILayoutSettingsElement createAndAddLayoutSettingsElement( )
        {
            return (ILayoutSettingsElement) createAndAddElement( );
        }

        public void bind( ILayoutSettingsElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        public ILayoutSettingsElement currentLayoutSettingsElement( )
        {
            return (ILayoutSettingsElement) getCurrentElement( );
        }

        /**
         * Returns the element at a zero-based index in this node's list and casts it; for example
         * index 0 is the first layout row.
         */
        public ILayoutSettingsElement getLayoutSettingsElementAt( int index )
        {
            return (ILayoutSettingsElement) getElementAt( index );
        }

        private static final long serialVersionUID = 1039825972316894832L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Six attributes held by position: 0 defaultLayout (boolean), then strings at 1 layoutDescr, 2
     * layoutName, 3 layoutType, 4 report, 5 user. The constants below list the names in the same
     * order.
     */
    public class ILayoutSettingsElement extends DataNodeElement
    {

        ILayoutSettingsElement( InternalSettingsComp delegate, IGCINodeInfo info )
        {
            super( info );
            gen_delegate = delegate;
        }

        /**
         * Only boolean attribute of this element; returns the primitive, so an unset value reads
         * as whatever default the framework keeps for position 0.
         */
        public boolean getDefaultLayout( )
        {
            return gciGetBoolean( 0 );
        }

        public void setDefaultLayout( boolean value )
        {
            gciSetBoolean( 0, value );
        }

        public String getLayoutDescr( )
        {
            return gciGetString( 1 );
        }

        public void setLayoutDescr( String value )
        {
            gciSetString( 1, value );
        }

        public String getLayoutName( )
        {
            return gciGetString( 2 );
        }

        public void setLayoutName( String value )
        {
            gciSetString( 2, value );
        }

        public String getLayoutType( )
        {
            return gciGetString( 3 );
        }

        public void setLayoutType( String value )
        {
            gciSetString( 3, value );
        }

        public String getReport( )
        {
            return gciGetString( 4 );
        }

        public void setReport( String value )
        {
            gciSetString( 4, value );
        }

        public String getUser( )
        {
            return gciGetString( 5 );
        }

        public void setUser( String value )
        {
            gciSetString( 5, value );
        }

        private static final long serialVersionUID = 7596020370499327638L;
        private InternalSettingsComp gen_delegate;
        /**
         * Names for generic access; for example LAYOUT_NAME corresponds to position 2 used by
         * getLayoutName and setLayoutName.
         */
        public static final String DEFAULT_LAYOUT = "defaultLayout";
        public static final String LAYOUT_DESCR = "layoutDescr";
        public static final String LAYOUT_NAME = "layoutName";
        public static final String LAYOUT_TYPE = "layoutType";
        public static final String REPORT = "report";
        public static final String USER = "user";
    }

    /**
     * Value node with one element type holding visibility and enabled flags; it has no indexed
     * accessor, unlike the layout node.
     */
    public class IVisNode extends DataNode
    {

        IVisNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        public IVisElement createVisElement( )
        {
            return (IVisElement) createElement( );
        }

        public IVisElement createAndAddVisElement( )
        {
            return (IVisElement) createAndAddElement( );
        }

        public void bind( IVisElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        public IVisElement currentVisElement( )
        {
            return (IVisElement) getCurrentElement( );
        }

        private static final long serialVersionUID = -7799234566518881335L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Fourteen attributes at positions 0 to 13, mixing primitive booleans and WDVisibility
     * objects. Booleans are at 0-3, 5 and 9-12; WDVisibility at 4, 6, 7, 8 and 13. Calling the
     * wrong typed gci accessor for a position would read the wrong kind of value, so keep type and
     * index paired when editing.
     */
    public class IVisElement extends DataNodeElement
    {

        IVisElement( InternalSettingsComp delegate, IGCINodeInfo info )
        {
            super( info );
            gen_delegate = delegate;
        }

        /**
         * Positions 0 to 3 are plain booleans read with gciGetBoolean: aggrVis, colVis, globVis
         * and sortVis in that order.
         */
        public boolean getAggrVis( )
        {
            return gciGetBoolean( 0 );
        }

        public void setAggrVis( boolean value )
        {
            gciSetBoolean( 0, value );
        }

        public boolean getColVis( )
        {
            return gciGetBoolean( 1 );
        }

        public void setColVis( boolean value )
        {
            gciSetBoolean( 1, value );
        }

        public boolean getGlobVis( )
        {
            return gciGetBoolean( 2 );
        }

        public void setGlobVis( boolean value )
        {
            gciSetBoolean( 2, value );
        }

        public boolean getSortVis( )
        {
            return gciGetBoolean( 3 );
        }

        public void setSortVis( boolean value )
        {
            gciSetBoolean( 3, value );
        }

        /**
         * Position 4 is held as an object and cast to WDVisibility; a value of another type stored
         * there by generic access would fail this cast.
         */
        public WDVisibility getPersistVis( )
        {
            return (WDVisibility) gciGetObject( 4 );
        }

        public void setPersistVis( WDVisibility value )
        {
            gciSetObject( 4, value );
        }

        /**
         * saveEnabled at position 5 is a boolean, while saveVis at position 6 is a WDVisibility,
         * so the two must be read with different accessors.
         */
        public boolean getSaveEnabled( )
        {
            return gciGetBoolean( 5 );
        }

        public void setSaveEnabled( boolean value )
        {
            gciSetBoolean( 5, value );
        }

        public WDVisibility getSaveVis( )
        {
            return (WDVisibility) gciGetObject( 6 );
        }

        public void setSaveVis( WDVisibility value )
        {
            gciSetObject( 6, value );
        }

        public WDVisibility getDefaultVis( )
        {
            return (WDVisibility) gciGetObject( 7 );
        }

        public void setDefaultVis( WDVisibility value )
        {
            gciSetObject( 7, value );
        }

        public WDVisibility getSubtotVis( )
        {
            return (WDVisibility) gciGetObject( 8 );
        }

        public void setSubtotVis( WDVisibility value )
        {
            gciSetObject( 8, value );
        }

        public boolean getPrintVis( )
        {
            return gciGetBoolean( 9 );
        }

        public void setPrintVis( boolean value )
        {
            gciSetBoolean( 9, value );
        }

        public boolean getGraphicsVis( )
        {
            return gciGetBoolean( 10 );
        }

        public void setGraphicsVis( boolean value )
        {
            gciSetBoolean( 10, value );
        }

        public boolean getExcelInPlaceVis( )
        {
            return gciGetBoolean( 11 );
        }

        public void setExcelInPlaceVis( boolean value )
        {
            gciSetBoolean( 11, value );
        }

        public boolean getGroupingVis( )
        {
            return gciGetBoolean( 12 );
        }

        public void setGroupingVis( boolean value )
        {
            gciSetBoolean( 12, value );
        }

        /**
         * Position 13 is a WDVisibility; its name constant below is "ButtonsVisible" with a
         * capital B, unlike the other names here, and name-based lookups must use that exact
         * spelling.
         */
        public WDVisibility getButtonsVisible( )
        {
            return (WDVisibility) gciGetObject( 13 );
        }

        public void setButtonsVisible( WDVisibility value )
        {
            gciSetObject( 13, value );
        }

        private static final long serialVersionUID = -8031641191537209079L;
        private InternalSettingsComp gen_delegate;
        public static final String AGGR_VIS = "aggrVis";
        public static final String COL_VIS = "colVis";
        public static final String GLOB_VIS = "globVis";
        public static final String SORT_VIS = "sortVis";
        public static final String PERSIST_VIS = "persistVis";
        public static final String SAVE_ENABLED = "saveEnabled";
        public static final String SAVE_VIS = "saveVis";
        public static final String DEFAULT_VIS = "defaultVis";
        public static final String SUBTOT_VIS = "subtotVis";
        public static final String PRINT_VIS = "printVis";
        public static final String GRAPHICS_VIS = "graphicsVis";
        public static final String EXCEL_IN_PLACE_VIS = "excelInPlaceVis";
        public static final String GROUPING_VIS = "groupingVis";
        /**
         * The fourteen constants follow the positions 0 to 13 used above, so AGGR_VIS names
         * position 0 and BUTTONS_VISIBLE names position 13.
         */
        public static final String BUTTONS_VISIBLE = "ButtonsVisible";
    }

    /**
     * Mapped node: it extends MappedNode, so its elements are MappedNodeElement instances built
     * with a reference, here an ALVSettings model. Otherwise it has the same bind and add
     * overloads as the loaded-settings node.
     */
    public class IALVSettingsNode extends MappedNode
    {

        IALVSettingsNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        public IALVSettingsElement createALVSettingsElement( ALVSettings model )
        {
            return (IALVSettingsElement) createElement( model );
        }

        public IALVSettingsElement createAndAddALVSettingsElement( )
        {
            return (IALVSettingsElement) createAndAddElement( );
        }

        public void bind( IALVSettingsElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        public void bind( ALVSettings model )
        {
            bind( model == null ? Collections.EMPTY_LIST : Collections.singletonList( model ) );
        }

        public void addElement( ALVSettings model )
        {
            addElement( createElement( model ) );
        }

        public IALVSettingsElement currentALVSettingsElement( )
        {
            return (IALVSettingsElement) getCurrentElement( );
        }

        private static final long serialVersionUID = 7744256534594756310L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Mapped element exposing its backing object through modelObject(); unlike the loaded-settings
     * element it does not cast in the constructor.
     */
    public class IALVSettingsElement extends MappedNodeElement
    {

        /**
         * The reference is handed to the superclass unchecked, so a wrong type only shows up
         * later, when modelObject() casts it.
         */
        IALVSettingsElement( InternalSettingsComp delegate, IGCINodeInfo info, Object reference )
        {
            super( info, reference );
            gen_delegate = delegate;
        }

        /**
         * Casts model() to ALVSettings; this throws ClassCastException if the element was created
         * with a reference of another type, and returns null for a null reference.
         */
        public ALVSettings modelObject( )
        {
            return (ALVSettings) model( );
        }

        private static final long serialVersionUID = -2057947849189159225L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Mapped node for an ALVSettingsList model, with the same pattern as the settings node:
     * element and model bind overloads, where null clears the node.
     */
    public class IALVSettingsListNode extends MappedNode
    {

        IALVSettingsListNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        public IALVSettingsListElement createALVSettingsListElement( ALVSettingsList model )
        {
            return (IALVSettingsListElement) createElement( model );
        }

        public IALVSettingsListElement createAndAddALVSettingsListElement( )
        {
            return (IALVSettingsListElement) createAndAddElement( );
        }

        public void bind( IALVSettingsListElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        public void bind( ALVSettingsList model )
        {
            bind( model == null ? Collections.EMPTY_LIST : Collections.singletonList( model ) );
        }

        public void addElement( ALVSettingsList model )
        {
            addElement( createElement( model ) );
        }

        public IALVSettingsListElement currentALVSettingsListElement( )
        {
            return (IALVSettingsListElement) getCurrentElement( );
        }

        private static final long serialVersionUID = -2641560708968158501L;
        private InternalSettingsComp gen_delegate;
    }

    public class IALVSettingsListElement extends MappedNodeElement
    {

        IALVSettingsListElement( InternalSettingsComp delegate, IGCINodeInfo info, Object reference )
        {
            super( info, reference );
            gen_delegate = delegate;
        }

        /**
         * Returns the backing ALVSettingsList; the same type setSettings on the component accepts.
         */
        public ALVSettingsList modelObject( )
        {
            return (ALVSettingsList) model( );
        }

        private static final long serialVersionUID = 1298857861528313928L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Mapped node with no model-based create method; its element holds the configuration objects
     * as attributes rather than as a wrapped model.
     */
    public class IALVConfigurationNode extends MappedNode
    {

        IALVConfigurationNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        public IALVConfigurationElement createALVConfigurationElement( )
        {
            return (IALVConfigurationElement) createElement( );
        }

        public IALVConfigurationElement createAndAddALVConfigurationElement( )
        {
            return (IALVConfigurationElement) createAndAddElement( );
        }

        public void bind( IALVConfigurationElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        public IALVConfigurationElement currentALVConfigurationElement( )
        {
            return (IALVConfigurationElement) getCurrentElement( );
        }

        private static final long serialVersionUID = 7076759288647887942L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Four attributes by position: 0 ALVConfiguration, 1 IColumnMetaData, 2 IMetaDataProvider
     * (objects), and 3 a boolean. The constants below name them in that order.
     */
    public class IALVConfigurationElement extends MappedNodeElement
    {

        IALVConfigurationElement( InternalSettingsComp delegate, IGCINodeInfo info, Object reference )
        {
            super( info, reference );
            gen_delegate = delegate;
        }

        /**
         * Object attribute cast on read; null is returned when nothing was stored at position 0.
         */
        public ALVConfiguration getALVConfiguration( )
        {
            return (ALVConfiguration) gciGetObject( 0 );
        }

        public void setALVConfiguration( ALVConfiguration value )
        {
            gciSetObject( 0, value );
        }

        public IColumnMetaData getColumnMetaData( )
        {
            return (IColumnMetaData) gciGetObject( 1 );
        }

        public void setColumnMetaData( IColumnMetaData value )
        {
            gciSetObject( 1, value );
        }

        public IMetaDataProvider getMetaData( )
        {
            return (IMetaDataProvider) gciGetObject( 2 );
        }

        public void setMetaData( IMetaDataProvider value )
        {
            gciSetObject( 2, value );
        }

        /**
         * Position 3 is the only primitive here, so it is read with gciGetBoolean rather than
         * gciGetObject.
         */
        public boolean getFlexClientActive( )
        {
            return gciGetBoolean( 3 );
        }

        public void setFlexClientActive( boolean value )
        {
            gciSetBoolean( 3, value );
        }

        private static final long serialVersionUID = -1878237807553218649L;
        private InternalSettingsComp gen_delegate;
        public static final String ALV_CONFIGURATION = "ALVConfiguration";
        public static final String COLUMN_META_DATA = "ColumnMetaData";
        public static final String META_DATA = "MetaData";
        public static final String FLEX_CLIENT_ACTIVE = "FlexClientActive";
    }

    /**
     * Mapped node whose element carries a single boolean, display.
     */
    public class ISubtotalsNode extends MappedNode
    {

        ISubtotalsNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        public ISubtotalsElement createSubtotalsElement( )
        {
            return (ISubtotalsElement) createElement( );
        }

        public ISubtotalsElement createAndAddSubtotalsElement( )
        {
            return (ISubtotalsElement) createAndAddElement( );
        }

        public void bind( ISubtotalsElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        public ISubtotalsElement currentSubtotalsElement( )
        {
            return (ISubtotalsElement) getCurrentElement( );
        }

        private static final long serialVersionUID = 613847490487853328L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * One attribute, display at position 0, exposed as a primitive boolean.
     */
    public class ISubtotalsElement extends MappedNodeElement
    {

        ISubtotalsElement( InternalSettingsComp delegate, IGCINodeInfo info, Object reference )
        {
            super( info, reference );
            gen_delegate = delegate;
        }

        public boolean getDisplay( )
        {
            return gciGetBoolean( 0 );
        }

        public void setDisplay( boolean value )
        {
            gciSetBoolean( 0, value );
        }

        private static final long serialVersionUID = 8631004599085360110L;
        private InternalSettingsComp gen_delegate;
        public static final String DISPLAY = "display";
    }

    /**
     * Mapped node for sort column rows; it offers indexed access so callers can walk or pick rows
     * by position.
     */
    public class ISortColumnSelectionNode extends MappedNode
    {

        ISortColumnSelectionNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        public ISortColumnSelectionElement createSortColumnSelectionElement( )
        {
            return (ISortColumnSelectionElement) createElement( );
        }

        public ISortColumnSelectionElement createAndAddSortColumnSelectionElement( )
        {
            return (ISortColumnSelectionElement) createAndAddElement( );
        }

        public void bind( ISortColumnSelectionElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        public ISortColumnSelectionElement currentSortColumnSelectionElement( )
        {
            return (ISortColumnSelectionElement) getCurrentElement( );
        }

        /**
         * Zero-based index into this node's element list, cast to the typed element.
         */
        public ISortColumnSelectionElement getSortColumnSelectionElementAt( int index )
        {
            return (ISortColumnSelectionElement) getElementAt( index );
        }

        private static final long serialVersionUID = -4668252920413623043L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Ten attributes by position: 0 name, 1 colRef, 2 text, 3 visibility, 4 position, 5 fieldRef,
     * 6 direction, 7 subtotal, 8 pos, 9 tooltip. Object attributes are cast on read and ints and
     * booleans are primitives. Note the two separate int attributes position (4) and pos (8),
     * which are stored independently.
     */
    public class ISortColumnSelectionElement extends MappedNodeElement
    {

        ISortColumnSelectionElement( InternalSettingsComp delegate, IGCINodeInfo info, Object reference )
        {
            super( info, reference );
            gen_delegate = delegate;
        }

        public String getName( )
        {
            return gciGetString( 0 );
        }

        public void setName( String value )
        {
            gciSetString( 0, value );
        }

        /**
         * Position 1 is cast to Column; a differently typed value stored there would fail on read.
         */
        public Column getColRef( )
        {
            return (Column) gciGetObject( 1 );
        }

        public void setColRef( Column value )
        {
            gciSetObject( 1, value );
        }

        public String getText( )
        {
            return gciGetString( 2 );
        }

        public void setText( String value )
        {
            gciSetString( 2, value );
        }

        public WDVisibility getVisibility( )
        {
            return (WDVisibility) gciGetObject( 3 );
        }

        public void setVisibility( WDVisibility value )
        {
            gciSetObject( 3, value );
        }

        /**
         * Int attribute at position 4, separate from pos at position 8; setting one does not
         * change the other.
         */
        public int getPosition( )
        {
            return gciGetInt( 4 );
        }

        public void setPosition( int value )
        {
            gciSetInt( 4, value );
        }

        public Field getFieldRef( )
        {
            return (Field) gciGetObject( 5 );
        }

        public void setFieldRef( Field value )
        {
            gciSetObject( 5, value );
        }

        /**
         * Plain int at position 6; the meaning of its values is left to the callers.
         */
        public int getDirection( )
        {
            return gciGetInt( 6 );
        }

        public void setDirection( int value )
        {
            gciSetInt( 6, value );
        }

        public boolean getSubtotal( )
        {
            return gciGetBoolean( 7 );
        }

        public void setSubtotal( boolean value )
        {
            gciSetBoolean( 7, value );
        }

        /**
         * Second int attribute at position 8, independent of getPosition at position 4.
         */
        public int getPos( )
        {
            return gciGetInt( 8 );
        }

        public void setPos( int value )
        {
            gciSetInt( 8, value );
        }

        public String getTooltip( )
        {
            return gciGetString( 9 );
        }

        public void setTooltip( String value )
        {
            gciSetString( 9, value );
        }

        private static final long serialVersionUID = 304550065750383648L;
        private InternalSettingsComp gen_delegate;
        public static final String NAME = "name";
        public static final String COL_REF = "colRef";
        public static final String TEXT = "text";
        public static final String VISIBILITY = "visibility";
        public static final String POSITION = "position";
        public static final String FIELD_REF = "fieldRef";
        public static final String DIRECTION = "direction";
        public static final String SUBTOTAL = "subtotal";
        public static final String POS = "pos";
        public static final String TOOLTIP = "tooltip";
    }

    /**
     * Mapped node listing views, with indexed access to its rows.
     */
    public class IViewListNode extends MappedNode
    {

        IViewListNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        public IViewListElement createViewListElement( )
        {
            return (IViewListElement) createElement( );
        }

        public IViewListElement createAndAddViewListElement( )
        {
            return (IViewListElement) createAndAddElement( );
        }

        public void bind( IViewListElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        public IViewListElement currentViewListElement( )
        {
            return (IViewListElement) getCurrentElement( );
        }

        public IViewListElement getViewListElementAt( int index )
        {
            return (IViewListElement) getElementAt( index );
        }

        private static final long serialVersionUID = 1253097924047914632L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Five attributes by position: 0 id, 1 description (strings), 2 default (boolean), 3 scope
     * (string), 4 viewKey (PersistViewKey object). The constants at the end list them in that
     * order.
     */
    public class IViewListElement extends MappedNodeElement
    {

        IViewListElement( InternalSettingsComp delegate, IGCINodeInfo info, Object reference )
        {
            super( info, reference );
            gen_delegate = delegate;
        }

        public String getId( )
        {
            return gciGetString( 0 );
        }

        public void setId( String value )
        {
            gciSetString( 0, value );
        }

        public String getDescription( )
        {
            return gciGetString( 1 );
        }

        public void setDescription( String value )
        {
            gciSetString( 1, value );
        }

        public boolean getDefault( )
        {
            return gciGetBoolean( 2 );
        }

        public void setDefault( boolean value )
        {
            gciSetBoolean( 2, value );
        }

        public String getScope( )
        {
            return gciGetString( 3 );
        }

        public void setScope( String value )
        {
            gciSetString( 3, value );
        }

        /**
         * Position 4 is cast to PersistViewKey on read, so only that type should be stored there.
         */
        public PersistViewKey getViewKey( )
        {
            return (PersistViewKey) gciGetObject( 4 );
        }

        public void setViewKey( PersistViewKey value )
        {
            gciSetObject( 4, value );
        }

        private static final long serialVersionUID = -2945944790347826965L;
        private InternalSettingsComp gen_delegate;
        public static final String ID = "id";
        public static final String DESCRIPTION = "description";
        public static final String DEFAULT = "default";
        public static final String SCOPE = "scope";
        public static final String VIEW_KEY = "viewKey";
    }

    /**
     * Value node whose single element type carries the isHierarchy flag.
     */
    public class IHierarchyNode extends DataNode
    {

        IHierarchyNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        public IHierarchyElement createHierarchyElement( )
        {
            return (IHierarchyElement) createElement( );
        }

        public IHierarchyElement createAndAddHierarchyElement( )
        {
            return (IHierarchyElement) createAndAddElement( );
        }

        public void bind( IHierarchyElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        public IHierarchyElement currentHierarchyElement( )
        {
            return (IHierarchyElement) getCurrentElement( );
        }

        private static final long serialVersionUID = -5010194868049535395L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * One boolean attribute at position 0, isHierarchy.
     */
    public class IHierarchyElement extends DataNodeElement
    {

        IHierarchyElement( InternalSettingsComp delegate, IGCINodeInfo info )
        {
            super( info );
            gen_delegate = delegate;
        }

        public boolean getIsHierarchy( )
        {
            return gciGetBoolean( 0 );
        }

        public void setIsHierarchy( boolean value )
        {
            gciSetBoolean( 0, value );
        }

        private static final long serialVersionUID = -3885185984696899501L;
        private InternalSettingsComp gen_delegate;
        public static final String IS_HIERARCHY = "isHierarchy";
    }

    /**
     * Mapped node whose element type declares no typed attributes, so values are reached only
     * through generic element access.
     */
    public class ITableElementsNode extends MappedNode
    {

        ITableElementsNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        public ITableElementsElement createTableElementsElement( )
        {
            return (ITableElementsElement) createElement( );
        }

        public ITableElementsElement createAndAddTableElementsElement( )
        {
            return (ITableElementsElement) createAndAddElement( );
        }

        public void bind( ITableElementsElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        public ITableElementsElement currentTableElementsElement( )
        {
            return (ITableElementsElement) getCurrentElement( );
        }

        private static final long serialVersionUID = 2796342293212787556L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * No accessors are declared; it only forwards info and reference to MappedNodeElement.
     */
    public class ITableElementsElement extends MappedNodeElement
    {

        ITableElementsElement( InternalSettingsComp delegate, IGCINodeInfo info, Object reference )
        {
            super( info, reference );
            gen_delegate = delegate;
        }

        private static final long serialVersionUID = 2560852459683549636L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Value node holding personalization state for the settings dialog: visibilities,
     * repositories, flags and the selected tab.
     */
    public class IPersonalizationNode extends DataNode
    {

        IPersonalizationNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        public IPersonalizationElement createPersonalizationElement( )
        {
            return (IPersonalizationElement) createElement( );
        }

        public IPersonalizationElement createAndAddPersonalizationElement( )
        {
            return (IPersonalizationElement) createAndAddElement( );
        }

        public void bind( IPersonalizationElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        public IPersonalizationElement currentPersonalizationElement( )
        {
            return (IPersonalizationElement) getCurrentElement( );
        }

        private static final long serialVersionUID = -5021465206009361827L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * Eight attributes by position: 0 finalColumnVisible (WDVisibility), 1 personalization
     * repository, 2 merge rule repository, 3 resetButtonVisible and 4 extensibilityColumnVisible
     * (WDVisibility), 5 and 6 booleans, 7 selectedTab (string). The name constants follow that
     * order.
     */
    public class IPersonalizationElement extends DataNodeElement
    {

        IPersonalizationElement( InternalSettingsComp delegate, IGCINodeInfo info )
        {
            super( info );
            gen_delegate = delegate;
        }

        /**
         * Position 0 holds a WDVisibility, cast on read; null when unset.
         */
        public WDVisibility getFinalColumnVisible( )
        {
            return (WDVisibility) gciGetObject( 0 );
        }

        public void setFinalColumnVisible( WDVisibility value )
        {
            gciSetObject( 0, value );
        }

        /**
         * Positions 1 and 2 hold repository objects, cast to PersonalizationColumnRepository and
         * IPersonalizationMergeRuleRepository respectively.
         */
        public PersonalizationColumnRepository getPersonalizationRepository( )
        {
            return (PersonalizationColumnRepository) gciGetObject( 1 );
        }

        public void setPersonalizationRepository( PersonalizationColumnRepository value )
        {
            gciSetObject( 1, value );
        }

        public IPersonalizationMergeRuleRepository getPersonalizationMergeRuleRep( )
        {
            return (IPersonalizationMergeRuleRepository) gciGetObject( 2 );
        }

        public void setPersonalizationMergeRuleRep( IPersonalizationMergeRuleRepository value )
        {
            gciSetObject( 2, value );
        }

        public WDVisibility getResetButtonVisible( )
        {
            return (WDVisibility) gciGetObject( 3 );
        }

        public void setResetButtonVisible( WDVisibility value )
        {
            gciSetObject( 3, value );
        }

        public WDVisibility getExtensibilityColumnVisible( )
        {
            return (WDVisibility) gciGetObject( 4 );
        }

        public void setExtensibilityColumnVisible( WDVisibility value )
        {
            gciSetObject( 4, value );
        }

        public boolean getResetButtonEnabled( )
        {
            return gciGetBoolean( 5 );
        }

        public void setResetButtonEnabled( boolean value )
        {
            gciSetBoolean( 5, value );
        }

        public boolean getColumnSelectionEnabled( )
        {
            return gciGetBoolean( 6 );
        }

        public void setColumnSelectionEnabled( boolean value )
        {
            gciSetBoolean( 6, value );
        }

        /**
         * Last attribute, position 7, a string; SELECTED_TAB below is its name.
         */
        public String getSelectedTab( )
        {
            return gciGetString( 7 );
        }

        public void setSelectedTab( String value )
        {
            gciSetString( 7, value );
        }

        private static final long serialVersionUID = -7598553473256181399L;
        private InternalSettingsComp gen_delegate;
        public static final String FINAL_COLUMN_VISIBLE = "finalColumnVisible";
        public static final String PERSONALIZATION_REPOSITORY = "personalizationRepository";
        public static final String PERSONALIZATION_MERGE_RULE_REP = "personalizationMergeRuleRep";
        public static final String RESET_BUTTON_VISIBLE = "resetButtonVisible";
        public static final String EXTENSIBILITY_COLUMN_VISIBLE = "extensibilityColumnVisible";
        public static final String RESET_BUTTON_ENABLED = "resetButtonEnabled";
        public static final String COLUMN_SELECTION_ENABLED = "columnSelectionEnabled";
        public static final String SELECTED_TAB = "selectedTab";
    }

    /**
     * Mapped node whose element holds one IPersonalizationFacade object.
     */
    public class IPersonalizationFacadeNode extends MappedNode
    {

        IPersonalizationFacadeNode( InternalSettingsComp delegate, IGCINodeInfo nodeInfo, Node parent )
        {
            super( nodeInfo, parent );
            gen_delegate = delegate;
        }

        public IPersonalizationFacadeElement createPersonalizationFacadeElement( )
        {
            return (IPersonalizationFacadeElement) createElement( );
        }

        public IPersonalizationFacadeElement createAndAddPersonalizationFacadeElement( )
        {
            return (IPersonalizationFacadeElement) createAndAddElement( );
        }

        public void bind( IPersonalizationFacadeElement element )
        {
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
        }

        public IPersonalizationFacadeElement currentPersonalizationFacadeElement( )
        {
            return (IPersonalizationFacadeElement) getCurrentElement( );
        }

        private static final long serialVersionUID = -3283614537927723445L;
        private InternalSettingsComp gen_delegate;
    }

    /**
     * One attribute, p13nFacade at position 0, stored as an object.
     */
    public class IPersonalizationFacadeElement extends MappedNodeElement
    {

        IPersonalizationFacadeElement( InternalSettingsComp delegate, IGCINodeInfo info, Object reference )
        {
            super( info, reference );
            gen_delegate = delegate;
        }

        /**
         * Casts position 0 to IPersonalizationFacade; returns null when no facade was stored.
         */
        public IPersonalizationFacade getP13nFacade( )
        {
            return (IPersonalizationFacade) gciGetObject( 0 );
        }

        public void setP13nFacade( IPersonalizationFacade value )
        {
            gciSetObject( 0, value );
        }

        private static final long serialVersionUID = 3146876657425438164L;
        private InternalSettingsComp gen_delegate;
        public static final String P13N_FACADE = "p13nFacade";
    }


}
