/*
 * Enum that gives each constant an Int value; it declares no constants.
 */
package io.swagger.client.models

enum class TaskStatus(val value: Int){
    ;
}
