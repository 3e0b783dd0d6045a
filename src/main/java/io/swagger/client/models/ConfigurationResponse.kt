/*
 * Serializable holder for a single nullable applicationInsightsKey string, which defaults to null.
 */
package io.swagger.client.models

import java.io.Serializable

data class ConfigurationResponse(
    val applicationInsightsKey: String? = null
) : Serializable
