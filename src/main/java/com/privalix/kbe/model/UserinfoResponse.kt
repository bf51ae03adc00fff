/*
 * Wraps a read-only list of USER entries in the USER property.
 */
package com.privalix.kbe.model

data class UserinfoResponse(val USER: List<USER>)
