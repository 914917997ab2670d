package com.example.projectcollection2.ad;

/**
 * The Retrofit service that RetrofitClient creates; no request is declared yet.
 */
public interface HomeApi {
}
