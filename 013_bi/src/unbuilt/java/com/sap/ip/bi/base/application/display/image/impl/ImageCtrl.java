package com.sap.ip.bi.base.application.display.image.impl;

import com.sap.ip.bi.base.application.display.attributes.IExtend;
import com.sap.ip.bi.base.application.display.attributes.impl.Extend;
import com.sap.ip.bi.base.application.display.element.IDisplayProcessor;
import com.sap.ip.bi.base.application.display.image.IImageCtrl;
import com.sap.ip.bi.base.parameter.IAction;

import java.util.Locale;

/**
 * A control for displaying images
 *
 *
 */
public class ImageCtrl implements IImageCtrl {

    /**
     * Start as autodetect; callers resize through the returned IExtend, and reset restores
     * autodetect.
     */
    private final IExtend m_width = Extend.create();

    private final IExtend m_height = Extend.create();

    /**
     * Dragging is enabled by default, and reset restores that default.
     */
    private boolean m_enableForDrag = true;

    private IAction m_onImageMouseOverAction;

    private IAction m_onImageMouseOutAction;

    private IAction m_onImageClickAction;

    private String m_src;

    private String m_altSrc;

    private String m_altText;

    private String toolTip;

    private String m_cssClass;

    private String m_html;

    private String m_map;

    private boolean m_isInTabIndex;

    private String cursor;

    /**
     * Default constructor
     */
    public ImageCtrl () {
    }

    /**
     * The local id is not stored; getLocalId always returns null.
     */
    public void setLocalId (String localId) {

    }

    public String getLocalId () {
        return null;
    }

    public void reset () {
        m_width.reset();
        m_height.reset();
        m_enableForDrag = true;
        m_onImageMouseOverAction = null;
        m_onImageMouseOutAction = null;
        m_onImageClickAction = null;

        m_src = null;
        m_altSrc = null;
        m_altText = null;
        m_cssClass = null;
        m_html = null;
        m_map = null;
        m_isInTabIndex = false;

        cursor = null;
    }

    public String getSrc () {
        return m_src;
    }

    public void setSrc (String src) {
        m_src = src;
    }

    public String getAlternativeSrc () {
        return m_altSrc;
    }

    public void setAlternativeSrc (String src) {
        m_altSrc = src;
    }

    /**
     * Returns the currently set tooltip
     *
     * @return tooltip
     */
    public String getToolTip () {
        return this.toolTip;
    }

    /**
     * sets a tooltip for this control
     *
     * @param toolTip the tooltip
     */
    public void setToolTip (String toolTip) {
        this.toolTip = toolTip;
    }

    /**
     * See {@link IImageCtrl#setEnableForDrag(boolean)}
     */
    public void setEnableForDrag (boolean enable) {
        m_enableForDrag = enable;
    }

    /**
     * See {@link IImageCtrl#isEnabledForDrag()}
     */
    public boolean isEnabledForDrag () {
        return m_enableForDrag;
    }

    /**
     * See {@link IImageCtrl#getOnImageMouseOverAction()}
     */
    public IAction getOnImageMouseOverAction () {
        return m_onImageMouseOverAction;
    }

    /**
     * Sets the action that should be fired when the user performs a mouse over
     * on an image.
     *
     * @param action the action to set
     */
    public void setOnImageMouseOverAction (IAction action) {
        m_onImageMouseOverAction = action;
    }

    /**
     * See {@link IImageCtrl#getOnImageMouseOutAction()}
     */
    public IAction getOnImageMouseOutAction () {
        return m_onImageMouseOutAction;
    }

    /**
     * Sets the action that should be fired when the user performs a mouse out
     * on an image.
     *
     * @param action the action to set
     */
    public void setOnImageMouseOutAction (IAction action) {
        m_onImageMouseOutAction = action;
    }

    /**
     * See {@link IImageCtrl#getOnImageClickAction()}
     */
    public IAction getOnImageClickAction () {
        return m_onImageClickAction;
    }

    /**
     * Sets the action that should be fired when the user clicks on an image.
     *
     * @param action the action to set
     */
    public void setOnImageClickAction (IAction action) {
        m_onImageClickAction = action;
    }

    /**
     * @return current css class
     */
    public String getCssClass () {
        return m_cssClass;
    }

    /**
     * @param string the css class
     */
    public void setCssClass (String string) {
        m_cssClass = string;
    }

