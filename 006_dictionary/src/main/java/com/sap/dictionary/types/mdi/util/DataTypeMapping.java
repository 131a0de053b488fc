package com.sap.dictionary.types.mdi.util;

/** 
 * Mapping of ABAP/ABAP Dictionary types to JAVA types
 */
public abstract class DataTypeMapping
{
    /** 
     * Java type constants
     */
    public static final String JAVA_STRING    = "string";
    public static final String JAVA_INTEGER   = "integer";
    public static final String JAVA_SHORT     = "short";
    public static final String JAVA_DECIMAL   = "decimal";
    public static final String JAVA_DOUBLE    = "double";
    public static final String JAVA_FLOAT     = "float";
    /**
     * Private, yet getJavaBuiltInType returns its value "binary" for raw types.
     */
    private static final String JAVA_BINARY    = "binary";
    public static final String JAVA_DATE      = "date";
    public static final String JAVA_TIME      = "time";
    public static final String JAVA_TIMESTAMP = "timestamp";
    public static final String JAVA_BOOLEAN   = "boolean";

    /** 
     * ABAP/ABAP Dictionary type constants
     */
    public static final String R3_CHAR     = "CHAR";
    private static final String R3_LCHR     = "LCHR";
    private static final String R3_SSTR     = "SSTR";
    private static final String R3_STRG     = "STRG";
    private static final String R3_NUMC     = "NUMC";
    private static final String R3_LANG     = "LANG";
    private static final String R3_CLNT     = "CLNT";
    private static final String R3_UNIT     = "UNIT";
    private static final String R3_CUKY     = "CUKY";
    private static final String R3_ACCP     = "ACCP";

    private static final String R3_INT1     = "INT1";
    private static final String R3_INT2     = "INT2";
    private static final String R3_INT4   = "INT4";

    private static final String R3_DEC     = "DEC";
    private static final String R3_CURR     = "CURR";
    private static final String R3_QUAN     = "QUAN";
    private static final String R3_PREC     = "PREC";
    private static final String R3_FLTP     = "FLTP";
    
    private static final String R3_RAW     = "RAW";
    private static final String R3_LRAW     = "LRAW";
    private static final String R3_RSTR     = "RSTR";

    private static final String R3_DATS     = "DATS";
    private static final String R3_TIMS     = "TIMS";
    
    private static final String R3_DECFLOAT_DEC16  = "D16D";
    private static final String R3_DECFLOAT_DEC34  = "D34D";
    private static final String R3_DECFLOAT_RAW16  = "D16R";
    private static final String R3_DECFLOAT_RAW34  = "D34R";
    private static final String R3_DECFLOAT_SCALE16  = "D16S";
    private static final String R3_DECFLOAT_SCALE34  = "D34S";
    
    /** 
     * ABAP/4 constants
     */
    private static final String ABAP_C      = "C";
    private static final String ABAP_N      = "N";
    private static final String ABAP_I      = "I";
    private static final String ABAP_D      = "D";
    private static final String ABAP_T      = "T";
    /**
     * ABAP_G and ABAP_Y are lower case and compared with equals, so "G" or "Y" does not match
     * them.
     */
    private static final String ABAP_G      = "g";
    private static final String ABAP_F      = "F";
    private static final String ABAP_Y      = "y";
    
    private static final String ABAP_STRING = "STRING";
    private static final String ABAP_XSTRING = "XSTRING";
	

	/** 
	 * Yields the external ABAP type for the given ABAP type
	 * @param internalAbapType the ABAP type as in ddic structures
	 * @return the ABAP type as in a signature
	 */
	public static String getExternalAbapType(String internalAbapType) {
		// Case-sensitive; a null argument throws NullPointerException. Other types are returned
		// unchanged, e.g. "C" stays "C" while "g" becomes "STRING".
		if(internalAbapType.equals(ABAP_G)) 
			return ABAP_STRING;
		
		if(internalAbapType.equals(ABAP_Y))
			return ABAP_XSTRING;
		
		return internalAbapType;
	}

