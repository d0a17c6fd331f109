/*
 * Maps IANA character-set names, as found in HTTP Content-Type headers, to Java encoding names. A
 * static initializer fills one lower-cased lookup table, either from the GSS NLSLocale enumeration
 * plus a few fixed entries or, if any part of that throws, from a longer fixed list. It then
 * derives the set of distinct Java names. Content-type parsing extracts the charset parameter,
 * falling back to ISO-8859-1, and feeds it to the table lookup. getEncodingsByCharset reuses the
 * derived set to encode one string in every known Java encoding.
 */
package oracle.webdb.utils;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.gss.util.NLSLocale;

/**
 * Every member is static; getParameterValue and encode come from HTTPUtils, which this class
 * extends.
 */
public class HTTPUtils2 extends HTTPUtils {
  
  /**
   * Used when a content type names no charset; its lower-cased form "iso-8859-1" is one of the
   * fixed fallback keys, so the default converts without error on that path.
   */
  public final static String DEFAULT_IANA_ENCODING = "ISO-8859-1";
  
  // Contains IANA -> Java encoding mappings, keyed by lower-case IANA name.
  private static final HashMap IANA_TABLE = new HashMap();
  
  // Set of the Java character sets named in IANA_TABLE.
  private static final Set JAVA_CHAR_SETS;
  
  /**
   * Written only by the static initializer, and set true only after the whole GSS enumeration has
   * finished without throwing.
   */
  private static boolean IS_GSS_AVAILABLE = false;
  