    /**
     * @return html representation or null
     */
    public String getMap () {
        return m_map;
    }

    /**
     * @param string html representation
     */
    public void setMap (String string) {
        m_map = string;
    }

    /**
     * @return the name of the unique map id
     */
    private String getUniqueMapId () {
        return "map" + getId();
    }

    /**
     * @return alt text
     */
    public String getAlternativeText () {
        return m_altText;
    }

    /**
     * @param string the alt text
     */
    public void setAlternativeText (String string) {
        m_altText = string;
    }

    /**
     * @see com.sap.ip.bi.base.application.display.image.IImageCtrl#getBinaryContent()
     */
    public byte[] getBinaryContent () {
        throw new UnsupportedOperationException();
    }

    /**
     * @see com.sap.ip.bi.base.application.display.image.IImageCtrl#getBinaryContentType()
     */
    public IImageCtrl.Type getBinaryContentType () {
        // The type comes from the file suffix, compared without case: "IMG.JPG" gives JPG. Any
        // other suffix, such as .jpeg or .png, throws; null is returned only when there is no
        // binary source.
        String binarySource = getBinarySource();
        if (binarySource == null) {
            return null;
        }
        // Locale.ENGLISH keeps lower-casing independent of the default locale, e.g. Turkish dotted
        // and dotless I.
        if (binarySource.toLowerCase(Locale.ENGLISH).endsWith(".jpg")) {
            return IImageCtrl.Type.JPG;
        }
        else if (binarySource.toLowerCase(Locale.ENGLISH).endsWith(".gif")) {
            return IImageCtrl.Type.GIF;
        }
        throw new IllegalArgumentException("Assertion: Type of image is not supported: " + binarySource);
    }

    /**
     * Returns the source of the image when it is a binary
     */
    private String getBinarySource () {
        // The alternative source takes precedence over the main source.
        String src = getAlternativeSrc();
        if (src == null) {
            src = getSrc();
        }
        if (src == null) {
            return null;
        }
        if (!src.startsWith("bwmimerep://") && !src.startsWith("portalmime:///")) {
            return null;
        }
        return src;
    }

    /**
     * @see com.sap.ip.bi.base.application.display.image.IImageCtrl#hasBinaryContent()
     */
    public boolean hasBinaryContent () {
        // True for the same sources that getBinaryContentType inspects.
        return getBinarySource() != null;
    }

    @Override
    public String toString () {
        // Lines are separated by CRLF; the alternative source and text are appended only when set.
        StringBuffer buffer = new StringBuffer();
        buffer.append("Src:    ");
        buffer.append(m_src);
        if (m_altSrc != null) {
            buffer.append("\r\nAltSrc: ");
            buffer.append(m_altSrc);
        }
        if (m_altText != null) {
            buffer.append("\r\nAltText: ");
            buffer.append(m_altText);
        }
        return buffer.toString();
    }

    /**
     * @see com.sap.ip.bi.base.application.display.image.IControl#getWidth()
     */
    public IExtend getWidth () {
        // Returns the field itself, so changes made through it alter this control.
        return m_width;
    }

    /**
     * @see com.sap.ip.bi.base.application.display.image.IControl#getHeight()
     */
    public IExtend getHeight () {
        return m_height;
    }

    /**
     * Returns no id (Client will use global id)
     *
     * @return null
     */
    public String getId () {
        return null;
    }

    /**
     * Returns whether this control will be handled for accessibility
     *
     * @return true if it is in tabulator order
     */
    public boolean isInTabIndex () {
        return m_isInTabIndex;
    }

    /**
     * @see com.sap.ip.bi.base.application.display.image.IControl#setIsInTabIndex(boolean)
     */
    public void setIsInTabIndex (boolean isInTabIndex) {
        m_isInTabIndex = isInTabIndex;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.display.image.IControl#getCursorCSSValue() )
     */
    public String getCursorCSSValue () {
        return cursor;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.display.image.IControl#setCursorCSSValue(String) )
     */
    public void setCursorCSSValue (String cursor) {
        this.cursor = cursor;
    }

    /**
     * Attached objects are not stored: setAttachedObject ignores its argument and this always
     * returns null.
     */
    public Object getAttachedObject () {
        return null;
    }

    // no children
    public void iterateOverChildren (IDisplayProcessor processor) {

    }

    public void setAttachedObject (Object object) {

    }

}
