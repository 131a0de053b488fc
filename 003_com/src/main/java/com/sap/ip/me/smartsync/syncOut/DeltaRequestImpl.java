/*
 * Holds the download-request settings for one top-level sync BO descriptor. The processing type
 * starts from the descriptor's direct-sync flag and can be replaced through setProcessing. Reset
 * processing is accepted but ignored and always reads back as null.
 */
package com.sap.ip.me.smartsync.syncOut;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.smartsync.SyncBoDeltaRequest;
import com.sap.ip.me.api.smartsync.SyncBoDeltaRequestType;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoResetType;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;

final class DeltaRequestImpl implements SyncBoDeltaRequest {

  final TopRowDescriptor descriptor;


  private SyncBoDeltaRequestType requestProcessing;

  private static final Trace TRACE = Trace.getInstance("MI/Smartsync");


  /**
   * Defaults are applied after the descriptor is stored because setDefaults reads it.
   */
  public DeltaRequestImpl(TopRowDescriptor descriptor) {
    this.descriptor = descriptor;
    setDefaults();
  }

  public SyncBoDescriptor getSyncBoDescriptor() {
    return descriptor;
  }

  public void setProcessing(SyncBoDeltaRequestType requestProcessing) {
    this.requestProcessing = requestProcessing;
    // The message is built only when trace level 90 is active, so the string concatenation costs
    // nothing otherwise.
    if (TRACE.isLogging(90)) {
      TRACE.log(90, "SyncProcessing for " + descriptor + " was set to " + requestProcessing);
    }
  }

  public SyncBoDeltaRequestType getProcessing() {
    return requestProcessing;
  }


  /**
   * Chooses DIRECT_REQUEST when the descriptor requires direct sync, otherwise DEFAULT. Calling
   * this again discards any value set through setProcessing.
   */
  void setDefaults() {
    if (descriptor.isRequiredDirectSync()) {
      requestProcessing = SyncBoDeltaRequestType.DIRECT_REQUEST;
    }
    else {
      requestProcessing = SyncBoDeltaRequestType.DEFAULT;
    }

  }

  public void setResetProcessing(SyncBoResetType resetProcessing) {
    // reset processing is not supported here
  }

  public SyncBoResetType getResetProcessing() {
    // reset processing is not supported here
    return null;
  }

  /**
   * Combines descriptor and processing type for log output.
   */
  public String toString() {
    return getClass().getName() + " [SyncBoDescriptor=" + descriptor + ", SyncBoDeltaRequestType=" + requestProcessing + "]";
  }

}
