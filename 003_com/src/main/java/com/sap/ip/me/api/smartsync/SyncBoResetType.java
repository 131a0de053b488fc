package com.sap.ip.me.api.smartsync;

public class SyncBoResetType {

}
