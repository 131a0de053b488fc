/*
 * Stand-in for the depot-server client API (not available here): a run of
 * the depot command line, answered from the folder depot. Handles
 * "p4 files <path>", the command the tools run this way.
 */
package com.telsalix.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class P4Process {

    private Env env;
    private List lines = new ArrayList();
    private int next;

    public P4Process(Env env) {
        this.env = env;
    }

    public void exec(String[] cmd) throws IOException {
        lines.clear();
        next = 0;
        if (cmd.length < 3 || !cmd[1].equals("files"))
            throw new IOException("unsupported command " + java.util.Arrays.asList(cmd));
        for (int i = 2; i < cmd.length; i++) {
            List files = FolderDepot.match(cmd[i]);
            int limit = FolderDepot.changeLimit(cmd[i]);
            int found = 0;
            for (int j = 0; j < files.size(); j++) {
                String[] head = FolderDepot.head((String) files.get(j), limit);
                if (head != null) {
                    // Unlike the lines the depot command line prints for files, which end with the
                    // file type in brackets, these lines end after the change number.
                    lines.add("//" + files.get(j) + "#" + head[0] + " - " + head[2] + " change " + head[1]);
                    found++;
                }
            }
            if (found == 0) lines.add(cmd[i] + " - no such file(s).");
        }
        env.log(java.util.Arrays.asList(cmd).toString());
    }

    public String readLine() {
        return (next < lines.size()) ? (String) lines.get(next++) : null;
    }

    public void close() {
        lines.clear();
    }
}
