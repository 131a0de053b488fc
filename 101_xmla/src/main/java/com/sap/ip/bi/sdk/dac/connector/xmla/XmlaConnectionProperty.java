/*
 * Holds the fixed description of one connection property; it is set once in the package-private
 * constructor and only read through the getters.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.impl.StringPrimitive;

import java.util.Set;

/**
 * The description of one XMLA connection property: its type, its group
 * ("User property", "Connection property"), whether it is required, its
 * allowed values (null: any) and its default.
 */
class XmlaConnectionProperty
{
    private final StringPrimitive m_type;
    private final String m_description;
    private final boolean m_required;
    /**
     * Null means any value is allowed. The set is kept as passed in, not copied, so later changes
     * to it show through getValues.
     */
    private final Set m_values;
    /**
     * The default is a string whatever the property's type.
     */
    private final String m_default;

    XmlaConnectionProperty(StringPrimitive type, String description, boolean required, Set values,
        String defaultValue)
    {
        m_type = type;
        m_description = description;
        m_required = required;
        m_values = values;
        m_default = defaultValue;
    }

    public StringPrimitive getType()
    {
        return m_type;
    }

    public String getDescription()
    {
        return m_description;
    }

    public boolean isRequired()
    {
        return m_required;
    }

    public Set getValues()
    {
        return m_values;
    }

    public String getDefault()
    {
        return m_default;
    }
}
