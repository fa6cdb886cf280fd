package app.databinding.ffd;

import dialog.BaseViewModel;

public final class FfdBinding extends BaseViewModel {

    public FfdBinding() {
        super();
    }

}
