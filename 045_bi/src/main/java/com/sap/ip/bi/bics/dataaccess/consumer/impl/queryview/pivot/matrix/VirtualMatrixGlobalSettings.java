/*
 * Applies the pivot table settings to each cell as it is read from the origin matrix: zebra
 * striping, exception coloring, alert symbols, visibility flags for text and drop areas, and an
 * optional content processor. Cells are changed in place and then returned, and a twin cell has
 * both halves processed with the same flags. Nothing is cached, so the work repeats on every
 * getCell call.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.attributes.GenericSemanticCellStyle;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.mime.IMime;
import com.sap.ip.bi.base.application.display.mime.impl.Mime;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotContentProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.shared.SharedMimes;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

public class VirtualMatrixGlobalSettings extends VirtualMatrix implements IVirtualMatrix
{
	private final IPivotTableSettings m_settings;

	public VirtualMatrixGlobalSettings(IVirtualMatrix origin, IPivotTableSettings settings)
	{
		super("Global Settings", origin);
		m_settings = settings;
	}

	@Override
	public IMxGridCell getCell(int x, int y)
	{
		IPivotCell currentCell = (IPivotCell) m_origin.getCell(x, y);

		// Symbols appear in every rendering mode except color, and they go before the text in
		// every mode except text-with-symbol, which places them after it.
		boolean hasAlertSymbols = m_settings.getExceptionRendering() != SharedMetadataParameter.EXCEPTION_RENDERING_Value.F4_COLOR;
		boolean isAlertSymbolBeforeText = m_settings.getExceptionRendering() != SharedMetadataParameter.EXCEPTION_RENDERING_Value.F4_TEXT_SYMBOL;

		boolean isGlobalInputEnabled = m_settings.getQueryView().isDataEntryEnabled();
		int headerRowCount = m_origin.getFixedRowsCount();

		// Striping applies only when data entry is off and alternating styles are on, and it
		// counts from the first row after the fixed header rows. Example: with 2 header rows, row
		// 3 is striped and rows 2 and 4 are not.
		boolean isZebraLine = false;

		if (!isGlobalInputEnabled)
		{
			if (m_settings.hasAlternatingStyles())
			{
				if (y >= headerRowCount)
				{
					isZebraLine = (y - headerRowCount) % 2 > 0;
				}
			}
		}

		processCell(currentCell, isZebraLine, hasAlertSymbols, isAlertSymbolBeforeText);

		// The processor sees the cell after all changes driven by the settings.
		IPivotContentProcessor contentProcessor = m_settings.getContentProcessor();
		if (contentProcessor != null)
		{
			contentProcessor.addContent(currentCell, x, y);
		}

		return currentCell;
	}

	private void processCell(IPivotCell cell, boolean isZebraLine, boolean hasAlertSymbols, boolean isAlertSymbolBeforeText)
	{
		cell.setIsInteractionAllowed(m_settings.isInteractionAllowed());

		// zebra style
		{
			GenericSemanticCellStyle styleScheme = cell.getStyleScheme();
			// Only data cells still in the standard style are striped, so a cell that already has
			// another style keeps it.
			if (cell.getPivotCellType().isTypeOf(PivotCellType.DATA) && styleScheme == GenericSemanticCellStyle.STANDARD && isZebraLine)
			{
				cell.setStyleScheme(GenericSemanticCellStyle.ALTERNATING);
			}
		}

		cell.setIsMicroContentVisible(cell.getMicroContent() != null);

		// coloring
		if (m_settings.getExceptionRendering() == SharedMetadataParameter.EXCEPTION_RENDERING_Value.F4_COLOR)
		{
			drawExceptionColoring(cell);
		}

		// Cells with visible micro content skip the symbol, text and drop-area handling entirely.
		if (!cell.isMicroContentVisible())
		{

			// alert symbol
			boolean isAlertSymbolVisible = hasAlertSymbols && cell.getAlertLevel() != QvException.AlertLevel.NORMAL;

			if (isAlertSymbolVisible)
			{
				IMime mime = createAlertSymbolMime(cell);
				if (isAlertSymbolBeforeText)
				{
					// mime before text
					cell.setMimeBeforeText(mime);
				}
				else
				{
					// mime after text
					cell.setMimeAfterText(mime);
				}
			}

			// is text to be rendered?
			if (!cell.isDataInputVisible() && //
				!cell.isTupleElementInputVisible() && //
				!(isAlertSymbolVisible && m_settings.getExceptionRendering() == SharedMetadataParameter.EXCEPTION_RENDERING_Value.F4_SYMBOL)//
			)
			{
				cell.setIsTextVisible(true);
			}

			// space drop area
			if (cell.getMimeBeforeText() == null && //
				cell.getMimeAfterText() == null && !cell.isDataInputVisible() && //
				!cell.isTupleElementInputVisible() && !cell.isDocumentSymbolVisible() && !cell.isTextVisible() && cell.getDragDropObject() != null)
			{
				cell.setIsSpaceDropAreaVisible(true);
			}
		}

		if (cell.getPivotCellType().isTypeOf(PivotCellType.TWIN))
		{
			// recursive, left and right cells are processed as well
			processCell(cell.getLeftCell(), isZebraLine, hasAlertSymbols, isAlertSymbolBeforeText);
			processCell(cell.getRightCell(), isZebraLine, hasAlertSymbols, isAlertSymbolBeforeText);
		}
	}

	/**
	 * Exceptions whose default characteristic context operator is ANY use trend arrows and all
	 * others use stoplights. Bad levels map to down or bad, critical levels to constant or
	 * critical, and any other level to up or good. The alert level name becomes the alternative
	 * text, and the URI is resolved through the settings' mime processor.
	 */
	private IMime createAlertSymbolMime(IPivotCell cell)
	{
		QvException.AlertLevel alertLevel = cell.getAlertLevel();
		IQvThreshold maxThreshold = cell.getAlertThreshold();

		String altText = alertLevel.getName();
		String url;
		if (maxThreshold.getException().getDefaultCharacteristicContextOperator() == QvException.CharacteristicContextOperator.ANY)
		{
			// up/down arrow
			if (alertLevel == QvException.AlertLevel.BAD_1 || alertLevel == QvException.AlertLevel.BAD_2 || alertLevel == QvException.AlertLevel.BAD_3)
			{
				url = SharedMimes.TREND_DOWN;
			}
			else if (alertLevel == QvException.AlertLevel.CRITICAL_1 || alertLevel == QvException.AlertLevel.CRITICAL_2 ||
				alertLevel == QvException.AlertLevel.CRITICAL_3)
			{
				url = SharedMimes.TREND_CONSTANT;
			}
			else
			{
				url = SharedMimes.TREND_UP;
			}
		}
		else
		{
			// stoplight
			if (alertLevel == QvException.AlertLevel.BAD_1 || alertLevel == QvException.AlertLevel.BAD_2 || alertLevel == QvException.AlertLevel.BAD_3)
			{
				url = SharedMimes.ALERT_BAD;
			}
			else if (alertLevel == QvException.AlertLevel.CRITICAL_1 ||
				alertLevel == QvException.AlertLevel.CRITICAL_2 ||
				alertLevel == QvException.AlertLevel.CRITICAL_3)
			{
				url = SharedMimes.ALERT_CRITICAL;
			}
			else
			{
				url = SharedMimes.ALERT_GOOD;
			}
		}

		IMime mime = Mime.create(m_settings.getMimeProcessor().generateMimeUrlFromUri(url), url, altText);

		return mime;
	}

	/**
	 * Good levels run from strong at 1 to light at 3, while critical and bad levels run from light
	 * at 1 to strong at 3; any other level leaves the style unchanged.
	 */
	private void drawExceptionColoring(IPivotCell cell)
	{
		QvException.AlertLevel alertLevel = cell.getAlertLevel();
		if (alertLevel == QvException.AlertLevel.GOOD_1)
		{
			cell.setStyleScheme(GenericSemanticCellStyle.ALERT_1_GOOD_STRONG);
		}
		else if (alertLevel == QvException.AlertLevel.GOOD_2)
		{
			cell.setStyleScheme(GenericSemanticCellStyle.ALERT_2_GOOD_MEDIUM);
		}
		else if (alertLevel == QvException.AlertLevel.GOOD_3)
		{
			cell.setStyleScheme(GenericSemanticCellStyle.ALERT_3_GOOD_LIGHT);
		}
		else if (alertLevel == QvException.AlertLevel.CRITICAL_1)
		{
			cell.setStyleScheme(GenericSemanticCellStyle.ALERT_4_CRITICAL_LIGHT);
		}
		else if (alertLevel == QvException.AlertLevel.CRITICAL_2)
		{
			cell.setStyleScheme(GenericSemanticCellStyle.ALERT_5_CRITICAL_MEDIUM);
		}
		else if (alertLevel == QvException.AlertLevel.CRITICAL_3)
		{
			cell.setStyleScheme(GenericSemanticCellStyle.ALERT_6_CRITICAL_STRONG);
		}
		else if (alertLevel == QvException.AlertLevel.BAD_1)
		{
			cell.setStyleScheme(GenericSemanticCellStyle.ALERT_7_BAD_LIGHT);
		}
		else if (alertLevel == QvException.AlertLevel.BAD_2)
		{
			cell.setStyleScheme(GenericSemanticCellStyle.ALERT_8_BAD_MEDIUM);
		}
		else if (alertLevel == QvException.AlertLevel.BAD_3)
		{
			cell.setStyleScheme(GenericSemanticCellStyle.ALERT_9_BAD_STRONG);
		}
	}
}
