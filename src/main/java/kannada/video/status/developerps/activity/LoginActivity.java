/*
 * Sends the typed email and password, together with the device id, through MainPresenter's login
 * call. The presenter reports back through the LoginUserInterface callbacks implemented here.
 * While the request runs, progress is shown with the shared dialog in Utils. An error is shown
 * either as the server's message or as the throwable's own message.
 */
package kannada.video.status.developerps.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;

import kannada.video.status.developerps.R;
import kannada.video.status.developerps.model.LoginResponse;
import kannada.video.status.developerps.presenter.MainPresenter;
import kannada.video.status.developerps.util.Utils;
import kannada.video.status.developerps.view.LoginUserInterface;

/** Logs in with the device's ANDROID_ID as device token and shows the server's message. */
public class LoginActivity extends AppCompatActivity implements LoginUserInterface {

    EditText etEmail, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        // Each tap creates a new MainPresenter, and this activity serves as both Context and
        // callback. Empty fields are sent as empty strings.
        findViewById(R.id.btnLogin).setOnClickListener(view -> new MainPresenter().LoginPresenter(this, this,
                etEmail.getText().toString(), etPassword.getText().toString(),
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
    }

    @Override
    public void showProgress() {
        Utils.showProgressDialog(this);
    }

    @Override
    public void hideProgress() {
        Utils.hideProgressDialog();
    }

    @Override
    public void onSuccessLogin(LoginResponse response) {
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_LONG).show();
    }

    /** A refused login carries the server's message in its body; other failures show their own. */
    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        if (e instanceof ANError && ((ANError) e).getErrorBody() != null) {
            // The body is parsed as a LoginResponse. A body that is not valid JSON makes Gson
            // throw, and a JSON object without a message yields null.
            message = new Gson().fromJson(((ANError) e).getErrorBody(), LoginResponse.class).getMessage();
        }
        // When there is no error body, this shows the throwable's own message.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
