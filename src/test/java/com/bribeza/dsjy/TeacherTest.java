/*
 * Drives the find-teacher screens end to end under Robolectric: the teacher list that follows the
 * chosen city, its paging and its filter popups, the name search with its history, a teacher's
 * details and course rows, favourites, and the application to teach. Each test opens activities
 * through the helpers inherited from AppTest, waits for rows or toasts that appear once the app's
 * requests are answered, and checks names, counts and texts against the data the backend serves.
 * When one screen starts another, the test plays both sides and passes the result back itself with
 * receiveResult.
 */
package com.bribeza.dsjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bribeza.dsjc.FragmentActivity;
import com.bribeza.dsjc.app.addteacher.AddTeacherActivity;
import com.bribeza.dsjc.app.edittext.AddTeacherEditText;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.app.area.AreaActivity;
import com.bribeza.dsjy.app.my_collection.MyCollectionActivity;
import com.bribeza.dsjy.app.teacher_details.TeacherDetailsActivity;
import com.bribeza.dsjy.app.teachersearch.TeacherSearchActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** B1, C5 to C8, C13 and H9: the find-teacher tab, search, details, favourites and applying to teach. */
public class TeacherTest extends AppTest {

    /**
     * The pull-to-refresh wrapper of the teacher list. Rows are counted and read on the inner
     * ListView that getRefreshableView returns.
     */
    private static PullToRefreshListView teachers(Activity host) {
        return host.findViewById(R.id.activity_teacher_listview);
    }

    private static int rows(PullToRefreshListView list) {
        return count(list.getRefreshableView());
    }

    private static String name(ListView list, int position) {
        return rowText(list, position, R.id.item_teacher_info_name);
    }

    /** The list of the given id in the popup shown last, if there is one. */
    private static ListView popupList(int id) {
        // Gives null instead of throwing while no popup is shown, so it can be polled inside
        // waitUntil conditions until a popup opens.
        return popup() == null ? null : popup().findViewById(id);
    }

