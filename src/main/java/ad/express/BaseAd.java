package ad.express;

public class BaseAd {

}
