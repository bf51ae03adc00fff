// Stand-in for the app's backend (the real server can't be had): serves the ApiInterface endpoints
// that the app calls, working on the in-memory Store, plus a plain KNET gateway stand-in.
package stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.random.Random

class StandInBackend(private val port: Int = 8085, seed: File = File("stubs/seed.json")) {
    val store = Store.load(seed)
    val knet = KnetGateway(store)
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null

    /** Returns the bound port (port 0 picks a free one). */
    fun start(): Int {
        val http = HttpServer.create(InetSocketAddress(port), 0)
        http.createContext("/") { handle(it) }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/').lowercase()
        val q = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val text = ex.requestBody.reader().readText()
        @Suppress("UNCHECKED_CAST")
        val body = (if (text.isBlank()) emptyMap<String, Any?>() else gson.fromJson(text, Map::class.java)) as Map<String, Any?>
        // A request the store can't serve (e.g. an unknown currency) answers 500 with the reason
        val (status, reply) = try {
            synchronized(store) {
                if (path.startsWith("knet/")) knet.page(path.removePrefix("knet/"), q)?.let { "text/html" to it }
                else route(path, q, body)
            }.let { if (it == null) 404 to null else 200 to it }
        } catch (e: RuntimeException) {
            500 to text("ERROR - $e")
        }
        val bytes = reply?.second.orEmpty().toByteArray()
        ex.responseHeaders.add("Content-Type", (reply?.first ?: "text/plain") + "; charset=utf-8")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun text(s: String) = "text/plain" to s
    private fun json(key: String, list: List<Any>?) = "application/json" to gson.toJson(mapOf(key to list.orEmpty()))

    private fun route(path: String, q: Map<String, String>, b: Map<String, Any?>): Pair<String, String>? = when (path) {
        "kbiecweb/api/values/userauth" -> text(login(b))
        "kbiecweb/api/kbeapp/loginhistory" -> { store.sessions[b.str("LOGIN_ID")] = b.str("SESSION_ID"); text("1") }
        "kbiecweb/api/values/getusersession" -> json("SESSION", listOfNotNull(store.sessions[q["id"]]?.let { mapOf("SESSION_ID" to it) }))
        "kbiecweb/api/values/getuserinfo" -> json("USER", listOfNotNull(store.customer(q["id"])?.USER))
        "kbiecweb/api/values/user" -> text(if (store.customer(q["id"]) != null) "1" else "This civil ID is not registered")
        "kbiecweb/api/kbeapp/genotp" -> text(genOtp(b))
        "kbiecweb/api/kbeapp/getotp" ->
            text(if (b.str("OTP_VALUE").isNotEmpty() && store.otps[b.str("LOGIN_ID")] == b.str("OTP_VALUE")) "1" else "ERROR - The OTP is not valid")
        "kbiecweb/api/kbeapp/registration" -> text(register(b))
        "kbiecweb/api/values/listsecquestions" -> json("SEC", store.secQuestions[q["level"]])
        "kbiecweb/api/kbeapp/createusersecques" -> {
            store.secAnswers.removeIf { it.str("LOGIN_ID") == b.str("LOGIN_ID") && it.str("SEQ_ID") == b.str("SEQ_ID") }
            store.secAnswers += b
            text("1")
        }
        "kbiecweb/api/values/getusersecquestions" ->
            json("SEC", userSecQuestions(q["id"], if (q["level"] == "1") listOf("1", "2") else listOf("3", "4")))
        "kbiecweb/api/kbeapp/setuseraddlinfo" -> { store.documents += b; text("1") }
        "kbiecweb/api/kbeapp/resetpasscode" -> text(resetPasscode(b))
        "kbiecweb/api/bnflist" -> json("BNF", store.beneficiaries.filter { it.CUST_ID == q["id"] })
        "kbiecweb/api/bnflist/bnfregistration" -> text(addBnf(b))
        "kbiecweb/api/kbeapp/setbnfattr" -> text(setBnfAttr(b))
        "kbiecweb/api/values/listdailyrates" -> {
            val currId = store.customer(q["loginid"])?.USER?.CURR_ID
            json("RATES", store.rates.map { it.copy(USER_DEFAULT_CURRENCY_CODE = if (it.CURR_ID == currId) "yes" else "no") })
        }
        "kbiecweb/api/values/getexchrate" -> text((1 / rate(q["p_curr"]).CURR_RATE.toDouble()).toString())
        "kbiecweb/api/values/gettrxcomm" -> text(kd(commission(q["p_amount"]!!.toDouble(), id(q["p_bank"]), id(q["p_curr"]))))
        "kbiecweb/api/values/getothercharges" -> text(kd(store.otherCharges))
        "kbiecweb/api/kbeapp/sendmoneyvalidation" -> text(addToCart(q["strData"].orEmpty()))
        "kbiecweb/api/kbeapp/getremittancecart" -> json("REMIT", store.cart.filter { it.CUST_ID == q["custid"] })
        "kbiecweb/api/kbeapp/deltxnfromcart" -> {
            val removed = store.cart.removeIf { it.CUST_ID == b.str("CUST_ID") && it.EFT_NUM == b.str("EFT_NUM") }
            text(if (removed) "Transfer removed from the cart" else "ERROR - This transfer is not in the cart")
        }
        "kbiecweb/api/kbeapp/setnotify" -> text(setNotify(b))
        "kbiecweb/api/values/usernotifications" -> json("NOTIFY", store.notifications[q["LoginId"]])
        "kbiecweb/api/kbeapp/createuserinquiry" -> { store.inquiries += b; text("Thank you, your inquiry has been received") }
        "kbiecweb/api/kbeapp/setlang" -> text("1")
        "kbiecweb/api/kbeapp/listinghistorytrx" -> json("History", store.history.filter { it.CUST_ID == q["CustId"] })
        "kbiecweb/api/kbeapp/listcountry" -> json("Country", store.nationalities)
        "kbiecweb/api/bnflist/listcountrybs" -> json("BS", store.countries)
        "kbiecweb/api/bnflist/listcurrencybs" -> json("CurrBS", store.currencies[q["country"]])
        "kbiecweb/api/bnflist/listtransferbs" -> json("TrfBS", store.transferTypes["${q["Country"]}/${id(q["curr"])}"])
        "kbiecweb/api/bnflist/listbnfbank" -> json("BANKS", store.banks["${q["country_code"]}/${id(q["curr_id"])}/${q["trfmode"]}"])
        "kbiecweb/api/bnflist/listbnfbankbranches" -> json("BANKS", store.branches[id(q["bank_id"])])
        "kbiecweb/api/bnflist/listaccounttypes" -> json("BANKS", store.accountTypes[id(q["curr_id"])])
        "kbiecweb/api/values/listlookup" -> json("LookUP", store.lookups[q["rgid"]])
        "kbiecweb/api/values/listsourceofincome" -> json("LookUP", store.sourceOfIncome)
        "kbiecweb/api/values/getpurposecodes" -> json("purpose", store.purposes[id(q["pBank"])])
        "kbiecweb/api/values/listpromotions" -> json("PROMO", store.promotions)
        "kbiecweb/api/kbeapp/listingfaqs" -> json("FAQS", store.faqs)
        "kbiecweb/api/values/contactus" -> json("CONT", store.contacts)
        "kbiecweb/api/values/listmaps" -> json("MAPS", store.maps)
        "kbiecweb/api/kbeapp/listingterms" -> json("TERMS", store.terms[q["Type"]])
        else -> null
    }

    private fun login(b: Map<String, Any?>): String {
        val c = store.customer(b.str("LOGIN_ID"))?.takeIf { it.LOGIN_PWD == b.str("LOGIN_PWD") } ?: return ""
        val expired = LocalDateTime.parse(c.USER.CUST_ID_EXP).toLocalDate().isBefore(LocalDate.now())
        val reply = linkedMapOf(
            "DATETIME" to c.LAST_LOGIN,
            "CIVIL_ID_EXPIRED" to if (expired) "yes" else "no",
            "POPUP_MSG" to if (expired) "Your civil ID has expired. Please upload your new civil ID." else "",
            "SEC_QUES" to if (store.secAnswers.any { it.str("LOGIN_ID") == c.USER.CUST_ID }) "yes" else "no"
        )
        c.LAST_LOGIN = now("dd/MM/yyyy HH:mm")
        return gson.toJson(reply)
    }

    private fun genOtp(b: Map<String, Any?>): String {
        val registered = store.customer(b.str("LOGIN_ID")) != null
        if (b.str("OTP_TYPE") == "RG" && registered) return "ERROR - This civil ID is already registered"
        if (b.str("OTP_TYPE") != "RG" && !registered) return "ERROR - This civil ID is not registered"
        // The code goes to the phone only (kept here for checkOtp), never into the reply
        store.otps[b.str("LOGIN_ID")] = Random.nextInt(100000, 1000000).toString()
        return "1"
    }

    /** The app sends the dates as dd/MM/yyyy. */
    private fun register(b: Map<String, Any?>): String {
        if (store.customer(b.str("CUST_ID")) != null) return "ERROR - This civil ID is already registered"
        val date = { s: String -> LocalDate.parse(s, DateTimeFormatter.ofPattern("dd/MM/yyyy")).toString() + "T00:00:00" }
        val rate = store.rates.first()
        val user = User(
            BLOCK_NUM = b.str("BLOCK_NUM"), BUILD_NUM = b.str("BUILD_NUM"), CURR_CODE = rate.CURR_CODE, CURR_ID = rate.CURR_ID,
            CUST_ADDR = b.str("CUST_ADDR"), CUST_CITY = b.str("CUST_CITY"), CUST_DOB = date(b.str("CUST_DOB")),
            CUST_EMAIL = b.str("CUST_EMAIL"), CUST_ID = b.str("CUST_ID"), CUST_ID_EXP = date(b.str("CUST_ID_EXP")),
            CUST_NAME_A = b.str("CUST_NAME_A"), CUST_NAME_E = b.str("CUST_NAME_E"), CUST_NATION = b.str("CUST_NATION"),
            CUST_TEL = b.str("CUST_TEL"), FLAT_NUM = b.str("FLAT_NUM"), FLOOR_NUM = b.str("FLOOR_NUM"), REMARKS = b.str("REMARKS"),
            SALARY = "", SALARY_RANGE = b.str("SALARY_RANGE"), SPONSOR_DETAIL = b.str("SPONSOR_DETAIL"), STREET = b.str("STREET"),
            DOC_UPLOAD_ENABLED = "y", CHANGE_PWD_ENABLED = "y", CUST_MIDDLE_NAME = b.str("CUST_MIDDLE_NAME")
        )
        store.customers += Customer(user, b.str("LOGIN_PWD"), now("dd/MM/yyyy HH:mm"), b.str("GENDER"), b.str("OCCUPATION"))
        return "Your registration is complete. You can now log in with your civil ID and password."
    }

    /** Stored answers of the given slots, with their question texts; answers without a known question are left out. */
    private fun userSecQuestions(loginId: String?, seqIds: List<String>) =
        store.secAnswers.filter { it.str("LOGIN_ID") == loginId && it.str("SEQ_ID") in seqIds }.sortedBy { it.str("SEQ_ID") }
            .mapNotNull { a ->
                store.secQuestions.values.flatten().find { id(it.QUES_ID) == id(a.str("QUESTION_ID")) }
                    ?.let { UserSecQuestion(a.str("ANSWER"), it.QUESTION, it.QUESTION_AR, it.QUES_ID) }
            }

    private fun resetPasscode(b: Map<String, Any?>): String {
        val c = store.customer(b.str("LOGIN_ID")) ?: return "ERROR - This civil ID is not registered"
        if (b.str("NEW_PWD") != b.str("CONF_PWD")) return "ERROR - The passwords do not match"
        c.LOGIN_PWD = b.str("NEW_PWD")
        return "Your password has been changed"
    }

    /** A new beneficiary waits for approval ("dft"), enabled and not a favourite. */
    private fun addBnf(b: Map<String, Any?>): String {
        val c = store.customer(b.str("CUST_ID"))?.USER ?: return "ERROR - Unknown customer"
        val bank = store.banks.values.flatten().find { id(it.BANK_ID) == id(b.str("BNF_BANK_ID")) } ?: return "ERROR - Unknown bank"
        val branch = store.branches[id(bank.BANK_ID)]?.find { it.BEN_BRN_CODE == b.str("BNF_BANK_BRANCH") } ?: return "ERROR - Unknown branch"
        val rate = rate(b.str("BNF_ACC_CURR_ID"))
        store.beneficiaries += Bnf(
            APPROVAL_STATUS = "dft", BANK_ACC_NAME = b.str("BNF_NAME"), BEN_ACT = b.str("BNF_ACC_NUM"), BEN_NAME = b.str("BNF_NAME"),
            BNF_BANK_CODE_EN = bank.BANK_NAME_EN, BRN_NAME = branch.BRN_NAME, COUN_CODE = b.str("COUNTRY"), CURR_CODE = rate.CURR_CODE,
            CURR_DECIMAL = 2.0, CURR_ID = rate.CURR_ID, CUST_ADDR = c.CUST_ADDR, CUST_DOB = c.CUST_DOB, CUST_ID = c.CUST_ID,
            CUST_NAME = name(c), CUST_NO = (store.beneficiaries.maxOfOrNull { it.CUST_NO } ?: 0.0) + 1, CUST_TEL = c.CUST_TEL,
            ENABLED_BNF = 1.0, FAV_BNF = 0.0, PAY_BANK_ID = bank.BANK_ID, REL_TO_BNF = b.str("REL_TO_BNF"),
            SYS_DATE = now("yyyy-MM-dd'T'HH:mm:ss"), TRANSFER_TYPE = b.str("TRANSFER_TYPE")
        )
        return "The beneficiary has been added and awaits approval"
    }

    private fun setBnfAttr(b: Map<String, Any?>): String {
        val bnf = store.beneficiaries.find { it.CUST_ID == b.str("CUST_ID") && id(it.CUST_NO) == id(b.str("CUST_NO")) }
            ?: return "ERROR - Unknown beneficiary"
        return when (b.str("SET_BNF_OPER")) {
            "BNF_FAVORITE" -> {
                bnf.FAV_BNF = b.str("SET_BNF_FAV").toDouble()
                if (bnf.FAV_BNF == 1.0) "The beneficiary was added to your favourites" else "The beneficiary was removed from your favourites"
            }
            "BNF_DISABLED" -> {
                // the app sends the new state, as for the favourite: "1" enables, "0" disables
                bnf.ENABLED_BNF = b.str("SET_BNF_DISABLED").toDouble()
                if (bnf.ENABLED_BNF == 1.0) "The beneficiary has been enabled" else "The beneficiary has been disabled"
            }
            else -> "ERROR - Unknown operation"
        }
    }

    /** The bank's own band first, then the currency's, then the general one. */
    private fun commission(amount: Double, bank: String, curr: String): Double {
        val band = store.commissions.filter { amount <= it.UP_TO }
        return (band.find { it.BANK == bank } ?: band.find { it.CURR == curr } ?: band.first { it.BANK == null && it.CURR == null }).COMMISSION
    }

    /**
     * strData is "KEY=value|KEY=value|...|"; on success the transfer goes into the cart and its EFT number is the reply.
     * EXCH_RATE is the rate the customer was shown (KD per unit, as getExchRate answers); the cart keeps it as KWD_2_FC.
     */
    private fun addToCart(strData: String): String {
        val d = strData.split("|").filter { it.contains("=") }.associate { it.substringBefore("=") to it.substringAfter("=") }
        val c = store.customer(d["CUST_ID"])?.USER ?: return "ERROR - Unknown customer"
        val bnf = store.beneficiaries.find { it.CUST_ID == c.CUST_ID && it.BEN_NAME == d["BNF_NAME"] && id(it.PAY_BANK_ID) == id(d["BNF_BANK"]) }
            ?: return "ERROR - Unknown beneficiary"
        if (bnf.APPROVAL_STATUS == "dft" || bnf.ENABLED_BNF != 1.0) return "ERROR - This beneficiary cannot receive transfers yet"
        val amount = d["SEND_AMOUNT"]?.toDoubleOrNull()
        if (amount == null || amount < 1) return "ERROR - The amount must be at least 1 KD"
        for (key in listOf("LC_AMOUNT", "COMM_AMOUNT", "EXCH_RATE", "TOTAL"))
            if (d[key]?.toDoubleOrNull() == null) return "ERROR - Invalid $key"
        val rate = store.rates.find { it.CURR_CODE == d["CURR"] } ?: return "ERROR - Unknown currency"
        val last = (store.cart.map { it.EFT_NUM } + store.history.map { it.EFT }).maxOfOrNull { it.toInt() } ?: 100000
        val eft = (last + 1).toString()
        store.cart += Remit(
            BEN_BANK = bnf.BNF_BANK_CODE_EN, BEN_BR = bnf.BRN_NAME, BNF_ACC_NUM = d["BNF_ACCOUNT"].orEmpty(), BNF_NAME = bnf.BEN_NAME,
            COMMISSION = d.getValue("COMM_AMOUNT").toDouble(), CURR_CODE = rate.CURR_CODE, CURR_RATE = rate.CURR_RATE.toDouble(),
            CUST_ID = c.CUST_ID, CUST_NAME = name(c), CUST_NO = bnf.CUST_NO, EFT_NUM = eft, FC_AMT = d.getValue("LC_AMOUNT").toDouble(),
            KWD_2_FC = 1 / d.getValue("EXCH_RATE").toDouble(), LC_AMT = amount, OTHER_CHARGES = store.otherCharges,
            TRAN_DATE = now("yyyy-MM-dd'T'HH:mm:ss")
        )
        return eft
    }

    private fun setNotify(b: Map<String, Any?>): String {
        val list = store.notifications.getOrPut(b.str("LOGIN_ID")) { mutableListOf() }
        return when (b.str("NOTIFY_TYPE")) {
            "VIEWED" -> { list.forEach { it.IS_VIEW = it.IS_VIEW ?: now("yyyy-MM-dd'T'HH:mm:ss") }; "Notifications marked as viewed" }
            "INACTIVE" -> { list.clear(); "Notifications cleared" }
            else -> "ERROR - Unknown notification type"
        }
    }

    private fun rate(currId: String?) = store.rates.first { id(it.CURR_ID) == id(currId) }
}

/** Ids arrive as "12" or "12.0". */
internal fun id(v: Any?) = v.toString().removeSuffix(".0")

internal fun Map<String, Any?>.str(key: String) = this[key]?.toString().orEmpty()

internal fun name(u: User) = listOf(u.CUST_NAME_E, u.CUST_MIDDLE_NAME, u.CUST_NAME_A).filter { it != "null" && it.isNotBlank() }.joinToString(" ")

internal fun kd(amount: Double) = String.format(Locale.ROOT, "%.3f", amount)

internal fun now(pattern: String): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern))

fun main(args: Array<String>) {
    val port = StandInBackend(args.firstOrNull()?.toInt() ?: 8085).start()
    println("Stand-in backend at http://localhost:$port/")
}
