package com.calsatro.tsoauthservices

import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * A class used to enable the conversion of a JSON object, using the Gson library.
 */
open class GsonRequest<T> : Request<T> {
	// Init the GSON implementation, datatype obj, request params (which is generic), & callback listener
	private var mGson: Gson = Gson()
	/**
	 * Set by both constructors, so the !! uses below are non-null.
	 */
	private var clazz: Class<T>? = null
	/**
	 * Never assigned non-null here, so getHeaders always falls back to Volley's default headers.
	 */
	private var headers: Map<String, String>? = null
	private var listener: Response.Listener<T>? = null
	/**
	 * Only the params constructor sets this; reading it on a request built with the other
	 * constructor throws UninitializedPropertyAccessException.
	 */
	protected lateinit var gsonParams: Map<String, String>

	/**
	 * Constructor used to build request which does not need auth params.
	 * @param method Defines REST methods (POST, GET, etc.)
	 * @param url Request URL
	 * @param clazz Class object of DataModel to be returned with this request
	 * @param listener A listener to retrieve the result.
	 * @param errorListener For handling errors.
	 */
	constructor(method: Int, url: String, clazz: Class<T>, listener: Response.Listener<T>, errorListener: Response.ErrorListener): super(method, url, errorListener) {
		this.clazz = clazz
		this.listener = listener
	}

	/**
	 * Constructor used to build request, which needs auth params.
	 * @param method Defines REST methods (POST, GET, etc.)
	 * @param url Request URL
	 * @param params The initial params to broadcast
	 * @param clazz Class object of DataModel to be returned with this request
	 * @param listener A listener to retrieve the result.
	 * @param errorListener For handling errors.
	 */
	constructor(method: Int, url: String, clazz: Class<T>, params: Map<String, String>, listener: Response.Listener<T>, errorListener: Response.ErrorListener): super(method, url, errorListener) {
		this.clazz = clazz
		this.gsonParams = params
		this.listener = listener
	}

	@Throws(AuthFailureError::class)
	override fun getHeaders(): Map<String, String> {
		return headers ?: super.getHeaders()
	}

	override fun deliverResponse(response: T) = listener!!.onResponse(response)

	override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
		return try {
			// Charset comes from the Content-Type header, with Volley's default when none is
			// given.
			val parsed = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
			// Cache entry is derived from the response headers, so server caching directives apply
			// to this request.
			Response.success(mGson.fromJson(parsed, clazz!!), HttpHeaderParser.parseCacheHeaders(response))
		} catch (e: UnsupportedEncodingException) {
			// Both decode failures become ParseError, so they reach the error listener rather than
			// throwing.
			Response.error<T>(ParseError(e))
		} catch (e: JsonSyntaxException) {
			Response.error<T>(ParseError(e))
		}
	}
}
