/*
 * Holds one session's state: a fixed id, a counter handing out object ids, and trace, debug and
 * profiling settings stored as set. Trace mode is a bit mask that the two RFC trace checks test.
 */
package com.sap.ip.bi.base.service.session.impl;

import com.sap.ip.bi.base.service.session.ISessionAnchorBase;

public class DefaultSessionAnchor implements ISessionAnchorBase
{
   private final String sessionId;
   private int maxIdCounter;
   private int traceModeFlags;
   private boolean isDebugMode;
   private int debugLevel;
   private boolean useProfilingMode;

   /**
    * Constructor.
    * 
    * @param sessionId
    *           a unique session ID.
    */
   public DefaultSessionAnchor(final String sessionId)
   {
      this.sessionId = sessionId;
   }

   /** 
    * @deprecated the extra parameter is actually ignored
    */
   @Deprecated
   public DefaultSessionAnchor(String sessionId, boolean isTracingActive)
   {
      // The tracing flag is dropped, so trace mode stays 0 and both RFC trace checks return false
      // until setTraceMode is called.
      this(sessionId);
   }
   
   /** @see ISessionAnchorBase#getSessionId() */
   public String getSessionId()
   {
      return sessionId;
   }

   /** @see ISessionAnchorBase#close() */
   public void close()
   {
      return;
   }

   /** @see ISessionAnchorBase#createId() */
   public int createId()
   {
      // Post-increment returns the old value: the first call gives 0, then 1, 2; so 0 never
      // clashes with the -1 that AbstractSessionBoundObject uses for no id yet.
      return maxIdCounter++;
   }

   /** @see ISessionAnchorBase#getTraceMode() */
   public int getTraceMode()
   {
      return traceModeFlags;
   }

   /** @see ISessionAnchorBase#setTraceMode(int) */
   public void setTraceMode(int traceMode)
   {
      this.traceModeFlags = traceMode;
   }

   /** @see ISessionAnchorBase#isRfcTraceReplayActive() */
   public boolean isRfcTraceReplayActive()
   {
      // Only the bit of value 8 counts; mode 9 gives true here and also for recording, since bit 1
      // is set too.
      return ((this.getTraceMode() & 8) > 0);
   }

   /** @see ISessionAnchorBase#isRfcTraceRecordingActive() */
   public boolean isRfcTraceRecordingActive()
   {
      // Bit 1 or bit 2 suffices; mode 4 or 8 alone gives false.
      return ((this.getTraceMode() & 1) > 0) || ((this.getTraceMode() & 2) > 0);
   }

   /** @see ISessionAnchorBase#isDebugMode() */
   public boolean isDebugMode()
   {
      return isDebugMode;
   }

   /** @see ISessionAnchorBase#setIsDebugMode(boolean) */
   public void setIsDebugMode(boolean isDebugMode)
   {
      this.isDebugMode = isDebugMode;
   }

   /** @see ISessionAnchorBase#getDebugLevel() */
   public int getDebugLevel()
   {
      return debugLevel;
   }

   /** @see ISessionAnchorBase#setDebugLevel(int) */
   public void setDebugLevel(int level)
   {
      debugLevel = level;
   }

   /** @see ISessionAnchorBase#useProfilingMode() */
   public boolean useProfilingMode()
   {
      return useProfilingMode;
   }

   /** @see ISessionAnchorBase#setProfilingMode(boolean) */
   public void setProfilingMode(boolean state)
   {
      this.useProfilingMode = state;
   }

}
