/*
 * Sends like, reply and delete-post requests to the forum server and hands the status number from
 * each response to the BBSZanOrReply listener given at construction. Every request builds a fresh
 * HttpClient with this object as its callback and tags the call with an access id. onSuccess
 * switches on that id to choose which JSON field to read and which listener method to call, so the
 * id passed to send must match a case there.
 */
package com.bribeza.dsjy.app.bbs;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.HttpClient;

import org.json.JSONObject;

/**
 * 点赞 + 回复 实现类
 */
public class BBSZanOrReplyInteractorImpl implements BBSZanOrReplyInter, HttpClient.HttpCallBack {
    /**
     * Receives the parsed result codes, which reach it only from onSuccess.
     */
    private BBSZanOrReply lister;
    public BBSZanOrReplyInteractorImpl (BBSZanOrReply lister) {
        this.lister = lister;
    }
    @Override
    public void zan(String pid, String uid, String cid) {
        HttpClient http = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("pid", pid);
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("cid", cid);
        http.send("http://203.0.113.10/Forum/xmanage/act/forumzan"
                ,params, false, BASEString.NET_BBS_ZAN);
    }

    /**
     *
     * @param pid BBS的ID
     * @param uid 用户ID
     * @param cid 课程或者学校ID
     * @param Content 回复的内容
     * @param type 回复的类型 1 区代表 1级回复 2 代表 2级回复
     */
    @Override
    public void addReBBs(String pid, String uid, String cid, String Content, int type) {
        HttpClient http = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("pid", pid);
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("cid", cid);
        params.addBodyParameter("content", Content);
        //1级回复 2级回复
        if(type == 2){
            http.send("http://203.0.113.10/Forum/xmanage/act/forumtworeply"
                    ,params, false, BASEString.NET_BBS_REPLAY);
        }else{
            http.send("http://203.0.113.10/Forum/xmanage/act/forumreply"
                    ,params, false, BASEString.NET_BBS_REPLAY);

        }

    }

    @Override
    public void deleteMypost(String pid, String uid, String cid) {
        HttpClient http = new HttpClient(this);
        RequestParams params = new RequestParams();
        // The delete endpoint names its fields fid and bid, so the post id and cid go under those
        // keys instead of pid and cid.
        params.addBodyParameter("fid", pid);
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("bid", cid);
        // This access id is matched by the literal case in onSuccess, so change both together.
        http.send("http://203.0.113.10/Forum/xmanage/act/forumdel"
                ,params, false, 345109);
    }


    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        try {
            // A missing "shou" or "num" field throws a JSONException, which is caught below, and
            // the listener is then not called for that response.
            switch (accessId) {
                case BASEString.NET_BBS_ZAN:
                    lister.getIterZanOnSuccess(jsonObject.getInt("shou"));
                    break;
                case BASEString.NET_BBS_REPLAY:
                    lister.getInterReplay(jsonObject.getInt("shou"));
                    break;
                case 345109:
                    lister.resDelPost(jsonObject.getInt("num"));
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {

    }

    @Override
    public void onStart(int accessId) {

    }
}
