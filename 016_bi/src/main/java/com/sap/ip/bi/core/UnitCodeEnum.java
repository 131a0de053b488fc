/*
 * Defines a closed set of unit codes as a type-safe enumeration: each public constant is one
 * shared instance holding a single literal string, and the private constructor stops callers from
 * creating more. forName turns a literal back into its constant by testing every constant's
 * literal in declaration order. readResolve sends deserialized copies through forName, so the
 * shared instances stay the only ones in use. equals treats two of these instances as equal only
 * when they are the same object, but matches other UnitCode or RefEnum objects by their toString
 * text; a RefEnum must also report the same type-name list that refTypeName returns from the
 * static typeName field.
 */
package com.sap.ip.bi.core;

/**
 * Declared final so no subclass can add instances beyond the fixed constants below, and it
 * implements UnitCode so code typed against that interface receives these constants directly.
 */
public final class 
 UnitCodeEnum
 implements UnitCode 
{
 /**
  * Private, so the constants declared in this class are the only instances code can create;
  * deserialization can produce others for a moment, which readResolve then swaps back. The literal
  * passed here is what toString, hashCode, equals and forName all work from.
  */
 private UnitCodeEnum( java.lang.String literalName )
 {
  this.literalName = literalName;
 }
 
 /**
  * Fixed stream version for serialized instances. Changing it makes Java serialization reject
  * streams written with the old value with an InvalidClassException, so previously stored unit
  * codes would no longer load.
  */
 static final long serialVersionUID = -1183201710L;
 /**
  * Holds the same three name parts, in the same order, that the static block places in typeName,
  * but as a plain array constant rather than the list object returned by refTypeName. Keep both in
  * step if the qualified name ever changes, because equals compares a RefEnum's type name against
  * typeName, not against this array.
  */
 public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi","core","UnitCode"};
 /**
  * Dotted interface name, given as a string constant alongside the split form above; nothing else
  * in this class reads it.
  */
 public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.UnitCode";

 /**
  * Returns the literal string, not the Java field name. For example, MM2_S.toString() gives
  * "mm2_S" and METER_MINUTE.toString() gives "meter_minute", while KGM.toString() gives "KGM".
  * equals relies on the other object's toString in the same way, so this text is the identity used
  * when comparing against objects of other classes.
  */
 public java.lang.String toString()
 { 
  return literalName;
 }
 
 /**
  * Each constant below is created once while the class initializes, in textual order. Any constant
  * added here also needs its own branch in forName, or forName will throw for its literal and
  * readResolve will refuse to deserialize it.
  */
 public static final UnitCodeEnum GPH = new UnitCodeEnum("GPH");
 public static final UnitCodeEnum MOK = new UnitCodeEnum("MOK");
 public static final UnitCodeEnum KGM = new UnitCodeEnum("KGM");
 public static final UnitCodeEnum MOL = new UnitCodeEnum("MOL");
 public static final UnitCodeEnum MON = new UnitCodeEnum("MON");
 public static final UnitCodeEnum FT2 = new UnitCodeEnum("FT2");
 public static final UnitCodeEnum EA  = new UnitCodeEnum("EA");
 public static final UnitCodeEnum FT3 = new UnitCodeEnum("FT3");
 public static final UnitCodeEnum KOH = new UnitCodeEnum("KOH");
 public static final UnitCodeEnum TTE = new UnitCodeEnum("TTE");
 public static final UnitCodeEnum KGS = new UnitCodeEnum("KGS");
 public static final UnitCodeEnum KGV = new UnitCodeEnum("KGV");
 public static final UnitCodeEnum KGW = new UnitCodeEnum("KGW");
 public static final UnitCodeEnum M3 = new UnitCodeEnum("M3");
 public static final UnitCodeEnum G_L  = new UnitCodeEnum("G_L");
 public static final UnitCodeEnum M2 = new UnitCodeEnum("M2");
 public static final UnitCodeEnum DZ = new UnitCodeEnum("DZ");
 public static final UnitCodeEnum MG = new UnitCodeEnum("MG");
 public static final UnitCodeEnum DM = new UnitCodeEnum("DM");
 public static final UnitCodeEnum MF = new UnitCodeEnum("MF");
 public static final UnitCodeEnum VA = new UnitCodeEnum("VA");
 public static final UnitCodeEnum ONE = new UnitCodeEnum("ONE");
 public static final UnitCodeEnum JHR = new UnitCodeEnum("JHR");
 public static final UnitCodeEnum ML = new UnitCodeEnum("ML");
 public static final UnitCodeEnum MPB = new UnitCodeEnum("MPB");
 public static final UnitCodeEnum MI = new UnitCodeEnum("MI");
 public static final UnitCodeEnum MPA = new UnitCodeEnum("MPA");
 public static final UnitCodeEnum KGF = new UnitCodeEnum("KGF");
 public static final UnitCodeEnum MA = new UnitCodeEnum("MA");
 public static final UnitCodeEnum KPA = new UnitCodeEnum("KPA");
 public static final UnitCodeEnum GOH = new UnitCodeEnum("GOH");
 public static final UnitCodeEnum KGK = new UnitCodeEnum("KGK");
 public static final UnitCodeEnum MV = new UnitCodeEnum("MV");
 public static final UnitCodeEnum MGW = new UnitCodeEnum("MGW");
 public static final UnitCodeEnum MW = new UnitCodeEnum("MW");
 public static final UnitCodeEnum MNM = new UnitCodeEnum("MNM");
 public static final UnitCodeEnum MWH = new UnitCodeEnum("MWH");
 public static final UnitCodeEnum MGQ = new UnitCodeEnum("MGQ");
 public static final UnitCodeEnum MN = new UnitCodeEnum("MN");
 public static final UnitCodeEnum MM = new UnitCodeEnum("MM");
 public static final UnitCodeEnum MGO = new UnitCodeEnum("MGO");
 public static final UnitCodeEnum MGL = new UnitCodeEnum("MGL");
 public static final UnitCodeEnum MGK = new UnitCodeEnum("MGK");
 public static final UnitCodeEnum KVA = new UnitCodeEnum("KVA");
 public static final UnitCodeEnum MS  = new UnitCodeEnum("MS");
 public static final UnitCodeEnum NF = new UnitCodeEnum("NF");
 public static final UnitCodeEnum MGF = new UnitCodeEnum("MGF");
 public static final UnitCodeEnum MGG = new UnitCodeEnum("MGG");
 public static final UnitCodeEnum C3S = new UnitCodeEnum("C3S");
 public static final UnitCodeEnum NM  = new UnitCodeEnum("NM");
 public static final UnitCodeEnum EE = new UnitCodeEnum("EE");
 public static final UnitCodeEnum NA = new UnitCodeEnum("NA");
 public static final UnitCodeEnum ACR = new UnitCodeEnum("ACR");
 public static final UnitCodeEnum KWK = new UnitCodeEnum("KWK");
 public static final UnitCodeEnum KMH = new UnitCodeEnum("KMH");
 public static final UnitCodeEnum KWH = new UnitCodeEnum("KWH");
 public static final UnitCodeEnum F  = new UnitCodeEnum("F");
 public static final UnitCodeEnum CM3 = new UnitCodeEnum("CM3");
 public static final UnitCodeEnum MMO = new UnitCodeEnum("MMO");
 public static final UnitCodeEnum CM2 = new UnitCodeEnum("CM2");
 public static final UnitCodeEnum G  = new UnitCodeEnum("G");
 public static final UnitCodeEnum MMH = new UnitCodeEnum("MMH");
 public static final UnitCodeEnum M2S = new UnitCodeEnum("M2S");
 public static final UnitCodeEnum A  = new UnitCodeEnum("A");
 public static final UnitCodeEnum PAL = new UnitCodeEnum("PAL");
 public static final UnitCodeEnum M_2  = new UnitCodeEnum("M_2");
 public static final UnitCodeEnum PAK = new UnitCodeEnum("PAK");
 public static final UnitCodeEnum MVA = new UnitCodeEnum("MVA");
 public static final UnitCodeEnum MMK = new UnitCodeEnum("MMK");
 public static final UnitCodeEnum C  = new UnitCodeEnum("C");
 public static final UnitCodeEnum L  = new UnitCodeEnum("L");
 public static final UnitCodeEnum M  = new UnitCodeEnum("M");
 public static final UnitCodeEnum NS = new UnitCodeEnum("NS");
 public static final UnitCodeEnum N  = new UnitCodeEnum("N");
 public static final UnitCodeEnum MMG = new UnitCodeEnum("MMG");
 public static final UnitCodeEnum KMN = new UnitCodeEnum("KMN");
 public static final UnitCodeEnum H = new UnitCodeEnum("H");
 public static final UnitCodeEnum PAA = new UnitCodeEnum("PAA");
 public static final UnitCodeEnum MMA = new UnitCodeEnum("MMA");
 public static final UnitCodeEnum KML = new UnitCodeEnum("KML");
 public static final UnitCodeEnum J  = new UnitCodeEnum("J");
 public static final UnitCodeEnum KMK = new UnitCodeEnum("KMK");
 public static final UnitCodeEnum PPT = new UnitCodeEnum("PPT");
 public static final UnitCodeEnum K  = new UnitCodeEnum("K");
 public static final UnitCodeEnum OM = new UnitCodeEnum("OM");
 public static final UnitCodeEnum M_H  = new UnitCodeEnum("M_H");
 public static final UnitCodeEnum T = new UnitCodeEnum("T");
 public static final UnitCodeEnum FT = new UnitCodeEnum("FT");
 public static final UnitCodeEnum CMH = new UnitCodeEnum("CMH");
 public static final UnitCodeEnum P  = new UnitCodeEnum("P");
 public static final UnitCodeEnum PPM = new UnitCodeEnum("PPM");
 public static final UnitCodeEnum KMS = new UnitCodeEnum("KMS");
 public static final UnitCodeEnum PPB = new UnitCodeEnum("PPB");
 public static final UnitCodeEnum FL = new UnitCodeEnum("FL");
 public static final UnitCodeEnum PERCENTAGE = new UnitCodeEnum("PERCENTAGE");
 public static final UnitCodeEnum M_M = new UnitCodeEnum("M_M");
 public static final UnitCodeEnum M_L = new UnitCodeEnum("M_L");
 public static final UnitCodeEnum MMS = new UnitCodeEnum("MMS");
 public static final UnitCodeEnum CMS = new UnitCodeEnum("CMS");
 public static final UnitCodeEnum MLK = new UnitCodeEnum("MLK");
 public static final UnitCodeEnum M_S  = new UnitCodeEnum("M_S");
 public static final UnitCodeEnum OZ = new UnitCodeEnum("OZ");
 public static final UnitCodeEnum EML = new UnitCodeEnum("EML");
 public static final UnitCodeEnum HA = new UnitCodeEnum("HA");
 public static final UnitCodeEnum MEJ = new UnitCodeEnum("MEJ");
 public static final UnitCodeEnum LPH = new UnitCodeEnum("LPH");
 public static final UnitCodeEnum GW = new UnitCodeEnum("GW");
 public static final UnitCodeEnum LHK = new UnitCodeEnum("LHK");
 public static final UnitCodeEnum GM2 = new UnitCodeEnum("GM2");
 public static final UnitCodeEnum KM2 = new UnitCodeEnum("KM2");
 public static final UnitCodeEnum GM3 = new UnitCodeEnum("GM3");
 public static final UnitCodeEnum MLW = new UnitCodeEnum("MLW");
 public static final UnitCodeEnum GM = new UnitCodeEnum("GM");
 public static final UnitCodeEnum PF = new UnitCodeEnum("PF");
 public static final UnitCodeEnum MM3 = new UnitCodeEnum("MM3");
 public static final UnitCodeEnum GJ = new UnitCodeEnum("GJ");
 public static final UnitCodeEnum GLI = new UnitCodeEnum("GLI");
 public static final UnitCodeEnum PA = new UnitCodeEnum("PA");
 public static final UnitCodeEnum MM2 = new UnitCodeEnum("MM2");
 public static final UnitCodeEnum NAM = new UnitCodeEnum("NAM");
 public static final UnitCodeEnum OCM = new UnitCodeEnum("OCM");
 public static final UnitCodeEnum DEG = new UnitCodeEnum("DEG");
 public static final UnitCodeEnum HL = new UnitCodeEnum("HL");
 public static final UnitCodeEnum GHG = new UnitCodeEnum("GHG");
 public static final UnitCodeEnum FOZ = new UnitCodeEnum("FOZ");
 public static final UnitCodeEnum MTE = new UnitCodeEnum("MTE");
 public static final UnitCodeEnum HZ  = new UnitCodeEnum("HZ");
 public static final UnitCodeEnum MAV = new UnitCodeEnum("MAV");
 public static final UnitCodeEnum MBA = new UnitCodeEnum("MBA");
 public static final UnitCodeEnum KBK = new UnitCodeEnum("KBK");
 public static final UnitCodeEnum HPA = new UnitCodeEnum("HPA");
 public static final UnitCodeEnum GAU = new UnitCodeEnum("GAU");
 public static final UnitCodeEnum M3H = new UnitCodeEnum("M3H");
 /**
  * The literal here is in lower case, unlike the field name, and forName compares with
  * case-sensitive String.equals. So forName("mm2_S") returns this constant, while forName("MM2_S")
  * matches nothing and throws IllegalArgumentException.
  */
 public static final UnitCodeEnum MM2_S = new UnitCodeEnum("mm2_S");
 public static final UnitCodeEnum M3S = new UnitCodeEnum("M3S");
 public static final UnitCodeEnum GAL = new UnitCodeEnum("GAL");
 public static final UnitCodeEnum PAS = new UnitCodeEnum("PAS");
 public static final UnitCodeEnum GRO = new UnitCodeEnum("GRO");
 public static final UnitCodeEnum MBZ = new UnitCodeEnum("MBZ");
 public static final UnitCodeEnum JMO = new UnitCodeEnum("JMO");
 public static final UnitCodeEnum KJM = new UnitCodeEnum("KJM");
 public static final UnitCodeEnum KD3 = new UnitCodeEnum("KD3");
 public static final UnitCodeEnum KJK = new UnitCodeEnum("KJK");
 public static final UnitCodeEnum MS2 = new UnitCodeEnum("MS2");
 public static final UnitCodeEnum LMS = new UnitCodeEnum("LMS");
 public static final UnitCodeEnum NMM = new UnitCodeEnum("NMM");
 public static final UnitCodeEnum PMI = new UnitCodeEnum("PMI");
 public static final UnitCodeEnum MIJ = new UnitCodeEnum("MIJ");
 public static final UnitCodeEnum TR = new UnitCodeEnum("TR");
 public static final UnitCodeEnum KA = new UnitCodeEnum("KA");
 public static final UnitCodeEnum MIS = new UnitCodeEnum("MIS");
 public static final UnitCodeEnum BQK = new UnitCodeEnum("BQK");
 public static final UnitCodeEnum A_V = new UnitCodeEnum("A_V");
 public static final UnitCodeEnum MIN = new UnitCodeEnum("MIN");
 public static final UnitCodeEnum LMI = new UnitCodeEnum("LMI");
 public static final UnitCodeEnum KJ = new UnitCodeEnum("KJ");
 public static final UnitCodeEnum KI = new UnitCodeEnum("KI");
 public static final UnitCodeEnum CD3 = new UnitCodeEnum("CD3");
 public static final UnitCodeEnum KG = new UnitCodeEnum("KG");
 public static final UnitCodeEnum KHZ = new UnitCodeEnum("KHZ");
 public static final UnitCodeEnum MPZ = new UnitCodeEnum("MPZ");
 public static final UnitCodeEnum MPS = new UnitCodeEnum("MPS");
 public static final UnitCodeEnum MPT = new UnitCodeEnum("MPT");
 public static final UnitCodeEnum KM = new UnitCodeEnum("KM");
 public static final UnitCodeEnum KN = new UnitCodeEnum("KN");
 public static final UnitCodeEnum KW = new UnitCodeEnum("KW");
 public static final UnitCodeEnum GKG = new UnitCodeEnum("GKG");
 public static final UnitCodeEnum KS = new UnitCodeEnum("KS");
 public static final UnitCodeEnum KT = new UnitCodeEnum("KT");
 /**
  * As with MM2_S, the literal differs in case from the field name: forName("meter_minute") finds
  * this constant, and forName("METER_MINUTE") throws.
  */
 public static final UnitCodeEnum METER_MINUTE = new UnitCodeEnum("meter_minute");
 public static final UnitCodeEnum KV  = new UnitCodeEnum("KV");
 public static final UnitCodeEnum MI2 = new UnitCodeEnum("MI2");
 public static final UnitCodeEnum MPG = new UnitCodeEnum("MPG");
 public static final UnitCodeEnum LB = new UnitCodeEnum("LB");
 public static final UnitCodeEnum KAN = new UnitCodeEnum("KAN");
 public static final UnitCodeEnum GPM = new UnitCodeEnum("GPM");
 public static final UnitCodeEnum JKK = new UnitCodeEnum("JKK");
 public static final UnitCodeEnum CD = new UnitCodeEnum("CD");
 public static final UnitCodeEnum KAR = new UnitCodeEnum("KAR");
 public static final UnitCodeEnum MHZ = new UnitCodeEnum("MHZ");
 public static final UnitCodeEnum JKG = new UnitCodeEnum("JKG");
 public static final UnitCodeEnum OHM = new UnitCodeEnum("OHM");
 public static final UnitCodeEnum LE = new UnitCodeEnum("LE");
 public static final UnitCodeEnum CM  = new UnitCodeEnum("CM");
 public static final UnitCodeEnum BAR = new UnitCodeEnum("BAR");
 public static final UnitCodeEnum TOM = new UnitCodeEnum("TOM");
 public static final UnitCodeEnum MPM = new UnitCodeEnum("MPM");
 /**
  * Last constant, and also the last branch in forName, so looking up "CL" runs through every
  * earlier comparison before it matches.
  */
 public static final UnitCodeEnum CL = new UnitCodeEnum("CL");
 
 /**
  * The only per-instance state. It is final and is set once in the constructor, and the same value
  * is restored from the stream when an instance is deserialized; readResolve then uses it to find
  * the matching shared constant.
  */
 private final java.lang.String literalName;
 /**
  * Shared type-name list handed out by refTypeName. equals compares it against a RefEnum's own
  * type name, so it must hold exactly "bi", "core", "UnitCode" in that order.
  */
 private static final java.util.List typeName;
 /**
  * Runs after all the constant initializers above because static initialization follows textual
  * order. That is harmless today only because the constructor never reads typeName; if it did,
  * every constant would see null.
  */
 static
 {
  // A raw, untyped ArrayList; its elements are the three name parts as strings.
  java.util.ArrayList temp = new java.util.ArrayList();
  temp.add( "bi");
  temp.add( "core");
  temp.add( "UnitCode");
  // Wraps the list once at class load. refTypeName returns this same wrapper object on every call,
  // and no code here keeps a separate handle that could add to temp later.
  typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
 }
 
 /**
  * Maps a literal to its constant by comparing the argument with each constant's literalName in
  * declaration order and returning the first match. For example, forName("M3") fails against GPH,
  * MOK and each entry up to KGW, then matches M3 and returns it. Matching is exact and
  * case-sensitive, so "m3" finds nothing. A null argument fails at once with NullPointerException,
  * because the first step calls value.equals. The return type is the UnitCode interface, but every
  * value returned is one of this class's own constants.
  */
 public static UnitCode forName( java.lang.String value )
 { if( value.equals( GPH.literalName ))
	{ return GPH; }
  else if( value.equals( MOK.literalName ))
	{ return MOK; }
  else if( value.equals( KGM.literalName ))
	{ return KGM; }
  else if( value.equals( MOL.literalName ))
	{ return MOL; }
  else if( value.equals( MON.literalName ))
	{ return MON; }
  else if( value.equals( FT2.literalName ))
	{ return FT2; }
  else if( value.equals( EA.literalName ))
	{ return EA; }
  else if( value.equals( FT3.literalName ))
	{ return FT3; }
  else if( value.equals( KOH.literalName ))
	{ return KOH; }
  else if( value.equals( TTE.literalName ))
	{ return TTE; }
  else if( value.equals( KGS.literalName ))
	{ return KGS; }
  else if( value.equals( KGV.literalName ))
	{ return KGV; }
  else if( value.equals( KGW.literalName ))
	{ return KGW; }
  else if( value.equals( M3.literalName ))
	{ return M3; }
  else if( value.equals( G_L.literalName ))
	{ return G_L; }
  else if( value.equals( M2.literalName ))
	{ return M2; }
  else if( value.equals( DZ.literalName ))
	{ return DZ; }
  else if( value.equals( MG.literalName ))
	{ return MG; }
  else if( value.equals( DM.literalName ))
	{ return DM; }
  else if( value.equals( MF.literalName ))
	{ return MF; }
  else if( value.equals( VA.literalName ))
	{ return VA; }
  else if( value.equals( ONE.literalName ))
	{ return ONE; }
  else if( value.equals( JHR.literalName ))
	{ return JHR; }
  else if( value.equals( ML.literalName ))
	{ return ML; }
  else if( value.equals( MPB.literalName ))
	{ return MPB; }
  else if( value.equals( MI.literalName ))
	{ return MI; }
  else if( value.equals( MPA.literalName ))
	{ return MPA; }
  else if( value.equals( KGF.literalName ))
	{ return KGF; }
  else if( value.equals( MA.literalName ))
	{ return MA; }
  else if( value.equals( KPA.literalName ))
	{ return KPA; }
  else if( value.equals( GOH.literalName ))
	{ return GOH; }
  else if( value.equals( KGK.literalName ))
	{ return KGK; }
  else if( value.equals( MV.literalName ))
	{ return MV; }
  else if( value.equals( MGW.literalName ))
	{ return MGW; }
  else if( value.equals( MW.literalName ))
	{ return MW; }
  else if( value.equals( MNM.literalName ))
	{ return MNM; }
  else if( value.equals( MWH.literalName ))
	{ return MWH; }
  else if( value.equals( MGQ.literalName ))
	{ return MGQ; }
  else if( value.equals( MN.literalName ))
	{ return MN; }
  else if( value.equals( MM.literalName ))
	{ return MM; }
  else if( value.equals( MGO.literalName ))
	{ return MGO; }
  else if( value.equals( MGL.literalName ))
	{ return MGL; }
  else if( value.equals( MGK.literalName ))
	{ return MGK; }
  else if( value.equals( KVA.literalName ))
	{ return KVA; }
  else if( value.equals( MS.literalName ))
	{ return MS; }
  else if( value.equals( NF.literalName ))
	{ return NF; }
  else if( value.equals( MGF.literalName ))
	{ return MGF; }
  else if( value.equals( MGG.literalName ))
	{ return MGG; }
  else if( value.equals( C3S.literalName ))
	{ return C3S; }
  else if( value.equals( NM.literalName ))
	{ return NM; }
  else if( value.equals( EE.literalName ))
	{ return EE; }
  else if( value.equals( NA.literalName ))
	{ return NA; }
  else if( value.equals( ACR.literalName ))
	{ return ACR; }
  else if( value.equals( KWK.literalName ))
	{ return KWK; }
  else if( value.equals( KMH.literalName ))
	{ return KMH; }
  else if( value.equals( KWH.literalName ))
	{ return KWH; }
  else if( value.equals( F.literalName ))
	{ return F; }
  else if( value.equals( CM3.literalName ))
	{ return CM3; }
  else if( value.equals( MMO.literalName ))
	{ return MMO; }
  else if( value.equals( CM2.literalName ))
	{ return CM2; }
  else if( value.equals( G.literalName ))
	{ return G; }
  else if( value.equals( MMH.literalName ))
	{ return MMH; }
  else if( value.equals( M2S.literalName ))
	{ return M2S; }
  else if( value.equals( A.literalName ))
	{ return A; }
  else if( value.equals( PAL.literalName ))
	{ return PAL; }
  else if( value.equals( M_2.literalName ))
	{ return M_2; }
  else if( value.equals( PAK.literalName ))
	{ return PAK; }
  else if( value.equals( MVA.literalName ))
	{ return MVA; }
  else if( value.equals( MMK.literalName ))
	{ return MMK; }
  else if( value.equals( C.literalName ))
	{ return C; }
  else if( value.equals( L.literalName ))
	{ return L; }
  else if( value.equals( M.literalName ))
	{ return M; }
  else if( value.equals( NS.literalName ))
	{ return NS; }
  else if( value.equals( N.literalName ))
	{ return N; }
  else if( value.equals( MMG.literalName ))
	{ return MMG; }
  else if( value.equals( KMN.literalName ))
	{ return KMN; }
  else if( value.equals( H.literalName ))
	{ return H; }
  else if( value.equals( PAA.literalName ))
	{ return PAA; }
  else if( value.equals( MMA.literalName ))
	{ return MMA; }
  else if( value.equals( KML.literalName ))
	{ return KML; }
  else if( value.equals( J.literalName ))
	{ return J; }
  else if( value.equals( KMK.literalName ))
	{ return KMK; }
  else if( value.equals( PPT.literalName ))
	{ return PPT; }
  else if( value.equals( K.literalName ))
	{ return K; }
  else if( value.equals( OM.literalName ))
	{ return OM; }
  else if( value.equals( M_H.literalName ))
	{ return M_H; }
  else if( value.equals( T.literalName ))
	{ return T; }
  else if( value.equals( FT.literalName ))
	{ return FT; }
  else if( value.equals( CMH.literalName ))
	{ return CMH; }
  else if( value.equals( P.literalName ))
	{ return P; }
  else if( value.equals( PPM.literalName ))
	{ return PPM; }
  else if( value.equals( KMS.literalName ))
	{ return KMS; }
  else if( value.equals( PPB.literalName ))
	{ return PPB; }
  else if( value.equals( FL.literalName ))
	{ return FL; }
  else if( value.equals( PERCENTAGE.literalName ))
	{ return PERCENTAGE; }
  else if( value.equals( M_M.literalName ))
	{ return M_M; }
  else if( value.equals( M_L.literalName ))
	{ return M_L; }
  else if( value.equals( MMS.literalName ))
	{ return MMS; }
  else if( value.equals( CMS.literalName ))
	{ return CMS; }
  else if( value.equals( MLK.literalName ))
	{ return MLK; }
  else if( value.equals( M_S.literalName ))
	{ return M_S; }
  else if( value.equals( OZ.literalName ))
	{ return OZ; }
  else if( value.equals( EML.literalName ))
	{ return EML; }
  else if( value.equals( HA.literalName ))
	{ return HA; }
  else if( value.equals( MEJ.literalName ))
	{ return MEJ; }
  else if( value.equals( LPH.literalName ))
	{ return LPH; }
  else if( value.equals( GW.literalName ))
	{ return GW; }
  else if( value.equals( LHK.literalName ))
	{ return LHK; }
  else if( value.equals( GM2.literalName ))
	{ return GM2; }
  else if( value.equals( KM2.literalName ))
	{ return KM2; }
  else if( value.equals( GM3.literalName ))
	{ return GM3; }
  else if( value.equals( MLW.literalName ))
	{ return MLW; }
  else if( value.equals( GM.literalName ))
	{ return GM; }
  else if( value.equals( PF.literalName ))
	{ return PF; }
  else if( value.equals( MM3.literalName ))
	{ return MM3; }
  else if( value.equals( GJ.literalName ))
	{ return GJ; }
  else if( value.equals( GLI.literalName ))
	{ return GLI; }
  else if( value.equals( PA.literalName ))
	{ return PA; }
  else if( value.equals( MM2.literalName ))
	{ return MM2; }
  else if( value.equals( NAM.literalName ))
	{ return NAM; }
  else if( value.equals( OCM.literalName ))
	{ return OCM; }
  else if( value.equals( DEG.literalName ))
	{ return DEG; }
  else if( value.equals( HL.literalName ))
	{ return HL; }
  else if( value.equals( GHG.literalName ))
	{ return GHG; }
  else if( value.equals( FOZ.literalName ))
	{ return FOZ; }
  else if( value.equals( MTE.literalName ))
	{ return MTE; }
  else if( value.equals( HZ.literalName ))
	{ return HZ; }
  else if( value.equals( MAV.literalName ))
	{ return MAV; }
  else if( value.equals( MBA.literalName ))
	{ return MBA; }
  else if( value.equals( KBK.literalName ))
	{ return KBK; }
  else if( value.equals( HPA.literalName ))
	{ return HPA; }
  else if( value.equals( GAU.literalName ))
	{ return GAU; }
  else if( value.equals( M3H.literalName ))
	{ return M3H; }
  else if( value.equals( MM2_S.literalName ))
	{ return MM2_S; }
  else if( value.equals( M3S.literalName ))
	{ return M3S; }
  else if( value.equals( GAL.literalName ))
	{ return GAL; }
  else if( value.equals( PAS.literalName ))
	{ return PAS; }
  else if( value.equals( GRO.literalName ))
	{ return GRO; }
  else if( value.equals( MBZ.literalName ))
	{ return MBZ; }
  else if( value.equals( JMO.literalName ))
	{ return JMO; }
  else if( value.equals( KJM.literalName ))
	{ return KJM; }
  else if( value.equals( KD3.literalName ))
	{ return KD3; }
  else if( value.equals( KJK.literalName ))
	{ return KJK; }
  else if( value.equals( MS2.literalName ))
	{ return MS2; }
  else if( value.equals( LMS.literalName ))
	{ return LMS; }
  else if( value.equals( NMM.literalName ))
	{ return NMM; }
  else if( value.equals( PMI.literalName ))
	{ return PMI; }
  else if( value.equals( MIJ.literalName ))
	{ return MIJ; }
  else if( value.equals( TR.literalName ))
	{ return TR; }
  else if( value.equals( KA.literalName ))
	{ return KA; }
  else if( value.equals( MIS.literalName ))
	{ return MIS; }
  else if( value.equals( BQK.literalName ))
	{ return BQK; }
  else if( value.equals( A_V.literalName ))
	{ return A_V; }
  else if( value.equals( MIN.literalName ))
	{ return MIN; }
  else if( value.equals( LMI.literalName ))
	{ return LMI; }
  else if( value.equals( KJ.literalName ))
	{ return KJ; }
  else if( value.equals( KI.literalName ))
	{ return KI; }
  else if( value.equals( CD3.literalName ))
	{ return CD3; }
  else if( value.equals( KG.literalName ))
	{ return KG; }
  else if( value.equals( KHZ.literalName ))
	{ return KHZ; }
  else if( value.equals( MPZ.literalName ))
	{ return MPZ; }
  else if( value.equals( MPS.literalName ))
	{ return MPS; }
  else if( value.equals( MPT.literalName ))
	{ return MPT; }
  else if( value.equals( KM.literalName ))
	{ return KM; }
  else if( value.equals( KN.literalName ))
	{ return KN; }
  else if( value.equals( KW.literalName ))
	{ return KW; }
  else if( value.equals( GKG.literalName ))
	{ return GKG; }
  else if( value.equals( KS.literalName ))
	{ return KS; }
  else if( value.equals( KT.literalName ))
	{ return KT; }
  else if( value.equals( METER_MINUTE.literalName ))
	{ return METER_MINUTE; }
  else if( value.equals( KV.literalName ))
	{ return KV; }
  else if( value.equals( MI2.literalName ))
	{ return MI2; }
  else if( value.equals( MPG.literalName ))
	{ return MPG; }
  else if( value.equals( LB.literalName ))
	{ return LB; }
  else if( value.equals( KAN.literalName ))
	{ return KAN; }
  else if( value.equals( GPM.literalName ))
	{ return GPM; }
  else if( value.equals( JKK.literalName ))
	{ return JKK; }
  else if( value.equals( CD.literalName ))
	{ return CD; }
  else if( value.equals( KAR.literalName ))
	{ return KAR; }
  else if( value.equals( MHZ.literalName ))
	{ return MHZ; }
  else if( value.equals( JKG.literalName ))
	{ return JKG; }
  else if( value.equals( OHM.literalName ))
	{ return OHM; }
  else if( value.equals( LE.literalName ))
	{ return LE; }
  else if( value.equals( CM.literalName ))
	{ return CM; }
  else if( value.equals( BAR.literalName ))
	{ return BAR; }
  else if( value.equals( TOM.literalName ))
	{ return TOM; }
  else if( value.equals( MPM.literalName ))
	{ return MPM; }
  else if( value.equals( CL.literalName ))
	{ return CL; }
  // Reached only when no branch matched, so an unknown literal is always reported as
  // IllegalArgumentException with the offending value in the message, never returned as null.
  // readResolve depends on this exception to detect bad serialized data.
  throw new java.lang.IllegalArgumentException("This enumeration label is not defined: "+ value );
 }

 /**
  * Returns the shared typeName list rather than building a new one, so all constants report the
  * same list object.
  */
 public java.util.List refTypeName()
 { return typeName; }

 /**
  * Hashes only the literal, which keeps hash codes equal whenever equals matches another UnitCode
  * or RefEnum by string. For example, KGM and any other object whose toString is "KGM" and that
  * compares equal also share "KGM".hashCode(). Returning the same value for every constant would
  * still be correct here, but changing the hash to depend on anything other than literalName would
  * break that match.
  */
 public int hashCode()
 { return literalName.hashCode(); }
 
 /**
  * The order of the instanceof checks decides which rule applies. Another UnitCodeEnum is equal
  * only if it is this very object, which works because constructors are private and readResolve
  * keeps deserialized copies canonical. Any other UnitCode is matched on its toString text alone.
  * A RefEnum that is not a UnitCode must match both the type-name list and the literal; for
  * example, a RefEnum reporting ["bi","core","UnitCode"] and toString "KGM" equals KGM. null fails
  * every instanceof test and falls through to false.
  */
 public boolean equals( java.lang.Object o )
 { if( o instanceof UnitCodeEnum )
	{ return o==this; }
	else if( o instanceof UnitCode )
	{ return o.toString().equals(this.literalName); }
	else if( o instanceof javax.jmi.reflect.RefEnum )
	{ return ((javax.jmi.reflect.RefEnum)o).refTypeName().equals(typeName) && 
					 o.toString().equals(this.literalName); }
	// Any object that is neither a UnitCode nor a RefEnum, including null, is never equal, even if
	// its toString happens to equal the literal, such as the plain string "KGM".
	return false;
 }

 /**
  * Called by Java serialization after an instance has been read from a stream. It replaces the new
  * copy with the shared constant whose literal matches, so identity checks and the first branch of
  * equals keep working for deserialized values.
  */
 protected java.lang.Object readResolve() throws java.io.ObjectStreamException
 {
  // Delegates to forName, so a literal read from the stream resolves exactly as it would on
  // lookup, including case sensitivity.
  try
  {  return forName( this.literalName ); }
  catch( IllegalArgumentException iae )
  { java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
	// InvalidObjectException is an ObjectStreamException, which the declared throws clause allows;
	// attaching the IllegalArgumentException as the cause keeps the original failure and its
	// message available to whoever catches the serialization error.
	ioe.initCause(iae);
	// A stream holding a literal that no constant defines therefore fails deserialization here
	// instead of producing a stray instance outside the fixed set.
	throw ioe;
	}
 }
}
