/*
 * Replays a recorded MMR trace and checks that each replayed call gives the same result as the
 * recorded one. read() opens the trace directory and runs a SAX parse of MMRTrace.xml, with this
 * object as the handler. For each replayable methodStart element, the recorded input parameters
 * are read from the MMRTraceData.trc zip, and the named method is invoked by reflection on the
 * repository, the connection factory or a connection. The return value is kept in objectsReturned
 * under its call number. The matching methodEnd element removes that value and compares it with
 * the recorded return parameter, so both handler methods rely on the zip staying open for the
 * whole parse.
 */
package com.sap.ip.mmr.trace;

import com.sap.ip.mmr.Connection;
import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.ComparatorInstances;
import com.sap.ip.mmr.foundation.JmiException;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class reads an MMR trace and replays the calls.
 */
public class MmrTraceReader extends DefaultHandler
{
  /**
   * Used as the log location when compareResult reports a mismatch.
   */
  protected final static Location location = Utilities.getUtilities().getLocation(MmrTraceReader.class);

  /**
   * Directory that must hold both MMRTrace.xml and MMRTraceData.trc.
   */
  File dirTrace;
  /**
   * Replayed return values keyed by the call attribute string; an entry lives only from its
   * methodStart to its methodEnd, and null returns are never stored, so methodEnd reads null for
   * them too.
   */
  private Map objectsReturned = new HashMap();
  /**
   * Opened at the start of read() and closed after a successful parse; callMethod and
   * compareResult read recorded parameters from it while the parse is running.
   */
  private ZipFile zipFileData;
  /**
   * Set when a replayed call fails, so that read() can rethrow the original exception instead of
   * the SAXException the parser passes back.
   */
  private Exception exceptionDuringRead; // exceptions raised in startElement

  public MmrTraceReader(File dirTrace)
  {
    this.dirTrace=dirTrace;
    exceptionDuringRead=null;
  }

  /**
   * Reads the trace directory and the MMR trace data.
   */
  public void read() throws Exception
  {
    try
    {
      // A missing trace file is reported as an IOException whose message is its absolute path.
      File traceFile = new File(dirTrace.getAbsolutePath() + '/' + "MMRTrace.xml");
      if (!traceFile.exists())
      {
        throw new IOException(traceFile.getAbsolutePath());
      }

      // Must be opened before parsing starts, because startElement reads recorded parameters from
      // it during the parse.
      zipFileData = new ZipFile(dirTrace.getAbsolutePath() + '/' + "MMRTraceData.trc");

      // Clearing the map keeps return values left over from an earlier read on this instance from
      // matching call numbers in the new trace.
      objectsReturned.clear();

      FileInputStream fis=new FileInputStream(traceFile);
      BufferedInputStream bis=new BufferedInputStream(fis);

      SAXParser saxParser = ClassLoaderFactory.getClassLoaderFactory().getSAXParser(RepositoryServer.getRepositoryServer(),null);

      // Replay happens inside this call: the parser invokes startElement for every element, and
      // each replayable call runs at that moment.
      saxParser.parse(bis, this);

      bis.close();
      fis.close();
      zipFileData.close();
    }
    catch (Exception t)
    {
      // A failed replayed call arrives here wrapped by the parser, so the stored original is
      // thrown in its place.
      if (exceptionDuringRead!=null)
      {
        throw exceptionDuringRead;
      }
      throw t;
    }
    finally
    {
      // Closes every connection held by the factory, including those opened by getConnection
      // during replay, on both success and failure.
      ConnectionFactory.getConnectionFactory().closeAll();
    }
  }

