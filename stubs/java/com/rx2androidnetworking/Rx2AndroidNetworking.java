/* Stand-in for the networking library's Rx2 entry points: the same requests, which also give an Observable. */
package com.rx2androidnetworking;

public class Rx2AndroidNetworking {

    public static Rx2ANRequest get(String url) {
        return new Rx2ANRequest("GET", url);
    }

    public static Rx2ANRequest post(String url) {
        return new Rx2ANRequest("POST", url);
    }
}
