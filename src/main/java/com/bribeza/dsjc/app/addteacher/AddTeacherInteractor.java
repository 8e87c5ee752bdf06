/*
 * Contract for sending a teacher application's seven fields to the server.
 */
package com.bribeza.dsjc.app.addteacher;

public interface AddTeacherInteractor {
    void addTeacher(String name, String tel, String nling, String sex, String bschool, String zkem, String jli);
}
