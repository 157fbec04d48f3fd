// Stand-in for the ChinaUMS UnifyPay SDK (com.chinaums.pppay.unify), written from the app's calls.
// A billing SDK stand-in: nothing is ever paid.
package com.chinaums.pppay.unify;

/** A payment request: the channel ("01" WeChat, "02" Alipay) and the server's payment string. */
public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
