/*
 * Drives the host's message tab, the contact list, the chat screen, the personal tab and the
 * referral screen under Robolectric. Each test first sets a session through loggedIn, logIn or
 * guestHost. It then clicks views, takes the intents from nextStarted in the order they were
 * started, and opens them. chatWithTeacher and say create a conversation from the sender's side,
 * and messages and conversations read it back from the host's message tab, whose list fills
 * asynchronously and is polled with waitUntil. The session lives in the static UserPreferences, so
 * the unread test re-initialises it before a second account logs in.
 */
package com.bribeza.dsjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bribeza.dsjc.FragmentActivity;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.app.login.LoginActivity;
import com.bribeza.dsjy.app.message.HxChatList;
import com.bribeza.dsjy.app.pcenter_coupon_index.CouponIndexActivity;
import com.bribeza.dsjy.app.pcenter_curriculum_index.CurriculumContainerActivity;
import com.bribeza.dsjy.app.pcenter_myinfo.MyInfoActivity;
import com.bribeza.dsjy.app.pcenter_recommendCode.RecommendCodeActivity;
import com.bribeza.dsjy.app.pcenter_setings.SetingsActivity;
import com.bribeza.dsjy.app.pcenter_wallet.WalletContainerActivity;
import com.bribeza.dsjy.app.my_collection.MyCollectionActivity;
import com.bribeza.dsjc.app.myvedio.MyVedioActivity;
import com.bribeza.dsjy.app.teacher_details.TeacherDetailsActivity;
import com.bribeza.dsjy.hxchat.ChatActivity;
import com.readystatesoftware.viewbadger.BadgeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** G1 to G3, H1 and H10: conversations, contacts, chatting, the "my" tab and the referral code. */
public class MessageTest extends AppTest {

