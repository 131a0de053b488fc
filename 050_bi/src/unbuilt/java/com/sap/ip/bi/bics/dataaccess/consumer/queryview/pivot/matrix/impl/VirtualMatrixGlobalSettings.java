/*
 * Wraps an origin matrix and restyles each cell it hands out. getCell takes the origin's cell,
 * works out the zebra-row and alert-symbol flags from the pivot table settings, and lets
 * processCell change that same cell object before returning it. processCell sets the interaction,
 * alternating-style, micro-content, exception, text and drop-area flags, then repeats this for
 * both halves of a twin cell. createAlertSymbolMime and drawExceptionColoring turn a cell's alert
 * level into an icon or a style scheme. Settings are read again on every call, so nothing derived
 * from them is cached between cells.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticCellStyle;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.mime.IMime;
import com.sap.ip.bi.base.application.display.mime.impl.Mime;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.shared.SharedMimes;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

/**
 * Applies the global pivot table settings (interaction, alternating styles,
 * exception rendering) to the cells of the origin matrix.
 */
public class VirtualMatrixGlobalSettings extends VirtualMatrix implements IVirtualMatrix {
    /**
     * Consulted on every getCell and processCell call; no derived value is stored, so a change in
     * the settings shows on the next cell request.
     */
    private final IPivotTableSettings m_settings;

    /**
     * Creates a new instance.
     * 
     * @param origin
     * @param settings
     */
    public VirtualMatrixGlobalSettings(IVirtualMatrix origin, IPivotTableSettings settings) {
        super("Global Settings", origin);
        m_settings = settings;
    }

    /*
     * (non-Javadoc)
     * @see IMxGridMatrix#getCell(int, int)
     */
    public IMxGridCell getCell(int x, int y) {
        // aggregate properties
        IPivotCell currentCell = (IPivotCell)m_origin.getCell(x, y);
        // F4_COLOR is the only rendering mode that shows exceptions purely by coloring, so every
        // other mode may add a symbol.
        boolean hasAlertSymbols = (m_settings.getExceptionRendering() != SharedMetadataParameter.EXCEPTION_RENDERING_Value.F4_COLOR);
        // Only F4_TEXT_SYMBOL puts the symbol after the text; every other mode puts it before.
        boolean isAlertSymbolBeforeText = (m_settings.getExceptionRendering() != SharedMetadataParameter.EXCEPTION_RENDERING_Value.F4_TEXT_SYMBOL);
        boolean isGlobalInputEnabled = m_settings.getQueryView().isDataEntryEnabled();
        int headerRowCount = m_origin.getFixedRowsCount();
        boolean isZebraLine = false;
        // Zebra counting starts at the first row below the fixed header rows and is off while data
        // entry is enabled. Example: with 2 header rows, y=2 gives (0 % 2) = 0, plain; y=3 gives
        // 1, zebra; so every second body row, starting with the second, alternates.
        if(!isGlobalInputEnabled && m_settings.hasAlternatingStyles() && y >= headerRowCount) {
            isZebraLine = (y - headerRowCount) % 2 > 0;
        }
        // The origin's cell is modified in place and returned as the same object, not as a copy
        // made here.
        processCell(currentCell, isZebraLine, hasAlertSymbols, isAlertSymbolBeforeText);
        return currentCell;
    }

