// Stand-in for the app's backend: its in-memory store, loaded from stubs/seed.json. Tests may read
// and change it directly. Row classes carry exactly the property names of the app's models.
package stubs

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.File

class User(
    val BLOCK_NUM: String?, val BUILD_NUM: String?, val CURR_CODE: String, val CURR_ID: Double,
    val CUST_ADDR: String, val CUST_CITY: String, val CUST_DOB: String, val CUST_EMAIL: String,
    val CUST_ID: String, var CUST_ID_EXP: String, val CUST_NAME_A: String, val CUST_NAME_E: String,
    val CUST_NATION: String, val CUST_TEL: String, val FLAT_NUM: String?, val FLOOR_NUM: String?,
    val REMARKS: String, val SALARY: String, val SALARY_RANGE: String?, val SPONSOR_DETAIL: String?,
    val STREET: String, val DOC_UPLOAD_ENABLED: String, val CHANGE_PWD_ENABLED: String,
    val CUST_MIDDLE_NAME: String
)

/** USER.CUST_ID (the civil ID) is also the LOGIN_ID; LAST_LOGIN is "dd/MM/yyyy HH:mm". */
class Customer(val USER: User, var LOGIN_PWD: String, var LAST_LOGIN: String, val GENDER: String, val OCCUPATION: String)

class Bnf(
    var APPROVAL_STATUS: String, val BANK_ACC_NAME: String, val BEN_ACT: String?, val BEN_NAME: String,
    val BNF_BANK_CODE_EN: String, val BRN_NAME: String, val COUN_CODE: String?, val CURR_CODE: String,
    val CURR_DECIMAL: Double, val CURR_ID: Double, val CUST_ADDR: String?, val CUST_DOB: String?,
    val CUST_ID: String, val CUST_NAME: String, val CUST_NO: Double, val CUST_TEL: String,
    var ENABLED_BNF: Double, var FAV_BNF: Double?, val PAY_BANK_ID: Double, val REL_TO_BNF: String,
    val SYS_DATE: String, val TRANSFER_TYPE: String
)

data class Rate(
    val CURR_CODE: String, val CURR_ID: Double, val CURR_NAME_EN: String, val CURR_RATE: String,
    val FC_TO_KWD: String, val USER_DEFAULT_CURRENCY_CODE: String?
)

class Country(
    val COUNTRY_CODE: String, val COUNTRY_DESC: String, val COUNTRY_DESC_AR: String, val NATIONALITY_AR: String,
    val NATIONALITY_EN: String
)
class BS(val COUN_CODE3: String, val COUN_NAME: String, val COUN_NAME_AR: String)
class CurrBS(val CURR_ID: Double, val CURR_NAME_AR: String, val CURR_NAME_EN: String)
class LookUP(val DESC_A: String, val DESC_E: String, val LOOKUP_ID: String)
class Bank(val BANK_ID: Double, val BANK_NAME_AR: String, val BANK_NAME_EN: String)
class Branch(
    val BEN_BRN_ADDR1: String, val BEN_BRN_CITY: String, val BEN_BRN_CODE: String, val BEN_BRN_STATE: String,
    val BRN_NAME: String, val BRN_NAME_AR: String
)
class AccountType(val AC_TYPE_ID: String, val TYPE_DESC: String, val TYPE_DESC_AR: String, val TYPE_ID: Double)
class Purpose(val PP_CODE: String, val PP_DESC: String, val PP_DESC_AR: String)
class Sec(val QUESTION: String, val QUESTION_AR: String, val QUES_ID: Double)
class UserSecQuestion(val QUES_ANS: String, val QUES_DESC: String, val QUES_DESC_AR: String, val QUES_ID: Double)
class Faq(val FAQ_ANS: String, val FAQ_ANS_AR: String, val FAQ_QUES: String, val FAQ_QUES_AR: String)
class Promo(val PROMO_CLOB: String, val PROMO_DESC: String)
class Cont(val CONT_INFO: String, val CONT_INFO_AR: String, val TITLE: String, val TITLE_AR: String)
class BranchMap(val BRN_MAP_INFO: String, val BRN_NAME: String, val BRN_NAME_AR: String)
class Terms(val TERM_TEXT: String)

