/*
 * Process-wide holder that registers itself as the IM library's receive-message listener when it
 * is first created through init. Its onReceived returns false for every message.
 */
package com.alrezo.market.freshmarket.ui.im.base;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class GiftAppContext implements RongIMClient.OnReceiveMessageListener {
    
    private static GiftAppContext giftAppContext;
    
    private Context context;
    


    public GiftAppContext(Context context){
        
        this.context = context;
        
        initListener();
        
        
    }


    private void initListener() {
        RongIM.setOnReceiveMessageListener(this);
    }
    
    /**
     * Double-checked lazy singleton. Only the first call's context is kept, and later calls return
     * the same instance whatever context they pass.
     */
    public static GiftAppContext init(Context context){
        if (giftAppContext == null){
            synchronized (GiftAppContext.class){
                if (giftAppContext == null){
                    giftAppContext = new GiftAppContext(context);
                }
            }
        }
        return giftAppContext;
    }
    
    
    @Override
    public boolean onReceived(Message message, int left) {
        return false;
    }
}
