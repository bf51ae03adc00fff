/*
 * Binds a mutable property reference to one AddBeneficiaryFragment, reading and writing its
 * SelectBranchitem, and passes the owner class, property name and getter JVM signature.
 */
package com.privalix.kbe.ui.addbeneficiary

import com.privalix.kbe.model.Branch
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ValidateSelectBranchitem(fragment: AddBeneficiaryFragment) :
    MutablePropertyReference0Impl(
        fragment,
        AddBeneficiaryFragment::class.java,
        "SelectBranchitem",
        "getSelectBranchitem()Lcom/privalix/kbe/model/Branch;",
        0
    ) {
    override fun get(): Any? = (receiver as AddBeneficiaryFragment).SelectBranchitem

    /**
     * A null or non-Branch value throws on the cast.
     */
    override fun set(value: Any?) { (receiver as AddBeneficiaryFragment).SelectBranchitem = value as Branch }
}
