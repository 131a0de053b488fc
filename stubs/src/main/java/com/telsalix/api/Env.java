/*
 * Stand-in for the depot-server client API (not available here): the
 * environment of a depot command (server port, client, user, password).
 * The depot itself is a local folder, see FolderDepot.
 */
package com.telsalix.api;

import java.util.HashMap;

public class Env {

    /** Receives the lines the client logs. */
    public interface Logger {
        void println(String s);
    }

    private String port;
    private String client;
    private String user;
    private String password;
    private String executable = "p4";
    private boolean verbose;
    private long serverTimeout;
    private Logger logger;
    private HashMap vars = new HashMap();

    public Env() {
        user = System.getProperty("user.name");
    }

    public Env(Env e) {
        port = e.port;
        client = e.client;
        user = e.user;
        password = e.password;
        executable = e.executable;
        verbose = e.verbose;
        serverTimeout = e.serverTimeout;
        logger = e.logger;
        vars = new HashMap(e.vars);
    }

    public String getPort() { return port; }
    public void setPort(String port) { this.port = port; }
    public String getClient() { return client; }
    public void setClient(String client) { this.client = client; }
    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    /**
     * In this stub the executable is only kept and never run, because every command is answered
     * from the folder depot.
     */
    public void setExecutable(String exe) { executable = exe; }
    public void setVerbose(boolean v) { verbose = v; }
    public void setServerTimeout(long millies) { serverTimeout = millies; }
    public void setLogger(Logger logger) { this.logger = logger; }
    public void setenv(String name, String value) {
        if (value == null) vars.remove(name); else vars.put(name, value);
    }

    void log(String s) {
        if (verbose && logger != null) logger.println(s);
        Debug.log(s);
    }

    public String toString() {
        return port + "/" + client + "/" + user;
    }
}
