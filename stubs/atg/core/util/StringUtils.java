/*
 * Stand-in for the platform's string utilities: the members that the module calls.
 */
package atg.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Static string helpers.
 */
public class StringUtils
{
  /**
   * True for null, "" and whitespace only.
   */
  public static boolean isBlank(String pString)
  {
    return pString == null || pString.trim().length() == 0;
  }

  /**
   * True for null and "".
   */
  public static boolean isEmpty(String pString)
  {
    return pString == null || pString.length() == 0;
  }

  /**
   * Splits pString at each pChar; null gives null.
   */
  public static String[] splitStringAtCharacter(String pString, char pChar)
  {
    return splitStringAtString(pString, String.valueOf(pChar));
  }

  /**
   * Splits pString at each occurrence of pSeparator, keeping empty parts; null gives null.
   */
  public static String[] splitStringAtString(String pString, String pSeparator)
  {
    if (pString == null)
      return null;
    List<String> parts = new ArrayList<String>();
    int start = 0;
    int index;
    while ((index = pString.indexOf(pSeparator, start)) >= 0) {
      parts.add(pString.substring(start, index));
      start = index + pSeparator.length();
    }
    parts.add(pString.substring(start));
    return parts.toArray(new String[parts.size()]);
  }

  /**
   * Replaces every pOld in pString with pNew.
   */
  public static String replace(String pString, String pOld, String pNew)
  {
    return (pString == null) ? null : pString.replace(pOld, pNew);
  }

  /**
   * Drops the extension after the last dot of the last path element.
   */
  public static String removeExtension(String pString)
  {
    if (pString == null)
      return null;
    int dot = pString.lastIndexOf('.');
    return (dot > pString.lastIndexOf('/')) ? pString.substring(0, dot) : pString;
  }

  /**
   * Joins the non-null strings with pSeparator, never doubling it where two parts meet;
   * pLeading and pTrailing put one separator at the start and the end.
   */
  public static String joinStringsWithNonRepeatingSeparator(String[] pStrings, char pSeparator,
                                                            boolean pLeading, boolean pTrailing)
  {
    StringBuilder result = new StringBuilder();
    if (pLeading)
      result.append(pSeparator);
    for (int i = 0; i < pStrings.length; i++) {
      String part = pStrings[i];
      if (part == null)
        continue;
      if (result.length() > 0 && result.charAt(result.length() - 1) == pSeparator)
        while (part.length() > 0 && part.charAt(0) == pSeparator)
          part = part.substring(1);
      else if (result.length() > 0 && part.length() > 0 && part.charAt(0) != pSeparator)
        result.append(pSeparator);
      result.append(part);
    }
    if (pTrailing && (result.length() == 0 || result.charAt(result.length() - 1) != pSeparator))
      result.append(pSeparator);
    return result.toString();
  }
}
