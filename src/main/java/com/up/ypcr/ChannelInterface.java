/*
 * Extends the lifecycle hooks with setup at application and activity level, purchase by type,
 * price and sku, more-games, exit and purchase query.
 */
package com.up.ypcr;

import android.app.Activity;
import android.app.Application;

public interface ChannelInterface extends BSDKinterface {
    void appInit(Application context);
    void activityInit(Activity context);
    void mcpay(int typeId, float price, String skuId, PayListener listener);
    void more();
    void exit(ExitListener listener);
    void doQuery(PayListener listener);
}
