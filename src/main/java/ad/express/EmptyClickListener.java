/*
 * A click listener whose onClick deliberately does nothing.
 */
package ad.express;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }

}
