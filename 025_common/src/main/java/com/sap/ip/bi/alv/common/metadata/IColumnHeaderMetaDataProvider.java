/*
 * Declares the lookups for a column's header: whether the image comes first, the image source, the
 * header text and the tooltip.
 */
package com.sap.ip.bi.alv.common.metadata;

import com.sap.ip.bi.alv.common.model.Column;

public interface IColumnHeaderMetaDataProvider {

	boolean getHeaderImageFirst(Column column);

	String getHeaderImageSource(Column column);

	String getHeaderText(Column column);

	String getHeaderTooltip(Column column);

}
