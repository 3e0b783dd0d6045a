package io.swagger.client.infrastructure

import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.net.URLConnection

/**
 * Sends one request to the backend below baseUrl with the caller's Authorization header. Every
 * answer outside 2xx throws ApiException with its status; I/O errors such as a socket timeout
 * pass through as they are.
 */
open class ApiClient(val baseUrl: String) {
    companion object {
        val client: OkHttpClient = OkHttpClient()
    }

    fun send(method: String, path: String, authorization: String, query: Map<String, Any?> = emptyMap(), body: RequestBody? = null): Response {
        val url = HttpUrl.parse(baseUrl + path)!!.newBuilder()
        query.forEach { (name, value) -> url.addQueryParameter(name, value.toString()) }
        val request = Request.Builder().url(url.build()).header("Authorization", authorization)
            .method(method, if (method == "GET") null else body ?: RequestBody.create(null, ByteArray(0))).build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            val message = response.body()!!.string()
            throw ApiException(message, response.code())
        }
        return response
    }

    inline fun <reified T> read(response: Response): T =
        response.use { Serializer.moshi.adapter(T::class.java).fromJson(it.body()!!.source())!! }

    fun json(value: Any): RequestBody =
        RequestBody.create(MediaType.parse("application/json"), Serializer.moshi.adapter(value.javaClass).toJson(value))

    /** A File becomes a file part typed by its extension; any other value is sent as text. */
    fun multipart(parts: Map<String, Any>): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        parts.forEach { (name, value) ->
            if (value is File) {
                val type = URLConnection.guessContentTypeFromName(value.name) ?: "application/octet-stream"
                builder.addFormDataPart(name, value.name, RequestBody.create(MediaType.parse(type), value))
            } else {
                builder.addFormDataPart(name, value.toString())
            }
        }
        return builder.build()
    }
}
