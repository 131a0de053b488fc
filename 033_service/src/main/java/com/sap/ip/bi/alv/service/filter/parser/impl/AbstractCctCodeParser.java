package com.sap.ip.bi.alv.service.filter.parser.impl;

import com.sap.dictionary.runtime.IComponent;
import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.ICctUnitBased;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.filter.parser.IFilterValueParser;
import com.sap.tc.webdynpro.services.sal.localization.api.WDResourceHandler;

import java.text.ParseException;
import java.util.Locale;

/**
 * <p>
 * If an ALV field shows the code only, the external format is the standard
 * format of the code component type's content. A canonicalization of the
 * resulting string takes place using <code>toUpperCase</code> if the code
 * component is declared as a non-uppercase simple type.
 * </p>
 * <p>
 * If an ALV field shows both code and description, the external format is as
 * follows: '[code][CCT_EXTERNAL_SEPARATOR_CHAR][description]'.
 * '[CCT_EXTERNAL_SEPARATOR_CHAR]' is a single whitespace character.
 * </p>
 * <p>
 * Therefore the parsing algorithm designed for use with filter expressions has
 * to explicitly support both styles, described above.
 * </p>
 */
public abstract class AbstractCctCodeParser implements IFilterValueParser<ICoreComponentType> {
  /**
   * Separates code and description when a field shows both.
   */
  public static final char CCT_EXTERNAL_SEPARATOR_CHAR = ' ';

  @Override
  public Object parse(final ALVSettings settings,
      final ICoreComponentType type, final String fieldname,
      final String externalValue) {
    // Only code-only fields are canonicalized; fields that show a description keep the user's
    // casing so the description can still be matched.
    String resultingValue = externalValue;
    final Class<?> clazz = type.getAssociatedClass();
    final boolean codeOnly = FormattingUtils.isCodeOnly(settings, fieldname, clazz);
    if (codeOnly) {
      final String codeComponentPath = FormattingUtils.getCodeComponentPath(clazz);
      resultingValue = canonicalize(type, codeComponentPath, externalValue);
    }
    return parseInternal(settings, type, fieldname, resultingValue);
  }

  /**
   * Replaces non-uppercase attributes with their corresponding uppercase
   * representation using the data type's annotations.
   */
  private String canonicalize(final ICoreComponentType type, final String component,
      final String externalValue) {
    String resultingValue = externalValue;
    //Use getComponent(String) to access enclosed attributes (e.g. ID component)
    final IComponent comp = type.getComponent(component);
    if (comp != null) {
      final IDataType compType = comp.getType();
      if (compType.isSimpleType()) {
        final ISimpleType compSimpleType = (ISimpleType) compType;
        if (!compSimpleType.getUppercase()) {
          // The session locale is used so the uppercase form follows the user's language rules
          // rather than the JVM default.
          final Locale sessionLocale = WDResourceHandler.getCurrentSessionLocale();
          resultingValue = externalValue.toUpperCase(sessionLocale);
        }
      }
    }
    return resultingValue;
  }

  /**
   * Parses the filter's external string representation of a Common Cross
   * Component.
   * <p>
   * For fields that show codes only, an external value in the expected format
   * is a single code string.
   * </p>
   * <p>
   * For fields that show both a code and a description, an external value in
   * the expected format is 'code[CCT_EXTERNAL_SEPARATOR_CHAR]description'.
   * </p>
   * <p>
   * If an implementation cannot parse the value, it may return the
   * <code>String</code> representing the given external value.
   * </p>
   */
  protected abstract Object parseInternal(final ALVSettings settings,
      final ICoreComponentType type, final String fieldname,
      final String externalValue);

  /**
   * Looks up the code corresponding to a description.
   * @param fieldname Name of the ALV field.
   * @param type The CCT's type definition.
   * @param description The description to look up.
   * @return The corresponding CCT code, or null if none was found.
   */
  protected CctCode getCodeForDescription(final String fieldname, final ICoreComponentType type, final ALVSettings settings,
                                          final String description) {
    Class<?> clazz = type.getAssociatedClass();
    // Unit types take the unit path, which may also parse symbols; other codes are resolved only
    // by description lookup.
    if (FormattingUtils.supportsUnitSymbols(clazz)) {
      return getUnitCode(fieldname, type, settings, description);
    }
    final String codePath = FormattingUtils.getCodeComponentPath(clazz, false);
    return FormattingUtils.getCodeForDescription(type, codePath, description);
  }

  /**
   * Looks up the unit code corresponding to a description.
   * @param fieldname Name of the ALV field.
   * @param type The CCT's type definition.
   * @param uiUnitText The description to look up.
   * @return The corresponding CCT code, or null if none was found.
   */
  protected CctCode getUnitCode(final String fieldname, final ICoreComponentType type,
                                final ALVSettings settings,
                                final String uiUnitText) {
    final Class<?> clazz = type.getAssociatedClass();
    if (FormattingUtils.supportsUnitSymbols(clazz)) {
      final boolean codeOnly = FormattingUtils.isCodeOnly(settings, fieldname,
          clazz);
      // In code-only mode the text is a unit code, so no description lookup is attempted.
      if (codeOnly) {
        return parseUnitCode(settings, type, fieldname, uiUnitText);
      }
      final String codePath = FormattingUtils.getCodeComponentPath(clazz, false);
      // Order matters: the description is tried first, and parsing the text as a code is the
      // fallback when no description matches.
      final CctCode code = FormattingUtils.getCodeForDescription(type, codePath,
          uiUnitText);
      if (code != null) {
        return code;
      }
      return parseUnitCode(settings, type, fieldname, uiUnitText);
    }
    // Types without unit symbols still fall back to parsing after a failed description lookup.
    final CctCode unitCode = getCodeForDescription(fieldname, type, settings,
        uiUnitText);
    if (unitCode != null) {
      return unitCode;
    }
    return parseUnitCode(settings, type, fieldname, uiUnitText);
  }

  /**
   * Parses a given string for a unit code.
   * @param settings ALV settings.
   * @param type The CCT's type definition.
   * @param fieldname Name of the ALV field.
   * @param externalValue String representation of a value.
   * @return A CCT unit code or null if the string can not be parsed.
   */
  private CctCode parseUnitCode(final ALVSettings settings,
      final ICoreComponentType type, final String fieldname,
      final String externalValue) {
    CctCode result = null;
    final Class<?> clazz = type.getAssociatedClass();
    final String codePath = FormattingUtils.getCodeComponentPath(clazz, false);
    // Returns null both when parsing throws and when it yields nothing; the parsed value must be
    // unit-based for the cast to hold.
    try {
      final Object resultObject = FormattingUtils.parseValue(type, codePath,
          externalValue, settings, fieldname);
      if (resultObject != null) {
        final ICctUnitBased unitBasedValue = (ICctUnitBased) resultObject;
        result = unitBasedValue.getUnitCode();
      }
    } catch (final ParseException pe) {
      result = null;
    }
    return result;
  }
}
