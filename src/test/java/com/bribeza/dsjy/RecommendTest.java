/*
 * Tests the host's recommendation tab and the three paged lists behind it, as a guest. pullUp
 * loads the next page of a pull-to-refresh list by first bringing its last row into view and then
 * dragging upward. The lists read the chosen region and campus from the static UserPreferences,
 * and the second test changes the region mid-way to see another region's data.
 */
package com.bribeza.dsjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.bribeza.dsjc.FragmentActivity;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.app.recommend.RecommendMoreCampus;
import com.bribeza.dsjy.app.recommend.RecommendMoreCourse;
import com.bribeza.dsjy.app.recommend.RecommendMoreTeacher;
import com.bribeza.dsjy.app.teacher_details.TeacherDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

/** C1 to C4: the recommendation board of the city and its paged lists. */
public class RecommendTest extends AppTest {

    /** Scrolls the list to its end and pulls it up. */
    private static void pullUp(PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        // The last adapter position is the target, and the wait below must see it as the last
        // visible row, so the pull starts from the end of the list.
        int last = rows.getAdapter().getCount() - 1;
        rows.setSelection(last);
        waitUntil("the end of the list", () -> rows.getLastVisiblePosition() == last);
        // Drags from 80% to 10% of the list's height, an upward pull; for a list 1000 pixels tall,
        // that is from 800 to 100.
        drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.1f);
    }


    @Test
    public void theBoardShowsTheCityAndOpensTeachersAndCampuses() {
        Activity host = guestHost().get();
        View screen = host.getWindow().getDecorView();
        click(screen, R.id.btn_tjb);
        assertTrue(((RadioButton) host.findViewById(R.id.tab_tjb)).isChecked());
        // All three lists are awaited together because the checks below read rows from each of
        // them.
        waitUntil("the board", () -> count(host.findViewById(R.id.recommend_course_lv)) == 3
                && count(host.findViewById(R.id.recommend_teacher_lv)) == 3 && count(host.findViewById(R.id.recommend_campus_lv)) == 3);
        ListView courses = host.findViewById(R.id.recommend_course_lv);
        ListView teachers = host.findViewById(R.id.recommend_teacher_lv);
        ListView campuses = host.findViewById(R.id.recommend_campus_lv);
        assertEquals("王丽", rowText(teachers, 0, R.id.recommend_teacher_name));
        assertEquals("五年级数学VIP一对一", rowText(courses, 0, R.id.recommend_course_name));
        clickRow(teachers, 1);
        Intent details = nextStarted();
        assertOpens(TeacherDetailsActivity.class, details);
        assertEquals(3, details.getIntExtra("tid", 0));
        // A campus row starts no screen; instead it switches the same host to the find-teacher
        // tab, whose list then holds that campus's teachers.
        clickRow(campuses, 2);
        assertTrue(((RadioButton) host.findViewById(R.id.tab_findteacher)).isChecked());
        waitUntil("朝阳校区's teachers", () -> host.findViewById(R.id.activity_teacher_listview) != null
                && count(((PullToRefreshListView) host.findViewById(R.id.activity_teacher_listview)).getRefreshableView()) == 3);
        ListView list = ((PullToRefreshListView) host.findViewById(R.id.activity_teacher_listview)).getRefreshableView();
        assertEquals("朝阳校区", rowText(list, 0, R.id.item_teacher_info_school));
    }

    @Test
    public void theMoreListsOfTheChosenCityPageAndOpenWhatTheyShow() {
        // The returned host is not used; only the state the call leaves behind matters for the
        // lists opened next.
        guestHost();
        PullToRefreshListView courses = open(RecommendMoreCourse.class).findViewById(R.id.activity_recommend_more_listview);
        waitUntil("the first page", () -> count(courses.getRefreshableView()) == 5);
        pullUp(courses);
        // The first page holds 5 rows and the second adds 4, so 9 rows mean both pages are loaded;
        // a third pull only raises the no-more-data toast.
        waitUntil("the second page", () -> count(courses.getRefreshableView()) == 9);
        pullUp(courses);
        waitForToast("没有更多数据");
        // Row 8 is the last of the 9 loaded rows.
        clickRow(courses.getRefreshableView(), 8);
        assertEquals(7, nextStarted().getIntExtra("tid", 0));
        RecommendMoreCampus more = open(RecommendMoreCampus.class);
        PullToRefreshListView campuses = more.findViewById(R.id.activity_recommend_morecampus_listview);
        waitUntil("the campuses", () -> count(campuses.getRefreshableView()) == 3);
        clickRow(campuses.getRefreshableView(), 1);
        // Choosing a campus stores its id, starts the host and finishes the list screen.
        assertEquals("102", UserPreferences.schoolid);
        assertOpens(FragmentActivity.class, nextStarted());
        assertTrue(more.isFinishing());
        // The region is set directly on the static field, which the course list opened next reads.
        UserPreferences.chooseregionid = "2";
        ListView kinds = ((PullToRefreshListView) open(RecommendMoreCourse.class).findViewById(R.id.activity_recommend_more_listview))
                .getRefreshableView();
        waitUntil("上海's courses", () -> count(kinds) == 4);
        // Item 1 is bound into the view of row 3 as a recycled view, so the adapter must set the
        // visibilities checked below for every row rather than leave them from the earlier
        // binding.
        View vip = kinds.getAdapter().getView(1, row(kinds, 3), kinds);
        assertEquals(View.VISIBLE, vip.findViewById(R.id.recommend_course_icon).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.course_time).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.recommend_course_tv).getVisibility());
        PullToRefreshListView teachers = open(RecommendMoreTeacher.class).findViewById(R.id.activity_recommend_moreteacher_listview);
        waitUntil("上海's teachers", () -> count(teachers.getRefreshableView()) == 1);
        assertEquals("周婷", rowText(teachers.getRefreshableView(), 0, R.id.recommend_teacher_name));
        clickRow(teachers.getRefreshableView(), 0);
        assertEquals(8, nextStarted().getIntExtra("tid", 0));
    }
}
