package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.services.BigDecimalFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * A class to handle fixed-precision decimal values.
 * Infinite precision operations are performed on the decimal value, but initialization with the <code>FixedDecimal(String, int, int)</code> constructor
 * and the <code>stringValue</code> method can be used to obtain a formatted string. String comparison is strict, i.e. <code>"2"</code> is not equal to <code>"2.00"</code>.
 * The <code>compareTo</code> method provides a more flexible way to compare decimals.
 * 
 */
public class FixedDecimal 
implements Serializable {   
	
	/**
	 * The serial version UID
	 */
	public static final long serialVersionUID = -9223372036854775808L;
	
	/**
	 * -1 means not yet set. _init overwrites both fields, and stringValue only rescales while
	 * _decimals is non-negative.
	 */
	private int _length = -1;
	private int _decimals = -1;
	private BigDecimal _value = null;
	
	/**
	 * Constructs a <code>FixedDecimal</code> object.
	 * @param iStringVal	the decimal value as string.
	 * @param iLen			the maximum number of digits for the <code>FixedDecimal</code> object.
	 * @param iDec			the maximum number of digits after the decimal point for the <code>FixedDecimal</code> object.
	 * @throws              NumberFormatException if <code>iLen</code> is smaller than <code>iDec</code> or <code>iStringVal</code> is not a decimal
     *                      with max <code>iLen</code> digits and <code>iDec</code> digits after the decimal point.
	 */
	public FixedDecimal(String iStringVal, int iLen, int iDec)
	throws NumberFormatException {
		// A null string is reported as NumberFormatException, not NullPointerException.
		// Surrounding whitespace is trimmed before parsing.
		if (iStringVal == null)
			throw new NumberFormatException("Nullpoint!");
		try {
			this._init(iStringVal.trim(), iLen, iDec);
		}
		catch (NumberFormatException e) {
			throw e;
		}
	}
	
	/**
	 * Constructs a <code>FixedDecimal</code> object.
	 * @param iFormattedVal the decimal value as formatted string.
	 * @param local         locale used to parse the formatted string.
	 * @param iLen			the maximum number of digits for the <code>FixedDecimal</code> object.
	 * @param iDec			the maximum number of digits after the decimal point for the <code>FixedDecimal</code> object.
	 * @throws              NumberFormatException if <code>iLen</code> is smaller than <code>iDec</code> or <code>iFormattedVal</code> is not a decimal
     *                      with max <code>iLen</code> digits and <code>iDec</code> digits after the decimal point.
	 */
	public FixedDecimal(String iFormattedVal, Locale local, int iLen, int iDec)
	throws NumberFormatException {
		if (iFormattedVal == null)
			throw new NumberFormatException("Nullpoint!");
		NumberFormat format = NumberFormat.getInstance(local);
		String stringVal;
		try {
			double doubleVal = (format.parse(iFormattedVal.trim())).doubleValue();
			// The parsed number goes through a double, so precision is limited to what a double
			// holds. Double.toString also adds a fraction, e.g. 12 becomes "12.0".
			stringVal = Double.toString(doubleVal);
			_init(stringVal, iLen, iDec);        	
		}
		catch (ParseException pe) {
			// ParseException is checked. Wrapping it keeps this constructor's failure type the
			// same as that of the plain string constructor.
			throw new NumberFormatException(pe.getMessage());
		}
		catch (NumberFormatException ne) {
			throw ne;
		}    	
	}

	/**
	 * Calculates infinite precision <code>+</code> operation on this number and a given <code>FixedDecimal</code> operand.
	 * @param iVal The second operand of the <code>+</code> operation.
	 * @return <code>thisValue + iVal</code> with length and decimals as max. value of both operands.
	 */
	public FixedDecimal add(FixedDecimal iVal) {
		// Length and decimals are the larger of each pair. A sum that outgrows them throws
		// NumberFormatException: 999.99 plus 0.01, both (5,2), gives 1000.00, whose four integer
		// digits exceed 5 - 2.
		return new FixedDecimal(_value.add((iVal.getBigDecimal())).toString(),
				getLength() > iVal.getLength() ? getLength() : iVal.getLength(),
				getDecimals() > iVal.getDecimals() ? getDecimals() : iVal.getDecimals());
	}

	/**
	 * Calculates infinite precision <code>*</code> operation on this number and a given <code>FixedDecimal</code> operand.
	 * @param iVal The second operand of the <code>*</code> operation.
	 * @return <code>thisValue * iVal</code> with length and decimals as max. value of both operands.
	 */
	public FixedDecimal multiply(FixedDecimal iVal) {
		// Extra fraction digits of the product are cut off by _init, not rounded: 1.25 * 1.25 =
		// 1.5625 becomes 1.56 with two decimals.
		return new FixedDecimal(_value.multiply((iVal.getBigDecimal())).toString(),
				getLength() > iVal.getLength() ? getLength() : iVal.getLength(),
				getDecimals() > iVal.getDecimals() ? getDecimals() : iVal.getDecimals());
	}

	/**
	 * Calculates <code>/</code> operation on this number and a given <code>FixedDecimal</code> operand. The quotient keeps
	 * the scale of this value and is rounded half up. The length and decimals of the result are those of the caller.
	 * @param iVal		The second operand of the <code>/</code> operation.
	 * @return          The value of this operation.
	 */
	public FixedDecimal divide(FixedDecimal iVal) {
		// The rounding argument 4 is BigDecimal.ROUND_HALF_UP, and the quotient keeps this value's
		// scale: 10.00 / 3.00 gives 3.33, and 2.00 / 3.00 gives 0.67. The divisor's length and
		// decimals play no part. A zero divisor throws ArithmeticException from BigDecimal before
		// the constructor runs, so it is not turned into a NumberFormatException.
		return new FixedDecimal(_value.divide((iVal.getBigDecimal()), 4).toString(), this._length, this._decimals);
	}

    /**
     * Returns a FixedDecimal whose value is (-this).
     * @return <code>-this</code>
     */
    public FixedDecimal negate() {
        return new FixedDecimal(_value.negate().toString(), this._length, this._decimals);
    }

	/**
	 * Numerically compare this <code>FixedDecimal</code> object with the given <code>FixedDecimal</code> operand. 
	 * @param iVal  The second operand of the compare operation.
	 * @return      <code>0</code> if both <code>FixedDecimal</code> objects have the same numeric value.
	 * 			    <code>1</code> if thisValue is numeric greater than <code>iVal</code> else <code>-1</code>.
	 */
	public int compareTo(FixedDecimal iVal) {
		// Ignores scale, length and decimals; only the numeric value counts.
		return _value.compareTo(iVal.getBigDecimal());
	}

	/**
	 * Returns this FixedDecimal in normalized string representation 
	 * @see FixedDecimal#stringValue()
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return this.stringValue();
	}

	/**
	 * Returns this FixedDecimal in normalized string representation
	 * @return a string value of this decimal value with the decimal point reformatted to the number of digits after the decimal point.
	 * String compare operations are not sufficient because <code>"2"</code> is different from <code>"2.00"</code>.
	 */
	public String stringValue() {
		// _init already scaled _value to _decimals, so setScale here needs no rounding mode.
		BigDecimal bd = BigDecimalFactory.getInstance().create(_value.toString());
		if (_decimals >= 0)
			bd = bd.setScale(_decimals);
		return new String (bd.toString());
	}

	/**
	 * Returns a copy of this FixedDecimal.
	 * @return a copy of this FixedDecimal object.
	 */
	public FixedDecimal copy() {
		// Rebuilt from stringValue with the same length and decimals, so the copy equals this
		// object.
		return new FixedDecimal (this.toString(), _length, _decimals);
	}

	/**
	 * Returns this FixedDecimal in a formatted String
	 * @param loc The locale for which the String should be formatted
	 * @return The value in formatted String representation, corresponding to
     * the locale.
	 *
	 **/
	public String formattedString(Locale loc) {
		NumberFormat format = NumberFormat.getInstance(loc);
		// Formatting goes through a double, so digits beyond double precision are lost in the
		// text.
		double dval = this.doubleValue();
		String result = new String (format.format(dval));
		return result;
	}
	
	/**
	 * Returns the value as a double, which may involve a rounding.
	 * @return The double value of this BigDecimal.
	 */
	public double doubleValue() {
		return _value.doubleValue();
	}
	
	/**
	 * Returns the value as a float, which may involve a rounding.
	 * @return The float value of this BigDecimal.
	 */
	public float floatValue() {
		return _value.floatValue();
	}

	/**
	 * Returns the value as a BigDecimal.
	 * @return The BigDecimal value of this FixedDecimal.
	 */
	public BigDecimal bigDecimalValue() {
		return _value;
	}

    /**
     * Returns the maximum number of all digits (including the decimal) for the <code>FixedDecimal</code> object.
     * @return	<code>FixedDecimal.getLength()</code> returns the maximum number of digits (including the decimal part) for this
     *          <code>FixedDecimal</code> object.
     */
    public int getLength() {
        return _length;
    }

    /**
     * Returns the maximum number of digits after the decimal point for the <code>FixedDecimal</code> object.
     * @return	<code>FixedDecimal.getDecimals()</code> returns the maximum number of digits after the
     *          decimal point for this <code>FixedDecimal</code> object.
     */
    public int getDecimals() {
        return _decimals;
    }
    
    /**
     * Returns true, if the Object <code>o</code> is a <code>FixedDecimal</code> object and
     * its decimal value, number of digits (including the decimal) and the number of digits after the
     * decimal point are the same as those of this <code>FixedDecimal</code> object.
     * 
     * @param   o 	the compared object
     * @return  <code>true</code>, if the  <code>o</code> is a <code>FixedDecimal</code> object and
     *          its decimal value, number of digits (including the decimal) and the number of digits after the
     *          decimal point are the same as those of this <code>FixedDecimal</code> object. Otherwise,<code>false</code>.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof FixedDecimal))
            return false;

        FixedDecimal fd = (FixedDecimal) o;
        // Stricter than compareTo: 2.0 as (3,1) and 2.00 as (3,2) compare as 0 but are not equal,
        // since length and decimals must also match.
        return _value.equals(fd.getBigDecimal())
            && _length == fd.getLength() 
            && _decimals == fd.getDecimals();
    }

    /**
     * Returns a hash code for this <code>FixedDecimal</code> object.
     * @return a hash code value for this <code>FixedDecimal</code> object.
     * It is the sum of the BigDecimal's hash code,
     * its length and decimals values.
     */
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects get equal hash codes.
        return _value.hashCode() + _length + _decimals;
    }
    
    // -------------------------------------------------------- [ PACKAGE ]-------------------------------------------------------
    boolean _checkValue(String iVal, int iLen, int iDec) {
        if(iLen <= 0 || iDec < 0)
            return false;

        if(iLen < iDec)
            return false;
        
        String isVal = null;

        // A leading sign is not counted as a digit, so -999.99 fits (5,2) just as 999.99 does.
        if(iVal.charAt(0) == '+' || iVal.charAt(0) == '-')
            isVal = new String(iVal.substring(1));
        else
            isVal = new String(iVal);
        
        int decimal = isVal.indexOf(".");
        
        // Without a point, the whole unsigned digit string is compared with iLen - iDec.
        if(decimal == -1) {
            if(isVal.length() > iLen - iDec)
                return false;
        } else {
            // Only the digits before the point are checked, against iLen - iDec. Surplus fraction
            // digits pass and are truncated in _init, e.g. "123.456" with (5,2) passes and becomes
            // 123.45. Leading zeros count as digits.
            if(decimal > iLen - iDec)
                return false;
        }
        
        return true;
    }
        
    void _init(String iStringVal, int iLen, int iDec) throws NumberFormatException {
        _length = iLen;
        _decimals = iDec;
        try {
            _value = BigDecimalFactory.getInstance().create(iStringVal);
            if(!_checkValue(iStringVal, iLen, iDec))
                throw new NumberFormatException("The length or decimal length is invalid.");
            // ROUND_DOWN truncates toward zero: "1.239" and "-1.239" with two decimals become 1.23
            // and -1.23. After this step the stored value always has scale _decimals.
            _value = _value.setScale(_decimals, BigDecimal.ROUND_DOWN);
        }
        catch (NumberFormatException e) {
            throw e;
        }
        catch (ArithmeticException ae) {
    	    // Converts ArithmeticException so that the constructors report this failure as
    	    // NumberFormatException.
    	    throw new NumberFormatException(ae.getMessage());
        }
    }
    
    BigDecimal getBigDecimal() {
        return _value;
    }
}
