/*
 * Extends the selector characteristic for query views. At construction it adds capabilities
 * derived from metadata flags. It builds on first use, and then caches, the result-set sorting,
 * the requested result-set attributes and presentations, and the list of result-set access modes.
 * Each of these is bound to part of the state or metadata structures, and the ones that can change
 * are registered so their events reach this characteristic. Factory overrides make the base class
 * create query-view attributes, members, hierarchy nodes, hierarchies and literal members.
 * Visibility and access mode are stored as codes in the state structure, and their setters raise
 * STATE_CHANGED only when the value changes.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAccessModesProvider;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderSortingCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IRequestedObjectListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IRequestedPresentationListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RequestedObjectList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RequestedPresentationList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.hierarchy.ProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.hierarchy.ProviderQvNode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderHierarchy;

import java.util.List;

/**
 * Provider side characteristic objects.
 * 
 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview#IProviderQvCharacteristic
 * 
 */
public class ProviderQvCharacteristic extends ProviderCharacteristic implements IProviderQvCharacteristicBase, IProviderQvResultSetAccessModesProvider, IProviderQvAttributeContainer, IProviderQvPresentationSupport
{

    /**
    * The requested result set presentations.
    */
    protected IRequestedPresentationListBase requestedResultSetPresentations;

    /**
     * The requested result set attributes.
     */
    protected IRequestedObjectListBase requestedResultSetAttributes;

    /**
     * The query view sorting condition.
     */
    protected ProviderQvSorting resultSetSorting = null;

    /**
     * The surrounding query view.
     */
    protected ProviderQueryView queryView;

    /**
     * list of supported result set access modes
     */
    private IModifiableListBase<IProviderQvResultSetAccessMode> resultSetAccessModes;

