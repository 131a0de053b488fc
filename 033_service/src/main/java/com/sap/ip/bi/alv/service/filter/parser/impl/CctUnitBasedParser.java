package com.sap.ip.bi.alv.service.filter.parser.impl;

import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.ICctUnitBased;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.text.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;

/**
 * <p>
 * Subclass of AbstractCctCodeParser, which adds support for amount-like data
 * types like amount, quantity or measure.
 * </p>
 * <p>
 * <b>Show content only, hide unit:</b> Only the parsed content is used in the
 * resulting filter value.
 * </p>
 * <p>
 * <b>Show content and unit:</b> The value is split at the separator character.
 * A single token is parsed as a unit or as a content. Two tokens are parsed as
 * content and unit, falling back to the entire string; if both consist of
 * letters only, the entire string is looked up as a unit description. With
 * more tokens, the first one is parsed as content and the rest as unit
 * description.
 * </p>
 * <p>
 * The content and the unit found are combined in a new amount, quantity or
 * measure instance.
 * </p>
 */
public class CctUnitBasedParser extends AbstractCctCodeParser {
  @Override
  public Object parse(final ALVSettings settings,
      final ICoreComponentType type, final String fieldname,
      final String externalValue) {
    Object result;
    final Class<?> clazz = type.getAssociatedClass();
    // With the unit hidden, only the content is parsed, so the filter never constrains the unit; a
    // parse error yields null.
    final boolean unitVisible = FormattingUtils.isUnitVisible(settings, fieldname, clazz);
    if (!unitVisible) {
      //If no unit shall be displayed, don't include the unit in the resulting filter.
      try {
        result = FormattingUtils.parseValue(type, "content", externalValue, settings, fieldname);
      } catch (final ParseException pe) {
        result = null;
      }
      
    } else {
      result = super.parse(settings, type, fieldname, externalValue);
    }
    return result;
  }
  
  /**
   * Creates a new instance of a CCT class that embeds both an amount-like
   * content and a unit.
   */
  protected ICctUnitBased createCctUnitBased(final Class<? extends ICctUnitBased> clazz, 
      final BigDecimal content, final CctCode unitCode) {
    // Returns null for any class other than amount, quantity or measure.
    if (CctAmount.class == clazz) {
      return new CctAmount(content, unitCode);
    } else if (CctQuantity.class == clazz) {
      return new CctQuantity(content, unitCode);
    } else if (CctMeasure.class == clazz) {
      return new CctMeasure(content, unitCode);
    }
    return null;
  }
  
  @Override
  protected Object parseInternal(final ALVSettings settings,
      final ICoreComponentType type, final String fieldname,
      final String externalValue) {
    Object result = externalValue;
    final Class<?> clazz = type.getAssociatedClass();
    final String[] tokens = StringUtils.split(externalValue, CCT_EXTERNAL_SEPARATOR_CHAR);
    // Example: "KG" is letters only and becomes a unit value with null content; "12.5" is parsed
    // as content, and only if that fails is it tried as a unit.
    if (tokens.length == 1) {
      // A letter-only token is looked up as a unit.
      // Otherwise the string is parsed for content and then for the unit (in case this first part should fail).
      if (StringUtils.isLetterOnly(tokens[0])) {
        final CctCode unitCode = getUnitCode(fieldname, type, settings, tokens[0]);
        if (unitCode != null) {
          result = createCctUnitBased((Class) clazz, null, unitCode);
        } else {
          result = tokens[0];
        }  
      } else {
        try {
          result = FormattingUtils.parseValue(type, "content", externalValue, settings, fieldname);
        } catch (final ParseException pe2) {
          final CctCode unitCode = getUnitCode(fieldname, type, settings, tokens[0]);
          if (unitCode != null) {
            result = createCctUnitBased((Class) clazz, null, unitCode);
          } else {
            //Retain external value
          }
        }
      }
    } else if (tokens.length == 2) {
      // Verify whether the content is an amount at all.
      if (!StringUtils.isLetterWhitespaceOnly(externalValue)) {
        // First, attempts to parse the content and unit code / description are made.
        // If this fails, the entire string is parsed.
        try {
          final ICctUnitBased contentContainer = 
              (ICctUnitBased) FormattingUtils.parseValue(type, "content", tokens[0], settings, fieldname);
          final CctCode unitCode = getCodeForDescription(fieldname, type, settings, tokens[1]);
          if (contentContainer != null && unitCode != null) {
            result = createCctUnitBased((Class) clazz, contentContainer.getContent(), unitCode);
          } else {
            // If parts are missing, parse the entire string.
            try {
              result = FormattingUtils.parseValue(type, externalValue, settings, 
                  fieldname);
            } catch (final ParseException pe) {
              result = null;
            }
          }
        } catch (final ParseException pe) {
          try {
            result = FormattingUtils.parseValue(type, externalValue, settings, 
                fieldname);
          } catch (final ParseException pe2) {
            result = null;
          }
        }
      } else {
        // Two letter-only words, e.g. "square metre", are looked up together as one unit
        // description with null content.
        final CctCode unitCode = getCodeForDescription(fieldname, type, settings, externalValue);
        if (unitCode != null) {
          result = createCctUnitBased((Class) clazz, null, unitCode);
        } else {
          //Retain external value
        }
      }
    } else if (tokens.length >= 3) {
      // Example: "10 cubic metres" gives content 10 and the unit description "cubic metres". A
      // missing part yields null; a parse error keeps the raw string.
      try {
        // look for content in the first token and a unit description in the rest
        final ICctUnitBased contentContainer = (ICctUnitBased) FormattingUtils
            .parseValue(type, "content", tokens[0], settings, fieldname);
        final String unitDescr = StringUtils.concatenate(tokens, 1,
            CCT_EXTERNAL_SEPARATOR_CHAR);
        final CctCode unitCode = getCodeForDescription(fieldname, type,
            settings, unitDescr);
        if (contentContainer != null && unitCode != null) {
          result = createCctUnitBased((Class) clazz, contentContainer.getContent(), unitCode);
        } else {
          //No valid filter can be created.
          result = null;
        }
      } catch (final ParseException pe) {
        // Retain external value
      }
    } // else: no filter is in place
    return result;
  }

}
