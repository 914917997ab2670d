/*
 * Builds three Retrofit implementations of HomeApi that differ only in base URL, each using Gson
 * for bodies and a 3000 ms connect timeout. Each property is created on first access and then
 * reused, so callers choose a host by choosing a property.
 */
package com.example.projectcollection2.ad

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Retrofit rejects a base URL not ending in "/", so keep the trailing slash on all three.
     */
    private const val BASE_URL = "http://203.0.113.10:8089/"

    private const val BASE_BACKUP_URL = "http://203.0.113.10:8800/"

    private const val BASE_ALI_URL = "https://api.example/api/"
    // 延迟初始化 API 实例
    val instance: HomeApi by lazy {
        // Each instance builds its own OkHttpClient, so the three hosts never share a connection
        // pool.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(3000, TimeUnit.MILLISECONDS) // 设置连接超时时间为 3000ms
            .build()

        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HomeApi::class.java)
    }

    val instanceAli: HomeApi by lazy {
        val aliClient= OkHttpClient.Builder()
            .connectTimeout(3000, TimeUnit.MILLISECONDS) // 设置连接超时时间为 3000ms
            .build()

        Retrofit.Builder()
            .baseUrl(BASE_ALI_URL)
            .client(aliClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HomeApi::class.java)
    }

    /**
     * Same setup as instance, but against the backup base URL.
     */
    val instanceBackup: HomeApi by lazy {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(3000, TimeUnit.MILLISECONDS) // 设置连接超时时间为 3000ms
            .build()

        Retrofit.Builder()
            .baseUrl(BASE_BACKUP_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HomeApi::class.java)
    }
    }
