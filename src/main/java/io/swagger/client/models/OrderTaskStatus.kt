/*
 * Declares no constants, so values() is empty and valueOf throws for any name.
 */
package io.swagger.client.models

enum class OrderTaskStatus (val value: kotlin.Int) {
    ;
}
