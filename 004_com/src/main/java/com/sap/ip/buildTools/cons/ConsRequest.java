package com.sap.ip.buildTools.cons;

import com.sap.ip.basecomps.msgsrv.Request;

import java.util.List;

/**
 * a consolidation request for a number of branches
 */
public class ConsRequest extends Request
{
    static final long serialVersionUID = -6983489238729824216l;
    
    private List branches;
    private boolean test;
    private String user;

    public static class Answer extends com.sap.ip.basecomps.msgsrv.Answer {
        static final long serialVersionUID = 4487117813723489739l;
        
        private List list;
        /**
         * Private, so answers are only created by execute for this request.
         */
        private Answer(Request r, List list) {
            super(r);
            this.list = list;
        }

        public List getList() {
            return list;
        }

    }

    /**
     * constructs a consolidation request for a number of branches. Each
     * element of the list represents a consolidation set defined by the
     * branch specification and a list of changes.  
     * @param branches the consolidation specification
     * @param user the consolidation user
     * @param test whether we only test the consolidation
     */
    public ConsRequest(List branches, String user, boolean test) {
        this.branches = branches;
        this.test = test;
        this.user = user;
    }

    protected void execute(Connection c) {
        System.out.println("consolidation request from " + getSender() + ": test " + test + ", user " + user 
                           + ", branches " + branches);
        // Assumes the server data is a Server; any other type throws a ClassCastException here.
        Server s = (Server)getServerData();
        List cl = null;      
        // Without server data no consolidation runs, and the answer carries a null list.
        if (s != null)
            cl = s.consolidate(branches, user, test);
        Answer a = new Answer(this, cl);
        // An answer is sent in every case, so the sender is not left waiting.
        sendAnswer(a);
    }
}
