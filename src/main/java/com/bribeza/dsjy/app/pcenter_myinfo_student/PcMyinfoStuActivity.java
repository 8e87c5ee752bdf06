/*
 * Student profile screen hosted by MyInfoActivity. It loads the profile through the presenter,
 * lets the user type name and school and pick identity, sex and grade from popups, and lets the
 * user choose a new head image from the camera or gallery, cropped before use. Pressing the
 * title's right button runs putData, which validates the fields and skips the request when nothing
 * changed. Otherwise it either uploads the cropped image first or submits the field map. After a
 * head upload succeeds, setHead submits that same map, so the map must be filled before the upload
 * starts. Shared user state lives in UserPreferences (uid, uimg, uname).
 */
package com.bribeza.dsjy.app.pcenter_myinfo_student;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.FragmentActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.mFragment;
import com.bribeza.dsjc.utils.CircleImageView;
import com.bribeza.dsjc.utils.PopWindowManager;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.pcenter_myinfo.MyInfoActivity;
import com.bribeza.dsjy.view.dialog.MyDialog;
import com.bribeza.dsjy.view.toast.MyToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

public class PcMyinfoStuActivity extends mFragment implements PcMyinfoStuView{
	
	/**
	 * Host activity, set in onAttach; its title bar is shared with the host and is reconfigured by
	 * this fragment in onResume.
	 */
	private MyInfoActivity containerActivity;
	private TitleView titleView;
	/**
	 * Inflated layout kept across onCreateView calls, so the injected fields and any loaded data
	 * survive when the fragment is shown again.
	 */
	private View view;
	@ViewInject(R.id.pc_m_s_uname) private EditText pc_m_s_uname;
	@ViewInject(R.id.pc_m_s_uone) private TextView pc_m_s_uone;
	@ViewInject(R.id.pc_m_s_utwo) private TextView pc_m_s_utwo;
	@ViewInject(R.id.pc_m_s_uschool) private EditText pc_m_s_uschool;
	@ViewInject(R.id.pc_m_s_unji) private TextView pc_m_s_unji;
	@ViewInject(R.id.myinfo_img) private CircleImageView myinfo_img;
	/**
	 * Profile as last loaded; checkNotify compares the edited form against it, and while it is
	 * null every submit counts as a change.
	 */
	private PcMyinfoStuBean pbBean;
	private MyDialog dialog;


	private PcMyinfoStuPresenter pcMyinfoStuPresenter;
	
	
	/**
	 * File Uri the camera writes its capture to; onActivityResult crops from this field rather
	 * than from the intent the camera returns.
	 */
	private  Uri mUri;
    public static final int RESULT_OK = Activity.RESULT_OK;  
    public static final int RESULT_CANCELED   = Activity.RESULT_CANCELED;
    public static final int RESULT_FIRST_USER = Activity.RESULT_FIRST_USER;
    /**
     * True when the form differs from pbBean. putData sets it, and setHead reads it later to
     * decide whether the fields still have to be sent after the image upload.
     */
    private Boolean isnotify = true;
	/**
	 * Request codes for startActivityForResult; RESULT_FIRST_USER is 1, so gallery, camera and
	 * crop use 1, 2 and 200 and cannot collide.
	 */
	private int RESULT_LOAD_IMAGE  = RESULT_FIRST_USER;
	private int RESULT_CAMERA_IMAGE = 2;
	private int RESULT_CAMERA_VIDEO = 3;
	/**
	 * Request body built by putData and reused by setHead after an image upload, so it holds the
	 * fields of the most recent submit.
	 */
	HashMap<String, String> map = new HashMap<String, String>();
	/**
	 * Crop result intent awaiting upload; non-null means a new head image was chosen, and putData
	 * then uploads it before the fields.
	 */
	private Intent headdata = null;
	private int RESULT_CIR_IMAGE =  200;
	/**
	 * Cleared by checkData when any field is empty or still the placeholder; putData sets it back
	 * to true after each attempt.
	 */
	private Boolean canPut = true;

	 @Override  
     public void onAttach(Activity activity) {  
          super.onAttach(activity);  
          // The cast throws ClassCastException if any other activity hosts this fragment; the
          // title view must be fetched here because onResume uses it.
          containerActivity = (MyInfoActivity) activity;  
          titleView = containerActivity.getTitle_activity_myinfo();
     }  
	 
