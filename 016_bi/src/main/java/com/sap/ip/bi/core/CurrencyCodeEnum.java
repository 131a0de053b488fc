package com.sap.ip.bi.core;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/** INTERNAL: DO NOT USE.
* Reference enumeration implementation class.
* 
*/
public final class CurrencyCodeEnum implements CurrencyCode {

	/**
	 * Serialization checks this value against the one recorded in a stream. Changing it makes
	 * previously written instances fail to deserialize with an InvalidClassException before
	 * readResolve is ever reached.
	 */
	static final long serialVersionUID = 1170403295L;

	/** INTERNAL: DO NOT USE.
	* The MOF name of the enumeration, separated into its components.
	* 
	*/
	public static final String[] QUALIFIED_NAME_MOF = {
		"bi", "core", "CurrencyCode"
	};

	/** INTERNAL: DO NOT USE.
	* The Java name of the enumeration.
	* 
	*/
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CurrencyCode";

	/**
	 * Private, so the constants below are the only instances this class ever creates, apart from
	 * the copies that readResolve replaces. To add a value, add a constant field and a matching
	 * line in forName.
	 */
	private CurrencyCodeEnum(String literalName) {
		// The literal is the only per-instance state. It is what is serialized, what forName
		// matches on, and what toString and equals use.
		this.literalName = literalName;
	}

	public String toString() {
		// Returns the literal unchanged, so forName(c.toString()) gives back c for every constant
		// here. The cross-implementation branch of equals also compares other objects' toString
		// against this value.
		return this.literalName;
	}

