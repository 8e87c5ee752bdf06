/*
 * Shows the teachers the user has collected and lets them open or remove one. init builds the
 * presenter and adapter around a fresh list and asks for the data. The reply comes back through
 * setItems, while taps and long presses on rows come back through goToTeacher and removeTeacher. A
 * removal is only sent after the user confirms in a dialog, and a successful one reruns init so
 * the list is fetched again.
 */
package com.bribeza.dsjy.app.my_collection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.teacher_details.TeacherDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements MyCollectionView{

    private MyCollectionPresenter myCollectionPresenter;

    @ViewInject(R.id.title_my_collection)
    private TitleView title_my_collection;

    @ViewInject(R.id.activity_my_collection_lv)
    private ListView listView;

    private List<MyCollectionBean> list;

    private MyCollectionBeanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);

        ViewUtils.inject(this);

        init();
    }

    public void init(){
        title_my_collection.setTitle("我的收藏");
        title_my_collection.setLeftClick(new OnClickListenerForBack(this));

        // A new list on each run of init, so a reload after a removal starts empty instead of
        // adding to the old rows.
        list = new ArrayList<>();
        myCollectionPresenter = new MyCollectionPresenterImpl(this);
        adapter = new MyCollectionBeanAdapter(this, R.layout.item_collection, list, myCollectionPresenter);


        listView.setAdapter(adapter);

        //获取我的收藏列表
        myCollectionPresenter.getData();
    }


    @Override
    public void setItems(List<MyCollectionBean> list) {
        // Appends to the list handed to the adapter in init and then redraws; a null reply is
        // ignored.
        if (list!=null) {
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void goToTeacher(int tid) {
        Intent intent = new Intent(this, TeacherDetailsActivity.class);
        intent.putExtra("tid",tid);
        startActivity(intent);
    }

    @Override
    public void removeTeacher(final int tid, String name) {
        // Only the 是 button sends the removal; choosing 否 just closes the dialog.
        new AlertDialog.Builder(this).setTitle("取消收藏").setMessage("是否取消收藏" + name + "老师?").setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                myCollectionPresenter.removeTeacherFromView(tid);
                dialogInterface.dismiss();
            }
        }).setNegativeButton("否",null).show();

    }

    @Override
    public void getResult(int num) {
        // 1 shows a failure toast, and 2 shows a success toast plus a full reload; any other value
        // is ignored.
        switch (num){
            case 1:
                Toast.makeText(this,"删除失败", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this,"删除成功", Toast.LENGTH_SHORT).show();
                init();
                break;
        }
    }

    @Override
    public void failedResult(String msg) {
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
    }
}
