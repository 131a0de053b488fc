/*
 * Single recorder of repository calls for the whole process. startTrace creates a directory under
 * java.io.tmpdir with the XML log MMRTrace.xml and the zip MMRTraceData.trc. stopTrace closes both
 * and returns the directory path. Every traced call goes through startOfMethod, which returns a
 * MethodIdentifier, and then endOfMethod. The level decides what is written: 100 writes
 * methodStart and methodEnd tags, 200 adds input and return data, and 300 adds call stacks. The
 * writingData flag is set while the trace itself serialises instances, so isRecording is false
 * during that time.
 */
package com.sap.ip.mmr.trace;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.AssociationsContainer;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.xml.XmlWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MmrTrace {
  // trace levels
  public static final int TRACE_LEVEL_NONE = 0;
  /**
   * Levels are cumulative, because every check uses >= or >.
   */
  public static final int TRACE_LEVEL_METHODS = 100;
  public static final int TRACE_LEVEL_INSTANCES = 200;
  public static final int TRACE_LEVEL_CALL_STACK = 300;
  // directory and file names
  public static final String NAME_TRACE_DIR = "MMRTrace_";
  /**
   * The directory name is NAME_TRACE_DIR followed by a time string from Utilities.
   */
  public static final String NAME_TRACE_FILE = "MMRTrace.xml";
  public static final String NAME_TRACE_DATA_FILE = "MMRTraceData.trc";
  // names of entries inside MMRTraceData.trc
  public static final String NAME_METHOD_ID = "M_"; 
  /**
   * For example, call 5 writes "M_5_I.xml", "M_5_R.xml" and "CS_5.txt", and the third exception
   * written gets "ES_2.txt".
   */
  public static final String NAME_CALL_STACK_ID = "CS_"; 
  public static final String NAME_EXCEPTION_CALL_STACK_ID = "ES_"; 

  
  
  /**
   * Created on the first call to getMmrTrace.
   */
  private static MmrTrace mmrTrace; // singleton;
  
  private int traceLevel = TRACE_LEVEL_NONE;
  private int counterExceptions = 0;
  private File traceDirectory;
  private boolean writingData = false;
  private ZipOutputStream zipOsData;
  /**
   * stopTrace flushes and closes the zip only when this count is positive.
   */
  private int zipOsDataNRecords = 0;
  private PrintWriter printWriterLog;
  /**
   * Deferred inserts, written at the next commit or close and before the zip is closed in
   * stopTrace.
   */
  private List insertsNotWritten = new ArrayList(); // Object[] { MethodIdentifier, parameters }
  private MethodIdentifier notReplayed; // the running call of the program that is not replayed
  /**
   * Stack length seen when notReplayed started. It is used to find that call's frame in deeper
   * stacks.
   */
  private int notReplayedDepth; // the depth of its stack
  
  private MmrTrace() {
  }
  
  public static MmrTrace getMmrTrace() {
    if (mmrTrace == null) {
      mmrTrace = new MmrTrace ();
    }
    return mmrTrace;
  }
  
  public synchronized void startTrace (int traceLevelNew) {
    String method = "startTrace()";
    
    // A running trace is not restarted, so a second startTrace with a positive level is ignored
    // until stopTrace.
    if (traceLevel > TRACE_LEVEL_NONE) {
      return;
    }
    try {
      traceLevel = traceLevelNew;

      String pathTmp = System.getProperty ("java.io.tmpdir");
      String time = Utilities.getUtilities().getTimeSAPInternalFormat();
      traceDirectory = new File (pathTmp + '/' + NAME_TRACE_DIR + time);
      traceDirectory.mkdir();
      
      counterExceptions = 0;
      // A level from 1 to 99 opens the data zip but not the XML log.
      if (traceLevel >= TRACE_LEVEL_METHODS) {
        File file = new File (traceDirectory.getAbsolutePath() + '/' + NAME_TRACE_FILE);
        FileOutputStream fos = new FileOutputStream (file);
        printWriterLog = new PrintWriter (fos);
        XmlWriter.writeTagStart(printWriterLog, 0, "mmrtrace", new Object[] {"time", time});
      }
      
      if (traceLevel > TRACE_LEVEL_NONE) {
        File file = new File (traceDirectory.getAbsolutePath() + '/' + NAME_TRACE_DATA_FILE);
        FileOutputStream fos = new FileOutputStream (file);
        zipOsData = new ZipOutputStream(new BufferedOutputStream (fos));
        zipOsDataNRecords = 0;
      }
    } catch (Exception e) {
      Repository.writeThrowableToCategoryStatic(method, e);
    }
  }

  public synchronized String stopTrace () {
    String method = "stopTrace()";
    
    // Closes the root tag opened in startTrace.
    if (traceLevel >= TRACE_LEVEL_METHODS) {
      XmlWriter.writeTagEnd(printWriterLog, 0, "mmrtrace");
      printWriterLog.flush();
      printWriterLog.close();
    }

    // Inserts still pending are written before the zip is closed.
    if (traceLevel > TRACE_LEVEL_NONE && zipOsDataNRecords > 0) {
      writeInputsOfInserts();
      try {
        zipOsData.flush();
        zipOsData.close();
      } catch (Exception e) {
        Repository.writeThrowableToCategoryStatic(method, e);
      }
    }

    // Resetting the level lets the next startTrace create a new directory. traceDirectory keeps
    // the last path.
    traceLevel = TRACE_LEVEL_NONE;
    if (traceDirectory != null) {
      return traceDirectory.getAbsolutePath();
    } else {
      return null;
    }
  }
  
  /**
   * A MethodIdentifier is returned even when tracing is off. The caller passes it back through
   * endOfMethod.
   */
  public synchronized MethodIdentifier startOfMethod (IRepository repository, Class theClass, String method, Object[] parameters, boolean replayable) {
    MethodIdentifier mi = new MethodIdentifier(this, repository, theClass.getName(), method);

    if (traceLevel >= TRACE_LEVEL_METHODS) {
      // A call the repository or its links container makes itself while it serves another call
      // (a frame of theirs below the traced method) is made again when that call is replayed: it
      // is not replayable. What the repository does right inside a call of the program that is
      // not replayed (e.g. the instances it inserts as it reads a stream) is replayed instead.
      StackTraceElement[] ste = new Throwable().getStackTrace();
      // Starts at index 2, skipping startOfMethod and the traced method, and looks for the first
      // deeper frame of Repository or AssociationsContainer.
      int i = 2;
      while (i < ste.length && !ste[i].getClassName().equals(Repository.class.getName())
          && !ste[i].getClassName().equals(AssociationsContainer.class.getName())) {
        i++;
      }
      // No such frame means the program made the call directly. A non-replayable direct call
      // becomes notReplayed, and the stack length is saved with it.
      if (i == ste.length) {
        notReplayed = replayable ? null : mi;
        notReplayedDepth = ste.length;
      } else {
        // Not nested only when the first repository frame is the frame of the running not-replayed
        // call. For example, with notReplayedDepth 10 and a stack of 14, that frame is at 14 - 10
        // + 1 = 5, so only i == 5 counts as not nested. Any repository frame found while no such
        // call is running makes the call nested.
        mi.nested = notReplayed == null || i != ste.length - notReplayedDepth + 1;
      }
      replayable = replayable && !mi.nested;
      // The connection id stays empty when the repository has no connection.
      String conId = "";
      if (mi.getRepository().getConnection() != null) {
        conId = mi.getRepository().getConnection().getConnectionId();
      }
      XmlWriter.writeTagStartEnd(printWriterLog, 3, "methodStart",
          new Object[] {"call",         String.valueOf(mi.getId()),
                        "connectionId", conId,
                        "name",         mi.getName(),
                        "className",    mi.getClassName(),
                        "replayable",   Boolean.valueOf(replayable)
          });
    }

    if (traceLevel >= TRACE_LEVEL_INSTANCES) {
      // Pending inserts are written before a commit or close records its own inputs. By then the
      // program has set the inserted instances' values.
      if (method.startsWith("commit(") || method.equals("close()")) {
        writeInputsOfInserts();
      }
      if (method.startsWith("insert(")) {
        // A program gives the instance it inserts its values after the insert: the instance is
        // written as the next commit (or the closing of the connection) finds it.
        insertsNotWritten.add(new Object[] { mi, parameters });
      } else {
        // writingData makes isRecording false while the parameters are serialised. finally resets
        // it even if writing throws.
        writingData = true;
        try {
          mi.writeInputParameters (zipOsData, parameters);
        } finally {
          writingData = false;
        }
      }
      // Counted even when the insert is deferred or no entry is written.
      zipOsDataNRecords++;
    }

    if (traceLevel >= TRACE_LEVEL_CALL_STACK) {
      try {
        // Throwing gives a stack whose first two frames, throwMethod and startOfMethod,
        // writeCallStack skips, so the dump begins at the traced method.
        throwMethod();
      } catch (IllegalArgumentException e) {
        writeCallStack(mi, e);
      }
    }

    return mi;
  }
  
  /**
   * Writes the deferred inserts in the order they were made, then empties the list.
   */
  private void writeInputsOfInserts() {
    writingData = true;
    try {
      for (Iterator i = insertsNotWritten.iterator(); i.hasNext();) {
        Object[] insert = (Object[]) i.next();
        ((MethodIdentifier) insert[0]).writeInputParameters (zipOsData, (Object[]) insert[1]);
      }
      insertsNotWritten.clear();
    } finally {
      writingData = false;
    }
  }

  /**
   * Thrown and caught exception here to get the current call stack.
   * @throws IllegalArgumentException
   */
  private void throwMethod() throws IllegalArgumentException {
    throw new IllegalArgumentException();
  }

  private void writeCallStack(MethodIdentifier mi, Exception eStack) {
    String method = "writeCallStack(MethodIdentifier mi, Exception eStack)";
    
    String name = NAME_CALL_STACK_ID + mi.getId() + ".txt";
    StringBuffer sb = new StringBuffer();
    sb.append("Method call: "+ mi.getId() +  ", " + mi.getName());
    sb.append(Utilities.SystemLineSeparator);
    sb.append(Utilities.SystemLineSeparator);
    
    StackTraceElement[] ste = eStack.getStackTrace();
    // With two frames or fewer, only the header line is written.
    if (ste.length > 2) {
      for (int i = 2; i < ste.length; i++) {
        sb.append (ste[i].toString());
        sb.append (Utilities.SystemLineSeparator);
      }
    }
    if (zipOsData != null) {
      try {
        ZipEntry ze = new ZipEntry (name);
        zipOsData.putNextEntry (ze);
        zipOsData.write (sb.toString().getBytes());
        zipOsData.closeEntry ();
        zipOsData.flush();
        zipOsDataNRecords++;
      } catch (Exception e) {
        Repository.writeThrowableToCategoryStatic(method, e);
      }  
      
    }

  }

  
  /**
   * Not synchronized. The tag is "error" for an Error, "exception" for an Exception, and
   * "Exception" for any other Throwable. Entries are numbered by counterExceptions, not by a call
   * id.
   */
  public void writeThrowableCallStack(String methodName, Throwable eStack) {
    String method = "writeThrowableCallStack(String methodName, Exception eStack)";
    
    String tagName = "Exception";
    if (eStack instanceof Error) {
      tagName = "error";
    } else if (eStack instanceof Exception) {
      tagName = "exception";
    }
    XmlWriter.writeTagStartEnd(printWriterLog, 3, tagName,
        new String[] {  "name",       eStack.getClass().getName(), 
                        "detail",     eStack.toString()
        });
    
    String name = NAME_EXCEPTION_CALL_STACK_ID + counterExceptions + ".txt";
    StringBuffer sb = new StringBuffer();
    sb.append("Method call: "+ counterExceptions +  ", " + methodName);
    sb.append(Utilities.SystemLineSeparator);
    sb.append(Utilities.SystemLineSeparator);
    
    StackTraceElement[] ste = eStack.getStackTrace();
    if (ste.length > 2) {
      for (int i = 2; i < ste.length; i++) {
        sb.append (ste[i].toString());
        sb.append (Utilities.SystemLineSeparator);
      }
    }
    if (zipOsData != null) {
      try {
        ZipEntry ze = new ZipEntry (name);
        zipOsData.putNextEntry (ze);
        zipOsData.write (sb.toString().getBytes());
        zipOsData.closeEntry ();
        zipOsData.flush();
        zipOsDataNRecords++;
      } catch (Exception e) {
        Repository.writeThrowableToCategoryStatic(method, e);
      }  
      
    }
    
    counterExceptions++;
  }

  public synchronized void endOfMethod(MethodIdentifier mi, Object returnValue, boolean replayable) {

    // The nested flag stored on the handle also forces the end tag's replayable to false.
    replayable = replayable && !mi.nested;
    // Once the not-replayed call ends, later calls that have a repository frame are treated as
    // nested again.
    if (mi == notReplayed) {
      notReplayed = null;
    }
    if (traceLevel >= TRACE_LEVEL_METHODS) {
      String conId = "";
      if (mi.getRepository().getConnection() != null) {
        conId = mi.getRepository().getConnection().getConnectionId();
      }
      XmlWriter.writeTagStartEnd(printWriterLog, 3, "methodEnd  ",
          new Object[] {"call",         String.valueOf(mi.getId()),
                        "connectionId", conId,
                        "name",         mi.getName(),
                        "className",    mi.getClassName(),
                        "replayable",   Boolean.valueOf(replayable)
          });
    }
    
    if (traceLevel >= TRACE_LEVEL_INSTANCES) {
      writingData = true;
      try {
        mi.writeReturnParameter (zipOsData, returnValue);
      } finally {
        writingData = false;
      }
      // Counted even when the return value is null or an empty array and no entry is written.
      zipOsDataNRecords++;
    }
  }
  
  /**
   * True from a startTrace with a positive level until stopTrace, but for the calls the trace
   * itself makes while it writes the data of a call (copies of the instances written).
   */
  static public boolean isRecording () {
    return getMmrTrace().traceLevel > TRACE_LEVEL_NONE && !getMmrTrace().writingData;
  }

  /**
   * Null before the first startTrace. After stopTrace it still returns the last directory.
   */
  public File getTraceDirectory() {
    return traceDirectory;
  }
}
