/*
 * Drives the course screens against the backend. A teacher's details screen leads to a course's
 * sign-up screen, then to the confirm-and-pay screen, the coupon choice and the success screen.
 * Other tests read my courses, a course's details, its class times and its rating. Each step takes
 * the next screen's intent from nextStarted and opens it itself. A finished screen's result is
 * handed back with receiveResult, because Robolectric neither starts the screens nor passes
 * results back on its own. The accounts are picked by phone number, and the figures checked are
 * the ones the backend serves for them.
 */
package com.bribeza.dsjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.bribeza.dsjy.app.chooseyhq.ChooseYhqActivity;
import com.bribeza.dsjy.app.course_buy.CourseBuyActivity;
import com.bribeza.dsjy.app.course_singup.CourseSingupActivity;
import com.bribeza.dsjy.app.pcenter_curriculum_index.CurriculumContainerActivity;
import com.bribeza.dsjy.app.pcenter_curriculum_times.CurrTimesActivity;
import com.bribeza.dsjy.app.pcenter_wallet.WalletContainerActivity;
import com.bribeza.dsjy.app.signup_success.SignUpActivity;
import com.bribeza.dsjy.app.teacher_details.TeacherDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** D1, D2, H7 and H8: signing up for a course and paying, class times, my courses and rating them. */
public class CourseTest extends AppTest {


