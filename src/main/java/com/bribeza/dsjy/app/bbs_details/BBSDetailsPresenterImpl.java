/*
 * Presenter for the post detail screen. It forwards detail loads to BBSDetailsInteractorImpl and
 * like and reply requests to BBSZanOrReplyInteractorImpl, passing itself to both as the callback.
 * It turns their numeric result codes into calls on BBSDetailsView, and it also builds the reply
 * pop-up, whose submit button checks the text before sending it.
 */
package com.bribeza.dsjy.app.bbs_details;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bribeza.dsjc.utils.PopWindowManager;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.bbs.BBSZanOrReplyInter;
import com.bribeza.dsjy.app.bbs.BBSZanOrReplyInteractorImpl;

import java.util.List;

/**
 *控制帖子回复的类
 */
public class BBSDetailsPresenterImpl implements BBSDetailsPresenter, OnInterLister {
    public static final String Tag = "BBSDetailsPresenterImpl";

    private BBSDetailsView bbsDetailsView;
    private BBSDetailsInteractor bbsDetailsInteractor;
    private BBSZanOrReplyInter bbsZanOrReplyInter;

    public BBSDetailsPresenterImpl(BBSDetailsView bbsDetailsView) {
        this.bbsDetailsView = bbsDetailsView;
        this.bbsDetailsInteractor = new BBSDetailsInteractorImpl(this);
        // Both interactors call back into this same object, so the result methods here run for
        // responses from either one.
        this.bbsZanOrReplyInter = new BBSZanOrReplyInteractorImpl(this);
    }

    @Override
    public void getBBSData(String id, String page) {
        bbsDetailsInteractor.getBBSData(id, page);
    }


    @Override
    public void getInterDataOnSuccess(BBSDetailsBean bbsDetailsBean, List<ReBBSDetailsBean> list) {
        bbsDetailsView.getBBSData(bbsDetailsBean, list);

    }

    @Override
    public void dianzan(String pid) {
        // The cid is fixed at "1" and the uid comes from UserPreferences; only the post id varies
        // between calls.
        bbsZanOrReplyInter.zan(pid, UserPreferences.uid, "1");
    }

    @Override
    public void getIterZanOnSuccess(int type) {
        // Maps the server's shou code to a message: 2 success, 4 already liked, 1 and 3 failure;
        // any other code shows nothing.
        switch (type) {
            case 1:
            case 3:
                bbsDetailsView.zanOnFailed();
                break;
            case 2:
                bbsDetailsView.zanOnsuccess();
                break;
            case 4:
                bbsDetailsView.zanIsRed();
                break;
        }
    }

    @Override
    public void showEvaWindow(Activity activity, int layout, final String pid, final int type) {
        PopWindowManager manager = new PopWindowManager(activity, layout) {
            @Override
            public void onViewLister(View contentView, final PopWindowManager manager) {
                final EditText editText = ((EditText)contentView.findViewById(R.id.edt_reply));
                Button button = (Button)contentView.findViewById(R.id.btn_reply_ok);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Text is accepted only if something remains after removing spaces; for
                        // example, "   " becomes "" and is rejected with showReFailed.
                        if (!editText.getText().toString().isEmpty()
                                && editText.getText().toString() != null
                                && !(editText.getText().toString().replaceAll(" ", "")
                                .equals(""))) {

                            // Submits with type 0, which the interactor routes to the first-level
                            // reply endpoint because only 2 selects the second-level one. The type
                            // given to showEvaWindow is not used here.
                            addReBBs(pid, editText.getText().toString(), 0);
                        } else {
                            bbsDetailsView.showReFailed();
                        }
                        // The window closes whether the reply was sent or rejected.
                        manager.hideWindow();
                    }
                });
            }
        };
        manager.showWindows(activity.getWindow().getDecorView());
    }

    //提交回复
    @Override
    public void addReBBs(final String pid,String Content, int type) {
        bbsZanOrReplyInter.addReBBs(pid, UserPreferences.uid, "1", Content, type);
    }

    @Override
    public void getInterReplay(int type) {
        switch (type) {
            case 1:
            case 3:
                bbsDetailsView.showReFailed();
                break;
            case 2:
                // On code 2 the view first starts a reload of page 0 and then clearlist empties
                // the current replies. Codes other than 1, 2 and 3 show no message.
                bbsDetailsView.showReSuccess();
                bbsDetailsView.clearlist();
                break;
        }
    }

    @Override
    public void showReReply(String s) {
        bbsDetailsView.showReply(s);
    }

    @Override
    public void resDelPost(int num) {
        bbsDetailsView.resDelPost(num);
    }

}