  static {
    // Catching Throwable rather than Exception also covers linkage errors raised when the GSS
    // classes cannot be resolved. If the failure comes partway through the enumeration, entries
    // already added stay, and the fixed list then overwrites any key it shares with them.
    try {
      /* Take the IANA mappings from GSS when it can be loaded; if that fails,
       * fall back to the static list in the catch block.
       */
      NLSLocale nlsLocale = NLSLocale.getInstance();
      
      // These fixed entries go in before the GSS enumeration, so a GSS mapping for the same
      // lower-cased name replaces them.
      IANA_TABLE.put("GB18030".toLowerCase(),"GB18030");
      IANA_TABLE.put("Latin-9".toLowerCase(),"ISO8859_15_FDIS");
      IANA_TABLE.put("BIG5-HKSCS".toLowerCase(),"BIG5_HKSCS");
      IANA_TABLE.put("cp936".toLowerCase(),"MS936");
      IANA_TABLE.put("csunicode".toLowerCase(),"UTF-16");
      IANA_TABLE.put("iso-10646-ucs-2".toLowerCase(),"UTF-16");
      IANA_TABLE.put("iso-ir-149".toLowerCase(),"MS949");
      IANA_TABLE.put("ks_c_5601-1989".toLowerCase(),"MS949");
      IANA_TABLE.put("ms936".toLowerCase(),"MS936");
      IANA_TABLE.put("utf-16".toLowerCase(),"UTF-16");
      IANA_TABLE.put("windows-31j".toLowerCase(),"MS932");

      // Each IANA name is lower-cased before it is stored, matching the lower-casing done in
      // convertIANAtoJava, so lookups ignore case.
      Enumeration ianaCSets = nlsLocale.enumIANACharsets();
      while(ianaCSets.hasMoreElements()) {
        String ianaCSet = (String)ianaCSets.nextElement();
        String javaCSet = nlsLocale.getJavaCharset(2,ianaCSet);
        // Names for which GSS returns no Java charset are left out, so converting them throws
        // UnsupportedEncodingException unless a fixed entry above covers them.
        if(javaCSet != null) {
          IANA_TABLE.put(ianaCSet.toLowerCase(),javaCSet);
        }
      }
      // Reached only when every GSS call above has succeeded.
      IS_GSS_AVAILABLE = true;
      
    } catch (Throwable t) {
      // Several aliases share one Java name here; for example iso-8859-1, latin1, l1 and cp819 all
      // map to ISO8859_1. A key listed twice keeps the value of its last put.
      IS_GSS_AVAILABLE = false;
     // Static list
      IANA_TABLE.put("GB18030".toLowerCase(), "GB18030");
      IANA_TABLE.put("Latin-9".toLowerCase(), "ISO8859_15_FDIS");
      IANA_TABLE.put("BIG5-HKSCS".toLowerCase(), "BIG5_HKSCS");
      IANA_TABLE.put("cp936".toLowerCase(), "MS936");
      IANA_TABLE.put("csunicode".toLowerCase(), "UTF-16");
      IANA_TABLE.put("iso-10646-ucs-2".toLowerCase(), "UTF-16");
      IANA_TABLE.put("iso-ir-149".toLowerCase(), "MS949");
      IANA_TABLE.put("ks_c_5601-1989".toLowerCase(), "MS949");
      IANA_TABLE.put("ms936".toLowerCase(), "MS936");
      IANA_TABLE.put("utf-16".toLowerCase(), "UTF-16");
      IANA_TABLE.put("iso-8859-6".toLowerCase(), "ISO8859_6");
      IANA_TABLE.put("ISO_8859-6:1987".toLowerCase(), "ISO8859_6");
      IANA_TABLE.put("iso-ir-127".toLowerCase(), "ISO8859_6");
      IANA_TABLE.put("ISO_8859-6".toLowerCase(), "ISO8859_6");
      IANA_TABLE.put("ECMA-114".toLowerCase(), "ISO8859_6");
      IANA_TABLE.put("ASMO-708".toLowerCase(), "ISO8859_6");
      IANA_TABLE.put("arabic".toLowerCase(), "ISO8859_6");
      IANA_TABLE.put("csISOLatinArabic".toLowerCase(), "ISO8859_6");
      IANA_TABLE.put("windows-1256".toLowerCase(), "Cp1256");
      IANA_TABLE.put("iso-8859-4".toLowerCase(), "ISO8859_4");
      IANA_TABLE.put("csISOLatin4".toLowerCase(), "ISO8859_4");
      IANA_TABLE.put("iso-ir-110".toLowerCase(), "ISO8859_4");
      IANA_TABLE.put("ISO_8859-4".toLowerCase(), "ISO8859_4");
      IANA_TABLE.put("ISO_8859-4:1988".toLowerCase(), "ISO8859_4");
      IANA_TABLE.put("l4".toLowerCase(), "ISO8859_4");
      IANA_TABLE.put("latin4".toLowerCase(), "ISO8859_4");
      IANA_TABLE.put("windows-1257".toLowerCase(), "Cp1257");
      IANA_TABLE.put("ibm852".toLowerCase(), "Cp852");
      IANA_TABLE.put("cp852".toLowerCase(), "Cp852");
      IANA_TABLE.put("852".toLowerCase(), "Cp852");
      IANA_TABLE.put("csPcp852".toLowerCase(), "Cp852");
      IANA_TABLE.put("iso-8859-2".toLowerCase(), "ISO8859_2");
      IANA_TABLE.put("csISOLatin2".toLowerCase(), "ISO8859_2");
      IANA_TABLE.put("iso-ir-101".toLowerCase(), "ISO8859_2");
      IANA_TABLE.put("iso8859-2".toLowerCase(), "ISO8859_2");
      IANA_TABLE.put("iso_8859-2".toLowerCase(), "ISO8859_2");
      IANA_TABLE.put("iso_8859-2:1987".toLowerCase(), "ISO8859_2");
      IANA_TABLE.put("l2".toLowerCase(), "ISO8859_2");
      IANA_TABLE.put("latin2".toLowerCase(), "ISO8859_2");
      IANA_TABLE.put("windows-1250".toLowerCase(), "Cp1250");
      IANA_TABLE.put("x-cp1250".toLowerCase(), "Cp1250");
      IANA_TABLE.put("gb2312".toLowerCase(), "EUC_CN");
      IANA_TABLE.put("chinese".toLowerCase(), "EUC_CN");
      IANA_TABLE.put("csGB2312".toLowerCase(), "EUC_CN");
      IANA_TABLE.put("csISO58GB231280".toLowerCase(), "EUC_CN");
      IANA_TABLE.put("GB2312".toLowerCase(), "EUC_CN");
      IANA_TABLE.put("GB_2312-80".toLowerCase(), "EUC_CN");
      IANA_TABLE.put("iso-ir-58".toLowerCase(), "EUC_CN");
      IANA_TABLE.put("gbk".toLowerCase(), "GBK");
      IANA_TABLE.put("windows-936".toLowerCase(), "GBK");
      IANA_TABLE.put("big5".toLowerCase(), "Big5");
      IANA_TABLE.put("csbig5".toLowerCase(), "Big5");
      IANA_TABLE.put("x-x-big5".toLowerCase(), "Big5");
      IANA_TABLE.put("iso-2022-cn".toLowerCase(), "ISO2022CN");
      IANA_TABLE.put("csISO2022CN".toLowerCase(), "ISO2022CN");
      IANA_TABLE.put("EUC-TW".toLowerCase(), "EUC_TW");
      IANA_TABLE.put("cp866".toLowerCase(), "Cp866");
      IANA_TABLE.put("ibm866".toLowerCase(), "Cp866");
      IANA_TABLE.put("866".toLowerCase(), "Cp866");
      IANA_TABLE.put("csIBM866".toLowerCase(), "Cp866");
      IANA_TABLE.put("iso-8859-5".toLowerCase(), "ISO8859_5");
      IANA_TABLE.put("csISOLatinCyrillic".toLowerCase(), "ISO8859_5");
      IANA_TABLE.put("cyrillic".toLowerCase(), "ISO8859_5");
      IANA_TABLE.put("iso-ir-144".toLowerCase(), "ISO8859_5");
      IANA_TABLE.put("ISO_8859-5".toLowerCase(), "ISO8859_5");
      IANA_TABLE.put("ISO_8859-5:1988".toLowerCase(), "ISO8859_5");
      IANA_TABLE.put("koi8-r".toLowerCase(), "KOI8_R");
      IANA_TABLE.put("csKOI8R".toLowerCase(), "KOI8_R");
      IANA_TABLE.put("koi".toLowerCase(), "KOI8_R");
      IANA_TABLE.put("windows-1251".toLowerCase(), "Cp1251");
      IANA_TABLE.put("x-cp1251".toLowerCase(), "Cp1251");
      IANA_TABLE.put("iso-8859-7".toLowerCase(), "ISO8859_7");
      IANA_TABLE.put("csISOLatinGreek".toLowerCase(), "ISO8859_7");
      IANA_TABLE.put("ECMA-118".toLowerCase(), "ISO8859_7");
      IANA_TABLE.put("ELOT_928".toLowerCase(), "ISO8859_7");
      IANA_TABLE.put("greek".toLowerCase(), "ISO8859_7");
      IANA_TABLE.put("greek8".toLowerCase(), "ISO8859_7");
      IANA_TABLE.put("iso-ir-126".toLowerCase(), "ISO8859_7");
      IANA_TABLE.put("ISO_8859-7".toLowerCase(), "ISO8859_7");
      IANA_TABLE.put("ISO_8859-7:1987".toLowerCase(), "ISO8859_7");
      IANA_TABLE.put("csISOLatinGreek".toLowerCase(), "ISO8859_7");
      IANA_TABLE.put("windows-1253".toLowerCase(), "Cp1253");
      IANA_TABLE.put("iso-8859-8".toLowerCase(), "ISO8859_8");
      IANA_TABLE.put("csISOLatinHebrew".toLowerCase(), "ISO8859_8");
      IANA_TABLE.put("hebrew".toLowerCase(), "ISO8859_8");
      IANA_TABLE.put("iso-ir-138".toLowerCase(), "ISO8859_8");
      IANA_TABLE.put("ISO_8859-8".toLowerCase(), "ISO8859_8");
      IANA_TABLE.put("visual".toLowerCase(), "ISO8859_8");
      IANA_TABLE.put("ISO-8859-8".toLowerCase(), "ISO8859_8");
      IANA_TABLE.put("Visual".toLowerCase(), "ISO8859_8");
      IANA_TABLE.put("ISO_8859-8:1988".toLowerCase(), "ISO8859_8");
      IANA_TABLE.put("windows-1255".toLowerCase(), "Cp1255");
      IANA_TABLE.put("iso-2022-jp".toLowerCase(), "ISO2022JP");
      IANA_TABLE.put("csISO2022JP".toLowerCase(), "ISO2022JP");
      IANA_TABLE.put("euc-jp".toLowerCase(), "EUC_JP");
      IANA_TABLE.put("csEUCPkdFmtJapanese".toLowerCase(), "EUC_JP");
      IANA_TABLE.put("Extended_UNIX_Code_Packed_Format_for_Japanese".toLowerCase(), "EUC_JP");
      IANA_TABLE.put("x-euc".toLowerCase(), "EUC_JP");
      IANA_TABLE.put("x-euc-jp".toLowerCase(), "EUC_JP");
      IANA_TABLE.put("shift-jis".toLowerCase(), "SJIS");
      IANA_TABLE.put("x-sjis".toLowerCase(), "SJIS");
      IANA_TABLE.put("Windows-31J".toLowerCase(), "MS932");
      IANA_TABLE.put("csWindows31J".toLowerCase(), "MS932");
      IANA_TABLE.put("x-ms-cp932".toLowerCase(), "MS932");
      IANA_TABLE.put("shift_jis".toLowerCase(), "MS932");
      IANA_TABLE.put("csShiftJIS".toLowerCase(), "MS932");
      IANA_TABLE.put("ms_Kanji".toLowerCase(), "MS932");
      IANA_TABLE.put("ks_c_5601-1987".toLowerCase(), "EUC_KR");
      IANA_TABLE.put("csKSC56011987".toLowerCase(), "EUC_KR");
      IANA_TABLE.put("korean".toLowerCase(), "EUC_KR");
      IANA_TABLE.put("ks_c_5601".toLowerCase(), "EUC_KR");
      IANA_TABLE.put("euc-kr".toLowerCase(), "EUC_KR");
      IANA_TABLE.put("csEUCKR".toLowerCase(), "EUC_KR");
      IANA_TABLE.put("KSC_5601".toLowerCase(), "EUC_KR");
      IANA_TABLE.put("KO16KSC5601".toLowerCase(), "EUC_KR");
      IANA_TABLE.put("iso-2022-kr".toLowerCase(), "ISO2022KR");
      IANA_TABLE.put("csISO2022KR".toLowerCase(), "ISO2022KR");
      IANA_TABLE.put("iso-8859-3".toLowerCase(), "ISO8859_3");
      IANA_TABLE.put("ISO_8859-3".toLowerCase(), "ISO8859_3");
      IANA_TABLE.put("ISO_8859-3:1988".toLowerCase(), "ISO8859_3");
      IANA_TABLE.put("iso-ir-109".toLowerCase(), "ISO8859_3");
      IANA_TABLE.put("latin3".toLowerCase(), "ISO8859_3");
      IANA_TABLE.put("l3".toLowerCase(), "ISO8859_3");
      IANA_TABLE.put("csISOLatin3".toLowerCase(), "ISO8859_3");
      IANA_TABLE.put("TIS-620".toLowerCase(), "TIS620");
      IANA_TABLE.put("windows-874".toLowerCase(), "MS874");
      IANA_TABLE.put("windows-1254".toLowerCase(), "Cp1254");
      IANA_TABLE.put("iso-8859-9".toLowerCase(), "ISO8859_9");
      IANA_TABLE.put("latin5".toLowerCase(), "ISO8859_9");
      IANA_TABLE.put("l5".toLowerCase(), "ISO8859_9");
      IANA_TABLE.put("csISOLatin5".toLowerCase(), "ISO8859_9");
      IANA_TABLE.put("ISO_8859-9".toLowerCase(), "ISO8859_9");
      IANA_TABLE.put("iso-ir-148".toLowerCase(), "ISO8859_9");
      IANA_TABLE.put("ISO_8859-9:1989".toLowerCase(), "ISO8859_9");
      IANA_TABLE.put("utf-8".toLowerCase(), "UTF8");
      IANA_TABLE.put("unicode-1-1-utf-8".toLowerCase(), "UTF8");
      IANA_TABLE.put("unicode-2-0-utf-8".toLowerCase(), "UTF8");
      IANA_TABLE.put("x-unicode-2-0-utf-8".toLowerCase(), "UTF8");
      IANA_TABLE.put("windows-1258".toLowerCase(), "Cp1258");
      IANA_TABLE.put("us-ascii".toLowerCase(), "ASCII");
      IANA_TABLE.put("ANSI_X3.4-1968".toLowerCase(), "ASCII");
      IANA_TABLE.put("ANSI_X3.4-1986".toLowerCase(), "ASCII");
      IANA_TABLE.put("ascii".toLowerCase(), "ASCII");
      IANA_TABLE.put("cp367".toLowerCase(), "ASCII");
      IANA_TABLE.put("csASCII".toLowerCase(), "ASCII");
      IANA_TABLE.put("IBM367".toLowerCase(), "ASCII");
      IANA_TABLE.put("ISO646-US".toLowerCase(), "ASCII");
      IANA_TABLE.put("ISO_646.irv:1991".toLowerCase(), "ASCII");
      IANA_TABLE.put("iso-ir-6".toLowerCase(), "ASCII");
      IANA_TABLE.put("us".toLowerCase(), "ASCII");
      IANA_TABLE.put("windows-1252".toLowerCase(), "Cp1252");
      IANA_TABLE.put("x-ansi".toLowerCase(), "Cp1252");
      IANA_TABLE.put("iso-8859-1".toLowerCase(), "ISO8859_1");
      IANA_TABLE.put("cp819".toLowerCase(), "ISO8859_1");
      IANA_TABLE.put("ibm819".toLowerCase(), "ISO8859_1");
      IANA_TABLE.put("iso-ir-100".toLowerCase(), "ISO8859_1");
      IANA_TABLE.put("iso8859-1".toLowerCase(), "ISO8859_1");
      IANA_TABLE.put("iso_8859-1".toLowerCase(), "ISO8859_1");
      IANA_TABLE.put("iso_8859-1:1987".toLowerCase(), "ISO8859_1");
      IANA_TABLE.put("latin1".toLowerCase(), "ISO8859_1");
      IANA_TABLE.put("l1".toLowerCase(), "ISO8859_1");
      IANA_TABLE.put("csISOLatin1".toLowerCase(), "ISO8859_1");
    }
    // Built after either branch has run, so it reflects whichever table was loaded. The HashSet
    // collapses aliases, so ten keys mapping to ISO8859_1 yield one element.
    JAVA_CHAR_SETS = new HashSet(IANA_TABLE.values());
  }
  
