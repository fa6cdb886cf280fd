// Stands in for the support library's Fragment, which ARouter 1.5.2 (built before AndroidX) names when it
// hands a routed fragment its extras; the app's fragments are AndroidX ones, so none is one of these and a
// routed fragment gets no extras from the router.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