    /**
     * Processes the given cell; the single cells of a twin cell are processed recursively.
     * @param cell
     * @param isZebraLine
     * @param hasAlertSymbols
     * @param isAlertSymbolBeforeText
     */
    private void processCell(IPivotCell cell, boolean isZebraLine, boolean hasAlertSymbols, boolean isAlertSymbolBeforeText) {
        // Set on every cell, including each half of a twin cell through the recursion.
        cell.setIsInteractionAllowed(m_settings.isInteractionAllowed());

        GenericSemanticCellStyle styleScheme = cell.getStyleScheme();
        // standard data cells in a zebra line get the alternating style
        if(cell.getPivotCellType().isTypeOf(PivotCellType.DATA) && styleScheme == GenericSemanticCellStyle.STANDARD && isZebraLine) {
            // Only STANDARD is replaced, so a cell that already has another semantic style keeps
            // it; exception coloring below may still overwrite ALTERNATING.
            cell.setStyleScheme(GenericSemanticCellStyle.ALTERNATING);
        }

        // Visibility depends only on whether micro content exists, and it decides whether the
        // whole symbol, text and drop-area block below runs.
        cell.setIsMicroContentVisible(cell.getMicroContent() != null);

        // In color mode every cell is colored by its alert level, micro content or not; a level
        // with no matching branch in drawExceptionColoring, such as NORMAL, leaves the style as it
        // is.
        if(m_settings.getExceptionRendering() == SharedMetadataParameter.EXCEPTION_RENDERING_Value.F4_COLOR) {
            drawExceptionColoring(cell);
        }

        // A cell showing micro content gets no alert symbol, no forced text and no space drop
        // area.
        if(!cell.isMicroContentVisible()) {
            // in excel exceptions won't be shown as alert symbols
            boolean isAlertSymbolVisible = hasAlertSymbols && cell.getAlertLevel() != QvException.AlertLevel.NORMAL;
            if(isAlertSymbolVisible) {
                GenericClientType clientType = m_settings.getClientType();
                // Excel clients receive the exception as a background style instead of an icon,
                // even when the rendering mode asks for symbols.
                if(clientType == GenericClientType.EXCEL || clientType == GenericClientType.EXCEL_2000) {
                    drawExceptionColoring(cell);
                }
                else {
                    // The mime is chosen by alert level and by the exception's context operator.
                    IMime mime = createAlertSymbolMime(cell);
                    if(isAlertSymbolBeforeText) {
                        cell.setMimeBeforeText(mime);
                    }
                    else {
                        cell.setMimeAfterText(mime);
                    }
                }
            }
            // Text is forced on unless the cell shows an input, or it shows a symbol in pure
            // F4_SYMBOL mode, where the symbol stands in place of the text. This never switches
            // text off, so a flag already true stays true.
            if(!cell.isDataInputVisible() && !cell.isTupleElementInputVisible()
                && (!isAlertSymbolVisible || m_settings.getExceptionRendering() != SharedMetadataParameter.EXCEPTION_RENDERING_Value.F4_SYMBOL)) {
                // cell is not an input and has no alert symbol. In this case we
                // need to make sure that the text is rendered.
                cell.setIsTextVisible(true);
            }
            // A cell with no mime, input, document symbol or text, but with a drag/drop object,
            // still gets a visible area so it can act as a drop target.
            if(cell.getMimeBeforeText() == null && cell.getMimeAfterText() == null && !cell.isDataInputVisible() && !cell.isTupleElementInputVisible()
                && !cell.isDocumentSymbolVisible() && !cell.isTextVisible() && cell.getDragDropObject() != null) {
                cell.setIsSpaceDropAreaVisible(true);
            }
        }

        // The outer twin cell is handled first; each half then gets the same zebra and symbol
        // flags, so nested twins are handled to any depth.
        if(cell.getPivotCellType().isTypeOf(PivotCellType.TWIN)) {
            // it's a twin cell -> recursive call for both single cells
            processCell(cell.getLeftCell(), isZebraLine, hasAlertSymbols, isAlertSymbolBeforeText);
            processCell(cell.getRightCell(),isZebraLine, hasAlertSymbols, isAlertSymbolBeforeText);
        }
    }