  /**
   * Handles the XML elements.
   * Startes the calls and stores the return objects.
   */
  public void startElement(String namespaceURI, String sName, String qName, Attributes attrs)
    throws SAXException
  {
    final String method="startElement(...)";

    if (sName.equals("methodStart"))
    {
      String callNumber = attrs.getValue("call");
      String connectionId = attrs.getValue("connectionId");
      String className = attrs.getValue("className");
      String methodName = attrs.getValue("name");
      String replayable = attrs.getValue("replayable");


      // Boolean.valueOf accepts "true" in any letter case; a missing attribute or any other value
      // skips the element without replaying it.
      if (replayable != null && Boolean.valueOf(replayable).booleanValue() == true)
      {
        try
        {
          Object oReturn = callMethod(callNumber,connectionId,className,methodName);

          if (oReturn != null)
          {
            objectsReturned.put(callNumber,oReturn);
          }
        }
        catch (Exception e)
        {
          exceptionDuringRead=e;
          throw new SAXException(e);
        }
      }
    }
    else if (sName.equals("methodEnd"))
    {
      String callNumber = attrs.getValue("call");
      String connectionId = attrs.getValue("connectionId");
      String className = attrs.getValue("className");
      String methodName = attrs.getValue("name");
      String replayable = attrs.getValue("replayable");


      if (replayable != null && Boolean.valueOf(replayable).booleanValue() == true)
      {
        // Removing the entry as it is read keeps the map down to calls that have started but not
        // yet ended.
        Object oReturn = objectsReturned.get(callNumber);
        objectsReturned.remove(callNumber);

        try
        {
          compareResult(className,methodName,callNumber,connectionId,oReturn);
        }
        catch (Exception e)
        {
          // The error is logged here, but exceptionDuringRead is not set, so read() throws the
          // exception it gets from the parser.
          Repository.writeThrowableToCategoryStatic(method,e);
          throw new SAXException(e);
       }
      }
    }
  }

  /**
   * Both values null counts as a match. A value on only one side throws 5002 (only replayed) or
   * 5003 (only recorded). When both are present, ComparatorInstances decides; a difference is
   * logged and thrown as 5004.
   */
  protected void compareResult(String className,String methodName, String callNumber, String connectionId, Object oReturnReplay) throws Exception
  {
    final String method="compareResult(...)";

    IConnection connection = getConnection(connectionId, callNumber);


    // Gets the recorded return value for the same call number from the trace data.
    Object returnParameter = MethodIdentifier.readReturnParameter(connection,zipFileData,callNumber);

    if (oReturnReplay!=null && returnParameter==null)
    {
      throw new JmiException("5002",new Object[]{methodName,callNumber,oReturnReplay});
    }
    else if (oReturnReplay==null && returnParameter!=null)
    {
      throw new JmiException("5003",new Object[]{methodName,callNumber,returnParameter});
    }
    else if (oReturnReplay!=null && returnParameter!=null)
    {
      boolean isEqual=true;

      ComparatorInstances ci=new ComparatorInstances();

      try
      {
        // A difference is signalled only by a JmiException; any other exception from compare
        // propagates out of compareResult unchanged.
        ci.compare(oReturnReplay,returnParameter,0);
      }
      catch (JmiException t)
      {
        Repository.writeThrowableToCategoryStatic("compareResult(...)",t);
        isEqual=false;
      }
      if (!isEqual)
      {
        Repository.getCategory().errorT(location,MMRResourceAccessor.getInstance().getMessageText(connection,"5004"),new Object[]{methodName,callNumber,oReturnReplay,returnParameter});

        throw new JmiException("5004",new Object[]{methodName,callNumber,oReturnReplay,returnParameter});
      }
    }
  }

  /**
   * Reuses the factory's connection for this id if one exists and otherwise creates it, so the
   * first replayed call for an id opens the connection and later calls share it; 5000 is thrown
   * when neither step returns a connection.
   */
  private IConnection getConnection(String connectionId, String callNumber)throws Exception
  {
    Object connection = ConnectionFactory.getConnectionFactory().getConnection(connectionId);

    if (connection==null)
    {
      connection = ConnectionFactory.getConnectionFactory().createConnection(connectionId);
    }

    if (connection==null)
    {
      throw new JmiException("5000", new Object[]{connectionId, callNumber});
    }

    return (IConnection)connection;
  }

  /**
   * Returns the class of a primitive type keyword, or null if the name is not a primitive type.
   */
  private static Class primitiveClass(String name)
  {
    // Gives the class for a keyword, for example "int" gives int.class; any other name, such as
    // "java.lang.Integer", gives null, and callers then load that name as a class.
    if (name.equals("boolean")) return boolean.class;
    if (name.equals("short")) return short.class;
    if (name.equals("int")) return int.class;
    if (name.equals("long")) return long.class;
    if (name.equals("double")) return double.class;
    if (name.equals("float")) return float.class;
    if (name.equals("byte")) return byte.class;
    if (name.equals("char")) return char.class;
    return null;
  }