	/** 
	* INTERNAL: DO NOT USE.
	* 
	* Returns an enumeration element of the given type name
	* having the given mnemonic string.
	* @param mnemonicString a mnemonic representation of an enumeration element.
	* @exception IllegalArgumentException if the given mnemonic string does not 
	                         represent any of the elements in this enumeration.
	*/
	public static CurrencyCode forName(String mnemonicString) {
		// Matching is exact and case-sensitive: "usd" or " USD" finds nothing and ends in the
		// IllegalArgumentException below. A null argument throws NullPointerException here
		// instead, because equals is called on it.
		if (mnemonicString.equals(CNY.literalName)) return CNY;
		if (mnemonicString.equals(JPY.literalName)) return JPY;
		if (mnemonicString.equals(UGX.literalName)) return UGX;
		if (mnemonicString.equals(TTD.literalName)) return TTD;
		if (mnemonicString.equals(SHP.literalName)) return SHP;
		if (mnemonicString.equals(MOP.literalName)) return MOP;
		if (mnemonicString.equals(KGS.literalName)) return KGS;
		// Each line compares against the constant's own literal rather than a repeated string, so
		// the lookup cannot drift from the value passed to the constructor.
		if (mnemonicString.equals(DJF.literalName)) return DJF;
		// The literal is four characters long and is matched whole. forName("USD") returns USD,
		// never USDN, and the two constants are not equal.
		if (mnemonicString.equals(USDN.literalName)) return USDN;
		if (mnemonicString.equals(BTN.literalName)) return BTN;
		if (mnemonicString.equals(ZAR.literalName)) return ZAR;
		if (mnemonicString.equals(GWP.literalName)) return GWP;
		if (mnemonicString.equals(NOK.literalName)) return NOK;
		if (mnemonicString.equals(ILS.literalName)) return ILS;
		if (mnemonicString.equals(SYP.literalName)) return SYP;
		if (mnemonicString.equals(CFP.literalName)) return CFP;
		if (mnemonicString.equals(HTG.literalName)) return HTG;
		if (mnemonicString.equals(YER.literalName)) return YER;
		if (mnemonicString.equals(UYU.literalName)) return UYU;
		if (mnemonicString.equals(BBD.literalName)) return BBD;
		if (mnemonicString.equals(EEK.literalName)) return EEK;
		if (mnemonicString.equals(FKP.literalName)) return FKP;
		if (mnemonicString.equals(FIM.literalName)) return FIM;
		if (mnemonicString.equals(MWK.literalName)) return MWK;
		if (mnemonicString.equals(IDR.literalName)) return IDR;
		if (mnemonicString.equals(ROL.literalName)) return ROL;
		if (mnemonicString.equals(PGK.literalName)) return PGK;
		if (mnemonicString.equals(SIT.literalName)) return SIT;
		if (mnemonicString.equals(XCD.literalName)) return XCD;
		if (mnemonicString.equals(RWF.literalName)) return RWF;
		if (mnemonicString.equals(NGN.literalName)) return NGN;
		if (mnemonicString.equals(TMM.literalName)) return TMM;
		if (mnemonicString.equals(BSD.literalName)) return BSD;
		if (mnemonicString.equals(HRK.literalName)) return HRK;
		if (mnemonicString.equals(COP.literalName)) return COP;
		if (mnemonicString.equals(GEL.literalName)) return GEL;
		if (mnemonicString.equals(DKK.literalName)) return DKK;
		if (mnemonicString.equals(VUV.literalName)) return VUV;
		if (mnemonicString.equals(FJD.literalName)) return FJD;
		if (mnemonicString.equals(MVR.literalName)) return MVR;
		if (mnemonicString.equals(MGF.literalName)) return MGF;
		if (mnemonicString.equals(AZM.literalName)) return AZM;
		if (mnemonicString.equals(MNT.literalName)) return MNT;
		if (mnemonicString.equals(IEP.literalName)) return IEP;
		if (mnemonicString.equals(WST.literalName)) return WST;
		if (mnemonicString.equals(SRG.literalName)) return SRG;
		if (mnemonicString.equals(KMF.literalName)) return KMF;
		if (mnemonicString.equals(GNF.literalName)) return GNF;
		if (mnemonicString.equals(SBD.literalName)) return SBD;
		if (mnemonicString.equals(BDT.literalName)) return BDT;
		if (mnemonicString.equals(KWD.literalName)) return KWD;
		if (mnemonicString.equals(VEB.literalName)) return VEB;
		if (mnemonicString.equals(MMK.literalName)) return MMK;
		if (mnemonicString.equals(TRL.literalName)) return TRL;
		if (mnemonicString.equals(TJS.literalName)) return TJS;
		if (mnemonicString.equals(TJR.literalName)) return TJR;
		if (mnemonicString.equals(JOD.literalName)) return JOD;
		if (mnemonicString.equals(NZD.literalName)) return NZD;
		if (mnemonicString.equals(PAB.literalName)) return PAB;
		if (mnemonicString.equals(MDL.literalName)) return MDL;
		if (mnemonicString.equals(CVE.literalName)) return CVE;
		if (mnemonicString.equals(CLP.literalName)) return CLP;
		if (mnemonicString.equals(KES.literalName)) return KES;
		if (mnemonicString.equals(MUR.literalName)) return MUR;
		if (mnemonicString.equals(LRD.literalName)) return LRD;
		if (mnemonicString.equals(SAR.literalName)) return SAR;
		if (mnemonicString.equals(ARS.literalName)) return ARS;
		if (mnemonicString.equals(EGP.literalName)) return EGP;
		if (mnemonicString.equals(INR.literalName)) return INR;
		if (mnemonicString.equals(PYG.literalName)) return PYG;
		if (mnemonicString.equals(CDF.literalName)) return CDF;
		if (mnemonicString.equals(BMD.literalName)) return BMD;
		if (mnemonicString.equals(ITL.literalName)) return ITL;
		if (mnemonicString.equals(OMR.literalName)) return OMR;
		if (mnemonicString.equals(CUP.literalName)) return CUP;
		if (mnemonicString.equals(NIO.literalName)) return NIO;
		if (mnemonicString.equals(GMD.literalName)) return GMD;
		if (mnemonicString.equals(SKK.literalName)) return SKK;
		if (mnemonicString.equals(UZS.literalName)) return UZS;
		if (mnemonicString.equals(ZMK.literalName)) return ZMK;
		if (mnemonicString.equals(GTQ.literalName)) return GTQ;
		if (mnemonicString.equals(EUR.literalName)) return EUR;
		if (mnemonicString.equals(NPR.literalName)) return NPR;
		if (mnemonicString.equals(NAD.literalName)) return NAD;
		if (mnemonicString.equals(BEF.literalName)) return BEF;
		if (mnemonicString.equals(PHP.literalName)) return PHP;
		if (mnemonicString.equals(HUF.literalName)) return HUF;
		if (mnemonicString.equals(USD.literalName)) return USD;
		if (mnemonicString.equals(XDS.literalName)) return XDS;
		if (mnemonicString.equals(LAK.literalName)) return LAK;
		if (mnemonicString.equals(SZL.literalName)) return SZL;
		if (mnemonicString.equals(MTL.literalName)) return MTL;
		if (mnemonicString.equals(ZRN.literalName)) return ZRN;
		if (mnemonicString.equals(BND.literalName)) return BND;
		if (mnemonicString.equals(TZS.literalName)) return TZS;
		if (mnemonicString.equals(AFA.literalName)) return AFA;
		if (mnemonicString.equals(TPE.literalName)) return TPE;
		if (mnemonicString.equals(LSL.literalName)) return LSL;
		if (mnemonicString.equals(KYD.literalName)) return KYD;
		if (mnemonicString.equals(LKR.literalName)) return LKR;
		if (mnemonicString.equals(SDD.literalName)) return SDD;
		if (mnemonicString.equals(MKD.literalName)) return MKD;
		if (mnemonicString.equals(MXN.literalName)) return MXN;
		if (mnemonicString.equals(XEU.literalName)) return XEU;
		if (mnemonicString.equals(CAD.literalName)) return CAD;
		if (mnemonicString.equals(SDP.literalName)) return SDP;
		if (mnemonicString.equals(AUD.literalName)) return AUD;
		if (mnemonicString.equals(DEM.literalName)) return DEM;
		if (mnemonicString.equals(GHC.literalName)) return GHC;
		if (mnemonicString.equals(ISK.literalName)) return ISK;
		if (mnemonicString.equals(LYD.literalName)) return LYD;
		// DEM3 is its own literal. forName("DEM") returns DEM and forName("DEM3") returns DEM3;
		// they are not interchangeable.
		if (mnemonicString.equals(DEM3.literalName)) return DEM3;
		if (mnemonicString.equals(SLL.literalName)) return SLL;
		if (mnemonicString.equals(PKR.literalName)) return PKR;
		if (mnemonicString.equals(ANG.literalName)) return ANG;
		if (mnemonicString.equals(THB.literalName)) return THB;
		if (mnemonicString.equals(SCR.literalName)) return SCR;
		if (mnemonicString.equals(ATS.literalName)) return ATS;
		if (mnemonicString.equals(LBP.literalName)) return LBP;
		if (mnemonicString.equals(AED.literalName)) return AED;
		if (mnemonicString.equals(BOB.literalName)) return BOB;
		if (mnemonicString.equals(ERN.literalName)) return ERN;
		if (mnemonicString.equals(YUM.literalName)) return YUM;
		if (mnemonicString.equals(GIP.literalName)) return GIP;
		if (mnemonicString.equals(QAR.literalName)) return QAR;
		if (mnemonicString.equals(BHD.literalName)) return BHD;
		if (mnemonicString.equals(IRR.literalName)) return IRR;
		if (mnemonicString.equals(BWP.literalName)) return BWP;
		if (mnemonicString.equals(HNL.literalName)) return HNL;
		if (mnemonicString.equals(ALL.literalName)) return ALL;
		if (mnemonicString.equals(SEK.literalName)) return SEK;
		if (mnemonicString.equals(MYR.literalName)) return MYR;
		if (mnemonicString.equals(ETB.literalName)) return ETB;
		if (mnemonicString.equals(STD.literalName)) return STD;
		if (mnemonicString.equals(ADP.literalName)) return ADP;
		if (mnemonicString.equals(BGN.literalName)) return BGN;
		if (mnemonicString.equals(DOP.literalName)) return DOP;
		if (mnemonicString.equals(AMD.literalName)) return AMD;
		// XPF and CFP (checked earlier) are distinct constants with different literals. Each name
		// resolves only to its own constant, and the two never compare equal.
		if (mnemonicString.equals(XPF.literalName)) return XPF;
		if (mnemonicString.equals(JMD.literalName)) return JMD;
		if (mnemonicString.equals(KRW.literalName)) return KRW;
		if (mnemonicString.equals(MRO.literalName)) return MRO;
		if (mnemonicString.equals(ESP.literalName)) return ESP;
		if (mnemonicString.equals(ZWD.literalName)) return ZWD;
		if (mnemonicString.equals(LVL.literalName)) return LVL;
		if (mnemonicString.equals(BIF.literalName)) return BIF;
		if (mnemonicString.equals(CZK.literalName)) return CZK;
		if (mnemonicString.equals(FRF.literalName)) return FRF;
		if (mnemonicString.equals(TND.literalName)) return TND;
		if (mnemonicString.equals(ECS.literalName)) return ECS;
		if (mnemonicString.equals(VND.literalName)) return VND;
		if (mnemonicString.equals(AON.literalName)) return AON;
		if (mnemonicString.equals(GRD.literalName)) return GRD;
		if (mnemonicString.equals(PEN.literalName)) return PEN;
		if (mnemonicString.equals(DZD.literalName)) return DZD;
		if (mnemonicString.equals(GBP.literalName)) return GBP;
		if (mnemonicString.equals(AOR.literalName)) return AOR;
		if (mnemonicString.equals(AWG.literalName)) return AWG;
		if (mnemonicString.equals(MZM.literalName)) return MZM;
		if (mnemonicString.equals(XOF.literalName)) return XOF;
		if (mnemonicString.equals(CHF.literalName)) return CHF;
		if (mnemonicString.equals(PTE.literalName)) return PTE;
		if (mnemonicString.equals(KZT.literalName)) return KZT;
		if (mnemonicString.equals(UAH.literalName)) return UAH;
		if (mnemonicString.equals(RUB.literalName)) return RUB;
		if (mnemonicString.equals(BZD.literalName)) return BZD;
		// RMB and CNY are separate constants with separate literals. forName("RMB") returns RMB,
		// and RMB.equals(CNY) is false, because equality here is by identity.
		if (mnemonicString.equals(RMB.literalName)) return RMB;
		if (mnemonicString.equals(TWD.literalName)) return TWD;
		if (mnemonicString.equals(BAM.literalName)) return BAM;
		if (mnemonicString.equals(SGD.literalName)) return SGD;
		if (mnemonicString.equals(NLG.literalName)) return NLG;
		if (mnemonicString.equals(MAD.literalName)) return MAD;
		if (mnemonicString.equals(BYR.literalName)) return BYR;
		if (mnemonicString.equals(LTL.literalName)) return LTL;
		if (mnemonicString.equals(HKD.literalName)) return HKD;
		if (mnemonicString.equals(XAF.literalName)) return XAF;
		if (mnemonicString.equals(KHR.literalName)) return KHR;
		if (mnemonicString.equals(CYP.literalName)) return CYP;
		if (mnemonicString.equals(GYD.literalName)) return GYD;
		if (mnemonicString.equals(BRL.literalName)) return BRL;
		if (mnemonicString.equals(BYB.literalName)) return BYB;
		if (mnemonicString.equals(AFN.literalName)) return AFN;
		if (mnemonicString.equals(SVC.literalName)) return SVC;
		if (mnemonicString.equals(CRC.literalName)) return CRC;
		if (mnemonicString.equals(IQD.literalName)) return IQD;
		if (mnemonicString.equals(PLN.literalName)) return PLN;
		if (mnemonicString.equals(SOS.literalName)) return SOS;
		if (mnemonicString.equals(TOP.literalName)) return TOP;
		if (mnemonicString.equals(AOA.literalName)) return AOA;
		if (mnemonicString.equals(LUF.literalName)) return LUF;
		// The chain is a linear scan in declaration order, so the position of a line affects only
		// speed. KPW, the last entry, costs 191 string comparisons, and an unknown label costs the
		// same before the throw. The order is free to change because no two literals are equal.
		if (mnemonicString.equals(KPW.literalName)) return KPW;
		// Reached for any label not listed above, including the empty string. Every constant needs
		// its own line in this chain. A constant that has a field but no line here cannot be
		// looked up by name, and any serialized copy of it fails readResolve.
		throw new IllegalArgumentException("This enumeration label is not defined: " + mnemonicString);
	}

