/*
 * Builds account requests with Rx2AndroidNetworking against a base address read once from the
 * api_base string resource.
 */
package kannada.video.status.developerps.api;

import android.app.Activity;

import com.rx2androidnetworking.Rx2ANRequest;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import kannada.video.status.developerps.R;

/** The app's account requests, to the string api_base (set from pom.xml's api.base). */
public class APIClient {
    private final String baseUrl;

    public APIClient(Activity activity) {
        baseUrl = activity.getString(R.string.api_base);
    }

    public Rx2ANRequest PostLogin(String emailOrMobileNo, String password, String deviceToken) {
        // The base is joined by plain concatenation, so api_base must end in a slash. The request
        // is only built here; it goes out when the caller runs it.
        return Rx2AndroidNetworking.post(baseUrl + "login")
                .addBodyParameter("email_or_mobile", emailOrMobileNo)
                .addBodyParameter("password", password)
                .addBodyParameter("device_token", deviceToken)
                .build();
    }
}
