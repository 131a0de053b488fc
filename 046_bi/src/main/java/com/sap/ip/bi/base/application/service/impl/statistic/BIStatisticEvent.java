/*
 * Presents one row of backend statistic data as a completed statistic event that is also its own
 * handle. getStatisticHandle returns this, so handle number, type and object name come from the
 * same row. Every value is read from the row on demand except the event type, which is built once
 * and kept. Runtimes are row values multiplied by 1000 and rounded; parent, stack level and
 * fragment runtime are fixed placeholders, and setters are ignored or reject the call. toString
 * and toStringReverted format the same data with the time first or last.
 */
package com.sap.ip.bi.base.application.service.impl.statistic;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.statistic.IBiStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticApplicationStep;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * This class represents an individual statistic event.
 */
public class BIStatisticEvent implements IBiStatisticEvent, IStatisticHandle {
  /**
   * Row backing all getters.
   */
  private final IRfcStructure data;
  /**
   * Position given by the creator, returned as the event number.
   */
  private final int index;
  private StatisticEventType eventType;
  private final BIStatisticStep step;

  /**
   * Constructor
   * 
   * @param step
   * @param data
   * @param index
   */
  public BIStatisticEvent(BIStatisticStep step, IRfcStructure data, int index) {
    this.data = data;
    this.index = index;
    this.step = step;
  }

  /**
   * @return the event type
   */
  public StatisticEventType getEventType() {
    // Built on first use; an unknown HANDLETP name becomes a remote handle type instead of null.
    if (eventType == null) {
      StatisticHandleType handleType = StatisticHandleType.get(data.getString("HANDLETP"));
      if (handleType == null) {
        handleType = StatisticHandleType.createRemoteHandleType(data.getString("HANDLETP"));
      }
      eventType =
          StatisticEventType.create(data.getInt("EVENTID"), data.getString("TXTSH"), handleType, true);
    }
    return eventType;
  }

  /**
   * @return the count in this statistic event
   */
  public int getCounter() {
    // The fraction is truncated, so 2.9 gives 2.
    return (int) data.getDouble("EVCOUNT");
  }

  /**
   * Not supported; always throws an {@link UnsupportedOperationException}.
   * 
   * @param counter
   */
  public void setCounter(int counter) {
    throw new UnsupportedOperationException();
  }

  /**
   * @return <code>true</code> if this event is completed
   */
  public boolean isCompleted() {
    return true;
  }

  /**
   * @return the runtime of only the last fragment
   */
  public long getLastFragmentRuntime() {
    return 0L;
  }

  /**
   * @return the runtime of an event, including its child events
   */
  public long getGrossRuntime() {
    // Gross equals net, since the row carries a single time.
    return getNetRuntime();
  }

  /**
   * @return the runtime of event excluding child events
   */
  public long getNetRuntime() {
    // For example, 0.0125 becomes 12.5 and rounds to 13.
    return Math.round(data.getDouble("EVTIME") * 1000);
  }

  /**
   * @return the number of this statistic event.
   */
  public int getEventNumber() {
    return index;
  }

  /**
   * @return the stack level. The root of a hierarchy is level 1. 0 -> not available
   */
  public int getEventStackLevel() {
    return 0;
  }

  /**
   * @return the statistic step this event is related to
   */
  public IStatisticApplicationStep getStep() {
    return step.getApplicationStep();
  }

