/*
 * Exercises the host's forum tab and the screens it leads to against the backend: paging a city's
 * posts, the banner, changing city, a post's replies, likes and replies from the list, writing a
 * post with pictures, deleting one's own post, and the my-posts badge and list. The helpers reach
 * the posts through the inner ListView of the pull-to-refresh list. Row 0 of that list is a
 * header, so posts start at row 1 and every row count is one more than the number of posts.
 * Screens opened from the forum come from nextStarted and are opened by hand, and their results go
 * back through receiveResult.
 */
package com.bribeza.dsjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribeza.dsjc.FragmentActivity;
import com.bribeza.dsjc.utils.WebView2;
import com.bribeza.dsjy.app.bbs_details.BBSDetailsActivity;
import com.bribeza.dsjy.app.bbs_list.BBSAddActivity;
import com.bribeza.dsjy.app.bbs_list.ChooseCity;
import com.bribeza.dsjy.app.login.LoginActivity;
import com.bribeza.dsjy.app.pcenter_mypost.MyPostActivity;
import com.bribeza.dsjy.view.browseimg.ChooseMoreImage;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.readystatesoftware.viewbadger.BadgeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;

/** E8 and F1 to F7: the forum of a city, a post and its replies, likes, new posts, deleting and my posts. */
public class ForumTest extends AppTest {

    /** The host on its forum tab. */
    private static Activity forum() {
        // The posts list exists only once the forum tab's view is in place, so posts() returns
        // null until then and the wait relies on that.
        Activity host = open(FragmentActivity.class);
        click(host.getWindow().getDecorView(), R.id.tab_homeschool);
        waitUntil("the forum tab", () -> posts(host) != null);
        return host;
    }

    /** The host's forum once its first page of posts is in (the list's first row is the header). */
    private static Activity forum(int rows) {
        Activity host = forum();
        // The header counts as a row: forum(5) waits for 6 rows.
        waitUntil("the forum", () -> count(posts(host)) == rows + 1);
        return host;
    }

    /** Whether the forum shows a post of that text. */
    private static boolean shows(Activity host, String content) {
        // Starts at 1 to skip the header and binds each row afresh to read its text.
        for (int i = 1; i < count(posts(host)); i++) {
            if (text(row(posts(host), i), R.id.item_listview_main_content).equals(content)) {
                return true;
            }
        }
        return false;
    }

    private static ListView posts(Activity host) {
        PullToRefreshListView list = host.findViewById(R.id.activity_main_listview);
        // Null while the forum tab is not shown.
        return list == null ? null : list.getRefreshableView();
    }

