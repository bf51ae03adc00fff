/*
 * Binds a mutable property reference to one AddBeneficiaryFragment, reading and writing its
 * SelectBankitem, and passes the owner class, property name and getter JVM signature.
 */
package com.privalix.kbe.ui.addbeneficiary

import com.privalix.kbe.model.Bank
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ValidateSelectBankitem(fragment: AddBeneficiaryFragment) :
    MutablePropertyReference0Impl(
        fragment,
        AddBeneficiaryFragment::class.java,
        "SelectBankitem",
        "getSelectBankitem()Lcom/privalix/kbe/model/Bank;",
        0
    ) {
    override fun get(): Any? = (receiver as AddBeneficiaryFragment).SelectBankitem
    /**
     * A null or non-Bank value throws on the cast.
     */
    override fun set(value: Any?) { (receiver as AddBeneficiaryFragment).SelectBankitem = value as Bank }
}