	/** 
	 * Yields the JAVA type for the given ABAP type
	 * @param r3BuiltInType the ABAP type
	 * @return the JAVA type
	 */
	public static String getJavaBuiltInType(String r3BuiltInType)	
	{
		// Dictionary type names are compared ignoring case, the single-letter ABAP types and
		// STRING/XSTRING exactly. A null argument throws NullPointerException.
		if (r3BuiltInType.equalsIgnoreCase(R3_CHAR)
			||  r3BuiltInType.equalsIgnoreCase(R3_LCHR)
			||  r3BuiltInType.equalsIgnoreCase(R3_SSTR)
			||  r3BuiltInType.equalsIgnoreCase(R3_STRG)
			||  r3BuiltInType.equalsIgnoreCase(R3_NUMC)
			||  r3BuiltInType.equalsIgnoreCase(R3_LANG)
			||  r3BuiltInType.equalsIgnoreCase(R3_CLNT)
			||  r3BuiltInType.equalsIgnoreCase(R3_UNIT)
			||  r3BuiltInType.equalsIgnoreCase(R3_CUKY)
			||  r3BuiltInType.equalsIgnoreCase(R3_ACCP)
			||  r3BuiltInType.equals(ABAP_C)
			||  r3BuiltInType.equals(ABAP_N)
			||  r3BuiltInType.equals(ABAP_G)
			||  r3BuiltInType.equals(ABAP_STRING))
			return DataTypeMapping.JAVA_STRING;

		if (r3BuiltInType.equalsIgnoreCase(R3_INT1)
			||  r3BuiltInType.equalsIgnoreCase(R3_INT2))
			return DataTypeMapping.JAVA_SHORT;

		if (r3BuiltInType.equalsIgnoreCase(R3_INT4)
            || r3BuiltInType.equals(ABAP_I))
            return DataTypeMapping.JAVA_INTEGER;

		if (r3BuiltInType.equalsIgnoreCase(R3_DEC)
			||  r3BuiltInType.equalsIgnoreCase(R3_CURR)
			||  r3BuiltInType.equalsIgnoreCase(R3_QUAN)
			||  r3BuiltInType.equalsIgnoreCase(R3_PREC)
			|| r3BuiltInType.equalsIgnoreCase(R3_DECFLOAT_DEC16)
			|| r3BuiltInType.equalsIgnoreCase(R3_DECFLOAT_DEC34)
			|| r3BuiltInType.equalsIgnoreCase(R3_DECFLOAT_SCALE16)
			|| r3BuiltInType.equalsIgnoreCase(R3_DECFLOAT_SCALE34))
			return DataTypeMapping.JAVA_DECIMAL;

		if (r3BuiltInType.equalsIgnoreCase(R3_FLTP)
			||  r3BuiltInType.equals(ABAP_F))
			return DataTypeMapping.JAVA_DOUBLE;

		// The raw decfloat types are compared case-sensitively, unlike the dec and scale variants
		// above.
		if (r3BuiltInType.equalsIgnoreCase(R3_RAW)
			||  r3BuiltInType.equalsIgnoreCase(R3_LRAW)
			||  r3BuiltInType.equalsIgnoreCase(R3_RSTR)
			||  r3BuiltInType.equals(ABAP_Y)
			||  r3BuiltInType.equals(ABAP_XSTRING)
			|| r3BuiltInType.equals(R3_DECFLOAT_RAW16)
			|| r3BuiltInType.equals(R3_DECFLOAT_RAW34))
			return DataTypeMapping.JAVA_BINARY;

		if (r3BuiltInType.equalsIgnoreCase(R3_DATS)
			|| r3BuiltInType.equals(ABAP_D))
			return DataTypeMapping.JAVA_DATE;

		if (r3BuiltInType.equalsIgnoreCase(R3_TIMS)
			|| r3BuiltInType.equals(ABAP_T))
			return DataTypeMapping.JAVA_TIME;

		// Unmatched types return null; this method never returns JAVA_FLOAT or JAVA_TIMESTAMP.
		return null;
	}




	/** 
	 * Yields the length of the ABAP type
	 * @param r3BuiltInType the ABAP type
	 * @return  The length of the ABAP type or -1 if the abap type has no length 
	 */
	public static int getLength(String r3BuiltInType)	
	{
		// Fixed lengths: LANG 1, CLNT and UNIT 3, CUKY 5, ACCP 6. DATS and TIMS return -1, the
		// same as types without a length.
		if(r3BuiltInType.equalsIgnoreCase(R3_LANG))
			return 1;
		
		if (r3BuiltInType.equalsIgnoreCase(R3_DATS)
		|| r3BuiltInType.equalsIgnoreCase(R3_TIMS))
		return -1;

		if (r3BuiltInType.equalsIgnoreCase(R3_CLNT)
		|| r3BuiltInType.equalsIgnoreCase(R3_UNIT))
		return 3;

		if(r3BuiltInType.equalsIgnoreCase(R3_CUKY))
			return 5;
		
		if(r3BuiltInType.equalsIgnoreCase(R3_ACCP))
			return 6;
		
		return -1;
	}
	
	
	/** 
	 * Yields the max length of the ABAP type
	 * @param r3BuiltInType the ABAP type
	 * @return  always -1 
	 */
	public static int getMaxLength(String r3BuiltInType)	
	{
		return -1;
	}

