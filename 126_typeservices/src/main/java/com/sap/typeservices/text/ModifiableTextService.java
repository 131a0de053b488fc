/*
 * Gives an editable copy of another text service. The constructor copies the origin's four texts
 * for the owner's locale into the object itself. Any other locale gets its own container, filled
 * from the origin the first time getContainer asks for it. Setters without a locale write the
 * owner-locale texts, and setters with a locale reach that locale's container. Setters only write
 * containers, so the origin is never changed.
 */
package com.sap.typeservices.text;

import com.sap.typeservices.IModifiableTextServices;
import com.sap.typeservices.ITextServices;
import com.sap.typeservices.impl.IFormattingType;

import java.util.Locale;

final class ModifiableTextService extends MultiLocaleTextService implements
        IModifiableTextServices {

    private static final long serialVersionUID = -2942040434877893929L;

    private final ITextServices origin;

    /**
     * origin must be assigned before fillContainer runs, because fillContainer reads it; with a
     * null origin every text stays null.
     */
    ModifiableTextService(ITextServices origin, IFormattingType<?> type) {
        super(type);
        this.origin = origin;
        fillContainer(this, type.getLocale());
    }

    @Override
    public IModifiableTextServices getModifiableVariant() {
        // Already editable, so it returns itself instead of wrapping a further copy as the base
        // class does.
        return this;
    }

    public void setColumnLabel(Locale locale, String columnLabel) {
        getContainer(locale).setText(Text.ColumnLabel, columnLabel);
    }

    public void setColumnLabel(String columnLabel) {
        setText(Text.ColumnLabel, columnLabel);
    }

    public void setDescription(Locale locale, String description) {
        getContainer(locale).setText(Text.Description, description);
    }

    public void setDescription(String description) {
        setText(Text.Description, description);
    }

    public void setFieldLabel(Locale locale, String fieldLabel) {
        getContainer(locale).setText(Text.FieldLabel, fieldLabel);
    }

    public void setFieldLabel(String fieldLabel) {
        setText(Text.FieldLabel, fieldLabel);
    }

    public void setQuickInfo(Locale locale, String quickInfo) {
        getContainer(locale).setText(Text.QuickInfo, quickInfo);
    }

    public void setQuickInfo(String quickInfo) {
        setText(Text.QuickInfo, quickInfo);
    }

    @Override
    protected final void fillContainer(TextContainer container, Locale locale) {
        if (origin != null) {
            container.setText(Text.ColumnLabel, origin.getColumnLabel(locale));
            container.setText(Text.FieldLabel, origin.getFieldLabel(locale));
            container.setText(Text.Description, origin.getDescription(locale));
            container.setText(Text.QuickInfo, origin.getQuickInfo(locale));
        }
    }

}
