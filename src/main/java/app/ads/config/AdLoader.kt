package app.ads.config

/** One ad loader as the request helpers see it: what it loads, its state, its request parameters and its ad's report. */
open class AdLoader(
    private val id: String,
    private val type: Int,
    private val slot: String,
    private val name: String
) {
    private var status = 0
    private var priority = 0
    private val params = HashMap<String, String>()
    private var reportData: Report? = null

    fun getId(): String = id

    fun getType(): Int = type

    fun getSlot(): String = slot

    fun getName(): String = name

    fun getStatus(): Int = status

    fun setStatus(status: Int) {
        this.status = status
    }

    fun getPriority(): Int = priority

    fun setPriority(priority: Int) {
        this.priority = priority
    }

    fun putParam(key: String, value: String) {
        params[key] = value
    }

    fun getParams(): Map<String, String> = params

    fun getReportData(): Report? = reportData

    fun setReportData(report: Report?) {
        reportData = report
    }

    /** The ad was clicked. */
    open fun onClick() {}

    /** The ad was closed. */
    open fun onClose() {}

    /** The ad led to a payment. */
    open fun onPay() {}

    /** What the loaded ad shows: its title, link, category and text. */
    class Report(val title: String?, val url: String?, val category: String?, val content: String?)

    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_6 = 6
        const val TYPE_7 = 7
        const val TYPE_8 = 8
    }
}
