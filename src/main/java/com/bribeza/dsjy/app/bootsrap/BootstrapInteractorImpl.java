package com.bribeza.dsjy.app.bootsrap;

public class BootstrapInteractorImpl implements BootstrapInteractor{
	private BootstrapView bootstrapView;
	private Thread waiting;
	
	public BootstrapInteractorImpl(BootstrapView bootstrapView) {
		this.bootstrapView = bootstrapView;
	}
	@Override
	public void onLoading(final int type) {
		// Waits 5 seconds on a new thread, so both view calls run off the UI thread. Values other
		// than 1 and 2 do nothing; cancel() interrupts the wait.
		waiting = new Thread(){
			@Override
			public void run() {
				try {
					sleep(5000);
					switch (type) {
					case 1:
						bootstrapView.gotoHome();
						break;
					case 2:
						bootstrapView.gotoLogin();
						break;
					default:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		waiting.start();
	}

	@Override
	public void cancel() {
		if (waiting != null) {
			waiting.interrupt();
		}
	}

	
}
