/*
 * Callback through which the presenter delivers the server's result code to the screen.
 */
package com.bribeza.dsjc.app.addteacher;

public interface AddTeacherView {
    void getResult(int num) ;
}
