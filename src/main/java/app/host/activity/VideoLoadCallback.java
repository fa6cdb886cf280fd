/*
 * Passed to VideoLoader.loadVideoWithCallback; declares no methods of its own.
 */
package app.host.activity;

public interface VideoLoadCallback {}
