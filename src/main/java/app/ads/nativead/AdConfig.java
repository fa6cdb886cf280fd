/*
 * Plain holder of public, mutable ad settings with no behaviour of its own.
 */
package app.ads.nativead;

public class AdConfig {
    public  String key;
    public int type;
    public String value;
    public String label;
    public String tag;
    public String extra;
    public  String url;
}