    @Test
    public void theListFollowsTheChosenCity() {
        // The tabbed host starts with no user logged in, and its teacher tab loads the first page
        // for the current city, which is five rows.
        ActivityController<FragmentActivity> host = guestHost();
        PullToRefreshListView list = teachers(host.get());
        waitUntil("北京's teachers", () -> rows(list) == 5);
        // Tapping the city picker must start AreaActivity. Its intent is kept so that the result
        // can be delivered back against that same request.
        click(host.get().getWindow().getDecorView(), R.id.maintitle_choosecity_linear);
        Intent pick = nextStarted();
        assertOpens(AreaActivity.class, pick);
        // The host is paused while the picker is in front and is resumed only after the result, as
        // it would be when returning from a real picker.
        host.pause();
        AreaActivity area = open(AreaActivity.class, pick);
        ListView cities = area.findViewById(R.id.area_lv);
        waitUntil("the cities", () -> count(cities) == 3);
        // Picking the second city must finish the picker and leave 上海 in
        // UserPreferences.chooseregionname, where the host can read it.
        clickRow(cities, 1);
        assertTrue(area.isFinishing());
        assertEquals("上海", UserPreferences.chooseregionname);
        // RESULT_OK is delivered with no data. After the resume, the list must refill with that
        // city's three teachers, with 周婷 first, and the title must show the city.
        shadowOf(host.get()).receiveResult(pick, Activity.RESULT_OK, null);
        host.resume();
        waitUntil("上海's teachers", () -> rows(list) == 3 && name(list.getRefreshableView(), 0).equals("周婷"));
        assertEquals("上海", ((TextView) host.get().findViewById(R.id.maintitle_city)).getText().toString());
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilThereIsNone() {
        ActivityController<FragmentActivity> host = guestHost();
        PullToRefreshListView list = teachers(host.get());
        waitUntil("the first page", () -> rows(list) == 5);
        // Selecting the last of the five rows brings the list to its end. From there, a drag from
        // 80% to 10% of its height counts as a pull-up for the next page.
        list.getRefreshableView().setSelection(4);
        waitUntil("the end of the list", () -> list.getRefreshableView().getLastVisiblePosition() == 4);
        drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.1f);
        // The second page adds two rows, so 5 + 2 = 7.
        waitUntil("the second page", () -> rows(list) == 7);
        list.getRefreshableView().setSelection(6);
        waitUntil("the end of the list", () -> list.getRefreshableView().getLastVisiblePosition() == 6);
        // Another pull-up after the short last page must toast that there is no more data and must
        // leave the seven rows as they are.
        drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.1f);
        waitForToast("没有更多数据");
        assertEquals(7, rows(list));
        // Choosing the first area in the campus popup changes the filter, so the list must fall
        // back to a fresh first page of five rows instead of appending to the seven.
        click(host.get().getWindow().getDecorView(), R.id.column_classes_campus);
        waitUntil("the areas", () -> popupList(R.id.campus_area_listview) != null);
        clickRow(popupList(R.id.campus_area_listview), 0);
        waitUntil("the first page again", () -> rows(list) == 5);
        // The count is checked again after settling, so a page that arrived late and was appended
        // would make the test fail.
        settle();
        assertEquals(5, rows(list));
    }

    @Test
    public void theFiltersNarrowAndSortTheList() {
        Activity host = guestHost().get();
        View screen = host.getWindow().getDecorView();
        PullToRefreshListView list = teachers(host);
        ListView rows = list.getRefreshableView();
        waitUntil("the first page", () -> rows(list) == 5);
        click(screen, R.id.column_classes_subject);
        waitUntil("the subjects", () -> popupList(R.id.subject_listview) != null);
        // The third subject, 数学, narrows the list to three teachers with 王丽 first.
        clickRow(popupList(R.id.subject_listview), 2);
        waitUntil("数学 teachers", () -> rows(list) == 3 && name(rows, 0).equals("王丽"));
        // The "more" popup takes two taps: first the field to sort by, then the direction. Sorting
        // by price from high to low puts 赵磊 first.
        click(screen, R.id.column_classes_more);
        click(popup(), R.id.item_price);
        click(popup(), R.id.item_sort_hightolow);
        waitUntil("the dearest first", () -> rows(list) == 3 && name(rows, 0).equals("赵磊"));
        // Choosing sex with the low-to-high option leaves two rows, both women, with 刘敏 first.
        click(screen, R.id.column_classes_more);
        click(popup(), R.id.item_sex);
        click(popup(), R.id.item_sort_lowtohigh);
        waitUntil("women only", () -> rows(list) == 2 && name(rows, 0).equals("刘敏"));
        click(screen, R.id.column_classes_campus);
        waitUntil("the areas", () -> popupList(R.id.campus_area_listview) != null);
        // The popup is kept in a local variable because picking an area fills a second list, the
        // campuses, inside the same popup.
        View areas = popup();
        clickRow(areas.findViewById(R.id.campus_area_listview), 1);
        ListView campuses = areas.findViewById(R.id.campus_item_listview);
        waitUntil("海淀区's campuses", () -> count(campuses) == 2);
        clickRow(campuses, 0);
        // With subject, sex and campus all set, one teacher remains, and the campus column shows
        // the short label 海淀.
        waitUntil("the 海淀校区 woman", () -> rows(list) == 1 && name(rows, 0).equals("王丽"));
        assertEquals("海淀", ((TextView) screen.findViewById(R.id.column_classes_campus)).getText().toString());
    }

    @Test
    public void aSearchFindsByNameInTheChosenCityAndKeepsItsHistoryUntilCleared() {
        // The region id is set before the screen opens. The area popup below then has to list 上海's
        // two areas, with 浦东新区 second.
        UserPreferences.chooseregionid = "2";
        View search = open(TeacherSearchActivity.class).getWindow().getDecorView();
        ListView list = search.findViewById(R.id.activity_teacher_search_listview);
        // Spaces around the query must not matter: " 周 " finds 周婷.
        type(search, R.id.activity_teacher_search_ed1, " 周 ");
        click(search, R.id.activity_teacher_search_search);
        waitUntil("周婷", () -> count(list) == 1 && name(list, 0).equals("周婷"));
        click(search, R.id.column_classes_campus);
        waitUntil("上海's areas", () -> count(popupList(R.id.campus_area_listview)) == 2);
        assertEquals("浦东新区", rowText(popupList(R.id.campus_area_listview), 1, R.id.item_subject_list_textview));
        // Tapping the field shows the history in the same list. Row 1 holds the last query,
        // trimmed to 周, and tapping row 0 later clears the history.
        click(search, R.id.activity_teacher_search_ed1);
        assertEquals("周", rowText(list, 1, R.id.item_history_tv));
        // Picking a history row puts its text back into the search field.
        clickRow(list, 1);
        assertEquals("周", ((TextView) search.findViewById(R.id.activity_teacher_search_ed1)).getText().toString());
        click(search, R.id.activity_teacher_search_ed1);
        clickRow(list, 0);
        waitForToast("历史记录清除成功");
        // A new search screen shows a history of one row, so the clearing outlasts the activity
        // that did it.
        View again = open(TeacherSearchActivity.class).getWindow().getDecorView();
        click(again, R.id.activity_teacher_search_ed1);
        assertEquals(1, count(again.findViewById(R.id.activity_teacher_search_listview)));
    }

    /**
     * Opens the details screen the way the list does, passing the teacher's id as the int extra
     * "tid".
     */
    private static TeacherDetailsActivity details(int tid) {
        return open(TeacherDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherDetailsActivity.class).putExtra("tid", tid));
    }

    @Test
    public void theDetailsShowTheTeacherAndTheCoursesFromTheTop() {
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true); // as after a tap
        TeacherDetailsActivity details = details(1);
        View screen = details.getWindow().getDecorView();
        waitUntil("王丽", () -> ((TextView) screen.findViewById(R.id.teacher_details_name)).getText().toString().equals("王丽"));
        ListView courses = screen.findViewById(R.id.teacher_details_klist);
        assertEquals(2, count(courses));
        assertEquals("五年级数学VIP一对一", rowText(courses, 0, R.id.item_subject_recommend_text));
        assertEquals("200元/期", rowText(courses, 0, R.id.item_subject_recommend_money));
        // The parent of the content must not have scrolled, which means the page opens at the top
        // and not at the course list.
        assertEquals(0, ((View) screen.findViewById(R.id.teacher_details_content).getParent()).getScrollY());
        // A guest who taps a course's button is told to log in first.
        row(courses, 0).findViewById(R.id.item_subject_recommend_button).performClick();
        waitForToast("请先登录");
    }

    @Test
    public void aFavouriteTeacherIsListedAndCanBeRemoved() {
        loggedIn("13800000004", "123456");
        View screen = details(3).getWindow().getDecorView();
        // The title's right button, named maintitle_search, works as the favourite toggle on this
        // screen. The first tap stores teacher 3, and the second only reports that the teacher is
        // already stored.
        click(screen, R.id.maintitle_search);
        waitForToast("收藏成功");
        click(screen, R.id.maintitle_search);
        waitForToast("已经收藏过了");
        ListView kept = open(MyCollectionActivity.class).findViewById(R.id.activity_my_collection_lv);
        waitUntil("the favourite", () -> count(kept) == 1);
        assertEquals("张伟", rowText(kept, 0, R.id.item_collection_name));
        // Tapping the favourite row must start the details with the same tid, 3.
        clickRow(kept, 0);
        assertEquals(3, nextStarted().getIntExtra("tid", 0));
        // A long press must be handled and must open a confirmation that names the teacher.
        assertTrue(kept.getChildAt(0).performLongClick());
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否取消收藏张伟老师?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        // The list is looked up by id from the root on each poll, so the check holds whether or
        // not the screen replaces its list after the delete.
        waitUntil("an empty list", () -> count(kept.getRootView().findViewById(R.id.activity_my_collection_lv)) == 0);
    }

    @Test
    public void aRecycledCourseRowShowsItsOwnKindAndState() {
        // Teacher 10 has two course rows in different states. Each row's view is fed back to the
        // adapter for the other position, imitating ListView recycling.
        ListView courses = details(10).findViewById(R.id.teacher_details_klist);
        waitUntil("the courses", () -> count(courses) == 2);
        // Passing row 1 as the convertView for position 0 makes the adapter rebind that view. The
        // image, text and button of the open course must all become visible again.
        View open = courses.getAdapter().getView(0, row(courses, 1), courses);
        assertEquals("三年级英语体验课", text(open, R.id.item_subject_recommend_text));
        for (int id : new int[]{R.id.item_subject_recommend_img, R.id.item_subject_recommend_text, R.id.item_subject_recommend_button}) {
            assertEquals(View.VISIBLE, open.findViewById(id).getVisibility());
        }
        // In the other direction, row 0 reused for position 1 must show the image text and the
        // button image of the other state.
        View closed = courses.getAdapter().getView(1, row(courses, 0), courses);
        assertEquals(View.VISIBLE, closed.findViewById(R.id.item_subject_recommend_imgtext).getVisibility());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.item_subject_recommend_btnimg).getVisibility());
        // The toast record is cleared first, so the null check proves that tapping this row raises
        // no toast at all.
        ShadowToast.reset();
        closed.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anApplicationToTeachNeedsEveryFieldAndIsStoredOnce() {
        AddTeacherActivity apply = open(AddTeacherActivity.class);
        View form = apply.getWindow().getDecorView();
        // Submitting the empty form is refused before anything is sent.
        click(form, R.id.btn_addteacher);
        waitForToast("请填写完整信息");
        type(form, R.id.ed_addteachername, "黄蓉");
        type(form, R.id.ed_addteachertel, "13700000001");
        type(form, R.id.ed_addteachermail, "28");
        type(form, R.id.et_addteacherschool, "北京师范大学");
        click(form, R.id.ed_addteachersex);
        click(popup(), R.id.pop_choosesex_woman);
        // Subject and experience are each edited in AddTeacherEditText. The tap starts it, the
        // text is typed and saved with the title's right button, and its result code and intent
        // are handed back to the form.
        for (int field : new int[]{R.id.ed_addteachersubject, R.id.ed_addteacherexp}) {
            click(form, field);
            Intent edit = nextStarted();
            AddTeacherEditText editor = open(AddTeacherEditText.class, edit);
            type(editor.getWindow().getDecorView(), R.id.addteacheredittext, "初中数学");
            click(editor.getWindow().getDecorView(), R.id.title_txt_right);
            shadowOf(apply).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        }
        click(form, R.id.btn_addteacher);
        waitForToast("申请成功");
        // A second submit of the same filled form is refused because the application is already
        // stored.
        click(form, R.id.btn_addteacher);
        waitForToast("已经申请了");
    }
}
