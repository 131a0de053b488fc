/*
 * Read-only response made of four direction flags and an anchor. The fields are protected and have
 * getters only, so only subclasses or classes of this package can fill them; until then every flag
 * is false and the anchor is null.
 */
package com.sap.ip.bi.bics.remote.elements.resultset;

import com.sap.ip.bi.bics.remote.elements.WsResponse;

/**
 * The directions a pivot table page can be paged to, and the anchor of the page that a
 * WsPtPageOperation hands back to page from it.
 */
public class WsPtPagingCapability extends WsResponse {

    protected boolean up;
    protected boolean down;
    protected boolean left;
    protected boolean right;
    protected String anchor;

    public boolean isUp() {
        return up;
    }

    public boolean isDown() {
        return down;
    }

    public boolean isLeft() {
        return left;
    }

    public boolean isRight() {
        return right;
    }

    public String getAnchor() {
        return anchor;
    }

    @Override
    public String toString() {
        return "WsPtPagingCapability: up=" + up + ", down=" + down + ", left=" + left + ", right=" + right
            + ", anchor=" + anchor;
    }
}
