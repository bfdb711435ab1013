/*
 * Sends a login request and relays each stage to a LoginUserInterface: progress shows on
 * subscribe, the parsed LoginResponse goes to the view, and progress hides on error or completion.
 */
package kannada.video.status.developerps.presenter;

import android.app.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kannada.video.status.developerps.api.APIClient;
import kannada.video.status.developerps.model.LoginResponse;
import kannada.video.status.developerps.view.LoginUserInterface;

public class MainPresenter {
    private APIClient apiClient;

    public void LoginPresenter(Activity context, final LoginUserInterface view, String emailOrMobileNo, String password, String deviceToken) {
        // Each call builds a new APIClient, replacing the one stored by the previous call.
        apiClient = new APIClient(context);
        // The request runs on the io scheduler and callbacks arrive on the Android main thread, so
        // the view methods below may touch UI.
        apiClient.PostLogin(emailOrMobileNo, password, deviceToken).getObjectObservable(LoginResponse.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showProgress();
            }

            @Override
            public void onNext(LoginResponse response) {
                view.onSuccessLogin(response);
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream without onComplete, so progress must be hidden here
                // too.
                view.hideProgress();
                view.onError(e);
            }

            @Override
            public void onComplete() {
                view.hideProgress();
            }
        });
    }
}
