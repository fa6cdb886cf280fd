/*
 * App widget provider base. Subclasses supply the RemoteViews, a PendingIntent and a widget name.
 * The delete, enable and update callbacks each run the framework's handling first and then pass
 * that name to the broadcaster held by the WidgetPinManager singleton. AppWidgetProvider.onReceive
 * dispatches widget broadcasts to these callbacks.
 */
package app.widget.provider;

import app.widget.WidgetPinManager;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.text.codec.runtime.StringDecoder;

public abstract class BaseWidgetProvider extends  AppWidgetProvider{

  /**
   * Decoded once per provider instance, at construction.
   */
  private final String providerKey =   StringDecoder.decode(new byte[] {} , 15);

  public abstract RemoteViews createViews (Context context);

  public abstract PendingIntent createPendingIntent (Context context);

  public abstract String getWidgetName ();

  public String getProviderKey () {
    return providerKey;
  }


  @Override
  public void onDeleted(Context context, int[] appWidgetIds) {
    super.onDeleted(context, appWidgetIds);
    WidgetPinManager.getInstance()
        .getBroadcaster().onDeleted(getWidgetName());
  }

  @Override
  public void onDisabled(Context context) {
    super.onDisabled(context);
  }

  @Override
  public void onEnabled(Context context) {
    super.onEnabled(context);
    WidgetPinManager.getInstance()
        .getBroadcaster().onEnabled(getWidgetName());
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    super.onReceive(context, intent);
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);
    // A null context returns early, so no views are built and no onUpdate is broadcast.
    if (context == null) {
      return;
    }
    // The views are created once and the same RemoteViews is pushed to every id. Null ids skip the
    // update loop, but the broadcast is still sent.
    RemoteViews views = createViews(context);
    if (appWidgetIds != null) {
      for (int widgetId : appWidgetIds) {
        if (appWidgetManager != null) {
          appWidgetManager.updateAppWidget(widgetId, views);
        }
      }
    }
    WidgetPinManager.getInstance()
        .getBroadcaster().onUpdate(getWidgetName());
  }

}
