/*
 * Data operations behind the screen: load the profile, submit the fields, and upload a head image
 * file.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_student;

import java.io.File;
import java.util.HashMap;

public interface PcMyinfoStuInteractor {
	
	void getStuData();
	void putInfoData(HashMap<String, String> map,int requestMode);
	void upImgHead(File file);
}
