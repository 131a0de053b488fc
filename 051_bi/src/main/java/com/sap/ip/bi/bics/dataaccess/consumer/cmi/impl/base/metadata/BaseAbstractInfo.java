package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.exception.BaseModelRuntimeException;
import com.sap.ip.bi.util.CollectionUtils;
import com.sap.tc.cmi.metadata.CMISetting;
import com.sap.tc.cmi.metadata.CMISettingDefinition;
import com.sap.tc.cmi.metadata.ICMIAbstractInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * General implementation of interface {@link ICMIAbstractInfo}.
 */
public abstract class BaseAbstractInfo implements ICMIAbstractInfo {
    private final String name;
    private final BaseAbstractInfo parent;
    /**
     * The map is created lazily and only through getOrCreateSettingMap, which holds the instance
     * lock.
     */
    private Map settingBySettingDefinition;
    private Set options; // lazy-init

    /**
     * Constructor.
     *
     * @param name the name of the information object.
     */
    protected BaseAbstractInfo(final String name, final BaseAbstractInfo parent) {
        this.name = name;
        this.parent = parent;
    }

    /**
     * @return the parent of this information object in the whole
     *         aggregation tree of model metadata informations.
     */
    protected final BaseAbstractInfo _getParent() {
        return parent;
    }

    /**
     * @return the root of the aggregation tree of model metadata
     *         informations (it's parent is null).
     */
    public final BaseModelInfo _getModelInfo() {
        // Walks up the parent chain to the top. The topmost object must be a BaseModelInfo,
        // otherwise the cast throws ClassCastException.
        BaseAbstractInfo result = this;
        while (result._getParent() != null) {
            result = result._getParent();
        }

        return (BaseModelInfo) result;
    }

    /**
     * @return the factory for this object instance.
     */
    protected InfoFactory _getFactory() {
        // All infos in one tree share the factory of their root model info.
        return _getModelInfo()._getFactory();
    }

    /**
     * Returns the name of the ICMIAbstractInfo interface instance.
     *
     * @return the name of the ICMIAbstractInfo interface instance.
     */
    public String getName() {
        return this.name;
    }

    /** {@inheritDoc} */
    public CMISetting getSetting(final CMISettingDefinition settingDef) {
        // Returns null when nothing is set for this definition.
        return (CMISetting) getSettings().get(settingDef);
    }

    /** {@inheritDoc} */
    public Map getSettings() {
        // Even a read creates the backing map. Callers get a read-only view.
        return Collections.unmodifiableMap(getOrCreateSettingMap());
    }

    /** {@inheritDoc} */
    public void setSetting(final CMISettingDefinition settingDef, final String value) {
        // Subclasses may override createSettingInstance. A null result is rejected before the map
        // is touched.
        final CMISetting setting = createSettingInstance(settingDef, value);
        if (setting == null) {
            throw new BaseModelRuntimeException(
                BaseModelRuntimeException.SETTING_MUST_NOT_BE_NULL,
                new Object[]{settingDef.toString(), value, this.getName()});
        }
        // Setting the same definition again replaces the earlier setting.
        getOrCreateSettingMap().put(settingDef, setting);
    }

    private synchronized Map getOrCreateSettingMap() {
        if (this.settingBySettingDefinition == null) {
            // The initial capacity is derived from an expected four entries.
            this.settingBySettingDefinition = new HashMap<>(
                CollectionUtils.calculateHashMapSize(4));
        }

        return this.settingBySettingDefinition;
    }

    /**
     * Creates the setting instance used by {@see #setSetting()} to put the setting.
     *
     * @param settingDef the key for the option setting
     * @param value      the value for the option setting
     *
     * @return the appropriate, fully initialized setting instance.
     */
    protected CMISetting createSettingInstance(final CMISettingDefinition settingDef, final
        String value) {
        return new BaseModelSetting(settingDef, value);
    }

    /** {@inheritDoc} */
    public boolean supports(final String option) {
        return supportedOptions().contains(option);
    }

    /** {@inheritDoc} */
    public Collection supportedOptions() {
        // Nothing is allocated until the first addSupportedOption, so an unused info reports an
        // empty set.
        if (this.options == null) {
            return Collections.EMPTY_SET;
        }
        return Collections.unmodifiableSet(this.options);
    }

    /**
     * Adds the passed option to the list of supported options.
     *
     * @param option option to be supported.
     */
    public void addSupportedOption(final String option) {
        synchronized (this) {
            if (this.options == null) {
                this.options = new HashSet<>(4);
            }
        }

        this.options.add(option);
    }

    /**
     * Appends the passed attribute name/value pair formed as
     * <pre>
     * ' ' + attrName + '="' + attrValue + '"'
     * </pre>
     * to the string buffer that is passed.
     * Note that the characters '&lt;' and '&amp;' in the attribute value are escaped.
     *
     * @param buf       the string buffer to which the attribute is appended
     * @param attrName  the name of the attribute
     * @param attrValue the value of the attribute
     */
    public static final void appendAttrToStrBuf(final StringBuffer buf, final String attrName,
                                                final String attrValue) {
        buf.append(" ");
        buf.append(attrName);
        buf.append("=");
        buf.append('"');
        buf.append(escapeXMLAttrValue(attrValue));
        buf.append('"');
    }

    private static String escapeXMLAttrValue(final String original) {
        // attrValue must not be null; indexOf throws NullPointerException otherwise. When nothing
        // needs escaping, the same instance is returned.
        if (original.indexOf('<') == -1 && original.indexOf('&') == -1) {
            return original; // no need to escape if nothing of interest
        }

        // there is at least the '<' or '&' character,
        // so go for it ...
        final StringBuffer buf = new StringBuffer(original.length());
        // The third argument returns the delimiters as separate tokens so they can be replaced.
        // For example, "a<b&c" becomes "a&lt;b&amp;c".
        StringTokenizer tokenizer = new StringTokenizer(original, "<&", true);

        while (tokenizer.hasMoreTokens()) {
            final String s = tokenizer.nextToken();

            if ("<".equals(s)) {
                buf.append("&lt;");
            } else if ("&".equals(s)) {
                buf.append("&amp;");
            } else {
                buf.append(s);
            }
        }

        return buf.toString();
    }

    /**
     * This is a hook for subclasses. Its result is inserted just before the closing ">", so any
     * text should start with a space, as appendAttrToStrBuf does.
     */
    protected String getSpecificAttrsAsXML() {
        return "";
    }
}
