/*
 * Collects a teacher application of seven text fields and submits it through a presenter, which
 * hands it to an interactor that posts it to the server and reports back through getResult. Sex is
 * picked from a popup, while subject and experience are edited in a separate AddTeacherEditText
 * screen that is launched for a result and written back in onActivityResult. A new presenter is
 * built on each submit click, and the screen only hears back when the server reply carries a "num"
 * code.
 */
package com.bribeza.dsjc.app.addteacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.app.edittext.AddTeacherEditText;
import com.bribeza.dsjc.utils.PopWindowManager;
import com.bribeza.dsjy.R;

public class AddTeacherActivity extends BaseActivity implements AddTeacherView{
    @ViewInject(R.id.title_addteacher)
    TitleView titleView ;
    @ViewInject(R.id.ed_addteachertel)
    EditText ed_tel ;
    @ViewInject(R.id.ed_addteachermail)
    EditText ed_age ;
    @ViewInject(R.id.ed_addteachername)
    EditText ed_name ;
    @ViewInject(R.id.ed_addteachersex)
    EditText ed_sex ;
    @ViewInject(R.id.et_addteacherschool)
    EditText ed_school ;
    @ViewInject(R.id.ed_addteachersubject)
    EditText ed_subject ;
    @ViewInject(R.id.ed_addteacherexp)
    EditText ed_exp;
    @ViewInject(R.id.tv_addteachersubject)
    TextView subject ;
    @ViewInject(R.id.tv_addteacherexp)
    TextView exp ;
    @ViewInject(R.id.btn_addteacher)
    Button btnadd ;
    /**
     * Recreated on every click of the add button, so each submission gets its own presenter and
     * interactor.
     */
    private AddTeacherPresenter presenter ;
    /**
     * Replaced with a new popup on every tap of the sex field.
     */
    private PopWindowManager popWindowManager  ;

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addteacher);
        ViewUtils.inject(this);

        titleView.setTitle("老师加盟");
        titleView.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        // The sex field opens a popup instead of taking typed text; each choice writes a fixed
        // value and hides the popup, and cancel only hides it.
        ed_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowManager = new PopWindowManager(AddTeacherActivity.this, R.layout.pop_choose_sex) {
                    @Override
                    public void onViewLister(View contentView, final PopWindowManager manager) {
                        contentView.findViewById(R.id.pop_choosesex_man).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ed_sex.setText("男");
                                manager.hideWindow();
                            }
                        });

                        contentView.findViewById(R.id.pop_choosesex_woman).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ed_sex.setText("女");
                                manager.hideWindow();
                            }
                        });

                        contentView.findViewById(R.id.pop_choosesex_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                manager.hideWindow();
                            }
                        });
                    }
                };
                popWindowManager.showWindows(getWindow().getDecorView());
            }
        });

        ed_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor gets the label's text as its title and the field's current text as
                // its starting content; request code 0x2012 routes the result to the subject field
                // in onActivityResult.
                Intent intent = new Intent(AddTeacherActivity.this,AddTeacherEditText.class);
                intent.putExtra("title",subject.getText().toString());
                intent.putExtra("content",ed_subject.getText().toString());

                startActivityForResult(intent,0x2012);
            }
        });

        ed_exp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddTeacherActivity.this,AddTeacherEditText.class);
                intent.putExtra("title",exp.getText().toString());
                intent.putExtra("content",ed_exp.getText().toString());
                // Request code 0x2013 routes the edited text back to the experience field.
                startActivityForResult(intent,0x2013);
            }
        });

        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter = new AddTeacherPresenterImpl(AddTeacherActivity.this) ;
                // All seven fields must be non-empty; whitespace is not trimmed, so a field
                // holding a single space passes.
                if (ed_name.getText().toString().isEmpty()||ed_tel.getText().toString().isEmpty()
                        ||ed_age.getText().toString().isEmpty()||ed_sex.getText().toString().isEmpty()
                        ||ed_school.getText().toString().isEmpty()||ed_subject.getText().toString().isEmpty()
                        ||ed_exp.getText().toString().isEmpty()){
                    showToast("请填写完整信息");
                } else {
                    // Arguments follow the interface order name, tel, nling, sex, bschool, zkem,
                    // jli, so the text of ed_age is sent as nling.
                    presenter.addTeacher(ed_name.getText().toString(),ed_tel.getText().toString(),ed_age.getText().toString()
                            ,ed_sex.getText().toString(),ed_school.getText().toString(),ed_subject.getText().toString()
                            ,ed_exp.getText().toString());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x007b is the result code AddTeacherEditText sets only when its confirm button is
        // pressed, so leaving the editor any other way leaves the field unchanged.
        if (resultCode==0x007b){
            switch (requestCode){
                case 0x2012:
                    if (data!=null){
                        // The editor omits "content" when its text is empty, so getStringExtra
                        // returns null here and setText(null) clears the field.
                        ed_subject.setText(data.getStringExtra("content"));
                    }
                    break;
                case 0x2013:
                    if (data!=null){
                        ed_exp.setText(data.getStringExtra("content"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Maps the server's num code to a toast: 1 for failure, 2 for success, 3 for an existing
     * application; any other value shows nothing.
     */
    @Override
    public void getResult(int num) {
        switch (num){
            case 1:
                showToast("申请失败");
                break;
            case 2:
                showToast("申请成功");
                break;
            case 3:
                showToast("已经申请了");
                break;
            default:
                break;
        }
    }
}
