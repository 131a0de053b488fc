/*
 * Runs one file-based synchronization for a user. The outbound sync file goes to the
 * DiscSyncController as an outbound package, then the next inbound package is written to the
 * inbound file, and any failure is reported as a SyncException.
 */
package com.sap.ip.me.sync.viafile;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.spi.sync.SyncManagerSPI;
import com.sap.ip.me.sync.Synchronizer;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class DiscSynchronizer implements Synchronizer {
  private DiscSyncController controller;
  public DiscSynchronizer(DiscSyncController controller) {
    this.controller = controller;
  }

  @Override
  public int getSyncCount() {
    // Takes the outbound sync count from the platform SyncManager, which must be a SyncManagerSPI
    // for this cast to succeed.
    return ((SyncManagerSPI) SyncManager.getInstance()).getNextSyncCountOut();
  }

  @Override
  public void exchangeData(String username, String outboundFileName, String inboundFileName,
      boolean compressed) throws SyncException {
    User user = UserManagerImpl.getUserManagerImplInstance().getUser(username);

    try {
      controller.addSyncPackageToOutbound(user.getUniqueID(), new FileInputStream(
          outboundFileName), getSyncCount());
      controller.getNextSyncPackageFromInbound(user.getUniqueID(), new FileOutputStream(
          inboundFileName));
    } catch (Exception e) {
      // A failure in either step, such as a missing outbound file, is logged here, and only a
      // fixed message reaches the caller.
      AppLog.getInstance("MI/Sync").logException(
          50, e, true);
      throw new SyncException("Transport-layer sync exception raised");
    }
  }
}
