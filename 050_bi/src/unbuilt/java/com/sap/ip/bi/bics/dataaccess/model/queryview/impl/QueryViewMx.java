/*
 * Implements a model-side query view, registered as a system service, whose result sets come from
 * a facette rather than from its own query state. initialization builds three fixed axes and
 * several locked characteristic lists. addCharacteristic fills a name map and up to three ordered
 * lists that the Ext getters return directly. getResultSet looks up a facettes updater through the
 * facette's manager, asks it for a provider result set, wraps that in a ResultSetMx and calls
 * getData before returning it. A facette must be supplied, through the four-argument constructor
 * or setFacette, before getResultSet or getFacettes is called; many consumer-level query-view
 * features here answer with false, null, 0 or UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.IPersistenceService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.command.QvCommandManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.RsClippingWindow;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacette;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperations;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQueryViewMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvCharacteristicMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvStructureMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacetteMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesUpdater;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl.ResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryViewMx
	extends BaseSystemService
	implements IQueryViewMx, IRsResultSetManagerBase
{
	/**
	 * The three axis objects are created once per initialization call and are the same instances
	 * held in m_axesList, so getAxis, the per-axis getters and getAxesExt all hand out shared
	 * objects.
	 */
	private QvAxisMx                                               m_freeAxis;
	private QvAxisMx                                               m_columnAxis;
	private QvAxisMx                                               m_rowsAxis;
	/**
	 * Holds the free, columns and rows axes in that order and is locked right after filling, so
	 * getAxesExt always sees exactly these three entries.
	 */
	private ModifiableList<QvAxisMx>                               m_axesList;

	/**
	 * Null until the first getCommandFactory or processCommand call, which creates it on demand.
	 */
	private QvCommandManager                                       m_qvManager;

	/**
	 * Keyed by each characteristic's getName(); adding a second characteristic with an existing
	 * name replaces the map entry but still appends to the lists, so the map and lists can then
	 * differ in size.
	 */
	private Map<String,IQvCharacteristicMx>                        m_characteristicsMap;

	// list with all characteristics, in order of definition
	private ModifiableList<IQvCharacteristicMx>                    m_characteristicsList;

	// list with all characteristics, that support the drill operations, in order of definition
	private ModifiableList<IQvCharacteristicMx>                    m_characteristicsForDrillDownList;

	// list with all characteristics that support selections
	private ModifiableList<IQvCharacteristicMx>                    m_characteristicsSelectableList;
	
	/**
	 * Cached by the first getResultSet call; if the facettes manager returns null it stays null
	 * and the lookup is repeated on every later call.
	 */
	private IFacettesUpdater facettesUpdater;

	/**
	 * Source for both getResultSet and getFacettes; it stays null when only the three-argument
	 * constructor runs and setFacette is never called.
	 */
	private IFacetteMx facette;
	
	public QueryViewMx( IServiceResourceDescription resourceDesc,
	                    ISystemServiceDescription serviceDesc,
	                    IApplicationBase application)
	{
		// The base service is set up first because initialization calls getApplication(), which
		// must already be available for the lists it creates.
		super(resourceDesc, serviceDesc, application);

		initialization();
	}
	
	public QueryViewMx( IServiceResourceDescription resourceDesc,
	                    ISystemServiceDescription serviceDesc,
	                    IApplicationBase application, IFacetteMx facette)
	{
		// Chaining to the three-argument constructor runs initialization before the facette is
		// stored, so axes and lists exist whichever constructor is used.
		this(resourceDesc, serviceDesc, application);
		this.facette = facette;
	}

	/**
	 * Calling this again replaces every axis and list with new, empty objects, so characteristics
	 * registered earlier disappear and references to the old lists no longer reflect this view.
	 */
	public void initialization()
	{
		m_columnAxis = new QvAxisMx(this, Axis.COLUMNS);
		m_rowsAxis = new QvAxisMx(this, Axis.ROWS);
		m_freeAxis = new QvAxisMx(this, Axis.FREE);
		
		// The capacity of 3 matches the three axes added just below.
		m_axesList = new ModifiableList<QvAxisMx>(getApplication(), 3);
		m_axesList.add(m_freeAxis);
		m_axesList.add(m_columnAxis);
		m_axesList.add(m_rowsAxis);
		// Locking after the three adds keeps the returned axis list at its fixed content; the
		// characteristic lists below start empty and locked, and only addCharacteristic unlocks
		// them, around its own add.
		m_axesList.setLocked(true);

		m_characteristicsMap = new HashMap<String,IQvCharacteristicMx>();

		m_characteristicsList = new ModifiableList<IQvCharacteristicMx>(getApplication());
		m_characteristicsList.setLocked(true);

		m_characteristicsForDrillDownList = new ModifiableList<IQvCharacteristicMx>(getApplication());
		m_characteristicsForDrillDownList.setLocked(true);

		m_characteristicsSelectableList = new ModifiableList<IQvCharacteristicMx>(getApplication());
		m_characteristicsSelectableList.setLocked(true);
	}

	public void destroy()
	{
	}

	public boolean isApplicable()
	{
		throw new UnsupportedOperationException();
	}

	public boolean isShareable()
	{
		return true;
	}

	public void addCondition( IQvCondition condition )
	{
	}

	public IQvCondition createCondition()
	{
		return null;
	}

	public IModifiableList<? extends IQvCondition> getConditions()
	{
		return null;
	}

	public boolean supportsConditions()
	{
		return false;
	}
	
	public boolean supportsExceptions()
	{
		return false;
	}

	public void addException( IQvException exception )
	{
		
	}

	public IQvException createException()
	{
		return null;
	}

	public IModifiableList<? extends IQvException> getExceptions()
	{
		return null;
	}

	/**
	 * The consumer-typed axis list is not provided; getAxesExt returns the Mx-typed list instead.
	 */
	public IUnmodifiableList<IQvAxis> getAxes()
	{
		throw new UnsupportedOperationException();
	}

	public IUnmodifiableList<? extends IQvAxisMx> getAxesExt()
	{
		return m_axesList;
	}

	/**
	 * Only COLUMNS and ROWS are tested explicitly; every other value falls through to the free
	 * axis, so getAxis(Axis.ROWS) returns m_rowsAxis while getAxis(Axis.FREE) and getAxis(null)
	 * both return m_freeAxis.
	 */
	public IQvAxisMx getAxis(Axis axis)
	{
		if (axis == Axis.COLUMNS)
		{
			return m_columnAxis;
		}
		if (axis == Axis.ROWS)
		{
			return m_rowsAxis;
		}

		return m_freeAxis;
	}

	public IQvAxisMx getColumnsAxis()
	{
		return m_columnAxis;
	}

	public IQvAxisMx getRowsAxis()
	{
		return m_rowsAxis;
	}

	public IQvAxisMx getFreeAxis()
	{
		return m_freeAxis;
	}

	public IQvAxisMx getFormatAxis()
	{
		// Delegates to the static QueryView helper with this view and casts the result; if the
		// helper returned an axis that is not an IQvAxisMx, the cast would throw
		// ClassCastException.
		return (IQvAxisMx)QueryView.getFormatAxis(this);
	}

	public void swapAxes()
	{
	}

	/**
	 * Looks up the key that addCharacteristic stored from getName(), so the technical name must
	 * match exactly; an unknown name yields null.
	 */
	public IQvCharacteristic getCharacteristic(String technicalName)
	{
		return m_characteristicsMap.get(technicalName);
	}

	/**
	 * Every characteristic goes into the map and the full list, then into the drill-down and
	 * selectable lists only if it reports that capability; for example one that supports
	 * drill-down but not selection state grows the full and drill-down lists by one and leaves the
	 * selectable list unchanged. A null argument fails at getName() before any list is touched.
	 */
	public void addCharacteristic( IQvCharacteristicMx characteristic )
	{
		m_characteristicsMap.put(characteristic.getName(), characteristic);

		// Each list is unlocked only for the duration of its single add and relocked immediately,
		// so the lists handed out by the getters below are changed only through this method.
		m_characteristicsList.setLocked(false);
		m_characteristicsList.add(characteristic);
		m_characteristicsList.setLocked(true);

		if (characteristic.supportsDrillDown())
		{
			m_characteristicsForDrillDownList.setLocked(false);
			m_characteristicsForDrillDownList.add(characteristic);
			m_characteristicsForDrillDownList.setLocked(true);
		}

		if (characteristic.supportsSelectionState())
		{
			m_characteristicsSelectableList.setLocked(false);
			m_characteristicsSelectableList.add(characteristic);
			m_characteristicsSelectableList.setLocked(true);
		}
	}
	
	/**
	 * Returns the live field rather than a copy, so characteristics added later are visible
	 * through a list obtained earlier.
	 */
	public IUnmodifiableList<? extends IQvCharacteristicMx> getCharacteristicsExt()
	{
		return m_characteristicsList;
	}

	public IUnmodifiableList<? extends IQvCharacteristicMx> getCharacteristicsForDrillDown()
	{
		return m_characteristicsForDrillDownList;
	}

	public IUnmodifiableList<? extends IQvCharacteristicMx> getSelectableCharacteristicsExt()
	{
		return m_characteristicsSelectableList;
	}

	public IObjectSorting getQvCharacteristicsForDrillDownSorting()
	{
		return null;
	}

	public IUnmodifiableList<IQvCharacteristic> getCloneQvCharacteristics()
	{
		return null;
	}

	public void swapCharacteristics( IQvCharacteristic characteristic1, IQvCharacteristic characteristic2 )
	{
	}

	/**
	 * The consumer-level characteristic accessors below throw; the Mx-typed lists from
	 * getCharacteristicsExt, getCharacteristicsForDrillDown and getSelectableCharacteristicsExt
	 * are the accessors that return data.
	 */
	public IUnmodifiableList<ICharacteristic> getSelectableCharacteristics()
	{
		throw new UnsupportedOperationException();
	}

	public IUnmodifiableList<IQvCharacteristic> getQvCharacteristicsForDrillDown()
	{
		throw new UnsupportedOperationException();
	}

	public IUnmodifiableList<ICharacteristic> getCharacteristics()
	{
		throw new UnsupportedOperationException();
	}

	public IQvCharacteristic getQvCharacteristic(String technicalName)
	{
		throw new UnsupportedOperationException();
	}

	public IUnmodifiableList<IQvCharacteristic> getQvCharacteristics()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Wraps the given base characteristic with this view as owner but does not register it; pass
	 * the result to addCharacteristic for getCharacteristic and the lists to find it.
	 */
	public IQvCharacteristicMx createFacetteCharacteristic( IQvCharacteristic base )
	{
		return new QvFacetteCharacteristicMx(this, base);
	}

	/**
	 * Builds a facette structure around the base with this view as owner; the result is not kept
	 * by this view, and countStructures still returns 0.
	 */
	public IQvStructureMx createFacetteStructure( IQvStructure base )
	{
		return new QvFacetteStructureMx(this, base);
	}

	public IQvStructure getQvStructure( int index )
	{
		throw new UnsupportedOperationException();
	}

	public IQvStructure getStructure( int index )
	{
		return null;
	}

	public int countStructures()
	{
		return 0;
	}

	public boolean supportsDataCells()
	{
		return false;
	}

	public IQvDataCell getDataCell()
	{
		return null;
	}

	
	public IQvDataCell getDataCell( IQvStructureMember structure )
	{
		return null;
	}

	public IQvDataCell getDataCell( IQvStructureMember firstStructure, IQvStructureMember secondStructure )
	{
		return null;
	}

	public IUnmodifiableList<? extends IQvDataCell> getDataCells()
	{
		return null;
	}
	
	public IQvDrillOperation createDrillOperation()
	{
		return null;
	}

	public IQvDrillOperations getDrillOperations()
	{
		return null;
	}

	public IFacette getFacette()
	{
		return facette;
	}
	
	/**
	 * Dereferences the facette directly, so this requires the facette to have been set.
	 */
	public IFacettesManager getFacettes()
	{
		return facette.getFacettesManager();
	}

	/**
	 * The first call creates a QvCommandManager bound to this view and later calls return that
	 * same instance, so every processCommand call goes through one manager.
	 */
	public QvCommandManager getCommandFactory()
	{
		if (m_qvManager == null )
		{
			m_qvManager = new QvCommandManager(this);
		}
		
		return m_qvManager;
	}

	public IQvCommandFactory getQvCommandFactory()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Goes through getCommandFactory rather than the field so the manager is created on demand if
	 * no command has run yet.
	 */
	public ICommandResult processCommand(ICommandParameterList command)
	{
		return this.getCommandFactory().processCommand(command);
	}
	
	/**
	 * The requested type is ignored; this overload and the next one both return the same result as
	 * the no-argument getResultSet.
	 */
	public IResultSet getResultSet(ResultSetType resultSetType)
	{
		return getResultSet();
	}

	public IResultSet getResultSet(ResultSetType resultSetType,
	                               boolean launchVariableDialogInasyncExecution)
	{
		return getResultSet();
	}

	@Override
	public IResultSetBase getResultSet()
	{
		// The updater is fetched through the facette's manager, so this line requires a non-null
		// facette; once a non-null updater is cached, later calls skip the lookup.
		if(facettesUpdater == null)
		{
			facettesUpdater = facette.getFacettesManager().getFacettesUpdater();
		}
		
		// Without an updater there is no provider data to wrap, so the method returns null instead
		// of an empty result set.
		if(facettesUpdater != null)
		{
			// Each call asks the updater for a provider result set for the current facette and
			// wraps it in a new ResultSetMx, so two calls return two distinct result-set objects.
			IProviderResultSetMx providerResultSetMx = facettesUpdater.getResultSetMx(facette); 
			// This view is passed for both constructor parameters because it implements both
			// IQueryViewMx and IRsResultSetManagerBase.
			ResultSetMx rs = new ResultSetMx(this, this, providerResultSetMx);		
			// getData is invoked before returning, so whatever work it performs happens during
			// this call rather than at the caller's first access.
			rs.getData();
			
			return rs;
		}
		
		return null;
	}
	
	public void refreshData()
	{
		
	}

	public boolean supportsDataRefresh()
	{
		return false;
	}

	/**
	 * The ranged overload does not delegate to getResultSet and returns null for any window
	 * bounds.
	 */
	public IResultSet getResultSet( int startColumn,
	                                int startRow,
	                                int endColumn,
	                                int endRow )
	{
		return null;
	}

	public boolean getResultSetAsynchron()
	{
		return false;
	}

	public int getResultSetSizeLimitDefault()
	{
		return 0;
	}

	public int getResultSetSizeLimitMaximum()
	{
		return 0;
	}

	public int getResultSetSizeLimitResolved()
	{
		return 0;
	}

	public boolean isAsynchronResultSetAccessInProcess()
	{
		return false;
	}

	public boolean isResultSetLoaded()
	{
		return false;
	}
	
	public void setResultSetSizeLimit(int limit)
	{
	}

	public int getResultSetSizeLimit()
	{
		return 0;
	}
	public IPivotTableManager createPivotTableManager()
	{
		return null;
	}

	public boolean isDataEntryEnabled()
	{
		return false;
	}
	
    public boolean isDataValidationActive()
    {
        return false;
    }
    
    public boolean supportsDataEntry()
	{
		return false;
	}
    
	public boolean setDataEntryEnabled( boolean refreshNecessary )
	{
		return false;
	}

	public List<IReceiver> getRRIReceivers()
	{
		return null;
	}

	public boolean isGenericRRISender()
	{
		return false;
	}

	public boolean isRRISender()
	{
		return false;
	}

	public IResult processGenericRRI()
	{
		return null;
	}

	public boolean subComponentsHaveDifferentRRIReceivers()
	{
		return false;
	}

	public String getName()
	{
		return null;
	}

	public String getAlternativeName()
	{
		return null;
	}

	public String getText()
	{
		return null;
	}

	public boolean hasAlternativeName()
	{
		return false;
	}

	public String getCreatedBy()
	{
		return null;
	}

	public Date getCreatedOn()
	{
		return null;
	}

	public String getUpdatedBy()
	{
		return null;
	}

	public Date getUpdatedOn()
	{
		return null;
	}

	public Date getDueDate()
	{
		return null;
	}

	public IMdInfoProvider getInfoProvider()
	{
		return null;
	}

	public MetaObjectType getType()
	{
		return null;
	}

	public boolean isValidated()
	{
		return false;
	}

	public boolean isInitialState()
	{
		return false;
	}

	public void synchronizeServerState()
	{
	}

	public boolean validateState()
	{
		return false;
	}

	public IDomReader getStateDomReader( long modeState )
	{
		return null;
	}

	public String getStateXml( long modeState )
	{
		return null;
	}

	public void getStateXml( OutputStream stream, long modeState )
	{
	}

	public void setStateByXml( String xml )
	{
	}

	public void setStateByXml( InputStream stream )
	{
	}

	public void setStateByXml( IDomReader domReader )
	{
	}
	
	public boolean supportsSetState()
	{
		return false;
	}
	
	public boolean readStateFromDom( IDomReader domReader, boolean validateState )
	{
		return false;
	}
	
	public void writeStateIntoDom( IDomWriter domWriter, long stateMode )
	{
	}
	
	public void addSupportInformation( IDomWriter domWriter )
	{
	}

	public String getDefaultVariableVariantContextName()
	{
		return null;
	}

	public VariantContextType getDefaultVariableVariantContextType()
	{
		return null;
	}

	public boolean hasVariables()
	{
		return false;
	}

	public IBIResourceList getDocuments()
	{
		return null;
	}

	public boolean hasDocuments()
	{
		return false;
	}

	public IParameterList getCustomParameters(String customParameterNamespace)
	{
		return null;
	}

	public void setCustomParameters(String customParameterNamespace, IParameterList parameters)
	{
	}

	public ISelection getEffectiveSelection()
	{
		return null;
	}

	public ISelection getSelectionSpace()
	{
		return null;
	}

	public IObjectSorting getSelectionSpaceSorting()
	{
		return null;
	}
	
	public ISelection getSelectionState()
	{
		return null;
	}
	
	public IObjectSorting getSelectionStateSorting()
	{
		return null;
	}

	public ISelection createSelection()
	{
		return null;
	}
	
	public ISelection getVisualSelectionStateForResultSet()
	{
		return null;
	}
	
	public DataCell.ZeroPresentation getZeroPresentation()
	{
		return null;
	}
	
	public String getZeroPresentationCustomString()
	{
		return null;
	}
	
	public void setZeroPresentation(DataCell.ZeroPresentation presentation)
	{
	}
	
	public void setZeroPresentation(String customString)
	{
	}

	public SignPresentation getSignPresentation()
	{
		return null;
	}

	public void setSignPresentation(SignPresentation presentation)
	{
	}
	
	public IQueryView createClone(boolean maintainVariables, boolean includeAuthorizationVariables)
	{
		return null;
	}
	
    public IQueryView createClone(boolean maintainVariables, boolean includeAuthorizationVariables, IVariableContainer authorizationVariables)
    {
		return null;    	
    }

	public void registerEventListener(EventType eventType, IEventListener listener)
	{
	}

	public void unregisterEventListener(EventType eventType, IEventListener listener)
	{
	}

	public EventRegistrationEnumeration getEventRegistrations()
	{
		return null;
	}
	
	public boolean supportsDesignTimeInfo()
	{
		return false;
	}
	
	public IQvDesignTimeInfo getDesignTimeInfo()
	{
		return null;
	}

	public IQvDesignTimeInfo getQvDesignTimeInfo()
	{
		throw new UnsupportedOperationException();
    }

	public boolean supportsCurrencyTranslation()
	{
		return false;
	}

	public boolean hasCurrencyTranslationSettings()
	{
		return false;
	}	

	public IQvCurrencyTranslationSetting getCurrencyTranslationSetting()
	{
		return null;
	}
	
	public IUnmodifiableList<IExitService> getCustomerExitServices()
	{
		return null;
	}

	public IValidationDataWriter getValidationDataWriter()
	{
		return null;
	}

	/**
	 * Replacing the facette does not clear the cached facettesUpdater, so after a first
	 * getResultSet later calls keep using the updater taken from the first facette's manager while
	 * passing it the new facette.
	 */
	@Override
	public void setFacette(IFacetteMx facette)
	{
		this.facette = facette;
	}

	public String getValueExceptionText(ResultSet.ValueException exception)
	{
		return null;
	}

	public boolean showNumbersForMixedValues()
	{
		return false;
	}

	public String getMixedSymbol()
	{
		return null;
	}

	public boolean hasResultSetPostProcessing()
	{
		return false;
	}

	/**
	 * Both state operations that take allowNotExistingValues throw, unlike the plain
	 * synchronizeServerState and validateState, which return without error.
	 */
	public void synchronizeServerStateAllowNotExistingValues(boolean allowNotExistingValues)
	{
		throw new UnsupportedOperationException();
		
	}

	public boolean validateStateAllowNotExistingValues(boolean allowNotExistingValues)
	{
		throw new UnsupportedOperationException();
		
	}

	@Override
	public ResultSetType getActiveResultSetType()
	{
		return null;
	}

	@Override
	public ResultSetType getRequestedResultSetType()
	{
		return null;
	}

	@Override
	public ResultSetType setRequestedResultSetType(ResultSetType type)
	{
		return null;
	}

	@Override
	public ResultSetType setRequestedResultSetType(ResultSetType resultSetType,
			boolean enableVariableDialog)
	{
		return null;
	}

	@Override
	public boolean isNewSerializationEnabled()
	{
		return false;
	}

	@Override
	public IPersistenceService getPersistenceService()
	{
		return null;
	}

	@Override
	public String[] getCustomParameterNamespaces()
	{
		return null;
	}

	@Override
	public IQueryView getQueryView()
	{
		return null;
	}

	/**
	 * The result-set notification callbacks below have empty bodies, so events reported to this
	 * view by its result sets change none of its fields.
	 */
	@Override
	public void notifyResultSetChanged(EventType eventType)
	{
	}

	@Override
	public IRsResultSetManager getResultSetManager()
	{
		return null;
	}

	@Override
	public boolean hasInSyncResultSet()
	{
		return false;
	}

	@Override
	public void notifyExceptionChange(QvException exception)
	{
	}

	@Override
	public void notifyExceptionChange()
	{
	}

	@Override
	public void notifyListCalculationChange()
	{
	}

	@Override
	public void notifyNumberFormatterChange()
	{
	}

	@Override
	public void notifyPredefinedMembersListChange()
	{
	}

	@Override
	public void notifyResultSetChangedEvent(IEvent raisedEvent)
	{
	}

	@Override
	public void notifyResultSetDestroy()		
	{
		
	}

	@Override
	public void addClipping(IRsClippingWindow clipping)
	{
	}

	/**
	 * Each call returns a new, independent clipping window; addClipping stores nothing, so
	 * getClippingCount stays 0 and getClipping returns null for any index.
	 */
	@Override
	public IRsClippingWindow createClipping()
	{
		return new RsClippingWindow();
	}

	@Override
	public void removeClipping(IRsClippingWindow clipping)
	{
	}

	@Override
	public IRsClippingWindow getClipping(int index)
	{
		return null;
	}

	@Override
	public int getClippingCount()
	{
		return 0;
	}

	@Override
	public boolean isStateInitialized()
	{
		return false;
	}

	@Override
	public InvalidationReason getInvalidationReason()
	{
		return null;
	}
}
