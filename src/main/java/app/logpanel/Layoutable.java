/*
 * Single no-argument callback; FloatAdView implements it by making itself visible.
 */
package app.logpanel;

public interface Layoutable {

    void onLayout();

}
