/*
 * Int-valued enum that declares no constants, so it has no instances.
 */
package io.swagger.client.models

enum class BannerStatus(val value: Int) {
    ;
}
