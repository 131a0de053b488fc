/*
 * Turns the currencies and units reported by a subclass into display texts. format() runs once and
 * sorts every element with non-zero power into one of three fractions: currencies shown before the
 * number, currencies shown after it, and units. Each fraction keeps a numerator for positive
 * powers and a denominator for negative ones. The public getters merge these fractions into new
 * objects, so the cached fractions stay unchanged, and prefix and suffix are also cached as
 * strings. resetFormatting clears every cache, so the next getter formats again.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsUnitElement;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public abstract class RsCurrencyUnitBase
    implements IRsCurrencyUnit, IDestructible{

    /**
     * Guards format() so that it walks the elements only once until resetFormatting is called.
     */
    private boolean formatted = false;

    /**
     * Each fraction stays null until an element with non-zero power is added to it; the getters
     * read null as nothing to show.
     */
    private FractionStrings currencyBeforeString;
    private FractionStrings currencyAfterString;
    private FractionStrings unitString;
    private String prefix;
    private String suffix;

    protected void resetFormatting(){
        formatted = false;
        currencyBeforeString = null;
        currencyAfterString = null;
        unitString = null;
        prefix = null;
        suffix = null;
    }

    public abstract String getMixedSymbol();

    /**
     * Collects element texts by the sign of their power; numerator and denominator stay null until
     * their first text arrives.
     */
    static class FractionStrings{
        BiStringBuilder numerator;
        BiStringBuilder denominator;
        /**
         * Power 0 adds nothing. Texts on the same side are joined with one space, so "kg" then "m"
         * becomes "kg m".
         */
        void add(IRsUnitElement element){
            int power = element.getPower();
            if(power == 1){
                if(numerator == null){
                    numerator = BiStringBuilderFactory.getNotReusable(RsCurrencyUnitBase.class, element.getText());
                }
                else{
                    numerator.append(" ").append(element.getText());
                }
            }
            else if(power > 1){
                if(numerator == null){
                    numerator = BiStringBuilderFactory.getNotReusable(RsCurrencyUnitBase.class, element.getText() + "^" + power);
                }
                else{
                    numerator.append(" ").append(element.getText()).append("^").append(power);
                }
            }
            else if(power == -1){
                if(denominator == null){
                    denominator = BiStringBuilderFactory.getNotReusable(RsCurrencyUnitBase.class, element.getText());
                }
                else{
                    denominator.append(" ").append(element.getText());
                }
            }
            else if(power < -1){
                // the denominator shows the magnitude of the negative power
                if(denominator == null){
                    denominator = BiStringBuilderFactory.getNotReusable(RsCurrencyUnitBase.class,  element.getText() + "^" + (-power));
                }
                else{
                    denominator.append(" ").append(element.getText()).append("^").append(-power);
                }
            }
        }

        /**
         * Merges another fraction side by side: numerators join numerators and denominators join
         * denominators, each with one space, e.g. a numerator "EUR" merged with a denominator "kg"
         * gives "EUR / kg". An empty side is seeded from the other fraction's resolved text, and a
         * null fraction adds nothing.
         */
        void add(FractionStrings fraction){
            if(fraction == null){
                return;
            }
            if(fraction.numerator != null){
                if(numerator == null){
                    numerator = BiStringBuilderFactory.getNotReusable(RsCurrencyUnitBase.class, fraction.numerator.resolve());
                }
                else{
                    numerator.append(" ").append(fraction.numerator);
                }
            }
            if(fraction.denominator != null){
                if(denominator == null){
                    denominator = BiStringBuilderFactory.getNotReusable(RsCurrencyUnitBase.class, fraction.denominator.resolve());
                }
                else{
                    denominator.append(" ").append(fraction.denominator);
                }
            }
        }

        /**
         * An empty fraction yields "". With only a denominator, omitEmptyNumerator picks "/ h",
         * the form the suffix getters use, over "1 / h".
         */
        public String getString(boolean omitEmptyNumerator) {
            if(numerator == null && denominator == null){
                return "";
            }
            else if(numerator != null && denominator != null){
                return numerator.resolve() + " / " + denominator.resolve();
            }
            else if(numerator != null){
                return numerator.resolve();
            }
            else if(omitEmptyNumerator){
                return "/ " + denominator.resolve();
            }
            else{
                return "1 / " + denominator.resolve();
            }
        }

        @Override
        public String toString(){
            return getString(false);
        }
    }

    private void format() {
        if(! formatted){
            // Currencies are split by displayBeforeNumber. Elements with power 0 are skipped, so a
            // currency list holding only such elements leaves both currency fractions null.
            if(hasCurrency()){
                IRsCurrencyElement[] currencies = getCurrencies();
                int size = currencies.length;
                for(int i = 0; i < size; i++){
                    IRsCurrencyElement currency = currencies[i];
                    if(currency.getPower() == 0){
                        continue;
                    }
                    if(currency.displayBeforeNumber()){
                        if(currencyBeforeString == null){
                            currencyBeforeString = new FractionStrings();
                        }
                        currencyBeforeString.add(currency);
                    }
                    else {
                        if(currencyAfterString == null){
                            currencyAfterString = new FractionStrings();
                        }
                        currencyAfterString.add(currency);
                    }
                }
            }
            // All units with non-zero power go into a single fraction, whatever the sign of their
            // power.
            if(hasUnit()){
                IRsUnitElement[] units = getUnits();
                int size = units.length;
                for(int i = 0; i < size; i++){
                    IRsUnitElement unit = units[i];
                    if(unit.getPower() == 0){
                        continue;
                    }
                    if(unitString == null){
                        unitString = new FractionStrings();
                    }
                    unitString.add(unit);
                }
            }
            formatted = true;
        }
    }

    /**
     * Before-number currencies come first in the merged numerator, e.g. "USD" before the number
     * and "EUR" after it give "USD EUR".
     */
    public String getFormattedCurrencies() {
        format();
        FractionStrings fraction = new FractionStrings();
        fraction.add(currencyBeforeString);
        fraction.add(currencyAfterString);
        return fraction.toString();
    }

    public String getFormattedCurrenciesBeforeNumber() {
        format();
        if(currencyBeforeString == null){
            return "";
        }
        return currencyBeforeString.getString(false);
    }

    public String getFormattedCurrenciesAfterNumbers() {
        format();
        if(currencyAfterString == null){
            return "";
        }
        // Uses the form without a numerator, so a lone denominator comes out as "/ kg" rather than
        // "1 / kg".
        return currencyAfterString.getString(true);
    }

    public String getFormattedUnits() {
        format();
        if(unitString == null){
            return "";
        }
        return unitString.getString(false);
    }

    /**
     * Combines all three fractions, e.g. "USD" before the number and the unit kg with power -1
     * give "USD / kg".
     */
    public String getFormatted() {
        format();
        FractionStrings fraction = new FractionStrings();
        fraction.add(currencyBeforeString);
        fraction.add(currencyAfterString);
        fraction.add(unitString);
        return fraction.getString(false);
    }

    public String getPrefix() {
        // An empty result is cached too, because only null triggers the computation;
        // resetFormatting clears it.
        if(prefix == null){
            prefix = getFormattedCurrenciesBeforeNumber();
        }
        return prefix;
    }

    public String getSuffix() {
        // After-number currencies and units share one fraction, e.g. "EUR" after the number and
        // the unit h with power -1 give "EUR / h", while h alone gives "/ h".
        if(suffix == null){
            format();
            FractionStrings fraction = new FractionStrings();
            fraction.add(currencyAfterString);
            fraction.add(unitString);
            suffix = fraction.getString(true);
        }
        return suffix;
    }

    @Override
    public String toString(){
        return getFormatted();
    }
}
