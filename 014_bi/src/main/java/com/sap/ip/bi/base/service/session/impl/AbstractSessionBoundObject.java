package com.sap.ip.bi.base.service.session.impl;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;

public class AbstractSessionBoundObject implements ISessionBoundObject
{
   private ISessionAnchor session;

   private int sessionObjectId = -1;

   /**
    * Creates a new {@code AbstractSessionBoundObject} and does the appropiate setup.
    * <p>
    * This constructor calls <code>this.{@link #setSessionAnchor(ISessionAnchor)}</code>.
    * 
    * @param sessionAnchor The {@link ISessionAnchor} to be used by this object.
    */
   protected AbstractSessionBoundObject(final ISessionAnchor sessionAnchor)
   {
      // This calls the overridable setSessionAnchor from the constructor, so a subclass override
      // runs before the subclass's own field initialisers.
      setSessionAnchor(sessionAnchor);
   }
   
   /**
    * Leaves the anchor null until setup, init or setSessionAnchor is called.
    */
   protected AbstractSessionBoundObject() { ; }

   /**
    * Sets up the session bound object.
    * 
    * <em>Overwriting subclasses should call this setup() method at first within their own.</em>
    * <p>
    * This method sets the {@link ISessionAnchor}.
    * 
    * @param sessionAnchor
    *           The session anchor to be used by the session bound object.
    */
   public void setup(ISessionAnchor sessionAnchor)
   {
      setSessionAnchor(sessionAnchor);
   }
   
   /**
    * Does the same as setup: it only stores the anchor.
    */
   @Deprecated
   public void init(ISessionAnchor sessionAnchor)
   {
      setSessionAnchor(sessionAnchor);
   }
      
   public void setSessionAnchor(ISessionAnchor sessionAnchor)
   {
      this.session = sessionAnchor;
   }
   
   public ISessionAnchor getSessionAnchor()
   {
      return session;
   }

   /**
    * Id of this object within its session, drawn from the session anchor on first use.
    * Stays -1 while no anchor is bound.
    */
   public int getSessionObjectId()
   {
      if (sessionObjectId == -1 && session != null)
      {
         sessionObjectId = session.createId();
      }
      return sessionObjectId;
   }
}
