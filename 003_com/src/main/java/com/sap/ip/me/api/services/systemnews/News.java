package com.sap.ip.me.api.services.systemnews;

import com.sap.ip.me.api.logging.Trace;

/**
 * manages system news
 * 
 */
public abstract class News {
  
  /**
   * get singleton instance of News management
   * 
   * @return singleton instance of News management
   */
  public static News getInstance() {
    // Created lazily on first call. If loading fails, instance stays null, so every later call
    // tries again and throws again.
    if (instance == null) {
      // The class is looked up by name at runtime. It must be on the classpath, extend News and
      // have an accessible no-argument constructor.
      String classname = "com.sap.ip.mi.systemnews.NewsImpl";
      try {
        // load the implementation by its class name
        Class c = Class.forName(classname);
        instance = (News) c.newInstance();
      } catch (Exception e) {
        Trace trace = Trace.getInstance("MI/SystemNews");
        trace.logException(10, "Cannot initialize system news implementation", e, true);
        // The cause goes only to the trace and is not attached to this RuntimeException.
        throw new RuntimeException("Exception while instantiating "+classname);
      }
    }
    return instance;
  }

  /**
   * adds a News listener that will be informed if there are
   * news available
   * 
   * @param listener the listener
   */
  public abstract void addListener(NewsListener listener);
  
  /**
   * removes a News listener that will be informed if there are
   * news available
   * 
   * @param listener the listener
   * @return a boolean value indicating if the listener has been removed from
   *         the internal list of listeners
   */
  public abstract boolean removeListener(NewsListener listener);

  /**
   * determines whether a listener is registered
   * 
   * @param listener the listener
   * @return true if the listener is registered, otherwise false
   */
  public abstract boolean isRegistered(NewsListener listener);
  
  /**
   * returns whether system news messages are available
   * 
   * @param onlyNew if true, only new messages will be considered (otherwise all messages)
   * @return whether system news messages are available
   */
  public abstract boolean messagesAvailable(boolean onlyNew);
  
  /**
   * returns a new <code>NewsIterator</code> that lets you iterate over
   * the News.
   * 
   * @return a new <code>NewsIterator</code>
   */
  public abstract NewsIterator getIterator();
  
  // singleton instance, created by reflection
  private static News instance = null;
}
