/*
 * Builds a month grid from a header row, a Sunday-first weekday row and a seven-column
 * RecyclerView, all made in code. DayAdapter fills the grid's cells from CarenderData. The month
 * Calendar is the shared state. The arrows move it, redraw with no marks and then call
 * onMonthChange. setSignData redraws the same month with the given states and then calls
 * onComplete. Sign entries are matched to cells by calendar day, not by exact time.
 */
package com.ixvolio.berich.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.CarenderData
import java.util.Calendar

/**
 * A month of days in seven columns under a "< yyyy年M月 >" header. The arrows change the month and
 * report it (yyyyMM) through onMonthChange; setSignData marks the days the list holds with their
 * sign state. Each cell is an item_lover_calender row.
 */
class MyCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnCalendarListener {
        fun onComplete()
        fun onMonthChange(month: String)
    }

    /**
     * Pinned to the 1st so DAY_OF_WEEK gives the weekday of the 1st for the blank-cell count. It
     * keeps the time of day from creation.
     */
    private val month: Calendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
    private val title = TextView(context)
    private val adapter = DayAdapter()
    private var listener: OnCalendarListener? = null

    init {
        orientation = VERTICAL
        val header = LinearLayout(context).apply { gravity = Gravity.CENTER }
        header.addView(arrow("<", -1))
        title.setTextColor(ColorUtils.getColor(R.color.color_333333))
        title.textSize = 16f
        header.addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = SizeUtils.dp2px(24f)
            rightMargin = SizeUtils.dp2px(24f)
        })
        header.addView(arrow(">", 1))
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40f)))
        val week = LinearLayout(context)
        for (name in arrayOf("日", "一", "二", "三", "四", "五", "六")) {
            week.addView(TextView(context).apply {
                text = name
                gravity = Gravity.CENTER
                setTextColor(ColorUtils.getColor(R.color.color_999999))
            }, LayoutParams(0, SizeUtils.dp2px(30f), 1f))
        }
        addView(week, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val days = RecyclerView(context)
        days.layoutManager = GridLayoutManager(context, 7)
        days.isNestedScrollingEnabled = false
        days.adapter = adapter
        addView(days, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Draws the current month unmarked at construction, so the grid is filled before any data
        // arrives.
        showMonth(emptyList())
    }

    fun setListener(listener: OnCalendarListener) {
        this.listener = listener
    }

    /**
     * Shows the month again with each listed day's state (num); days not in the list show none.
     */
    fun setSignData(data: List<CarenderData>) {
        // Entries are matched against the month now shown, so entries from other months match no
        // cell.
        showMonth(data)
        // onComplete is called only here, after the grid is refreshed, never on a month change.
        listener?.onComplete()
    }

    private fun arrow(text: String, step: Int) = TextView(context).apply {
        this.text = text
        textSize = 18f
        setTextColor(ColorUtils.getColor(R.color.color_333333))
        setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
        setOnClickListener {
            // A step of -1 or 1 also crosses years, e.g. one step back from January gives December
            // of the year before.
            month.add(Calendar.MONTH, step)
            // Old marks are cleared at once and come back only through a later setSignData call.
            showMonth(emptyList())
            // The month is reported as six digits, the year followed by a two-digit month.
            listener?.onMonthChange(TimeUtils.date2String(month.time, "yyyyMM"))
        }
    }

    private fun showMonth(data: List<CarenderData>) {
        title.text = TimeUtils.date2String(month.time, "yyyy年M月")
        val signs = HashMap<String, Int>()
        // Keyed by day, so an entry at any time of a day marks that day's cell. When two entries
        // share a day, the later one in the list wins.
        data.forEach { signs[TimeUtils.millis2String(it.time, "yyyyMMdd")] = it.num }
        val cells = ArrayList<CarenderData>()
        // Blank cells before the 1st, so that it falls under its weekday.
        repeat(month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) {
            // Blank cells carry time 0, state 0 and empty text. For example, a 1st on a Wednesday
            // gives DAY_OF_WEEK 4 minus SUNDAY 1, so three blanks.
            cells.add(CarenderData(0L, 0, false, ""))
        }
        // A copy, so setting each day leaves month on the 1st.
        val day = month.clone() as Calendar
        // getActualMaximum gives the month's real length, e.g. 29 for February in a leap year.
        for (i in 1..month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            day.set(Calendar.DAY_OF_MONTH, i)
            val time = day.timeInMillis
            // Days without an entry get state 0, which shows no mark.
            val num = signs[TimeUtils.millis2String(time, "yyyyMMdd")] ?: 0
            cells.add(CarenderData(time, num, TimeUtils.isToday(time), i.toString()))
        }
        adapter.setList(cells)
    }

    /**
     * Today shows "今" on the tinted background; a day with state 3 shows lin_sign, another
     * non-zero state the img_sign mark, 0 neither.
     */
    private class DayAdapter : BaseQuickAdapter<CarenderData, BaseViewHolder>(R.layout.item_lover_calender) {
        override fun convert(holder: BaseViewHolder, item: CarenderData) {
            holder.setText(R.id.tv_day, if (item.isToday) "今" else item.day)
            // Resource 0 clears the background, so a recycled cell that showed today loses the
            // tint.
            holder.setBackgroundResource(R.id.layout_bg, if (item.isToday) R.drawable.shape_fff4fc_5 else 0)
            // States 0 and 3 hide img_sign and only 3 shows lin_sign, so a cell shows at most one
            // mark, and blank cells show none.
            holder.setGone(R.id.img_sign, item.num == 0 || item.num == 3)
            holder.setGone(R.id.lin_sign, item.num != 3)
        }
    }
}
