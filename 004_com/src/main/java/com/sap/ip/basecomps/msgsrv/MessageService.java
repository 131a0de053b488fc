/*
 * Provides the domain service that forwards a client's request to one named client or to every
 * other client of the domain server. The service object is not built directly. Loading any
 * MessageServiceRequest subclass registers its factory with MessageServer, and getDomainService
 * then creates one instance per server on first use and caches it. Requests run at the domain
 * server, get their MessageServer through getMessageServer, and send through its sendRequest or
 * broadcast. BroadcastRequest subclasses make sure a confirming request receives at least an empty
 * BroadcastAnswer.
 */
package com.sap.ip.basecomps.msgsrv;

import com.sap.ip.buildTools.misc.Debug;

import java.io.IOException;

/**
 * MessageService forwards requests from client
 * to client. Also implements broadcast functionality.
 */
public class MessageService {

    /** constructor is private */
    private MessageService(MessageServer s) {
        msgsrv = s;
    }

    /** constant for the name of the message forwarding service */
    public static final String NAME = "MessageService";

    /** reference to overlayed MessageServer */
    MessageServer msgsrv;

    abstract static class MessageServiceRequest extends Request {
        static {
            // Registration runs when the class is initialized. So the factory is known before any
            // getService call on a subclass can reach getDomainService.
            MessageServer.registerDomainService(NAME, new MyFactory());
        }

        MessageServiceRequest(boolean confirm) {
            super(confirm);
        }

        protected MessageService getService() {
            // The first call per server creates the service through MyFactory. Later calls return
            // the same cached object from the server's services table.
            return (MessageService)getMessageServer().getDomainService(NAME);
        }
    }

    /** factory for MessageService */
    static class MyFactory implements MessageServer.DomainServiceFactory {
        public Object createDomainService(MessageServer srv) {
            return new MessageService(srv);
        }
    }

    /** request to forward a request to one or all clients */
    public static class ForwardRequest extends MessageServiceRequest {
        String destination;
        Request request;

        public ForwardRequest(String destination, Request request) {
            // Copies the wrapped request's confirm flag, so the forward asks for confirmation only
            // when the inner request does.
            super(request.confirm);
            this.destination = destination;
            this.request = request;
            setMaster(request);
        }


        protected void execute(Connection c) {
            MessageServer srv = getMessageServer();

            request.setMaster(this);

            // A null destination means a broadcast. The sender is passed as the name to skip, so
            // it does not receive its own request.
            if (destination == null) {
                Debug.debug2("broadcast request from "
                             + getSender());
                srv.broadcast(request, request, getSender());
            } else {
                Debug.debug2("forward request from "
                             + getSender() + " to " + destination);
                try {
                    // An unknown destination is answered with IllegalDestinationAnswer and throws
                    // nothing. Only a failed send reaches the catch and aborts this forward.
                    srv.sendRequest(request, destination);
                } catch (IOException ex) {
                    abort();
                }
            }
        }

        public String toString() {
            return "forward request for " + destination + " from " + getSender();
        }
    }

    /**
     * request to forward a request to all clients
     */
    static class _BroadcastRequest extends MessageServiceRequest {
        Request broadcast;

        public _BroadcastRequest(Request br) {
            super(br.confirm);
            this.broadcast = br;
            setMaster(br);
        }

        protected void execute(Connection c) {
            MessageServer srv = getMessageServer();
            // The broadcast returns how many clients were sent the request. When the sender is the
            // only client, that count is 0, so the confirmation is answered here.
            if (srv.broadcast(broadcast, this, getSender()) == 0) {
                if (this.confirm) {
                    sendAnswer(new BroadcastAnswer(this));
                }
            }
        }

        protected void accumulateAnswer(Answer a) {
            super.accumulateAnswer(a);
        }

        public String toString() {
            return "propagate request (" + getGUID()
                + ") from " + getSender();
        }
    }

    public abstract static class BroadcastRequest extends Request {
        public BroadcastRequest() {
            this(true);
        }

        public BroadcastRequest(boolean confirm) {
            super(confirm);
        }

        void _execute(PeerConnection c) {
            super._execute(c);
            // Covers subclasses whose execution sends no answer of their own. A confirming request
            // still gets an empty BroadcastAnswer.
            if (confirm && !answer_sent) {
                sendAnswer(new BroadcastAnswer(this));
            }
        }

        protected void accumulateAnswer(Answer a) {
            super.accumulateAnswer(a);
        }
        protected void finishAnswer() {
            // If nothing has been accumulated, an empty BroadcastAnswer stands in before the
            // superclass finishes the answer.
            if (confirm && answer == null) {
                answer = new BroadcastAnswer(this);
            }
            super.finishAnswer();
        }

        public String toString() {
            return "broadcast request";
        }
    }

    public static class BroadcastAnswer extends Answer {
        public BroadcastAnswer(Request r) {
            super(r);
        }
    }
}
