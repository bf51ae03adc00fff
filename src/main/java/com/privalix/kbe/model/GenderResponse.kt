/*
 * Holds an id and a name.
 */
package com.privalix.kbe.model

data class GenderResponse(
    val id: String,
    val name: String
) {
    /**
     * Returns only name, so string rendering hides the id.
     */
    override fun toString(): String {
        return name
    }
}
