/*
 * Single-method callback that receives one String result.
 */
package social.agent;

public interface StringCallback {
    void accept(String result);
}
