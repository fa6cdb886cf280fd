/*
 * Provides one shared Listener instance, INSTANCE, with no instance fields.
 */
package app.binding.generated;

import app.adapter.base.item.support.event.Listener;

/**
 * Shared instance.
 */
public final class DefaultHolder implements Listener {

    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
