package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The communication server provides convenient information and functionality for
 * external clients on the same device.
 * 
 */
public class CommunicationServer implements Runnable {
    /** The server port. Default value could be changed in the configuration. */
    private static int serverport = 45000;

    /** whether the server loop is running */
    boolean running;

    /** the line separator used in the protocol */
    private static final String NEWLINE = "\n";

    // Trace target for this tool
    private final static Trace trace = Trace.getInstance("MI/ComServer");

    /**
     * The client sending this receives a syncing line every 100 ms while a sync runs, then
     * syncendresp, and the connection is closed.
     */
    public static final String CMD_WAIT_FOR_SYNC_END = "waitforsyncend";

    public static final String CMD_SYNC_END_RESP = "syncendresp";

    public static final String MESSAGE_SYNCING = "syncing";
    
    /**
     * Triggers doSmoothShutdown; its last reply is shutdownsmoothresp, and then the process exits.
     */
    public static final String CMD_SHUT_DOWN_SMOOTH = "shutdownsmooth";
    
    public static final String CMD_SHUT_DOWN_SMOOTH_RESP = "shutdownsmoothresp";
    
    // set once the smooth shutdown has been started, so that it runs only once
    private static boolean exitCalled =false;
    
    // shutdown the instance immediately
    private static final String CMD_SHUTDOWN = "shutdown";

    private static final String CMD_BYE = "bye";

    private static final String CMD_GETAPPLICATIONS = "getapps";

    /**
     * Package-visible so that other classes in this package can use the same command and reply
     * texts.
     */
    static final String CMD_STOPPERSIST = "stoppersist";

    static final String RESP_PERSISTSTOPPED = "stopfinished";

    // One instance is enough
    private final static CommunicationServer INSTANCE = new CommunicationServer();

    public static CommunicationServer getInstance() {
        return INSTANCE;
    }

    /**
     * The server starts here only if MI.CommunicationServer.AlwaysOn is true; otherwise
     * startCommunicationServer must be called explicitly.
     */
    public static final void initialize() {
        Configuration config = Configuration.getInstance();
        if (config.getBoolean("MI.CommunicationServer.AlwaysOn", false)) {
            INSTANCE.startCommunicationServer();
        }
    }

    public final void startCommunicationServer() {
        // running is set by the new thread only after the socket is bound, so this guard sees
        // servers that are already listening.
        if (!running) {
            Thread th = new Thread(this);
            th.start();
        }
    }

    public final void stopCommunicationServer() {
        if (running) {
            // The loop checks the flag only after accept() returns and the current client is done,
            // so stopping takes effect only after one more connection.
            running = false;
        }
    }

    private CommunicationServer() {
        // Runs once, when INSTANCE is created during class initialization; the configured port
        // replaces the 45000 default.
        serverport = getPort();
    }

    public static int getPort() {
        // The current serverport is the fallback, so the result is 45000 unless the configuration
        // overrides it.
        return Configuration.getInstance().getInt("MobileEngine.CommunicationServer.Port",
                                                  serverport);
    }

    public void run() {
        ServerSocket server = null;
        try {
            // accept only local clients; they connect to 127.0.0.1
            server = new ServerSocket(serverport, 50, InetAddress.getByName("127.0.0.1"));
            // Disable timeout
            server.setSoTimeout(0);
            // Set only after bind succeeds; if the port is taken, the constructor throws, the flag
            // stays false and start may be tried again.
            running = true;
            while (running) {
                trace.log("Listen for next connection on port " + serverport);
                // Blocks indefinitely because the server socket timeout is 0; clients are served
                // one after another on this single thread.
                Socket client = server.accept();
                try {
                    // Set the client timeout to 5 minutes
                    client.setSoTimeout(5 * 60 * 1000);

                    trace.log(80, "Connection to client established");

                    InputStream in = client.getInputStream();
                    OutputStream out = client.getOutputStream();
                    // The protocol is UTF-8 text lines ended by "\n" in both directions.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF8"));
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF8"));

                    // send greetings
                    writer.write("Hello.");
                    writer.write(NEWLINE);
                    writer.flush();

                    // wait for commands from client
                    String line;
                    // bye in any letter case ends the session normally; readLine returns null when
                    // the client closes its side.
                    while (!CMD_BYE.equalsIgnoreCase(line = reader.readLine())) {
                        if (line == null) {
                            // the client closed the connection
                            break;
                        }

                        trace.log(90, "Client: received command: " + line);

                        // All commands are acknowledged with echo.
                        writer.write("echo:");
                        // The echo uses the raw line, while the command is trimmed before
                        // evaluation.
                        writer.write(line);
                        writer.write(NEWLINE);
                        writer.flush();

                        // ping is only echoed
                        if (line.equals("ping")) {
                            // ping gets only the echo and no further reply.
                            continue;
                        }

                        // Then evaluate command
                        evaluateCommand(line.trim(), writer, client);
                    } // end while

                    // After closing, the outer loop goes back to accept() for the next client.
                    client.close();
                    client = null;

                } catch (Exception e) {
                    // client problem: close the connection
                    client.close();
                    // A client error, including a read timeout after 5 minutes of silence, ends
                    // only this session, not the server.
                    client = null;
                }

            } // end while
        } catch (Exception ex) {
            // report
            trace.logException("Exception while running communication server: ", ex, true);
            ex.printStackTrace(System.err);
        } finally {
            if (server != null) {
                try {
                    server.close();
                } catch (IOException ioex) {
                    trace.logException("Cannot close communication server: ", ioex, true);
                    ioex.printStackTrace(System.err);
                }
            }
        }
    } // end run()

