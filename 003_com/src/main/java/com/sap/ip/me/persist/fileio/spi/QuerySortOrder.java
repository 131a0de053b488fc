/*
 * A sort order that also compares two encoded rows and can write itself to the log.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.services.MeComparator;
import com.sap.ip.me.spi.persist.ISortOrder;

interface QuerySortOrder extends ISortOrder, 
MeComparator, Log.Appendable {}