	 /**
	  * Reapplies the title, back action and submit action on each resume, because the title view
	  * belongs to the host rather than to this fragment.
	  */
	 @Override
	 public void onResume() {
		super.onResume();
		titleView.setTitle("我的资料");
		titleView.setLeftClick(new OnClickListenerForBack(containerActivity));
		titleView.setRightText("确认修改");
		titleView.setRightClick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				putData();
				
			}
		});
	 }
	 @Override 
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
		 // Inflate, inject and load only on first creation. Later calls reuse the same view and
		 // detach it from its old parent, since a view that still has a parent cannot be added to
		 // a new container.
		 if(view==null){
		        view = inflater.inflate(R.layout.myinfo_student, container,false);
		        ViewUtils.inject(this,view);
		        //显示没有焦点
		        pc_m_s_uname.clearFocus();
		        // The presenter receives this fragment as its view, and getStuData starts the
		        // profile request as soon as the presenter exists.
		        pcMyinfoStuPresenter = new PcMyinfoStuPresenterImpl(this);
		        pcMyinfoStuPresenter.getStuData();	
		        // Strips the server's fixed image path prefix. If nothing remains, for example
		        // when uimg is empty or equals the bare prefix, no image file is named and the
		        // default drawable is shown instead.
		        if (!UserPreferences.uimg.replaceAll("http://203.0.113.1/Public/images/", "").isEmpty()) {
					new BitmapUtils(getActivity()).display(myinfo_img, UserPreferences.uimg);
				}else {
					myinfo_img.setImageResource(R.drawable.img_defualt);
				}
		    }else{
		        ((ViewGroup)view.getParent()).removeView(view);
		    }
		     return view;
	 }
	/**
	 * Both the head image and the change-image button open the same picker; the other three fields
	 * take their text from fixed popup options rather than typing.
	 */
	@OnClick({R.id.myinfo_img,R.id.pc_m_s_uone,R.id.pc_m_s_utwo,R.id.pc_m_s_unji,R.id.myinfo_changeImg})
	public void viewOnClick(View v){
		switch (v.getId()) {
		case R.id.myinfo_img :
			
			pcMyinfoStuPresenter.popShowImgHead(getActivity(),getActivity().getWindow().getDecorView());
			
			break;
		case  R.id.myinfo_changeImg:
			
			pcMyinfoStuPresenter.popShowImgHead(getActivity(),getActivity().getWindow().getDecorView());
			
			
			break;
		case R.id.pc_m_s_uone:
			
			
			// The identity labels written here must match the test in putData: only the student
			// label maps to code 1, and any other text is sent as 2.
			PopWindowManager popWindowManager1 = new PopWindowManager(getActivity(), R.layout.pop_choose_identity) {
				
				@Override
				public void onViewLister(View contentView, final PopWindowManager manager) {
					contentView.findViewById(R.id.pop_choosesex_parent).setOnClickListener(
						new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							pc_m_s_uone.setText("家长");
							manager.hideWindow();
						}
					});
					
					contentView.findViewById(R.id.pop_choosesex_student).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_uone.setText("学生");
								manager.hideWindow();
							}
						});
					
					contentView.findViewById(R.id.pop_choosesex_cancel2).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								manager.hideWindow();
							}
						});
				}
			};
			
			popWindowManager1.showWindows(getView());
			break;
		case R.id.pc_m_s_utwo:
			// Sex is stored and submitted as the displayed label text itself.
			PopWindowManager popWindowManager2 = new PopWindowManager(getActivity(), R.layout.pop_choose_sex) {
				
				@Override
				public void onViewLister(View contentView, final PopWindowManager manager) {
					contentView.findViewById(R.id.pop_choosesex_man).setOnClickListener(
						new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							pc_m_s_utwo.setText("男");
							manager.hideWindow();
						}
					});
					
					contentView.findViewById(R.id.pop_choosesex_woman).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_utwo.setText("女");
								manager.hideWindow();
							}
						});
					
					contentView.findViewById(R.id.pop_choosesex_cancel).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								manager.hideWindow();
							}
						});
				}
			};
			
			popWindowManager2.showWindows(getView());
			break;
		case R.id.pc_m_s_unji:
			// Grade options cover twelve levels, grades one to nine and then senior high years one
			// to three; the chosen label text is what putData sends as nji.
			PopWindowManager popWindowManager3 = new PopWindowManager(getActivity(), R.layout.pop_choose_grade) {
				
				@Override
				public void onViewLister(View contentView, final PopWindowManager manager) {
					contentView.findViewById(R.id.pop_choosesex_grade1).setOnClickListener(
						new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							pc_m_s_unji.setText("一年级");
							manager.hideWindow();
						}
					});
					contentView.findViewById(R.id.pop_choosesex_grade2).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_unji.setText("二年级");
								manager.hideWindow();
							}
						});
					contentView.findViewById(R.id.pop_choosesex_grade3).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_unji.setText("三年级");
								manager.hideWindow();
							}
						});
					contentView.findViewById(R.id.pop_choosesex_grade4).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_unji.setText("四年级");
								manager.hideWindow();
							}
						});
					contentView.findViewById(R.id.pop_choosesex_grade5).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_unji.setText("五年级");
								manager.hideWindow();
							}
						});
					contentView.findViewById(R.id.pop_choosesex_grade6).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_unji.setText("六年级");
								manager.hideWindow();
							}
						});
					contentView.findViewById(R.id.pop_choosesex_grade7).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_unji.setText("七年级");
								manager.hideWindow();
							}
						});
					contentView.findViewById(R.id.pop_choosesex_grade8).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_unji.setText("八年级");
								manager.hideWindow();
							}
						});
					contentView.findViewById(R.id.pop_choosesex_grade9).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_unji.setText("九年级");
								manager.hideWindow();
							}
						});
					
					contentView.findViewById(R.id.pop_choosesex_grade10).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_unji.setText("高一");
								manager.hideWindow();
							}
						});
					
					contentView.findViewById(R.id.pop_choosesex_grade11).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_unji.setText("高二");
								manager.hideWindow();
							}
						});
					
					contentView.findViewById(R.id.pop_choosesex_grade12).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								pc_m_s_unji.setText("高三");
								manager.hideWindow();
							}
						});
					
					contentView.findViewById(R.id.pop_choosesex_cancel3).setOnClickListener(
							new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								manager.hideWindow();
							}
						});
				}
			};
			
			popWindowManager3.showWindows(getView());			break;

		default:
			break;
		}
		
	}
	
	/**
	 * A non-empty message means failure: it is shown and the bean is ignored, so the form keeps
	 * its previous values. On success the bean becomes the baseline for checkNotify, empty fields
	 * show the checknullinfo placeholder, and identity code 1 shows student while any other code
	 * shows parent.
	 */
	@Override
	public void setData(PcMyinfoStuBean bean, String mess) {
		
		if (mess != null && mess.length() > 0) {
			Toast.makeText(getActivity(), mess, Toast.LENGTH_SHORT).show();
		}else {
			if (bean != null) {
				pbBean = bean;
				pc_m_s_uname.setText(checknullinfo(bean.getUname()));
				pc_m_s_uone.setText(bean.getUone().equals("1")? "学生":"家长");
				pc_m_s_utwo.setText(checknullinfo(bean.getUtwo()));
				pc_m_s_uschool.setText(checknullinfo(bean.getUschool()));
				pc_m_s_unji.setText(checknullinfo(bean.getUnji()));
			}
		}
		
	}

	/**
	 * Maps null or empty text to the placeholder 无, so empty server fields still display
	 * something; checkData later treats that placeholder as empty.
	 */
	public String checknullinfo(String info){
		if(info == null ||info.equals("")){
			return "无";
		}else{
			return info;
		}
		
	}
	/**
	 * Returns empty for null, empty or placeholder input and latches canPut to false as a side
	 * effect, so callers must reset canPut themselves, as putData does at its end.
	 */
	public String checkData(String info){
		if(info==null || info.equals("") || info.equals("无")){
			canPut = false;
			return "";
		}else{
			return info;
		}
	}
	
	/**
	 * Returns true only when a bean is loaded and all five values equal it, meaning nothing
	 * changed. Example: bean name A and form name A with all other fields equal gives true, while
	 * editing the school to B fails the school check and gives false.
	 */
	public Boolean checkNotify(String name,String one,String two,String school,String grade){
		
		if(pbBean == null){
			return false;
		}else if(!name.equals(pbBean.getUname())){
			return false;
		}else if(!one.equals(pbBean.getUone())){
			return false;
		}else if(!two.equals(pbBean.getUtwo())){
			return false;
		}else if (!school.equals(pbBean.getUschool())) {
			return false;
		}else if (!grade.equals(pbBean.getUnji())) {
			return false;
		}else {
			return true;
		}
	}
	/**
	 * Submit flow: convert and validate the fields, decide whether anything changed, then either
	 * upload the head image first (setHead sends the fields afterwards) or send the fields
	 * directly with request mode 1.
	 */
	public void putData(){
		
		String uid = UserPreferences.uid;
		String uname = checkData(pc_m_s_uname.getText().toString());
		// Identity is sent as a code, 1 for the student label and 2 for any other text; neither
		// value is empty, so this field never clears canPut.
		String uone = checkData(pc_m_s_uone.getText().toString().equals("学生")?"1":"2");
		String utwo = checkData(pc_m_s_utwo.getText().toString());
		String uschool = checkData(pc_m_s_uschool.getText().toString());
		String unji = checkData(pc_m_s_unji.getText().toString());
		
		// Example: unchanged fields make checkNotify true, so isnotify becomes false; with no
		// pending image, the submit then stops with a no-change toast and sends no request.
		isnotify = !checkNotify(uname,uone,utwo,uschool,unji);
		
		if(!isnotify && headdata == null){
			showToast("修改失败,没有信息更改");
		}else {
			
			// The map is filled before the canPut check so that it is ready for setHead, which
			// sends it once the image upload finishes.
			map.put("uid", uid);
			map.put("name", uname);
			map.put("uone", uone);
			map.put("utwo", utwo);
			map.put("school", uschool);
			map.put("nji", unji);
			if(canPut){
				if (headdata != null) {
					// The image goes first; the field data follows from setHead only if isnotify
					// is true.
					pcMyinfoStuPresenter.upImgHead(headdata);
				}else {
					pcMyinfoStuPresenter.putInfoData(map,1);
				}
			}else{
				showToast("修改失败,请将资料信息填写完整后重试");	
			}
			
			
		}
		
		// Reset so that the next submit is validated afresh instead of inheriting a failure from
		// this one.
		canPut = true;
		
		
	}
	
	@Override
	public void onSuccessPutData(int requestMode) {
		// Only mode 2 closes the screen; any other mode is ignored here.
		if (requestMode == 2) {
			Toast.makeText(getActivity(), "成功提交", Toast.LENGTH_SHORT).show();
			getActivity().finish();
		}
	}
	
	
	@Override
	public void gotoPhpoto() {
		// The picked image comes back to onActivityResult, where it is handed to the presenter for
		// cropping.
		Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);   
        // 开启一个带有返回值的Activity，请求码为RESULT_LOAD_IMAGE   
        startActivityForResult(intent, RESULT_LOAD_IMAGE);
	}

	@Override
	public void setHead(String url) {
		showToast("头像修改成功!");
		new BitmapUtils(getActivity()).display(myinfo_img,url);
		UserPreferences.uimg = url;
		if(isnotify){
			pcMyinfoStuPresenter.putInfoData(map, 1);
		}else {
			getActivity().finish();
		}
		
	}

	@Override
	public void gotoCamera() {
		File MyDir = new File (Environment.getExternalStorageDirectory() + "/Images");
		if (!MyDir.exists()) {// 使用这行代码判断目录是否存在
		    MyDir.mkdirs();// 使用这行代码会保证你路径上的每一级目录都存在
		}
		// The millisecond timestamp in the file name keeps each capture in its own file under the
		// Images directory.
		mUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Images/","cameraImg"+String.valueOf(System.currentTimeMillis()) + ".jpg")); 
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		//将拍照结果保存至mUri中
	    intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
	    // The camera writes the full image to mUri, and onActivityResult later crops it from that
	    // Uri.
	    intent.putExtra("return-data",true);
	    
	    startActivityForResult(intent, RESULT_CAMERA_IMAGE);
	}
	
	@Override    
	public void onActivityResult(int requestCode, int resultCode, Intent data) {    
	    super.onActivityResult(requestCode, resultCode, data);  
	    if (requestCode == RESULT_CAMERA_IMAGE && resultCode == RESULT_OK) {  
			Intent intent = pcMyinfoStuPresenter.cropPhoto(mUri);	//对图片进行裁剪
			startActivityForResult(intent,  RESULT_CIR_IMAGE);
		} else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {  
			Intent intent = pcMyinfoStuPresenter.cropPhoto(data);	//对图片进行裁剪
			startActivityForResult(intent,  RESULT_CIR_IMAGE);
	    } else if (requestCode == RESULT_CIR_IMAGE && resultCode == RESULT_OK && null != data) {
	    	myinfo_img.setImageBitmap(getImageView(data));
	    	headdata = data;
	    }
	    
	    
	}

	/**
	 * Empty: this screen shows no progress dialog.
	 */
	@Override
	public void showDialog() {
		
	}

	@Override
	public void hideDialog() {
		
	}
	@Override
	public void showSetInfoSuccess() {
		MyToast.showToast(getActivity(), "资料设置成功");
		UserPreferences.uname = pc_m_s_uname.getText().toString();
		if (getArguments()!=null) {
			startActivity(new Intent(getActivity(), FragmentActivity.class));
		}
		
		getActivity().finish();
	}

	@Override
	public void showSetInfoFailed() {
		MyToast.showToast(getActivity(), "资料设置失败");
	}
	 /**
	  * Reads the cropped bitmap from the data extra, round-trips it through lossless PNG encoding
	  * and decoding, and returns null when the intent has no extras.
	  */
	 private Bitmap getImageView(Intent data){
    	 Bundle extras = data.getExtras();
    	 Bitmap bitmap = null;
         if (extras != null) {  
              Bitmap photo = extras.getParcelable("data"); 
              ByteArrayOutputStream byout = new ByteArrayOutputStream();
              photo.compress(Bitmap.CompressFormat.PNG, 100, byout);
              byte[] buf = byout.toByteArray();
              bitmap = BitmapFactory.decodeByteArray(buf, 0,buf.length);
        } 
		return bitmap;
    	
    }



}
