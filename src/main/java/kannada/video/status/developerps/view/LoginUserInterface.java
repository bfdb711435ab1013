/*
 * Callbacks a login view implements: progress shown and hidden, then a success response or an
 * error.
 */
package kannada.video.status.developerps.view;

import kannada.video.status.developerps.model.LoginResponse;

public interface LoginUserInterface {
    void showProgress();

    void hideProgress();

    void onSuccessLogin(LoginResponse response);

    void onError(Throwable e);
}