    /** Scrolls the forum to its end and pulls it up. */
    private static void pullUp(Activity host) {
        PullToRefreshListView list = host.findViewById(R.id.activity_main_listview);
        // Selects the last row and waits until it is on screen, since a pull up starts a load only
        // from the end of the list.
        int last = count(list.getRefreshableView()) - 1;
        list.getRefreshableView().setSelection(last);
        waitUntil("the end of the list", () -> list.getRefreshableView().getLastVisiblePosition() == last);
        // Drags upward from 80% to 10% of the list's height, so for a height of 1000 the finger
        // moves from 800 to 100; this pull-up gesture asks for the next page.
        drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.1f);
    }

    @Test
    public void aGuestPagesThroughTheCitysPostsAndItsBannerOpensAPage() throws Exception {
        // Opening the login screen as a guest starts the host; that start is taken off the queue,
        // and the forum is opened directly instead.
        open(LoginActivity.class);
        nextStarted();
        Activity host = forum(5);
        assertEquals("五年级数学有什么好的练习册推荐吗?", text(row(posts(host), 1), R.id.item_listview_main_content));
        assertEquals("来自：北京", text(row(posts(host), 1), R.id.item_listview_main_position2));
        pullUp(host);
        // The second page adds one post, so 6 rows become 7.
        waitUntil("the second page", () -> count(posts(host)) == 7);
        pullUp(host);
        // A further pull finds no more posts and only shows a toast.
        waitForToast("已经木有帖子了");
        ViewPager banner = host.findViewById(R.id.viewPager);
        assertEquals(2, banner.getAdapter().getCount());
        // Clicking the first banner page opens a web screen; its last loaded url is fetched from
        // the backend to check that a page is served there.
        banner.getChildAt(0).performClick();
        Intent page = nextStarted();
        assertOpens(WebView2.class, page);
        WebView2 web = open(WebView2.class, page);
        String url = shadowOf((WebView) web.findViewById(R.id.webview_webview)).getLastLoadedUrl();
        assertTrue(fetch(url).contains("<h3>"));
    }

    @Test
    public void theBannerStopsTurningWithItsScreen() {
        ActivityController<FragmentActivity> controller = guestHost();
        Activity host = controller.get();
        click(host.getWindow().getDecorView(), R.id.tab_homeschool);
        waitUntil("the banner", () -> host.findViewById(R.id.viewPager) != null
                && ((ViewPager) host.findViewById(R.id.viewPager)).getAdapter() != null);
        ViewPager banner = host.findViewById(R.id.viewPager);
        // The host is destroyed before the banner's page is read. Six seconds of main-looper time
        // are then run; an unchanged page shows that the banner's timer stopped with the screen.
        controller.pause().stop().destroy();
        int shown = banner.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(shown, banner.getCurrentItem());
    }

    @Test
    public void aCityWithoutPostsListsNone() {
        ActivityController<FragmentActivity> controller = guestHost();
        Activity host = controller.get();
        click(host.getWindow().getDecorView(), R.id.tab_homeschool);
        // Six rows are the header plus the default city's five posts.
        waitUntil("北京's posts", () -> count(posts(host)) == 6);
        click(host.getWindow().getDecorView(), R.id.maintitle_choosecity_linear);
        Intent pick = nextStarted();
        assertOpens(ChooseCity.class, pick);
        // The host is paused while the city list is in front and resumed after the choice, as when
        // a real screen covers it.
        controller.pause();
        ChooseCity choose = open(ChooseCity.class, pick);
        ListView cities = choose.findViewById(R.id.act_choosecity_list);
        waitUntil("the cities", () -> count(cities) == 3);
        // Chooses the city at position 2 the way a tap on that row does, which sets the picker's
        // result.
        cities.performItemClick(row(cities, 2), 2, 2);
        // The picker's result reaches the host by hand, before the host is resumed.
        shadowOf(host).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        controller.resume();
        waitForToast("已经木有帖子了");
        assertEquals("广州", text(host, R.id.maintitle_city));
        // A single row is the header alone: the chosen city has no posts.
        assertEquals(1, count(posts(host)));
    }

    @Test
    public void aPostShowsItsReplies() {
        BBSDetailsActivity details = open(BBSDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BBSDetailsActivity.class).putExtra("id", "3"));
        ListView replies = ((PullToRefreshListView) details.findViewById(R.id.activity_details_listview_evaluation))
                .getRefreshableView();
        waitUntil("the replies", () -> count(replies) == 3);
        View screen = details.getWindow().getDecorView();
        // The post's author and reply count are read from the whole window, not from a list row.
        assertEquals("冯涛", text(screen, R.id.item_listview_main_name));
        assertEquals("评论 ( 2 )", text(screen, R.id.activity_details_txt_evaluation));
        assertEquals("我们去!", text(row(replies, 1), R.id.item_listview_students_txt_neirong));
    }

    @Test
    public void anAnswerToAReplyIsListedUnderThePost() {
        loggedIn("13800000004", "123456");
        BBSDetailsActivity details = open(BBSDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BBSDetailsActivity.class).putExtra("id", "3"));
        ListView replies = ((PullToRefreshListView) details.findViewById(R.id.activity_details_listview_evaluation))
                .getRefreshableView();
        waitUntil("the replies", () -> count(replies) == 3);
        // Clicking a reply's row opens the popup for answering that reply.
        row(replies, 1).performClick();
        ((EditText) popup().findViewById(R.id.edt_reply)).setText("一起去吧");
        click(popup(), R.id.btn_reply_ok);
        waitForToast("评论成功");
        // The answer is added to the list, so 3 rows become 4, and it shows at row 3.
        waitUntil("the answer", () -> count(replies) == 4);
        // settle runs the main thread and the backend for half a second more; the latest toast
        // still being the success one shows that no other toast came after it.
        settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("一起去吧", text(row(replies, 3), R.id.item_listview_students_txt_neirong));
    }

    @Test
    public void aPostIsLikedOnceAndRepliedToWithAText() {
        loggedIn("13800000004", "123456");
        Activity host = forum(5);
        // Rows 3 and 4 are the third and fourth posts, counted after the header.
        row(posts(host), 3).findViewById(R.id.iv_zan).performClick();
        waitForToast("点赞成功");
        // The post's like count goes to 1, and a second like from the same account is refused.
        assertEquals("1", text(row(posts(host), 3), R.id.item_listview_look_tv_zan));
        row(posts(host), 3).findViewById(R.id.iv_zan).performClick();
        waitForToast("亲,已经赞过了");
        row(posts(host), 4).findViewById(R.id.item_listview_look_iv_pinglun).performClick();
        // Sending an empty reply is refused with a toast, so the popup is opened again for the
        // real text.
        click(popup(), R.id.btn_reply_ok);
        waitForToast("评论失败");
        row(posts(host), 4).findViewById(R.id.item_listview_look_iv_pinglun).performClick();
        ((EditText) popup().findViewById(R.id.edt_reply)).setText("多听多说");
        click(popup(), R.id.btn_reply_ok);
        waitForToast("评论成功");
        // The reply count on the post's row goes to 1.
        assertEquals("1", text(row(posts(host), 4), R.id.item_listview_look_tv_pinglun));
    }

    @Test
    public void aNewPostNeedsATextAndShowsItsPictures() {
        loggedIn("13800000006", "123456");
        click(forum().getWindow().getDecorView(), R.id.maintitle_edit);
        Intent intent = nextStarted();
        assertOpens(BBSAddActivity.class, intent);
        BBSAddActivity add = open(BBSAddActivity.class, intent);
        // Sending with no text is refused before anything is posted.
        click(add.getWindow().getDecorView(), R.id.title_txt_right);
        waitForToast("请输入发帖内容");
        click(add.getWindow().getDecorView(), R.id.activity_newcontent_img_updimg);
        Intent choose = nextStarted();
        assertOpens(ChooseMoreImage.class, choose);
        ChooseMoreImage chooser = open(ChooseMoreImage.class, choose);
        // ChooseMoreImage starts the system picker as soon as it opens, so the next started intent
        // is the GET_CONTENT request.
        Intent gallery = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri first = Uri.parse("content://media/external/images/11");
        Uri second = Uri.parse("content://media/external/images/12");
        // The shadow content resolver serves data for these uris only once streams are registered,
        // so each one gets a small stream to read.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(first, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(second, new ByteArrayInputStream(new byte[]{4, 5, 6}));
        // The two picked images come back as clip data, the way a multi-select picker returns
        // them.
        ClipData clip = ClipData.newRawUri("images", first);
        clip.addItem(new ClipData.Item(second));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(chooser).receiveResult(gallery, Activity.RESULT_OK, picked);
        // The chooser finishes after its uploads, so its finishing means both are done and its
        // result is set.
        waitUntil("the uploads", chooser::isFinishing);
        shadowOf(add).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The new post's grid has one cell per picked image, here 2.
        assertEquals(2, ((GridView) add.findViewById(R.id.newcontentgridview)).getAdapter().getCount());
        type(add.getWindow().getDecorView(), R.id.activity_newcontent_edt_content, "浦东的家长们好");
        click(add.getWindow().getDecorView(), R.id.title_txt_right);
        waitForToast("发帖成功");
        assertTrue(add.isFinishing());
        Activity again = forum();
        waitUntil("the new post first", () -> count(posts(again)) > 1
                && text(row(posts(again), 1), R.id.item_listview_main_content).equals("浦东的家长们好"));
        View newest = row(posts(again), 1);
        // With two pictures, the second image slot is shown and the third is not.
        assertTrue(newest.findViewById(R.id.item_listview_main_Img2).getVisibility() == View.VISIBLE);
        assertFalse(newest.findViewById(R.id.item_listview_main_Img3).getVisibility() == View.VISIBLE);
        // A second post is written from a new screen right after the first; in the list it must
        // come before the earlier one.
        BBSAddActivity sameMinute = open(BBSAddActivity.class);
        type(sameMinute.getWindow().getDecorView(), R.id.activity_newcontent_edt_content, "同一分钟的第二帖");
        click(sameMinute.getWindow().getDecorView(), R.id.title_txt_right);
        waitUntil("the second post", sameMinute::isFinishing);
        Activity later = forum();
        waitUntil("the later post first", () -> count(posts(later)) > 2
                && text(row(posts(later), 1), R.id.item_listview_main_content).equals("同一分钟的第二帖"));
        assertEquals("浦东的家长们好", text(row(posts(later), 2), R.id.item_listview_main_content));
    }

    @Test
    public void myOwnPostIsDeleted() {
        loggedIn("13800000006", "123456");
        Activity host = forum();
        waitUntil("my post", () -> shows(host, "浦东有好的物理老师吗?"));
        // Every row whose text matches has its delete button clicked; each row is bound afresh
        // through the adapter.
        for (int i = 1; i < count(posts(host)); i++) {
            View post = row(posts(host), i);
            if (text(post, R.id.item_listview_main_content).equals("浦东有好的物理老师吗?")) {
                post.findViewById(R.id.item_delete_mypost).performClick();
            }
        }
        waitForToast("删除成功");
        // The post drops out of the list after the deletion, and shows() checks this row by row.
        waitUntil("the post gone", () -> !shows(host, "浦东有好的物理老师吗?"));
    }

    @Test
    public void myPostsAreCountedOnTheBadgeAndListed() {
        loggedIn("13800000004", "123456");
        Activity host = forum(5);
        View others = row(posts(host), 1);
        // Row 1's view is rebound for row 2, so the delete text checked is the one the adapter
        // sets on a recycled view.
        assertEquals("删除", text(posts(host).getAdapter().getView(2, others, posts(host)), R.id.item_delete_mypost));
        View myPosts = host.findViewById(R.id.bbs_mypost);
        // The badge appears only after the count of my posts arrives, so the wait checks that it
        // exists and is visible.
        waitUntil("the badge", () -> badge(myPosts) != null && badge(myPosts).getVisibility() == View.VISIBLE);
        // The badge counts this account's two posts, and the list opened below shows the same two.
        assertEquals("2", badge(myPosts).getText().toString());
        myPosts.performClick();
        Intent intent = nextStarted();
        assertOpens(MyPostActivity.class, intent);
        ListView mine = open(MyPostActivity.class, intent).findViewById(R.id.mypost_listview);
        waitUntil("my two posts", () -> count(mine) == 2);
        assertEquals("初中数学衔接班报名了吗?", text(row(mine, 1), R.id.item_listview_main_content));
    }

    /** The badge wraps its target in a frame once the count arrives; null until then. */
    private static TextView badge(View target) {
        // Once wrapped, the target is the frame's first child and the badge its second.
        View badge = ((ViewGroup) target.getParent()).getChildAt(1);
        return badge instanceof BadgeView ? (TextView) badge : null;
    }
}
