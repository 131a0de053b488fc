package com.sap.ip.bi.base.application.service.impl.statistic;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.statistic.IStatisticApplicationStep;
import com.sap.ip.bi.base.application.statistic.IStatisticDataManagerEvent;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Data manager event backed by one statistic row. All phase times in the row are in seconds and
 * are returned as rounded milliseconds.
 */
public class StatisticDataManager implements IStatisticDataManagerEvent {
  private final IRfcStructure data;
  private final int index;
  private final BIStatisticStep step;

  /**
   * @param step
   */
  public StatisticDataManager(BIStatisticStep step, IRfcStructure data, int index) {
    this.data = data;
    this.index = index;
    this.step = step;
  }

  /**
   * @return the handle of this data manager
   */
  public int getHandle() {
    return data.getInt("HANDLEID");
  }

  /**
   * @return the handle type of this data manager
   */
  public StatisticHandleType getHandleType() {
    // Not cached: the type is looked up on every call, and unknown codes get a new remote handle
    // type.
    StatisticHandleType handleType = StatisticHandleType.get(data.getString("HANDLETP"));
    if (handleType == null) {
      handleType = StatisticHandleType.createRemoteHandleType(data.getString("HANDLETP"));
    }
    return handleType;
  }

  /**
   * @return Name of the info provider of storage object
   */
  public String getInfoProviderName() {
    return data.getString("INFOPROV");
  }

  /**
   * @return Partion provider if available
   */
  public String getPartProviderName() {
    return data.getString("PARTPROV");
  }

  /**
   * @return name of an aggregate if available
   */
  public String getAggregateName() {
    return data.getString("AGGREGATE");
  }

  /**
   * @return time of the preparation phase (prepare access, select process definition)
   */
  public long getPrepareRuntime() {
    // Example: 0.004 s becomes 4 ms.
    return Math.round(data.getDouble("TIMEDMPREP") * 1000);
  }

  /**
   * @return time of the read phase (determine additonal sids, determine dimension values, read data)
   */
  public long getReadRuntime() {
    return Math.round(data.getDouble("TIMEREAD") * 1000);
  }

  /**
   * @return time of the read attribute phase
   */
  public long getNavigationAttributeRuntime() {
    return Math.round(data.getDouble("TIMENAVATTR") * 1000);
  }

  /**
   * @return time of the hierarchy phase
   */
  public long getHierarchyRuntime() {
    return Math.round(data.getDouble("TIMEHIERARCHY") * 1000);
  }

  /**
   * @return time for the postprocessing (include exception aggregation)
   */
  public long getPostprocessingRuntime() {
    return Math.round(data.getDouble("TIMEDMPOST") * 1000);
  }

  /**
   * @return time for the determination of dimension ids
   */
  public long getSidRuntime() {
    return Math.round(data.getDouble("TIMESID") * 1000);
  }

  @Override
  public String toString() {
    // The header shows the total runtime. Read, hierarchy and navigation attribute times are
    // listed only when above 0. Prepare, SID and postprocessing times appear only inside the
    // total.
    BiStringBuilder output =
        BiStringBuilderFactory.getNextAvailable(StatisticDataManager.class, getRuntime() + " ms");
    output.append(": InfoProvider: ").append(getInfoProviderName());
    if ((getPartProviderName() != null) && (getPartProviderName().length() > 0)) {
      output.append(", PartProvider: ").append(getPartProviderName());
    }
    if ((getAggregateName() != null) && (getAggregateName().length() > 0)) {
      output.append(", Aggregate: ").append(getAggregateName());
    }
    if (getReadRuntime() > 0) {
      output.append(", read: ").append(getReadRuntime()).append(" ms");
    }
    if (getHierarchyRuntime() > 0) {
      output.append(", hierarchy: ").append(getHierarchyRuntime()).append(" ms");
    }
    if (getNavigationAttributeRuntime() > 0) {
      output.append(", navAttributes:").append(getNavigationAttributeRuntime()).append(" ms");
    }
    return output.resolveAndRelease();
  }

  /**
   * Sum of six phases, each rounded on its own. Six phases of 0.0004 s each give 0 ms rather than
   * 2.4 ms.
   */
  public long getRuntime() {
    return getPrepareRuntime()
        + getReadRuntime()
        + getSidRuntime()
        + getHierarchyRuntime()
        + getNavigationAttributeRuntime()
        + getPostprocessingRuntime();
  }

  /**
   * Returns the event number of this DataManager event within the hierarchy
   * 
   * @return the event number
   */
  public int getEventNumber() {
    // Position within the step's data manager events, starting at 0.
    return index;
  }

  public IStatisticApplicationStep getStep() {
    return step.getApplicationStep();
  }
}