  /**
   * Throws NullPointerException for a null name, since the name is lower-cased before lookup.
   */
  public static String convertIANAtoJava(String ianaEncoding)
    throws UnsupportedEncodingException
  {
    // Lookup is case-insensitive because every key was stored lower-cased; "UTF-8" becomes
    // "utf-8", which the fixed list maps to "UTF8".
    String javaEncoding =  (String)IANA_TABLE.get(ianaEncoding.toLowerCase());
    if (javaEncoding != null) {
      return javaEncoding;
    }
    
    // The message quotes the caller's name as given, not the lower-cased key.
    throw new UnsupportedEncodingException("Unsupported IANA character encoding: \""
                                           + ianaEncoding + "\"");
  }

  /**
   * Never returns null, unlike the NoDefault variant; "text/html" has no ';', so the result is
   * ISO-8859-1.
   */
  public static String getCharsetFromContentType(String contentType) {
    String charset =
      getCharsetFromContentTypeNoDefault(contentType);
    
    // Covers both a content type with no parameters and one whose parameters name no charset.
    if (charset == null) {
      // Fall back to the default charset.
      charset = DEFAULT_IANA_ENCODING;
    }
    
    return charset;
  }
  
  /**
   * Returns null when the content type has no parameters; a null argument throws
   * NullPointerException at indexOf.
   */
  public static String getCharsetFromContentTypeNoDefault(String contentType) {
    // A charset can only appear as a parameter after ';', so a string without one is rejected
    // without parsing.
    if (contentType.indexOf(';') == -1) {
      return null;
    }
    
    // The whole content type is lower-cased before the search, so "Charset=UTF-8" is found under
    // "charset" as well.
    return getParameterValue("charset", contentType.toLowerCase());
  }
  
