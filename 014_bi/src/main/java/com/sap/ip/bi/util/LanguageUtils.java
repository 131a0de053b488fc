package com.sap.ip.bi.util;

import java.util.Locale;

public class LanguageUtils
  {
    
    /**
     * Create a java.util.Locale for a SAP-Language. A SAP-Language is not
     * neccessarily a legal java.util.Locale value and the java.util.Locale may not
     * exist at all. This method will return a
     * working java.util.Locale. NOTE: It is highly recommended that a user's
     * PreferredLocale is cached instead of performing a conversion every time.
     * @param sapLanguage
     * @param country Optional !
     * @return
     */
    public static Locale convertSAPLangToLocale(String sapLanguage, String country)
      {
        String sLang = "";
        
        // Without a country, "HE", "NO" and "ID" map to the Java codes "iw", "nb" and "in". "ZF"
        // and "ZH" also pick the country "TW" or "CN". Any other code is lowercased.
        if (country == null) {
          // if no country is given then we have to do some lang-handling :
          // HE->IW NO->NB o.k. 
          
          country = "";
          if (sapLanguage.equals("HE"))
            {
              sLang = "iw";
            }
          else if (sapLanguage.equals("NO"))
            sLang = "nb";
          else if (sapLanguage.equals("ID"))
            sLang = "in";
          else if (sapLanguage.equals("ZF"))
            {
              sLang = "zh";
              country = "TW";
            }
          else if (sapLanguage.equals("ZH"))
            {
              sLang = "zh";
              country = "CN";
            }
          else
            {
              sLang = sapLanguage.toLowerCase(Locale.ENGLISH);
            }
          
          Locale locale = new Locale(sLang, country);
          return locale;
        }
        // With a country given, only "ZF" is rewritten, and its country is forced to "TW" even if
        // another was passed. Other codes reach Locale unchanged.
        if (sapLanguage.equals("ZF")) {
          country = "TW";
          sapLanguage = "zh";
        }
        Locale locale = new Locale(sapLanguage, country);
        return locale;
      }
    
    /**
     * Create a SAP-Language for java.util.Locale. SAP-Language is similar to a
     * ISO-Language. But java.util.Locale has some different translations :
     * Socrates From Java // HE IW java // NO NB java // NO NN
     * @param locale The locale of the targeted SAP language.
     * @return
     */
    public static String convertLocaleToSAPLangInner(Locale locale)
      {
        String sLangUpper = locale.getLanguage();
        String sCountryUpper = locale.getCountry();
        return convertLocaleToSAPLangInner(sLangUpper, sCountryUpper);
      }
    
    /**
     * Create a SAP-Language for java.util.Locale. SAP-Language is similar to a
     * ISO-Language. But java.util.Locale has some different translations :
     * Socrates From Java // HE IW java // NO NB java // NO NN
     * @param sLang
     * @param sCountry
     * @return
     */
    public static String convertLocaleToSAPLangInner(String sLang, String sCountry)
      {
        // Both arguments must be non-null. "NB" and "NN" both give "NO". "ZH" gives "ZF" for "TW"
        // or "HK" and stays "ZH" otherwise.
        String sLangUpper = sLang.toUpperCase(Locale.ENGLISH);
        String sCountryUpper = sCountry.toUpperCase(Locale.ENGLISH);
        
        if (sLangUpper.equals("IW"))
          return "HE";
        if (sLangUpper.equals("NB"))
          return "NO";
        if (sLangUpper.equals("NN"))
          return "NO";
        if (sLangUpper.equals("IN"))
          return "ID";
        
        if (sLangUpper.equals("ZH") && sCountryUpper.equals("TW"))
          return "ZF";
        if (sLangUpper.equals("ZH") && sCountryUpper.equals("HK"))
          return "ZF";
        
        return sLangUpper;
      }
  }
