/*
 * Checks that LayoutBinderMapper returns the binding class that matches each layout id. The two
 * view stubs answer their first getTag call with a given check string and every later call with
 * the real layout tag.
 */
package app.databinding.mapper4;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.ui.binding2.CardAppBinding;
import app.ui.binding2.FrameTextBinding;
import app.ui.binding2.ListFrameBinding;

import com.mykj.mjqlzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {
    // The mapper's tag check reads the decoder's key; the binding's own mapping then reads the layout tag.
    static class Card extends CardView {
        /**
         * This value is returned by the first getTag call only; it is cleared as soon as it is
         * read.
         */
        String check;
        /**
         * The real tag layout/x_0 is what every getTag call after the first returns.
         */
        Card(Context c, String check) { super(c); this.check = check; setTag("layout/x_0"); }
        /**
         * A Card built with "155", for example, answers "155" once and "layout/x_0" from then on.
         */
        @Override public Object getTag() { Object t = check != null ? check : super.getTag(); check = null; return t; }
    }

    static class Frame extends FrameLayout {
        String check;
        Frame(Context c, String check) { super(c); this.check = check; setTag("layout/x_0"); }
        @Override public Object getTag() { Object t = check != null ? check : super.getTag(); check = null; return t; }
    }

    @Test
    public void eachLayoutGetsTheBindingOfThatLayout() {
        Context c = RuntimeEnvironment.getApplication();
        LayoutBinderMapper mapper = new LayoutBinderMapper();
        // The component argument is null. Each stub paired with its layout id must come back as
        // that layout's binding class.
        assertTrue(mapper.getDataBinder(null, new Card(c, "155"), R.layout.wbg) instanceof CardAppBinding);
        assertTrue(mapper.getDataBinder(null, new Frame(c, "47"), R.layout.w4l) instanceof ListFrameBinding);
        assertTrue(mapper.getDataBinder(null, new Frame(c, "27"), R.layout.lc6) instanceof FrameTextBinding);
    }
}
