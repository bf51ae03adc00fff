/*
 * Binds a mutable property reference to one AddBeneficiaryFragment, reading and writing its
 * SelectNationality, and passes the owner class, property name and getter JVM signature.
 */
package com.privalix.kbe.ui.addbeneficiary

import com.privalix.kbe.model.Country
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ValidateSelectNationality(fragment: AddBeneficiaryFragment) :
    MutablePropertyReference0Impl(
        fragment,
        AddBeneficiaryFragment::class.java,
        "SelectNationality",
        "getSelectNationality()Lcom/privalix/kbe/model/Country;",
        0
    ) {
    override fun get(): Any? = (receiver as AddBeneficiaryFragment).SelectNationality
    /**
     * A null or non-Country value throws on the cast.
     */
    override fun set(value: Any?) { (receiver as AddBeneficiaryFragment).SelectNationality = value as Country }
}
