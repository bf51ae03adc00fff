package com.example.mvvmkotlinexample.retrofit

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitClient {

    // Must end in "/". Setting it rebuilds apiInterface for the new server.
    var baseUrl: String = System.getProperty("kbe.backend.url") ?: "http://localhost:8085/"
        set(value) {
            field = value
            apiInterface = create(value)
        }

    var apiInterface: ApiInterface = create(baseUrl)
        private set

    // Scalars comes first so that Call<String> replies stay plain text; Gson reads the models.
    // Replies are delivered on the main thread, as Retrofit does on a device.
    private fun create(url: String): ApiInterface = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(Handler(Looper.getMainLooper())::post)
        .build()
        .create(ApiInterface::class.java)
}
