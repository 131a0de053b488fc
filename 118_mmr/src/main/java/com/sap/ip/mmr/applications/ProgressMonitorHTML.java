/*
 * Inherits all progress keeping from ProgressMonitorDefault and adds nothing of its own.
 */
package com.sap.ip.mmr.applications;

/*==============================================================================

  Purpose:
    Progress monitor of a synchronization started from the web pages: the
    progress is kept as by the default monitor; the pages show it through the
    MMRReports progress monitor that SynchronizeWorkspaces copies it to.

==============================================================================*/
public class ProgressMonitorHTML extends ProgressMonitorDefault
{
  public ProgressMonitorHTML()
  {
    super();
  }
}
