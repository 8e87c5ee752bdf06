package com.bribeza.dsjy.app.pcenter_wallet_withdrawa2;

public interface WalletWithdrawal2View {
    /**
     * 提现后返回的通知
     * @param result 结果代码，1代表提现失败，2代表提现成功，3代表已经提现，出错时为0
     * @param errorMsg 错误信息
     */
    public void withdrawResult(int result, String errorMsg);
}
