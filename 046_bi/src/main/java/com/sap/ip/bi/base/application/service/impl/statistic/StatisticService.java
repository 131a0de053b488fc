package com.sap.ip.bi.base.application.service.impl.statistic;

import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcFunction;
import com.sap.ip.bi.base.application.statistic.IBIStatisticStep;
import com.sap.ip.bi.base.application.statistic.IBIStepIds;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.application.statistic.IStatisticService;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Service that sends client statistic events to the backend and reads OLAP statistic data back
 * over RFC. It is never shared (see isShareable).
 */
public class StatisticService extends RfcService<IStatisticService>
  implements IStatisticService
{
  /**
   * Result of the last OLAP statistic call. It is loaded on first use by getBIStatisticSteps or
   * getAbapWorkprocessProperties, and both reuse it until loadNewData runs again.
   */
  private IRfcFunction data;

  /**
   * Gets the session and step IDs of the current statistic step. The flag
   * <tt>closeStep</tt> states, whether the current statistic step should be
   * closed.
   */
  public IBIStepIds writeEvents(boolean closeStep)
  {
    IRfcFunction func = getRfcProxy().createFunctionWithoutGracefulFailure("RSBOLAP_BICS_STATISTIC_INFO");

    // The close flag is set only when requested; otherwise the importing parameter keeps whatever
    // value the new function starts with.
    if (closeStep) {
      IRfcStructure importStruct = func.getImportingParameters();
      importStruct.set("I_STATISTIC_STEP_CLOSE", true);
    }
    func.execute();

    IRfcStructure exportStruct = func.getExportingParameters();
    return new BIStepIds(exportStruct.getString("E_SESSION_UID"), exportStruct.getString("E_STEP_UID"));
  }

  /**
   * Moves the time of the profiling event at aIndex, plus any offset it has already collected,
   * into the offset slot of its parent, and recurses while the parent is itself a profiling event.
   * The time thus ends up on the first non-profiling ancestor. The forwarded flag makes sure an
   * event's own runtime is added only once, even when a child reaches it again through recursion.
   * Example: P1 (runtime 5) under P2 (runtime 3) under E gives E an offset of 8, whichever of P1
   * or P2 comes first in the array.
   */
  private void forwardProfilingTimes(int aIndex, IStatisticEvent[] aEvents, boolean[] aProfilingTimesForwarded, long[] aProfilingTimesOffset)
  {
    IStatisticEvent parentEvent = aEvents[aIndex].getParentEvent();
    if (parentEvent == null) {
      return;
    }
    int eventsLength = aEvents.length;
    for (int typeIndex = 0; typeIndex < eventsLength; typeIndex++) {
      // The parent is found by identity. If it is not in the array, nothing is moved.
      if (parentEvent == aEvents[typeIndex]) {
        if (!aProfilingTimesForwarded[aIndex]) {
          aProfilingTimesOffset[typeIndex] += aEvents[aIndex].getLastFragmentRuntime() + aProfilingTimesOffset[aIndex];
          aProfilingTimesForwarded[aIndex] = true;
        } else {
          aProfilingTimesOffset[typeIndex] += aProfilingTimesOffset[aIndex];
        }
        // The offset is cleared once handed on, so a later pass over the same event cannot add it
        // a second time.
        aProfilingTimesOffset[aIndex] = 0L;
        if (parentEvent.getEventType() == IStatisticManagerBase.PROFILING_EVENT_TYPE) {
          forwardProfilingTimes(typeIndex, aEvents, aProfilingTimesForwarded, aProfilingTimesOffset);
        }
        // This ends the search after the first match.
        typeIndex = eventsLength;
      }
    }
  }

  /**
   * Fills the statistic table <tt>eventsStructure</tt> with the given
   * <tt>events</tt>. The parameter <tt>eventsStructure</tt> must be an IRfcTable.
   * <p>
   * The method also ensures, that the event for profiling is not sent.
   * Instead, the events profiling times will be added to the parent of the 
   * profiling event.
   * </p>
   * <p>
   * Events with a runtime of at most 1e-5, no object name and a count of 0 are
   * filtered out, as are events with negative IDs.
   * </p>
   */
  public void writeEvents(IStatisticEvent[] events, Object eventsStructure)
  {
    if (!(eventsStructure instanceof IRfcTable)) {
      throw new BIBaseRuntimeException(RfcFunction.class, "InvalidStatisticContainer");
    }
    IRfcTable statisticData = (IRfcTable)eventsStructure;
    // Clearing first means rows from an earlier call never remain, and the rows appended below
    // start at the first row.
    statisticData.clear();
    int eventsLength = events.length;
    long[] profilingTimes = new long[eventsLength];
    boolean[] profilingTimesForwarded = new boolean[eventsLength];
    double[] runtimesToSend = new double[eventsLength];
    int numberOfEvents = 0;

    // All profiling time must be forwarded before any runtime is computed, because a child later
    // in the array can add to a parent earlier in it.
    for (int i = 0; i < eventsLength; i++) {
      if (events[i].getEventType() == IStatisticManagerBase.PROFILING_EVENT_TYPE) {
        forwardProfilingTimes(i, events, profilingTimesForwarded, profilingTimes);
      }
    }
    for (int i = 0; i < eventsLength; i++) {
      if (events[i].getEventType() == IStatisticManagerBase.PROFILING_EVENT_TYPE) {
        continue;
      }
      // Own runtime plus forwarded offset, divided by 1000. For example, 2500 plus an offset of
      // 500 gives 3.0.
      runtimesToSend[i] = ((events[i].getLastFragmentRuntime() + profilingTimes[i]) / 1000.0D);
      // Both values are longs, so a positive sum is at least 0.001 after division. The 1e-5 limit
      // therefore drops only sums of zero or less, and only when there is also no object name and
      // no positive counter.
      if (((runtimesToSend[i] <= 1.E-005D) && ((events[i].getStatisticHandle() == null) || (events[i].getStatisticHandle().getObjectName() == null)) && (events[i].getCounter() <= 0)) || 
      // only statistic events with non-negative IDs are sent
      (events[i].getEventType().getEventId() < 0)) {
        continue;
      }
      // Counting first lets all rows be appended in one call before they are filled.
      numberOfEvents++;
    }

    if (numberOfEvents > 0) {
      // The table was cleared, so firstRow lands on the first appended row.
      statisticData.appendRows(numberOfEvents);
      statisticData.firstRow();
      for (int i = 0; i < eventsLength; i++) {
        // Rows are filled only for events passing this test. The number of rows was fixed by the
        // count in the loop above.
        if (((runtimesToSend[i] <= 1.E-005D) && ((events[i].getStatisticHandle() == null) || (events[i].getStatisticHandle().getObjectName() == null)) && (events[i].getCounter() <= 0)) || 
        // only statistic events with non-negative IDs are sent
        (events[i].getEventType().getEventId() < 0)) {
          continue;
        }

        statisticData.set("EVENTID", events[i].getEventType().getEventId());
        // HANDLEID and OBJNAME stay unset when the event has no handle.
        if (events[i].getStatisticHandle() != null) {
          statisticData.set("HANDLEID", events[i].getStatisticHandle().getHandleNumber());
          statisticData.set("OBJNAME", events[i].getStatisticHandle().getObjectName());
        }
        statisticData.set("HANDLETP", events[i].getEventType().getHandleType().getName());
        statisticData.set("EVCOUNT", events[i].getCounter());
        statisticData.set("EVTIME", runtimesToSend[i]);
        statisticData.nextRow();
      }
    }
  }

  /**
   * Statistic Service is not shareable.
   */
  @Override
  public boolean isShareable()
  {
    return false;
  }

  public void loadNewData()
  {
    // Each call executes a new RFC and replaces the cached result used by the getters below.
    data = getRfcProxy().createFunctionWithoutGracefulFailure("RSBOLAP_BICS_GET_OLAP_STATISTI");
    data.execute();
  }

  /**
   * Returns a List of {@link IBIStatisticStep} objects, built from the loaded
   * OLAP statistic data.
   */
  public List<IBIStatisticStep> getBIStatisticSteps()
  {
    // Loaded lazily. Later calls see the same data until loadNewData is called again.
    if (data == null)
      loadNewData();

    IRfcStructure exportStruct = data.getTablesParameters();

    IRfcTable dataManager = exportStruct.getTable("E_T_DATA_MANAGER");
    IRfcTable olap = exportStruct.getTable("E_T_OLAP");
    List<IBIStatisticStep> res = new ArrayList<IBIStatisticStep>(10);
    if (olap.size() > 0) {
      olap.beforeFirstRow();
      while (olap.nextRow()) {
        // Each step is built while olap points at the current row and receives the whole data
        // manager table.
        res.add(new BIStatisticStep(olap, dataManager));
      }
    }
    return res;

  }

  public Properties getAbapWorkprocessProperties()
  {
    if (data == null)
      loadNewData();

    Properties res = new Properties();
    IRfcStructure exportStruct = data.getTablesParameters();

    // The properties table is optional; without it an empty Properties is returned. When a name
    // repeats, the later row wins.
    if (exportStruct.hasField("E_T_PROPERTIES")) {
      IRfcTable props = exportStruct.getTable("E_T_PROPERTIES");
      props.beforeFirstRow();
      while (props.nextRow()) {
        res.put(props.getString("NAME"), props.getString("VALUE"));
      }
    }
    return res;
  }
}