	/** 
	 * Yields the number of total digits of the ABAP type
	 * @param r3BuiltInType the ABAP type
	 * @return  The number of total digits of the ABAP type or -1 if the abap type has no total digits 
	 */
	public static int getTotalDigits(String r3BuiltInType)	
	{
		// PREC yields 2 total digits and 0 fraction digits; this check accepts null, but
		// hasTotalDigits below throws on it.
		if(R3_PREC.equalsIgnoreCase(r3BuiltInType))
			return 2;
		
		// The other decimal types return -2, kept apart from -1, which means the type has no total
		// digits.
		if(hasTotalDigits(r3BuiltInType))
			return -2;
		
		return -1;
	}
	
	
	/** 
	 * Yields the number of fraction digits of the ABAP type
	 * @param r3BuiltInType the ABAP type
	 * @return  The number of fraction digits of the ABAP type or -1 if the abap type has no fraction digits 
	 */
	public static int getFractionDigits(String r3BuiltInType)	
	{
		if(R3_PREC.equalsIgnoreCase(r3BuiltInType))
			return 0;
		
		if(hasTotalDigits(r3BuiltInType))
			return -2;
		
		return -1;
	}
	
	
	/** 
	 * Returns if the given ABAP type has total digits (decimals)
	 * @param r3BuiltInType the ABAP type
	 * @return <code>true</code> if type has total digits, otherwise <code>false</code>
	 */
	public static boolean hasTotalDigits(String r3BuiltInType)	
	{
		// The same eight types as the decimal branch of getJavaBuiltInType; both lists must stay
		// aligned.
		return (r3BuiltInType.equalsIgnoreCase(R3_DEC)
			|| r3BuiltInType.equalsIgnoreCase(R3_CURR)
			|| r3BuiltInType.equalsIgnoreCase(R3_QUAN)
			|| r3BuiltInType.equalsIgnoreCase(R3_PREC)
			|| r3BuiltInType.equalsIgnoreCase(R3_DECFLOAT_DEC16)
			|| r3BuiltInType.equalsIgnoreCase(R3_DECFLOAT_DEC34)
			|| r3BuiltInType.equalsIgnoreCase(R3_DECFLOAT_SCALE16)
			|| r3BuiltInType.equalsIgnoreCase(R3_DECFLOAT_SCALE34));
		
	}
	


	/** 
	 * Returns if the given ABAP type has max length 
	 * @param r3BuiltInType the ABAP type
	 * @return <code>true</code> if ABAP type has max length, otherwise <code>false</code>
	 */
	public static boolean hasMaxLength(String r3BuiltInType)	
	{
		// CUKY and UNIT count as having a max length, but LANG, CLNT and ACCP do not.
		return (r3BuiltInType.equalsIgnoreCase(R3_CHAR)
			||  r3BuiltInType.equalsIgnoreCase(R3_LCHR)
			||  r3BuiltInType.equalsIgnoreCase(R3_SSTR)
			||  r3BuiltInType.equalsIgnoreCase(R3_STRG)
			||  r3BuiltInType.equalsIgnoreCase(R3_NUMC)
			||  r3BuiltInType.equalsIgnoreCase(R3_RAW)
			||  r3BuiltInType.equalsIgnoreCase(R3_LRAW)
			||  r3BuiltInType.equalsIgnoreCase(R3_RSTR)
			||  r3BuiltInType.equalsIgnoreCase(R3_CUKY)
			||  r3BuiltInType.equalsIgnoreCase(R3_UNIT));
	}
	
	
	/** 
	 * Checks whether the specified data type is numeric
	 * @param r3BuiltInType the ABAP type
	 * @param javaBuiltInType the JAVA type 
	 * @return <code>true</code> if ABAP type is numeric, otherwise <code>false</code>
	 */
	public static boolean isNumeric(String r3BuiltInType, String javaBuiltInType)	    
    {
		boolean rc = false;

        // Only NUMC and ACCP count as numeric; DEC, INT4 and the other number types return false.
        if (r3BuiltInType.equalsIgnoreCase(R3_NUMC) ||
            r3BuiltInType.equalsIgnoreCase(R3_ACCP))
        {
            rc = true;

            // javaBuiltInType must not be null here. For NUMC and ACCP, getJavaBuiltInType gives
            // string, so the veto applies only when a different Java type is passed.
            if (javaBuiltInType.equals(JAVA_BINARY) || 
                javaBuiltInType.equals(JAVA_BOOLEAN) || 
                javaBuiltInType.equals(JAVA_DATE) || 
                javaBuiltInType.equals(JAVA_TIME) || 
                javaBuiltInType.equals(JAVA_TIMESTAMP))
                    rc = false;
        }

        return rc;
    }
}
