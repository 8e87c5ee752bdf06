/*
 * Callback from a reset fragment asking its host to open the new-password step.
 */
package com.bribeza.dsjy.app.login;

public interface RepasswordFragmentCommunicate
{
	void goRePwdSubmit(String tel);
}
