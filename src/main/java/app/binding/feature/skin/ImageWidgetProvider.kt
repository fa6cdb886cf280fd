/*
 * Subclasses name the image; createViews puts it into the scr_widget layout and wires a tap on it
 * to the PendingIntent built here.
 */
package app.binding.feature.skin

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.widget.provider.BaseWidgetProvider
import com.mykj.mjqlzs.R

/** A desktop widget that shows one image and opens the app when tapped. */
abstract class ImageWidgetProvider : BaseWidgetProvider() {

    abstract fun getImageResId(): Int

    override fun createViews(context: Context): RemoteViews =
        RemoteViews(context.packageName, R.layout.scr_widget).apply {
            setImageViewResource(R.id.scr_widget_image, getImageResId())
            setOnClickPendingIntent(R.id.scr_widget_image, createPendingIntent(context))
        }

    override fun createPendingIntent(context: Context): PendingIntent {
        // Where the package has no launch activity, an intent limited to the package stands in.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent().setPackage(context.packageName)
        // Taking the request code from the widget name's hash keeps each widget's PendingIntent
        // distinct, and FLAG_UPDATE_CURRENT refreshes an existing one.
        return PendingIntent.getActivity(
            context, getWidgetName().hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
