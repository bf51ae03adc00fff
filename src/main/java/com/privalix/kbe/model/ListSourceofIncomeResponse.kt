/*
 * Wraps a LookUP list, which JSON supplies under the same-named key.
 */
package com.privalix.kbe.model

data class ListSourceofIncomeResponse(
    val LookUP: List<LookUP>
)
