// Stand-in for the SDK type com.kwad.components.ad.splashscreen.g, which this repository lacks: the hooks of a splash interaction presenter that the splash page calls (bind, show, sensors on and off, button text).
package com.kwad.components.ad.splashscreen;

public interface g {
    void bt();

    void fc();

    void i(int status, String text);

    void kV();

    void lC();

    void lD();

    void lE();

    void lF();

    void lG();

    void S(int state);
}
