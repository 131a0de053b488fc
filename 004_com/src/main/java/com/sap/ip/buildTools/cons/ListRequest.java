/*
 * Message-server request that asks the running consolidation server for the open consolidations of
 * several branches. execute runs on the server side: it takes the Server instance from
 * getServerData and runs list for every branch as the given user. It then sends back an Answer
 * whose list holds one ConsList per branch, or null when no Server is attached.
 */
package com.sap.ip.buildTools.cons;

import com.sap.ip.basecomps.msgsrv.Request;

import java.util.List;

public class ListRequest extends Request {
    
    static final long serialVersionUID = -6019343497414999216L;
    
    private List branches;
    private String user;
    
    public ListRequest( List branches, String user ) {
        this.branches=branches;
        this.user=user;
    }

    protected void execute(Connection c) { 
        System.out.println( "list request from "+getSender()+": user "+user+", branches "+branches );
        Server s=(Server)getServerData();
        List cl=null;
        if( s!=null ) {
            cl=s.list(branches,user);
        }
        Answer a=new Answer(this,cl);
        sendAnswer( a );
    }
    
    public static class Answer extends com.sap.ip.basecomps.msgsrv.Answer {

        static final long serialVersionUID = 4471135684175857739L;

        private List list;
        /**
         * Private, so answers are only created by execute.
         */
        private Answer( Request r, List list ) {
            super(r);
            this.list=list;
        }
        public List getList() {
            return list;
        }
    }
}
