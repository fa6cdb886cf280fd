/*
 * Holds seven optional string values as public mutable fields with no behaviour.
 */
package ad.express;

//额外参数
public class ExtraParams {
    public String extraKey1;
    public String extraKey2;
    public String extraKey3;
    public String extraKey4;
    public String extraKey5;
    public String extraKey6;
    public String extraKey7;
}
