package com.sap.ip.me.smartsync.syncOut;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The row out-deltas of a SyncBo out-delta.
 */
class SyncBoOutDeltaImplTest
{
	@Test
	void aRowOfASyncBoDeltaWithoutChangeSequenceNumberReportsZero()
	{
		// A SyncBo out-delta reports its change sequence number as an empty string.
		SyncBoOutDeltaImpl.RowOutDeltaImpl row = new SyncBoOutDeltaImpl.RowOutDeltaImpl(null, null, () -> "");
		assertEquals(0, row.getChangeSeqNo());
	}
}
