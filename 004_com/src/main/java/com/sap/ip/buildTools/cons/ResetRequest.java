/*
 * Message-server request that makes the server run Server.reset and then reply with a fixed
 * confirmation text. When no Server object is attached, the reset is skipped but the answer is
 * still sent.
 */
package com.sap.ip.buildTools.cons;

import com.sap.ip.basecomps.msgsrv.Request;

public class ResetRequest extends Request {
    
    static final long serialVersionUID = -8690769257718960140L;
    
    protected void execute(Connection c) { 
        Server s=(Server)getServerData();
        System.out.println( "reset request from "+getSender() );
        if( s!=null ) {
            s.reset();
        }
        Answer a=new Answer(this);
        sendAnswer( a );
    }

    public static class Answer extends com.sap.ip.basecomps.msgsrv.Answer {
        
        static final long serialVersionUID = 7380432140488654015L;
        
        public Answer( Request r ) {
            super(r);
        }
        public String toString() {
            return "server cache resetted";
        }
    }
}