    /**
     * Constructor.
     */
    ProviderQvCharacteristic(ISystemService systemService, IEventSource selectionStateChangeSource, IRfcStructure mdStructure, IRfcStructure state, ProviderQueryView queryView, int abapVersion)
    {
        // The metaData and capabilities fields used below are inherited, so the base constructor
        // has to run first.
        super(systemService, selectionStateChangeSource, mdStructure, state, abapVersion);

        this.queryView = queryView;

        // add additional capabilities compared to instantiated base ProviderCharacteristic
        if (metaData.getBoolean("SUPPORTS_AGGREGATION"))
        {
            // Aggregation is offered only when the metadata flag SUPPORTS_AGGREGATION is set.
            this.capabilities.add(ProviderQvCharacteristicCapability.AGGREGATION);
        }
        if (metaData.getBoolean("USED_FOR_NAVIGATION"))
        {
            // Drill-down follows the USED_FOR_NAVIGATION flag, which supportsSelectionState also
            // requires.
            this.capabilities.add(ProviderQvCharacteristicCapability.DRILL_DOWN);
        }

        // sorting by selection space, only if the backend provides the field
        if (metaData.hasField("SUPPORTS_SORT_BY_SELECT_SPACE"))
        {
            // Three outcomes are possible. If the field is missing, neither capability is added.
            // If it is present and false, only NATIVE_SELECTION_SPACE is added. If it is true,
            // both capabilities are added.
            this.capabilities.add(ProviderSortingCapability.NATIVE_SELECTION_SPACE);
            if (metaData.getBoolean("SUPPORTS_SORT_BY_SELECT_SPACE"))
            {
                this.capabilities.add(ProviderSortingCapability.SELECTION_SPACE);
            }
        }

        //result set sorting is supported in every case
        capabilities.add(ProviderQvCharacteristicCapability.RESULT_SET_SORTING);
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristic#isStructure()
     */
    public boolean isStructure()
    {
        // A query-view characteristic always reports that it is not a structure.
        return false;
    }

    protected ProviderAttribute createAttribute(IRfcStructure metaData, IRfcStructure state, int abapVersion)
    {
        // The attribute receives this characteristic as its container and the characteristic's own
        // abapVersion field, together with the attribute's metadata and state.
        return new ProviderQvAttribute(service, metaData, state, this, this.abapVersion);
    }

    /**
     * @see ProviderCharacteristic#createMember(ProviderHierarchy, int, int, int, int)
     */
    public IProviderInfoObjectMember createMember(ProviderHierarchy hierarchy, int sid, int parentId, int nodeTypeId, int levelId)
    {
        // The sign of the sid decides the kind of member. For example, sid 42 yields a
        // characteristic member, while sid -3 yields a hierarchy node that carries its parent,
        // node type and level.
        if (sid >= 0)
        {
            // a simple characteristic member
            return new ProviderQvCharacteristicMember(sid, this);
        }
        else
        {
            // a node
            return new ProviderQvNode(hierarchy, sid, parentId, nodeTypeId, levelId, this);
        }
    }

    /**
     * @see IProviderQvCharacteristic#getResultVisibility()
     */
    public Visibility getResultVisibility()
    {
        // Any value other than "U" or "C", including null or an empty string, is read as VISIBLE.
        String visibility = state.getString("RESULT_VISIBILITY");

        // RESULT_VISIBILITY can have values:
        // 'U' - hidden object
        // 'X' - visible always
        // 'C' - conditional
        if ("U".equals(visibility))
        {
            return Visibility.HIDDEN;
        }
        else if ("C".equals(visibility))
        {
            return Visibility.CONDITIONAL;
        }
        else
        {
            return Visibility.VISIBLE;
        }
    }

    /**
     * @see IProviderQvCharacteristic#setResultVisibility(Visibility)
     */
    public boolean setResultVisibility(Visibility resultVisibility)
    {
        // Returns true and raises STATE_CHANGED only when the stored code actually changes.
        if (resultVisibility != this.getResultVisibility())
        {
            if (resultVisibility == Visibility.VISIBLE)
            {
                state.set("RESULT_VISIBILITY", "X");
            }
            else if (resultVisibility == Visibility.CONDITIONAL)
            {
                state.set("RESULT_VISIBILITY", "C");
            }
            else
            {
                // Every value other than VISIBLE and CONDITIONAL is written as "U". This includes
                // HIDDEN and also null, because null never equals the current visibility.
                state.set("RESULT_VISIBILITY", "U");
            }

            this.raiseEvent(EventTypes.STATE_CHANGED);
            return true;
        }
        return false;
    }

    /**
     * @see IProviderQvAttributeContainer#getResultSetSorting()
     */
    public IProviderQvSorting getResultSetSorting()
    {
        // The sorting object is made once over the RESULT_SET_SORTING substructure of the state,
        // and its STATE_CHANGED events are forwarded to this characteristic.
        if (this.resultSetSorting == null)
        {
            this.resultSetSorting = new ProviderQvSorting(this.queryView, this, state.getStructure("RESULT_SET_SORTING"));
            this.resultSetSorting.registerEventListener(EventTypes.STATE_CHANGED, this);
        }
        return this.resultSetSorting;
    }

    /**
     * @see IProviderQvAttributeContainer#getResultSetAttributes()
     */
    public List getResultSetAttributes()
    {
        // This is built once. Its choices come from the supported attributes, and its selection is
        // kept in the RESULT_SET_ATTRIBUTES table of the state.
        if (this.requestedResultSetAttributes == null)
        {
            // trigger creation of supportedAttributes
            if (supportedAttributes == null)
                getAttributes();

            this.requestedResultSetAttributes = RequestedObjectList.createRequestedObjectList(this.supportedAttributes, state.getTable("RESULT_SET_ATTRIBUTES"), false);
            this.requestedResultSetAttributes.registerEventListener(EventTypes.LIST_CHANGED, this);
        }

        return this.requestedResultSetAttributes;
    }

    /**
     * @see IProviderQvAttributeContainer#getResultSetPresentations()
     */
    public List getResultSetPresentations()
    {
        if (requestedResultSetPresentations == null)
        {
            // trigger creation of supportedPresentations
            if (supportedPresentations == null)
                getPresentations();

            // The requested presentations read and write the RESULT_SET_PRESENTATION entry of this
            // characteristic's state, choosing from the supported presentations.
            requestedResultSetPresentations = RequestedPresentationList.createRequestedPresentationList(this.getSessionAnchor(), this, supportedPresentations, state, "RESULT_SET_PRESENTATION", false);

            requestedResultSetPresentations.registerEventListener(EventTypes.LIST_CHANGED, this);
        }
        return requestedResultSetPresentations;
    }

    /**
    * @see ProviderCharacteristic#createHierarchy(IProviderMdHierarchy, int, IRfcStructure, IRfcStructure)
    */

    protected ProviderHierarchy createHierarchy(IProviderMdHierarchy mdHierarchy, int handle, IRfcStructure metaData, IRfcStructure state)
    {
        // Passing the query view and the selection-state event source lets the hierarchy reach
        // both.
        return new ProviderQvHierarchy(service, handle, abapVersion, this.selectionStateChangeSource, this, queryView, mdHierarchy, metaData, state);
    }

    /**
     * @see ProviderCharacteristic#createPresentationLiteralMember()
     */
    public ProviderQvCharacteristicLiteralMember createPresentationLiteralMember()
    {
        // The return type narrows the base method to the query-view literal member.
        return new ProviderQvCharacteristicLiteralMember(this);
    }

    // =================================================================================================

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAccessModesProvider#getResultSetAccessModes
     */
    public List getResultSetAccessModes()
    {
        // The list is built once from the RS_ACCESS_MODES metadata table and holds one mode per
        // row, made from the MODE and TEXT columns. Starting before the first row lets nextRow
        // visit every row, and an empty table gives an empty list.
        if (resultSetAccessModes == null)
        {
            IRfcTable resultAccessModes = metaData.getTable("RS_ACCESS_MODES");
            resultSetAccessModes = ModifiableList.createModifiableList(this.getApplication(), resultAccessModes.size());
            resultAccessModes.beforeFirstRow();
            while (resultAccessModes.nextRow())
            {
                resultSetAccessModes.add(new ProviderQvResultSetAccessMode(resultAccessModes.getString("MODE"), resultAccessModes.getString("TEXT")));
            }
            // The list is locked after it is filled.
            resultSetAccessModes.setLocked(true);
        }
        return resultSetAccessModes;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAccessModesProvider#getDefaultResultSetAccessMode
     */
    public IProviderQvResultSetAccessMode getDefaultResultSetAccessMode()
    {
        // Called only to make sure the cached mode list exists before the lookup by the
        // DEFAULT_RS_ACCESS_MODE name.
        getResultSetAccessModes();
        return resultSetAccessModes.get(metaData.getString("DEFAULT_RS_ACCESS_MODE"));
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAccessModesProvider#getResultSetAccessMode
     */
    public IProviderQvResultSetAccessMode getResultSetAccessMode()
    {
        // check whether modes are instantiated already
        getResultSetAccessModes();

        // get access mode with name
        return resultSetAccessModes.get(state.getString("RESULT_ACCESS_MODE"));
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAccessModesProvider#setResultSetAccessMode(IProviderQvResultSetAccessMode)
     */
    public void setResultSetAccessMode(IProviderQvResultSetAccessMode resultSetAccessMode)
    {
        // Modes are compared by reference, and a null argument is ignored. The stored code is the
        // mode's alternative name when it has one, and otherwise its name.
        if (this.getResultSetAccessMode() != resultSetAccessMode && resultSetAccessMode != null)
        {
            // set ABAP mode type
            String abapModeName = resultSetAccessMode.hasAlternativeName() ? resultSetAccessMode.getAlternativeName() : resultSetAccessMode.getName();
            state.set("RESULT_ACCESS_MODE", abapModeName);

            this.raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic#supportsSelectionState()
     */
    public boolean supportsSelectionState()
    {
        // Selection state requires both the SUPPORTS_SELECTION and USED_FOR_NAVIGATION metadata
        // flags.
        return (this.metaData.getBoolean("SUPPORTS_SELECTION") && this.metaData.getBoolean("USED_FOR_NAVIGATION"));
    }

    @Override
    protected String getInfoProviderName()
    {
        // Returns null when there is no query view or when the query view has no info provider.
        if (queryView != null)
        {
            if (queryView.getInfoProvider() != null)
            {
                return queryView.getInfoProvider().getName();
            }
        }
        return null;
    }
}
