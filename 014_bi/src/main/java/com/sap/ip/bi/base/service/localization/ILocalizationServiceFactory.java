package com.sap.ip.bi.base.service.localization;

import com.sap.ip.bi.base.service.ICoreService;

import java.util.Locale;

/**
 * The factory for  {@link LocalizationService}.
 */
public interface ILocalizationServiceFactory extends ICoreService {
  /**
   * Get the localization implementation for a specified locale
   * @param locale
   * @return the localization object for the given locale
   */
  public ILocalization getLocalization(Locale locale);

}
