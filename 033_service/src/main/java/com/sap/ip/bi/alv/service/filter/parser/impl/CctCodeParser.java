package com.sap.ip.bi.alv.service.filter.parser.impl;

import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.text.StringUtils;

import java.text.ParseException;

/**
 * Standard behavior for CCT identifiers and possibly CCT codes in general is
 * assumed. The external value is either a code or description alone, or a
 * code followed by '-' and a description.
 */
public class CctCodeParser extends AbstractCctCodeParser {
	/**
	 * Separates code from description in this format, unlike the space used by the base class.
	 */
	private static final char CCT_CODE_EXTERNAL_SEPARATOR_CHAR = '-';

	@Override
  protected Object parseInternal(final ALVSettings settings,
      final ICoreComponentType type, final String fieldname,
      final String externalValue) {
      Object result = externalValue;
      final String[] tokens = StringUtils.split(externalValue,
          CCT_CODE_EXTERNAL_SEPARATOR_CHAR);
      // Example: "DE" is tried as a description, then parsed as content; if both fail the raw
      // string is returned.
      if (tokens.length == 1) {
        // first alternative: code only
        final Class<?> clazz = type.getAssociatedClass();
        final String codePath = FormattingUtils.getCodeComponentPath(clazz, false);
        final CctCode code = FormattingUtils.getCodeForDescription(type,
            codePath, tokens[0]);
        if (code != null) {
          result = code;
        } else {
          try {
            result = FormattingUtils.parseValue(type, "content", externalValue,
                settings, fieldname);
          } catch (final ParseException pe) {
            // Retain the external value
          }
        }
      } else if (tokens.length >= 2) {
        // Example: "DE-Germany" parses "DE" as the code; if that yields null, the tokens after the
        // first are rejoined and looked up as a description.
        try {
          // second alternative: code + '-' + '[text]', first attempt: look for the code
          CctCode code = (CctCode) FormattingUtils.parseValue(type, "content",
              tokens[0], settings, fieldname);
          if (code != null) {
            result = code;
          } else {
            // third alternative: code + '-' + '[text]' with [text] containing
            // extra '-' separators
            final String codeDescr = StringUtils.concatenate(tokens, 1,
                  CCT_EXTERNAL_SEPARATOR_CHAR);
            code = getCodeForDescription(fieldname, type, settings, codeDescr);
            if (code != null) {
              result = code;
            }
          }
        } catch (final ParseException pe) {
          // Zero tokens skip both branches, so the external value is returned unchanged.
          result = externalValue;
        }
      } // else no filter condition can be created because a '-' separated format is expected
      return result;
    }
}
