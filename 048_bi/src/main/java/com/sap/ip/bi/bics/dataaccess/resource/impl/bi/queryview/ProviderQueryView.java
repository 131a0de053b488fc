/*
 * Exposes a backend query view to the provider layer, adding axes, data cells, conditions,
 * currency translation, a result set and planning value locking on top of the selection object it
 * extends, and reaching the backend through BICS_PROV_* RFC functions. initializeState builds the
 * three axes and subscribes this object to their state and list events. onEvent then marks the
 * result set out of sync, so the next getResultSet executes it again. synchronizeServerState
 * gathers changes from the superclass, up to two structures and the data entry flag, and a guard
 * flag keeps it from re-entering itself. Whether backend value locking is active comes from the
 * data area configuration first, and otherwise from a result cached in a tri-state field.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.DataAreaConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaPlanningStateSyncSupport;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQueryViewCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQueryViewBackendValueLockingSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQueryViewDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDesignTimeInfoProvider;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDirectResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetSizeLimitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle.IProviderBundleService;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.resource.bi.base.BWProviderCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IObjectListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ObjectList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RfcTableBackedList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.preparation.PreparationStepRfc;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.condition.ProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.currencytranslation.ProviderQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.cursor.BWProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSelectionObject;
import com.sap.ip.bi.km.base.MetaObjectType;
import com.sap.ip.bi.util.TriStateBool;

import java.util.List;

/*
 * This class is a provider facade that uses the BICS_PROV_* RFC functions of the ABAP backend.
 */
