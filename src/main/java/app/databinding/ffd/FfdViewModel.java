/*
 * A view model that adds nothing to BaseViewModel beyond calling its constructor.
 */
package app.databinding.ffd;

import dialog.BaseViewModel;

public final class FfdViewModel extends BaseViewModel {

    public FfdViewModel() {
        super();
    }

}
