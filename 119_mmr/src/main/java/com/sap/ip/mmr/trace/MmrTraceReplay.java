/*
 * Command-line entry point that takes a trace directory path, sends the repository log to the
 * console, and replays the trace through MmrTraceReader. Failures are written to the log instead
 * of being thrown, so main returns normally either way.
 */
package com.sap.ip.mmr.trace;

import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.Repository;

import java.io.File;
import java.io.IOException;

/**
 * Replays a MMR trace log.
 */
public class MmrTraceReplay
{
  /**
   * Starts the replay.
   */
  public static void main(String[] args)
  {
    final String method = "main(String[] args)";

    if (args.length==0)
    {
      System.err.println("MmrTraceReplay [path of trace directory]");
      return;
    }

    ConnectionSpec cxs = new ConnectionSpec();
    Repository.getCategory().addLog(cxs.createConsoleLog());
    Repository.getCategory().setEffectiveSeverity(400);

    MmrTraceReplay mmrTraceReplay=new MmrTraceReplay();

    try
    {
      mmrTraceReplay.replay(args[0]);
    }
    catch (Exception t)
    {
      Repository.writeThrowableToCategoryStatic(method, t);
    }
  }

  /**
   * Reads the MMR trace directory and replays the MMR trace data.
   */
  public void replay(String path) throws Exception{

    // Checks only that the path exists; MmrTraceReader reports a missing trace file itself.
    File dirTrace = new File(path);
    if (!dirTrace.exists())
    {
      throw new IOException(path);
    }

    MmrTraceReader reader = new MmrTraceReader(dirTrace);
    reader.read();
  }
}
