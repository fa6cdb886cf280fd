/*
 * Builds a view tree that holds only the end close button, binds a CloseButtonPresenter to a
 * RewardPageContext, and checks how onPlayEnd sets the button's visibility depending on
 * mPlayEndHandled.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.ad.reward.presenter.playend.controls.CloseButtonPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloseButtonPresenterTest {
    // The play-end close button shows once the video ends (no delay set), unless the page already handled the end.
    @Test
    public void closeButtonShowsAtPlayEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View close = new View(activity);
        // Only its id links this plain View to the presenter; it starts GONE so that a change to
        // VISIBLE shows up in the assertion.
        close.setId(R.id.ksad_end_close_btn);
        close.setVisibility(View.GONE);
        root.addView(close);
        RewardPageContext context = new RewardPageContext();
        context.mAdTemplate = new AdTemplate();

        CloseButtonPresenter presenter = new CloseButtonPresenter();
        // create receives the root view before bind receives the context, and the test keeps that
        // order.
        presenter.create(root);
        presenter.bind(context);
        // With the end already handled, onPlayEnd must leave the button hidden.
        context.mPlayEndHandled = true;
        presenter.onPlayEnd();
        assertEquals(View.GONE, close.getVisibility());

        context.mPlayEndHandled = false;
        presenter.onPlayEnd();
        assertEquals(View.VISIBLE, close.getVisibility());
    }
}