    /**
     * Evaluate the command sent from the client
     * 
     * @param command
     *            the command to evaluate
     * @param writer
     *            the writer for the responses
     * @param client
     *            the client connection
     * @throws IOException
     */
	private void evaluateCommand(String command, Writer writer, Socket client) throws IOException {
        // Commands arrive trimmed and are compared case-sensitively; anything unmatched gets the
        // reply unknown command.
        if (CMD_STOPPERSIST.equals(command)) {

            writeln("shutdown persistence started", writer);
            try {
                IPersistenceRuntime.getInstance().finalizePersistence();
            } catch (Exception ex) {
                // ignore
            }
            writeln(RESP_PERSISTSTOPPED, writer);
            // The socket is closed here, so the next readLine in run() throws and the catch there
            // ends the session.
            client.close();

        } else if (CMD_SHUTDOWN.equals(command)) {

            // Persistence errors are ignored, and the process exits in every case, even if the
            // client did not read the reply.
            writeln("shutdown started", writer);
            // try graceful stop first
            try {
                IPersistenceRuntime.getInstance().finalizePersistence();
                client.close();
            } catch (Exception ex) {
                // ignore
            }
            // System should halt -> issue System.exit()
            System.exit(0);
        } else if (CMD_WAIT_FOR_SYNC_END.equals(command)) {
            System.out.println("waiting for sync end command parsed in Communication Server");
            // sync is still running wait for the sync to finish
            while (SyncManager.getInstance().isSyncRunning()) {
                writeln(MESSAGE_SYNCING, writer); 
                // running
                System.out.println(MESSAGE_SYNCING);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            writeln(CMD_SYNC_END_RESP, writer); 
            // close the client connection after sending the response
            client.close();
            System.out.println("SyncManager.getInstance().isSynchronizationRunning: "
                    + SyncManager.getInstance().isSyncRunning());
            return;
            
        }else if(CMD_SHUT_DOWN_SMOOTH.equals(command)){
            System.out.println("smooth shutdown command parsed in Communication Server");
            // The process exits even if an earlier call already ran the smooth shutdown and this
            // one returned at once.
            doSmoothShutdown(client,writer);
            System.exit(0);
            
        } 
          else if (CMD_GETAPPLICATIONS.equals(command)) {

            // Reply: one line with the number of solutions, then one status line per solution, in
            // the order returned by getMobileSolutionDescriptors.
            ApplicationManager appman = ApplicationManager.getInstance();
            MobileSolutionDescriptor[] msds = appman.getMobileSolutionDescriptors();

            writeln(String.valueOf(msds.length), writer);
            for (int i = 0; i < msds.length; i++) {
                writeln(fillMsdString(msds[i]), writer);
            }
            return;
        } else {
            writeln("unknown command", writer);
        }
    }

    /**
     * Can also be called without a connection; a null client or writer means progress goes only to
     * standard output.
     */
    public static void doSmoothShutdown(Socket client, Writer writer) throws IOException {
        // waits for a running sync to finish and shuts down the persistence;
        // repeated calls are ignored
        if(exitCalled){
            System.out.println("smooth shutdown was already be performed");
            return;
        }
        System.out.println("smooth shutdown will be performed");
        exitCalled = true;
      
       
        // Both client and writer are needed before anything is sent back to the client.
        boolean communicationPartnerPresent = client != null && writer != null;
        // sync is still running wait for the sync to finish
        while (SyncManager.getInstance().isSyncRunning()) {
            if(communicationPartnerPresent){
                writeln(MESSAGE_SYNCING, writer); 
            }
            // running
            System.out.println(MESSAGE_SYNCING);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        System.out.println("shutdown persistence started...");
        if(communicationPartnerPresent){
            writeln("shutdown persistence started", writer);
        }
        try {
            // Runs only after no sync is running, so the sync is never cut off by persistence
            // shutdown; failures are printed and ignored.
            IPersistenceRuntime.getInstance().finalizePersistence();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if(communicationPartnerPresent){
            writeln(CMD_SHUT_DOWN_SMOOTH_RESP, writer);
        }
        if(communicationPartnerPresent){
            client.close();
        }
        System.out.println("Persistence down");
        System.out.println("MI down");
    
    }

    /**
     * Write & flush output data to the given stream
     * 
     * @param msg
     *            data to output
     * @param writer
     *            the writer to write to
     * @throws IOException
     */
    private static void writeln(String msg, Writer writer) throws IOException {
        // Each line is flushed right away so that a waiting client sees every reply as it is sent.
        writer.write(msg);
        writer.write(NEWLINE);
        writer.flush();
    }

    /**
     * Returns a string containing the basic information about this
     * deployment unit: a status letter followed by name/version.
     * 
     * @param msd
     *            the msd that should be converted to a string
     * @return the info string
     */
    private String fillMsdString(MobileSolutionDescriptor msd) {
        StringBuffer sb = new StringBuffer(50);

        String status;
        // Installed takes precedence over incomplete; an installed solution APP version 1.0 gives
        // IAPP/1.0, an incomplete one TAPP/1.0, any other FAPP/1.0.
        if (msd.isInstalled()) {
            status = "I";
        } else if (msd.isIncomplete()) {
            status = "T";
        } else {
            status = "F";
        }

        sb.append(status);
        sb.append(msd.getName()).append("/").append(msd.getVersion());

        return sb.toString();
    }

}
