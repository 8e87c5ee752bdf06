/*
 * Contract for sending one form request, built from a key-value map, to a given URL.
 */
package com.bribeza.dsjy.app.course_singup;

import java.util.HashMap;

public interface CourseSingupInteractor {
    void getData(HashMap<String,String>requestData,String url);
}
