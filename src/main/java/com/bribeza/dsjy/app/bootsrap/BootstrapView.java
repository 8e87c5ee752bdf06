/*
 * The two routes the splash interactor picks between once its wait ends.
 */
package com.bribeza.dsjy.app.bootsrap;

public interface BootstrapView {
	public void gotoLogin();
	public void gotoHome();
}
