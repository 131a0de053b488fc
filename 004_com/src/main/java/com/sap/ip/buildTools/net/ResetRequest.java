/*
 * Asks the server to drop cached configuration domains and replies with an Answer. A null domain
 * clears all domains; otherwise only the named one is dropped, and it is read from disk again on
 * its next query.
 */
package com.sap.ip.buildTools.net;

import com.sap.ip.basecomps.msgsrv.Request;

public class ResetRequest extends Request {

	static final long serialVersionUID = - 946543827981176474L;

  private String domain;
  
  public ResetRequest(String domain) {
  	this.domain=domain;
  }

  protected void execute(Connection c) {
    Server s = (Server) getServerData();
    System.out.println("reset request from " + getSender() + ": domain " + domain);
    if (s != null) {
    	s.reset(domain);
    }
    
    Answer a = new Answer(this);
    sendAnswer(a);
  }
  
  public static class Answer extends com.sap.ip.basecomps.msgsrv.Answer {
  	
  	static final long serialVersionUID = - 2475784774789450693L;

    public Answer(Request r) {
      super(r);
    }

    public String toString() {
      return "server cache resetted";
    }
  }
}
