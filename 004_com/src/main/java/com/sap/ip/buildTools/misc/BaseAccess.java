/*
 * Declares, on top of FileDataAccess, accessors for a context and environment, depot and port
 * names, path lookups, server info, head change numbers (which may throw IOException) and file
 * entries, optionally resolved against a given Env.
 */
package com.sap.ip.buildTools.misc;

import com.telsalix.api.Env;
import com.telsalix.api.FileEntry;

import java.io.IOException;

public interface BaseAccess extends FileDataAccess{

    Context getContext();
    Env getEnv();
    String getPath(String string);
    String getPath();
    DepotAccess getDepotAccess();
    String getDepotName();
    String getPortName();
    InfoDepotAccess.ServerInfo getServerInfo();
    String getAbsoluteDepotPath();
    String getAbsoluteDepotPath(String name);
    int getHeadChange() throws IOException;
    int getHeadChange(String filename) throws IOException;
    FileEntry getFileEntry(String filename);
    FileEntry getFileEntry(Env env, String filename);

}
