// Stand-in for OPPO's game-centre SDK: one order to pay.
package com.nearme.game.sdk.common.model.biz;

/**
 * Keeps an order only for logging; the attach argument is dropped.
 */
public class PayInfo {
    private final String text;
    private String productDesc;
    private String productName;
    private String callbackUrl;

    public PayInfo(String order, String attach, int amount) {
        text = "order=" + order + ", amount=" + amount;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    @Override
    public String toString() {
        return text + ", productName=" + productName + ", productDesc=" + productDesc + ", callbackUrl=" + callbackUrl;
    }
}