    /** The chat that the teacher's 咨询老师 opens. */
    private static ChatActivity chatWithTeacher(int tid) {
        TeacherDetailsActivity details = open(TeacherDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherDetailsActivity.class).putExtra("tid", tid));
        // The click must start the chat at once; nextStarted takes that intent without opening it,
        // so its extras can be checked first.
        click(details.getWindow().getDecorView(), R.id.teacher_details_chat);
        Intent chat = nextStarted();
        assertOpens(ChatActivity.class, chat);
        // The chat is addressed by the teacher id behind a fixed prefix, so tid 2 gives the user
        // id dshis2.
        assertEquals("dshis" + tid, chat.getStringExtra("userId"));
        return open(ChatActivity.class, chat);
    }

    private static void say(ChatActivity chat, String words) {
        type(chat.getWindow().getDecorView(), R.id.chat_text, words);
        click(chat.getWindow().getDecorView(), R.id.chat_send);
    }

    /** The host on its message tab. */
    private static Activity messages(ActivityController<FragmentActivity> host) {
        click(host.get().getWindow().getDecorView(), R.id.tab_message);
        // The message list exists only once the tab's content is attached, so without this wait
        // conversations would return null and the callers' counts would fail.
        waitUntil("the message tab", () -> host.get().findViewById(R.id.message_listview) != null);
        return host.get();
    }

    private static ListView conversations(Activity host) {
        return host.findViewById(R.id.message_listview);
    }

    @Test
    public void theConversationsShowTheirLastMessageAndOneIsDeleted() {
        loggedIn("13800000006", "123456");
        ChatActivity chat = chatWithTeacher(2);
        say(chat, "李老师您好,想咨询三年级语文");
        assertEquals("李老师您好,想咨询三年级语文", rowText(chat.findViewById(R.id.chat_listview), 0, R.id.chat_message));
        // A new host is built after the chat was used, so its message tab loads the conversation
        // that the chat just created.
        Activity host = messages(Robolectric.buildActivity(FragmentActivity.class).setup());
        waitUntil("the conversation", () -> count(conversations(host)) == 1);
        View row = row(conversations(host), 0);
        assertEquals("李强", text(row, R.id.item_listview_thenews_txt_name));
        // The last message is shown in the view whose id ends in txt_price.
        assertEquals("李老师您好,想咨询三年级语文", text(row, R.id.item_listview_thenews_txt_price));
        // The long click must be consumed and raise a confirmation dialog; pressing its positive
        // button deletes the conversation, which the next wait sees as an empty list.
        assertTrue(conversations(host).getChildAt(0).performLongClick());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("no conversation", () -> count(conversations(host)) == 0);
    }

    @Test
    public void aTeacherAskedFromTheDetailsIsAmongMyContacts() {
        loggedIn("13800000008", "123456");
        // No message is sent here, because opening the chat from the details is expected to be
        // enough to put the teacher among the contacts.
        chatWithTeacher(5);
        Activity host = messages(Robolectric.buildActivity(FragmentActivity.class).setup());
        click(host.getWindow().getDecorView(), R.id.maintitle_friends);
        Intent intent = nextStarted();
        assertOpens(HxChatList.class, intent);
        // The contact screen's list is a pull-to-refresh wrapper, so rows are counted on its inner
        // refreshable list.
        ListView contacts = ((com.handmark.pulltorefresh.library.PullToRefreshListView) open(HxChatList.class, intent)
                .findViewById(R.id.listview)).getRefreshableView();
        waitUntil("the contact", () -> count(contacts) == 1);
        assertEquals("陈静", rowText(contacts, 0, R.id.item_listview_thenews_txt_name));
    }

    @Test
    public void aSentTextIsUnreadForTheReceiverUntilRead() {
        loggedIn("13800000010", "123456");
        ChatActivity chat = open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "dshi11").putExtra("name", "何静"));
        say(chat, "周末一起去科技馆吗?");
        // The static session is re-initialised between the sender's chat and the receiver's login,
        // which run in the same process.
        UserPreferences.initData();
        logIn("13800000011", "123456");
        // A successful login starts two intents; the first is discarded, and the second, which
        // carries unreadmsgcount, builds the receiver's host.
        nextStarted();
        Intent home = nextStarted();
        assertEquals(1, home.getIntExtra("unreadmsgcount", 0));
        Activity host = messages(Robolectric.buildActivity(FragmentActivity.class, home).setup());
        // While the unread count is above zero, the tab label carries it in brackets.
        assertEquals("消息(1)", text(host.getWindow().getDecorView(), R.id.tab_message));
        waitUntil("the conversation", () -> count(conversations(host)) == 1);
        assertEquals("冯涛", rowText(conversations(host), 0, R.id.item_listview_thenews_txt_name));
        View shown = conversations(host).getChildAt(0);
        // The visible row is rebound through the adapter with itself as the recycled view, so the
        // badge count reflects the adapter's current data rather than the first layout.
        conversations(host).getAdapter().getView(0, shown, conversations(host));
        assertEquals(1, badges(shown));
        clickRow(conversations(host), 0);
        // The row click itself clears the tab count, before the chat is even opened.
        assertEquals("消息", text(host.getWindow().getDecorView(), R.id.tab_message));
        ChatActivity read = open(ChatActivity.class, nextStarted());
        assertEquals("周末一起去科技馆吗?", rowText(read.findViewById(R.id.chat_listview), 0, R.id.chat_message));
        conversations(host).getAdapter().getView(0, shown, conversations(host));
        // After reading, rebinding the same row leaves no visible badge.
        assertEquals(0, badges(shown));
    }

    /** The unread badges shown in the view and the views within it. */
    private static int badges(View view) {
        // A view counts only when it is itself a visible BadgeView, and its parents' visibility is
        // not checked; a row holding one visible and one gone badge gives 1.
        int shown = view instanceof BadgeView && view.getVisibility() == View.VISIBLE ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown += badges(((ViewGroup) view).getChildAt(i));
        }
        return shown;
    }

    @Test
    public void myTabSummarisesMeAndOpensEachEntry() {
        loggedIn("13800000001", "123456");
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        click(host.getWindow().getDecorView(), R.id.tab_my);
        // The wait needs both the money view and text ending in 元, so the name and phone checks
        // run only after the summary has been filled in.
        waitUntil("my summary", () -> host.findViewById(R.id.pci_ymoney) != null
                && text(host.getWindow().getDecorView(), R.id.pci_ymoney).endsWith("元"));
        View my = host.getWindow().getDecorView();
        assertEquals("张小明", text(my, R.id.pci_uname));
        assertEquals("13800000001", text(my, R.id.pci_utel));
        // The entries and screens arrays are parallel, with index i naming the view clicked and
        // the screen it must start, so both arrays must change together.
        int[] entries = {R.id.p_c_setInfo, R.id.p_c_wallet, R.id.p_c_coupon, R.id.p_c_mycourse, R.id.p_c_myvideo,
                R.id.p_c_collection, R.id.p_c_recommendCode, R.id.maintitle_pcsetting};
        Class<?>[] screens = {MyInfoActivity.class, WalletContainerActivity.class, CouponIndexActivity.class,
                CurriculumContainerActivity.class, MyVedioActivity.class, MyCollectionActivity.class,
                RecommendCodeActivity.class, SetingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(my, entries[i]);
            assertOpens(screens[i], nextStarted());
        }
    }

    @Test
    public void aGuestIsSentToLogInFromMyTab() {
        Activity host = guestHost().get();
        click(host.getWindow().getDecorView(), R.id.tab_my);
        Intent login = nextStarted();
        assertOpens(LoginActivity.class, login);
        // Here fromfrag is 1, while its default is 0, marking a login reached from the personal
        // tab.
        assertEquals(1, login.getIntExtra("fromfrag", 0));
        View form = open(LoginActivity.class, login).findViewById(R.id.login_layout1);
        // Opened with this intent, the form stays visible, whereas a LoginActivity opened with no
        // intent goes straight on as a guest.
        assertTrue(form.isShown());
    }

    @Test
    public void myReferralCodeIsShown() {
        loggedIn("13800000001", "123456");
        Activity code = open(RecommendCodeActivity.class);
        assertEquals("100001", text(code.getWindow().getDecorView(), R.id.rec_code));
    }
}
