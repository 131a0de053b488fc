/*
 * Stores a type's four texts for one locale in an array indexed by each Text constant's ordinal,
 * so COUNT fixes the array length and a new constant enlarges it automatically.
 */
package com.sap.typeservices.text;

import java.io.Serializable;

class TextContainer implements Serializable {

    enum Text {
        ColumnLabel, Description, FieldLabel, QuickInfo
    }

    private static final long serialVersionUID = -3465418501788684251L;

    private static final int COUNT = Text.values().length;

    private final String[] texts;

    TextContainer() {
        this.texts = new String[COUNT];
    }

    /**
     * The argument order differs from the enum order; each value is stored under its named
     * constant.
     */
    void init(String fieldLabel, String columnLabel, String description, String quickInfo) {
        setText(Text.ColumnLabel, columnLabel);
        setText(Text.Description, description);
        setText(Text.FieldLabel, fieldLabel);
        setText(Text.QuickInfo, quickInfo);
    }

    final String getText(Text text) {
        return texts[text.ordinal()];
    }

    final void setText(Text text, String value) {
        texts[text.ordinal()] = value;
    }

}
