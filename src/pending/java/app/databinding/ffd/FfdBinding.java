package app.databinding.ffd;

import app.databinding.mapper.base.BaseViewModel;

public final class FfdBinding extends BaseViewModel {

    public FfdBinding() {
        super();
    }

}
