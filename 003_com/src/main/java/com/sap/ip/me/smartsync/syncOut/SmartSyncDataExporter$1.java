package com.sap.ip.me.smartsync.syncOut;

/*synthetic*/ class SmartSyncDataExporter$1 {
}
