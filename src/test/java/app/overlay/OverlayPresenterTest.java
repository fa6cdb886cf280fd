/*
 * Checks that the overlay presenter, once bound to an entry and a host and attached to a view,
 * handles a closing result in two ways: it hides that view and forwards the result to the attached
 * listener. render is overridden with an empty body so nothing is drawn during the test.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import app.filter.entry.ConsentResult;
import app.filter.entry.HeaderEntry;
import app.filter.entry.RequestConfig;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverlayPresenterTest {
    // A closing action hides the overlay's view and still reaches the listener.
    @Test
    public void closingActionHidesTheViewAndNotifiesTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        OverlayPresenter presenter = new OverlayPresenter(app) {
            @Override public void render() {}
        };
        presenter.bind(new HeaderEntry("slot", "t", "v"), new OverlayHost() {});
        View view = new View(app);
        List<ConsentResult> seen = new ArrayList<>();
        // The listener records each tagged result's source, so the list shows what reached it and
        // in what order.
        presenter.attach(view, tagged -> seen.add(tagged.getSource()));

        presenter.dispatch(ConsentResult.RESULT_CLOSED, "");
        assertEquals(List.of(ConsentResult.RESULT_CLOSED), seen);
        assertEquals(View.GONE, view.getVisibility());
    }
}
