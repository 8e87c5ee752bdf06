/*
 * Exercises the micro-lesson features: the lesson tab with its banner and subject filter, the
 * title search, a lesson's details and series, votes, playing, buying from the balance, and the
 * bought-video list. Lesson screens are opened by id, as the list opens them. Playing is checked
 * through the intent that starts ShowVideo and the video URL it carries. The buying tests log in
 * numbers of their own, because the backend keeps purchases and balances in memory for the whole
 * JVM.
 */
package com.bribeza.dsjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bribeza.dsjc.FragmentActivity;
import com.bribeza.dsjc.app.myvedio.MyVedioActivity;
import com.bribeza.dsjc.app.weikeinfo.WeikeinfoActivity;
import com.bribeza.dsjy.app.weike.WeikeSearch;
import com.bribeza.dsjy.app.weikebuy.WeiKeBuyActivity;
import com.bribeza.dsjy.view.showVide.ShowVideo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** E1 to E7: micro-lessons, their search, details, votes, playing, buying and my videos. */
public class WeikeTest extends AppTest {

    /**
     * Gives null instead of throwing when the list is not found, so it can be called inside polled
     * conditions right after switching tabs.
     */
    private static ListView lessons(Activity host) {
        PullToRefreshListView list = host.findViewById(R.id.weike_listview);
        return list == null ? null : list.getRefreshableView();
    }

