/*
 * Request that names a login id and the notification type to update.
 */
package com.privalix.kbe.model

data class NotficationUpdateRequst(
    var LOGIN_ID:String,
    var NOTIFY_TYPE:String
)
