/*
 * Holds a report source string, set to a default at construction, and the press coordinates downX
 * and downY.
 */
package com.kwad.sdk.commercial.model;

import app.codec.StringDecoder;

public class Payload {
    /**
     * 上报来源
     */
    public String source = StringDecoder.decode(new byte[]{}, 249);
    /**
     * 按下坐标
     */
    public double downX;
    public double downY;

}
