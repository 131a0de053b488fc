/*
 * Narrows a depot client to one PathAccess path, so that its depot prefix and its file lookups are
 * relative to that path.
 */
package com.sap.ip.buildTools.misc;

import com.telsalix.api.FileEntry;

public class PathClient extends DepotClient {
    PathAccess access;
    String pathprefix;

    PathClient (PathAccess access, String client) {
	super(access.getDepotAccess(), client);
	this.access = access;
	// Calling super.getDepotPrefix bypasses the override, which would return this still-unset
	// field.
	this.pathprefix = super.getDepotPrefix()+access.getPath()+"/";
    }

    protected String getDepotPrefix () {
	return pathprefix;
    }

    public PathAccess getPathAccess () {
	return access;
    }

    public FileEntry getFileEntry (String path) {
	return super.getFileEntry(access.getPath(path));
    }

    public String toString () {
	return access.toString()+"("+getName()+")";
    }
}