    /** The details of the lesson, as a row of the list opens them. */
    private static WeikeinfoActivity lesson(String id) {
        // The id travels as a string extra. A non-empty title is taken as the sign that the
        // lesson's details have arrived.
        WeikeinfoActivity lesson = open(WeikeinfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeikeinfoActivity.class).putExtra("id", id));
        waitUntil("the lesson", () -> text(lesson, R.id.weike_info_title).length() > 0);
        return lesson;
    }

    private static void play(Activity lesson) {
        click(lesson.getWindow().getDecorView(), R.id.btn_play);
    }

    private static void assertPlays(String video) {
        Intent intent = nextStarted();
        assertOpens(ShowVideo.class, intent);
        // The URL must be the video's file name under the server's video path, for example
        // .../video/2.mp4.
        assertEquals("http://203.0.113.10/Public/video/" + video, intent.getStringExtra("url"));
        // Opening the player as well checks that it starts with this intent.
        open(ShowVideo.class, intent);
    }

    @Test
    public void lessonsAreListedByGradeAndSubjectUnderTheirBanner() {
        ActivityController<FragmentActivity> controller = guestHost();
        Activity host = controller.get();
        // Switching to the lesson tab loads a first page of six lessons and a banner with a single
        // page.
        click(host.getWindow().getDecorView(), R.id.tab_weike);
        waitUntil("the first page", () -> count(lessons(host)) == 6);
        assertEquals("分数的意义(第1讲)", ((TextView) row(lessons(host), 1).findViewById(R.id.item_weike_name)).getText().toString());
        ViewPager banner = host.findViewById(R.id.viewPager);
        waitUntil("the banner", () -> banner.getAdapter() != null);
        assertEquals(1, banner.getAdapter().getCount());
        click(host.getWindow().getDecorView(), R.id.column_classes_subject);
        waitUntil("the subjects", () -> popup() != null && popup().findViewById(R.id.subject_listview) != null);
        // The fourth subject, 英语, leaves three lessons. Tapping the third one starts the details
        // with id "5".
        clickRow(popup().findViewById(R.id.subject_listview), 3);
        waitUntil("英语 lessons", () -> count(lessons(host)) == 3);
        clickRow(lessons(host), 2);
        assertEquals("5", nextStarted().getStringExtra("id"));
        // Pausing and resuming the host must reset the subject filter, so all six lessons come
        // back and the column shows its default label, 科目.
        controller.pause().resume();
        waitUntil("every lesson again", () -> count(lessons(host)) == 6);
        assertEquals("科目", text(host, R.id.column_classes_subject));
    }

    @Test
    public void aSearchFindsLessonsByTitleAndKeepsItsHistory() {
        View search = open(WeikeSearch.class).getWindow().getDecorView();
        ListView list = search.findViewById(R.id.activity_teacher_search_listview);
        type(search, R.id.activity_teacher_search_ed1, "分数");
        click(search, R.id.activity_teacher_search_search);
        // Three lessons have 分数 in their title. Tapping the field afterwards shows the query in
        // history row 1.
        waitUntil("the 分数 lessons", () -> count(list) == 3);
        click(search, R.id.activity_teacher_search_ed1);
        assertEquals("分数", rowText(list, 1, R.id.item_history_tv));
    }

    @Test
    public void theDetailsShowTheLessonAndItsSeries() {
        WeikeinfoActivity lesson = lesson("2");
        assertEquals("分数的加减(第2讲)", text(lesson, R.id.weike_info_title));
        assertEquals("王丽", text(lesson, R.id.weike_info_tname));
        // The second radio button switches to the series list, which must become visible and hold
        // the three episodes.
        click(lesson.getWindow().getDecorView(), R.id.rad2);
        ListView series = lesson.findViewById(R.id.weike_vedio_list);
        assertTrue(series.getVisibility() == View.VISIBLE);
        assertEquals(3, count(series));
        assertEquals("分数应用题(第3讲)", rowText(series, 2, R.id.title));
    }

    @Test
    public void anotherEpisodeOfTheSeriesLoads() {
        WeikeinfoActivity lesson = lesson("16");
        click(lesson.getWindow().getDecorView(), R.id.rad2);
        ListView series = lesson.findViewById(R.id.weike_vedio_list);
        // Tapping the first episode of lesson 16's series reloads this same screen with the other
        // lesson's title.
        clickRow(series, 0);
        waitUntil("episode 6", () -> text(lesson, R.id.weike_info_title).equals("高一物理:力的合成"));
    }

    @Test
    public void aLessonIsLikedOrDislikedOnce() {
        loggedIn("13800000007", "123456");
        WeikeinfoActivity lesson = lesson("4");
        // Liking raises the like count to 1. The dislike that follows is refused as a second vote,
        // so the dislike count stays at 0.
        click(lesson.getWindow().getDecorView(), R.id.wekeinfo_img_ding);
        waitForToast("成功");
        assertEquals("1", text(lesson, R.id.wekeinfo_tv_ding));
        click(lesson.getWindow().getDecorView(), R.id.wekeinfo_img_cai);
        waitForToast("已经赞过了");
        assertEquals("0", text(lesson, R.id.wekeinfo_tv_cai));
    }

    @Test
    public void onlyAFreeOrBoughtLessonPlays() {
        // No wait is made for lesson 99's title. After settling, play is tapped there, and the
        // only thing checked is that the step completes.
        WeikeinfoActivity gone = open(WeikeinfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeikeinfoActivity.class).putExtra("id", "99"));
        settle();
        play(gone);
        // A guest is told to log in. After login, lessons 1 and 2 play their own files, and lesson
        // 3 asks to be bought first.
        play(lesson("2"));
        waitForToast("请登录");
        loggedIn("13800000001", "123456");
        play(lesson("1"));
        assertPlays("1.mp4");
        play(lesson("2"));
        assertPlays("2.mp4");
        play(lesson("3"));
        waitForToast("请购买后播放");
    }

    @Test
    public void aLessonIsBoughtFromTheBalanceAndThenPlays() {
        loggedIn("13800000011", "123456");
        WeikeinfoActivity lesson = lesson("5");
        click(lesson.getWindow().getDecorView(), R.id.btn_buy);
        Intent intent = nextStarted();
        assertOpens(WeiKeBuyActivity.class, intent);
        WeiKeBuyActivity buy = open(WeiKeBuyActivity.class, intent);
        // Choosing the button named btn_zhifubao for lesson 5 makes the payment fail. Lesson 2,
        // paid without choosing a way, succeeds and closes the buy screen.
        click(buy.getWindow().getDecorView(), R.id.btn_zhifubao);
        click(buy.getWindow().getDecorView(), R.id.course_pay);
        waitForToast("支付失败");
        click(lesson("2").getWindow().getDecorView(), R.id.btn_buy);
        WeiKeBuyActivity second = open(WeiKeBuyActivity.class, nextStarted());
        click(second.getWindow().getDecorView(), R.id.course_pay);
        waitForToast("支付成功");
        assertTrue(second.isFinishing());
        play(lesson("2"));
        assertPlays("2.mp4");
        // After lesson 2 is paid for, buying lesson 5 from what remains is refused for lack of
        // balance.
        click(lesson("5").getWindow().getDecorView(), R.id.btn_buy);
        WeiKeBuyActivity third = open(WeiKeBuyActivity.class, nextStarted());
        click(third.getWindow().getDecorView(), R.id.course_pay);
        waitForToast("余额不足，请充值后重试");
    }

    @Test
    public void aPullDownListsALessonBoughtSince() {
        loggedIn("13800000012", "123456");
        PullToRefreshListView pull = open(MyVedioActivity.class).findViewById(R.id.my_vedio);
        // A drag from 10% to 80% of the height is a pull-down refresh. The first one runs before
        // the purchase, so the second has to bring in the newly bought row.
        drag(pull, pull.getHeight() * 0.1f, pull.getHeight() * 0.8f);
        settle();
        click(lesson("5").getWindow().getDecorView(), R.id.btn_buy);
        click(open(WeiKeBuyActivity.class, nextStarted()).getWindow().getDecorView(), R.id.course_pay);
        waitForToast("支付成功");
        drag(pull, pull.getHeight() * 0.1f, pull.getHeight() * 0.8f);
        waitUntil("the lesson bought", () -> count(pull.getRefreshableView()) == 1);
    }

    @Test
    public void myVideosOpenAndPlay() {
        loggedIn("13800000001", "123456");
        // This user already owns one video. Its row starts the details with the string extra
        // "code" and not "id".
        ListView videos = ((PullToRefreshListView) open(MyVedioActivity.class).findViewById(R.id.my_vedio)).getRefreshableView();
        waitUntil("my videos", () -> count(videos) == 1);
        clickRow(videos, 0);
        Intent intent = nextStarted();
        assertOpens(WeikeinfoActivity.class, intent);
        assertEquals("1", intent.getStringExtra("code"));
        WeikeinfoActivity lesson = open(WeikeinfoActivity.class, intent);
        // Opened by code, the details show lesson 2's title and play 2.mp4.
        waitUntil("the lesson", () -> text(lesson, R.id.weike_info_title).equals("分数的加减(第2讲)"));
        play(lesson);
        assertPlays("2.mp4");
    }
}
