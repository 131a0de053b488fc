package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

/**
 * Interface providing means for displaying MicroContent. Currently supported values are
 * <ul>
 * <li>MicroChartConstants.BULLET - Value >= target is displayed green, 90% target to lt target yellow and lt 90% target
 * red. Value is calculated as substraction of leftigr (if exists) and length</li>
 * <li>MicroChartConstants.FORECAST - Value >= forecast is displayed green, gt/eq 90%, less/eq 100% forecast displayed
 * yellow and lt 90% forecast red. Value is calculated as sum of length and rightlength (if exists).</li>
 * <li>MicroChartConstants.THRESHOLD - Ranges are interpreted from min to leftigr: red, leftigr to length: yellow,
 * length to rightlength: green.</li>
 * <li>MicroChartConstants.PLUS_MINUS - Length is displayed gray. Sign(length - leftigr) * (length + rightlength)
 * converted to percentage (divide by total width and multiplied by 100) is color ramped from dark green to light green
 * for positiv values and light red to dark red for negativ values.</li>
 * <li>MicroChartConstants.PIE - Length is displayed green. Leftigr is displayed red (if exists). Sum of length and
 * leftigr displayed gray in background if max is set.</li>
 * <li>MicroChartConstants.COLUMN - Length and rightlength displayed gray. Length interpreted as forecast: value is set
 * between rightlength and forecast. Leftigr interpreted as percentage leftigr/min +100/max that is colored based on
 * length/min.<br>
 * </li>
 * </ul>
 * 
 */
public interface IMicroContent {

    // Currently there are no "real" values we can rely on here. Once this is changed the micro chart object needs to be
    // implemented.
}