    /**
     * Returns an icon (MIME) representing alert level of passed in cell.
     * 
     * @param cell cell value of which the alert level is taken
     * @return a MIME
     */
    private IMime createAlertSymbolMime(IPivotCell cell) {
        // The alert level picks the icon inside a family, and the threshold's exception decides
        // which family is used.
        final QvException.AlertLevel alertLevel = cell.getAlertLevel();
        final IQvThreshold maxThreshold = cell.getAlertThreshold();
        final String altText = alertLevel.getName();
        final String url;
        // The ANY operator selects trend arrows; any other operator selects traffic-light icons.
        // In both families the BAD levels 1–3 and CRITICAL levels 1–3 have their own icon, and
        // every other level, such as the GOOD levels, gets the positive one.
        if(maxThreshold.getException().getDefaultCharacteristicContextOperator() == QvException.CharacteristicContextOperator.ANY) {
            // either arrows up / down / constant
            if(alertLevel == QvException.AlertLevel.BAD_1 || alertLevel == QvException.AlertLevel.BAD_2 || alertLevel == QvException.AlertLevel.BAD_3) {
                url = SharedMimes.TREND_DOWN;
            }
            else if(alertLevel == QvException.AlertLevel.CRITICAL_1 || alertLevel == QvException.AlertLevel.CRITICAL_2 || alertLevel == QvException.AlertLevel.CRITICAL_3) {
                url = SharedMimes.TREND_CONSTANT;
            }
            else {
                url = SharedMimes.TREND_UP;
            }
        }
        else {
            // light signal
            if(alertLevel == QvException.AlertLevel.BAD_1 || alertLevel == QvException.AlertLevel.BAD_2 || alertLevel == QvException.AlertLevel.BAD_3) {
                url = SharedMimes.ALERT_BAD;
            }
            else if(alertLevel == QvException.AlertLevel.CRITICAL_1 || alertLevel == QvException.AlertLevel.CRITICAL_2 || alertLevel == QvException.AlertLevel.CRITICAL_3) {
                url = SharedMimes.ALERT_CRITICAL;
            }
            else {
                url = SharedMimes.ALERT_GOOD;
            }
        }
        // The mime processor turns the shared URI into a URL; the URI itself and the alert level's
        // name, used as alternative text, go into the mime as well.
        final IMime mime = Mime.create(m_settings.getMimeProcessor().generateMimeUrlFromUri(url), url,
            altText);
        return mime;
    }

    /**
     * Colors a cell according to its alert level.
     * 
     * @param cell - cell which will be colored
     */
    private void drawExceptionColoring(IPivotCell cell) {

        // Maps the nine levels GOOD_1 to BAD_3 onto the nine ALERT_ style schemes in that order,
        // numbered 01 to 09 below. Any other level leaves the cell's current style unchanged.
        final com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel alertLevel = cell.getAlertLevel();
        if(alertLevel == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.GOOD_1) {
            // 01 good
            cell.setStyleScheme(GenericSemanticCellStyle.ALERT_1_GOOD_STRONG);
        }
        else if(alertLevel == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.GOOD_2) {
            // 02 good
            cell.setStyleScheme(GenericSemanticCellStyle.ALERT_2_GOOD_MEDIUM);
        }
        else if(alertLevel == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.GOOD_3) {
            // 03 good
            cell.setStyleScheme(GenericSemanticCellStyle.ALERT_3_GOOD_LIGHT);
        }
        else if(alertLevel == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.CRITICAL_1) {
            // 04 critical
            cell.setStyleScheme(GenericSemanticCellStyle.ALERT_4_CRITICAL_LIGHT);
        }
        else if(alertLevel == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.CRITICAL_2) {
            // 05 critical
            cell.setStyleScheme(GenericSemanticCellStyle.ALERT_5_CRITICAL_MEDIUM);
        }
        else if(alertLevel == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.CRITICAL_3) {
            // 06 critical
            cell.setStyleScheme(GenericSemanticCellStyle.ALERT_6_CRITICAL_STRONG);
        }
        else if(alertLevel == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.BAD_1) {
            // 07 bad
            cell.setStyleScheme(GenericSemanticCellStyle.ALERT_7_BAD_LIGHT);
        }
        else if(alertLevel == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.BAD_2) {
            // 08 bad
            cell.setStyleScheme(GenericSemanticCellStyle.ALERT_8_BAD_MEDIUM);
        }
        else if(alertLevel == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.BAD_3) {
            // 09 bad
            cell.setStyleScheme(GenericSemanticCellStyle.ALERT_9_BAD_STRONG);
        }
    }
}
