/*
 * Extends the stateless connection info with a page id, and adds that id to equality, hashing and
 * the text form on top of the data-provider name and type compared by the parent.
 */
package com.sap.ip.bi.bics.remote.elements.connection;

/**
 * Header data that needs to be send for each message exchange between BICS client and server.
 *
 */

@SuppressWarnings("serial")
public class WsConnectionInfoRuntime extends WsConnectionInfoStateless {

    private String pageId;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof WsConnectionInfoRuntime) {
            WsConnectionInfoRuntime other = (WsConnectionInfoRuntime) o;
            boolean allTheSame = true;
            if (!super.equals(o)) {
                allTheSame = false;
            }
            // Both the parent check and this check always run. The other object's pageId must be
            // non-null, or this line throws NullPointerException.
            if (!other.pageId.equals(pageId)) {
                allTheSame = false;
            }
            return allTheSame;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Example: pageId "A" (hash 65) with a parent hash of 283 gives 29 * 7 + 65 + 283 = 551.
        hash = 29 * hash + pageId.hashCode() + super.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "WsConnectionInfoRuntime: pageId=" + pageId + "; " + super.toString();
    }

}
