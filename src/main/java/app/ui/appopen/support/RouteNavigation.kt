/*
 * Top-level helpers that open router routes, each passing one string value as an extra. The six
 * named helpers only pick a route and call one of the two builders at the bottom; the WithBlock
 * forms let the caller change the postcard before navigation.
 */
package app.ui.appopen.support

import android.content.Context
import app.common.codec.strings.text.StringDecoder
import app.router.core.launcher.RouteNavigator
import com.alibaba.android.arouter.facade.Postcard
import com.shared.strings.codec.TextDecoder

fun navigateFirstWithBlock(context: Context, value: String, block: (Postcard) -> Unit) {
    navigateWithValueAndBlock(
        context,
        TextDecoder.decode(byteArrayOf(), 203),
        value,
        block
    )
}

fun navigateFirst(context: Context, value: String) {
    navigateWithValue(context, TextDecoder.decode(byteArrayOf(), 51), value)
}

fun navigateSecond(context: Context, value: String) {
    navigateWithValue(context, TextDecoder.decode(byteArrayOf(), 78), value)
}

fun navigateSecondWithBlock(context: Context, value: String, block: (Postcard) -> Unit) {
    navigateWithValueAndBlock(
        context,
        StringDecoder.decode(byteArrayOf(), 113),
        value,
        block
    )
}

fun navigateThird(context: Context, value: String) {
    navigateWithValue(context, TextDecoder.decode(byteArrayOf(), 210), value)
}

fun navigateThirdWithBlock(context: Context, value: String, block: (Postcard) -> Unit) {
    navigateWithValueAndBlock(
        context,
        StringDecoder.decode(byteArrayOf(), 211),
        value,
        block
    )
}

// Opens the given route with the value attached as a string extra.
fun navigateWithValue(context: Context, route: String, value: String) {
    // Builds, adds the extra and navigates in one chain, with no chance for the caller to add to
    // the postcard.
    RouteNavigator.getInstance()
        .build(route)
        .withString(TextDecoder.decode(byteArrayOf(), 183), value)
        .navigation(context)
}

// Like navigateWithValue, but lets the caller adjust the postcard before navigating.
fun navigateWithValueAndBlock(
    context: Context,
    route: String,
    value: String,
    block: (Postcard) -> Unit
) {
    val postcard = RouteNavigator.getInstance()
        .build(route)
        .withString(TextDecoder.decode(byteArrayOf(), 27), value)
    // The block runs after the value is added, so it can add more extras, or overwrite that one
    // under the same name, before navigation starts.
    block(postcard)
    postcard.navigation(context)
}
