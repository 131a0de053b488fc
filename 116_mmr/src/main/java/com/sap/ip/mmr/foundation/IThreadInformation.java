package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.applications.IProgressMonitor;
import com.sap.tc.logging.Log;

/**
 * Represents information about a thread that executes a server side operation.
 * 
 */
public interface IThreadInformation {

  /**
   * get the status of the thread.
   * 
   * @return status
   */
  public String getStatus();

  /**
   * compare to another IThreadInformation to sort them.
   * 
   * @param third
   *          the object to compare to.
   * @return 0 if the objects are identical; -1 or 1 if the objects are not
   *         identical.
   */
  public int compareTo(Object third);

  /**
   * get a description of the operation performed.
   * 
   * @return description
   */
  public String getDescription();

  /**
   * set a description of the operation performed.
   * 
   * @param description
   *          the description
   */
  public void setDescription(String description);

  /**
   * get the tuid of the thread.
   * 
   * @return the tuid as string
   */
  public String getTuid();

  /**
   * get the name of the page (jsp) that generated the thread.
   * 
   * @return page name
   */
  public String getPage();

  /**
   * set the name of the page (jsp) that generated the thread.
   * 
   * @param page
   *          page name
   */
  public void setPage(String page);

  /**
   * get the <code>IProgressMonitor</code> of the thread.
   * 
   * @return the progress monitor.
   */
  public IProgressMonitor getProgressMonitor();

  /**
   * set the <code>IProgressMonitor</code> for the thread.
   * 
   * @param progressMonitor
   *          the progress monitor.
   */
  public void setProgressMonitor(IProgressMonitor progressMonitor);

  /**
   * get the priority of the thread.
   * 
   * @return the priority
   */
  public int getPriority();

  /**
   * @return Returns the log.
   */
  public Log getLog();

  /**
   * @return the log as an HTML formatted string.
   */
  public String getLogAsString();

  /**
   * get the underlying thread.
   * 
   * @return the thread
   */
  public Thread getThread();

  /**
   * set the java thread the operation is or was executed in.
   * 
   * @param thread
   *          the thread
   */
  public void setThread(Thread thread);

  /**
        * @return Returns if the thread has been already finished.
        */
  public boolean isFinished();
}
