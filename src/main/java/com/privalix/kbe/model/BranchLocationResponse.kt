/*
 * Holds the MAPS list in a var, so the list can be replaced after construction.
 */
package com.privalix.kbe.model

data class BranchLocationResponse(
        var MAPS: List<MAPS>)