/** IS_VIEW null = unread. */
class Notify(val CREATED_ON: String, var IS_VIEW: String?, val NF_MSG: String, val NF_TITLE: String)

class History(
    val BEN_ACT: String?, val BEN_BANK: String, val BEN_BANK_BRN_ADDR1: String?, val BEN_BRN_CODE: String,
    val BEN_BRN_NAME: String, val BEN_NAME: String, val BEN_TEL1: String?, val BEN_TEL2: String?,
    val COMMISSION: Double, val CURR_CODE: String, val CURR_RATE: Double, val CUST_ID: String,
    val CUST_NAME: String, val CUST_TEL: String, val DEST_COUNTRY_NAME: String, val DISCOUNT: Double,
    @SerializedName("EFT#") val EFT: String, val LC_AMOUNT: Double, val LC_AMOUNT_TOTAL: Double,
    val PAID_STATUS: String, val PAYMENT_METHOD: String, val KWD_1_FC: String, val TRAN_DATE: String,
    val TRAN_ID: String, val TRF_AMOUNT: Double
)

/** A transfer in a customer's cart; LC_AMT is in KD, FC_AMT in the beneficiary's currency. */
class Remit(
    val BEN_BANK: String, val BEN_BR: String, val BNF_ACC_NUM: String, val BNF_NAME: String,
    val COMMISSION: Double, val CURR_CODE: String, val CURR_RATE: Double, val CUST_ID: String,
    val CUST_NAME: String, val CUST_NO: Double, val EFT_NUM: String, val FC_AMT: Double,
    val KWD_2_FC: Double, val LC_AMT: Double, val OTHER_CHARGES: Double, val TRAN_DATE: String
)

/** Commission in KD for amounts up to UP_TO KD, for one bank (BANK), one currency (CURR) or any. */
class Commission(val UP_TO: Double, val BANK: String?, val CURR: String?, val COMMISSION: Double)

/**
 * Maps are keyed by the query values the app filters on: currencies by country, transferTypes by
 * "country/currency", banks by "country/currency/transfer type", branches and purposes by bank,
 * accountTypes by currency, lookups by rgid, secQuestions by level, terms by type, notifications
 * by login id. Stored requests (secAnswers, documents, inquiries) keep the request's property names.
 */
class Store {
    var customers = mutableListOf<Customer>()
    var secAnswers = mutableListOf<Map<String, Any?>>()
    var beneficiaries = mutableListOf<Bnf>()
    var rates = listOf<Rate>()
    var nationalities = listOf<Country>()
    var countries = listOf<BS>()
    var currencies = mapOf<String, List<CurrBS>>()
    var transferTypes = mapOf<String, List<LookUP>>()
    var banks = mapOf<String, List<Bank>>()
    var branches = mapOf<String, List<Branch>>()
    var accountTypes = mapOf<String, List<AccountType>>()
    var lookups = mapOf<String, List<LookUP>>()
    var sourceOfIncome = listOf<LookUP>()
    var purposes = mapOf<String, List<Purpose>>()
    var secQuestions = mapOf<String, List<Sec>>()
    var faqs = listOf<Faq>()
    var promotions = listOf<Promo>()
    var contacts = listOf<Cont>()
    var maps = listOf<BranchMap>()
    var terms = mapOf<String, List<Terms>>()
    var notifications = mutableMapOf<String, MutableList<Notify>>()
    var history = mutableListOf<History>()
    var cart = mutableListOf<Remit>()
    var otherCharges = 0.0
    var commissions = listOf<Commission>()
    val sessions = mutableMapOf<String, String>()
    val otps = mutableMapOf<String, String>()
    val documents = mutableListOf<Map<String, Any?>>()
    val inquiries = mutableListOf<Map<String, Any?>>()

    fun customer(id: String?) = customers.find { it.USER.CUST_ID == id }

    companion object {
        fun load(seed: File): Store = seed.reader().use { Gson().fromJson(it, Store::class.java) }
    }
}
