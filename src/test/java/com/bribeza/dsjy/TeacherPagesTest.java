/*
 * Tests the four pages reachable from a teacher's details screen. fromDetails opens the details
 * for a teacher id, waits for the name to load, clicks one link, checks that the started intent
 * targets the expected screen and opens it. Each test then waits for that screen's data to arrive
 * and compares texts, row counts and section visibility with the data for that teacher.
 */
package com.bribeza.dsjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.bribeza.dsjy.app.appraise_details.AppraiseDetailsActivity;
import com.bribeza.dsjy.app.patriarch_appraise.PatriarchAppraiseActivity;
import com.bribeza.dsjy.app.post_details.ActivityPostActivity;
import com.bribeza.dsjy.app.school_intro.ActivitySchoolIntroActivity;
import com.bribeza.dsjy.app.teacher_details.TeacherDetailsActivity;
import com.bribeza.dsjy.app.teacher_dynamic.TeacherDynamicActivity;
import com.bribeza.dsjy.app.teacher_intro.TeacherIntroActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** C9 to C12: a teacher's introduction, appraisals, posts and campus, opened from the details. */
public class TeacherPagesTest extends AppTest {

    /** Opens the screen that the details of the teacher open from the link. */
    private static <T extends Activity> T fromDetails(int tid, int link, Class<T> screen) {
        TeacherDetailsActivity details = open(TeacherDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherDetailsActivity.class).putExtra("tid", tid));
        // The link is clicked only once the name has text, so the details screen has its teacher
        // loaded when it builds the intent.
        waitUntil("the details", () -> text(details, R.id.teacher_details_name).length() > 0);
        click(details.getWindow().getDecorView(), link);
        Intent intent = nextStarted();
        assertOpens(screen, intent);
        return open(screen, intent);
    }

    private static boolean shown(Activity screen, int id) {
        // Only the view's own flag is read, and only VISIBLE counts; both INVISIBLE and GONE give
        // false.
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theIntroductionShowsTheSectionsThatHaveText() {
        TeacherIntroActivity intro = fromDetails(3, R.id.teacher_details_more_intro, TeacherIntroActivity.class);
        // The first section's title serves as the sign that the sections have been filled before
        // their texts and visibility are read.
        waitUntil("the sections", () -> text(intro, R.id.teacher_intro_title1).equals("工作经历"));
        assertEquals("曾在外企任翻译两年", text(intro, R.id.teacher_intro_introtext1));
        assertEquals("从教十年,擅长口语", text(intro, R.id.teacher_intro_introtext6));
        assertTrue(shown(intro, R.id.teacher_intro_layout3));
        // Sections 2 and 5 must be hidden while section 3 is shown, so sections are hidden one by
        // one rather than all together.
        assertTrue(!shown(intro, R.id.teacher_intro_layout2) && !shown(intro, R.id.teacher_intro_layout5));
    }

    @Test
    public void theAppraisalsAddUpTheRatingsAndOpenACoursesComments() {
        PatriarchAppraiseActivity appraise = fromDetails(1, R.id.teacher_details_appraise, PatriarchAppraiseActivity.class);
        // The wait on the parent count lets the scores arrive before the appraisal count and the
        // two ratings are read.
        waitUntil("the scores", () -> text(appraise, R.id.activity_patriarch_appraise_patnum).equals("2位家长"));
        assertEquals("2次评价", text(appraise, R.id.activity_patriarch_appraise_appraisenum));
        assertEquals("4.5分", text(appraise, R.id.patriarch_appraise_punctual_fen));
        assertEquals("4.4分", text(appraise, R.id.patriarch_appraise_zonghe_fen));
        ListView courses = appraise.findViewById(R.id.activity_patriarch_appraise_listview);
        // Each row is one rated course, and row 1 opens that course's ratings.
        assertEquals(2, count(courses));
        assertEquals("谢谢家长", rowText(courses, 0, R.id.item_patriarch_uhcontent1));
        clickRow(courses, 1);
        Intent details = nextStarted();
        assertOpens(AppraiseDetailsActivity.class, details);
        Activity comments = open(AppraiseDetailsActivity.class, details);
        ListView list = comments.findViewById(R.id.activity_appraise_details_listview);
        waitUntil("the course's ratings", () -> count(list) == 1);
        assertEquals("孩子进步明显", rowText(list, 0, R.id.people_info_pinglun));
        // A rating without a reply keeps its reply block gone.
        assertTrue(row(list, 0).findViewById(R.id.people_info_layout_uhcontent).getVisibility() == View.GONE);
    }

    @Test
    public void aRecycledRatingRowShowsItsReply() {
        PatriarchAppraiseActivity appraise = fromDetails(3, R.id.teacher_details_appraise, PatriarchAppraiseActivity.class);
        ListView courses = appraise.findViewById(R.id.activity_patriarch_appraise_listview);
        waitUntil("the rated course", () -> count(courses) == 1);
        clickRow(courses, 0);
        ListView list = open(AppraiseDetailsActivity.class, nextStarted()).findViewById(R.id.activity_appraise_details_listview);
        waitUntil("its two ratings", () -> count(list) == 2);
        // Item 1 is bound into row 0's view as a recycled view, so the adapter must show the reply
        // block and its text for item 1 whatever state that view had before.
        View replied = list.getAdapter().getView(1, row(list, 0), list);
        assertEquals("会调整作业量", text(replied, R.id.item_people_info_uhcontent));
        assertTrue(replied.findViewById(R.id.people_info_layout_uhcontent).getVisibility() == View.VISIBLE);
    }

    @Test
    public void thePostsListNewestFirstAndOneShowsItsComments() {
        TeacherDynamicActivity posts = fromDetails(1, R.id.teacher_details_dynamics, TeacherDynamicActivity.class);
        ListView list = posts.findViewById(R.id.activity_teacher_dynamic_listview);
        waitUntil("the posts", () -> count(list) == 2);
        // Row 0 carries the newest time, because posts are listed newest first.
        assertEquals("2026-12-01 18:30", rowText(list, 0, R.id.time_praise_comment_startime));
        clickRow(list, 0);
        Intent intent = nextStarted();
        assertOpens(ActivityPostActivity.class, intent);
        ActivityPostActivity post = open(ActivityPostActivity.class, intent);
        // The header shows the comment count in brackets, and the wait on it also covers the like
        // count and the comment list read next.
        waitUntil("the comments", () -> text(post, R.id.activity_post_details_plnum).equals("评论(2)"));
        assertEquals("2", text(post, R.id.time_praise_comment_dznum));
        assertEquals("收到,谢谢王老师", rowText(post.findViewById(R.id.activity_post_details_listview), 0,
                R.id.item_post_details_content));
    }

    @Test
    public void theCampusPageComesFromTheBackend() throws Exception {
        ActivitySchoolIntroActivity campus = fromDetails(2, R.id.teacher_details_school, ActivitySchoolIntroActivity.class);
        WebView page = campus.findViewById(R.id.activity_school_intro_wv);
        // Once the screen has loaded an address, the test fetches that address itself and looks
        // for the campus name in the page that comes back.
        waitUntil("the page", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(fetch(shadowOf(page).getLastLoadedUrl()).contains("海淀校区"));
    }
}
