package com.calsatro.tsoauthservices

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor class used in the token requests so that we can include
 * the Content-Type header/value on the request.
 *
 * @param content String containing the content type that we want to include
 * 		in our headers.
 */
public class RequestTokenInterceptor
(content: String) : Interceptor
{
	/** Private var to hold the content type */
	private val contentType: String = content

	/**Override of the intercept method - Set the content type on the request headers */
	override fun intercept(chain: Interceptor.Chain): Response
	{
		// Create a new request variable and pull the builder from the original request
		val request = chain.request().newBuilder()
			// Set the header on the request
			.header("Content-Type", contentType).build()
		// Proceed with the new request
		return chain.proceed(request)
	}
}
