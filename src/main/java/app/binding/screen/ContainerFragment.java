package app.binding.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import frame.binding.FrameLayoutBinding;

/**
 * The screen module's page: shows the module's one layout (the frame that ScreenBindingMapper binds).
 */
public class ContainerFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FrameLayoutBinding.inflate(inflater, container, false).getRoot();
    }
}
