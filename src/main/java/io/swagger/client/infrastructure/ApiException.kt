/*
 * Unchecked exception that can carry an integer status code alongside its message.
 */
package io.swagger.client.infrastructure

open class ApiException : RuntimeException {
    companion object {
        private const val serialVersionUID: Long = 789L
    }

    /**
     * Stays 0 unless the third constructor sets it.
     */
    var statusCode: Int = 0

    constructor(): super()
    constructor(message: String): super(message)
    constructor(message: String, statusCode: Int): super(message) {
        this.statusCode = statusCode
    }
}
