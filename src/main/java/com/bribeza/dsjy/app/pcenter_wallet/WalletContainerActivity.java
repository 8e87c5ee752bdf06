/*
 * Hosts the wallet screens as fragments swapped inside R.id.infocontent, starting with the wallet
 * home. It implements WalletFragmentCommunicate, so fragments call back here to open recharge,
 * withdraw, or the second withdraw step. Each of these is pushed on the back stack, so Back
 * returns to the previous screen. It also keeps the shared static UserPreferences.loadDialog bound
 * to this activity in onCreate and on later resumes.
 */
package com.bribeza.dsjy.app.pcenter_wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.pcenter_wallet_charge.WalletChargeActivity;
import com.bribeza.dsjy.app.pcenter_wallet_withdrawa.WalletWithdrawalActivity;
import com.bribeza.dsjy.app.pcenter_wallet_withdrawa.WalletWithdrawalBean;
import com.bribeza.dsjy.app.pcenter_wallet_withdrawa2.WalletWithdrawal2Activity;
import com.bribeza.dsjy.view.dialog.LoadDialog;

public class WalletContainerActivity extends FragmentActivity implements WalletFragmentCommunicate {
    @ViewInject(R.id.title_myinfo)
    private TitleView title_myinfo;
    private FragmentManager fragmentManager;
    /**
     * True until the first onResume that follows onCreate, so that resume skips rebuilding the
     * dialog onCreate just made.
     */
    private Boolean isOnCreate = true;
    
    public TitleView getTitle_myinfo() {
        return title_myinfo;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myinfo);
        UserPreferences.loadDialog = new LoadDialog(this);
        // 注入View
        ViewUtils.inject(this);
        fragmentManager = getSupportFragmentManager();
        // The first fragment is not added to the back stack, so Back from the wallet home finishes
        // the activity instead of showing an empty container.
        startFragment(new WalletActivity(), false);
    }
    
    public void startFragment(Fragment fragment, boolean isRetainPrev) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.infocontent, fragment);
        // Without addToBackStack, the replaced fragment is removed, and Back would leave the
        // activity instead of returning to it.
        if (isRetainPrev) {
            transaction.addToBackStack(null);
        }
        
        transaction.commit();
    }

    // 非首次恢复时重新创建loadDialog
    @Override
    protected void onResume() {
        super.onResume();
        if (isOnCreate) {
            isOnCreate = false;
        } else {
            // Another activity may have set the static dialog while this one was paused, so a new
            // one tied to this context is installed.
            UserPreferences.loadDialog = new LoadDialog(this);
        }
        
    }
    
    // "申请提现"页面对钱包活动容器的公共通信方法，前往"申请提现2"
    @Override
    public void withdrawaTowithdrawa2(WalletWithdrawalBean walletWithdrawalBean) {
        Bundle bundle = new Bundle();
        // Passed through fragment arguments, not a constructor, because Android restores arguments
        // when it recreates the fragment.
        bundle.putSerializable(BASEString.Wallet_Withdrawal_Data_Key, walletWithdrawalBean);
        WalletWithdrawal2Activity fragment = new WalletWithdrawal2Activity();
        fragment.setArguments(bundle);
        this.startFragment(fragment, true);
    }
    
    // "钱包主页"面对钱包活动容器的公共通信方法，打开"申请提现"
    @Override
    public void openWithdrawa() {
        this.startFragment(new WalletWithdrawalActivity(), true);
        
    }

    @Override
    public void openCharge() {
        this.startFragment(new WalletChargeActivity(), true);
    }

    @Override
    public void backToWalletIndex() {
        // Starts a new instance of this activity and finishes the current one, dropping the
        // fragment back stack so the user lands on a freshly loaded wallet home.
        Intent intent = new Intent(this, WalletContainerActivity.class);
        startActivity(intent);
        this.finish();
    }
}
