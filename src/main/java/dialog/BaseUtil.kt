/*
 * Declares a sealed class with a private constructor and no members.
 */
package dialog

sealed class BaseUtil private constructor() {

}
