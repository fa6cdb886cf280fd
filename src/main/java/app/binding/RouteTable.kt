/*
 * Holds a process-wide registry of route objects keyed by path, plus thirty string constants
 * decoded once when the object is first initialized. putRoute writes and getRoute reads the same
 * lazily created map, while navigate hands a path to RouteNavigator and casts whatever navigation
 * returns. joinPaths concatenates path parts, trimming one trailing character from parts that end
 * with a decoded suffix.
 */
package app.binding

import com.support.text.StringDecoder
import app.support.codec.BytesDecoder
import app.router.core.launcher.RouteNavigator

object RouteTable {

  /**
   * mutableMapOf keeps insertion order, and the map is created on first access by any of getRoute,
   * putRoute or a direct read.
   */
  val routes: MutableMap<String, Any> by lazy { mutableMapOf() }

  @JvmField val stringConstant01 = "" + BytesDecoder.decode(byteArrayOf(), 249)
  @JvmField val stringConstant02 = "" + StringDecoder.decode(byteArrayOf(), 174)
  @JvmField val stringConstant03 = "" + StringDecoder.decode(byteArrayOf(), 11)
  @JvmField val stringConstant04 = "" + BytesDecoder.decode(byteArrayOf(), 132)
  @JvmField val stringConstant05 = "" + BytesDecoder.decode(byteArrayOf(), 100)
  @JvmField val stringConstant06 = "" + StringDecoder.decode(byteArrayOf(), 113)
  @JvmField val stringConstant07 = "" + BytesDecoder.decode(byteArrayOf(), 38)
  @JvmField val stringConstant08 = "" + StringDecoder.decode(byteArrayOf(), 237)
  @JvmField val stringConstant09 = "" + BytesDecoder.decode(byteArrayOf(), 190)
  @JvmField val stringConstant10 = "" + StringDecoder.decode(byteArrayOf(), 239)
  @JvmField val stringConstant11 = "" + StringDecoder.decode(byteArrayOf(), 167)
  @JvmField val stringConstant12 = "" + BytesDecoder.decode(byteArrayOf(), 162)
  @JvmField val stringConstant13 = "" + BytesDecoder.decode(byteArrayOf(), 199)
  @JvmField val stringConstant14 = "" + BytesDecoder.decode(byteArrayOf(), 94)
  @JvmField val stringConstant15 = "" + StringDecoder.decode(byteArrayOf(), 227)
  @JvmField val stringConstant16 = "" + StringDecoder.decode(byteArrayOf(), 247)
  @JvmField val stringConstant17 = "" + BytesDecoder.decode(byteArrayOf(), 134)
  @JvmField val stringConstant18 = "" + BytesDecoder.decode(byteArrayOf(), 78)
  @JvmField val stringConstant19 = "" + StringDecoder.decode(byteArrayOf(), 141)
  @JvmField val stringConstant20 = "" + StringDecoder.decode(byteArrayOf(), 104)
  @JvmField val stringConstant21 = "" + StringDecoder.decode(byteArrayOf(), 225)
  @JvmField val stringConstant22 = "" + BytesDecoder.decode(byteArrayOf(), 100)
  @JvmField val stringConstant23 = "" + BytesDecoder.decode(byteArrayOf(), 198)
  @JvmField val stringConstant24 = "" + StringDecoder.decode(byteArrayOf(), 5)
  @JvmField val stringConstant25 = "" + StringDecoder.decode(byteArrayOf(), 124)
  @JvmField val stringConstant26 = "" + BytesDecoder.decode(byteArrayOf(), 118)
  @JvmField val stringConstant27 = "" + BytesDecoder.decode(byteArrayOf(), 32)
  @JvmField val stringConstant28 = "" + StringDecoder.decode(byteArrayOf(), 176)
  @JvmField val stringConstant29 = "" + BytesDecoder.decode(byteArrayOf(), 173)
  @JvmField val stringConstant30 = "" + StringDecoder.decode(byteArrayOf(), 184)

  /**
   * The cast is unchecked, so a wrong T only fails with ClassCastException where the caller uses
   * the result.
   */
  fun <T> navigate(path: String) : T = RouteNavigator.getInstance().build(path).navigation() as T

  /**
   * An unregistered path yields null cast to T, which fails at the caller if T is non-null.
   */
  fun <T> getRoute(path: String): T = routes[path] as T

  fun joinPaths(vararg ss: String?): String {
    // Both no parts and parts that are all null or empty give an empty string.
    if (ss.isEmpty()) return ""
    // No separator is inserted between parts, so any joining character must already be inside the
    // parts.
    val builder = StringBuilder()
    for (s in ss) {
      if (s.isNullOrEmpty()) continue
      // Parts longer than one char lose their last char when it is the decoded suffix
      if (s.endsWith("" + BytesDecoder.decode(byteArrayOf(), 43)) && s.length > 1) {
        builder.append(s.subSequence(0, s.length - 1))
      } else {
        builder.append(s)
      }
    }
    return builder.toString()
  }

  /**
   * Registering an existing path replaces its earlier route.
   */
  fun putRoute(path: String, route: Any) { routes.put(path, route) }
}