  /**
   * Combines the two steps: a missing charset becomes ISO-8859-1 and then ISO8859_1 on the fixed
   * path. A named charset that is not in the table, such as "text/html; charset=foo", throws
   * UnsupportedEncodingException.
   */
  public static String getEncodingFromContentType(String contentType)
    throws UnsupportedEncodingException
  {
    String ianaEnc = getCharsetFromContentType(contentType);
    return convertIANAtoJava(ianaEnc);
  }

  public static Map getEncodingsByCharset(String str)
  {
    // Sized to the number of distinct Java names, the most entries the result can hold.
    Map result = new HashMap(JAVA_CHAR_SETS.size());
    // Each distinct Java encoding is tried once, however many IANA aliases point to it.
    for (Iterator i = JAVA_CHAR_SETS.iterator(); i.hasNext();) {
      String charSet = (String)i.next();
      try {
        // Keys are Java encoding names, not IANA names; each value is whatever HTTPUtils.encode
        // returns for that encoding.
        result.put(charSet, HTTPUtils.encode(str, charSet));
      } catch (UnsupportedEncodingException ex) {
        // Charsets this JVM doesn't support are skipped.
      }
    }
    
    // Holds only the encodings that did not throw, so it can be smaller than JAVA_CHAR_SETS and is
    // empty if every one fails.
    return result;
  }


  /**
   * Tells callers which branch of the static initializer populated the table, and so which names
   * convertIANAtoJava will accept.
   */
  public static boolean isGSSAvailable()
  {
    return IS_GSS_AVAILABLE;
  }
}