    /** The sign-up screen of the teacher's course at the row, as its 报名 button opens it. */
    private static CourseSingupActivity signUp(int tid, int row) {
        TeacherDetailsActivity details = open(TeacherDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherDetailsActivity.class).putExtra("tid", tid));
        ListView courses = details.findViewById(R.id.teacher_details_klist);
        // Waits for more rows than the index, so the row asked for exists; for row 0 the list
        // needs at least one row.
        waitUntil("the courses", () -> count(courses) > row);
        // The row is bound afresh through the adapter, and the click listener on its button starts
        // the sign-up screen that nextStarted picks up.
        row(courses, row).findViewById(R.id.item_subject_recommend_button).performClick();
        Intent intent = nextStarted();
        assertOpens(CourseSingupActivity.class, intent);
        CourseSingupActivity signUp = open(CourseSingupActivity.class, intent);
        // The state text stays empty until the course has loaded, so a non-empty state marks the
        // screen as ready to read.
        waitUntil("the course", () -> text(signUp, R.id.activity_course_singup_state).length() > 0);
        return signUp;
    }

    /** The confirm-and-pay screen that the sign-up screen's button opens. */
    private static CourseBuyActivity buy(CourseSingupActivity signUp) {
        click(signUp.getWindow().getDecorView(), R.id.activity_course_singup_btngonext);
        Intent intent = nextStarted();
        assertOpens(CourseBuyActivity.class, intent);
        return open(CourseBuyActivity.class, intent);
    }

    @Test
    public void aCourseIsPaidFromTheBalanceWithCouponsAndSignedUpOnce() {
        // The login checks that this account reaches the host; the wallet check at the end expects
        // its balance to drop by 100 to 900.00.
        loggedIn("13800000009", "123456");
        CourseSingupActivity signUp = signUp(3, 0);
        assertEquals("初一英语同步班", text(signUp, R.id.activity_course_singup_coursename));
        assertEquals("报名中", text(signUp, R.id.activity_course_singup_state));
        CourseBuyActivity buy = buy(signUp);
        // Before any coupon the total is 150元; the two coupons chosen below take off 50, which
        // leaves 100元.
        assertEquals("150元", text(buy, R.id.countmoney_tv));
        assertEquals("100001", text(buy, R.id.activity_course_buy_tjm));
        click(buy.getWindow().getDecorView(), R.id.btnchooseyhq);
        Intent choose = nextStarted();
        assertOpens(ChooseYhqActivity.class, choose);
        ChooseYhqActivity coupons = open(ChooseYhqActivity.class, choose);
        ListView list = coupons.findViewById(R.id.listview_pcenter_common);
        waitUntil("the coupons", () -> count(list) == 3);
        // Row 2 is bound with its coupon layout hidden; binding row 0 into that same view must
        // show the layout again, so a recycled row does not keep row 2's hidden state.
        View spent = row(list, 2);
        assertTrue(spent.findViewById(R.id.yhqlayout).getVisibility() == View.GONE);
        assertTrue(list.getAdapter().getView(0, spent, list).findViewById(R.id.yhqlayout).getVisibility() == View.VISIBLE);
        clickRow(list, 0);
        clickRow(list, 1);
        // The title's right button ends the choice and sets the coupon screen's result, which the
        // next step delivers to the pay screen.
        click(coupons.getWindow().getDecorView(), R.id.title_txt_right);
        // The coupon screen's result code and intent are passed to the pay screen by hand, under
        // the request intent it was started with.
        shadowOf(buy).receiveResult(choose, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("已抵扣50元", text(buy, R.id.btnchooseyhq));
        assertEquals("100元", text(buy, R.id.countmoney_tv));
        click(buy.getWindow().getDecorView(), R.id.course_pay);
        Intent success = nextStarted();
        assertOpens(SignUpActivity.class, success);
        ListView teachers = open(SignUpActivity.class, success).findViewById(R.id.sign_up_listview);
        waitUntil("the recommended teachers", () -> count(teachers) == 2);
        assertEquals("王丽", rowText(teachers, 0, R.id.item_teacher_info_name));
        WalletContainerActivity wallet = open(WalletContainerActivity.class);
        // Paying 100 from the balance lowers it to 900.00; the wallet shows the figure only after
        // the backend answers, hence the wait.
        waitUntil("the balance less 100", () -> text(wallet, R.id.ymoney).equals("900.00"));
        // A fresh sign-up screen for the same course no longer moves on when its button is
        // pressed; it only shows a toast.
        click(signUp(3, 0).getWindow().getDecorView(), R.id.activity_course_singup_btngonext);
        waitForToast("已经报过名了.亲");
    }

    @Test
    public void payingNeedsEnoughBalanceOrAPayment() {
        // This account logs in through the form alone, and the two screens that login starts are
        // taken off the queue unchecked, so the next nextStarted sees the sign-up flow.
        logIn("13800000002", "123456");
        nextStarted();
        nextStarted();
        CourseBuyActivity buy = buy(signUp(7, 0));
        click(buy.getWindow().getDecorView(), R.id.course_pay);
        // The balance cannot cover the course, so paying from it only shows a toast.
        waitForToast("余额不足");
        // radioBtn1 picks the other way to pay; the setup leaves Payment.paid false, and the test
        // expects this payment to fail.
        click(buy.getWindow().getDecorView(), R.id.radioBtn1);
        click(buy.getWindow().getDecorView(), R.id.course_pay);
        waitForToast("支付失败");
        WalletContainerActivity wallet = open(WalletContainerActivity.class);
        // The balance is still 0.00, so neither failed attempt took anything.
        waitUntil("the balance", () -> text(wallet, R.id.ymoney).equals("0.00"));
    }

    /** My courses, the first screen of the courses container. */
    private static CurriculumContainerActivity myCourses(int rows) {
        CurriculumContainerActivity courses = open(CurriculumContainerActivity.class);
        // Waits for the exact row count given, so myCourses(3) returns only once all three courses
        // are listed.
        waitUntil("my courses", () -> count(courses.findViewById(R.id.listView_course_my)) == rows);
        return courses;
    }

    @Test
    public void myCoursesOpenTheirDetails() {
        loggedIn("13800000001", "123456");
        CurriculumContainerActivity courses = myCourses(3);
        ListView list = courses.findViewById(R.id.listView_course_my);
        assertEquals("五年级数学提高班", rowText(list, 1, R.id.item_listview_course_home_today_name));
        clickRow(list, 1);
        // The details open inside the same container, so the lookup returns null until they are
        // shown; the wait checks this before reading any text.
        waitUntil("the details", () -> courses.findViewById(R.id.course_details_zhuangtai) != null
                && text(courses, R.id.course_details_name).equals("五年级数学提高班"));
        assertEquals("王丽", text(courses, R.id.course_details_teacher));
        assertEquals("已报名", text(courses, R.id.course_details_zhuangtai));
    }

    @Test
    public void aCoursesClassTimesOpenFromItsDetails() {
        loggedIn("13800000001", "123456");
        CurriculumContainerActivity courses = myCourses(3);
        clickRow(courses.findViewById(R.id.listView_course_my), 1);
        waitUntil("the details", () -> courses.findViewById(R.id.course_details_name) != null
                && text(courses, R.id.course_details_name).length() > 0);
        // The details view is the first child of the content area; looking up the title button
        // inside it gets that view's button and not another view with the same id elsewhere in the
        // window.
        View details = ((ViewGroup) courses.findViewById(R.id.infocontent)).getChildAt(0);
        click(details, R.id.title_txt_right);
        Intent intent = nextStarted();
        assertOpens(CurrTimesActivity.class, intent);
        ListView times = open(CurrTimesActivity.class, intent).findViewById(R.id.teachtime_listview);
        waitUntil("the class times", () -> count(times) == 3);
        assertEquals("2027-01-05 18:30", rowText(times, 0, R.id.teachtime_txt_time));
        assertEquals("已结束", rowText(times, 2, R.id.teachtime_txt_type));
    }

    @Test
    public void aCourseIsRatedOnce() {
        loggedIn("13800000007", "123456");
        CurriculumContainerActivity courses = myCourses(1);
        click(courses.getWindow().getDecorView(), R.id.title_txt_right);
        // The title's right button switches to the list of courses still to rate, which fills only
        // after the backend answers.
        waitUntil("the course to rate", () -> count(courses.findViewById(R.id.my_curriculum_ecaluation_list)) == 1);
        View unrated = row(courses.findViewById(R.id.my_curriculum_ecaluation_list), 0);
        unrated.findViewById(R.id.img_pingjia).performClick();
        // Sending the rating popup with no rating and no text is refused with a toast.
        click(popup(), R.id.btnreplay1);
        waitForToast("请填写评价");
        ((RatingBar) popup().findViewById(R.id.diaratingbar1)).setRating(4);
        ((EditText) popup().findViewById(R.id.dialoged1)).setText("老师很耐心");
        click(popup(), R.id.btnreplay1);
        waitForToast("评论成功");
        waitUntil("the rated course", () -> count(courses.findViewById(R.id.my_curriculum_ecaluationed_list)) == 1);
        assertEquals("老师很耐心", rowText(courses.findViewById(R.id.my_curriculum_ecaluationed_list), 0, R.id.t_pingjia));
        // Once the course is rated, the unrated section is hidden and the rated one is shown.
        assertTrue(courses.findViewById(R.id.my_curriculum_uncom).getVisibility() == View.GONE);
        assertTrue(courses.findViewById(R.id.my_curriculum_com).getVisibility() == View.VISIBLE);
        // The row view taken before rating keeps its click listener, so it reopens the popup for
        // the same course, and the second rating is refused.
        unrated.findViewById(R.id.img_pingjia).performClick();
        ((EditText) popup().findViewById(R.id.dialoged1)).setText("再评一次");
        click(popup(), R.id.btnreplay1);
        waitForToast("已经评论");
    }
}
