/*
 * Builds a cluster controller from startup-framework classes that are loaded by name. It chains
 * three reflective calls: a static getInitialFactory, then getClusterControllerFactory, then
 * createClusterController with the message-server host and port. The controller is kept in one
 * static instance. getInstances asks it for the cluster's instances and wraps each one in a
 * JStartupClusterInstanceWrapper. Any failure is rethrown as PortalRuntimeException.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl.wrapper;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.lang.reflect.Method;

public class JStartupClusterControllerWrapper {

  /**
   * Assigned only after the whole factory chain succeeds. Later getInstance calls return it
   * whatever host and port they pass.
   */
  private static JStartupClusterControllerWrapper singleton = null;

  private Class jStartupClusterControllerClass = null;
  private Object jStartupClusterControllerObject = null;

  /**
   *  Returns a singleton JStartupClusterController instance.
   */
  public static JStartupClusterControllerWrapper getInstance(String messageServerHost, String messageServerPort) {
    try {
      if (singleton == null) {
        // create JStartupInitialFactory
        Class jStartupInitialFactoryClass = Class.forName("com.sap.bc.proj.jstartup.api.JStartupInitialFactory");
        Method getInitialFactoryMethod = jStartupInitialFactoryClass.getMethod("getInitialFactory", null);
        Object jStartupInitialFactoryObject = getInitialFactoryMethod.invoke(null, null);
        // create JStartupClusterControllerFactory
        Class jStartupClusterControllerFactoryClass = Class.forName("com.sap.bc.proj.jstartup.api.JStartupClusterControllerFactory");
        // Looked up on the initial-factory class. Its result is then used with methods from the
        // controller-factory class loaded just above.
        Method getClusterControllerFactory = jStartupInitialFactoryClass.getMethod("getClusterControllerFactory", null);
        Object jStartupClusterControllerFactoryObject = getClusterControllerFactory.invoke(jStartupInitialFactoryObject, null);
        // create JStartupClusterController instance
        Method createClusterControllerMethod = jStartupClusterControllerFactoryClass.getMethod("createClusterController", new Class[] { String.class, int.class });
        // parseInt converts the port text, so "3900" becomes 3900. Text such as "abc", or null,
        // throws NumberFormatException, which the catch below rethrows.
        Object JStartupClusterControllerObject = createClusterControllerMethod.invoke(jStartupClusterControllerFactoryObject, new Object[] { messageServerHost, new Integer(Integer.parseInt(messageServerPort)) });
        // The constructor loads the controller class separately, and its own failure is also
        // reported as PortalRuntimeException.
        singleton = new JStartupClusterControllerWrapper(JStartupClusterControllerObject);
      }
      return singleton;
    } catch (Exception e) {
      // This also catches a PortalRuntimeException from the constructor and wraps it a second
      // time.
      throw new PortalRuntimeException("Error while reading JStartup information.", e);
    }
  }

  /**
   *  Private constructor
   */
  private JStartupClusterControllerWrapper(Object jStartupClusterControllerObject) {
    try {
      jStartupClusterControllerClass = Class.forName("com.sap.bc.proj.jstartup.api.JStartupClusterController");
      this.jStartupClusterControllerObject = jStartupClusterControllerObject;
    } catch (Exception e) {
      throw new PortalRuntimeException("Error while reading JStartup information.", e);
    }
  }


  /**
   *  Returns all instances of the cluster
   */
  public JStartupClusterInstanceWrapper[] getInstances() {
    try {
      // call method
      Method getInstancesMethod = jStartupClusterControllerClass.getMethod("getInstances", null);
      // The result must be an object array; an empty one yields an empty wrapper array.
      Object[] jstartupClusterInstanceObjects = (Object[])getInstancesMethod.invoke(jStartupClusterControllerObject, null);
      // convert response
      int instanceNumber = jstartupClusterInstanceObjects.length;
      JStartupClusterInstanceWrapper[] jStartupClusterInstanceWrappers = new JStartupClusterInstanceWrapper[instanceNumber];
      for (int ii = 0; ii < instanceNumber; ii++) {
        // The wrapper at each index corresponds to the element at the same index.
        jStartupClusterInstanceWrappers[ii] = new JStartupClusterInstanceWrapper(jstartupClusterInstanceObjects[ii]);
      }
      return jStartupClusterInstanceWrappers;
    } catch (Exception e) {
      throw new PortalRuntimeException("Error while reading JStartup information.", e);
    }
  }
}
