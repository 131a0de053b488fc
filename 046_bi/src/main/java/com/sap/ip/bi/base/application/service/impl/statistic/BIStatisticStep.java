package com.sap.ip.bi.base.application.service.impl.statistic;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.base.application.statistic.IBIStatisticStep;
import com.sap.ip.bi.base.application.statistic.IBIStepIds;
import com.sap.ip.bi.base.application.statistic.IStatisticApplicationStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Aggregated statistic information for only one step.
 */
public class BIStatisticStep implements IBIStatisticStep {

  private final List olapEvents;
  private final List dataManagerEvents;
  private final BIStepIds stepIds;
  private long userWaitTime;
  private IStatisticApplicationStep applStep;

  /**
   * Constructor
   * 
   * @param olapData OLAP statistic
   * @param dataManager Data manager statistic
   */
  public BIStatisticStep(IRfcTable olapData, IRfcTable dataManager) {
    // Precondition: olapData is positioned on the first row of this step. Consecutive rows with
    // the same STEPUID are consumed, and the cursor is left on the last of them. The caller must
    // call nextRow to reach the next step.
    stepIds = new BIStepIds(olapData.getString("SESSIONUID"), olapData.getString("STEPUID"));
    olapEvents = new ArrayList(30);
    int counter = 0;
    do {
      // Rows with EVENTID 1 only add their time, converted to milliseconds, to the user wait time.
      // The counter numbers only the events that are kept.
      if (olapData.getInt("EVENTID") == 1) {
        userWaitTime += Math.round(olapData.getDouble("EVTIME") * 1000);
      } else {
        olapEvents.add(new BIStatisticEvent(this, olapData.getTableRow(), counter++));
      }
      // Now i parse the ids and search for Step information
      if (olapData.hasNext()) {
        olapData.nextRow();
        // Peeks one row ahead and steps back if it belongs to another step.
        if (olapData.getString("STEPUID").equals(stepIds.getStepId())) {
          continue;
        } else {
          olapData.previousRow();
        }
      }
      break;
    } while (true);

    // Starts at the first data manager row with this STEPUID and takes only the rows that follow
    // it without a gap. If none match, the list stays empty.
    IRfcTableRow dataManagerRow = dataManager.getTableRowByFieldValue("STEPUID", stepIds.getStepId());
    dataManagerEvents = new ArrayList(20);
    if (dataManagerRow != null) {
      counter = 0;
      dataManager.setRow(dataManagerRow.getRow());
      do {
        dataManagerEvents.add(new StatisticDataManager(this, dataManager.getTableRow(), counter++));
        // Now i parse the ids and search for Step information
        if (dataManager.hasNext()) {
          dataManager.nextRow();
          if (dataManager.getString("STEPUID").equals(stepIds.getStepId())) {
            continue;
          }
          dataManager.previousRow();
        }

        break;
      } while (true);
    }
  }

  /**
   * @return the step identifiers
   */
  public IBIStepIds getStepIds() {
    return stepIds;
  }

  /**
   * @return the olap events of this step
   */
  public List getOlapEvents() {
    return olapEvents;
  }

  /**
   * @return the data manager events of this step
   */
  public List getDataManagerEvents() {
    return dataManagerEvents;
  }

  /**
   * Binds this object to an application related statistic step object.
   * 
   * @param step
   */
  public void bindToApplicationStep(IStatisticApplicationStep step) {
    applStep = step;
  }

  /**
   * @return the bound application related statistic step object.
   */
  public IStatisticApplicationStep getApplicationStep() {
    return applStep;
  }

  public long getOlapUserWaitRuntime() {
    return userWaitTime;
  }
}
