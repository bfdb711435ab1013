/* Stand-in for the networking library's Rx2 request: the request runs when the Observable is
 * subscribed, on the subscriber's scheduler, and its JSON answer is read with Gson. */
package com.rx2androidnetworking;

import com.androidnetworking.common.ANRequest;
import com.google.gson.Gson;

import io.reactivex.Observable;

public class Rx2ANRequest extends ANRequest {

    public Rx2ANRequest(String method, String url) {
        super(method, url);
    }

    public <T> Observable<T> getObjectObservable(Class<T> objectClass) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), objectClass));
    }
}
