/*
 * An answer records the GUID of the request it replies to. When executed on receipt, it hands
 * itself to the owning connection's answer handler. Calling send() routes it back through the
 * request it was built from.
 */
package com.sap.ip.basecomps.msgsrv;

import com.sap.ip.basecomps.util.UUID;

import java.io.IOException;

/**
 * answer class.
 * <p>
 * an <code>Answer</code> is returned to the sender of a request.
 * <p>
 * the id of the request is always part of an answer.
 *
 */
public abstract class Answer extends Request {
  private UUID reqid;
  private transient Request request;

  public Answer(Request r) {
    super(false);
    setRequest(r);
  }

  void setRequest(Request r) {
    this.reqid = r.getGUID();
    this.request = r;
  }

  public UUID getRequestId() {
    return reqid;
  }

  protected void execute(Connection c) {
    c.getConnection().handleAnswer(this);
  }

  public void send() throws IOException {
    // The request reference is transient, so a deserialized answer has none and send() quietly
    // does nothing.
    if ( request != null ) {
      request.sendAnswer(this);
    }
  }

}
