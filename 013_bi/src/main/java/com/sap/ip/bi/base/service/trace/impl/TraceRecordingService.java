/*
 * Turns method calls, static calls, returns and events into CSV trace lines, one output per
 * session. open builds a TraceSession keyed by the anchor's session id, and close closes it and
 * drops it from the map. Every trace method for a session therefore needs a prior open. Call
 * traces raise the session's nesting level and return traces lower it, so only top-level calls and
 * their returns are written. Each record is a map keyed by the column constants below, numbered by
 * TraceSession.createMap, turned into text by TracePointProperties.createCsvLine and ended with
 * CRLF.
 */
package com.sap.ip.bi.base.service.trace.impl;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.session.impl.AbstractSessionBoundObject;
import com.sap.ip.bi.base.service.trace.ITraceRecordingService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraceRecordingService implements ITraceRecordingService {

  private static final boolean ENABLE_EVENT_TRACING = true;

  /**
   * A call is written only while the level after increment is at most this value, and a return
   * only when the level after decrement is below it. With 1, an outer call goes from 0 to 1 and is
   * written. A nested call at 2 is not written, and neither is its return back to 1. The outer
   * return back to 0 is written.
   */
  private static final int TRACE_LEVEL = 1;

  protected static final boolean HAS_CALLER_STACKTRACE = false;

  /**
   * Keys of a record map; the value stored under TYPE is one of the TYPE_ constants below.
   */
  protected static final String POSITION = "1pos";
  protected static final String TYPE = "2typ";
  protected static final String CLAZZ = "3cls";
  protected static final String CONSTANT = "3con";
  protected static final String SESSION_OBJECT_ID = "3soi";
  protected static final String METHOD = "4met";
  protected static final String RETURN_CLAZZ = "5rtc";
  protected static final String ARGUMENTS = "6arg";
  protected static final String VALUE = "7val";
  protected static final String UNBOUND_VALUE = "7unv";

  protected static final String CALLER_CLASS = "8ccl";
  protected static final String CALLER_METHOD = "8cam";
  protected static final String CALLER_LINE = "8cal";

  /**
   * TYPE values that tell which trace method produced the record.
   */
  protected static final String TYPE_STATIC_VOID = "9svo";
  protected static final String TYPE_STATIC_WITH_RETURN = "9swr";
  protected static final String TYPE_STATIC_CONST_VOID = "9scv";
  protected static final String TYPE_STATIC_CONST_WITH_RETURN = "9scr";
  protected static final String TYPE_METHOD_VOID = "9mvo";
  protected static final String TYPE_METHOD_WITH_RETURN = "9mwr";
  protected static final String TYPE_RETURN_VALUE = "9rev";

  protected static final String TYPE_EVENT_START = "9evs";
  protected static final String TYPE_EVENT_END = "9eve";

  protected static final String EVENT_TYPE = "9evt";
  protected static final String EVENT_LISTENER_CLASSES = "9evl";
  protected static final String EVENT_SOURCE = "9evo";

  /**
   * Out-parameter that createValueFromArg fills with a key (VALUE, SESSION_OBJECT_ID or
   * UNBOUND_VALUE) and its text; callers must copy both fields out before the next fill.
   */
  class Pair {
    public String m_key;
    public String m_value;

    public void set(final String key, final String value) {
      m_key = key;
      m_value = value;
    }
  }

  /**
   * Open trace sessions by session id; a second open for the same id replaces the entry without
   * closing the earlier TraceSession.
   */
  private final Map<String, TraceSession> m_sessionMap = new HashMap<String, TraceSession>();
  /**
   * Passed to every new TraceSession, which builds its file path from it when the anchor has a
   * session id, so it must be set before such an open.
   */
  private File m_outputFolder;

  public TraceRecordingService() {

  }

  @Override
  public File getOutputFolder() {
    return m_outputFolder;
  }

  @Override
  public void setOutputFolder(final File outputFolder) {
    m_outputFolder = outputFolder;
  }

  @Override
  public void open(final ISessionAnchor session) {
    TraceSession traceSession = new TraceSession(m_outputFolder, session);
    m_sessionMap.put(session.getSessionId(), traceSession);
  }

  @Override
  public void close(final ISessionAnchor session) {
    String id = session.getSessionId();
    TraceSession traceSession = m_sessionMap.get(id);
    traceSession.close();
    m_sessionMap.remove(id);
  }

  @Override
  public void traceRfc(final ISessionAnchor session, final String rfcCall) {
  }

  @Override
  public void traceMethod(final ISessionBoundObject object, final String methodName, final Object[] args) {
    traceMethodIntern(object, methodName, null, null, args);
  }

  @Override
  public void traceMethod(final ISessionBoundObject object, final String methodName, final Class<?> returnClazz) {
    traceMethodIntern(object, methodName, returnClazz, null, null);
  }

  @Override
  public void traceMethod(final ISessionBoundObject object, final String methodName, final Class<?> returnClazz,
      final Class<?> returnClazzGeneric1) {
    // Wraps the single generic argument so that all overloads share the array form of
    // traceMethodIntern.
    traceMethodIntern(object, methodName, returnClazz, new Class[] { returnClazzGeneric1 }, null);
  }

  @Override
  public void traceMethod(final ISessionBoundObject object, final String methodName, final Class<?> returnClazz,
      final Object[] args) {
    traceMethodIntern(object, methodName, returnClazz, null, args);
  }

  private void traceMethodIntern(final ISessionBoundObject object, final String methodName, final Class<?> returnClazz,
      final Class<?>[] genericTypes, final Object[] args) {
    ISessionAnchor session = object.getSessionAnchor();
    // Objects without an anchor are skipped and the level is left unchanged; traceMethodReturn
    // skips the same objects, so call and return counts stay balanced.
    if (session != null) {
      String sessionId = session.getSessionId();
      TraceSession traceSession = m_sessionMap.get(sessionId);
      // Incremented even when the call is too deep to be written, so each traced call needs a
      // matching return trace to bring the level back down.
      traceSession.incLevel();
      // check trace level. Only trace top level of function calls.
      if (traceSession.getLevel() <= TRACE_LEVEL) {
        Map<String, Object> map = traceSession.createMap();
        if (returnClazz == null) {
          map.put(TYPE, TYPE_METHOD_VOID);
        } else {
          map.put(TYPE, TYPE_METHOD_WITH_RETURN);
          // Builds the return class name including the given generic types.
          TraceClassDefinition cd = TraceClassDefinition.createWithTypes(returnClazz, genericTypes);
          map.put(RETURN_CLAZZ, cd.getTypedClassName(true));
        }
        map.put(METHOD, methodName);
        // -1 when the object does not extend AbstractSessionBoundObject.
        int id = getSessionObjectId(object);
        map.put(SESSION_OBJECT_ID, "" + id);
        doFinalizeFunctionCallTrace(traceSession, map, args);

      }

    }

  }

  @Override
  public void traceEventStart(final ISessionAnchor session, final IEvent event, final List<IEventListener> listener) {
    // Do not check for level
    String sessionId = session.getSessionId();
    TraceSession traceSession = m_sessionMap.get(sessionId);
    Map<String, Object> map = traceSession.createMap();
    map.put(TYPE, TYPE_EVENT_START);
    map.put(EVENT_TYPE, event.getType());
    // Records the class of the source object, not the object itself.
    map.put(EVENT_SOURCE, event.getSourceObject().getClass().getCanonicalName());
    // The listener column is added only for a non-empty list; null and empty lists both leave it
    // out.
    if (listener != null && listener.size() > 0) {
      List<String> listenerClasses = new ArrayList<String>();
      for (IEventListener current : listener) {
        listenerClasses.add(current.getClass().getCanonicalName());
      }
      map.put(EVENT_LISTENER_CLASSES, listenerClasses);
    }
    doFinalizeFunctionCallTrace(traceSession, map, null);
  }

  @Override
  public void traceEventEnd(final ISessionAnchor session) {
    // Do not check for level
    String sessionId = session.getSessionId();
    TraceSession traceSession = m_sessionMap.get(sessionId);
    Map<String, Object> map = traceSession.createMap();
    map.put(TYPE, TYPE_EVENT_END);
    doFinalizeFunctionCallTrace(traceSession, map, null);
  }

  @Override
  public void traceStaticConstantWithReturnMethod(final ISessionAnchor session, final String constantName,
      final String staticMethodName, final Class<?> returnClazz, final Object[] args) {
    String id = session.getSessionId();
    TraceSession traceSession = m_sessionMap.get(id);
    traceSession.incLevel();
    // check trace level. Only trace top level of function calls.
    if (traceSession.getLevel() <= TRACE_LEVEL) {
      Map<String, Object> map = traceSession.createMap();
      if (returnClazz == null) {
        map.put(TYPE, TYPE_STATIC_CONST_VOID);
      } else {
        map.put(TYPE, TYPE_STATIC_CONST_WITH_RETURN);
        // Unlike traceMethodIntern, this uses only the plain canonical name, with no generic
        // types.
        map.put(RETURN_CLAZZ, returnClazz.getCanonicalName());
      }
      map.put(CONSTANT, constantName);
      map.put(METHOD, staticMethodName);
      doFinalizeFunctionCallTrace(traceSession, map, args);
    }

  }

  @Override
  public void traceStaticMethod(final ISessionAnchor session, final Class<?> clazz, final String staticMethodName,
      final Object[] args) {
    // A null return class makes this a TYPE_STATIC_VOID record.
    traceStaticMethod(session, clazz, staticMethodName, null, args);
  }

  @Override
  public void traceStaticMethod(final ISessionAnchor session, final Class<?> clazz, final String staticMethodName,
      final Class<?> returnClazz, final Object[] args) {
    String id = session.getSessionId();
    TraceSession traceSession = m_sessionMap.get(id);
    traceSession.incLevel();
    // check trace level. Only trace top level of function calls.
    if (traceSession.getLevel() <= TRACE_LEVEL) {
      Map<String, Object> map = traceSession.createMap();
      if (returnClazz == null) {
        map.put(TYPE, TYPE_STATIC_VOID);
      } else {
        map.put(TYPE, TYPE_STATIC_WITH_RETURN);
        map.put(RETURN_CLAZZ, returnClazz.getCanonicalName());
      }
      map.put(CLAZZ, clazz.getCanonicalName());
      map.put(METHOD, staticMethodName);
      doFinalizeFunctionCallTrace(traceSession, map, args);
    }
  }

  @Override
  public void traceMethodReturn(final ISessionBoundObject object) {
    ISessionAnchor session = object.getSessionAnchor();
    if (session != null) {
      // Passing null writes the return record with no value column, the same as a return without a
      // value.
      traceStaticReturn(session, null);
    }
  }

  @Override
  public void traceMethodReturn(final ISessionBoundObject object, final Object returnValue) {
    ISessionAnchor session = object.getSessionAnchor();
    if (session != null) {
      traceStaticReturn(session, returnValue);
    }
  }

  @Override
  public void traceStaticReturn(final ISessionAnchor session) {
    traceStaticReturn(session, null);
  }

  @Override
  public void traceStaticReturn(final ISessionAnchor session, final Object returnValue) {
    String id = session.getSessionId();
    TraceSession traceSession = m_sessionMap.get(id);
    // The level is lowered before the check, so the return of a level-1 call brings it to 0 and is
    // written.
    traceSession.decLevel();
    if (traceSession.getLevel() < TRACE_LEVEL) {
      Map<String, Object> map = traceSession.createMap();
      map.put(TYPE, TYPE_RETURN_VALUE);

      // A null return value adds no value key at all, unlike a null argument, which is written as
      // "null".
      if (returnValue != null) {
        Pair pair = new Pair();
        // With isReturnValue true, numbers, booleans, strings and constants all become
        // "[[atomic]]"; only session bound objects and anchors keep detail.
        createValueFromArg(returnValue, pair, true);
        map.put(pair.m_key, pair.m_value);
      }
      // Return records carry no ARGUMENTS column, unlike call records.
      String csvLine = TracePointProperties.createCsvLine(map);
      csvLine += "\r\n";
      traceSession.write(csvLine);
    }

  }

  @Override
  public void traceException(final ISessionAnchor session, final Exception exc) {
  }

  private void doFinalizeFunctionCallTrace(final TraceSession traceSession, final Map<String, Object> map,
      final Object[] args) {
    // The ARGUMENTS column is always set, holding an empty list when args is null.
    List<Map<String, String>> argList = createArgs(args);
    map.put(ARGUMENTS, argList);
    String csvLine = TracePointProperties.createCsvLine(map);
    csvLine += "\r\n";
    traceSession.write(csvLine);
  }

  // args holds pairs of (class, value)
  private List<Map<String, String>> createArgs(final Object[] args) {

    List<Map<String, String>> argList = new ArrayList<Map<String, String>>();
    if (args != null) {
      // One Pair serves every argument; each result is copied into singleArg before the next pass
      // overwrites it.
      Pair pair = new Pair();
      // The index moves twice per pass: args[i++] reads the class and args[i] the value, then the
      // loop's i++ moves to the next pair. For example, {Integer.class, 5, String.class, "x"}
      // gives {3cls: java.lang.Integer, 7val: 5} and {3cls: java.lang.String, 7val: x}. The array
      // length must be even.
      for (int i = 0; i < args.length; i++) {
        Map<String, String> singleArg = new HashMap<String, String>();
        argList.add(singleArg);
        // Each element at an even index must be a Class or null.
        Class<?> currentClazz = (Class<?>) args[i++];
        if (currentClazz != null) {
          singleArg.put(CLAZZ, currentClazz.getCanonicalName());
        } else {
          // A null class is recorded as java.lang.Object.
          singleArg.put(CLAZZ, Object.class.getCanonicalName());
        }
        Object arg = args[i];
        createValueFromArg(arg, pair, false);
        singleArg.put(pair.m_key, pair.m_value);
      }
    }
    return argList;
  }

  private static int getSessionObjectId(final ISessionBoundObject object) {
    // Only session bound objects built on AbstractSessionBoundObject carry an id; others give -1.
    if (object instanceof AbstractSessionBoundObject) {
      return ((AbstractSessionBoundObject) object).getSessionObjectId();
    }
    return -1;
  }

  /**
   * The order of checks matters: null, session bound objects and anchors are tested before
   * isReturnValue, so they keep their detail even as return values.
   */
  private void createValueFromArg(final Object arg, final Pair pair, final boolean isReturnValue) {

    if (arg == null) {
      pair.set(VALUE, "null");
    } else if (arg instanceof ISessionBoundObject) {
      ISessionBoundObject sui = (ISessionBoundObject) arg;
      int sessionObjectId = getSessionObjectId(sui);
      // Only the object's id is written, never its contents.
      pair.set(SESSION_OBJECT_ID, "" + sessionObjectId);
    } else if (arg instanceof ISessionAnchor) {
      pair.set(VALUE, arg.toString());
    } else if (isReturnValue) {
      pair.set(VALUE, "[[atomic]]");
    } else if (arg instanceof Integer) {
      pair.set(VALUE, arg.toString());
    } else if (arg instanceof Long) {
      pair.set(VALUE, arg.toString());
    } else if (arg instanceof Double) {
      pair.set(VALUE, arg.toString());
    } else if (arg instanceof Float) {
      pair.set(VALUE, arg.toString());
    } else if (arg instanceof Boolean) {
      pair.set(VALUE, arg.toString());
    } else if (arg instanceof Constant) {
      pair.set(VALUE, arg.toString());
    } else if (arg instanceof String) {
      // Strings of up to 25 characters are kept. For example, a 25-character string is written as
      // is, while a 26-character one becomes "[EXTERNAL_STRING]".
      if (checkString((String) arg)) {
        pair.set(VALUE, arg.toString());
      } else {
        pair.set(VALUE, "[EXTERNAL_STRING]");
      }
    } else {
      // Any other type records only its class name, under UNBOUND_VALUE instead of VALUE.
      pair.set(UNBOUND_VALUE, "[Unbound]: " + arg.getClass().getCanonicalName());
    }
  }

  /**
   * True when the string has at most 25 characters; arg must not be null.
   */
  private boolean checkString(final String arg) {
    if (arg.length() > 25) {
      return false;
    }
    return true;
  }

}
