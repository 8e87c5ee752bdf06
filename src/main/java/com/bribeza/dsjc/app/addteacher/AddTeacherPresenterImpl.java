/*
 * Passes form data from the view to its own AddTeacherInteractorImpl, and forwards the server's
 * num code back to the view's getResult.
 */
package com.bribeza.dsjc.app.addteacher;

public class AddTeacherPresenterImpl implements AddTeacherPresenter ,AddTeacherListener{
    private AddTeacherInteractor interactor ;
    private AddTeacherView view  ;

    public AddTeacherPresenterImpl(AddTeacherView view) {
        this.view = view;
        interactor = new AddTeacherInteractorImpl(this);
    }

    @Override
    public void onSuccess(int num) {
        view.getResult(num);
    }

    /**
     * Failures stop here, so the view shows no toast for them.
     */
    @Override
    public void onFailed() {

    }

    @Override
    public void addTeacher(String name, String tel, String nling, String sex, String bschool, String zkem, String jli) {
        interactor.addTeacher(name,tel,nling,sex,bschool,zkem,jli);
    }
}