public class ProviderQueryView extends ProviderSelectionObject implements IProviderQueryView, IProviderQvDesignTimeInfoProvider,
    IProviderQueryViewDataEntrySupport, IProviderQvConditionSupport, IProviderQvCurrencyTranslationSupport,
    IProviderResultSetSizeLimitSupport, IProviderQvDirectResultSet, IProviderQueryViewBackendValueLockingSupport, IDataAreaPlanningStateSyncSupport {

  /**
   * Built lazily by getDataCells from the rows of metaDataCells, and set back to null after a
   * variable submit so it is rebuilt against the new metadata.
   */
  private IObjectListBase<ProviderQvDataCell> dataCells;
  /**
   * Slots 0, 1 and 2 hold the FREE, ROWS and COLUMNS axes, matching the mapping in getAxis.
   */
  private ProviderQvAxis[] axes = new ProviderQvAxis[3];
  private ProviderResultSet resultSet;
  /**
   * False means the next getResultSet executes the result set again. Axis, selection and condition
   * events, data entry changes and result set size limit changes all clear it.
   */
  private boolean isResultSetInSync = false;
  private RfcTableBackedList conditions;
  /**
   * Pre-incremented in createCondition, so the first condition gets id 1, and reset to 0 after a
   * variable submit.
   */
  private int conditionIdCounter = 0;
  private boolean isDataInputEnabled = false;
  /**
   * True once synchronizeDataEntryEnabled has sent the current data entry flag to the backend. Any
   * change of the flag clears it so the new value is sent again.
   */
  private boolean isDataInputNotified = false;
  private boolean dataCellDetailsLoaded = false;
  /**
   * Set in initializeState from the query property INPUT_MODE; when false, isDataEntryEnabled
   * always reports false.
   */
  private boolean dataEntryPossible;
  /**
   * Starts at 0; setResultSetSizeLimit marks the result set out of sync only when the value really
   * changes.
   */
  private int resultSetLimit;
  /**
   * Re-entry guard for synchronizeServerState, also raised while the superclass resets after a
   * variable submit.
   */
  private boolean inServerSynchronization;
  private ProviderQvCurrencyTranslationSetting currencyTranslationSetting;
  /**
   * Created lazily by getDataCellLockMap and dropped when locking is not done by the backend and
   * an axis or the selection changes.
   */
  private ProviderQvDataCellLockMap lockedDataCells;
  /**
   * DEFAULT means the locking decision has not been cached yet; isBackendValueLockingActive fills
   * it on the path that does not depend on the data area.
   */
  private TriStateBool backendValueLockingActive = TriStateBool.DEFAULT;

  @Override
  public void setupService( final IServiceDescription< ? > serviceDescription, final IServiceManagement serviceManagement,
      final IApplicationBase application, final IServiceResourceDescription systemDescription ) {
    super.setupService( serviceDescription, serviceManagement, application, systemDescription );
    // Capabilities are added after the superclass setup has filled the capability set.
    capabilities.add( ProviderQueryViewCapability.NESTED_RESULT_SET_SORTING );
    capabilities.add( ProviderQueryViewCapability.NESTED_RESULT_SET_SORTING_BY_VALUES );
    capabilities.add( ProviderQueryViewCapability.PIVOTING );
    // The NOP planning capability is only advertised when the system's capability service reports
    // it.
    if( this.isValueExceptionNOPPlanningEnabled() ) {
      this.capabilities.add( ProviderQueryViewCapability.PLANNING_ENABLED_NOP );
    }
  }

  @Override
  protected void initializeState() {
    // The early return keeps the existing axes and listeners when the state is already
    // initialized.
    if( isStateInitialized() ) {
      return;
    }

    super.initializeState();
    // Listeners are removed from any previous axes before they are replaced, so old axes no longer
    // feed events into onEvent.
    for( int i = 0; i < 3; ++i ) {
      if( axes[ i ] != null ) {
        axes[ i ].unregisterEventListener( EventTypes.STATE_CHANGED, this );
        axes[ i ].unregisterEventListener( EventTypes.LIST_CHANGED, this );
      }
    }
    axes[ 0 ] = new ProviderQvAxis( stateFreeAxis, stateFreeAxisChars, this, Axis.FREE );
    axes[ 0 ].registerEventListener( EventTypes.STATE_CHANGED, this );
    axes[ 0 ].registerEventListener( EventTypes.LIST_CHANGED, this );
    axes[ 1 ] = new ProviderQvAxis( stateRowsAxis, stateRowsAxisChars, this, Axis.ROWS );
    axes[ 1 ].registerEventListener( EventTypes.STATE_CHANGED, this );
    axes[ 1 ].registerEventListener( EventTypes.LIST_CHANGED, this );
    axes[ 2 ] = new ProviderQvAxis( stateColumnsAxis, stateColumnsAxisChars, this, Axis.COLUMNS );
    axes[ 2 ].registerEventListener( EventTypes.STATE_CHANGED, this );
    axes[ 2 ].registerEventListener( EventTypes.LIST_CHANGED, this );

    // Any INPUT_MODE value other than "7" allows data entry.
    dataEntryPossible = !metaQueryProperties.getString( "INPUT_MODE" ).equals( "7" );

    // Dropping the setting makes getCurrencyTranslationSetting build it again against the freshly
    // initialized state tables.
    if( currencyTranslationSetting != null ) {
      currencyTranslationSetting.unregisterEventListener( EventTypes.STATE_CHANGED, this );
      currencyTranslationSetting = null;
    }
  }

  @Override
  protected void resetForInitializationAfterVariableSubmit() {

    // Suppress server state synchronization while the superclass resets its state
    inServerSynchronization = true;
    super.resetForInitializationAfterVariableSubmit();
    inServerSynchronization = false;

    // Axes, conditions, data cells and the lock map are set to null so the next initializeState
    // and the lazy getters rebuild them from the new state.
    if( axes != null ) {
      axes[ 0 ] = null;
      axes[ 1 ] = null;
      axes[ 2 ] = null;
    }
    conditionIdCounter = 0;
    conditions = null;
    dataCellDetailsLoaded = false;
    dataCells = null;
    lockedDataCells = null;
    isDataInputEnabled = false;
    isDataInputNotified = false;
    isResultSetInSync = false;
    // The result set holds its own resources, so it is destroyed rather than just released;
    // getResultSet creates a new one on demand.
    if( resultSet != null ) {
      resultSet.destroy();
      resultSet = null;
    }
  }

  @Override
  protected String getDataProviderType() {
    return "QUERY_VIEW";
  }

  @Override
  @SuppressWarnings( "unchecked" )
  protected ProviderAttributeContainer createCharacteristic( final IRfcStructure metaData, final IRfcStructure state ) {
    return new ProviderQvCharacteristic( this, ( IEventSource )getSelectionState(), metaData, state, this, getAbapVersion() );
  }

  @Override
  protected ProviderInfoObject createStructure( final IRfcStructure metaData, final IRfcStructure state ) {
    return new ProviderQvStructure( this, metaData, state, getAbapVersion() );
  }

  @Override
  public ProviderQvAxis getAxis( final Axis axis ) {
    // Initializing first guarantees the axis slots are filled before they are read.
    initializeState();

    if( axis == Axis.FREE ) {
      return axes[ 0 ];
    }
    if( axis == Axis.ROWS ) {
      return axes[ 1 ];
    }
    if( axis == Axis.COLUMNS ) {
      return axes[ 2 ];
    }
    // Any other axis value has no slot and yields null.
    return null;
  }

  @Override
  public ProviderResultSet getResultSet() {
    initializeState();

    if( !isResultSetInSync ) {
      setDataEntryEnabled( isDataEntryEnabled() );

      // One result set object is reused across executions; only its content is refreshed by
      // execute.
      if( resultSet == null ) {
        resultSet = new ProviderResultSet( this );
      }

      final boolean isBackendValueLockingActive = isBackendValueLockingActive();
      // With backend locking, the lock map is emptied before execution so it reflects only what
      // the backend reports for this run.
      if( isBackendValueLockingActive ) {
        // Locked data cells are kept up to date by clearing and re-reading the locking status from the backend
        getDataCellLockMap().clear();
      }
      // The in-sync flag is only set after execute returns, so a failing execute leaves it false
      // and the next call tries again.
      resultSet.execute();
      isResultSetInSync = true;
    }
    return resultSet;
  }

  /**
   * Public hook for collaborators that know the backend data changed; the next getResultSet
   * executes again.
   */
  public void resetResultSetInSync() {
    isResultSetInSync = false;
  }

  @SuppressWarnings( "unchecked" )
  public List getDataCells() {
    initializeState();

    // Each ProviderQvDataCell is created while the metaDataCells cursor stands on its row, which
    // is why firstRow and nextRow bracket the constructor calls.
    if( dataCells == null ) {
      dataCells = ObjectList.createObjectList( getSessionAnchor(), metaDataCells.size() );
      metaDataCells.firstRow();
      final int size = metaDataCells.size();
      for( int i = 0; i < size; i++ ) {
        dataCells.add( new ProviderQvDataCell( metaDataCells, this ) );
        metaDataCells.nextRow();
      }
    }
    // Server state is synchronized on every call, even when the list is already cached.
    synchronizeServerState();
    return dataCells;
  }

  public ProviderQvDataCell getDataCellByKid( final int kid ) {
    // getDataCells is called only for its side effects of building the list and synchronizing
    // server state.
    getDataCells();
    return dataCells.getById( kid );
  }

  @SuppressWarnings( "unchecked" )
  public List getConditions() {
    initializeState();

    if( conditions == null ) {
      // The list is backed by the stateConditions RFC table, and this object listens for state
      // changes of its entries.
      conditions = new RfcTableBackedList<>( getSessionAnchor(), stateConditions );
      conditions.registerListObjectStateChangedListener( this );
    }
    return conditions;
  }

  public IProviderQvCondition createCondition() {
    initializeState();

    // Ids run 1, 2, 3 in creation order; the new condition is not added to the condition list
    // here.
    return new ProviderQvCondition( this, ++conditionIdCounter );
  }

  @Override
  public void onEvent( final IEvent event ) {
    // Make sure that a subsequent result set fetch triggers a re-fetch, unless the event is a variable change
    // or only a change of the member access mode
    if( !event.getType().isDescendant( IVariableProcessor.VARIABLE_CHANGE ) ) {
      // Example: a STATE_CHANGED event whose root cause is MEMBER_ACCESS_MODE_CHANGED leaves the
      // result set in sync, while a STATE_CHANGED from a sort change marks it out of sync.
      boolean changeResultSyncState = true;

      if( event.getType() == EventTypes.STATE_CHANGED ) {
        final IEvent rootCause = event.getRootCause();
        if( rootCause != null ) {
          if( rootCause.getType() == EventTypes.MEMBER_ACCESS_MODE_CHANGED ) {
            changeResultSyncState = false;
          }
        }
      } else if( event.getType() == EventTypes.MEMBER_ACCESS_MODE_CHANGED ) {
        changeResultSyncState = false;
      }

      if( changeResultSyncState ) {
        isResultSetInSync = false;
      }
    }

    // Without backend locking the lock map is kept only locally, so any event from an axis or the
    // selection state discards it.
    if( !isBackendValueLockingActive() && lockedDataCells != null ) {
      // Clear value locking when an axis or the selection state has changed in any way
      if( event.getSourceObject() instanceof ProviderQvAxis || event.getSourceObject() == selectionState ) {
        lockedDataCells = null;
      }
    }

    // After a variable submit the data area is told to restart awareness, but only when state is
    // initialized, a data area exists and backend locking is active.
    if( event.getType() == VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION ) {
      // Restart the data area awareness after the variable submit
      if( this.isStateInitialized() && this.dataArea != null ) {
        if( this.isBackendValueLockingActive() ) {
          this.dataArea.dataAreaAwarenessRestartNotification( this );
        }
      }
    }
    
    //default handling
    super.onEvent( event );
  }

  public boolean supportsDataEntry() {
    return dataEntryPossible;
  }

  public boolean isDataEntryEnabled() {
    // An unsupported query view reports false whatever was requested earlier.
    if( !supportsDataEntry() ) {
      return false;
    }
    return isDataInputEnabled;
  }

  public boolean setDataEntryEnabled( final boolean enable ) {
    // Nothing happens when the value is unchanged. A change resets the notified flag so the next
    // synchronizeServerState sends the new value to the backend.
    if( isDataEntryEnabled() != enable ) {
      isDataInputEnabled = enable;
      isDataInputNotified = false;
      resetResultSetInSync();
      if( QvEventingSwitch.isNewEventingEnabled ) {
        raiseEvent( EventTypes.STATE_CHANGED );
      } else {
        raiseEvent( EventTypes.RESULT_SET_CHANGED );
      }
    }
    // Returns the effective state, which stays false when data entry is not supported even if true
    // was requested.
    return isDataEntryEnabled();
  }

  private boolean synchronizeDataEntryEnabled() {
    // Runs at most once per flag change, because isDataInputNotified is set at the end whether or
    // not the backend call happened.
    if( !isDataInputNotified && supportsDataEntry() ) {
      // With graceful failure the function can be null, in which case only the notified flag is
      // set and true is still returned.
      final IRfcFunction function = getRfcProxy().createFunctionWithGracefulFailure( "BICS_PROV_SET_INPUT_ENABLED" );
      if( function != null ) {
        function.getImportingParameters().set( "I_ENABLE", isDataInputEnabled );
        function.execute();
        final boolean target = isDataInputEnabled;
        // The backend may refuse the request. Example: the flag is true, the backend returns
        // E_ENABLED false, so the flag becomes false, no event is raised, and the result set is
        // still marked out of sync.
        isDataInputEnabled = function.getExportingParameters().getBoolean( "E_ENABLED" );
        isResultSetInSync = false;
        // Notify listeners only if the backend took over the requested value
        if( target == isDataInputEnabled ) {
          if( QvEventingSwitch.isNewEventingEnabled ) {
            raiseEvent( EventTypes.STATE_CHANGED );
          } else {
            raiseEvent( EventTypes.RESULT_SET_CHANGED );
          }
        }
      }
      isDataInputNotified = true;
      return true;
    }
    return false;
  }

  @Override
  public boolean synchronizeServerState() {
    // A nested call while synchronization is running returns false at once instead of recursing.
    if( !inServerSynchronization ) {
      inServerSynchronization = true;
      // "|=" is used instead of "||" so that every structure is synchronized even if an earlier one
      // already reported a change.
      boolean changed = super.synchronizeServerState();
      // Structures 0 and 1 are cast to ProviderQvStructure because createStructure creates only
      // that type here.
      if( getStructure( 0 ) != null ) {
        changed |= ( ( ProviderQvStructure )getStructure( 0 ) ).synchronizeServerState();
      }
      if( getStructure( 1 ) != null ) {
        changed |= ( ( ProviderQvStructure )getStructure( 1 ) ).synchronizeServerState();
      }
      changed |= synchronizeDataEntryEnabled();
      inServerSynchronization = false;
      return changed;
    }
    return false;
  }

  /**
   * Details are fetched once per state; the flag is not reset after a variable submit, only the
   * cell list is.
   */
  void loadDataCellDetails() {
    if( dataCellDetailsLoaded ) {
      return;
    }

    // This function is created without graceful failure, unlike the data entry call.
    final IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure( "BICS_PROV_GET_DATACELL_DETAILS" );
    function.execute();
    final IRfcTable details = function.getExportingParameters().getTable( "E_THX_DETAILS" );
    // Ensures dataCells is populated before detail rows are matched to cells by their ID.
    getDataCells();
    details.firstRow();
    final int size = details.size();
    for( int i = 0; i < size; i++ ) {
      final int id = details.getInt( "ID" );
      final ProviderQvDataCell dataCell = dataCells.getById( id );
      // Detail rows whose ID matches no known data cell are skipped.
      if( dataCell != null ) {
        ProviderMetaObject keyfigure = null;
        MetaObjectType tlogoType = null;
        {
          final String tlogoTypeString = details.getString( "KEYFIGURE_TLOGO" );
          // An empty or null KEYFIGURE_TLOGO leaves the key figure null.
          if( tlogoTypeString != null && tlogoTypeString.length() > 0 ) {
            tlogoType = MetaObjectType.getByName( tlogoTypeString );
          }
        }
        if( tlogoType != null ) {
          final String keyfigureName = details.getString( "KEYFIGURE_NAME" );
          final String keyfigureText = details.getString( "KEYFIGURE_TEXT" );
          keyfigure = new ProviderMetaObject( keyfigureName, keyfigureText, tlogoType );
        }
        final int sameSelectionAs = details.getInt( "SAME_SELECTION_AS" );
        ProviderQvDataCell referenceDataCell = null;
        // SAME_SELECTION_AS 0 means no reference cell, so the row's own SELECTION table is used.
        if( sameSelectionAs != 0 ) {
          referenceDataCell = dataCells.getById( sameSelectionAs );
        }
        IProviderSelection selection = null;
        // When the reference cell is found, the two cells share one selection object instead of
        // building a second copy.
        if( referenceDataCell != null ) {
          // Reuse the selection of the data cell with the same selection
          selection = referenceDataCell.getSelection();
        } else {
          final IRfcTable rfcSelection = details.getTable( "SELECTION" );
          selection = createSelection( Selection.SelectionType.DATA_CELL_SELECTION, rfcSelection, true );
        }
        dataCell.setDetails( keyfigure, selection );
      }
      // Advances the details cursor for the next iteration; all reads above use the current row.
      details.nextRow();
    }
    dataCellDetailsLoaded = true;
  }

  @Override
  public void destroy() {
    super.destroy();
    if( resultSet != null ) {
      resultSet.destroy();
      resultSet = null;
    }
    // The axes array itself is dropped, so axis access after destroy is not supported.
    axes = null;
    lockedDataCells = null;
  }

  public ProviderQvDataCellLockMap getDataCellLockMap() {
    // Created on first use; getResultSet clears it before each execution when backend locking is
    // active.
    if( lockedDataCells == null ) {
      lockedDataCells = new ProviderQvDataCellLockMap();
    }
    return lockedDataCells;
  }

  @Override
  public void dataChangedNotification() {
    // Resets the sync flag before raising DATA_CHANGED, so listeners that fetch the result set in
    // response get fresh data.
    this.resetResultSetInSync();
    this.raiseEvent( EventTypes.DATA_CHANGED );
  }

  @Override
  protected IDesignTimeInfo createDesignTimeInfo() {
    final ProviderQvDesignTimeInfo designTimeInfo = new ProviderQvDesignTimeInfo( this );
    return designTimeInfo;
  }

  public IQvDesignTimeInfo getQvDesignTimeInfo() {
    return ( IQvDesignTimeInfo )getDesignTimeInfo();
  }

  public boolean supportsCurrencyTranslation() {
    // Any CURKZ value other than "N", including null, counts as support.
    return !"N".equals( metaQueryProperties.getString( "CURKZ" ) );
  }

  public IProviderQvCurrencyTranslationSetting getCurrencyTranslationSetting() {
    if( currencyTranslationSetting == null ) {
      // The last argument is true only when CURKZ is "X". This object registers as a listener so
      // setting changes reach onEvent and mark the result set out of sync.
      currencyTranslationSetting =
          new ProviderQvCurrencyTranslationSetting( getSessionAnchor(), stateQueryProperties, "X".equals( metaQueryProperties.getString( "CURKZ" ) ) );
      currencyTranslationSetting.registerEventListener( EventTypes.STATE_CHANGED, this );
    }
    return currencyTranslationSetting;
  }

  public int getResultSetSizeLimit() {
    return resultSetLimit;
  }

  public void setResultSetSizeLimit( final int limit ) {
    if( limit != resultSetLimit ) {
      isResultSetInSync = false;
    }
    resultSetLimit = limit;
  }

  public int getResultSetSize( final IProviderResultSet resultSet ) {
    // Only works for result sets created by this class, since it casts to ProviderResultSet.
    return( ( ProviderResultSet )resultSet ).getResultSetSize();
  }

  @Override
  public VariantContextType getDefaultVariableVariantContextType() {
    return IQueryView.VARIABLE_VARIANT_CONTEXT_TYPE;
  }

  public IProviderResultSetMx createCursorResultSetProvider( final IQueryView.ResultSetType type ) {

    // Each call returns a new cursor provider bound to this query view.
    final BWProviderResultSetMx providerCallbackResult = new BWProviderResultSetMx( this );
    return providerCallbackResult;
  }

  @Override
  public boolean prepareForEvent( final PreparationEvent preparationEvent, final IPreparationContext context ) {
    boolean prepared = super.prepareForEvent( preparationEvent, context );
    // Only before a result set fetch, and only when the backend state is not yet in sync, a
    // set-state RFC step is queued in the preparation context. This object listens for its
    // execution, and true is reported.
    if( preparationEvent == PreparationEvent.QUERY_VIEW_BEFORE_RESULT_SET && !isAbapInSync ) {
      initializeState();

      final IRfcFunction setStateFunction = createSetStateFunction();
      doPreprocessingForPreparationFunction( setStateFunction );
      final IProviderBundleService executor = retrieveBundleServiceExecutorFromContext( context, null );
      preparationStep = new PreparationStepRfc( context, this, preparationEvent, executor, setStateFunction );
      context.addPreparationStep( preparationStep );
      preparationStep.registerEventListener( com.sap.ip.bi.base.application.preparation.EventTypes.PREPARATION_STEP_EXECUTED, this );
      prepared = true;
    }

    return prepared;
  }

  /**
   * Determines whether backend value locking is active for this Query View.
   *
   * @return true if backend value locking is active
   */
  public boolean isBackendValueLockingActive() {
    // Example: a data area with ValueLocking None returns false and one with BackendAllQueries or
    // BackendPerQuery returns true. Neither answer is cached, so the data area is asked again on
    // every call; any other setting falls through to the property check.
    if( this.backendValueLockingActive == TriStateBool.DEFAULT ) {
      // Determine value locking setting for data area - the DA configuration always wins.
      if( this.dataArea != null ) {
        if( this.dataArea.hasCreationProperties() && this.dataArea.getCreationProperties().supportsValueLocking() ) {
          final DataAreaConstants.ValueLocking cellLocking = this.dataArea.getCreationProperties().getValueLocking();
          if( cellLocking == DataAreaConstants.ValueLocking.None ) {
            return false;
          } else if( cellLocking == DataAreaConstants.ValueLocking.BackendAllQueries
              || cellLocking == DataAreaConstants.ValueLocking.BackendPerQuery ) {
            return true;
          }
        }
      }
      // Otherwise the application property and the backend support decide.
      final boolean checkValueLockingEnabled =
          this.getApplication().getProperties().getBooleanValue( ApplicationProperties.PROPERTY_BACKEND_CELL_LOCKING );
      // Caches true only when the application property is set and the backend result set table has
      // a LOCKED_VALUE field.
      this.backendValueLockingActive = TriStateBool.get( checkValueLockingEnabled && this.supportsBackendValueLocking() );
    }
    return this.backendValueLockingActive.getBoolean();
  }

  public boolean supportsBackendValueLocking() {
    final IRfcFunction function = this.getRfcProxy().createFunctionWithoutGracefulFailure( "BICS_PROV_GET_RESULT_SET" );
    // Checks the function's table metadata for the LOCKED_VALUE field without executing the
    // function.
    return function.getTablesParameters().getTable( "E_T_DATA_CELLS" ).hasField( "LOCKED_VALUE" );
  }

  public String getUniqueID() {
    // The handle of this provider object serves as its id for the data area.
    return this.handle;
  }

  /**
   * Returns whether the model has a stale state which requires a sync. This is true when locks are active,
   * data input is enabled, a result set exists and it is not in sync with the server state.
   *
   * @return whether there is a pending sync operation
   */
  public boolean isPlanningSyncNeeded() {
    // Not needed when no locking is done
    if( !this.isBackendValueLockingActive() ) {
      return false;
    }
    // Not needed when no data input is enabled 
    if( !this.isDataInputEnabled ) {
      return false;
    }
    // Sync can only be needed where a model is present
    if( this.resultSet == null ) {
      return false;
    }
    // The result set is only valid on server state
    return !this.isResultSetInSync;
  }

  public boolean needsPlanningSyncNotification() {
    // Only notify if locking is active and datainput is enabled
    if( this.isBackendValueLockingActive() ) {
      // Example: locking active and data input disabled gives false; locking inactive always gives
      // false.
      return this.isDataInputEnabled;
    }
    return false;
  }

  public void syncStateForPlanning() {
    if( this.needsPlanningSyncNotification() ) {
      // Pushes state to the backend only when planning sync notifications apply, going through the
      // re-entry guarded synchronizeServerState.
      this.synchronizeServerState();
    }
  }

  /**
   * Checks the presence of the "Value Exception enabled NOP" capability.
   */
  public boolean isValueExceptionNOPPlanningEnabled() {
    final ICapabilityService capabilityService = this.getSystemDescription().getCapabilityService();
    // The capability is queried with the argument 1; without a capability service the result is
    // false.
    if( capabilityService != null ) {
      return capabilityService.isSupported( BWProviderCapability.PLANNING_ENABLED_NOP, 1 );
    }
    return false;
  }
}
