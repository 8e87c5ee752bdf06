package com.bribeza.dsjy.app.teacher_manger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 校区列表: sends like TeacherCityAreaInteractorImpl (getAreaCampusList asks for the campuses of
 * an area) and reads the answer as campuses; a num other than 2 gives a null list.
 */
public class TeacherCampusInteractorImpl extends TeacherCityAreaInteractorImpl {

    private OnGetListFinishedListener listener;

    public TeacherCampusInteractorImpl(OnGetListFinishedListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject obj, int accessId) {
        List<TeacherCampusBean> campuslist = null;
        try {
            if (obj.getInt("num") == 2) {
                campuslist = new Gson().fromJson(obj.getJSONArray("list").toString(),
                        new TypeToken<List<TeacherCampusBean>>() {
                        }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onSuccessCampus(campuslist);
    }
}
