/*
 * Handle for one traced repository call, created by MmrTrace.startOfMethod and holding the call's
 * id, class name, method name and repository. Ids come from a static counter, and an id names the
 * call's entries in the trace data zip: "M_<id>_I.xml" for inputs and "M_<id>_R.xml" for the
 * return value. The instance writers serialise with XmlWriter into a ZipOutputStream. The static
 * readers find the same entry names in a ZipFile, parse them with XmlReader and attach a
 * connection's repository to each IMMRInstance they read back. endOfMethod hands the call back to
 * the MmrTrace that created it.
 */
package com.sap.ip.mmr.trace;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.xml.XmlReader;
import com.sap.ip.mmr.xml.XmlWriter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class MethodIdentifier {
  private MmrTrace mmrTrace;
  private IRepository repository;
  private String className;
  private String name;
  private int id;
  private static int idCounter = 0;
  /**
   * Set by MmrTrace.startOfMethod. Both startOfMethod and endOfMethod then log the call as not
   * replayable.
   */
  boolean nested; // made by the repository itself while it serves another call

  public MethodIdentifier(MmrTrace mmrTrace, IRepository repository, String className, String name) {
    super();
    this.mmrTrace = mmrTrace;
    this.repository = repository;
    this.className = className;
    this.name = name;
    this.id = getNewId();
  }
  
  /**
   * Post-increment, so the first call gets id 0, the next 1, and so on.
   */
  private synchronized int getNewId() {
    return idCounter++;
  }

  /**
   * Passes this handle, so MmrTrace can log the same id, name and nested flag it logged at the
   * start.
   */
  public synchronized void endOfMethod(Object returnValue, boolean replayable) {
    mmrTrace.endOfMethod(this, returnValue, replayable);
  }

  public String getName() {
    return name;
  }

  public int getId() {
    return id;
  }

  public IRepository getRepository () {
    return repository;
  }
  
  /**
   * Null or empty parameters write no entry, and readInputParameters then returns null for that
   * call.
   */
  public void writeInputParameters(ZipOutputStream zipOsData, Object[] parameters) {
    if (parameters == null || parameters.length < 1) {
      return;
    }
    // For example, the call with id 7 writes "M_7_I.xml".
    writeParameters (zipOsData, getMethodInputDataFilename(String.valueOf(getId())), parameters, false);
  }
  
  public static String getMethodInputDataFilename(String callNumber) {
    String id = MmrTrace.NAME_METHOD_ID + callNumber + "_" + "I";
    String filename = id + ".xml";
    return filename;
  }

  /**
   * callNumber is the call id as text, matching the name used when writing. A missing entry gives
   * null.
   */
  public static Object[] readInputParameters(IConnection connection, ZipFile zipFileData, String callNumber) throws Exception {
    Object[] inputParameters = null;

    String filename = getMethodInputDataFilename(callNumber);
    ZipEntry ze = zipFileData.getEntry(filename);
    if (ze != null) {
      InputStream is = zipFileData.getInputStream(ze);
      XmlReader xmlReader = new XmlReader();
      // connection may be null. The reader then gets a null repository, and the instances read
      // back are given a null repository.
      IRepository repository = null;
      if (connection != null) {
        repository = connection.getRepository();
      }
      List list = xmlReader.read(repository, is);
      if (list != null && list.size() > 0) {
        // The first element read is taken as the whole parameter array.
        inputParameters = (Object[]) list.get(0);
        if (inputParameters instanceof Object[]) {
          Object[] objects = inputParameters;
          for (int i = 0; i < objects.length; i++) {
            if (objects[i] instanceof IMMRInstance) {
              ((IMMRInstance) objects[i]).set___Repository(repository);
            }
          }
        }
      }
    }
    return inputParameters;
  }
  
  /**
   * As for the input parameters, nothing is written for null or an empty array (the return of a
   * void method), and readReturnParameter then returns null.
   */
  public void writeReturnParameter(ZipOutputStream zipOsData, Object returnValue) {
    // && binds tighter than ||, so the test means null, or an array of length zero.
    if (returnValue == null || returnValue instanceof Object[] && ((Object[]) returnValue).length < 1) {
      return;
    }
    writeParameters (zipOsData, getMethodReturnDataFilename(String.valueOf(getId())), returnValue, true);
  }
  
  public static String getMethodReturnDataFilename(String callNumber) {
    String id = MmrTrace.NAME_METHOD_ID + callNumber + "_" + "R";
    String filename = id + ".xml";
    return filename;
  }

  /**
   * Unlike readInputParameters, connection is dereferenced directly here, so it must not be null.
   */
  public static Object readReturnParameter(IConnection connection, ZipFile zipFileData, String callNumber) throws Exception {
    Object returnParameter = null;

    String filename = getMethodReturnDataFilename(callNumber);
    ZipEntry ze = zipFileData.getEntry(filename);
    if (ze != null) {
      InputStream is = zipFileData.getInputStream(ze);
      XmlReader xmlReader = new XmlReader();
      List objects = xmlReader.read(connection.getRepository(), is);
      if (objects != null && objects.size() > 0) {
        returnParameter = objects.get(0);
        if (returnParameter instanceof Object[]) {
          Object[] objectsWithin = (Object[]) returnParameter;
          // A one-element array is unwrapped to its element: [x] gives x, while [x, y] stays an
          // array.
          if (objectsWithin.length == 1) {
            returnParameter = objectsWithin[0]; 
          }
        }
      }
    }
    
    // Only a top-level instance gets the repository, not the elements of an array with more than
    // one element.
    if (returnParameter instanceof IMMRInstance) {
      ((IMMRInstance) returnParameter).set___Repository(connection.getRepository());
    }

    return returnParameter;
  }
  
  
  /**
   * The XML is built in memory first. The zip entry is opened only after XmlWriter has finished,
   * so a failure while serialising is logged and leaves no partial entry. With a null zip stream
   * the data is serialised and then dropped.
   */
  private void writeParameters(ZipOutputStream zipOsData, String filename, Object parameters, boolean isReturnParameter) {
    String method = "writeParameters(String filename, Object parameters)";
    
    if (parameters == null) {
      return;
    }
    
    try {
      // write parameters into a buffer
      ByteArrayOutputStream baos = new ByteArrayOutputStream ();
      PrintWriter printWriter = new PrintWriter(baos);
      XmlWriter xmiWriter = new XmlWriter ();
      // Serialises with the repository of the traced call.
      xmiWriter.write(repository, printWriter, parameters);
      printWriter.flush();
      printWriter.close();
      
      // write parameters into zip file
      if (zipOsData != null) {
        ZipEntry ze = new ZipEntry (filename);
        zipOsData.putNextEntry (ze);
        zipOsData.write (baos.toByteArray());
        zipOsData.closeEntry ();
        zipOsData.flush();
      }
    } catch (Exception e) {
      Repository.writeThrowableToCategoryStatic(method, e);
    }  
  }

  public String getClassName () {
    return className;
  }
}