  protected Object callMethod(String callNumber, String connectionId, String className, String methodName) throws Exception
  {
   Object oReturn = null;

   IConnection connection=null;
   // Calls on ConnectionFactory skip getConnection, so their parameters are read and the method is
   // invoked with a null connection.
   if (!className.equals(ConnectionFactory.class.getName()))
   {
     connection = getConnection(connectionId, callNumber);
   }

   Object[] inputParameters = MethodIdentifier.readInputParameters(connection,zipFileData,callNumber);

   oReturn = callMethod(connection,className,methodName, inputParameters);

   return oReturn;
  }

  /**
   * Parses a signature such as "getX(java.lang.String,int[])" into a method name and parameter
   * types, loads each type with the connection's class loader, looks up the public method and
   * invokes it on the target chosen by className.
   */
  protected Object callMethod(IConnection connection,String className,String methodName, Object[] inputParameters) throws Exception
  {
      Object oReturn = null;


      Class classOfInstance = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(null,connection).loadClass(className);

      int numOfArgs=0;
      if (inputParameters!=null)
        numOfArgs = inputParameters.length;

      Class[] classArgs = null;
      if (numOfArgs>0)
      {
        classArgs = new Class[numOfArgs];
      }



      int index1,index2;

      // Example: "find(java.lang.String, int[])" gives the name "find" and the list
      // "java.lang.String, int[]", which is split into "java.lang.String" and " int[]"; each piece
      // is trimmed in the loop.
      String name=methodName;
      index1=methodName.indexOf('(');
      if (index1>0)
        name=methodName.substring(0,index1);


      index2=methodName.lastIndexOf(')');

      methodName=methodName.trim();
      String s=methodName.substring(index1+1,index2).trim();

      String[] parameterTypes=null;
      if (s.length()>0)
        parameterTypes=s.split(",");
      else
        parameterTypes=new String[]{};


      // The recorded argument count must match the signature, or 5006 is thrown with the recorded
      // count.
      if (inputParameters!=null && parameterTypes.length!=inputParameters.length)
      {
        throw new JmiException("5006",new Object[]{new Integer(inputParameters.length),methodName});
      }
      // With no recorded inputs, every argument is passed as null, but the types still come from
      // the signature so that the method lookup works.
      if (inputParameters==null)
      {
        numOfArgs = parameterTypes.length;
        inputParameters = new Object[numOfArgs];

        classArgs = new Class[numOfArgs];

      }

      for (int i=0;i<parameterTypes.length && i<numOfArgs;i++)
      {
        String nameOfParameter = parameterTypes[i].trim();
        if (nameOfParameter.trim().length()>=1)
        {
          Class classOfParameter = primitiveClass(nameOfParameter);
          if (classOfParameter == null)
          {
            // For "int[]", the text before '[' is "int"; it resolves to int.class, and then to
            // int[].class through the zero-length array below.
            int idx = nameOfParameter.indexOf('[');
            if (idx > 0)
            {

              nameOfParameter = nameOfParameter.substring(0, idx);

              classOfParameter = primitiveClass(nameOfParameter);
              if (classOfParameter == null)
                classOfParameter = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(null,connection).loadClass(nameOfParameter);

              // The zero-length array is built only to get its Class object, since Array gives no
              // direct way to turn a component type into an array type.
              Object array = Array.newInstance(classOfParameter,0);

              classOfParameter = array.getClass();

            }
            else
            {
              classOfParameter = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(null,connection).loadClass(nameOfParameter);
            }

          }
          classArgs[i] = classOfParameter;
        }
      }



      Method method=null;


      try
      {
        // getMethod finds public methods only, including inherited ones; when none matches it
        // throws NoSuchMethodException, which ends the replay.
        method = classOfInstance.getMethod(name,classArgs);
      }
      catch (Exception t)
      {
          throw t;
      }


      if (method==null)
      {
        throw new JmiException("5001",new Object[]{methodName,inputParameters});
      }
      else
      {
        // The class name must be exactly Repository, ConnectionFactory or Connection. Those calls
        // run on the connection's repository, the factory singleton or the connection itself; any
        // other class gives 5005.
        if (className.equals(Repository.class.getName()))
          oReturn = method.invoke(connection.getRepository(), inputParameters);
        else if (className.equals(ConnectionFactory.class.getName()))
          oReturn = method.invoke(ConnectionFactory.getConnectionFactory(), inputParameters);
        else if (className.equals(Connection.class.getName()))
          oReturn = method.invoke(connection, inputParameters);
        else
        {
          throw new JmiException("5005",new Object[]{className,methodName});
        }
      }
      return oReturn;
  }

  }
