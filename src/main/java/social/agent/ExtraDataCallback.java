/*
 * Receives the ExtraData result of a plugin's data request.
 */
package social.agent;

public interface ExtraDataCallback {
    void onData(ExtraData data);
}
