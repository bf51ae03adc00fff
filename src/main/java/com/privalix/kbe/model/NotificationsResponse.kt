/*
 * Response that wraps the notifications in a list field named NOTIFY.
 */
package com.privalix.kbe.model

data class NotificationsResponse(
    val NOTIFY: List<NOTIFY>
)
