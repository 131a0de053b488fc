/*
 * Parses a filter value with the default type-based parsing and then post-processes the result. If
 * the core component type's "content" component is a simple type with format ALPHA and the content
 * is non-empty and non-numeric, it replaces the identifier with a clone whose content is trimmed.
 */
package com.sap.ip.bi.alv.service.filter.parser.impl;

import com.sap.dictionary.runtime.IComponent;
import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.container.CctIdentifier;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.text.StringUtils;

/**
 * Parses CctIdentifier filter values and eliminates leading and trailing
 * whitespace from non-numeric content if the content component is of format
 * ALPHA.
 */
public class CctIdentifierParser extends DefaultFilterValueParser {
  @Override
  public Object parse(final ALVSettings settings, final IDataType type,
      final String fieldname, final String externalValue) {
    // A null result, which means a conversion error, skips all checks and is returned as is.
    Object parsedValue = super.parse(settings, type, fieldname, externalValue);
    boolean modifyContent = false;
    if (parsedValue != null) {
      // Both casts assume that a non-null result comes from a core component type and is a
      // `CctIdentifier`.
      final ICoreComponentType coreType = (ICoreComponentType) type;
      final IComponent contentComp = coreType.getComponent("content");
      if (contentComp != null) {
        final IDataType contentCompType = contentComp.getType();
        if (contentCompType.isSimpleType()) {
          final ISimpleType contentSimpType = (ISimpleType) contentCompType;
          if ("ALPHA".equalsIgnoreCase(contentSimpType.getFormat())) {
            final CctIdentifier identifier = (CctIdentifier) parsedValue;
            final String content = identifier.getContent();
            // Empty or numeric content is left exactly as parsed.
            if (!StringUtils.isEmpty(content) && !StringUtils.isNumeric(content)) {
              modifyContent = true;
            }
          }
        }
      }
    }
    if (modifyContent) {
      final CctIdentifier identifier = (CctIdentifier) parsedValue;
      final String content = identifier.getContent();
      // The trimmed content goes into a clone rather than into the parsed identifier itself.
      parsedValue = identifier.cloneWithModifiedContent(content.trim());
    }
    return parsedValue;
  }

}