  @Override
  public String toString() {
    // RFC events print as "13 ms: RFC name (id)"; others as "13 ms, 2: event object (id)", where
    // the count appears only when positive, and the event name and id only when the id is not -1.
    if (getEventType().getHandleType().getName().equals("BRFC")) {
      return getGrossRuntime()
          + " ms: RFC "
          + (getStatisticHandle() != null ? getStatisticHandle().getObjectName() : "")
          + " ("
          + getEventType().getEventId()
          + ")";
    } else {
      BiStringBuilder output =
          BiStringBuilderFactory.getNextAvailable(BIStatisticEvent.class, getGrossRuntime() + "");
      if ((getGrossRuntime() != getNetRuntime()) && (getNetRuntime() != 0)) {
        output.append("/").append(getNetRuntime());
      }
      output.append(" ms");
      if (getCounter() > 0) {
        output.append(", ").append(getCounter());
      }
      output.append(": ");
      if (getEventType().getEventId() != -1) {
        output.append(getEventType().getEventName()).append(" ");
      }
      if ((getStatisticHandle() != null) && (getStatisticHandle().getObjectName() != null)) {
        output.append(getStatisticHandle().getObjectName()).append(" ");
      }
      if (getEventType().getEventId() != -1) {
        output.append("(").append(getEventType().getEventId()).append(")");
      }
      return output.resolveAndRelease();
    }
  }

  /**
   * withTimeInMs controls the time display: above zero it is a threshold, -2 shows the time for
   * any runtime above -2, and other values omit it.
   */
  public String toStringReverted(int withTimeInMs) {
    if (getEventType().getHandleType().getName().equals("BRFC")) {
      String event =
          "RFC "
              + (getStatisticHandle() != null ? getStatisticHandle().getObjectName() : "")
              + " ("
              + getEventType().getEventId()
              + ")";
      if ((withTimeInMs > 0) || (withTimeInMs == -2)) {
        // With threshold 10, a 13 ms event shows its time, and a 10 ms event does not.
        if (getGrossRuntime() > withTimeInMs) {
          event += ": " + getGrossRuntime() + " ms";
        }
      }
      return event;
    } else {
      BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(BIStatisticEvent.class, 20);
      if (getEventType().getEventId() != -1) {
        output.append(getEventType().getEventName()).append(" ");
      }
      if ((getStatisticHandle() != null) && (getStatisticHandle().getObjectName() != null)) {
        String objectName = getStatisticHandle().getObjectName();
        // Without time display, an object name containing "ms" and ":" is cut at the first colon,
        // so "Query: 40 ms" becomes "Query".
        if ((withTimeInMs <= 0) && (withTimeInMs != -2)) {
          if (objectName.contains("ms") && objectName.contains(":")) {
            objectName = objectName.substring(0, objectName.indexOf(":"));
          }
        }
        output.append(objectName).append(" ");
      }
      if (getEventType().getEventId() != -1) {
        output.append("(").append(getEventType().getEventId()).append(")");
      }
      // Now the time.
      if ((withTimeInMs > 0) || (withTimeInMs == -2)) {
        if (getGrossRuntime() > withTimeInMs) {
          output.append(": ");
          output.append(getGrossRuntime());
          if ((getGrossRuntime() != getNetRuntime()) && (getNetRuntime() != 0)) {
            output.append("/").append(getNetRuntime());
          }
          output.append(" ms");
          if (getCounter() > 0) {
            output.append(", ").append(getCounter());
          }
        }
      }
      return output.resolveAndRelease();
    }
  }

  public IStatisticEvent getParentEvent() {
    return null;
  }

  public IStatisticHandle getStatisticHandle() {
    // The event serves as its own handle.
    return this;
  }

  /**
   * Ignored; handle data always comes from the row.
   */
  public void setStatisticHandle(IStatisticHandle statisticHandle) {
  }

  public StatisticHandleType getHandleType() {
    return getEventType().getHandleType();
  }

  public int getHandleNumber() {
    return data.getInt("HANDLEID");
  }

  /**
   * Falls back to the InfoProvider when the object name is null or empty.
   */
  public String getObjectName() {
    String result = data.getString("OBJNAME");
    if (result == null || result.length() == 0) {
      result = data.getString("INFOPROV");
    }
    return result;
  }

  /**
   * Ignored; the name always comes from the row.
   */
  public void setObjectName(String name) {
  }
}
