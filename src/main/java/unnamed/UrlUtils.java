/*
 * Static string helpers for URLs: removing scheme and query, guessing whether typed text is an
 * address, recognising internal, data and javascript URLs, comparing URLs, masking passwords,
 * detecting private IPv4 hosts, decoding data URIs and reading query parameters. Many work on the
 * raw text with indexOf and startsWith rather than a full parser, and return null or false for
 * null or malformed input where they check for it.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

public class UrlUtils {
   /**
    * Optional rewrite hook; while it is null, applyResolver returns its input unchanged.
    */
   private static UrlResolver urlResolver = null;
   private static final String[] schemePrefixes = new String[]{"https://www.", "http://www.", "ftp://ftp.", "ftp://www.", "https://", "http://", "ftp://"};
   public static final String[] commonTlds = new String[]{"net", "org", "cn", "com"};
   public static final String[] genericTlds = new String[]{"net", "org", "com"};

   public static String applyResolver(String urlString) {
      if(urlResolver != null) {
         urlString = urlResolver.resolve(urlString);
      }

      return urlString;
   }

   public static String stripScheme(String urlString) {
      return stripPrefix(urlString, schemePrefixes);
   }

   /**
    * Removes at most one prefix, the first in array order that matches. A null str throws
    * NullPointerException.
    */
   public static String stripPrefix(String str, String[] prefixes) {
      for(int i = 0; i < prefixes.length; ++i) {
         if(str.startsWith(prefixes[i])) {
            str = str.substring(prefixes[i].length());
            break;
         }
      }

      return str;
   }

   public static String stripQuery(String urlString) {
      // 63 is '?'; everything from it on is dropped, e.g. "a.com/p?x=1" becomes "a.com/p".
      int queryStart = urlString.indexOf(63);
      String result = urlString;
      if(queryStart >= 0) {
         result = urlString.substring(0, queryStart);
      }

      return result;
   }

   public static String normalize(String url) {
      return NativeEngine.instance.session.resolve(url);
   }

   public static boolean isUrlLike(String text) {
      boolean result;
      if(text != null && text.length() != 0) {
         if(text.startsWith("file://")) {
            result = true;
         } else if(text.startsWith("javascript:")) {
            result = true;
         } else {
            boolean edgeDot = text.charAt(0) == 46 || text.charAt(text.length() - 1) == 46;
            int length = text.length();
            boolean urlLike = false;
            if(!edgeDot) {
               int colons = 0;
               int dots = 0;

               for(int i = 0; i < length; ++i) {
                  char c = text.charAt(i);
                  if(c == 32) {
                     return false;
                  }

                  if(c == 46) {
                     ++dots;
                  } else if(c == 58) {
                     ++colons;
                  }
               }

               if(dots == 0 && colons == 0) {
                  return false;
               }

               if(dots == 1 && colons == 0) {
                  // a single dot may just be a decimal number
                  try {
                     Double.parseDouble(text);
                     return false;
                  } catch (NumberFormatException e) {
                  }
               }

               // Reached only with at least one dot or colon, so the final branch cannot run.
               if(dots >= 1) {
                  urlLike = true;
               } else if(colons >= 1) {
                  urlLike = true;
               } else {
                  assert false;

                  urlLike = false;
               }
            }

            result = urlLike;
         }
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isDataUri(String urlString) {
      return urlString != null && urlString.startsWith("data:");
   }

   public static boolean isOperaUi(String urlString) {
      return urlString != null && urlString.startsWith("operaui://");
   }

   public static boolean isOperaUiDiscover(String urlString) {
      return urlString != null && urlString.startsWith("operaui://discover");
   }

   public static boolean isInternalPage(String urlString) {
      if(urlString != null) {
         urlString = urlString.toLowerCase();
      }
      return urlString != null && (urlString.startsWith("opera://") || urlString.startsWith("about://"));
   }

   public static boolean isInternalUiUri(Uri uri) {
      return uri != null && uri.getScheme() != null && uri.getScheme().equals("operaui");
   }

   public static boolean isInternalUiLink(String linkUrl) {
      return isOperaUi(linkUrl);
   }

   public static boolean sameUrl(String url1, String url2) {
      String[] prefixesToRemove = new String[]{"http://www.", "http://", "www."};
      url1 = stripPrefix(url1, prefixesToRemove);
      url2 = stripPrefix(url2, prefixesToRemove);
      if(url1.indexOf(47) < 0) {
         url1 = url1 + "/";
      }

      if(url2.indexOf(47) < 0) {
         url2 = url2 + "/";
      }

      String decoded1;
      try {
         decoded1 = URLDecoder.decode(url1, "UTF-8");
         url2 = URLDecoder.decode(url2, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         decoded1 = url1;
      } catch (IllegalArgumentException e) {
         decoded1 = url1;
      }

      return decoded1.equals(url2);
   }

   public static String maskUserInfo(String url) {
      if(!TextUtils.isEmpty(url)) {
         int hostStart = url.indexOf("://");
         if(hostStart >= 0) {
            hostStart += 3;
         } else {
            hostStart = 0;
         }

         int slash = url.indexOf(47, hostStart);
         int hash = url.indexOf(35, hostStart);
         int query = url.indexOf(63, hostStart);
         int hostEnd = url.length();
         if(slash >= 0) {
            hostEnd = Math.min(slash, hostEnd);
         }

         if(hash >= 0) {
            hostEnd = Math.min(hash, hostEnd);
         }

         if(query >= 0) {
            hostEnd = Math.min(query, hostEnd);
         }

         int at = url.indexOf(64, hostStart);
         // The '@' must follow at least one character of user info and lie inside the authority,
         // so an '@' in the path is ignored.
         if(at > hostStart && at < hostEnd) {
            int colon = url.indexOf(58, hostStart);
            // hide the password between ':' and '@'
            if(colon >= 0 && colon + 1 < at) {
               url = url.substring(0, colon + 1) + "*****" + url.substring(at, url.length());
            }
         }
      }

      return url;
   }

   public static boolean isPrivateIpv4(String hostAddress) {
      boolean isPrivate = false;
      if(!TextUtils.isEmpty(hostAddress)) {
         String[] parts = hostAddress.split("\\.");
         if(parts.length == 4) {
            try {
               int[] octets = new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3])};
               boolean matched = false;
               if(inRange(octets[2], 0, 255) && inRange(octets[3], 0, 255)) {
                  if(octets[0] == 10 && inRange(octets[1], 0, 255)) {
                     matched = true;
                  } else if(octets[0] == 172 && inRange(octets[1], 16, 31)) {
                     matched = true;
                  } else if(octets[0] == 192 && octets[1] == 168) {
                     matched = true;
                  }
               }

               isPrivate = matched;
            } catch (NumberFormatException e) {
            }
         }
      }

      return isPrivate;
   }

   private static boolean inRange(int value, int min, int max) {
      return value >= min && value <= max;
   }

   public static byte[] decodeDataUri(String fullDataUri) {
      byte[] buffor = null;
      if(isDataUri(fullDataUri)) {
         // Searches for the first comma (44) after the five-character "data:" prefix; the payload
         // follows it.
         int commaPos = fullDataUri.indexOf(44, 5);
         // When the seven characters before the comma are ";base64", the payload is Base64-decoded
         // with default flags and returned at once.
         if(commaPos >= ";base64".length()) {
            String subType = fullDataUri.substring(commaPos - ";base64".length(), commaPos);
            if(subType.equals(";base64")) {
               buffor = Base64.decode(fullDataUri.substring(commaPos + 1), 0);
               return buffor;
            }
         }

         // Otherwise the payload is percent-decoded and returned as UTF-8 bytes; a data URI
         // without a comma gives null.
         if(commaPos >= 0) {
            try {
               buffor = URLDecoder.decode(fullDataUri.substring(commaPos + 1), "UTF-8").getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
         }
      }

      return buffor;
   }

   public static boolean isJavascript(String urlString) {
      return urlString != null && urlString.startsWith("javascript:");
   }

   public static String getQueryParam(Uri uri, String param) {
      Object value = null;
      // From API level 14 on, Uri.getQueryParameter is used. Older releases search the encoded
      // query by hand, encoding the name so that it matches the raw text and decoding the value
      // that is found.
      if(Build.VERSION.SDK_INT >= 14) {
         value = uri.getQueryParameter(param);
      } else {
         String query = uri.getEncodedQuery();
         if(query != null) {
            String encodedParam;
            try {
               encodedParam = URLEncoder.encode(param, "UTF-8");
            } catch (UnsupportedEncodingException e) {
               return (String)value;
            }

            value = getParamValue(query, encodedParam, true);
         }
      }

      return (String)value;
   }

   /**
    * Collects the name of each pair in a raw query whose undecoded value equals the given text
    * exactly. For example "a=1&b=2&c=1" with "1" gives {a, c}. An empty query or value gives an
    * empty set, and pairs with an empty value never match.
    */
   public static Set getParamNames(String query, String value) {
      HashSet result = new HashSet();
      if(!TextUtils.isEmpty(query) && !TextUtils.isEmpty(value)) {
         int length = query.length();
         int start = 0;

         while(true) {
            int ampersand = query.indexOf('&', start);
            int next;
            if(ampersand != -1) {
               next = ampersand;
            } else {
               next = length;
            }

            int equalSign = query.indexOf('=', start);
            // An '=' past the next '&', or none at all, means the pair has no value, so the whole
            // segment counts as the name.
            if(equalSign > next || equalSign == -1) {
               equalSign = next;
            }

            if(equalSign + 1 < next && value.equals(query.substring(equalSign + 1, next))) {
               result.add(query.substring(start, equalSign));
            }

            if(ampersand == -1) {
               return result;
            }

            start = ampersand + 1;
         }
      }

      return result;
   }

   /**
    * Returns the value of the first pair whose name equals param exactly: "" for a bare name with
    * no '=', the value decoded or raw as requested, and null when the name is absent or either
    * argument is empty. For example "q=a%20b&x" gives "a b" for q when decoding, and "" for x.
    */
   public static String getParamValue(String query, String param, boolean doUrlDecode) {
      if(!TextUtils.isEmpty(query) && !TextUtils.isEmpty(param)) {
         int length = query.length();
         int start = 0;

         while(true) {
            int ampersand = query.indexOf('&', start);
            int next;
            if(ampersand != -1) {
               next = ampersand;
            } else {
               next = length;
            }

            int equalSign = query.indexOf('=', start);
            if(equalSign > next || equalSign == -1) {
               equalSign = next;
            }

            // Checking the length first stops a name such as "ab" from matching a lookup for "a".
            if(equalSign - start == param.length() && query.regionMatches(start, param, 0, param.length())) {
               if(equalSign == next) {
                  return "";
               }

               String variable = query.substring(equalSign + 1, next);
               if(doUrlDecode) {
                  try {
                     return URLDecoder.decode(variable, "UTF-8");
                  } catch (UnsupportedEncodingException e) {
                     return null;
                  }
               }

               return variable;
            }

            if(ampersand == -1) {
               return null;
            }

            start = ampersand + 1;
         }
      }

      return null;
   }

   public static URL toUrl(String address) {
      URL url = parseUrl(address);
      if(url == null) {
         url = parseUrl("http://" + address);
      }

      return url;
   }

   private static URL parseUrl(String address) {
      URL url = null;

      try {
         url = new URL(address);
      } catch (Exception e) {
      }

      return url;
   }

   /**
    * The URL is lowercased, then matched against whole-string patterns that allow any number of
    * slashes after the colon and an optional trailing slash; the fps page matches here too.
    */
   public static boolean isDebugZeroRatingPage(String url) {
      boolean retVal = false;
      if(url != null) {
         url = url.toLowerCase();
         if(url.matches("opera:/*debug-zero-rating/?") || url.matches("opera:/*fps/?")) {
            retVal = true;
         }
      }

      return retVal;
   }

   public static boolean isFpsPage(String url) {
      boolean retVal = false;
      if(url != null) {
         url = url.toLowerCase();
         if(url.matches("opera:/*fps/?")) {
            retVal = true;
         }
      }

      return retVal;
   }

   /**
    * Text before the first colon, e.g. "mailto" from "mailto:x"; null when there is no colon or
    * the colon comes first.
    */
   public static String getScheme(String uri) {
      String scheme = null;
      if(!TextUtils.isEmpty(uri)) {
         int index = uri.indexOf(':');
         if(index > 0) {
            scheme = uri.substring(0, index);
         }
      }

      return scheme;
   }

   /**
    * A syntax error, or a URI without a server host, gives null.
    */
   public static String getHost2(String url) {
      String host = null;

      try {
         host = new URI(url).getHost();
      } catch (URISyntaxException e) {
      }

      return host;
   }

   public static String[] splitPath(String url) {
      url = stripQuery(stripScheme(url));
      return TextUtils.isEmpty(url)?new String[0]:url.split("/");
   }
}