	/**
	 * Final and set once by the constructor. This string is the whole serialized form of an
	 * instance; readResolve reads it to find the matching constant.
	 */
	private final String literalName;

	/** 
	* INTERNAL: DO NOT USE.
	* 
	* The qualified MOF name of the enumeration, separated into its components.
	* 
	*/
	private static final List typeName;
	static {
		// Static initializers run in source order, so this block runs before any of the currency
		// constants declared below are assigned. Nothing added here may read those constants, or
		// it will see null.
		java.util.ArrayList temp = new java.util.ArrayList();
		temp.add("bi");
		temp.add("core");
		temp.add("CurrencyCode");
		// These components must stay the same, and in the same order, as QUALIFIED_NAME_MOF above.
		// equals compares another RefEnum's refTypeName against this list, so any difference makes
		// otherwise matching values unequal.
		typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
	}
	/**
	 * Every call returns the same shared list instance, not a new one. Callers therefore see one
	 * list for the whole class and must not expect a private copy they can change.
	 */
	public List refTypeName() { return typeName; }

	/**
	* The Chinese Yuan Renminbi representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum CNY = new CurrencyCodeEnum("CNY");

	/**
	* The Japanese Yen representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum JPY = new CurrencyCodeEnum("JPY");

	/**
	* The Uganda Shilling representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum UGX = new CurrencyCodeEnum("UGX");

	/**
	* The Trinidad and Tobago Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum TTD = new CurrencyCodeEnum("TTD");

	/**
	* The Saint Helena Pound representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SHP = new CurrencyCodeEnum("SHP");

	/**
	* The Macao Pataca representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MOP = new CurrencyCodeEnum("MOP");

	/**
	* The Kyrgyzstan Som representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum KGS = new CurrencyCodeEnum("KGS");

	/**
	* The Djibouti Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum DJF = new CurrencyCodeEnum("DJF");

	/**
	* The US Dollar (Next Day) representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum USDN = new CurrencyCodeEnum("USDN");

	/**
	* The Bhutan Ngultrum representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BTN = new CurrencyCodeEnum("BTN");

	/**
	* The South African Rand representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ZAR = new CurrencyCodeEnum("ZAR");

	/**
	* The Guinea-Bissau Peso representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum GWP = new CurrencyCodeEnum("GWP");

	/**
	* The Norwegian Krone representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum NOK = new CurrencyCodeEnum("NOK");

	/**
	* The Israeli New Shekel representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ILS = new CurrencyCodeEnum("ILS");

	/**
	* The Syrian Pound representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SYP = new CurrencyCodeEnum("SYP");

	/**
	* The CFP Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum CFP = new CurrencyCodeEnum("CFP");

	/**
	* The Haitian Gourde representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum HTG = new CurrencyCodeEnum("HTG");

	/**
	* The Yemeni Rial representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum YER = new CurrencyCodeEnum("YER");

	/**
	* The Uruguayan Peso representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum UYU = new CurrencyCodeEnum("UYU");

	/**
	* The Barbados Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BBD = new CurrencyCodeEnum("BBD");

	/**
	* The Estonian Kroon representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum EEK = new CurrencyCodeEnum("EEK");

	/**
	* The Falkland Islands Pound representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum FKP = new CurrencyCodeEnum("FKP");

	/**
	* The Finnish Markka representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum FIM = new CurrencyCodeEnum("FIM");

	/**
	* The Malawi Kwacha representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MWK = new CurrencyCodeEnum("MWK");

	/**
	* The Indonesian Rupiah representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum IDR = new CurrencyCodeEnum("IDR");

	/**
	* The Romanian Leu representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ROL = new CurrencyCodeEnum("ROL");

	/**
	* The Papua New Guinea Kina representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum PGK = new CurrencyCodeEnum("PGK");

	/**
	* The Slovenian Tolar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SIT = new CurrencyCodeEnum("SIT");

	/**
	* The East Caribbean Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum XCD = new CurrencyCodeEnum("XCD");

	/**
	* The Rwanda Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum RWF = new CurrencyCodeEnum("RWF");

	/**
	* The Nigerian Naira representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum NGN = new CurrencyCodeEnum("NGN");

	/**
	* The Turkmenistan Manat representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum TMM = new CurrencyCodeEnum("TMM");

	/**
	* The Bahamian Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BSD = new CurrencyCodeEnum("BSD");

	/**
	* The Croatian Kuna representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum HRK = new CurrencyCodeEnum("HRK");

	/**
	* The Colombian Peso representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum COP = new CurrencyCodeEnum("COP");

	/**
	* The Georgian Lari representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum GEL = new CurrencyCodeEnum("GEL");

	/**
	* The Danish Krone representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum DKK = new CurrencyCodeEnum("DKK");

	/**
	* The Vanuatu Vatu representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum VUV = new CurrencyCodeEnum("VUV");

	/**
	* The Fijian Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum FJD = new CurrencyCodeEnum("FJD");

	/**
	* The Maldive Rufiyaa representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MVR = new CurrencyCodeEnum("MVR");

	/**
	* The Malagasy Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MGF = new CurrencyCodeEnum("MGF");

	/**
	* The Azerbaijanian Manat (old) representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum AZM = new CurrencyCodeEnum("AZM");

	/**
	* The Mongolian Tugrik representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MNT = new CurrencyCodeEnum("MNT");

	/**
	* The Irish Pound representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum IEP = new CurrencyCodeEnum("IEP");

	/**
	* The Samoa Tala representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum WST = new CurrencyCodeEnum("WST");

	/**
	* The Suriname Guilder representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SRG = new CurrencyCodeEnum("SRG");

	/**
	* The Comoro Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum KMF = new CurrencyCodeEnum("KMF");

	/**
	* The Guinea Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum GNF = new CurrencyCodeEnum("GNF");

	/**
	* The Solomon Islands Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SBD = new CurrencyCodeEnum("SBD");

	/**
	* The Bangladesh Taka representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BDT = new CurrencyCodeEnum("BDT");

	/**
	* The Kuwaiti Dinar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum KWD = new CurrencyCodeEnum("KWD");

	/**
	* The Venezuelan Bolivar (old) representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum VEB = new CurrencyCodeEnum("VEB");

	/**
	* The Myanmar Kyat representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MMK = new CurrencyCodeEnum("MMK");

	/**
	* The Turkish Lira representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum TRL = new CurrencyCodeEnum("TRL");

	/**
	* The Tadjik Somoni representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum TJS = new CurrencyCodeEnum("TJS");

	/**
	* The Tadjik Ruble (old) representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum TJR = new CurrencyCodeEnum("TJR");

	/**
	* The Jordanian Dinar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum JOD = new CurrencyCodeEnum("JOD");

	/**
	* The New Zealand Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum NZD = new CurrencyCodeEnum("NZD");

	/**
	* The Panamanian Balboa representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum PAB = new CurrencyCodeEnum("PAB");

	/**
	* The Moldovian Leu representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MDL = new CurrencyCodeEnum("MDL");

	/**
	* The Cap Verde Escudo representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum CVE = new CurrencyCodeEnum("CVE");

	/**
	* The Chilean Peso representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum CLP = new CurrencyCodeEnum("CLP");

	/**
	* The Kenya Shilling representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum KES = new CurrencyCodeEnum("KES");

	/**
	* The Mauritius Rupee representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MUR = new CurrencyCodeEnum("MUR");

	/**
	* The Liberian Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum LRD = new CurrencyCodeEnum("LRD");

	/**
	* The Saudi Rial representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SAR = new CurrencyCodeEnum("SAR");

	/**
	* The Argentine Peso representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ARS = new CurrencyCodeEnum("ARS");

	/**
	* The Egyptian Pound representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum EGP = new CurrencyCodeEnum("EGP");

	/**
	* The Indian Rupee representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum INR = new CurrencyCodeEnum("INR");

	/**
	* The Paraguay Guarani representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum PYG = new CurrencyCodeEnum("PYG");

	/**
	* The Democratic Republic of the Congo Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum CDF = new CurrencyCodeEnum("CDF");

	/**
	* The Bermudian Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BMD = new CurrencyCodeEnum("BMD");

	/**
	* The Italian Lira representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ITL = new CurrencyCodeEnum("ITL");

	/**
	* The Omani Rial representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum OMR = new CurrencyCodeEnum("OMR");

	/**
	* The Cuban Peso representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum CUP = new CurrencyCodeEnum("CUP");

	/**
	* The Nicaraguan Cordoba representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum NIO = new CurrencyCodeEnum("NIO");

	/**
	* The Gambia Dalasi representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum GMD = new CurrencyCodeEnum("GMD");

	/**
	* The Slovakian Koruna representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SKK = new CurrencyCodeEnum("SKK");

	/**
	* The Uzbekistan Sum representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum UZS = new CurrencyCodeEnum("UZS");

	/**
	* The Zambian Kwacha representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ZMK = new CurrencyCodeEnum("ZMK");

	/**
	* The Guatemala Quetzal representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum GTQ = new CurrencyCodeEnum("GTQ");

	/**
	* The Euro representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum EUR = new CurrencyCodeEnum("EUR");

	/**
	* The Nepalese Rupee representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum NPR = new CurrencyCodeEnum("NPR");

	/**
	* The Namibia Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum NAD = new CurrencyCodeEnum("NAD");

	/**
	* The Belgian Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BEF = new CurrencyCodeEnum("BEF");

	/**
	* The Philippine Peso representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum PHP = new CurrencyCodeEnum("PHP");

	/**
	* The Hungarian Forint representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum HUF = new CurrencyCodeEnum("HUF");

	/**
	* The US Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum USD = new CurrencyCodeEnum("USD");

	/**
	* The US Dollar (Same Day) representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum XDS = new CurrencyCodeEnum("XDS");

	/**
	* The Laos-Kip representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum LAK = new CurrencyCodeEnum("LAK");

	/**
	* The Swaziland Lilangeni representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SZL = new CurrencyCodeEnum("SZL");

	/**
	* The Maltese Lira representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MTL = new CurrencyCodeEnum("MTL");

	/**
	* The Congolese Zaire (old) representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ZRN = new CurrencyCodeEnum("ZRN");

	/**
	* The Bruneian Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BND = new CurrencyCodeEnum("BND");

	/**
	* The Tanzanian Shilling representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum TZS = new CurrencyCodeEnum("TZS");

	/**
	* The Afghanistani Afghani (old) representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum AFA = new CurrencyCodeEnum("AFA");

	/**
	* The Timor Escudo representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum TPE = new CurrencyCodeEnum("TPE");

	/**
	* The Lesotho Loti representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum LSL = new CurrencyCodeEnum("LSL");

	/**
	* The Cayman Islands Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum KYD = new CurrencyCodeEnum("KYD");

	/**
	* The Sri Lanka Rupee representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum LKR = new CurrencyCodeEnum("LKR");

	/**
	* The Sudanese Dinar (old) representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SDD = new CurrencyCodeEnum("SDD");

	/**
	* The Macedonian Denar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MKD = new CurrencyCodeEnum("MKD");

	/**
	* The Mexican Peso representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MXN = new CurrencyCodeEnum("MXN");

	/**
	* The European Currency Unit representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum XEU = new CurrencyCodeEnum("XEU");

	/**
	* The Canadian Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum CAD = new CurrencyCodeEnum("CAD");

	/**
	* The Sudanese Pound (old) representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SDP = new CurrencyCodeEnum("SDP");

	/**
	* The Australian Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum AUD = new CurrencyCodeEnum("AUD");

	/**
	* The Deutsche Mark representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum DEM = new CurrencyCodeEnum("DEM");

	/**
	* The Ghanaian Cedi representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum GHC = new CurrencyCodeEnum("GHC");

	/**
	* The Iceland Krona representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ISK = new CurrencyCodeEnum("ISK");

	/**
	* The Libyan Dinar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum LYD = new CurrencyCodeEnum("LYD");

	/**
	* The Deutsche Mark (variant) representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum DEM3 = new CurrencyCodeEnum("DEM3");

	/**
	* The Sierra Leone Leone representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SLL = new CurrencyCodeEnum("SLL");

	/**
	* The Pakistan Rupee representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum PKR = new CurrencyCodeEnum("PKR");

	/**
	* The Netherlands-Antilles Guilder representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ANG = new CurrencyCodeEnum("ANG");

	/**
	* The Thai Baht representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum THB = new CurrencyCodeEnum("THB");

	/**
	* The Seychelles Rupee representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SCR = new CurrencyCodeEnum("SCR");

	/**
	* The Austrian Shilling representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ATS = new CurrencyCodeEnum("ATS");

	/**
	* The Lebanese Pound representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum LBP = new CurrencyCodeEnum("LBP");

	/**
	* The United Arab Emirates Dirham representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum AED = new CurrencyCodeEnum("AED");

	/**
	* The Boliviano representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BOB = new CurrencyCodeEnum("BOB");

	/**
	* The Eritrean Nakfa representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ERN = new CurrencyCodeEnum("ERN");

	/**
	* The Yugoslavian Dinar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum YUM = new CurrencyCodeEnum("YUM");

	/**
	* The Gibraltar Pound representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum GIP = new CurrencyCodeEnum("GIP");

	/**
	* The Qatari Rial representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum QAR = new CurrencyCodeEnum("QAR");

	/**
	* The Bahraini Dinar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BHD = new CurrencyCodeEnum("BHD");

	/**
	* The Iranian Rial representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum IRR = new CurrencyCodeEnum("IRR");

	/**
	* The Botswana Pula representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BWP = new CurrencyCodeEnum("BWP");

	/**
	* The Honduras Lempira representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum HNL = new CurrencyCodeEnum("HNL");

	/**
	* The Albanian Lek representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ALL = new CurrencyCodeEnum("ALL");

	/**
	* The Swedish Krona representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SEK = new CurrencyCodeEnum("SEK");

	/**
	* The Malaysian Ringgit representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MYR = new CurrencyCodeEnum("MYR");

	/**
	* The Ethiopian Birr representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ETB = new CurrencyCodeEnum("ETB");

	/**
	* The Sao Tome and Principe Dobra representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum STD = new CurrencyCodeEnum("STD");

	/**
	* The Andorran Peseta representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ADP = new CurrencyCodeEnum("ADP");

	/**
	* The Bulgarian Lev representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BGN = new CurrencyCodeEnum("BGN");

	/**
	* The Dominican Peso representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum DOP = new CurrencyCodeEnum("DOP");

	/**
	* The Armenian Dram representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum AMD = new CurrencyCodeEnum("AMD");

	/**
	* The CFP Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum XPF = new CurrencyCodeEnum("XPF");

	/**
	* The Jamaican Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum JMD = new CurrencyCodeEnum("JMD");

	/**
	* The South Korean Won representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum KRW = new CurrencyCodeEnum("KRW");

	/**
	* The Mauritanian Ouguiya representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MRO = new CurrencyCodeEnum("MRO");

	/**
	* The Spanish Peseta representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ESP = new CurrencyCodeEnum("ESP");

	/**
	* The Zimbabwe Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ZWD = new CurrencyCodeEnum("ZWD");

	/**
	* The Latvian Lats representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum LVL = new CurrencyCodeEnum("LVL");

	/**
	* The Burundi Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BIF = new CurrencyCodeEnum("BIF");

	/**
	* The Czech Koruna representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum CZK = new CurrencyCodeEnum("CZK");

	/**
	* The French Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum FRF = new CurrencyCodeEnum("FRF");

	/**
	* The Tunisian Dinar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum TND = new CurrencyCodeEnum("TND");

	/**
	* The Ecuador Sucre representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum ECS = new CurrencyCodeEnum("ECS");

	/**
	* The Vietnamese Dong representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum VND = new CurrencyCodeEnum("VND");

	/**
	* The Angolan New Kwanza representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum AON = new CurrencyCodeEnum("AON");

	/**
	* The Greek Drachma representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum GRD = new CurrencyCodeEnum("GRD");

	/**
	* The Peruvian Nuevo Sol representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum PEN = new CurrencyCodeEnum("PEN");

	/**
	* The Algerian Dinar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum DZD = new CurrencyCodeEnum("DZD");

	/**
	* The Pound Sterling representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum GBP = new CurrencyCodeEnum("GBP");

	/**
	* The Angolan Kwanza Reajustado representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum AOR = new CurrencyCodeEnum("AOR");

	/**
	* The Aruban Guilder representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum AWG = new CurrencyCodeEnum("AWG");

	/**
	* The Mozambique Metical representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MZM = new CurrencyCodeEnum("MZM");

	/**
	* The Communaute Financiere Africaine Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum XOF = new CurrencyCodeEnum("XOF");

	/**
	* The Swiss Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum CHF = new CurrencyCodeEnum("CHF");

	/**
	* The Portugal Escudo representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum PTE = new CurrencyCodeEnum("PTE");

	/**
	* The Kazakhstan Tenge representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum KZT = new CurrencyCodeEnum("KZT");

	/**
	* The Ukrainian Hryvnia representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum UAH = new CurrencyCodeEnum("UAH");

	/**
	* The Russian Ruble representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum RUB = new CurrencyCodeEnum("RUB");

	/**
	* The Belize Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BZD = new CurrencyCodeEnum("BZD");

	/**
	* The Chinese Renminbi representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum RMB = new CurrencyCodeEnum("RMB");

	/**
	* The Taiwanese Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum TWD = new CurrencyCodeEnum("TWD");

	/**
	* The Bosnian Mark representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BAM = new CurrencyCodeEnum("BAM");

	/**
	* The Singapore Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SGD = new CurrencyCodeEnum("SGD");

	/**
	* The Netherlands Guilder representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum NLG = new CurrencyCodeEnum("NLG");

	/**
	* The Morocco Dirham representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum MAD = new CurrencyCodeEnum("MAD");

	/**
	* The Belarus Ruble representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BYR = new CurrencyCodeEnum("BYR");

	/**
	* The Lithuanian Litas representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum LTL = new CurrencyCodeEnum("LTL");

	/**
	* The Hong Kong Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum HKD = new CurrencyCodeEnum("HKD");

	/**
	* The Communaute Financiere Africaine BEAC Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum XAF = new CurrencyCodeEnum("XAF");

	/**
	* The Cambodia Riel representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum KHR = new CurrencyCodeEnum("KHR");

	/**
	* The Cyprus Pound representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum CYP = new CurrencyCodeEnum("CYP");

	/**
	* The Guyana Dollar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum GYD = new CurrencyCodeEnum("GYD");

	/**
	* The Brazilian Real representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BRL = new CurrencyCodeEnum("BRL");

	/**
	* The Belarus Ruble (old) representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum BYB = new CurrencyCodeEnum("BYB");

	/**
	* The Afghanistani Afghani representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum AFN = new CurrencyCodeEnum("AFN");

	/**
	* The El Salvador Colon representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SVC = new CurrencyCodeEnum("SVC");

	/**
	* The Costa Rica Colon representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum CRC = new CurrencyCodeEnum("CRC");

	/**
	* The Iraqi Dinar representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum IQD = new CurrencyCodeEnum("IQD");

	/**
	* The Polish Zloty representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum PLN = new CurrencyCodeEnum("PLN");

	/**
	* The Somalia Shilling representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum SOS = new CurrencyCodeEnum("SOS");

	/**
	* The Tonga Pa'anga representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum TOP = new CurrencyCodeEnum("TOP");

	/**
	* The Angolan Kwanza representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum AOA = new CurrencyCodeEnum("AOA");

	/**
	* The Luxembourg Franc representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum LUF = new CurrencyCodeEnum("LUF");

	/**
	* The North Korea Won representation of value type CurrencyCode.
	* 
	*/
	public static final CurrencyCodeEnum KPW = new CurrencyCodeEnum("KPW");

