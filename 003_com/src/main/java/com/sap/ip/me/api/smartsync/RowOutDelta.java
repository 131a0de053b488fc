package com.sap.ip.me.api.smartsync;

public interface RowOutDelta {


}
