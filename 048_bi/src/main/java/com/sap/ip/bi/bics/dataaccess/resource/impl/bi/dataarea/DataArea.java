/*
 * Represents a named backend data area that several data-access services share: it sends save,
 * reset and refresh commands, creates the area with optional properties and keeps the registered
 * awareness objects informed. Each registered object that is also an RfcService gets the inner
 * FunctionListener attached to its proxy. Every function those services run then has I_DATA_AREA
 * filled with this area's name beforehand, and is checked afterwards for the contains-data flag
 * and the out-of-sync provider table. Changes found there update hasChangedData, notify matching
 * objects and raise STATE_CHANGED or DATA_CHANGED. isApplicable must succeed before registration,
 * since it sets the name and creates the function listener.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.dataarea;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceBase;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataArea;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaAwareness;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaPlanningStateSyncSupport;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaServiceDescription;
import com.sap.ip.bi.bics.dataaccess.resource.bi.dataarea.IDataAreaBase;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.util.TriStateBool;

import java.util.ArrayList;
import java.util.List;

public class DataArea extends RfcService<IDataArea> implements IDataAreaBase, IEventSourceBase
{
   /**
    * The command function receives SAVE, RESET or REFRESH; the other three functions sync planning
    * state, create the area and close it.
    */
   private static String RFC_FUNCTION = "BICS_CONS_DATA_AREA_COMMAND";
   private static String RFC_FUNCTION_PLAN_SYNC = "BICS_CONS_DATA_AREA_PLAN_SYNC";
   private static String RFC_FUNCTION_CREATE = "BICS_CONS_CREATE_DATA_AREA";
   private static String RFC_FUNCTION_CLOSE = "BICS_PROV_CLOSE";
   /**
    * Registered awareness objects in registration order; add does not check for an existing entry,
    * so duplicates are possible.
    */
   final ArrayList<IDataAreaAwareness> listener = new ArrayList<IDataAreaAwareness>(10);
   /**
    * Last value of E_DATA_AREA_CONTAINS_DATA seen after any function; starts as false.
    */
   boolean hasChangedData = false;
   /**
    * Set from the service description in isApplicable and written into every I_DATA_AREA field.
    */
   String name;
   /**
    * Set at the end of destroy; from then on this object's own pre- and post-processing hooks
    * return at once.
    */
   private boolean destroyed = false;
   private IEventSourceHelper eventSourceHelper;
   private IRfcFunctionListener functionListener;

   /**
    * Set by a restart notification so that the next synchronizePlanningState calls the backend
    * even if no object asks for it; cleared only after a sync that returns no exception.
    */
   private boolean forcePlanningSync;

   /**
    * DEFAULT means not yet probed; checkProperties replaces it once with TRUE or FALSE and never
    * probes again.
    */
   private TriStateBool propertiesSupported = TriStateBool.DEFAULT;
   private DataAreaProperties properties;
   /**
    * Becomes true after a successful create and also on any listener registration; create refuses
    * to run once it is true.
    */
   private boolean created = false;

   @Override
   public void setupService(IServiceDescription<?> serviceDescription, IServiceManagement sessionResource,
      IApplicationBase applicationBase, IServiceResourceDescription serviceResourceDescription)
   {
      super.setupService(serviceDescription, sessionResource, applicationBase, serviceResourceDescription);

      // The event helper is built from the session anchor available after base setup, and every
      // event method below delegates to it.
      this.eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
   }

   @Override
   public void initialization()
   {
      super.initialization();
   }

   public boolean supportsCreationProperties()
   {
      checkProperties();
      return this.propertiesSupported.getBoolean();
   }

   /**
    * Probes whether the creation function exists, with graceful failure, so a missing function
    * gives null instead of an error.
    */
   private void checkProperties()
   {
      if (this.propertiesSupported == TriStateBool.DEFAULT)
      {
         IRfcFunction rfcFunction = getRfcProxy().createFunctionWithGracefulFailure(RFC_FUNCTION_CREATE);
         if (rfcFunction == null)
         {
            this.propertiesSupported = TriStateBool.FALSE;
         }
         else
         {
            this.propertiesSupported = TriStateBool.TRUE;
         }
      }
   }

   @Override
   public DataAreaProperties getCreationProperties()
   {
      checkProperties();
      // Returns null when the backend lacks the creation function; otherwise one properties object
      // is created lazily and reused.
      if (this.propertiesSupported.getBoolean() && this.properties == null)
      {
         this.properties = new DataAreaProperties(this);
      }
      return this.properties;
   }

   public boolean hasCreationProperties()
   {
      return this.properties != null;
   }

   /**
    * Needs the properties object from getCreationProperties, since its fields are read here.
    * Returns false when the backend reports E_DATA_AREA_ERROR and leaves created false, so the
    * call can be repeated. Any call after success, or after a registration, throws
    * UnsupportedOperationException.
    */
   public boolean create()
   {
      if (this.created)
      {
         throw new UnsupportedOperationException();
      }
      IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure(RFC_FUNCTION_CREATE);
      IRfcStructure importing = function.getImportingParameters();
      importing.set("I_DATA_AREA", this.name);
      IRfcStructure properties = importing.getStructure("I_S_PROPERTIES");
      // Cell locking is sent only when set, while environment and model are always sent.
      if (this.properties.getValueLocking() != null)
      {
         properties.set("BACKEND_CELL_LOCKING", this.properties.getValueLocking().getKey());
      }
      properties.set("ENVIRONMENT", this.properties.getEnvironment());
      properties.set("MODEL", this.properties.getModel());

      function.execute();
      boolean error = function.getExportingParameters().getBoolean("E_DATA_AREA_ERROR");
      if (error)
      {
         return false;
      }
      else
      {
         this.created = true;
         return true;
      }
   }

   boolean isCreated()
   {
      return this.created;
   }

   public String getName()
   {
      return this.name;
   }

   @Override
   public boolean isApplicable()
   {
      // The name and the function listener are set only when the base service is applicable, so
      // later registration and function hooks depend on this returning true first.
      if (super.isApplicable())
      {
         IDataAreaServiceDescription daeseDescription = (IDataAreaServiceDescription) getServiceDescription();
         name = daeseDescription.getName();
         functionListener = new FunctionListener();
         return true;
      }
      else
      {
         return false;
      }
   }

   public boolean hasChangedData()
   {
      return hasChangedData;
   }

   /**
    * Sends one command to the command function; the exception text that execute returns is not
    * checked.
    */
   private void execute(String command)
   {
      IRfcFunction rfcFunction = this.getRfcProxy().createFunctionWithoutGracefulFailure(RFC_FUNCTION);
      IRfcStructure importParameters = rfcFunction.getImportingParameters();
      importParameters.set("I_COMMAND", command);
      rfcFunction.execute();
   }

   @Override
   public void destroy()
   {

      if (listener != null)
      {
         // Iterates backwards because each unregister removes its entry, which would shift later
         // entries under a forward index and skip them.
         for (int i = listener.size() - 1; i >= 0; i--)
         {
            unregisterDataChangedListener(listener.get(i));
         }
      }
      IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure(RFC_FUNCTION_CLOSE);
      IRfcStructure importing = function.getImportingParameters();
      // The close call runs only when the function has a data-provider name parameter, and the
      // area name is passed in it.
      if (importing.hasField("I_DATA_PROVIDER_NAME"))
      {
         importing.set("I_DATA_PROVIDER_NAME", name);
         function.execute();
      }
      super.destroy();
      // Only after this line do doPreProcessing and doPostProcessing return early.
      destroyed = true;
   }

   public void saveData()
   {
      execute("SAVE");
   }

   public void resetData()
   {
      execute("RESET");
   }

   public void refreshData()
   {
      execute("REFRESH");
   }

   public boolean isShareable()
   {
      return true;
   }

   /**
    * Does nothing without listeners. doSync turns true when any object reports a needed sync, and
    * each object that needs notification is synced locally and its handle collected.
    */
   public void synchronizePlanningState()
   {
      if (listener == null || listener.size() == 0)
      {
         return;
      }

      boolean doSync = false;
      IDataAreaAwareness object;
      List<IDataAreaPlanningStateSyncSupport> dataAreaSyncList = new ArrayList<IDataAreaPlanningStateSyncSupport>();
      for (int i = 0; i < this.listener.size(); ++i)
      {
         object = this.listener.get(i);
         if (object instanceof IDataAreaPlanningStateSyncSupport)
         {
            IDataAreaPlanningStateSyncSupport dataAreaPlanStateSync = (IDataAreaPlanningStateSyncSupport) object;

            if (dataAreaPlanStateSync.isPlanningSyncNeeded())
            {
               doSync = true;
            }
            if (dataAreaPlanStateSync.needsPlanningSyncNotification())
            {
               dataAreaPlanStateSync.syncStateForPlanning();
               dataAreaSyncList.add(dataAreaPlanStateSync);
            }
         }
      }

      // The backend call runs on a needed or forced sync, with one row per collected handle; the
      // table may be empty when no object asked for notification.
      if (doSync || this.forcePlanningSync)
      {
         IRfcFunction rfcFunction = getRfcProxy().createFunctionWithoutGracefulFailure(RFC_FUNCTION_PLAN_SYNC);
         IRfcStructure importParameters = rfcFunction.getTablesParameters();
         IRfcTable dataProviderHandles = importParameters.getTable("I_T_DATA_PROVIDER_HANDLE");
         IRfcStructure handles = null;
         for (IDataAreaPlanningStateSyncSupport dataAreaPlanStateSync : dataAreaSyncList)
         {
            handles = dataProviderHandles.createNewStructureOfTableRowType();
            handles.set("HANDLE", dataAreaPlanStateSync.getUniqueID());
            dataProviderHandles.appendRow(handles);
         }
         String exception = rfcFunction.execute();
         // An exception text is thrown as a programming error before the force flag is cleared, so
         // a forced sync stays pending.
         if (exception != null)
         {
            throw new BicsProgrammErrorException(exception);
         }

         this.forcePlanningSync = false;
      }
   }

   /**
    * Only objects that are already registered, support planning sync and need notification force
    * the next sync.
    */
   public void dataAreaAwarenessRestartNotification(IDataAreaAwareness object)
   {
      if (listener.contains(object))
      {
         if (object instanceof IDataAreaPlanningStateSyncSupport)
         {
            if (((IDataAreaPlanningStateSyncSupport) object).needsPlanningSyncNotification())
            {
               this.forcePlanningSync = true;
            }
         }
      }
   }

   /**
    * When the object is an RfcService, attaches the shared function listener to its proxy;
    * functionListener comes from isApplicable.
    */
   public void registerDataChangedListener(IDataAreaAwareness object)
   {
      listener.add(object);
      if (object instanceof RfcService<?>)
      {
         RfcService<?> rfcService = (RfcService<?>) object;
         rfcService.getRfcProxy().addFunctionListener(functionListener);
      }
      // Registration counts as the area existing, so a later create throws.
      this.created = true;
   }

   public void unregisterDataChangedListener(IDataAreaAwareness object)
   {
      // ArrayList.remove drops only the first matching entry, so a duplicate registration leaves
      // one behind.
      listener.remove(object);
      if (object instanceof RfcService<?>)
      {
         RfcService<?> rfcService = (RfcService<?>) object;
         rfcService.getRfcProxy().removeFunctionListener(functionListener);
      }
   }

   @Override
   public void doPreProcessing(IRfcFunction rfcFunction)
   {
      if (destroyed) // ignore functions processed after destroy
      {
         return;
      }

      // The base hook runs first, then the listener writes this area's name into I_DATA_AREA.
      super.doPreProcessing(rfcFunction);
      functionListener.doPreProcessing(rfcFunction);
   }

   @Override
   public void doPostProcessing(IRfcFunction rfcFunction)
   {
      if (destroyed) // ignore functions processed after destroy
      {
         return;
      }

      super.doPostProcessing(rfcFunction);
      functionListener.doPostProcessing(rfcFunction);
   }

   /**
    * Hook attached to the proxies of registered services and called from this area's own hooks; it
    * reads and writes the outer object's state.
    */
   class FunctionListener implements IRfcFunctionListener
   {

      public void doPostProcessing(IRfcFunction rfcFunction)
      {
         IRfcStructure exportParameters = rfcFunction.getExportingParameters();
      
         if (exportParameters.hasField("E_DATA_AREA_CONTAINS_DATA"))
         {
            boolean newValue = exportParameters.getBoolean("E_DATA_AREA_CONTAINS_DATA");
            // STATE_CHANGED fires only when the flag really changes, not after every function.
            if (hasChangedData != newValue)
            {
               hasChangedData = newValue;
               raiseEvent(EventTypes.STATE_CHANGED);
            }
         }
         IRfcStructure tablesParameter = rfcFunction.getTablesParameters();
         if (tablesParameter.hasField("E_T_OUT_OF_SYNC_DP"))
         {
            IRfcTable outOfSync = tablesParameter.getTable("E_T_OUT_OF_SYNC_DP");
            if (outOfSync.size() > 0)
            {
               if (listener.size() > 0)
               {

                  // The table is known to be non-empty, so the do-while handles the first row
                  // before nextRow is called.
                  outOfSync.firstRow();
                  String name = null;
                  String uName;
                  IDataAreaAwareness object;
                  // Each row notifies every listener whose unique name equals its NAME, so one row
                  // may reach several objects, and rows without a name are skipped.
                  int sizeListeners = listener.size();
                  do
                  {
                     name = outOfSync.getString("NAME");
                     if (name != null)
                     {
                        for (int i = 0; i < sizeListeners; i++)
                        {
                           object = listener.get(i);
                           uName = object.getUniqueName();
                           if (name.equals(uName))
                           {
                              object.dataChangedNotification();
                           }
                        }
                     }
                  }
                  while (outOfSync.nextRow());

                  // Raised once per function after all rows, even when no name matched.
                  raiseEvent(EventTypes.DATA_CHANGED);
               }

            }

         }
      }

      /**
       * For each function that has the field, replaces any I_DATA_AREA value with this area's
       * name.
       */
      public void doPreProcessing(IRfcFunction rfcFunction)
      {
         IRfcStructure importParaters = rfcFunction.getImportingParameters();
         if (importParaters.hasField("I_DATA_AREA"))
         {
            importParaters.set("I_DATA_AREA", name);
         }
      }

   }

   /**
    * All event methods delegate to the helper created in setupService.
    */
   public void raiseEvent(IEvent event)
   {
      this.eventSourceHelper.raiseEvent(event);
   }

   public void raiseEvent(EventType eventType)
   {
      this.eventSourceHelper.raiseEvent(eventType);
   }

   public void raiseEvent(EventType eventType, Object eventObject)
   {
      this.eventSourceHelper.raiseEvent(eventType, eventObject);
   }

   public void registerEventListener(EventType eventType, IEventListener listener)
   {
      this.eventSourceHelper.registerEventListener(eventType, listener);

   }

   public void unregisterEventListener(EventType eventType, IEventListener listener)
   {
      this.eventSourceHelper.unregisterEventListener(eventType, listener);
   }

   public EventRegistrationEnumeration getEventRegistrations()
   {
      return this.eventSourceHelper.getEventRegistrations();
   }

}
