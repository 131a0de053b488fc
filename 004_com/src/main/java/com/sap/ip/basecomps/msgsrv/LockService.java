/*
 * Serves named locks for a MessageServer. Each request class carries work to the server, where
 * execute() fetches this service by NAME and calls the matching method. The locks table maps a
 * LockId to a LockEntry that holds the granted request and a queue of blocked ones. An unlock
 * hands the lock to the head of that queue and answers that waiter. An unlock can be held back
 * while a propagation broadcast for the lock is in flight, and it completes when the broadcast's
 * answers finish. When a peer server goes inactive, its queued requests are dropped and its locks
 * released.
 */
package com.sap.ip.basecomps.msgsrv;

import com.sap.ip.basecomps.util.UUID;
import com.sap.ip.buildTools.misc.Debug;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class LockService implements MessageServer.ServerHandler
   {
   public static final String NAME="LockService";

   /**
    * LockId to LockEntry. An entry exists only while some request owns the lock. Every access in
    * this class happens under this object's monitor.
    */
   Hashtable locks=new Hashtable();

   MessageServer msgsrv=null;

   /**
    * State of one held lock. owner is the granted request. waiting holds blocked LockRequests in
    * arrival order, and the first of them becomes owner on unlock.
    */
   public static class LockEntry implements Serializable
      {
      public LockId id;
      /**
       * Set while a propagation for this lock is outstanding. An unlock arriving meanwhile only
       * sets unlock_pending.
       */
      public boolean propagation_pending;
      /**
       * Records an unlock that was requested during a propagation, so that finishPropagation
       * performs it.
       */
      public boolean unlock_pending;
      public Vector waiting=new Vector();

      /** The owner request of the lock.
       */
      public LockRequest owner;

      public LockEntry(LockRequest r)
         {
         owner=r;
         id=r.id;
         }
      }

   /**
    * Key of a lock; two keys are equal when namespace and id are both equal. The id is transient
    * but is copied through idbase during serialization, so it still gets written and must itself
    * be serializable. Neither part may be null for hashing or equality.
    */
   public static class LockId implements Serializable
      {
      private transient Object id;
      private String namespace;
      private Object idbase;

      public LockId(String namespace,Object id)
         {
         this.id=id;
         // intern() throws on a null namespace, so every LockId has one.
         this.namespace=namespace.intern();
         idbase=null;
         }

      public String getNamespace() { return namespace; }
      public Object getId() { return id; }

      public String toString()
         { return namespace+":"+getId(); }

      public int hashCode()
         {
         // Averages the two hash codes, so 10 and 20 give 15. This stays consistent with equals,
         // because both parts are compared there.
         return (getId().hashCode()+namespace.hashCode())/2;
         }

      public boolean equals(Object o)
         {
         if(o instanceof LockId)
            {
            LockId k=(LockId)o;
            return getId().equals(k.getId()) && namespace.equals(k.namespace);
            }
         return false;
         }

      /**
       * Runs before defaultWriteObject, so the serialized field idbase carries the current id.
       */
      private void prepareWrite() throws IOException
         {
         idbase=id;
         }

      private void evaluateRead() throws IOException, ClassNotFoundException
         {
         id=idbase;
         }

      private void writeObject(ObjectOutputStream out) throws IOException
         {
         prepareWrite();
         out.defaultWriteObject();
         }

      private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
         {
         in.defaultReadObject();
         evaluateRead();
         }

      }

   /**
    * Only MyFactory constructs this. Registering as a server handler is what delivers
    * notifyServerChange.
    */
   private LockService(MessageServer srv)
      {
      msgsrv=srv;
      srv.registerServerHandler(this);
      }

   /**
    * Only the inactive case is handled. Under the monitor, each entry first drops the queued
    * requests of that server. Then, if that server owns the lock, the lock is unlocked, granting
    * it to the next remaining waiter or removing the entry. Dropping the waiters first keeps the
    * lock from passing to another request of the same server.
    */
   public void notifyServerChange(MessageServer.ServerInfo i,boolean active)
      {
      if(active==false)
         {
         Debug.debug1("releasing locks for "+i.name);

         synchronized(this)
            {
            Enumeration e=locks.elements();
            while(e.hasMoreElements())
               {
               LockEntry l=(LockEntry)e.nextElement();
               // Walks backwards so that a removal does not shift indices still to be visited.
               for(int k=l.waiting.size()-1;k>=0;k--)
                  if(((LockRequest)l.waiting.elementAt(k)).getSender().equals(i.name))
                     l.waiting.removeElementAt(k);
               if(l.owner.getSender().equals(i.name))
                  sendLockAnswer(doUnlock(l));
               }
            }
         }
      }

   /**
    * A null answer means nothing to send, for example for a queued blocking request. Send failures
    * are only logged.
    */
   void sendLockAnswer(Answer a)
      {
      if(a!=null)
         try
            { a.send(); }
         catch(IOException e)
            { Debug.error("cannot send lock answer",e); }
      }

   /**
    * A null namespace selects every lock. Matches are gathered under the monitor, but the answer
    * is built and sent after the monitor is released. It holds references to the live LockEntry
    * objects.
    */
   void queryLocks(QueryLocksRequest r)
      {
      Answer a=null;
      Collection c;
      
      Debug.debug1(r.toString());

      synchronized(this)
         {
         Iterator i=locks.values().iterator();
         Vector v=new Vector();

         while(i.hasNext())
            {
            LockEntry e=(LockEntry)i.next();
            if(r.namespace==null || r.namespace.equals(e.id.getNamespace()))
               v.add(e);
            }
         c=v;
         }
      a=new QueryLocksAnswer(r,c);

      sendLockAnswer(a);
      }

   /**
    * Answers with the owning LockRequest, or with null when the lock is free.
    */
   void getLockOwner(QueryRequest r)
      {
      Answer a=null;

      Debug.debug1(r.toString());

      synchronized(this)
         {
         LockEntry l=(LockEntry)locks.get(r.id);
         if(l!=null)
            a=new QueryAnswer(r,l.owner);
         else
            a=new QueryAnswer(r,null);
         }
      sendLockAnswer(a);
      }

   /**
    * A free lock is granted at once with a true answer. A held lock gives a nonblocking request a
    * false answer. A blocking request is queued instead and gets no answer now; doUnlock sends its
    * true answer when it reaches the head of the queue.
    */
   void lock(LockRequest r)
      {
      Answer a=null;

      Debug.debug1(r.toString());

      synchronized(this)
         {
         LockEntry l=(LockEntry)locks.get(r.id);
         if(l!=null)
            {
            if(r.nonblocking)
               {
               Debug.debug1("  busy -> false");
               a=new LockAnswer(r,false);
               }
            else
               {
               Debug.debug1("  busy -> waiting");
               l.waiting.add(r);
               }
            }
         else
            {
            Debug.debug1("  granted");
            l=new LockEntry(r);
            locks.put(r.id,l);
            a=new LockAnswer(r,true);
            }
         }
      sendLockAnswer(a);
      }

   /**
    * Answers true only when the request to cancel already owns the lock, matched by GUID.
    * Otherwise the request is removed from the queue if found and the answer is false. The answer
    * is also false when no entry exists.
    */
   void cancel(LockCancelRequest r)
      {
      Answer a=null;
      synchronized(this)
         {
         LockEntry l=(LockEntry)locks.get(r.req.id);
         if(l!=null)
            {
            if(!l.owner.getGUID().equals(r.req.getGUID()))
               {
               int s=l.waiting.size();
               for(int i=0;i<s;i++)
                  {
                  LockRequest o=(LockRequest)l.waiting.elementAt(i);
                  if(o.getGUID().equals(r.req.getGUID()))
                     {
                     l.waiting.remove(o);
                     break;
                     }
                  }
               a=new LockAnswer(r,false);
               }
            else
               a=new LockAnswer(r,true);
            }
         else
            a=new LockAnswer(r,false);
         }
      sendLockAnswer(a);
      }

   /**
    * The caller must hold the monitor. Passes ownership to the oldest waiter and returns that
    * waiter's true LockAnswer for the caller to send. With nobody waiting, it removes the entry
    * and returns null. Example: owner A with waiters B and C leaves B as owner and C waiting.
    */
   Answer doUnlock(LockEntry l)
      {
      Answer a=null;
      LockRequest w=null;

      Debug.debug1("  unlocking "+l.id);

      if(l.waiting.size()>0)
         {
         w=(LockRequest)l.waiting.elementAt(0);
         l.waiting.removeElementAt(0);
         l.owner=w;
         a=new LockAnswer(w,true);
         Debug.debug1("    new owner is "+w);
         }
      else
         {
         Debug.debug1("    releasing lock");
         locks.remove(l.id);
         }

      return a;
      }

   /**
    * Unknown ids are ignored. The answer sent here goes to the next owner, not to the unlocking
    * client; UnlockRequest.execute sends the unlock confirmation.
    */
   void unlock(UnlockRequest r)
      {
      Answer a=null;
      LockRequest w=null;

      Debug.debug1(r.toString());

      synchronized(this)
         {
         LockEntry l=(LockEntry)locks.get(r.id);

         if(l!=null)
            {
            //delay unlock until propagation has been finished
            if(l.propagation_pending)
               {
               Debug.debug1("  propagation pending -> delay unlock");
               l.unlock_pending=true;
               }
            else
               a=doUnlock(l);
            }
         }

      sendLockAnswer(a);
      }

   /**
    * Marks the lock, if held, so that a following unlock is delayed, then hands the broadcast to
    * the message server.
    */
   void propagate(PropagateRequest r)
      {
      Debug.debug1(r.toString());

      synchronized(this)
         {
         LockEntry l=(LockEntry)locks.get(r.getId());
         if(l!=null)
            l.propagation_pending=true;
         }

      // confirm at once if the broadcast reached no other server
      if(msgsrv.broadcast(r.broadcast,r,r.getSender())==0 && r.confirm)
         r.sendAnswer(new MessageService.BroadcastAnswer(r));
      }

   /**
    * Asks for all locks, or for those of one namespace. execute runs on the server and getLocks on
    * the caller.
    */
   public static class QueryLocksRequest extends LockServiceRequest
      {
      String namespace;

      public QueryLocksRequest(String namespace)
         {
         super(true);
         this.namespace=namespace;
         }

      protected void execute(Connection c)
         { getService().queryLocks(this); }

      public Collection getLocks() throws AbortedException
         {
         QueryLocksAnswer a=(QueryLocksAnswer)getAnswer();
         return (a==null? null: a.getLocks());
         }

      public String toString()
         { return "query locks request ("+getGUID()+") from "+getSender(); }
      }

   public static class QueryLocksAnswer extends Answer
      {
      Collection locks;

      public QueryLocksAnswer(Request r,Collection locks)
         {
         super(r);
         this.locks=locks;
         // Logs every entry; print iterates over locks, so the collection must not be null.
         print();
         }

      public Collection getLocks()
         {
         print();
         return locks;
         }

      private void print()
         {
         Iterator i=locks.iterator();
         Debug.debug1("Answer content "+this+" "+getGUID());
         while(i.hasNext())
            {
            LockEntry e=(LockEntry)i.next();
            Debug.debug1("  "+e.id+" "+e.owner.getOwner()+" "+e.owner.getSender()+" "+e.waiting.size());
            }
         }
      }

   public static class QueryRequest extends LockServiceRequest
      {
      LockId id;

      public QueryRequest(LockId id)
         {
         super(true);
         this.id=id;
         }
           
      protected void execute(Connection c)
         { getService().getLockOwner(this); }

      public LockRequest getLockOwner() throws AbortedException
         {
         QueryAnswer a=(QueryAnswer)getAnswer();
         return (a==null? null: a.getLockOwner());
         }

      public String toString()
         { return "lock query request ("+getGUID()+") for "+id+" from "+getSender(); }
      }

   public static class QueryAnswer extends Answer
      {
      LockRequest owner;

      public QueryAnswer(Request r,LockRequest owner)
         {
         super(r);
         this.owner=owner;
         }

      public LockRequest getLockOwner()
         { return owner; }
      }

   /**
    * Base of all requests of this service. Loading any subclass initializes this class first, so
    * MyFactory is registered under NAME before any request exists.
    */
   public abstract static class LockServiceRequest extends Request
      {
      // register the lock service factory with the message server
      static
         { MessageServer.registerDomainService(NAME,new MyFactory()); }

      public LockServiceRequest(boolean confirm)
         { super(confirm); }

      /**
       * Looks up the LockService of this request's message server by NAME, so the request must
       * already be bound to a server.
       */
      protected LockService getService()
         { return (LockService)getMessageServer().getDomainService(NAME); }
      }

   public static class LockRequest extends LockServiceRequest
      {
      LockId id;
      String owner;
      boolean nonblocking;

      /**
       * Uses a fixed lock id and owner, and blocking mode.
       */
      public LockRequest(boolean confirm)
         {
         super(confirm);
         id=new LockId("testnamespace","test");
         owner="testowner";
         nonblocking=false;
         }

      public LockRequest(LockId id,String owner,boolean nonblocking)
         {
         super(true);
         this.id=id;
         this.owner=owner;
         this.nonblocking=nonblocking;
         }

      protected void execute(Connection c)
         {
         getService().lock(this);
         }

      /**
       * Returns false when no answer was obtained. A true answer means the lock was granted.
       */
      public boolean getState() throws AbortedException
         {
         LockAnswer a=(LockAnswer)getAnswer();
         return (a==null? false: a.getState());
         }

      public boolean getState(long timeout) throws AbortedException, TimeoutException
         {
         LockAnswer a=(LockAnswer)getAnswer(timeout);
         return a.getState();
         }

      public String toString()
         { return "lock request ("+getGUID()+") for "+id+" from "+getSender(); }

      public String getOwner()
         { return owner; }

      public LockId getLockId()
         { return id; }

      /**
       * Withdraws a pending lock request from the client side. With no connection, or with a
       * message server set, it returns false and sends nothing. If an answer already came, that
       * answer's state is returned. Otherwise a LockCancelRequest is sent and its answer becomes
       * this request's answer, so true means the lock had already been granted. A send failure
       * aborts this request and returns false.
       */
      public boolean cancel() throws AbortedException
         {
         Connection c=getConnection();
         if(c==null || getMessageServer()!=null)
            return false;

         if(answer!=null)
            return getState();

         LockCancelRequest r;
         try
            { c.sendRequest(r=new LockCancelRequest(this)); }
         catch(IOException ex)
            { abort(); return false; }
         setAnswer(r.getAnswer());
         return r.getState();
         }
      }

   /**
    * Carries the request to withdraw. The server finds it by that request's lock id and GUID.
    */
   private static class LockCancelRequest extends LockServiceRequest
      {
      LockRequest req;

      public LockCancelRequest(LockRequest req)
         {
         super(true);
         this.req=req;
         }

      protected void execute(Connection c)
         { getService().cancel(this); }

      public boolean getState() throws AbortedException
         {
         LockAnswer a=(LockAnswer)getAnswer();
         return (a==null? false: a.getState());
         }

      public String toString()
         { return "lock cancel request ("+getGUID()+") for "+req; }

      public String getOwner()
         { return req.getOwner(); }

      public LockId getLockId()
         { return req.getLockId(); }
      }

   /**
    * Creates a LockService bound to the given server; it is registered under NAME.
    */
   static class MyFactory implements MessageServer.DomainServiceFactory
      {
      public Object createDomainService(MessageServer srv)
         { return new LockService(srv); }
      }

   /**
    * true means granted, or for a cancel that the request already owned the lock. false means
    * refused, cancelled, or an unlock confirmation.
    */
   public static class LockAnswer extends Answer
      {
      boolean state;

      public LockAnswer(Request r,boolean state)
         {
         super(r);
         this.state=state;
         }

      public boolean getState()
         { return state; }
      }

   /**
    * Request to unlock an {@link LockService} lock. 
    */
   public static class UnlockRequest extends LockServiceRequest
      {
      LockId id;
 
      /**
       * Constructor.
       * @param id the ID of the lock to unlock
       */
      public UnlockRequest(LockId id)
         { this(id,false); }

      /**
       * Constructor.
       * @param id the ID of the lock to unlock
       * @param confirm <code>true</code> if the request waits for completion
       */
      public UnlockRequest(LockId id,boolean confirm)
         {
         super(confirm);
         this.id=id;
         }

      /**
       * unlock() answers only a new owner, so a requested confirmation is sent here, always with
       * state false.
       */
      protected void execute(Connection c)
         {
         Answer a=null;
         getService().unlock(this);
         
         if(confirm)
             sendAnswer(new LockAnswer(this,false));
         }
           
      public String toString()
         { return "unlock request ("+getGUID()+") for "+id+" from "+getSender(); }
      }

   /**
    * Request to ask the {@link LockService} to start a propagation.
    * <p>
    * This request does not send the propagation itself, it's just blocking the unlock 
    * until he propagation is send and confirmed by all peers.
    */
   public static class PropagateRequest extends LockServiceRequest
      {
      PropagateBroadcastRequest broadcast;

      /**
       * Constructor.
       * @param br the broadcast to stop the unlock until it's finished propagated 
       */
      public PropagateRequest(PropagateBroadcastRequest br)
         { this(br,false); }

      /**
       * Constructor.
       * @param br the broadcast to stop the unlock until it's finished propagated 
       * @param confirm <code>true</code> if the caller wants a confirmation
       */
      public PropagateRequest(PropagateBroadcastRequest br,boolean confirm)
         {
         super(confirm);
         broadcast=br;
         }

      protected void execute(Connection c)
         { getService().propagate(this); }

      /**
       * returns the ID of the lock.
       * @return the ID of the lock
       */
      public LockId getId()
         { return broadcast.getId(); }

      public String toString()
         { 
         return "propagate request ("+getGUID()+") for "+
                getId()+
                " from "+getSender(); 
         }
      }

   /**
    * Broadcast request that a propagation is started.
    * <p>
    * The propagation is forwarded to all other peers and confirmed by a coresponding
    * answer. After all other servers confirmed the reception, the lock servive can
    * unlock the coresponding lock (and maybe grant the lock to a new owner).
    * <p>
    * Note: This request is abstract. Extend it and implement the {@link
    * #execute(com.sap.ip.basecomps.msgsrv.Request.Connection)} with the update to propagate.
    */
   public static abstract class PropagateBroadcastRequest extends LockServiceRequest
      {
      LockId id;

      /**
       * Constructor.
       * @param id the ID of the lock to unlock
       */
      public PropagateBroadcastRequest(LockId id)
         {
         super(true);
         this.id=id;
         }

      /**
       * After running the propagated update on a peer, confirms receipt to the sender with a
       * BroadcastAnswer.
       */
      void _execute(PeerConnection c)
         {
         super._execute(c);
         sendAnswer(new MessageService.BroadcastAnswer(this));
         }

      /**
       * Once the answers are complete, reports id to this server's LockService so that a delayed
       * unlock is carried out.
       */
      protected void finishAnswer()
         {
         super.finishAnswer();
         getService().finishPropagation(id);
         }

      /**
       * returns the ID of the lock.
       * @return the ID of the lock
       */
      public LockId getId()
         { return id; }

      public String toString()
         { return "lock broadcast request for "+id; }

      }

   /**
    * Finishes the propagation for a lock.
    * <p>
    * Called when all other peers confirmed the reception of a
    * {@link LockService.PropagateBroadcastRequest}. A pending unlock is done now.
    */
   void finishPropagation(LockId id)
      {
      Answer a=null;

      Debug.debug1("finish propagation "+id);

      // mark propagation ready
      synchronized(this)
         {
         LockEntry l=(LockEntry)locks.get(id);

         // Ignores a lock that is gone or has no propagation pending, so a repeated finish does
         // nothing.
         if(l!=null && l.propagation_pending)
            {
            l.propagation_pending=false;

            // unlock if requested
            if(l.unlock_pending)
               {
               Debug.debug1("  unlock pending");

               l.unlock_pending=false;
               a=doUnlock(l);
               }
            }
         }
      sendLockAnswer(a);
      }

   /**
    * Maps the GUID of a GroupUnlockRequest to that request, from its broadcast until
    * finishGroupPropagation removes it.
    */
   Hashtable group_unlocks=new Hashtable();
   /**
    * Unlocks several locks together, optionally after one group broadcast. It is sent without
    * confirmation.
    */
   public static class GroupUnlockRequest extends LockServiceRequest
      {
      String id;
      Collection ids;
      GroupPropagateBroadcastRequest propagations;

      /**
       * Constructor.
       * @param id a unique ID for the whole transaction
       * @param ids the IDs of the locks to unlock
       * @param p the propagations to stop the unlocks until they're finished propagated
       */
      public GroupUnlockRequest(String id,Collection ids,GroupPropagateBroadcastRequest p)
         {
         super(false);
         this.id=id;
         this.ids=ids;
         propagations=p;
         // Gives the broadcast this request's GUID as its id. finishGroupPropagation uses that id
         // to find this request in group_unlocks.
         if(p!=null) p.id=getGUID();
         }

      protected void execute(Connection c)
         { getService().unlockGroup(this); }

      /**
       * returns the ID of the transaction.
       * @return the ID of the transaction
       */
      public String getId()
         { return id; }

      public String toString()
         { 
         return "group unlock request ("+getGUID()+") for "+
                getId()+
                " from "+getSender(); 
         }
      }      
      
   /**
    * Broadcast whose completion releases a whole group. GroupUnlockRequest overwrites its id with
    * that request's GUID.
    */
   public static abstract class GroupPropagateBroadcastRequest extends LockServiceRequest
      {
      private UUID id;

      public GroupPropagateBroadcastRequest(UUID id) {
    	  super(true);
    	  this.id=id;
      }

      void _execute(PeerConnection c)
         {
         super._execute(c);
         sendAnswer(new MessageService.BroadcastAnswer(this));
         }

      /**
       * On completion, reports the group id so that every lock of the group finishes its
       * propagation.
       */
      protected void finishAnswer()
         {
         super.finishAnswer();
         getService().finishGroupPropagation(id);
         }

      public UUID getId()
         { return id; }

      public String toString()
         { return "group lock broadcast request for "+id; }
      
      }

   /**
    * A request without ids is logged and dropped. With a broadcast, each listed held lock gets
    * both pending flags, so its unlock waits for finishGroupPropagation. Without a broadcast, each
    * held lock is released at once and its next owner answered. Ids that are not locked are
    * skipped in both cases.
    */
   void unlockGroup(GroupUnlockRequest r)
      {
      if(r.ids==null)
         {
         Debug.debug1("request without ids: "+r);
         return;
         }

      Debug.debug1(r.toString());
      Debug.debug1("  locks: "+r.ids);

      synchronized(this)
         {
         if(r.propagations!=null)
            {
            Debug.debug1("  with propagations -> delay unlocks");

            // Binds the broadcast to this server, because its finishAnswer reaches the LockService
            // through its message server.
            r.propagations.setMessageServer(msgsrv);
            Iterator i=r.ids.iterator();

            // lock all locks that should be unlocked
            while(i.hasNext())
               {
               LockId id=(LockId)i.next();
               LockEntry l=(LockEntry)locks.get(id);

               if(l==null)
                  {
                  Debug.debug1("lock '"+id+"' not locked: "+r);
                  continue;
                  }

               l.propagation_pending=true;
               l.unlock_pending=true;
               }

            // Registered before the broadcast is sent, so that an early completion still finds the
            // request.
            group_unlocks.put(r.getGUID(),r);
            msgsrv.broadcast(r.propagations,r.getSender());
            }
         else
            {
            Debug.debug1("  without propagations -> unlock at once");
            Iterator i=r.ids.iterator();
            while(i.hasNext())
               {
               LockId id=(LockId)i.next();
               LockEntry l=(LockEntry)locks.get(id);

               if(l==null)
                  {
                  Debug.debug1("lock '"+id+"' not locked: "+r);
                  continue;
                  }

               Answer a=doUnlock(l);
               sendLockAnswer(a);
               }
            }
         }
      }

   /**
    * group propagation for GID finished.
    * <p>
    * Called by GroupPropagateBroadcastRequest.finishAnswer().
    */
   void finishGroupPropagation(UUID id)
      {
      // Runs finishPropagation for each id of the group, each call taking the monitor itself. It
      // then drops the registration, even if none was found.
      GroupUnlockRequest ur=(GroupUnlockRequest)group_unlocks.get(id);
      Debug.debug1("finish group propagation "+id);

      if(ur!=null)
         {
         Iterator i=ur.ids.iterator();
         while(i.hasNext())
            {
            LockId lock_id=(LockId)i.next();
            finishPropagation(lock_id);
            }
         }
      // memory housekeeping
      group_unlocks.remove(id);
      }
   }
