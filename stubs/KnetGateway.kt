// Stand-in for the app's backend: a plain stand-in for the KNET payment gateway, served by the
// same server under /knet/. It takes no money; a test decides whether a payment succeeds.
package stubs

import java.util.Locale

class KnetGateway(private val store: Store) {
    /** Only tests set this: while false every payment ends "NOT CAPTURED". */
    var paid = false

    /** PaymentID to the paying customer's civil ID (CID). */
    val payments = mutableMapOf<String, String>()

    fun page(name: String, q: Map<String, String>): String? = when (name) {
        "mobile_paymentreq.aspx" -> {
            val paymentId = (900000 + payments.size + 1).toString()
            payments[paymentId] = q["CID"].orEmpty()
            html("KNET payment", "<p>Amount: KD ${q["AMT"]}</p>" +
                "<a id=\"pay\" href=\"Mobile_PaymentResult.aspx?PaymentID=$paymentId\">Pay</a>")
        }
        "mobile_paymentresult.aspx" -> {
            val paymentId = q["PaymentID"].orEmpty()
            val captured = paid && paymentId in payments
            if (captured) payCart(payments.getValue(paymentId), paymentId)
            html("KNET result", "<span id=\"PayResultlbl2\">${if (captured) "SUCCESSFUL" else "NOT CAPTURED"}</span>")
        }
        else -> null
    }

    /** Moves the customer's cart into the transfer history. */
    private fun payCart(custId: String, paymentId: String) {
        val customer = store.customer(custId)?.USER ?: return
        for (r in store.cart.filter { it.CUST_ID == custId }) {
            val bnf = store.beneficiaries.find { it.CUST_NO == r.CUST_NO }
            store.history += History(
                BEN_ACT = r.BNF_ACC_NUM, BEN_BANK = r.BEN_BANK, BEN_BANK_BRN_ADDR1 = null,
                BEN_BRN_CODE = store.branches.values.flatten().find { it.BRN_NAME == r.BEN_BR }?.BEN_BRN_CODE.orEmpty(),
                BEN_BRN_NAME = r.BEN_BR, BEN_NAME = r.BNF_NAME, BEN_TEL1 = null, BEN_TEL2 = null, COMMISSION = r.COMMISSION,
                CURR_CODE = r.CURR_CODE, CURR_RATE = r.CURR_RATE, CUST_ID = custId, CUST_NAME = r.CUST_NAME, CUST_TEL = customer.CUST_TEL,
                DEST_COUNTRY_NAME = store.countries.find { it.COUN_CODE3 == bnf?.COUN_CODE }?.COUN_NAME.orEmpty(), DISCOUNT = 0.0,
                EFT = r.EFT_NUM, LC_AMOUNT = r.LC_AMT, LC_AMOUNT_TOTAL = r.LC_AMT + r.COMMISSION + r.OTHER_CHARGES,
                PAID_STATUS = "PAID", PAYMENT_METHOD = "KNET", KWD_1_FC = String.format(Locale.ROOT, "%.4f", r.CURR_RATE), TRAN_DATE = now("yyyy-MM-dd'T'HH:mm:ss"),
                TRAN_ID = paymentId, TRF_AMOUNT = r.FC_AMT
            )
            store.cart.remove(r)
        }
    }

    private fun html(title: String, body: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body>$body</body></html>"
}
