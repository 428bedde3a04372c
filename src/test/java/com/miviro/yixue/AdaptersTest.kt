/*
 * Renders each list adapter into a real RecyclerView under Robolectric, then checks row text,
 * visibility, margins, widths and pictures. bind attaches an adapter, sets its items and lays the
 * list out at a fixed size so every row gets a holder, which row then finds by adapter position.
 * Tests that load images call waitForGlide, which sleeps and drains the main looper so Glide's
 * results reach the views. Pictures are compared by the colour of one drawn pixel, so a check can
 * only tell apart pictures whose colours differ there.
 */
package com.miviro.yixue

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miviro.yixue.database.business.room.entity.ListNum
import com.miviro.yixue.database.business.room.entity.MKQuestion
import com.miviro.yixue.database.business.room.entity.Notes
import com.miviro.yixue.database.question.room.entity.ListBean
import com.miviro.yixue.database.question.room.entity.Special
import com.miviro.yixue.network.entity.KeMuCourseBean
import com.miviro.yixue.network.entity.OrderBean
import com.miviro.yixue.view.adapter.ListNumAdapter
import com.miviro.yixue.view.adapter.MyCoursesListAdapter
import com.miviro.yixue.view.adapter.MyNotesListAdapter
import com.miviro.yixue.view.adapter.MyOrderListAdapter
import com.miviro.yixue.view.adapter.PractiseHistoryAdapter
import com.miviro.yixue.view.adapter.SpecialAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and list.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recyclerView = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        activity.setContentView(this)
    }

    /**
     * No frame loop runs here, so layout is called by hand to create and bind a holder for each
     * row.
     */
    private fun <T> bind(adapter: BaseQuickAdapter<T, BaseViewHolder>, items: List<T>) {
        recyclerView.adapter = adapter
        adapter.setList(items)
        layout()
    }

    private fun layout() {
        val exactly = View.MeasureSpec.EXACTLY
        // The 3000 px height leaves room for every row; a row not laid out has no holder, and the
        // cast in row then fails.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(320, exactly), View.MeasureSpec.makeMeasureSpec(3000, exactly))
        recyclerView.layout(0, 0, 320, 3000)
    }

    /** Lets Glide decode on its threads and deliver on the main looper. */
    private fun waitForGlide() {
        // Ten rounds of 100 ms give Glide's decoding up to about a second, and each idle runs the
        // callbacks Glide posted to the main thread.
        repeat(10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        layout()
    }

    private fun row(position: Int) = recyclerView.findViewHolderForAdapterPosition(position) as BaseViewHolder

    private fun text(position: Int, id: Int) = row(position).getView<TextView>(id).text.toString()

    private fun visibility(position: Int, id: Int) = row(position).getView<View>(id).visibility

    /** The colour a drawable paints; each placeholder picture has its own. */
    private fun colour(drawable: Drawable): Int {
        // A 1×1 bitmap takes the colour of the whole drawable squeezed into one pixel.
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // A drawable's bounds start empty, and with empty bounds it draws nothing.
        drawable.setBounds(0, 0, 1, 1)
        drawable.draw(Canvas(bitmap))
        return bitmap.getPixel(0, 0)
    }

    /**
     * A row without a drawable fails here, so the order test reads empty pictures straight from
     * drawable.
     */
    private fun picture(position: Int, id: Int) = colour(row(position).getView<ImageView>(id).drawable)

    /**
     * Gives the colour a row should show, drawn from the resource itself.
     */
    private fun mipmap(id: Int) = colour(activity.getDrawable(id)!!)

    /** A picture Glide can load by url. */
    private fun resourceUri(id: Int) = "android.resource://com.miviro.yixue/$id"

    @Test
    fun listNumShowsTheCountOfItsTypeAndIndentedChapterTitles() {
        // The mistake type shows errorNum.
        val adapter = ListNumAdapter(R.layout.item_list_num, ListNumAdapter.TYPE_SHOW_MY_MISTAKE)
        // Titles are set apart from the counts and matched to rows by position.
        adapter.setListNumTitle(listOf(ListBean(title = "【一】总论"), ListBean(title = "第二章 内科")))
        bind(adapter, listOf(ListNum(1, 2, 3), ListNum(4, 5, 6)))

        // ListNum(1, 2, 3) shows its errorNum as 共3题.
        assertEquals("共3题", text(0, R.id.tvItemListNumFirstTotalCount))
        assertEquals("共6题", text(1, R.id.tvItemListNumFirstTotalCount))
        assertEquals("第二章 内科", text(1, R.id.tvItemListNumFirstChapterTitle))
        val margins = (0..1).map {
            (row(it).getView<View>(R.id.tvItemListNumFirstChapterTitle).layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        }
        // At Robolectric's default density of 1 these are dp and px alike: 5 for the 【一】 title, 15
        // for the 第二章 one.
        assertEquals(listOf(5, 15), margins)

        // Changing the type alone does not rebind the rows; notifyDataSetChanged and a layout do,
        // and then row 0 shows collectNum 1, then noteNum 2.
        for ((type, count) in listOf(ListNumAdapter.TYPE_SHOW_MY_COLLECTION to "共1题", ListNumAdapter.TYPE_SHOW_MY_NOTE to "共2题")) {
            adapter.type = type
            adapter.notifyDataSetChanged()
            layout()
            assertEquals(count, text(0, R.id.tvItemListNumFirstTotalCount))
        }
    }

    @Test
    fun myCoursesShowsTimeLabelsAndChipsByCourse() {
        bind(MyCoursesListAdapter(R.layout.item_my_courses), listOf(
            KeMuCourseBean("内科学", "2.50", true, "1200", resourceUri(R.mipmap.special_chapter), "推荐", "内科, 外科,,"),
            KeMuCourseBean("外科学", null, false, null, null, "热门", "内科,外科"),
            KeMuCourseBean("儿科学", "3.0", true, "8", null, null, null),
        ))
        // Row 0's image url has to load before its picture is checked.
        waitForGlide()

        assertEquals("内科学", text(0, R.id.tvItemTabStudyCourseTitle))
        // The trailing zero drops, so 2.50 shows as 2.5小时.
        assertEquals("2.5小时", text(0, R.id.tvItemTabStudyCourseTime))
        // A null videoTime hides the time but keeps its space, INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, visibility(1, R.id.tvItemTabStudyCourseTime))
        assertEquals("1200人学习", text(0, R.id.tvItemStudyCourseStudyNum))
        // A null studyNum shows as 0人学习.
        assertEquals("0人学习", text(1, R.id.tvItemStudyCourseStudyNum))
        assertEquals(View.GONE, visibility(0, R.id.tvItemStudyCourseOldPrice))
        assertEquals(View.GONE, visibility(0, R.id.tvItemStudyCourseRealPrice))
        // The old price is struck through even while hidden.
        assertTrue(row(0).getView<TextView>(R.id.tvItemStudyCourseOldPrice).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // effective, then not
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { visibility(it, R.id.tvItemStudyCourseRealPrices) })
        // The study button shows only for the effective course.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { visibility(it, R.id.tvCourseDetailStudy) })
        // Row 0 shows its loaded url, and row 1, whose url is null, falls back to img_kecheng.
        assertEquals(mipmap(R.mipmap.special_chapter), picture(0, R.id.tvItemTabStudyCourseTitleiv))
        assertEquals(mipmap(R.mipmap.img_kecheng), picture(1, R.id.tvItemTabStudyCourseTitleiv))
        // 推荐, another label, none
        assertEquals("推荐", text(0, R.id.itc_tuijian_tv))
        // The label 推荐 shows the tuijian icon, 热门 shows the hot icon, and a null label hides the
        // icons and the text.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), (0..2).map { visibility(it, R.id.itc_tuijian_iv) })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), (0..2).map { visibility(it, R.id.itc_hot_iv) })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), (0..2).map { visibility(it, R.id.itc_tuijian_tv) })

        // "内科, 外科,," yields just two chips, trimmed, with blanks dropped, and each chip hides its
        // photo.
        val chips = row(0).getView<LinearLayout>(R.id.llItemStudyCourseTeacher)
        assertEquals(listOf("内科", "外科"), (0 until chips.childCount).map {
            assertEquals(View.GONE, chips.getChildAt(it).findViewById<View>(R.id.ivItemTeacherPhoto).visibility)
            chips.getChildAt(it).findViewById<TextView>(R.id.tvItemTeacherName).text.toString()
        })
        // Row 1 gets no chips, though its classLabel holds two items.
        assertEquals(0, row(1).getView<LinearLayout>(R.id.llItemStudyCourseTeacher).childCount)
    }

    @Test
    fun myNotesShowsNoteAndTime() {
        bind(MyNotesListAdapter(R.layout.item_my_notes), listOf(Notes("心音要记牢", "2025-03-01 08:00"), Notes("复习", "1700000000")))

        // The numeric time 1700000000 is shown as given, not turned into a date.
        assertEquals(listOf("心音要记牢", "1700000000"), listOf(text(0, R.id.tvItemNotesTitle), text(1, R.id.tvItemNoteTime)))
    }

    @Test
    fun myOrderShowsPaidAndUnpaidOrders() {
        val adapter = MyOrderListAdapter(R.layout.item_my_order)
        bind(adapter, listOf(
            OrderBean("NO1", "内科题库", "2025-01-02", "12.50", 1, "3", resourceUri(R.mipmap.special_my_note)),
            OrderBean("NO2", "外科题库", "2025-01-03", "9.9", 0, "1", resourceUri(R.mipmap.special_my_note)),
        ))
        waitForGlide()

        // The amount keeps its text as given, so 12.50 keeps its zero.
        assertEquals(listOf("NO1", "内科题库", "2025-01-02", "合计：￥12.50"), listOf(R.id.tvItemOrderListOrderNumber,
            R.id.tvItemOrderListOrderTitle, R.id.tvItemOrderListOrderTime, R.id.tvItemOrderListPrice).map { text(0, it) })
        assertEquals(listOf("已支付", "待支付"), (0..1).map { text(it, R.id.tvItemOrderListStatus) })
        // Paid and unpaid orders get different reds, written as ARGB ints.
        assertEquals(listOf(0xFFFE3E4F.toInt(), 0xFFFF0005.toInt()),
            (0..1).map { row(it).getView<TextView>(R.id.tvItemOrderListStatus).currentTextColor })
        // Cancel, pay and their divider line show only for the unpaid order.
        for (id in listOf(R.id.btnItemOrderListCancel, R.id.btnItemOrderListPayment, R.id.lineItemOrderList2)) {
            assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { visibility(it, id) })
        }
        assertEquals(mipmap(R.mipmap.special_my_note), picture(0, R.id.ivItemOrderPicture))
        // Row 1 has the same url, but its orderType 1, unlike row 0's 3, leaves the picture empty.
        assertNull(row(1).getView<ImageView>(R.id.ivItemOrderPicture).drawable)

        // Reused rows for orders of another type show no picture.
        adapter.setList(listOf(OrderBean("NO3", "儿科题库", "2025-01-04", "5", 0, "1", null), OrderBean("NO4", "眼科题库", "2025-01-05", "5", 0, "2", null)))
        // The new list needs a layout before its rows are bound.
        layout()
        waitForGlide()
        assertEquals(listOf(null, null), (0..1).map { row(it).getView<ImageView>(R.id.ivItemOrderPicture).drawable })
    }

    @Test
    fun practiseHistoryShowsCompletionAndProgress() {
        bind(PractiseHistoryAdapter(R.layout.item_practise_history), listOf(
            MKQuestion("内科模拟一", 200, 150, "2025-02-01"),
            MKQuestion("外科模拟二", 0, 0, "2025-02-02"),
        ))

        // 150 of 200 shows 75.00%, with two decimals.
        assertEquals(listOf("内科模拟一", "共200题", "2025-02-01", "完成度：75.00%"), listOf(R.id.tvItemPractiseHistoryTitle,
            R.id.tvItemPractiseHistoryCount, R.id.tvItemPractiseHistoryTime, R.id.tvItemPractiseHistoryCompletedPercent).map { text(0, it) })
        // A total of 0 shows 0%, with no decimals.
        assertEquals("完成度：0%", text(1, R.id.tvItemPractiseHistoryCompletedPercent))
        val bars = (0..1).map { row(it).getView<ProgressBar>(R.id.progressBar) }
        // The bars take alreadyNum as progress and totalNum as max.
        assertEquals(listOf(150 to 200, 0 to 0), bars.map { it.progress to it.max })
    }

    @Test
    fun specialTakesAQuarterOfTheScreenAndItsIconByName() {
        bind(SpecialAdapter(R.layout.item_special), listOf(Special("每日一练"), Special("其他专题")))
        waitForGlide()

        // Robolectric's default screen is 320 px wide at density 1, so a quarter of it is 80.
        assertEquals(listOf(80, 80), (0..1).map { row(it).itemView.width })
        assertEquals("其他专题", text(1, R.id.tvItemSpecialName))
        // 每日一练 gets special_everyday, while 其他专题 gets special_simulation.
        assertEquals(mipmap(R.mipmap.special_everyday), picture(0, R.id.ivItemSpecialIcon))
        assertEquals(mipmap(R.mipmap.special_simulation), picture(1, R.id.ivItemSpecialIcon))
    }
}
