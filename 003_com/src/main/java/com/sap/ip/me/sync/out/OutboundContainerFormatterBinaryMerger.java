package com.sap.ip.me.sync.out;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.sync.SyncContainerItem;
import com.sap.ip.me.sync.SyncHeader;
import com.sap.ip.me.sync.SyncMonitor;
import com.sap.ip.me.sync.utils.HelperBinaryReadWrite;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Formatter for an SyncOutboundContainer,
 * writes an outbound container to an OutputStream.
 * <br>
  */
public class OutboundContainerFormatterBinaryMerger extends OutboundContainerFormatter {

  private DataOutputStream datastream;

  public OutboundContainerFormatterBinaryMerger(OutputStream out)
  {
    // The prolog is written at construction so that it precedes every container. Any failure is
    // logged and rethrown as a RuntimeException carrying only the message.
    datastream = new DataOutputStream(out);
    try{
      writeProlog();
    }
    catch (Exception ex){
        AppLog.getInstance("MI/Sync").logException(50,"Cannot write to outbound package",ex,true);
        throw new RuntimeException(ex.getLocalizedMessage());
    }
  }


  public void flush() throws IOException
  {
    if (datastream != null) datastream.flush();
  }

  public void close() throws IOException
  {
    if (datastream!=null) datastream.close();
  }


  /**
   * Writes the prolog to stream.
   * Identify the stream as sync stream and add the index version and the sync protocol version.
   * @throws java.io.IOException
   */
  private void writeProlog() throws java.io.IOException{
    // The prolog is the sync id bytes, then index version 1 and the protocol version, each as a
    // 4-byte big-endian int.
    datastream.write(HelperBinaryReadWrite.SYNC_ID);
    datastream.writeInt(0x01); //Index version
    datastream.writeInt(SyncManager.getSyncProtocolVersion());
  }

  /**
    writes an outbound container.
    @param container the Warped outbound container to be written.
    @param headerindex the index, the header should get.
              (needed for the index, if multiple outboundcontainers should be written; 0 would end up with a unvalid package..)
    @param itemindex the first index, the items get (-1 will start with 1)
  */
  public void write(SyncOutboundContainer container, int headerindex, int itemindex) throws java.io.IOException{
    writeHeader(container);
    writeBodies(container);
  }


  private void writeHeader(SyncOutboundContainer container) throws java.io.IOException{
      SyncHeader header = container.getHeader();
      header.writeHeaderToStream(datastream, true);
  }


  /**
   * Writes the bodypart to stream.
   * @throws java.io.IOException
   */
  private void writeBodies(SyncOutboundContainer container) throws java.io.IOException {

    SyncContainerItem currentItem = new SyncContainerItem();
    int result=0;

    do {
        result = container.readNextElement(currentItem);
        if (result != -1){
          currentItem.writeItemToStream(datastream, true);
        }
    }while (result != -1);

  }

  /**
  * Writes the runtime information of the sync monitor to stream.
  * @param monitor The sync monitor that is needed for the runtime information
  */
  public void writeSyncMonitorInformation(SyncMonitor monitor) throws java.io.IOException
  {
      // Preparation is marked finished before any of the values below are read.
      monitor.finishedOutboundPreparation();
      // The block is framed by the short markers 0x300 and 0x301. Between them come, in order: a
      // first-cycle byte (1 or 0), an int, a string, three ints, and a string. A reader must use
      // the same order.
      datastream.writeShort(0x300);

      boolean isFirstSynchronization = monitor.isFirstSyncCycle();
      if (isFirstSynchronization)
          datastream.writeByte(0x01);
      else
          datastream.writeByte(0x00);

      datastream.writeInt(monitor.getOutboundProcessingTime());

      HelperBinaryReadWrite.writeString(datastream, monitor.getOutboundPreparationFinishedUTC());
      datastream.writeInt(monitor.getLastServerNetworkTime());
      datastream.writeInt(monitor.getLastClientInboundProcessingTime());
      datastream.writeInt(monitor.getLastSyncCycleTime());
      HelperBinaryReadWrite.writeString(datastream, monitor.getSyncCycleGUID());


      datastream.writeShort(0x301);

      
  }

}
