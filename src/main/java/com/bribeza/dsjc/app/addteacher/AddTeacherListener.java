/*
 * Callbacks from the interactor: a server result code, or a failure.
 */
package com.bribeza.dsjc.app.addteacher;

public interface AddTeacherListener {
    void onSuccess(int num);

    void onFailed();
}
