/*
 * Shows one piece of text in a full-screen editor, titled and prefilled from the launching
 * intent's "title" and "content" extras. The right title button returns the text under "content"
 * with result code 0x007b and finishes; the left button finishes without setting a result.
 * AddTeacherActivity launches it for the subject and experience fields.
 */
package com.bribeza.dsjc.app.edittext;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;

public class AddTeacherEditText extends Activity {
    @ViewInject(R.id.AddTeacheredittexttitleview)
    TitleView titleView ;
    @ViewInject(R.id.addteacheredittext)
    EditText editText ;
    private String titlename ;
    private String content ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addteacheredittext);
        ViewUtils.inject(this);
        init();
    }

    private void init(){
        if (getIntent()!=null){
            titlename = getIntent().getStringExtra("title");
            // A missing content extra becomes an empty string so the edit box starts blank.
            if (getIntent().getStringExtra("content")!=null){
                content = getIntent().getStringExtra("content");
            }else {
                content = "";
            }

            titleView.setTitle(titlename);
            titleView.setRightText("确定");
            titleView.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent() ;
                    // An empty edit is returned without a content extra, which the caller then
                    // reads as null.
                    if (!editText.getText().toString().isEmpty()){
                        intent.putExtra("content",editText.getText().toString());
                    }
                    setResult(0x007b,intent);
                    close();
                }
            });

            // No setResult here, so the caller receives RESULT_CANCELED and ignores the return.
            titleView.setLeftClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });

            editText.setText(content);
        }
    }

    public void close(){
        finish();
    }
}
