/*
 * Gives fragments access to StatusApplication. It works only while the fragment is attached,
 * because requireActivity throws otherwise.
 */
package kannada.video.status.developerps.StatusServerGalaxy.base;

import androidx.fragment.app.Fragment;

import kannada.video.status.developerps.StatusServerGalaxy.StatusApplication;

public class BaseFragment extends Fragment {

    protected StatusApplication getTheApplication() {
        return (StatusApplication) requireActivity().getApplication();
    }
}
