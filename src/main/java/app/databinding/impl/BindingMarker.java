/*
 * Empty interface declaring no methods; implementing it adds no behaviour.
 */
package app.databinding.impl;

public interface BindingMarker {
}