	/** 
	* INTERNAL: DO NOT USE.
	* 
	* Resolves a deserialized instance to the shared constant
	* with the same literal name.
	*/
	protected java.lang.Object readResolve() throws ObjectStreamException {
		// The try covers only the lookup. Any literal forName recognizes resolves to its constant,
		// and every other outcome of that call is turned into a stream error.
		try {
			// Deserialization builds a fresh object without going through the private constructor.
			// Returning the shared constant with the same literal restores the
			// one-instance-per-literal rule that equals depends on. Without it, a deserialized USD
			// would not equal USD.
			return forName(this.literalName);
		} catch (IllegalArgumentException iae) {
			// readResolve may throw only ObjectStreamException, so the unchecked
			// IllegalArgumentException for an unknown literal is rewrapped. The stream reader then
			// reports it as invalid stream data, an IOException. This happens, for example, when a
			// stream holds a label that forName does not list.
			InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
			// The cause is attached separately because this exception is built from the message
			// alone. The original IllegalArgumentException and its stack trace stay reachable
			// through getCause.
			ioe.initCause(iae);
			throw ioe;
		}
	}

	/**
	 * Kept in step with equals so that instances of this class behave correctly as keys in
	 * hash-based collections.
	 */
	public int hashCode() {
		// Hashing the literal gives equal instances of this class the same hash. Within the class,
		// equal means identical, and each literal has only one instance. Renaming a literal
		// changes its hash, and with it the placement of any stored hash-based keys.
		return literalName.hashCode();
	}

	/**
	 * Three tiers are checked in order. First comes identity for this class, then the literal for
	 * other CurrencyCode implementations, and last the type name plus literal for any other
	 * RefEnum. Anything else is never equal.
	 */
	public boolean equals(java.lang.Object o) {
		// Comparing by identity is correct only because each literal has exactly one instance in
		// this class. The private constructor and readResolve keep it that way. Any other path
		// that creates an instance would make two objects with the same literal compare unequal.
		if (o instanceof CurrencyCodeEnum) return o == this;
		// Another implementation of CurrencyCode counts as equal when its toString returns the
		// same literal. That object does not have to be one of the constants here. The check is a
		// plain case-sensitive String comparison.
		if (o instanceof CurrencyCode) return o.toString().equals(this.literalName);
		// Any other JMI enum is equal only when both its type name list and its literal match.
		// refTypeName must equal ["bi", "core", "CurrencyCode"] element by element under
		// List.equals. For a null argument every instanceof test fails, so the result is false.
		return o instanceof RefEnum 
			&& ((RefEnum) o).refTypeName().equals(typeName)
			&& o.toString().equals(this.literalName);
	}

}
